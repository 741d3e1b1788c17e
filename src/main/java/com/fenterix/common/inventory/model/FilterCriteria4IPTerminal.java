/*
 * Extends FilterCriteria with six terminal search strings, each null until set, and copies them
 * into another terminal filter through copyTo after the parent copy. The setters store values as
 * given, with no validation. ORDER_BY names are declared alongside the fields.
 */
package com.fenterix.common.inventory.model;

public class FilterCriteria4IPTerminal extends FilterCriteria {
  	public FilterCriteria4IPTerminal(String userName) {
		super(userName);
	}
	public String getCapability() {
		return capability;
	}
	public void setCapability(String capability) {
		this.capability = capability;
	}
	public String getCapacity() {
		return capacity;
	}
	public void setCapacity(String capacity) {
		this.capacity = capacity;
	}
	public String getHardwareVer() {
		return hardwareVer;
	}
	public void setHardwareVer(String hardwareVer) {
		this.hardwareVer = hardwareVer;
	}
	public String getServiceType() {
		return serviceType;
	}
	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
	public String getSoftwareVer() {
		return softwareVer;
	}
	public void setSoftwareVer(String softwareVer) {
		this.softwareVer = softwareVer;
	}
	public String getTerminalType() {
		return terminalType;
	}
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}
	/**
	 * Casting first means a target of another type throws ClassCastException before the parent
	 * copy writes anything. Only these six strings are then copied, by reference, which is
	 * harmless because Strings are immutable.
	 */
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4IPTerminal subFilter = (FilterCriteria4IPTerminal)filter;
		super.copyTo(filter);
		
		subFilter.setCapability(this.getCapability());
		subFilter.setCapacity(this.getCapacity());
		subFilter.setHardwareVer(this.getHardwareVer());
		subFilter.setServiceType(this.getServiceType());
		subFilter.setSoftwareVer(this.getSoftwareVer());
		subFilter.setTerminalType(this.getTerminalType());
	}	

	/**
	 * Each field starts as null and changes only through its setter, or when another instance's
	 * copyTo targets this one.
	 */
	private String terminalType =null;
	private String serviceType =null;
	private String softwareVer = null;
	private String hardwareVer = null;
	private String capability =null;					
	private String capacity = null;
	
	public final static String ORDER_BY_REGION = "";
	public final static String ORDER_BY_SITE = "";
	public final static String ORDER_BY_DEVICEID = "";
	public final static String ORDER_BY_MACADDRESS = "";
	public final static String ORDER_BY_TERMINALTYPE = "";
	public final static String ORDER_BY_SERVICETYPE = "";
	public final static String ORDER_BY_SOFTWAREVERSION = "";
	public final static String ORDER_BY_HARDWAREVERSION = "";
	public final static String ORDER_BY_LOCATION = "";
	public final static String ORDER_BY_CAPABILITY = "";
	public final static String ORDER_BY_CAPACITY = "";
}
