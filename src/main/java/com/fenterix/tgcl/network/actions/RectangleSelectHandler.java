/*
 * Runs as a drag handler on the network canvas: start accepts the drag only for a press on empty
 * space and records the modifier keys, initialize registers the handler as a canvas marker so that
 * mark paints the dashed outline, dragging repaints the strips around the old and new rectangles,
 * and ended removes the outline and applies the selection. The addToSelection flag carries the
 * modifier state from start to ended.
 */
package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.network.HandlerMarker;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.util.List;

/**
 * Selects the elements lying wholly inside a rectangle dragged on empty space; with Ctrl or
 * Shift they are added to the selection, otherwise they replace it.
 */
public class RectangleSelectHandler extends BaseDragHandler implements HandlerMarker {
    public RectangleSelectHandler(UNetwork network) {
        super(network.getCanvas());
        setNetwork(network);
    }

    public String getName() {
        return "RectangleSelect";
    }

    public void mark(Graphics2D g2d) {
        Rectangle rect = getCurrentDraggedRect();
        // A rectangle with zero width or height draws nothing, for example right after the press
        // before the pointer moves.
        if (rect.isEmpty())
            return;
        // The Graphics2D belongs to the canvas painting, so its colour and stroke are restored
        // after the outline is drawn.
        Color oldColor = g2d.getColor();
        Stroke oldStroke = g2d.getStroke();
        g2d.setColor(UIParams.getColor(UIConstants.NETWORK_DRAGSELECT_COLOR));
        g2d.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10,
                new float[] { UIParams.getFloat(UIConstants.NETWORK_DRAGSELECT_DASHED) }, 0));
        g2d.draw(rect);
        g2d.setColor(oldColor);
        g2d.setStroke(oldStroke);
    }

    protected void start(MouseEvent e) {
        // Without setAllowToDrag(true), a press on an element starts no rectangle drag.
        if (getElementAtStartPoint() != null)
            return;
        // Only the modifiers at the press count; releasing Ctrl or Shift during the drag does not
        // change the outcome.
        addToSelection = isCtrlOrShiftDown(e);
        setAllowToDrag(true);
    }

    protected void initialize(MouseEvent e) {
        network.addHandlerMarker(this);
        DragCoordinator.startDragging(network);
    }

    protected void dragging(MouseEvent e) {
        DragCoordinator.scrollInsideCanvasBounds(network, e.getPoint());
        // the stroke reaches one pixel past the rectangle
        Rectangle previous = getPreviousDraggedRect();
        Rectangle current = getCurrentDraggedRect();
        // Repainting the previous area erases the old outline and repainting the current one draws
        // the new one; a rectangle (10,10,20,20) repaints (9,9,23,23).
        DragCoordinator.repaintDuringDragging(network, new Rectangle(previous.x - 1, previous.y - 1,
                previous.width + 3, previous.height + 3), false);
        DragCoordinator.repaintDuringDragging(network, new Rectangle(current.x - 1, current.y - 1,
                current.width + 3, current.height + 3), false);
    }

    protected void ended(boolean successful) {
        Rectangle rect = getCurrentDraggedRect();
        // The marker is removed before the final repaint, so that repaint clears the outline.
        network.removeHandlerMarker(this);
        DragCoordinator.endDragging(network, new Rectangle(rect.x - 1, rect.y - 1, rect.width + 3,
                rect.height + 3), false);
        // A drag that fails leaves the selection untouched.
        if (successful) {
            List<Element> elements = network.getElementsPhysicalBoundedBy(rect);
            if (!addToSelection)
                network.clearSelection();
            network.addElementsIntoSelection(elements);
        }
        super.ended(successful);
    }

    private boolean addToSelection;
}
