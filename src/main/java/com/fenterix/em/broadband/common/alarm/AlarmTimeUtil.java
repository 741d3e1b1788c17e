package com.fenterix.em.broadband.common.alarm;

import com.fenterix.nms.alertdb.util.AlarmUtil;
import com.fenterix.snmp.snmp2.SnmpVar;

import java.util.Date;

/**
 * The times that broadband traps carry.
 */
public class AlarmTimeUtil {
    /**
     * A DateAndTime value (8 bytes local time, 11 with its offset from UTC) as milliseconds since
     * 1970; null when the value is not a DateAndTime.
     */
    public static Long getDateAndTimeFromSnmpVar(SnmpVar aValue) {
        // aValue must not be null. The Long lets callers tell "no time" (null) from a real time.
        Date date = AlarmUtil.bytes2Date(aValue.toBytes());
        return date == null ? null : Long.valueOf(date.getTime());
    }
}
