/*
 * Server-side alarm view API: it fixes the module and update ids to "Alarm" and builds an
 * AlarmUpdateHandlerImpl for each view id or ViewCriteria request. initModule obtains the shared
 * CommonViewAPI and an AlarmBean and stores them in the inherited cvb and dbbean fields. Handlers
 * receive avb, which stays null until initModule has run. getObjectProperties reads a single alarm
 * through FMManager.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMManager;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.view.AlarmBean;
import com.fenterix.ems.fm.view.ViewCriteria;

import java.rmi.RemoteException;
import java.util.Properties;

public class AlarmUserViewAPIImpl extends ServerUserViewAPIImpl implements
        AlarmUserViewAPI {

    /**
     * Transient, so these are excluded when the object is serialized.
     */
    private transient CommonViewAPI avb = null;

    private transient AlarmBean alarmdbbean;

    /**
     * Sets the inherited module and update ids that the base class works with.
     */
    public AlarmUserViewAPIImpl() throws RemoteException {
        moduleId = "Alarm";
        updateId = "Alarm";
    }

    @Override
    protected String getUpdateModuleId() {
        return "Alarm";
    }

    @Override
    protected UpdateHandlerImpl getViewHandler(String sessionId, String user,
            String viewId, UpdateListener listener) {

        NmsLog.debug(sLogFile,
                "getViewHandler(), create AlarmUpdateHanlder for view :"
                        + viewId);

        AlarmUpdateHandlerImpl handler = new AlarmUpdateHandlerImpl(this,
                avb, sessionId, user, viewId, listener,
                getUpdateModuleId());

        return handler;
    }

    @Override
    protected UpdateHandlerImpl getCriteriaHandler(String sessionId,
            String user, ViewCriteria criteria, UpdateListener listener) {
        NmsLog
                .debug(sLogFile,
                        "getViewHandler(), create AlarmUpdateHanlder for tempreate view");
        NmsLog.debug(sLogFile, "criteria is :"
                + criteria.getCriteriaProperties());

        AlarmUpdateHandlerImpl handler = new AlarmUpdateHandlerImpl(this,
                avb, sessionId, user, criteria, listener,
                getUpdateModuleId());

        return handler;
    }

    @Override
    protected void initModule() {
        try {
            // wait until the current alarm user view API is available
            while (this.avb == null) {
                avb = FMManager.currentAlarmUserViewAPI;
                NmsLog.error(sLogFile,
                        "current alamr user view bena is null, tring to get it");
                Thread.sleep(100);

            }

            alarmdbbean = new AlarmBean();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "initModule(),Exp:"
                    + NMSUtil.getExceptionString(e));
        }

        // Copied into the inherited fields even when null.
        cvb = avb;
        dbbean = alarmdbbean;

        if (avb == null || alarmdbbean == null) {
            NmsLog
                    .error(sLogFile,
                            "Cannot instantiate AlarmUsreViewAPIImpl, returning");
        }
    }

    @Override
    public Properties getObjectProperties(String user, String entity)
            throws RemoteException, UserViewException {
        // Returns null for an unknown entity instead of throwing.
        Alarm alarm = FMManager.getAlarmAPI().getAlarm(entity);
        if (alarm == null)
            return null;

        return alarm.getProperties();

    }
}
