package com.fenterix.nms.securitydb.session;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * Remote view of the session table, so every call can fail with RemoteException. Sessions are
 * keyed by session ID, and a null ID matches no session.
 */
public interface UserSessionManager extends Remote, UCommonModuleAPI
{

    public boolean addClientInfo(String sessionID, String clientID) throws RemoteException;
    /*if sessionID is null,then find clientID in all sessions;if find ,then remove directly;or not find ,then do nothing.
     * else find clientID in given sessionID,if find ,then remove directly;or not find ,then do nothing.
     */
    public void removeClientInfo(String sessionID, String clientID) throws RemoteException;
    public Hashtable getClientInfo(String sessionID) throws RemoteException;

    // add a session to the manager.
    public boolean addSession(UserSession session) throws RemoteException;

    public void removeSession(UserSession session) throws RemoteException;

    public void removeSession(String sessionID) throws RemoteException;

    // update the session time.
    public void access(UserSession session) throws RemoteException;

    public void access(String sessionID) throws RemoteException;

    // check if still valid by given sessionID
    public boolean isValid(String sessionID) throws RemoteException;

    /**
     * Builds a new session with a fresh identifier. The session is not registered, so addSession
     * must follow before the ID is usable.
     */
    public UserSession getNewSession(String category) throws RemoteException;

    public UserSession findSession(String sessionID) throws RemoteException;

    public UserSession[] findSessions() throws RemoteException;

    public int getCheckInterval() throws RemoteException;

    public void setCheckInterval(int checkInterval) throws RemoteException;

    // replaces the m_sessions Hashtable.
    public void setSessions(Hashtable sessions) throws RemoteException;

    /**
     * Returns the live table rather than a copy, so changes made through it affect the manager.
     */
    public Hashtable getSessions() throws RemoteException;

    public int getMaxActiveSessions() throws RemoteException;
    
    /**
     * Counts sessions whose max inactive interval is -1, which the expiry thread never times out.
     */
    public int getNeverExpireSessionNumber() throws RemoteException;

    // judge if the manager has reached the maximum active sessions
    public boolean isReachMaxSessions() throws RemoteException;

    public int getCurrentSessionNum() throws RemoteException;

    public void setMaxActiveSessions(int max) throws RemoteException;

    // enable and disable the session manager
    public void start() throws RemoteException;

    public void stop() throws RemoteException;

    // set the session startup mode.
    public void setSessionStartupMode(String sessionId, int sessionmode) throws RemoteException;

    // get the session start mode.
    public int getSessionStartMode(String sessionId) throws RemoteException;

    // get the session maxinterval
    public int getSessionMaxInterval(String sessionId) throws RemoteException;

    // set the session maxinterval
    public void setSessionMaxInterval(String sessionId, int interval) throws RemoteException;

    /**
     * Returns false for an unknown session ID; otherwise resets its handshake failure count.
     */
    public boolean setAlive(String sessionId) throws RemoteException;

    public boolean isAllowSessionTimeoutCheck() throws RemoteException;

    public void setServerIP(String sessionID, String serverIP) throws RemoteException;
}
