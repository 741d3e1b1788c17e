/*
 * Server-side manager that keeps at most one file task. It schedules that task on a Timer and
 * mirrors it as a single row in the FILETASK table. createTask and cancelTask change the in-memory
 * list and the table together. createTaskFromDB rebuilds the task from the saved row.
 */
package com.fenterix.nfms.filetask.server;

import com.fenterix.nfms.filetask.FileTask;
import com.fenterix.nms.lite.persistence.base.DBAccess;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Timer;
import java.util.Vector;

import sun.jdbc.rowset.CachedRowSet;

public class FileTaskMgrImpl implements IFileTaskMgr {

	/**
	 * Static, so all instances share it; it holds at most one task, because createTask rejects a
	 * second one.
	 */
	private static Vector taskContainer = new Vector();

	public FileTaskMgrImpl() throws RemoteException {

	}

	public synchronized void createTask( long time,String version,long period ) throws RemoteException, SQLException {
		
		if(taskContainer.size()>0){
			throw new RemoteException("Has_exist_task");
		}
		
		FileTask task = new FileTask(time,version,period);
		
		Timer timer = new Timer();
		// The first run is immediate, then the task repeats every getPeriod() milliseconds.
		// Timer.schedule throws IllegalArgumentException for a period that is not positive, before
		// anything is stored.
		timer.schedule(task, 0, task.getPeriod());
	 
		taskContainer.add(task);
		
		// Clearing the table first keeps at most one stored row.
		removeDB();
		insertDB(task);
	}

	private void insertDB(FileTask task) throws SQLException {
		String sql = "insert into " + FileTaskConstant.TASKTABLE + "(";		

		// a missing version is stored as NULL; quotes inside the version are escaped
		String version = task.getFileVersion() == null ? "NULL"
				: "'" + task.getFileVersion().replace("'", "''") + "'";

		sql += FileTaskConstant.COLTIME + "," + FileTaskConstant.COLVERSION + "," + FileTaskConstant.COLPERIOD + ")";
		sql += " values(" + String.valueOf(task.getFileTime()) + "," + version + ","
				+ String.valueOf(task.getPeriod()) + ")";

		System.err.println("create task sql=" + sql);
		DBAccess.getInstance().executeUpdate(sql);
		
	}

	public synchronized void cancelTask() throws RemoteException, SQLException {
		// Expects a scheduled task; with none, Vector.get(0) throws
		// ArrayIndexOutOfBoundsException.
		FileTask task = (FileTask) taskContainer.get(0);
		boolean cancel = task.cancel();

		System.err.println("task has been canceled " + cancel);
		
		taskContainer.remove(task);
		
		removeDB();
	}
	
	private void removeDB() throws SQLException {
		String sql = "delete from " + FileTaskConstant.TASKTABLE;
		DBAccess.getInstance().execute(sql);
	}

	
	public FileTask getTask() throws RemoteException {
		
		if (taskContainer.size() > 0) {
			return (FileTask) taskContainer.get(0);
		}
		
		return null;
	}

	public void createTaskFromDB() throws RemoteException, SQLException {	
		
		String sql = "select " + FileTaskConstant.COLTIME+","+FileTaskConstant.COLVERSION+","+FileTaskConstant.COLPERIOD+ " from " + FileTaskConstant.TASKTABLE;
	
		CachedRowSet rowSet = DBAccess.getInstance().executeQuery(sql);

		// Each row goes through createTask, which also rewrites the table. Once the first row's
		// task is held, any later row raises Has_exist_task. The CachedRowSet is disconnected, so
		// the delete inside createTask does not disturb this loop.
		if (rowSet.size() > 0) {
			while (rowSet.next()) {
				
				long time = rowSet.getLong(1);
				String version = rowSet.getString(2);
				long period = rowSet.getLong(3); 

				createTask(time,version,period);
			}
		}
	}
}
