package com.fenterix.common.inventory.model;

import java.io.Serializable;

/**
 * A symbol of the inventory group tree as the server hands it to the client: a group (ISubMap)
 * or an NE (IMapLeaf), with its id, label and the id of the map it lies in.
 */
public class IMapSymbol implements Serializable {

    /**
     * All three fields stay null until set. parentMapID ties a symbol to the group map that
     * contains it.
     */
    private String id = null;
    private String label = null;
    private String parentMapID = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getParentMapID() {
        return parentMapID;
    }

    /**
     * This id is what places the symbol in the tree.
     */
    public void setParentMapID(String parentMapID) {
        this.parentMapID = parentMapID;
    }
}
