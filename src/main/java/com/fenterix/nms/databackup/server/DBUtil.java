package com.fenterix.nms.databackup.server;

import com.fenterix.nms.lite.persistence.base.DBParams;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import sun.jdbc.rowset.CachedRowSet;

/**
 * SQL helpers that return disconnected CachedRowSets, so results stay usable after their
 * statements are closed.
 */
public class DBUtil {

    /**
     * Execute query and get the result we want
     * 
     * @param sColumns
     *        Columns want to retrieve, such as unit_id, logical_unit_id etc
     * @param sOther
     *        rest of the query after the columns, such as " from table ORDER BY timestamp"
     * @param nStartNo
     *        start No in result set
     * @param nPageSize
     *        number of records to retrieve
     */
    public static ResultSet query(Connection cn, String sColumns, String sOther,
            int nStartNo, int nPageSize) throws SQLException {
        // nStartNo is 1-based and the window is [nStartNo, nStartNo + nPageSize). An unknown
        // driver type returns null.
        String driverType = DBParams.getParams().getDriverType();
        if ("oracle".equalsIgnoreCase(driverType)) {
            String sql = "SELECT " + sColumns + " from " + "( select  rownum n, " + sColumns
                    + " from ";
            sql += "(SELECT " + sColumns + " " + sOther + ")";
            // For example, start 11 and size 10 give rownum<21 and n>=11, which is rows 11 to 20.
            sql += " where rownum<" + String.valueOf(nStartNo + nPageSize) + ")";
            sql += "  where n>=" + String.valueOf(nStartNo);
            return executeQuery(cn, sql);
        } else if ("mysql".equalsIgnoreCase(driverType)) {
            // No space is inserted before sOther here, so sOther must begin with one. Start 11 and
            // size 10 give "limit 10,10".
            String sql = "SELECT " + sColumns + sOther + " limit " + String.valueOf(nStartNo - 1)
                    + "," + String.valueOf(nPageSize);
            return executeQuery(cn, sql);
        } else if ("postgresql".equalsIgnoreCase(driverType)) {
            // Start 11 and size 10 give "limit 10 offset 10", the same rows as the MySQL form.
            String sql = "SELECT " + sColumns + sOther + " limit " + String.valueOf(nPageSize)
                    + " offset " + String.valueOf(nStartNo - 1);
            return executeQuery(cn, sql);
        } else if ("sybase".equalsIgnoreCase(driverType)) {
            return executeSybaseQueryByNo(cn, "", sColumns, sOther, nStartNo, nPageSize);
        } else {
            return null;
        }
    }

    /**
     * Get how much records in the database table
     * 
     * @param sQueryCondition
     *        SQL Query condition
     * @param sTableName
     */
    public static int getCount(Connection cn, String sQueryCondition, String sTableName)
            throws SQLException {
        String sQuery = "SELECT COUNT(*) FROM " + sTableName;
        // A null or blank condition counts every row.
        if (sQueryCondition != null && !"".equalsIgnoreCase(sQueryCondition.trim())) {
            sQuery += (" where " + sQueryCondition);
        }
        ResultSet rs = executeQuery(cn, sQuery);
        int nCount = 0;
        if (rs != null && rs.next()) {
            nCount = rs.getInt(1);
        }
        rs.close();
        return nCount;
    }

    /**
     * Get how much records in the table
     */
    public static int getCount(Connection cn, String sTableName) throws SQLException {
        return DBUtil.getCount(cn, "", sTableName);
    }

    /**
     * Execute sybase query with sybase dialect
     * 
     * @param sModuleName
     *        since it will use temp table name like #xx, need to use this to
     *        control the duplicated temp table name
     * @param nPageNo
     *        page number, starting from 1
     * @param nPageSize
     *        number of records in one page
     * @return ResultSet
     */
    public static ResultSet executeSybaseQueryByPage(Connection cn, String sModuleName,
            String sColumns, String sOther, int nPageNo, int nPageSize) throws SQLException {
        // Page 3 with 20 rows per page starts at row 41.
        int nStartNo = (nPageNo - 1) * nPageSize + 1;
        return DBUtil.executeSybaseQueryByNo(cn, sModuleName, sColumns, sOther, nStartNo, nPageSize);
    }

    public static ResultSet executeSybaseQueryByNo(Connection cn, String sModuleName,
            String sColumns, String sOther, int nStartNo, int nPageSize) throws SQLException {
        Statement stmt = null;
        try {
            if (cn == null) {
                throw new SQLException(" can not get connection");
            }
            if (sModuleName == null) {
                sModuleName = "";
            }
            // A "#" name is a session temp table in Sybase. The synchronized counter gives a
            // different suffix on every call in this JVM, so repeated queries on one connection do
            // not collide.
            String sTableName = "#" + sModuleName + getID();
            // identity(12) numbers the rows from 1 in the order sOther yields them. The
            // New_Page_ID column is also returned to the caller.
            String sSQL = "SELECT " + sColumns + ",New_Page_ID=identity(12) INTO " + sTableName;
            sSQL += (" " + sOther);
            stmt = cn.createStatement();
            stmt.executeUpdate(sSQL);
            stmt.close();
            int nEndID = nStartNo + nPageSize;
            sSQL = "SELECT * FROM " + sTableName;
            sSQL += (" WHERE New_Page_ID>=" + String.valueOf(nStartNo) + " and New_Page_ID<" + String
                    .valueOf(nEndID));
            stmt = cn.createStatement();
            // The rows are copied before the temp table is dropped, so the returned set does not
            // depend on it.
            CachedRowSet rs = new CachedRowSet();
            rs.populate(stmt.executeQuery(sSQL));
            stmt.close();
            stmt = cn.createStatement();
            sSQL = "drop table " + sTableName;
            stmt.executeUpdate(sSQL);
            stmt.close();
            return rs;
        } finally {
            // Also covers failures before the explicit close calls. Closing an already closed
            // Statement has no effect under JDBC.
            DBUtil.close(stmt);
        }
    }

    public static ResultSet executeQuery(Connection cn, String sQuery) throws SQLException {
        Statement stmt = null;
        try {
            // All matched rows are held in memory, so a large query costs that much heap.
            CachedRowSet crs = new CachedRowSet();
            stmt = cn.createStatement();
            ResultSet rsTemp = stmt.executeQuery(sQuery);
            crs.populate(rsTemp);
            rsTemp.close();
            return crs;
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception e) {
                }
            }
        }
    }

    private static void close(Statement stmt) {
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Synchronized so concurrent callers never receive the same value.
     */
    private static synchronized int getID() {
        return ++nID;
    }
    
    private static int nID = 0;

}
