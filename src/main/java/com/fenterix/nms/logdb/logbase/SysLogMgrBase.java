package com.fenterix.nms.logdb.logbase;

import com.fenterix.nms.logdb.LogUtil;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.util.LogdbProperties;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.util.SMAPIUtils;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Builds WHERE clauses for the SysLog table from optional filters and maps the result rows to
 * SysLog objects. Level or sysid -1 and null dates mean "no filter". Filter values are
 * concatenated into the SQL as numbers.
 */
public abstract class SysLogMgrBase implements PBDefinition {
    /**
     * The Success filter comes from the field theSuccessStatus4Query, not from a parameter, so a
     * value set earlier on this instance applies here. For example, level 3 and sysid 5 with the
     * rest unset give " WHERE levels >= 3  AND sysid = 5".
     */
    protected String getCondition(int level, Date starttime, Date endtime,
            int sysid) {
        String and = "";
        String sql = "";
        String where = " WHERE ";

        // When level, both dates, sysid and the Success filter are all unset, the clause is empty.
        if (level == -1 && starttime == null && endtime == null && sysid == -1
                && theSuccessStatus4Query != 1 && theSuccessStatus4Query != -1) {
            return "";
        }

        // The first clause written gets " WHERE "; after it, where becomes a space and and becomes
        // " AND ", so the keyword appears only once.
        if (level != -1) {
            // Log Level
            sql += where + and;
            sql += "levels" + " >= " + level;
            and = " AND ";
            where = " ";
        }

        if (starttime != null) {
            // LogTime
            sql += where + and;
            // Times are compared as epoch milliseconds from Date.getTime(). Both bounds are
            // inclusive.
            sql += "logtime" + " >= "
                    + starttime.getTime();
            and = " AND ";
            where = " ";
        }

        if (endtime != null) {
            // LogTime
            sql += where + and;
            sql += "logtime" + " <= "
                    + endtime.getTime();
            and = " AND ";
            where = " ";
        }

        // sysid 0 is treated like -1, so neither adds a sysid filter.
        if (sysid != -1 && sysid != 0) {
            sql += where + and;
            sql += "sysid" + " = " + sysid;
            and = " AND ";
            where = " ";
        }

        // Only 1 and -1 add a Success filter. The default -111, or any other value, leaves it out.
        if (theSuccessStatus4Query == 1
                || theSuccessStatus4Query == -1) {
            sql += where + and;
            sql += "Success" + " = "
                    + theSuccessStatus4Query;
            and = " AND ";
            where = " ";
        }

        return sql;

    }

    /**
     * Same as the four-argument form, except the Success filter comes from result. -111 means any
     * result.
     */
    protected String getCondition(int level, Date starttime, Date endtime,
            int sysid, short result) {
        String and = "";
        String sql = "";
        String where = " WHERE ";

        if (level == -1 && starttime == null && endtime == null && sysid == -1
                && result == -111) {
            return "";
        }

        if (level != -1) {
            // Log Level
            sql += where + and;
            sql += "levels" + " >= " + level;
            and = " AND ";
            where = " ";
        }

        if (starttime != null) {
            // LogTime
            sql += where + and;
            sql += "logtime" + " >= "
                    + starttime.getTime();
            and = " AND ";
            where = " ";
        }

        if (endtime != null) {
            // LogTime
            sql += where + and;
            sql += "logtime" + " <= "
                    + endtime.getTime();
            and = " AND ";
            where = " ";
        }

        if (sysid != -1 && sysid != 0) {
            sql += where + and;
            sql += "sysid" + " = " + sysid;
            and = " AND ";
            where = " ";
        }

        if (result != -111) {
            sql += where + and;
            sql += "Success" + " = " + result;
            and = " AND ";
            where = " ";
        }

        return sql;

    }

    protected String getCondition(String compare, int level, Date starttime,
            Date endtime, int sysid, short result) {
        String and = "";
        String sql = "";
        String where = " WHERE ";

        if (level == -1 && starttime == null && endtime == null && sysid == -1
                && result == -111) {
            return "";
        }

        // A null compare is treated as ">=". An unrecognised operator string adds no level filter
        // at all.
        if (compare == null || compare.equalsIgnoreCase(">=")) {
            if (level != -1) {
                // Log Level
                sql += where + and;
                sql += "levels" + " >= " + level;
                and = " AND ";
                where = " ";
            }
        } else if (compare.equalsIgnoreCase("=")) {
            if (level != -1) {
                // Log Level
                sql += where + and;
                sql += "levels" + "= " + level;
                and = " AND ";
                where = " ";
            }
        } else if (compare.equalsIgnoreCase("<=")) {
            if (level != -1) {
                sql += where + and;
                sql += "levels" + "<= " + level;
                and = " AND ";
                where = " ";
            }
        }

        if (starttime != null) {
            // LogTime
            sql += where + and;
            sql += "logtime" + " >= "
                    + starttime.getTime();
            and = " AND ";
            where = " ";
        }

        if (endtime != null) {
            // LogTime
            sql += where + and;
            sql += "logtime" + " <= "
                    + endtime.getTime();
            and = " AND ";
            where = " ";
        }

        if (sysid != -1 && sysid != 0) {
            sql += where + and;
            sql += "sysid" + " = " + sysid;
            and = " AND ";
            where = " ";
        }

        if (result != -111) {
            sql += where + and;
            sql += "Success" + " = " + result;
            and = " AND ";
            where = " ";
        }

        return sql;

    }

