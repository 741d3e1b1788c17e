/*
 * Remote service that runs save, backup and upgrade jobs on request: each method puts its
 * arguments into Properties, wraps them in a JobContext, builds the job with a working folder and
 * a name carrying a counter value, gives it the core's EP factory, a NoThreadsWorkerManager and an
 * adaptor around the client callback, then runs it with execute inside the remote call. Progress
 * reaches the client only through that callback adaptor.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.client.callback.IBackupConsoleCallBack;
import com.fenterix.nfms.client.callback.ISaveConsoleCallBack;
import com.fenterix.nfms.client.callback.IUpgradeConsoleCallBackup;
import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.core.job.JobContext;
import com.fenterix.nfms.core.job.backup.BackupJob;
import com.fenterix.nfms.core.job.save.SaveJob;
import com.fenterix.nfms.core.job.upgrade.UpgradeJob;
import com.fenterix.nfms.core.worker.impl.NoThreadsWorkerManager;
import com.fenterix.nfms.server.IManualExecuteService;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

public class ManualExecuteService extends UnicastRemoteObject implements IManualExecuteService {
    /**
     * Static, so one counter serves every instance; magicInc reads and bumps it to give each job a
     * numeric name suffix.
     */
    private static volatile int magic = 0;

    private synchronized int magicInc() {
        // Post-increment returns the value before the bump, so the first job is named with 0, for
        // example ManualSaveJob0, and the next call yields 1.
        return magic++;
    }

    public ManualExecuteService() throws RemoteException {
        super();
    }

    public void executeSave(String encodeNEs, ISaveConsoleCallBack callback) throws RemoteException {
        Properties props = new Properties();
        props.put("ne_list", encodeNEs);
        JobContext context = new JobContext(props);
        File workingFolder = NfmsCore.getCore().getFS().getSaveManualRoot();
        SaveJob job = new SaveJob("ManualSaveJob" + (magicInc()), workingFolder);
        job.setEPFactory(NfmsCore.getCore().getEPFactory());
        job.setExecuteMonitor(new SaveExecuteMonitorAdaptor(callback));
        job.setWorkerManager(new NoThreadsWorkerManager());
        job.execute(context);
    }

    public void executeBackup(String backupLocation, String encodeNeList, IBackupConsoleCallBack callBack) throws RemoteException {
        Properties props = new Properties();
        props.setProperty("backup_location", backupLocation);
        props.setProperty("ne_list", encodeNeList);
        JobContext context = new JobContext(props);
        // Each backup gets a new subfolder of the backup location named by the current time in
        // milliseconds; for example, location /data at time 12345 gives /data/12345.
        File workingFolder = new File(backupLocation, String.valueOf(System.currentTimeMillis()));
        BackupJob job = new BackupJob("ManualBackupJob" + (magicInc()), workingFolder);
        job.setEPFactory(NfmsCore.getCore().getEPFactory());
        job.setWorkerManager(new NoThreadsWorkerManager());
        job.setExecuteMonitor(new BackupExecuteMonitorAdaptor(callBack));
        job.execute(context);
    }

    public void executeUpgrade(Properties props, IUpgradeConsoleCallBackup callBack) throws RemoteException {
        // Unlike the other two methods, the caller supplies the whole Properties set, and it goes
        // to JobContext with no keys added here.
        JobContext context = new JobContext(props);
        File workingFolder = NfmsCore.getCore().getFS().getUpgradeManualRoot();
        UpgradeJob job = new UpgradeJob("ManualUpgradeJob" + (magicInc()), workingFolder);
        job.setEPFactory(NfmsCore.getCore().getEPFactory());
        job.setWorkerManager(new NoThreadsWorkerManager());
        job.setExecuteMonitor(new UpgradeExecuteMonitorAdaptor(callBack));
        job.execute(context);
    }
}
