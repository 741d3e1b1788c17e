/*
 * Holds one user operation log entry as a BaseLog bean: ID, level, time, client IP, host name,
 * user name, operated object, operation, notation, status, optional reference file content and an
 * object ID. The constructors route their arguments through the setters, so the length limits on
 * operated object, operation and notation apply at creation as well as on later sets. setUserOPLog
 * copies every field except objID from another entry and also backs the copy constructor.
 */
package com.fenterix.nms.logdb;

import java.util.Date;

public class UserOPLog
      implements BaseLog
{
  private int fID;
  private int fLevel;
  private Date fTime;
  private String fIP;
  private String fHostName;
  private String fUserName;
  private String fOperateObj;
  private String fOperation;
  private String fNotation;
  /**
   * New entries start at 1. Only setLogStatus and the copy paths change it; no constructor takes
   * it as an argument.
   */
  private short fLogStatus = 1; //1-success; 2-failed
  private String fRefFileContent;

  /**
   * Set only through setObjID. No constructor and no setUserOPLog copy assigns it, so otherwise it
   * stays null.
   */
  private String objID;
  /** Default constructor */
  public UserOPLog()
  {
    super();
    // Text fields start as empty strings here. The other constructors store whatever is passed,
    // including null.
    fNotation        = "";
    fOperateObj      = "";
    fOperation       = "";
    fHostName        = "";
    fUserName        = "";
    fIP              = "";
    fTime            = null;
    fRefFileContent  = null;
  }

  /**
   * This constructor does not accept contents of operation reference file.
   */
  public UserOPLog( int level, String ip, String hostname,
                    String username, String operateobj, String operation, String notation)
  {
    // Delegates with null reference file content; the ID stays 0 and the time stays null.
    this(level, ip , hostname, username, operateobj, operation, notation, null);
  }

  /**
   * This constructor accept contents of operation reference file.
   */
  public UserOPLog( int level, String ip, String hostname,
                    String username, String operateobj, String operation, String notation, String filecontent)
  {
    super();
    setLevel( level );
    setIP( ip );
    setHostName( hostname );
    setUserName( username );
    setOperateObj( operateobj );
    setOperation( operation );
    setNotation( notation );
    setRefFileContent(filecontent);
  }


  /**
   * This constructor does not accept contents of operation reference file.
   */
  public UserOPLog( int id, Date logtime, int level, String ip, String hostname,
                    String username, String operateobj, String operation, String notation)
  {
    super();
    setID( id );
    setTime( logtime );
    setLevel( level );
    setIP( ip );
    setHostName( hostname );
    setUserName( username );
    setOperateObj( operateobj );
    setOperation( operation );
    setNotation( notation );
    setRefFileContent(null);
  }

  /**
   * This constructor accept contents of operation reference file.
   */
  public UserOPLog( int id, Date logtime, int level, String ip, String hostname,
                    String username, String operateobj, String operation, String notation, String filecontent)
  {
    super();
    setID( id );
    setTime( logtime );
    setLevel( level );
    setIP( ip );
    setHostName( hostname );
    setUserName( username );
    setOperateObj( operateobj );
    setOperation( operation );
    setNotation( notation );
    setRefFileContent(filecontent);
  }

  /** constructor initialize by an UserOPLog object */
  public UserOPLog( UserOPLog _log )
  {
	  // Goes through setUserOPLog, so copying re-applies truncation. This does no harm: a value
	  // already cut to 123 characters is cut again to the same first 120 characters plus "...".
	  setUserOPLog(_log);
  }

  public void setUserOPLog( UserOPLog _log )
  {
	// A null _log throws NullPointerException on this first getter call.
	setID(_log.getID());
    setLevel( _log.getLevel() );
    setLogStatus( _log.getLogStatus() );
    setNotation( _log.getNotation() );
    setIP( _log.getIP() );
    setTime( _log.getTime() );
    setOperateObj( _log.getOperateObj() );
    setOperation( _log.getOperation() );
    setUserName( _log.getUserName() );
    setHostName( _log.getHostName() );
    setRefFileContent( _log.getRefFileContent() );
  }

  /**
   * @return
   *         Return the log ID
   */
  public int getID()
  {
    return fID;
  }

  public void setID( int id )
  {
    fID = id;
  }

  /**
   * @return
   *         Return the log level
   */
  public int getLevel()
  {
    return fLevel;
  }

  public void setLevel( int level )
  {
    fLevel = level;
  }

  /**
   * @return
   *         Return the current log time
   */
  public Date getTime()
  {
    return fTime;
  }

  public void setTime( Date logtime )
  {
    fTime = logtime;
  }

  public String getIP()
  {
    return fIP;
  }

  public void setIP( String ip )
  {
    fIP = ip;
  }

  public String getHostName()
  {
    return fHostName;
  }

  public void setHostName( String hostname )
  {
    fHostName = hostname;
  }

  public String getUserName()
  {
    return fUserName;
  }

  public void setUserName( String username )
  {
    fUserName = username;
  }

  public String getOperateObj()
  {
    return fOperateObj;
  }

  public void setOperateObj( String operateobj )
  {
	  // Values over 120 characters keep their first 120 and gain "...", so a 150-character object
	  // name is stored as 123 characters. Null and short values are stored unchanged.
	  if( operateobj != null && operateobj.length() > 120 )
	  {
		  operateobj = operateobj.substring( 0, 120 ) + "...";
	  }
	  fOperateObj = operateobj;
  }

  public String getOperation()
  {
    return fOperation;
  }

  public void setOperation( String operation )
  {
	// Same 120-character cut as setOperateObj.
	if( operation != null && operation.length() > 120 )
	{
		operation = operation.substring( 0, 120 ) + "...";
	}
    fOperation = operation;
  }

  public String getNotation()
  {
    return fNotation;
  }

  public void setNotation( String notation )
  {
    // Notation allows 500 characters before the cut, so a 600-character note becomes its first 500
    // plus "...", 503 characters in all.
    if( notation != null && notation.length() > 500 )
	{
    	notation = notation.substring( 0, 500 ) + "...";
	}

	fNotation = notation;
  }
  public void setLogStatus(short logStatus)
  {
    fLogStatus = logStatus;
  }

  public short getLogStatus()
  {
    return fLogStatus;
  }

  public void setRefFileContent(String content)
  {
    fRefFileContent = content;
  }

  public String getRefFileContent()
  {
    return fRefFileContent;
  }

  public String toString()
  {
    // Shows only user name and host name joined by a space; a null field prints as "null".
    return fUserName + " " + fHostName;
  }

  public String getObjID() {
	  return objID;
  }
  
  public void setObjID(String objID) {
	  this.objID = objID;
  }
}
