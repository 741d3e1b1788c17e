package com.fenterix.nfms.epi.save;

import com.fenterix.nfms.core.exec.IExecuteContext;

/**
 * The NE to save.
 */
public interface ISaveExecuteContext extends IExecuteContext
{
}
