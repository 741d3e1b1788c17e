/*
 * Serves remote clients as the log-management service, passing each request to a backend log
 * manager held in a static field and auditing most outcomes. The constructor copies the backend
 * handle from LogMgrBEImpl.theLogMgr, exports this object over RMI on an anonymous port, and then
 * registers it with LogManagerServer. A construction must succeed before any delegating method
 * runs, because all of them dereference that static handle. Most public operations check the log
 * flag and the session, require the "ManageLog" right, and call the backend. They build a
 * UserOPLog with status -1 on failure or 1 on success and store it through recordLog, which hands
 * it to writeLog. Failures reach the client as a RemoteException whose message is a numeric code
 * written as a decimal string.
 */
package com.fenterix.nms.logdb.manager;

import com.fenterix.nms.common.ResourceReaderUtil;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lm.client.common.exception.LMExceptionCode;
import com.fenterix.nms.lm.common.LMConstant;
import com.fenterix.nms.lm.server.LogManagerServer;
import com.fenterix.nms.logdb.BaseLog;
import com.fenterix.nms.logdb.LogException;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.backuppolicy.LogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.SysLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.UserOPLogBKPolicy;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.filter.SysLogFilter;
import com.fenterix.nms.logdb.filter.UserOPLogFilter;
import com.fenterix.nms.logdb.impl.LogMgrBEImpl;
import com.fenterix.nms.logdb.logbase.LogManagerBase;
import com.fenterix.nms.logdb.util.EMSResourceProviderFactory;
import com.fenterix.nms.logdb.util.LogdbProperties;
import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.util.SessionUtil;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Implementing PBDefinition, LMConstant and LMExceptionCode alongside LogManager puts their
 * constants in scope here without qualification; LogManagerBase supplies the inherited checkValid
 * used by getUserOperations.
 */
public class LogManagerBEImpl extends LogManagerBase implements LogManager, PBDefinition,LMConstant,LMExceptionCode{

    private static final boolean ASYNC = false;
    /**
     * Per-instance logger under the name "LogManager"; most steps below write trace and exception
     * detail at debug level only.
     */
    protected ULogger logger = ULoggerUtil.getLogger("LogManager");
    /**
     * Static pointer to the most recently built instance, assigned only after the backend check in
     * the constructor passes; it stays null if no construction has succeeded.
     */
    public static LogManager fLogManagerBEImpl = null;
    /**
     * Backend handle shared by every instance, assigned in initialAPI; each delegating method
     * below calls through it without a null check, so a successful construction must come first.
     */
    private static LogMgr fLogMgrBEAPI;
    /**
     * Raw-typed queue drained by ToWriteLog, which casts each element to BaseLog; take() blocks
     * the consumer while the queue is empty.
     */
    LinkedBlockingQueue logQueue = null;

    /**
     * The backend check runs first, so an instance without a backend is never exported or
     * registered. Any exception, including the "BE Not Exist!" one thrown inside the try, is
     * rewrapped with only its message, so the original stack trace is not attached.
     */
    public LogManagerBEImpl() throws RemoteException {
        try {
            if (!initialAPI()) {
                throw new RemoteException("BE Not Exist!");
            }
        }
        catch (Exception e) {
            throw new RemoteException(e.getMessage());
        }
        // Assigned before export and registration, so the static pointer is already set when
        // LogManagerServer receives this object.
        fLogManagerBEImpl = this;
        // make this instance remotable
        UnicastRemoteObject.exportObject(this, 0);
        // hand this instance to the LogManagerServer
        LogManagerServer.getInstance().setLogManager(this);
    }

    /**
     * Reads LogMgrBEImpl.theLogMgr once, at construction time, so the backend must be initialised
     * before this object is built; a later assignment to theLogMgr does not reach fLogMgrBEAPI.
     * Returns false when the handle is null, which the constructor turns into a RemoteException.
     */
    private boolean initialAPI() throws Exception {
        fLogMgrBEAPI = LogMgrBEImpl.theLogMgr;
        logger.info("The fLogMgrBEAPI is : " + fLogMgrBEAPI);
        if (fLogMgrBEAPI == null) {
            return false;
        }
        return true;
    }

