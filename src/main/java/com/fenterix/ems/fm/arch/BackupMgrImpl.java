/*
 * Consumes TaskMessage objects from a shared MessageQueue on a dedicated thread and archives each
 * one. For every task it appends the matching table rows to a backup file, reading them in batches
 * of 1000, and then deletes the archived rows. Row count, batch queries, delete statement, file
 * name and line format all come from BackupUtil. A failure at any step is logged, and the thread
 * moves on to the next task.
 */
package com.fenterix.ems.fm.arch;

import com.fenterix.ems.common.db.DBApi;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.inf.FaultDefaultActionInf;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

public class BackupMgrImpl extends Thread {

	private MessageQueue taskQueue;

	public BackupMgrImpl(MessageQueue _taskQueue) {
		setName("FM_Backup_Manager_Thread");
		taskQueue = _taskQueue;
	}

	public static String sLogFile = "logs/FMBackup.log";
	public static String sClassName = "BackupMgrImpl";
	public static String sMethod = null;

	public void run() {
		sMethod = ":run()";
		while (!isShutdown) {
			try {
				TaskMessage taskMsg = (TaskMessage) taskQueue.pop();
				// null: the thread was interrupted while waiting
				if (taskMsg == null)
					break;
				taskMsg.Print(sClassName);
				backup(taskMsg);
			} catch (Throwable te) {
				NmsLog.error(sLogFile, sClassName + sMethod + ": Exception: "
						+ te.getMessage());
			}
		}
	}

	/**
	 * Static, so calling shutdown on any instance stops every BackupMgrImpl thread; run checks it
	 * only before each pop.
	 */
	private static boolean isShutdown = false;

	public void shutdown() {
		isShutdown = true;
	}

	// the method is to archive the dataSource
	private void backup(TaskMessage _taskMsg) {
		sMethod = ":backup()";

		// first get the full name of the backup file
		String bkFilename = BackupUtil.makeBkFilename(_taskMsg);

		Connection conn = null;
		Statement stat = null;
		ResultSet rs = null;
		OutputStreamWriter	ow = null;
	   BufferedWriter  filewriter = null;
	   
	   // The file is written in the JVM default charset, and each row string is re-decoded from
	   // DB_ENCODING into it.
	   String EMS_ENCODING = System.getProperty("file.encoding");
	   FaultDefaultActionInf fmInf = FMUtil.getDefaultActionInf();
	   String DB_ENCODING = fmInf.getEncodingString();
	   
	   
	   
	   try {
		     // The file is opened in append mode, so a task that gets an existing file name adds
		     // to that file rather than replacing it.
		     ow = new OutputStreamWriter(new FileOutputStream(bkFilename,true), EMS_ENCODING );
	       filewriter = new BufferedWriter( ow );

			// A new connection is taken for each task and closed in the finally block.
			conn = DBApi.getNewConnection();
			stat = conn.createStatement();

			Properties prop = BackupUtil.getRowCount(_taskMsg);
			// count and maxid arrive as strings; a missing or non-numeric value throws here and
			// ends the task before any row is written or deleted.
			int rowCount = (new Integer(prop.getProperty("count"))).intValue();
			int maxId = (new Integer(prop.getProperty("maxid"))).intValue();

			NmsLog.debug(sLogFile, sClassName + sMethod + " RowCount:"
					+ rowCount);

			if (rowCount > 0) {
				int loopCount = 1;
				// For rowCount 2500 the windows are 1-1000, 1001-2000 and 2001-2500; at loopCount
				// 4 the test 2500 > 3000 fails and the loop stops.
				while (rowCount > 1000 * (loopCount - 1)) {
					int beginIndex = 1000 * (loopCount - 1) + 1;
					int endIndex;
					if ( rowCount >= 1000 * loopCount ) {
						endIndex = 1000 * loopCount;
					} else {
						endIndex = rowCount;
					}
					String sql = BackupUtil.makeBackupSql(_taskMsg, beginIndex, endIndex, rowCount, maxId );

					NmsLog.debug(sLogFile, sClassName + sMethod + " backup SQL:" + sql );

					rs = stat.executeQuery(sql);
					while (rs.next()) {
						String logString = BackupUtil.makeBkLogString(
								_taskMsg.dataSource, rs);
					  
					  try {
					  	byte[] logBytes =  logString.getBytes(DB_ENCODING);
					   	// If either encoding name is unsupported, the exception is logged and the
					   	// unconverted string is written instead.
					   	String targetStr = new String (logBytes, EMS_ENCODING);
					   							   	
					   	filewriter.write( targetStr );
					  } catch (Exception ex) {
					   	NmsLog.error( "error occured when write into file:"  + ex.getMessage());
					   	filewriter.write( logString );
					  }
					}
					
					loopCount++;
				}

				NmsLog.debug(sLogFile, sClassName + sMethod + " backup finished!!!");

				// archive over! delete the archived records
				filewriter.flush();
				// The delete runs only after every batch is written and flushed, because any
				// earlier exception skips straight to the catch; it uses the same rowCount and
				// maxId as the batch queries.
				String sql = BackupUtil.makeDeleteSql(_taskMsg, rowCount, maxId);
				stat.executeUpdate(sql);

			}

		} catch (Exception exx) {
			NmsLog.error(sLogFile, sClassName + sMethod + ": Exception "
					+ exx.getMessage());
		} finally {
			try {
				if (stat != null)
					stat.close();
				if (conn != null)
					conn.close();
				if (filewriter != null )
					filewriter.close();
				if (ow != null )
					ow.close();
			} catch (Exception exx) {
				NmsLog.error(sLogFile, sClassName + sMethod + ": Exception "
						+ exx.getMessage());
			}
		}

	}

}
