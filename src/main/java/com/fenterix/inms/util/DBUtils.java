/*
 * Static helpers that run SQL through connections from DBAccess and turn each result row into a
 * Hashtable of display strings, keyed by names the caller supplies. getConnection sets up DBParams
 * from the XML config on first use, unless isPlatform is set. A second group handles PM tables
 * whose names carry a date suffix after _DAY_, _MONTH_, _YEAR_ or _BUSY_. It finds them through
 * Oracle's TAB view or MySQL JDBC metadata, parses their dates back into Calendars, and drops them
 * across a date range. IN lists longer than ten values go through a temporary table and view,
 * which are made, queried and dropped on each call.
 */
package com.fenterix.inms.util;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBParams;
import com.fenterix.util.UDate;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

public class DBUtils
{

 /**
  * Shared logger for most error paths below; several other paths print stack traces instead.
  */
 public static ULogger log = ULoggerUtil.getLogger("DefaultLogger");

 /**
  * Check whether run in platform context
  */
 public static boolean isPlatform = true;

 /**
  * Specific the time span for PM data require.
  */
 private static final int TIMESPAN_TODAY = 1;
 private static final int TIMESPAN_SINGLEDAY = 2;
 private static final int TIMESPAN_DATE = 3;
 private static final int TIMESPAN_DATETIME = 4;

 /**
  * Constant for internal processing.
  */
 private static final int TIMESPAN_INTERNAL_HOUR = 0;
 /**
  * Codes passed as flag or internaltype: HOUR (0) selects daily tables (_DAY_), DAY (1) monthly
  * (_MONTH_), MONTH (2) yearly (_YEAR_), and BUSYHOUR (3) busy-day tables (_BUSY_). The
  * dropPMTable_* wrappers pass these values as literals, so they must stay in step.
  */
 private static final int TIMESPAN_INTERNAL_DAY = 1;
 private static final int TIMESPAN_INTERNAL_MONTH = 2;
 private static final int TIMESPAN_INTERNAL_BUSYHOUR = 3;

 // The config file name
 private static String confFile = "./conf/databaseinfo.xml";

 // Whether the database API has been initialised
 private static boolean initAPI = false;

 /**
  * Synchronized so that threads calling together at first use run DBParams.init only once. initAPI
  * is set only after init succeeds, so a failed read of the config file is tried again on the next
  * call.
  */
 private static synchronized void initDBApi() throws Exception
 {
  // In platform context the config file is never read; the flag is only marked so that
  // getConnection stops calling here.
  if (isPlatform)
  {
   initAPI = true;
   return;
  }
  if (!initAPI)
  {
   DBParams.init(new File(confFile));
   initAPI = true;
  }
 }

 /**
  * Get the complete table name by the general PM name <br>
  * For example: PmCompletedTransactionTable, date 1,5,2002 and internaltype 0<br>
  * The table name returned will be PmCompletedTransactionTable_DAY_1_5_2002
  * 
  * @return The table name. null if the table could not be find
  */
 public static String getTableName(Connection connection, String tablename, Calendar time, long internaltype)
 throws Exception
 {
  // Builds the name from the calendar. An unknown code leaves the base name unchanged. For
  // example, base Pm with 1 May 2002 gives Pm_DAY_1_5_2002 for code 0 and Pm_MONTH_5_2002 for code
  // 1. Calendar.MONTH is zero-based, hence the +1, and day and month are not zero padded.
  if (internaltype == TIMESPAN_INTERNAL_HOUR)
   tablename += "_DAY_" + time.get(Calendar.DATE) + "_" + (time.get(Calendar.MONTH) + 1) + "_" + time.get(Calendar.YEAR);
  else if (internaltype == TIMESPAN_INTERNAL_DAY)
   tablename += "_MONTH_" + (time.get(Calendar.MONTH) + 1) + "_" + time.get(Calendar.YEAR);
  else if (internaltype == TIMESPAN_INTERNAL_MONTH)
   tablename += "_YEAR_" + time.get(Calendar.YEAR);
  else if (internaltype == TIMESPAN_INTERNAL_BUSYHOUR)
   tablename += "_BUSY_" + time.get(Calendar.DATE) + "_" + (time.get(Calendar.MONTH) + 1) + "_" + time.get(Calendar.YEAR);

  // The database kind is taken from the connection URL. Only Oracle thin and MySQL URLs are
  // handled; any other URL returns null.
  DatabaseMetaData metadata = connection.getMetaData();
  String url = metadata.getURL();
  String catalog = "";
  String schema = "";
  if (url.indexOf("jdbc:oracle:thin") != -1)
  {
   // quotes are doubled for the SQL literal
   String sql = "select tname from tab where tname='" + tablename.toUpperCase().replace("'", "''") + "'";
   String tag[] = {"TAB"};
   // The lookup runs on a connection from getConnection, not on the connection argument. A missing
   // table and a failed query both give null.
   Hashtable infos = getOneInformation(sql, tag);
   if (infos == null || infos.size() == 0)
    return null;
   else
    return tablename;
  } else if (url.indexOf("jdbc:mysql") != -1)
  {
   catalog = url.substring(url.lastIndexOf("/") + 1);
   ResultSet rs = metadata.getCatalogs();
   while (rs.next())
   {
    Object obj = rs.getObject(1);
    if (catalog.equalsIgnoreCase(obj.toString()))
    {
     catalog = obj.toString();
     break;
    }
   }
   rs.close();
   // Null name and type patterns list every table in the catalog. Column 3 is TABLE_NAME in the
   // JDBC metadata result.
   rs = metadata.getTables(catalog, schema, null, null);
   while (rs.next())
   {
    Object obj = rs.getObject(3);
    String table = obj.toString();
    // Matches case-insensitively but returns the caller's spelling, not the stored one.
    if (table.equalsIgnoreCase(tablename))
    {
     rs.close();
     return tablename;
    }
   }
   rs.close();
   return null;
  } else
   return null;
 }

