/*
 * Serves paged log queries and matching row counts to callers identified by a session key. It
 * switches between user-operation logs, system logs and login logs, all held by the LogMgr that a
 * subclass supplies. Each public method runs checkValid before reading any log data, which
 * confirms the session and the caller's BrowseLog or ManageLog right. The loose Conditions object
 * is then turned into the typed arguments the matching manager API expects. Query and count
 * methods pair up so a client can fetch one page and the total under the same filter, and database
 * failures are logged and rethrown as RemoteException carrying a numeric code in its message.
 */
package com.fenterix.nms.logdb.logbase;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lm.client.common.exception.LMExceptionCode;
import com.fenterix.nms.lm.common.LMConstant;
import com.fenterix.nms.logdb.Conditions;
import com.fenterix.nms.logdb.DBLogUtil;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.LoginLogConditions;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.SysConditions;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.UserOPConditions;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public abstract class LogManagerBase implements PBDefinition, LMConstant,
        LMExceptionCode {

    /**
     * Subclasses decide which LogMgr backs every query. It is fetched again on each call, not
     * cached here, so every method uses whatever the subclass returns at that moment.
     */
    public abstract LogMgr getLogMgr();

    /**
     * Returns one page of log entries, with startNum and pageSize passed through unchanged. The
     * Vector holds UserOPLog or SysLog objects depending on logFlag. It can also be null when
     * user-log conditions carry an out-of-range comparison or log level.
     */
    public Vector queryLog(String sessionKey, Conditions queryCond,
            int startNum, int pageSize, String logFlag) throws RemoteException {
        // The flag is checked before the session, so a null flag fails with code 20015 even when
        // the session key is invalid.
        if (logFlag == null) {
            throw new RemoteException(String
                    .valueOf(20015L));
        }
        if ("USER_LOG".equals(logFlag) && "SYSTEM_LOG".equals(logFlag)) {
            throw new RemoteException(String
                    .valueOf(20016L));
        }

        // Session and privilege are verified only after the flag checks and before any database
        // access.
        this.checkValid(sessionKey);
        Vector vLog = new Vector();
        logger.debug("QUERY LOG Start");
        // USER_LOG selects the user-operation log, and every other non-null flag takes the
        // system-log path.
        if ("USER_LOG".equals(logFlag)) {
            vLog = getUserOPLog(queryCond, startNum, pageSize);
        } else {
            vLog = getSysLog(queryCond, startNum, pageSize);
        }
        logger.debug("QUERY LOG End");
        return vLog;
    }

    /**
     * Counts rows for the same flag and conditions as queryLog so a caller can size its paging.
     */
    public int queryLogNum(String sessionKey, Conditions queryCond, String logFlag)
            throws RemoteException {
        logger.debug("QUERY LOG NUMBER");
        // Any flag other than USER_LOG or SYSTEM_LOG, including null, is rejected with 20016
        // before the session is checked.
        if (!"USER_LOG".equals(logFlag) && !"SYSTEM_LOG".equals(logFlag)) {
            throw new RemoteException(String
                    .valueOf(20016L));
        } else {
            this.checkValid(sessionKey);
            int nCount = 0;
            if (logFlag.equals("USER_LOG")) {
                nCount = getUserOPLogNum(queryCond);
            } else {
                nCount = getSysLogNum(queryCond);
            }
            return nCount;
        }
    }

    /**
     * Login-log page query. A SQLException from the login-log API is not wrapped and reaches the
     * caller as is.
     */
    public List queryLoginLogs(String sessionKey, LoginLogConditions queryCond,
            int startNum, int pageSize) throws RemoteException, SQLException {
        logger.debug("LogManagerBEImpl : queryLoginLogs was called!");
        this.checkValid(sessionKey);
        return this.getLogMgr().getLoginLogMgrAPI().getLog(queryCond, startNum,
                pageSize);
    }

    /**
     * Total count for the same login-log conditions, with the same unwrapped SQLException
     * behavior.
     */
    public int queryLoginLogNum(String sessionKey, LoginLogConditions queryCond)
            throws RemoteException, SQLException {
        logger.debug("LogManagerBEImpl : queryLoginLogNum was called!");
        this.checkValid(sessionKey);
        return this.getLogMgr().getLoginLogMgrAPI().getLogNum(queryCond);

    }

    /**
     * get the all the operation types of user operation logs from the logdb.
     */
    public List getOperationTypes(String sSessionKey) throws RemoteException {
        logger.debug("get Operation Types......");
        this.checkValid(sSessionKey);
        try {
            // The manager returns a plain array. Null entries are dropped and a null array yields
            // an empty list, so this path always returns a list.
            String[] arrType = this.getLogMgr().getUserOPLogMgrAPI()
                    .getAllOperation();
            List lstType = new ArrayList();
            if (arrType != null) {
                for (int i = 0; i < arrType.length; i++) {
                    if (arrType[i] != null)
                        lstType.add(arrType[i]);
                }
            }
            logger.debug("Finished to get operation types!!!");
            return lstType;
        } catch (SQLException e) {
            e.printStackTrace(System.err);
            logger.debug(e.getMessage());
            throw new RemoteException(String
                    .valueOf(20070L));
        }
    }

    /**
     * get all the user names from the logdb.
     */
    public List getAllUserNames(String sSessionKey) throws RemoteException {
        logger.debug("get users' name......");
        this.checkValid(sSessionKey);
        try {
            // Uses the same filtering as getOperationTypes: null names are skipped and a missing
            // array becomes an empty list.
            String[] arrUserName = this.getLogMgr().getUserOPLogMgrAPI()
                    .getAllUser();
            List lstUserName = new ArrayList();
            if (arrUserName != null) {
                for (int i = 0; i < arrUserName.length; i++) {
                    if (arrUserName[i] != null)
                        lstUserName.add(arrUserName[i]);
                }
            }
            logger.debug("Finished to get users' name!!!");
            return lstUserName;

        } catch (SQLException e) {
            e.printStackTrace(System.err);
            logger.debug(e.getMessage());
            // This failure carries a fixed text message instead of a numeric code.
            throw new RemoteException("Cannot Query Users!!");
        }
    }

    /**
     * Lists the operation objects reported by the user-operation log API. It uses the same null
     * filtering and the same fixed failure message as getAllUserNames.
     */
    public List getAllOpetationObjs(String sessionKey) throws RemoteException {
        this.checkValid(sessionKey);
        try {
            String[] arrOpObj = this.getLogMgr().getUserOPLogMgrAPI()
                    .getAllOperaObjs();
            List lstOpObj = new ArrayList();
            if (arrOpObj != null) {
                for (int i = 0; i < arrOpObj.length; i++) {
                    if (arrOpObj[i] != null)
                        lstOpObj.add(arrOpObj[i]);
                }
            }
            return lstOpObj;
        } catch (SQLException e) {
            e.printStackTrace(System.err);
            logger.debug(e.getMessage());
            throw new RemoteException("Cannot Query Users!!");
        }
    }

    /**
     * Translates a UserOPConditions into the long positional argument list of the user-operation
     * log API. A null condition sends every filter at the default value set below.
     */
    private Vector getUserOPLog(Conditions queryCond, int startNum, int pageSize)
            throws RemoteException {
        if (queryCond != null) {
            // A condition of another Conditions subtype is refused with 20017 before the cast
            // further down can fail.
            if (!(queryCond instanceof UserOPConditions)) {
                throw new RemoteException(String
                        .valueOf(20017L));
            }
        }

        logger.debug("now execute query .....");
        try {
            String compareLevel = null;
            int level = -1;
            Date startDate = null;
            Date endDate = null;
            String ipAddress = null;
            String hostName = null;
            String userName = null;
            String operationObj = null;
            String operation = null;
            // -111 is the result value sent when no condition is given. SysLogMgrBase.getCondition
            // reads the same number as meaning no Success filter.
            short result = -111;
            int startLog = startNum;
            int getLogNumber = pageSize;
            String description = null;
            String objID = null;
            if (queryCond != null) {
                UserOPConditions userCondition = (UserOPConditions) queryCond;
                // A comparison level outside 1..2 returns null, not an empty Vector, and that null
                // passes straight out of queryLog.
                if ((userCondition.getCompLevel() > 2)
                        || (userCondition.getCompLevel() < 1))
                    return null;
                else {
                    // Level 1 maps to ">=" and level 2 to "=". For example, compLevel 1 with log
                    // level 3 sends ">=" and 3 to the API.
                    if (userCondition.getCompLevel() == 1) {
                        compareLevel = ">=";
                    } else {
                        compareLevel = "=";
                    }
                    level = queryCond.getLogLevel();
                    // Log levels outside 1..6 also return null. The count methods use the same
                    // range but answer 0 instead.
                    if ((level < 1) || (level > 6)) {
                        return null;
                    }
                    startDate = queryCond.getStartTime();
                    endDate = queryCond.getEndTime();
                    userName = userCondition.getUserName();
                    operation = userCondition.getOperation();
                    result = userCondition.getOprResult();
                    operationObj = userCondition.getOperationObj();
                    description = userCondition.getDescription();
                    ipAddress = userCondition.getIp();
                    objID = userCondition.getObjID();
                }
            }
            // hostName is never read from the condition, so it is always passed as null.
            UserOPLog[] userLogs = this.getLogMgr().getUserOPLogMgrAPI()
                    .getLog(compareLevel, level, startDate, endDate,
                            ipAddress, hostName, userName, operationObj,
                            operation, result, startLog, getLogNumber,
                            description, objID);

            // Null array entries are skipped, so the Vector may hold fewer than pageSize items.
            Vector vLog = new Vector();
            if (userLogs != null) {
                for (int i = 0; i < userLogs.length; i++) {
                    if (userLogs[i] != null)
                        vLog.add(userLogs[i]);
                }
            }
            return vLog;
        } catch (SQLException e) {
            e.printStackTrace(System.err);
            logger.error(e);
            throw new RemoteException(String
                    .valueOf(20033L));
        } catch (Exception e) {
            e.printStackTrace(System.err);
            logger.error(e);
            throw new RemoteException(String.valueOf(20032L));
        }
    }

    /**
     * Builds the system-log query from a SysConditions. The defaults below (level -1, sysid -1,
     * result -111) match the unset markers that SysLogMgrBase.getCondition checks for.
     */
    private Vector getSysLog(Conditions queryCond, int startNum, int pageSize)
            throws RemoteException {
        if (queryCond != null) {
            // A mismatched condition type is rejected with a text message rather than a numeric
            // code.
            if (!(queryCond instanceof SysConditions)) {
                throw new RemoteException(
                        "log flag is not match to query condition!");
            }
        }
        String compareLevel = null;
        int logLevel = -1;
        Date startDate = null;
        Date endDate = null;
        int sysId = -1;
        short result = -111;
        if (queryCond != null) {
            SysConditions sysCondition = (SysConditions) queryCond;
            // Any comparison level other than 1 becomes "=", and neither value is range-checked
            // here. Traced through SysLogMgrBase.getCondition: compLevel 2, level 4, sysId 0,
            // result -111 and no dates give " WHERE levels= 4". A sysid of 0 and a result of -111
            // add no terms.
            if (sysCondition.getCompLevel() == 1) {
                compareLevel = ">=";
            } else {
                compareLevel = "=";
            }
            logLevel = sysCondition.getLogLevel();
            startDate = sysCondition.getStartTime();
            endDate = sysCondition.getEndTime();
            sysId = sysCondition.getSysID();
            result = sysCondition.getOprResult();
        }

        try {
            SysLog[] syslogs = this.getLogMgr().getSysLogMgrAPI().getLog(
                    compareLevel, logLevel, startDate, endDate, sysId, result,
                    startNum, pageSize);
            Vector vLog = new Vector();
            for (int i = 0; i < syslogs.length; i++) {
                vLog.add(syslogs[i]);
            }
            return vLog;
        } catch (SQLException e) {
            e.printStackTrace(System.err);
            logger.error(e);
            throw new RemoteException(String
                    .valueOf(20033L));
        } catch (Exception e) {
            e.printStackTrace(System.err);
            logger.error(e);
            throw new RemoteException(String.valueOf(20032L));
        }
    }

    /**
     * Counts user-operation logs under the same filters as getUserOPLog, but first normalizes
     * inputs. A blank user name becomes null, "all" as operation or object (in any case) becomes
     * null, and an empty description becomes null.
     */
    private int getUserOPLogNum(Conditions queryCond) throws RemoteException {
        // With no condition, the whole UserOPLog table is counted through DBLogUtil rather than
        // the manager API.
        if (queryCond == null) {
            try {
                return DBLogUtil.getCount("UserOPLog");
            } catch (SQLException e) {
                e.printStackTrace(System.err);
                logger.error(e);
                throw new RemoteException(String
                        .valueOf(20033L));
            }
        } else if (!(queryCond instanceof UserOPConditions)) {
            throw new RemoteException(String.valueOf(20017L));
        } else {
            UserOPConditions userCondition = (UserOPConditions) queryCond;
            try {
                String userName = userCondition.getUserName();
                if (userName != null && (userName.trim().length() == 0)) {
                    userName = null;
                }
                String operation = userCondition.getOperation();
                if ((operation != null)
                        && (operation.equalsIgnoreCase("all"))) {
                    operation = null;
                }
                String opeObj = userCondition.getOperationObj();
                if ((opeObj != null) && (opeObj.equalsIgnoreCase("all"))) {
                    opeObj = null;
                }
                // Out-of-range values are collapsed to -1 so a single test below can decide the
                // short-circuit.
                int level = userCondition.getLogLevel();
                if ((level < 1) || (level > 6)) {
                    level = -1;
                }

                int complevel = userCondition.getCompLevel();
                if ((complevel < 1) || (complevel > 2)) {
                    complevel = -1;
                }

                // Either value out of range yields 0 without touching the database. For example,
                // compLevel 3 becomes -1 and the method returns 0.
                if ((level == -1) || (complevel == -1)) {
                    return 0;
                } else {
                    String comp = null;
                    if (complevel == 1) {
                        comp = ">=";
                    } else if (complevel == 2) {
                        comp = "=";
                    }

                    String description = userCondition.getDescription();
                    if (description != null
                            && description.equalsIgnoreCase("")) {
                        description = null;
                    }
                    String objID = userCondition.getObjID();
                    // IP, times and result come straight from the condition. The host name is
                    // passed as null, as in the page query.
                    return this.getLogMgr().getUserOPLogMgrAPI().getLogNum(
                            comp, level, userCondition.getStartTime(),
                            userCondition.getEndTime(), userCondition.getIp(),
                            null, userName, opeObj, operation,
                            userCondition.getOprResult(), description, objID);
                }
            } catch (SQLException e) {
                e.printStackTrace(System.err);
                logger.error(e);
                throw new RemoteException(String.valueOf(20033L));
            } catch (Exception e) {
                e.printStackTrace(System.err);
                logger.error(e);
                throw new RemoteException(String.valueOf(20032L));
            }
        }

    }

    /**
     * Counts system logs. A null condition counts the full SysLog table through DBLogUtil.
     */
    private int getSysLogNum(Conditions queryCond) throws RemoteException {
        if (queryCond == null) {
            try {
                return DBLogUtil.getCount("SysLog");
            } catch (SQLException e) {
                e.printStackTrace(System.err);
                logger.error(e);
                throw new RemoteException(String
                        .valueOf(20033L));
            }
        }
        // Reached only with a non-null condition, since the null branch always returns or throws.
        if (!(queryCond instanceof SysConditions)) {
            throw new RemoteException(
                    "log flag is not match to query condition!");
        } else {
            SysConditions sysCondition = (SysConditions) queryCond;
            // Level must fall within 1..6 and compLevel within 1..2. Otherwise the count is 0 and
            // no query runs.
            int level = sysCondition.getLogLevel();
            if ((level < 1) || (level > 6)) {
                level = -1;
            }

            int complevel = sysCondition.getCompLevel();
            if ((complevel < 1) || (complevel > 2)) {
                complevel = -1;
            }

            if ((level == -1) || (complevel == -1)) {
                return 0;
            } else {
                String comp = null;
                if (complevel == 1) {
                    comp = ">=";
                } else if (complevel == 2) {
                    comp = "=";
                }
                try {
                    // For example, level 5 with compLevel 1 passes ">=" and 5, along with the
                    // condition's dates, sysid and result.
                    return this.getLogMgr().getSysLogMgrAPI().getLogNum(comp,
                            level, sysCondition.getStartTime(),
                            sysCondition.getEndTime(), sysCondition.getSysID(),
                            sysCondition.getOprResult());
                } catch (SQLException e) {
                    e.printStackTrace(System.err);
                    logger.error(e);
                    throw new RemoteException(String
                            .valueOf(20033L));
                }
            }
        }
    }

    /**
     * The user passes if authorized for either BrowseLog or ManageLog. Only when both checks fail
     * is 20031 thrown, and a SQLException from the authorization lookup becomes 20033.
     */
    private void checkPrivilege(String sUserName) throws RemoteException {
        try {
            if ((!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI()
                    .isAuthorized(sUserName, "BrowseLog"))
                    && (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI()
                            .isAuthorized(sUserName, "ManageLog"))) {
                throw new RemoteException(String
                        .valueOf(20031L));
            }
        } catch (SQLException e) {
            e.printStackTrace(System.err);
            logger.error(e);
            throw new RemoteException(String
                    .valueOf(20033L));
        }
    }

    /**
     * Every public method calls this before reading logs. The session key must resolve to a
     * SessionInfo, or 20020 is thrown, and that session's user must then pass checkPrivilege.
     */
    protected void checkValid(String sSessionKey) throws RemoteException {
        SessionInfo session = SessionUtil.getSessionInfo(sSessionKey);
        if (session == null)
            throw new RemoteException(String
                    .valueOf(20020L));
        checkPrivilege(session.getUserName());
    }

    /**
     * One logger, named "LogManager", is shared by every subclass and instance.
     */
    protected static ULogger logger = ULoggerUtil.getLogger("LogManager");
}
