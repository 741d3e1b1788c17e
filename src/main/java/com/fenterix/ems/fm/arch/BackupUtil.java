/*
 * Supports scheduled backup of old event and history-alarm rows. It works out when an archive
 * policy next runs, the cutoff or batch size a task uses, the export file path, and the SQL that
 * pages rows out and then deletes them. getRowCount turns a task into a row count and max id,
 * which makeBackupSql and makeDeleteSql take as _rowCount and _maxId, so it runs first and its
 * values are passed on unchanged. Time and interval tasks expect taskDesc in the yyyy-MM-dd
 * HH:mm:ss form that makeTaskDesc builds and getTime parses; record-count tasks expect a number.
 * Each SQL builder emits an Oracle rownum form or a LIMIT form, chosen by FMUtil.getDBName().
 */
package com.fenterix.ems.fm.arch;

import com.fenterix.ems.common.db.DBPool;
import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.FMUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

public class BackupUtil {
    private static String sLogFile = "logs/FMBackup.log";
    private static String sClassName = "BackupUtil";
    /**
     * Shared by all the static methods: most public methods set it to their own name just before
     * logging, and the log lines are built from it.
     */
    private static String sMethod = null;

    // Get the database table's name.
    public static String getTableName(String _dataSource) {
        // Only the two known data sources map to a table; any other value yields an empty string,
        // which leaves the built SQL without a table name.
        String tabName = new String("");
        if (_dataSource.equals("event")) {
            tabName = "event";
        } else if (_dataSource.equals("historyalarm")) {
            tabName = "historyalarm";
        }

        return tabName;
    }