 /**
  * Translate the DataBase data Object to the String value.
  * 
  */
 public static Object getDBString(Object obj)
 {
  // Dates pass through untouched, Strings are returned as is, and boxed integral types go through
  // getStrOfNumber. Everything else, including null, goes to getDoubleString, which maps null to
  // "". So the result is never null, which Hashtable.put in the row readers relies on.
  if (obj instanceof java.util.Date)
  {
   return obj;
  }

  if (obj instanceof java.lang.String)
  {
   return obj.toString();
  }
  if (obj instanceof java.lang.Integer)
  {
   Integer typed = (Integer) obj;
   long value = typed.longValue();
   return getStrOfNumber(value);
  }
  if (obj instanceof java.lang.Long)
  {
   Long typed = (Long) obj;
   long value = typed.longValue();
   return getStrOfNumber(value);
  }
  if (obj instanceof java.lang.Byte)
  {
   Byte typed = (Byte) obj;
   long value = typed.longValue();
   return getStrOfNumber(value);
  }
  if (obj instanceof java.lang.Short)
  {
   Short typed = (Short) obj;
   long value = typed.longValue();
   return getStrOfNumber(value);
  }
  return getDoubleString(obj);
 }

 /**
  * Get the String format of the value<br>
  * Values above 1000000 are built digit by digit by dividing by 10.
  * 
  */
 public static String getStrOfNumber(long dd)
 {
  String str = "";
  long maxvalue = 1000000;
  long divvalue = 10;
  // Above 1,000,000 the value is split into dd/10 and its last digit, recursively. For example,
  // 12345678 becomes getStrOfNumber(1234567) + "8", then "123456" + "7" + "8". The text equals
  // Long.toString; negative values always take the else branch.
  if (dd > maxvalue)
  {
   str = getStrOfNumber(dd / divvalue);
   str += getStrOfNumber(dd % divvalue);
  } else
  {
   str = Long.toString(dd);
  }
  return str;
 }

 /**
  * Round the value to 3 fractional digit.
  * 
  */
 public static String getDoubleString(Object obj)
 {

  // SQL NULL becomes an empty string.
  if (obj == null)
   return "";
  // Text without a '.' is returned unchanged, so integral values and plain words skip the
  // rounding.
  if (obj.toString().indexOf(".") == -1)
   return obj.toString();
  // Default kept when parsing throws: a String such as "a.b" fails new Double, and the trim below
  // leaves "0.000".
  String str = "0.000";
  try
  {

   if ((obj instanceof String) || (obj instanceof Number))
   {
    Number number = null;
    if (obj instanceof String)
    {
     number = new Double((String) obj);
    } else
    {
     try
     {
      number = (Number) obj;
     } catch (Exception e)
     {
      System.out.println(obj);
     }
    }
    if (number.doubleValue() == 0)
    {
     // Zero gives "0", with no fractional part.
     return "0";
    } else if (number.doubleValue() < 0)
    {
     // For negatives, 0.0005 is subtracted and the result negated, which rounds half away from
     // zero. For example, -2.3456 becomes 2.3461: the integer part is "2", the thousandths are
     // 346, and the result is "-2.346".
     double adjusted = number.doubleValue() - 0.0005;
     adjusted = -adjusted;
     str = getStrOfNumber((long) adjusted);
     int thousandths = (int) ((adjusted - (long) adjusted) * 1000);
     // The thousandths are padded to three digits. A zero fraction appends nothing, so -2.0001
     // gives "-2".
     if (thousandths > 0 && thousandths < 10)
     {
      str += ".00" + thousandths;
     } else if (thousandths >= 10 && thousandths < 100)
     {
      str += ".0" + thousandths;
     } else if (thousandths >= 100 && thousandths < 1000)
     {
      str += "." + thousandths;
     }
     str = "-" + str;
    } else
    {
     // For positives, 0.0005 is added before truncating. For example, 3.007 becomes 3.0075: the
     // integer part is 3, the thousandths are (int)7.5 = 7, and the padding gives "3.007".
     // Likewise 0.05 gives "0.050".
     double adjusted = number.doubleValue() + 0.0005;
     str = getStrOfNumber((long) adjusted);
     int thousandths = (int) ((adjusted - (long) adjusted) * 1000);
     if (thousandths > 0 && thousandths < 10)
     {
      str += ".00" + thousandths;
     } else if (thousandths >= 10 && thousandths < 100)
     {
      str += ".0" + thousandths;
     } else if (thousandths >= 100 && thousandths < 1000)
     {
      str += "." + thousandths;
     }
    }
   } else
   {
    // Objects that are neither String nor Number keep their toString text and are only cut by the
    // trim below.
    str = obj.toString();
   }
  } catch (Exception ex)
  {
   ex.printStackTrace();
  }
  // Keeps at most three characters after the last '.', e.g. "x.abcdef" becomes "x.abc". Shorter
  // tails are returned whole.
  int index = str.lastIndexOf(".");
  if (index == -1)
   return str;
  if (str.length() < index + 3)
   return str;
  if (str.length() > index + 3)
  {
   return str.substring(0, index + 4);
  }
  return str;

 }

