/*
 * Presents the UserSessionManager interface locally while doing none of the work itself. Each
 * method makes exactly one call, with the same arguments, to the manager held in
 * m_userSessionMgrBE and returns that call's result. The target may be the RMI stub, which turns
 * every call into a network round trip, or any other implementation given to the constructor or
 * assigned to the field. Exceptions, including RemoteException, reach the caller unchanged, and
 * the delegate reference is the only state kept.
 */
package com.fenterix.nms.securitydb.session;

import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * Front-end UserSessionManager: every call is handed on to the back-end manager, which
 * SMMgrFEImpl sets and resets (m_userSessionMgrBE).
 */
public class UserSessionManagerFEImpl implements UserSessionManager
{
    /**
     * Read afresh on every call, so assigning another manager here redirects all later calls
     * without creating a new front end; while it is null, every method throws
     * NullPointerException.
     */
    public UserSessionManager m_userSessionMgrBE = null;

    /**
     * The argument is stored without a null check, so a null delegate shows up only at the first
     * forwarded call.
     */
    public UserSessionManagerFEImpl(UserSessionManager userSessionMgrBE)
    {
        m_userSessionMgrBE = userSessionMgrBE;
    }

    /**
     * Results pass straight back: the boolean means whatever the back end decides, and nothing is
     * cached or changed on this side.
     */
    public boolean addClientInfo(String sessionID, String clientID) throws RemoteException
    {
        return m_userSessionMgrBE.addClientInfo(sessionID, clientID);
    }

    public void removeClientInfo(String sessionID, String clientID) throws RemoteException
    {
        m_userSessionMgrBE.removeClientInfo(sessionID, clientID);
    }

    public Hashtable getClientInfo(String sessionID) throws RemoteException
    {
        return m_userSessionMgrBE.getClientInfo(sessionID);
    }

    public boolean addSession(UserSession session) throws RemoteException
    {
        return m_userSessionMgrBE.addSession(session);
    }

    /**
     * The two removeSession overloads forward to the matching overload on the delegate; Java picks
     * it by static argument type, so a null typed as String and a null typed as UserSession reach
     * different back-end methods.
     */
    public void removeSession(UserSession session) throws RemoteException
    {
        m_userSessionMgrBE.removeSession(session);
    }

    public void removeSession(String sessionID) throws RemoteException
    {
        m_userSessionMgrBE.removeSession(sessionID);
    }

    public void access(UserSession session) throws RemoteException
    {
        m_userSessionMgrBE.access(session);
    }

    public void access(String sessionID) throws RemoteException
    {
        m_userSessionMgrBE.access(sessionID);
    }

    public boolean isValid(String sessionID) throws RemoteException
    {
        return m_userSessionMgrBE.isValid(sessionID);
    }

    public UserSession getNewSession(String category) throws RemoteException
    {
        return m_userSessionMgrBE.getNewSession(category);
    }

    public UserSession findSession(String sessionID) throws RemoteException
    {
        return m_userSessionMgrBE.findSession(sessionID);
    }

    public UserSession[] findSessions() throws RemoteException
    {
        return m_userSessionMgrBE.findSessions();
    }

    public int getCheckInterval() throws RemoteException
    {
        return m_userSessionMgrBE.getCheckInterval();
    }

    public void setCheckInterval(int checkInterval) throws RemoteException
    {
        m_userSessionMgrBE.setCheckInterval(checkInterval);
    }

    public void setSessions(Hashtable sessions) throws RemoteException
    {
        m_userSessionMgrBE.setSessions(sessions);
    }

    public Hashtable getSessions() throws RemoteException
    {
        return m_userSessionMgrBE.getSessions();
    }

    public int getMaxActiveSessions() throws RemoteException
    {
        return m_userSessionMgrBE.getMaxActiveSessions();
    }

    public int getNeverExpireSessionNumber() throws RemoteException
    {
        return m_userSessionMgrBE.getNeverExpireSessionNumber();
    }

    public boolean isReachMaxSessions() throws RemoteException
    {
        return m_userSessionMgrBE.isReachMaxSessions();
    }

    public int getCurrentSessionNum() throws RemoteException
    {
        return m_userSessionMgrBE.getCurrentSessionNum();
    }

    public void setMaxActiveSessions(int max) throws RemoteException
    {
        m_userSessionMgrBE.setMaxActiveSessions(max);
    }

    /**
     * start and stop are forwarded without checks, so this class enforces no order between them.
     */
    public void start() throws RemoteException
    {
        m_userSessionMgrBE.start();
    }

    public void stop() throws RemoteException
    {
        m_userSessionMgrBE.stop();
    }

    public void setSessionStartupMode(String sessionId, int sessionmode) throws RemoteException
    {
        m_userSessionMgrBE.setSessionStartupMode(sessionId, sessionmode);
    }

    public int getSessionStartMode(String sessionId) throws RemoteException
    {
        return m_userSessionMgrBE.getSessionStartMode(sessionId);
    }

    public int getSessionMaxInterval(String sessionId) throws RemoteException
    {
        return m_userSessionMgrBE.getSessionMaxInterval(sessionId);
    }

    public void setSessionMaxInterval(String sessionId, int interval) throws RemoteException
    {
        m_userSessionMgrBE.setSessionMaxInterval(sessionId, interval);
    }

    /**
     * Returns the delegate's boolean unchanged, as every forwarding method here does with its
     * result.
     */
    public boolean setAlive(String sessionId) throws RemoteException
    {
        return m_userSessionMgrBE.setAlive(sessionId);
    }

    public boolean isAllowSessionTimeoutCheck() throws RemoteException
    {
        return m_userSessionMgrBE.isAllowSessionTimeoutCheck();
    }

    public void setServerIP(String sessionID, String serverIP) throws RemoteException
    {
        m_userSessionMgrBE.setServerIP(sessionID, serverIP);
    }
}
