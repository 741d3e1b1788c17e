package com.fenterix.em.broadband.common.alarm;

import com.fenterix.ems.fm.alarmcorrelation.EMSAlarmKeyInf;
import com.fenterix.ems.fm.alarmdb.Alarm;

public class AlarmKeyImpl  implements EMSAlarmKeyInf {

    public AlarmKeyImpl() {

    }

    @Override
    public String getEMSAlarmKey(Alarm alarm) {
        // Two alarms share a key when these five values, joined with a separator, give the same string.
        String ret = alarm.getNeId() + "|" + alarm.getProbableCause() + "|" + alarm.getSpecialReason() + "|"
                + alarm.getEntityType() + "|" + alarm.getEntityInstance();

        return ret;
    }

}
