package com.fenterix.tgcl.network.property;

import com.fenterix.tgcl.DataBoxEvent;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.network.UNetwork;

/**
 * Expanding or collapsing a bundle, or changing its links, shows other links, which are laid out again.
 */
public class BundleChangeHandler extends PropertyChangeHandler {
    public BundleChangeHandler(UNetwork network) {
        super(network);
    }

    protected boolean isInterested(Short propertyId) {
        // Expanding a bundle and adding or removing its links both change which links are shown,
        // so both need the link layout.
        return UIConstants.EVENT_LINK_BUNDLE_EXPANDED.equals(propertyId) || UIConstants.EVENT_LINK_BUNDLE_ADD_ROMOVE.equals(propertyId);
    }

    public void handle(DataBoxEvent event) {
        network.getRenderer().repaintElementAndAllRelatedLinksAfterLayoutLinks(event.getElement());
    }
}
