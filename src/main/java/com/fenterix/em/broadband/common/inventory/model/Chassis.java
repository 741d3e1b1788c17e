/*
 * Holds one chassis's inventory attributes, its index, state, slot counts and install status, as
 * plain fields with accessors, with DN-based identity inherited from InventoryObject.
 */
package com.fenterix.em.broadband.common.inventory.model;

public class Chassis extends InventoryObject {

    private String fIndex;

    private byte fState;

    /**
     * Slot counts are bytes, so each is limited to -128 through 127, and they are set
     * independently: nothing here keeps the total equal to free plus used.
     */
    private byte fTotalSlotCount;

    private byte fFreeSlotCount;

    private byte fUsedSlotCount;

    private byte fInstallStatus;

    public String getIndex() {
        return fIndex;
    }

    public void setIndex(String aIndex) {
        fIndex = aIndex;
    }

    public byte getState() {
        return fState;
    }

    public void setState(byte aState) {
        fState = aState;
    }

    public byte getTotalSlotCount() {
        return fTotalSlotCount;
    }

    public void setTotalSlotCount(byte aTotalSlotCount) {
        fTotalSlotCount = aTotalSlotCount;
    }

    public byte getFreeSlotCount() {
        return fFreeSlotCount;
    }

    public void setFreeSlotCount(byte aFreeSlotCount) {
        fFreeSlotCount = aFreeSlotCount;
    }

    public byte getUsedSlotCount() {
        return fUsedSlotCount;
    }

    public void setUsedSlotCount(byte aUsedSlotCount) {
        fUsedSlotCount = aUsedSlotCount;
    }

    public byte getInstallStatus() {
        return fInstallStatus;
    }

    public void setInstallStatus(byte aInstallStatus) {
        fInstallStatus = aInstallStatus;
    }

}
