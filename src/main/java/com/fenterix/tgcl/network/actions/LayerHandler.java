package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.MouseEvent;

/**
 * Brings the element pressed on to the top layer of the databox, so it paints over the elements
 * it overlaps.
 */
public class LayerHandler extends AbstractInputHandler {
    public LayerHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "Layer";
    }

    public int getRequiredInfo() {
        // Bit 1 makes the set pass in the element under each press.
        return 1;
    }

    public boolean mousePressed(MouseEvent e) {
        Element element = (Element) getRequiredInfoValue(1);
        // Only when sendToTop returns true is the element repainted.
        if (element != null && network.getDataBox().sendToTop(element)) {
            network.getRenderer().repaintElement(element);
        }
        // Returning false leaves the press unconsumed unless another handler acts on it.
        return false;
    }
}
