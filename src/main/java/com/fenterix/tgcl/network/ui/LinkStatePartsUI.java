/*
 * Places a link's state icons to the left of another part's bounds.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.state.State;

import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.List;

public class LinkStatePartsUI extends BaseStatePartsUI {

	public LinkStatePartsUI(ElementUI elementUI, PartsUI dependedUI) {
		super(elementUI);
		this.dependedUI = dependedUI;
	}

	@Override
	protected Rectangle2D getDependedBounds() {
		return dependedUI.getBounds2D();
	}

	@Override
	protected Point getShift(List<State> states) {
		double xShift = 2.0;

		for (State state : states) {
			xShift += (state.getSize().width + UIParams.getInteger(UIConstants.ELEMENT_STATE_GAP));
		}

		// Example with two 10-wide states and gap 2: the x shift is -(2 + 12 + 12) = -26, so the
		// 22-wide row ends 4 pixels left of the bounds. The y shift puts the row's center one
		// pixel above the bounds' middle.
		return new Point((int) -xShift, (int) (getDependedBounds().getHeight() / 2.0 - 1));
	}

	private PartsUI dependedUI;
}
