package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.alarmdb.HistoryAlarm;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.view.HistoryAlarmBean;
import com.fenterix.ems.fm.view.ViewCriteria;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 * Takes its view API from FMManager instead of looking it up by name.
 */
public class HistoryAlarmUserViewAPIImpl extends ServerUserViewAPIImpl implements HistoryUserViewAPI
{
    private transient CommonViewAPI avb = null;

    private transient HistoryAlarmBean alarmdbbean;

    /**
     * constructor - set module and update ids
     */
    public HistoryAlarmUserViewAPIImpl() throws RemoteException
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
     * 
     * @param sessionId
     * @param user
     * @param viewId
     * @param listener
     * @return always null
     */
    protected UpdateHandlerImpl getViewHandler(String sessionId, String user, String viewId, UpdateListener listener)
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
    protected UpdateHandlerImpl getCriteriaHandler(String sessionId, String user, ViewCriteria criteria,
            UpdateListener listener)
    {
        return null;
    }

    protected void initModule()
    {
        try
        {
            // wait until the manager has published the history alarm view API
            while (avb == null)
            {
                // Polls every 100 ms with no upper bound and logs an error on each pass.
                // initModule therefore blocks until FMManager.historyAlarmUserViewAPI is set.
                avb = FMManager.historyAlarmUserViewAPI;
                NmsLog.error(sLogFile, "current alamr user view bena is null, tring to get it");
                Thread.sleep(100);
            }
            alarmdbbean = new HistoryAlarmBean();
        }
        catch (Exception e)
        {
            // An interrupt during the sleep lands here with avb still null and alarmdbbean never
            // created.
            NmsLog.error(sLogFile, "initModule(),Exp:" + NMSUtil.getExceptionString(e));
        }

        // These are assigned even after a failure, so the base class then holds null for cvb and
        // dbbean.
        cvb = avb;
        dbbean = alarmdbbean;

        if (avb != null && alarmdbbean != null)
        {
            return;
        }
        System.err.println("Cannot instantiate AlertSessionBean returning ");
    }

    public Properties getObjectProperties(String sid, String token) throws RemoteException, UserViewException
    {

        // The token is the history alarm key. An unknown token gives null rather than an
        // exception.
        HistoryAlarm alarm = FMManager.getAlarmAPI().getHistoryAlarm(token);
        if (alarm == null)
        {
            return null;
        }

        return alarm.getProperties();
    }

}
