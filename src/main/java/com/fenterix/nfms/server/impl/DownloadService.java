package com.fenterix.nfms.server.impl;

import com.fenterix.broadband.nfms.BBNeInfoProvider;
import com.fenterix.common.notification.UNotificationServerImpl;
import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.epi.download.IDownloadCopy;
import com.fenterix.nfms.epi.download.IDownloadExecutor;
import com.fenterix.nfms.epi.download.IDownloadObserver;
import com.fenterix.nfms.epi.download.NECopy;
import com.fenterix.nfms.epi.neinfo.INeInfo;
import com.fenterix.nfms.epi.neinfo.INeInfoProvider;
import com.fenterix.nfms.event.DownloadCallbackEvent;
import com.fenterix.nfms.event.NFMSEvent;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.IDownloadService;
import com.fenterix.nfms.server.INfmsCoreService;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskPersistenceHelper;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

/**
 * <p>Title: DownloadService </p>
 * <p>Description:
 * this class is used to process all download requestes on server. Receive an
 * callback observer from the client.
 * </p>
 */

public class DownloadService extends UnicastRemoteObject
                             implements IDownloadService {
  /**
   * Defined a non-parameterized constructor for subclass
   * @throws java.rmi.RemoteException
   */
  protected DownloadService() throws RemoteException {
    super();
  }
  /*
   (non-Javadoc)
   * @see com.fenterix.nfms.server.IDownloadService#download(com.fenterix.nfms.epi.download.IDownloadCopy, com.fenterix.nfms.epi.download.IDownloadObserver)
   */
  public void download(final IDownloadCopy copies,
                       final IDownloadObserver observer) throws
      RemoteException
  {
    // The work runs on a new thread so the remote call returns at once; errors are only logged and
    // never reach the caller.
    Thread thread = new Thread() {
      public void run() {
        try
        {
          Logger.writeDebugLog(" start downloading ...");
          doDownload(copies, observer);
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
          Logger.writeDebugLog(ex);
        }
      }
    };
    thread.start();
  }
  protected void doDownload(IDownloadCopy copies, IDownloadObserver observer)
  {
    try
    {
      StringBuffer tsbResult = new StringBuffer();
      // extract all necopy objects
      Vector tvNes = copies.getNECopies();
      // A null or empty copy list returns without saving any result for the task.
      if (tvNes == null || tvNes.size() == 0)
      {
        return; // do nothing
      }
      // loop all necopy objects to execute biz.
      for (int i = 0; i < tvNes.size(); i++)
      {
        NECopy copy = (NECopy) tvNes.get(i);
        // get ne type and version
        INeInfo ne = copy.getNe();
        String tsType = ne.getType();
        String tsVersion = ne.getVersion();
        boolean tbOk;
        try
        {
          // use type & version to get a download executor
          IDownloadExecutor executor = NfmsCore.getCore().getEPFactory().
              newDownloadExecutor(tsType, tsVersion);
          Logger.writeDebugLog(" downloading for NE " + copy.getName() +
                               "in progress ...");
          // Each copy is published twice: once with status 1 before execute, then with 2 on success
          // or 3 on failure.
          copy.setStatus(1);
          // callback to client
          notify2Client(copy, copies.getTask().getName());
          tbOk = executor.execute(copy, observer);
        }
        catch (Exception ex)
        {
          Logger.writeDebugLog(ex);
          tbOk = false;
        }
        if (!tbOk)
        {
          // download for copy failed
          Logger.writeDebugLog(" downloading for NE " + copy.getName() +
                               " failed");
          copy.setStatus(3);
          // Each entry is name,runtime,status; for copies A and B where B fails the result reads
          // "A,<runtime of A>,2;B,<runtime of B>,3".
          tsbResult.append(copy.getName() + "," + copy.getBackupRuntime() +
                           "," +
                           3);
          // callback to client
          notify2Client(copy, copies.getTask().getName());
        }
        else
        {
          // download for copy succeed
          Logger.writeDebugLog(" downloading for NE " + copy.getName() +
                               " successfully");
          copy.setStatus(2);
          tsbResult.append(copy.getName() + "," + copy.getBackupRuntime() +
                           "," +
                           2);
          // callback to client
          notify2Client(copy, copies.getTask().getName());
        }
        // The separator goes only between entries, never after the last one.
        if (i != tvNes.size() - 1)
        {
          tsbResult.append(";");
        }
      }
      // save result into persistence file for checking
      saveDownload(tsbResult.toString(), copies.getTask());
    }
    catch (Exception e)
    {
      // An exception outside a single copy's download stops the loop, so later copies are not
      // attempted and saveDownload is skipped.
      Logger.writeDebugLog("During doDownload() occur exception");
      Logger.writeDebugLog(e);
    }
  }
  // callback method, with one copy object as input parameter
  private void notify2Client(NECopy copy, String taskName) throws RemoteException {
    DownloadCallbackEvent event = new DownloadCallbackEvent(copy, taskName);
    UNotificationServerImpl.getInstance().addNotification(new NFMSEvent(
        200000, event), "TopicOfNFMS");
  }

  // save download result into persistence file
  private void saveDownload(String downloadStr, UTask task)
  {
    try
    {
      INfmsCoreService coreService = new NfmsCoreServiceBE();
      ITaskManager taskMgr = coreService.getTaskManager();
      // The property is set on the instance the task manager holds, looked up by name, not on the
      // task passed in.
      UTask newTask = taskMgr.getTask(task.getName());
      newTask.getTaskParameters().setProperty("download", downloadStr);
      // The stored task is deleted before being saved again under the same name, so the persisted
      // copy carries the new download property.
      UTaskPersistenceHelper.getInstance().deletePersistentTask(newTask.
          getName());
      UTaskPersistenceHelper.getInstance().savePersistentTask(newTask.getName());
    }
    catch (RemoteException e)
    {
      e.printStackTrace();
      Logger.writeDebugLog(e);
    }
  }

  /*
   (non-Javadoc)
   * @see com.fenterix.nfms.server.IDownloadService#getNeInfo(java.lang.String)
   */
  public INeInfo getNeInfo(String mo) throws RemoteException
  {
    INeInfoProvider infoProvider = new BBNeInfoProvider();
    return infoProvider.getNeInfo(mo);
  }
}
