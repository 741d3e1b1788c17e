package com.fenterix.ems.fe.common;

/**
 * Receives notifications around a back end fail over, before it and after it.
 */
public interface ULBEFailOverListener
{
	/**
	* Called before the back end fail over.
	*/
	public void preBEFailOverNotification(ULBEFailOverEvent event);

	/**
	* Called after the back end fail over.
	*/
	public void postBEFailOverNotification(ULBEFailOverEvent event);
}
