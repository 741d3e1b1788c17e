/*
 * Static helpers that run SQL on connections from DBUtils, turn query results into rows of
 * strings, build SQL text for each database type, and load or update table rows. Query methods
 * pass every column value through getDBString. Numbers come back as digit strings, SQL NULL comes
 * back as the empty string, and dates come back unchanged. Date literals and catalog queries
 * depend on getDBType, which asks DBUtils whether the database is Oracle, MySQL, Sybase or
 * Postgres and falls back to Oracle. Typed inserts and updates look up column types with
 * getColumnTypeMap, keyed by upper-case column name and cached per table by getTableColumn. The
 * static synchronized methods share the class lock, so in this JVM only one of them runs at a
 * time.
 */
package com.fenterix.inms.upm.server.job.utils;

import com.fenterix.inms.upm.server.common.CollectorLog;
import com.fenterix.inms.upm.server.utils.TimeZoneReader;
import com.fenterix.inms.util.DBUtils;
import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

public class CommonDBUtils {
    public static boolean isPlatform = true;

    /**
     * Codes returned by getDBType. getDBDateStr, dateToDBDate and the catalog lookups choose their
     * SQL syntax by comparing against these codes.
     */
    public final static int DATABASE_ORACLE = 0;
    public final static int DATABASE_MYSQL = 1;
    public final static int DATABASE_SYBASE = 2;
    public final static int DATABASE_POSTGRES = 3;

    private static ULogger logger = ULoggerUtil.getLogger("DefaultLogger");

    /**
     * Returns the connection DBUtils hands out, or null after printing the stack trace if that
     * call throws. No caller in this class tests for null, so a null result reaches that caller's
     * createStatement or prepare call.
     */
    public static Connection getConnection() {
        try {
            Connection conn;
            conn = DBUtils.getConnection();
            return conn;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Reads every row. A startrow of 0 means nothing is skipped, and a length of 0 means there is
     * no limit.
     */
    public static Vector getInformation(Connection connection,
                                        String sqlstatement, String[] properties) throws Exception {
        return getInformation(connection, sqlstatement, properties, 0, 0);
    }

    /**
     * Uses the same paging as the full form but does not report the total row count.
     */
    public static Vector getInformation(Connection connection,
                                        String sqlstatement, String[] properties, int startrow, int length)
            throws Exception {
        return getInformation(connection, sqlstatement, properties, startrow,
                length, null);
    }

    /**
     * Reads the rows of a query into hashtables keyed by the given properties.
     * If rows is given, its first element receives the total row count.
     */
    public static Vector getInformation(Connection connection,
                                        String sqlstatement, String[] properties, int startrow, int length,
                                        int[] rows) throws Exception {
        Statement statement = null;
        ResultSet rs = null;
        Vector values = null;
        try {
            // The cursor must be scroll-insensitive because the row count below moves to the last
            // row and back with last and beforeFirst. A forward-only result set does not allow
            // those moves.
            statement = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = statement.executeQuery(sqlstatement);
            if (rows != null && rows.length > 0) {
                try {
                    // The total count is taken before paging. last() moves to the final row, so
                    // getRow returns its 1-based number, for example 42 for 42 rows. beforeFirst
                    // then rewinds so the loop below starts at the first row. Any failure here
                    // reports 0 instead of stopping the read.
                    rs.last();
                    int i_lastrow = rs.getRow();
                    rows[0] = i_lastrow;
                    rs.beforeFirst();
                } catch (Exception ex) {
                    rows[0] = 0;
                }
            }

            ResultSetMetaData metadata = rs.getMetaData();
            try {
                // Property names are matched to columns by position, so there must be exactly one
                // name per selected column. On a mismatch no row is read, both counts are logged,
                // and the method returns null.
                if (metadata.getColumnCount() >= 1
                        && metadata.getColumnCount() == properties.length) {
                    values = new Vector(100, 50);
                    int cur_row = 0;
                    while (rs.next()) {
                        // Paging trace: with startrow 10 and length 5, rows 0 to 9 are skipped.
                        // Rows 10 to 14 are collected, and the loop breaks when cur_row minus
                        // startrow reaches 5. With length 0 the loop never breaks, so every row
                        // from startrow on is kept.
                        if (cur_row < startrow) {
                            cur_row++;
                            continue;
                        }
                        Hashtable value = new Hashtable(metadata
                                .getColumnCount());
                        for (int i = 1; i <= metadata.getColumnCount(); i++) {
                            // Values go through getDBString, so a NULL column is stored as the
                            // empty string. Hashtable itself would reject a null value.
                            value.put(properties[i - 1], getDBString(rs.getObject(i)));
                        }
                        values.addElement(value);

                        cur_row++;
                        if ((length != 0) && ((cur_row - startrow) == length)) {
                            break;
                        }
                    }
                } else {
                    log("metadata clumnn=" + metadata.getColumnCount()
                            + " property length=" + properties.length);
                }
            } catch (Exception ex) {
                // If an error occurs while rows are being read, values keeps the rows read so far.
                // If an error occurs earlier, the outer catch leaves values null. Neither error is
                // rethrown, despite the throws clause.
                log("Exceute Sql=" + sqlstatement + " Error" + ex.toString());
            }
        } catch (Exception ex) {
            log("Error in getInformation " + ex.toString()
                    + "SqlStatement=" + sqlstatement);
        } finally {
            // The result set and statement are closed in separate try blocks, so a failing close
            // of one does not stop the other from being closed. The connection passed in is not
            // closed here.
            try {
                if (rs != null)
                    rs.close();
                rs = null;
            } catch (Exception ex) {
                log("Close RS Error" + ex.toString());
            }
            try {
                if (statement != null)
                    statement.close();
                statement = null;
            } catch (Exception ex) {
                log("Close STATEMENT Error" + ex.toString());
            }
        }
        return values;
    }

    // rows are keyed by the column index as a string, starting at "0"
    public static Vector getInformation(String sqlstatement) throws Exception {
        // Takes its own connection from getConnection. Like the other overloads, it closes only
        // the result set and statement.
        Connection connection = getConnection();
        Statement statement = null;
        ResultSet rs = null;
        Vector values = null;
        try {
            statement = connection.createStatement();

            rs = statement.executeQuery(sqlstatement);

            ResultSetMetaData metadata = rs.getMetaData();
            try {
                // There is no paging and no check of column count against names. The keys are
                // generated, so for select A, B a row becomes {"0"=A's text, "1"=B's text}. A
                // query with no columns, or any error before reading, yields null. A read error
                // part-way through yields the rows read so far.
                if (metadata.getColumnCount() >= 1) {
                    String[] properties = new String[metadata.getColumnCount()];
                    for (int i = 0; i < properties.length; i++) {
                        properties[i] = Integer.toString(i);
                    }
                    values = new Vector();
                    while (rs.next()) {
                        Hashtable value = new Hashtable();
                        for (int i = 0; i < metadata.getColumnCount(); i++) {
                            value.put(properties[i], getDBString(rs.getObject(i + 1)));
                        }
                        values.addElement(value);
                    }
                }
            } catch (Exception ex) {
                log("Exceute Sql=" + sqlstatement + " Error" + ex.toString());
            }
        } catch (Exception ex) {
            log("Error in getInformation " + ex.toString()
                    + "SqlStatement=" + sqlstatement);
        } finally {
            try {
                if (rs != null)
                    rs.close();
                rs = null;
            } catch (Exception ex) {
                log("Close RS Error" + ex.toString());
            }
            try {
                if (statement != null)
                    statement.close();
                statement = null;
            } catch (Exception ex) {
                log("Close STATEMENT Error" + ex.toString());
            }
        }
        return values;
    }

    /**
     * execute sql
     */
    public static boolean execute(Connection connection, String sqlstatement) {
        Statement statement = null;
        boolean success = true;
        // Success only means that execute did not throw. Any exception, including the one caused
        // by a null connection, is swallowed and reported as false. The connection is left open.
        try {
            statement = connection.createStatement();
            statement.execute(sqlstatement);
        } catch (Exception ex) {
            success = false;
        } finally {
            try {
                if (statement != null)
                    statement.close();
                statement = null;
            } catch (Exception ex) {
            }
        }
        return success;
    }

    /**
     * execute procedure
     */
    public static boolean exeProcedure(String proceduresql, Vector values) {
        Connection connection = getConnection();
        boolean result = true;

        CallableStatement statement = null;
        try {
            // Binds the vector's elements in order to parameters 1, 2 and so on with setObject, so
            // the element count must match the call's placeholders. A null vector runs the call
            // with no bindings. Any failure returns false and nothing is logged. executeProcedure
            // performs the same steps.
            statement = connection.prepareCall(proceduresql);
            if (values != null) {
                for (int i = 0; i < values.size(); i++) {
                    statement.setObject(i + 1, values.elementAt(i));
                }
            }
            statement.execute();

        } catch (Exception ex) {
            result = false;
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                    statement = null;
                }
            } catch (Exception ex) {
            }
        }
        return result;
    }

    public static Hashtable getOneInformation(Connection connection,
                                              String sqlstatement, String[] properties) throws Exception {
        // Runs the query with no paging and keeps only the first row. A null result (from an error
        // or a column mismatch) and an empty result both give null.
        Vector ret = getInformation(connection, sqlstatement, properties);
        Hashtable hash;
        if (ret == null || ret.size() == 0)
            return null;
        else
            hash = (Hashtable) ret.elementAt(0);
        return hash;
    }

    public static Vector getInformation(String sqlstatement, String[] properties)
            throws Exception {
        // Like the two overloads below, this opens a connection through getConnection and passes
        // it to the matching Connection overload, which does not close it.
        return getInformation(getConnection(), sqlstatement, properties);
    }

    public static Vector getInformation(String sqlstatement,
                                        String[] properties, int startrow, int rowlength) throws Exception {
        return getInformation(getConnection(), sqlstatement, properties,
                startrow, rowlength);
    }

