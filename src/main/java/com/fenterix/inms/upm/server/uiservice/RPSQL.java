package com.fenterix.inms.upm.server.uiservice;

import com.fenterix.inms.upm.server.job.utils.CommonDBUtils;
import com.fenterix.inms.upm.server.reporttemplate.util.CommonLogUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * SQL pieces of the report queries in the dialect of the database: databasetype 1 Oracle,
 * 2 MySQL/MariaDB, 3 Sybase, 4 PostgreSQL. An instance also keeps the temporary tables it made
 * for a report, and drops them in dropTempTable.
 */
public class RPSQL {
    public static int databasetype = CommonDBUtils.getDBType() + 1;

    private final List tempTables = new ArrayList();

    /** expr, or result when expr equals search, else defaultValue. */
    public static String decode(String expr, String search, String result, String defaultValue) {
        if (databasetype == 1) {
            return "DECODE(" + expr + "," + search + "," + result + "," + defaultValue + ")";
        }
        return "(CASE WHEN " + expr + " = " + search + " THEN " + result + " ELSE " + defaultValue + " END)";
    }

    public static String round(String expr, int digits) {
        return "ROUND(" + expr + "," + digits + ")";
    }

    /** The time column moved by minutes. */
    public static String dateAddByMinute(String column, int minutes) {
        switch (databasetype) {
            case 1:
                return "(" + column + " + " + minutes + "/1440)";
            case 3:
                return "DATEADD(mi, " + minutes + ", " + column + ")";
            case 4:
                return "(" + column + " + interval '" + minutes + " minutes')";
            default:
                return "DATE_ADD(" + column + ", INTERVAL " + minutes + " MINUTE)";
        }
    }

    /** The function that replaces a null value. */
    public String ifnull() {
        switch (databasetype) {
            case 1:
                return "NVL";
            case 3:
                return "ISNULL";
            case 4:
                return "COALESCE";
            default:
                return "IFNULL";
        }
    }

    /** The time column cut to its day ("DD"), month ("MM") or year ("YYYY"). */
    public String truncate(String column, String unit) {
        switch (databasetype) {
            case 1:
                return "TRUNC(" + column + ",'" + unit + "')";
            case 3:
                int len = "DD".equals(unit) ? 8 : "MM".equals(unit) ? 6 : 4;
                String pad = "DD".equals(unit) ? "" : "MM".equals(unit) ? "01" : "0101";
                return "CONVERT(DATETIME, CONVERT(CHAR(" + len + "), " + column + ", 112) + '" + pad + "')";
            case 4:
                return "date_trunc('" + ("DD".equals(unit) ? "day" : "MM".equals(unit) ? "month" : "year")
                    + "', " + column + ")";
            default:
                String format = "DD".equals(unit) ? "%Y-%m-%d" : "MM".equals(unit) ? "%Y-%m-01" : "%Y-01-01";
                return "DATE_FORMAT(" + column + ",'" + format + "')";
        }
    }

    /** The time as a date constant of the database. */
    public String to_date(Calendar time) {
        return CommonDBUtils.getDBDateStr(time);
    }

    /**
     * The time, as the clock of the time zone (its id, e.g. "GMT") shows it, as a date constant of
     * the database.
     */
    public String to_date(Calendar time, String timeZoneId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        return CommonDBUtils.getDBDateStr(sdf.format(time.getTime()));
    }

    /** Makes the table name(name) holding the names. */
    public void createTempTable(String table, Vector names) throws Exception {
        create(table, "name VARCHAR(255)", names, 1);
    }

    /** Makes the table name(name, displayname) from the list name1, display1, name2, ... */
    public void createTempTableWithDisplayName(String table, Vector namesAndDisplayNames)
        throws Exception {
        create(table, "name VARCHAR(255), displayname VARCHAR(255)", namesAndDisplayNames, 2);
    }

    private void create(String table, String columns, Vector values, int width) throws Exception {
        Connection connection = CommonDBUtils.getConnection();
        try {
            Statement stmt = connection.createStatement();
            stmt.executeUpdate("CREATE TABLE " + table + " (" + columns + ")");
            stmt.close();
            tempTables.add(table);
            PreparedStatement insert = connection.prepareStatement("INSERT INTO " + table
                + (width == 1 ? " VALUES (?)" : " VALUES (?, ?)"));
            for (int i = 0; i + width <= values.size(); i += width) {
                for (int j = 0; j < width; j++) {
                    insert.setString(j + 1, (String) values.get(i + j));
                }
                insert.executeUpdate();
            }
            insert.close();
        } finally {
            connection.close();
        }
    }

    /** Drops the tables this instance made. */
    public void dropTempTable() {
        for (int i = 0; i < tempTables.size(); i++) {
            try {
                CommonDBUtils.execute("DROP TABLE " + tempTables.get(i));
            } catch (Exception e) {
                CommonLogUtil.error("ReportService", "RPSQL", "dropTempTable", e);
            }
        }
        tempTables.clear();
    }
}
