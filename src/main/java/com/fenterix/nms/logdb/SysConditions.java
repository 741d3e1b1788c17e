/*
 * Search criteria for system log entries. It adds a system ID and a component level to the date
 * range, level and operation result held by Conditions. The constructors differ in how dates are
 * given (year/month/day parts or Date objects) and in whether a result is included.
 */
package com.fenterix.nms.logdb;

import java.util.Date;

public class SysConditions extends Conditions {

  private int fSysID;
  private int logcompLevel;
  public SysConditions(int startYear, int startMonth, int startDay,
                       int endYear, int endMonth, int endDay, int logLevel ,int sysID){

    super(startYear,startMonth,startDay,endYear,endMonth,endDay,logLevel);
    fSysID = sysID;

  }
  public SysConditions(int startYear, int startMonth, int startDay,
                       int endYear, int endMonth, int endDay, int logLevel,
                       short oprResult ,int sysID) {

    super(startYear, startMonth, startDay, endYear, endMonth, endDay, logLevel, oprResult);
    fSysID = sysID;
  }

  /**
   * Here the final int becomes the system ID. In the six-argument Date constructor below, the
   * first int after the dates is the component level instead.
   */
  public SysConditions(Date startTime, Date endTime, int logLevel,
		  			 short oprResult ,int sysID) {

    super(startTime,endTime,logLevel,oprResult);
    fSysID = sysID;
  }
  
  public SysConditions(SysConditions _conditions){
      super(_conditions);
      setSysID(_conditions.getSysID());
     }
  
   /**
    * This is the only constructor that sets the component level; the others leave it at 0.
    */
   public SysConditions(Date startTime, Date endTime, int acompLevel , int aLevel,
          short aResult , int aLogTypeId ) {

        super( startTime, endTime, aLevel, aResult  );       
        fSysID = aLogTypeId;
        logcompLevel = acompLevel;

 }

  public void setConditions(SysConditions _conditions){
    super.setConditions(_conditions);
    setSysID(_conditions.getSysID());
   }

  public int getSysID() {
    return fSysID;
  }
  public void setSysID(int aSysID){
    fSysID = aSysID;
  }
  public int getCompLevel() {
    return logcompLevel;
  }
}
