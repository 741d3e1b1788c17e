/*
 * Remote, serializable interface for querying and controlling collectors. Each per-collector call
 * takes a CollectorInfo naming its target and returns basic, collection, machine or configuration
 * data. getCollectors and getHistoryLogs return raw lists, whose element types are left to
 * callers. Besides setCollectorConfInfo, stopCollector also reports its outcome as an
 * OperationResult. This type has no service-name constant and no assigned-node map.
 */
package com.fenterix.inms.upm.common.collector.interfaces;

import com.fenterix.inms.upm.common.collector.entities.CollectorBasicInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorCollectionInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorConfInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorInfo;
import com.fenterix.inms.upm.common.collector.entities.CollectorMachineInfo;
import com.fenterix.util.misc.OperationResult;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface CollectorRemoteIntf1 extends Remote, Serializable
{
    // get all connected collector informations
    public List getCollectors() throws RemoteException;
    
    public CollectorBasicInfo     getBasicInfomation(CollectorInfo colInfo) throws RemoteException;
    public CollectorCollectionInfo getCollectionInfo(CollectorInfo colInfo) throws RemoteException;
    public CollectorMachineInfo   getCollectorMachineInfo(CollectorInfo colInfo) throws RemoteException;
    public CollectorConfInfo      getCollectorConfInfo(CollectorInfo colInfo) throws RemoteException;
    
    // get all history logs
    public List getHistoryLogs() throws RemoteException;
    
    /**
     * The outcome comes back as an OperationResult; only transport failures surface as
     * RemoteException.
     */
    public OperationResult setCollectorConfInfo(CollectorInfo colInfo, CollectorConfInfo confInfo) throws RemoteException;
    
    // stop collector
    public OperationResult stopCollector(CollectorInfo colInfo) throws RemoteException;
    
    /**
     * run command of collector
     * @param colInfo	the collector object to run
     * @param command	collector command
     * @return			the command result
     */
    public String runCmd(CollectorInfo colInfo, String command) throws RemoteException;
}
