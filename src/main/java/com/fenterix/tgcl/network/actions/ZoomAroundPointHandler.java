package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.network.zoom.ZoomManager;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * A left click zooms in and a right click zooms out, keeping the clicked point in the middle of
 * the view.
 */
public class ZoomAroundPointHandler extends AbstractInputHandler {
    public ZoomAroundPointHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "ZoomAroundPoint";
    }

    public void installed() {
        super.installed();
        // uninstalled sets the default cursor, not any cursor the canvas had before.
        network.getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    }

    public void uninstalled() {
        network.getCanvas().setCursor(Cursor.getDefaultCursor());
        super.uninstalled();
    }

    public boolean mouseClicked(MouseEvent e) {
        boolean zoomIn = SwingUtilities.isLeftMouseButton(e);
        // Other buttons are ignored and the click is left to the other handlers.
        if (!zoomIn && !SwingUtilities.isRightMouseButton(e))
            return false;
        // The zoom keeps the specified center instead of the middle of the viewport.
        network.setSpecifiedCenterPoint(network.convertPhysicalToLogicalTZ(e.getPoint()));
        try {
            if (zoomIn)
                ZoomManager.zoomIn(network);
            else
                ZoomManager.zoomOut(network);
        } finally {
            // Cleared in finally, even if the zoom throws, so that later zooms fall back to the
            // middle of the viewport.
            network.setSpecifiedCenterPoint(null);
        }
        return true;
    }
}
