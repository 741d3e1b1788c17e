package com.fenterix.tgcl.network.actions;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.UNetwork;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Set;

import javax.swing.JScrollPane;
import javax.swing.Timer;

/**
 * This is a utility class for help network to move in graph panel when dragging.
 * 
 */
public class DragCoordinator {
	/**
	 * Cache the scroll shift needed when the point moves out of the visible
	 * area of the canvas.
	 * 
	 * @param network
	 *            a <code>UNetwork</code> which dragging.
	 * @param physicalPoint
	 *            mouse current point in physical coordinate
	 */
	public static void scrollInsideCanvasBounds(UNetwork network, Point physicalPoint) {
		//If it moves out of visible area, then scroll it.
		Rectangle viewRect = network.getCanvasScrollPane().getViewport().getViewRect();
		// Signed distance the point lies past the view edge, zero on an axis where it is inside.
		Dimension s = computeShiftToScroll(physicalPoint, viewRect);
		// This replaces rather than adds, so only the latest out-of-bounds distance is scrolled at
		// the next timer tick.
		getCachedRepaint(network).cacheShiftOfScroll(s, false);
	}

	/**
	 * Adds to any shift already cached, so calls between timer ticks accumulate; e.g. (5,0) then
	 * (3,-2) gives (8,-2).
	 */
	public static void moveCanvas(UNetwork network, Dimension shift) {
		getCachedRepaint(network).cacheShiftOfScroll(shift, true);
	}

	public static void scrollFreely(UNetwork network, Rectangle ghostPhysicalBounds, Point logicalPreviousPoint,
			Point logicalCurrentPoint) {
		// The canvas is grown before scrolling so the view can be moved into the newly added area.
		Dimension extend = computeShiftToExtend(network, ghostPhysicalBounds, logicalPreviousPoint, logicalCurrentPoint);
		if (extend.width != 0 || extend.height != 0) {
			network.extendCanvasBounds(extend.width, extend.height);
			// Revalidate to update the scrollbars in scroll panel.
			network.getCanvas().revalidate();
		}

		Dimension shift = computeShiftToScroll(network, ghostPhysicalBounds, logicalPreviousPoint, logicalCurrentPoint);
		// Once the view has actually moved, everything queued since the last tick is discarded.
		if (scroll(network.getCanvasScrollPane(), extend, shift)) {
			getCachedRepaint(network).reset();
		}
	}

	/**
	 * Must run before the other calls for this network, since they look up its cache and assume it
	 * exists. Calling again replaces the cache and drops anything queued.
	 */
	public static void startDragging(UNetwork network) {
		htNetworkToCachedRepaint.put(network, new CachedRepaint());
	}

	public static void repaintDuringDragging(UNetwork network, Rectangle rectToRepaint, boolean repaintAll) {
		// The shared timer runs only while at least one network is dragging, flushing each cache
		// once per NETWORK_DRAG_REPAINTINTERVAL milliseconds.
		if (!htNetworkToCachedRepaint.isEmpty() && !repaintTimer.isRunning()) {
			repaintTimer.start();
		}

		// At flush time repaintAll wins; queued rectangles are kept but ignored.
		if (repaintAll) {
			getCachedRepaint(network).setRepaintAll(true);
		} else {
			getCachedRepaint(network).addMoreToRepaint(rectToRepaint);
		}
	}

	public static void endDragging(UNetwork network, Rectangle rectLastDragged, boolean repaintAll) {
		if (repaintAll) {
			getCachedRepaint(network).setRepaintAll(true);
		} else {
			getCachedRepaint(network).addMoreToRepaint(rectLastDragged);
		}

		// Flush before removing the cache, because repaintCached looks it up by network.
		repaintCached(network);
		htNetworkToCachedRepaint.remove(network);

		// The timer stops only when the last dragging network ends.
		if (htNetworkToCachedRepaint.isEmpty() && repaintTimer.isRunning()) {
			repaintTimer.stop();
		}
	}

	/**
	 * Negative means left of or above the view. E.g. view x 100 to 300: point x 320 gives
	 * widthShift 20, point x 80 gives -20.
	 */
	private static Dimension computeShiftToScroll(Point physialPoint, Rectangle viewRect) {
		int widthShift = 0;
		int heightShift = 0;

		if (!viewRect.contains(physialPoint)) { // is out of visible area
			if (physialPoint.x < viewRect.x)
				widthShift = physialPoint.x - viewRect.x;
			else if (physialPoint.x > viewRect.x + viewRect.width // is to right
																	// of view
					) {
				widthShift = physialPoint.x - (viewRect.x + viewRect.width);
			}

			if (physialPoint.y < viewRect.y) // is above view
			{
				heightShift = physialPoint.y - viewRect.y;
			} else if (physialPoint.y > viewRect.y + viewRect.height) // is below
																		// view
			{
				heightShift = physialPoint.y - (viewRect.y + viewRect.height);
			}
		}

		return new Dimension(widthShift, heightShift);
	}

