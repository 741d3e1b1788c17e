/*
 * Extends the Conditions filter with user-operation criteria: user name, operation, a comparison
 * level, an operated-object ID, a description, a client IP and an object ID. The time range, log
 * level and operation result are passed to the Conditions superclass, while this class stores only
 * the extra fields. Each constructor fills a different subset, so unset strings stay null and the
 * comparison level stays 1. The copy constructor and setUserOPConditions carry over the base
 * conditions plus only user name, operation and comparison level.
 */
package com.fenterix.nms.logdb;

import java.util.Date;

public class UserOPConditions
       extends Conditions
  {
  private String fUserName; // user name
  private String fOperation; // operation
  /**
   * Stays 1 unless a constructor with a compLevel argument or setCompLevel replaces it.
   */
  private int    logcompLevel = 1;
  private String opeObjID;
  private String description; // 备注
  /**
   * Set only by the two constructors that take an ip argument; no setter exists.
   */
  private String ip; 

  /**
   * ID of the operated object.
   */
  private String objID;
  
  /**
   * Sets only the operated-object ID and objID, and is the only place objID is written, so
   * getObjID returns null for objects built any other way. The base fields come from the implicit
   * no-argument Conditions constructor.
   */
  public UserOPConditions( String opeObj, String objID){
      opeObjID = opeObj;
      this.objID = objID;
  }
  
  public UserOPConditions( int startYear,
                           int startMonth,
                           int startDay,
                           int endYear,
                           int endMonth,
                           int endDay,
                           int logLevel,
                           String UserName,
                           String Operation
                           )
    {
    // Passes no operation result to the base, and compLevel remains 1.
    super( startYear, startMonth, startDay,
           endYear, endMonth, endDay, logLevel );
    fUserName = UserName;
    fOperation = Operation;
    }

  public UserOPConditions(int startYear,
						  int startMonth,
						  int startDay,
						  int endYear,
						  int endMonth,
						  int endDay,
						  int compLevel,
						  int logLevel,
						  String userName,
						  String operation,
						  String oapeObjID, String ip) {
	  // Uses the base constructor without an operation result; description stays null because only
	  // ip is taken.
	  super(startYear, startMonth, startDay, endYear, endMonth, endDay, logLevel);
	  fUserName = userName;
	  fOperation = operation;
      logcompLevel = compLevel;
      opeObjID = oapeObjID;
      this.ip = ip;
  }
  
  /**
   * Build the UserOPConditions object, use the time field.
   *
   * @param   compLevel
   *               All the log whose type restrict on the same level with @param logLevel will return.
   */
  public UserOPConditions( int startYear,
                           int startMonth,
                           int startDay,
                           int endYear,
                           int endMonth,
                           int endDay,
                           int compLevel,
                           int logLevel,
                           short oprResult,
                           String userName,
                           String operation,
                           String oapeObjID)
    {
    // Hands oprResult to the base together with the dates and level; ip and description stay null.
    super( startYear, startMonth, startDay,
           endYear, endMonth, endDay, logLevel, oprResult);
    fUserName   = userName;
    fOperation  = operation;
    logcompLevel = compLevel;
    opeObjID = oapeObjID;
    }

  /**
   * Build the UserOPConditions object, use the Date as time field.
   *
   * @param   compLevel
   *               All the log whose type restrict on the same level with @param logLevel will return.
   */
  public UserOPConditions(Date startTime,
                          Date endTime,
                          int compLevel,
                          int logLevel,
                          short oprResult,
                          String userName,
                          String operation,
                          String oapeObjID) {
	  super(startTime, endTime, logLevel, oprResult);
	  fUserName   = userName;
	  fOperation  = operation;
	  logcompLevel = compLevel;
	  opeObjID = oapeObjID;
  }
  public UserOPConditions(Date startTime,
                          Date endTime,
                          int compLevel,
                          int logLevel,
                          short oprResult,
                          String userName,
                          String operation,
                          String oapeObjID, String description, String ip) {
	  // Only constructor that sets description; the Date range, level and result go to the base as
	  // in the constructor above.
	  super(startTime, endTime, logLevel, oprResult);
	  fUserName   = userName;
	  fOperation  = operation;
	  logcompLevel = compLevel;
	  opeObjID = oapeObjID;
	  this.description = description;
	  this.ip = ip;
  }
  public UserOPConditions(UserOPConditions _conditions)
    {
    // After the base conditions, copies only user name, operation and comparison level. The
    // source's operated-object ID, description, ip and objID are not carried, so they are null
    // here.
    super( _conditions );
    setUserName( _conditions.getUserName() );
    setOperation( _conditions.getOperation() );
    setCompLevel(_conditions.getCompLevel());
    }

  public void setUserOPConditions( UserOPConditions _conditions )
    {
    // Copies the same subset as the copy constructor, but into an existing object, so opeObjID,
    // description, ip and objID keep the values this object already had.
    super.setConditions( _conditions );
    setUserName( _conditions.getUserName() );
    setOperation( _conditions.getOperation() );
    setCompLevel( _conditions.getCompLevel() );
    }

  public String getUserName()
    {
    return fUserName;
    }

  public String getOperation()
    {
    return fOperation;
    }
  
  public int getCompLevel(){
      return logcompLevel;
  }
  
  public String getOperationObj(){
      return opeObjID;
  }

  public void setUserName( String aUserName )
    {
    fUserName = aUserName;
    }

  public void setOperation( String aOperation )
    {
    fOperation = aOperation;
    }
  
  public void setCompLevel( int compLevel){
      logcompLevel = compLevel;
  }
  
  public void setOperationObj(String aOpeObj){
      opeObjID = aOpeObj;
  }

  public String getDescription() {
	  return description;
  }
  public void setDescription(String description) {
	  this.description = description;
  }
  public String getIp() {
	  return ip;
  }
  public String getObjID() {
	  return objID;
  }
  }
