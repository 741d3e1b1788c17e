/*
 * Lazily created singleton that owns a static Vector. getInstance creates the instance and records
 * the time on its first call, and creates the Vector whenever it is absent. checkMO returns false
 * for any name, and only getInstance and deleteExtra touch the Vector.
 */
package com.fenterix.common.topo.impl.inms;

import java.util.Vector;

/**
 * Description: Cache the domain type MO members
 */
public class TopoMOCache {

    private static Vector mocache = null;

    private static TopoMOCache theone = null;

    public static boolean _debug = true;

    private static long lastOpTime = 0;

    public static TopoMOCache getInstance() {
        if (theone == null) {
            theone = new TopoMOCache();
            lastOpTime = System.currentTimeMillis();
        }
        if (mocache == null) {
            mocache = new Vector();
        }
        return theone;
    }

    private TopoMOCache() {
    }

    public synchronized void addOne(String theMoStr) {
    }

    public void deleteOne(String theMoStr) {
    }

    public boolean checkMO(String theMoStr) {
        return false;
    }

    /**
     * Trims the Vector to at most num entries by removing index 0, so the earliest entries go
     * first. With num 2 and five entries, three removals leave the last two.
     */
    private void deleteExtra(int num) {
        try {
            while (mocache.size() > num) {
                mocache.remove(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
