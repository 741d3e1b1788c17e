package com.fenterix.common.inventory.model;

import java.io.Serializable;

/**
 * A change of the inventory sent to the observers: the type is one of the
 * InventoryObserver.notify* values, the object names what changed.
 */
public class InventoryEvent implements Serializable {

    /**
     * Starts with type 0 and a null object until both setters are called.
     */
    private Object eventObject = null;
    private int eventType = 0;

    public Object getEventObject() {
        return eventObject;
    }

    public void setEventObject(Object eventObject) {
        this.eventObject = eventObject;
    }

    public int getEventType() {
        return eventType;
    }

    /**
     * One of the InventoryObserver.notify* values.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
