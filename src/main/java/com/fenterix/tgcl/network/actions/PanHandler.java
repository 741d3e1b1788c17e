package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;

/**
 * Moves the view of the canvas with the mouse: the canvas follows the pointer while the left
 * button is held.
 */
public class PanHandler extends BaseDragHandler {
    public PanHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "Pan";
    }

    public void installed() {
        super.installed();
        // The hand cursor shows only while the set that holds this handler is installed.
        network.getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    public void uninstalled() {
        // The cursor is reset before the base class uninstalls, the reverse order of installed().
        network.getCanvas().setCursor(Cursor.getDefaultCursor());
        super.uninstalled();
    }

    protected void start(MouseEvent e) {
        // Every started drag pans; no element under the pointer is needed.
        setAllowToDrag(true);
    }

    /**
     * Screen points are used, because the canvas itself moves under the pointer.
     */
    protected void dragging(MouseEvent e) {
        Point previous = getPreviousScreenPoint();
        Point current = getCurrentSceenPoint();
        JViewport viewport = network.getCanvasScrollPane().getViewport();
        Point position = viewport.getViewPosition();
        // The largest view position that still fills the viewport; 0 when the canvas is no larger
        // than the viewport.
        int maxX = Math.max(0, network.getCanvas().getWidth() - viewport.getWidth());
        int maxY = Math.max(0, network.getCanvas().getHeight() - viewport.getHeight());
        // The view moves against the pointer, so the content follows it. Example: at x 100 with
        // the pointer 30 to the right, the view goes to 70, clamped to 0..maxX.
        int x = Math.min(maxX, Math.max(0, position.x - (current.x - previous.x)));
        int y = Math.min(maxY, Math.max(0, position.y - (current.y - previous.y)));
        viewport.setViewPosition(new Point(x, y));
    }
}
