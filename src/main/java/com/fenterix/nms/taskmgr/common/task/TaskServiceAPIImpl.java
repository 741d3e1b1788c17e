package com.fenterix.nms.taskmgr.common.task;

import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.UTaskObserver;
import com.fenterix.nms.taskapi.UTaskPersistenceHelper;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam;
import com.fenterix.nms.taskmgr.archvmgr.server.adapter.ServerFactory;
import com.fenterix.nms.taskmgr.archvmgr.server.export.DBCommonClass;
import com.fenterix.nms.taskmgr.common.ServerUtil;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.Vector;

/**
 * RMI remote object for task management, kept as one exported instance per JVM. Task calls go to
 * UTaskAPIImpl and persistence calls go to UTaskPersistenceHelper.
 */
public class TaskServiceAPIImpl extends UnicastRemoteObject implements TaskServiceAPI{

	private static final long serialVersionUID = -5332037637430275434L;
	
	static  private TaskServiceAPIImpl instance = null;

	private TaskServiceAPIImpl()throws RemoteException{
		
	}

	/**
	 * If exporting throws RemoteException, instance stays null and null is returned. The next call
	 * tries the export again.
	 */
	static public synchronized TaskServiceAPIImpl getUniqueInstance ()
	{
		if (instance == null) {
			try {
				instance = new TaskServiceAPIImpl();
			}catch (RemoteException e) {
				ServerUtil.writeDebugLog(e);
			}
		}
		return instance;
	}

	static public synchronized void shutdown ()
	{
		if (instance != null) {
			try {
				// force=false, so the unexport is not forced. If NoSuchObjectException is thrown,
				// instance stays set.
				UnicastRemoteObject.unexportObject(instance, false);
				instance = null;
			} catch (NoSuchObjectException e) {
				ServerUtil.writeDebugLog(e);
			}
		}
	}	


