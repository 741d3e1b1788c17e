/*
 * Moves the selected nodes with a mouse drag and draws a dashed outline of them while the pointer
 * moves. start decides whether a drag may begin, initialize fixes the list of nodes to move,
 * dragging tracks the pointer and updates scrolling and repainting, and ended applies the total
 * offset to the nodes. While a drag runs, the handler is registered as a marker so the canvas
 * calls mark to paint the outline. DragCoordinator is started, fed and ended for the same network.
 * The state set up in initialize is read by dragging and mark and is cleared in ended.
 */
package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.model.Element;
import com.fenterix.tgcl.model.Holder;
import com.fenterix.tgcl.network.HandlerMarker;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

public class DragMoveHandler extends BaseDragHandler implements HandlerMarker {
	public DragMoveHandler(UNetwork network) {
		super(network.getCanvas());
		setNetwork(network);
	}

	/**
	 * @see InputHandler#getName()
	 */
	@Override
	public String getName() {
		return "DragMove";
	}

	/**
	 * @see com.fenterix.tgcl.network.HandlerMarker#mark(java.awt.Graphics2D)
	 */
	@Override
	public void mark(Graphics2D g2d) {
		// drawingArea stays null until the first dragging call, so nothing is drawn between the
		// press and the first pointer move.
		if (drawingArea == null)
			return;

		// The transform and the translation by shift are undone in reverse order at the end, so
		// the Graphics2D comes back unchanged.
		g2d.setStroke(stroke);
		network.transformPositive(g2d);
		g2d.translate(shift.width, shift.height);
		Paint paint = UIParams.getPaint(UIConstants.NETWORK_DRAGMOVE_FILLPATTERN);
		// The fill is optional and depends on whether a pattern is configured, but the outline is
		// drawn in either case.
		if (paint != null) {
			g2d.setPaint(paint);
			g2d.fill(drawingArea);
		}

		g2d.setColor(UIParams.getColor(UIConstants.NETWORK_DRAGMOVE_LINECOLOR));
		g2d.draw(drawingArea);
		g2d.translate(-shift.width, -shift.height);
		network.transformNegative(g2d);
	}

	/**
	 * Start the drag move action if the condition is true.
	 * 
	 * @param e
	 *            the mouse event
	 */
	@Override
	protected void start(MouseEvent e) {
		// Any check that returns here leaves the drag disallowed.
		if (!network.isAllowDragMove())
			return;

		if (getElementAtStartPoint() == null)
			return;

		if (isCtrlOrShiftDown(e))
			return;

		// Do NOT allow too many components dragging.
		int count = network.getSelectedNodes().size();
		// A drag needs at least one selected node and no more than 200 of them.
		if (count == 0 || count > 200)
			return;

		setAllowToDrag(true);
	}

	/**
	 * Initialize the configuration when starting dragging.
	 * 
	 * @param e
	 *            the mouse event that starting dragging
	 */
	@Override
	protected void initialize(MouseEvent e) {
		nodesToDrag = new ArrayList<Element>();
		// Pressing on a node that is already selected drags the whole selection. Pressing anywhere
		// else first replaces the selection with just the pressed element.
		if (network.isElementSelected(getElementAtStartPoint())) {
			nodesToDrag.addAll(network.getSelectedNodes());
		} else {
			network.clearSelection();
			network.addElementIntoSelection(getElementAtStartPoint());
			nodesToDrag.add(getElementAtStartPoint());
		}

		// Each holder is replaced by its top holder so that the outermost holder moves. If that
		// top holder is already in the list, the entry is removed instead. For example, two
		// children of top holder T: the first becomes T, and the second finds T already present
		// and is removed.
		for (int i = 0; i < nodesToDrag.size(); i++) {
			Element element = nodesToDrag.get(i);
			if (TGCLSystem.isHolder(element)) {
				Holder holderTop = network.getDataBox().getTopHolder((Holder) element);
				if (holderTop != element) {
					if (nodesToDrag.contains(holderTop)) {
						nodesToDrag.remove(element);
						// the next element has moved to this index
						i--;
					} else {
						nodesToDrag.set(i, holderTop);
					}
				}
			}
		}

		// The single dash length gives dashes and gaps of equal length.
		stroke = new BasicStroke(strokeWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10, new float[] { UIParams
				.getFloat(UIConstants.NETWORK_DRAGMOVE_DASHED) }, 0);
		network.addHandlerMarker(this);
		// This must run before dragging, because DragCoordinator looks up the cache for this
		// network and would get null without it.
		DragCoordinator.startDragging(network);

		drawingArea = null;
		shift = new Dimension(0, 0);
		// Seeding from the start point gives the first dragging call a previous point and makes
		// shift start at zero.
		logicalCurrentPoint = new Point(getStartPoint());
	}

