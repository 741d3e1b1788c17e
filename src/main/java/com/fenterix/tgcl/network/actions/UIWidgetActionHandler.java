package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

/**
 * Lets the parts of the clicked element act on the click, such as the expand icon of a bundle.
 */
public class UIWidgetActionHandler extends AbstractInputHandler {
    public UIWidgetActionHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "UIWidgetAction";
    }

    public boolean mouseClicked(MouseEvent e) {
        Element element = network.getElementPhysicalAt(e.getPoint());
        // Clicks on empty space are left to the other handlers.
        if (element == null)
            return false;
        // The element UI tests its parts in logical coordinates, so the physical point is
        // converted first.
        Point2D.Double logicalPosition = network.convertPhysicalToLogicalT(e.getPoint());
        // Returns true only when one of the element's parts acted on the click.
        return network.getRenderer().getElementUI(element).performActionIfNeed(logicalPosition, e);
    }
}
