package com.fenterix.inms.upm.server.omcagent;

import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGet3RemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGet5RemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;
import com.fenterix.inms.upm.common.util.VersionControl;
import com.fenterix.inms.upm.server.collectorManager.PMCollectorManager;
import com.fenterix.inms.upm.server.common.CollectorManagerLog;
import com.fenterix.inms.upm.server.commoninfo.MeasurementInfoKit;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * This class implements the OMC specific APIs for the NBI Server. It looks up
 * the remote interface of the OMC and consults its topology service or the
 * collector manager. It also performs the version specific handling of the
 * measurement types.
 */
public class BBOMCAgentSvr extends OMCAgentSvr {

	/**
	 * This is the instance of the Singleton Class.
	 */
	private static BBOMCAgentSvr instance = null;

	/**
	 * This is the Constructor.
	 */
	private BBOMCAgentSvr() {
	}

	/**
	 * This is the static method that is used to create a instance of the class,
	 * if there is no previous instance.
	 * 
	 * @return OMCAgentSvr object (instance).
	 */
	public static synchronized OMCAgentSvr newInstance() {
		// The method is synchronized so that concurrent first calls still create only one
		// instance.
		if (instance == null) {
			instance = new BBOMCAgentSvr();
		}
		return instance;
	}

	/**
	 * This API gets all the MOs one level down from the parent MO given, using
	 * the topology service of the OMC.
	 */
	@SuppressWarnings("unchecked")
	public List getMeasureObjects(String userid, MeasurementObject parentMO,
			MeasurementType mt, String reserved) throws RemoteException,
			PmException {
		List results = null;
		TopoInfoGetRemoteIntf r_intf = null;
		OMCPMMainRemoteIntf omcmainRemote = null;
		CollectorManagerLog
				.log("invoke EMS TopoInfoGetRemoteIntf.getChildMeasureObjects:");
		CollectorManagerLog.log(userid + "," + parentMO + "," + mt);
		// A null or empty user ID becomes "root" only after it is logged, so the log shows the
		// value the caller sent.
		if (userid == null || userid.equals("")) {
			userid = "root";
		}
		// mt must not be null, because its OMC type selects the remote interface.
		omcmainRemote = getOMCPMMainRemoteIntf(mt.getOmcType());

		if (omcmainRemote != null) {
			r_intf = omcmainRemote.getTopoInfoGetIntf();
			if (r_intf != null) {
				// In version 1 the additional info on mt is replaced from the local measurement
				// info before the call. This changes the caller's object.
				if (VersionControl.version == 1) {
					mt.setAdditionalInfoList(MeasurementInfoKit
							.getInstance()
							.getMeasurementType(mt.getOmcType(), mt.getNeType(),
									mt.getMesTypeSet(), mt.getMesType(),
									mt.getVersion()).getAdditionalInfo());
				}
				results = r_intf.getChildMeasureObjects(userid, parentMO, mt);
				// A null reply from the OMC becomes an empty list. A null return therefore means
				// only that no OMC or topology service was found.
				if (results == null) {
					results = new ArrayList();
				}
			} else {
				CollectorManagerLog.log("TopoInfoGetRemoteIntf is null.");
			}
		} else {
			CollectorManagerLog.log("OMCPMMainRemoteIntf is null.");
		}
		if (results == null) {
			return results;
		}
		// The parent is set on the children unless a TopoInfoGet5 service was
		// asked for all objects
		if (!(r_intf instanceof TopoInfoGet5RemoteIntf)
				|| !parentMO.getMeasurementObjectType().equals("ALL")) {
			// The returned objects are changed in place and point back to parentMO.
			for (int i = 0; i < results.size(); i++) {
				((MeasurementObject) results.get(i))
						.setParentMeasurementObject(parentMO);
			}
		}
		CollectorManagerLog.log("results:molist.size[" + results.size() + "]");
		return results;
	}

