package com.fenterix.nms.logdb.util;

import com.fenterix.nms.common.DBConnectInf;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.logdb.DBLogUtil;
import com.fenterix.nms.securitydb.InfFactoryAPI;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Static facade over the DBConnectInf supplied by InfFactoryAPI. Most calls delegate directly;
 * only the paged query builds SQL itself.
 */
public class PooledRelationalAPI
{
	/**
	 * Obtained once at class load and shared by every method.
	 */
	static DBConnectInf theDBConnectInf = InfFactoryAPI.getInstance().getDBConnectClass();

	/**
	 * Retrieve a connection from the underlying connection provider
	 * 
	 * @return Connection
	 */
	synchronized public static Connection getConnection()
	{
		return theDBConnectInf.getConnection();
	}


	/**
	 * Return a specified connection back to the pool
	 * 
	 * @param aCon
	 *            The specified connection
	 */
	synchronized public static void releaseConnection(Connection aCon)
	{
		theDBConnectInf.releaseConnection(aCon);
	}


	/**
	 * Execute the given SQL statement.
	 * 
	 * @param aSQL
	 *            The SQL statement to execute
	 * @return the result reported by the underlying connection provider
	 * @throws java.sql.SQLException
	 *             if a database error occurs
	 */
	public static boolean execute(String aSQL) throws SQLException
	{
		return theDBConnectInf.execute(aSQL);
	}


	/**
	 * Execute the given SQL statement, which may be an INSERT, UPDATE, or
	 * DELETE statement or an SQL statement that returns nothing.
	 * 
	 * @param aSQL
	 *            The SQL statement to execute
	 * @return the row count for INSERT, UPDATE or DELETE statements
	 * @throws java.sql.SQLException
	 *             if a database error occurs
	 */
	public static int executeUpdate(String aSQL) throws SQLException
	{
		return theDBConnectInf.executeUpdate(aSQL);
	}


	/**
	 * Run the given SQL and return the data retrieved.
	 * 
	 * @param aSQL
	 *            SQL to run
	 * @return A ResultSet containing the data
	 * @throws java.sql.SQLException
	 *             if a database error occurs
	 */
	public static CachedRowSet executeQuery(String aSQL) throws SQLException
	{
		return theDBConnectInf.executeQuery(aSQL);
	}


	/**
	 * Execute the given SQL statements.
	 * 
	 * @param aSQLArray
	 *            The SQL statements to execute
	 * @throws java.sql.SQLException
	 *             if a database error occurs
	 */
	public static void executeTransaction(String[] aSQLArray) throws SQLException
	{
		theDBConnectInf.executeTransaction(aSQLArray);
	}


	// execute a prepared statement with the given values.
	/*
	 * <statement> = INSERT INTO user_information VALUES(?, ?, ?, ?)
	 */
	public static void executeStatement(String aStatement, Vector aValues) throws SQLException
	{
		theDBConnectInf.executeStatement(aStatement, aValues);
	}


	// execute a prepared query statement with the given values.
	/*
	 * <statement> = SELECT * FROM user_information WHERE name = ?
	 */
	public static CachedRowSet executePrepareQueryStatement(String aStatement, Vector aValues)
			throws SQLException
	{
		return theDBConnectInf.executePrepareQueryStatement(aStatement, aValues);
	}


	/**
	 * Execute the given SQL statements with exclusion
	 * 
	 * @param aSQLArray
	 *            The SQL statements to execute
	 * @throws java.sql.SQLException
	 *             if a database error occurs
	 */
	public static synchronized void executeTransactionEx(String[] aSQLArray) throws SQLException
	{
		theDBConnectInf.executeTransaction(aSQLArray);
	}


	/**
	 * Passes no module name, which only the Sybase branch uses.
	 */
	public static CachedRowSet executeQuery(String aColumn, String aOT, int aStartNo, int aPageSize)
			throws SQLException
	{
		return executeQuery(null, aColumn, aOT, aStartNo, aPageSize);
	}


	/**
	 * aStartNo is 1-based and inclusive, so the page holds rows aStartNo to aStartNo+aPageSize-1.
	 * aOT must begin with a space and its FROM clause, since MySQL and PostgreSQL append it
	 * directly. E.g. start 11, size 10: Oracle keeps rownum < 21 and n >= 11; MySQL uses limit
	 * 10,10; PostgreSQL uses limit 10 offset 10.
	 */
	public static CachedRowSet executeQuery(String aModuleName, String aColumn, String aOT,
			int aStartNo, int aPageSize) throws SQLException
	{
		CachedRowSet rs = null;
		String _strSQL;

		// The checks are independent. If the driver text matches several names, the last matching
		// branch sets rs.
		if (isOracleDB() == true)
		{
			_strSQL = "SELECT " + aColumn + " from ";
			_strSQL += "( select  rownum n, " + aColumn + " from ";
			_strSQL += "(SELECT " + aColumn + " " + aOT + ")";
			_strSQL += " where rownum<" + String.valueOf(aStartNo + aPageSize)
					+ ")";
			_strSQL += "  where n>=" + String.valueOf(aStartNo);
			rs = executeQuery(_strSQL);
		}

		if (isMySQL() == true)
		{
			_strSQL = "SELECT " + aColumn + aOT + " limit "
					+ String.valueOf(aStartNo - 1) + "," + String.valueOf(aPageSize);
			rs = executeQuery(_strSQL);
		}

		if (isSybase() == true)
		{
			rs = DBLogUtil.executeSybaseQueryByNo(aModuleName, aColumn, aOT, aStartNo, aPageSize);
		}

		if (isPostgresql() == true)
		{
			_strSQL = "SELECT " + aColumn + aOT + " limit " + String.valueOf(aPageSize) + " offset "
					+ String.valueOf(aStartNo - 1);
			// This branch queries through DBAccess, not theDBConnectInf.
			rs = DBAccess.getInstance().executeQuery(_strSQL);
		}

		// Reached when no database type matched, or when the matched call returned null.
		if (rs == null)
		{
			throw new SQLException("unkown driver" + theDBConnectInf.getDriverInfo());
		}

		return rs;
	}


	/**
	 * Check whether the database is oracle
	 * 
	 * @return true oracle
	 * @return false unknown
	 */
	public static boolean isOracleDB()
	{
		// The provider's own flag is checked first; otherwise the driver text is matched.
		if (theDBConnectInf.isOracleDB())
			return true;

		boolean bl = false;
		if (theDBConnectInf.getDriverInfo().toLowerCase().indexOf("oracle") >= 0)
			bl = true;

		return bl;
	}


	/**
	 * Check whether the database is sybase
	 * 
	 * @return true sybase
	 * @return false unkonwn
	 */
	public static boolean isSybase()
	{
		boolean bl = false;
		// Case-insensitive substring match on the driver info, also used by the MySQL and
		// PostgreSQL checks.
		if (theDBConnectInf.getDriverInfo().toLowerCase().indexOf("sybase") >= 0)
			bl = true;

		return bl;
	}


	/**
	 * Check whether the database is myql
	 * 
	 * @return true mysql
	 * @return false unknown
	 */
	public static boolean isMySQL()
	{
		boolean bl = false;
		if (theDBConnectInf.getDriverInfo().toLowerCase().indexOf("mysql") >= 0)
			bl = true;

		return bl;
	}


	public static boolean isPostgresql()
	{
		return (theDBConnectInf.getDriverInfo().toLowerCase().indexOf("postgresql") >= 0);
	}
}
