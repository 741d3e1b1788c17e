/*
 * Sends fault-management messages to four named log users, looked up once when the class loads.
 * Each writer passes a fixed numeric level: 1 for errors, 2 for output, and 3 for lost-trap and
 * tuning messages.
 */
package com.fenterix.em.broadband.common.util;

import com.fenterix.nms.lite.logger.adaptor.ULLogMgr;
import com.fenterix.nms.lite.logger.adaptor.ULLogUser;

public class FmLogUtil {
    private static ULLogUser fmErrUser = ULLogMgr.getLogUser("Fm_error");
    private static ULLogUser fmOutUser = ULLogMgr.getLogUser("Fm_out");
    private static ULLogUser fmLostUser = ULLogMgr.getLogUser("Fm_lost");
    private static ULLogUser fmTuningUser = ULLogMgr.getLogUser("Fm_tuning");

    public static void writeErrLog(String s) {
        fmErrUser.log(s, 1);
    }

    public static void writeErrLog(Throwable e) {
    	fmErrUser.logException(e, 1);
    }

    public static void writeOutLog(String s) {
        fmOutUser.log(s, 2);
    }

    public static void writeLostTrapLog(String s) {
        fmLostUser.log(s, 3);
    }

    public static void writeTuningLog(String s) {
    	fmTuningUser.log(s, 3);
    }
}
