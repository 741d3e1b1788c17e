package com.fenterix.common.inventory.model;

import java.io.Serializable;

/**
 * A region: the key under which getAllLocations lists its sites. Regions are equal by name.
 */
public class Region implements Serializable {

    private String name = null;

    public Region(String name) {
        this.name = name;
    }

    /**
     * String.valueOf turns a null name into "null", so a Region with no name equals one named
     * "null".
     */
    public boolean equals(Object o) {
        return (o instanceof Region) && String.valueOf(name).equals(String.valueOf(((Region) o).name));
    }

    /**
     * Uses the same String.valueOf form as equals, so equal regions hash alike.
     */
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }

    public String toString() {
        return name;
    }
}
