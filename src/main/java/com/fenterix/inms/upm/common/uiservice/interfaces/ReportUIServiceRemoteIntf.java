/*
 * Declares the remote contract of a report service called over Java RMI. Every method takes a long
 * number as its first argument, and several also declare ServiceNotExistException.
 */
package com.fenterix.inms.upm.common.uiservice.interfaces;

import com.fenterix.inms.upm.common.uiservice.ServiceNotExistException;

import java.io.Serializable;
import java.rmi.Remote;
import java.util.ArrayList;

public interface ReportUIServiceRemoteIntf extends Remote, Serializable {
    public final static String ServiceName = "ReportUIService";

    /**
     * Besides the long number, takes an int data type and an ArrayList; like any RMI argument, the
     * list and its contents must be serializable to be sent.
     */
    public long startService(long lSecretNumber, int DataType, ArrayList VectorRequired) throws
        java.rmi.RemoteException, Exception;

    public boolean processReport(long lSecretNumber) throws Exception, java.rmi.RemoteException;

    public int getFileNumber(long lSecretNumber) throws java.rmi.RemoteException;

    public String getFileName(long lSecretNumber) throws java.rmi.RemoteException, ServiceNotExistException;

    public String getReportExtraInfo(long lSecretNumber) throws java.rmi.RemoteException, ServiceNotExistException;

    public boolean checkStatusOfFile(long lSecretNumber, int index) throws java.rmi.RemoteException;

    public String getMsg(long lSecretNumber) throws java.rmi.RemoteException, ServiceNotExistException;

    /**
     * Progress can be read here as a float percent, or as the current and total page counts below.
     */
    public float getCurrentPercent(long lSecretNumber) throws java.rmi.RemoteException, ServiceNotExistException;

    public void releaseService(long lSecretNumber) throws java.rmi.RemoteException, ServiceNotExistException;

    public boolean isMoreMaxCount(long lSecretNumber, ArrayList VectorRequired) throws java.rmi.RemoteException;

    public int getCurrentPageNo(long lSecretNumber) throws java.rmi.RemoteException, ServiceNotExistException;

    public int getTotalPageCount(long lSecretNumber) throws java.rmi.RemoteException, ServiceNotExistException;

}
