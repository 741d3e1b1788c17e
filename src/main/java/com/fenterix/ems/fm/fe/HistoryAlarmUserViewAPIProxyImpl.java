package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.view.HistoryAlarmBean;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 * User view API for history alarms that delegates to the BE-side view API
 */
public class HistoryAlarmUserViewAPIProxyImpl extends ServerUserViewAPIProxyImpl implements HistoryUserViewAPI
{
	private transient CommonViewAPI avb = null;

	private transient HistoryAlarmBean alarmdbbean;

	/**
	 * constructor - set module and update ids
	 */
	public HistoryAlarmUserViewAPIProxyImpl()
			throws RemoteException
	{
		super();
		moduleId = "HistoryAlarm";
		updateId = "HistoryAlarm";
	}

	/**
	 * Get ID to subscriber to real update for this module
	 */
	protected String getUpdateModuleId()
	{
		return "HistoryAlarm";
	}

	/**
	 * No view handler is provided for this module
	 */
	protected UpdateHandlerImpl getViewHandler(String sessionId, String user,
			String viewId, UpdateListener listener)
	{
		return null;
	}

	/**
	 * No criteria handler is provided for this module
	 * 
	 * @param sessionId
	 * @param user
	 * @param criteria
	 * @param listener
	 * @return always null
	 */
	protected UpdateHandlerImpl getCriteriaHandler(String sessionId,
			String user, ViewCriteria criteria, UpdateListener listener)
	{
		return null;
	}

	protected void initModule()
	{
		try
		{
			// A single lookup with no retry. If the API is unavailable, avb stays null and only
			// the stderr message below reports it.
			if (BEFEContext.isBESide()) /*running on BE*/
			{
				avb = (CommonViewAPI) NMSUtil.getAPI("HistoryAlarmUserViewAPI");				
			}
			else
			{
				avb = (CommonViewAPI) FaultFE.getAPI("HistoryAlarmUserViewAPI");
			}
			alarmdbbean = new HistoryAlarmBean();
		}
		catch (Exception e)
		{
			NmsLog.error(sLogFile, "initModule(),Exp:"
					+ NMSUtil.getExceptionString(e));
		}

		// These are assigned even after a failed lookup, passing null on to the base class.
		cvb = avb;
		dbbean = alarmdbbean;

		if (avb != null && alarmdbbean != null)
		{
			return;
		}
		System.err.println("Cannot instantiate AlertSessionBean returning ");
	}

	public Properties getObjectProperties(String sid, String token)
			throws RemoteException, UserViewException
	{
		AlarmAPI aapi = null;
		// The AlarmAPI is looked up again on every call and is not cached.
		if (BEFEContext.isBESide()) /*running on BE*/
		{
			aapi = (AlarmAPI) NMSUtil.getAPI("AlarmAPI");
		}
		else
		{
			aapi = (AlarmAPI) FaultFE.getAPI("AlarmAPI");
		}

		// An unknown token gives null properties rather than an exception.
		HistoryAlarm alarm = aapi.getHistoryAlarm(token);
		if (alarm == null)
		{
			return null;
		}

		return alarm.getProperties();
	}
}
