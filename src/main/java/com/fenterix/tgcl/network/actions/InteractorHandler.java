package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.PopupMenuFactory;
import com.fenterix.tgcl.TGCLAction;
import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UInteractor;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Runs what the network's {@link UInteractor} defines: the action set for a click gesture on the
 * clicked element, and on a right-button release the popup menu its factory makes for the
 * element (or the empty canvas) under the mouse.
 */
public class InteractorHandler extends AbstractInputHandler {
    public InteractorHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "Interactor";
    }

    /**
     * A click for which the interactor has no gesture action returns false and is not consumed.
     */
    public boolean mouseClicked(MouseEvent e) {
        UInteractor interactor = network.getInteractor();
        if (interactor == null)
            return false;
        TGCLAction action = interactor.getGestureAction(TGCLSystem.getGestureTypeByMouseEvent(e));
        if (action == null)
            return false;
        // Set on the action just before it runs, so it names the element of this click; null over
        // empty canvas.
        action.setClickedElement(network.getElementPhysicalAt(e.getPoint()));
        // The network is the event source; id 0 and the empty command are not read here.
        action.actionPerformed(new ActionEvent(network, 0, ""));
        return true;
    }

    public boolean mouseReleased(MouseEvent e) {
        // Only the release of the right button opens a menu.
        if (!SwingUtilities.isRightMouseButton(e))
            return false;
        UInteractor interactor = network.getInteractor();
        PopupMenuFactory factory = interactor == null ? null : interactor.getPopupMenuFactory();
        if (factory == null)
            return false;
        Element element = network.getElementPhysicalAt(e.getPoint());
        // The element is found at the physical point; the factory receives the same point
        // converted to logical coordinates.
        JPopupMenu popupmenu = factory.createPopupMenu(network, element, network.convertPhysicalToLogicalTZ(e.getPoint()));
        // A factory may return null for no menu, and the release is then not consumed.
        if (popupmenu == null)
            return false;
        // Shown at the release point, in the canvas's own coordinates.
        popupmenu.show(network.getCanvas(), e.getX(), e.getY());
        return true;
    }
}
