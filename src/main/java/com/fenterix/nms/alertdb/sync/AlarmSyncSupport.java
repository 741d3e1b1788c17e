package com.fenterix.nms.alertdb.sync;

import java.util.Map;
import java.util.Vector;

/**
 * Base class for alarm synchronizers that also accept a parameter map
 *
 */
public abstract class AlarmSyncSupport implements AlarmSync
{
	/**
	 * The plain forms do nothing and return false, so subclasses are reached through the param
	 * form.
	 */
	public boolean synchronize(String nodename, int sync_type)
	{
		return false;
	}
	public boolean synchronize(Vector nodename_list, int sync_type)
	{
		return false;
	}

	public abstract boolean synchronize(String nodename, int sync_type,Map param);
	public abstract boolean synchronize(Vector nodename_list);
}