    /**
     * Computes the next run time (in milliseconds) of an "interval" or "time"
     * policy; returns -1 for any other policy category.
     */
    public static long prepareNextRunTime(String _policyCategory,
            String _policyDesc) {
        sMethod = ":prepareNextRunTime()";
        String nextRunTime = "";
        int nextYear = 0;
        int nextMonth = 0;
        int nextDate = 0;

        try {
            // For interval policies, policyDesc holds the interval name and then, after "@", an
            // HH:mm:ss time of day that is appended to the computed date.
            if (_policyCategory.equals("interval")) { // Calculate the next
                                                      // interval(date)
                Calendar today = Calendar.getInstance();
                int thisYear = today.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added to get the 1..12 range that
                // getLastdayOfMonth expects.
                int thisMonth = today.get(Calendar.MONTH) + 1;
                int thisDate = today.get(Calendar.DATE);

                Vector strs = FMUtil.splitString(_policyDesc, "@");
                String interval = (String) strs.elementAt(0);
                String nextTime = (String) strs.elementAt(1);

                // Runs on the 15th and on the month's last day. From the 15th up to the day before
                // month end the target is the last day; on the last day it is the 15th of the next
                // month; before the 15th it is the 15th of this month. Example: on day 20 of a
                // 30-day month the next run is day 30, and on day 30 it is day 15 of the next
                // month.
                if (interval.equals("halfmonth")) {
                    if ((thisDate >= 15)
                            && (thisDate != getLastdayOfMonth(thisYear,
                                    thisMonth))) {
                        nextYear = thisYear;
                        nextMonth = thisMonth;
                        nextDate = getLastdayOfMonth(nextYear, nextMonth);
                    } else if (thisDate == getLastdayOfMonth(thisYear,
                            thisMonth)) {
                        if (thisMonth != 12) {
                            nextYear = thisYear;
                            nextMonth = thisMonth + 1;
                            nextDate = 15;
                        } else {
                            nextYear = thisYear + 1;
                            nextMonth = 1;
                            nextDate = 15;
                        }
                    } else if (thisDate < 15) {
                        nextYear = thisYear;
                        nextMonth = thisMonth;
                        nextDate = 15;
                    }
                } else if (interval.equals("month")) {
                    if (thisDate == getLastdayOfMonth(thisYear, thisMonth)) {
                        if (thisMonth != 12) {
                            nextYear = thisYear;
                            nextMonth = thisMonth + 1;
                            nextDate = getLastdayOfMonth(nextYear, nextMonth);
                        } else {
                            nextYear = thisYear + 1;
                            nextMonth = 1;
                            nextDate = 31;
                        }
                    } else {
                        nextYear = thisYear;
                        nextMonth = thisMonth;
                        nextDate = getLastdayOfMonth(nextYear, nextMonth);
                    }
                } else if (interval.equals("2month")) {
                    if ((thisMonth % 2 == 0)
                            && (thisDate == getLastdayOfMonth(thisYear,
                                    thisMonth))) {
                        if (thisMonth != 12) {
                            nextYear = thisYear;
                            nextMonth = thisMonth + 2;
                            nextDate = getLastdayOfMonth(nextYear, nextMonth);
                        } else {
                            nextYear = thisYear + 1;
                            nextMonth = 2;
                            nextDate = getLastdayOfMonth(nextYear, nextMonth);
                        }
                    } else if (thisMonth % 2 == 0) {
                        nextYear = thisYear;
                        nextMonth = thisMonth;
                        nextDate = getLastdayOfMonth(nextYear, nextMonth);
                    } else {
                        nextYear = thisYear;
                        nextMonth = thisMonth + 1;
                        nextDate = getLastdayOfMonth(nextYear, nextMonth);
                    }
                } else if (interval.equals("3month")) {
                    if ((thisMonth % 3 == 0)
                            && (thisDate == getLastdayOfMonth(thisYear,
                                    thisMonth))) {
                        if (thisMonth != 12) {
                            nextYear = thisYear;
                            nextMonth = thisMonth + 3;
                            nextDate = getLastdayOfMonth(nextYear, nextMonth);
                        } else {
                            nextYear = thisYear + 1;
                            nextMonth = 3;
                            nextDate = 31;
                        }
                    } else if (thisMonth % 3 == 0) {
                        nextYear = thisYear;
                        nextMonth = thisMonth;
                        nextDate = getLastdayOfMonth(nextYear, nextMonth);
                    } else {
                        nextYear = thisYear;
                        nextMonth = thisMonth + (3 - thisMonth % 3);
                        nextDate = getLastdayOfMonth(nextYear, nextMonth);
                    }
                } else if (interval.equals("week")) {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so adding 8 - day lands on
                    // the coming Sunday, 1 to 7 days ahead: a Sunday adds 7, a Saturday adds 1. A
                    // day past the month end wraps into the next month, and month 13 becomes month
                    // 1 of the next year.
                    int thisDayofWeek = today.get(Calendar.DAY_OF_WEEK);
                    nextDate = thisDate + (8 - thisDayofWeek);
                    nextMonth = thisMonth;
                    nextYear = thisYear;
                    if (nextDate > getLastdayOfMonth(thisYear, thisMonth)) {
                        nextMonth = nextMonth + 1;
                        nextDate = nextDate - getLastdayOfMonth(thisYear, thisMonth);
                        if (nextMonth > 12) {
                            nextMonth = nextMonth - 12;
                            nextYear = nextYear + 1;
                        }
                    }
                }

                // Month and day are not zero-padded here; the string is turned back into
                // milliseconds by getTime at the end of the method.
                nextRunTime = new String(nextYear + "-" + nextMonth + "-"
                        + nextDate + " " + nextTime);
            } else if (_policyCategory.equals("time")) { // Calculate the next
                                                         // time(time)
                Vector strs = FMUtil.splitString(_policyDesc, "@");
                nextRunTime = (String) strs.elementAt(0);
                long lTime = BackupUtil.getTime(nextRunTime);
                // The time must bigger than now
                if (lTime < System.currentTimeMillis()) {
                    lTime = System.currentTimeMillis() + 60000;
                }
                nextRunTime = getTimeStr(lTime);
            } else { // Unrecognized policy category
                return -1;
            }
        } catch (Exception exx) {
            NmsLog.error(sLogFile, sClassName + sMethod + ": "
                    + NMSUtil.getExceptionString(exx));
            // The empty string fails to parse in getTime, so any exception above makes the method
            // return -1, the same value as an unknown category.
            nextRunTime = "";
        }
        NmsLog.error(sLogFile, sClassName + sMethod + ": nextRunTime:"
                + nextRunTime);

        return BackupUtil.getTime(nextRunTime);
    }

