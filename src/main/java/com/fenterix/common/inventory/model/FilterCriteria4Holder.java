/*
 * Adds holder type and state strings to FilterCriteria, copies them into another holder filter via
 * copyTo, and declares ORDER_BY sort keys.
 */
package com.fenterix.common.inventory.model;

public class FilterCriteria4Holder extends FilterCriteria {
	public FilterCriteria4Holder(String userName) {
		super(userName);
	}
	private String holderType = null;
	private String holderState= null;
	{
		holderType = null;
		holderState = null;
	}
	public String getHolderState() {
		return holderState;
	}
	public void setHolderState(String holderState) {
		this.holderState = holderState;
	}
	public String getHolderType() {
		return holderType;
	}
	public void setHolderType(String holderType) {
		this.holderType = holderType;
	}
	
	/**
	 * The cast precedes super.copyTo, so a target of another type throws ClassCastException with
	 * nothing copied. After the parent copy, state and type are set on the target.
	 */
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4Holder subFilter = (FilterCriteria4Holder)filter;
		super.copyTo(filter);
		subFilter.setHolderState(this.getHolderState());
		subFilter.setHolderType(this.getHolderType());
	}
	
	/**
	 * Region and site reuse the inv_tableheader_ne_ keys, while the other six keys are bare
	 * lowercase words.
	 */
	public final static String ORDER_BY_REGION = "inv_tableheader_ne_region";
	public final static String ORDER_BY_SITE = "inv_tableheader_ne_site";
	public final static String ORDER_BY_GROUP = "grouplabel";
	public final static String ORDER_BY_RACKID = "rackid";
	public final static String ORDER_BY_UserLabel = "userlabel";
	public final static String ORDER_BY_TYPE = "type";
	public final static String ORDER_BY_Idx = "idx";
	public final static String ORDER_BY_AdminState = "adminstate";
}
