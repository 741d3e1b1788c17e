/*
 * Manages user sessions on top of a UserSessionManager. It lists sessions, reads one session,
 * kills one or all sessions, creates sessions and logs them out, and keeps a map from client ids
 * to session ids. The read and kill calls first turn the caller's session key into the caller's
 * own session and check that the user may use the "sessionmgr" resource; failures are thrown as
 * RemoteException whose message is a numeric code. A session's last operation is never set on the
 * live model by the caller. A SessionInfo is put on sessionInfoQueue, and a background thread
 * started in the constructor takes it and copies the operation onto the matching model. The client
 * map is locked on its own monitor, apart from the synchronized methods.
 */
package com.fenterix.nms.securitydb.session;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.securitydb.misc.NotificationProxy;
import com.fenterix.nms.securitydb.util.LogWriter;
import com.fenterix.nms.securitydb.util.SecuritydbProperties;
import com.fenterix.nms.sm.common.exception.SMExceptionCode;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 写请求放入队列，由单一线程处理
 */
public class SessionInfoManagerBEImpl implements SessionInfoManager, SMExceptionCode {
    ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    /**
     * Source of the live sessions; when it is null, several methods return early with null, an
     * empty list or true instead of throwing.
     */
    UserSessionManager fUserSessionManager = null;

    /**
     * Unbounded queue of SessionInfo updates, drained only by ModifySessionThread; put waits only
     * on capacity, so here it can only fail with InterruptedException.
     */
    LinkedBlockingQueue sessionInfoQueue = null;

    /**
     * Maps client id to session id; setClientID fills it, and deleteSession, killIt and
     * getSessionIdByClientId read it, each holding the table's own lock.
     */
    Hashtable ftbIdMapping = null;

    public SessionInfoManagerBEImpl(UserSessionManager _userSessionManager) {
        fUserSessionManager = _userSessionManager;
        ftbIdMapping = new Hashtable(5);

        // The queue is built before the consumer thread starts, because run() takes from it at
        // once; each instance starts its own thread, which loops with no exit condition.
        sessionInfoQueue = new LinkedBlockingQueue();
        Thread t = new Thread(new ModifySessionThread());
        t.setName("ModifySessionThread");
        t.start();
    }

