/*
 * Positions a link's label against another part's bounds grown by two pixels on each side, so (10,
 * 10, 20, 20) becomes (8, 8, 24, 24).
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.Utils;

import java.awt.geom.Rectangle2D;

public class LinkLabelPartsUI extends BaseLabelPartsUI {

	public LinkLabelPartsUI(ElementUI elementUI, PartsUI dependedUI) {
		super(elementUI);
		this.dependedUI = dependedUI;
	}

	@Override
	protected Rectangle2D getDependedBounds() {
		Rectangle2D r = dependedUI.getBounds2D();

		int insets = 2;
		return Utils.createRectangle2D(r.getX() - insets,
				r.getY() - insets, r.getWidth() + insets * 2, r.getHeight() + insets * 2);
	}

	private PartsUI dependedUI;
}
