/*
 * Single-method predicate that decides, from an NE's info, whether the NE is accepted.
 */
package com.fenterix.nfms.epi.synchronize;

import com.fenterix.nfms.epi.neinfo.INeInfo;

public interface ISynchronizeAcceptable {
	boolean accept(INeInfo ne);
}
