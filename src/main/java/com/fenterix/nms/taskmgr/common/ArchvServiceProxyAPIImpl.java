/*
 * Exports one RMI object that hands out the shared task, archive and file-system service
 * instances, and closes the task and archive services on shutdown. getUniqueInstance lazily
 * creates the singleton under the class lock; shutdown closes the services through it and clears
 * the field, so a later getUniqueInstance builds a fresh object.
 */
package com.fenterix.nms.taskmgr.common;

import com.fenterix.nms.taskmgr.archvmgr.server.ArchvAPI;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchvAPIImpl;
import com.fenterix.nms.taskmgr.common.fs.FSServiceAPI;
import com.fenterix.nms.taskmgr.common.fs.FSServiceAPIImpl;
import com.fenterix.nms.taskmgr.common.task.TaskServiceAPI;
import com.fenterix.nms.taskmgr.common.task.TaskServiceAPIImpl;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class ArchvServiceProxyAPIImpl extends UnicastRemoteObject implements ArchvServiceProxyAPI {

	private static final long serialVersionUID = 7805707363858549448L;

	public static ArchvServiceProxyAPIImpl instance = null;

	public static synchronized ArchvServiceProxyAPIImpl getUniqueInstance() {
		if (instance == null) {
			try {
				instance = new ArchvServiceProxyAPIImpl();
			} catch (RemoteException e) {
				// If exporting fails, the exception is printed only when unit-test logging is on,
				// and the method returns null.
				ServerUtil.writeDebugLog(e);
			}
		}
		return instance;
	}

	private ArchvServiceProxyAPIImpl() throws RemoteException {}

	public static void shutdown() {
		if (instance != null) {
			try {
				instance.closeServiceAPI();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			// Cleared even when closing threw, so the next getUniqueInstance creates a new object.
			instance = null;
		}
	}

	@Override
	public TaskServiceAPI getTaskService() throws RemoteException {
		return TaskServiceAPIImpl.getUniqueInstance();
	}

	@Override
	public ArchvAPI getArchvService() throws RemoteException {
		return ArchvAPIImpl.getUniqueInstance();
	}

	@Override
	public void closeServiceAPI() throws RemoteException {
		TaskServiceAPIImpl.shutdown();
		ArchvAPIImpl.shutdown();
	}

	@Override
	public FSServiceAPI getFSService() throws RemoteException {
		return FSServiceAPIImpl.getUniqueInstance();
	}

}
