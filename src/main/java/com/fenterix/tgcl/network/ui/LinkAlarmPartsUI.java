/*
 * Places a link's alarm parts relative to the bounds of the link type part.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.Utils;

import java.awt.geom.Rectangle2D;

public class LinkAlarmPartsUI extends BaseAlarmPartsUI {

	public LinkAlarmPartsUI(ElementUI elementUI, LinkTypePartsUI linkTypePartsUI) {
		super(elementUI);
		this.linkTypePartsUI = linkTypePartsUI;
	}

	@Override
	protected Rectangle2D getAroundRectDependedBounds() {
		return linkTypePartsUI.getBounds2D();
	}

	@Override
	protected Rectangle2D getCounterTextBounds(Rectangle2D textBounds) {
		Rectangle2D bounds = linkTypePartsUI.getBounds2D();

		double width = textBounds.getWidth();
		double height = textBounds.getHeight();
		double x = bounds.getX() + bounds.getWidth() / 2.0;
		// Example with type bounds at x 100, y 50, width 40, text 20 by 10 and the alarm style
		// flag off: the center x is 120 and the rectangle is at (109, 40). With the flag on, the
		// counter is raised by the configured move-up amount.
		double y = bounds.getY() - height - (UIParams.getBoolean(UIConstants.ELEMENT_ALARM_STYLE) ? UIParams.getInteger(UIConstants.ELEMENT_ALARM_COUNTER_LINK_MOVEUP) : 0);

		return Utils.createRectangle2D(x - width / 2 - 1, y, width, height);
	}

	private PartsUI linkTypePartsUI;
}