    /**
     * get all session infos from session manager
     *
     * @param sessionKey a key which could be mapped to a unique user
     * @return a list of session infos, each element of this list is a SessionInfo instance
     * @throws java.rmi.RemoteException
     * @throws java.sql.SQLException
     */
    public List readSessionInfos(String sessionKey) throws RemoteException,
            SQLException {
        logger.debug("");
        logger.debug("READ SESSIONS");

        /// authorize
        SessionInfo session = readSessionInfo(sessionKey);
        // The caller's session key is used as its session id, so readSessionInfo(String) resolves
        // it to the caller's own session; a null or unknown key ends the call with code 10401.
        if (session == null) {
            throw new RemoteException(String.valueOf(10401L));
        }
        // The log carries the caller's IP in both address fields; here it is not written out, it
        // only supplies the operation text stored on the caller's session at the end.
        UserOPLog userOPLog = new UserOPLog(1,
                session.getClientIP(), session.getClientIP(), session.getUserName(), "",
                "sessionmgr", "");

        // Authorization is by user name against "sessionmgr"; a denial throws 10402 before any
        // session is listed.
        if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(), "sessionmgr")) {
            userOPLog.setLogStatus((short) -1);
            throw new RemoteException(String.valueOf(10402L));
        }

        /// find all live user sessions
        List infos = new ArrayList();
        try {

            // With no session manager the caller still passes the checks above but gets an empty
            // list and nothing is queued.
            if (fUserSessionManager == null) {
                return infos;
            }
            // The table's values are UserSessionModel instances; each becomes one SessionInfo, in
            // the table's iteration order.
            Hashtable userSessions = fUserSessionManager.getSessions();
            if (userSessions != null) {
                Collection sessionModels = userSessions.values();
                logger.debug("The number of sessionModels is:" + sessionModels.size());
                for (Iterator iterator = sessionModels.iterator(); iterator.hasNext(); ) {
                    UserSessionModel sessionModel = (UserSessionModel) iterator.next();
                    infos.add(SessionInfoConvert.convert(sessionModel));
                    logger.debug("get session from UserSession Manager is:" + sessionModel.getUserName());
                }
            }
        } catch (RemoteException ex) {
            // A RemoteException from the session manager maps to 10403; any other exception maps
            // to the generic 10001.
            userOPLog.setLogStatus((short) -1);
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10403L));
        } catch (Exception ex) {
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10001L));

        }

        // Only after a successful read is the caller's session queued, so the worker thread can
        // stamp this operation onto the live model.
        userOPLog.setLogStatus((short) 1);
        session.setLastOperation(userOPLog.getOperation());
        try {
            sessionInfoQueue.put(session);
        } catch (InterruptedException e) {
            // An interrupt while queuing only prints the trace; the list is still returned but
            // that update is lost.
            e.printStackTrace(System.err);
        }
        return infos;
    }

    /**
     * get a user's session
     *
     * @param sessionKey the session to be operated
     * @param sessionId  a session id mapped to one of all livings
     * @return SessionInfo class, which is bean of user session
     * @throws java.rmi.RemoteException
     * @throws java.sql.SQLException
     */
    public synchronized SessionInfo readSessionInfo(String sessionKey,
                                                    String sessionId) throws RemoteException, SQLException {

        // A null manager or target id returns null before the caller is even checked.
        if (fUserSessionManager == null || sessionId == null)
            return null;

        logger.debug("");
        logger.debug("READ ONE SESSION");

        SessionInfo session = null;
        // Any RemoteException while resolving the caller is replaced by 10403, dropping its
        // original message.
        try {
            session = readSessionInfo(sessionKey);
        } catch (RemoteException e) {
            e.printStackTrace(System.err);
            throw new RemoteException(String.valueOf(10403L));
        }
        if (session == null) {
            throw new RemoteException(String.valueOf(10401L));
        }

        UserOPLog userOPLog = new UserOPLog(3, session.getClientIP(),
                session.getClientIP(), session.getUserName(), "", "sessionmgr",
                "");
        if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(), "sessionmgr")) {
            userOPLog.setLogStatus((short) -1);
            throw new RemoteException(String.valueOf(10402L));
        }


        UserSessionModel sessionModel = null;
        try {

            // The target is found by a linear scan in getUserSessionModel; an unknown id yields
            // null, not an error.
            sessionModel = getUserSessionModel(sessionId);
        } catch (RemoteException ex) {
            userOPLog.setLogStatus((short) -1);
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10403L));
        } catch (Exception ex) {
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10001L));

        }

        // The caller's session is queued even when the target was not found.
        userOPLog.setLogStatus((short) 1);
        session.setLastOperation(userOPLog.getOperation());
        try {
            sessionInfoQueue.put(session);
        } catch (InterruptedException e) {
            e.printStackTrace(System.err);
        }
        // Returns a fresh conversion of the target's model, not the queued caller object.
        if (sessionModel != null) {
            return (SessionInfoConvert.convert(sessionModel));
        } else {
            return null;
        }
    }

    /**
     * get a user's session
     *
     * @param sessionId session id mapped to one of all livings
     * @return SessionInfo class, which is bean of user session
     * @throws java.rmi.RemoteException
     */

    public synchronized SessionInfo readSessionInfo(String sessionId) throws
            RemoteException {

        // The keyed methods all call this overload first, so a null key or missing manager here
        // becomes code 10401 there.
        if (fUserSessionManager == null || sessionId == null) {
            logger.debug("session id is !" + sessionId);
            return null;
        }
        logger.debug("session is :" + sessionId);
        UserSessionModel sessionModel = null;
        try {

            sessionModel = getUserSessionModel(sessionId);
            logger.debug("Session Model is:" + sessionModel + " Session Id is:" + sessionId);
        } catch (RemoteException ex) {
            logger.debug(ex);
            // RemoteException passes through unchanged; other exceptions are wrapped with only
            // their message, so their type and stack trace are lost.
            throw ex;
        } catch (Exception ex) {
            logger.debug(ex);
            throw new RemoteException(ex.getMessage());
        }
        if (sessionModel != null) {
            return (SessionInfoConvert.convert(sessionModel));
        } else {
            return null;
        }
    }

    /**
     * get all session infos which are locale in current jvm
     *
     * @return a list of session infos, each element of this list is a SessionInfo instance
     * @throws java.rmi.RemoteException
     */
    public List readSessionInfos() throws RemoteException {
        /// find all live user sessions
        List infos = new ArrayList();
        // Unlike the keyed overload, this one does no authorization and queues nothing.
        try {

            if (fUserSessionManager == null) {
                return infos;
            }
            Hashtable userSessions = fUserSessionManager.getSessions();
            if (userSessions != null) {
                Collection sessionModels = userSessions.values();
                logger.debug("Locale:The number of sessionModels is:" + sessionModels.size());
                for (Iterator iterator = sessionModels.iterator(); iterator.hasNext(); ) {
                    UserSessionModel sessionModel = (UserSessionModel) iterator.next();
                    infos.add(SessionInfoConvert.convert(sessionModel));
                    logger.debug("Locale:get session from UserSession Manager is:" + sessionModel.getUserName());
                }
            }
            return infos;
        } catch (RemoteException ex) {
            logger.debug(ex);
            throw ex;
        } catch (Exception ex) {
            logger.debug(ex);
            throw new RemoteException(ex.getMessage());
        }
    }

    /**
     * private function
     * <p/>
     * get a UserSessionModel instance by a session id
     *
     * @param sessionId id of the session to be found
     * @return if corresponding session is not found, then return null
     * @throws java.rmi.RemoteException
     */
    private UserSessionModel getUserSessionModel(String sessionId) throws
            RemoteException {
        if (fUserSessionManager == null || sessionId == null)
            return null;

        /// find all live user sessions
        Hashtable userSessions = null;

        // getSessions is called on every lookup, so each scan sees the current set of sessions.
        userSessions = fUserSessionManager.getSessions();

        if (userSessions != null) {
            Collection sessionModels = userSessions.values();

            for (Iterator iterator = sessionModels.iterator();
                 iterator.hasNext(); ) {
                UserSessionModel sessionModel = (UserSessionModel) iterator.next();
                // The first model whose id equals sessionId is returned; with unique ids that is
                // the only match.
                if (sessionModel.getSessionID().equals(sessionId)) {
                    return sessionModel;
                }
            }
        }

        return null;
    }

    /**
     * delete the given session
     *
     * @param sessionKey the session to be operated
     * @param sessionId  the session's id to be deleted
     * @throws java.rmi.RemoteException
     * @throws java.sql.SQLException
     */
    public synchronized void killIt(String sessionKey, String sessionId) throws
            RemoteException, SQLException {

        if (fUserSessionManager == null || sessionId == null)
            return;

        logger.debug("");
        logger.debug("DELETE ONE SESSION");

        // a session can't kick out itself
        if (sessionKey.equals(sessionId)) {
            // Key and id are compared before any lookup, so a caller cannot remove its own
            // session; that case returns code 10404.
            throw new RemoteException(String.valueOf(10404L));
        }

        SessionInfo session = readSessionInfo(sessionKey);
        SessionInfo killedSession = readSessionInfo(sessionId);
        // Both the caller and the target must be live sessions; either one missing gives 10401.
        if (session == null || killedSession == null) {
            throw new RemoteException(String.valueOf(10401L));
        }

        // The target appears as "ip@user". Unlike in the read methods, this log is written with
        // LogWriter on denial, on removal failure and on success.
        UserOPLog userOPLog = new UserOPLog(4,
                session.getClientIP(),
                session.getClientIP(),
                session.getUserName(),
                killedSession.getClientIP() + "@" + killedSession.getUserName(),
                SecuritydbProperties.getResourceString("SessionKickout"), "-");

        /// authorize
        if (!SMAPIUtils.getAuthAPI().getAuthorizationMgrAPI().isAuthorized(session.getUserName(), "sessionmgr")) {
            userOPLog.setLogStatus((short) -1);
            LogWriter.writeLog(userOPLog);
            // A denial here uses 10405, not the 10402 of the read methods.
            throw new RemoteException(String.valueOf(10405L));
        }
        try {
            // The session is removed before any client is notified; if removal throws, no
            // notification is sent.
            fUserSessionManager.removeSession(sessionId);

            // notify every client mapped to the killed session
            synchronized (ftbIdMapping) {
                // containsValue is a quick check. The loop then sends one event per client id
                // mapped to the killed session, so two clients sharing one session get two events.
                // The map entries are left in place.
                if (ftbIdMapping.containsValue(sessionId)) {
                    for (Iterator iterator = ftbIdMapping.entrySet().iterator();
                         iterator.hasNext(); ) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (entry.getValue().equals(sessionId)) {
                            String clientId = (String) entry.getKey();
                            NotificationProxy.sendEvent(clientId);
                        }
                    }

                }
            }

        } catch (RemoteException ex) {
            // A RemoteException from removal or notification is logged as failed and becomes
            // 10403.
            userOPLog.setLogStatus((short) -1);
            LogWriter.writeLog(userOPLog);
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10403L));

        } catch (Exception ex) {
            // Any other exception from removal or notification returns 10001 without writing the
            // operation log.
            logger.debug(ex);
            throw new RemoteException(String.valueOf(10001L));

        }
        // reset user's Last Active Time
        try {
            // Resetting the target user's last active time is best effort; a failure is printed
            // and the kill still counts as successful.
            SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().changeLastActiveTime(killedSession.getUserName());
        } catch (Exception e) {
            System.err.println(e);
        }

        userOPLog.setLogStatus((short) 1);
        // The notation is the resource text followed by "ip/user" of the killed session.
        userOPLog.setNotation(new StringBuffer().append(SecuritydbProperties.getResourceString("Client_was_kickout")).append(killedSession.getClientIP()).append("/").append(killedSession.getUserName()).toString());
        LogWriter.writeLog(userOPLog);
        session.setLastOperation(userOPLog.getOperation());
        try {
            // As in the read methods, the caller's session is queued so its last operation reaches
            // the live model.
            sessionInfoQueue.put(session);
        } catch (InterruptedException e) {
            e.printStackTrace(System.err);
        }
        // log login log
        LoginLog alog = new LoginLog(killedSession.getUserName(), new Date(killedSession.getLoginTime()), new Date(), 3);

        // The login log closes the killed session's login period with the current time and type 3,
        // the same type killAllSession uses.
        alog.setIPAddress(killedSession.getClientIP());
        LogWriter.writeLoginLog(alog);

    }

    /**
     * delete session Id according to the client id
     * <p/>
     * this method can be used as "Quit" operation for someone
     *
     * @param clientId the session to be operated
     * @throws java.rmi.RemoteException
     */
    public synchronized void deleteSession(String clientId) throws
            RemoteException {
        logger.debug("");
        logger.debug("DELETE SESSION");

        logger.debug("Quit client id is:" + clientId);
        // The lookup and removal run under the table lock, so setClientID cannot remap this client
        // in between; the map entry itself stays.
        synchronized (ftbIdMapping) {

            String sessionId = (String) ftbIdMapping.get(clientId);
            logger.debug("client's session id is:" + sessionId);
            // An unmapped client id or a missing manager ends quietly. Removal errors are only
            // logged, so callers never see a failure.
            if (fUserSessionManager == null || sessionId == null) {
                return;
            }
            try {
                fUserSessionManager.removeSession(sessionId);
                logger.debug("delete session is success!!!!!!!");
            } catch (RemoteException ex) {
                logger.debug(ex);
            } catch (Exception ex) {
                logger.debug(ex);
            }

        }

    }

    /**
     * get session id from client id, the mapping from session id to client id is
     * <p/>
     * in this class
     *
     * @param clientId
     * @return null if client id is not found
     * @throws java.rmi.RemoteException
     */
    public String getSessionIdByClientId(String clientId) throws RemoteException {
        synchronized (ftbIdMapping) {
            return (String) ftbIdMapping.get(clientId);
        }
    }

    /**
     * get session info from client id
     *
     * @param clietnId
     * @return null if this client id does not maps to any session
     * @throws java.rmi.RemoteException
     */
    public SessionInfo getSessionInfoByClientId(String clietnId) throws RemoteException {
        // Works in two steps: client id to session id through the table, then a live-session
        // lookup. A mapping to a removed session yields null, and lookup errors are also turned
        // into null.
        String sessionId = getSessionIdByClientId(clietnId);
        if (sessionId != null) {
            try {
                return readSessionInfo(sessionId);
            } catch (RemoteException e) {
                e.printStackTrace(System.err);
                return null;
            }
        }

        return null;
    }

    public void killAllSession() throws RemoteException {
        // No caller key or authorization is checked before every session is ended.
        if (fUserSessionManager == null) {
            return;
        }
        Hashtable sessionTable = fUserSessionManager.getSessions();
        Enumeration sessions = sessionTable.elements();
        // Sessions are copied into a list first, so removals happen only after the table's
        // enumeration is finished; values are cast to UserSession here.
        List lstSession = new ArrayList();
        while (sessions.hasMoreElements()) {
            UserSession session = (UserSession) sessions.nextElement();
            lstSession.add(session);

        }
        for (int i = 0; i < lstSession.size(); i++) {
            UserSession session = (UserSession) lstSession.get(i);
            // log login log
            LoginLog alog = new LoginLog(session.getUserName(), new Date(session.getLoginTime()), new Date(), 3);

            alog.setIPAddress(session.getClientIP());
            // reset User's Last Active Time
            try {
                // Only SQLException is caught around this call; an exception from removeSession
                // ends the loop, leaving later sessions in place.
                SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().changeLastActiveTime(session.getUserName());
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Each removal is preceded by a login log with type 3 and the current time as logout.
            LogWriter.writeLoginLog(alog);
            fUserSessionManager.removeSession(session.getSessionID());
        }


    }

    /**
     * add a session
     *
     * @param userName
     * @param ipAddress the ip address of the client which create this session
     * @param passwd
     * @return session id of the session created
     * @throws java.rmi.RemoteException
     * @throws java.sql.SQLException
     */
    public synchronized String createNewSession(String userName, String ipAddress,
                                                String passwd) throws RemoteException, SQLException {
        if (fUserSessionManager == null) {
            return null;
        }

        // The new session is keyed by the client IP; a null result means none was made, and null
        // is returned.
        UserSession userSession = fUserSessionManager.getNewSession(ipAddress);
        if (userSession != null) {
            userSession.setUserName(userName);
            userSession.setClientIP(ipAddress);
            userSession.setPassword(passwd);

            int sessionNum = fUserSessionManager.getCurrentSessionNum();

            // The limit check runs before addSession and is strict: with a maximum of 10, a count
            // of 10 passes and the session is added, while a count of 11 throws 10406.
            if (sessionNum > fUserSessionManager.getMaxActiveSessions()) {
                throw new RemoteException(String.valueOf(10406L));
            }
            fUserSessionManager.addSession(userSession);
        } else {
            return null;
        }
        // The manager assigns the id; callers use it as the session key for the other methods.
        return userSession.getSessionID();
    }


    public synchronized boolean logout(String sessionKey) throws RemoteException {
        if (fUserSessionManager == null) {
            // With no manager, logout reports success.
            return true;
        }

        try {
            // The key is not checked against live sessions first; true is returned unless removal
            // throws RemoteException.
            fUserSessionManager.removeSession(sessionKey);
            return true;
        } catch (RemoteException ex) {
            logger.debug(ex);
            throw ex;
        }

    }

    public synchronized int getSessionNumber() throws RemoteException {
        return fUserSessionManager.getCurrentSessionNum();
    }

    /**
     * get the number of sessions that never expired
     *
     * @throws java.rmi.RemoteException
     */
    public int getNeverExpireSessionNumber() throws RemoteException {
        return fUserSessionManager.getNeverExpireSessionNumber();
    }

    /**
     * set client id
     *
     * @param clientId  client id to be mapped
     * @param sessionId session id will be setted
     * @throws java.rmi.RemoteException
     */
    public synchronized void setClientID(String clientId, String sessionId) throws RemoteException {

        logger.debug("Client ID setted is:" + clientId + " session id is:" + sessionId);
        synchronized (ftbIdMapping) {
            // A later call with the same client id replaces its session id; several client ids may
            // map to one session.
            ftbIdMapping.put(clientId, sessionId);
        }
    }

    /**
     * set session infos
     *
     * @param newSessionInfo
     * @throws java.rmi.RemoteException
     */
    public synchronized void setSessionInfo(SessionInfo newSessionInfo) throws RemoteException {


        // Infos whose id is null, empty or only whitespace are dropped silently; the rest are
        // queued for the worker thread to apply.
        if (newSessionInfo == null ||
                newSessionInfo.getSessionID() == null ||
                newSessionInfo.getSessionID().trim().length() == 0) {

            return;
        }
        try {
            sessionInfoQueue.put(newSessionInfo);
        } catch (InterruptedException e) {
            logger.debug(e);
        }
    }

    /**
     * get max number of active sessions
     */
    public int getMaxActiveSessions(String sessionKey) throws RemoteException {
        return fUserSessionManager.getMaxActiveSessions();
    }

    /**
     * set max number of active sessions
     */
    public void setMaxActiveSessions(String sessionKey, int max) throws RemoteException, SQLException {

        SessionInfo session = readSessionInfo(sessionKey);
        if (session == null) {
            throw new RemoteException(String.valueOf(10401L));
        }
        // Only a superuser may change the limit, checked by user name; anyone else gets 10407.
        if (!SMAPIUtils.getSMMgrAPI().getUsersMgrAPI().isSuperUser(session.getUserName())) {
            logger.debug("The session user name is : " + session.getUserName());
            throw new RemoteException(String.valueOf(10407L));
        }
        try {
            // Errors from the manager are printed and logged but not thrown, so the caller cannot
            // tell whether the limit changed.
            fUserSessionManager.setMaxActiveSessions(max);
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.debug(ex);
        }

        return;

    }

    /**
     * get session time out information
     */
    public int getSessionTimeOut(String sessionKey) throws RemoteException {
        // The key goes straight to the manager, with no caller lookup or authorization.
        return fUserSessionManager.getSessionMaxInterval(sessionKey);
    }

    /**
     * set session time out
     *
     * @param sessionKey
     * @param interval
     * @throws java.rmi.RemoteException
     * @throws java.sql.SQLException
     */
    public void setSessionTimeOut(String sessionKey, int interval) throws RemoteException, SQLException {
        logger.debug("In setSessionTimeOut fucntion. Session key :" + sessionKey + ",interval : " + interval);
        try {
            // As in setMaxActiveSessions, any failure is logged and swallowed.
            fUserSessionManager.setSessionMaxInterval(sessionKey, interval);
        } catch (Exception ex) {
            ex.printStackTrace();
            logger.debug(ex);
        }

        return;
    }


    //线程处理函数
    class ModifySessionThread implements Runnable {
        /**
         * Each dequeued info is matched to the live model by session id; the model takes the
         * info's last operation and the info takes the model's last accessed time. Infos for
         * sessions that no longer exist are dropped. Interrupts are logged and the loop goes on,
         * so the thread does not stop.
         */
        public void run() {

            while (true) {
                try {
                    // take blocks until a caller queues an entry.
                    SessionInfo sessionInfo = (SessionInfo) sessionInfoQueue.take();

                    String sessionKey = sessionInfo.getSessionID();
                    UserSessionModel userSessionModel = null;
                    try {
                        userSessionModel = getUserSessionModel(sessionKey);
                    } catch (RemoteException e) {
                        logger.debug(e);
                        continue;
                    }
                    if (userSessionModel == null) {
                        continue;
                    }
                    userSessionModel.setLastOperation(sessionInfo.getLastOperation());
                    // The time is written back into the queued object, so the code that queued it
                    // sees the model's current access time on that same instance.
                    sessionInfo.setLastAccessedTime(userSessionModel.getLastAccessedTime());
                } catch (InterruptedException e) {
                    logger.debug(e);
                }
            }

        }
    }
}
