package com.fenterix.nms.taskmgr.common;

import com.fenterix.nms.taskmgr.archvmgr.server.ArchvAPI;
import com.fenterix.nms.taskmgr.common.fs.FSServiceAPI;
import com.fenterix.nms.taskmgr.common.task.TaskServiceAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ArchvServiceProxyAPI extends Remote {

	/**
	 * Name under which the proxy is bound in the RMI registry; clients must look it up with this
	 * same string.
	 */
	public final static String SERVICE_NAME = "ArchvServiceProxyAPI";

	/**
	 * get FS Service Implementation
	 */
	public FSServiceAPI getFSService() throws RemoteException;

	/**
	 * get Task Service Implementation
	 */
	public TaskServiceAPI getTaskService() throws RemoteException;

	/**
	 * get archive Service Implementation
	 */
	public ArchvAPI getArchvService() throws RemoteException;

	/**
	 * shut down the task and archive services
	 */
	public void closeServiceAPI() throws RemoteException;

}
