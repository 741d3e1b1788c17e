/*
 * Receives TCA alarms and events through RMI and passes them to UEventAPI as new Alarm or Event
 * beans. Each ExtraInfo entry is treated as a bean property path on the new object. Its name is
 * first checked by checkPropertyName, then its value is written with BeanUtils.setProperty. A
 * failure on one entry is logged and skipped, so the remaining entries still apply.
 */
package com.fenterix.inms.upm.server.tca.standard;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.inms.upm.common.tca.entities.ExtraInfo;
import com.fenterix.inms.upm.common.tca.entities.TCAAlarm;
import com.fenterix.inms.upm.common.tca.frame.PMTCAAlarmRemoteIntf;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.nms.alertdb.UEventAPI;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 
 * A remote class that turns TCA alarms and events into alarms and events
 * of the event API, copying each extra info entry onto a bean property.
 * 
 */
public class PMTCAAlarmRemoteImpl extends UnicastRemoteObject implements PMTCAAlarmRemoteIntf {

    public PMTCAAlarmRemoteImpl() throws RemoteException {
        super();
    }

    public void sendTCAAlarm(TCAAlarm tcaAlarm) throws RemoteException {
        Alarm utAlarm = new Alarm();

        ExtraInfo[] extraInfo = tcaAlarm.getExtraInfo();
        for (int i = 0; i < extraInfo.length; i++) {
            try {
                checkPropertyName(extraInfo[i].getName());
                BeanUtils.setProperty(utAlarm, extraInfo[i].getName(), extraInfo[i].getValue());
            } catch (Exception e) {
                // The name check and the property write both throw into this catch, so a rejected
                // or unknown name leaves that property unset without stopping the loop.
                PMLog.logTCA(e);
            }
        }

        // Runs even if every entry failed, so an alarm with only default fields can still be
        // added.
        UEventAPI.addAlarm(utAlarm); 
    }

    public void sendTCAEvent(TCAAlarm tcaEvent) throws RemoteException {

        Event utEvent = new Event();

        ExtraInfo[] extraInfo = tcaEvent.getExtraInfo();
        for (int i = 0; i < extraInfo.length; i++) {
            try {
                checkPropertyName(extraInfo[i].getName());
                BeanUtils.setProperty(utEvent, extraInfo[i].getName(), extraInfo[i].getValue());
            } catch (Exception e) {
                PMLog.logTCA(e);
            }
        }

        // As with alarms, the event is added whatever number of its entries were applied.
        UEventAPI.addEvent(utEvent); 
    }

    /**
     * Rejects a name if any dot-separated segment equals class in any case, after cutting at the
     * first [ or ( and trimming. For example, a.Class[0].b gives segment Class[0], end 5 and base
     * Class, so it throws; a null name is let through.
     */
    private static void checkPropertyName(String name) {
        if (name == null) {
            return;
        }
        String[] segments = name.split("\\.");
        for (int i = 0; i < segments.length; i++) {
            String segment = segments[i];
            int end = segment.length();
            int bracket = segment.indexOf('[');
            if (bracket >= 0 && bracket < end) {
                end = bracket;
            }
            int paren = segment.indexOf('(');
            if (paren >= 0 && paren < end) {
                end = paren;
            }
            if ("class".equalsIgnoreCase(segment.substring(0, end).trim())) {
                throw new IllegalArgumentException("Unsupported property name: " + name);
            }
        }
    }

}
