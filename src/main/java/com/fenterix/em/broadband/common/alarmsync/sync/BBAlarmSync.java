/*
 * Narrows the AlarmSyncSupport contract: the two-argument synchronize overloads return false by
 * default, and subclasses must implement the overloads taking a parameter map or a bare node
 * vector.
 */
package com.fenterix.em.broadband.common.alarmsync.sync;

import com.fenterix.nms.alertdb.sync.AlarmSyncSupport;

import java.util.Map;
import java.util.Vector;

/**
 * a class representing alarm sync service.
 */
public abstract class BBAlarmSync extends AlarmSyncSupport
{

	@Override
	public boolean synchronize(String aNodeName, int aSyncType)
	{
		return false;
	}

	@Override
	public boolean synchronize(Vector nodenames, int syncType)
	{
		return false;
	}
	
	
	@Override
    public abstract boolean synchronize(String nodeName, int syncType, Map para);
	
	@Override
    public abstract boolean synchronize(Vector nodenames);
}
