/*
 * Draws a node's main icon on the trunk layer and answers false to isTransparentSelectable.
 */
package com.fenterix.tgcl.network.ui;

public class NodeTrunkPartsUI extends BaseIconPartsUI {
    // Public constructor -----------------------------------------------------
    public NodeTrunkPartsUI(ElementUI _elementUI) {
        super(_elementUI);
    }

    @Override
    public int getLayer() {
        return LAYER_TRUNK;
    }

    @Override
    protected boolean isTransparentSelectable() {
        return false;
    }

}
