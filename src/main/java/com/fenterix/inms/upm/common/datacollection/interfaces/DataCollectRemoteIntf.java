/*
 * RMI remote interface whose one method returns a string for a job name; callers must handle both
 * RemoteException and PmException.
 */
package com.fenterix.inms.upm.common.datacollection.interfaces;

import com.fenterix.inms.upm.common.util.PmException;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface DataCollectRemoteIntf extends Remote, Serializable
{
    public static final String ServiceName = "DataCollectionService";
	
    public String getXmlFile(String jobName) throws RemoteException, PmException;
}
