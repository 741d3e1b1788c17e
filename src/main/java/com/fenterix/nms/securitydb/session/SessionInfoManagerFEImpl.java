package com.fenterix.nms.securitydb.session;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

/**
 * Thin front end: every call is forwarded unchanged to the wrapped manager. It adds no checks,
 * locking or state of its own, so all rules and error codes come from the wrapped implementation.
 */
public class SessionInfoManagerFEImpl implements SessionInfoManager {

    /**
     * This field is public and mutable. It must be non-null before any call, because every method
     * dereferences it directly.
     */
    public SessionInfoManager fSessionInfoManager = null;

    public SessionInfoManagerFEImpl(SessionInfoManager _sessionInfoManager) {
        fSessionInfoManager = _sessionInfoManager;
    }

    /**
     * get all session infos from session manager
     *
     * @param sessionKey a key which could be mapped to a unique user
     * @return a list of session infos, each element of this list is a SessionInfo instance
     */
    public List readSessionInfos(String sessionKey) throws RemoteException,
            SQLException {
        return fSessionInfoManager.readSessionInfos(sessionKey);
    }

    /**
     * get a user's session
     *
     * @param sessionKey the session to be operated
     * @param sessionId  a session id mapped to one of all livings
     * @return SessionInfo class, which is bean of user session
     */
    public SessionInfo readSessionInfo(String sessionKey, String sessionId) throws
            RemoteException, SQLException {
        return fSessionInfoManager.readSessionInfo(sessionKey, sessionId);
    }

    /**
     * delete the given session
     */
    public void killIt(String sessionKey, String sessionId) throws
            RemoteException, SQLException {
        fSessionInfoManager.killIt(sessionKey, sessionId);
    }

    /**
     * add a session
     *
     * @param userName
     * @param ipAddress the ip address of the client which create this session
     * @param passwd
     * @return session id of the session created
     */
    public String createNewSession(String userName, String ipAddress,
                                   String passwd) throws RemoteException, SQLException {
        // With SessionInfoManagerBEImpl behind it, this can return null, or throw RemoteException
        // 10406 when the session limit is exceeded.
        return fSessionInfoManager.createNewSession(userName, ipAddress, passwd);
    }

    public boolean logout(String sessionKey) throws RemoteException {
        return fSessionInfoManager.logout(sessionKey);
    }

    public int getSessionNumber() throws RemoteException {
        return fSessionInfoManager.getSessionNumber();
    }

    /**
     * get the number of sessions that never expired
     */
    public int getNeverExpireSessionNumber() throws RemoteException {
        return fSessionInfoManager.getNeverExpireSessionNumber();
    }

    /**
     * set client id
     */
    public void setClientID(String clientId, String sessionId) throws
            RemoteException {
        // Any RemoteException from the wrapped manager propagates unchanged.
        fSessionInfoManager.setClientID(clientId, sessionId);
        return;
    }

    /**
     * get max number of active sessions
     */
    public int getMaxActiveSessions(String sessionKey) throws RemoteException {
        return fSessionInfoManager.getMaxActiveSessions(sessionKey);
    }

    /**
     * set max number of active sessions
     */
    public void setMaxActiveSessions(String sessionKey, int max) throws
            RemoteException, SQLException {
        fSessionInfoManager.setMaxActiveSessions(sessionKey, max);
    }

    /**
     * get session time out information
     */
    public int getSessionTimeOut(String sessionKey) throws RemoteException {
        return fSessionInfoManager.getSessionTimeOut(sessionKey);
    }

    /**
     * set session time out
     */
    public void setSessionTimeOut(String sessionKey, int interval) throws
            RemoteException, SQLException {
        fSessionInfoManager.setSessionTimeOut(sessionKey, interval);
    }

    /**
     * get a user's session
     *
     * @param sessionId session id mapped to one of all livings
     * @return SessionInfo class, which is bean of user session
     */
    public SessionInfo readSessionInfo(String sessionId)
            throws RemoteException {
        return fSessionInfoManager.readSessionInfo(sessionId);
    }

    /**
     * get all session infos which are locale in current jvm
     *
     * @return a list of session infos, each element of this list is a SessionInfo instance
     */
    public List readSessionInfos() throws RemoteException {
        return fSessionInfoManager.readSessionInfos();
    }

    /**
     * save session info to session manager
     *
     * @param newSessionInfo
     */
    public void setSessionInfo(SessionInfo newSessionInfo) throws
            RemoteException {
        // With SessionInfoManagerBEImpl behind it, this only queues the update, so the change is
        // not applied when the call returns.
        fSessionInfoManager.setSessionInfo(newSessionInfo);
        return;
    }

    /**
     * delete session Id according to the client id
     * <p/>
     * this method can be used as "Quit" operation for someone
     *
     * @param sessionId the session to be operated
     */
    public void deleteSession(String sessionId) throws RemoteException {
        // The argument is forwarded as is. SessionInfoManagerBEImpl looks it up as a client id,
        // not a session id.
        fSessionInfoManager.deleteSession(sessionId);
    }

    /**
     * get session id from client id, the mapping from session id to client id is
     * <p/>
     * in this class
     *
     * @param clientId
     * @return null if client id is not found
     */
    public String getSessionIdByClientId(String clientId) throws
            RemoteException {
        return fSessionInfoManager.getSessionIdByClientId(clientId);
    }

    /**
     * get session info from client id
     *
     * @param clietnId
     * @return null if this client id does not maps to any session
     */
    public SessionInfo getSessionInfoByClientId(String clietnId) throws
            RemoteException {
        return fSessionInfoManager.getSessionInfoByClientId(clietnId);
    }

    public void killAllSession() throws RemoteException {
        // With SessionInfoManagerBEImpl behind it, a failure part way leaves the remaining
        // sessions alive.
        fSessionInfoManager.killAllSession();
    }
}
