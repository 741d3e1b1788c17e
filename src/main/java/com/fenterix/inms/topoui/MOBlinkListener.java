/*
 * Callback that receives MOBlinkEvent notifications.
 */
package com.fenterix.inms.topoui;

public interface MOBlinkListener
{
	public void blink( MOBlinkEvent event);
}
