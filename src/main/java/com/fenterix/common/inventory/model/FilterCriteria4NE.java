/*
 * Extends FilterCriteria with NE search fields, held as strings that stay null until set, and
 * carries them along in copyTo.
 */
package com.fenterix.common.inventory.model;

/**
 * NE filter fields added on top of FilterCriteria. Each stays null until its setter is called.
 */
public class FilterCriteria4NE extends FilterCriteria {
	/**
	 * The user name is passed to FilterCriteria unchanged.
	 */
	public FilterCriteria4NE(String userName) {
		super(userName);
	}
	public String getNEType() {
		return NEType;
	}
	public void setNEType(String neType) {
		NEType = neType;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getFromIP() {
		return fromIP;
	}
	public void setFromIP(String fromIP) {
		this.fromIP = fromIP;
	}
	public String getToIP() {
		return toIP;
	}
	public void setToIP(String toIP) {
		this.toIP = toIP;
	}
	public String getSoftwareVer() {
		return softwareVer;
	}
	public void setSoftwareVer(String softwareVer) {
		this.softwareVer = softwareVer;
	}
	public String getHardwareVer() {
		return hardwareVer;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getIPAddr() {
		return IPAddr;
	}

	/**
	 * The target must be a FilterCriteria4NE. The cast runs before super.copyTo, so any other type
	 * throws ClassCastException and nothing is copied. After the base fields, the fields with
	 * setters are copied: NE type, label, fromIP, toIP, software version and status.
	 */
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4NE subFilter = (FilterCriteria4NE)filter;
		super.copyTo(filter);
		subFilter.setNEType(this.getNEType());
		subFilter.setLabel(this.getLabel());
		subFilter.setFromIP(this.getFromIP());
		subFilter.setToIP(this.getToIP());
		subFilter.setSoftwareVer(this.getSoftwareVer());
		subFilter.setStatus(this.getStatus());
	}
	private String NEType = null;
	private String label = null;
	private String fromIP = null;
	private String toIP = null;
	private String softwareVer = null;
	private String hardwareVer = null;
	private String status = null;
	private String IPAddr = null;
}
