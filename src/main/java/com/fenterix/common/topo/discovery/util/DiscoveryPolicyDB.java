/*
 * Static JDBC helpers that run SQL on connections taken from the DBAccess singleton. Each execute
 * or query method gets a connection, creates a plain or prepared statement, runs it and closes the
 * statement in a finally block. Query results are copied into a CachedRowSet, so callers can still
 * read them after the statement is closed. Prepared statements take their values from a list
 * through initParam, which picks a setter by each element's Java type. isDBOK tests the database
 * by trying to create a statement.
 */
package com.fenterix.common.topo.discovery.util;

import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Calendar;
import java.util.List;

import sun.jdbc.rowset.CachedRowSet;

public class DiscoveryPolicyDB {

	private static Connection getConnection() throws SQLException {
		return DBAccess.getInstance().getConnection();
	}

	/**
	 * Returns the same DBAccess connection as getConnection; batch execution goes through this
	 * method.
	 */
	private static Connection getTransactionConnection() {
		return DBAccess.getInstance().getConnection();
	}

	/**
	 * Closes the given connection; an error while closing is printed, not thrown.
	 */
	public static void release(Connection cn) {
		close(cn);
	}

	public static void close(Connection cn) {
		try {
			if (cn != null) {
				cn.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Statement getStatement() throws SQLException {
		return getConnection().createStatement();
	}

	public static PreparedStatement getPreparedStatement(String sSQL) throws SQLException {
		return getConnection().prepareStatement(sSQL);
	}

	/**
	 * Returns Statement.execute's result: true only when the SQL produced a result set.
	 */
	public static boolean execute(String sSQL) throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			return stmt.execute(sSQL);
		} finally {
			close(stmt);
		}
	}

	public static int executeUpdate(String sSQL) throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			return stmt.executeUpdate(sSQL);
		} finally {
			close(stmt);
		}
	}

	/**
	 * Adds every string in the list to one statement's batch and returns the per-statement update
	 * counts; a non-String element makes the cast throw ClassCastException.
	 */
	public static int[] executeBatch(List lstSQL) throws SQLException {
		Statement stmt = null;
		try {
			Connection cn = getTransactionConnection();
			stmt = cn.createStatement();
			return executeBatch(stmt, lstSQL);
		} // end of try
		finally {
			close(stmt);
		} // end of finally
	}

	

	public static CachedRowSet executeQuery(String sSQL) throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			ResultSet rs = stmt.executeQuery(sSQL);
			// The cached copy is filled before the result set and statement are closed, so the
			// returned rows stay readable after this method returns.
			CachedRowSet crs = new CachedRowSet();
			crs.populate(rs);
			rs.close();
			return crs;
		} finally {
			close(stmt);
		}
	}

	
	public static void executePreparedStatement(String sPSQL, List lstParam) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = getPreparedStatement(sPSQL);
			initParam(pstmt, lstParam);
			pstmt.execute();
		} // end of try
		finally {
			close(pstmt);
		} // end of finally
	}

	public static CachedRowSet queryPreparedStatement(String sPSQL, List lstParam) throws SQLException {
		PreparedStatement pstmt = null;
		try {
			pstmt = getPreparedStatement(sPSQL);
			initParam(pstmt, lstParam);
			ResultSet rs = pstmt.executeQuery();
			CachedRowSet crs = new CachedRowSet();
			crs.populate(rs);
			rs.close();
			return crs;
		} // end of try
		finally {
			close(pstmt);
		} // end of finally
	}

	/**
	 * Returns true when the query yields at least one row; only the first row is fetched.
	 */
	public static boolean existQuery(String sSQL) throws SQLException {
		Statement stmt = null;
		try {
			stmt = getConnection().createStatement();
			ResultSet rs = stmt.executeQuery(sSQL);
			boolean bl = rs.next();
			rs.close();
			return bl;
		} finally {
			close(stmt);
		}

	}

	/**
	 * Close failures are printed, not thrown, so they never replace the result or exception of the
	 * caller's try block.
	 */
	private static void close(Statement stmt) {
		try {
			if (stmt != null) {
				stmt.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static int[] executeBatch(Statement stmt, List lstSQL) throws SQLException {
		for (int i = 0; i < lstSQL.size(); i++) {
			stmt.addBatch((String) lstSQL.get(i));
		}
		return stmt.executeBatch();
	}

	/**
	 * JDBC parameters are 1-based, so list element i binds to position i + 1; a null or empty list
	 * leaves every parameter cleared.
	 */
	public static void initParam(PreparedStatement pstmt, List lstParam) throws SQLException {
		if (pstmt != null) {
			pstmt.clearParameters();
		}

		if (lstParam != null) {
			for (int i = 0; i < lstParam.size(); i++) {
				Object obj = lstParam.get(i);
				if (obj == null) {
					// A null element is bound as SQL NULL with the generic NULL type code.
					pstmt.setNull(i + 1, Types.NULL);
				} else if (obj instanceof String) {
					pstmt.setString(i + 1, (String) obj);
				} else if (obj instanceof Long) {
					pstmt.setLong(i + 1, ((Long) obj).longValue());
				} else if (obj instanceof Integer) {
					pstmt.setInt(i + 1, ((Integer) obj).intValue());
				} else if (obj instanceof Double) {
					pstmt.setDouble(i + 1, ((Double) obj).doubleValue());
				} else if (obj instanceof Float) {
					pstmt.setFloat(i + 1, ((Float) obj).floatValue());
				} else if (obj instanceof Boolean) {
					pstmt.setBoolean(i + 1, ((Boolean) obj).booleanValue());
				} else if (obj instanceof Time) {
					pstmt.setTime(i + 1, (Time) obj, Calendar.getInstance());
				} else if (obj instanceof Date) {
					pstmt.setDate(i + 1, (Date) obj, Calendar.getInstance());
				} else if (obj instanceof Timestamp) {
					pstmt.setTimestamp(i + 1, (Timestamp) obj, Calendar.getInstance());
				} else {
					pstmt.setString(i + 1, obj.toString());
				}
			}
		}
	}
	/**
	 * Returns true once a statement can be created, false if getStatement throws; the statement is
	 * closed before returning.
	 */
	public static boolean isDBOK(){
		Statement stmt = null;
		boolean bl = false;
		try {
			stmt = getStatement();
			bl = true;
		} catch (Exception e) {
		}finally{
			close(stmt);
		}
		return bl;
	}

}
