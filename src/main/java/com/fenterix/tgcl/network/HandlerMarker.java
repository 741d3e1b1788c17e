package com.fenterix.tgcl.network;

import java.awt.Graphics2D;

/**
 * if some other object want to draw something on the background of the canvas for some reason,
 * build a class that implement this interface.
 */
public interface HandlerMarker
{
	/**
	 * expected to draw the desired images.
	 */
	public void mark( Graphics2D g2d );
}