	/**
	 * 
	 * @param ghostPhysicalBounds
	 *            the ghost bounds while dragging
	 */
	private static Dimension computeShiftToExtend(UNetwork network, Rectangle ghostPhysicalBounds, Point logicalPreviousPoint,
			Point logicalCurrentPoint) {
		// Only the axis being moved along counts, and only in that direction. Moving left past x 0
		// gives the negative overhang; moving right past the canvas width gives the positive one.
		// E.g. canvas width 800, ghost x 780 width 50, moving right gives 30.
		Dimension canvasSize = network.getCanvasSize();
		int widthShift = 0;
		int heightShift = 0;

		if (logicalCurrentPoint.x - logicalPreviousPoint.x < 0) // to left
		{
			if (ghostPhysicalBounds.x < 0) {
				widthShift = (ghostPhysicalBounds.x);
			}
		} else if (logicalCurrentPoint.x - logicalPreviousPoint.x > 0) // to
																		// right
		{
			if (ghostPhysicalBounds.x + ghostPhysicalBounds.width > canvasSize.width) {
				widthShift = (ghostPhysicalBounds.x + ghostPhysicalBounds.width - canvasSize.width);
			}
		}

		if (logicalCurrentPoint.y - logicalPreviousPoint.y < 0) // to top
		{
			if (ghostPhysicalBounds.y < 0) {
				heightShift = (ghostPhysicalBounds.y);
			}
		} else if (logicalCurrentPoint.y - logicalPreviousPoint.y > 0) // to
																		// bottom
		{
			if (ghostPhysicalBounds.y + ghostPhysicalBounds.height > canvasSize.height) {
				heightShift = (ghostPhysicalBounds.y + ghostPhysicalBounds.height - canvasSize.height);
			}
		}

		return new Dimension(widthShift, heightShift);
	}

	private static Dimension computeShiftToScroll(UNetwork network, Rectangle ghostPhysicalBounds, Point logicalPreviousPoint,
			Point logicalCurrentPoint) {
		// Same rule as computeShiftToExtend, measured against the visible rectangle instead of the
		// canvas.
		Rectangle viewRect = network.getCanvasScrollPane().getViewport().getViewRect();
		int widthShift = 0;
		int heightShift = 0;

		if (logicalCurrentPoint.x - logicalPreviousPoint.x < 0) // to left
		{
			if (ghostPhysicalBounds.x < viewRect.x) {
				widthShift = (ghostPhysicalBounds.x - viewRect.x);
			}
		} else if (logicalCurrentPoint.x - logicalPreviousPoint.x > 0) // to
																		// right
		{
			if (ghostPhysicalBounds.x + ghostPhysicalBounds.width > viewRect.x + viewRect.width) {
				widthShift = (ghostPhysicalBounds.x + ghostPhysicalBounds.width - (viewRect.x + viewRect.width));
			}
		}

		if (logicalCurrentPoint.y - logicalPreviousPoint.y < 0) // to top
		{
			if (ghostPhysicalBounds.y < viewRect.y) // total ghost shift y
			{
				heightShift = (ghostPhysicalBounds.y - viewRect.y);
			}
		} else if (logicalCurrentPoint.y - logicalPreviousPoint.y > 0) // to
																		// bottom
		{
			if (ghostPhysicalBounds.y + ghostPhysicalBounds.height > viewRect.y + viewRect.height) // total
																									// ghost
																									// shift
																									// y
			{
				heightShift = (ghostPhysicalBounds.y + ghostPhysicalBounds.height - (viewRect.y + viewRect.height));
			}
		}

		// For we compute shift according to ghost bounds, so we add 1 to help
		// shift cross the ghost bounds
		if (widthShift > 0)
			widthShift++;

		if (heightShift > 0)
			heightShift++;

		return new Dimension(widthShift, heightShift);
	}

	/**
	 * Returns true only when the position after Utils.validateViewLocation differs from the
	 * current one.
	 */
	private static boolean scroll(JScrollPane sp, Dimension shift) {
		if (shift.width == 0 && shift.height == 0)
			return false;

		Point oldViewPosition = sp.getViewport().getViewPosition();
		Point newViewPosition = new Point(oldViewPosition.x + shift.width, oldViewPosition.y + shift.height);
		Utils.validateViewLocation(sp, newViewPosition);
		if (!newViewPosition.equals(oldViewPosition)) {
			sp.getViewport().setViewPosition(newViewPosition);
			return true;
		}

		return false;
	}

