package com.fenterix.tgcl.network.ui;

import com.fenterix.tgcl.network.UNetwork;
import com.fenterix.tgcl.pulse.PulseResponder;

import java.awt.Graphics2D;

/**
 * The contract for a drawable part: build lays out the geometry that paint and the hit tests then
 * use.
 */
public interface BasicUI extends UIWidgetAction, PulseResponder, QuasiShape {

	/**
	 * Construct the geometry area
	 */
	public void build();

	/**
	 * @param g
	 * @param network
	 */
	public void paint(Graphics2D g, UNetwork network);

	public void dispose();
}
