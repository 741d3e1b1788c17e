package com.fenterix.inms.topoui;

import java.awt.Window;

/**
 * Interface represents a stand alone window.
 * All stand alone windows should implement this interface.
 * It makes the window manageable.
 *
 */
public interface ManagedWindow
{
	/**
	 * If it can only start one window, it should return TRUE.
	 * @return FALSE means more than one window may be opened.
	 */
	public boolean isSingleton();
	
	/**
	 * Construct our window content.
	 * @return FALSE means error.
	 */
	public boolean construct();
	
	/**
	 * Destroy our window content manually.
	 */
	public boolean destroy();
	
	/**
	 * Get the window frame.
	 * @return Window instance.
	 */
	public Window getWindow();
}
