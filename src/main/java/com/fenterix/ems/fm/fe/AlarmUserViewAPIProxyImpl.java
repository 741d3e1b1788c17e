/*
 * Serves alarm user views. It binds the inherited view machinery to the current-alarm view API and
 * an AlarmBean, builds an AlarmUpdateHandlerImpl for each named view or ad hoc criteria, and reads
 * the properties of one alarm. initModule picks its lookup by side: FaultFE on the front end and
 * NMSUtil on the back end. It then fills the inherited cvb and dbbean fields. The handlers receive
 * avb as it stands when they are built, so they get the looked-up API only once initModule has
 * run.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.alarmdb.AlarmAPI;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.view.AlarmBean;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.util.Properties;

public class AlarmUserViewAPIProxyImpl extends ServerUserViewAPIProxyImpl implements AlarmUserViewAPI {
    /**
     * Set by initModule and copied into the inherited cvb; stays null if the lookup throws.
     */
    private transient CommonViewAPI avb = null;
    private transient AlarmBean alarmdbbean;

    public AlarmUserViewAPIProxyImpl() throws RemoteException {
        super();
        // Both ids match the value getUpdateModuleId returns.
        moduleId = "Alarm";
        updateId = "Alarm";
    }

    protected String getUpdateModuleId() {
        return "Alarm";
    }

    protected UpdateHandlerImpl getViewHandler(String sessionId, String user, String viewId, UpdateListener listener) {
        NmsLog.debug(sLogFile, "getViewHandler(), create AlarmUpdateHanlder for view :" + viewId);
        AlarmUpdateHandlerImpl handler;
        handler = new AlarmUpdateHandlerImpl(this, avb, sessionId, user, viewId,
            listener, getUpdateModuleId());

        return handler;
    }

    protected UpdateHandlerImpl getCriteriaHandler(String sessionId, String user, ViewCriteria criteria, UpdateListener listener) {
        NmsLog.debug(sLogFile, "getViewHandler(), create AlarmUpdateHanlder for tempreate view");
        // criteria must not be null, since its properties are read here for the log.
        NmsLog.debug(sLogFile, "criteria is :" + criteria.getCriteriaProperties());
        AlarmUpdateHandlerImpl handler;
        handler = new AlarmUpdateHandlerImpl(this, avb, sessionId, user, criteria,
            listener, getUpdateModuleId());
        return handler;
    }

    protected void initModule() {
        try {
            if (!BEFEContext.isBESide()) {
                avb = (CommonViewAPI) FaultFE.getAPI("CurrentAlarmUserViewAPI");
            } else {
                avb = (CommonViewAPI)NMSUtil.getAPI("CurrentAlarmUserViewAPI");
            }
            alarmdbbean = new AlarmBean();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "initModule(),Exp:" + NMSUtil.getExceptionString(e));
        }
        // These assignments run even after a failed lookup, so cvb and dbbean may end up null; the
        // check below only logs that case.
        this.cvb = avb;
        dbbean = alarmdbbean;

        if ((avb == null) || (alarmdbbean == null)) {
            NmsLog.error(sLogFile, "Cannot instantiate AlarmUsreViewAPIImpl, returning");
        }
    }

    public Properties getObjectProperties(String user, String entity) throws RemoteException, UserViewException {
        AlarmAPI api = null;
        // The AlarmAPI is looked up again on every call rather than kept in a field.
        if (!BEFEContext.isBESide()) {
            api = (AlarmAPI) FaultFE.getAPI("AlarmAPI");
        } else {
            api = (AlarmAPI)NMSUtil.getAPI("AlarmAPI");
        }

        Alarm alarm = api.getAlarm(entity);
        // An id with no matching alarm gives null, not an exception.
        if (alarm == null) {
            return null;
        }

        return alarm.getProperties();
    }
}
