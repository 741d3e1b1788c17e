/*
 * Contract for a paintable element state: painting at full or shrunken size into a graphics
 * context, plus the state's nominal size.
 */
package com.fenterix.tgcl.state;

import com.fenterix.tgcl.model.Element;

import java.awt.Dimension;
import java.awt.Graphics2D;

public interface State {

	public void paint(Element element, Graphics2D g2d);
	
	public void paintShrink(Element element, Graphics2D g2d);
	
	public Dimension getSize();
}
