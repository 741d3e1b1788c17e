package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.network.UNetwork;

/**
 * A new icon may change the size of the element, and so where its links end.
 */
public class IconChangeHandler extends PropertyChangeHandler {
    public IconChangeHandler(UNetwork network) {
        super(network);
    }

    protected boolean isInterested(Short propertyId) {
        return UIConstants.ELEMENT_ICON.equals(propertyId);
    }

    public void handle(DataBoxEvent event) {
        // Links are laid out before repainting, since a resized icon moves the points where they
        // meet the element.
        network.getRenderer().repaintElementAndAllRelatedLinksAfterLayoutLinks(event.getElement());
    }
}