    /*
     * Calculate what the last day in that month is.
     */
    private static int getLastdayOfMonth(int _year, int _month) {

        // Months 1, 3, 5 and 7 (odd, up to 7) and months 8, 10 and 12 (even, from 8) have 31 days;
        // other months except February have 30. February uses the Gregorian rule: a year divisible
        // by 4 but not by 100, or divisible by 400, gives 29.
        if (((_month % 2 == 1) && (_month <= 7))
                || ((_month % 2 == 0) && (_month >= 8))) {
            return 31;
        } else if (_month != 2) {
            return 30;
        }

        else if (((_year % 4 == 0) && (_year % 100 != 0))
                || (_year % 400 == 0)) {
            return 29;
        }

        else {
            return 28;
        }
    }

    public static String makeTaskDesc(String _policyCategory, String _policyDesc) {
        sMethod = ":makeTaskDesc()";
        String taskDesc = "";
        try {
            // Interval tasks ignore policyDesc: the cutoff is midnight of today minus
            // DAYS_TO_KEEP_RECORDS days (60 if unset), and getRowCount later selects rows at or
            // before that instant.
            if (_policyCategory.equals("interval")) {
                // Get the days need to be aged.
                int agingDays = getAgingDaysForArchive();
                String sDate = BackupUtil.dateForArchive(agingDays);
                taskDesc = sDate + " 00:00:00";
            } else if (_policyCategory.equals("time")) {
                // Get Policy Desc and Seperate
                Vector strs = FMUtil.splitString(_policyDesc, "@");
                String sDays = (String) strs.elementAt(1);
                int iDays = (new Integer(sDays)).intValue();
                if (iDays < 0) {
                    iDays = 0;
                }
                // Calculate the interval
                String sDate = BackupUtil.dateForArchive(iDays);

                taskDesc = sDate + " 00:00:00";
            }
        } catch (Exception exx) {
            NmsLog.error(sLogFile, sClassName + sMethod + ": Exception"
                    + NMSUtil.getExceptionString(exx));
            // An empty taskDesc parses to -1 in getTime, so getRowCount's time filter then uses a
            // cutoff of -1.
            taskDesc = "";
        }

        NmsLog.debug(sLogFile, sClassName + sMethod + ": taskDesc:" + taskDesc);
        return taskDesc;
    }

    /**
     * The whole policyDesc is the day count here; unlike the two-argument form, this one does not
     * catch the NumberFormatException a non-numeric value throws.
     */
    public static String makeTaskDesc(String _policyDesc) {
        sMethod = ":makeTaskDesc()";

        // Get the days need to be aged.
        int iDays = (new Integer(_policyDesc)).intValue();
        if (iDays < 0) {
            iDays = 0;
        }
        // Calculate the interval
        String sDate = BackupUtil.dateForArchive(iDays);

        String taskDesc = sDate + " 00:00:00";
        NmsLog.debug(sLogFile, sClassName + sMethod + ": taskDesc:" + taskDesc);
        return taskDesc;
    }

    public static String makeBkFilename(TaskMessage _taskMsg) {

        sMethod = ":makeBkFilename()";

        String backupDir;
        // rootDir is joined to "backup" without a separator, so it has to end with one; the fixed
        // path is used when rootDir is null.
        if ((FMConstant.rootDir != null) && (FMConstant.rootDir != "")) {
            backupDir = FMConstant.rootDir + "backup";
        } else {
            backupDir = new String("/opt/wacos/server/nms/WebNMS/backup");
        }

        String fileName = null;

        // If there is no such directory for backup. Create one.
        File parentFile = new File(backupDir);
        if (!parentFile.exists()) {
            // mkdir creates only the last directory level, and its result is not checked.
            parentFile.mkdir();
        }

        // The current time to the second makes the name, giving names such as EVENT_yyyy-MM-dd
        // HH_mm_ss.txt once the colons are replaced.
        String sCurrentTime = BackupUtil.getTimeStr(System.currentTimeMillis());

        String dataSource = _taskMsg.dataSource;
        if (dataSource.equals("event")) {
            fileName = "EVENT_" + sCurrentTime;
            fileName = fileName + ".txt";
        } else if (dataSource.equals("historyalarm")) {
            fileName = "HistoryAlarm_" + sCurrentTime;
            fileName = fileName + ".txt";
        }

        // Colons are not allowed in Windows file names. A data source other than event or
        // historyalarm leaves fileName null, and this call then throws NullPointerException.
        fileName = fileName.replaceAll(":", "_");

        NmsLog.debug(sLogFile, sClassName + sMethod + " Backup File Name:"
                + backupDir + File.separator + fileName);
        return backupDir + File.separator + fileName;
    }

