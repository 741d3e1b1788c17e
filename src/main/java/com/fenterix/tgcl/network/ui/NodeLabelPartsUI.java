/*
 * Places a node's label relative to the bounds of whichever part it is given; NodeUI passes the
 * border part.
 */
package com.fenterix.tgcl.network.ui;

import java.awt.geom.Rectangle2D;

public class NodeLabelPartsUI extends BaseLabelPartsUI {
    private PartsUI dependedUI;

    public NodeLabelPartsUI(ElementUI _elementUI, PartsUI _dependedUI) {
        super(_elementUI);
        dependedUI = _dependedUI;
    }
    
    // Protected methods ------------------------------------------------------
    @Override
    protected Rectangle2D getDependedBounds() {
        return dependedUI.getBounds2D();
    }
    
}
