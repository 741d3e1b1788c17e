/*
 * Builds the six parts that make up a link's display. The trunk is created first because the type
 * icon is anchored on its link shape, and the label, alarm, EC and state parts are all positioned
 * from the type icon.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

public class LinkUI extends AbstractElementUI {
    // Public constructor -----------------------------------------------------
    public LinkUI(UNetwork _network, Element _element) {
        super(_network, _element);
    }
    
    // Protected methods ------------------------------------------------------
    @Override
    protected void initializeParts() {
        LinkTrunkPartsUI trunkUI = new LinkTrunkPartsUI(this);
        addParts(trunkUI);
        LinkTypePartsUI linkTypeUI = new LinkTypePartsUI(this, trunkUI);
        addParts(linkTypeUI);
        addParts(new LinkLabelPartsUI(this, linkTypeUI));	//Element's name display
        addParts(new LinkAlarmPartsUI(this, linkTypeUI));
        addParts(new LinkECPartsUI(this, linkTypeUI));
        addParts(new LinkStatePartsUI(this, linkTypeUI));
    }

    @Override
    protected int getPartsCount() {
        // Matches the number of parts added in initializeParts; keep the two in step.
        return 6;
    }

}
