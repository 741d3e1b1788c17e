/*
 * Defines the remote contract for managing tasks. Callers can add tasks, look them up by name or
 * int id, suspend, resume, remove and persist them, set their schedule and parameters, list a
 * group, register observers, and read or replace an ArchPerformParam. Every method throws
 * RemoteException, so callers must handle failure of the remote call itself.
 */
package com.fenterix.nms.taskmgr.common.task;

import com.fenterix.nms.taskapi.UFixedTime;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchPerformParam;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public interface TaskServiceAPI extends Remote {

	public void savePersistentTask(String taskName) throws RemoteException;

	public void removePersistentTask(String taskName) throws RemoteException;

	public int addTask(UTask task) throws RemoteException;

	public UTask getTask(String uTaskName) throws RemoteException;

	public UTask getTask(int taskID) throws RemoteException;

	public void resumeTask(UTask uTask) throws RemoteException;

	public void suspendTask(UTask uTask) throws RemoteException;

	public void removeTask(UTask uTask) throws RemoteException;

	public void setTaskFixedTime(UFixedTime fixedTime, String uTaskName)
			throws RemoteException;

	public void setTaskParams(Properties prop, String uTaskName)
			throws RemoteException;

	/**
	 * Returns a raw Vector; this signature does not fix its element type, so callers must cast
	 * what they take out.
	 */
	public Vector getAllTaskInGroup(String taskGroupName)
			throws RemoteException;

	public void registerObserver(UTaskObserver observer)
			throws RemoteException;

	public void deregisterObserver(UTaskObserver observer)
			throws RemoteException;

	public void setPerformaceParameter(ArchPerformParam param)
			throws RemoteException;

	public ArchPerformParam getPerformaceParameter() throws RemoteException;

}
