package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.alarmdb.Alarm;

/**
 * Hook of a product for clearing alarms by hand (class named by the parameter ALARM_CUSTOM_CLEAR):
 * whether the clear command is offered for the selected alarms, and the clear itself.
 */
public interface IAlarmClearCustom {

    /**
     * Called with the selected alarms; false keeps the clear command from being offered.
     */
    public boolean isShowAlarmClear(Alarm[] alarms);

    /** True when the alarms may be cleared as usual afterwards. */
    public boolean clearEMSAlarm(Alarm[] alarms);
}
