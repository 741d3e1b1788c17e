/*
 * Declares the RMI calls for NE object names. They convert between a name and its display name for
 * an NE type, list names under a job group, find a parent as a NamePair, and read or store
 * topology info for a job group. Each method declares only RemoteException.
 */
package com.fenterix.inms.upm.common.reporttemplate.interfaces;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.rmi.Remote;

/**
 * Interface of the service that NeObjectMgrRemoteImpl implements.
 */
public interface NeObjectMgrRemoteIntf extends Remote {
    String getDisplayName(String name, String netype) throws RemoteException;

    String getNameByDisplayName(String displayname, String netype) throws RemoteException;

    ArrayList getAllNames(String jobGroupId, String netype) throws RemoteException;

    ArrayList getAllNames(String clientid, String jobGroupId, String parentName, String toposys, String NeType, MeasurementObject parentMO) throws RemoteException;

    /**
     * Same arguments as the six-argument overload plus the filterByJob flag. All three getAllNames
     * overloads return an untyped ArrayList.
     */
    ArrayList getAllNames(String clientid, String jobGroupId, String parentName, String toposys, String NeType, MeasurementObject parentMO, boolean filterByJob) throws RemoteException;

    NamePair getParent(String jobGroupId, String curNeName, String curNeType, String parentNeType) throws RemoteException;

    Map getTopoInfoSet(String jobGroupId) throws RemoteException;

    boolean setTopoInfo(ArrayList value) throws RemoteException;
}
