package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.network.UNetwork;

/**
 * A new alarm state changes the colour and the alarm counter of the element.
 */
public class AlarmChangeHandler extends PropertyChangeHandler {
    public AlarmChangeHandler(UNetwork network) {
        super(network);
    }

    protected boolean isInterested(Short propertyId) {
        return UIConstants.EVENT_ELEMENT_ALARMSTATE_CHANGED.equals(propertyId);
    }

    public void handle(DataBoxEvent event) {
        // Repaints without laying out links again: a new alarm state alters the element's look,
        // not where its links end.
        network.getRenderer().repaintBoundsBothOriginalAndCurrent(event.getElement());
    }
}
