/*
 * Declares remote lookups, scoped by first and last application ids, for candidate index members,
 * index instances and an index value's display name. Each can throw RemoteException or
 * PmException.
 */
package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.util.PmException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;

public interface IndexInstanceGetRemoteIntf extends Remote{
	public List getCandidateIndexMembers(String firstApplicationId, String lastApplicationId, String indexName,
			String indexDisplayName, String extraInfor, String lastMeasureObjectName) throws RemoteException, PmException;

	public List getIndexInstances(String firstApplicationId, String lastApplicationId,
			String indexName, String indexDisplayName, String measureObjName, Properties tmpIndex) throws RemoteException, PmException;
	
	/**
	 * The argument order here puts indexValue before indexName, unlike the agent interface's
	 * getIndexValueDisplayName, so positional calls must follow this signature exactly.
	 */
	public String getIndexValueDisplayName(String firstApplicationId, String lastApplicationId,
			String displayName, String indexValue, String indexName, String measureObjName, String extraInfor) throws RemoteException, PmException;
}
