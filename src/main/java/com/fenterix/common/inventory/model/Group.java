package com.fenterix.common.inventory.model;

import java.io.Serializable;

/**
 * A group of the inventory tree as the client shows it: id of its map, display name and the id of
 * its parent map. The tree shows the name.
 */
public class Group implements Serializable {

    /**
     * All three fields stay null until set.
     */
    private String id = null;
    private String name = null;
    private String parentId = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setparentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The tree label is the name, and is null if the name was never set.
     */
    public String toString() {
        return name;
    }
}
