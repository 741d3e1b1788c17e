package com.fenterix.common.inventory.model;

import java.io.Serializable;

/**
 * Where a search or a count looks: a type (inv_scopetype_whole, inv_scopetype_group,
 * inv_scopetype_node) and its value (none, the group's map id, the NE's object instance).
 */
public class Scope implements Serializable, Cloneable {

    private String value = null;
    private String type = null;

    /**
     * The value is null for the whole scope, a group's map id for the group scope, and the NE's
     * object instance for the node scope.
     */
    public Scope(String value, String type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    /**
     * A shallow copy. Both fields are Strings and have no setters, so the copy and the original
     * cannot change each other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