	/**
	 * This API gets all the child MOs of the parent MO, using the topology
	 * service of the OMC.
	 */
	@SuppressWarnings("unchecked")
	public List getAllChildMeasureObjects(String userid,
			MeasurementObject parentMO, MeasurementType mt, String reserved)
			throws RemoteException, PmException {
		List results = null;
		TopoInfoGetRemoteIntf r_intf = null;
		OMCPMMainRemoteIntf omcmainRemote = null;
		CollectorManagerLog
				.log("invoke EMS TopoInfoGetRemoteIntf.getAllChildMeasureObjects:");
		CollectorManagerLog.log(userid + "," + parentMO + "," + mt);
		if (userid == null || userid.equals("")) {
			userid = "root";
		}
		omcmainRemote = getOMCPMMainRemoteIntf(mt.getOmcType());

		if (omcmainRemote != null) {
			r_intf = omcmainRemote.getTopoInfoGetIntf();
			if (r_intf != null) {
				if (VersionControl.version == 1) {
					mt.setAdditionalInfoList(MeasurementInfoKit
							.getInstance()
							.getMeasurementType(mt.getOmcType(), mt.getNeType(),
									mt.getMesTypeSet(), mt.getMesType(),
									mt.getVersion()).getAdditionalInfo());
				}
				// Unlike getMeasureObjects, this method never sets the parent on the returned
				// objects.
				results = r_intf.getAllMeasurementObjects(userid, parentMO, mt);
				if (results == null) {
					results = new ArrayList();
				}
			} else {
				CollectorManagerLog.log("TopoInfoGetRemoteIntf is null.");
			}
		} else {
			CollectorManagerLog.log("OMCPMMainRemoteIntf is null.");
		}
		if (null != results) {
			CollectorManagerLog.log("[BBOMCAgentSvr--getAllChildMeasureObjects] "
					+ "results:molist.size[" + results.size() + "]");
		} else {
			CollectorManagerLog
					.log("[BBOMCAgentSvr--getAllChildMeasureObjects] results: null");
		}
		// The result is null when no OMC or topology service is available, and may be an empty
		// list otherwise.
		return results;
	}

	/**
	 * This API will add a mesjob. Processing is delegated to the collector
	 * manager.
	 */
	public List addJob(JobGroup jobGroup, List measurementJobList)
			throws RemoteException, PmException {
		List results = null;
		PMCollectorManager colManager = null;
		// All job changes go through the collector manager singleton, not the OMC.
		colManager = PMCollectorManager.getInstance();
		results = colManager.addJob(jobGroup, measurementJobList);
		return results;
	}

	public List maintainJob(JobGroup jobGroup, List measurementJobList,
			int operType) throws RemoteException, PmException {
		List results = null;
		PMCollectorManager colManager = null;
		colManager = PMCollectorManager.getInstance();
		results = colManager.maintainJob(jobGroup, measurementJobList, operType);
		return results;
	}

	public JobOperateResult getResourceInfo(JobGroup jobGroup, List addJobList,
			List deleteJobList) throws RemoteException, PmException {
		OMCPMMainRemoteIntf omcmainRemote = null;
		TopoInfoGetRemoteIntf r_intf = null;
		// The job group must carry an OMC type name, which is used to find the OMC.
		omcmainRemote = getOMCPMMainRemoteIntf(jobGroup.getOmcTypeName().name);
		if (omcmainRemote == null) {
			CollectorManagerLog.log("OMCPMMainRemoteIntf is null.");
			return null;
		}
		r_intf = omcmainRemote.getTopoInfoGetIntf();
		if (r_intf == null) {
			CollectorManagerLog.log("TopoInfoGetRemoteIntf is null.");
			return null;
		} else {
			// Only TopoInfoGet5 services provide resource info. Older services return null here
			// rather than throwing.
			if (!(r_intf instanceof TopoInfoGet5RemoteIntf)) {
				CollectorManagerLog
						.log("not be the instanceof TopoInfoGet5RemoteIntf");
				return null;

			}

		}

		return ((TopoInfoGet5RemoteIntf) r_intf)
				.getResourceInfo(jobGroup, addJobList, deleteJobList);
	}