	/**
	 * Process the dragging mouse-move event.
	 * 
	 * @param e
	 *            the mouse event
	 */
	@Override
	protected void dragging(MouseEvent e) {
		// The union of the nodes' shapes is built once. Later moves only offset its bounds.
		if (drawingArea == null) {
			drawingArea = new Area();
			for (Element element : nodesToDrag) {
				drawingArea.add(network.getRenderer().getElementUI(element).createGeomArea());
			}
			setUserDefinedBoundsToRepaint(network.convertLogicalToPhysicalT(drawingArea.getBounds()));
		}
		// The previous point is kept so that DragCoordinator can tell, on each axis, which way the
		// drag is going.
		logicalPreviousPoint = logicalCurrentPoint;
		computeLogicalCurrentPoint();
		// shift is the total offset from the start point, not the step since the last event. For
		// example, start (100,50) and current (130,40) give shift (30,-10).
		shift.width = logicalCurrentPoint.x - getStartPoint().x;
		shift.height = logicalCurrentPoint.y - getStartPoint().y;

		// getBounds returns a new Rectangle, so translating it leaves drawingArea in place. mark
		// applies shift through the graphics instead.
		Rectangle drawingAreaOriginalBounds = drawingArea.getBounds();
		drawingAreaOriginalBounds.translate(shift.width, shift.height);

		Rectangle2D.Double physicalBounds = network.convertLogicalToPhysicalT(drawingAreaOriginalBounds);
		setUserDefinedBoundsToRepaint(physicalBounds);

		// The canvas may be extended and the view scrolled when the moved outline passes the
		// canvas or view edge in the direction of motion.
		DragCoordinator.scrollFreely(network, Utils.createInteger(physicalBounds), logicalPreviousPoint, logicalCurrentPoint);

		// Passing false adds this region to the cached repaint. The coordinator's timer then
		// repaints it, so repaints are not done on each mouse event.
		DragCoordinator.repaintDuringDragging(network, computeRepaintBounds(), false);
	}

	/**
	 * Remove all handler and do clean work.
	 * 
	 * @param successful
	 *            true if the process is performed normally
	 */
	@Override
	protected void ended(boolean successful) {
		// A cancelled drag skips moving the nodes and only clears state.
		if (successful) {
			double zoom = network.getZoomPolicy().getPhysicalZoom();
			// For example, a shift of 30 at zoom 1.5 moves each node by 20.
			double logicalShiftWidth = shift.width / zoom;
			double logicalShiftHeight = shift.height / zoom;

			network.startBatchUpdate();
			for (Element element : nodesToDrag) {
				element.setLocation(element.getX() + logicalShiftWidth, element.getY() + logicalShiftHeight);
			}
			network.endBatchUpdate();
		}

		network.removeHandlerMarker(this);
		// A null rectangle with repaintAll set to true repaints the whole network and then drops
		// this network's cache.
		DragCoordinator.endDragging(network, null, true);

		// Clearing everything means the next drag depends on initialize running again.
		stroke = null;
		if (nodesToDrag != null) {
			nodesToDrag.clear();
			nodesToDrag = null;
		}
		drawingArea = null;
		logicalPreviousPoint = null;
		logicalCurrentPoint = null;
		shift = null;

		super.ended(successful);
	}

	/**
	 * Advances the previous logical point by the pointer's screen movement on each axis. Screen
	 * positions are not changed by the viewport scrolling under the pointer. A leftward move
	 * counts only while the pointer is at or left of the viewport's right edge, and a rightward
	 * move only while it is at or right of the left edge (the same applies vertically). For
	 * example, with the right edge at screen x 800, a move from 900 to 880 is ignored.
	 */
	private void computeLogicalCurrentPoint() {
		Point screenPrevious = getPreviousScreenPoint();
		Point screenCurrent = getCurrentSceenPoint();

		JViewport viewport = network.getCanvasScrollPane().getViewport();
		// The viewport's corners (0,0) and (width,height) are converted to screen coordinates so
		// they can be compared with the pointer.
		Point viewportTopLeftScreenPosition = new Point(0, 0);
		Point viewportBottomRightScreenPosition = new Point(viewport.getWidth(), viewport.getHeight());
		SwingUtilities.convertPointToScreen(viewportTopLeftScreenPosition, viewport);
		SwingUtilities.convertPointToScreen(viewportBottomRightScreenPosition, viewport);

		int delta = 0;
		logicalCurrentPoint = new Point(logicalPreviousPoint);

		if (screenCurrent.x < screenPrevious.x) {
			if (screenCurrent.x <= viewportBottomRightScreenPosition.x) {
				delta = screenCurrent.x - screenPrevious.x;
				logicalCurrentPoint.x += delta;
			}
		} else if (screenCurrent.x > screenPrevious.x) {
			if (screenCurrent.x >= viewportTopLeftScreenPosition.x) {
				delta = screenCurrent.x - screenPrevious.x;
				logicalCurrentPoint.x += delta;
			}
		}

		if (screenCurrent.y < screenPrevious.y) {
			if (screenCurrent.y <= viewportBottomRightScreenPosition.y) {
				delta = screenCurrent.y - screenPrevious.y;
				logicalCurrentPoint.y += delta;
			}
		} else if (screenCurrent.y > screenPrevious.y) {
			if (screenCurrent.y >= viewportTopLeftScreenPosition.y) {
				delta = screenCurrent.y - screenPrevious.y;
				logicalCurrentPoint.y += delta;
			}
		}
	}