    /**
     * Builds one page of the export query covering the 1-based rows _beginIndex to _endIndex
     * inclusive. Example: begin 1001 and end 2000 give LIMIT 1000,1000 in the LIMIT form and rn
     * 1001 to 2000 in the Oracle form. Returns null for an unknown category or data source.
     */
    public static String makeBackupSql(TaskMessage _taskMsg, int _beginIndex,
            int _endIndex, int _rowCount, int _maxId) {

        sMethod = ":makeBackupSql()";

        String sql = null;
        Integer beginIndex = new Integer(_beginIndex);
        Integer endIndex = new Integer(_endIndex);
        Integer maxId = new Integer(_maxId);

        if (_taskMsg.policyCategory.equals("time")
                || _taskMsg.policyCategory.equals("interval")) {
            if (_taskMsg.dataSource.equals("event")) {
                // Oracle has no LIMIT. The innermost query orders rowids by ID, rownum numbers
                // them and cuts at the end index, the next filter keeps rn >= begin, and the final
                // ORDER BY restores ID order because IN returns rows in no set order.
                if (FMUtil.getDBName().equals("ORACLE")) {

                    sql = "select * from " + getTableName("event")
                            + " where rowid in " + " (select rid from "
                            + "  (select rownum rn, rowid rid from "
                            + "    (select rowid from " + getTableName("event")
                            + "     where id<=" + maxId.toString()
                            + " order by ID) " + "   where rownum <="
                            + endIndex.toString() + ")" + "  where rn>="
                            + beginIndex.toString() + ") " + "order by ID";
                } else {
                    // Paging is bounded by the maxId from getRowCount, the same bound
                    // makeDeleteSql uses, so exported and deleted rows are chosen by one rule.
                    sql = "select * from " + getTableName("event")
                            + " where id<=" + maxId.toString()
                            + " order by ID "
                            + " limit " + (_beginIndex - 1) + ","
                            + (_endIndex - _beginIndex + 1);
                }

            } else if (_taskMsg.dataSource.equals("historyalarm")) {
                if (FMUtil.getDBName().equals("ORACLE")) {

                    sql = "select * from " + getTableName("historyalarm")
                            + " where rowid in " + " (select rid from "
                            + "  (select rownum rn, rowid rid from "
                            + "    (select rowid from "
                            + getTableName("historyalarm")
                            + "     where id<=" + maxId.toString()
                            + " order by ID) " + "   where rownum <="
                            + endIndex.toString() + ")" + "  where rn>="
                            + beginIndex.toString() + ") " + "order by ID";
                } else {
                    sql = "select * from " + getTableName("historyalarm")
                            + " where id<=" + maxId.toString()
                            + " order by ID "
                            + " limit " + (_beginIndex - 1) + ","
                            + (_endIndex - _beginIndex + 1);
                }
            }
        } else if (_taskMsg.policyCategory.equals("recordnumber")) {
            if (_taskMsg.dataSource.equals("event")) {
                // Record-count pages go oldest first, by createtime and then ID. The Oracle form
                // first caps the set at _rowCount rows and then pages within it; the LIMIT form
                // has no such cap, so the indexes alone keep it inside _rowCount.
                if (FMUtil.getDBName().equals("ORACLE")) {

                    sql = "select * from " + getTableName("event")
                            + " where rowid in " + " (select rid from "
                            + "  (select rn, rid from "
                            + "    (select rownum rn, rowid rid from "
                            + "     (select rowid from " + getTableName("event")
                            + " order by createtime, ID) "
                            + "    where rownum <=" + _rowCount + ") "
                            + "   where rn <=" + endIndex.toString() + ")"
                            + "  where rn>=" + beginIndex.toString() + ") "
                            + "order by ID";
                } else {
                    sql = "select * from " + getTableName("event")
                            + "  order by createtime, ID "
                            + " limit "
                            + (_beginIndex - 1)
                            + ","
                            + (_endIndex - _beginIndex + 1);
                }

            } else if (_taskMsg.dataSource.equals("historyalarm")) {
                // History alarms are ordered by cleartime instead, the same order makeDeleteSql
                // uses, so the rows deleted are the rows exported.
                if (FMUtil.getDBName().equals("ORACLE")) {

                    sql = "select * from " + getTableName("historyalarm")
                            + " where rowid in " + " (select rid from "
                            + "  (select rn, rid from "
                            + "    (select rownum rn, rowid rid from "
                            + "     (select rowid from "
                            + getTableName("historyalarm")
                            + " order by cleartime, ID) "
                            + "    where rownum <=" + _rowCount + ") "
                            + "   where rn <=" + endIndex.toString() + ")"
                            + "  where rn>=" + beginIndex.toString() + ") "
                            + "order by ID";
                } else {
                    sql = "select * from " + getTableName("historyalarm")
                            + "  order by cleartime, ID "
                            + " limit "
                            + (_beginIndex - 1)
                            + ","
                            + (_endIndex - _beginIndex + 1);
                }
            }
        }

        return sql;
    }

