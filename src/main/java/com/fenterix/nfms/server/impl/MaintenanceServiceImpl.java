/*
 * Serves maintenance settings to remote callers as a single RMI object, reading and writing rows
 * of the NFMS_CONFIGURATION name/value table (retry, timeout, root folder, FTP and TFTP settings)
 * and the NFMS_CLEARANCE table. Each getter builds a fresh context object from whatever rows
 * exist, leaving defaults where a row is absent. Each save follows one pattern per setting: query
 * the row, insert it when none exists, otherwise update it. Saving a clearance context can also
 * schedule and persist a fixed-time task through the task API and publish a status event, which
 * stopClearance reverses. Clearance properties travel as "key=value;key=value" text through
 * properties2String and string2Properties.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.nfms.client.view.backup.clearance.IStatusChangedListener;
import com.fenterix.nfms.core.ftpconfig.FTPConfigContext;
import com.fenterix.nfms.core.ftpconfig.TFTPConfigContext;
import com.fenterix.nfms.core.job.clearance.ClearanceContext;
import com.fenterix.nfms.core.retry.RetryContext;
import com.fenterix.nfms.core.timeout.TimeoutContext;
import com.fenterix.nfms.event.NFMSEvent;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.IMaintenanceService;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.UTaskPersistenceHelper;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import sun.jdbc.rowset.CachedRowSet;

/**
 * Remote object whose public methods each open their own database calls through DBAccess; apart
 * from the listener table it keeps no state between calls.
 */
