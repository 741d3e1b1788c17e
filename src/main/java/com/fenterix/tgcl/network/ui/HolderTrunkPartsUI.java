/*
 * Supplies the icon part of a holder. It uses the element's image and treats the element's x and y
 * as the icon's top-left corner. It takes its size from the icon or, without one, from the holder
 * itself.
 */
package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.model.Holder;
import com.fenterix.tgcl.network.QuasiArea;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.ImageIcon;

public class HolderTrunkPartsUI extends BaseIconPartsUI {

	public HolderTrunkPartsUI(ElementUI elementUI) {
		super(elementUI);
	}

	@Override
	public boolean contains(Point pt) {
		return QuasiArea.contains(pt, iconLogicalBoundsZoomed);
	}

	@Override
	public int getLayer() {
		return 10;
	}

	@Override
	protected double getCenterPointOfIconX(Dimension iconSize) {
		// Adding half the width makes x the left edge: an element at x = 50 with a 20-wide icon
		// centers at 60.
		return elementUI.getElement().getX() + iconSize.getWidth() / 2.0;
	}

	@Override
	protected double getCenterPointOfIconY(Dimension iconSize) {
		return elementUI.getElement().getY() + iconSize.getHeight() / 2.0;
	}

	@Override
	protected boolean isNewStyleAlarmDisplay() {
		return false;
	}

	@Override
	protected ImageIcon getElementIcon() {
		return elementUI.getElement().getImage();
	}

	@Override
	protected int getTrunkWidth() {
		// without an icon, fall back to the holder's own size
		if (icon == null) {
			int width = (int) ((Holder) elementUI.getElement()).getSize().getWidth();
			// A size that truncates to zero or below falls back to the default icon size.
			return width > 0 ? width : getDefaultIconSize();
		} else {
			return icon.getIconWidth();
		}
	}

	@Override
	protected int getTrunkHeight() {
		// without an icon, fall back to the holder's own size
		if (icon == null) {
			int height = (int) ((Holder) elementUI.getElement()).getSize().getHeight();
			return height > 0 ? height : getDefaultIconSize();
		} else {
			return icon.getIconHeight();
		}
	}
}