	/**
	 * There might be some nodes out of canvas. New ghost bounds will be
	 * computed according to those new nodes coordinate and new canvas size.
	 * There is such a situation:<br>
	 * &nbsp;&nbsp;Suppose we drag one node which was <i><b>out of canvas</b></i>,
	 * and now is <i><b>being out of canvas</b></i>, the other node which is <i><b>inside
	 * canvas</b></i>, the canvas size will be extended and we have to compute
	 * ghost bounds for drawing ghost if necessary, otherwise we don't know how
	 * much size should be changed. There, extend is a must!
	 */
	private static boolean scroll(JScrollPane sp, Dimension extend, Dimension shift) {
		// No shift means no scroll, even when extend is non-zero.
		if (shift.width == 0 && shift.height == 0)
			return false;

		Point oldViewPosition = sp.getViewport().getViewPosition();
		Point newViewPosition = new Point(oldViewPosition.x + shift.width, oldViewPosition.y + shift.height);

		Rectangle viewRect = sp.getViewport().getViewRect();
		Dimension viewSize = sp.getViewport().getViewSize();
		int viewPositionMaxX = viewSize.width - viewRect.width;
		int viewPositionMaxY = viewSize.height - viewRect.height;

		if (newViewPosition.x < 0)
			newViewPosition.x = 0;

		if (newViewPosition.y < 0)
			newViewPosition.y = 0;

		// When the canvas grew on this call, the view is pushed to the far edge of the grown
		// canvas. E.g. view width 1000, visible 400, extend 30: x becomes 630.
		if (extend.width > 0 || newViewPosition.x > viewPositionMaxX) {
			// view width aways the same because the canvas size increases lead
			// to view size increases also!
			newViewPosition.x = Math.max(0, viewPositionMaxX + extend.width);
		}

		if (extend.height > 0 || newViewPosition.y > viewPositionMaxY) {
			// view height aways the same because the canvas size increases lead
			// to view size increases also!
			newViewPosition.y = Math.max(0, viewPositionMaxY + extend.height);
		}

		if (!newViewPosition.equals(oldViewPosition)) {
			sp.getViewport().setViewPosition(newViewPosition);
			return true;
		}

		return false;
	}

	/**
	 * Called from the timer and from endDragging. When the cached shift actually moves the view,
	 * the queued repaint is skipped. The cache is reset in every case, so each tick starts empty.
	 */
	private static void repaintCached(UNetwork network) {
		CachedRepaint cachedRepaint = getCachedRepaint(network);
		if (!(cachedRepaint.getShiftOfScroll() != null && scroll(network.getCanvasScrollPane(), cachedRepaint.getShiftOfScroll()))) {
			if (cachedRepaint.isRepaintAll()) {
				network.getRenderer().revalidateAndRepaintAll();
			} else {
				Rectangle rectToClean = cachedRepaint.getCachedRect();
				if (rectToClean != null) {
					network.getRenderer().repaintPhysical(rectToClean, 2);
				}
			}
		}

		getCachedRepaint(network).reset();
	}

	/**
	 * Returns null for a network that is not between startDragging and endDragging.
	 */
	private static CachedRepaint getCachedRepaint(UNetwork network) {
		return htNetworkToCachedRepaint.get(network);
	}

	/**
	 * Work queued for one network between timer ticks: a union of dirty rectangles, a repaint-all
	 * flag and a pending scroll shift.
	 */
	private static class CachedRepaint {
		public CachedRepaint() {
			cachedRect = null;
			repaintAll = false;
		}

		public void setRepaintAll(boolean repaintAll) {
			this.repaintAll = repaintAll;
		}

		public boolean isRepaintAll() {
			return repaintAll;
		}

		public Rectangle getCachedRect() {
			return cachedRect;
		}

		public Dimension getShiftOfScroll() {
			return shiftOfScroll;
		}

		/**
		 * Null or empty rectangles are ignored. The rest are merged into one bounding rectangle;
		 * e.g. (0,0,10,10) and (20,0,5,5) give (0,0,25,10).
		 */
		public void addMoreToRepaint(Rectangle more) {
			if (more == null || more.isEmpty()) {
				return;
			}

			if (cachedRect != null) {
				cachedRect.add(more); // add repaint area to preformed one
			} else {
				cachedRect = new Rectangle(more);
			}
		}

		/**
		 * With isToAdd, non-zero shifts are summed into a private Dimension. Otherwise the given
		 * object is stored as is, null included, replacing any sum.
		 */
		public void cacheShiftOfScroll(Dimension shift, boolean isToAdd) {
			if (isToAdd) {
				if ((shift != null) && (shift.width != 0 || shift.height != 0)) {
					if (shiftOfScroll == null) {
						shiftOfScroll = new Dimension(shift.width, shift.height);
					} else {
						shiftOfScroll.width += shift.width;
						shiftOfScroll.height += shift.height;
					}
				}
			} else {
				shiftOfScroll = shift;
			}
		}

		public void reset() {
			repaintAll = false;
			cachedRect = null;
			shiftOfScroll = null;
		}

		private Rectangle cachedRect = null;
		private boolean repaintAll = false;
		private Dimension shiftOfScroll;
	}

	private static HashMap<UNetwork, CachedRepaint> htNetworkToCachedRepaint = new HashMap<UNetwork, CachedRepaint>();
	/**
	 * Created once and shared by all networks. The delay is read from UIParams when the class
	 * loads.
	 */
	private static Timer repaintTimer = new Timer(UIParams.getInteger(UIConstants.NETWORK_DRAG_REPAINTINTERVAL), new ActionListener() {
		@Override
		public void actionPerformed(ActionEvent e) {
			Set<UNetwork> keys = htNetworkToCachedRepaint.keySet();
			for (UNetwork network : keys) {
				repaintCached(network);
			}
		}
	});
}
