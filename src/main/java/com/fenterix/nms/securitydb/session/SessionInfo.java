/*
 * A serializable record of one client session: session ID, user name, client IP, last operation,
 * login, last and this access times, configured session time, session type and server IP. The
 * no-arg constructor sets the strings to empty, the type to "local" and the configured time to
 * 120, and the times start at 0. The copy constructor and setSessionInfo copy every field except
 * the server IP.
 */
package com.fenterix.nms.securitydb.session;

import com.fenterix.nms.securitydb.util.SMConstant;

import java.io.Serializable;

/**
 * <p>Description: Session information of a client.</p>
 *
 */
public class SessionInfo implements Serializable, SMConstant
{
    private String fSessionID = null;
    private String fUserName = null;
    private String fClientIP = null;
    private String fLastOperation = null;
    private long fLoginTime;
    /**
     * The last and this access times are set independently, and this class never moves one value
     * into the other.
     */
    private long fLastAccessedTime;
    private long fThisAccessedTime;
    /**
     * Holds 120 only when built by the no-arg constructor; both copy paths take the source's
     * value.
     */
    private int fConfigredSessionTime;
    private String fSessionType;
    /**
     * Neither copy path copies this field. A copy made by the constructor keeps this empty
     * default, and setSessionInfo leaves the target's existing server IP unchanged.
     */
    private String sServerIP = "";

    public SessionInfo() {
        fSessionID = "";
        fUserName = "";
        fClientIP = "";
        fLastOperation = "";
        fSessionType = "local"; //default
        fConfigredSessionTime = 120;
    }

    /**
     * Builds a copy from another record. A null source throws a NullPointerException, and the
     * server IP stays empty.
     */
    public SessionInfo(SessionInfo _sessionInfo) {
        setSessionID(_sessionInfo.getSessionID());
        setClientIP(_sessionInfo.getClientIP());
        setUserName(_sessionInfo.getUserName());
        setLastAccessedTime(_sessionInfo.getLastAccessedTime());
        setLastOperation(_sessionInfo.getLastOperation());
        setThisAccessedTime(_sessionInfo.getThisAccessedTime());
        setLoginTime(_sessionInfo.getLoginTime());
        setConfiguredSessionTime(_sessionInfo.getConfiguredSessionTime());
        setSessionType(_sessionInfo.getSessionType());
    }

    /**
     * Overwrites this existing object in place instead of creating a new one, so other holders of
     * the reference see the new values.
     */
    public void setSessionInfo(SessionInfo _sessionInfo) {
        setSessionID(_sessionInfo.getSessionID());
        setClientIP(_sessionInfo.getClientIP());
        setUserName(_sessionInfo.getUserName());
        setLastAccessedTime(_sessionInfo.getLastAccessedTime());
        setLastOperation(_sessionInfo.getLastOperation());
        setThisAccessedTime(_sessionInfo.getThisAccessedTime());
        setLoginTime(_sessionInfo.getLoginTime());
        setConfiguredSessionTime(_sessionInfo.getConfiguredSessionTime());
        setSessionType(_sessionInfo.getSessionType());
    }

    public int getConfiguredSessionTime() {
        return fConfigredSessionTime;
    }

    public void setConfiguredSessionTime(int sessiontime) {
        fConfigredSessionTime = sessiontime;
    }

    public String getSessionType() {
        return fSessionType;
    }

    public void setSessionType( String type ) {
        fSessionType = type;
    }

    public String getSessionID() {
        return fSessionID;
    }

    public void setSessionID(String aSessionID) {
        fSessionID = aSessionID;
    }

    public String getUserName() {
        return fUserName;
    }

    public void setUserName(String aUserName) {
        fUserName = aUserName;
    }

    public String getClientIP() {
        return fClientIP;
    }

    public void setClientIP(String aClientIP) {
        fClientIP = aClientIP;
    }

    public String getLastOperation() {
        return fLastOperation;
    }

    public void setLastOperation(String aLastOperation) {
        fLastOperation = aLastOperation;
    }

    public long getLoginTime() {
        return fLoginTime;
    }

    public void setLoginTime(long aLoginTime) {
        fLoginTime = aLoginTime;
    }

    public long getLastAccessedTime() {
        return fLastAccessedTime;
    }

    public void setLastAccessedTime(long aLastAccessedTime) {
        fLastAccessedTime = aLastAccessedTime;
    }

    public long getThisAccessedTime() {
        return fThisAccessedTime;
    }

    public void setThisAccessedTime(long aThisAccessedTime) {
        fThisAccessedTime = aThisAccessedTime;
    }
    
    public void setServerIP(String sServerIP) {
        this.sServerIP = sServerIP;
    }
    
    public String getServerIP() {
        return sServerIP;
    }
}
