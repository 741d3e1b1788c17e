/*
 * Holds twelve int settings for sessions and login lockout, each with a declared default, a getter
 * and a setter, and the object can be serialized. The ten-argument constructor fills ten of them
 * through the setters. nSessionDefaultNumber and nIdleDate keep their defaults (10 and 60) unless
 * their setters are called afterwards. No setter checks its value, so any int, including zero or a
 * negative, is stored as given.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;

/** <p> This class encapsulates the security related parameters like session
    and login parameters.</p> */
public class SecurityParams implements Serializable
{
    /**
     * Each default below is what a caller sees until a setter or the ten-argument constructor
     * overwrites it.
     */
    private int nSessionDefaultIdleTime = 120;

    private int nSessionDefaultNumber = 10;

    private int nMaxNeverExpireNum = 10;

    private int nSessionThreadCheckInterval = 20;

    /**
     * Held as an int rather than a boolean, as is nSessionAllowTimeout. Both default to 1.
     */
    private int nSessionAllowHandshakeWithTopo = 1;

    private int nSessionAllowHandshakeFailTimes = 3;

    private int nSessionAllowTimeout = 1;

    private int nLoginAllowFailTimes = 3;

    private int nLoginLockTime = 120;

    private int nLoginLockThreadPeriod = 60;

    private int nLoginFailDuration = 3;

    private int nIdleDate = 60;

    /**
     * Leaves every field at its declared default, for example 120 for the idle time and 3 for the
     * allowed login failures.
     */
    public SecurityParams()
    {
        
    }

    /**
     * <p> This is a convenience constructor to enable easy initializing of the entire object.
     * @param sessionDefaultIdle Session idle timeout period
     * @param nMaxNeverExpireNum Maximum number of NEVER expire session.
     * @param sessionThreadCheckInter Session thread check period
     * @param sessionAllowHandshake Whether handshake with topo is allowed
     * @param sessionAllowHandshakeFailTimes Allowed handshake failures
     * @param sessionAllowTimeout Whether session timeout is allowed
     * @param loginAllowFailTimes Allowed login failures
     * @param loginLockTime User lock time
     * @param loginLockThreadPeriod User lock thread check period
     * @param loginFailDuration Login failure duration
     */
    public SecurityParams(int sessionDefaultIdle, int nMaxNeverExpireNum,
                          int sessionThreadCheckInter, int sessionAllowHandshake, 
                          int sessionAllowHandshakeFailTimes, int sessionAllowTimeout,
                          int loginAllowFailTimes, int loginLockTime, 
                          int loginLockThreadPeriod, int loginFailDuration)
    {
        // The setters are called in the same order as the parameters, and there is one call per
        // parameter. The session default number and the idle date have no parameter here.
        setSessionDefaultIdleTime(sessionDefaultIdle);
        // The parameter nMaxNeverExpireNum shadows the field of the same name. Passing it through
        // the setter is what stores it in the field.
        setMaxNeverExpireNum(nMaxNeverExpireNum);
        setSessionThreadCheckInterval(sessionThreadCheckInter);
        setSessionAllowHandshakeWithTopo(sessionAllowHandshake);
        setSessionAllowHandshakeFailTimes(sessionAllowHandshakeFailTimes);
        setSessionAllowTimeout(sessionAllowTimeout);
        setLoginAllowFailTimes(loginAllowFailTimes);
        setLoginLockTime(loginLockTime);
        setLoginLockThreadPeriod(loginLockThreadPeriod);
        setLoginFailDuration(loginFailDuration);
    }
    
    /**
     * The constructors never set this value, so it stays 10 unless setSessionDefaultNumber is
     * called.
     */
    public int getSessionDefaultNumber()
    {
        return this.nSessionDefaultNumber;
    }

    public void setSessionDefaultNumber(int val)
    {
    	this.nSessionDefaultNumber = val;
    }
    
    public void setSessionDefaultIdleTime( int val )
    {
        this.nSessionDefaultIdleTime = val;
    }
    
    public int getSessionDefaultIdleTime()
    {
        return this.nSessionDefaultIdleTime;
    }

    public void setMaxNeverExpireNum( int val )
    {
        this.nMaxNeverExpireNum = val;
    }
    
    public int getMaxNeverExpireNum()
    {
        return this.nMaxNeverExpireNum;
    }

    public void setSessionThreadCheckInterval( int val )
    {
        this.nSessionThreadCheckInterval = val;
    }
    
    public int getSessionThreadCheckInterval()
    {
        return this.nSessionThreadCheckInterval;
    }

    public void setSessionAllowHandshakeWithTopo( int val )
    {
        this.nSessionAllowHandshakeWithTopo = val;
    }
    
    public int getSessionAllowHandshakeWithTopo()
    {
        return this.nSessionAllowHandshakeWithTopo;
    }
    
    public void setSessionAllowHandshakeFailTimes( int val )
    {
        this.nSessionAllowHandshakeFailTimes = val;
    }
    
    public int getSessionAllowHandshakeFailTimes()
    {
        return this.nSessionAllowHandshakeFailTimes;    
    }
    
    public void setSessionAllowTimeout( int val )
    {
        this.nSessionAllowTimeout = val;
    }
    
    public int getSessionAllowTimeout()
    {
        return this.nSessionAllowTimeout;
    }
    
    public void setLoginAllowFailTimes( int val )
    {
        this.nLoginAllowFailTimes = val;
    }
    
    public int getLoginAllowFailTimes()
    {
        return this.nLoginAllowFailTimes;
    }
    
    public void setLoginLockTime( int val )
    {
        this.nLoginLockTime = val;
    }
    
    public int getLoginLockTime()
    {
        return this.nLoginLockTime;
    }

    public void setLoginLockThreadPeriod( int val )
    {
        this.nLoginLockThreadPeriod = val;
    }

    public int getLoginLockThreadPeriod()
    {
        return this.nLoginLockThreadPeriod;
    }

    public void setLoginFailDuration( int val )
    {
        this.nLoginFailDuration = val;
    }

    public int getLoginFailDuration()
    {
        return this.nLoginFailDuration;
    }

    /**
     * Like the session default number, this is reachable only through its setter. Otherwise it
     * stays 60.
     */
    public void setIdleDate( int val )
    {
        this.nIdleDate = val;
    }
    
    public int getIdleDate()
    {
        return this.nIdleDate;
    }

}