    protected SysLog[] getLog(String condition, int nStartNo, int nPageSize)
            throws SQLException {
        // A page size of -1 means every row from nStartNo onward.
        if (nPageSize == -1) {
            nPageSize = Integer.MAX_VALUE;
        }

        String sColumns = "id" + ","
                + "logtime" + ","
                + "levels" + ","
                + "sysid" + ","
                + "notation" + ","
                + "Success";
        String sOther = " FROM " + "SysLog";
        if (condition != null)
            sOther += condition;
        // Rows are ordered newest first, and the start offset and page size apply to that order.
        sOther += " ORDER BY(" + "logtime" + ") DESC";
        CachedRowSet crs = PooledRelationalAPI.executeQuery(
                "SystemLog", sColumns, sOther, nStartNo,
                nPageSize);
        List lst = new ArrayList();
        // Column indexes follow the sColumns order: 1 id, 2 logtime, 3 levels, 4 sysid, 5
        // notation, 6 Success.
        while (crs.next()) {
            int id = crs.getInt(1);
            long date = crs.getLong(2);
            int level = crs.getInt(3);
            int sysid = crs.getInt(4);
            short logStatus = crs.getShort(6);
            // The notation goes through the environment adaptor's display conversion before it is
            // stored in the SysLog.
            String notation = InfFactoryAPI.getInstance().getEnvAdaptorClass()
                    .doDisplayConvert(crs.getString(5));
            SysLog syslog = new SysLog(id, new Date(date), level, sysid,
                    notation);
            syslog.setLogStatus(logStatus);
            lst.add(syslog);
        }
        crs.close();
        SysLog[] arrSyslog = new SysLog[lst.size()];
        for (int i = 0; i < lst.size(); i++) {
            arrSyslog[i] = (SysLog) lst.get(i);
        }
        return arrSyslog;
    }

    protected String getFileInfo(Date date, int level, int sysid,
            String notation, int result) {
        String fileinfo = (LogUtil.date2String(date))
                + " -------- " + "Level=" + level + ",SysID="
                + SMAPIUtils.getSysLogIDString(sysid) + "," + "Notation="
                + notation;
        // Any result other than 1, including 0 and -1, is labelled with the "Failure" resource
        // string.
        if (result == 1)
            fileinfo += ",result="
                    + LogdbProperties.getResourceString("Success");
        else
            fileinfo += ",result="
                    + LogdbProperties.getResourceString("Failure");
        return fileinfo;

    }

    /**
     * get all of SystemLogs in database
     * 
     * @throws RemoteException
     * @return SysLog[]: an array of SystemLog
     * @exception SQLException:
     *                if some SQL error happens in execution.
     */
    public SysLog[] getAllLog() throws RemoteException, SQLException {
        // Start record 1 with page size -1 fetches the whole table, newest first.
        return getLog(null, 1, -1);
    }

    /**
     * get an array of SystemLog object that satisfy the special conditions.
     * 
     * @param level
     *            : SystemLog 's level in which is greater then or equal to the
     *            given value.
     * @param starttime
     *            : SystemLog 's logtime in which is greater than or equal to
     *            the given value.
     * @param endtime
     *            : SystemLog's logtime in which is less then or equal to the
     *            given value.
     * @param sysid
     *            : SystemLog's sysid in which is equal to the given value.
     * @throws RemoteException
     * @return an array of SystemLog
     */
    public SysLog[] getLog(int level, Date starttime, Date endtime, int sysid)
            throws RemoteException, SQLException {
        return getLog(getCondition(level, starttime, endtime, sysid), 1, -1);
    }

    public SysLog[] getLog(int level, Date starttime, Date endtime, int sysid,
            short result) throws RemoteException, SQLException {
        return getLog(getCondition(level, starttime, endtime, sysid, result), 1,
                -1);
    }

    /**
     * get a part of all SystemLog in database
     * 
     * @throws RemoteException
     * @param startrecord : the start record to be get
     * @param recordnum : the record number to be get
     * @return SysLog[]: an array of SystemLog that satisfy the conditions
     * @exception SQLException
     */
    public SysLog[] getAllLog(int startrecord, int recordnum)
            throws RemoteException, SQLException {
        return getLog(null, startrecord, recordnum);
    }

