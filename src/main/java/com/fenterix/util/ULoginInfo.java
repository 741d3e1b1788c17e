/*
 * Carries the host, ports, locale and user fields for either a login or a screen lock in public
 * fields set by one of two constructors.
 */
package com.fenterix.util;

public class ULoginInfo {
  public String Host = null;
  public String Port = null;
  public String RMIPort = null;
  public String Language = null;
  public String Country = null;
  public String UserName = null;
  public String Password = null;
  public String Session = null;
  public String URL = null;
  //true表示用来screenlock，false表示用来login
  public boolean isScreenLockMode = false;
  //true表示使用cookie中account登录，false表示根据login界面登录输入输入登录
  public boolean isAutoLogin = false;

  public ULoginInfo(String strHost, String strPort, String strRMIPort,
                    String strLanguage, String strCountry, String strUserName,
                    String strPassword, String strSession, String strURL) {
    // Every field comes from the arguments, and both mode flags are cleared for an ordinary login.
    Host = strHost;
    Port = strPort;
    RMIPort = strRMIPort;
    Language = strLanguage;
    Country = strCountry;
    UserName = strUserName;
    Password = strPassword;
    Session = strSession;
    URL = strURL;
    isScreenLockMode = false;
    isAutoLogin = false;
  }

  //构造函数提供给screenlock使用
  public ULoginInfo(String strHost, String strRMIPort, String strLanguage,
                    String strCountry, String strCurrentUser) {
    // Port, Password, Session and URL are left null in this form, and isScreenLockMode is set to
    // true.
    Host = strHost;
    RMIPort = strRMIPort;
    Language = strLanguage;
    Country = strCountry;
    UserName = strCurrentUser;
    isScreenLockMode = true;
    isAutoLogin = false;
  }
}
