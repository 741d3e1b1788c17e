/*
 * Fronts a back-end FSServiceAPI as a process-wide singleton remote object: each file-system call
 * is forwarded unchanged to the back-end captured by getUniqueInstance(FSServiceAPI), while
 * getServerTime answers from this process's own clock. The back-end must be supplied on the call
 * that creates the instance, since later calls find instance already set and ignore their
 * argument. shutdown unexports the object and clears instance so that a later getUniqueInstance
 * builds a fresh one.
 */
package com.fenterix.nms.taskmgr.common.fs;

import com.fenterix.nms.taskmgr.common.ServerUtil;

import java.io.File;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class FSServiceAPIFEImpl extends UnicastRemoteObject implements FSServiceAPI
{
    /**
     * Shared by both factory methods and shutdown; all three are static synchronized, so they
     * serialize on the class lock.
     */
    private static FSServiceAPIFEImpl instance   = null;
    private static FSServiceAPI theFSServiceBE = null;
    private FSServiceAPIFEImpl() throws RemoteException
    {
        super();
    }

    public static synchronized FSServiceAPIFEImpl getUniqueInstance(FSServiceAPI theBEApi)
    {
        // If construction throws, the exception is only logged and instance stays null, so null is
        // returned.
        if (instance == null) {
            try {
                instance   = new FSServiceAPIFEImpl();
                theFSServiceBE = theBEApi;
                UnicastRemoteObject.exportObject(instance);
            } catch (RemoteException e) {
                ServerUtil.writeDebugLog(e);
            }

        }

        return instance;
    }

    public static synchronized FSServiceAPIFEImpl getUniqueInstance()
    {
        if (instance == null) {
            try {
                instance   = new FSServiceAPIFEImpl();
            } catch (RemoteException e) {
                ServerUtil.writeDebugLog(e);
            }

        }

        return instance;
    }
    public static synchronized void shutdown()
    {
        if (instance != null) {
            try {
                // Passing false asks RMI not to unexport while calls are still in progress; the
                // boolean result is not checked before instance is cleared.
                UnicastRemoteObject.unexportObject(instance, false);
                instance = null;
            } catch (NoSuchObjectException e) {
                ServerUtil.writeDebugLog(e);
            }
        }
    }

    public File[] listSubDirs(File file)
    throws RemoteException {
        return theFSServiceBE.listSubDirs(file);
    }

    public boolean isValidDirs(String dir) throws RemoteException {
        return theFSServiceBE.isValidDirs(dir);
    }

    public String[] listSubFolder(String filename)
    throws RemoteException {
        return theFSServiceBE.listSubFolder(filename);
    }

    public String[] listSubFiles(String filename)
    throws RemoteException {
        return theFSServiceBE.listSubFiles(filename);
    }


    public File[] listRoots() throws RemoteException {
        return theFSServiceBE.listRoots();
    }

    public String getCurrentOSType() throws RemoteException {
        return theFSServiceBE.getCurrentOSType();
    }

    public String getDefaultArchDir() throws RemoteException {
        return theFSServiceBE.getDefaultArchDir();
    }


    /**
     * Not forwarded: the value comes from this front-end JVM, not from the back-end.
     */
    public long getServerTime()
    {
        return System.currentTimeMillis();
    }
}