    /**
     * get a part of SystemLog in database that satisfy the special conditions.
     * 
     * @throws RemoteException
     * @param startrecord : the start record to be get
     * @param recordnum : the record number to be get
     * @param level
     *            : SystemLog 's level in which is greater then or equal to the
     *            given value.
     * @param starttime
     *            : SystemLog 's logtime in which is greater than or equal to
     *            the given value.
     * @param endtime
     *            : SystemLog's logtime in which is less then or equal to the
     *            given value.
     * @param sysid
     *            : SystemLog's sysid in which is equal to the given value.
     * @return SysLog[]: an array of SystemLog that satisfy the conditions
     * @exception SQLException
     */
    public SysLog[] getLog(int level, Date starttime, Date endtime, int sysid,
            int startrecord, int recordnum) throws RemoteException, SQLException {
        return getLog(getCondition(level, starttime, endtime, sysid),
                startrecord, recordnum);
    }

    public SysLog[] getLog(int level, Date starttime, Date endtime, int sysid,
            short result, int startrecord, int recordnum)
            throws RemoteException, SQLException {
        return getLog(getCondition(level, starttime, endtime, sysid, result),
                startrecord, recordnum);
    }

    public SysLog[] getLog(String compare, int level, Date starttime,
            Date endtime, int sysid, short result, int startrecord,
            int recordnum) throws RemoteException, SQLException {
        return getLog(getCondition(compare, level, starttime, endtime, sysid,
                result), startrecord, recordnum);
    }

    /**
     * get the number of SystemLogs in database that satisfy the special
     * conditions.
     * 
     * @param level
     *            : SystemLog 's level in which is greater then or equal to the
     *            given value.
     * @param starttime
     *            : SystemLog 's logtime in which is greater than or equal to
     *            the given value.
     * @param endtime
     *            : SystemLog's logtime in which is less then or equal to the
     *            given value.
     * @param sysid
     *            : SystemLog's sysid in which is equal to the given value.
     * @throws RemoteException
     * @return int: the number of SystemLog that satisfy the conditions
     */
    public int getLogNum(int level, Date starttime, Date endtime, int sysid)
            throws RemoteException, SQLException {
        return getNum(getCondition(level, starttime, endtime, sysid));
    }

    public int getLogNum(int level, Date starttime, Date endtime, int sysid,
            short result) throws RemoteException, SQLException {
        return getNum(getCondition(level, starttime, endtime, sysid, result));
    }

    public int getLogNum(String compare, int level, Date starttime,
            Date endtime, int sysid, short result) throws RemoteException,
            SQLException {
        return getNum(getCondition(compare, level, starttime, endtime, sysid,
                result));
    }

    /**
     * get the number of SystemLogs in database that satisfy the special
     * conditions.
     * 
     * @param condition
     *            : the condition that satisfied
     * @return int: the number of SystemLog that satisfy the conditions
     */
    protected int getNum(String condition) throws SQLException {
        String sql = "SELECT COUNT(*)" + " FROM "
                + "SysLog";
        int recordnum = 0;
        if (condition != null)
            sql += condition;
        // COUNT(*) yields one row even when nothing matches, so the result is 0 rather than an
        // error.
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sql);
        if (crs.next()) {
            recordnum = crs.getInt(1);
        }
        crs.close();
        return recordnum;
    }

    /**
     * get the distinct sysid that in the table of SystemLog.
     * 
     * @return int[]: an array including all the sysid. if has no record in the
     *         table,return null.
     */
    public int[] getAllSysID() throws RemoteException, SQLException {
        String sql = "SELECT DISTINCT " + "sysid"
                + " FROM " + "SysLog";
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sql);
        Vector row_v = new Vector();
        while (crs.next()) {
            int sysid = crs.getInt(1);
            row_v.addElement(new Integer(sysid));
        }
        crs.close();
        // Returns null, not an empty array, when the table has no rows.
        if (row_v.size() == 0)
            return null;
        int sysids[] = new int[row_v.size()];
        for (int i = 0; i < row_v.size(); i++) {
            Integer thesysid = (Integer) row_v.elementAt(i);
            sysids[i] = thesysid.intValue();
        }
        return sysids;
    }

    /**
     * Per-instance state that stays in effect until it is set again, shared by every caller of
     * this instance. -111 means no Success filter.
     */
    protected short theSuccessStatus4Query = -111;

    /**
     * Affects only getCondition(int, Date, Date, int), which serves the getLog and getLogNum
     * overloads that take no result argument.
     */
    public void setSuccessStatusQueryCondition(short successStatus)
            throws RemoteException {
        theSuccessStatus4Query = successStatus;
    }
}
