/*
 * Adapts backup progress events to a client console callback: each progress method passes its
 * arguments straight to the matching method of the single callback held in a final field. A
 * RemoteException from the callback is caught and written to the debug log, so a failing or
 * unreachable console never reaches the caller of this monitor. Cancellation is not tracked:
 * isCancled always answers false and cancel has no effect.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.client.callback.IBackupConsoleCallBack;
import com.fenterix.nfms.epi.backup.IBackupExecuteMonitor;
import com.fenterix.nfms.log.Logger;

import java.rmi.RemoteException;

/**
 * <p>Title: BackupExecuteMonitorAdaptor </p>
 *
 * <p>Description: forwards backup progress to a console callback.</p>
 */

public class BackupExecuteMonitorAdaptor implements IBackupExecuteMonitor {
  /**
   * Set once in the constructor and not checked for null; a null callback makes each forwarding
   * method throw NullPointerException, which the catch blocks do not handle.
   */
  private final IBackupConsoleCallBack callBack;

  /**
   * @param callBack the console callback to forward to
   */
  public BackupExecuteMonitorAdaptor(IBackupConsoleCallBack callBack)
  {

    this.callBack = callBack;
  }

  /*
   * @see com.fenterix.nfms.epi.backup.IBackupExecuteMonitor#beginBackupNe(java.lang.String)
   */
  public void beginBackupNe(String neName)
  {
    try
    {
      callBack.beginBackupNe(neName);
    }
    catch (RemoteException e)
    {
      Logger.writeDebugLog(e);
    }
  }

  /*
   * @see com.fenterix.nfms.epi.backup.IBackupExecuteMonitor#beginBackupFile(java.lang.String,
   *      java.lang.String, java.lang.String)
   */
  public void beginBackupFile(String destDirectory, String srcFile,
                              String destFile)
  {
    try
    {
      callBack.beginBackupFile(destDirectory, srcFile, destFile);
    }
    catch (RemoteException e)
    {
      Logger.writeDebugLog(e);
    }
  }

  /*
   * @see com.fenterix.nfms.epi.backup.IBackupExecuteMonitor#endBackupFile(java.lang.String,
   *      java.lang.String, java.lang.String, boolean)
   */
  public void endBackupFile(String destDirectory, String srcFile,
                            String destFile, boolean isOK)
  {
    try
    {
      callBack.endBackupFile(destDirectory, srcFile, destFile, isOK);
    }
    catch (RemoteException e)
    {
      Logger.writeDebugLog(e);
    }
  }

  /*
   * @see com.fenterix.nfms.epi.backup.IBackupExecuteMonitor#endBackupNe(java.lang.String)
   */
  public void endBackupNe(String neName)
  {
    try
    {
      callBack.endBackupNe(neName);
    }
    catch (RemoteException e)
    {
      Logger.writeDebugLog(e);
    }
  }

  /*
   * @see com.fenterix.nfms.epi.backup.IBackupExecuteMonitor#isCancled()
   */
  public boolean isCancled()
  {
    // Always false, since cancel keeps no state.
    return false;
  }

  /*
   * @see com.fenterix.nfms.epi.backup.IBackupExecuteMonitor#cancel()
   */
  public void cancel()
  {
  }

  public void endBackupNewithStatus(String taskName, String status)
  {
    try
    {
      // Only the name reaches the console: the status argument is dropped and the task name is
      // sent as the NE name of endBackupNe.
      callBack.endBackupNe(taskName);
    }
    catch (RemoteException e)
    {
      Logger.writeDebugLog(e);
    }
  }
}