 /**
  * @return the latest table of the interval if isLast, otherwise the earliest;
  *         null if none is found
  */
 public static String getTableName(String tablename, int flag, boolean isLast) throws Exception
 {
  // Same lookup, on a connection from getConnection.
  return getTableName(getConnection(), tablename, flag, isLast);
 }

 /**
  * @return the latest table of the interval if isLast, otherwise the earliest;
  *         null if none is found
  */
 public static String getTableName(Connection connection, String tablename, int flag, boolean isLast) throws Exception
 {
  // The flag picks the prefix, e.g. Pm_MONTH_. Every table that starts with it is a candidate, and
  // isLaterTable compares each one with the best found so far.
  if (flag == TIMESPAN_INTERNAL_DAY)
  {
   tablename += "_MONTH_";
  } else if (flag == TIMESPAN_INTERNAL_MONTH)
  {
   tablename += "_YEAR_";
  } else if (flag == TIMESPAN_INTERNAL_HOUR)
  {
   tablename += "_DAY_";
  } else if (flag == TIMESPAN_INTERNAL_BUSYHOUR)
  {
   tablename += "_BUSY_";
  }

  DatabaseMetaData metadata = connection.getMetaData();
  String url = metadata.getURL();
  String catalog = "";
  String schema = "";
  if (url.indexOf("jdbc:oracle:thin") != -1)
  {
   // Holds the best candidate; it stays null when no table matches.
   String oldtablename = null;
   if (oldtablename == null)
   {
    // Lists every table in the schema through getInformation on a connection from getConnection;
    // the scan is in Java.
    String sql = "select tname from tab";
    String tag[] = {"TAB"};
    Vector infos = getInformation(sql, tag);
    if (infos != null)
    {
     for (int i = 0; i < infos.size(); i++)
     {
      Hashtable hash = (Hashtable) infos.elementAt(i);
      String table = (String) hash.get("TAB");
      // The prefix test ignores case here.
      if (table.toUpperCase().indexOf(tablename.toUpperCase()) == 0)
      {
       // Rebuilds the name as the caller's prefix plus the stored suffix. getTimeOfTable finds the
       // prefix with a case-sensitive indexOf, so a differently cased stored name would fail to
       // parse without this step.
       table = tablename + table.substring(tablename.length());
       if (oldtablename == null)
       {
        oldtablename = table;
       } else
       {
        // isLaterTable is true only when the candidate's date is strictly later. With isLast a
        // later table replaces the best one. Otherwise any table that is not later replaces it,
        // including equal dates and names that fail to parse.
        boolean islater = isLaterTable(oldtablename, table, tablename, flag);
        if (islater && isLast)
         oldtablename = table;
        if (!islater && !isLast)
         oldtablename = table;
       }
      }

     }
    }
   }
   return oldtablename;
  } else if (url.indexOf("jdbc:mysql") != -1)
  {
   catalog = url.substring(url.lastIndexOf("/") + 1);
   ResultSet rs = metadata.getCatalogs();
   while (rs.next())
   {
    Object obj = rs.getObject(1);
    if (catalog.equalsIgnoreCase(obj.toString()))
    {
     catalog = obj.toString();
     break;
    }
   }
   rs.close();
   rs = metadata.getTables(catalog, schema, null, null);

   String oldtablename = null;
   while (rs.next())
   {
    Object obj = rs.getObject(3);
    String table = obj.toString();
    // Here the prefix test is case-sensitive, and names are returned as stored.
    if (table.indexOf(tablename) == 0)
    {
     if (oldtablename == null)
     {
      oldtablename = table;
     } else
     {
      boolean islater = isLaterTable(oldtablename, table, tablename, flag);
      if (islater && isLast)
       oldtablename = table;
      if (!islater && !isLast)
       oldtablename = table;
     }
    }
   }
   rs.close();
   return oldtablename;
  } else
   return null;
 }

 /**
  * Any null argument, or a table name that can't be parsed, gives false. Calendar.after returns
  * false for a null argument, and a null newtime throws and is caught.
  */
 public static boolean isLaterTable(String oldtablename, String newtablename, String tablename, int flag)
 {
  if (oldtablename == null || newtablename == null || tablename == null)
   return false;
  try
  {
   Calendar oldtime = getTimeOfTable(oldtablename, tablename, flag);
   Calendar newtime = getTimeOfTable(newtablename, tablename, flag);

   if (newtime.after(oldtime))
    return true;
   else
    return false;
  } catch (Exception e)
  {
   log.error("isLaterTable:" + e);
   return false;
  }
 }

