/*
 * A daemon-style background thread that keeps pooled database connections alive. Every
 * CHK_INTERVAL it runs a cheap query on each connection from DBApi.getConnectionVector. If a query
 * fails, it asks DBApi to reestablish connections. getInstance creates and starts one shared
 * thread. The first loop pass only sleeps, so no query runs until one interval has passed.
 */
package com.fenterix.ems.common.db;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Maintain the connection between the application and the database.
 */

class ConnectionMaintainer extends Thread {
	/**
	 * 30 * 60 * 1000 = 1,800,000 ms, or thirty minutes. The field is public and non-final, so a
	 * changed value applies from the next sleep.
	 */
	public static long CHK_INTERVAL = 30 * 60 * 1000;

	private String sLogFile = "logs/ConnectionMaintainer.txt";
	public static ConnectionMaintainer mgr = null;
	private boolean firstTime = true;
	private String sqlstr = "select id from event where id = 1";

	/**
	 * Only the first call creates and starts the thread. Later calls return the existing one, and
	 * their query string is ignored.
	 */
	public static synchronized ConnectionMaintainer getInstance(String s) {
		if (mgr == null) {
			mgr = new ConnectionMaintainer(s);
			mgr.start();
		}
		return mgr;
	}

    private ConnectionMaintainer() {
    	super("FM_ConnectionMaintainer");
	}

	/**
	 * Unlike getInstance, this constructor does not start the thread, so the caller must call
	 * start().
	 */
	public ConnectionMaintainer(String s) {
		super("FM_ConnectionMaintainer");
		sqlstr = s;
	}

	public void run() {
		while (true) {
			try {
				Vector conVect = DBApi.getConnectionVector();
				// A null vector ends the thread for good. mgr stays set, so getInstance will not
				// start a new one.
				if(conVect == null)
					return;
				// skip the query on the first pass
				if (!firstTime)
					doDummyQuery(conVect);
				else
					firstTime = false;
			} catch (Exception exception) {
				NmsLog.error(sLogFile, "Run(), exp:" + NMSUtil.getExceptionString(exception));
			}
			// An interrupted sleep is only logged, and the loop goes on to the next pass at once.
			try {
				sleep(CHK_INTERVAL);
			} catch (Exception ex) {
				NmsLog.error(sLogFile, "Run()-sleep(), exp:" + NMSUtil.getExceptionString(ex));
			}
		}
	}

	/**
	 * Run the maintain query on every connection, reestablishing them on failure.
	 */
	private void doDummyQuery(Vector vector) {
		// Each connection gets its own statement, closed in the finally block. A failure on one
		// connection triggers reestablishConnection, and the enumeration then carries on with the
		// rest.
		try {
			NmsLog.error(sLogFile, "Starting doing maintain query, connection size ="
					+ vector.size());
			Enumeration enumeration = vector.elements();
			while (enumeration.hasMoreElements()) {
				Statement statement = null;
				Connection connection = (Connection) enumeration
						.nextElement();
				try {

					statement = connection.createStatement();
					statement.execute(sqlstr);
				} catch (SQLException sqlexception) {
					NmsLog.error(sLogFile, "Faile in connection query:"
							+ NMSUtil.getExceptionString(sqlexception));
					DBApi.reestablishConnection();

				} finally {
					if (statement != null) {
						try {
							statement.close();
						} catch (SQLException sqlexception) {
						}
					}
				}
			}
		} catch (Exception e) {
			NmsLog.error(sLogFile, "doDommyQuery(), exp:"
					+ NMSUtil.getExceptionString(e));
		}
	}

}