	/**
	 * This API will change job's begin time. Processing is delegated to the
	 * collector manager.
	 */
	public List changeJobBeginTime(JobGroup jobGroup, List measurementJobList)
			throws RemoteException, PmException {
		List results = null;
		PMCollectorManager colManager = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MMddhhmm");

		sdf.format(jobGroup.getBeginTime().getTime());

		colManager = PMCollectorManager.getInstance();

		// A begin time change uses the same maintainJob path, with a fixed operation type.
		results = colManager.maintainJob(jobGroup, measurementJobList, 3);
		return results;
	}

	/**
	 * This API retrieve mo/mt information display string for a measurement
	 * type.
	 */
	public String getDisplayName(String userid, MeasurementObject mo,
			MeasurementType mt) throws RemoteException, PmException {
		String results = null;
		TopoInfoGetRemoteIntf r_intf = null;
		OMCPMMainRemoteIntf omcmainRemote = null;
		CollectorManagerLog.log("invoke EMS TopoInfoGetRemoteIntf.getDisplayName:");
		CollectorManagerLog.log(userid + "," + mo + "," + mt);
		if (userid == null || userid.equals("")) {
			userid = "root";
		}
		omcmainRemote = getOMCPMMainRemoteIntf(mt.getOmcType());
		if (omcmainRemote != null) {
			r_intf = omcmainRemote.getTopoInfoGetIntf();
			if (r_intf != null) {
				if (VersionControl.version == 1) {
					mt.setAdditionalInfoList(MeasurementInfoKit
							.getInstance()
							.getMeasurementType(mt.getOmcType(),
									mt.getNeType(), mt.getMesTypeSet(),
									mt.getMesType(), mt.getVersion())
							.getAdditionalInfo());
				}
				results = r_intf.getDisplayName(userid, mo, mt);
			} else {
				CollectorManagerLog.log("TopoInfoGetRemoteIntf is null.");
			}
		} else {
			CollectorManagerLog.log("OMCPMMainRemoteIntf is null.");
		}
		// The display name stays null when no OMC or topology service is found.
		CollectorManagerLog.log("results:displayName[" + results + "]");
		return results;
	}

	/**
	 * This API will check if the OMC supports Measurement Type Display Name.
	 */
	public boolean isMeasurementTypeDisplayNameSupported(String userid,
			String omcType) throws RemoteException, PmException {
		if (userid == null || userid.equals("")) {
			userid = "root";
		}
		OMCPMMainRemoteIntf omcmainRemote = getOMCPMMainRemoteIntf(omcType);

		if (omcmainRemote != null) {
			TopoInfoGetRemoteIntf r_intf = omcmainRemote.getTopoInfoGetIntf();
			// Support depends only on the service implementing TopoInfoGet3RemoteIntf. A null
			// service fails instanceof and gives false.
			if (r_intf instanceof TopoInfoGet3RemoteIntf) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * This API retrieve measurement type information display string a
	 * measurement type.
	 */
	public String getMeasurementTypeDisplayName(String userID, String omcType,
			String name, int type) throws RemoteException, PmException {
		String results = null;
		TopoInfoGet3RemoteIntf r_intf = null;
		OMCPMMainRemoteIntf omcmainRemote = null;
		CollectorManagerLog
				.log("invoke EMS TopoInfoGetRemoteIntf.getDisplayName:");
		CollectorManagerLog.log(userID + "," + name + "," + type);
		if (userID == null || userID.equals("")) {
			userID = "root";
		}
		omcmainRemote = getOMCPMMainRemoteIntf(omcType);

		if (omcmainRemote != null) {
			// The cast throws ClassCastException unless the service implements
			// TopoInfoGet3RemoteIntf, which is the case isMeasurementTypeDisplayNameSupported
			// reports.
			r_intf = (TopoInfoGet3RemoteIntf) omcmainRemote
					.getTopoInfoGetIntf();
			if (r_intf != null) {
				results = r_intf.getMesDisplayName(userID, name, type);
			} else {
				CollectorManagerLog.log("TopoInfoGetRemoteIntf is null.");
			}
		} else {
			CollectorManagerLog.log("OMCPMMainRemoteIntf is null.");
		}
		CollectorManagerLog.log("results:displayName[" + results + "]");
		return results;
	}
}