    public static Vector getInformation(String sqlstatement,
                                        String[] properties, int startrow, int rowlength, int[] totalRows) throws Exception {
        return getInformation(getConnection(), sqlstatement, properties,
                startrow, rowlength, totalRows);
    }

    public static boolean execute(String sqlstatement) throws Exception {
        // The delegate catches every failure, so the boolean carries the outcome and the declared
        // exception does not come from it.
        return execute(getConnection(), sqlstatement);
    }

    public static boolean executeSQLs(List sqls) throws Exception {
        // Runs each string as a separate statement and ignores each boolean result, so it returns
        // true even if some statements failed. An element that is not a String throws
        // ClassCastException.
        int n = sqls.size();
        for (int i = 0; i < n; i++) {
            execute((String) sqls.get(i));
        }
        return true;
    }

    public static Hashtable getOneInformation(String sqlstatement,
                                              String[] properties) throws Exception {
        return getOneInformation(getConnection(), sqlstatement, properties);
    }

    public static boolean executeTransaction(ArrayList sqlstatements) throws Exception {
        // Java picks this overload for an argument whose static type is ArrayList, and the List
        // overload further down for any other List. The same call shape can therefore run through
        // different transaction code.
        return DBUtils.executeTransaction(sqlstatements);
    }


    public static String getDBDateStr(Calendar calendar) {
        // Formats the calendar's instant in the JVM default time zone as a 24-hour, zero-padded
        // text, then wraps that text in the current database's date syntax.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sDate = sdf.format(calendar.getTime());
        return getDBDateStr(sDate);
    }

    public static String getDBDateStr(String dateString) {
        // Wraps an already formatted date text. Oracle gets TO_DATE, MySQL a plain quoted literal,
        // Sybase CONVERT to DATETIME, and Postgres to_timestamp. getDBType is called again for
        // each test, and the final return repeats the Oracle form for any other code.
        if (getDBType() == DATABASE_ORACLE) {
            return "TO_DATE('" + dateString + "','yyyy/mm/dd HH24:mi:ss')";
        } else if (getDBType() == DATABASE_MYSQL) {
            return "'" + dateString + "'";
        } else if (getDBType() == DATABASE_SYBASE) {
            return "CONVERT(DATETIME, '" + dateString + "')";
        } else if (getDBType() == DATABASE_POSTGRES) {
            return "to_timestamp('" + dateString + "','YYYY-MM-DD-HH24-MI-SS')";
        }
        return "TO_DATE('" + dateString + "','yyyy/mm/dd HH24:mi:ss')";
    }

    public static int getLastInsertValue(String tableName, String id) {
        String sql = "";
        // Reads the column's current maximum through queryOneValue and parses it. On an empty
        // table the maximum is NULL, which becomes "". A failed query yields null. In both cases
        // Integer.valueOf throws NumberFormatException.
        sql = "select max(" + id + ") from " + tableName;
        return Integer.valueOf((String) queryOneValue(sql)).intValue();
    }

    public static Object queryOneValue(String sql) {
        try {
            // Takes column "0" of the first row from the index-keyed getInformation. The whole
            // result vector is printed to standard output on every call. A null vector or an empty
            // result raises an exception inside the try, so the method returns null.
            Vector v = getInformation(sql);
            Hashtable ht = (Hashtable) v.get(0);
            System.out.println(v);
            return ht.get("0");
        } catch (Exception e) {
            System.out.println("DBUtils.queryOneValue is error.");
            return null;
        }
    }


