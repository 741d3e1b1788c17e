/*
 * Fills the network canvas's preferred-size rectangle with a TexturePaint, so the texture is tiled
 * across the whole canvas from the origin, and reports no fixed size of its own.
 */
package com.fenterix.tgcl.background;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.TexturePaint;

public class TextureBackground implements Background {
	/**
	 * Creates a background filled with the given texture
	 * @param texturePaint renderer
	 */
	public TextureBackground(TexturePaint texturePaint) {
		this.texturePaint = texturePaint;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.tgcl.background.Background#paint(java.awt.Graphics2D, com.fenterix.tgcl.network.UNetwork, boolean)
	 */
	@Override
	public void paint(Graphics2D g2D, UNetwork network, boolean fillsBkgColor) {
		// With no texture nothing is drawn, and fillsBkgColor is not consulted in either case.
		if (texturePaint == null) return;
		Dimension canvasSize = network.getCanvas().getPreferredSize();
		// The caller's paint is saved here and restored after the fill so later drawing is not
		// done with the texture.
		Paint originalPaint = g2D.getPaint();
		g2D.setPaint(texturePaint);
		Rectangle rectangle = new Rectangle(0, 0, (int) canvasSize.getWidth(), (int) canvasSize.getHeight());
		g2D.fill(rectangle);
		g2D.setPaint(originalPaint);
	}
	
	/* (non-Javadoc)
	 * @see com.fenterix.tgcl.background.Background#getBackgroundSize(com.fenterix.tgcl.network.UNetwork)
	 */
	@Override
	public Dimension getBackgroundSize(UNetwork network) {
		// Null means this background has no intrinsic size.
		return null;
	}

	private TexturePaint texturePaint;
}
