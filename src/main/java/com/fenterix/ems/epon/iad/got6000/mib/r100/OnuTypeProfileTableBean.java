/*
 * Maps one row of a device SNMP table of ONU type profiles onto a bean. init registers each
 * column's OID and BER type tag under a constant name, the getters and setters read and write
 * those registered values, and the type index lives in index position 0. Reading queues columns
 * with prepareRead and then calls load or loadAll. Writing queues them with prepareSave and then
 * calls save, with add and delete also writing rowStatus.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuTypeProfileTableBean extends SnmpMibBean {
	/**
	 * Property keys used by init, the accessors and the read and write methods; each string is
	 * also the name inside its SnmpMibBeanProperty.
	 */
	public static final String onuTypeIndex = "onuTypeIndex";
	public static final String onuTypeName = "onuTypeName";
	public static final String onuHardwareType = "onuHardwareType";
	public static final String onuHardwareRevision = "onuHardwareRevision";
	public static final String onuHardwareTypeValue = "onuHardwareTypeValue";
	public static final String onuHardwareRevisionValue = "onuHardwareRevisionValue";
	public static final String onuPhyPortBindingProfileIndex = "onuPhyPortBindingProfileIndex";
	public static final String onuIpHostConfigBindingProfileIndex = "onuIpHostConfigBindingProfileIndex";
	
	/**
	 * init is called after super, so every column is registered before the bean is returned to the
	 * caller.
	 */
	public OnuTypeProfileTableBean(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}
	
	protected void init() {
		// All columns share the same entry prefix and differ in their last arc. The tags are BER
		// types: 0x42 Gauge32/Unsigned32 for each numeric column, 0x04 OCTET STRING for the name
		// and 0x02 INTEGER only for rowStatus. This is why the value getters cast to Long and the
		// name getter casts to String.
		initProperty(onuTypeIndex, new SnmpMibBeanProperty(onuTypeIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.1", (byte) 0x42));
		initProperty(onuTypeName, new SnmpMibBeanProperty(onuTypeName, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.2", (byte) 0x04));
		initProperty(onuHardwareType, new SnmpMibBeanProperty(onuHardwareType, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.3", (byte) 0x42));
		initProperty(onuHardwareRevision, new SnmpMibBeanProperty(onuHardwareRevision, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.4", (byte) 0x42));
		initProperty(onuHardwareTypeValue, new SnmpMibBeanProperty(onuHardwareTypeValue, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.5", (byte) 0x42));
		initProperty(onuHardwareRevisionValue, new SnmpMibBeanProperty(onuHardwareRevisionValue, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.6", (byte) 0x42));
		initProperty(onuPhyPortBindingProfileIndex, new SnmpMibBeanProperty(onuPhyPortBindingProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.9", (byte) 0x42));
		initProperty(onuIpHostConfigBindingProfileIndex, new SnmpMibBeanProperty(onuIpHostConfigBindingProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.11", (byte) 0x42));
		// rowStatus is reachable only by its literal name and is written only by add and delete.
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.1.15.1.101", (byte) 0x02));
		
	}
	
	/**
	 * Reads index position 0 rather than the registered onuTypeIndex property, and no read or save
	 * method queues that column.
	 */
	public Integer getOnuTypeIndex() {
		return (Integer)getIndex(0);
	}
	
	public void setOnuTypeIndex(Integer aOnuTypeIndex){
		setIndex(0, aOnuTypeIndex);
	}
	
	public String getOnuTypeName(){
		return (String)getProperty(onuTypeName).getValue();
	}
	
	public void setOnuTypeName(String aOnuTypeName){
		getProperty(onuTypeName).setValue(aOnuTypeName);
	}
	
	/**
	 * Each Long getter casts the stored Object, so a value held with another runtime type, such as
	 * an Integer, raises ClassCastException.
	 */
	public Long getOnuHardwareType(){
		return (Long)getProperty(onuHardwareType).getValue();
	}
	
	public void setOnuHardwareType(Long aOnuHardwareType){
		getProperty(onuHardwareType).setValue(aOnuHardwareType);
	}
	
	public Long getOnuHardwareRevision(){
		return (Long)getProperty(onuHardwareRevision).getValue();
	}
	
	public void setOnuHardwareRevision(Long aOnuHardwareRevision){
		getProperty(onuHardwareRevision).setValue(aOnuHardwareRevision);
	}
	
	public Long getOnuHardwareTypeValue(){
		return (Long)getProperty(onuHardwareTypeValue).getValue();
	}
	
	public void setOnuHardwareTypeValue(Long aOnuHardwareTypeValue){
		getProperty(onuHardwareTypeValue).setValue(aOnuHardwareTypeValue);
	}
	
	public Long getOnuHardwareRevisionValue(){
		return (Long)getProperty(onuHardwareRevisionValue).getValue();
	}
	
	public void setOnuHardwareRevisionValue(Long aOnuHardwareRevisionValue){
		getProperty(onuHardwareRevisionValue).setValue(aOnuHardwareRevisionValue);
	}
	
	public Long getOnuPhyPortBindingProfileIndex(){
		return (Long)getProperty(onuPhyPortBindingProfileIndex).getValue();
	}
	
	public void setOnuPhyPortBindingProfileIndex(Long aOnuPhyPortBindingProfileIndex){
		getProperty(onuPhyPortBindingProfileIndex).setValue(aOnuPhyPortBindingProfileIndex);
	}
	
	public Long getOnuIpHostConfigBindingProfileIndex(){
		return (Long)getProperty(onuIpHostConfigBindingProfileIndex).getValue();
	}
	
	public void setOnuIpHostConfigBindingProfileIndex(Long aOnuIpHostConfigBindingProfileIndex){
		getProperty(onuIpHostConfigBindingProfileIndex).setValue(aOnuIpHostConfigBindingProfileIndex);
	}
	
	
	/**
	 * Queues all seven non-index columns, omitting rowStatus, and returns the boolean from load.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(getProperty(onuTypeName));
		prepareRead(getProperty(onuHardwareType));
		prepareRead(getProperty(onuHardwareRevision));
		prepareRead(getProperty(onuHardwareTypeValue));
		prepareRead(getProperty(onuHardwareRevisionValue));
		prepareRead(getProperty(onuPhyPortBindingProfileIndex));
		prepareRead(getProperty(onuIpHostConfigBindingProfileIndex));
		
		return load();
	}
	
	/**
	 * Uses the same column set as retrieve; loadAll receives the one-element array {1}, and its
	 * raw Vector is returned as is.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(getProperty(onuTypeName));
		prepareRead(getProperty(onuHardwareType));
		prepareRead(getProperty(onuHardwareRevision));
		prepareRead(getProperty(onuHardwareTypeValue));
		prepareRead(getProperty(onuHardwareRevisionValue));
		prepareRead(getProperty(onuPhyPortBindingProfileIndex));
		prepareRead(getProperty(onuIpHostConfigBindingProfileIndex));
		
		return loadAll(new int[]{1});
	}
	
	/**
	 * Queues all seven columns before the single save, even if only one setter was called.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(onuTypeName));
		prepareSave(getProperty(onuHardwareType));
		prepareSave(getProperty(onuHardwareRevision));
		prepareSave(getProperty(onuHardwareTypeValue));
		prepareSave(getProperty(onuHardwareRevisionValue));
		prepareSave(getProperty(onuPhyPortBindingProfileIndex));
		prepareSave(getProperty(onuIpHostConfigBindingProfileIndex));
		
		return save();
	}
	
	/**
	 * rowStatus is set to 4 (RowStatus createAndGo) and queued after the seven value columns, so
	 * one save holds both the values and the create request.
	 */
	public boolean add() throws MibBeanException {
		prepareSave(getProperty(onuTypeName));
		prepareSave(getProperty(onuHardwareType));
		prepareSave(getProperty(onuHardwareRevision));
		prepareSave(getProperty(onuHardwareTypeValue));
		prepareSave(getProperty(onuHardwareRevisionValue));
		prepareSave(getProperty(onuPhyPortBindingProfileIndex));
		prepareSave(getProperty(onuIpHostConfigBindingProfileIndex));
		
		setRowStatus(4);
		prepareSave(getProperty("rowStatus"));
		
		return save();
	}
	
	/**
	 * Only rowStatus, set to 6 (RowStatus destroy), is queued, so no column values are written.
	 */
	public boolean delete() throws MibBeanException {
		setRowStatus(6);
		prepareSave(getProperty("rowStatus"));
		
		return save();
	}
	
	/**
	 * Name followed by the bracketed index, so name "t1" with index 7 gives "t1[7]". A null name
	 * makes the StringBuffer constructor throw NullPointerException.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(getOnuTypeName());
		
		sb.append("[").append(getOnuTypeIndex()).append("]");
		
		return sb.toString();
	}
}
