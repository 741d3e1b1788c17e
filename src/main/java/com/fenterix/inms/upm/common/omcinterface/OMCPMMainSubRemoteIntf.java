/*
 * Extends the main OMC performance interface with one accessor that returns the object-grouping
 * manager as a remote interface.
 */
package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.customized.cmo.intf.GroupObjectOMCMgrRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;

import java.rmi.RemoteException;

public interface OMCPMMainSubRemoteIntf extends OMCPMMainRemoteIntf {

	
	/**
	 * Get OMCObject grouping intf
	 * @return ObjectGroupingIntf
	 */
	public GroupObjectOMCMgrRemoteIntf getObjectGroupingRemoteIntf() throws RemoteException, PmException;
}
