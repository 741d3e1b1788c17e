/*
 * Callback that receives MORawDataChangeEvent notifications.
 */
package com.fenterix.inms.topoui;

public interface MORawDataChangeListener
{
	public void rawdataChanged(MORawDataChangeEvent event);
}