 /**
  * return the time of a table.
  * 
  * @param tablename
  *         the tablename.
  * @param srctable
  *         the srctable.
  * @param flag
  *         0 for day, 1 for month, 2 for year, 3 for busy day
  * @return the calendar setted according to the table time.
  */
 public static Calendar getTimeOfTable(String tablename, String srctable, int flag)
 {
  try
  {
   // index1 is set to the last character of srctable inside tablename, so srctable must end with
   // its underscore. For example, in Pm_DAY_1_5_2002 with srctable Pm_DAY_, index1 is 6. The next
   // underscores are at index2 = 8 and index3 = 10, giving day "1", month "5" and year "2002".
   int index1 = 0;
   try
   {
    index1 = tablename.indexOf(srctable);
    index1 += (srctable.length() - 1);
   } catch (Exception e)
   {}
   int index2 = 0;
   try
   {
    index2 = tablename.indexOf("_", index1 + 1);
   } catch (Exception e)
   {}
   int index3 = 0;
   try
   {
    index3 = tablename.indexOf("_", index2 + 1);
   } catch (Exception e)
   {}

   if (flag == TIMESPAN_INTERNAL_DAY) // Month Table
   {
    // Month table: the month lies between index1 and index2, and the year is everything after
    // index2. For example, Pm_MONTH_5_2002 gives 5 and 2002, with the day set to 1.
    String month = tablename.substring(index1 + 1, index2);
    String year = tablename.substring(index2 + 1);
    // The deprecated Date constructor takes the year minus 1900 and a zero-based month. The result
    // is local midnight.
    Date dt = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, 1);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(dt);
    return calendar;
   } else if (flag == TIMESPAN_INTERNAL_MONTH) // Year Table
   {
    // Year table: the whole tail after the prefix is the year, which is set to 1 January.
    String year = tablename.substring(index1 + 1);
    Date dt = new Date(Integer.parseInt(year) - 1900, 0, 1);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(dt);
    return calendar;
   } else if(flag == TIMESPAN_INTERNAL_HOUR)// Day Table
   {
    String day = tablename.substring(index1 + 1, index2);
    String month = tablename.substring(index2 + 1, index3);
    String year = tablename.substring(index3 + 1);
    Date dt = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(dt);
    return calendar;
   } 
   else if(flag == TIMESPAN_INTERNAL_BUSYHOUR)// Busy Day Table
   {
    String day = tablename.substring(index1 + 1, index2);
    String month = tablename.substring(index2 + 1, index3);
    String year = tablename.substring(index3 + 1);
    Date dt = new Date(Integer.parseInt(year) - 1900, Integer.parseInt(month) - 1, Integer.parseInt(day));
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(dt);
    return calendar;
   }	
   else
   {
    return null;
   }
  } catch (Exception e)
  {
   // Any parse failure, such as a non-numeric suffix, is logged and returns null.
   log.error("Can't get the Caleadar time of table name" + e);
   return null;
  }
 }

 /**
  * Get the information from database Sql Statements given, and the result with
  * the properties specified. <br>
  * Same as getInformation(connection,sqlstatement,properties,0,0);
  * 
  * @return The information in a vector. null if some exceptional happens
  */
 public static Vector getInformation(Connection connection, String sqlstatement, String[] properties)
 throws Exception
 {
  // A startrow and length of 0 mean every row from the first.
  return getInformation(connection, sqlstatement, properties, 0, 0);
 }

 public static Vector getInformation(Connection connection, String sqlstatement, String[] properties, int startrow,
     int length)
 throws Exception
 {
  return getInformation(connection, sqlstatement, properties, startrow, length, null);
 }

 public static Vector getInformation(Connection connection, String sqlstatement, String[] properties, int startrow,
     int length, int[] rows)
 throws Exception
 {

  Statement statement = null;
  ResultSet rs = null;
  Vector values = null;
  try
  {
   // A scroll-insensitive result set is needed so the code can jump to the last row to count, then
   // rewind with beforeFirst.
   statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
   rs = statement.executeQuery(sqlstatement);

   // rows is an out-parameter. rows[0] receives the total row count of the whole result, not of
   // the page, or 0 if counting fails.
   if (rows != null && rows.length > 0)
   {
    try
    {
     rs.last();
     int i_lastrow = rs.getRow();
     rows[0] = i_lastrow;
     rs.beforeFirst();
    } catch (Exception ex)
    {
     log.error("DB Error,Error in getInformation:" + ex);
     rows[0] = 0;
    }
   }

   rs.getMetaData();

   try
   {

    // The Vector is made before the loop, so rows read before a failure part-way through are still
    // returned. It stays null only when the query itself fails.
    values = new Vector(100, 50);
    int cur_row = 0;
    while (rs.next())
    {
     // Rows before startrow are stepped over one at a time with next().
     if (cur_row < startrow)
     {
      cur_row++;
      continue;
     }
     // Property names map to columns by position: properties[0] takes column 1. A property array
     // longer than the column list makes getObject throw, ending the loop with the rows read so
     // far.
     Hashtable value = new Hashtable(properties.length);
     for (int i = 1; i <= properties.length; i++)
     {
      value.put(properties[i - 1], getDBString(rs.getObject(i)));
     }
     values.addElement(value);
     cur_row++;
     // A length of 0 means no limit. For example, startrow 20 and length 10 stop once cur_row
     // reaches 30, returning the 21st to 30th rows.
     if (length != 0)
     {
      if (cur_row - startrow == length)
       break;
     }
    }
   } catch (Exception ex)
   {
    log.error("DATABASE, Exceute Sql=" + sqlstatement + " Error" + ex.toString());
   }
  } catch (Exception ex)
  {
   log.error("DATABASE, Error in getInformation " + ex.toString() + "SqlStatement=" + sqlstatement);
  }
  // Cleanup runs after both catch blocks. Errors are logged, never thrown, and the connection
  // itself is not closed here.
  try
  {
   if (rs != null)
    rs.close();
   rs = null;
  } catch (Exception ex)
  {
   log.error("DATABASE, Close RS Error" + ex.toString());
  }
  try
  {
   if (statement != null)
    statement.close();
   statement = null;
  } catch (Exception ex)
  {
   log.error("DATABASE, Close STATEMENT Error" + ex.toString());
  }
  return values;
 }

 /**
  * Uses column positions as keys: the first column is stored under "0", the second under "1", and
  * so on.
  */
 public static Vector getInformation(String sqlstatement) throws Exception
 {
  Connection connection = getConnection();
  Statement statement = null;
  ResultSet rs = null;
  Vector values = null;
  try
  {
   statement = connection.createStatement();
   rs = statement.executeQuery(sqlstatement);
   ResultSetMetaData metadata = rs.getMetaData();
   try
   {
    // A result with no columns leaves values null.
    if (metadata.getColumnCount() >= 1)
    {
     String properties[] = new String[metadata.getColumnCount()];
     for (int i = 0; i < properties.length; i++)
     {
      properties[i] = Integer.toString(i);
     }
     values = new Vector();
     while (rs.next())
     {
      Hashtable value = new Hashtable();
      for (int i = 0; i < metadata.getColumnCount(); i++)
      {
       value.put(properties[i], getDBString(rs.getObject(i + 1)));
      }
      values.addElement(value);
     }
    }
   } catch (Exception ex)
   {
    log.error("DATABASE, Exceute Sql=" + sqlstatement + " Error" + ex.toString());
   }
  } catch (Exception ex)
  {
   log.error("DATABASE, Error in getInformation " + ex.toString() + "SqlStatement=" + sqlstatement);
  }
  try
  {
   if (rs != null)
    rs.close();
   rs = null;
  } catch (Exception ex)
  {
   log.error("DATABASE, Close RS Error" + ex.toString());
  }
  try
  {
   if (statement != null)
    statement.close();
   statement = null;
  } catch (Exception ex)
  {
   log.error("DATABASE, Close STATEMENT Error" + ex.toString());
  }
  return values;
 }

 /**
  * Execute a sql statement.
  */
 public static boolean execute(Connection connection, String sqlstatement)
 {
  // Never throws. Any failure, including a null connection, is logged and returns false, and the
  // statement is closed either way.
  Statement statement = null;
  boolean success = true;
  try
  {
   statement = connection.createStatement();
   statement.execute(sqlstatement);
  } catch (Exception ex)
  {
   log.error("DATABASE, excuteStatement Error:" + ex.toString() + " " + sqlstatement);
   success = false;
  }
  try
  {
   if (statement != null)
    statement.close();
   statement = null;
  } catch (Exception ex)
  {
   ex.printStackTrace();
  }
  return success;
 }

 /**
  * Get the first Information in the Information vector
  * 
  * @return The information in a Hashtable, null if error happens
  */
 public static Hashtable getOneInformation(Connection connection, String sqlstatement, String[] properties)
 throws Exception
 {
  // Only the first row is kept. Null means the query failed or returned no rows.
  Vector ret = getInformation(connection, sqlstatement, properties);
  if (ret == null || ret.size() == 0)
   return null;
  return (Hashtable) ret.elementAt(0);
 }

 /**
  * Get the information from database Sql Statements given, and the result with
  * the properties specified. <br>
  * This function uses getConnection().
  * 
  * @return The information in a vector. null if some exceptional happens
  */
 public static Vector getInformation(String sqlstatement, String[] properties) throws Exception
 {
  // Uses a connection from getConnection.
  return getInformation(getConnection(), sqlstatement, properties);
 }

 /**
  * Get the information from database Sql Statements given, and the result with
  * the properties specified. by startrow
  * 
  * @return The information in a vector. null if some exceptional happens
  */

 public static Vector getInformation(String sqlstatement, String[] properties, int startrow, int rowlength)
 throws Exception
 {
  // Paged variant on a connection from getConnection; see the core overload for startrow and
  // length.
  return getInformation(getConnection(), sqlstatement, properties, startrow, rowlength);

 }

 public static Vector getInformation(String sqlstatement, String[] properties, int startrow, int rowlength,
     int[] totalRows)
 throws Exception
 {
  // totalRows[0] receives the full row count, as in the core overload.
  return getInformation(getConnection(), sqlstatement, properties, startrow, rowlength, totalRows);
 }

 /**
  * Execute a sql statement, don't allow getting information by calling "execute"
  * <br>
  * This function uses getConnection().
  * 
  */
 public static boolean execute(String sqlstatement) throws Exception
 {
  // Runs on a connection from getConnection, and returns false if that connection is null.
  return execute(getConnection(), sqlstatement);

 }

 /**
  * Get a connection from DBAccess.
  * 
  */
 public static Connection getConnection()
 {
  // Set-up is lazy. Any failure, including in initDBApi, is printed and gives null. The
  // getInformation methods then log and return null, and execute returns false.
  try
  {
   if (!initAPI)
   {
    initDBApi();
   }
   return DBAccess.getInstance().getConnection();
  } catch (Exception ex)
  {
   ex.printStackTrace();
   return null;
  }

 }

 /**
  * Get the first Information in the Information vector
  * 
  * @return The information in a Hashtable, null if error happens
  */
 public static Hashtable getOneInformation(String sqlstatement, String[] properties)
 throws Exception
 {
  return getOneInformation(getConnection(), sqlstatement, properties);
 }

 /**
  * Check whether the table exists in the database.
  */
 public static boolean isTableExit(String tablename) throws Exception
 {
  // quotes are doubled for the SQL literal
  String sqlstatement = " SELECT COUNT(*) FROM TAB WHERE TNAME = '" + String.valueOf(tablename).replace("'", "''") + "'";
  // "1" names the single COUNT column. Its value arrives as text from getDBString and is parsed
  // back to an int. Parse failures count as absent.
  String properties[] = {"1"};
  Hashtable hash = getOneInformation(sqlstatement, properties);
  if (hash == null)
   return false;
  try
  {
   int count = Integer.parseInt((String) hash.get("1"));
   if (count != 0)
    return true;
   else
    return false;
  } catch (Exception ex)
  {
   return false;
  }
 }

 /**
  * Values bind positionally: element i becomes parameter i+1. Any failure is logged and gives
  * false.
  */
 public static boolean exeProcedure(String proceduresql, Vector values)
 {
  boolean ret = true;
  CallableStatement statement = null;
  try
  {
   statement = getConnection().prepareCall(proceduresql);
   if (values != null)
   {
    for (int i = 0; i < values.size(); i++)
    {
     statement.setObject(i + 1, values.elementAt(i));
    }
   }
   statement.execute();
  } catch (Exception ex)
  {
   log.error("DATABASE, Call Procedure --" + proceduresql);
   log.debug("DATABASE", ex);
   ret = false;
  }
  try
  {
   if (statement != null)
   {
    statement.close();
    statement = null;
   }
  } catch (Exception ex)
  {
   ex.printStackTrace();
  }
  return ret;
 }

 /**
  * Does nothing; always returns true.
  */
 public static boolean createTable(String tabletype, String tableprefix, String timefix)
 {
  return true;
 }

 /**
  * Finds the earliest and latest tables of one kind and parses their dates. It then walks every
  * date between them, issuing DROP TABLE for each name, including dates that have no table;
  * execute just logs those. For example, Pm_MONTH_11_2001 to Pm_MONTH_2_2002 drops months 11 and
  * 12 of 2001 and months 1 and 2 of 2002.
  */
 private static boolean dropPMTable(String tablename, int flag) throws Exception
 {
  int i = flag;
  String tablename_start = getTableName(tablename, i, false);
  String tablename_end = getTableName(tablename, i, true);
  // No table of this kind gives false.
  if (tablename_start == null || tablename_end == null)
   return false;
  Calendar start = null;
  Calendar end = null;
  if (i == TIMESPAN_INTERNAL_HOUR)
  {
   start = getTimeOfTable(tablename_start, tablename + "_DAY_", TIMESPAN_INTERNAL_HOUR);
   end = getTimeOfTable(tablename_end, tablename + "_DAY_", TIMESPAN_INTERNAL_HOUR);
  }
  if (i == TIMESPAN_INTERNAL_DAY)
  {
   start = getTimeOfTable(tablename_start, tablename + "_MONTH_", TIMESPAN_INTERNAL_DAY);
   end = getTimeOfTable(tablename_end, tablename + "_MONTH_", TIMESPAN_INTERNAL_DAY);
  }
  if (i == TIMESPAN_INTERNAL_MONTH)
  {
   start = getTimeOfTable(tablename_start, tablename + "_YEAR_", TIMESPAN_INTERNAL_MONTH);
   end = getTimeOfTable(tablename_end, tablename + "_YEAR_", TIMESPAN_INTERNAL_MONTH);
  }
  if (i == TIMESPAN_INTERNAL_BUSYHOUR)
  {
   start = getTimeOfTable(tablename_start, tablename + "_BUSY_", TIMESPAN_INTERNAL_BUSYHOUR);
   end = getTimeOfTable(tablename_end, tablename + "_BUSY_", TIMESPAN_INTERNAL_BUSYHOUR);
  }
  // If either boundary name can't be parsed, nothing is dropped but true is still returned.
  if (start == null || end == null)
   return true;
  // start is moved forward in place. The loop ends once it passes end, so each kind needs its own
  // step below.
  for (; !start.after(end);)
  {
   String table = "";
   if (i == TIMESPAN_INTERNAL_HOUR)
    table = tablename + "_DAY_" + start.get(Calendar.DATE) + "_" + (start.get(Calendar.MONTH) + 1) + "_"
        + start.get(Calendar.YEAR);
   else if (i == TIMESPAN_INTERNAL_DAY)
    table = tablename + "_MONTH_" + (start.get(Calendar.MONTH) + 1) + "_" + start.get(Calendar.YEAR);
   else if (i == TIMESPAN_INTERNAL_MONTH)
    table = tablename + "_YEAR_" + start.get(Calendar.YEAR);
   else if (i == TIMESPAN_INTERNAL_BUSYHOUR)
    table = tablename + "_BUSY_" + start.get(Calendar.DATE) + "_" + (start.get(Calendar.MONTH) + 1) + "_"
        + start.get(Calendar.YEAR);
   try
   {
    execute("DROP TABLE " + table);
   } catch (Exception ex)
   {}

   // The step matches the table granularity: one day for day and busy tables, one month for month
   // tables, one year for year tables.
   if (i == TIMESPAN_INTERNAL_HOUR)
    start.add(Calendar.DATE, 1);
   if (i == TIMESPAN_INTERNAL_DAY)
    start.add(Calendar.MONTH, 1);
   if (i == TIMESPAN_INTERNAL_MONTH)
    start.add(Calendar.YEAR, 1);
   if (i == TIMESPAN_INTERNAL_BUSYHOUR)
    start.add(Calendar.DATE, 1);
  }
  return true;
 }

 public static boolean dropPMTable(String tablename) throws Exception
 {
  // Drops all four kinds in turn, ignores their results, and returns true.
  dropPMTable_Day(tablename);
  dropPMTable_Month(tablename);
  dropPMTable_Year(tablename);
  dropPMTable_Busy(tablename);
  return true;
 }

 /**
  * 0 is TIMESPAN_INTERNAL_HOUR, meaning _DAY_ tables.
  */
 public static boolean dropPMTable_Day(String table) throws Exception
 {
  return dropPMTable(table, 0);

 }

 public static boolean dropPMTable_Month(String table) throws Exception
 {
  // 1 is TIMESPAN_INTERNAL_DAY, meaning _MONTH_ tables.
  return dropPMTable(table, 1);
 }

 public static boolean dropPMTable_Year(String table) throws Exception
 {
   // 2 is TIMESPAN_INTERNAL_MONTH, meaning _YEAR_ tables.
   return dropPMTable(table, 2);
 }

 public static boolean dropPMTable_Busy(String table) throws Exception
 {
   // 3 is TIMESPAN_INTERNAL_BUSYHOUR, meaning _BUSY_ tables.
   return dropPMTable(table, 3);
 }  

 /**
  * get nms datbase Datetime format String
  * 
  */
 public static String getDBDateStr(Calendar calendar)
 {
  String return_str = null;
  return_str = UDate.getNormalDateString(calendar.getTime());
  // Wraps the text in an Oracle TO_DATE call. The mask must match the text that
  // UDate.getNormalDateString produces.
  return_str = "TO_DATE('" + return_str + "','yyyy/mm/dd hh24:mi:ss')";
  return return_str;
 }

 /**
  * 
  * @param sqlstatement ,the condition and sqlstatement except the in-condition
  *         find in the DB Do not include the word "in"
  * @param innames ,the set of in-condition,such as a colection of device name
  * @return the matching rows, null if the query failed
  */
 public static Vector getInformation(String sqlstatement, String[] props, Vector innames)
 throws Exception
 {
  // The caller's SQL must end ready for a parenthesised list, e.g. "... where name in". A null
  // list gives an empty Vector without querying.
  if (innames == null)
   return new Vector();
  // Up to ten values are inlined with quotes doubled, so O'Brien becomes 'O''Brien' in the list.
  if (innames.size() <= 10)
  {
   sqlstatement += " (";
   for (int i = 0; i < innames.size(); i++)
   {
    if (i > 0)
     sqlstatement += ",";
    // quotes are doubled for the SQL literal
    sqlstatement += "'" + String.valueOf(innames.elementAt(i)).replace("'", "''") + "'";
   }
   sqlstatement += " )";
   return getInformation(sqlstatement, props);
  } else
  {
   // The sequence number gives each call its own table and view, e.g. TEMP_INSERT_7 and
   // TEMP_VIEW_7.
   int tableseq = getTableSeq();
   String temptable = TEMP_TABLE + tableseq;
   String tempview = TEMP_VIEW + tableseq;
   createTempView(temptable, tempview, innames);
   Vector ret = null;
   try
   {
    ret = getInformation(sqlstatement + "( select name from " + tempview + ")", props);
   } catch (Exception ex)
   {
    ex.printStackTrace();
   }
   // The table and view are dropped even when the query failed, in which case ret is null.
   clearTempTable(temptable, tempview);
   return ret;
  }
 }

 private static int _lTableSeq = 0;

 /**
  * Synchronized counter starting at 0, so the first value is 1. It restarts with each JVM.
  */
 public static synchronized int getTableSeq()
 {
  _lTableSeq++;
  return _lTableSeq;
 }

 /**
  * Cleared on the first createTempView call, which first drops TEMP_ tables and views left by
  * earlier runs.
  */
 private static boolean isNotClear = true;
 public final static String TEMP_TABLE = "TEMP_INSERT_";
 public final static String TEMP_VIEW = "TEMP_VIEW_";

 public static void createTempView(String temptable, String tempview, Vector names)
 {
  if (isNotClear)
  {
   clearAllTempTable();
   isNotClear = false;
  }
  try
  {
   // Each inserted row packs 200 names, one per varchar2(255) column. The view unions the columns
   // and drops NULLs, giving one name per row. The DDL uses Oracle types and clauses.
   int columnnum = 200;
   // create table
   String createtable = "create table " + temptable + "(";
   for (int i = 0; i < columnnum; i++)
   {
    if (i > 0)
     createtable += ",";
    createtable += " name" + i + " varchar2(255)";
   }
   createtable += " ) nologging";
   // Failures of each statement are only logged, so the later steps still run.
   execute(createtable);
   // create view
   String createview = "create view " + tempview + " (name) as ";
   for (int i = 0; i < columnnum; i++)
   {
    if (i > 0)
     createview += " union all ";
    createview += " select name" + i + " from " + temptable + " where name" + i + " is not null";
   }
   execute(createview);
   // insert into
   Connection connection = getConnection();
   String pinsertsql = "insert into " + temptable + " values(";
   for (int i = 0; i < columnnum; i++)
   {
    if (i > 0)
     pinsertsql += ",";
    pinsertsql += "?";
   }
   pinsertsql += ")";
   PreparedStatement pstatement = null;
   try
   {
    pstatement = connection.prepareStatement(pinsertsql);
    // Writes names.size()/200 + 1 rows. For example, 450 names give three rows, the last holding
    // 50 names and 150 NULLs. Exactly 400 names give a third row of all NULLs, which the view's
    // "is not null" filters skip.
    for (int i = 0; i <= (names.size() / columnnum); i++)
    {
     for (int j = 1; j <= columnnum; j++)
     {
      // i*200+j is the 1-based position in names; positions past the end are bound as NULL. Each
      // element is cast to String, so a non-String element throws, and the error is logged at
      // debug with only earlier rows inserted.
      if (i * columnnum + j > names.size())
       pstatement.setNull(j, java.sql.Types.VARCHAR);
      else
       pstatement.setObject(j, (String) names.elementAt(i * columnnum + j - 1));
     }
     pstatement.execute();
    }
   } catch (Exception ex)
   {
    log.debug("DATABASE, Create Temp Talbe: Insert into Error");
    log.debug("DATABASE", ex);
   }
   if (pstatement != null)
   {
    try
    {
     pstatement.close();
    } catch (Exception ex)
    {
     ex.printStackTrace();
    }
   }
  } catch (Exception ex)
  {
   log.debug("DATABASE", ex);
  }
 }

 public static void clearTempTable(String tablename, String viewname)
 {
  try
  {
   // Each drop is tried on its own, and null names are skipped.
   if (tablename != null)
    execute("drop table " + tablename);
  } catch (Exception ex)
  {}
  try
  {
   if (viewname != null)
    execute("drop view " + viewname);
  } catch (Exception ex)
  {
   ex.printStackTrace();
  }
 }

 /**
  * Check whether there are some TEMP tables, if some, delete it.
  * 
  */
 private static void clearAllTempTable()
 {
  try
  {
   // Results go under the property name "tablename". All matching tables are dropped before the
   // views.
   String alltmptable = "select tname from tab where tname like '" + TEMP_TABLE + "%'";
   String tables[] = {"tablename"};
   Vector v_tables = getInformation(alltmptable, tables);
   if (v_tables != null && v_tables.size() > 0)
   {
    for (int i = 0; i < v_tables.size(); i++)
    {
     Hashtable hash = (Hashtable) v_tables.elementAt(i);
     try
     {
      execute("drop table " + hash.get("tablename"));
     } catch (Exception ex)
     {
      ex.printStackTrace();
     }
    }
   }
  } catch (Exception ex)
  {}
  try
  {
   String alltmptable = "select tname from tab where tname like '" + TEMP_VIEW + "%'";
   String tables[] = {"tablename"};
   Vector v_tables = getInformation(alltmptable, tables);
   if (v_tables != null && v_tables.size() > 0)
   {
    for (int i = 0; i < v_tables.size(); i++)
    {
     Hashtable hash = (Hashtable) v_tables.elementAt(i);
     try
     {
      execute("drop view " + hash.get("tablename"));
     } catch (Exception ex)
     {
      ex.printStackTrace();
     }
    }
   }
  } catch (Exception ex)
  {
   ex.printStackTrace();
  }
 }

 /**
  * Each statement runs through execute(String), with no shared transaction. execute logs failures
  * and returns false without throwing, so those failures don't change the result.
  */
 public static boolean executeBatchSQL(List sqlstatements) throws Exception
 {
  boolean result = false;
  try
  {
   for (int i = 0; i < sqlstatements.size(); i++)
   {
    String sqlstr = (String) sqlstatements.get(i);
    execute(sqlstr);
   }
   result = true;
  } catch (SQLException ex)
  {
   result = false;
   ex.printStackTrace();
  }
  return result;
 }

 public static boolean executeTransaction(List sqlstatements) throws Exception
 {
  boolean result = false;
  try
  {
   // The transaction starts before the connection is fetched from DBAccess, and every statement
   // runs on that connection. The first statement for which execute returns false throws, skipping
   // the remaining statements and leading to rollback.
   DBAccess.getInstance().begin();
   Connection conn = DBAccess.getInstance().getConnection();
   for (int i = 0; i < sqlstatements.size(); i++)
   {
    String sqlstr = (String) sqlstatements.get(i);
    if (!execute(conn, sqlstr))
     throw new SQLException("Statement failed: " + sqlstr);
   }
   DBAccess.getInstance().commit();
   result = true;
  } catch (Exception ex)
  {
   result = false;
   DBAccess.getInstance().rollback();
   ex.printStackTrace();
  }
  return result;
 }

 public static void beginTransaction() throws Exception
 {
  // Delegates to DBAccess; the result is undone by rollbackTransaction or made final by
  // commitTransaction.
  DBAccess.getInstance().begin();
 }

 public static void commitTransaction() throws Exception
 {
  DBAccess.getInstance().commit();
 }

 public static void rollbackTransaction() throws Exception
 {
  DBAccess.getInstance().rollback();
 }

 /**
  * Does nothing; commit or rollback ends the transaction.
  */
 public static void endTransaction()
 {
 }

 public static int[] execAsBatch(List sqlVec) throws Exception
 {
  // Gives one entry per statement, in list order: 1 on success, -1 on failure. For example, [good,
  // bad] gives [1, -1]. There is no transaction.
  int[] ret = new int[sqlVec.size()];
  for (int i = 0; i < sqlVec.size(); i++)
  {
   String sql = (String) sqlVec.get(i);
   ret[i] = (execute(sql)) ? 1 : -1;
  }
  return ret;
 }
 
 public static boolean isOracle(){
	 try {
		// Set-up failures are only printed, and the driver type is still read. In platform mode
		// initDBApi skips DBParams.init, so these checks read whatever DBParams already holds.
		initDBApi();
	} catch (Exception e) {
		e.printStackTrace();
	}
	 // The driver type is compared without regard to case; isMySQL, isSybase and isPostgres below
	 // do the same.
	 if(DBParams.getParams().getDriverType().equalsIgnoreCase("oracle")){
		return true; 
	 }else{
		 return false;
	 }
 }
 
 public static boolean isMySQL(){
	 try {
		initDBApi();
	} catch (Exception e) {
		e.printStackTrace();
	}
	 if(DBParams.getParams().getDriverType().equalsIgnoreCase("mysql")){
		return true; 
	 }else{
		 return false;
	 }
 }
 
 public static boolean isSybase(){
	 try {
		initDBApi();
	} catch (Exception e) {
		e.printStackTrace();
	}
	 if(DBParams.getParams().getDriverType().equalsIgnoreCase("sybase")){
		return true; 
	 }else{
		 return false;
	 }
 }
 
 public static boolean isPostgres(){
	 try {
		initDBApi();
	} catch (Exception e) {
		e.printStackTrace();
	}
	 if(DBParams.getParams().getDriverType().equalsIgnoreCase("postgresql")){
		return true; 
	 }else{
		 return false;
	 }
 }
}
