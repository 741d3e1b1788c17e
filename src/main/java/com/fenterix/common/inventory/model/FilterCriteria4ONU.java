/*
 * Holds ONU search values on top of FilterCriteria as ten nullable strings plus a raw Vector. The
 * strings are type, admin state, committed and maximum bandwidth and burst size in each direction,
 * and two UNI port values. copyTo casts its argument, runs the parent copy, then passes the ten
 * strings across through the setters. vec is not copied. The ORDER_BY keys match those of
 * FilterCriteria4Port value for value.
 */
package com.fenterix.common.inventory.model;

import java.util.Vector;

public class FilterCriteria4ONU extends FilterCriteria {

	public FilterCriteria4ONU(String userName) {
		super(userName);
	}

	/**
	 * Because the cast runs before super.copyTo, passing any other filter type throws
	 * ClassCastException before any field of the target changes.
	 */
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4ONU subFilter = (FilterCriteria4ONU)filter;
		super.copyTo(filter);
		
		subFilter.setType(this.getType());
		subFilter.setAdminState(this.getAdminState());
		subFilter.setUpCommittedBandwidth(this.getUpCommittedBandwidth());
		subFilter.setDownCommittedBandwidth(this.getDownCommittedBandwidth());
		subFilter.setUpMaxBandwidth(this.getUpMaxBandwidth());
		subFilter.setDownMaxBandwidth(this.getDownMaxBandwidth());
		subFilter.setUpMaxBurstSize(this.getUpMaxBurstSize());
		subFilter.setDownMaxBurstSize(this.getDownMaxBurstSize());
		subFilter.setUniPort(this.getUniPort());
		subFilter.setUsedUniPort(this.getUsedUniPort());
	}	
	
	/**
	 * Numeric-looking values such as bandwidths and burst sizes are kept as Strings, so no parsing
	 * or range check happens in this class.
	 */
	private String type = null;
	private String adminState = null;
	private String upCommittedBandwidth = null;
	private String downCommittedBandwidth = null;
	private String upMaxBandwidth = null;
	private String downMaxBandwidth = null;
	private String upMaxBurstSize = null;
	private String downMaxBurstSize = null;
	private String uniPort = null;
	private String usedUniPort = null;
	/**
	 * Private and skipped by copyTo, so a copied filter keeps its own vec, reachable only through
	 * getVec and setVec.
	 */
	private Vector vec = null;
	
	/**
	 * Hands back the stored reference rather than a copy, so edits to the returned Vector affect
	 * this filter.
	 */
	public Vector getVec() {
		return vec;
	}

	public void setVec(Vector vec) {
		this.vec = vec;
	}
	
	public String getAdminState() {
		return adminState;
	}

	public void setAdminState(String adminState) {
		this.adminState = adminState;
	}

	public String getDownCommittedBandwidth() {
		return downCommittedBandwidth;
	}

	public void setDownCommittedBandwidth(String downCommittedBandwidth) {
		this.downCommittedBandwidth = downCommittedBandwidth;
	}

	public String getDownMaxBandwidth() {
		return downMaxBandwidth;
	}

	public void setDownMaxBandwidth(String downMaxBandwidth) {
		this.downMaxBandwidth = downMaxBandwidth;
	}

	public String getDownMaxBurstSize() {
		return downMaxBurstSize;
	}

	public void setDownMaxBurstSize(String downMaxBurstSize) {
		this.downMaxBurstSize = downMaxBurstSize;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUpCommittedBandwidth() {
		return upCommittedBandwidth;
	}

	public void setUpCommittedBandwidth(String upCommittedBandwidth) {
		this.upCommittedBandwidth = upCommittedBandwidth;
	}

	public String getUpMaxBandwidth() {
		return upMaxBandwidth;
	}

	public void setUpMaxBandwidth(String upMaxBandwidth) {
		this.upMaxBandwidth = upMaxBandwidth;
	}

	public String getUpMaxBurstSize() {
		return upMaxBurstSize;
	}

	public void setUpMaxBurstSize(String upMaxBurstSize) {
		this.upMaxBurstSize = upMaxBurstSize;
	}
	
	public String getUniPort() {
		return uniPort;
	}

	public void setUniPort(String port) {
		this.uniPort = port;
	}
	
	public String getUsedUniPort() {
		return usedUniPort;
	}

	public void setUsedUniPort(String port) {
		this.usedUniPort = port;
	}

	/**
	 * Every key apart from region and site carries a port_ part, and the full set equals
	 * FilterCriteria4Port's constants. The two classes therefore produce identical sort keys.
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
