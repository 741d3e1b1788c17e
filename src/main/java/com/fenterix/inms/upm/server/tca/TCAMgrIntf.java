package com.fenterix.inms.upm.server.tca;

/**
 * Common type of the TCA managers; holds the class names of the known
 * implementations.
 *
 */
public interface TCAMgrIntf
{   
    /**
     * Fully qualified class names passed to TCAMgrFactory.getService. Moving or renaming a class
     * must update them.
     */
    static final String TCADBMGR  = "com.fenterix.inms.upm.server.tca.TCADBMgr";
    static final String TCAOMCMGR = "com.fenterix.inms.upm.server.tca.TCAOmcMgr";
}
