package com.fenterix.common.inventory.model;

import java.io.Serializable;

/**
 * A site of a region; its id keys the NEs of the site in getAllNEs.
 */
public class Site implements Serializable {

    private String id = null;

    /**
     * The id keys the site's NEs in getAllNEs.
     */
    public Site(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Shows the id, null if none was given.
     */
    public String toString() {
        return id;
    }
}