    /**
     * Returns the shared static handle, the same object for every instance.
     */
    @Override
    public LogMgr getLogMgr() {
        return fLogMgrBEAPI;
    }

    /**
     * Steps run in a fixed order: flag null check (20015), flag value (20016), session lookup
     * (20020), authorization (20041), backend backup (20042 for user logs, 20043 for system logs).
     * Denied or failed backups are audited with status -1 before the throw. An SQLException during
     * the authorization lookup throws without an audit entry. On success the entry gets status 1
     * and the session's last operation is updated.
     */
    @Override
    public void backup(String sessionKey, String logFlag) throws RemoteException {
        logger.debug("");
        logger.debug("QUERY LOG NUMBER");
        // Start time for the elapsed-time debug line written after the backup returns.
        long start = System.currentTimeMillis();
        // Checked before any equals call on logFlag, so a null flag yields code 20015 instead of a
        // NullPointerException.
        if (logFlag == null) {
            throw new RemoteException(String.valueOf(20015L));
        }

        // Matching is exact and case-sensitive: "USER_LOG" and "SYSTEM_LOG" pass, while "user_log"
        // or "" end in code 20016.
        boolean userOPLogFlag = false;
        if (logFlag.equals("USER_LOG")) {
            userOPLogFlag = true;
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            userOPLogFlag = false;
        }
        else {
            throw new RemoteException(String.valueOf(20016L));
        }
        // This method checks the flag before the session, so a bad flag is reported even when the
        // session key is invalid; getLogBackupPolicy and getLogFilter look up the session first.
        SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
        if (session == null) {
            throw new RemoteException(String.valueOf(20020L));
        }
        // record log
        UserOPLog userOPLog = new UserOPLog(3,
                                            session.getClientIP(),session.getClientIP(),
                                            session.getUserName(),
                                            LogdbProperties.getResourceString("LOG"),
                                            "LogBackup",
                                            "");
        // check whether this user has the privilege to "BackUp"
        try {
            // The audit entry is built before this check so that a denied attempt can still be
            // stored. recordLog runs before the throw, which means the refusal is persisted with
            // status -1 and the current time even though the client only sees code 20041.
            if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"ManageLog")) {
                userOPLog.setNotation(LogdbProperties.getResourceString("To backup logs failed " +
                        "because of no privilege!"));
                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20041L));
            }
        }
        catch (SQLException ex) {
            // The authorization lookup failed rather than refused; the client gets the same code
            // 20041, but no audit entry is written on this path.
            logger.debug(ex);
            throw new RemoteException(String.valueOf(20041L));
        }
        // The flag was validated above, so exactly one of these two branches runs.
        if (logFlag.equals("USER_LOG")){
            try {
                fLogMgrBEAPI.getUserOPLogMgrAPI().backup();
                // The success notation is set only after backup() returns; on failure the catch
                // blocks overwrite it with failure text instead.
                userOPLog.setNotation(LogdbProperties.getResourceString("Backup user operation log succeed"));
            }
            catch(LogException e){
                // Both catch blocks of this branch end with code 20042 and differ only in the
                // notation text stored in the audit entry.
                logger.debug(e);
                userOPLog.setNotation(LogdbProperties.getResourceString("To backup user logs failed " +
                        "because of exception!"));
                // failed to backup log, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20042L));
            }
            catch(RemoteException e){
                logger.debug(e);
                userOPLog.setNotation(LogdbProperties.getResourceString("To backup user logs failed " +
                        "because of common exception!"));
                // failed to backup log, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20042L));
            }
        }
        else if(logFlag.equals("SYSTEM_LOG")){
            try {
                // Same pattern as the user-log branch, with code 20043 for both failure kinds.
                fLogMgrBEAPI.getSysLogMgrAPI().backup();
                userOPLog.setNotation(LogdbProperties.getResourceString("Backup system operation log succeed"));
            }
            catch(LogException e){
                logger.debug(e);
                userOPLog.setNotation(LogdbProperties.getResourceString("To backup sys logs failed " +
                        "because of exception!"));
                // failed to backup log, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20043L));
            }
            catch(RemoteException e){
                logger.debug(e);
                userOPLog.setNotation(LogdbProperties.getResourceString("To backup sys logs failed " +
                        "because of common exception!"));
                // failed to backup log, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20043L));
            }
        }

        // Elapsed time covers the authorization check and the backend backup, measured from the
        // start captured above.
        logger.debug("To backup log costs time:" +
                             (System.currentTimeMillis() - start) + "ms");
        // if OK, record log

        userOPLog.setLogStatus((short) 1);
        // The audit time is taken at completion, after the backend call, not when the request
        // arrived.
        userOPLog.setTime(new Date(System.currentTimeMillis()));
        recordLog(userOPLog);

        // write session
        SessionUtil.writeLastOperation(session, userOPLog.getOperation());
    }

    /**
     * Returns the backend's policy object for the requested log kind. Codes: 20015 null flag,
     * 20020 no session, 20016 unknown flag, 20051 denied or authorization lookup failure, 20052 or
     * 20053 backend failure. A successful read returns straight from inside the try block, so no
     * success audit entry is stored for it.
     */
    @Override
    public LogBKPolicy getLogBackupPolicy(String sessionKey, String logFlag)
            throws RemoteException {
        if (logFlag == null) {
            throw new RemoteException(String.valueOf(20015L));
        }

        // check session, whether login or not
        SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
        if (session == null) {
            throw new RemoteException(String.valueOf(20020L));
        }

        boolean userOPLogFlag = false;
        if (logFlag.equals("USER_LOG")) {
            userOPLogFlag = true;
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            userOPLogFlag = false;
        }
        else {
            throw new RemoteException(String.valueOf(20016L));
        }

        // record log
        UserOPLog userOPLog = new UserOPLog(2,
                                            session.getClientIP(),session.getClientIP(),
                                            session.getUserName(),
                                            LogdbProperties.getResourceString("LOG"),
                                            "ConfigureBackupPolicy",
                                            "");
        // check whether this user has the privilege to "GetBackupPolicy"
        try {
            // A refusal is audited with status -1 before code 20051 is thrown; an SQLException
            // from the lookup below gives the same code without an audit entry.
            if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"ManageLog")) {
                userOPLog.setNotation(LogdbProperties.getResourceString("To get log backup " +
                        "policy failed because of no privilege!"));
                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20051L));
            }
        }
        catch (SQLException ex) {
            logger.debug(ex);
            throw new RemoteException(String.valueOf(20051L));
        }
        if (logFlag.equals("USER_LOG")) {
            try {
                // Returning inside the try means the shared success bookkeeping after the branches
                // is not reached on this path.
                return fLogMgrBEAPI.getLogBKPolicyMgrAPI().getUserOPLogBKPolicy();
            }
            catch (RemoteException ex) {
                // Only a RemoteException from the backend is audited; any other exception falls to
                // the next catch and gives the same code 20052 with no entry.
                logger.debug(ex);
                userOPLog.setNotation(LogdbProperties.getResourceString("To get user log backup " +
                        "policy failed because of exception!"));
                // failed to GetLogBackupPolicy, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20052L));
            }
            catch (Exception ex) {
                logger.debug(ex);
                throw new RemoteException(String.valueOf(20052L));
            }
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            try {
                // System-log counterpart; failures give code 20053.
                return fLogMgrBEAPI.getLogBKPolicyMgrAPI().getSysLogBKPolicy();
            }
            catch (RemoteException ex) {
                logger.debug(ex);
                userOPLog.setNotation(LogdbProperties.getResourceString("To get sys log backup " +
                        "policy failed because of exception!"));
                // failed to GetLogBackupPolicy, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20053L));
            }
            catch (Exception ex) {
                logger.debug(ex);
                throw new RemoteException(String.valueOf(20053L));
            }
        }

        // if OK, record the operation which use for backup log

        userOPLog.setLogStatus((short) 1);
        userOPLog.setTime(new Date(System.currentTimeMillis()));
        recordLog(userOPLog);

        // write session
        SessionUtil.writeLastOperation(session, userOPLog.getOperation());

        return null;
    }

    /**
     * Stores a backup policy for the chosen log kind. The policy is cast by flag: with "USER_LOG"
     * a SysLogBKPolicy argument throws ClassCastException inside the try. That exception is caught
     * by the generic catch and becomes code 20055 without an audit entry. Other codes: 20054 for a
     * refusal or an authorization lookup failure, 20056 for a system-policy failure.
     */
    @Override
    public void setLogBackupPolicy(String sessionKey, LogBKPolicy policy,
                                   String logFlag) throws RemoteException {
        if (logFlag == null) {
            throw new RemoteException(String.valueOf(20015L));
        }
        SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
        if (session == null) {
            throw new RemoteException(String.valueOf(20020L));
        }

        boolean userOPLogFlag = false;
        if (logFlag.equals("USER_LOG")) {
            userOPLogFlag = true;
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            userOPLogFlag = false;
        }
        else {
            throw new RemoteException(String.valueOf(20016L));
        }
        // record log
        UserOPLog userOPLog = new UserOPLog(3,
                                            session.getClientIP(),session.getClientIP(),
                                            session.getUserName(),
                                            LogdbProperties.getResourceString("LOG"),
                                            "ConfigureBackupPolicy",
                                            "");
        // check whether this user has the privilege to "SetBackupPolicy"
        try {
            // Denied callers are audited with status -1 and get code 20054.
            if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"ManageLog")) {
                userOPLog.setNotation(LogdbProperties.getResourceString("To set log backup policy " +
                        "failed because of no privilege!"));
                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20054L));
            }
        }
        catch (SQLException ex) {
            logger.debug(ex);
            throw new RemoteException(String.valueOf(20054L));
        }

        if (logFlag.equals("USER_LOG")) {
            try {
                // The notation is set only after the backend accepts the policy, so the success
                // entry written later carries this text.
                fLogMgrBEAPI.getLogBKPolicyMgrAPI().setUserOPLogBKPolicy((UserOPLogBKPolicy)policy);
                userOPLog.setNotation(LogdbProperties.getResourceString("Set user operation log backup policy succeed"));
            }
            catch (RemoteException ex) {
                logger.debug(ex);
                userOPLog.setNotation(LogdbProperties.getResourceString("To set user log backup " +
                        "policy failed because of exception!"));
                // failed to SetLogBackupPolicy, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20055L));
            }
            catch (Exception ex) {
                // Covers failures other than RemoteException, including a policy of the wrong
                // subtype; no audit entry is written here.
                logger.debug(ex);
                throw new RemoteException(String.valueOf(20055L));
            }
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            try {
                // The cast requires a SysLogBKPolicy when the flag is "SYSTEM_LOG"; a mismatch
                // ends in code 20056 through the generic catch.
                fLogMgrBEAPI.getLogBKPolicyMgrAPI().setSysLogBKPolicy((SysLogBKPolicy)policy);
                userOPLog.setNotation(LogdbProperties.getResourceString("Set system operation log backup policy succeed"));
            }
            catch (RemoteException ex) {
                logger.debug(ex);
                userOPLog.setNotation(LogdbProperties.getResourceString("To set sys log backup " +
                        "policy failed because of exception!"));
                // failed to SetLogBackupPolicy, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20056L));
            }
            catch (Exception ex) {
                logger.debug(ex);
                throw new RemoteException(String.valueOf(20056L));
            }
        }
        // if OK, record log

        userOPLog.setLogStatus((short) 1);
        userOPLog.setTime(new Date(System.currentTimeMillis()));
        recordLog(userOPLog);

        // write session
        SessionUtil.writeLastOperation(session, userOPLog.getOperation());
    }

    /**
     * Mirrors getLogBackupPolicy for filters. The filter is returned from inside the try, and the
     * codes are 20061 for a refusal or authorization lookup failure and 20062 or 20063 for a
     * backend failure.
     */
    @Override
    public LogFilter getLogFilter(String sessionKey, String logFlag)
            throws RemoteException {
        if (logFlag == null) {
            throw new RemoteException(String.valueOf(20015L));
        }

        SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
        if (session == null) {
            throw new RemoteException(String.valueOf(20020L));
        }
        boolean userOPLogFlag = false;
        if (logFlag.equals("USER_LOG")) {
            userOPLogFlag = true;
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            userOPLogFlag = false;
        }
        else {
            throw new RemoteException(String.valueOf(20016L));
        }
        // record log
        UserOPLog userOPLog = new UserOPLog(2,
                                            session.getClientIP(),session.getClientIP(),
                                            session.getUserName(),
                                            LogdbProperties.getResourceString("LOG"),
                                            "ConfigureLogFilterPolicy",
                                            "");

        // check whether this user has the privilege to "GetLogFilter"
        try {
            // Refusal path: audited with status -1, then code 20061.
            if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"ManageLog")) {
                userOPLog.setNotation(LogdbProperties.getResourceString("To get log filter failed "
                        + "because of no privilege!"));
                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20061L));
            }
        }
        catch (SQLException ex) {
            logger.debug(ex);
            throw new RemoteException(String.valueOf(20061L));
        }
        if (logFlag.equals("USER_LOG")) {
            try {
                // Returning here skips the success bookkeeping after the branches; only
                // RemoteException failures below are audited.
                return fLogMgrBEAPI.getLogFilterMgrAPI().getUserOPLogFilter();
            }
            catch (RemoteException ex) {
                logger.debug(ex);
                userOPLog.setNotation(LogdbProperties.getResourceString("To get user log filter failed"
                        + " because of exception!"));
                // failed to get log filter, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20062L));
            }
            catch (Exception ex) {
                logger.debug(ex);
                throw new RemoteException(String.valueOf(20062L));
            }
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            try {
                // System-log filter read; a RemoteException is audited and mapped to 20063, and
                // other exceptions map to 20063 without an entry.
                return fLogMgrBEAPI.getLogFilterMgrAPI().getSysLogFilter();
            }
            catch (RemoteException ex) {
                logger.debug(ex);
                userOPLog.setNotation(LogdbProperties.getResourceString("To get sys log backup " +
                        "filter failed because of exception!"));
                // failed to GetLogFilter, then record log

                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20063L));
            }
            catch (Exception ex) {
                logger.debug(ex);
                throw new RemoteException(String.valueOf(20063L));
            }
        }

        // if OK,record the operation which use for get log filter

        userOPLog.setLogStatus((short) 1);
        userOPLog.setTime(new Date(System.currentTimeMillis()));
        recordLog(userOPLog);

        SessionUtil.writeLastOperation(session, userOPLog.getOperation());
        return null;
    }


    /**
     * Stores a filter for the chosen log kind. Unlike the other setters, the audit entry's
     * operated object is set to the localised "UserOPLog" or "SysLog" name. The success notation
     * is chosen after the branches rather than inside them. Codes: 20064 for a refusal or
     * authorization lookup failure, 20065 for user-filter failures, 20066 for system-filter
     * failures.
     */
    @Override
    public void setLogFilter(String sessionKey, LogFilter filter, String logFlag) throws RemoteException {
        if (logFlag == null) {
            throw new RemoteException(String.valueOf(20015L));
        }
        SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
        if (session == null) {
            throw new RemoteException(String.valueOf(20020L));
        }
        boolean userOPLogFlag = false;
        if (logFlag.equals("USER_LOG")) {
            userOPLogFlag = true;
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            userOPLogFlag = false;
        }
        else {
            throw new RemoteException(String.valueOf(20016L));
        }
        // record log
        UserOPLog userOPLog = new UserOPLog(4,
                                            session.getClientIP(),session.getClientIP(),
                                            session.getUserName(),
                                            LogdbProperties.getResourceString("LOG"),
                                            "ConfigureLogFilterPolicy",
                                            "");
        // Runs before the authorization check, so even a refused attempt records which log kind
        // was targeted.
        if (logFlag.equals("USER_LOG")) {
          userOPLog.setOperateObj(LogdbProperties.getResourceString("UserOPLog"));
        }
        else if (logFlag.equals("SYSTEM_LOG")){
          userOPLog.setOperateObj(LogdbProperties.getResourceString("SysLog"));
        }
        // check whether this user has the privilege to "SetLogFilter"
        try {
            if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),"ManageLog")) {
                userOPLog.setNotation(LogdbProperties.getResourceString("To set log filter policy"
                        + " failed because of no privilege!"));
                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20064L));
            }
        }
        catch (SQLException ex) {
            logger.debug(ex);
            throw new RemoteException(String.valueOf(20064L));
        }
        if (logFlag.equals("USER_LOG")) {
            try {
                // The filter must be a UserOPLogFilter for "USER_LOG"; a wrong subtype throws
                // ClassCastException, which the generic catch turns into 20065 without an audit
                // entry.
                fLogMgrBEAPI.getLogFilterMgrAPI().setUserOPLogFilter((UserOPLogFilter)filter);
            }
            catch (RemoteException ex) {
                logger.debug(ex);
                userOPLog.setNotation(LogdbProperties.getResourceString("To set user log filter"
                        + " failed because of exception!"));
                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20065L));
            }
            catch (Exception ex) {
                logger.debug(ex);
                throw new RemoteException(String.valueOf(20065L));
            }
        }
        else if (logFlag.equals("SYSTEM_LOG")){
            try {
                // A SysLogFilter is required here; mismatch or other non-remote failures become
                // 20066 without an audit entry.
                fLogMgrBEAPI.getLogFilterMgrAPI().setSysLogFilter((SysLogFilter)filter);
            }
            catch (RemoteException ex) {
                logger.debug(ex);
                userOPLog.setNotation(LogdbProperties.getResourceString("To set sys log backup"
                        + " filter failed because of exception!"));
                userOPLog.setLogStatus((short) -1);
                userOPLog.setTime(new Date(System.currentTimeMillis()));
                recordLog(userOPLog);
                throw new RemoteException(String.valueOf(20066L));
            }
            catch (Exception ex) {
                logger.debug(ex);
                throw new RemoteException(String.valueOf(20066L));
            }
        }
        // if OK,record the operation which use for set log filter

        if (logFlag.equals("USER_LOG")) {
          // Reached only when the chosen branch completed without throwing, so the notation
          // reflects a stored filter.
          userOPLog.setNotation(LogdbProperties.getResourceString("set user log filter succeed"));
        }
        else if (logFlag.equals("SYSTEM_LOG")) {
          userOPLog.setNotation(LogdbProperties.getResourceString("set sys log filter succeed"));
        }
        userOPLog.setLogStatus((short) 1);
        userOPLog.setTime(new Date(System.currentTimeMillis()));
        recordLog(userOPLog);

        SessionUtil.writeLastOperation(session, userOPLog.getOperation());
    }

    /*
     * @param sessionKey String
     * @param logInfo BaseLog
     */
    @Override
    public synchronized void recordLog(String sessionKey, BaseLog logInfo) throws RemoteException {
        // The session key is not consulted; a null log returns silently. Both overloads are
        // synchronized on this instance, so the nested call re-enters the monitor the caller
        // already holds.
        if (logInfo == null) {
            return;
        }
        recordLog(logInfo);
    }

    /*
     * @param logInfo BaseLog
     */
    @Override
    public synchronized void recordLog(BaseLog logInfo) throws RemoteException {
        // Null input is ignored without error, so a caller cannot tell it apart from a stored
        // entry.
        if (logInfo == null) {
            return;
        }
        logger.debug("record log now......");
        // writeLog catches and logs backend exceptions itself, so recordLog returns normally even
        // when the entry was not stored.
        writeLog(logInfo);
        logger.debug("log record successful!");
    }

    /**
     * Neither the session key nor an authorization check is consulted here; a fresh resource
     * provider is created on each call and read for the given type and locale.
     */
    @Override
    public Properties getOperationTypes(String sessionKey,String oprType,Locale locale) throws RemoteException {
        return ResourceReaderUtil.readResourceByType(EMSResourceProviderFactory.createEMSResourceProvider(),oprType,locale);
    }

    @Override
    public List getUserOperations(String sessionKey) throws RemoteException {
        // The inherited session check runs before any backend access.
        checkValid(sessionKey);
        // Copies the backend's operation names and skips null elements; for example {"A", null,
        // "B"} yields ["A", "B"], and a null array yields an empty list.
        List oprTypeList = new ArrayList();
        try {
            String[] operations = fLogMgrBEAPI.getUserOPLogMgrAPI().getAllOperation();
            if (operations != null) {
                for (int i = 0; i < operations.length; i++) {
                    if (null != operations[i]) {
                        oprTypeList.add(operations[i]);
                    }
                }
            }
            return oprTypeList;
        }
        catch (SQLException e) {
            // The stack trace goes to standard error and the message to the debug log; the client
            // only receives code 20070.
            e.printStackTrace(System.err);
            logger.debug(e.getMessage());
            throw new RemoteException(String.valueOf(20070L));
        }
    }

    // takes queued logs and writes them one by one
    class ToWriteLog implements Runnable {

        @Override
        public void run() {
            // The outer loop restarts draining after an InterruptedException, so interrupting the
            // thread prints a trace but does not stop it.
            while (true) {
                try {
                    while (true) {
                        // take() blocks until an element is present; writeLog itself skips null
                        // elements.
                        BaseLog log = (BaseLog) logQueue.take();
                        writeLog(log);
                    }
                }
                catch (InterruptedException e) {
                    e.printStackTrace(System.err);
                }
            }
        }
    }

    /**
     * Dispatches on the runtime type: a UserOPLog goes to the user-operation log manager and a
     * SysLog to the system log manager. Any other BaseLog subtype is only reported at debug level
     * and then dropped. Backend RemoteException and SQLException are logged and swallowed, so
     * callers never learn that a write failed.
     */
    private void writeLog(BaseLog log) {
        if (null != log) {
            if (log instanceof UserOPLog) {
                logger.debug("register user operation log.....");
                try {
                    fLogMgrBEAPI.getUserOPLogMgrAPI().log((UserOPLog) log);
                    logger.debug("finished to register user operation log.");
                }
                catch (RemoteException e) {
                    logger.debug(e);
                }
                catch (SQLException e) {
                    logger.debug(e);
                }
            }
            else if (log instanceof SysLog) {
                logger.debug("register system log.....");
                try {
                    fLogMgrBEAPI.getSysLogMgrAPI().log((SysLog) log);
                    logger.debug("finished to register system log.");
                }
                catch (RemoteException e) {
                    logger.debug(e);
                }
                catch (SQLException e) {
                    logger.debug(e);
                }
            }
            else {
                logger.debug("Error: don't know what log type is!!");
            }
        }

    }

    /**
     * No session or authorization check; the directory string comes straight from the
     * backup-policy manager.
     */
    @Override
    public String getBackupDir() throws RemoteException {
        return fLogMgrBEAPI.getLogBKPolicyMgrAPI().getLogBackDir();
    }

    /**
     * Flushes only the user-operation log manager; an SQLException is printed and logged at error
     * level but not rethrown, so the caller sees success.
     */
    @Override
    public void flushLogs() throws RemoteException {
        try {
            fLogMgrBEAPI.getUserOPLogMgrAPI().flush();
        }
        catch (SQLException e) {
            e.printStackTrace();
            logger.error("Flush logs error : " + e.toString());
        }
    }

    /**
     * Deletes one user-operation log entry by id. A missing session gives 20020; a refusal or
     * authorization lookup failure gives 20034; a backend SQLException gives 20065. No audit entry
     * is written on any path, and the session's last operation is updated only after a successful
     * delete.
     */
    @Override
    public void deleteLog(String sessionKey, int id) throws RemoteException{
        SessionInfo session = SessionUtil.getSessionInfo(sessionKey);
        if (session == null) {
            throw new RemoteException(String.valueOf(20020L));
        }
        try {
            if(!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(),
                    "ManageLog")){
                throw new RemoteException(String.valueOf(20034L));
            }
        } catch (SQLException ex) {
            logger.debug(ex);
            throw new RemoteException(String.valueOf(20034L));
        }
        try {
            fLogMgrBEAPI.getUserOPLogMgrAPI().delete(id);
        }
        catch (SQLException e) {
            e.printStackTrace();
            logger.error("Delete log error : " + e.toString());
            throw new RemoteException(String.valueOf(20065L));
        }
        SessionUtil.writeLastOperation(session, LogdbProperties.getResourceString("Remove Log"));
    }

    @Override
    public UserOPLog getUserOPLogContent(int id) throws RemoteException{
        UserOPLog log = null;
        try {
            log = fLogMgrBEAPI.getUserOPLogMgrAPI().getLog(id);
        }
        catch (SQLException se) {
            se.printStackTrace(System.err);
            logger.debug(se.getMessage());
            throw new RemoteException("Cannot Query Users!!");
        }
        return log;
    }
}
