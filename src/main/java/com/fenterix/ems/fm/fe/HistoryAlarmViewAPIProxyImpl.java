/*
 * Configures CommonViewAPIProxyImpl for history alarms by supplying its table name, its module
 * name and a semicolon-separated list of default display fields.
 */
package com.fenterix.ems.fm.fe;

import java.rmi.RemoteException;

public class HistoryAlarmViewAPIProxyImpl extends CommonViewAPIProxyImpl
{
	public HistoryAlarmViewAPIProxyImpl() throws RemoteException
	{
		super();
		
	}
	public String getTableName()
	{
		return "HistoryAlarm";
	}
	public String getDefaultDisplayFields()
	{
	    return "severity;createTime;source;category;message;ackUser;clearTime";		
	}
	public String getModuleName()
	{
		return "HistoryAlarm";
	}

}
