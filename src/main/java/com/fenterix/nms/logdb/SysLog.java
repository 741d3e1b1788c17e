/*
 * One system log entry: an ID, a time, a level, the system ID it belongs to, a text notation and a
 * status short that starts at 1. The class defines SYSLOG_* codes in the groups 0 to 3, 10 and 11,
 * 20 and 21, and 30 to 33. Copying, through either the copy constructor or setSysLog, moves all
 * six fields.
 */
package com.fenterix.nms.logdb;

import java.util.Date;

public class SysLog implements BaseLog {
  public static final int SYSLOG_ALL = 0;
  public static final int SYSLOG_REBOOT = 1;
  public static final int SYSLOG_SHUTDOWN = 2;
  public static final int SYSLOG_AUTO_ARCHING = 3;
  public static final int SYSLOG_PROCESSSTART = 10;
  public static final int SYSLOG_PROCESSEND = 11;
  public static final int SYSLOG_TASKSTART = 20;
  public static final int SYSLOG_TASKEND = 21;
  public static final int SYSLOG_LOWEXCEPTION = 30;
  public static final int SYSLOG_MEDIUMEXCEPTION = 31;
  public static final int SYSLOG_HIGHEXCEPTION = 32;
  public static final int SYSLOG_HEALTHCHECK = 33;
  private int fLevel;
  private int fID;
  private Date fLogTime;
  private int fSysID;
  private String fNotation;
  /**
   * Every constructor except the copy constructor keeps this default of 1.
   */
  private short fLogStatus = 1;
  
  public SysLog(){
      fNotation = "";
      fLogTime = null;
  }
  
  /**
   * Leaves the ID at 0 and the time at null.
   */
  public SysLog(int level,int sysid,String notation){

    fLevel = level;
    fSysID = sysid;
    fNotation = notation;
  }
  public SysLog(int id, Date logtime, int level, int sysid,  String notation){
    fID = id;
    fLogTime = logtime;
    fLevel = level;
    fSysID = sysid;
    fNotation = notation;
  }
  /**
   * The time is copied as the same Date reference, so a change made to that Date through the
   * original also shows in the copy.
   */
  public SysLog(SysLog _log){
    setID(_log.getID());
    setLevel(_log.getLevel());
    setLogStatus(_log.getLogStatus());
    setNotation(_log.getNotation());
    setSysID(_log.getSysID());
    setTime(_log.getTime());
  }
  
  public void setSysLog(SysLog _log){
      setID(_log.getID());
      setLevel(_log.getLevel());
      setLogStatus(_log.getLogStatus());
      setNotation(_log.getNotation());
      setSysID(_log.getSysID());
      setTime(_log.getTime());
  }
  
  public int getID(){
    return fID;
  }
  public void setID(int id){
    fID = id;
  }

  
  public int getLevel(){
    return fLevel;
  }
  public void setLevel(int level) {
    fLevel = level;
  }

  
  public Date getTime(){
    return fLogTime;
  }
  public void setTime(Date logtime) {
    fLogTime = logtime;
  }
  
  public int getSysID() {
    return fSysID;
  }
  public void setSysID(int sysid) {
    fSysID = sysid;
  }
  
  public String getNotation() {
    return fNotation;
  }
  public void setNotation(String notation) {
    fNotation = notation;
  }
  public void setLogStatus(short logStatus ){
	  fLogStatus = logStatus;
  }
  public short getLogStatus(){
	  return fLogStatus;
  }
}
