/*
 * Query filter for log searches: a date range, a log level and an operation result. The range is
 * kept twice, as year, month and day parts and as start and end Date values. The part-based
 * constructors fill both forms, while the Date-based constructors and the setters touch only one,
 * so the two can disagree. The copy constructor and setConditions copy every field and share the
 * same Date objects rather than cloning them.
 */
package com.fenterix.nms.logdb;

import java.io.Serializable;
import java.util.Date;

public class Conditions
   implements Serializable
{

   public Conditions()
   {
       // Defaults are level 1 and result -111, the value ALL has in BaseLog and LMConstant.
       fLogLevel = 1;
       fOprResult = -111;
   }

   public Conditions(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, int logLevel)
   {
       fLogLevel = 1;
       fOprResult = -111;
       fStartYear = startYear;
       fStartMonth = startMonth;
       fStartDay = startDay;
       fEndDay = endDay;
       fEndMonth = endMonth;
       fEndYear = endYear;
       fLogLevel = logLevel;
       // The legacy Date(int, ...) constructor adds 1900 to the year and counts months from 0, so
       // a four-digit year lands far in the future. Start is midnight and end is 23:59:59, so the
       // whole end day is inside the range.
       fStartTime = new Date(startYear , startMonth , startDay , 0 , 0 , 0);
       fEndTime =  new Date(endYear , endMonth, endDay, 23, 59, 59);
   }

   public Conditions(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay, int logLevel, short oprResult)
   {
       fLogLevel = 1;
       fOprResult = -111;
       fStartYear = startYear;
       fStartMonth = startMonth;
       fStartDay = startDay;
       fEndDay = endDay;
       fEndMonth = endMonth;
       fEndYear = endYear;
       fLogLevel = logLevel;
       fOprResult = oprResult;
       fStartTime = new Date(startYear , startMonth , startDay , 0 , 0 , 0);
       fEndTime = new Date(endYear , endMonth, endDay, 23, 59, 59);
   }

   /**
    * Keeps the given Date objects as they are and leaves the year, month and day fields at 0, so
    * getStartYear and the like do not describe this range.
    */
   public Conditions(Date StartTime, Date EndTime, int logLevel, short oprResult)
   {
       fLogLevel = 1;
       fOprResult = -111;
       fStartTime = StartTime;
       fEndTime = EndTime;
       fLogLevel = logLevel;
       fOprResult = oprResult;
   }

   public Conditions(Date StartTime, Date EndTime, int logLevel)
   {
       fLogLevel = 1;
       fOprResult = -111;
       fStartTime = StartTime;
       fEndTime = EndTime;
       fLogLevel = logLevel;
   }

   /**
    * The copied level and result overwrite the defaults just assigned; a null argument throws
    * NullPointerException.
    */
   public Conditions(Conditions _conditions)
   {
       fLogLevel = 1;
       fOprResult = -111;
       setStartDay(_conditions.getStartDay());
       setStartMonth(_conditions.getStartMonth());
       setStartTime(_conditions.getStartTime());
       setStartYear(_conditions.getStartYear());
       setEndTime(_conditions.getEndTime());
       setEndDay(_conditions.getEndDay());
       setEndMonth(_conditions.getEndMonth());
       setEndYear(_conditions.getEndYear());
       setLogLevel(_conditions.getLogLevel());
       setOprResult(_conditions.getOprResult());
   }

   /**
    * Unlike the copy constructor, this sets no defaults first, but every field is overwritten
    * anyway.
    */
   public void setConditions(Conditions _conditions)
   {
       setStartDay(_conditions.getStartDay());
       setStartMonth(_conditions.getStartMonth());
       setStartTime(_conditions.getStartTime());
       setStartYear(_conditions.getStartYear());
       setEndTime(_conditions.getEndTime());
       setEndDay(_conditions.getEndDay());
       setEndMonth(_conditions.getEndMonth());
       setEndYear(_conditions.getEndYear());
       setLogLevel(_conditions.getLogLevel());
       setOprResult(_conditions.getOprResult());
   }

   public short getOprResult()
   {
       return fOprResult;
   }

   public void setOprResult(short aOprResult)
   {
       fOprResult = aOprResult;
   }

   public int getStartYear()
   {
       return fStartYear;
   }

   public int getStartMonth()
   {
       return fStartMonth;
   }

   public int getStartDay()
   {
       return fStartDay;
   }

   public int getEndYear()
   {
       return fEndYear;
   }

   public int getEndMonth()
   {
       return fEndMonth;
   }

   public int getEndDay()
   {
       return fEndDay;
   }

   public int getLogLevel()
   {
       return fLogLevel;
   }


   public Date getStartTime(){
           return  fStartTime;
   }
   public Date getEndTime(){
           return  fEndTime;
   }




   /**
    * Setting a Date does not update the year, month and day fields, and the part setters do not
    * update the Dates.
    */
   public void setStartTime(Date aStartTime){
           fStartTime=aStartTime;
   }
   public void setEndTime( Date aEndTime){
           fEndTime=aEndTime;
   }

   public void setStartYear(int aStartYear)
   {
       fStartYear = aStartYear;
   }

   public void setStartMonth(int aStartMonth)
   {
       fStartMonth = aStartMonth;
   }

   public void setStartDay(int aStartDay)
   {
       fStartDay = aStartDay;
   }

   public void setEndYear(int aEndYear)
   {
       fEndYear = aEndYear;
   }

   public void setEndMonth(int aEndMonth)
   {
       fEndMonth = aEndMonth;
   }

   public void setEndDay(int aEndDay)
   {
       fEndDay = aEndDay;
   }

   public void setLogLevel(int aLogLevel)
   {
       fLogLevel = aLogLevel;
   }

   private int fStartYear;
   private int fStartMonth;
   private int fStartDay;
   private int fEndYear;
   private int fEndMonth;
   private int fEndDay;
   private int fLogLevel;
   private Date fStartTime;
   private Date fEndTime;
   private short fOprResult;

}
