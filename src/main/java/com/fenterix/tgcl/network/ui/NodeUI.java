/*
 * Assembles a node's five display parts and exposes the trunk icon's bounds for anchoring links.
 * Creation order matters: the alarm part takes the trunk, the border takes the alarm and the
 * trunk, the label takes the border and the state takes the trunk, so each part exists before it
 * is passed on.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Rectangle;

public class NodeUI extends AbstractElementUI {
    protected BaseIconPartsUI trunkUI;

    // Public constructor -----------------------------------------------------
    public NodeUI(UNetwork _network, Element _element) {
        super(_network, _element);
    }

    // Public methods ---------------------------------------------------------
    public Rectangle getLinkAnchorBounds() {
        // Returns the smallest integer rectangle that encloses the trunk bounds; trunkUI stays
        // null until initializeParts runs.
        return trunkUI.getBounds2D().getBounds();
    }

    // Protected methods ------------------------------------------------------
    @Override
    protected void initializeParts() {
        trunkUI = new NodeTrunkPartsUI(this);
        addParts(trunkUI);
        NodeAlarmPartsUI alarmUI = new NodeAlarmPartsUI(this, trunkUI);
        addParts(alarmUI);
        BorderPartsUI borderUI = new BorderPartsUI(this, alarmUI, trunkUI);
        addParts(borderUI);
        addParts(new NodeLabelPartsUI(this, borderUI));
        addParts(new NodeStatePartsUI(this, trunkUI));
    }

    @Override
    protected int getPartsCount() {
        return 5;
    }

}
