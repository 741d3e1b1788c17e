/*
 * RMI client stub for IFileTaskMgr that forwards each interface call through its RemoteRef. A
 * static initializer resolves one reflected Method per operation. Each call passes ref.invoke that
 * Method, the arguments and a method hash. Declared exceptions are rethrown as they are. Any other
 * checked exception is wrapped in UnexpectedException.
 */
package com.fenterix.nfms.filetask.server;

import com.fenterix.nfms.filetask.FileTask;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.sql.SQLException;

public final class FileTaskMgrImpl_Stub extends RemoteStub implements IFileTaskMgr {

	private static final long serialVersionUID = 2;

	public FileTaskMgrImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * @see com.fenterix.nfms.filetask.server.IFileTaskMgr#cancelTask()
	 */
	public void cancelTask() throws RemoteException, SQLException {
		try {
			// The long is the method hash that RemoteRef.invoke uses to select the operation; null
			// means no arguments.
			ref.invoke(this, $method_cancelTask_0, null, 5484924277788820672L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			// The interface does not declare any other checked exception, so such an exception is
			// wrapped in UnexpectedException instead.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	/**
	 * @see com.fenterix.nfms.filetask.server.IFileTaskMgr#createTask(long, String, long)
	 */
	public void createTask( long time,String version,long period ) throws RemoteException, SQLException {
		try {
			// The primitive longs are boxed because invoke takes its arguments as an Object array.
			ref.invoke(this, $method_createTask_1, new Object[] { new Long(time),version,new Long(period)},
					3508577953710990149L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
	
	/**
	 * @see com.fenterix.nfms.filetask.server.IFileTaskMgr#createTaskFromDB()
	 */
	public void createTaskFromDB() throws RemoteException, SQLException {
		try {
			ref.invoke(this, $method_createTaskFromDB_2, null, -4383127146514510146L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (SQLException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}	
	
	/**
	 * @see com.fenterix.nfms.filetask.server.IFileTaskMgr#getTask()
	 */
	public FileTask getTask() throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getTask_3, null, -7557247985464561349L);
			// The server's result arrives as Object; when no task exists it is null, and the cast
			// returns null.
			return ((FileTask) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			// getTask declares only RemoteException, so an SQLException from the call ends up in
			// this wrapper.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// reflected remote methods, resolved once
	private static java.lang.reflect.Method $method_cancelTask_0;

	private static java.lang.reflect.Method $method_createTask_1;

	private static java.lang.reflect.Method $method_createTaskFromDB_2;
	
	private static java.lang.reflect.Method $method_getTask_3;

	// cached classes used by the method lookups
	static java.lang.Class class$com$fenterix$nfms$filetask$server$IFileTaskMgr;

	static java.lang.Class class$java$lang$String;

	static {
		try {
			// Each lookup reuses the cached Class or loads it through class$, so the interface is
			// loaded only on the first lookup.
			$method_cancelTask_0 = (class$com$fenterix$nfms$filetask$server$IFileTaskMgr != null ? class$com$fenterix$nfms$filetask$server$IFileTaskMgr
					: (class$com$fenterix$nfms$filetask$server$IFileTaskMgr = class$("com.fenterix.nfms.filetask.server.IFileTaskMgr")))
					.getMethod("cancelTask", new java.lang.Class[] {});
			$method_createTask_1 = (class$com$fenterix$nfms$filetask$server$IFileTaskMgr != null ? class$com$fenterix$nfms$filetask$server$IFileTaskMgr
					: (class$com$fenterix$nfms$filetask$server$IFileTaskMgr = class$("com.fenterix.nfms.filetask.server.IFileTaskMgr")))
					.getMethod("createTask", new java.lang.Class[] { long.class, (class$java$lang$String != null ? class$java$lang$String
							: (class$java$lang$String = class$("java.lang.String"))), long.class});
			$method_createTaskFromDB_2 = (class$com$fenterix$nfms$filetask$server$IFileTaskMgr != null ? class$com$fenterix$nfms$filetask$server$IFileTaskMgr
					: (class$com$fenterix$nfms$filetask$server$IFileTaskMgr = class$("com.fenterix.nfms.filetask.server.IFileTaskMgr")))
					.getMethod("createTaskFromDB", new java.lang.Class[] {});
			
			$method_getTask_3 = (class$com$fenterix$nfms$filetask$server$IFileTaskMgr != null ? class$com$fenterix$nfms$filetask$server$IFileTaskMgr
					: (class$com$fenterix$nfms$filetask$server$IFileTaskMgr = class$("com.fenterix.nfms.filetask.server.IFileTaskMgr")))
					.getMethod("getTask", new java.lang.Class[] {});
		} catch (NoSuchMethodException e) {
			// Turns a missing method into NoSuchMethodError, so loading this stub class fails.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}

	static java.lang.Class class$(String name) {
		try {
			// ClassNotFoundException is rethrown as NoClassDefFoundError, so callers in the static
			// initializer need no checked handler.
			return java.lang.Class.forName(name);
		} catch (java.lang.ClassNotFoundException ex) {
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

}
