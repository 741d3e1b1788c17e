/*
 * Singleton for the whole process that holds the client's language, default en, and user ID,
 * default unset, behind plain unsynchronized getters and setters.
 */
package com.fenterix.nms.common;

public class ClientInfo {

  private ClientInfo() { }

  public static ClientInfo getInstance() { return instance; }

  public String getLanguage() { return sLanguage; }
  public void setLanguage( String sLanguage )
  {
    this.sLanguage = sLanguage;
  }


  public String getUserID() { return sUserID; }
  public void setUserID( String sID )
  {
    this.sUserID = sID;
  }

  private static ClientInfo instance = new ClientInfo();

  private String sLanguage = "en";
  private String sUserID = "unset";

}
