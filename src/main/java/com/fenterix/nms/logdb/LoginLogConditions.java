/*
 * Serializable set of search criteria for login records: user ID, login and logout times, logout
 * type and IP address. The constructor fixes all five; four of them have setters, while the IP
 * address can only be read afterwards.
 */
package com.fenterix.nms.logdb;

import java.io.Serializable;
import java.util.Date;

public class LoginLogConditions implements Serializable {
  private String fUserID;
  private Date fLoginDate;
  private Date fLogoutDate;
  private int fLogoutType;
  private String ip;
  
  /**
   * The parameter order differs from the field order: the two times come first, and the user ID is
   * next to last.
   */
  public LoginLogConditions(Date loginTime, Date logoutTime, int logouttype, String userID, String ip) {
    fUserID = userID;
    fLoginDate = loginTime;
    fLogoutDate = logoutTime;
    fLogoutType = logouttype;
    this.ip = ip;
  }
  
  public String getUserID() {
    return fUserID;
  }
  
  public void setUserID(String aUserID) {
    fUserID = aUserID;
  }
  
  public void setLoginDate(Date logindate) {
    fLoginDate = logindate;
  }

  
  public Date getLoginDate() {
    return fLoginDate;
  }

  
  public void setLogoutDate(Date logoutdate) {
    fLogoutDate = logoutdate;
  }

  
  public Date getLogoutDate() {
    return fLogoutDate;
  }

  
  public void setLogoutType(int logouttype) {
    fLogoutType = logouttype;
  }

  
  public int getLogoutType() {
    return fLogoutType;
  }
  
  public String getIp() {
    return ip;
  }
  
}
