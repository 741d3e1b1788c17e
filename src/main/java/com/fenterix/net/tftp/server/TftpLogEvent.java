package com.fenterix.net.tftp.server;

import java.io.Serializable;
import java.util.Properties;

/*  This class used to distribute the event among different listner classes */
public class TftpLogEvent implements Serializable
{

  /**
   * Values must have the types listed in TftpLogger; any other type makes the matching getter
   * throw ClassCastException.
   */
  private Properties p = null;

  // Convert Object into Properties class
  public TftpLogEvent(Object o) { p = (Properties) o; }

  /** Retrieve the transfer id */
  public long getTransactionID() {
	// Numeric getters return -1 when there are no properties or the key is absent, so a stored -1
	// looks the same as a missing one.
	if(p == null) return -1;
	Long l = (Long) p.get("transactionID");
	if(l == null) return -1;
	return l.longValue(); 
  }
  /** Retrieve the time since Jan1, 1970 in ms */
  public long getTime() {
	if(p == null) return -1;
	Long l = (Long) p.get("time");
	if(l == null) return -1;
	return l.longValue();
  }
  /** Retrieve the command */
  public short getCommand() { return getShort("command"); }
  /** Get the client ip address */
  public String getAddress() {
	// String getters return null instead of -1.
	if(p == null) return null;
	return (String) p.get("clientIP");
  } 
  /** Retrieve the client port No. that currently used */
  public int     getPort() {
	if(p == null) return -1;
	Integer i = (Integer) p.get("portNo");
	if (i == null) return -1;
	return i.intValue();
  }
  /** Retrieve filename */
  public String  getFileName() {
	if(p == null) return null;
	// Properties.getProperty yields null for a non-String value.
	return p.getProperty("fileName");
  } 
  /** Retrieve transfer message */
  public String  getMessage() {
	if(p == null) return null;
	return p.getProperty("message");
  } 
  /** Retrieve the error code */
  public short   getErrorCode() { return getShort("errorCode"); }
  /** Retrieve the event type */
  public short   getType() { return getShort("type"); }
  /** Retrieve the information as how many clients are connected in current period*/
  public int     getClientCount() {
	if(p == null) return -1;
	Integer i =  (Integer) p.get("currentClients");
	if(i == null) return -1;
	return i.intValue();
  }

  /**
   * These keys must hold Short; an Integer stored under them throws ClassCastException here.
   */
  private short getShort(String key) {
	if(p == null) return -1;
	Short s = (Short) p.get(key);
	if(s==null) return -1;
	return s.shortValue();
  }
}
