/*
 * Places a link's type icon, 16 pixels by default, centered on the anchor point of the link shape
 * held by the trunk part, so the trunk must be built before this icon is positioned. Its position
 * follows the zoom, and the new-style alarm display is enabled.
 */
package com.fenterix.tgcl.network.ui;

import java.awt.Dimension;

public class LinkTypePartsUI extends BaseIconPartsUI {
    private LinkTrunkPartsUI dependedUI;

    public LinkTypePartsUI(ElementUI _elementUI, LinkTrunkPartsUI _dependedUI) {
        super(_elementUI);
        dependedUI = _dependedUI;
    }
    
    @Override
    public int getLayer() {
        return LAYER_LINKTYPE;
    }

    @Override
    protected double getCenterPointOfIconX(Dimension imageDimension) {
        return dependedUI.getLinkShapes().getAnchorPoint().x;
    }

    @Override
    protected double getCenterPointOfIconY(Dimension imageDimension) {
        return dependedUI.getLinkShapes().getAnchorPoint().y;
    }

    @Override
    protected boolean isPositionZoomed() {
        return true;
    }

    @Override
    protected int getDefaultIconSize() {
        return 16;
    }

    @Override
    protected boolean isNewStyleAlarmDisplay() {
        return true;
    }

}
