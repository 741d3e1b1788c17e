/*
 * Holds one stored password record: a user ID, the time it was set as a long, and the password
 * string. It has plain getters and setters and does no checks.
 */
package com.fenterix.nms.securitydb;

public class HistoryPassword
{
	private String sUserID;
    private long lSetTime;
    private String sPassword;

    public HistoryPassword()
    {
        
    }

    /**
     * Each value goes through its setter, so any logic added to a setter also applies to
     * constructed objects.
     */
    public HistoryPassword(String sUserID, long lSetTime, String sPassword)
    {
        this.setUserID(sUserID);
        this.setSetTime(lSetTime);
        this.setPassword(sPassword);
    }

    public void setUserID(String sUserID)
    {
        this.sUserID = sUserID;
    }

    public String getUserID()
    {
        return sUserID;
    }

    public void setSetTime(long lSetTime)
    {
        this.lSetTime = lSetTime;
    }

    public long getSetTime()
    {
        return lSetTime;
    }

    public void setPassword(String sPassword)
    {
        this.sPassword = sPassword;
    }

    public String getPassword()
    {
        return sPassword;
    }
}
