/*
 * Forwards each upgrade progress call to the remote console callback, wrapping every remote call
 * in its own try block so that a RemoteException is written to the debug log and the call returns
 * normally. The overloads that take a reason drop it and delegate to the matching plain overload.
 * A cancelled NE is reported through endUpgradeNe. Cancellation is not tracked: isCancled returns
 * false and cancel does nothing.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.client.callback.IUpgradeConsoleCallBackup;
import com.fenterix.nfms.epi.upgrade.IUpgradeExecuteMonitor;
import com.fenterix.nfms.log.Logger;

import java.rmi.RemoteException;

/**
 * Hands the progress of a manual upgrade on to the client's console, as
 * BackupExecuteMonitorAdaptor does for a manual backup. A lost console is logged and does not
 * stop the upgrade; the console has no cause field, so causes are not passed on.
 */
public class UpgradeExecuteMonitorAdaptor implements IUpgradeExecuteMonitor
{
    /**
     * The console that every call is forwarded to; it is set once in the constructor and not
     * replaced.
     */
    private final IUpgradeConsoleCallBackup callBack;

    public UpgradeExecuteMonitorAdaptor(IUpgradeConsoleCallBackup callBack)
    {
        this.callBack = callBack;
    }

    public void beginUpgradeNe(String address)
    {
        try
        {
            callBack.beginUpgradeNe(address);
        }
        catch (RemoteException e)
        {
            // The failure is only logged, so the upgrade step that called this goes on and the
            // console misses this one notice.
            Logger.writeDebugLog(e);
        }
    }

    public void beginDownloadImage(String address, String imageName, String targetDelimiter)
    {
        try
        {
            callBack.beginDownloadImage(address, imageName, targetDelimiter);
        }
        catch (RemoteException e)
        {
            Logger.writeDebugLog(e);
        }
    }

    public void endDownloadImage(String address, String imageName, String targetDelimiter, boolean success)
    {
        try
        {
            callBack.endDownloadImage(address, imageName, targetDelimiter, success);
        }
        catch (RemoteException e)
        {
            Logger.writeDebugLog(e);
        }
    }

    public void endDownloadImage(String address, String imageName, String targetDelimiter, boolean success,
            String reason)
    {
        // The console is told only the success flag.
        endDownloadImage(address, imageName, targetDelimiter, success);
    }

    public void endUpgradeNe(String address)
    {
        try
        {
            callBack.endUpgradeNe(address);
        }
        catch (RemoteException e)
        {
            Logger.writeDebugLog(e);
        }
    }

    public void endUpgradeNe(String address, String reason)
    {
        endUpgradeNe(address);
    }

    public void cancelUpgradeNe(String address)
    {
        // A cancelled NE is sent the same notice as a finished one, so the console cannot tell the
        // two apart.
        endUpgradeNe(address);
    }

    public boolean isCancled()
    {
        // This is false on every call, so a caller polling it never sees a cancellation from this
        // monitor.
        return false;
    }

    public void cancel()
    {
    }
}
