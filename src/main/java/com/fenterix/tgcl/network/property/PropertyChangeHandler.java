package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.network.UNetwork;

/**
 * Brings a network up to date after an element property changed. The network asks its handlers
 * in turn, and the first one interested in the changed property handles the event.
 */
public abstract class PropertyChangeHandler {
    protected final UNetwork network;

    protected PropertyChangeHandler(UNetwork network) {
        this.network = network;
    }

    /**
     * @param event an ELEMENT_CHANGED event of the network's databox
     */
    public boolean isInterested(DataBoxEvent event) {
        Short propertyId = event.getPropertyId();
        // Events without a property id interest no handler, so the subclass check is reached
        // through here only with a non-null id.
        return propertyId != null && isInterested(propertyId);
    }

    protected abstract boolean isInterested(Short propertyId);

    public abstract void handle(DataBoxEvent event);
}
