package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.network.UNetwork;

/**
 * A moved node moves the ends of its links, which are laid out again.
 */
public class LocationChangeHandler extends PropertyChangeHandler {
    public LocationChangeHandler(UNetwork network) {
        super(network);
    }

    protected boolean isInterested(Short propertyId) {
        return UIConstants.EVENT_NETWORK_ELEMENT_LOCATION.equals(propertyId);
    }

    public void handle(DataBoxEvent event) {
        // Links are laid out first so the repaint draws them ending at the node's new location,
        // not the old one.
        network.getRenderer().repaintElementAndAllRelatedLinksAfterLayoutLinks(event.getElement());
    }
}
