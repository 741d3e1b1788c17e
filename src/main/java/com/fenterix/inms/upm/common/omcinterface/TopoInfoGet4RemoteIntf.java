package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;

import java.rmi.RemoteException;
import java.util.List;

/**
 * To get all device Measurement objects by manual
 * 
 *
 */
public interface TopoInfoGet4RemoteIntf  extends TopoInfoGetRemoteIntf {
	
	/**
	 * Get Child MeasureObject, all status in a list
	 * @param omcVersion             the OMC Version
	 * @param fatherMesObject        father object
	 * @param omcMesTypeObj
	 * @return the list
	 * @throws RemoteException
	 */
	public List getChildMeasureObjectsEx(String omcVersion,MeasurementObject fatherMesObject,
			MeasurementType omcMesTypeObj) throws RemoteException;
}
