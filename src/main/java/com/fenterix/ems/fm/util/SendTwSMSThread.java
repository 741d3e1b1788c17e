package com.fenterix.ems.fm.util;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Properties;

/**
 * Stand-in for the sender of the TwSMS gateway (an outside SMS service that is not rebuilt): the
 * short message for the rule's number (property "SMSNumber") is written to the log with the
 * gateway host it would go to.
 */
public class SendTwSMSThread {

    static String sLogFile = "logs/SendTwSMSThread.txt";
    private static SendTwSMSThread instance = null;

    /**
     * One lazily made instance; it has no thread of its own, so add() runs in the caller's thread.
     */
    public static synchronized SendTwSMSThread getInstance() {
        if (instance == null) {
            instance = new SendTwSMSThread();
        }
        return instance;
    }

    public void add(Properties ruleProp, Alarm alarm) {
        // Nothing goes over the network; a missing SMSNumber shows as an empty number.
        NmsLog.error(sLogFile, "SMS via " + SendTwSMS.getParameter("HOSTNAME") + " to "
                + ruleProp.getProperty("SMSNumber", "") + ": "
                + FMUtil.getSeverityName(alarm.getSeverity()) + " " + alarm.getSource() + " "
                + alarm.getMessage());
    }
}
