package com.fenterix.inms.upm.common.omcinterface;

import java.rmi.RemoteException;
import java.util.List;

/**
 * To show all nes has one omc
 */
public interface TopoInfoGet2RemoteIntf extends TopoInfoGetRemoteIntf {
	
	/**
	 * Same signature as the inherited getAllNodes, so both declarations are one method.
	 */
	public List getAllNodes(String omcVersion)throws RemoteException;
}