    /**
     * Measures a task's work and returns it as the Properties "count" and "maxid" (decimal
     * strings). Both are 0 when nothing qualifies or a database error occurs.
     */
    public static Properties getRowCount(TaskMessage _taskMsg) {

        sMethod = ":getRowCount()";

        int rowCount = 0;
        int maxId = 0;
        Connection conn = null;
        Statement stat = null;
        ResultSet rs = null;
        String sql = null;

        try {
            // The pooled connection is handed back in the finally block on every path.
            conn = DBPool.acquire();
            stat = conn.createStatement();

            if (_taskMsg.policyCategory.equals("time")
                    || _taskMsg.policyCategory.equals("interval")) {
                if (_taskMsg.dataSource.equals("event")) {
                    // taskDesc must be a yyyy-MM-dd HH:mm:ss cutoff; it is compared in
                    // milliseconds, and an unparsable value becomes -1.
                    sql = "SELECT COUNT(*),MAX(id) FROM " + getTableName("event")
                            + " WHERE CREATETIME<="
                            + getTime(_taskMsg.taskDesc);

                }

                else if (_taskMsg.dataSource.equals("historyalarm")) {
                    sql = "SELECT COUNT(*),MAX(id) FROM "
                            + getTableName("historyalarm")
                            + " WHERE CLEARTIME<=" + getTime(_taskMsg.taskDesc);
                }
                rs = stat.executeQuery(sql);
                if (rs.next()) {
                    // With a count of 0 both values stay 0, which also avoids reading MAX(id),
                    // NULL in that case.
                    if (rs.getInt(1) > 0) {
                        rowCount = rs.getInt(1);
                        maxId = rs.getInt(2);
                    }
                }

            } else if (_taskMsg.policyCategory.equals("recordnumber")) {
                // For record-count tasks taskDesc is the batch size. A non-numeric value throws,
                // and a size of 0 throws ArithmeticException at the modulo; both are logged and
                // leave 0s.
                String taskDesc = _taskMsg.taskDesc; // get the max items to be
                                                     // backup
                Integer iMaxRowCount = new Integer(taskDesc);
                int maxRowCount = iMaxRowCount.intValue();

                sql = "SELECT COUNT(*),MAX(id) FROM "
                        + getTableName(_taskMsg.dataSource);

                rs = stat.executeQuery(sql);

                if (rs.next()) {
                    // Only whole batches are backed up: with 2500 rows and a batch of 1000, count
                    // becomes 2500 - 500 = 2000, and fewer than 1000 rows gives 0. Here maxid is
                    // the maximum over the whole table.
                    if (rs.getInt(1) >= maxRowCount) {
                        rowCount = rs.getInt(1) - rs.getInt(1) % maxRowCount;
                        maxId = rs.getInt(2);
                    }
                }
            }
            NmsLog.debug(sLogFile, sClassName + sMethod
                    + "The sql for getRowCount():" + sql);
        } catch (Exception exx) {
            NmsLog.error(sLogFile, sClassName + sMethod + ": Exception "
                    + NMSUtil.getExceptionString(exx));
        } finally {
            try {
                if (stat != null) {
                    // Under JDBC, closing the statement also closes its ResultSet.
                    stat.close();
                }
            } catch (Exception exx1) {
                NmsLog.error(sLogFile, sClassName + sMethod + ": Exception "
                        + NMSUtil.getExceptionString(exx1));
            }

            DBPool.release(conn);
        }

        NmsLog.debug(sLogFile, sClassName + sMethod + "the Row Count:"
                + rowCount + " Max Id:" + maxId);

        Properties prop = new Properties();
        prop.setProperty("count", new Integer(rowCount).toString());
        prop.setProperty("maxid", new Integer(maxId).toString());

        return prop;
    }

