package com.fenterix.inms.topoui;

/**
 * This class, UClientHook, defines and manages client frame's open hook
 */
public interface UClientHook {


	/**
	 * initial frame's UI objects
	 * 
	 * @return boolean initial success or not
	 */
	public boolean initialUIManager();

	/**
	 * actions when dvm frame is openning
	 */
	public void onStart();

	/**
	 * actions when dvm frame is closing
	 */
	public void onEnd();

}
