package com.fenterix.nms.securitydb.util;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lm.server.LogManagerServer;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.logbase.LogManagerBase;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.securitydb.session.SessionInfo;

import java.util.Date;

/**
 * Writes the security module's user-operation and login logs through the log manager of this
 * server. A failure to log is reported and never stops the operation that is logged.
 */
public class LogWriter {
    private static ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    public static void writeLog(UserOPLog aLog) {
        LogManager logMgr = LogManagerServer.getInstance().getLogManager();
        // A null log also returns here, and the debug message then prints it as null.
        if (logMgr == null || aLog == null) {
            logger.debug("log manager is not ready, log not written: " + aLog);
            return;
        }
        try {
            // The time is stamped only when it is missing, so a time set by the caller is kept.
            if (aLog.getTime() == null) {
                aLog.setTime(new Date());
            }
            logMgr.recordLog(aLog);
        } catch (Exception e) {
            logger.error("Failed to write user operation log", e);
        }
    }

    /**
     * Writes a log of an operation done in the given session: the session's user and client
     * address are the operator, and the operation becomes the session's last operation.
     */
    public static void writeLog(String sessionKey, UserOPLog aLog) {
        // A null key skips the lookup. If the session is unknown, the log is written without
        // operator fields.
        SessionInfo session = sessionKey == null ? null : SessionUtil.getSessionInfo(sessionKey);
        if (session != null && aLog != null) {
            aLog.setUserName(session.getUserName());
            aLog.setIP(session.getClientIP());
            aLog.setHostName(session.getClientIP());
        }
        writeLog(aLog);
        if (session != null && aLog != null) {
            // The last operation is recorded even when the write was skipped or failed, because
            // writeLog swallows those cases.
            SessionUtil.writeLastOperation(session, aLog.getOperation());
        }
    }

    public static void writeLoginLog(LoginLog aLog) {
        try {
            LogMgr logMgr = null;
            LogManager logManager = LogManagerServer.getInstance().getLogManager();
            // The log manager's own LogMgr is preferred. The environment adaptor lookup is used
            // only when that yields nothing.
            if (logManager instanceof LogManagerBase) {
                logMgr = ((LogManagerBase) logManager).getLogMgr();
            }
            if (logMgr == null) {
                logMgr = (LogMgr) InfFactoryAPI.getInstance().getEnvAdaptorClass().getBEAPI(PBDefinition.LogMgrBEAPI);
            }
            if (logMgr == null) {
                logger.debug("log manager is not ready, login log not written");
                return;
            }
            logMgr.getLoginLogMgrAPI().log(aLog);
        } catch (Exception e) {
            logger.error("Failed to write login log", e);
        }
    }
}
