/*
 * Builds the main PM entry object. The constructor creates the topology-query object
 * BBInventoyForPM and the index-instance object BBEMSInfForPM, hands both the shared
 * InventoryManager singleton, and exports them and itself for RMI. Callers then register a
 * listener, which is kept for getJobInf, and fetch the exported objects through the getters. The
 * getters for the other service interfaces return null.
 */
package com.fenterix.em.broadband.common.pmservice;

import com.fenterix.em.broadband.common.inventory.InventoryManager;
import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;
import com.fenterix.inms.upm.common.nbi.intf.DnManipulationRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.CollectionScheduleRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.GroupCombMemberGetRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.IndexInstanceGetRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.JobScheduleRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OMCTCARemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;
import com.fenterix.nms.lite.logger.adaptor.ULLogMgr;
import com.fenterix.nms.lite.logger.adaptor.ULLogUser;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Entry point for the UPM server: it calls getTopoInfoGetIntf() to obtain a
 * TopoInfoGetRemoteIntf implementation and then calls its methods, such as
 * getAllMeasurementObjects.
 */
public class BBOMCInfImpl implements OMCPMMainRemoteIntf, Serializable {

	public static String UPMServer = "BBOMCInfImpl";

	private static ULLogUser fUserLog = ULLogMgr.getLogUser("BBOMC");

	private JobInformRemoteIntf jobRemoteAPI = null;

	private TopoInfoGetRemoteIntf topoInfoGet = null;

	private IndexInstanceGetRemoteIntf indexInstanceGet = null;
	
	private OMCTCARemoteIntf oMCTCAInstance = null;
	
	/**
	 * One singleton is handed to both query objects, so they read the same inventory; it is
	 * fetched when this class initializes.
	 */
	private static InventoryManager Iman = InventoryManager.getInstance();

	public BBOMCInfImpl() {
		super();
		fUserLog.log("BBOMCIntfImpl started", 4);
		// Each object gets the inventory manager before it is exported, so it is never reachable
		// remotely without one. Any failure is only logged, and the constructor still returns with
		// whatever fields were set before it.
		try {
			topoInfoGet = new BBInventoyForPM();
			((BBInventoyForPM)topoInfoGet).setInvManager(Iman);			
			indexInstanceGet = new BBEMSInfForPM();
			((BBEMSInfForPM)indexInstanceGet).setInvManager(Iman);
			// Port 0 lets the RMI runtime choose any free port for each exported object.
			UnicastRemoteObject.exportObject(topoInfoGet, 0);
			UnicastRemoteObject.exportObject(indexInstanceGet, 0);
			UnicastRemoteObject.exportObject(this, 0);
		} catch (Exception e) {
			fUserLog.logException(e, 4);
		}
	}

	@Override
	public long register(JobInformRemoteIntf pmListener)
			throws RemoteException, PmException {
		System.err.println("BBOMCIntfImpl registered " + pmListener);
		// Only one listener is kept, and a later register replaces it. The returned key is the
		// current time in milliseconds, so two registrations in the same millisecond get the same
		// key.
		jobRemoteAPI = pmListener;
		fUserLog.log("BBOMCIntfImpl registered", 4);
		return System.currentTimeMillis();
	}

	/**
	 * Returns null until register has been called.
	 */
	public JobInformRemoteIntf getJobInf() {
		return jobRemoteAPI;
	}

	@Override
	public boolean deregister(long key) throws RemoteException, PmException {
		fUserLog.log("BBOMCIntfImpl deregistered", 4);
		return true;
	}

	@Override
	public TopoInfoGetRemoteIntf getTopoInfoGetIntf() throws RemoteException,
			PmException {
		// Normally set by the constructor. A new instance is made only if construction left the
		// field null, and that instance is neither given the inventory manager nor exported here.
		if (topoInfoGet == null) {
			topoInfoGet = new BBInventoyForPM();
		}
		return topoInfoGet;
	}

	@Override
	public GroupCombMemberGetRemoteIntf getGroupCombMemberGetIntf()
			throws RemoteException {
		// Returns null, as do the schedule, DN and TCA getters below, so callers must test for
		// null.
		return null;
	}

	public IndexInstanceGetRemoteIntf getIndexInstanceGetIntf()
			throws RemoteException, PmException {
		if (indexInstanceGet == null) {
			indexInstanceGet = new BBEMSInfForPM();
		}
		return indexInstanceGet;
	}

	public JobScheduleRemoteIntf getJobScheduleRemoteIntf()
			throws RemoteException, PmException {
		return null;
	}

	public CollectionScheduleRemoteIntf getCollectionScheduleRemoteIntf()
			throws RemoteException, PmException {
		return null;
	}

	@Override
	public DnManipulationRemoteIntf getDnManipulationRemoteIntf()
			throws RemoteException, PmException {
		return null;
	}

	@Override
	public OMCTCARemoteIntf getOMCTCARemoteIntf() throws RemoteException,
			PmException {
		return null;
	}
}
