package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Base of the numbered TopoInfoGet interfaces. Every method declares only RemoteException, so
 * there is no checked exception for lookup failures.
 */
public interface TopoInfoGetRemoteIntf extends Remote {
	
	/**
	 * 
	 * @param omcVersion             the OMC Version
	 * @param measureObject          measure object
	 * @param omcMesTypeObj          measure type object
	 * @return the List<MeasurementObject>
	 * @throws RemoteException
	 */
	public List getChildMeasureObjects(String omcVersion,
			   					MeasurementObject        measureObject,
			   					MeasurementType             omcMesTypeObj) throws RemoteException;
	
	/**
	 * omcVersion comes first in every method here, and each method depends on the MeasurementType
	 * passed with it.
	 */
	public String getDisplayName(String omcVersion,
			   					MeasurementObject measureObject,
			   				    MeasurementType             omcMesTypeObj)throws RemoteException;
	
	/**
	 * allposbleIndex and the result are raw Lists. Element types are checked only when cast.
	 */
	public List getAllPossibleValue(String omcVersion,
							        List allposbleIndex,
							        MeasurementType omcMesTypeObj,
							       String lastMoFriendlyName)throws RemoteException;
	

	// the measurement type related methods
	
	public List getAllMeasurementObjects(String omcVersion,
						                MeasurementObject measurementObject,
						                MeasurementType omcMeasurementTypeObj) throws RemoteException;
	
	
	/**
	 * Over RMI the array argument is serialized. Any changes the implementation makes reach the
	 * caller only through the returned array.
	 */
	public MeasurementObject[] getValidMeasurementObject(String omcVersion, 
							MeasurementType omcMeasurementTypeObj,
							MeasurementObject[] complexRoutingArray) throws RemoteException;
	
	/**
	 * Get all nodes of the OMC
	 * @param omcVersion               the OMC Version
	 * @return the node list
	 * @throws RemoteException
	 */
	public List getAllNodes (String omcVersion)
		throws RemoteException;
	
	
	/**
	 * Get the measure objects of the given type
	 * @param omcVersion      the OMC Version
	 * @param measureObject   measure object
	 * @param omcMesTypeObj   measure type object
	 * @param measureType     object type
	 * @return
	 * @throws RemoteException
	*/
	public List getMeasureObjectsByType(String omcVersion, MeasurementObject measureObject, MeasurementType omcMesTypeObj, String measureType)throws RemoteException;	
			
}
