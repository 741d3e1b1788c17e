package com.fenterix.inms.upm.common.util.cache;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class is used to Maintain the Cache Pool. Each object in the Cache Pool will be <br>
 * check all the time, if the object is timeout, it will be removed from the pool.
 * <br>
 * The object store in the Cache Pool is a Class wraped in a key.
 */

public class CacheMaintainer implements Runnable {

    /**
     * The Object saved Pool
     */
    protected Map cachePool = null;

    /**
     * The period being check all the objects
     */
    protected int updatePeriod = 0;

    /**
     * The period of the object will be valid
     */
    protected int objectInvaildPeriod = 0;

    /**
     * The time of last check
     */
    protected long lastCheckTime = 0;

    /**
     * The State of the maintainer
     */
    private boolean runState = true;

    /**
     * The Constructor
     * @param cachePool - The Cache Pool (must be synchronized)
     * @param updatePeriod - The period
     * @param objectInvaildPeriod - The object valid period
     */
    public CacheMaintainer(Map cachePool, int updatePeriod, int objectInvaildPeriod) {
        // Keys in this map must all be TimeKey instances; any other key type makes the check pass
        // throw ClassCastException, which ends the thread.
        this.cachePool = cachePool;
        this.updatePeriod = updatePeriod;
        this.objectInvaildPeriod = objectInvaildPeriod;
        // Both the Update Period and valid objectInvaildPeriod maust more than Zero
        if ((updatePeriod > 0) && (objectInvaildPeriod > 0)) {
            runState = true;
        }
    }

    /**
     * The thread
     */
    public void run() {
        // Marks the start of the first interval, so the first check happens only after a full
        // updatePeriod.
        lastCheckTime = System.currentTimeMillis();
        while (runState) {
            try {
                // An interruption is only printed; the loop goes on, and only setRunState(false)
                // ends it.
                Thread.currentThread().sleep(updatePeriod);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            long currentTime = System.currentTimeMillis();
            // determine is it time to check the cache pool
            if ((currentTime - lastCheckTime) >= updatePeriod) {
                checkCacheObject();
            }
            lastCheckTime = System.currentTimeMillis();
        }
    }

    /**
     * check the cache object in the cache pool, clear out the object that expired
     *
     */
    protected void checkCacheObject() {
        long currentTime = System.currentTimeMillis();
        Set keySet = cachePool.keySet();
        Iterator iter = keySet.iterator();
        // Expired keys are collected first and removed afterwards, so the map is not changed while
        // its key iterator is in use.
        Set removeKetSet = new HashSet(keySet.size());
        while (iter.hasNext()) {
            TimeKey itemKey = (TimeKey) iter.next();
            if (!itemKey.isValid(currentTime, objectInvaildPeriod)) {
                removeKetSet.add(itemKey);
            }
        }

        // Remove the keys from the cachePool
        Iterator removedKet = removeKetSet.iterator();
        while (removedKet.hasNext()) {
            Object key = removedKet.next();
            // TimeKey equality uses only objectKey, so this removes the entry with the same key
            // string whatever its timestamp.
            cachePool.remove(key);
        }

    }

    /**
     * To set the running state of maintenance object, set it to false will terminate the thread
     * @param runState - set the state to false then the thread will be terminated anyway
     */
    public void setRunState(boolean runState) {
        // The loop sees the new state only after its current sleep and check, so the thread can
        // run up to one more updatePeriod.
        this.runState = runState;
    }
}
