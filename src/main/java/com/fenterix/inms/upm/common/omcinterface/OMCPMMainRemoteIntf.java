package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;
import com.fenterix.inms.upm.common.nbi.intf.DnManipulationRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Entry point that hands out the other remote interfaces. The id returned by register is the one
 * deregister takes.
 */
public interface OMCPMMainRemoteIntf extends Remote {

    /**
	 * Register with specified nms application callback object
     * @param jobInform  the nms application callback obejct
     * @return the generated registration id
     */
	public long register(JobInformRemoteIntf jobInform) throws RemoteException, PmException;
    
    /**
     * Deregister with specified registration id
     * @param registrationId  the registration id
     * @return true if de-register successfully, false if de-register failed
     */
	public boolean deregister(long registrationId) throws RemoteException, PmException;
	
	/**
	 * Get the topo info intf
	 * @return TopoInfoGetIntf
	 */
	public TopoInfoGetRemoteIntf getTopoInfoGetIntf()throws RemoteException, PmException;
	
	/**
	 * Get GroupCombMember intf
	 * @return GroupCombMemberGetIntf
	 */
	public GroupCombMemberGetRemoteIntf getGroupCombMemberGetIntf()throws RemoteException;
	
	/**
	 * Unlike getGroupCombMemberGetIntf, this getter and getOMCTCARemoteIntf also declare
	 * PmException.
	 */
	public DnManipulationRemoteIntf getDnManipulationRemoteIntf()throws RemoteException, PmException;
	
	public OMCTCARemoteIntf getOMCTCARemoteIntf()throws RemoteException, PmException;
}
