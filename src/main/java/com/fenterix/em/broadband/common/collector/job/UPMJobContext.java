/*
 * Holds the per-network-element data a scheduled collection job needs: identity, addresses,
 * community strings, the scheduler, the job store, the ids of the measurement jobs merged into it
 * and free-form extra data. An instance travels inside the Quartz job data map, is read back by
 * the job listener before each run, and collects job ids as further jobs share the same detail.
 */
package com.fenterix.em.broadband.common.collector.job;

import com.fenterix.em.broadband.common.collector.UPMScheduler;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UPMJobContext {

	private UPMScheduler upmScheduler;

	private String fNeName;
	private String fNeVersion;
	private String fNeType;

	private String fIpAddress;
	private String fReadCommunity;
	private String fWriteCommunity;

	//for a network element
	//uncp address of a NetElement
	private String fUncpAddress;

	//simulate address of a NetElement
	private String fSimulateAddress;

	//a node contains more than one job.
	private List upmJobIds;

	private EMSJobStore fJobStore;

	//any other data you need to pass through.
	private Map fOtherData;

	public UPMJobContext() {
		// Starts empty so job-specific data can be merged in with putAll without a null check;
		// every other field starts null.
		fOtherData = new HashMap();
	}

	public Map getOtherData() {
		return fOtherData;
	}

	public void setOtherData(Map aOtherData) {
		fOtherData = aOtherData;
	}

	public UPMScheduler getUpmScheduler() {
		return upmScheduler;
	}

	public void setUpmScheduler(UPMScheduler upmScheduler) {
		this.upmScheduler = upmScheduler;
	}


	public String getIpAddress() {
		return fIpAddress;
	}

	public void setIpAddress(String aIpAddress) {
		fIpAddress = aIpAddress;
	}

	public String getReadCommunity() {
		return fReadCommunity;
	}

	public void setReadCommunity(String aReadCommunity) {
		fReadCommunity = aReadCommunity;
	}

	public String getWriteCommunity() {
		return fWriteCommunity;
	}

	public void setWriteCommunity(String aWriteCommunity) {
		fWriteCommunity = aWriteCommunity;
	}

	public String getNeName() {
		return fNeName;
	}

	public void setNeName(String aNeName) {
		fNeName = aNeName;
	}

	public String getUncpAddress() {
		return fUncpAddress;
	}

	public void setUncpAddress(String aUncpAddress) {
		fUncpAddress = aUncpAddress;
	}

	public List getUpmJobIds() {
		return upmJobIds;
	}

	public void setUpmJobIds(List aUpmJobIds) {
		// Stores a synchronized view backed by the given list, so later changes to that list show
		// through; each call wraps again, even when given a list that this getter returned.
		this.upmJobIds = Collections.synchronizedList(aUpmJobIds);
	}

	public EMSJobStore getJobStore() {
		return fJobStore;
	}

	public void setJobStore(EMSJobStore aJobStore) {
		fJobStore = aJobStore;
	}

	public String getNeType() {
		return fNeType;
	}

	public void setNeType(String aNeType) {
		fNeType = aNeType;
	}

	public String getNeVersion() {
		return fNeVersion;
	}

	public void setNeVersion(String aNeVersion) {
		fNeVersion = aNeVersion;
	}

	public String getSimulateAddress() {
		return fSimulateAddress;
	}

	public void setSimulateAddress(String aSimulateAddress) {
		fSimulateAddress = aSimulateAddress;
	}

	/**
	 * Community strings, scheduler, store and extra data are left out, and null fields print as
	 * the text null.
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer("");
		sb.append("name=" + getNeName() + ",");
		sb.append("address=" + getIpAddress() + ",");
		sb.append("version=" + getNeVersion() + ",");
		sb.append("uncp=" + getUncpAddress() + ",");
		sb.append("simulate=" + getSimulateAddress() + ",");
		sb.append("type=" + getNeType() + ",");
		sb.append("jobs=" + getUpmJobIds());
		return sb.toString();
	}

}
