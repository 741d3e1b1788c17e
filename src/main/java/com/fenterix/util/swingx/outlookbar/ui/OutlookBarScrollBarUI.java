package com.fenterix.util.swingx.outlookbar.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * The slim scroll bar of the outlook bar's item list: no arrow buttons, a flat track in the
 * scroll bar's background colour and a flat darker thumb.
 */
public class OutlookBarScrollBarUI extends BasicScrollBarUI {

	protected JButton createDecreaseButton(int orientation) {
		return zeroButton();
	}

	protected JButton createIncreaseButton(int orientation) {
		return zeroButton();
	}

	/**
	 * All three sizes are 0x0, so the layout gives the arrow buttons no room and the track spans
	 * the whole bar.
	 */
	private static JButton zeroButton() {
		JButton button = new JButton();
		Dimension zero = new Dimension(0, 0);
		button.setPreferredSize(zero);
		button.setMinimumSize(zero);
		button.setMaximumSize(zero);
		return button;
	}

	protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
		g.setColor(c.getBackground());
		g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width, trackBounds.height);
	}

	protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
		// An empty thumb or a disabled bar paints nothing here, so only the flat track shows.
		if (thumbBounds.isEmpty() || !scrollbar.isEnabled())
			return;
		Color bg = c.getBackground();
		g.setColor(bg == null ? Color.darkGray : bg.darker());
		// The thumb is inset one pixel on each side; a null background falls back to dark grey.
		g.fillRect(thumbBounds.x + 1, thumbBounds.y, thumbBounds.width - 2, thumbBounds.height);
	}
}
