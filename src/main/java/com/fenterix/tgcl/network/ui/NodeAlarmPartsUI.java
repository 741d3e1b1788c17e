/*
 * Positions a node's alarm decoration and its counter text relative to the bounds of the node's
 * trunk icon.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;

import java.awt.geom.Rectangle2D;

public class NodeAlarmPartsUI extends BaseAlarmPartsUI{
    private PartsUI nodeTrunkPartsUI;
    // Public constructor -----------------------------------------------------
    public NodeAlarmPartsUI(ElementUI _elementUI, BaseIconPartsUI _nodeTrunkPartsUI) {
        super(_elementUI);
        nodeTrunkPartsUI = _nodeTrunkPartsUI;
    }

    @Override
    protected Rectangle2D getAroundRectDependedBounds() {
        return nodeTrunkPartsUI.getBounds2D();
    }

    @Override
    protected Rectangle2D getCounterTextBounds(Rectangle2D stringBounds) {
        Rectangle2D dependedBounds = getAroundRectDependedBounds();
        // Centers the counter text over the trunk bounds, one unit left of center and raised by
        // the configured move-up amount. Example: bounds x 10, width 32 and a text width of 12
        // give x = 10 + 10 - 1 = 19.
        double x = dependedBounds.getX() + (dependedBounds.getWidth() - stringBounds.getWidth())/2d - 1;
        double y = dependedBounds.getY() + (dependedBounds.getHeight() - stringBounds.getHeight())/2d - UIParams.getInteger(UIConstants.ELEMENT_ALARM_COUNTER_NODE_MOVEUP);
        return Utils.createRectangle2D(x, y, stringBounds.getWidth(), stringBounds.getHeight());
    }
}
