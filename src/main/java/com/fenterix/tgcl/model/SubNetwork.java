package com.fenterix.tgcl.model;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.background.Background;

/**
 * Class representing a particular network within the tree node.
 * 
 */
public class SubNetwork extends Node {
	
	/**
	 * Gets a background of the network.
	 * @return Background
	 */
	public Background getBackground(){
		return background;
	}
	
	/**
	 * Sets a background for this network.
	 * @param newBackground to be set for this network.
	 */
	public void setBackground(Background newBackground){
		// Null is accepted, and the event fires even when the same background is set again.
		this.background = newBackground;
		UIParams.getPropertyNotifier().firePropertyChange(this, UIConstants.EVENT_SUBNETWORK_BACKGROUND);
	}
	
	private Background background;
}
