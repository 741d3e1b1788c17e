/*
 * Indexes one model: a synchronized set of its DNs plus, for each indexed attribute, a map from
 * attribute value to the DNs having it. A key with one DN maps to a bare String and switches to a
 * Set once a second distinct DN arrives, then shrinks back when removals leave one. put, get and
 * remove each handle both shapes.
 */
package com.fenterix.nms.lite.mit.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MoIndexCache {

    private String name;
    private Map indexes;
    private Set dns;
    /**
     * Initial capacity for the DN set and each index map, not a limit on entries.
     */
    private static final int CACHE_SIZE = 1000;
    private int cacheType;

    public static final int ALL_NOT_IN_MEMORY = 0;
    public static final int ALL_IN_MEMORY = 1;
    /**
     * Has the same value as ALL_IN_MEMORY, so getCacheType cannot tell the two apart.
     */
    public static final int LATEST_NOT_USED = 1;

    public MoIndexCache(String name, int cacheType, List indexes) {
        this.name = name;
        this.cacheType = cacheType;
        dns = Collections.synchronizedSet(new HashSet(CACHE_SIZE));
        this.indexes = new HashMap(indexes.size());
        for (int i = 0; i < indexes.size(); i ++) {
            String index = (String) indexes.get(i);
            this.indexes.put(index, new HashMap(CACHE_SIZE));
        }
    }
    
    public int getCacheType() {
        return cacheType;
    }
    
    public String getName() {
        return name;
    }
    
    public List getIndexes() {

        return new ArrayList(indexes.keySet());
    }
    
    public boolean isIndexCached(String index) {
     
        return indexes.containsKey(index);
    }
    
    public void addDN(String dn) {
        dns.add(dn);
    }
    
    public void deleteDN(String dn) {
        dns.remove(dn);
    }
    
    /**
     * Example: put("ip", "x", "a") stores "a"; putting "b" under "x" turns the entry into the set
     * {a, b}; putting "a" again changes nothing in either shape. An unindexed attribute throws
     * IllegalArgumentException.
     */
    public void put(String index, Object key, String dn) {
        if (!isIndexCached(index)) {
            throw new IllegalArgumentException ("Not cached index name: " + index);
        }
        Map sub = (Map) indexes.get(index);
        if (sub.containsKey(key)) {//key already indexed
            Object value = sub.get(key);
            if (value instanceof Set) {//several DNs already share this key
                ((Set)value).add(dn);
            } else {
                String oldDN = (String) value;
                if (oldDN.equals(dn)) {
                    return;
                }
                Set set = new HashSet(3);
                set.add(oldDN);
                set.add(dn);
                sub.put(key, set);
            }
        } else {//first DN for this key
            sub.put(key, dn);
        }
    }
    
    /**
     * Returns null, not an empty array, when the key is absent. For a multi-DN key the order
     * follows HashSet iteration and is unspecified.
     */
    public String[] get(String index, Object key) {
        if (!isIndexCached(index)) {
            throw new IllegalArgumentException ("Not cached index name: " + index);
        }
        Map sub = (Map) indexes.get(index);
        if (sub.containsKey(key)) {
            Object value =  sub.get(key);
            if (value instanceof Set) {
                Object[] dns = ((Set)value).toArray();
                String[] ret =  new String[dns.length];
                for (int i = 0; i < dns.length; ++ i) {
                    Object dn = dns[i];
                    ret[i] = (String)dn;
                }
                return ret;
            } else {
                return new String[]{(String)value};
            }
        } else {
            return null;
        }
    }
    
    /**
     * Example: with {a, b} under a key, removing "a" leaves the bare string "b". In the single-DN
     * shape the key is dropped whatever dn is passed.
     */
    public void remove(String index, Object key, String dn) {
        if (!isIndexCached(index)) {
            throw new IllegalArgumentException ("Not cached index name: " + index);
        }
        Map  sub = (Map) indexes.get(index);
        if (sub.containsKey(key)) {
            Object value = sub.get(key);
            if (value instanceof Set) {
                Set set = (Set)value;
                set.remove(dn);
                if (set.size() == 1) {
                    sub.put(key, set.toArray()[0]);
                }
            } else {
                sub.remove(key);
            }
        }
    }
    
    /**
     * Returns a copy, so changes to the list do not touch the DN set.
     */
    public List getCachedDNs() {
        return new ArrayList(dns);
    }
}
