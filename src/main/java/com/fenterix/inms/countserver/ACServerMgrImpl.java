/*
 * Base ACServerMgr whose operations do nothing or return null, plus shared static state: the
 * single instance, an init flag and the ordered category list. Subclasses override the operations
 * and must set instance themselves, because getInstance only returns the stored field. It returns
 * null until a subclass constructor has run.
 */
package com.fenterix.inms.countserver;

public abstract class ACServerMgrImpl implements ACServerMgr
{
    public static ACServerMgrImpl instance;
    public static boolean isInit;
    public static final String AC_UNDEFINED = "Undefined";
    public static final String AC_COMMUNICATION = "communication";
    public static final String AC_QOS = "qualityOfService";
    public static final String AC_EQUIPMENT = "equipment";
    public static final String AC_PROCESSINGERROR = "processingError";
    public static final String AC_ENV = "environment";
    /**
     * This order fixes the row order of every category grid built from it: communication is row 0
     * and Undefined is row 5.
     */
    public static String[] theCategoryList;
    
    static {
        ACServerMgrImpl.instance = null;
        ACServerMgrImpl.isInit = false;
        ACServerMgrImpl.theCategoryList = new String[] { "communication", "qualityOfService", "equipment", "processingError", "environment", "Undefined" };
    }
    
    public static ACServerMgrImpl getInstance() {
        return ACServerMgrImpl.instance;
    }
    
    @Override
    public void register(final ACUpdateListener listener) {
    }
    
    @Override
    public void unregister(final ACUpdateListener listener) {
    }
    
    @Override
    public ACInfo getNEACInfo(final String neid) {
        return null;
    }
    
    @Override
    public ACInfo getSourceACInfo(final String source) {
        return null;
    }
    
    @Override
    public int[][] getNEACCategoryInfo(final String neid) {
        return (int[][])null;
    }
    
    @Override
    public int[][] getSourceACCategoryInfo(final String source) {
        return (int[][])null;
    }
    
    @Override
    public int[][] getAlarmCountInfo() {
        return (int[][])null;
    }
}
