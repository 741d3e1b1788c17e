/*
 * Holds every attribute of one session as plain fields with getters and setters, plus an
 * access-time stamp, a validity flag, a client-info table and a health-check failure counter. Only
 * the manager link is transient, so it is dropped when a copy is serialized. Ending a session goes
 * from invalidate to expire and on to the manager's removeSession, keyed by the session ID.
 */
package com.fenterix.nms.securitydb.session;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Hashtable;

/**
 * The session of one logged-in user, kept by UserSessionManagerBEImpl under its session ID and
 * handed to the clients by value. The idle limit (max inactive interval) is in minutes; -1 means
 * the session never times out.
 */
public class UserSessionModel implements UserSession, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An alias for the common session type from the implemented interface, used as the initial
     * value of m_sessionType.
     */
    public static final String SESSION_TYPE_DEFAULT = SESSION_TYPE_COMMON;

    /**
     * Transient, so a deserialized copy has a null manager. On that copy, expire only clears the
     * valid flag until setManager supplies a manager again.
     */
    private transient UserSessionManagerBEImpl m_manager;

    private String m_sessionID;
    private String m_userName;
    private String m_password;
    private String m_clientIP;
    private String m_serverIP;
    private long m_loginTime;
    private long m_lastAccessedTime;
    private int m_maxInactiveInterval = -1;
    private boolean m_isNew;
    /**
     * Defaults to false, so a newly built session reports invalid until setValid(true) is called.
     */
    private boolean m_isValid;
    private boolean m_superUser;
    private String m_language;
    private String m_lastOperation;
    /**
     * The table is serialized with the session, and getClientInfo returns this live table, so
     * callers' changes alter the session directly.
     */
    private Hashtable m_clientInfo = new Hashtable();
    private int m_startMode = STARTUP_MODE_UNKNOWN;
    private String m_sessionType = SESSION_TYPE_DEFAULT;
    private int m_healthCheckFailedTimes;

    /**
     * Only the last-access time is set here. The login time stays 0 until setLoginTime is called.
     */
    public UserSessionModel(UserSessionManagerBEImpl manager) {
        m_manager = manager;
        m_lastAccessedTime = System.currentTimeMillis();
    }

    public void setManager(UserSessionManagerBEImpl manager) {
        m_manager = manager;
    }

    public void setServerIP(String serverIP) {
        m_serverIP = serverIP;
    }

    public String getServerIP() {
        return m_serverIP;
    }

    public String getSessionID() {
        return m_sessionID;
    }

    public void setSessionID(String sessionId) {
        m_sessionID = sessionId;
    }

    public String getUserName() {
        return m_userName;
    }

    public void setUserName(String userName) {
        m_userName = userName;
    }

    public String getPassword() {
        return m_password;
    }

    public void setPassword(String password) {
        m_password = password;
    }

    public String getClientIP() {
        return m_clientIP;
    }

    public void setClientIP(String clientIP) {
        m_clientIP = clientIP;
    }

    public long getLoginTime() {
        return m_loginTime;
    }

    public void setLoginTime(long loginTime) {
        // The last-access time is reset too, so idle time is measured from login and not from
        // object creation.
        m_loginTime = loginTime;
        m_lastAccessedTime = loginTime;
    }

    public long getLastAccessedTime() {
        return m_lastAccessedTime;
    }

    public void setMaxInactiveInterval(int interval) {
        m_maxInactiveInterval = interval;
    }

    public int getMaxInactiveInterval() {
        return m_maxInactiveInterval;
    }

    /** Marks the session as used now, which restarts its idle time. */
    public void access() {
        // The first access also clears the new flag, so isNew stays true only until the session is
        // used.
        m_isNew = false;
        m_lastAccessedTime = System.currentTimeMillis();
    }

    /** Ends the session: it is no longer valid and its manager forgets it. */
    public void invalidate() {
        expire();
    }

    public boolean isNew() {
        return m_isNew;
    }

    public boolean isValid() {
        return m_isValid;
    }

    public void expire() {
        // The flag is cleared before removal is attempted, so the session ends up invalid even if
        // the manager is null or the remote call fails.
        m_isValid = false;
        if (m_manager != null && m_sessionID != null) {
            try {
                // If removeSession throws RemoteException, the exception is only printed; the
                // caller of expire is not told.
                m_manager.removeSession(m_sessionID);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void setNew(boolean isNew) {
        m_isNew = isNew;
    }

    public void setValid(boolean valid) {
        m_isValid = valid;
    }

    public UserSession getSession() {
        return this;
    }

    public void setLanguage(String language) {
        m_language = language;
    }

    public String getLanguage() {
        return m_language;
    }

    public String getLastOperation() {
        return m_lastOperation;
    }

    public void setLastOperation(String lastOperation) {
        m_lastOperation = lastOperation;
    }

    /** The client ID is both key and value (callers read either). */
    public void saveClientInfo(String clientid) {
        // A null check is needed because Hashtable rejects null keys and values with
        // NullPointerException.
        if (clientid != null) {
            m_clientInfo.put(clientid, clientid);
        }
    }

    public void removeClientInfo(String clientid) {
        if (clientid != null) {
            m_clientInfo.remove(clientid);
        }
    }

    public Hashtable getClientInfo() {
        return m_clientInfo;
    }

    public void setSessionStartMode(int startupMode) {
        m_startMode = startupMode;
    }

    public int getSessionStartMode() {
        return m_startMode;
    }

    public String getSessionType() {
        return m_sessionType;
    }

    public void setSessionType(String sessionType) {
        m_sessionType = sessionType;
    }

    public void clearHealthCheckFailedTimes() {
        m_healthCheckFailedTimes = 0;
    }

    public void addHealthCheckFailedTimes() {
        // There is no cap, and nothing here acts on the count; readers compare
        // getHealthCheckFailedTimes against their own limit.
        m_healthCheckFailedTimes++;
    }

    public int getHealthCheckFailedTimes() {
        return m_healthCheckFailedTimes;
    }

    public boolean isSuperUser() {
        return m_superUser;
    }

    public void setSuperUser(boolean superUser) {
        m_superUser = superUser;
    }

    public String toString() {
        // Unset fields print as "null". For example, a freshly constructed session gives
        // "null@null[null]".
        return m_userName + "@" + m_clientIP + "[" + m_sessionID + "]";
    }
}
