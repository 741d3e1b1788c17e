/*
 * Contract for the alarm-count service: listener registration, plus per-NE, per-source and overall
 * severity counts, some returned as category-by-severity grids.
 */
package com.fenterix.inms.countserver;

public interface ACServerMgr
{
    void register(final ACUpdateListener listener);
    
    void unregister(final ACUpdateListener listener);
    
    ACInfo getNEACInfo(final String neid);
    
    ACInfo getSourceACInfo(final String source);
    
    int[][] getNEACCategoryInfo(final String neid);
    
    int[][] getSourceACCategoryInfo(final String source);
    
    int[][] getAlarmCountInfo();
}
