package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.network.UNetwork;

/**
 * A new label may be wider or narrower than the old one.
 */
public class LabelChangeHandler extends PropertyChangeHandler {
    public LabelChangeHandler(UNetwork network) {
        super(network);
    }

    protected boolean isInterested(Short propertyId) {
        return UIConstants.EVENT_ELEMENT_LABEL_CHANGED.equals(propertyId);
    }

    public void handle(DataBoxEvent event) {
        // Both the old and the current bounds are repainted, so a narrower label leaves no remnant
        // of the wider one.
        network.getRenderer().repaintBoundsBothOriginalAndCurrent(event.getElement());
    }
}
