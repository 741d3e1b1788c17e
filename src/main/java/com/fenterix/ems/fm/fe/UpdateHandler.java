/*
 * Contract for local view handlers that UpdateFE keeps per module and feeds with single events or
 * Vector batches through update.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.fm.view.ViewData;

import java.util.Properties;
import java.util.Vector;

public interface UpdateHandler
{
	public void start();
	public void close();
    public void update(UpdateEvent event);
    public void update(Vector updateEventVector);
    public void update(int num_row, Properties properties);
    public void setHandleData(ViewData data);
}
