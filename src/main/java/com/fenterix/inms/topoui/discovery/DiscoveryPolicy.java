package com.fenterix.inms.topoui.discovery;

import java.util.Vector;

import javax.swing.JComponent;

public interface DiscoveryPolicy
{
	/**
	 * Gets displayers on discovery dialog.
	 * @return An UI widget to be displayed.
	 */
	public JComponent getDisplayer();

	/**
	 * Sets to coordinator.
	 * @param coordinator coordinator of ths discovery dialog.
	 */
	public void setCoordinator(DiscoveryCoordinator coordinator);

	/**
	 * Get discovery list discovery. Called after user pressed "commit" button
	 * on discovery dialog.
	 * @return discovery list.
	 */
	public Vector getDiscoveryList();

	/**
	 * BasePolicyPane returns an empty string for both, never null.
	 */
	public String getLogObject();
	public String getLogNotation();
}