    /**
     * Removes the rows that were just backed up. Time-based policies delete every id up to _maxId.
     * Record-count policies delete the first _rowCount rows ordered by createtime (cleartime for
     * history alarms) and id.
     */
    public static String makeDeleteSql(TaskMessage _taskMsg, int _rowCount,
            int _maxId) {

        sMethod = ":makeDeleteSql()";

        String sql = null;

        if (_taskMsg.policyCategory.equals("time")
                || _taskMsg.policyCategory.equals("interval")) {
            if (_taskMsg.dataSource.equals("event")) {

                sql = "DELETE FROM " + getTableName("event")
                        + " WHERE id<=" + _maxId;

            }

            else if (_taskMsg.dataSource.equals("historyalarm")) {
                sql = "DELETE FROM " + getTableName("historyalarm")
                        + " WHERE id<=" + _maxId;
            }

        } else if (_taskMsg.policyCategory.equals("recordnumber")) {
            // Oracle has no DELETE ... LIMIT, so rowids are ordered in an inner subquery and cut
            // with ROWNUM outside it. ROWNUM therefore counts rows in sorted order, not storage
            // order.
            if (FMUtil.getDBName().equals("ORACLE")) {
                sql = "DELETE FROM " + getTableName(_taskMsg.dataSource)
                        + " WHERE ROWID IN "
                        + "(SELECT ROWID FROM "
                        + "(SELECT ROWID FROM "
                        + getTableName(_taskMsg.dataSource)
                        + " ORDER BY "
                        + (_taskMsg.dataSource.equals("historyalarm") ? "CLEARTIME" : "CREATETIME")
                        + ",ID) "
                        + "WHERE ROWNUM<=" + _rowCount + ")";
            } else {
                // The LIMIT form deletes the first _rowCount rows in the same order; an unknown
                // category leaves sql null.
                sql = "DELETE FROM " + getTableName(_taskMsg.dataSource)
                        + " ORDER BY "
                        + (_taskMsg.dataSource.equals("historyalarm") ? "cleartime" : "createtime")
                        + ", id LIMIT " + _rowCount;
            }
        }

        NmsLog.debug(sLogFile, sClassName + sMethod
                + ": The delete sql statement:\n" + sql);

        return sql;
    }

