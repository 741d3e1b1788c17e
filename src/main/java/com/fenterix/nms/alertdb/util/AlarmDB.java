/*
 * Wraps the DBAccess singleton in static helpers for statements, queries, updates, column lookup
 * and raw connections. Each helper catches the database error, logs it through NmsLog and returns
 * a fallback value instead: false, null, 0 or a null array. Callers must check those values,
 * because no exception reaches them.
 */
package com.fenterix.nms.alertdb.util;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import sun.jdbc.rowset.CachedRowSet;

public class AlarmDB {

    /**
     * Execute an SQL statement.
     *
     * @param sSql the statement to be executed
     * @return true if the statement was executed sucessfully, otherwise false
     */
    public static boolean execute(String sSql) {
        try {
            return DBAccess.getInstance().execute(sSql);
        } catch (SQLException e) {
            NmsLog.error(NMSUtil.getExceptionString(e));
        }

        return false;
    }

    /**
     * Execute an SQL query statement.
     *
     * @return a CachedRowSet object that contains the data produced by the
     *         query
     */
    public static CachedRowSet query(String sSql) {
        // Stays null when executeQuery throws any exception, so callers get null rather than an
        // empty row set.
        CachedRowSet rs = null;

        try {
            rs = DBAccess.getInstance().executeQuery(sSql);
        }catch(Exception e) {
			NmsLog.error(NMSUtil.getExceptionString(e));
        }

        return rs;
    }

    /**
     * Returns 0 when an SQLException is caught, so a failed update looks the same as one that
     * changed no rows.
     */
    public static int executeUpdate(String sSql){
        try{
       	 return DBAccess.getInstance().executeUpdate(sSql);
        }catch(SQLException e){
    		NmsLog.error(NMSUtil.getExceptionString(e));
        }
        return 0;
    }

	/**
	 * get the names of every columns in the table
	 * 
	 * @param tablename
	 *            table name
	 * @return String[][]
	 */
	public static String[][] getFieldNames(String tablename) {
		String[][] result = null;
		Connection con = null;
		Statement sta = null;
		try {
			con = DBAccess.getInstance().getConnection();
		} catch (Exception e) {
			NmsLog.error(NMSUtil.getExceptionString(e));
			return result;
		}
		if (null == con) {
			NmsLog.error("DB-->query() get connection of DB is null");
			return result;
		}
		try {
			sta = con.createStatement();
			// The condition 1=2 matches no rows, so only the result metadata is read, never table
			// data.
			ResultSet rSet = sta.executeQuery("select * from " + tablename
					+ " where 1=2");
			ResultSetMetaData rsmd = rSet.getMetaData();
			// Row 0 holds column names and row 1 their type names; a table with 3 columns gives a
			// 2 by 3 array.
			result = new String[2][rsmd.getColumnCount()];
			for (int i = 1; i <= rsmd.getColumnCount(); i++) {
				// JDBC column indexes start at 1 while the array starts at 0, hence i - 1.
				result[0][i - 1] = rsmd.getColumnName(i);
				result[1][i - 1] = rsmd.getColumnTypeName(i);
			}
		} catch (Exception e) {
			NmsLog.error(NMSUtil.getExceptionString(e));
			// Any failure after the array was created discards the partial result and returns
			// null.
			result = null;
		} finally {
			// The statement and connection are closed on every path; closing the statement also
			// closes its result set.
			try {
				if (sta != null)
					sta.close();
				if (con != null)
					con.close();
			} catch (Exception ae) {
				NmsLog.error(NMSUtil.getExceptionString(ae));
			}
		}
		return result;
	}

    /**
     * The caller owns the returned connection and can release it with disconnect.
     */
    public static Connection getConnection(){
       return DBAccess.getInstance().getConnection();

    }

    /**
     * A null connection is ignored, and close errors are logged rather than thrown.
     */
    public static void disconnect(Connection con){
       if (con != null){
          try{
       	    con.close();
          }catch(SQLException e){
       	     NmsLog.error(NMSUtil.getExceptionString(e));
          }
       }
    }

}
