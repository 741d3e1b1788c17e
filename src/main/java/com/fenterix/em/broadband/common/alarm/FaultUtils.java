/*
 * Holds the numeric severity codes used for alarm notifications. init fills them from the
 * platform's severity table, and until it runs every code is -1.
 */
package com.fenterix.em.broadband.common.alarm;

import com.fenterix.nms.util.ULSeverityInfo;
import com.fenterix.nms.util.ULSeverityIterator;

/**
 * 用于设置所有与故障有关的整型常量的值
 */
public class FaultUtils {

    /** 清除通知 为clear */
    public static int CLEAR_ALARM_NOTIFICATION = -1;

    /** 告警通知，警告 为warning */
    public static int WARNING_ALARM_NOTIFICATION = -1;

    /** 告警通知，轻微 为minor */
    public static int MINOR_ALARM_NOTIFICATION = -1;

    /** 告警通知，重要 为major */
    public static int MAJOR_ALARM_NOTIFICATION = -1;

    /** 告警通知，关键 为critical */
    public static int CRITICAL_ALARM_NOTIFICATION = -1;

    /** 告警通知，提示 为info */
    public static int INFOR_ALARM_NOTIFICATION = -1;

    private static boolean   inited = false;

    public static void init() {
        // Only the first call reads the table; later calls return at once.
        if (inited)
            return;
        inited = true;

        ULSeverityInfo sevInfo = ULSeverityInfo.getInstance();
        ULSeverityIterator iterator = sevInfo.getIterator();

        if (iterator.moveToClear()) {
            CLEAR_ALARM_NOTIFICATION = iterator.getCurrent();
            // Starting from clear, the next four severities in the iterator are taken as warning,
            // minor, major and critical, in that order. If moveToClear returns false, all five of
            // these codes stay -1.
            WARNING_ALARM_NOTIFICATION = iterator.getNextCriticality();
            MINOR_ALARM_NOTIFICATION = iterator.getNextCriticality();
            MAJOR_ALARM_NOTIFICATION = iterator.getNextCriticality();
            CRITICAL_ALARM_NOTIFICATION = iterator.getNextCriticality();
        }

        // Info is read separately from the iterator, so it is set even when moveToClear fails.
        INFOR_ALARM_NOTIFICATION = sevInfo.getInfo();
    }

}
