package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.MouseEvent;

/**
 * Selection by pressing: a press on an element makes it the selection (an element already
 * selected stays selected with the others, so they can be dragged together); with Ctrl or Shift
 * the element is added to or taken out of the selection. A plain press on empty space clears
 * the selection.
 */
public class SelectHandler extends AbstractInputHandler {
    public SelectHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "Select";
    }

    public int getRequiredInfo() {
        return 1;
    }

    /**
     * Returns false so that the drag handlers of the set still see the press.
     */
    public boolean mousePressed(MouseEvent e) {
        // The value asked for by getRequiredInfo; null means the press hit no element.
        Element element = (Element) getRequiredInfoValue(1);
        if (element == null) {
            // With Ctrl or Shift the selection is kept on empty space, so a rectangle drag can add
            // to it.
            if (!isCtrlOrShiftDown(e)) {
                network.clearSelection();
            }
        } else if (isCtrlOrShiftDown(e)) {
            if (network.isElementSelected(element)) {
                network.removeElementFromSelection(element);
            } else {
                network.addElementIntoSelection(element);
            }
        } else if (!network.isElementSelected(element)) {
            network.clearSelection();
            network.addElementIntoSelection(element);
        }
        return false;
    }
}