	private void computeLogicalCurrentPoint2() {
		Point componentCurrent = getCurrentPoint();
		Point screenPrevious = getPreviousScreenPoint();
		Point screenCurrent = getCurrentSceenPoint();

		logicalCurrentPoint = new Point(logicalPreviousPoint);
		Dimension viewSize = network.getCanvasSize();

		int delta = 0;
		if (screenCurrent.x < screenPrevious.x) { // to left
			if (componentCurrent.x <= viewSize.width) {
				delta = screenCurrent.x - screenPrevious.x;
				logicalCurrentPoint.x += delta;
			}
		} else if (screenCurrent.x > screenPrevious.x) {
			if (componentCurrent.x >= 0) {
				delta = screenCurrent.x - screenPrevious.x;
				logicalCurrentPoint.x += delta;
			}
		}

		if (screenCurrent.y < screenPrevious.y) { // to top
			if (componentCurrent.y <= viewSize.height) {
				delta = screenCurrent.y - screenPrevious.y;
				logicalCurrentPoint.y += delta;
			}
		} else if (screenCurrent.y > screenPrevious.y) {
			if (componentCurrent.y >= 0) {
				delta = screenCurrent.y - screenPrevious.y;
				logicalCurrentPoint.y += delta;
			}
		}
	}

	private void computeLogicalCurrentPoint1() {
		Point componentPrevious = getPreviousPoint();
		Point componentCurrent = getCurrentPoint();
		Point screenPrevious = getPreviousScreenPoint();
		Point screenCurrent = getCurrentSceenPoint();

		logicalCurrentPoint = new Point(logicalPreviousPoint);
		Dimension viewSize = network.getCanvasSize();

		int delta;
		if (screenCurrent.x < screenPrevious.x) { // to left
			// if component current location is out of left bound of visible
			// area, then totally
			// depend on screen location to computing scroll distance.
			if (componentCurrent.x < 0) {
				delta = screenCurrent.x - screenPrevious.x;
				logicalCurrentPoint.x += delta;
			} else if (componentCurrent.x <= viewSize.width) {
				logicalCurrentPoint.x += (componentCurrent.x - componentPrevious.x);
			}
		} else if (screenCurrent.x > screenPrevious.x) {
			if (componentCurrent.x >= 0) {
				// if component current location is out of right bound of
				// visible area, then
				// totally depend on screen location to computing scroll
				// distance.
				if (componentCurrent.x > viewSize.width) {
					delta = screenCurrent.x - screenPrevious.x;
					logicalCurrentPoint.x += delta;
				} else {
					logicalCurrentPoint.x += (componentCurrent.x - componentPrevious.x);
				}
			}
		}

		if (screenCurrent.y < screenPrevious.y) { // to top
			// if component current location is out of top bound of visible
			// area, then totally
			// depend on screen location to computing scroll distance.
			if (componentCurrent.y < 0) {
				delta = screenCurrent.y - screenPrevious.y;
				logicalCurrentPoint.y += delta;
			} else if (componentCurrent.y <= viewSize.height) {
				logicalCurrentPoint.y += (componentCurrent.y - componentPrevious.y);
			}
		} else if (screenCurrent.y > screenPrevious.y) {
			if (componentCurrent.y >= 0) {
				// if component current location is out of bottom bound of
				// visible area, then
				// totally depend on screen location to computing scroll
				// distance.
				if (componentCurrent.y > viewSize.height) {
					delta = screenCurrent.y - screenPrevious.y;
					logicalCurrentPoint.y += delta;
				} else {
					logicalCurrentPoint.y += (componentCurrent.y - componentPrevious.y);
				}
			}
		}
	}

	/**
	 * This width is shared by all instances.
	 */
	private static int strokeWidth = 1;
	private BasicStroke stroke;
	private List<Element> nodesToDrag; // nodes moved by this drag
	/**
	 * Holds the nodes' shapes at their original position; the drag offset is kept separately in
	 * shift.
	 */
	private Area drawingArea;
	private Point logicalPreviousPoint;
	private Point logicalCurrentPoint;
	private Dimension shift; // relative to logical start point
}
