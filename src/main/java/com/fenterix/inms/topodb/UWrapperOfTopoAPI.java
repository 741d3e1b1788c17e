package com.fenterix.inms.topodb;

import com.fenterix.nms.lite.topo.TopoException;
import com.fenterix.nms.topodb.ULTopoAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Status codes are not in lifecycle order: pregnant is 5, born is 1, and zombie is 2. Compare them
 * for equality only.
 */
public interface UWrapperOfTopoAPI extends Remote, ULTopoAPI{
	String API_NAME = "UTopoAPI";
	/** MO status: pregnant means mo's in initial state*/
	int MOSTATUS_PREGNANT = 5;
	/** MO status: born means feasible now, mo's in born state*/
	int MOSTATUS_BORN = 1;//means the created MO is ready for any operation.
	/** MO status: zombie means mo's just disposaled but
	 * Garbage Collector is still not completed
	 */
	int MOSTATUS_ZOMBIE = 2;//means the MO just disposaled but Garbage Collector is still not completed.

	public static final String Key_MaintenanceStatus = "maintenanceStatus";

	/** get display name of MO by MO's name (a.k.a model's primary key)
	 * @param moName the model's name
	 */
	public String getUDisplayName(String moName) throws java.rmi.RemoteException;
	/** set MO status, one of
	 * MOSTATUS_PREGNANT, MOSTATUS_BORN, MOSTATUS_ZOMBIE.
	 * for internal use only
	 */
	public void setMOStatus(String moName, int moStatus) throws java.rmi.RemoteException;

	/** get MO status, one of
	 * MOSTATUS_PREGNANT, MOSTATUS_BORN, MOSTATUS_ZOMBIE.
	 * for internal use only
	 */
	public int getMOStatus(String moName) throws java.rmi.RemoteException;

	/**
	 * Passes TopoException from the topology API straight to the caller, alongside
	 * RemoteException.
	 */
	public int getNumNodes()throws com.fenterix.nms.lite.topo.TopoException,java.rmi.RemoteException;

}
