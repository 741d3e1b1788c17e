/*
 * Declares the remote contract for browsing a machine's file system over Java RMI: listing roots,
 * subdirectories and files, checking a directory path, choosing a default archive directory,
 * reporting an OS type and reading the server clock. Every method declares RemoteException, as
 * Remote interfaces require, and OS_WINDOWS and OS_SOLARIS are the two values the implementation
 * in this package returns from getCurrentOSType.
 */
package com.fenterix.nms.taskmgr.common.fs;

import java.io.File;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FSServiceAPI extends Remote
{
    public static final String SERVICE_NAME               = "FSServiceAPI";
    public static final String NE_FILE_TRANSFER_STORE_LOCATION_BACKUP     = "nefilemgr_folder4backup";
    public static final String NE_FILE_TRANSFER_STORE_LOCATION_UPGRADE    = "nefilemgr_folder4upgrade";
    public static final String OS_WINDOWS                     = "windows";
    public static final String OS_SOLARIS                     = "solaris";
    public File[] listRoots() throws RemoteException;
    public File[] listSubDirs(File file) throws RemoteException;
    public boolean isValidDirs(String dir) throws RemoteException;
    public String[] listSubFolder(String filename) throws RemoteException;
    public String[] listSubFiles(String filename) throws RemoteException;
    public String getDefaultArchDir() throws RemoteException;
    public String getCurrentOSType() throws RemoteException;
    public long getServerTime() throws RemoteException;
}
