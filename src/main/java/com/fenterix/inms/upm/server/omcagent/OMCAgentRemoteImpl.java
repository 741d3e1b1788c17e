/*
 * Exposes the OMC agent operations over Java RMI as an exported remote object. When a client calls
 * through OMCAgentRemoteIntf, most methods pass their arguments unchanged to the OMCAgentSvr
 * returned by OMCAgentSvr.getInstance() and hand back its result. No state is kept here. The
 * server object is looked up again on every call, so whichever concrete subclass the
 * job-processing factory supplies at that moment does the work. Exceptions thrown by the server,
 * PmException included, are not caught and reach the remote caller.
 */
package com.fenterix.inms.upm.server.omcagent;

import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.omcagent.interfaces.OMCAgentRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.List;
import java.util.Properties;

public class OMCAgentRemoteImpl extends UnicastRemoteObject implements OMCAgentRemoteIntf {

	/**
	 * Calling the UnicastRemoteObject constructor exports this object on an anonymous port, so
	 * construction throws RemoteException if export fails and the object can take remote calls
	 * once built.
	 */
	public OMCAgentRemoteImpl() throws RemoteException {
		super();
	}

	public List getCandidateGroupMembers(String omcType, int grouptype) throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getCandidateGroupMembers(omcType, grouptype);
	}

	public List getCandidateCombMembers(String omcType, int combType, int memberType) throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getCandidateCombMembers(omcType, combType, memberType);
	}

	/**
	 * Forwards to the server overload that takes a userid, where a null or empty userid is
	 * replaced by "root".
	 */
	public List getCandidateIndexMembers(String userid, String omcType, String neType, String mesTypeSet, String mesType, String neName, String indexName)
					throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getCandidateIndexMembers(userid, omcType, neType, mesTypeSet, mesType, neName, indexName);
	}

	public List getIndexInstances(String userid, String omcType, String neType, String mesTypeSet, String mesType, String neName, Properties indexInfo)
					throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getIndexInstances(userid, omcType, neType, mesTypeSet, mesType, neName, indexInfo);
	}

	/**
	 * Uses the userid overload of the server method, which defaults a null or empty userid to
	 * "root" before building its result.
	 */
	public String getIndexValueDisplayName(String userid, String omcType, String neType, String mesTypeSet, String mesType, String neName, String indexName, String indexValue)
					throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getIndexValueDisplayName(userid, omcType, neType, mesTypeSet, mesType, neName, indexName, indexValue);
	}
	
	@Override
	public List getAllNeNames(String userid, String omcType,String neType,
			String version,
			String reserved) throws RemoteException, PmException {
		return null;
	}

	@Override
	public List getNeNames(String userid, String omcType, String neType, String parentNeName, String parentNeType, String version, String reserved) throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getNeNames(userid, omcType, neType, parentNeName, parentNeType, version, reserved);
	}

	public List getAllNetElements(String userid, String omcType, String neType, String version, String reserved) throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getAllNetElements(userid, omcType, neType, version, reserved);
	}

	/**
	 * Wraps the bare network element name in a MeasurementObject built with a null first argument
	 * and "NE", then asks the server's getDisplayName for the name to show; the server's
	 * four-argument getDiplayNameByName is not involved.
	 */
	public String getDiplayNameByName(String userid, String neName, MeasurementType mt) throws RemoteException, PmException {
		MeasurementObject mo = new MeasurementObject(null, neName, "NE");
		return OMCAgentSvr.getInstance().getDisplayName(userid, mo, mt);
	}

	public List getNodeDisplayNames(String userid, List nodes, MeasurementType mt) throws RemoteException, PmException {
		return null;
	}

	public List getMeasureObjects(String userid, MeasurementObject parentMO, MeasurementType mt, String reserved) throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getMeasureObjects(userid, parentMO, mt, reserved);
	}

	public List getAllChildMeasureObjects(String userid, MeasurementObject parentMO, MeasurementType mt, String reserved)
					throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getAllChildMeasureObjects(userid, parentMO, mt, reserved);
	}

	/**
	 * Declares only RemoteException because the server method it calls is package-private, throws
	 * no PmException and returns an empty array instead of null when validation fails.
	 */
	public MeasurementObject[] getValidMeasurementObject(String userid, MeasurementType measurementType, MeasurementObject[] inputMeasurementObjects)
					throws java.rmi.RemoteException {
		return OMCAgentSvr.getInstance().getValidMeasurementObject(userid, measurementType, inputMeasurementObjects);
	}

	@Override
	public Boolean isMeasurementTypeDisplayNameSupported(String userid, String omcType) throws RemoteException, PmException {
		// The server returns a primitive boolean, which is autoboxed into the Boolean the remote
		// interface declares, so this result is never null.
		return OMCAgentSvr.getInstance().isMeasurementTypeDisplayNameSupported(userid, omcType);
	}

	@Override
	public String getMeasurementTypeDisplayName(String userID, String omcType, String name, int type) throws RemoteException, PmException {
		return OMCAgentSvr.getInstance().getMeasurementTypeDisplayName(userID, omcType, name, type);
	}

}
