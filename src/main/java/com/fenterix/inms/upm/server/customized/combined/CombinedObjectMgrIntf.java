/*
 * Declares the remote interface through which combined objects are added, fetched singly or all
 * together, and checked for validity, with each lookup keyed by a name together with a measurement
 * type. Because the interface extends Remote, it can be exported over RMI, and every method may
 * throw RemoteException.
 */
package com.fenterix.inms.upm.server.customized.combined;

import com.fenterix.inms.upm.common.commoninfo.entities.CombineObject;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CombinedObjectMgrIntf extends Remote {

	/**
	 * Add a combined object to the server.
	 */
	public boolean addCombinedObject(CombineObject combinedObject)
			throws RemoteException;

	public CombineObject getCombinedObject(String name,
			MeasurementType measurementType) throws RemoteException;

	public CombineObject[] getAllCombinedObject(
			MeasurementType measurementType) throws RemoteException;

	public boolean isValidCombinedObject(String name,
			MeasurementType measurementType) throws RemoteException;
}
