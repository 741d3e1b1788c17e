package com.fenterix.ems.fm.alarmdb;

import java.util.Properties;

/**
 * An alarm after it was cleared, as kept in the history: the alarm's own fields plus when, how
 * and by whom it was cleared.
 */
public class HistoryAlarm extends Alarm {

    // the moment the alarm was cleared
    long clearTime = -1;

    // who cleared it (a user, or the NE for a clearing trap)
    String clearUser = null;

    // how it was cleared (cleared by a trap, by a user, ...)
    int clearMode = -1;

    public HistoryAlarm() {
        super();
    }

    /** A history entry holding every field of the given alarm. */
    public HistoryAlarm(Alarm alarm) {
        super();
        setEntity(alarm.getEntity());
        // This calls the override below, so clearTime, clearUser and clearMode found in the
        // alarm's properties are read in as well.
        setProperties(alarm.getProperties());
        // Cloned so that later changes to the live alarm's user properties do not reach the
        // history entry. A null set stays unset.
        if (alarm.getUserProperty() != null)
            setUserProperty((Properties) alarm.getUserProperty().clone());
    }

    public long getClearTime() {
        return clearTime;
    }

    public void setClearTime(long t) {
        clearTime = t;
    }

    public String getClearUser() {
        return clearUser;
    }

    public void setClearUser(String user) {
        clearUser = user;
    }

    public int getClearMode() {
        return clearMode;
    }

    public void setClearMode(int mode) {
        clearMode = mode;
    }

    /**
     * A missing key keeps the current value. A value that is not a number sets the field to -1,
     * e.g. clearMode "x" gives -1.
     */
    public void setProperties(Properties prop) {
        super.setProperties(prop);
        String val;
        if ((val = prop.getProperty("clearTime")) != null) {
            try {
                clearTime = Long.parseLong(val);
            } catch (NumberFormatException e) {
                clearTime = -1;
            }
        }
        if ((val = prop.getProperty("clearUser")) != null)
            clearUser = val;
        if ((val = prop.getProperty("clearMode")) != null) {
            try {
                clearMode = Integer.parseInt(val);
            } catch (NumberFormatException e) {
                clearMode = -1;
            }
        }
    }

    public Properties getProperties() {
        Properties prop = super.getProperties();
        // clearTime and clearMode are always written, so an entry never cleared carries "-1",
        // which reads back as -1. clearUser is written only when set.
        prop.setProperty("clearTime", clearTime + "");
        if (clearUser != null)
            prop.setProperty("clearUser", clearUser);
        prop.setProperty("clearMode", clearMode + "");
        return prop;
    }
}
