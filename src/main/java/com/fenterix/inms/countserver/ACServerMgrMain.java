/*
 * Concrete alarm-count service. Registration is delegated to the ACDispater singleton, single-NE
 * and single-source lookups go to ACSeverityTree, and the category grids are built from the tree's
 * summary maps. Those maps are a neid-to-Vector-of-sources table and a
 * source-to-(category-to-ACInfo) table. In each grid, rows follow theCategoryList and columns are
 * severities 1 to 4. Running the object as a Runnable calls init, which first waits for and
 * registers with the fault API, then loads the tree from the database, and only then sets isInit.
 */
package com.fenterix.inms.countserver;

import com.fenterix.ems.fm.inf.UFaultAPI;
import com.fenterix.nms.lite.LiteContext;

import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ACServerMgrMain extends ACServerMgrImpl implements Runnable
{
    private static String sLogFile = "logs/ACServerMgrMain.txt";
    
    /**
     * Constructing this object makes it the instance that ACServerMgrImpl.getInstance returns.
     */
    public ACServerMgrMain() {
        ACServerMgrMain.instance = this;
    }
    
    @Override
    public void register(final ACUpdateListener listener) {
        final ACDispater manager = ACDispater.getInstance();
        if (manager != null)
            manager.registerForUpdate(listener);
    }
    
    @Override
    public void unregister(final ACUpdateListener listener) {
        final ACDispater manager = ACDispater.getInstance();
        if (manager != null)
            manager.unRegisterForUpdate(listener);
    }
    
    @Override
    public ACInfo getNEACInfo(final String neid) {
        return ACSeverityTree.getInstance().getNEACInfo(neid);
    }
    
    @Override
    public ACInfo getSourceACInfo(final String source) {
        return ACSeverityTree.getInstance().getSourceACInfo(source);
    }
    
    /**
     * Sums, per category, every source listed for the NE. For example, two sources with severity-1
     * equipment counts of 1 and 2 give row 2 (equipment) = {3,0,0,0}. A null neid, a missing map
     * or an unknown neid yields null, and a source with no category entry adds nothing.
     */
    @Override
    public int[][] getNEACCategoryInfo(final String neid) {
        int[][] rtn = null;
        try {
            if (neid == null)
                return (int[][])null;
            final ACCategoryInfo summaryinfo = ACSeverityTree.getInstance().getSummaryInfo();
            if (summaryinfo == null)
                return (int[][])null;
            final Hashtable neCategoryInfo = summaryinfo.getNeCategoryInfo();
            if (neCategoryInfo == null)
                return (int[][])null;
            final Hashtable srcCategoryInfo = summaryinfo.getSrcCategoryInfo();
            if (srcCategoryInfo == null)
                return (int[][])null;
            final Vector srcV = (Vector) neCategoryInfo.get(neid);
            if (srcV == null)
                return (int[][])null;
            rtn = new int[ACServerMgrImpl.theCategoryList.length][4];
            for (int i = 0; i < ACServerMgrImpl.theCategoryList.length; ++i) {
                final ACInfo info = new ACInfo();
                for (int j = 0; j < srcV.size(); ++j) {
                    final Hashtable ht = (Hashtable) srcCategoryInfo.get(srcV.get(j));
                    if (ht == null)
                        continue;
                    final ACInfo ac = (ACInfo) ht.get(ACServerMgrImpl.theCategoryList[i]);
                    // Add ignores null, so a category the source lacks contributes zero.
                    info.Add(ac);
                }
                rtn[i] = info.getSeverityValue();
            }
        }
        catch (Exception ex) {
            // After an exception, the method returns whatever rtn holds at that point: null or a
            // partly filled grid.
            ex.printStackTrace(System.err);
        }
        return rtn;
    }
    
    @Override
    public int[][] getSourceACCategoryInfo(final String source) {
        int[][] rtn = null;
        try {
            if (source == null)
                return (int[][])null;
            final ACCategoryInfo summaryinfo = ACSeverityTree.getInstance().getSummaryInfo();
            if (summaryinfo == null)
                return (int[][])null;
            final Hashtable srcCategoryInfo = summaryinfo.getSrcCategoryInfo();
            if (srcCategoryInfo == null)
                return (int[][])null;
            final Hashtable categoryInfo = (Hashtable) srcCategoryInfo.get(source);
            if (categoryInfo == null)
                return (int[][])null;
            rtn = new int[ACServerMgrImpl.theCategoryList.length][4];
            for (int i = 0; i < ACServerMgrImpl.theCategoryList.length; ++i) {
                final ACInfo ac = (ACInfo) categoryInfo.get(ACServerMgrImpl.theCategoryList[i]);
                // Rows for categories the source has no entry for stay all zero from the array
                // creation.
                if (ac != null)
                    rtn[i] = ac.getSeverityValue();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace(System.err);
        }
        return rtn;
    }
    
    @Override
    public int[][] getAlarmCountInfo() {
        // Totals, per category, every source reachable from any NE. A source listed under two NEs
        // is added once per listing. Unlike the two lookups above, this method has no try block,
        // so exceptions reach the caller.
        final ACCategoryInfo summaryinfo = ACSeverityTree.getInstance().getSummaryInfo();
        if (summaryinfo == null)
            return (int[][])null;
        final Hashtable nehash = summaryinfo.getNeCategoryInfo();
        if (nehash == null)
            return (int[][])null;
        final Hashtable srcHash = summaryinfo.getSrcCategoryInfo();
        if (srcHash == null)
            return (int[][])null;
        final int[][] rtn = new int[ACServerMgrImpl.theCategoryList.length][4];
        final Enumeration keys = nehash.keys();
        // Seeded with a zero ACInfo for each category, so total below is never null.
        final Hashtable totalhash = new Hashtable();
        for (int i = 0; i < ACServerMgrImpl.theCategoryList.length; ++i)
            totalhash.put(ACServerMgrImpl.theCategoryList[i], new ACInfo());
        while (keys.hasMoreElements()) {
            final String neid = (String) keys.nextElement();
            final Vector srcV = (Vector) nehash.get(neid);
            if (srcV == null)
                continue;
            for (int j = 0; j < srcV.size(); ++j) {
                final String source = (String) srcV.get(j);
                final Hashtable ht = (Hashtable) srcHash.get(source);
                if (ht != null) {
                    for (int k = 0; k < ACServerMgrImpl.theCategoryList.length; ++k) {
                        final ACInfo ac = (ACInfo) ht.get(ACServerMgrImpl.theCategoryList[k]);
                        final ACInfo total = (ACInfo) totalhash.get(ACServerMgrImpl.theCategoryList[k]);
                        total.Add(ac);
                    }
                }
            }
        }
        for (int k = 0; k < ACServerMgrImpl.theCategoryList.length; ++k) {
            final ACInfo ac2 = (ACInfo) totalhash.get(ACServerMgrImpl.theCategoryList[k]);
            rtn[k] = ac2.getSeverityValue();
        }
        return rtn;
    }
    
    /**
     * Polls the local registry at 10-second intervals. After each failed lookup i counts up, and a
     * miss with i already past 12 ends the loop, so there are at most 14 lookups and 13 sleeps,
     * about 130 seconds, before giving up without registering.
     */
    private static void registerAPI() {
        UFaultAPI api = null;
        final ACCountRefreshImpl theACCountRefresh = new ACCountRefreshImpl();
        int i = 0;
        // poll the registry for the fault API, giving up after a limited number of attempts
        while (api == null) {
            api = (UFaultAPI) LiteContext.getLocalRepository().lookupObjectInRegistry("UFaultAPI");
            if (api == null) {
                if (i > 12)
                    break;
                try {
                    Thread.currentThread();
                    Thread.sleep(10000L);
                }
                catch (InterruptedException e) {
                    e.printStackTrace(System.err);
                }
                ++i;
            }
            else {
                try {
                    // The listener is exported for remote calls before it is handed to the fault
                    // API, and start is called last. Any failure is only printed, and the loop
                    // ends either way.
                    UnicastRemoteObject.exportObject(theACCountRefresh);
                    api.addUpdateListen(theACCountRefresh);
                    theACCountRefresh.start();
                }
                catch (Exception e2) {
                    e2.printStackTrace(System.err);
                }
                break;
            }
        }
    }
    
    /**
     * Blocks in registerAPI for up to about 130 seconds before loading the tree. isInit is set
     * last, so true only means both steps have returned, even if registration gave up.
     */
    public void init() {
        registerAPI();
        ACSeverityTree.getInstance().loadFromDB();
        ACServerMgrImpl.isInit = true;
    }
    
    @Override
    public void run() {
        this.init();
    }
}
