package com.fenterix.nfms.core.exec;

import com.fenterix.nfms.epi.neinfo.INeInfo;

/**
 * What an element plug-in works on: one NE, and what the kind of operation adds to it.
 */
public interface IExecuteContext
{
    /**
     * Every kind of operation gives the one NE it works on.
     */
    INeInfo getNeInfo();
}
