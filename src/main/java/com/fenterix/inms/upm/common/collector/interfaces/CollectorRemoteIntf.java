/*
 * Remote, serializable query and control interface over a set of collectors: listing them, reading
 * history logs and the assigned-node map, and reading or writing per-collector details. Each
 * per-collector call takes a CollectorInfo naming its target and returns a separate info type for
 * basic, collection, machine or configuration data.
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
import java.util.Map;

public interface CollectorRemoteIntf extends Remote, Serializable
{
	/**
	 * A fixed name string shared through the interface; nothing shown here binds it or looks it
	 * up.
	 */
	public static final String ServiceName = "CollectorService";
	
	// get all connected collector informations
	public List getCollectors() throws RemoteException;
	
	/**
	 * This returns a raw Map, and getCollectors and getHistoryLogs return raw Lists, so key and
	 * element types are not fixed here and callers must cast.
	 */
	public Map getAssignedNodeMap() throws RemoteException;
	
	public CollectorBasicInfo 	  getBasicInfomation(CollectorInfo colInfo) throws RemoteException;
	public CollectorCollectionInfo getCollectionInfo(CollectorInfo colInfo) throws RemoteException;
	public CollectorMachineInfo   getCollectorMachineInfo(CollectorInfo colInfo) throws RemoteException;
	public CollectorConfInfo      getCollectorConfInfo(CollectorInfo colInfo) throws RemoteException;
	
	// get all history logs
	public List getHistoryLogs() throws RemoteException;
	
	/**
	 * The outcome comes back as an OperationResult rather than by exception; only transport
	 * failures raise RemoteException.
	 */
	public OperationResult setCollectorConfInfo(CollectorInfo colInfo, CollectorConfInfo confInfo) throws RemoteException;
	
	// stop collector
	public void stopCollector(CollectorInfo colInfo) throws RemoteException;
	
	/**
	 * run command of collector
	 * @param colInfo	the collector object to run
	 * @param command	collector command
	 * @return			the command result
	 */
	public String runCmd(CollectorInfo colInfo, String command) throws RemoteException;
}
