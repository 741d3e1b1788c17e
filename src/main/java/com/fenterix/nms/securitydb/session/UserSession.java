package com.fenterix.nms.securitydb.session;

import java.util.Hashtable;

/**
 * a user's session will be recorded by this class
 */
public interface UserSession {
    /**
     * Startup modes run from 0 to 3, and 0 is the value for an unknown mode.
     */
    public static final int STARTUP_MODE_UNKNOWN = 0;
    public static final int STARTUP_MODE_JWS = 1;
    public static final int STARTUP_MODE_JAVAAPP = 2;
    public static final int STARTUP_MODE_JSP = 3;

    /**
     * Session types are plain strings compared by value, so "MUTI_REGION" must be matched exactly
     * as spelled.
     */
    public static final String SESSION_TYPE_LCT = "lct";

    /**
     * session type for local session
     */
    public static final String SESSION_TYPE_COMMON = "local";

    /**
     * session type for multi-region session
     */
    public static final String SESSION_TYPE_MUTIREGION = "MUTI_REGION";

    public void setServerIP(String serverIP);

    public String getServerIP();

    public String getSessionID();

    public void setSessionID(String sessionId);

    public String getUserName();

    public void setUserName(String userName);

    public String getPassword();

    public void setPassword(String password);

    public String getClientIP();

    public void setClientIP(String clientIP);

    /**
     * SessionInfoManagerBEImpl passes this to new Date(long), so it holds milliseconds since the
     * epoch.
     */
    public long getLoginTime();

    public void setLoginTime(long loginTime);

    public long getLastAccessedTime();

    public void setMaxInactiveInterval(int interval);

    public int getMaxInactiveInterval();

    public void access();

    public void invalidate();

    public boolean isNew();

    public boolean isValid();

    public void expire();

    public void setNew(boolean isNew);

    public void setValid(boolean valid);

    public UserSession getSession();

    public void setLanguage(String language);

    public String getLanguage();

    /**
     * This interface declares no setter for the last operation.
     */
    public String getLastOperation();

    /**
     * save client info to the session
     *
     * @param clientid the unique id of the client
     */
    public void saveClientInfo(String clientid);


    /**
     * remove the client info from the session
     *
     * @param clientid
     */
    public void removeClientInfo(String clientid);

    /**
     * get all the clients info that are using the session
     *
     * @return client info
     */
    public Hashtable getClientInfo();

    public void setSessionStartMode(int startupMode);

    public int getSessionStartMode();

    public String getSessionType();

    public void setSessionType(String sessionType);

    public void clearHealthCheckFailedTimes();

    public void addHealthCheckFailedTimes();

    public int getHealthCheckFailedTimes();

}
