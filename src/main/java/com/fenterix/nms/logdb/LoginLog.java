/*
 * Serializable record of one user session: the user name, login and logout times, session length,
 * how the session ended and the client IP address. Objects are plain holders filled through
 * constructors and setters. The class defines four LOGOUT_TYPE constants for the logout type
 * field, but the constructors and setLogoutType accept any int.
 */
package com.fenterix.nms.logdb;

import java.io.Serializable;
import java.util.Date;

public class LoginLog implements Serializable {

  
  public static final int LOGOUT_TYPE_NORMAL_LOGOUT = 1;

  
  public static final int LOGOUT_TYPE_TIMEOUT = 2;

  
  public static final int LOGOUT_TYPE_KILLED = 3;

  
  public static final int LOGOUT_TYPE_EXCEPTION = 4;

  private int theID;
  private String theUserName;
  private Date theLoginDate;
  private Date theLogoutDate;

  /**
   * Neither constructor sets this, so it stays 0 until setSessionTime is called.
   */
  private int theSessionTime;

  private int theLogoutType;
  /**
   * Starts as an empty string rather than null, so a record built without setIPAddress still
   * returns a string.
   */
  private String sIPAddress = "";

  
  public LoginLog(int id,
                  String username,
                  Date logindate,
                  Date logoutdate,
                  int logouttype) {
    theID = id;
    theUserName = username;
    theLoginDate = logindate;
    theLogoutDate = logoutdate;
    theLogoutType = logouttype;
  }

  
  /**
   * Leaves the ID at 0 until setID is called.
   */
  public LoginLog(String username,
                  Date logindate,
                  Date logoutdate,
                  int logouttype) {
    theUserName = username;
    theLoginDate = logindate;
    theLogoutDate = logoutdate;
    theLogoutType = logouttype;
  }

  
  public int getID() {
    return theID;
  }

  
  public void setID(int id) {
    theID = id;
  }

  
  public String getUserName() {
    return theUserName;
  }

  
  public void setUserName(String username) {
    theUserName = username;
  }

  
  public Date getLoginDate() {
    return theLoginDate;
  }

  
  public void setLoginDate(Date date) {
    theLoginDate = date;
  }

  
  public Date getLogoutDate() {
    return theLogoutDate;
  }

  
  public void setLogoutDate(Date date) {
    theLogoutDate = date;
  }

  
  public int getSessionTime() {
    return theSessionTime;
  }

  
  public void setSessionTime(int sessiontime) {
    theSessionTime = sessiontime;
  }

  
  public int getLogoutType() {
    return theLogoutType;
  }

  
  public void setLogoutType(int type) {
    theLogoutType = type;
  }

  
  public void setIPAddress(String sIPAddress) {
    this.sIPAddress = sIPAddress;
  }

  
  public String getIPAddress() {
    return sIPAddress;
  }

}
