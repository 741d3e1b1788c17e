/*
 * Remote interface that returns NE information for a download ID and starts a download described
 * by a copy object, with an observer passed along.
 */
package com.fenterix.nfms.server;

import com.fenterix.nfms.epi.download.IDownloadCopy;
import com.fenterix.nfms.epi.download.IDownloadObserver;
import com.fenterix.nfms.epi.neinfo.INeInfo;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IDownloadService extends Remote
{
    public INeInfo getNeInfo(String downloadNeId) throws RemoteException;
    public void download(IDownloadCopy downloadInfo, IDownloadObserver observer) throws RemoteException;
}

//End of File
