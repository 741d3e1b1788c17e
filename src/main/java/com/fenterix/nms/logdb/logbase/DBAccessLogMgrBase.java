/*
 * Base for database-access-log managers that filters on an integer operation code where the
 * command-log base uses a source name. getCondition builds the WHERE clause from the optional
 * filters. getLog pages through DBAccessLog rows ordered newest first on a pooled connection, and
 * getNum counts matching rows through the pool's query helper. The public wrappers pass start
 * record 1 and count -1 when every matching row is wanted.
 */
package com.fenterix.nms.logdb.logbase;

import com.fenterix.nms.logdb.DBAccessLog;
import com.fenterix.nms.logdb.LogUtil;
import com.fenterix.nms.logdb.PBDefinition;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public abstract class DBAccessLogMgrBase
    implements PBDefinition
{


    /**
     * 构造查询条件（-1 或 null 表示不限制）
     */
    protected String getCondition(int level,
        Date starttime,
        Date endtime,
        int operid,
        int operation) {
        // The where and and strings switch after the first predicate, so only the first gets
        // WHERE; with only operation 2 set, the result is " WHERE operation = 2".
        String and = "";
        String sql = "";
        String where = " WHERE ";
        // All filters at their -1 or null defaults give an empty clause and an unfiltered query.
        if (level == -1 && starttime == null && endtime == null && operid == -1 && operation == -1)
            return "";
        if (level != -1) {
            sql = sql + where + and + "levels" + " >= " + level;
            and = " AND ";
            where = " ";
        }
        if (starttime != null) {
            // Time bounds are inclusive and in epoch milliseconds, matching the long logtime
            // column.
            sql = sql + where + and + "logtime" + " >= " + starttime.getTime();
            and = " AND ";
            where = " ";
        }
        if (endtime != null) {
            sql = sql + where + and + "logtime" + " <= " + endtime.getTime();
            and = " AND ";
            where = " ";
        }
        if (operid != -1) {
            sql = sql + where + and + "operid" + " = " + operid;
            and = " AND ";
            where = " ";
        }
        if (operation != -1) {
            // Operation is matched exactly as a number, so no quoting is needed here.
            sql = sql + where + and + "operation" + " = " + operation;
            and = " AND ";
            where = " ";
        }
        return sql;
    }


    /**
     * 得到日志
     */
    protected DBAccessLog[] getLog(String condition,
        int startrecord,
        int recordnum) throws SQLException {
        Vector results = new Vector();
        String sql = "SELECT id,logtime,levels,operid,operation,statement FROM DBAccessLog";
        if (condition != null)
            sql = sql + condition;
        // Rows are sorted by logtime descending, so paging counts from the newest entry.
        sql = sql + " ORDER BY(logtime) DESC";

        boolean rowflag = true;
        Connection con = null;
        Statement stmt = null;
        ResultSet crs = null;
        try {
        con = PooledRelationalAPI.getConnection();
        stmt = con.createStatement();
        crs = stmt.executeQuery(sql);
        int i = 0;
        // Advances startrecord times from before the first row; startrecord 1 stops on the first
        // row, and a start past the last row leaves i short and clears rowflag.
        do {
            if (i < startrecord) {
                if (crs.next()) {
                  i++;
                  continue;
                }
            }
            break;
        } while (true);
        if (i < startrecord)
            rowflag = false;
        int j = 0;
        // Copies the current row, then moves on, stopping after recordnum rows or, when recordnum
        // is -1, at the end; with 5 rows, start 4 and count 10, rows 4 and 5 are returned.
        do {
            if (!rowflag || j >= recordnum && recordnum != -1)
                break;
            int id = crs.getInt(1);
            long date = crs.getLong(2);
            int level = crs.getInt(3);
            int operid = crs.getInt(4);
            int operation = crs.getInt(5);
            String statement = crs.getString(6);
            DBAccessLog dbaccesslog = new DBAccessLog(id,
                new Date(date),
                level,
                operid,
                operation,
                statement);
            results.addElement(dbaccesslog);
            j++;
            if (!crs.next())
                break;
        } while (true);
        crs.close();
        stmt.close();
        DBAccessLog dbaccesslogs[] = new DBAccessLog[results.size()];
        for (int index = 0; index < results.size(); index++)
            dbaccesslogs[index] = (DBAccessLog)results.elementAt(index);

        return dbaccesslogs;
        } finally {
            // A failing close here propagates out of finally, but the inner finally still returns
            // the connection to the pool.
            try {
                if (crs != null)
                    crs.close();
                if (stmt != null)
                    stmt.close();
            } finally {
                if (con != null)
                    PooledRelationalAPI.releaseConnection(con);
            }
        }
    }

    /**
     * 返回信息
     */
    protected String getFileInfo(Date date,
        int level,
        int operid,
        int operation,
        String statement) {
        // Formats one text line with the date, a separator, and the level, operator id, operation
        // code and statement.
        return LogUtil.date2String(date) + " -------- " + "Level=" + level + ",OPERID=" + operid + ",OPERATION=" + operation + ",STATEMENT=" + statement;
    }

    /**
     * 得到日志数
     */
    protected int getNum(String condition) throws SQLException {
        String sql = "SELECT COUNT(*) FROM DBAccessLog";
        int recordnum = 0;
        if (condition != null)
            sql = sql + condition;
        CachedRowSet crs = null;
        crs = PooledRelationalAPI.executeQuery(sql);
        // The count stays 0 if the query returns no row.
        if (crs.next())
            recordnum = crs.getInt(1);
        crs.close();
        return recordnum;
    }

    /*获取所有DBAccessLog对象
     *return：DBAccessLog数组
     */
    public DBAccessLog[] getAllLog() throws RemoteException, SQLException {
        return getLog(null, 1, -1);
    }


    /*返回特定的DBAccessLog对象
     *param level：日志级别
     *param starttime：起始时间
     *param endtime：终止时间
     *param operid：用户ID
     *param operation：操作失败原因
     *return：DBAccessLog数组
     */
    public DBAccessLog[] getLog(int level, Date starttime, Date endtime, int operid, int operation) throws RemoteException, SQLException {
       return getLog(getCondition(level, starttime, endtime, operid, operation), 1, -1);
    }


    /*获取所有DBAccessLog对象
     *return：DBAccessLog数组
     */
    public DBAccessLog[] getAllLog(int startrecord,
        int recordnum) throws RemoteException, SQLException {
        // Returns up to recordnum unfiltered rows starting at the 1-based startrecord, newest
        // first.
        return getLog(null, startrecord, recordnum);
    }

    /*返回特定的DBAccessLog对象
     *param level：日志级别
     *param starttime：起始时间
     *param endtime：终止时间
     *param operid：用户ID
     *param operation：操作失败原因
     *return：DBAccessLog数组
     */
    public DBAccessLog[] getLog(int level,
        Date starttime,
        Date endtime,
        int operid,
        int operation,
        int startrecord,
        int recordnum) throws RemoteException, SQLException {
        return getLog(getCondition(level, starttime, endtime, operid, operation), startrecord, recordnum);
    }


    /*返回特定的DBAccessLog对象数
     *param level：日志级别
     *param starttime：起始时间
     *param endtime：终止时间
     *param operid：用户ID
     *param operation：操作失败原因
     *return：DBAccessLog对象数
     */
    public int getLogNum(int level, Date starttime, Date endtime, int operid, int operation) throws RemoteException, SQLException {
        return getNum(getCondition(level, starttime, endtime, operid, operation));
    }
}
