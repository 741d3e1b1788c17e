/*
 * Back-end RMI singleton answering archive queries from ArchvConfigParser and the task service. A
 * data type counts as enabled when it is configured and no non-capacity task in the archive task
 * group already archives it.
 */
package com.fenterix.nms.taskmgr.archvmgr.server;

import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskmgr.common.ServerUtil;
import com.fenterix.nms.taskmgr.common.task.TaskServiceAPIImpl;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

public class ArchvAPIImpl extends UnicastRemoteObject implements ArchvAPI {
		
	private static ArchvAPIImpl instance = null;
	
	private ArchvAPIImpl() throws RemoteException {
		super();
	}
	
	public static synchronized ArchvAPIImpl getUniqueInstance() {
		if (null == instance) {
			try {
				instance = new ArchvAPIImpl();				
			} catch (RemoteException ex) {
				ServerUtil.writeDebugLog(ex);
			}
		}
		return instance;
	}
	
	public static synchronized void shutdown() {
		if (null != instance) {
			try {
				UnicastRemoteObject.unexportObject(instance, false);
				instance = null;
			} catch (NoSuchObjectException e) {
				ServerUtil.writeDebugLog(e);
			}
		}
	}
	
	public Vector getAllDataTypeList() throws RemoteException 
	{
		return ArchvConfigParser.getInstance().getSupportTypeList();
	}
	
	/**
	 * get all the data type which is enable to be archived.
	 * The data type which have existed archive task can't be archived again.
	 */
	public Vector getEnabledDataTypeList() throws RemoteException 
	{
		// Copies the parser's list, because getSupportTypeList returns the parser's own Vector and
		// removals must not change it.
		Vector enableddatatype = new Vector(getAllDataTypeList());
		
		Vector allarchvtask = TaskServiceAPIImpl.getUniqueInstance().getAllTaskInGroup(ArchvTask.ARCHV_TASK_GROUP);
		if (allarchvtask != null) {
			Iterator it = allarchvtask.iterator();
			while (it.hasNext()) {		
				UTask task = (UTask) it.next();
				
				Properties prop = task.getTaskParameters();
				String taskMode = prop.getProperty(ArchvTask.ARCHV_PARA_TASK_MODE);
				// Capacity-mode tasks do not block a type, so a type with only a capacity task
				// stays enabled.
				if("capacity".equals(taskMode))
					continue;
				
				String datatype = null;
								 				
				if ((datatype = task.getTaskParameters().getProperty(ArchvTask.ARCHV_PARA_DATA_TYPE)) != null
						&& enableddatatype.contains(datatype)) {					
					// For example, with types A, B and C and a time-mode task for B, the result is
					// A and C. Vector.remove drops only the first occurrence of a repeated name.
					enableddatatype.remove(datatype);					
				}
				
			}
		}
		return enableddatatype;
	}

	public String getMaximumLimit(String datatype) throws RemoteException 
	{
		return ArchvConfigParser.getInstance().getMaximumLimit(datatype); 
	}
}
