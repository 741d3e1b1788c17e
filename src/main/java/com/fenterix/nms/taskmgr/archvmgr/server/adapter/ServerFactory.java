/*
 * Routes database and logging calls through one IServerAdapter held in a static field. Each
 * instance method and the static writeSysLog check that field first. Until setServerAdapter
 * supplies a non-null adapter, queries and getConnection return null and the other calls return
 * without doing anything, so callers must handle null results. getInstance creates the shared
 * instance lazily.
 */
package com.fenterix.nms.taskmgr.archvmgr.server.adapter;

import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskmgr.common.ServerUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Utils for operating the DB ,using the adapter pattern 
 * for standard J2SE enviornment and IKI production enviornment
 * default it adapted standard J2SE
 *<code>ServerFactory</code>  should implement 
 * <code>IServerAdapter</code>
 *if operating on production role , need to invoke <code>setServerAdapter</code> to set according
 * ,for standard J2SE ,NOT NEED to invoke
 *
 */
public class ServerFactory {
	public static final int OK = 1;

	public static final int FAILED = -1;

	private static ServerFactory instance = null;

	/**
	 * Shared by every instance; the setter ignores null, so once set the adapter can only be
	 * replaced, not cleared.
	 */
	private static IServerAdapter serverAdapter = null;

	/**
	 * Creation is unsynchronized, but instances hold no fields, so any two instances delegate to
	 * the same adapter.
	 */
	public static ServerFactory getInstance() {
		if (instance == null) {
			try {
				instance = new ServerFactory();
			} catch (Exception e) {
				ServerUtil.writeDebugLog(e);
			}
		}
		return instance;
	}

	public ResultSet executeQuery(String sqlString) throws SQLException {
		ResultSet rs = null;
		try {
			if (serverAdapter == null)
				return null;
			rs = serverAdapter.executeQuery(sqlString);
			return rs;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new SQLException(e.toString(), e);
		}
	}

	public Connection getConnection() throws SQLException {

		if (serverAdapter == null)
			return null;

		Connection con = null;
		try {
			con = serverAdapter.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}

		return con;

	}

	public static void setServerAdapter(IServerAdapter dbAccess) {
		if (dbAccess == null)
			return;
		serverAdapter = dbAccess;
	}

	public void execute(String tmpSqlString) throws SQLException {
		if (serverAdapter == null)
			return;
		serverAdapter.execute(tmpSqlString);
	}

	public void executeUpdate(String sql) throws SQLException {
		if (serverAdapter == null)
			return;
		serverAdapter.executeUpdate(sql);
	}

	public void writeTaskRunningLog(UTask task, int status) {
		if (serverAdapter == null)
			return;

		Properties prop = task.getTaskParameters();
		
		// A notlog parameter equal to true, in any case, suppresses the user log; its value is
		// read as a String.
		if (prop != null && prop.containsKey("notlog")) {
			String str = (String)prop.get("notlog");
			if (str.equalsIgnoreCase("true")) {
				return;
			}
		}
		
		// Only runtime exceptions are caught here, while writeSysLog below catches any Exception.
		try {
			serverAdapter.writeUserLog(task, status);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public static void writeSysLog(String taskName, int status) {
		if (serverAdapter == null)
			return;
		try {
			serverAdapter.writeSysLog(taskName, status);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
