/*
 * Records user operations on tasks in the operation log. Each task method builds a LogRecord from
 * a label for the task and a localized operation text, then log turns it into a UserOPLog and
 * hands it to a UserOPLogMgr. The UserOPLog is stamped with the local host address and name, the
 * logged-in user and the current time. The manager is looked up over RMI on first use and cached
 * in a static field, and shutdown clears that cache so the next log call looks it up again.
 * Logging failures are printed and swallowed, including the RuntimeException from a failed lookup,
 * so callers never see them.
 */
package com.fenterix.nfms.client;

import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.util.RMIUtil;
import com.fenterix.nfms.util.TaskUtil;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.taskapi.UTask;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.Date;

public class LogClient
{

	private LogClient()
	{
	}

	/**
	 * The seven task methods differ only in the resource key for the operation text; the success
	 * argument overrides the record's own flag, which these constructors leave at true.
	 */
	public static void logAddTask(UTask task, boolean success)
	{
		LogRecord logRecord = new LogRecord(getOpObj(task), UIRes.getString("log.add.task"));
		log(logRecord, success);
	}

	public static void logModifyTask(UTask task, boolean success)
	{
		LogRecord logRecord = new LogRecord(getOpObj(task), UIRes.getString("log.modify.task"));
		log(logRecord, success);
	}

	public static void logShowReport(UTask task, boolean success)
	{
		LogRecord logRecord = new LogRecord(getOpObj(task), UIRes.getString("log.show.report"));
		log(logRecord, success);
	}

	public static void logSuspendTask(UTask task, boolean success)
	{
		LogRecord logRecord = new LogRecord(getOpObj(task), UIRes.getString("log.suspend.task"));
		log(logRecord, success);
	}

	public static void logDeleteTask(UTask task, boolean success)
	{
		LogRecord logRecord = new LogRecord(getOpObj(task), UIRes.getString("log.delete.task"));
		log(logRecord, success);
	}

	public static void logResumeTask(UTask task, boolean success)
	{
		LogRecord logRecord = new LogRecord(getOpObj(task), UIRes.getString("log.resume.task"));
		log(logRecord, success);
	}

	public static void logCancelTask(UTask task, boolean success)
	{
		LogRecord logRecord = new LogRecord(getOpObj(task), UIRes.getString("log.cancel.task"));
		log(logRecord, success);
	}

	public static void log(LogRecord logRecord)
	{
		// Uses the flag stored in the record, which is true unless the three- or four-argument
		// constructor set it otherwise.
		log(logRecord, logRecord.isSuccess());
	}

	public static void log(LogRecord logRecord, boolean isSuccess)
	{
		try
		{
			UserOPLog aRecord = null;

			// The local host is resolved twice, for address and name; if resolving fails the
			// exception reaches the catch and nothing is logged.
			aRecord = new UserOPLog(
				logRecord.getLevel(),
				InetAddress.getLocalHost().getHostAddress(),
				InetAddress.getLocalHost().getHostName(),
				UTopoUIContext.getInstance().getLoginUserName(),
				logRecord.getOpObj(),
				UIRes.getString("NFMS"),
				logRecord.getOpDesc());
			// Success is stored as log status 1 and failure as -1.
			if (isSuccess)
				aRecord.setLogStatus((short) 1);
			else
				aRecord.setLogStatus((short) -1);
			aRecord.setTime(new Date(System.currentTimeMillis()));
			getUserOpLogMgr().log(aRecord);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Holder for one log entry with no setters; both shorter constructors fix the level at 5.
	 */
	private static class LogRecord
	{
		private int level;

		private String opObj;

		private String opDesc;

		private boolean isSuccess;

		public LogRecord(String opObj, String opDesc)
		{
			this(5, opObj, opDesc, true);
		}

		public LogRecord(String opObj, String opDesc, boolean isSuccess)
		{
			this(5, opObj, opDesc, isSuccess);
		}

		public LogRecord(int level, String opObj, String opDesc, boolean isSuccess)
		{
			this.level = level;
			this.opObj = opObj;
			this.opDesc = opDesc;
			this.isSuccess = isSuccess;
		}

		public String getOpDesc()
		{
			return opDesc;
		}

		public int getLevel()
		{
			return level;
		}

		public String getOpObj()
		{
			return opObj;
		}

		public boolean isSuccess()
		{
			return isSuccess;
		}
	}

	private static UserOPLogMgr fUserOpLogMgr = null;

	/**
	 * Looks up "LogFEMgr" only while the cache is null, so a null result from getUserOPLogMgrAPI
	 * is retried on the next call; a RemoteException becomes a RuntimeException with no value
	 * cached.
	 */
	private static UserOPLogMgr getUserOpLogMgr()
	{
		if (fUserOpLogMgr == null)
		{
			try
			{
				LogMgr fLogMgr = (LogMgr) RMIUtil.lookupAPI("LogFEMgr");
				fUserOpLogMgr = fLogMgr.getUserOPLogMgrAPI();
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				throw new RuntimeException("Failed to lookup LogFEMgr");
			}
		}
		return fUserOpLogMgr;
	}

	public static void shutdown()
	{
		fUserOpLogMgr = null;
	}

	/**
	 * Builds "<localized group label>:<display name>". For example, a task in module
	 * "BackupTaskGroup" yields the backup.task text, a colon and TaskUtil's display name. An
	 * unrecognized module name is printed to stderr and yields an empty string, and that empty
	 * string is still logged.
	 */
	private static String getOpObj(UTask task)
	{
		StringBuffer opObj = new StringBuffer();

		if (task.getModuleName().equals("SaveTaskGroup"))
			opObj.append(UIRes.getString("save.task"));
		else if (task.getModuleName().equals("BackupTaskGroup"))
			opObj.append(UIRes.getString("backup.task"));
		else if (task.getModuleName().equals("UpgradeTaskGroup"))
			opObj.append(UIRes.getString("upgrade.task"));
		else if (task.getModuleName().equals("B1205V2_1_UpgradeTaskGroup"))
			opObj.append(UIRes.getString("upgrade.b1205.task"));
		else if (task.getModuleName().equals("HGW_UpgradeTaskGroup"))
			opObj.append(UIRes.getString("upgrade.hgw.task"));
		else
		{
			System.err.println("Unknown task group:" + task.getModuleName());
			return "";
		}
		opObj.append(":" + TaskUtil.getDisplayName(task));

		return opObj.toString();
	}
}
