/*
 * Alarm-specific update handler that passes the fixed module string "Alarm" to UpdateHandlerImpl
 * together with either a view id or a ViewCriteria. It also logs each instance it creates.
 * AlarmUserViewAPIImpl builds one for each view or criteria request.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.view.ViewCriteria;

public class AlarmUpdateHandlerImpl extends UpdateHandlerImpl {
    String sLogFile2 = "logs/AlarmUpdateHandlerImpl.txt";

    public AlarmUpdateHandlerImpl() {
    }

    public AlarmUpdateHandlerImpl(AlarmUserViewAPI serverApi,
            CommonViewAPI cvb, String sessionId, String user, String viewId,
            UpdateListener listen, String moduelId) {

        super(serverApi, cvb, sessionId, listen, "Alarm",
                user, viewId);

        NmsLog.error(sLogFile2,
                "AlarmUpdateHandlerImpl(), new Instance");
    }

    public AlarmUpdateHandlerImpl(AlarmUserViewAPI serverApi,
            CommonViewAPI cvb, String sessionId, String user,
            ViewCriteria criteria, UpdateListener listen, String moduelId) {

        super(serverApi, cvb, sessionId, listen, "Alarm",
                user, criteria);
        NmsLog.error(sLogFile2,
                "AlarmUpdateHandlerImpl(), new Instance");
    }
}
