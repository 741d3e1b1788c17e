/*
 * Logs the NE's type and version at debug level, then returns false for every NE passed in.
 */
package com.fenterix.nfms.epi.synchronize;

import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.log.Logger;

public class SynchronizeAcceptable implements ISynchronizeAcceptable {

	public boolean accept(INeInfo info) {
		Logger.writeDebugLog(" check acceptable for NE = "
				+ info.getType() + "|" + info.getVersion());
		return false;
	}

}
