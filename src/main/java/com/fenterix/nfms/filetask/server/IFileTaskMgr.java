package com.fenterix.nfms.filetask.server;

import com.fenterix.nfms.filetask.FileTask;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Remote API for the single file task. The period is in milliseconds. A time of 0 or a null
 * version means that criterion is unused.
 */
public interface IFileTaskMgr extends  Remote{
	 /**
	  * Registry name that clients pass to RMIUtil.lookupAPI.
	  */
	 public static final String SERVICENAME = "FileTaskManager";

		/**
		 * create a task by time ,version of the file and the period
		 * @param time
		 * @param version
		 * @param period
		 * @throws RemoteException
		 * @throws SQLException
		 */
	    public void createTask(long time,String version,long period) throws RemoteException ,SQLException;
	   
	    /**
	     * cancel a task
	     * @throws RemoteException
	     * @throws SQLException
	     */
	    public void cancelTask() throws RemoteException ,SQLException;
	    
	     /**
	      * get a task
	      * @return
	      * @throws RemoteException
	      */
	    public FileTask getTask()throws RemoteException;
	    
	    /**
	     * create a task from database which created by user
	     * @throws RemoteException
	     * @throws SQLException
	     */
	    public void createTaskFromDB() throws RemoteException ,SQLException;
	}
