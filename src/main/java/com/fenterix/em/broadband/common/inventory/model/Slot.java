/*
 * Holds a slot's index and a byte state code, and gets the state's display text from
 * ModelConverter under the "status" key.
 */
package com.fenterix.em.broadband.common.inventory.model;

import com.fenterix.em.broadband.common.inventory.ModelConverter;

public class Slot extends InventoryObject {

	public static final String PROP_STATUS = "status";
    private String fIndex;
    /**
     * The state starts at 1, not 0, until it is set.
     */
    private byte   fState = 1;

    public String getIndex() {
        return fIndex;
    }

    public void setIndex(String aIndex) {
        this.fIndex = aIndex;
    }

    public byte getState() {
        return fState;
    }

    public void setState(byte aState) {
        fState = aState;
    }

    public String getStateString() {
        return ModelConverter.toDisplayString(this, PROP_STATUS,
                String.valueOf(this.getState()));
    }
}
