/*
 * Declares the remote operations of the task scheduler. Clients add, cancel, suspend, resume and
 * remove tasks, look tasks up, and list tasks, modules and workers. They also register observers
 * and shut the service down. Every method can throw RemoteException.
 */
package com.fenterix.nms.taskapi;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
 * Remote interface of the task scheduler, bound as UTaskAPIImpl.SERVICE_NAME. The methods are
 * those of UTaskAPIImpl_Stub, in the same order.
 */
public interface UTaskAPI extends Remote {
	int addTask(UTask task) throws RemoteException;

	void cancelTask(UTask task) throws RemoteException;

	void deregisterObserver(UTaskObserver observer) throws RemoteException;

	void dump() throws RemoteException;

	int getAPIStatus() throws RemoteException;

	Vector getAllTaskList() throws RemoteException;

	int getMaxWorkerNumOfModule(String moduleName) throws RemoteException;

	Vector getPendingTaskList() throws RemoteException;

	/**
	 * A task can be looked up by its numeric ID or by its name. It comes back as a serialized
	 * copy, and UTask.equals matches copies by a positive ID.
	 */
	UTask getTask(int taskId) throws RemoteException;

	UTask getTask(String taskName) throws RemoteException;

	Vector getTaskModuleNames() throws RemoteException;

	Vector getTraceInfo(int taskId) throws RemoteException;

	long getWorkerLoadValue(String workerName) throws RemoteException;

	Vector getWorkerNames() throws RemoteException;

	int getWorkerNumOfModule(String moduleName) throws RemoteException;

	void registerObserver(UTaskObserver observer) throws RemoteException;

	void removeTask(UTask task) throws RemoteException;

	void resumeTask(UTask task) throws RemoteException;

	void shutdown() throws RemoteException;

	void suspendTask(UTask task) throws RemoteException;
}
