/*
 * Provides static JDBC helpers for log tables: a row count with an optional WHERE condition, and
 * page-based reads for Sybase. Paging copies the selected rows into a per-call temporary table
 * with an added identity column, reads one range of that column, then drops the table. Connections
 * come from PooledRelationalAPI and go back to it through the private close helpers.
 */
package com.fenterix.nms.logdb;

import com.fenterix.nms.logdb.util.PooledRelationalAPI;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import sun.jdbc.rowset.CachedRowSet;

public class DBLogUtil {
    public DBLogUtil() {
    }

    public static int getCount(String sQueryCondition, String sTableName) throws SQLException {
        String sQuery = "SELECT COUNT(*) FROM " + sTableName;
        // A null condition, or one that is blank after trimming, counts the whole table; anything
        // else is appended verbatim after "where".
        if (sQueryCondition != null && !"".equalsIgnoreCase(sQueryCondition.trim()))
            sQuery += " where " + sQueryCondition;
        CachedRowSet crs = PooledRelationalAPI.executeQuery(sQuery);
        int nCount = 0;
        // COUNT(*) yields a single row, so only the first column of the first row is read; 0 stays
        // if no row comes back.
        if (crs != null && crs.next()) {
            nCount = crs.getInt(1);
        }
        crs.close();
        return nCount;
    }

    public static int getCount(String sTableName) throws SQLException {
      return DBLogUtil.getCount("", sTableName);
    }

    public static CachedRowSet executeSybaseQueryByPage(String sModuleName, String sColumns, String sOther, int nPageNo, int nPageSize) throws SQLException {
        // Converts a 1-based page number to a 1-based row number, e.g. page 3 of size 20 gives
        // (3-1)*20+1 = 41.
        int nStartNo = ( (nPageNo - 1) * nPageSize) + 1;
        return DBLogUtil.executeSybaseQueryByNo(sModuleName, sColumns, sOther, nStartNo, nPageSize);
    }

    public static CachedRowSet executeSybaseQueryByNo(String sModuleName, String sColumns, String sOther, int nStartNo, int
                                              nPageSize) throws SQLException {
        java.sql.Statement stmt = null;
        java.sql.Connection cn = null;
        try {
            cn = PooledRelationalAPI.getConnection();
            if (cn == null) {
                throw new SQLException(" can not get connection");
            }
            if (sModuleName == null) {
                sModuleName = "";
            }
            // The "#" prefix makes a Sybase temporary table, and the counter suffix keeps names
            // distinct between calls.
            String sTableName = "#" + sModuleName + String.valueOf(getID());
            // New_Page_ID numbers the copied rows 1, 2, 3 and so on, which the range query below
            // filters on; sOther carries the FROM part and any conditions.
            String sSQL = "SELECT " + sColumns + ",New_Page_ID=identity(12) INTO " + sTableName;
            sSQL += " " + sOther;

            stmt = cn.createStatement();
            stmt.executeUpdate(sSQL);
            stmt.close();

            // The end bound is exclusive, so start 41 with size 20 returns IDs 41 to 60.
            int nEndID = nStartNo + nPageSize;
            sSQL = "SELECT * FROM " + sTableName;
            sSQL += " WHERE New_Page_ID>=" + String.valueOf(nStartNo) + " and New_Page_ID<" + String.valueOf(nEndID);

            stmt = cn.createStatement();
            // Rows are copied into a CachedRowSet so they stay readable after the statement is
            // closed and the connection is released.
            CachedRowSet rs = new CachedRowSet();
            rs.populate(stmt.executeQuery(sSQL));
            stmt.close();

            stmt = cn.createStatement();
            sSQL = "drop table " + sTableName;
            stmt.executeUpdate(sSQL);
            stmt.close();

            return rs;
        } finally {
            // Also runs when a step throws, so the statement is closed and the connection is
            // returned even on failure.
            close(stmt);
            close(cn);
        }

    }

    private static void close(java.sql.Statement stmt) {
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (Exception e) {}
    }

    /**
     * Hands the connection back to the pool rather than closing it.
     */
    private static void close(java.sql.Connection cn) {
      if (cn != null) {
        PooledRelationalAPI.releaseConnection(cn) ;
      }
    }

    /**
     * Synchronized so concurrent callers never receive the same number for their temporary table
     * names.
     */
    private static synchronized int getID() {
        return ++nID;
    }

    private static int nID = 0;

}
