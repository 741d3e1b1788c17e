package com.fenterix.inms.upm.server.tca;

import com.fenterix.inms.upm.server.utils.PMLog;

/**
 *
 * Log layer for TCA server module.
 */

public class TCAServerLog {


    /**
     * All TCA log output goes through PMLog.logTCA. It accepts both messages and exceptions.
     */
    static public void log(Object log) {
       PMLog.logTCA(log);
    }

}
