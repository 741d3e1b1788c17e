/*
 * Stores login records in the LOGINLOG table and reads them back with optional filters and paging,
 * sending all SQL through PooledRelationalAPI. log gives each new row an ID one above the current
 * maximum and inserts it, holding a lock on the class object across both steps. getLog and
 * getLogNum share getCondition, which turns a LoginLogConditions into a WHERE clause that getLogs
 * or getNum appends to its SELECT. Dates are stored as epoch milliseconds.
 */
package com.fenterix.nms.logdb.impl;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.logdb.LoginLog;
import com.fenterix.nms.logdb.LoginLogConditions;
import com.fenterix.nms.logdb.LoginLogMgr;
import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sun.jdbc.rowset.CachedRowSet;

public class LoginLogMgrBEImpl implements LoginLogMgr {
    ULogger logger = ULoggerUtil.getLogger("LogManager");

    /**
     * Logout type value that getCondition treats as no filter on LOGOUTTYPE.
     */
    static final int LOGOUT_TYPE_ALL = -1;

    public LoginLogMgrBEImpl() {
    }

    // Doubles single quotes so a value cannot end the SQL string literal it is placed in.
    private static String escapeSql(Object value) {
        // String.valueOf turns null into the text "null"; for example it's becomes it''s.
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public LoginLog log(LoginLog aLog) throws RemoteException, SQLException {
        logger.debug("The login log is logged ...");
        // Locks the class object so the MAX(ID) read and the insert happen as one step for callers
        // in this JVM; without it two calls could read the same maximum and insert the same ID.
        synchronized (LoginLogMgrBEImpl.class) {
        // The ID is written back into the passed LoginLog, which is also the return value.
        aLog.setID(getID());
        // Both dates are required, because getTime() on a null login or logout date throws
        // NullPointerException before any SQL runs; text values are quoted and escaped, while
        // numbers go in bare.
        String sql =
                "INSERT INTO LOGINLOG(" + "ID" + "," + "USERID" + ","
                        + "IPADDRESS" + "," + "LOGINTIME" + "," + "LOGOUTTIME"
                        + "," + "LOGOUTTYPE" + ")" + "VALUES(" + aLog.getID()
                        + "," + "'" + escapeSql(aLog.getUserName()) + "'" + ",'"
                        + escapeSql(aLog.getIPAddress()) + "'," + aLog.getLoginDate().getTime() + ","
                        + aLog.getLogoutDate().getTime() + "," + aLog.getLogoutType()
                        + ")";

        logger.debug("Login log excute sql is : " + sql);

        PooledRelationalAPI.executeUpdate(sql);
        }

        return aLog;
    }

    /**
     * Reads MAX(ID) and adds one. On an empty table MAX returns SQL NULL, which getInt reports as
     * 0, so the first ID is 1; with a maximum of 41 the next is 42.
     */
    private int getID() throws SQLException {
        int id = 0;
        String statement = "SELECT MAX(ID) FROM LOGINLOG";
        CachedRowSet crs = PooledRelationalAPI.executeQuery(statement);

        if (crs.next()) {
            id = crs.getInt(1);
        }

        if (crs != null) {
            crs.close();
        }

        id++;

        return id;
    }

    /**
     * Returns null for a null condition, an empty string when no field is set, and otherwise a
     * clause starting with WHERE; a login date of 1000 and user admin give " WHERE LOGINTIME >=
     * 1000  AND USERID = 'admin'".
     */
    protected String getCondition(LoginLogConditions condition) {
        if (condition == null) {
            return null;
        }

        // After the first clause, where becomes a space and and becomes AND, so later clauses are
        // joined with AND and WHERE appears only once.
        String and = "";
        String sql = "";
        String where = " WHERE ";

        if (condition.getLoginDate() != null ) {
            sql += where + and + "LOGINTIME" + " >= " + condition.getLoginDate().getTime();
            and = " AND ";
            where = " ";
        }

        if (condition.getLogoutDate() != null) {
            sql += where + and + "LOGOUTTIME" + " <= " + condition.getLogoutDate().getTime();
            and = " AND ";
            where = " ";
        }

        if (condition.getUserID() != null) {
            sql += where + and + "USERID" + " = '" + escapeSql(condition.getUserID()) + "'";
            and = " AND ";
            where = " ";
        }

        // Unlike the other fields this one has no null check: -1 skips the filter, and any other
        // value, including 0, adds it.
        if (condition.getLogoutType() != LOGOUT_TYPE_ALL) {
            sql += where + and + "LOGOUTTYPE" + " = " + condition.getLogoutType();
            and = " AND ";
            where = " ";
        }

        if (condition.getIp() != null) {
            sql += where + and + "IPADDRESS" + " = "+ "'" + escapeSql(condition.getIp()) + "'";
            and = " AND ";
            where = " ";
        }

        return sql;
    }

    protected int getNum(String condition) throws SQLException {
        String sql = "SELECT COUNT(*) FROM LOGINLOG";
        int recordnum = 0;

        if (condition != null) {
            sql += condition;
        }

        CachedRowSet crs = PooledRelationalAPI.executeQuery(sql);

        if (crs.next()) {
            recordnum = crs.getInt(1);
        }

        crs.close();
        logger.debug("current records number is :" + recordnum);

        return recordnum;
    }

    /**
     * Paging is handed to PooledRelationalAPI along with the table name, the column list and the
     * FROM-and-filter text; rows come back in descending ID order, so the highest IDs come first.
     */
    protected List getLogs(String condition, int nStartNo, int nPageSize) throws SQLException {
        String sColumns = "";

        sColumns += "ID" + ",";
        sColumns += "USERID" + ",";
        sColumns += "LOGINTIME" + ",";
        sColumns += "LOGOUTTIME" + ",";
        sColumns += "LOGOUTTYPE" + ",";
        sColumns += "IPADDRESS";

        String sOther = " FROM LOGINLOG";

        if (condition != null) {
            sOther += condition;
        }

        sOther += " ORDER BY( " + "ID" + ") DESC";

        List lstLog = new ArrayList();
        CachedRowSet crs = PooledRelationalAPI.executeQuery("LoginLog", sColumns, sOther, nStartNo, nPageSize);

        // Column indexes 1 to 6 follow the order of sColumns, so any change to that list must be
        // matched by the reads below.
        while (crs.next()) {
            int id = crs.getInt(1);
            String username = crs.getString(2);
            long logindate = crs.getLong(3);
            long logoutdate = crs.getLong(4);
            int logouttype = crs.getInt(5);
            String sIPAddress = crs.getString(6);
            LoginLog useroplog = new LoginLog(id, username, new Date(logindate),
                                              new Date(logoutdate), logouttype);

            // A missing IP address comes back as an empty string, never null.
            if (sIPAddress == null) {
                sIPAddress = "";
            }

            useroplog.setIPAddress(sIPAddress);
            lstLog.add(useroplog);
        }

        crs.close();

        return lstLog;
    }


    /**
     * startrecord and recordnum pass straight through as the start number and page size.
     */
    @Override
    public List getLog(LoginLogConditions condition, int startrecord, int recordnum)
        throws RemoteException, SQLException {
            return getLogs(getCondition(condition), startrecord, recordnum);
    }

    @Override
    public int getLogNum(LoginLogConditions condition) throws RemoteException, SQLException {
        return getNum(getCondition(condition));
    }
}
