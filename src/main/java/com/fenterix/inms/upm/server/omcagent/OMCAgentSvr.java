/*
 * Abstract gateway to OMC systems reached over RMI. On construction, and again whenever a lookup
 * finds no entry, it reads the configuration file named by PMConfMgr, builds an RMI URL for each
 * configured OMC type and stores the looked-up OMCPMMainRemoteIntf in a map keyed by type name.
 * Request methods fetch the remote for an OMC type from that map, ask it for a sub-interface such
 * as the topology or group/combination member one, and call through. Subclasses supply job
 * handling, object display names and measurement-type naming. Several wrappers rethrow
 * PmException, wrap RemoteException in a PmException with code 6 and log and swallow other
 * throwables, leaving a null result.
 */
package com.fenterix.inms.upm.server.omcagent;

import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.job.entities.CollectionProperty;
import com.fenterix.inms.upm.common.job.entities.FtpProperty;
import com.fenterix.inms.upm.common.job.entities.JobGroup;
import com.fenterix.inms.upm.common.job.entities.JobOperateResult;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.inms.upm.common.job.entities.MeasurementType;
import com.fenterix.inms.upm.common.job.entities.NetElement;
import com.fenterix.inms.upm.common.job.entities.OmcParamWrapper;
import com.fenterix.inms.upm.common.job.interfaces.JobInformRemoteIntf;
import com.fenterix.inms.upm.common.modulemgr.PMConfMgr;
import com.fenterix.inms.upm.common.omcinterface.CollectionScheduleResult;
import com.fenterix.inms.upm.common.omcinterface.GroupCombMemberGetRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OMCPMMainRemoteIntf;
import com.fenterix.inms.upm.common.omcinterface.OidInMeasurementType;
import com.fenterix.inms.upm.common.omcinterface.TopoInfoGetRemoteIntf;
import com.fenterix.inms.upm.common.util.PmException;
import com.fenterix.inms.upm.server.job.JobProcessingFactory;
import com.fenterix.inms.upm.server.utils.PMLog;
import com.fenterix.inms.upm.server.utils.XMLUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.jdom.Element;

public abstract class OMCAgentSvr {
	/**
	 * Module name under which every DEBUG message of this class is passed to PMLog.
	 */
	private static final String logModule = "UPM_EMSInterfaceWrapper";

	/**
	 * Maps an OMC type name, taken from the name attribute of an OMCType element, to its looked-up
	 * remote. init replaces the whole map each time it runs, so an entry whose lookup fails on a
	 * later run disappears. Protected so subclasses can reach the remotes directly.
	 */
	protected Map omcPMMainRemoteIntfs = null;

	/**
	 * Read from PMConfMgr when the instance is created; instance field initializers run before the
	 * constructor body, so the path is already set when the constructor calls init.
	 */
	private final String confFileName = PMConfMgr.getEMSServicesConfFile();

	private static OMCAgentSvr instance = null;

	/**
	 * Runs before any subclass constructor body, so the remote map is already filled when a
	 * subclass initializes; a failing configuration read leaves an empty map rather than failing
	 * construction.
	 */
	protected OMCAgentSvr() {
		init();
	}

	/**
	 * Returns whatever OMCAgentSvr the JobProcessingFactory holds, so which concrete subclass
	 * serves a call is decided there; the static instance field is not consulted.
	 */
	public static OMCAgentSvr getInstance() {
		return JobProcessingFactory.getOMCAgentSvr();
	}

	/**
	 * This method register JobInformRemote client to omc.
	 * 
	 * @param pmListener
	 *            omc will push back the job result information by using this
	 *            Remote instance reference.
	 * @return -1: register to omc failed, others: register to omc
	 *         successfully. the results
	 */
	public long register(String omcType, JobInformRemoteIntf pmListener) throws PmException {
		// Stays -1 when no remote is known for omcType, the failure value the Javadoc gives.
		long key = -1;

		OMCPMMainRemoteIntf omcmainRemote = getOMCPMMainRemoteIntf(omcType);

		try {
			if (omcmainRemote != null) {// operate for specific omc type
				key = omcmainRemote.register(pmListener);
			}
		} catch (Exception re) {
			// Any exception from the remote call, not only RemoteException, is wrapped in a
			// PmException with code 6 carrying the original as cause.
			PmException pe = new PmException(6, 0, "", re);
			throw pe;
		}

		return key;
	}

