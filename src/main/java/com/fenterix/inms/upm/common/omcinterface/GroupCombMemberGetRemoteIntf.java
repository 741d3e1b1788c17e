package com.fenterix.inms.upm.common.omcinterface;

import com.fenterix.inms.upm.common.util.PmException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Same methods as in OMCAgentRemoteIntf without the omcName argument. An instance is obtained
 * through OMCPMMainRemoteIntf.getGroupCombMemberGetIntf.
 */
public interface GroupCombMemberGetRemoteIntf extends Remote{
	    
	    /**
	     * Get Group member
	     * @param groupType
	     * @return the group member list
	     * @throws RemoteException
	     * @throws PmException
	     */
	     public List getCandidateGroupMembers(int groupType) throws RemoteException, PmException;
	
	     /**
	      * Get the combined members list according to the comb type and the group type
	      * @param combType
	      * @param groupType
	      * @return combined members list
	      * @throws RemoteException
	      * @throws PmException
	      */
	     public List getCandidateCombMembers(int combType, int groupType) throws RemoteException, PmException;
}
