/*
 * Carries ONU search values as fourteen nullable strings plus a raw Vector: four position indexes,
 * four addresses, hardware type and version, two counts and two UNI values. copyTo casts its
 * argument, runs the parent copy, then pushes all fourteen strings across through the setters. vec
 * is left out, so the target keeps whatever Vector it already held. The string fields have no
 * access modifier, so other classes in this package can read or change them without going through
 * the accessors.
 */
package com.fenterix.common.inventory.model;

import java.util.Vector;

public class FilterCriteria4GeponONU extends FilterCriteria {

	public FilterCriteria4GeponONU(String userName) {
		super(userName);
	}

	/**
	 * These fields start as null, and the setters store whatever they receive, null included, with
	 * no checks or trimming.
	 */
	String fIndex = null;
	String fChassisIndex = null;	
	String fBoardIndex = null;
	String fPortIndex = null;
	
	/**
	 * The addresses are kept exactly as given, without the three-digit padding that
	 * FilterCriteria4Host applies to its range ends.
	 */
	String onuVersion = null;
	String onuMgmtIP = null;
	String voipSgnlIP = null;
	String voipMediaIP = null;
	
	String hardwareType = null;
	String hardwareVersion = null;
	String gemPortNumber = null;
	String tcountNumber = null;
	
	String ethernetUNINumber = null;
	String potsUNINumber = null;	
	
	
	/**
	 * The cast runs before super.copyTo, so a target of any other type throws ClassCastException
	 * before even the parent fields are written.
	 */
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4GeponONU subFilter = (FilterCriteria4GeponONU) filter;
		super.copyTo(filter);
				
		subFilter.setFIndex(this.getFIndex());
		subFilter.setFChassisIndex(this.getFChassisIndex());	
		subFilter.setFBoardIndex(this.getFBoardIndex());
		subFilter.setFPortIndex(this.getFPortIndex());
	    
		subFilter.setOnuVersion(this.getOnuVersion());	
		subFilter.setOnuMgmtIP(this.getOnuMgmtIP());
	    subFilter.setVoipSgnlIP(this.getVoipSgnlIP());
	    subFilter.setVoipMediaIP(this.getVoipMediaIP());	   	   	   
	    
		subFilter.setHardwareType(this.getHardwareType());	
		subFilter.setHardwareVersion(this.getHardwareVersion());
	    subFilter.setGemPortNumber(this.getGemPortNumber());
	    subFilter.setTcountNumber(this.getTcountNumber());	   

	    subFilter.setEthernetUNINumber(this.getEthernetUNINumber());	
	    subFilter.setPotsUNINumber(this.getPotsUNINumber());
	}	
	
	/**
	 * Private and not touched by copyTo, so it is reached only through getVec and setVec.
	 */
	private Vector vec = null;    	
	
	public String getFIndex() {
		return fIndex;
	}

	public void setFIndex(String index) {
		fIndex = index;
	}
	
	public String getFChassisIndex() {
		return fChassisIndex;
	}

	public void setFChassisIndex(String index) {
		fChassisIndex = index;
	}	
	
	public String getFBoardIndex() {
		return fBoardIndex;
	}

	public void setFBoardIndex(String index) {
		fBoardIndex = index;
	}
	
	public String getFPortIndex() {
		return fPortIndex;
	}

	public void setFPortIndex(String index) {
		fPortIndex = index;
	}
	
	public String getOnuVersion() {
		return onuVersion;
	}

	public void setOnuVersion(String version) {
		onuVersion = version;
	}

	public String getOnuMgmtIP() {
		return onuMgmtIP;
	}

	public void setOnuMgmtIP(String ip) {
		onuMgmtIP = ip;
	}
	
	public String getVoipSgnlIP() {
		return voipSgnlIP;
	}

	public void setVoipSgnlIP(String ip) {
		voipSgnlIP = ip;
	}
	
	public String getVoipMediaIP() {
		return voipMediaIP;
	}

	public void setVoipMediaIP(String ip) {
		voipMediaIP = ip;
	}
	
	public String getHardwareType() {
		return hardwareType;
	}

	public void setHardwareType(String type) {
		hardwareType = type;
	}
	
	public String getHardwareVersion() {
		return hardwareVersion;
	}

	public void setHardwareVersion(String version) {
		hardwareVersion = version;
	}	
	
	public String getGemPortNumber() {
		return gemPortNumber;
	}

	public void setGemPortNumber(String number) {
		gemPortNumber = number;
	}
	
	public String getTcountNumber() {
		return tcountNumber;
	}

	public void setTcountNumber(String number) {
		tcountNumber = number;
	}
	
	public String getEthernetUNINumber() {
		return ethernetUNINumber;
	}

	public void setEthernetUNINumber(String number) {
		ethernetUNINumber = number;
	}

	public String getPotsUNINumber() {
		return potsUNINumber;
	}

	public void setPotsUNINumber(String number) {
		potsUNINumber = number;
	}

	/**
	 * Returns the stored reference itself, so any change made to the returned Vector is seen by
	 * this filter too.
	 */
	public Vector getVec() {
		return vec;
	}

	public void setVec(Vector vec) {
		this.vec = vec;
	}
}
