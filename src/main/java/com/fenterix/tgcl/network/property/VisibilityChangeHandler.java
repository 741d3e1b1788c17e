package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.network.UNetwork;

/**
 * Hiding or showing an element hides or shows its links too, so the links are laid out again.
 */
public class VisibilityChangeHandler extends PropertyChangeHandler {
    public VisibilityChangeHandler(UNetwork network) {
        super(network);
    }

    protected boolean isInterested(Short propertyId) {
        return UIConstants.EVENT_NETWORK_ELEMENT_VISIBLE.equals(propertyId);
    }

    public void handle(DataBoxEvent event) {
        // Links are laid out again so that links of a hidden element disappear and those of a
        // shown one return.
        network.getRenderer().repaintElementAndAllRelatedLinksAfterLayoutLinks(event.getElement());
    }
}
