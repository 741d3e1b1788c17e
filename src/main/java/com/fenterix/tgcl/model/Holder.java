package com.fenterix.tgcl.model;

import java.awt.Dimension;

import javax.swing.ImageIcon;

/**
 * Class representing holder element in the network. it contain children
 * elements within it.
 * 
 */
public class Holder extends Node {
	
	/**
	 * Sets a new size for holder
	 * @param w width 
	 * @param h height 
	 */
	public void setSize(int w, int h){
		// Both sides must be positive to store a size; otherwise it is cleared. An existing
		// Dimension is reused, so one returned by getSize changes with it.
		if(w > 0 && h > 0)
			if(size == null)
				size = new Dimension(w, h);
			else
				size.setSize(w, h);
		else
			size = null;
	}

	/**
	 * Gets a size of Holder element.
	 * 
	 * @return dimension
	 */
	public Dimension getSize(){
		// An icon's size wins over the set size; with neither, the size is 0x0.
		ImageIcon image = getImage();
		if(image != null)
			return new Dimension(image.getIconWidth(), image.getIconHeight());
		
		if(size != null)
			return size;
		else
			return new Dimension(0, 0);
	}
	private Dimension size = null;
}
