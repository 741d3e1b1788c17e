/*
 * Implements IMonitorInfoMgr by copying an SMMonitorInfo field by field into a MonitorInfo and
 * publishing it as a UNotificationEvent through the UNotificationServerImpl singleton.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.common.notification.UNotificationEvent;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.inms.topoui.infomonitor.MonitorInfo;

import java.util.Date;

public class MonitorInfoProvider implements IMonitorInfoMgr {

    public MonitorInfoProvider() {
    }

    public void sendMonitorInfo(SMMonitorInfo smMonitorInfo) {
        // Each field is copied one to one; only the create time changes form, wrapped in a new
        // Date.
        MonitorInfo info = new MonitorInfo();
        info.setName(smMonitorInfo.getName());
        info.setType(smMonitorInfo.getType());
        info.setDescription(smMonitorInfo.getDescription());
        info.setCreatetime(new Date(smMonitorInfo.getCreatetime()));
        info.setObjID(smMonitorInfo.getObjectID());
        info.setSeverity(smMonitorInfo.getSeverity());
        info.setEntity(smMonitorInfo.getEntity());


        UNotificationEvent notificationEvent = new UNotificationEvent();
        notificationEvent.setEventType(550);
        notificationEvent.setObj(info);
        // Any failure while adding the notification is printed to standard error and swallowed, so
        // sendMonitorInfo returns normally and that info is dropped.
        try {
            UNotificationServerImpl.getInstance().addNotification(notificationEvent);
        } catch (Exception e) {
            System.err.println(e);
            e.printStackTrace();
        }

    }
}
