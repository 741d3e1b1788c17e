package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Node;
import com.fenterix.tgcl.network.HandlerMarker;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.event.MouseEvent;

/**
 * A handler to create a link on the canvas by dragging from the source node to
 * the target node. The source node is under the press at the beginning, and the
 * target node is under the mouse point at the end.
 * <p>
 * When done, the handler fires an {@link InputHandlerEvent} named
 * "create_link_done", carrying the source and target node as its first and
 * second info objects respectively.
 */
public class CreateLinkHandler extends BaseDragHandler implements HandlerMarker {

    /**
     * Construct the handler.
     */
    public CreateLinkHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.BaseDragHandler#getName()
     */
    public String getName() {
        return "CreateLink";
    }

    /**
     * @see com.fenterix.tgcl.network.actions.AbstractInputHandler#installed()
     */
    public void installed() {
        super.installed();
        // Use predefined crosshair cursor.
        network.getCanvas().setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    }

    /**
     * Remove the custom cursor.
     * 
     * @see com.fenterix.tgcl.network.actions.AbstractInputHandler#uninstalled()
     */
    public void uninstalled() {
        network.getCanvas().setCursor(Cursor.getDefaultCursor());
        super.uninstalled();
    }

    /**
     * 
     * @see com.fenterix.tgcl.network.HandlerMarker#mark(java.awt.Graphics2D)
     */
    public void mark(Graphics2D g2d) {
        // The graphics state is saved here and restored at the end, so the colour, stroke and
        // antialiasing used for the rubber-band line do not leak into later painting.
        Color oldColor = g2d.getColor();
        Stroke oldStroke = g2d.getStroke();
        Object oldAntialiasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        if (UIParams.getBoolean(UIConstants.NETWORK_CREATELINK_ANTIALIASING)) {
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
        }
        else {
            g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_OFF);
        }

        g2d.setColor(UIParams.getColor(UIConstants.NETWORK_CREATELINK_LINECOLOR));
        g2d.setStroke(stroke);
        // Both points are component coordinates. This marker is registered only between
        // initialize() and ended(), while both points are non-null.
        g2d.drawLine(getStartPoint().x, getStartPoint().y, getCurrentPoint().x,
                getCurrentPoint().y);

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntialiasing);
        g2d.setColor(oldColor);
        g2d.setStroke(oldStroke);
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.BaseDragHandler#start(java.awt.event.MouseEvent)
     */
    protected void start(MouseEvent e) {
        Element elementAtStartPoint = getElementAtStartPoint();
        // The drag is armed only when the press lands on a node. Otherwise allowToDrag stays false
        // and every later move is ignored.
        if (elementAtStartPoint == null) {
            return;
        }
        if (!TGCLSystem.isNode(elementAtStartPoint)) {
            return;
        }
        source = (Node) elementAtStartPoint;
        setAllowToDrag(true);
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.BaseDragHandler#initialize(java.awt.event.MouseEvent)
     */
    protected void initialize(MouseEvent e) {
        // The source is highlighted and the marker added only once the mouse actually moves, so a
        // plain click on a node leaves no trace.
        network.addElementIntoSelection(source);
        stroke = new BasicStroke(strokeWidth);
        network.addHandlerMarker(this);
        DragCoordinator.startDragging(network);
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.BaseDragHandler#dragging(java.awt.event.MouseEvent)
     */
    protected void dragging(MouseEvent e) {
        // Select the node at current point as a visual cue.
        Element elementAtCurrentPoint = network.getElementPhysicalAt(e.getPoint());
        // Hovering a non-node element keeps the current dest; empty space clears it.
        if (elementAtCurrentPoint == null || TGCLSystem.isNode(elementAtCurrentPoint)) {
            // The previous target is deselected when the pointer leaves it, unless it is the
            // source, which must stay selected.
            if (elementAtCurrentPoint != dest && dest != source) {
                network.removeElementFromSelection(dest);
            }
            dest = (Node) elementAtCurrentPoint;
            if (dest != null) {
                network.addElementIntoSelection(dest);
            }
        }
        DragCoordinator.scrollInsideCanvasBounds(network, e.getPoint());
        DragCoordinator.repaintDuringDragging(network, computeRepaintBounds(), false);
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.BaseDragHandler#ended(boolean)
     */
    protected void ended(boolean successful) {
        network.removeElementFromSelection(source);
        network.removeElementFromSelection(dest);
        network.removeHandlerMarker(this);
        DragCoordinator.endDragging(network, getCurrentDraggedRect(), false);
        stroke = null;
        // The event is fired only for a completed release over a node other than the source.
        // Escape, a new press, or releasing over empty space or the source fires nothing.
        if (successful && source != null && dest != null && source != dest) {
            fireStatusChanged(new InputHandlerEvent(this,
                    "create_link_done", source, dest, null));
        }
        // Called last because getCurrentDraggedRect() is used above and the superclass clears it.
        super.ended(successful);
    }

    // ===========================================
    // Width of the drawn line
    private static int strokeWidth = 1;

    // Solid stroke, created when dragging begins.
    private BasicStroke stroke;

    private Node source;

    private Node dest;
}
