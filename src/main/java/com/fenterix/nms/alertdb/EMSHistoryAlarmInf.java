package com.fenterix.nms.alertdb;

import java.util.Properties;

/**
 * Gives, for one NE type (AlarmHistoryMapping.xml), the criteria string the fault API uses to
 * read the history alarms described by the properties (neType, entity, ...); null when there
 * are none.
 */
public interface EMSHistoryAlarmInf {
    String getAlarmHistory(Properties prop);
}
