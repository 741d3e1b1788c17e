package com.fenterix.common.inventory.model;

/**
 * An NE of the inventory group tree; objId is the NE's object instance.
 */
public class IMapLeaf extends IMapSymbol {

    /**
     * Null until set; id, label and parent map come from IMapSymbol.
     */
    private String objId = null;

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
    }
}