    /**
     * An instance method, unlike the rest of the class. Collects column "0" of every row. 'I'
     * parses the value as an Integer, 'S' casts it to String, and any other code keeps the
     * converted object. A value that does not parse (including "" from a NULL), or a failed query,
     * makes the whole call return null.
     */
    public List queryValues(String sql, char classType) {
        List l = new ArrayList();
        try {
            Vector v = getInformation(sql);
            for (int i = 0; i < v.size(); i++) {
                Hashtable ht = (Hashtable) v.get(i);
                switch (classType) {
                    case 'I':
                        l.add(Integer.valueOf((String) ht.get("0")));
                        break;
                    case 'S':
                        l.add((String) ht.get("0"));
                        break;
                    default:
                        l.add(ht.get("0"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return l;
    }


    public static String calendarToOracleDate(Calendar c) {
        // Always produces Oracle to_date syntax, whatever getDBType reports. dateToDBDate is the
        // variant that follows the database type.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "to_date('" + sdf.format(c.getTime()) + "','yyyy-mm-dd hh24:mi:ss')";
    }

    public static Object getDBString(Object obj) {
        // Dates, including java.sql.Timestamp, pass through unchanged. Strings are returned as
        // themselves. Integer, Long, Byte and Short become plain digits via getStrOfNumber.
        // Everything else, including BigDecimal, Double and null, goes through getDoubleString. So
        // a NULL column becomes "" and a Double 2.5 becomes "2.500".
        if (obj instanceof java.util.Date) {
            return obj;
        } else if (obj instanceof java.lang.String) {
            return obj.toString();
        } else if (obj instanceof java.lang.Integer) {
            long number = ((Integer) obj).longValue();
            return getStrOfNumber(number);
        } else if (obj instanceof java.lang.Long) {
            long number = ((Long) obj).longValue();
            return getStrOfNumber(number);
        } else if (obj instanceof java.lang.Byte) {
            long number = ((Byte) obj).longValue();
            return getStrOfNumber(number);
        } else if (obj instanceof java.lang.Short) {
            long number = ((Short) obj).longValue();
            return getStrOfNumber(number);
        } else if (obj instanceof Number) {
            return getDoubleString(obj);
        } else {
            return getDoubleString(obj);
        }
    }

    /**
     * Produces the decimal digits of dd. A value above 1,000,000 is split into dd/10 and its last
     * digit dd%10, and each part is converted recursively: 12345678 becomes "1234567" + "8", and
     * 1234567 becomes "123456" + "7". Values at or below the limit, every negative value included,
     * go straight to Long.toString, so the joined result equals Long.toString for every input.
     */
    public static String getStrOfNumber(long dd) {
        String str = "";
        long maxvalue = 1000000;
        long divvalue = 10;
        if (dd > maxvalue) {
            str = getStrOfNumber(dd / divvalue);
            str = str + getStrOfNumber(dd % divvalue);
        } else {
            str = Long.toString(dd);
        }
        return str;
    }

    // rounds numbers to at most three decimal places
    public static String getDoubleString(Object obj)
    {
        // Null gives the empty string, which is how getDBString renders SQL NULL.
        if (obj == null)
            return "";
        // Default result when a String does not parse as a double. The NumberFormatException is
        // caught below, "ERR" is printed, and this text is returned unchanged.
        String str = "0.000";
        try {
            if ((obj instanceof String) || (obj instanceof Number)) {
                Number parsed = null;
                if (obj instanceof String) {
                    parsed = new Double((String) obj);
                } else {
                    parsed = (Number) obj;
                }
                // Adding 0.0005 rounds half up at the third decimal before truncation. For
                // example, 2.5 becomes 2.5005, the whole part is 2, and the thousandths are
                // (int)(0.5005*1000) = 500, giving "2.500".
                double rounded = parsed.doubleValue() + 0.0005;

                // Anything still below 0.001 after the offset is rendered as "0". That covers
                // zero, fractions under 0.0005 and every negative number.
                if (rounded < 0.001) {
                    str = "0";
                } else {
                    // The whole part goes through getStrOfNumber. If the thousandths count is
                    // zero, no fraction is added, so 3.0 gives "3". Counts of 1 to 9 and 10 to 99
                    // are zero-padded, so 7 gives ".007" and 45 gives ".045".
                    str = getStrOfNumber((long) rounded);
                    int thousandths = (int) ((rounded - (long) rounded) * 1000);
                    if (thousandths > 0 && thousandths < 10)
                        str = str + ".00" + thousandths;
                    else if (thousandths >= 10 && thousandths < 100)
                        str = str + ".0" + thousandths;
                    else if (thousandths >= 100 && thousandths < 1000)
                        str = str + "." + thousandths;
                }
            } else
                str = obj.toString();

        } catch (Exception ex) {
            System.out.print("ERR");
        }
        // The final trim keeps at most three characters after the last dot, so "x.12345" becomes
        // "x.123". Text without a dot, or with three or fewer characters after it, is returned as
        // is. For number input the fraction already has exactly three digits.
        int index = str.lastIndexOf(".");
        if (index == -1)
            return str;
        if (str.length() < index + 3) {
            return str;
        }
        if (str.length() > index + 3)
            return str.substring(0, index + 4);
        else
            return str;
    }

    public static int getDBType() {
        // Asks DBUtils in a fixed order: Oracle, MySQL, Sybase, then Postgres. The first check
        // that holds wins, and if none holds the Oracle code is returned.
        if (DBUtils.isOracle()) {
            return DATABASE_ORACLE;
        } else if (DBUtils.isMySQL()) {
            return DATABASE_MYSQL;
        } else if (DBUtils.isSybase()) {
            return DATABASE_SYBASE;
        } else if (DBUtils.isPostgres()) {
            return DATABASE_POSTGRES;
        }
        return DATABASE_ORACLE;
    }


    public static String dateToOracleDate(java.util.Date d) {
        // Like the three formatters below, this formats in the JVM default time zone as yyyy-MM-dd
        // HH:mm:ss and wraps the text for one dialect. The wrappers match getDBDateStr's branches,
        // except that this Oracle mask is dash-separated.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "to_date('" + sdf.format(d) + "','yyyy-mm-dd hh24:mi:ss')";
    }

    public static String dateToMySQLDate(java.util.Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "'" + sdf.format(d) + "'";
    }

    public static String dateToSybaseDate(java.util.Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "CONVERT(DATETIME, '" + sdf.format(d) + "')";
    }

    public static String dateToPostgresDate(java.util.Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "to_timestamp('" + sdf.format(d) + "','YYYY-MM-DD-HH24-MI-SS')";
    }

    public static String dateToDBDate(java.util.Date d) {
        // getDBType always returns one of the four codes, so one of these cases always applies.
        switch (getDBType()) {
            case DATABASE_ORACLE:
                return dateToOracleDate(d);
            case DATABASE_SYBASE:
                return dateToSybaseDate(d);
            case DATABASE_MYSQL:
                return dateToMySQLDate(d);
            case DATABASE_POSTGRES:
                return dateToPostgresDate(d);
        }
        return null;
    }

    public static String calendarToDBDate(java.util.Calendar c) {
        return dateToDBDate(c.getTime());
    }

    public static String getSqlString(Object obj) {
        // Renders a value as a SQL literal for statements built as text. Dates and calendars
        // become dialect date expressions, and Integer, Long, Byte and Short become bare digits.
        // Anything else is quoted by quoteLiteral, so a Double 1.5 becomes '1.5' and null becomes
        // 'null'.
        if (obj instanceof java.util.Date)
        {
            return dateToDBDate((java.util.Date) obj);
        } else if (obj instanceof java.util.Calendar) {
            return calendarToDBDate((java.util.Calendar) obj);
        } else if (obj instanceof java.lang.String) {
            return quoteLiteral(obj);
        } else if (obj instanceof java.lang.Integer) {
            return String.valueOf(obj).toString();
        } else if (obj instanceof java.lang.Long) {
            return String.valueOf(obj).toString();
        } else if (obj instanceof java.lang.Byte) {
            return String.valueOf(obj).toString();
        } else if (obj instanceof java.lang.Short) {
            return String.valueOf(obj).toString();
        } else {
            return quoteLiteral(obj);
        }
    }

    private static String quoteLiteral(Object value) {
        // Doubles each single quote, so it's becomes 'it''s'. On MySQL, backslashes are doubled as
        // well, because MySQL by default treats a backslash inside a string literal as an escape
        // character.
        String text = String.valueOf(value).replace("'", "''");
        if (getDBType() == DATABASE_MYSQL) {
            text = text.replace("\\", "\\\\");
        }
        return "'" + text + "'";
    }

    public static String getInsertString(String colType, String value) {
        String ret = null;
        // colType is a driver type name from getColumnTypeMap. DATE and DATETIME values must be
        // epoch milliseconds as text. Numeric values are inserted unquoted exactly as given, and
        // every other type is quoted. A null colType, which a column missing from the map
        // produces, throws NullPointerException here.
        if (colType.equalsIgnoreCase("DATE") ||
                colType.equalsIgnoreCase("DATETIME")) {
            ret = dateToDBDate((new Date(Long.valueOf(value)
                    .longValue())));
        } else if (colType.equalsIgnoreCase("numeric"))
        {
            ret = value;
        } else {
            ret = quoteLiteral(value);
        }
        return ret;
    }


    public static String hashMapToString(HashMap data, String signal) {
        // Joins the map's entries as key=value pairs, separated by the given connector.
        return hashMapToString(data, "=", signal);
    }

    public static String hashMapToString(HashMap data, String operate, String logical) {
        // operate is placed directly after the key, so with "<=" an entry reads "A<= 5". For
        // example, entries {A=1, B="x"} with "and" give roughly "A= 1  and  B= 'x'". Keys must be
        // Strings, and entry order follows HashMap iteration.
        StringBuffer sqlBuffer = new StringBuffer();
        Object[] fields = data.keySet().toArray();
        int fieldsLen = fields.length;
        for (int i = 0; i < fieldsLen; i++) {
            Object value = data.get(fields[i]);
            sqlBuffer.append((String) fields[i] + operate + " "
                    + getSqlString(value) + " ");
            if (i < fields.length - 1) {
                sqlBuffer.append(" " + logical + " ");
            }
        }
        return sqlBuffer.toString();
    }

    /**
     * Builds "select … from table [where …]". A null or empty column vector selects *, and the key
     * map is joined with = and "and" through hashMapToString. Column and table names are inserted
     * exactly as given.
     */
    public static String buildCommonSQL(String tableName, Vector columns, HashMap keys) {
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(" select ");
        if (columns != null && columns.size() != 0) {
            int n = columns.size();
            for (int i = 0; i < n; i++) {
                sqlBuffer.append(columns.elementAt(i));
                if (i != n - 1)
                    sqlBuffer.append(" , ");
            }
        } else {
            sqlBuffer.append(" * ");
        }

        sqlBuffer.append(" from " + tableName);

        if (keys != null && keys.size() != 0) {
            sqlBuffer.append(" where ");
            sqlBuffer.append(hashMapToString(keys, " and "));
        }

        return sqlBuffer.toString();
    }

    public static String buildSQL(String tableName, Vector columns, Vector keys) {
        StringBuffer sqlBuffer = new StringBuffer();
        sqlBuffer.append(" select ");
        if (columns != null && columns.size() != 0) {
            int n = columns.size();
            for (int i = 0; i < n; i++) {
                sqlBuffer.append(columns.elementAt(i));
                if (i != n - 1)
                    sqlBuffer.append(" , ");
            }
        } else {
            sqlBuffer.append(" * ");
        }

        sqlBuffer.append(" from " + tableName);

        // Each element of keys is an Object[] condition. Two elements mean column = value, and
        // three mean column, operator, value. The value is rendered by getSqlString, so {"AGE",
        // ">", 5} gives "AGE > 5". An array of any other length adds no condition but is still
        // followed by "and" when it is not last.
        if (keys != null && keys.size() != 0) {
            sqlBuffer.append(" where ");
            int n = keys.size();
            for (int i = 0; i < n; i++) {
                Object[] objects = (Object[]) keys.elementAt(i);
                if (objects.length == 2) {
                    sqlBuffer.append(" " + objects[0] + " = "
                            + getSqlString(objects[1]) + " ");
                } else if (objects.length == 3) {
                    sqlBuffer.append(" " + objects[0] + " " + objects[1] + " "
                            + getSqlString(objects[2]) + " ");
                }
                if (i < n - 1) {
                    sqlBuffer.append(" and ");
                }
            }
        }

        return sqlBuffer.toString();
    }

    public static String buildInsertSql(String table, String[] columns, String[] record) {
        StringBuffer insertSql = new StringBuffer();
        insertSql.append(" insert into ");
        insertSql.append(" " + table + " ");
        insertSql.append(" ( ");
        int n = columns.length;
        for (int i = 0; i < n; i++) {
            insertSql.append(columns[i]);
            if (i < n - 1) {
                insertSql.append(" , ");
            }
        }
        insertSql.append(" ) ");
        insertSql.append(" values ");
        insertSql.append(" ( ");
        // getColumnTypeMap upper-cases its keys, so column names must be passed in upper case.
        // Otherwise getInsertString receives a null type and throws. The values loop runs for
        // record.length and indexes columns, so record must not be longer than columns.
        Map columnTypeMap = getColumnTypeMap(table);
        String colType = "";
        int valueCount = record.length;
        for (int i = 0; i < valueCount; i++) {
            colType = (String) columnTypeMap.get(columns[i]);
            insertSql.append(getInsertString(colType, record[i]));
            if (i < valueCount - 1) {
                insertSql.append(" , ");
            }
        }
        insertSql.append(" ) ");
        return insertSql.toString();
    }

    public static String buildInsertSql(String table, HashMap datas) {
        // Works like the array form but takes a map from column to value text. One pass over the
        // keys appends each column to one buffer and its value to another, so names and values
        // stay in the same order.
        Map columnTypeMap = getColumnTypeMap(table);
        StringBuffer insertSql = new StringBuffer();
        insertSql.append(" insert into ");
        insertSql.append(" " + table + " ");
        insertSql.append(" ( ");

        StringBuffer tempSql = new StringBuffer();
        String col = "";
        String colType = "";
        for (Iterator it = datas.keySet().iterator(); it.hasNext(); ) {
            col = (String) it.next();
            insertSql.append(col);
            insertSql.append(",");
            colType = (String) columnTypeMap.get(col);
            tempSql.append(getInsertString(colType, (String) datas.get(col)));
            tempSql.append(",");
        }
        // Removes the trailing comma of each buffer. With an empty map the value buffer is empty,
        // so deleteCharAt(-1) throws StringIndexOutOfBoundsException.
        insertSql.deleteCharAt(insertSql.length() - 1);
        tempSql.deleteCharAt(tempSql.length() - 1);

        insertSql.append(" ) ");
        insertSql.append(" values ");
        insertSql.append(" ( ");
        insertSql.append(tempSql.toString());
        insertSql.append(" ) ");
        return insertSql.toString();
    }

    public static HashMap getColumnTypeMap(String tableName) {
        Connection conn = getConnection();
        Statement st = null;
        ResultSet rs = null;
        ResultSetMetaData rsMeta = null;
        HashMap columnsMap = new HashMap();
        // The result set metadata still describes every column even though no row matches.
        String sql = "select * from " + tableName + " where 1=2"; // returns no rows, only the metadata
        try {
            st = conn.createStatement();
            rs = st.executeQuery(sql);
            rsMeta = rs.getMetaData();
            for (int i = 0; i <= rsMeta.getColumnCount() - 1; i++) {
                // Keys are upper-cased column names and values are the driver's type names. An
                // SQLException stops the loop silently, leaving the map empty or only partly
                // filled.
                columnsMap.put(rsMeta.getColumnName(i + 1).toUpperCase(),
                        rsMeta.getColumnTypeName(i + 1));
            }
        } catch (SQLException e) {
        } finally {
            try {
                if (null != st) {
                    st.close();
                }
                if (null != rs) {
                    rs.close();
                }
            } catch (SQLException e) {

            }
        }
        return columnsMap;
    }


    /**
     * Runs any query and copies each row, as a Vector of getDBString values, into a
     * CommonDataTable via addRow. Any error is swallowed, leaving the table with the rows read so
     * far, possibly none.
     */
    public static CommonDataTable executeQuery(String sql) {
        Connection connection = getConnection();
        Statement st = null;
        ResultSet rs = null;
        CommonDataTable data = new CommonDataTable();
        try {
            st = connection.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            rs = st.executeQuery(sql);
            int numColumns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Vector v = new Vector(numColumns);
                for (int i = 1; i <= numColumns; i++) {
                    v.addElement(getDBString(rs.getObject(i)));
                }
                data.addRow(v);
            }
        } catch (Exception ex) {
        } finally {
            try {
                if (rs != null)
                    rs.close();
                if (st != null)
                    st.close();
                rs = null;
                st = null;
            } catch (SQLException ex1) {
            }
        }
        return data;
    }

    /**
     * Works like executeQuery for a statement with exactly one ? placeholder, bound as a string.
     * The seed and catalog lookups below read the first cell of its result with getValueAt(0, 0).
     */
    private static CommonDataTable queryTable(String sql, String value) {
        Connection connection = getConnection();
        PreparedStatement ps = null;
        ResultSet rs = null;
        CommonDataTable data = new CommonDataTable();
        try {
            ps = connection.prepareStatement(sql);
            ps.setString(1, value);
            rs = ps.executeQuery();
            int numColumns = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Vector v = new Vector(numColumns);
                for (int i = 1; i <= numColumns; i++) {
                    v.addElement(getDBString(rs.getObject(i)));
                }
                data.addRow(v);
            }
        } catch (Exception ex) {
        } finally {
            try {
                if (rs != null)
                    rs.close();
                if (ps != null)
                    ps.close();
            } catch (SQLException ex1) {
            }
        }
        return data;
    }

    /**
     * Runs a statement with one string parameter and returns false if anything throws.
     */
    private static boolean executeWithValue(String sql, String value) {
        Connection connection = getConnection();
        PreparedStatement statement = null;
        boolean success = true;
        try {
            statement = connection.prepareStatement(sql);
            statement.setString(1, value);
            statement.execute();
        } catch (Exception ex) {
            success = false;
        } finally {
            try {
                if (statement != null)
                    statement.close();
            } catch (Exception ex) {
            }
        }
        return success;
    }

    /**
     * Does the same as execute(Connection, String) on a connection from getConnection. The
     * difference is that a failure is logged together with the SQL text before false is returned.
     */
    public static boolean executeUpdate(String sqlstatement) {
        Connection connection = getConnection();
        Statement statement = null;
        boolean success = true;
        try {
            statement = connection.createStatement();
            statement.execute(sqlstatement);
        } catch (Exception ex) {
            log("SQL: " + sqlstatement + " is error.");
            success = false;
        } finally {
            try {
                if (statement != null)
                    statement.close();
                statement = null;
            } catch (Exception ex) {
            }
        }
        return success;
    }


    public static boolean executeProcedure(String proceduresql, Vector values) {
        Connection connection = getConnection();
        boolean result = true;

        CallableStatement statement = null;
        try {
            // Performs the same steps as exeProcedure: values are bound by position starting at 1
            // with setObject, and any failure returns false.
            statement = connection.prepareCall(proceduresql);
            if (values != null) {
                for (int i = 0; i < values.size(); i++) {
                    statement.setObject(i + 1, values.elementAt(i));
                }
            }
            statement.execute();

        } catch (Exception ex) {
            result = false;
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                    statement = null;
                }
            } catch (Exception ex) {
            }
        }
        return result;
    }


    public static boolean executeTransaction(List sqls) throws Exception {

        boolean result = true;

        // beginTransaction is called outside the try, so if it throws, no rollback is attempted
        // and the exception leaves the method.
        DBUtils.beginTransaction();
        try {

            // Runs each string through DBUtils.execute and stops at the first false. If all
            // succeed the transaction commits. A false result or any exception rolls it back. An
            // empty list commits and returns true.
            for (int i = 0; i < sqls.size(); i++) {
                String sqlstr = (String) sqls.get(i);
                if (!DBUtils.execute(sqlstr)) {
                    result = false;
                    break;
                }
            }

            if (result) {
                DBUtils.commitTransaction();
            } else {
                DBUtils.rollbackTransaction();
            }

        } catch (Exception ex) {
            result = false;
            DBUtils.rollbackTransaction();
            ex.printStackTrace();
        }


        return result;
    }

    public static boolean batchStoreData(Connection conn, String table, String[] columns, List datas) {
        PreparedStatement p = null;
        StringBuffer preparedSql = new StringBuffer();
        // Builds an insert with one ? per column. The statement is prepared once and executed once
        // for each row.
        preparedSql.append(" insert into ");
        preparedSql.append(" " + table + " ");
        preparedSql.append(" ( ");
        int n = columns.length;
        for (int i = 0; i < n; i++) {
            preparedSql.append(columns[i]);
            if (i < n - 1) {
                preparedSql.append(" , ");
            }
        }
        preparedSql.append(" ) values ( ");
        int valueCount = columns.length;
        for (int i = 0; i < valueCount; i++) {
            preparedSql.append(" ? ");
            if (i < valueCount - 1) {
                preparedSql.append(" , ");
            }
        }
        preparedSql.append(" ) ");
        try {
            p = conn.prepareStatement(preparedSql.toString());
            // Types come from getColumnTypeMap, whose keys are upper case, so the column names
            // must be upper case too.
            Map columnTypeMap = getColumnTypeMap(table);
            String[] record;
            String colType;
            String column;
            int rowCount = datas.size();
            int j, m;
            for (int i = 0; i < rowCount; i++) {
                // fetch a row from data
                record = (String[]) datas.get(i);

                for (j = 0, m = columns.length; j < m; j++) {
                    column = columns[j];
                    colType = (String) columnTypeMap.get(column);
                    // A column missing from the type map ends the load and returns false. Earlier
                    // rows have already been executed by then.
                    if (colType == null) {
                        return false;
                    }

                    // set column's value according to column's type
                    if (record[j] == null) {
                        // A null value is bound as NULL typed DATE for types whose name starts
                        // with DATE, and typed CHAR otherwise.
                        if (colType.toUpperCase().startsWith("DATE")) {
                            p.setNull(j + 1, java.sql.Types.DATE);
                        } else {
                            p.setNull(j + 1, java.sql.Types.CHAR);
                        }
                    } else if (colType.equalsIgnoreCase("DATE")
                            || colType.equalsIgnoreCase("DATETIME")) {
                        // Date text is epoch milliseconds, bound without a calendar, so the JVM
                        // default time zone applies.
                        p.setTimestamp(j + 1, new Timestamp(Long.parseLong(record[j])));
                    } else if (colType.equalsIgnoreCase("numeric")
                            || colType.equalsIgnoreCase("decimal")
                            || colType.equalsIgnoreCase("number"))
                    {
                        p.setDouble(j + 1, Double.parseDouble(record[j]));
                    } else {
                        p.setString(j + 1, record[j]);
                    }
                }
                // execute
                p.executeUpdate();
            }
        } catch (Exception e) {
            // Any other error is printed and ends the loop, yet the method still returns true. So
            // an unknown column is the only failure the result reports.
            System.out.println(e);
        } finally {
            if (p != null)
                try {
                    p.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
        }
        return true;
    }

    public static boolean commonStoreData(Connection conn, String table, String[] columns, List datas) {
        int n = datas.size();
        String[] data;
        String sql;
        // Builds one literal insert per row with buildInsertSql and runs it through executeUpdate
        // on a connection from getConnection. A failing row is only logged there, and true is
        // returned regardless.
        for (int i = 0; i < n; i++) {
            data = (String[]) datas.get(i);
            sql = buildInsertSql(table, columns, data);
            executeUpdate(sql);
        }
        return true;
    }

    public static boolean insertStoreData(String table, String[] columns, List datas) {
        int n = datas.size();
        String[] data;
        String sql;
        // Performs the same steps as commonStoreData: one literal insert per row through
        // executeUpdate, returning true regardless of failures.
        for (int i = 0; i < n; i++) {
            data = (String[]) datas.get(i);
            sql = buildInsertSql(table, columns, data);
            executeUpdate(sql);
        }
        return true;
    }

    public static synchronized void initGUIDSeeds(String seedsName, int step, int initValue) {
        // Creates the counter row for seedsName with initValue and step only if the count query
        // finds none. An existing row is left as it is. An empty result, which queryTable returns
        // after an error, ends the call without inserting anything.
        String sql = " SELECT COUNT(*) FROM upm_ID_SEEDS WHERE ID_NAME= ?";
        try {
            CommonDataTable data = queryTable(sql, seedsName);
            if (data.getRowCount() == 0)
                return;
            int count = Integer.parseInt((String) data.getValueAt(0, 0));
            if (count == 0) {
                sql = "insert into upm_ID_SEEDS (ID_NAME,ID_VALUE,STEP) VALUES(?," + initValue + "," + step + ")";
                executeWithValue(sql, seedsName);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static synchronized int getNextVal(String tableNameOrSquenceName) {
        String sql = "";
        try {
            // Advances the counter by its STEP and then reads it back, so the new value is
            // returned. For example, ID_VALUE 100 with STEP 1 gives 101. The class lock keeps
            // other synchronized callers in this JVM from running between the update and the read.
            sql = "update upm_ID_SEEDS set ID_VALUE=ID_VALUE+STEP where ID_NAME=?";
            executeWithValue(sql, tableNameOrSquenceName);
            sql = "SELECT ID_VALUE AS ID FROM upm_ID_SEEDS WHERE ID_NAME=?";
            CommonDataTable data = queryTable(sql, tableNameOrSquenceName);
            return Integer.valueOf((String) data.getValueAt(0, 0)).intValue();
        } catch (Exception e) {
            // Returns -1 when no row is read or the value does not parse as an integer.
            return -1;
        }
    }

    public static synchronized int[] batchGetNextVals(String tableNameOrSquenceName, int num) {
        // If num is zero or less, null is returned without touching the table.
        if (num <= 0)
            return null;
        String sql = "";
        try {
            // Reserves num values in one update by adding STEP*num. The reserved values are then
            // rebuilt downward from the new maximum.
            sql = "update upm_ID_SEEDS set ID_VALUE=ID_VALUE+(STEP*" + num + ")" + " where ID_NAME=?";
            executeWithValue(sql, tableNameOrSquenceName);
            sql = "SELECT ID_VALUE,STEP FROM upm_ID_SEEDS WHERE ID_NAME=?";
            CommonDataTable data = queryTable(sql, tableNameOrSquenceName);
            int maxValue = Integer.valueOf((String) data.getValueAt(0, 0)).intValue();
            int step = Integer.valueOf((String) data.getValueAt(0, 1)).intValue();
            int[] ret = new int[num];
            for (int i = 0; i < num; i++) {
                // Trace: ID_VALUE 100, STEP 2 and num 3 move the counter to 106. The array is
                // filled back to front: ret[2]=106, ret[1]=104, ret[0]=102.
                ret[num - 1 - i] = maxValue - step * i;
            }
            return ret;
        } catch (Exception e) {
            return null;
        }
    }

    public static int mergeOldGUID_2_IDSEEDS_TABLE(String tableNameOrSquenceName) {
        long oldGUID = -1;
        long newGUID = -1;
        String sql = "";
        try {

            // Reads how far the older numbering has got. Oracle reads NEXTVAL of a sequence with
            // this name, which also advances that sequence. MySQL and Sybase read MAX(ID) of a
            // table with this name. For Postgres, oldGUID stays -1, so the check below never
            // updates.
            if (getDBType() == DATABASE_ORACLE) {
                sql = "SELECT " + tableNameOrSquenceName + ".NEXTVAL FROM DUAL";
                CommonDataTable data = executeQuery(sql);
                oldGUID = Integer.valueOf((String) data.getValueAt(0, 0)).intValue();
            } else if (getDBType() == DATABASE_MYSQL) {
                //ID for MySQL
                sql = "SELECT MAX(ID) AS ID FROM " + tableNameOrSquenceName;
                CommonDataTable data = executeQuery(sql);
                oldGUID = Integer.valueOf((String) data.getValueAt(0, 0)).intValue();
            } else if (getDBType() == DATABASE_SYBASE) {
                sql = "SELECT MAX(ID) AS ID FROM " + tableNameOrSquenceName;
                CommonDataTable data = executeQuery(sql);
                oldGUID = Integer.valueOf((String) data.getValueAt(0, 0)).intValue();
            }
            sql = "SELECT ID_VALUE AS ID FROM upm_ID_SEEDS WHERE ID_NAME=?";
            CommonDataTable data = queryTable(sql, tableNameOrSquenceName);
            newGUID = Integer.valueOf((String) data.getValueAt(0, 0)).intValue();

            // The seed is raised to the old value only if the old value is more than one ahead.
            // Old 500 against a seed of 300 sets the seed to 500, while old 301 against 300 leaves
            // it unchanged. Both paths of the method return -1.
            if (oldGUID > (newGUID + 1L)) {
                log("old sequence-generating methods of " + tableNameOrSquenceName + " still in use, oldGUID:" + oldGUID + " newGUID:" + newGUID);
                sql = "update upm_ID_SEEDS set ID_VALUE=" + oldGUID + " where ID_NAME=?";
                log("table upm_ID_SEEDS's record " + tableNameOrSquenceName + " has been updated with oldGUID:" + oldGUID);
                executeWithValue(sql, tableNameOrSquenceName);
            }
            return -1;
        } catch (Exception e) {
            log("Exceute Sql=" + sql + " Error" + e.toString());
            return -1;
        }
    }

    public static boolean isTableExit(String tablename) {
        // Counts exact-name matches in Oracle's TAB catalog view. No result row, a zero count, or
        // any error gives false.
        String sqlstatement = " SELECT COUNT(*) FROM TAB WHERE TNAME = ?";
        try {
            CommonDataTable data = queryTable(sqlstatement, tablename);
            if (data.getRowCount() == 0)
                return false;
            int count = Integer.parseInt((String) data.getValueAt(0, 0));
            if (count == 0)
                return false;
            else
                return true;

        } catch (Exception ex) {
            return false;
        }
    }

    public static void log(String message) {
        logger.debug("DATABASE " + message);
    }

    /**
     * Per-table cache of getColumnTypeMap results, used by the batch load and update methods.
     * Entries are only ever added, so each table's column types are read once for the lifetime of
     * the class. An empty map from a failed lookup is cached as well.
     */
    private static HashMap cachedTableColumnsMap = new HashMap();

    public static HashMap getTableColumn(String tableName) {
        // Lookup and fill both happen under the map's lock, so two threads asking for the same new
        // table trigger only one getColumnTypeMap call. Every caller then shares the same map
        // instance.
        synchronized (cachedTableColumnsMap) {
            HashMap tableColumnMap = (HashMap) cachedTableColumnsMap
                    .get(tableName);
            if (tableColumnMap != null) {
                return tableColumnMap;
            }
            HashMap columns = CommonDBUtils.getColumnTypeMap(tableName);
            cachedTableColumnsMap.put(tableName, columns);
            return columns;
        }
    }

    public static PreparedStatement getBatchInsertStatement(Connection dbConnection, int batchSize, String table,
                                                            String[] tableColumnNames) {
        // Builds "insert into table ( A,B ) values ( ?,?)" by appending each name and a ?, then
        // deleting the trailing comma from both buffers. If preparing fails, the error is printed
        // and null is returned, and callers then fail on their first set call.
        StringBuffer insertSQL = new StringBuffer("insert into ");
        insertSQL.append(table);
        insertSQL.append(" ( ");

        StringBuffer parameterSQL = new StringBuffer(" values ( ");
        for (int i = 0; i < tableColumnNames.length; i++) {
            insertSQL.append(tableColumnNames[i]);
            insertSQL.append(",");
            parameterSQL.append("?,");
        }

        insertSQL.deleteCharAt(insertSQL.length() - 1);
        parameterSQL.deleteCharAt(parameterSQL.length() - 1);

        insertSQL.append(" ) ").append(parameterSQL).append(")");

        PreparedStatement dbStat = null;
        try {
            dbStat = dbConnection.prepareStatement(insertSQL.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dbStat;
    }

    public static synchronized int batchInsertDataIntoDB(String tableName, String[] tableColumnNames, List dataList)
            throws Throwable {

        int operationResult = 0;

        PreparedStatement pstmt = null;
        try {
            // Every row is executed inside one DBUtils transaction and all of them are committed
            // together. The connection is taken after the transaction begins, and the statement is
            // prepared on it.
            DBUtils.beginTransaction();
            Connection conn = DBUtils.getConnection();
            pstmt = CommonDBUtils.getBatchInsertStatement(conn, 1024, tableName, tableColumnNames);
            CollectorLog.error("[CommonDBUtils:batchInsertDataIntoDB],Start Batch Insert,Size="
                    + dataList.size()
                    + ",TableName="
                    + tableName);

            // Column types come from the cached map, so the names must be upper case. An unknown
            // name rolls back and returns -1.
            HashMap tableColumnTypeMap = CommonDBUtils.getTableColumn(tableName);
            String[] rowData;
            String colType;
            Iterator rowIter = dataList.iterator();

            while (rowIter.hasNext()) {
                // The counter is incremented before the row is bound, so on success the result
                // equals dataList.size().
                operationResult++;
                rowData = (String[]) rowIter.next();
                for (int columnIndex = 0; columnIndex < rowData.length; columnIndex++) {

                    colType = (String) tableColumnTypeMap.get(tableColumnNames[columnIndex]);
                    if (colType == null) {
                        DBUtils.rollbackTransaction();
                        return -1;
                    }

                    if (rowData[columnIndex] == null) {
                        // A null value is bound as DECIMAL NULL for numeric column types and as
                        // CHAR NULL for all others.
                        if ((colType.equalsIgnoreCase("decimal"))
                                || (colType.equalsIgnoreCase("numeric"))
                                || (colType.equalsIgnoreCase("number"))) {
                            pstmt.setNull(columnIndex + 1, java.sql.Types.DECIMAL);
                        } else {
                            pstmt.setNull(columnIndex + 1, java.sql.Types.CHAR);
                        }
                    } else if (colType.equalsIgnoreCase("DATE")
                            || colType.equalsIgnoreCase("DATETIME")
                            || colType.equalsIgnoreCase("timestamp")) {
                        // Date text is epoch milliseconds. In GMT-based mode the driver is given a
                        // GMT calendar, so the stored wall-clock time is that instant's GMT time.
                        // Otherwise the JVM default time zone is used.
                        if (TimeZoneReader.isGMTBasedMode()) {                         //data in db is based on gmt,use gmt-based
                            pstmt.setTimestamp(columnIndex + 1, new Timestamp(Long.parseLong(rowData[columnIndex])),
                                    Calendar.getInstance(TimeZone.getTimeZone("GMT")));
                        } else {                                  //use local timezone
                            pstmt.setTimestamp(columnIndex + 1, new Timestamp(Long.parseLong(rowData[columnIndex])));
                        }
                    } else if (colType.equalsIgnoreCase("numeric")
                            || colType.equalsIgnoreCase("decimal")
                            || colType.equalsIgnoreCase("number"))
                    {
                        try {
                            pstmt.setDouble(columnIndex + 1, Double.parseDouble(rowData[columnIndex]));
                        }
                        catch (NumberFormatException e) {
                            // Numeric text that does not parse is stored as NULL instead of
                            // failing the row.
                            pstmt.setNull(columnIndex + 1, java.sql.Types.DECIMAL);
                        }
                    } else {
                        pstmt.setString(columnIndex + 1, rowData[columnIndex]);
                    }
                }
                pstmt.executeUpdate();
            }

            DBUtils.commitTransaction();
        } catch (Throwable e) {
            // Any Throwable rolls back the whole load, is logged, and is rethrown. The finally
            // then closes the statement, and a failing close itself throws SQLException.
            DBUtils.rollbackTransaction();
            CollectorLog.error("[CommonDBUtils:batchInsertDataIntoDB],error occured when batch insert " + tableName + ",exception:" + e);
            e.printStackTrace();
            operationResult = -1;
            throw e;
        } finally {
            if (pstmt != null)
                pstmt.close();
        }
        return operationResult;
    }

    public static synchronized int insertDataNormally(String tableName, String[] tableColumnNames, List dataList) {

        int operationResult = 0;

        // Loads rows one at a time without beginning a transaction. Each row has its own try, so a
        // failing row is logged and the next row is still tried.
        HashMap tableColumnTypeMap = CommonDBUtils.getTableColumn(tableName);
        String[] rowData;
        String colType;
        String threadName = Thread.currentThread().getName();
        Iterator rowIter = dataList.iterator();
        PreparedStatement pstmt = null;
        // Because no transaction is begun, each executeUpdate takes effect under the connection's
        // own commit setting.
        Connection conn = DBUtils.getConnection();
        pstmt = CommonDBUtils.getBatchInsertStatement(conn, 1024, tableName, tableColumnNames);
        CollectorLog.error("[CommonDBUtils:insertDataNormally],Start Insert One By One,Size=" + dataList.size() + ",TableName=" + tableName);
        while (rowIter.hasNext()) {
            // Incremented before binding and decremented in the catch, so the result counts only
            // rows that executed. For example, 10 rows with 2 failures give 8.
            operationResult++;
            rowData = (String[]) rowIter.next();
            try {
                for (int columnIndex = 0; columnIndex < rowData.length; columnIndex++) {
                    colType = (String) tableColumnTypeMap.get(tableColumnNames[columnIndex]);
                    if (colType == null) {
                        // A column missing from the type map returns -1 at once. Rows already
                        // executed remain executed.
                        return -1;
                    }

                    if (rowData[columnIndex] == null) {
                        // Unlike the batch method, every null is bound as CHAR NULL, whatever the
                        // column type.
                        pstmt.setNull(columnIndex + 1, java.sql.Types.CHAR);
                    } else if (colType.equalsIgnoreCase("DATE")
                            || colType.equalsIgnoreCase("DATETIME")
                            || colType.equalsIgnoreCase("timestamp")) {
                        if (TimeZoneReader.isGMTBasedMode()) {                         //data in db is based on gmt,use gmt-based
                            pstmt.setTimestamp(columnIndex + 1,
                                    new Timestamp(Long.parseLong(rowData[columnIndex])),
                                    Calendar.getInstance(TimeZone.getTimeZone("GMT")));
                        } else {                                  //use local timezone
                            pstmt.setTimestamp(columnIndex + 1,
                                    new Timestamp(Long.parseLong(rowData[columnIndex])));
                        }
                    } else if (colType.equalsIgnoreCase("numeric")
                            || colType.equalsIgnoreCase("decimal")
                            || colType.equalsIgnoreCase("number"))
                    {
                        try {
                            pstmt.setDouble(columnIndex + 1,
                                    Double.parseDouble(rowData[columnIndex]));
                        }
                        catch (NumberFormatException e) {
                            pstmt.setNull(columnIndex + 1, java.sql.Types.DECIMAL);
                        }
                    } else {
                        pstmt.setString(columnIndex + 1, rowData[columnIndex]);
                    }
                }
                pstmt.executeUpdate();
            } catch (Exception e) {
                CollectorLog.error("[CommonDBUtils:insertDataNormally],error occured when insert " + tableName + " one by one,exception:" + e);
                e.printStackTrace();
                operationResult--;
            }
        }
        try {
            pstmt.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        return operationResult;
    }

    public static PreparedStatement getBatchUpdateStatement(Connection dbConnection, int batchSize, String table,
                                                            String[] tableColumnNames, List primaryTableColumnList) {
        // Builds "update table set A=?,B=? where K1=? and K2=?". The set list gets one placeholder
        // per column in order, and the where list one per key column after it.
        StringBuffer whereClause = new StringBuffer(" where ");
        StringBuffer updateSQL = new StringBuffer("update ");
        updateSQL.append(table);
        updateSQL.append(" set ");
        for (int i = 0; i < tableColumnNames.length; i++) {
            updateSQL.append(tableColumnNames[i]);
            updateSQL.append("=");
            updateSQL.append("?,");
        }

        // Drops the comma after the last set placeholder.
        updateSQL.deleteCharAt(updateSQL.length() - 1);
        for (int j = 0; j < primaryTableColumnList.size(); j++) {
            whereClause.append((String) primaryTableColumnList.get(j));
            whereClause.append("=");
            whereClause.append("? and ");
        }
        // drop the trailing "and "
        updateSQL.append(whereClause.substring(0, whereClause.length() - 4));

        PreparedStatement dbStat = null;
        try {
            dbStat = dbConnection.prepareStatement(updateSQL.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dbStat;
    }

    public static synchronized int batchUpdateDataToDB(String tableName, String[] tableColumnNames,
                                                       List primaryTableColumnList, List dataList) throws Throwable {
        int operationResult = 0;
        String colType;
        // Indexed like primaryTableColumnList and overwritten for every row. They hold each key's
        // type and value until the where placeholders are bound.
        String[] primaryColTypes = new String[primaryTableColumnList.size()];
        String[] primaryColValues = new String[primaryTableColumnList.size()];
        int index = 0;
        int columnIndex = 0;
        HashMap tableColumnTypeMap = CommonDBUtils.getTableColumn(tableName);

        Iterator rowIter = dataList.iterator();
        PreparedStatement batchParepareStat = null;

        try {
            // Every row is updated inside one DBUtils transaction and committed after the last
            // row. Any Throwable rolls back, is logged, and is rethrown.
            DBUtils.beginTransaction();
            Connection conn = DBUtils.getConnection();
            batchParepareStat = CommonDBUtils.getBatchUpdateStatement(conn, 512, tableName, tableColumnNames, primaryTableColumnList);
            CollectorLog.error("[CommonDBUtils:batchUpdateDataToDB],Start Batch Update,Size=" + dataList.size() + ",TableName=" + tableName);
            while (rowIter.hasNext()) {
                operationResult++;
                String[] rowData = (String[]) rowIter.next();
                // Each row must supply every column in tableColumnNames order. After this loop
                // columnIndex equals rowData.length, which is where the where-clause placeholders
                // start.
                for (columnIndex = 0; columnIndex < rowData.length; columnIndex++) {
                    colType = (String) tableColumnTypeMap.get(tableColumnNames[columnIndex]);
                    if (colType == null) {
                        return -1;
                    }

                    // Key columns must also appear in tableColumnNames, because their values are
                    // picked out here. indexOf puts each key's value into the slot matching its
                    // where placeholder, wherever the key sits in the row.
                    index = primaryTableColumnList.indexOf(tableColumnNames[columnIndex]);
                    if (index != -1) {
                        primaryColTypes[index] = colType;
                        primaryColValues[index] = rowData[columnIndex];
                    }


                    if (rowData[columnIndex] == null) {
                        if ((colType.equalsIgnoreCase("decimal"))
                                || (colType.equalsIgnoreCase("numeric"))
                                || (colType.equalsIgnoreCase("number"))) {
                            batchParepareStat.setNull(columnIndex + 1, java.sql.Types.DECIMAL);
                        } else {
                            batchParepareStat.setNull(columnIndex + 1, java.sql.Types.CHAR);
                        }
                    } else if (colType.equalsIgnoreCase("DATE")
                            || colType.equalsIgnoreCase("DATETIME")) {
                        if (TimeZoneReader.isGMTBasedMode()) {                         //data in db is based on gmt,use gmt-based
                            batchParepareStat.setTimestamp(columnIndex + 1,
                                    new Timestamp(Long.parseLong(rowData[columnIndex])),
                                    Calendar.getInstance(TimeZone.getTimeZone("GMT")));
                        } else {                                  //use local timezone
                            batchParepareStat.setTimestamp(columnIndex + 1,
                                    new Timestamp(Long.parseLong(rowData[columnIndex])));
                        }
                    } else if (colType.equalsIgnoreCase("numeric")
                            || colType.equalsIgnoreCase("decimal")
                            || colType.equalsIgnoreCase("number"))
                    {
                        try {
                            batchParepareStat.setDouble(columnIndex + 1,
                                    Double.parseDouble(rowData[columnIndex]));
                        }
                        catch (NumberFormatException e) {
                            batchParepareStat.setNull(columnIndex + 1, java.sql.Types.DECIMAL);
                        }
                    } else {
                        batchParepareStat.setString(columnIndex + 1, rowData[columnIndex]);
                    }
                }

                // key values fill the parameters of the where clause
                for (int i = 0; i < primaryTableColumnList.size(); i++) {

                    // Trace: with columns [ID, NAME], keys [ID] and row ["7", "x"], ?1 is bound
                    // from "7" and ?2 from "x", and columnIndex is left at 2. So the where
                    // placeholder ?3 receives "7" again, with the type recorded for ID. A key
                    // missing from tableColumnNames leaves its type null, and the call below
                    // throws.
                    colType = primaryColTypes[i];
                    if (colType.equalsIgnoreCase("DATE")
                            || colType.equalsIgnoreCase("DATETIME")) {
                        if (TimeZoneReader.isGMTBasedMode()) {                         //data in db is based on gmt,use gmt-based
                            batchParepareStat.setTimestamp(columnIndex + 1, new Timestamp(Long.parseLong(primaryColValues[i])),
                                    Calendar.getInstance(TimeZone.getTimeZone("GMT")));
                        } else {                                  //use local timezone
                            batchParepareStat.setTimestamp(columnIndex + 1, new Timestamp(Long.parseLong(primaryColValues[i])));
                        }
                    } else if (colType.equalsIgnoreCase("numeric")
                            || colType.equalsIgnoreCase("decimal")
                            || colType.equalsIgnoreCase("number"))
                    {
                        try {
                            batchParepareStat.setDouble(columnIndex + 1, Double.parseDouble(primaryColValues[i]));
                        }
                        catch (NumberFormatException e) {
                            batchParepareStat.setNull(columnIndex + 1, java.sql.Types.DECIMAL);
                        }

                    } else {
                        batchParepareStat.setString(columnIndex + 1, primaryColValues[i]);
                    }
                    columnIndex++;
                }
                batchParepareStat.executeUpdate();
            }
            DBUtils.commitTransaction();
        } catch (Throwable e) {
            DBUtils.rollbackTransaction();
            CollectorLog.error("[CommonDBUtils:batchUpdateDataToDB],error occured when batch update " + tableName + ",exception:" + e);
            e.printStackTrace();
            operationResult = -1;
            throw e;
        } finally {
            if (batchParepareStat != null)
                batchParepareStat.close();
        }
        return operationResult;
    }

    public static synchronized int updateDataNormally(String tableName, String[] tableColumnNames,
                                                      List primaryTableColumnList, List dataList) {
        int operationResult = 0;

        String colType;
        String[] primaryColTypes = new String[primaryTableColumnList.size()];
        String[] primaryColValues = new String[primaryTableColumnList.size()];
        int index = 0;
        // Binds the same way as batchUpdateDataToDB, but without a transaction and without
        // rethrowing. The first failure ends the loop and makes the result -1, even though earlier
        // rows have already been executed.
        HashMap tableColumnTypeMap = CommonDBUtils.getTableColumn(tableName);
        Iterator rowIter = dataList.iterator();
        PreparedStatement batchParepareStat = null;
        int columnIndex = 0;
        try {
            Connection conn = DBUtils.getConnection();
            batchParepareStat = CommonDBUtils.getBatchUpdateStatement(conn, 512, tableName, tableColumnNames, primaryTableColumnList);
            CollectorLog.error("[CommonDBUtils:updateDataNormally],Start Update One By One,Size:" + dataList.size() + ",TableName=" + tableName);
            while (rowIter.hasNext()) {
                operationResult++;
                String[] rowData = (String[]) rowIter.next();
                for (columnIndex = 0; columnIndex < rowData.length; columnIndex++) {
                    colType = (String) tableColumnTypeMap.get(tableColumnNames[columnIndex]);
                    if (colType == null) {
                        return -1;
                    }

                    index = primaryTableColumnList.indexOf(tableColumnNames[columnIndex]);
                    if (index != -1) {
                        primaryColTypes[index] = colType;
                        primaryColValues[index] = rowData[columnIndex];
                    }

                    if (rowData[columnIndex] == null) {
                        if ((colType.equalsIgnoreCase("decimal"))
                                || (colType.equalsIgnoreCase("numeric"))
                                || (colType.equalsIgnoreCase("number"))) {
                            batchParepareStat.setNull(columnIndex + 1, java.sql.Types.DECIMAL);
                        } else {
                            batchParepareStat.setNull(columnIndex + 1, java.sql.Types.CHAR);
                        }
                    } else if (colType.equalsIgnoreCase("DATE")
                            || colType.equalsIgnoreCase("DATETIME")) {
                        if (TimeZoneReader.isGMTBasedMode()) {                         //data in db is based on gmt,use gmt-based
                            batchParepareStat.setTimestamp(columnIndex + 1, new Timestamp(Long.parseLong(rowData[columnIndex])),
                                    Calendar.getInstance(TimeZone.getTimeZone("GMT")));
                        } else {                                  //use local timezone
                            batchParepareStat.setTimestamp(columnIndex + 1, new Timestamp(Long.parseLong(rowData[columnIndex])));
                        }
                    } else if (colType.equalsIgnoreCase("numeric")
                            || colType.equalsIgnoreCase("decimal")
                            || colType.equalsIgnoreCase("number"))
                    {
                        // Numeric text in the set list is parsed with no NULL fallback, so an
                        // unparsable number fails the whole call. Key values below still fall back
                        // to NULL.
                        batchParepareStat.setDouble(columnIndex + 1, Double.parseDouble(rowData[columnIndex]));
                    } else {
                        batchParepareStat.setString(columnIndex + 1, rowData[columnIndex]);
                    }
                }

                // key values fill the parameters of the where clause
                for (int i = 0; i < primaryTableColumnList.size(); i++) {
                    colType = primaryColTypes[i];
                    if (colType.equalsIgnoreCase("DATE")
                            || colType.equalsIgnoreCase("DATETIME")) {
                        if (TimeZoneReader.isGMTBasedMode()) {                         //data in db is based on gmt,use gmt-based
                            batchParepareStat.setTimestamp(columnIndex + 1, new Timestamp(Long.parseLong(primaryColValues[i])),
                                    Calendar.getInstance(TimeZone.getTimeZone("GMT")));
                        } else {                                  //use local timezone
                            batchParepareStat.setTimestamp(columnIndex + 1, new Timestamp(Long.parseLong(primaryColValues[i])));
                        }
                    } else if (colType.equalsIgnoreCase("numeric")
                            || colType.equalsIgnoreCase("decimal")
                            || colType.equalsIgnoreCase("number"))
                    {
                        try {
                            batchParepareStat.setDouble(columnIndex + 1, Double.parseDouble(primaryColValues[i]));
                        }
                        catch (NumberFormatException e) {
                            batchParepareStat.setNull(columnIndex + 1, java.sql.Types.DECIMAL);
                        }

                    } else {
                        batchParepareStat.setString(columnIndex + 1, primaryColValues[i]);
                    }
                    columnIndex++;
                }
                batchParepareStat.executeUpdate();
            }
        } catch (Throwable e) {
            CollectorLog.error("[CommonDBUtils:updateDataNormally],error occured when update " + tableName + " one by one,exception:" + e);
            e.printStackTrace();
            operationResult = -1;
        } finally {
            // A failure while closing the statement also makes the result -1, even if every row
            // succeeded.
            try {
                if (batchParepareStat != null)
                    batchParepareStat.close();
            } catch (Throwable e) {
                CollectorLog.error("[CommonDBUtils:updateDataNormally],error occured when update " + tableName + " one by one,exception:" + e);
                e.printStackTrace();
                operationResult = -1;
            }
        }
        return operationResult;
    }


    /**
     * copy a table
     */
    public static void copyTable(String destTable, String srcTable) {
        // Create-table-as-select copies both the columns and the rows. A failure is only logged by
        // executeUpdate.
        StringBuffer sb = new StringBuffer();
        sb.append(" create table ");
        sb.append(" " + destTable + " ");
        sb.append(" as select * from ");
        sb.append(" " + srcTable + " ");
        executeUpdate(sb.toString());
    }

    public static void copyTableStructure(String destTable, String srcTable) {
        StringBuffer sb = new StringBuffer();
        sb.append(" create table ");
        sb.append(" " + destTable + " ");
        sb.append(" as select * from ");
        sb.append(" " + srcTable + " ");
        // No row matches, so only the column layout is copied into the new table.
        sb.append(" where 1 = 2 ");
        executeUpdate(sb.toString());
    }

    public static void addColumnsToTable(String table, String column) {
        StringBuffer sb = new StringBuffer();
        sb.append(" alter table ");
        sb.append(" " + table + " ");
        sb.append(" add ");
        // The column text follows "add" verbatim, so it must contain the full definition, both
        // name and type, in the database's own syntax.
        sb.append(" " + column + " ");
        executeUpdate(sb.toString());
    }

    public static void renameTable(String newName, String oldName) {
        StringBuffer sb = new StringBuffer();
        sb.append(" rename ");
        sb.append(" " + oldName + " ");
        sb.append(" to ");
        sb.append(" " + newName + " ");
        try {
            // execute(String) reports failure by returning false, and that result is discarded
            // here. The catch only covers the declared exception.
            execute(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dropTable(String tableName) {
        StringBuffer sb = new StringBuffer();
        sb.append(" drop ");
        sb.append(" table ");
        sb.append(" " + tableName + " ");
        try {
            // As in renameTable, a failed drop only shows up as the discarded false from execute.
            execute(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dropView(String viewName) {
        StringBuffer sb = new StringBuffer();
        sb.append(" drop ");
        sb.append(" view ");
        sb.append(" " + viewName + " ");
        try {
            // Same as dropTable, but for a view.
            execute(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List getTables(String tableName) {
        List tables = new ArrayList();
        String sql = "";
        // The name argument is a LIKE pattern in which / is the escape character, so "T/_%"
        // matches names starting with "T_". Oracle queries the TAB view, whose first column holds
        // the name. Every other database type queries sysobjects for user tables, type 'U'.
        if (getDBType() == DATABASE_ORACLE) {
            sql = "select * from tab where tname like ?" + " escape '/' ";
        } else {
            sql = "select name from sysobjects where type='U' and name like ? " + " escape '/' ";
        }
        CommonDataTable datas = null;
        try {
            datas = queryTable(sql, tableName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // queryTable swallows its own errors, so a failed lookup gives an empty table and
        // therefore an empty list.
        if (datas != null) {
            int n = datas.getRowCount();
            for (int i = 0; i < n; i++) {
                tables.add((String) datas.getValueAt(i, 0));
            }
        }

        return tables;
    }

    public static List getViews(String viewName) {
        List views = new ArrayList();
        String sql = "";
        // Uses the same pattern rules as getTables, with type 'V' for views. On Oracle the same
        // TAB query as getTables is used.
        if (getDBType() == DATABASE_ORACLE) {
            sql = "select * from tab where tname like ?" + " escape '/' ";
        } else {
            sql = "select name from sysobjects where type='V' and name like ?" + " escape '/' ";
        }
        CommonDataTable datas = null;
        try {
            datas = queryTable(sql, viewName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datas != null) {
            int n = datas.getRowCount();
            for (int i = 0; i < n; i++) {
                views.add((String) datas.getValueAt(i, 0));
            }
        }

        return views;
    }

    public static void dropTables(String tableName) {
        String sql = "";
        // Looks up names with the same pattern query as getTables and calls dropTable for each
        // one. For example, "TMP/_%" drops every table whose name starts with "TMP_".
        if (getDBType() == DATABASE_ORACLE) {
            sql = "select * from tab where tname like ?" + " escape '/' ";
        } else {
            sql = "select name from sysobjects where type='U' and name like ?" + " escape '/' ";
        }
        CommonDataTable datas = null;
        try {
            datas = queryTable(sql, tableName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datas != null) {
            int n = datas.getRowCount();
            for (int i = 0; i < n; i++) {
                dropTable((String) datas.getValueAt(i, 0));
            }
        }
    }

    public static void dropViews(String tableName) {
        String sql = "";
        // View counterpart of dropTables: looks up names with the same pattern query and calls
        // dropView for each one.
        if (getDBType() == DATABASE_ORACLE) {
            sql = "select * from tab where tname like ?" + " escape '/' ";
        } else {
            sql = "select name from sysobjects where type='V' and name like ?" + " escape '/' ";
        }
        CommonDataTable datas = null;
        try {
            datas = queryTable(sql, tableName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (datas != null) {
            int n = datas.getRowCount();
            for (int i = 0; i < n; i++) {
                dropView((String) datas.getValueAt(i, 0));
            }
        }
    }

    public static Vector<Hashtable> getInformation(String sqlStr, String[] properties, List valueList) {
        // Binds values in order, then reads the result with the same paging rules as the
        // Connection overload: skip startrow rows, and stop after length rows unless length is 0.
        return getInformation(sqlStr, properties, valueList, 0, 0);
    }

    public static Vector<Hashtable> getInformation(String sqlStr, String[] properties, List valueList,
                                                   int startrow, int length) {
        Vector<Hashtable> result = new Vector<Hashtable>();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The connection comes from DBUtils and is not closed here. Only the result set and
            // the statement are closed.
            ps = DBUtils.getConnection().prepareStatement(sqlStr);
            for (int i = 0; i < valueList.size(); i++) {
                Object value = valueList.get(i);
                // Only String, Integer, Long, java.sql.Date and Byte values are bound. Any other
                // value, null included, leaves its placeholder unset.
                if (value instanceof String) {
                    ps.setString(i + 1, (String) value);
                } else if (value instanceof Integer) {
                    ps.setInt(i + 1, (Integer) value);
                } else if (value instanceof Long) {
                    ps.setLong(i + 1, (Long) value);
                } else if (value instanceof java.sql.Date) {
                    ps.setDate(i + 1, (java.sql.Date) value);
                } else if (value instanceof Byte) {
                    ps.setByte(i + 1, (Byte) value);
                }
            }
            rs = ps.executeQuery();
            if (rs == null) {
                return new Vector<Hashtable>();
            }
            ResultSetMetaData metadata = rs.getMetaData();
            // A column count that differs from properties.length returns an empty vector, not null
            // as in the Connection overload. An execution error is printed, and the rows collected
            // so far are returned.
            if (metadata.getColumnCount() >= 1
                    && metadata.getColumnCount() == properties.length) {
                int cur_row = 0;
                while (rs.next()) {
                    if (cur_row < startrow) {
                        cur_row++;
                        continue;
                    }
                    Hashtable<String, Object> value = new Hashtable<String, Object>(metadata
                            .getColumnCount());
                    for (int i = 1; i <= metadata.getColumnCount(); i++) {
                        value.put(properties[i - 1], getDBString(rs.getObject(i)));
                    }
                    result.addElement(value);

                    cur_row++;
                    if ((length != 0) && ((cur_row - startrow) == length)) {
                        break;
                    }
                }
            } else {
                log("metadata clumnn=" + metadata.getColumnCount()
                        + " property length=" + properties.length);
                return new Vector<Hashtable>();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (rs != null) {
                try {
                    rs.close();
                } catch (SQLException e) {
                    log(e.toString());
                }
            }
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    log(e.toString());
                }
            }
        }
        return result;
    }

    public static boolean updateSingleDataIntoDB(String sql, List valueList) {
        PreparedStatement ps = null;
        try {
            // Binds valueList by position with the same five types as getInformation and runs a
            // single update. True only means that nothing threw, not that any row changed.
            ps = DBUtils.getConnection().prepareStatement(sql);
            for (int i = 0; i < valueList.size(); i++) {
                Object value = valueList.get(i);
                if (value instanceof String) {
                    ps.setString(i + 1, (String) value);
                } else if (value instanceof Integer) {
                    ps.setInt(i + 1, (Integer) value);
                } else if (value instanceof Long) {
                    ps.setLong(i + 1, (Long) value);
                } else if (value instanceof java.sql.Date) {
                    ps.setDate(i + 1, (java.sql.Date) value);
                } else if (value instanceof Byte) {
                    ps.setByte(i + 1, (Byte) value);
                }
            }
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {

                }
            }
        }
        return true;
    }

    public static boolean updateBatchDataIntoDB(String sql, List[] values) {
        PreparedStatement ps = null;
        try {
            // Each List in values becomes one batch entry bound by position, and all entries are
            // sent with a single executeBatch. Any exception, including a failure of one entry,
            // returns false.
            ps = DBUtils.getConnection().prepareStatement(sql);
            List valueList;
            Object value;
            for (int j = 0; j < values.length; j++) {
                valueList = values[j];
                for (int i = 0; i < valueList.size(); i++) {
                    value = valueList.get(i);
                    if (value instanceof String) {
                        ps.setString(i + 1, (String) value);
                    } else if (value instanceof Integer) {
                        ps.setInt(i + 1, (Integer) value);
                    } else if (value instanceof Long) {
                        ps.setLong(i + 1, (Long) value);
                    } else if (value instanceof java.sql.Date) {
                        ps.setDate(i + 1, (java.sql.Date) value);
                    } else if (value instanceof Byte) {
                        ps.setByte(i + 1, (Byte) value);
                    }
                }
                ps.addBatch();
            }

            ps.executeBatch();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {

                }
            }
        }
        return true;
    }

    public static boolean insertSingleDataIntoDB(String sql, List valueList) {
        PreparedStatement ps = null;
        try {
            // Same binding and result as updateSingleDataIntoDB.
            ps = DBUtils.getConnection().prepareStatement(sql);
            for (int i = 0; i < valueList.size(); i++) {
                Object value = valueList.get(i);
                if (value instanceof String) {
                    ps.setString(i + 1, (String) value);
                } else if (value instanceof Integer) {
                    ps.setInt(i + 1, (Integer) value);
                } else if (value instanceof Long) {
                    ps.setLong(i + 1, (Long) value);
                } else if (value instanceof java.sql.Date) {
                    ps.setDate(i + 1, (java.sql.Date) value);
                } else if (value instanceof Byte) {
                    ps.setByte(i + 1, (Byte) value);
                }
            }
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {

                }
            }
        }
        return true;
    }

    public static boolean insertBatchDataIntoDB(String sql, List[] values) {
        PreparedStatement ps = null;
        try {
            // Same as updateBatchDataIntoDB: one batch entry per List, sent with one executeBatch.
            ps = DBUtils.getConnection().prepareStatement(sql);
            List valueList;
            Object value;
            for (int j = 0; j < values.length; j++) {
                valueList = values[j];
                for (int i = 0; i < valueList.size(); i++) {
                    value = valueList.get(i);
                    if (value instanceof String) {
                        ps.setString(i + 1, (String) value);
                    } else if (value instanceof Integer) {
                        ps.setInt(i + 1, (Integer) value);
                    } else if (value instanceof Long) {
                        ps.setLong(i + 1, (Long) value);
                    } else if (value instanceof java.sql.Date) {
                        ps.setDate(i + 1, (java.sql.Date) value);
                    } else if (value instanceof Byte) {
                        ps.setByte(i + 1, (Byte) value);
                    }
                }
                ps.addBatch();
            }
            ps.executeBatch();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {

                }
            }
        }
        return true;
    }

    public static boolean delteDataFromDB(String sql, List valueList) {
        PreparedStatement ps = null;
        try {
            // Same single-statement binding and result as updateSingleDataIntoDB, except that a
            // failing close is logged instead of ignored.
            ps = DBUtils.getConnection().prepareStatement(sql);
            for (int i = 0; i < valueList.size(); i++) {
                Object value = valueList.get(i);
                if (value instanceof String) {
                    ps.setString(i + 1, (String) value);
                } else if (value instanceof Integer) {
                    ps.setInt(i + 1, (Integer) value);
                } else if (value instanceof Long) {
                    ps.setLong(i + 1, (Long) value);
                } else if (value instanceof java.sql.Date) {
                    ps.setDate(i + 1, (java.sql.Date) value);
                } else if (value instanceof Byte) {
                    ps.setByte(i + 1, (Byte) value);
                }
            }
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException e) {
                    log(e.toString());
                }
            }
        }
        return true;
    }
}