public class MaintenanceServiceImpl extends UnicastRemoteObject implements
		IMaintenanceService {
    /**
     * Listeners keyed by a caller-chosen key; registering an existing key replaces the earlier
     * listener, and Hashtable throws NullPointerException on a null key or listener.
     */
    private Hashtable<String,IStatusChangedListener> tableStatusLsnr = new Hashtable<String,IStatusChangedListener>();
	/**
	 * Lazily created by getInstance and stays null if construction failed.
	 */
	private static MaintenanceServiceImpl instance = null;

	/**
	 * The UnicastRemoteObject constructor exports this object for RMI, which is why construction
	 * can throw RemoteException.
	 */
	private MaintenanceServiceImpl()throws RemoteException {
		super();
	}

	/**
	 * Synchronized so two threads cannot build two instances. If construction fails the error is
	 * logged and null is returned; instance stays null, so the next call tries again.
	 */
	public synchronized static MaintenanceServiceImpl getInstance(){
		if (instance==null){
			try{
				instance = new MaintenanceServiceImpl();
			}catch (Exception ex){
			    Logger.writeDebugLog("Can not initialize MainTenanceServiceImpl!");
			    Logger.writeDebugLog(ex);
			    ex.printStackTrace();
			}
		}
		return instance;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#getClearanceContext()
	 */
	public ClearanceContext getClearanceContext() throws RemoteException {
		// Returned with its defaults when NFMS_CLEARANCE holds no rows.
		ClearanceContext context = new ClearanceContext();
		String sql = "select Condition, Properties, StartTime, Status from NFMS_CLEARANCE ";

		try {
			CachedRowSet rowSet = DBAccess.getInstance().executeQuery(sql);
			// Only the first row is read; the table is treated as holding one clearance record.
			if (rowSet.next()) {
				context.setCondition(rowSet.getInt("Condition"));

				String prop = rowSet.getString("Properties");
				context.setProperties(string2Properties(prop));

				String sStartTime = rowSet.getString("StartTime");
				// StartTime is stored as text; null or empty keeps the default, while non-numeric
				// text makes Long.parseLong throw, which becomes the RemoteException below.
				if (sStartTime != null && !"".equals(sStartTime)) {
					context.setStartTime(Long.parseLong(sStartTime));
				}
				context.setStatus(rowSet.getInt("Status"));
			}
			return context;
		} catch (Exception ex) {
			throw new RemoteException("Failed to get ClearanceContext from DB",
					ex);
		}
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#getRetryContext()
	 */
	public RetryContext getRetryContext() throws RemoteException {
		// Each setting is read in its own try block, so a failure on one does not stop the other
		// from being read.
		RetryContext context = new RetryContext();
		String sql = "";
		CachedRowSet rowSet = null;

		try {
			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$RETRYTIMES$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			// Only an exactly-one-row result is used; zero or duplicate rows leave the context's
			// default untouched rather than falling back to 3.
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					int value = rowSet.getInt("PropValue");
					context.setRetryTimes(value);
				}
			}
		}catch(Exception ex){
			// A query or conversion error falls back to 3 for this setting only.
			context.setRetryTimes(3);
		}

		try {
			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$RETRYINTERVAL$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					int value = rowSet.getInt("PropValue");
					context.setRetryInterval(value);
				}
			}
		}catch(Exception ex){
			context.setRetryInterval(3);
		}

		return context;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#getTimeoutContext()
	 */
	public TimeoutContext getTimeoutContext() throws RemoteException {
		// Unlike getRetryContext, any error here aborts with a RemoteException instead of falling
		// back; a missing or duplicated row still just leaves the default.
		TimeoutContext context = new TimeoutContext();
		String sql = "";
		CachedRowSet rowSet = null;

		try {
			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$DOWNLOADTIMEOUTS$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					int value = rowSet.getInt("PropValue");
					context.setDownloadTimeout(value);
				}
			}
		} catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getTimeoutContext()", e);
        }

		try {
			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$RESETTIMEOUTS$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					int value = rowSet.getInt("PropValue");
					context.setResetTimeout(value);
				}
			}
			return context;
        } catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getTimeoutContext()", e);
        }
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#getRootLocation()
	 */
	public String getRootLocation()throws RemoteException {
		// A stored value is used and its folder created when missing; otherwise the default folder
		// under the working directory is returned and created.
		String rootLocation = "";
		String sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$ROOTLOCATION$'";

		try {
			CachedRowSet rowSet = DBAccess.getInstance().executeQuery(sql);
			// Zero or more than one row both fall through to the default root.
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					rootLocation = rowSet.getString("PropValue");
					mkdirs(rootLocation);
				}else{
					rootLocation = getDefaultRoot();
				}
			}else{
				rootLocation = getDefaultRoot();
			}

			return rootLocation;

        } catch (SQLException e) {
            // Only SQLException is converted here; other runtime errors reach the caller
            // unwrapped.
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getRootLocation()", e);
        }
	}

    /**
     * Built from the JVM's working directory, for example "/opt/app" gives
     * "/opt/app/data/nfmsroot"; File.separator and File.separatorChar hold the same character, so
     * both joins match.
     */
    private String getDefaultRoot() {
        String root = new StringBuffer(System.getProperty("user.dir"))
            .append(File.separator).append("data").append(File.separatorChar)
            .append("nfmsroot").toString();

        // Created on every call when missing, so the returned path normally exists afterwards.
        mkdirs(root);

        return root;
    }

    /**
     * Creates the folder and any missing parents; the boolean from mkdirs is ignored, so callers
     * that need the folder check existence themselves, as saveRootLocation does.
     */
    private void mkdirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    // Doubles single quotes so the value can be placed inside a quoted SQL literal
    private String quoteSql(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

	/**
	 * Publishes event code 300000 carrying the new status on the "TopicOfNFMS" topic; in this
	 * class status 1 follows task creation and status 3 follows stopClearance. Errors are printed
	 * and swallowed, so a failed notification never fails the calling save or stop.
	 */
	public void onStatusChanged(int newStatus){
		try{
			UNotificationServerImpl.getInstance().
			addNotification(new NFMSEvent(300000, Integer.valueOf(newStatus)), "TopicOfNFMS");

		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

    public void registryStatusChangedListener(String key, IStatusChangedListener lsnr)
            throws RemoteException {
        // Hashtable methods are already synchronized; the explicit block shares one lock with
        // removeStatusChangedListener.
        synchronized(tableStatusLsnr){
            tableStatusLsnr.put(key, lsnr);
        }
    }

    /**
     * Same as the two-argument form with notification switched on, so the clearance task is
     * scheduled too.
     */
    public void saveClearanceContext(ClearanceContext context) throws RemoteException{
		saveClearanceContext(context, true);
	}

	/**
	 * Upserts the clearance record: inserts when the table is empty, otherwise rewrites it, then
	 * optionally schedules the task. Any exception, including one from building the properties
	 * text, is logged and wrapped in a RemoteException.
	 */
	public void saveClearanceContext(ClearanceContext context, boolean blNotification) throws RemoteException {
		String sql = "select Condition, Properties, StartTime, Status from NFMS_CLEARANCE ";

		try {
			CachedRowSet rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				// StartTime is written as quoted text, which getClearanceContext later turns back
				// into a long with Long.parseLong.
				sql = "insert into NFMS_CLEARANCE(Condition, Properties, StartTime, Status) values("
						+ context.getCondition()
						+ ",'"
						+ quoteSql(properties2String(context.getProperties()))
						+ "','"
						+ context.getStartTime()
						+ "'," + context.getStatus() +")";

				DBAccess.getInstance().executeUpdate(sql);
			} else {
				// The update carries no WHERE clause, so every row in NFMS_CLEARANCE receives
				// these values.
				sql = "update NFMS_CLEARANCE set Condition ="+ context.getCondition()
						+", Properties = '"+ quoteSql(properties2String(context.getProperties()))
						+"', StartTime = '"+ context.getStartTime()
						+"', Status = "+context.getStatus() +"";

				DBAccess.getInstance().executeUpdate(sql);
			}
			// The status-1 event goes out only when notification is requested and createTask
			// reports success; a failed task creation still leaves the saved row in place.
			if(blNotification){
				if(createTask(context)){
					onStatusChanged(1);
				}
			}
		} catch (Exception ex) {
            Logger.writeDebugLog(ex);
            ex.printStackTrace();
			throw new RemoteException("failed to saveClearanceContext()", ex);
		}
	}
	/**
	 * Turns the context's start time into a fixed-time schedule and registers a task named
	 * "Backup_Clearance_Task", returning false only when the task API or its persistence reports a
	 * RemoteException.
	 */
	private boolean createTask(ClearanceContext context){
		UFixedTime fixedTime = new UFixedTime(4);
		int day = 1;
		long time = context.getStartTime();
		// Start time is treated as seconds since midnight; for 37230 this gives hour 37230 / 3600
		// = 10.
		int hour = (int) time / 3600;
		// The hour's seconds are removed before dividing: (37230 - 36000) / 60 = 20 minutes.
		int minute = (int) (time - hour * 60 * 60) / 60;
		// The remainder by 60 gives the seconds: 37230 % 60 = 30, so the task is set for 10:20:30.
		int second = (int) time % 60;

		fixedTime.setDetail(day , hour, minute, second);

		UTask task = new UTask(fixedTime, 0L);
		task.setName("Backup_Clearance_Task");
		task.setModuleName("BackupClearanceGroup");
		task.setHandlerClassName("ClearanceTask");
		Properties prop = context.getProperties();
		// The condition travels to the task as an extra "$CONDITION$" entry alongside the
		// clearance properties.
		prop.setProperty("$CONDITION$", String.valueOf(context.getCondition()));
		task.setTaskParameters(prop);
		try {
			int taskId = UTaskAPIImpl.getInstance().addTask(task);
			// Persistence is attempted only for a positive task id; a non-positive id skips it yet
			// the method still returns true.
			if (taskId > 0) {
				if (!UTaskPersistenceHelper.getInstance().savePersistentTask(task.getName())) {
					// Thrown so the catch below turns a persistence failure into a false result,
					// which suppresses the status event.
					throw new RemoteException("Persistence save error!");
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#saveRetryContext(com.fenterix.nfms.core.retry.RetryContext)
	 */
	public void saveRetryContext(RetryContext context) throws RemoteException {
		// Two independent upserts, each checking whether its row exists first; the values are
		// stored as quoted text that getRetryContext reads back with getInt. The statements are
		// issued one after another, so if the second fails the first has already been sent.
		String sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$RETRYTIMES$'";
		try {
			CachedRowSet rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$RETRYTIMES$', '"+ context.getRetryTimes() + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '" + context.getRetryTimes() + "' where PropName = '$RETRYTIMES$'";
				DBAccess.getInstance().executeUpdate(sql);
			}

			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$RETRYINTERVAL$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$RETRYINTERVAL$', '"
						+ context.getRetryInterval() + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '"
						+ context.getRetryInterval() +
								"' where PropName = '$RETRYINTERVAL$'";
				DBAccess.getInstance().executeUpdate(sql);
			}
        } catch (SQLException e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to saveRetryContext()", e);
        }
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#saveTimeoutContext(com.fenterix.nfms.core.timeout.TimeoutContext)
	 */
	public void saveTimeoutContext(TimeoutContext context) throws RemoteException {
		// Same upsert pattern as saveRetryContext, for the download and reset timeouts.
		String sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$DOWNLOADTIMEOUTS$'";

		try {
			CachedRowSet rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$DOWNLOADTIMEOUTS$', '"
						+ context.getDownloadTimeout() + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '"
						+ context.getDownloadTimeout() + "' where PropName = '$DOWNLOADTIMEOUTS$'";
				DBAccess.getInstance().executeUpdate(sql);
			}

			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$RESETTIMEOUTS$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$RESETTIMEOUTS$', '"
						+ context.getResetTimeout() + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '"
						+ context.getResetTimeout()
						+ "' where PropName = '$RESETTIMEOUTS$'";
				DBAccess.getInstance().executeUpdate(sql);
			}
        } catch (SQLException e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to saveTimeoutContext()", e);
        }
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#saveRootLocation(java.lang.String)
	 */
	public void saveRootLocation(String path) throws RemoteException {
		// Validates the path by creating it and checking that it exists before touching the
		// database, so an unusable path is rejected without changing the stored value.
		String sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$ROOTLOCATION$'";

		try {
			try{
				// Creating the folder here means a newly chosen root exists as soon as it is
				// saved.
				mkdirs(path);
				File file = new File(path);
				if (!file.exists()) {
					throw new RemoteException("The root location is not valid");
				}
			}catch(Exception ex){
				// Catches every failure in the check, including the RemoteException just above and
				// errors from a null path, and reports them all with the same message.
				throw new RemoteException("The root location is not valid");
			}
			// The path goes through quoteSql below so quotes in folder names do not end the SQL
			// literal early.
			CachedRowSet rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$ROOTLOCATION$', '"+ quoteSql(path) + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '" + quoteSql(path) + "' where PropName = '$ROOTLOCATION$'";
				DBAccess.getInstance().executeUpdate(sql);
			}
        } catch (SQLException e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to saveRootLocation()", e);
        }
	}

	/**
	 * Produces "key=value" pairs joined by ';', for example a=1 and b=2 give "a=1;b=2" or
	 * "b=2;a=1", since Hashtable enumeration order is not fixed.
	 */
	private String properties2String(Properties prop){
		StringBuffer sb = new StringBuffer();

		Enumeration e = prop.keys();
		// The empty case returns early because trimming the last character at the end would fail
		// on an empty buffer.
		if(!e.hasMoreElements()){
			return "";
		}else{
			while(e.hasMoreElements()){
				// Keys are cast to String, so a non-String key throws ClassCastException.
				String key = (String)e.nextElement();
				// getProperty returns null for a non-String value, which is then appended as the
				// text "null".
				String value = prop.getProperty(key);
				sb.append(key+"="+ value).append(";");
			}
		}
		String str = sb.toString();
		// Drops the trailing ';' left by the loop.
		str = str.substring(0, str.length()-1);
		return str;
	}

	private Properties string2Properties(String str){
		Properties prop = new Properties();
		if(str == null || "".equals(str)){
			return prop;
		}

		// Pairs are separated by ';' and each pair is split at its first '=', so an empty value,
		// such as in "a=;b=2", is read as "". Keys must not contain '=' or ';', and values must
		// not contain ';'. A pair without '=' makes substring throw, which getClearanceContext
		// wraps in a RemoteException.
		StringTokenizer token = new StringTokenizer(str, ";");
		// StringTokenizer skips empty tokens, so "a=1;;b=2" reads the same as "a=1;b=2".
		while(token.hasMoreTokens()){
			String pair = token.nextToken();
			int idx = pair.indexOf('=');
			String key = pair.substring(0, idx);
			String value= pair.substring(idx + 1);

			// A repeated key keeps the value of its last occurrence.
			prop.put(key, value);
		}

		return prop;
	}

	/**
	 * Undoes a scheduled clearance in order: removes the task from the task API, deletes its
	 * persisted copy, publishes status 3, then records status 3 in the table. A database error is
	 * only printed, so the caller still sees success.
	 */
	public void stopClearance() throws RemoteException {
		UTask tmpTask = UTaskAPIImpl.getInstance().getTask("Backup_Clearance_Task");
		UTaskAPIImpl.getInstance().removeTask(tmpTask);
		UTaskPersistenceHelper.getInstance().deletePersistentTask("Backup_Clearance_Task");
		onStatusChanged(3);
		try {
			// No WHERE clause, so every clearance row is marked with status 3.
			String sql = "update NFMS_CLEARANCE set Status = 3";
			DBAccess.getInstance().executeUpdate(sql);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#removeStatusChangedListener(java.lang.String)
	 */
	public void removeStatusChangedListener(String key) throws RemoteException{
	    // Removing an unknown key has no effect; a null key makes Hashtable throw
	    // NullPointerException.
	    synchronized(tableStatusLsnr){
            tableStatusLsnr.remove(key);
        }
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#getFTPConfigContext()
	 */
	public FTPConfigContext getFTPConfigContext() throws RemoteException {
		// Reads the four FTP settings as strings, one query each; a setting is applied only when
		// exactly one row matches, and any error aborts with a RemoteException.
		FTPConfigContext context = new FTPConfigContext();
		String sql = "";
		CachedRowSet rowSet = null;

		try {
			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$CLT_FTP_IPADDRESS$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					String value = rowSet.getString("PropValue");
					context.setIpAddress(value);
				}
			}
		} catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getFTPConfigContext()", e);
        }

        try{
			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$CLT_FTP_PORT$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					String value = rowSet.getString("PropValue");
					context.setPort(value);
				}
			}
		} catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getFTPConfigContext()", e);
        }

        try{
		    sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$CLT_FTP_USERNAME$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					String value = rowSet.getString("PropValue");
					context.setUsername(value);
				}
			}
		} catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getFTPConfigContext()", e);
        }

        try {
            sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$CLT_FTP_PASSWORD$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					String value = rowSet.getString("PropValue");
					context.setPassword(value);
				}
			}
            // Reached only after all four reads succeed.
            return context;
        } catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getFTPConfigContext()", e);
        }
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#saveFTPConfigContext(com.fenterix.nfms.core.ftpconfig.FTPConfigContext)
	 */
	public void saveFTPConfigContext(FTPConfigContext context) throws RemoteException {
		// Four upserts in a fixed order; every value passes through quoteSql, whose String.valueOf
		// turns a null field into the stored text "null".
		String sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$CLT_FTP_IPADDRESS$'";
		try {
			CachedRowSet rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$CLT_FTP_IPADDRESS$', '"
						+ quoteSql(context.getIpAddress()) + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '" + quoteSql(context.getIpAddress()) + "' where PropName = '$CLT_FTP_IPADDRESS$'";
				DBAccess.getInstance().executeUpdate(sql);
			}

			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$CLT_FTP_PORT$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$CLT_FTP_PORT$', '"
						+ quoteSql(context.getPort()) + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '"
						+ quoteSql(context.getPort()) +
								"' where PropName = '$CLT_FTP_PORT$'";
				DBAccess.getInstance().executeUpdate(sql);
			}

			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$CLT_FTP_USERNAME$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$CLT_FTP_USERNAME$', '"
						+ quoteSql(context.getUsername()) + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '"
						+ quoteSql(context.getUsername()) + "' where PropName = '$CLT_FTP_USERNAME$'";
				DBAccess.getInstance().executeUpdate(sql);
			}

			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$CLT_FTP_PASSWORD$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$CLT_FTP_PASSWORD$', '"
						+ quoteSql(context.getPassword()) + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '"
						+ quoteSql(context.getPassword()) +
								"' where PropName = '$CLT_FTP_PASSWORD$'";
				DBAccess.getInstance().executeUpdate(sql);
			}
        } catch (SQLException e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to saveFTPConfigContext()", e);
        }
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#getTFTPConfigContext()
	 */
	public TFTPConfigContext getTFTPConfigContext() throws RemoteException {
		// Reads five TFTP settings: block size and timeout as integers, and the three selection
		// flags as strings; a setting is applied only when exactly one row matches.
		TFTPConfigContext context = new TFTPConfigContext();
		String sql = "";
		CachedRowSet rowSet = null;

		try {
		    sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_BLOCKSIZE$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					int value = rowSet.getInt("PropValue");
					context.setBlocksize(value);
				}
			}
		} catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getTFTPConfigContext()", e);
        }
        try {
		    sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_TIMEOUT$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					int value = rowSet.getInt("PropValue");
					context.setTimeout(value);
				}
			}
		} catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getTFTPConfigContext()", e);
        }
        try {
		    sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_ISBLOCKSIZE$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					String value = rowSet.getString("PropValue");
					context.setIsBlocksizeSelected(value);
				}
			}
		} catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getTFTPConfigContext()", e);
        }
        try {
		    sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_ISTIMEOUT$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					String value = rowSet.getString("PropValue");
					context.setIsTimeoutSelected(value);
				}
			}
		} catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getTFTPConfigContext()", e);
        }
        try {
		    sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_ISTRANSFERSIZE$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 1) {
				if (rowSet.next()) {
					String value = rowSet.getString("PropValue");
					context.setIsTransferSizeSelected(value);
				}
			}

			// Reached only after all five reads succeed.
			return context;
        } catch (Exception e) {
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to getTFTPConfigContext()", e);
        }
	}

	/* (non-Javadoc)
	 * @see com.fenterix.nfms.server.IMaintenanceService#saveTFTPConfigContext(com.fenterix.nfms.core.ftpconfig.TFTPConfigContext)
	 */
	public void saveTFTPConfigContext(TFTPConfigContext context) throws RemoteException {
		// Holds the block-size query used when that option is selected; the later settings
		// reassign sql before querying.
		String sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_BLOCKSIZE$'";
		CachedRowSet rowSet = null;
		try {
            // Block size and timeout are written only when their option is selected, so an
            // unselected option keeps its previously stored value.
            if(context.isBlocksizeSelected()){
    			rowSet = DBAccess.getInstance().executeQuery(sql);
    			if (rowSet.size() == 0) {
    				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$TFTP_BLOCKSIZE$', '"
    						+ context.getBlocksize() + "')";
    				DBAccess.getInstance().executeUpdate(sql);
    			} else {
    				sql = "update NFMS_CONFIGURATION set PropValue = '" + context.getBlocksize() + "' where PropName = '$TFTP_BLOCKSIZE$'";
    				DBAccess.getInstance().executeUpdate(sql);
    			}
            }
            if(context.isTimeoutSelected()){
                sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_TIMEOUT$'";
                rowSet = DBAccess.getInstance().executeQuery(sql);
                if (rowSet.size() == 0) {
                    sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$TFTP_TIMEOUT$', '"
                            + context.getTimeout() + "')";
                    DBAccess.getInstance().executeUpdate(sql);
                } else {
                    sql = "update NFMS_CONFIGURATION set PropValue = '" + context.getTimeout() + "' where PropName = '$TFTP_TIMEOUT$'";
                    DBAccess.getInstance().executeUpdate(sql);
                }
            }
			// The three selection flags are written on every save, whatever their values, through
			// quoteSql.
			sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_ISBLOCKSIZE$'";
			rowSet = DBAccess.getInstance().executeQuery(sql);
			if (rowSet.size() == 0) {
				sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$TFTP_ISBLOCKSIZE$', '"
						+ quoteSql(context.getIsBlocksizeSelected()) + "')";
				DBAccess.getInstance().executeUpdate(sql);
			} else {
				sql = "update NFMS_CONFIGURATION set PropValue = '" + quoteSql(context.getIsBlocksizeSelected()) + "' where PropName = '$TFTP_ISBLOCKSIZE$'";
				DBAccess.getInstance().executeUpdate(sql);
			}

            sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_ISTIMEOUT$'";
            rowSet = DBAccess.getInstance().executeQuery(sql);
            if (rowSet.size() == 0) {
                sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$TFTP_ISTIMEOUT$', '"
                        + quoteSql(context.getIsTimeoutSelected()) + "')";
                DBAccess.getInstance().executeUpdate(sql);
            } else {
                sql = "update NFMS_CONFIGURATION set PropValue = '" + quoteSql(context.getIsTimeoutSelected()) + "' where PropName = '$TFTP_ISTIMEOUT$'";
                DBAccess.getInstance().executeUpdate(sql);
            }

            sql = "select PropValue from NFMS_CONFIGURATION where PropName = '$TFTP_ISTRANSFERSIZE$'";
            rowSet = DBAccess.getInstance().executeQuery(sql);
            if (rowSet.size() == 0) {
                sql = " insert into NFMS_CONFIGURATION(PropName,PropValue) values ('$TFTP_ISTRANSFERSIZE$', '"
                        + quoteSql(context.getIsTransferSizeSelected()) + "')";
                DBAccess.getInstance().executeUpdate(sql);
            } else {
                sql = "update NFMS_CONFIGURATION set PropValue = '" + quoteSql(context.getIsTransferSizeSelected()) + "' where PropName = '$TFTP_ISTRANSFERSIZE$'";
                DBAccess.getInstance().executeUpdate(sql);
            }
        } catch (SQLException e) {
            // Only SQLException is wrapped; other runtime errors reach the caller unchanged.
            Logger.writeDebugLog(e);
            e.printStackTrace();
            throw new RemoteException("failed to saveTFTPConfigContext()", e);
        }
	}
}
