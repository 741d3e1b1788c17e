package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.network.UNetwork;

/**
 * Selecting or unselecting draws or removes the selection decoration, which may widen the element.
 */
public class SelectedChangeHandler extends PropertyChangeHandler {
    public SelectedChangeHandler(UNetwork network) {
        super(network);
    }

    protected boolean isInterested(Short propertyId) {
        return UIConstants.EVENT_NETWORK_ELEMENT_SELECTED.equals(propertyId);
    }

    public void handle(DataBoxEvent event) {
        // The old bounds are repainted too, so unselecting clears a decoration that reached past
        // the element's current bounds.
        network.getRenderer().repaintBoundsBothOriginalAndCurrent(event.getElement());
    }
}
