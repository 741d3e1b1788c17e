/*
 * Acts as a remote front end whose TaskServiceAPI methods each delegate unchanged to a back-end
 * TaskServiceAPI held in a static field. A single instance is created lazily under the class lock,
 * and constructing it exports it through UnicastRemoteObject. shutdown unexports it and clears the
 * instance, so a later factory call builds a new one. The back end is only stored when the
 * one-argument factory creates the instance, so it must be used before any delegating call.
 */
package com.fenterix.nms.taskmgr.common.task;

import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam;
import com.fenterix.nms.taskmgr.common.ServerUtil;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;
import java.util.Vector;

public class TaskServiceAPIFEImpl extends UnicastRemoteObject implements
		TaskServiceAPI {

	/**
	 * Shared instance; null before the first factory call and again after a successful shutdown.
	 */
	private static TaskServiceAPIFEImpl instance = null;

	/**
	 * Set only when the one-argument factory creates the instance, and left in place by shutdown;
	 * it stays null if the no-argument factory ran first.
	 */
	private static TaskServiceAPI theTaskServiceBE = null;

	private TaskServiceAPIFEImpl() throws RemoteException {

	}

	/**
	 * If construction throws RemoteException, the error is only logged and null is returned, and
	 * the next call tries again.
	 */
	public static synchronized TaskServiceAPIFEImpl getUniqueInstance() {
		if (instance == null) {
			try {
				instance = new TaskServiceAPIFEImpl();
			} catch (RemoteException e) {
				ServerUtil.writeDebugLog(e);
			}
		}
		return instance;
	}

	/**
	 * When an instance already exists, theBEApi is ignored and the existing back end is kept.
	 */
	public static synchronized TaskServiceAPIFEImpl getUniqueInstance(
			TaskServiceAPI theBEApi) {
		if (instance == null) {
			try {
				instance = new TaskServiceAPIFEImpl();
				theTaskServiceBE = theBEApi;
				UnicastRemoteObject.exportObject(instance, 0);
			} catch (RemoteException e) {
				ServerUtil.writeDebugLog(e);
			}
		}
		return instance;
	}

	public static synchronized void shutdown() {
		if (instance != null) {
			try {
				// Passing false asks RMI not to force the unexport while calls are still in
				// progress.
				UnicastRemoteObject.unexportObject(instance, false);
				instance = null;
			} catch (NoSuchObjectException e) {
				ServerUtil.writeDebugLog(e);
			}
		}

	}

	/**
	 * Each method from here on passes its arguments to the back end and returns its result, or its
	 * exception, unchanged.
	 */
	public Vector getAllTaskInGroup(String taskGroupName) throws RemoteException {
		return theTaskServiceBE.getAllTaskInGroup(taskGroupName);
	}

	public UTask getTask(String uTaskName) throws RemoteException {
		return theTaskServiceBE.getTask(uTaskName);
	}

	public UTask getTask(int taskID) throws RemoteException {
		return theTaskServiceBE.getTask(taskID);
	}

	public void resumeTask(UTask uTask) throws RemoteException {
		theTaskServiceBE.resumeTask(uTask);
	}

	public void suspendTask(UTask uTask) throws RemoteException {
		theTaskServiceBE.suspendTask(uTask);
	}

	public void removeTask(UTask uTask) throws RemoteException {
		theTaskServiceBE.removeTask(uTask);
	}

	public void removePersistentTask(String taskName) throws RemoteException {
		theTaskServiceBE.removePersistentTask(taskName);
	}

	public int addTask(UTask task) throws RemoteException {
		return theTaskServiceBE.addTask(task);
	}

	public void savePersistentTask(String taskName) throws RemoteException {
		theTaskServiceBE.savePersistentTask(taskName);
	}

	public void setTaskFixedTime(UFixedTime fixedTime, String uTaskName)
			throws RemoteException {
		theTaskServiceBE.setTaskFixedTime(fixedTime, uTaskName);
	}

	public void setTaskParams(Properties prop, String uTaskName)
			throws RemoteException {
		theTaskServiceBE.setTaskParams(prop, uTaskName);
	}

	public void registerObserver(UTaskObserver observer)
			throws RemoteException {
		theTaskServiceBE.registerObserver(observer);
	}
	
	public void deregisterObserver(UTaskObserver observer)
			throws RemoteException {
		theTaskServiceBE.deregisterObserver(observer);
	}

	public void setPerformaceParameter(ArchPerformParam param)
			throws RemoteException {
		theTaskServiceBE.setPerformaceParameter(param);
	}

	public ArchPerformParam getPerformaceParameter() throws RemoteException {
		return theTaskServiceBE.getPerformaceParameter();
	}

}
