/*
 * Serializable value object holding one access-time rule: a record id, the owning user id, a
 * time-zone id, a weekday number, and start and end times kept as longs. Instances are filled
 * field by field through the constructors or by copying another instance. All members are plain
 * getters and setters with no validation, so no range for the weekday and no ordering of start and
 * end is enforced here.
 */
package com.fenterix.nms.securitydb;

import java.io.Serializable;

public class AccessTime implements Serializable
{
    int m_id;
    int m_iUsers_ID;
    String timeZoneId;
    int m_iWeekDay;
    long m_iStartTime;
    long m_iEndTime;
    public AccessTime()
    {
    }

    /**
     * Copy constructor that copies each field through the setters; a null argument throws
     * NullPointerException.
     */
    public AccessTime(AccessTime _accessTime)
    {
        setID(_accessTime.getID());
        setUsersID(_accessTime.getUsersID());
        setTimeZoneId(_accessTime.getTimeZoneId());
        setWeekDay(_accessTime.getWeekDay());
        setStartTime(_accessTime.getStartTime());
        setEndTime(_accessTime.getEndTime());
    }

    /**
     * Leaves the record id at 0; the six-argument constructor sets an explicit id.
     */
    public AccessTime(int usersid, String timeZoneId,int weekday, long starttime,
        long endtime)
    {
        m_id=0;
        m_iUsers_ID = usersid;
        this.timeZoneId = timeZoneId;
        m_iWeekDay = weekday;
        m_iStartTime = starttime;
        m_iEndTime = endtime;
    }

    public AccessTime(int id, int usersid,String timeZoneId, int weekday,
        long starttime, long endtime)
    {
        m_id = id;
        m_iUsers_ID = usersid;
        this.timeZoneId = timeZoneId;
        m_iWeekDay = weekday;
        m_iStartTime = starttime;
        m_iEndTime = endtime;
    }

    /**
     * Overwrites every field of this instance in place from the given one, the same copy the copy
     * constructor makes; a null argument throws NullPointerException.
     */
    public void setAccessTime(AccessTime _accessTime)
    {
        setID(_accessTime.getID());
        setUsersID(_accessTime.getUsersID());
        setTimeZoneId(_accessTime.getTimeZoneId());
        setWeekDay(_accessTime.getWeekDay());
        setStartTime(_accessTime.getStartTime());
        setEndTime(_accessTime.getEndTime());
    }

    public int getID()
    {
        return m_id;
    }

    public void setID(int id)
    {
        m_id = id;
    }

    public int getUsersID()
    {
        return m_iUsers_ID;
    }

    public void setUsersID(int usersid)
    {
        m_iUsers_ID = usersid;
    }
    
    public String getTimeZoneId(){
        return this.timeZoneId;
    }
    
    public void setTimeZoneId(String timeZoneId){
        this.timeZoneId=timeZoneId;
    }

    public int getWeekDay()
    {
        return m_iWeekDay;
    }

    public void setWeekDay(int weekday)
    {
        m_iWeekDay = weekday;
    }

    public long getStartTime()
    {
        return m_iStartTime;
    }

    public void setStartTime(long starttime)
    {
        m_iStartTime = starttime;
    }

    public long getEndTime()
    {
        return m_iEndTime;
    }

    public void setEndTime(long endtime)
    {
        m_iEndTime = endtime;
    }
}