	/**
	 * This method de-register JobInformRemote client to omc.
	 * 
	 * @return true: register to omc successfully. false: register to omc
	 *         failed, the results
	 */
	public boolean deregister(String omcType, long key) throws PmException {
		// Returned unchanged as false when no remote exists for omcType.
		boolean result = false;

		OMCPMMainRemoteIntf omcmainRemote = getOMCPMMainRemoteIntf(omcType);
		try {
			if (omcmainRemote != null) {// operate for specific omc type
				result = omcmainRemote.deregister(key);
			}
		} catch (Exception re) {
			PmException pe = new PmException(6, 0, "", re);
			throw pe;
		}

		return result;
	}

	/**
	 * Add Job to omc system.
	 * 
	 * @param jobs
	 *            jobs need to be add to omc system.
	 */
	public abstract List addJob(JobGroup jobGroup, List jobs) throws RemoteException, PmException;

	/**
	 * Maintain Job in omc system.
	 * 
	 * @param jobs
	 *            jobs to be maintained in omc system.
	 */
	public abstract List maintainJob(JobGroup jobGroup, List jobs, int operation) throws RemoteException, PmException;

	/**
	 * get resource information about active, maxlimit and maxable file info in
	 * FtpProperty
	 */
	public abstract JobOperateResult getResourceInfo(JobGroup jobGroup, List jobs, List oids) throws RemoteException, PmException;

	/**
	 * When modify job, this function is called by UPM to PMOMC.
	 * 
	 * @param jobs
	 *            pm logical jobs
	 */
	public abstract List changeJobBeginTime(JobGroup jobGroup, List jobs) throws RemoteException, PmException;

	/**
	 * Get the list of MeasurementObject by MeasurementObject specified parentMO
	 * @param userid : user information
	 * @param parentMO : root MeasurementObject to search
	 * @param mt the measurement type for categories of performance measurement record
	 * @param reserved :reserved information
	 * @return List of MeasurementObject
	 */
	public abstract List getMeasureObjects(String userid, MeasurementObject parentMO, MeasurementType mt, String reserved)
			throws RemoteException, PmException;

	/**
	 * Get the list of all MeasurementObjects by MeasurementObject specified parentMO
	 * @param userid: user information
	 * @param parentMO: root MeasurementObject to search.
	 * @param mt the measurement type for categories of performance measurement record
	 * @param reserved:reserved information
	 * @return List of MeasurementObject
	 */
	public abstract List getAllChildMeasureObjects(String userid, MeasurementObject parentMO, MeasurementType mt, String reserved)
			throws RemoteException, PmException;
	
	/**
	 * Get the display name of a MeasurementObject
	 * @param userid: user information
	 * @param mo: MeasurementObject
	 * @param mt: MeasurementType
	 * @return the display name of a MeasurementObject
	 */
	public abstract String getDisplayName(String userid, MeasurementObject mo, MeasurementType mt) throws RemoteException, PmException;
	
