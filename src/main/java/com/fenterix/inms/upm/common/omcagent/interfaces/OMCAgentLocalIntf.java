/*
 * Local, non-RMI form of the agent service. Clients register a JobInformRemoteIntf callback and
 * then query by OMC name: group members, sub-element names, index instances, network elements, and
 * conversions between names and display names. Every method reports failure through PmException
 * instead of RemoteException.
 */
package com.fenterix.inms.upm.common.omcagent.interfaces;

import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;

import java.util.List;
import java.util.Properties;

public interface OMCAgentLocalIntf {
	public static final String ServiceName = "OMCAgentService";
	public long register(String clientName, JobInformRemoteIntf jobInform) throws PmException;
	/**
	 * Takes the id that register returned for the same clientName, so register must be called
	 * first; the boolean carries the outcome.
	 */
	public boolean deregister(String clientName, long registrationId) throws PmException;
	
	public List getIndexInstances(String omcName, String measurementObjectName, String indexName,
			String instanceName, Properties attributes) throws PmException;
	
	public List getAllNeMemberNames(String omcName, String groupName) throws PmException;
	public List getSubNeNames(String omcName, String vendorName, String neType) throws PmException;
	/**
	 * Overload of the three-argument lookup that also takes firstApplicationId.
	 */
	public List getSubNeNames(String omcName, String firstApplicationId, String vendorName, String neType)throws PmException;
	
	public List getAllNetElements(String omcName, String firstApplicationId) throws PmException;
	public NetElement getNetElement(String omcName, String firstApplicationId, String neId)throws PmException;
	/**
	 * The reverse of getNameByDiplayName. Both are scoped by the same omcName and
	 * firstApplicationId pair.
	 */
	public String getDiplayNameByName(String omcName, String firstApplicationId, String measureDn) throws PmException;
	public String getNameByDiplayName(String omcName, String firstApplicationId, String measureDispName) throws PmException;
}
