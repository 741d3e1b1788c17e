package com.fenterix.tgcl.background;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Background that's fills certain color
 * 
 */
public class ColorBackground implements Background {
	public ColorBackground() {
		fillColor = DEFAULT_BK_COLOR;
	}

	/**
	 * @param fillColor
	 *            the color to fill the backgound. If <code>null</code>, then
	 *            nothing will happen.
	 */
	public ColorBackground(Color fillColor) {
		this.fillColor = fillColor;
	}

	// implements Background
	public void paint(Graphics2D g2D, UNetwork network, boolean fillsBkgColor) {
		// Nothing is painted without a color, or when the caller does not ask for the fill.
		if (fillColor == null || !fillsBkgColor)
			return;
		Dimension canvasSize = network.getCanvas().getPreferredSize();
		Color originalColor = g2D.getColor();
		g2D.setColor(fillColor);
		g2D.fillRect(0, 0, (int) canvasSize.getWidth(), (int) canvasSize.getHeight());
		// Restore the caller's color so later drawing on the same graphics is not tinted.
		g2D.setColor(originalColor);
	}

	public Dimension getBackgroundSize(UNetwork network) {
		// A plain fill has no size of its own; it covers the canvas's preferred size.
		return null;
	}

	private Color fillColor;
	/**
	 * Some light color defined to fill background
	 */
	public static final Color DEFAULT_BK_COLOR = new Color(219, 255, 186);
}
