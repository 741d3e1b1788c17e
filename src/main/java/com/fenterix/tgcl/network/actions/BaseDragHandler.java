package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.model.Element;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The base class of handlers that response to Drag action, generally one need
 * implement following methods in order to complete a specific function:
 * <ol>
 * <li>{@link #getName()}.
 * <li>{@link #start(MouseEvent)} or {@link #initialize(MouseEvent)},
 * implementation depends on the requirement.
 * <li>{@link #dragging(MouseEvent)} conditionally.
 * <li>{@link #ended(boolean)}.
 * </ol>
 * 
 * a dragging process bases on the drag point (the begin point, ending point,
 * the previous point or the current point) and two rectangles: draggedRect
 * (draggedPointRect), and userDefinedRect (Generally have nothing to do with
 * drag point), and repaint the canvas when bounds of some element changes
 * during dragging.
 */
public abstract class BaseDragHandler extends AbstractInputHandler {

    /**
     * Construct the handler.
     */
    protected BaseDragHandler(JComponent component) {
        super(component);
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.AbstractInputHandler#getName()
     */
    public String getName() {
        return "BaseDrag";
    }

    /**
     * @see com.fenterix.tgcl.network.actions.AbstractInputHandler#mousePressed(java.awt.event.MouseEvent)
     */
    public boolean mousePressed(MouseEvent e) {
        // A press that arrives while the previous gesture is still armed closes that gesture
        // first. A real drag ends as unsuccessful; a press that never moved is just disarmed.
        if (isAllowToDrag()) {
            if (isActuallyDragged()) {
                ended(false);
            }
            else {
                setAllowToDrag(false);
            }
        }
        // The reset above still runs for non-left buttons; only the left button starts a new
        // gesture.
        if (!SwingUtilities.isLeftMouseButton(e)) {
            return false;
        }
        startPoint = e.getPoint();
        currentPoint = e.getPoint();
        // Reads the value stored under id 1, the id getRequiredInfo() declares. It is null when
        // nothing was stored.
        elementUnderStartPoint = (Element) getRequiredInfoValue(1);
        computeCurrentScreenPoint();
        // start() decides whether to arm the drag through setAllowToDrag(true). If it does not,
        // mouseDragged ignores every move of this gesture.
        start(e);
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.AbstractInputHandler#mouseDragged(java.awt.event.MouseEvent)
     */
    public boolean mouseDragged(MouseEvent e) {
        if (!isAllowToDrag()) {
            return false;
        }
        // initialize() runs once per gesture, at the first movement rather than at the press. A
        // click without movement never reaches it.
        if (!isActuallyDragged()) {
            initialize(e);
            setActuallyDragged(true);
        }
        // The previous values are shifted before the new ones are computed, so a repaint can cover
        // both the old and the new position.
        previousPoint = currentPoint;
        currentPoint = e.getPoint();
        previousScreenPoint = currentSceenPoint;
        computeCurrentScreenPoint();
        previousDraggedRect = currentDraggedRect;
        // The rectangle is normalised whatever the drag direction. For example, start (50,40) and
        // current (20,60) give x=20, y=40, width 30, height 20.
        currentDraggedRect = new Rectangle(Math.min(startPoint.x, currentPoint.x), Math.min(
                startPoint.y, currentPoint.y), Math.abs(startPoint.x - currentPoint.x), Math
                .abs(startPoint.y - currentPoint.y));
        dragging(e);
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.AbstractInputHandler#mouseReleased(java.awt.event.MouseEvent)
     */
    public boolean mouseReleased(MouseEvent e) {
        // A release after a press without movement only disarms, so ended(true) follows only a
        // real drag.
        if (isAllowToDrag()) {
            if (isActuallyDragged()) {
                ended(true);
            }
            else {
                setAllowToDrag(false);
            }
            return true;
        }
        return false;
    }

    /*
     * (non-Javadoc)
     * @see com.fenterix.tgcl.network.actions.AbstractInputHandler#keyPressed(java.awt.event.KeyEvent)
     */
    public boolean keyPressed(KeyEvent e) {
        // Escape cancels an armed gesture; a real drag ends with successful == false.
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE && isAllowToDrag()) {
            if (isActuallyDragged()) {
                ended(false);
            }
            else {
                setAllowToDrag(false);
            }
            return true;
        }
        return false;
    }

    /**
     * We need the element at the pressed point at the moment of mouse pressed.
     * 
     * @see com.fenterix.tgcl.network.actions.AbstractInputHandler#getRequiredInfo()
     */
    public int getRequiredInfo() {
        return 1;
    }

    /**
     * An optional world place to do start dragging related initialization.
     * 
     * @param e
     */
    protected void start(MouseEvent e) {
    }

    /**
     * An optional world place to do dragging related initialization.
     * 
     * @param e
     */
    protected void initialize(MouseEvent e) {
    }

    /**
     * An optional world place to respond a new dragging point.
     * 
     * @param e
     */
    protected void dragging(MouseEvent e) {
    }

    /**
     * A world place to do clean work like reset fields.
     * 
     * @param successful
     */
    protected void ended(boolean successful) {
        // Subclasses read these fields in their own ended() and must call super.ended() last.
        // elementUnderStartPoint is not cleared here; the next press overwrites it.
        startPoint = null;
        previousPoint = null;
        currentPoint = null;
        previousScreenPoint = null;
        currentSceenPoint = null;
        previousDraggedRect = null;
        currentDraggedRect = null;
        previousUserDefinedRect = null;
        currentUserDefinedRect = null;
        setAllowToDrag(false);
        setActuallyDragged(false);
    }

    /**
     * The rectangle one needs to repaint on the canvas is the summation of
     * previousDraggedRect, currentDraggedRect, previousUserDefinedRect and
     * currentUserDefinedRect.
     * 
     * @return the bounds of regions needs be repainted, should have nothing to
     *         do with the scree.
     */
    protected Rectangle computeRepaintBounds() {
        // Null or empty rectangles are skipped. The first usable one is copied, so add() never
        // changes the stored rectangles. For example, (10,10,20,20) and (15,15,30,30) give
        // (10,10,35,35). The result is an empty Rectangle when nothing applies.
        Rectangle rectToRepaint = null;
        // previousDraggedRect
        Rectangle rectPrevious = getPreviousDraggedRect();
        if (rectPrevious != null && !rectPrevious.isEmpty()) {
            if (rectToRepaint != null) {
                rectToRepaint.add(rectPrevious);
            }
            else {
                rectToRepaint = new Rectangle(rectPrevious);
            }
        }
        // currentDraggedRect
        Rectangle rectCurrent = getCurrentDraggedRect();
        if (rectCurrent != null && !rectCurrent.isEmpty()) {
            if (rectToRepaint != null) {
                rectToRepaint.add(rectCurrent);
            }
            else {
                rectToRepaint = new Rectangle(rectCurrent);
            }
        }
        // previousUserDefinedRect
        if (previousUserDefinedRect != null && !previousUserDefinedRect.isEmpty()) {
            if (rectToRepaint != null) {
                rectToRepaint.add(previousUserDefinedRect);
            }
            else {
                rectToRepaint = new Rectangle(previousUserDefinedRect);
            }
        }
        // currentUserDefinedRect
        if (currentUserDefinedRect != null && !currentUserDefinedRect.isEmpty()) {
            if (rectToRepaint != null) {
                rectToRepaint.add(currentUserDefinedRect);
            }
            else {
                rectToRepaint = new Rectangle(currentUserDefinedRect);
            }
        }
        return rectToRepaint == null ? new Rectangle() : rectToRepaint;
    }

    /**
     * @param userDefined
     */
    protected void setUserDefinedBoundsToRepaint(Rectangle2D userDefined) {
        // Keeping the old bounds as previous lets the next repaint also clear the area the old
        // bounds covered.
        previousUserDefinedRect = currentUserDefinedRect;
        currentUserDefinedRect = Utils.createInteger(userDefined);
    }

    /**
     * Check if current mouse point is above this component on the screen.
     * 
     * @return
     */
    protected boolean isMouseOverComponent() {
        // getBounds() is in the parent's coordinates, hence the conversion against getParent().
        Rectangle bounds = component.getBounds();
        return Utils.convertRectangleToScreen(bounds, component.getParent()).contains(
                getCurrentSceenPoint());
    }

    /**
     * @return the allowToDrag
     */
    public boolean isAllowToDrag() {
        return allowToDrag;
    }

    /**
     * @param allowToDrag the allowToDrag to set
     */
    public void setAllowToDrag(boolean allowToDrag) {
        this.allowToDrag = allowToDrag;
    }

    /**
     * @return the actuallyDragged
     */
    public boolean isActuallyDragged() {
        return actuallyDragged;
    }

    /**
     * @param actuallyDragged the actuallyDragged to set
     */
    public void setActuallyDragged(boolean actuallyDragged) {
        this.actuallyDragged = actuallyDragged;
    }

    /**
     * Allow sub-class to share this.
     * 
     * @return the element under the start point
     */
    public Element getElementAtStartPoint() {
        return elementUnderStartPoint;
    }

    /**
     * The mouse point where drag begins
     * 
     * @return the startPoint
     */
    public Point getStartPoint() {
        return startPoint;
    }

    /**
     * Before {@link #getCurrentPoint()}
     * 
     * @return the previousPoint
     */
    public Point getPreviousPoint() {
        return previousPoint;
    }

    /**
     * The current mouse point
     * 
     * @return the currentPoint
     */
    public Point getCurrentPoint() {
        return currentPoint;
    }

    /**
     * The screen location of previous mouse point
     * 
     * @return the previousSceenPoint
     */
    public Point getPreviousScreenPoint() {
        return previousScreenPoint;
    }

    /**
     * The screen location of current mouse point
     * 
     * @return the currentSceenPoint
     */
    public Point getCurrentSceenPoint() {
        return currentSceenPoint;
    }

    /**
     * The rectangle enclosed by startPoint and the previous point during
     * dragging, an empty rectangle if there is none.
     * 
     * @see #setUserDefinedBoundsToRepaint(Rectangle2D)
     */
    public Rectangle getPreviousDraggedRect() {
        // Never returns null; an empty Rectangle stands for "no rectangle yet".
        return previousDraggedRect == null ? new Rectangle() : previousDraggedRect;
    }

    /**
     * The rectangle enclosed by startPoint, the current point during dragging,
     * it is convenient to repaint
     */
    public Rectangle getCurrentDraggedRect() {
        return currentDraggedRect == null ? new Rectangle() : currentDraggedRect;
    }

    private void computeCurrentScreenPoint() {
        // Converting a copy leaves currentPoint in component coordinates.
        currentSceenPoint = new Point(currentPoint);
        SwingUtilities.convertPointToScreen(currentSceenPoint, component);
    }

    // ==========================================
    private boolean allowToDrag = false;

    private boolean actuallyDragged = false;

    /**
     * The element under the point where the mouse was pressed.
     */
    private Element elementUnderStartPoint;

    private Point startPoint;

    private Point previousPoint;

    private Point currentPoint;

    private Point previousScreenPoint;

    private Point currentSceenPoint;

    private Rectangle previousDraggedRect;

    private Rectangle currentDraggedRect;

    private Rectangle previousUserDefinedRect;

    private Rectangle currentUserDefinedRect;
}
