/*
 * Marker subtype of the generic execution context that synchronize executables receive; it adds no
 * members.
 */
package com.fenterix.nfms.epi.synchronize;

import com.fenterix.nfms.core.exec.IExecuteContext;

public interface ISynchronizeExecuteContext extends IExecuteContext {

}
