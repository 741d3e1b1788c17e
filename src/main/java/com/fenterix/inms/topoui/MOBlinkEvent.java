/*
 * Carries one flag telling blink listeners whether to start or stop blinking.
 */
package com.fenterix.inms.topoui;

public class MOBlinkEvent
{
	public MOBlinkEvent( boolean _bToBlink)
	{
		super();
		bToBlink = _bToBlink;
	}

	public boolean	bToBlink = true;
}
