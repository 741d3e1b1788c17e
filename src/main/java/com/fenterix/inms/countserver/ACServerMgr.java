package com.fenterix.inms.countserver;

/**
 * Listener registration and alarm-count lookups by neid or source.
 */
public interface ACServerMgr
{
    void register(final ACUpdateListener p0);
    
    void unregister(final ACUpdateListener p0);
    
    ACInfo getNEACInfo(final String p0);
    
    ACInfo getSourceACInfo(final String p0);
    
    int[][] getNEACCategoryInfo(final String p0);
    
    int[][] getSourceACCategoryInfo(final String p0);
    
    int[][] getAlarmCountInfo();
}
