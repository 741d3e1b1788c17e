/*
 * Repaints an element whenever its states change; the network chooses this handler when the
 * event's property id equals EVENT_ELEMENT_STATES_CHANGED.
 */
package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.network.UNetwork;

/**
 * A state added or cleared adds or removes its state icon.
 */
public class StatesChangeHandler extends PropertyChangeHandler {
    public StatesChangeHandler(UNetwork network) {
        super(network);
    }

    protected boolean isInterested(Short propertyId) {
        return UIConstants.EVENT_ELEMENT_STATES_CHANGED.equals(propertyId);
    }

    public void handle(DataBoxEvent event) {
        // Repainting both the old and the new bounds erases what a removed icon covered as well as
        // drawing an added one.
        network.getRenderer().repaintBoundsBothOriginalAndCurrent(event.getElement());
    }
}