	/**
	 * Matching is exact and case-sensitive. Tasks with a null module name never match. On any
	 * error the tasks matched so far are returned instead of an exception.
	 */
	public Vector getAllTaskInGroup(String taskGroupName) throws RemoteException{
		Vector rtVec = new Vector(5);
		try {
			Vector vec = UTaskAPIImpl.getInstance().getAllTaskList();
			if(vec!=null) {
				for (int i = 0 ; i < vec.size(); i++) {
					UTask task = (UTask)vec.get(i);
					if (task.getModuleName()!=null&&task.getModuleName().equals(taskGroupName)) {
						rtVec.add(task);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return rtVec;
	}
	public UTask getTask(String uTaskName) throws RemoteException{
		return UTaskAPIImpl.getInstance().getTask(uTaskName);
	}

	/**
	 * Get a task object by task ID
	 * 
	 * @param taskID the task ID
	 * @return the UTask Object
	 * @exception RemoteException the RMI exception
	 */
	public UTask getTask(int taskID) throws RemoteException{
		return UTaskAPIImpl.getInstance().getTask(taskID);
	}

	/**
	 * Resume the task<br>
	 * 
	 * NOTE: only for suspended task, that's means the task was running before.
	 * 
	 * @param uTask the task object
	 * @exception RemoteException the RMI exception
	 */
	public void resumeTask(UTask uTask) throws RemoteException
	{
		UTaskAPIImpl.getInstance().resumeTask(uTask);
	}

	/**
	 * Suspend the task<br>
	 * 
	 * @param uTask the task object
	 * @exception RemoteException the RMI exception
	 */
	public void suspendTask(UTask uTask) throws RemoteException
	{
		UTaskAPIImpl.getInstance().suspendTask(uTask);
	}

	/**
	 * Remove a task<br>
	 * Stop task <br>
	 * 
	 * @param uTask the task object
	 * @exception RemoteException the RMI exception
	 */
	public void removeTask(UTask uTask) throws RemoteException
	{
		UTaskAPIImpl.getInstance().removeTask(uTask);
	}

	/**
	 * Remove a persistent task<br>
	 * 
	 * @param taskName the task name
	 * @exception RemoteException the RMI exception
	 */
	public void removePersistentTask(String taskName) throws RemoteException
	{
		UTaskPersistenceHelper.getInstance().deletePersistentTask(taskName);
	}

	/**
	 * Add a task<br>
	 * 
	 * @param uTask the task object
	 * @return the task id
	 * @exception RemoteException the RMI exception
	 */
	public int addTask(UTask uTask) throws RemoteException
	{
		// -1 means the task was not added, and only an added task is saved to the database.
		// RemoteException is swallowed, so a failed save still returns the new ID with the task
		// unsaved.
		int taskID = -1;
		try {
			taskID = UTaskAPIImpl.getInstance().addTask(uTask);
			if (taskID != -1) {
				savePersistentTask(uTask.getName());
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return taskID;
	}

	/**
	 * Save the mem based task to database<br>
	 * 
	 * @param taskName the task name
	 * @exception RemoteException the RMI exception
	 */
	public void savePersistentTask(String taskName) throws RemoteException
	{
		UTaskPersistenceHelper.getInstance().savePersistentTask(taskName);
	}

	/**
	 * set the fixtime parameter<br>
	 * set to the task
	 * 
	 * @param fixedTime the fixedTime object
	 * @param uTaskName the task nama
	 * @exception RemoteException the RMI exception
	 */
	public void setTaskFixedTime(UFixedTime fixedTime, String uTaskName) throws RemoteException
	{
		// This changes only the in-memory task. Call savePersistentTask to keep the change.
		UTask task = UTaskAPIImpl.getInstance().getTask(uTaskName);
		task.setFixedTime(fixedTime);
	}

	/**
	 * set the task parameters<br>
	 * set to the task
	 * 
	 * @param prop the properties object
	 * @param uTaskName the task nama
	 * @exception RemoteException the RMI exception
	 */
	public void setTaskParams(Properties prop, String uTaskName) throws RemoteException
	{
		UTask task = UTaskAPIImpl.getInstance().getTask(uTaskName);
		task.setTaskParameters(prop);

	}

	public void registerObserver(UTaskObserver observer) throws RemoteException{
		UTaskAPIImpl.getInstance().registerObserver(observer);
	}
	
	public void deregisterObserver(UTaskObserver observer) throws RemoteException{
		UTaskAPIImpl.getInstance().deregisterObserver(observer);
	}
	

	// stores the archive lifetimes for the 'all', 'file' and 'raw' data types
	public void setPerformaceParameter(ArchPerformParam param) throws RemoteException	
	{
		try{
			// The 'all' row is only updated, never inserted, so if it is missing this statement
			// changes nothing.
			String sql = "update  upm_data_arch_info set table_day_live = "+param.table_day_live+" ,table_month_live = "+param.table_month_live+" ,table_year_live = "+param.table_year_live+" where data_type='all'";
			// Missing 'file' and 'raw' rows are inserted with all five columns in table order.
			// Existing rows get only table_day_live updated.
			String sql2 = "insert into  upm_data_arch_info values('file',5,"+param.table_file_live+",100,100)";
			if(isExistFileRow("file"))
				sql2 = "update  upm_data_arch_info set table_day_live = "+param.table_file_live+" where data_type='file'";
			String sql3 = "insert into  upm_data_arch_info values('raw',5,"+param.table_raw_live+",100,100)";
			if(isExistFileRow("raw"))
				sql3 = "update  upm_data_arch_info set table_day_live = "+param.table_raw_live+" where data_type='raw'";
			
			// The statements run in this order. An exception stops the ones after it, so earlier
			// updates stay applied.
			ServerFactory.getInstance().executeUpdate(sql);
			ServerFactory.getInstance().executeUpdate(sql2);
			ServerFactory.getInstance().executeUpdate(sql3);
		}catch(Exception e){
			e.printStackTrace();
			throw new RemoteException(e.getMessage(), e);
		}
		
	}
	// checks whether a row for the given data type exists
	private static boolean isExistFileRow(String name){
	 	boolean flag = false;
		try{
			String sql = "select data_type from upm_data_arch_info where data_type='"+name+"'";
			ResultSet rs = ServerFactory.getInstance().executeQuery(sql);
			
			if(rs.next()){
				String value = rs.getString("data_type");
				if(value != null){
					flag = true;
				}
			}
			rs.close();
		}catch(Exception e){
			e.printStackTrace();
		}
		return flag;
	}
	public ArchPerformParam getPerformaceParameter() throws RemoteException
	{
		
		ArchPerformParam param = new ArchPerformParam();
		// 93 is the default kept for any value whose row is missing or whose query fails.
		int day_live = 93;
		int year_live = 93;
		int month_live = 93;
		int file_live = 93;
		String sql = "select * from upm_data_arch_info where data_type='all'";
		System.err.println("Get performance data backup parameter. Exceuted sql is : "+ sql);

		try {
			java.sql.ResultSet crs = new DBCommonClass().excuteQuery(sql);
			if (crs != null && crs.next())
			{
				day_live = crs.getInt("TABLE_DAY_LIVE");
				year_live = crs.getInt("TABLE_YEAR_LIVE");
				month_live = crs.getInt("TABLE_MONTH_LIVE");
				System.err.println("%%%% The day live result is " + day_live);
			}//if
			if(crs!=null){
				crs.close();
			}
			// If this query fails, the 'all' values already read are kept and file_live stays 93.
			// The 'raw' lifetime is read after it and keeps the ArchPerformParam value if missing.
			crs = new DBCommonClass().excuteQuery("select TABLE_DAY_LIVE from upm_data_arch_info where data_type='file'");
			if(crs!=null && crs.next()){
				file_live = crs.getInt("TABLE_DAY_LIVE");
				System.err.println("%%%% The file live result is " + file_live);
			}
			if(crs !=null ){
				crs.close();
			}
			crs = new DBCommonClass().excuteQuery("select TABLE_DAY_LIVE from upm_data_arch_info where data_type='raw'");
			if(crs!=null && crs.next()){
				param.table_raw_live = crs.getInt("TABLE_DAY_LIVE");
			}
			if(crs !=null ){
				crs.close();
			}
		} catch (Exception ex)
		{
			System.err.println("SQL:[" + "select TABLE_DAY_LIVE from upm_data_arch_info" + "] EXCUTE ERROR  :" + ex.getMessage());
		}
		param.table_day_live = day_live;
		param.table_year_live = year_live;
		param.table_month_live = month_live;
		param.table_file_live = file_live;

		return param;
	}
}