	/**
	 * Get all the NeNames
	 * @param omcType omcType
	 * @param mt MeasurementType
	 * @return the collection of all NeNames:List of Names(NamePair(ID,DisplayName))
	 */
	public List getAllNeNames(String userid, String omcType, MeasurementType mt) throws PmException {
		// Pseudo-object for the whole network; the children the topology interface returns for it
		// are treated as the network elements listed here.
		MeasurementObject wholeNet = new MeasurementObject(null, "AllNet", "AllNet", "ALL");
		OMCPMMainRemoteIntf omcmainRemote = getOMCPMMainRemoteIntf(omcType);
		
		// A null or empty user id is replaced by "root" before querying, as in the other userid
		// methods.
		if (userid == null || userid.equals("")) {
			userid = "root";
		}
		
		TopoInfoGetRemoteIntf topoInfo = null;
		List neList = null;
		// Any failure here, including a null remote or topology interface for an unknown omcType,
		// is only printed, so the caller gets an empty list rather than an exception.
		try {
			topoInfo =  omcmainRemote.getTopoInfoGetIntf();
			neList = topoInfo.getChildMeasureObjects(userid, wholeNet, mt);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		MeasurementObject neMeasurementObject = null;
		NamePair neNamePaire = null;
		ArrayList allNEList = new ArrayList();
		if (neList == null) {
			return allNEList;
		}
		// Each child must be a MeasurementObject; its name and display name become one NamePair,
		// keeping the order the remote returned.
		for (Iterator neIter = neList.iterator(); neIter.hasNext(); ) {
			neMeasurementObject = (MeasurementObject)neIter.next();
			neNamePaire = new NamePair(neMeasurementObject.getName(), neMeasurementObject.getDisplayName());
			allNEList.add(neNamePaire);
		} // end for
		
		return allNEList;
	}

	/**
	 * 
	 * @param neType      ex "OC3-155-P"
	 * 
	 * @return the collection of all NeNames:List of Pairs(NamePair(ID,Name))
	 */
	public List getNeNames(String userid, String omcType, String neType, String parentNeName, String parentNeType, String version, String reserved) throws PmException {
		return null;
	}

	public List getAllNetElements(String omcType, String neType, String version) throws PmException {
		return null;
	}

	/**
	 * 
	 * @param neType
	 *            ex "OC12-622-P"
	 */
	public List getAllNetElements(String userid, String omcType, String neType, String version, String reserved) throws PmException {
		return null;
	}

	public NetElement getNetElement(String omcType, String neType, String neName, String version) throws PmException {
		return null;
	}

	public NetElement getNetElement(String userid, String omcType, String neType, String neName, String version) throws PmException {
		return null;
	}

	public String getDiplayNameByName(String omcType, String neType, String neName, String version) throws PmException {
		this.DEBUG("getDiplayNameByName, omcType=" + omcType + ", neType=" + neType + ", neName=" + neName + ", version=" + version);
		String results = null;

		OMCPMMainRemoteIntf omcmainRemote = getOMCPMMainRemoteIntf(omcType);
		try {
			TopoInfoGetRemoteIntf r_intf ;
			MeasurementType currentMeasurementType;
			MeasurementObject currentNodeMeasurementObject;
			// The remote and its topology interface are only checked for presence; the name itself
			// comes from the subclass getDisplayName, called with a null user id.
			if (omcmainRemote != null)// operate for specific omc type
			{
				r_intf = omcmainRemote.getTopoInfoGetIntf();
				if (r_intf != null) {
					// Only OMC type, NE type and version are filled in; the MeasurementObject
					// carries neName with "NE" as its last argument.
					currentMeasurementType = new MeasurementType(omcType, neType, null, null, version);
					currentNodeMeasurementObject = new MeasurementObject(null, neName, null, "NE");
					results = getDisplayName(null, currentNodeMeasurementObject, currentMeasurementType);
				}
			}
		} catch (PmException e) {
			this.DEBUG(e);
			throw e;
		} catch (RemoteException re) {
			this.DEBUG(re);
			PmException pe = new PmException(6, 0, "", re);
			throw pe;
		} catch (Throwable e) {
			this.DEBUG(e);
		}

		return results;
	}

	public String getNeNamesSql(String omcType, String neType, String parentNeType, List parentNeNames, String version) throws PmException {
		
		return null;
	}
	
	public String getNeNamesSql(String userid, String omcType, String neType, String parentNeType, List parentNeNames, String version) throws PmException {
		return null;
	}
	
	public String getMappingView(String omcType, String neType, String version) throws PmException {
		return null;
	}

	public String getMappingView(String userid, String omcType, String neType, String version) throws PmException {
		return null;
	}

	/**
	 * UPM start collection to OMC.
	 */
	public CollectionScheduleResult startCollection(String omcType, OmcParamWrapper omcParamWrapper, OidInMeasurementType oidInMeasurementType,
			FtpProperty ftpProperty, CollectionProperty collectionProperty, String lastAccessTime) throws PmException {
		return null;
	}

	public OMCPMMainRemoteIntf getOMCPMMainRemoteIntf(String omctypeName) {
		Object omcPMMainRemote = omcPMMainRemoteIntfs.get(omctypeName);
		// On a miss the whole configuration is re-read and every remote looked up again, which
		// picks up OMC types added to the file since the last run. If the type is still absent,
		// null is returned, which several callers test before use.
		if (omcPMMainRemote == null) {
			// maybe EMS added OMCType dynamically, init again.
			this.init();
			omcPMMainRemote = omcPMMainRemoteIntfs.get(omctypeName);
		}

		return (OMCPMMainRemoteIntf) omcPMMainRemote;
	}

	/**
	 * Look up the OMC RMI servers listed in the configuration file.
	 */
	private void init() {
		try {
			// A fresh map is built rather than cleared, so each run starts from an empty set of
			// remotes.
			omcPMMainRemoteIntfs = new HashMap();
			XMLUtil xmlUtil = XMLUtil.newDocument(confFileName);
			
			// Every OMCType element in the document is visited, and only the first RMIInfo child
			// of each is used.
			List omcList = xmlUtil.getElements("OMCType");
			if (omcList != null) {
				Iterator it = omcList.iterator();
				while (it.hasNext()) {
					Element el_omcType = (Element) it.next();
					String omctypeName = el_omcType.getAttributeValue("name");
					
					List lst = xmlUtil.getElements("RMIInfo", el_omcType);
					// Types without an RMIInfo element are left out of the map.
					if (lst == null) {
						continue;
					}
					Element el_rmi = (Element) lst.get(0);
					String rmiHost = el_rmi.getAttributeValue("host");
					String rmiPort = el_rmi.getAttributeValue("port");
					String rmiServicename = el_rmi.getAttributeValue("servicename");
					
					// Builds the URL form Naming.lookup expects; for host h, port 1099 and service
					// name S it yields //h:1099/S.
					String rmiURL = "//" + rmiHost + ":" + rmiPort + "/" + rmiServicename;
					
					// A failed lookup is logged and drops only this one type; the loop moves on to
					// the next.
					try {
						OMCPMMainRemoteIntf omcRemote = (OMCPMMainRemoteIntf) Naming.lookup(rmiURL);
						if (omcRemote != null) {
							omcPMMainRemoteIntfs.put(omctypeName, omcRemote);
						}
					} catch (Exception e) {
						this.DEBUG(e);
					}
				}
			}
		} catch (Exception e) {
			// Failures reading or parsing the file are logged, and the map keeps whatever entries
			// were added before the failure.
			this.DEBUG(e);
		} catch (Throwable e) {
			this.DEBUG(e);
		}
	}

	/**
	 * Convert the Throwable argument to a String
	 */
	private static String getString(Throwable e) {
		java.io.StringWriter sw = new java.io.StringWriter();
		java.io.PrintWriter pw = new java.io.PrintWriter(sw);
		pw.println("[ERROR] ...");
		e.printStackTrace(pw);
		return sw.toString();
	}

	/**
	 * Each branch sends msg to PMLog.DEBUG under logModule whatever its type; being static, it is
	 * also reachable through this.DEBUG.
	 */
	public static void DEBUG(Object msg) {
		if (msg instanceof Exception) {
			PMLog.DEBUG(logModule, msg);
		} else if (msg instanceof Throwable) {
			PMLog.DEBUG(logModule, msg);
		} else {
			PMLog.DEBUG(logModule, msg);
		}
	}

	/**
	 * getCandidateGroupMember
	 */
	public List getCandidateGroupMembers(String omcType, int grouptype) throws PmException {
		List results = null;
		
		OMCPMMainRemoteIntf omcmainRemote = getOMCPMMainRemoteIntf(omcType);
		// Null is returned when the OMC type has no remote or the remote has no group/combination
		// interface; errors follow the same three-way handling as getDiplayNameByName.
		try {
			GroupCombMemberGetRemoteIntf r_intf;
			
			if (omcmainRemote != null) {// operate for specific omc type
				r_intf = omcmainRemote.getGroupCombMemberGetIntf();
				if (r_intf != null) {
					results = r_intf.getCandidateGroupMembers(grouptype);
				}
			}
		} catch (PmException e) {
			this.DEBUG(e);
			throw e;
		} catch (RemoteException re) {
			this.DEBUG(re);
			PmException pe = new PmException(6, 0, "", re);
			throw pe;
		} catch (Throwable e) {
			this.DEBUG(e);
		}

		return results;
	}

	/**
	 * Get Candidate Element (The first tab)
	 */
	public List getCandidateCombMembers(String omcType, int combType, int memberType) throws PmException {
		this.DEBUG("getCandidateCombMembers, omcType=" + omcType + ", combType=" + combType + ", memberType=" + memberType);

		List results = null;

		OMCPMMainRemoteIntf omcmainRemote = getOMCPMMainRemoteIntf(omcType);

		try {
			GroupCombMemberGetRemoteIntf r_intf;
			
			if (omcmainRemote != null) {// operate for specific omc type
				r_intf = omcmainRemote.getGroupCombMemberGetIntf();
				if (r_intf != null) {
					// combType and memberType are passed to the remote unchanged, and its list is
					// returned as is.
					results = r_intf.getCandidateCombMembers(combType, memberType);
				}
			}
		} catch (PmException e) {
			this.DEBUG(e);
			throw e;
		} catch (RemoteException re) {
			this.DEBUG(re);
			PmException pe = new PmException(6, 0, "", re);
			throw pe;
		} catch (Throwable e) {
			this.DEBUG(e);
		}

		return results;
	}

	/**
	 * Get Candidate Index Name (The second tab)
	 */
	public List getCandidateIndexMembers(String omcType, String neType, String mesTypeSet, String mesType, String neName, String indexName) throws PmException {
		this.DEBUG("getCandidateIndexMembers, omcType=" + omcType + ",neType=" + neType + ", mesTypeSet=" + mesTypeSet + ", mesType=" + mesType + ", neName=" + neName + ", indexName=" + indexName);

		List results = null;

		return results;
	}

	public List getCandidateIndexMembers(String userid, String omcType, String neType, String mesTypeSet, String mesType, String neName, String indexName)
			throws PmException {
		this.DEBUG("getCandidateIndexMembers, userid=" + userid + ", omcType=" + omcType + ", neType=" + neType + ", mesTypeSet=" + mesTypeSet
				+ ", mesType=" + mesType + ", neName=" + neName + ", indexName=" + indexName);

		if (userid == null || userid.equals("")) {
			userid = "root";
		}

		List results = null;

		return results;
	}

	public List getIndexInstances(String userid, String omcType, String neType, String mesTypeSet, String mesType, String neName, Properties indexInfo)throws PmException {
		this.DEBUG("getIndexInstances, userid=" + userid + ", omcType=" + omcType + ", neType=" + neType + ", mesTypeSet=" + mesTypeSet + ", mesType=" + mesType + ", neName=" + neName + ", indexInfo="+ indexInfo);
		List results = null;

		if (userid == null || userid.equals("")) {
			userid = "root";
		}
		return results;
	}

	public List getIndexInstances(String omcType, String neType, String mesTypeSet, String mesType, String neName, Properties indexInfo) throws PmException {
		this.DEBUG("getIndexInstances, omcType=" + omcType + ", neType=" + neType + ", mesTypeSet=" + mesTypeSet + ", mesType=" + mesType
				+ ", neName= " + neName + ", indexInfo=" + indexInfo);
		return null;
	}

	/**
	 * Get DisplayName of Index Value (The third tab)
	 */
	public String getIndexValueDisplayName(String omcType, String neType, String mesTypeSet, String mesType, String neName, String indexName, String indexValue) throws PmException {
		this.DEBUG("[OMCAgentSvr], getIndexValueDisplayName(String omcType,String neType, String mesTypeSet, String mesType, String neName, String indexName, String indexValue) throws PmException");
		this.DEBUG("getIndexValueDisplayName, omcType=" + omcType + ", neType" + neType + ", mesTypeSet=" + mesTypeSet + ", mesType=" + mesType + ", neName="
						+ neName + ", indexName=" + indexName + ", indexValue=" + indexValue);

		String result = null;

		this.DEBUG("getIndexValueDisplayName, result=" + result);
		return result;
	}

	public String getIndexValueDisplayName(String userid, String omcType, String neType, String mesTypeSet, String mesType, String neName, String indexName,
			String indexValue) throws PmException {
		this.DEBUG("[OMCAgentSvr], getIndexValueDisplayName(String userid,String omcType,String neType, String mesTypeSet, String mesType, String neName, String indexName, String indexValue) throws PmException");
		this.DEBUG("getIndexValueDisplayName, userid=" + userid + ", omcType=" + omcType + ", neType=" + neType + ", mesTypeSet=" + mesTypeSet + ", mesType="
						+ mesType + ", neName=" + neName + ", indexName=" + indexName + ", indexValue=" + indexValue);

		String result = null;
		if (userid == null || userid.equals("")) {
			userid = "root";
		}

		this.DEBUG("[getIndexValueDisplayName], result=" + result);
		return result;
	}

	/**
	 * Package-private, so only classes in this package, such as OMCAgentRemoteImpl, can call it.
	 */
	MeasurementObject[] getValidMeasurementObject(String userID, MeasurementType measurementType, MeasurementObject[] inputMeasurementObjects)
					throws RemoteException {
		// Defaults a missing user id to "root", as the other userid methods do.
		if (userID == null || userID.equals("")) {
			userID = "root";
		}

		// measurementType and inputMeasurementObjects are dereferenced before the try block, so a
		// null for either throws NullPointerException to the caller.
		String omcType = measurementType.getOmcType();
		this.DEBUG("getValidMeasurementObject, omcType=" + omcType + ", MeasurementType=" + measurementType + ", InputMeasurementObject size="
				+ inputMeasurementObjects.length);

		OMCPMMainRemoteIntf omcmainRemote = getOMCPMMainRemoteIntf(omcType);
		TopoInfoGetRemoteIntf topoInfo = null;
		MeasurementObject[] valieMO = null;

		// Anything thrown while reaching the topology interface or validating, including a missing
		// remote for omcType, is printed and leaves valieMO null.
		try {
			topoInfo = omcmainRemote.getTopoInfoGetIntf();
			valieMO = topoInfo.getValidMeasurementObject(userID, measurementType, inputMeasurementObjects);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Null becomes an empty array, so callers can read length without a null check.
		if(valieMO == null)
		{
			valieMO = new MeasurementObject[0];
		}

		return valieMO;
	}

	/**
	 * Returns a primitive boolean; OMCAgentRemoteImpl boxes it for the remote interface.
	 */
	public abstract boolean isMeasurementTypeDisplayNameSupported(String userid, String omcType) throws RemoteException, PmException;

	/**
	 * Each subclass maps a measurement name and an int type to the name shown for it; how the int
	 * is read is up to the implementation.
	 */
	public abstract String getMeasurementTypeDisplayName(String userID, String omcType, String measurementName, int measurementType) throws RemoteException,
			PmException;
	
}
