package com.fenterix.inms.upm.server.omcagent;

import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;
import com.fenterix.inms.upm.common.omcagent.interfaces.OMCAgentLocalIntf;
import com.fenterix.inms.upm.common.util.PmException;

import java.util.List;
import java.util.Properties;

/**
 * This class provide local call methods for UPM server
 * 
 */
public class OMCAgentLocalImpl implements OMCAgentLocalIntf {

	/**
	 * This method passes UPM server's job information callback interface to
	 * OMCAgent
	 * 
	 * @param pmListener
	 * @return registration key
	 * @throws PmException
	 */
	public long register(String omcType, JobInformRemoteIntf pmListener)
			throws PmException {
		// The registration key comes from the shared OMCAgentSvr instance and is returned to the
		// caller unchanged.
		return OMCAgentSvr.getInstance().register(omcType, pmListener);
	}

	/**
	 * This method does nothing and always reports success.
	 * 
	 * @param omcType
	 * @param key
	 * @return always true
	 * @throws PmException
	 */
	public boolean deregister(String omcType, long key) throws PmException {
		// Nothing is passed to OMCAgentSvr here, so a listener added through register stays
		// registered.
		return true;
	}

	/**
	 * Not supported locally.
	 * 
	 * @return always null
	 */
	public List getIndexInstances(String omcType, String neType,
			String mesTypeSet, String neName, Properties indexInfo)
			throws PmException {
		// This method returns null, not an empty list, so callers must check for null before they
		// use the result.
		return null;
	}

	/**
	 * Not supported locally.
	 * 
	 * @return always null
	 */
	public List getAllNeMemberNames(String omcType, String neType)
			throws PmException {
		// This method returns null, so a caller that iterates the result without a check fails.
		return null;
	}

	/**
	 * Not supported locally.
	 * 
	 * @return always null
	 */
	public List getSubNeNames(String omcType, String neType, String parentName)
			throws PmException {
		return null;
	}

	/**
	 * Not supported locally.
	 * 
	 * @return always null
	 */
	public List getSubNeNames(String omcType, String neType,
			String parentName, String topoinfo) throws PmException {
		return null;
	}

	/**
	 * Not supported locally.
	 * 
	 * @return always null
	 */
	public List getAllNetElements(String omcType, String neType)
			throws PmException {
		// There is no local source of network elements, so null is returned for any OMC or NE
		// type.
		return null;
	}

	/**
	 * Not supported locally.
	 * 
	 * @return always null
	 */
	public NetElement getNetElement(String omcType, String neType, String neName)
			throws PmException {
		return null;

	}

	/**
	 * Not supported locally.
	 * 
	 * @return always null
	 */
	public String getDiplayNameByName(String omcType, String neType,
			String neName) throws PmException {
		return null;

	}

	/**
	 * Not supported locally.
	 * 
	 * @return always null
	 */
	public String getNameByDiplayName(String omcName, String neType,
			String displayName) throws PmException {
		return null;
	}
}
