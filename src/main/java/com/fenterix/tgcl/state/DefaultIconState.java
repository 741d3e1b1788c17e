/*
 * Paints a fixed image as an element's state, either at full size or scaled to 80 percent, and
 * reports that image's size. A null icon paints nothing and reports an 8 by 8 size. The element
 * argument is not used.
 */
package com.fenterix.tgcl.state;

import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Element;

import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;

public class DefaultIconState implements State {

	private ImageIcon icon;
	
	public DefaultIconState(ImageIcon icon) {
		this.icon = icon;		
	}
	
	public DefaultIconState(String iconURL) {
		this.icon = UIParams.getIconByAbsolutePackagePath(iconURL);
	}

	public void paint(Element element, Graphics2D g2d) {
		if (icon != null)
			g2d.drawImage(icon.getImage(), 0, 0, null);
	}
	
	public void paintShrink(Element element, Graphics2D g2d) {
		if (icon != null)
			g2d.drawImage(icon.getImage(), 0, 0, (int)(icon.getIconWidth() * 0.8), (int)(icon.getIconHeight() * 0.8), null);
	}

	public Dimension getSize() {
		if (icon == null)
			return new Dimension(8, 8);
		else
			return new Dimension(icon.getIconWidth(), icon.getIconHeight());
	}

	

}
