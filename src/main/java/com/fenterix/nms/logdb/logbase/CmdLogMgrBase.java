/*
 * Base for command-log managers that turns optional filters into a SQL WHERE clause, then reads
 * CmdLog rows newest first into an array or counts them. The public getAllLog, getLog and
 * getLogNum methods only combine getCondition with the protected getLog or getNum. In those calls
 * a start record of 1 and a count of -1 mean every matching row. getLog holds a pooled connection
 * from PooledRelationalAPI for the read, while getNum goes through the pool's executeQuery helper.
 */
package com.fenterix.nms.logdb.logbase;

import com.fenterix.nms.logdb.CmdLog;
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

public abstract class CmdLogMgrBase
    implements PBDefinition
{


    /**
     * 构造查询条件（-1 或 null 表示不限制）
     */
    protected String getCondition(int level,
        Date starttime,
        Date endtime,
        int operid,
        String netsource) {
        // where holds " WHERE " until the first predicate is added and and stays empty until then,
        // so only the first clause gets WHERE and later ones get AND; level 3 with operid 5 gives
        // " WHERE levels >= 3  AND operid = 5".
        String and = "";
        String sql = "";
        String where = " WHERE ";
        // With no filter set the clause is empty, so callers can append it to a SELECT unchanged.
        if (level == -1 && starttime == null && endtime == null && operid == -1 && netsource == null)
            return "";
        if (level != -1) {
            sql = sql + where + and + "levels" + " >= " + level ;
            and = " AND ";
            where = " ";
        }
        if (starttime != null) {
            // Times are compared as epoch milliseconds from getTime, matching the long logtime
            // column read back in getLog.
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
        if (netsource != null) {
            // Single quotes in the device name are doubled so the value stays one SQL string
            // literal.
            sql = sql + where + and + "netsource" + " = " + "'" + netsource.replace("'", "''") + "'";
            and = " AND ";
            where = " ";
        }
        return sql;
    }

    /**
     * 得到日志
     */
    protected CmdLog[] getLog(String condition,
        int startrecord,
        int recordnum) throws SQLException {
        Vector results = new Vector();
        // The condition must be empty or start with a space, as getCondition's output does,
        // because it is appended right after the table name.
        String sql = "SELECT id,logtime,levels,operid,netsource,message FROM CmdLog";
        if (condition != null)
            sql = sql + condition;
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
        // Calls next once per position, so startrecord is 1-based: startrecord 3 leaves the cursor
        // on the third row and startrecord 1 on the first.
        do {
            if (i < startrecord) {
                if (crs.next()) {
                  i++;
                  continue;
                }
            }
            break;
        } while (true);
        // Fewer rows than startrecord means the cursor ran past the end, so no row is read and an
        // empty array is returned.
        if (i < startrecord)
            rowflag = false;
        int j = 0;
        // Reads the current row before advancing, and recordnum -1 removes the limit; with 10
        // rows, startrecord 3 and recordnum 4, rows 3 to 6 are returned.
        do {
            if (!rowflag || j >= recordnum && recordnum != -1)
                break;
            int id = crs.getInt(1);
            long date = crs.getLong(2);
            int level = crs.getInt(3);
            int operid = crs.getInt(4);
            String netsource = crs.getString(5);
            String message = crs.getString(6);
            CmdLog cmdlog = new CmdLog(id,
                new Date(date),
                level,
                operid,
                netsource,
                message);
            results.addElement(cmdlog);
            j++;
            if (!crs.next())
                break;
        } while (true);
        crs.close();
        stmt.close();
        // Rows are copied from the Vector into a typed array, keeping the query's descending
        // logtime order.
        CmdLog cmdlogs[] = new CmdLog[results.size()];
        for (int index = 0; index < results.size(); index++)
            cmdlogs[index] = (CmdLog)results.elementAt(index);

        return cmdlogs;
        } finally {
            try { if (crs != null) crs.close(); } catch (SQLException e) { }
            try { if (stmt != null) stmt.close(); } catch (SQLException e) { }
            // The pooled connection goes back after the statement is closed, whether or not the
            // rows were copied out.
            if (con != null)
                PooledRelationalAPI.releaseConnection(con);
        }
    }

    /**
     * 得到日志数
     */
    protected int getNum(String condition) throws SQLException {
        String sql = "SELECT COUNT(*) FROM CmdLog";
        int recordnum = 0;
        if (condition != null)
            sql = sql + condition;
        CachedRowSet crs = null;
        crs = PooledRelationalAPI.executeQuery(sql);
        // If the count query yields no row, the result stays 0.
        if (crs.next())
            recordnum = crs.getInt(1);
        crs.close();
        return recordnum;
    }

    /**
     * 返回信息
     */
    protected String getFileInfo(Date date,
        int level,
        int operid,
        String netsource,
        String message) {
        // Builds one text line: the formatted date, a separator, then the level, operator id,
        // source and message fields.
        return LogUtil.date2String(date) + " -------- " + "Level=" + level + ",OPERID=" + operid + ",NETSOURCE=" + netsource + ",Message=" + message;
    }

    //==================本地对外接口===============

    /*获取所有CmdLog对象
     *return：CmdLog数组
     */
    public CmdLog[] getAllLog() throws RemoteException, SQLException {
        // Start record 1 with count -1 returns every row, newest first.
        return getLog(null, 1, -1);
    }


    /*返回特定的CmdLog对象
     *param level：日志级别
     *param starttime：起始时间
     *param endtime：终止时间
     *param operid：用户ID
     *param netsource：设备名
     *return：CmdLog数组
     */
    public CmdLog[] getLog(int level,
        Date starttime,
        Date endtime,
        int operid,
        String netsource) throws RemoteException, SQLException {
        return getLog(getCondition(level, starttime, endtime, operid, netsource), 1, -1);
    }


    /*获取所有CmdLog对象
     *return：CmdLog数组
     */
    public CmdLog[] getAllLog(int startrecord,
        int recordnum) throws RemoteException, SQLException {
        return getLog(null, startrecord, recordnum);
    }

    /*返回特定的CmdLog对象
     *param level：日志级别
     *param starttime：起始时间
     *param endtime：终止时间
     *param operid：用户ID
     *param netsource：设备名
     *return：CmdLog数组
     */
    public CmdLog[] getLog(int level,
        Date starttime,
        Date endtime,
        int operid,
        String netsource,
        int startrecord,
        int recordnum) throws RemoteException, SQLException {
        return getLog(getCondition(level, starttime, endtime, operid, netsource), startrecord, recordnum);
    }


    /*返回特定的CmdLog对象数
     *param level：日志级别
     *param starttime：起始时间
     *param endtime：终止时间
     *param operid：用户ID
     *param netsource：设备名
     *return：CmdLog对象数
     */
    public int getLogNum(int level,
        Date starttime,
        Date endtime,
        int operid,
        String netsource) throws RemoteException, SQLException {
        return getNum(getCondition(level, starttime, endtime, operid, netsource));
    }
}
