/*
 * Holds DroppableObject entries keyed by arbitrary objects in a ConcurrentHashMap, so several
 * threads can put, look up and remove without outside locking. get returns null for an absent key,
 * and a null key or value throws NullPointerException.
 */
package com.fenterix.nms.lite.mit.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DroppableCache {

    private Map cache;

    public DroppableCache() {

        cache = new ConcurrentHashMap();
    
    }

    

    public void put(Object key, DroppableObject value) {
        cache.put(key, value);
        }



    public boolean isExisted(Object key) {
        return cache.containsKey(key);
    }



    public DroppableObject get(Object key) {
        return (DroppableObject) cache.get(key);
    }
    
    
    
    public void remove(Object key) {
        cache.remove(key);
    }
    
    
}
