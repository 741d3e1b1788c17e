/*
 * Implements DBConnectInf on top of the DBAccess singleton and adds debug or error logging around
 * each call. Plain statements go straight to DBAccess, while executeTransaction wraps a batch in
 * begin, commit and rollback. The two prepared-statement methods bind a Vector of values by
 * position and type on a connection from DBAccess. The query variant copies the results into a
 * CachedRowSet, so the statement and result set can be closed before it returns. The database type
 * checks read the driver type from DBParams.
 */
package com.fenterix.nms.common;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.lite.persistence.base.DBParams;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class LiteDBConnect implements DBConnectInf {
	ULogger logger = ULoggerUtil.getLogger("SecurityManager");

	public LiteDBConnect() {
	}

	/**
	 * Returns null instead of throwing when DBAccess fails, so callers must check for null; the
	 * debug line is written before the call and does not by itself show success.
	 */
	public Connection getConnection() {
		Connection dbConn = null;
		try {
			logger.debug("Get UT own DB Connection success!");
			dbConn = DBAccess.getInstance().getConnection();
			return dbConn;
		}catch(Exception e){
			e.printStackTrace();
			logger.error("Get UT own DB Connection is null");
			return dbConn;
		}
	}

	/**
	 * Closing a null connection does nothing, and a failed close is logged at debug level without
	 * being rethrown.
	 */
	public void releaseConnection(Connection con) {
		if (con != null) {  
			try {
				con.close();
			} catch (SQLException e) {
				logger.debug("Release UT own DB Connection error!");
				e.printStackTrace();
			}
		}
		return;
	}

	/**
	 * This wrapper and the next two log the failing SQL at debug level and rethrow the same
	 * SQLException unchanged.
	 */
	public boolean execute(String sql) throws SQLException{
		try{
			return DBAccess.getInstance().execute(sql);
		}catch(SQLException e){
			logger.debug("execute error:"+e.getMessage()+" sql:"+sql);
			throw e;
		}
	}

	public int executeUpdate(String sql) throws SQLException{
		try{
			return DBAccess.getInstance().executeUpdate(sql);
		}catch(SQLException e){
			logger.debug("executeUpdate error:"+e.getMessage()+" sql:"+sql);
			throw e;
		}
	}

	public CachedRowSet executeQuery(String sql) throws SQLException{
		try{
			return DBAccess.getInstance().executeQuery(sql);
		}catch(SQLException e){
			logger.debug("executeQuery error:"+e.getMessage()+" sql:"+sql);
			throw e;
		}
	}

	/**
	 * Runs the array as one transaction and skips null entries; tmpsql tracks the last statement
	 * started, so the log names the one that failed.
	 */
	public void executeTransaction(String[] sql) throws SQLException{
		logger.debug("executeTransaction  is excuted");
		// A null array returns before begin, so no transaction is opened.
		if (sql == null)
			return;
		String tmpsql = null;
		try {
			DBAccess.getInstance().begin();
			for(int i = 0; i < sql.length; i++) {
				if (sql[i] != null && sql[i] != ""){
					tmpsql = sql[i];
					DBAccess.getInstance().execute(sql[i]);
				}
			}
			DBAccess.getInstance().commit();
		} catch (SQLException e) {
			logger.error("executeTransaction error:" + e.toString()+" sql:"+tmpsql);
			DBAccess.getInstance().rollback();
			throw e;
		}
		catch (Exception e) {
			logger.error("Excute sql error:" + e.toString()+" sql:"+tmpsql);
			DBAccess.getInstance().rollback();
			e.printStackTrace();
		}
	}

	/**
	 * Binds the values to parameters 1 to n in Vector order and runs an update; the statement is
	 * closed in finally, but the connection obtained from DBAccess is not closed by this method.
	 */
	public void executeStatement(String prestatement, Vector values)  throws SQLException {
		PreparedStatement statement = null;
		if (prestatement == null)
			return;
		try {
			statement = DBAccess.getInstance().getConnection().prepareStatement(prestatement);
			if(values != null) {
				for(int i = 0; i < values.size(); i++) {
					Object obj = values.elementAt(i);
					if(obj != null) {
						// Integer, String, Boolean and Long get typed setters, and any other type
						// is bound as its toString text. Example: values [5, "a", null] bind 5
						// with setInt at index 1, "a" with setString at index 2, and an SQL NULL
						// of type VARCHAR at index 3.
						if(obj instanceof Integer){
							Integer l_obj = (Integer) obj;
							statement.setInt(i + 1, l_obj.intValue());
						}else if(obj instanceof String){
							String l_obj = (String) obj;
							statement.setString(i + 1, l_obj);
						}else if(obj instanceof Boolean){
							Boolean l_obj = (Boolean) obj;
							statement.setBoolean(i + 1, l_obj.booleanValue());
						}else if(obj instanceof Long){
							Long l_obj = (Long) obj;
							statement.setLong(i + 1, l_obj.longValue());
						}else{
							statement.setString(i + 1, obj.toString());	
						}
					} else
						statement.setNull(i + 1, Types.VARCHAR);
				}
			}
			statement.executeUpdate();
		} catch (SQLException e) {
			logger.error("Excute executeStatement :"+prestatement+",error:"+e.toString());
			throw new SQLException(e.getMessage());
		}
		catch (Exception e) {
			logger.error("Excute prestatement :" + prestatement + ",error:" + e.toString());
			e.printStackTrace();
		}
		finally	{
			try{
				if(statement != null)
					statement.close();
			}catch(SQLException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Binds values like executeStatement, runs the query and copies every row into a new
	 * CachedRowSet, so the returned data stays readable after the statement and result set are
	 * closed in finally.
	 */
	public CachedRowSet executePrepareQueryStatement(String prestatement, Vector values)  throws SQLException {
		logger.debug("executePrepareQueryStatement  is excuted : " +prestatement);
		PreparedStatement statement = null;
		CachedRowSet crs=null;
		ResultSet rs = null;
		if (prestatement == null)
			return null;
		try {
			statement = DBAccess.getInstance().getConnection().prepareStatement(prestatement);
			if(values != null) {
				for(int i = 0; i < values.size(); i++) {
					Object obj = values.elementAt(i);
					// Unlike in executeStatement, a null value here is bound as the four-letter
					// string NULL rather than as an SQL NULL.
					if(obj != null) {
						if(obj instanceof Integer){
							Integer l_obj = (Integer) obj;
							statement.setInt(i + 1, l_obj.intValue());
						}
						else if(obj instanceof String){
							String l_obj = (String) obj;
							statement.setString(i + 1, l_obj);
						}
						else if(obj instanceof Boolean){
							Boolean l_obj = (Boolean) obj;
							statement.setBoolean(i + 1, l_obj.booleanValue());
						}
						else if(obj instanceof Long){
							Long l_obj = (Long) obj;
							statement.setLong(i + 1, l_obj.longValue());
						}
						else{
							statement.setString(i + 1, obj.toString());
						}
					}
					else
						statement.setString(i + 1, "NULL");
				}
			}
			rs = statement.executeQuery();
			crs=new CachedRowSet();
			crs.populate(rs);
		} catch (SQLException e) {
			logger.error("Excute executeStatement :"+prestatement+",error:"+e.toString());
			try{
				if(rs!=null)
					rs.close();
			}catch(Exception ex){
				logger.error("Close ResultSet error"+ex.toString());
				e.printStackTrace();
			}
			// Only the message of the original exception is carried into the new SQLException.
			throw new SQLException(e.getMessage());
		}
		catch (Exception e) {
			logger.error("Excute prestatement :" + prestatement + ",error:" + e.toString());
			e.printStackTrace();
		}
		finally	{
			try{
				if(statement != null)
					statement.close();
			}catch(SQLException e){
				e.printStackTrace();
			}
			try{
				if(rs!=null)
					rs.close();
			}catch(Exception ex){
				logger.error("Close ResultSet error"+ex.toString());
				ex.printStackTrace();
			}
		}
		return crs;
	}

	/**
	 * The driver type is lowercased before it is searched for the ORACLE constant, so the match
	 * ignores case.
	 */
	public boolean isOracleDB(){
		boolean bl=false;
		if(getDriverInfo().toLowerCase().indexOf(DBConnectInf.ORACLE) >= 0){
			bl = true;
		}
		
		return bl;
	}
	
	/**
	 * Unlike isOracleDB, this search is case-sensitive and matches only the exact text of the
	 * SYBASE constant.
	 */
	private boolean isSybase() {
		boolean bl=false;
		if(getDriverInfo().indexOf(DBConnectInf.SYBASE) >= 0){
			bl = true;
		}
		return bl;
	}
	
	/**
	 * Both type checks read this value, so they reflect whatever driver type DBParams currently
	 * holds.
	 */
	public String getDriverInfo() {
		return DBParams.getParams().getDriverType();
	}
}
