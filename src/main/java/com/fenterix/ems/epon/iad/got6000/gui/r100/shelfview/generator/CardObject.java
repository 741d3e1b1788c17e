/*
 * Holds one module-table row plus the display flags that ShelfViewGenerator.getModuleTable sets
 * and assembleModule reads to choose each card's label, image and state. A new object starts
 * empty, not virtual, not mismatched and not locked.
 */
package com.fenterix.ems.epon.iad.got6000.gui.r100.shelfview.generator;

import com.fenterix.ems.epon.iad.got6000.mib.r100.GPonModuleHoldStatTable;

public class CardObject {
    private GPonModuleHoldStatTable entry;

    /**
     * Stays true only when the row has neither an actual nor an expected spec.
     */
    private boolean isEmpty = true;

    /**
     * Set when only an expected spec is present, so the card is drawn from the expected spec.
     */
    private boolean isVirtual = false;

    private boolean isMismatched = false;

    private boolean isLocked = false;

    public boolean isMismatched() {
        return isMismatched;
    }

    public void setMismatched(boolean isMismatched) {
        this.isMismatched = isMismatched;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    public GPonModuleHoldStatTable getEntry() {
        return entry;
    }

    public void setEntry(GPonModuleHoldStatTable entry) {
        this.entry = entry;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean isLocked() {
        return isLocked;
    }
}
