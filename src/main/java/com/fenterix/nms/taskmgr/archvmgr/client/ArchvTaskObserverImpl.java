/*
 * Receives task change notifications as an RMI remote object and passes those for the
 * ArchvTaskGroup module to the shared UIFrame instance. Each handler calls UIFrame directly when
 * already on the Swing event dispatch thread. Otherwise it queues the call with invokeLater, so UI
 * updates run on that thread and the RMI call returns without waiting for them.
 */
package com.fenterix.nms.taskmgr.archvmgr.client;

import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.swing.SwingUtilities;

public class ArchvTaskObserverImpl extends UnicastRemoteObject implements UTaskObserver {
  /**
   * The UnicastRemoteObject constructor exports this object, which is why this constructor can
   * throw RemoteException.
   */
  public ArchvTaskObserverImpl() throws RemoteException {

  }

  public void update(int updateType, UTask task) throws RemoteException {
    // Tasks of any other module are ignored; the comparison ignores case.
    if(!task.getModuleName().equalsIgnoreCase("ArchvTaskGroup")){
      return;
    }
    // Code 1 adds the task, 2 removes it, and 3, 4, 7, 8, 9, 15 and 16 all refresh its status; any
    // other code is ignored.
    switch(updateType){
      case 1:{
        taskOnAdd( task );
      }
      break;
      case 2:{
        taskOnRemove( task );
      }
      break;
      case 3:
      case 4:
      case 7:
      case 8:
      case 9:
			case 15:
			case 16:
      	{
				updateTaskStatus( task );
			}
    	break;
    }
  }
  
 	/**
 	 * The task parameter is final so the anonymous Runnable can capture it.
 	 */
 	private void updateTaskStatus( final UTask task ) {
 		if( !SwingUtilities.isEventDispatchThread() ) {
 			SwingUtilities.invokeLater( new Runnable() {
 				public void run() {
 					UIFrame.getUniqueInstance().updateTaskStatus( task );
 				}
 			} );
 		} else {
 			UIFrame.getUniqueInstance().updateTaskStatus( task );
 		}
  }
  
  private void taskOnAdd(final UTask task ){
	  
	  if( !SwingUtilities.isEventDispatchThread() ) {
		  SwingUtilities.invokeLater( new Runnable() {
			  public void run() {
				  UIFrame.getUniqueInstance().addTaskUpdate( task );
			  }
		  } );
	  } else {
		  UIFrame.getUniqueInstance().addTaskUpdate( task );
	  }
  }
  
  private void taskOnRemove(final UTask task ){
	  
	  if( !SwingUtilities.isEventDispatchThread() ) {
		  SwingUtilities.invokeLater( new Runnable() {
			  public void run() {              
				  UIFrame.getUniqueInstance().removeTaskUpdate( task );
			  }
		  });
	  } else {
		  UIFrame.getUniqueInstance().removeTaskUpdate( task );
	  }
  }
}
