package com.fenterix.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StringMap {

    /**
     * A HashMap containing key/value pairs.
     * It can be null.
     */
    private Map fStringMap;

    /**
     * Initializes the StringMap with the given data.
     *
     * @param aStringMap
     *            A Map of key/value pairs (can be null).
     */
    public StringMap(Map aStringMap) {
        fStringMap = aStringMap;
    }

    /**
     * Adds and updates all data from the given Map to this StringMap.
     *
     * @param aStringMap
     *            A Map of key/value pairs (can be null).
     */
    public void putAll(Map aStringMap) {
        if (fStringMap == null) {
            // When empty, the given map itself becomes the backing map and is not copied. Later
            // changes through either are shared.
            fStringMap = aStringMap;
        }
        if (aStringMap != null) {
            fStringMap.putAll( aStringMap );
        }
    }

    /**
     * Removes all data from this StringMap that is contained in the given Map.
     *
     * @param aStringMap
     *            A Map of key/value pairs (can be null).
     */
    public void removeAll(Map aStringMap) {
        // Only keys matter. Values in the given map are ignored.
        if (fStringMap != null && aStringMap != null) {
            for (Iterator<String> keyIterator = aStringMap.keySet().iterator(); keyIterator.hasNext();) {
                fStringMap.remove(keyIterator.next());
            }
        }
    }

    /**
     * Returns a copy of this StringMap as Map containing all current key/value
     * pairs.
     *
     * @return A Map of key/value pairs.
     */
    public Map toMap() {
        // Returns an empty map rather than null when there is no backing map.
        Map copy = new HashMap();
        if (fStringMap != null) {
            copy.putAll(fStringMap);
        }
        return copy;
    }

    /**
     * Returns the String value for the given key or the initial key
     * if it is not contained in the StringMap.
     *
     * @param aKey The key (can be null).
     * @return The value or the key or null.
     */
    public String getString(String aKey) {
        if (aKey == null) {
            return null;
        }
        // The backing map may be null here, in which case the key is returned.
        String result = fStringMap != null ? (String)fStringMap.get(aKey) : null;
        if (result != null) {
            return result;
        } else {
            // A missing key is returned as its own text, e.g. an unmapped "OK" returns "OK".
            return aKey;
        }
    }

}
