/*
 * Adds port search strings for type, application type, admin status, bandwidth and media type to
 * FilterCriteria, plus a raw Vector and ORDER_BY sort keys. copyTo lets the parent copy its part
 * first and then sets the five strings on the target, leaving vec behind.
 */
package com.fenterix.common.inventory.model;

import java.util.Vector;

public class FilterCriteria4Port extends FilterCriteria {
  	public FilterCriteria4Port(String userName) {
		super(userName);
	}
	public String getApplicationType() {
		return applicationType;
	}
	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}
	public String getBandwidth() {
		return bandwidth;
	}
	public void setBandwidth(String bandwidth) {
		this.bandwidth = bandwidth;
	}
	public String getMediaType() {
		return mediaType;
	}
	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}
	public String getPortAdminStatus() {
		return portAdminStatus;
	}
	public void setPortAdminStatus(String portAdminStatus) {
		this.portAdminStatus = portAdminStatus;
	}
	public String getPortType() {
		return portType;
	}
	public void setPortType(String portType) {
		this.portType = portType;
	}	
	
	/**
	 * The cast comes first, so a target that is not a FilterCriteria4Port throws
	 * ClassCastException before the parent copy runs.
	 */
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4Port subFilter = (FilterCriteria4Port)filter;
		super.copyTo(filter);
		
		subFilter.setApplicationType(this.getApplicationType());
		subFilter.setBandwidth(this.getBandwidth());
		subFilter.setMediaType(this.getMediaType());
		subFilter.setPortAdminStatus(this.getPortAdminStatus());
		subFilter.setPortType(this.getPortType());
	}	

	private String portType = null;
	private String applicationType = null;
	private String portAdminStatus = null;
	private String bandwidth = null;
	private String mediaType = null;
	/**
	 * Private and excluded from copyTo, so only getVec and setVec read or replace it.
	 */
	private Vector vec = null;
	
	/**
	 * Returns the same Vector that is stored, not a copy.
	 */
	public Vector getVec() {
		return vec;
	}

	public void setVec(Vector vec) {
		this.vec = vec;
	}

	/**
	 * These values are identical to FilterCriteria4ONU's constants, and region and site also match
	 * the keys in the other filter classes.
	 */
	public final static String ORDER_BY_REGION = "inv_tableheader_ne_region";
	public final static String ORDER_BY_SITE = "inv_tableheader_ne_site";
	public final static String ORDER_BY_NELABEL = "inv_tableheader_port_nelabel";	
    public final static String ORDER_BY_BOARDINDEX = "inv_tableheader_port_boardindex";
    public final static String ORDER_BY_PORTINDEX = "inv_tableheader_port_portindex";
    public final static String ORDER_BY_INTERFACETYPE = "inv_tableheader_port_interfacetype";
    public final static String ORDER_BY_APPLICATIONTYPE = "inv_tableheader_port_apptype";
    public final static String ORDER_BY_ADMINSTATUS = "inv_tableheader_port_adminstatus";
    public final static String ORDER_BY_BANDWIDTH = "inv_tableheader_port_bandwidth";
    public final static String ORDER_BY_MEDIATYPE = "inv_tableheader_port_mediatype";	
}
