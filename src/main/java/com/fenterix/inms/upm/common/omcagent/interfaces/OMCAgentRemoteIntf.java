package com.fenterix.inms.upm.common.omcagent.interfaces;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.util.PmException;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Properties;

/**
 * Remote and Serializable. Every method can fail with RemoteException in transit, and all but
 * getValidMeasurementObject also declare PmException.
 */
public interface OMCAgentRemoteIntf extends Serializable, Remote {
	public static final String ServiceName = "OMCAgentService";

	/**
	 * Get the group members
	 * @param omcName
	 * @param groupType
	 * @return
	 * @throws RemoteException
	 * @throws PmException
	 */
	public List getCandidateGroupMembers(String omcName, int groupType) throws RemoteException, PmException;
	
	/**
	 * Get the combination members
	 * @param omcName
	 * @param combType
	 * @param groupType
	 * @return
	 * @throws RemoteException
	 * @throws PmException
	 */
	public List getCandidateCombMembers(String omcName, int combType, int groupType) throws RemoteException, PmException;

	/**
	 * 
	 * @param omcName omc name
	 * @param firstApplicationId first application id
	 * @param lastApplicationId last application id 
	 * @param indexName index name
	 * @param indexDisplayName index display name
	 * @param extraInfor extra info
	 * @return The candidate members
	 * @throws RemoteException
	 * @throws PmException
	 */
	public List getCandidateIndexMembers(String omcName, String firstApplicationId, String lastApplicationId, String indexName,
			String indexDisplayName, String extraInfor, String lastMeasureObjectName) throws RemoteException, PmException;
	
	/**
	 * Six String arguments in a row plus Properties. Swapped Strings compile silently, so keep the
	 * order firstApplicationId, lastApplicationId, indexName, indexDisplayName, extraInfor.
	 */
	public List getIndexInstances(String omcName, String firstApplicationId, String lastApplicationId,
			String indexName, String indexDisplayName, String extraInfor, Properties tmpIndex) throws RemoteException, PmException;
	
	/**
	 * 
	 * @param omcName
	 * @param firstApplicationId
	 * @param lastApplicationId
	 * @param displayName
	 * @param indexName
	 * @param measurementObjectName
	 * @return
	 * @throws RemoteException
	 * @throws PmException
	 */
	public String getIndexValueDisplayName(String omcName, String firstApplicationId, String lastApplicationId,
			String displayName, String indexName, String measurementObjectName, String indexValue, String extraInfor) throws RemoteException, PmException;

	/**
     * Get all network element names according to the input parameter
     * @param omcName
     * @param firstApplicationId
     * @param lastApplicationId
     * @param measurementObjectName
     * @param locale
     * @return
     * @throws RemoteException
     * @throws PmException
     */
    public List getAllNeNames(String omcName, String firstApplicationId, String lastApplicationId, 
            String measurementObjectName,
            String locale)
        throws RemoteException, PmException;	

	/**
	 * Get the network element names, if possible, the return ele is looks like [localdn,displayname,swversion]
	 * @param omcName
	 * @param firstApplicationId
	 * @param lastApplicationId
	 * @param measureObjName
	 * @param indexName
	 * @param indexValue
	 * @param locale
	 * @return
	 * @throws RemoteException
	 * @throws PmException
	 */
	public List getNeNames(String omcName,String firstApplicationId,
			String lastApplicationId,String measureObjName,String indexName,String indexValue,String locale) throws RemoteException, PmException;
	
	/**
	 * Unlike the local getDiplayNameByName, this takes a MeasurementType instead of
	 * firstApplicationId. The misspelled name is part of the remote contract, and renaming it
	 * breaks existing callers.
	 */
	public String getDiplayNameByName(String omcName, String measureDn, MeasurementType measureType) throws RemoteException, PmException;
	
	/**get display names
	 * @param firstApplicationId
	 * @return the display names
	 */
	public List getNodeDisplayNames(String firstApplicationId,
			   				        List measureObjects,
			   				        MeasurementType omcMesTypeObj) throws RemoteException, PmException;
	
	/**
	 * 
	 * @param ncVersion : software version of nc
	 * @param firstApplication
	 * @param measureType
	 * @param objectType
	 * @return
	 * @throws RemoteException
	 * @throws PmException
	 */
	public List getMeasureObjects(String ncVersion,
			   					MeasurementObject firstApplication,
								MeasurementType measureType,
								String objectType) throws RemoteException, PmException;

	/**
	 * Get all the measure object instance by routing data
	 * @param ncVersion
	 * @param routingData
	 * @param omcMesTypeObj
	 * @param ldn
	 * @return
	 * @throws RemoteException
	 * @throws PmException
	 */
	public List getAllChildMeasureObjects(String ncVersion,
			   					MeasurementObject routingData,
			   					MeasurementType omcMesTypeObj,
								String ldn) throws RemoteException, PmException;
	
	/**
	 * Only RemoteException is declared here, so a PmException cannot be thrown through this
	 * method. When called over RMI the argument array is a copy, so results come back only through
	 * the returned array.
	 */
	public MeasurementObject[] getValidMeasurementObject(String p_omcVersion,
			MeasurementType p_omcMeasurementTypeObj,
			MeasurementObject[] p_complexRoutingArray) throws RemoteException;
	
	/**
	 * Returns a boxed Boolean. Unboxing a null result throws NullPointerException.
	 */
	public Boolean isMeasurementTypeDisplayNameSupported(String p_omcVersion, String p_NeSoftwareVersion) throws RemoteException, PmException;
	
	/**
	 * p_operType is a plain int with no constants defined in this interface, so any value
	 * compiles.
	 */
	public String getMeasurementTypeDisplayName(String p_omcVersion, String p_name, String p_NeSoftwareVersion, int p_operType) throws RemoteException, PmException;
}
