/*
 * Holds arbitrary values keyed by Short property ids. Setting an id again replaces its value, and
 * reading an absent id returns null.
 */
package com.fenterix.tgcl;

import java.util.HashMap;

public class PropertyBox {

    public void setProperty(Short propid, Object data) {
        htProperties.put(propid, data);
    }

    public Object getProperty(Short propid) {
        return htProperties.get(propid);
    }

    public void removeProperty(Short propid) {
        htProperties.remove(propid);
    }

    public void clear() {
        htProperties.clear();
        htProperties = null;
    }

    private HashMap<Short, Object> htProperties = new HashMap<>();
}
