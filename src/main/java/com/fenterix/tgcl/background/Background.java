package com.fenterix.tgcl.background;

import com.fenterix.tgcl.network.UNetwork;

import java.awt.Dimension;
import java.awt.Graphics2D;

/**
 * Background Drawer. Draw what you want to present as a network background on this class. 
 * 
 */
public interface Background {
	/**
	 * Paint this background onto the UTGO network. If the fillsBkgColor is
	 * true, you should make the background color the same as specified by
	 * {@link com.fenterix.tgcl.network.UNetwork#setBackground(Color)}
	 * 
	 * @param g2D
	 *            the graphics handle to call. During paint, you can assume that
	 *            you are given the (0, 0) original point.
	 * @param network
	 * 			  Netowrk to meauser background
	 * 
	 */
	public void paint(Graphics2D g2D, UNetwork network, boolean fillsBkgColor);
	
	/**
	 * Size this background takes up at the network's current zoom, or null when it has no size of
	 * its own, as with the color and texture fills.
	 */
	public Dimension getBackgroundSize(UNetwork network);
}
