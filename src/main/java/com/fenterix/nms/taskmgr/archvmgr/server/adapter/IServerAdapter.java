package com.fenterix.nms.taskmgr.archvmgr.server.adapter;

import com.fenterix.nms.taskapi.UTask;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The implement of <code>IServerAdapter</code> 
 * indicating the implements do <b>DB</b> operating
 * using adapter pattern  <br>
 *
 */
public interface IServerAdapter {

	/**
	 * ServerFactory rethrows an SQLException from here unchanged and wraps any other exception in
	 * one.
	 */
	ResultSet executeQuery(String sqlString) throws SQLException;

	Connection getConnection() throws SQLException;

	void execute(String sqlString) throws SQLException;

	void executeUpdate(String sqlString) throws SQLException;

	String getLanguage();
	
	void writeUserLog(UTask task, int result);

	/**
	 * ServerFactory passes its status argument on unchanged.
	 */
	void writeSysLog(String taskname, int result);
}
