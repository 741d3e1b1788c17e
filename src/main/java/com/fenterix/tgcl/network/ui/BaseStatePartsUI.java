/*
 * Lays out an element's states as a row of icons and paints them. build places each icon left to
 * right with a configured gap and centers it vertically on a common line. It then moves the row to
 * the subclass's reference bounds plus the subclass's shift. The resulting rectangles back the hit
 * tests and bounds queries, which all go through QuasiArea. paint recomputes the same row from the
 * current reference bounds and the shift stored by the last build, so build must run first.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.TGCLSystem;
import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;
import com.fenterix.tgcl.network.QuasiArea;
import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.state.State;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.List;

public abstract class BaseStatePartsUI extends AbstractPartsUI {

	private Rectangle2D[] statusIconBounds;

	public BaseStatePartsUI(ElementUI elementUI) {
		super(elementUI);
	}

	@Override
	public void build() {
		List<State> states = elementUI.getElement().getAllStates();

		// Cleared first so that with no states, or with details hidden, no stale rectangles remain
		// and paint draws nothing.
		statusIconBounds = null;

		// don't display anything if the element does not contain any states
		if (states == null || states.size() == 0)
			return;

		if (!TGCLSystem.shouldDisplayDetails(elementUI.getNetwork()))
			return;
		int index = 0;
		statusIconBounds = new Rectangle2D[states.size()];
		int x = 0;
		for (int i = 0; i < states.size(); i++) {
			if (i != 0) {
				x += UIParams.getInteger(UIConstants.ELEMENT_STATE_GAP);
			}

			Dimension iconSize = states.get(i).getSize();
			// Example with widths 16 and 12, heights 16 and 8, and gap 4: the rectangles are
			// (0,-8,16,16) and (20,-4,12,8), each centered on y = 0 before the translate below.
			statusIconBounds[index++] = Utils.createRectangle2D(x, -iconSize.height / 2.0, iconSize.width, iconSize.height);
			x += iconSize.width;
		}

		Rectangle2D dependedBounds = getDependedBounds();

		Point shift = getShift(states);
		shiftX = shift.x;
		shiftY = shift.y;

		// Moves the whole row so that the line y = 0 lands on the reference bounds' top plus
		// shiftY.
		QuasiArea.translate(dependedBounds.getX() + shiftX, dependedBounds.getY() + shiftY, statusIconBounds);
	}

	@Override
	public void paint(Graphics2D g2d, UNetwork network) {
		if (statusIconBounds != null) {
			Rectangle2D dependedBounds = getDependedBounds();
	
			List<State> states = elementUI.getElement().getAllStates();
			if (states == null || states.size() == 0)
				return;

			double x = dependedBounds.getX() + shiftX;
			double stateIconHorizontalCenter = dependedBounds.getY() + shiftY;

			for (int i = 0; i < states.size(); i++) {
				if (i != 0) {
					x += UIParams.getInteger(UIConstants.ELEMENT_STATE_GAP);
				}

				State state = states.get(i);
				Dimension iconSize = state.getSize();
				double y = stateIconHorizontalCenter - iconSize.height / 2.0;
				// Each icon is drawn at its top-left through translation, and the reverse
				// translate restores the context for the next icon and for later parts.
				g2d.translate(x, y);
				state.paint(elementUI.getElement(), g2d);
				g2d.translate(-x, -y);
				x += iconSize.width;
			}
		}
	}

	@Override
	public Area createGeomArea() {
		return QuasiArea.createGeomArea(statusIconBounds);
	}

	@Override
	public boolean contains(Point point) {
		return QuasiArea.contains(point, statusIconBounds);
	}

	@Override
	public boolean surrounded(Rectangle2D rect) {
		return QuasiArea.surrounded(rect, statusIconBounds);
	}

	@Override
	public boolean intersects(Rectangle2D rect) {
		return QuasiArea.intersects(rect, statusIconBounds);
	}

	@Override
	public boolean intersects(Area areaToIntersect) {
		return QuasiArea.intersects(areaToIntersect, statusIconBounds);
	}

	@Override
	public void translate(double x, double y) {
		QuasiArea.translate(x, y, statusIconBounds);
	}

	@Override
	public Rectangle2D getBounds2D() {
		return QuasiArea.getBounds2D(statusIconBounds);
	}

	@Override
	public int getLayer() {
		return 60;
	}

	protected abstract Rectangle2D getDependedBounds();

	protected abstract Point getShift(List<State> states);

	private int shiftX = 0;
	private int shiftY = 0;
}