    /**
     * Renders the current row of _rs as one text line: fields in a fixed order, joined by single
     * spaces and ended by the platform line separator. Values are not quoted, so text containing
     * spaces cannot be split back apart. A SQL NULL string prints as null, and a NULL number as 0.
     * A read error gives "", and an unknown data source gives null.
     */
    public static String makeBkLogString(String _dataSource, ResultSet _rs) {

        sMethod = ":makeBkLogString()";

        String logString = null;

        String lineDelimiter = System.getProperty("line.separator");
        String columnDelimiter = " ";

        try {
            if (_dataSource.equals("event")) {
                logString = _rs.getLong("Id") + columnDelimiter
                        + _rs.getString("eventId") + columnDelimiter
                        + _rs.getString("entityType") + columnDelimiter
                        + _rs.getString("entityInstance") + columnDelimiter
                        + _rs.getLong("createTime") + columnDelimiter
                        + _rs.getString("neId") + columnDelimiter
                        + _rs.getString("neType") + columnDelimiter
                        + _rs.getString("neName") + columnDelimiter
                        + _rs.getString("network") + columnDelimiter
                        + _rs.getString("domain") + columnDelimiter
                        + _rs.getString("mapName") + columnDelimiter
                        + _rs.getString("source") + columnDelimiter
                        + _rs.getString("seqNo") + columnDelimiter
                        + _rs.getString("message") + lineDelimiter;
            } else if (_dataSource.equals("historyalarm")) {
                logString = _rs.getLong("Id") + columnDelimiter
                        + _rs.getString("alarmId") + columnDelimiter
                        + _rs.getString("entity") + columnDelimiter

                        + _rs.getString("entityType") + columnDelimiter
                        + _rs.getString("entityInstance") + columnDelimiter
                        + _rs.getString("probableCause") + columnDelimiter

                        + _rs.getString("specialReason") + columnDelimiter
                        + _rs.getString("addInfo") + columnDelimiter
                        + _rs.getString("neId") + columnDelimiter
                        + _rs.getString("neType") + columnDelimiter
                        + _rs.getString("neName") + columnDelimiter
                        + _rs.getString("network") + columnDelimiter
                        + _rs.getString("domain") + columnDelimiter
                        + _rs.getString("mapName") + columnDelimiter
                        + _rs.getString("source") + columnDelimiter
                        + _rs.getString("category") + columnDelimiter
                        + _rs.getLong("severity") + columnDelimiter
                        + _rs.getLong("previousSeverity") + columnDelimiter
                        + _rs.getLong("createTime") + columnDelimiter
                        + _rs.getString("message") + columnDelimiter
                        + _rs.getLong("seqNo") + columnDelimiter
                        + _rs.getLong("ackTime") + columnDelimiter
                        + _rs.getString("ackUser") + columnDelimiter
                        + _rs.getString("help") + columnDelimiter
                        + _rs.getLong("clearTime") + lineDelimiter;
            }
        } catch (Exception ex) {
            logString = "";
            NmsLog.error(sLogFile, sClassName + sMethod
                    + ": Exception raised: " + NMSUtil.getExceptionString(ex));
        }

        return logString;
    }

    /**
     * Formats in the JVM's default time zone with the same pattern getTime parses, so the two
     * round-trip to the second.
     */
    public static String getTimeStr(long l) {
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = "";

        try {
            str = dformat.format(new Date(l));
        } catch (Exception e) {
            return "";
        }

        return str;

    }

    /**
     * Returns -1 for any string that fails to parse, including the empty string that the methods
     * above leave after a failure.
     */
    public static long getTime(String timestr) {
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long l = -1L;

        try {
            Date date = dformat.parse(timestr);
            l = date.getTime();
        } catch (Exception e) {
            return -1L;
        }
        return l;
    }

    /**
     * Calendar.add rolls across month and year boundaries, so 5 days back from day 3 of month 3
     * lands in month 2. The result is not zero-padded and has no time part.
     */
    public static String dateForArchive(int days) {

        sMethod = ":dateForArchive()";

        String sDate = "";

        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, -days);
        int iYear = today.get(Calendar.YEAR);
        int iMonth = today.get(Calendar.MONTH) + 1;
        int iDate = today.get(Calendar.DATE);

        sDate = iYear + "-" + iMonth + "-" + iDate;

        return sDate;
    }

    /**
     * Reads the retention period from the parameter table. A null or empty value gives 60 days,
     * and a non-numeric one throws NumberFormatException to the caller.
     */
    public static int getAgingDaysForArchive() {

        // Get parameter table to get the deleting interval of archived records.
        String sDays = FMUtil.getParameter("DAYS_TO_KEEP_RECORDS");

        // If sDays is null or empty, reset it as the default value.
        if ((sDays == null) || (sDays.equalsIgnoreCase(""))) {
            return 60; // Default value: 60 days.
        }

        return new Integer(sDays).intValue();
    }

    public static void setAgingDaysForArchive(int days) {

        // A negative count is ignored without an error, leaving the stored value as it was.
        if (days >= 0) {
            // Generate parameter (String) and set it to parameter table
            String sDays = Integer.toString(days);
            FMUtil.setParameter("DAYS_TO_KEEP_RECORDS", sDays);
        }

    }

}
