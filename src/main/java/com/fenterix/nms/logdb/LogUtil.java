/*
 * Static helpers for log timestamps and for routing a log entry. Dates are rendered as zero-padded
 * text, and can be wrapped in an Oracle TO_DATE call for use inside SQL. Log chooses between a
 * database write and a file write from the filter unit for the entry's level.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.logdb.filter.FilterUnit;
import com.fenterix.nms.logdb.filter.LogFilter;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

public class LogUtil implements PBDefinition {
  public LogUtil() {

  }

  
  
  public static String getCurrentTime() {
    return date2String(new Date(System.currentTimeMillis()));
  }

  public static Date currentDate() {
    return new Date(System.currentTimeMillis());
  }
  
  
  
  /**
   * Builds a yyyyMMdd stamp for file names: month 7 becomes "07" because 7/10 is 0, while month 12
   * stays "12".
   */
  public static String getCurrentTime_File() {
    Calendar dt = Calendar.getInstance();
    dt.setTime(new Date(System.currentTimeMillis()));
    int year = dt.get(Calendar.YEAR);
    int month = dt.get(Calendar.MONTH) + 1;
    int date = dt.get(Calendar.DATE);
   
    String monthTmp  = "";
    if(month/ 10 == 0)
       monthTmp ="0" + new Integer(month % 10).toString();
    else 
       monthTmp = new Integer(month).toString();
    
    String dayTmp ="";
    if(date / 10 == 0)
       dayTmp =  "0" + new Integer(date % 10).toString();
    else
       dayTmp = new Integer(date).toString();
       
    
    return new String(year + monthTmp + dayTmp);
  }
  public static String date2String(Date date1) {
    Calendar dt = Calendar.getInstance();
    dt.setTime(date1);
    int year = dt.get(Calendar.YEAR);
    int month = dt.get(Calendar.MONTH) + 1;
    int date = dt.get(Calendar.DATE);
    int hours = dt.get(Calendar.HOUR_OF_DAY);
    int second = dt.get(Calendar.SECOND);
    int minute = dt.get(Calendar.MINUTE);
    // Each field except the year is padded by printing its tens digit and units digit separately,
    // giving yyyy/MM/dd HH:mm:ss; hour 9 becomes "0" + "9" = "09", and minute 45 becomes "4" +
    // "5".
    String ret = new String(year + "/" + month / 10 + "" + month % 10 + "/" + date / 10 +
                            "" + date % 10 + " " + hours / 10 + "" + hours % 10 + ":" +
                            minute / 10 + "" + minute % 10 + ":" + second / 10 + "" +
                            second % 10);
    return ret;
  }

  public static String getDateString(Date date){
      
      return getDateString(date,PBDefinition.ORACLE);
  }
  /**
   * Only ORACLE changes the text, wrapping it in TO_DATE with a format mask that matches
   * date2String; any other dbtype returns the bare date string.
   */
  public static String getDateString(Date date, int dbtype) {

    String ret = LogUtil.date2String(date);
    switch (dbtype) {

      case PBDefinition.ORACLE:
        ret = "TO_DATE('" + ret + "','yyyy/mm/dd hh24:mi:ss')";
        break;
     default:;  
    }
    return ret;

  }

  
  /**
   * Returns true after writing, and false only when the filter unit names a destination that is
   * neither DATABASE nor FILE, such as NO. If there is no filter unit for the level, the SQL goes
   * straight to the database. Destinations are matched ignoring case, so "file" also selects the
   * file writer.
   */
  public static boolean Log(int level,LogFilter logfilter,String sql,String fileinfo,LogFileWriter filelog)throws SQLException
  {
           FilterUnit filterunit = logfilter.getFilter(level);
           if(filterunit==null)
           {
               PooledRelationalAPI.executeUpdate(sql);
               return true;
          }
          if(filterunit.getDestination().equalsIgnoreCase(PBDefinition.DESTINATION_DATABASE))
              PooledRelationalAPI.executeUpdate(sql);
           else if(filterunit.getDestination().equalsIgnoreCase(PBDefinition.DESTINATION_FILE))
           {
              filelog.log(fileinfo);
              filelog.flush();
           }
           else return false;
           
           return true;
  }
        
  
  /**
   * The 60L literal makes the whole product long: 30 days is 2,592,000,000 ms, which would
   * overflow an int.
   */
  public static Date currentDateBefore(int beforedays){
     return new Date( System.currentTimeMillis()-beforedays*60L*60*24*1000 );
  }
}
