/*
 * Maps one row of a device SNMP table of ONU traffic descriptor profiles onto a bean. init
 * registers each column under its constant name with an OID and a BER type tag, and the typed
 * getters and setters read and write those registered values, while the row index is kept in index
 * position 0. Reads queue columns with prepareRead and then call load or loadAll. Writes queue
 * columns with prepareSave and then call save, and add and delete also queue rowStatus.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuTrfDescProfTableBean extends SnmpMibBean {
	/**
	 * Each constant serves both as the key passed to initProperty and getProperty and as the name
	 * given to its SnmpMibBeanProperty, so the two must stay identical.
	 */
	public static final String onuTrfDescProfileIndex = "onuTrfDescProfileIndex";
	public static final String onuTrfDescProfileName = "onuTrfDescProfileName";
	public static final String fixedBandwidth = "fixedBandwidth";
	public static final String assuredBandwidth = "assuredBandwidth";
	public static final String maximumBandwidth = "maximumBandwidth";
	public static final String addiBandwidthAssignmentPolicy = "addiBandwidthAssignmentPolicy";
	public static final String addiBandwidthbeAssignmentPriority = "addiBandwidthbeAssignmentPriority";
	public static final String addiBandwidthbeAssignmentWeight = "addiBandwidthbeAssignmentWeight";
	
	/**
	 * init runs right after the base constructor, so every column is registered before any
	 * accessor or read or write method can be called.
	 */
	public OnuTrfDescProfTableBean(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}
	
	/**
	 * Column OIDs share one entry prefix and differ only in the last arc. The byte is the BER type
	 * tag: 0x02 INTEGER, 0x04 OCTET STRING and 0x42 Gauge32/Unsigned32, which is why the getters
	 * cast to Integer, String and Long respectively.
	 */
	protected void init() {
		initProperty(onuTrfDescProfileIndex, new SnmpMibBeanProperty(onuTrfDescProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.1", (byte) 0x02));
		initProperty(onuTrfDescProfileName, new SnmpMibBeanProperty(onuTrfDescProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.2", (byte) 0x04));
		initProperty(fixedBandwidth, new SnmpMibBeanProperty(fixedBandwidth, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.4", (byte) 0x42));
		initProperty(assuredBandwidth, new SnmpMibBeanProperty(assuredBandwidth, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.5", (byte) 0x42));
		initProperty(maximumBandwidth, new SnmpMibBeanProperty(maximumBandwidth, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.6", (byte) 0x42));
		initProperty(addiBandwidthAssignmentPolicy, new SnmpMibBeanProperty(addiBandwidthAssignmentPolicy, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.9", (byte) 0x02));
		initProperty(addiBandwidthbeAssignmentPriority, new SnmpMibBeanProperty(addiBandwidthbeAssignmentPriority, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.10", (byte) 0x42));
		initProperty(addiBandwidthbeAssignmentWeight, new SnmpMibBeanProperty(addiBandwidthbeAssignmentWeight, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.11", (byte) 0x42));
		// rowStatus has no constant or accessor and is set only through setRowStatus in add and
		// delete.
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.4.1.101", (byte) 0x02));
	}
	
	/**
	 * Reads index position 0, not the registered index property, and no read or save method queues
	 * the index column.
	 */
	public Integer getOnuTrfDescProfileIndex() {
		return (Integer)getIndex(0);
	}
	
	public void setOnuTrfDescProfileIndex(Integer aOnuTrfDescProfileIndex){
		setIndex(0, aOnuTrfDescProfileIndex);
	}
	
	public String getOnuTrfDescProfileName(){
		return (String)getProperty(onuTrfDescProfileName).getValue();
	}
	
	public void setOnuTrfDescProfileName(String aOnuTrfDescProfileName){
		getProperty(onuTrfDescProfileName).setValue(aOnuTrfDescProfileName);
	}
	
	/**
	 * The stored Object is cast to Long, so a value of another runtime type raises
	 * ClassCastException.
	 */
	public Long getFixedBandwidth(){
		return (Long)getProperty(fixedBandwidth).getValue();
	}
	
	public void setFixedBandwidth(Long aFixedBandwidth){
		getProperty(fixedBandwidth).setValue(aFixedBandwidth);
	}
	
	public Long getAssuredBandwidth(){
		return (Long)getProperty(assuredBandwidth).getValue();
	}
	
	public void setAssuredBandwidth(Long aAssuredBandwidth){
		getProperty(assuredBandwidth).setValue(aAssuredBandwidth);
	}
	
	public Long getMaximumBandwidth(){
		return (Long)getProperty(maximumBandwidth).getValue();
	}
	
	public void setMaximumBandwidth(Long aMaximumBandwidth){
		getProperty(maximumBandwidth).setValue(aMaximumBandwidth);
	}
	
	public Integer getAddiBandwidthAssignmentPolicy(){
		return (Integer)getProperty(addiBandwidthAssignmentPolicy).getValue();
	}
	
	public void setAddiBandwidthAssignmentPolicy(Integer aAddiBandwidthAssignmentPolicy){
		getProperty(addiBandwidthAssignmentPolicy).setValue(aAddiBandwidthAssignmentPolicy);
	}
	
	public Long getAddiBandwidthbeAssignmentPriority(){
		return (Long)getProperty(addiBandwidthbeAssignmentPriority).getValue();
	}
	
	public void setAddiBandwidthbeAssignmentPriority(Long aAddiBandwidthbeAssignmentPriority){
		getProperty(addiBandwidthbeAssignmentPriority).setValue(aAddiBandwidthbeAssignmentPriority);
	}
	
	public Long getAddiBandwidthbeAssignmentWeight(){
		return (Long)getProperty(addiBandwidthbeAssignmentWeight).getValue();
	}
	
	public void setAddiBandwidthbeAssignmentWeight(Long aAddiBandwidthbeAssignmentWeight){
		getProperty(addiBandwidthbeAssignmentWeight).setValue(aAddiBandwidthbeAssignmentWeight);
	}
	
	/**
	 * Queues the seven value columns, leaving out the index and rowStatus, and returns whatever
	 * load reports.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(getProperty(onuTrfDescProfileName));
		prepareRead(getProperty(fixedBandwidth));
		prepareRead(getProperty(assuredBandwidth));
		prepareRead(getProperty(maximumBandwidth));
		prepareRead(getProperty(addiBandwidthAssignmentPolicy));
		prepareRead(getProperty(addiBandwidthbeAssignmentPriority));
		prepareRead(getProperty(addiBandwidthbeAssignmentWeight));
		
		return load();
	}
	
	/**
	 * Queues the same columns as retrieve, but passes the one-element array {1} to loadAll and
	 * returns its Vector instead of a boolean.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(getProperty(onuTrfDescProfileName));
		prepareRead(getProperty(fixedBandwidth));
		prepareRead(getProperty(assuredBandwidth));
		prepareRead(getProperty(maximumBandwidth));
		prepareRead(getProperty(addiBandwidthAssignmentPolicy));
		prepareRead(getProperty(addiBandwidthbeAssignmentPriority));
		prepareRead(getProperty(addiBandwidthbeAssignmentWeight));
		
		return loadAll(new int[]{1});
	}
	
	/**
	 * All seven columns are queued before save, whether or not their setters were called.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(onuTrfDescProfileName));
		prepareSave(getProperty(fixedBandwidth));
		prepareSave(getProperty(assuredBandwidth));
		prepareSave(getProperty(maximumBandwidth));
		prepareSave(getProperty(addiBandwidthAssignmentPolicy));
		prepareSave(getProperty(addiBandwidthbeAssignmentPriority));
		prepareSave(getProperty(addiBandwidthbeAssignmentWeight));
		
		return save();
	}
	
	/**
	 * Queues the same columns as modify, then rowStatus set to 4, the SNMP RowStatus createAndGo
	 * value, so that one save carries both the values and the create request.
	 */
	public boolean add() throws MibBeanException {
		prepareSave(getProperty(onuTrfDescProfileName));
		prepareSave(getProperty(fixedBandwidth));
		prepareSave(getProperty(assuredBandwidth));
		prepareSave(getProperty(maximumBandwidth));
		prepareSave(getProperty(addiBandwidthAssignmentPolicy));
		prepareSave(getProperty(addiBandwidthbeAssignmentPriority));
		prepareSave(getProperty(addiBandwidthbeAssignmentWeight));
		
		setRowStatus(4);
		prepareSave(getProperty("rowStatus"));
		
		return save();
	}
	
	/**
	 * Only rowStatus is queued, set to 6, the RowStatus destroy value, and no column values are
	 * sent.
	 */
	public boolean delete() throws MibBeanException {
		setRowStatus(6);
		prepareSave(getProperty("rowStatus"));
		
		return save();
	}
	
	/**
	 * Builds the name followed by the bracketed index, so name "p1" with index 3 gives "p1[3]". A
	 * null name makes the StringBuffer(String) constructor throw NullPointerException.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(getOnuTrfDescProfileName());
		
		sb.append("[").append(getOnuTrfDescProfileIndex()).append("]");
		
		return sb.toString();
	}
}
