/*
 * A mutable holder, with a getter and setter per field, for an alarm or event record to forward:
 * IP address, severity, an EMS string, an alarm-or-event flag and the alarm object. It does no
 * validation.
 */
package com.fenterix.ems.fm.trap.forward;

public class AlarmModel {
    private String ipAddress;
    private int severity;
    public final static int SEVERITY_EVENT = -1;

    private boolean isAlarmOrEvent;

    /**
     * Stored as Object, so callers must cast back to the type they put in.
     */
    private Object alarmObj;
    private String ems;

    public String getEms() {
        return ems;
    }

    public void setEms(String ems) {
        this.ems = ems;
    }

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }

    public boolean isAlarmOrEvent() {
        return isAlarmOrEvent;
    }

    public void setAlarmOrEvent(boolean alarmOrEvent) {
        isAlarmOrEvent = alarmOrEvent;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Object getAlarmObj() {
        return alarmObj;
    }

    public void setAlarmObj(Object alarmObj) {
        this.alarmObj = alarmObj;
    }
}
