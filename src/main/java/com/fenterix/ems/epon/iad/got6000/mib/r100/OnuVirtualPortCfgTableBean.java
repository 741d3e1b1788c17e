/*
 * Maps one row of an SNMP table of ONU virtual-port settings onto a bean, binding each column name
 * to its OID and SNMP value type. Four index columns (slot, port, logical port, virtual port) pick
 * the row through index positions 0 to 3, and the other columns are reached by name through
 * getProperty. Reads call prepareRead on each column and then load or loadAll. Writes call
 * prepareSave on the chosen columns and then save, and the rowStatus column drives row creation
 * and removal. The constructor runs init, so every property is registered before any accessor is
 * used.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Each instance stands for one table row, and all row operations below share the column set that
 * init builds.
 */
public class OnuVirtualPortCfgTableBean extends SnmpMibBean {
	
	
	/** Property Constants */
	public static final String onuVirtualPortCfgSlotNo = "onuVirtualPortCfgSlotNo";
	public static final String onuVirtualPortCfgPortNo = "onuVirtualPortCfgPortNo";
	public static final String onuVirtualPortCfgLogicalPortNo = "onuVirtualPortCfgLogicalPortNo";
	public static final String onuVirtualPortCfgVirtualPortNo = "onuVirtualPortCfgVirtualPortNo";
	public static final String onuVirtualPortCfgAdministrativeState = "onuVirtualPortCfgAdministrativeState";
	public static final String onuVirtualPortCfgOperationalState = "onuVirtualPortCfgOperationalState";
	public static final String onuVirtualPortCfgTcontIndex = "onuVirtualPortCfgTcontIndex";
	public static final String onuVirtualPortCfgoltVLANTranslationProfileIndex = "onuVirtualPortCfgoltVLANTranslationProfileIndex";
	public static final String onuVirtualPortCfgOltGEMPortNo = "onuVirtualPortCfgOltGEMPortNo";
	public static final String onuVirtualPortCfgOltAllocID = "onuVirtualPortCfgOltAllocID";
	public static final String onuVirtualPortCfgOltGEMPortNoProvisioned = "onuVirtualPortCfgOltGEMPortNoProvisioned";
	public static final String onuVirtualPortCfgOltAllocIDProvisioned = "onuVirtualPortCfgOltAllocIDProvisioned";
	public static final String onuVirtualPortCfgGalLoopback = "onuVirtualPortCfgGalLoopback";

	/**
	 * init runs straight after the superclass constructor, so getProperty calls made by name in
	 * the accessors find a registered property.
	 */
	public OnuVirtualPortCfgTableBean(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Every column OID shares the table-entry prefix ending in 21.1, and the last arc is the
	 * column number. For example, GalLoopback is column 23 and the provisioned flags are columns
	 * 13 and 15, so the column numbers are not contiguous.
	 */
	protected void init() {
		
		// SNMP value types: 2 = INTEGER, 66 = Gauge32
		initProperty(onuVirtualPortCfgSlotNo, new SnmpMibBeanProperty(onuVirtualPortCfgSlotNo, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.1", (byte) 2));
		initProperty(onuVirtualPortCfgPortNo, new SnmpMibBeanProperty(onuVirtualPortCfgPortNo, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.2", (byte) 2));
		initProperty(onuVirtualPortCfgLogicalPortNo, new SnmpMibBeanProperty(onuVirtualPortCfgLogicalPortNo, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.3", (byte) 2));
		initProperty(onuVirtualPortCfgVirtualPortNo, new SnmpMibBeanProperty(onuVirtualPortCfgVirtualPortNo, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.4", (byte) 2));
		initProperty(onuVirtualPortCfgAdministrativeState, new SnmpMibBeanProperty(onuVirtualPortCfgAdministrativeState, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.5", (byte) 2));
		initProperty(onuVirtualPortCfgOperationalState, new SnmpMibBeanProperty(onuVirtualPortCfgOperationalState, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.6", (byte) 2));
		// Columns typed 66 are read and written as Long by their getters and setters, while type 2
		// columns use Integer, so a type change here must be matched by the cast in the accessor.
		initProperty(onuVirtualPortCfgTcontIndex, new SnmpMibBeanProperty(onuVirtualPortCfgTcontIndex, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.7", (byte) 66));
		initProperty(onuVirtualPortCfgoltVLANTranslationProfileIndex, new SnmpMibBeanProperty(onuVirtualPortCfgoltVLANTranslationProfileIndex, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.8", (byte) 66));
		initProperty(onuVirtualPortCfgOltGEMPortNo, new SnmpMibBeanProperty(onuVirtualPortCfgOltGEMPortNo, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.9", (byte) 66));
		initProperty(onuVirtualPortCfgOltAllocID, new SnmpMibBeanProperty(onuVirtualPortCfgOltAllocID, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.10", (byte) 66));
		initProperty(onuVirtualPortCfgOltGEMPortNoProvisioned, new SnmpMibBeanProperty(onuVirtualPortCfgOltGEMPortNoProvisioned, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.13", (byte) 2));
		initProperty(onuVirtualPortCfgOltAllocIDProvisioned, new SnmpMibBeanProperty(onuVirtualPortCfgOltAllocIDProvisioned, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.15", (byte) 2));
		initProperty(onuVirtualPortCfgGalLoopback, new SnmpMibBeanProperty(onuVirtualPortCfgGalLoopback, "."+ "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.23", (byte) 66));
		
		
		// rowStatus has no name constant and no public accessor, so add and delete look it up by
		// this literal key after setting it through setRowStatus.
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", "." + "1.3.6.1.4.1.40476.1.3.20.1.3.1.21.1.101", (byte) 2));
		
	}

	/**
	 * Table index accessors
	 */
	public Integer getOnuVirtualPortCfgSlotNo() {
		// Index positions follow the order of the four index columns, 0 for slot through 3 for
		// virtual port, and the Object from getIndex is cast to Integer.
		return (Integer)getIndex(0);
	}

	public void setOnuVirtualPortCfgSlotNo(Integer aOnuVirtualPortCfgSlotNo) {
		setIndex(0, aOnuVirtualPortCfgSlotNo);
	}
	
	public Integer getOnuVirtualPortCfgPortNo() {
		return (Integer)getIndex(1);
	}
	
	public void setOnuVirtualPortCfgPortNo(Integer aOnuVirtualPortCfgPortNo) {
		setIndex(1, aOnuVirtualPortCfgPortNo);
	}
	
	public Integer getOnuVirtualPortCfgLogicalPortNo() {
		return (Integer)getIndex(2);
	}
	
	public void setOnuVirtualPortCfgLogicalPortNo(Integer aOnuVirtualPortCfgLogicalPortNo) {
		setIndex(2, aOnuVirtualPortCfgLogicalPortNo);
	}
	
	public Integer getOnuVirtualPortCfgVirtualPortNo() {
		return (Integer)getIndex(3);
	}
	
	public void setOnuVirtualPortCfgVirtualPortNo(Integer aOnuVirtualPortCfgVirtualPortNo) {
		setIndex(3, aOnuVirtualPortCfgVirtualPortNo);
	}

	//Retrieve/Edit/Add

	public Integer getOnuVirtualPortCfgAdministrativeState() { 
		// Value getters return whatever the property currently holds, either from the last load or
		// from a setter, and they cast it to the Java type that matches the column's SNMP type.
		return (Integer)getProperty(onuVirtualPortCfgAdministrativeState).getValue(); 
	}
	
	public void setOnuVirtualPortCfgAdministrativeState(Integer aOnuVirtualPortCfgAdministrativeState) { 
		getProperty(onuVirtualPortCfgAdministrativeState).setValue(aOnuVirtualPortCfgAdministrativeState); 
	}
	
	public Integer getOnuVirtualPortCfgOperationalState() { 
		return (Integer)getProperty(onuVirtualPortCfgOperationalState).getValue(); 
	}
		
	public void setOnuVirtualPortCfgOperationalState(Integer aOnuVirtualPortCfgOperationalState) { 
		getProperty(onuVirtualPortCfgOperationalState).setValue(aOnuVirtualPortCfgOperationalState); 
	}

	/**
	 * TcontIndex is read by retrieve and retrieveAll but never written by modify or add, so its
	 * setter alone has no effect on the device through these methods.
	 */
	public Long getOnuVirtualPortCfgTcontIndex() { 
		return (Long) getProperty(onuVirtualPortCfgTcontIndex).getValue(); 
	}
	
	public void setOnuVirtualPortCfgTcontIndex(Long aOnuVirtualPortCfgTcontIndex) { 
		getProperty(onuVirtualPortCfgTcontIndex).setValue(aOnuVirtualPortCfgTcontIndex); 
	}

	public Long getOnuVirtualPortCfgoltVLANTranslationProfileIndex() { 
		return (Long) getProperty(onuVirtualPortCfgoltVLANTranslationProfileIndex).getValue(); 
	}
	
	public void setOnuVirtualPortCfgoltVLANTranslationProfileIndex(Long aOnuVirtualPortCfgoltVLANTranslationProfileIndex) { 
		getProperty(onuVirtualPortCfgoltVLANTranslationProfileIndex).setValue(aOnuVirtualPortCfgoltVLANTranslationProfileIndex); 
	}

	public Long getOnuVirtualPortCfgOltGEMPortNo() { 
		return (Long) getProperty(onuVirtualPortCfgOltGEMPortNo).getValue(); 
	}
		
	public void setOnuVirtualPortCfgOltGEMPortNo(Long aOnuVirtualPortCfgOltGEMPortNo) { 
		getProperty(onuVirtualPortCfgOltGEMPortNo).setValue(aOnuVirtualPortCfgOltGEMPortNo); 
	}

	public Long getOnuVirtualPortCfgOltAllocID() { 
		return (Long) getProperty(onuVirtualPortCfgOltAllocID).getValue(); 
	}
	
	public void setOnuVirtualPortCfgOltAllocID(Long aOnuVirtualPortCfgOltAllocID) { 
		getProperty(onuVirtualPortCfgOltAllocID).setValue(aOnuVirtualPortCfgOltAllocID); 
	}

	public Integer getOnuVirtualPortCfgOltGEMPortNoProvisioned() { 
		return (Integer)getProperty(onuVirtualPortCfgOltGEMPortNoProvisioned).getValue(); 
	}
	
	public void setOnuVirtualPortCfgOltGEMPortNoProvisioned(Integer aOnuVirtualPortCfgOltGEMPortNoProvisioned) { 
		getProperty(onuVirtualPortCfgOltGEMPortNoProvisioned).setValue(aOnuVirtualPortCfgOltGEMPortNoProvisioned); 
	}

	public Integer getOnuVirtualPortCfgOltAllocIDProvisioned() { 
		return (Integer)getProperty(onuVirtualPortCfgOltAllocIDProvisioned).getValue(); 
	}
		
	public void setOnuVirtualPortCfgOltAllocIDProvisioned(Integer aOnuVirtualPortCfgOltAllocIDProvisioned) { 
		getProperty(onuVirtualPortCfgOltAllocIDProvisioned).setValue(aOnuVirtualPortCfgOltAllocIDProvisioned); 
	}

	public Long getOnuVirtualPortCfgGalLoopback() { 
		return (Long) getProperty(onuVirtualPortCfgGalLoopback).getValue(); 
	}
	
	public void setOnuVirtualPortCfgGalLoopback(Long aOnuVirtualPortCfgGalLoopback) { 
		getProperty(onuVirtualPortCfgGalLoopback).setValue(aOnuVirtualPortCfgGalLoopback); 
	}
	
	/**
	 * Every non-index column is marked for reading, and load fetches them for the row named by the
	 * index values set beforehand. The result is load's boolean.
	 */
	public boolean retrieve() throws MibBeanException {
		
		prepareRead(getProperty(onuVirtualPortCfgAdministrativeState));
		prepareRead(getProperty(onuVirtualPortCfgOperationalState));
		prepareRead(getProperty(onuVirtualPortCfgTcontIndex));
		prepareRead(getProperty(onuVirtualPortCfgoltVLANTranslationProfileIndex));
		prepareRead(getProperty(onuVirtualPortCfgOltGEMPortNo));
		prepareRead(getProperty(onuVirtualPortCfgOltAllocID));
		prepareRead(getProperty(onuVirtualPortCfgOltGEMPortNoProvisioned));
		prepareRead(getProperty(onuVirtualPortCfgOltAllocIDProvisioned));
		prepareRead(getProperty(onuVirtualPortCfgGalLoopback));
		
		return load();
	}

	/**
	 * This uses the same column list as retrieve, so a new readable column must be added to both
	 * methods.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(getProperty(onuVirtualPortCfgAdministrativeState));
		prepareRead(getProperty(onuVirtualPortCfgOperationalState));
		prepareRead(getProperty(onuVirtualPortCfgTcontIndex));
		prepareRead(getProperty(onuVirtualPortCfgoltVLANTranslationProfileIndex));
		prepareRead(getProperty(onuVirtualPortCfgOltGEMPortNo));
		prepareRead(getProperty(onuVirtualPortCfgOltAllocID));
		prepareRead(getProperty(onuVirtualPortCfgOltGEMPortNoProvisioned));
		prepareRead(getProperty(onuVirtualPortCfgOltAllocIDProvisioned));
		prepareRead(getProperty(onuVirtualPortCfgGalLoopback));
		
		// The int array has one entry per index column, four in all, matching the four index
		// positions.
		return loadAll(new int[] { 1, 1, 1, 1 });
	}
	
	/* Writes the configurable columns of an existing row */
	public boolean modify() throws MibBeanException {

		// OperationalState and TcontIndex are left out of the write, and unlike add, the GEM port
		// and alloc ID values are sent whatever the provisioned flags hold.
		prepareSave(getProperty(onuVirtualPortCfgAdministrativeState));
		prepareSave(getProperty(onuVirtualPortCfgoltVLANTranslationProfileIndex));
		prepareSave(getProperty(onuVirtualPortCfgOltAllocID));
		prepareSave(getProperty(onuVirtualPortCfgOltGEMPortNo));
		prepareSave(getProperty(onuVirtualPortCfgOltGEMPortNoProvisioned));
		prepareSave(getProperty(onuVirtualPortCfgOltAllocIDProvisioned));
		prepareSave(getProperty(onuVirtualPortCfgGalLoopback));
		
		return save();

	}
	
	
	/* Creates the row; GEM port and alloc ID are only sent when marked as provisioned (1) */
	public boolean add() throws MibBeanException {

		// add prepares the four index columns as properties along with the settable values, so
		// they are part of the create request.
		prepareSave(getProperty(onuVirtualPortCfgSlotNo));
		prepareSave(getProperty(onuVirtualPortCfgPortNo));
		prepareSave(getProperty(onuVirtualPortCfgLogicalPortNo));
		prepareSave(getProperty(onuVirtualPortCfgVirtualPortNo));
		prepareSave(getProperty(onuVirtualPortCfgAdministrativeState));
		prepareSave(getProperty(onuVirtualPortCfgoltVLANTranslationProfileIndex));
		// The flag is always prepared before its dependent value is considered.
		prepareSave(getProperty(onuVirtualPortCfgOltGEMPortNoProvisioned));
		
		// The flag value is cast to Integer and unboxed, so it must be set before add is called.
		// If it holds 1, the GEM port column joins the request, and any other value, for example
		// 2, leaves it out.
		if(1 == ((Integer)(getProperty(onuVirtualPortCfgOltGEMPortNoProvisioned).getValue())).intValue()){
			prepareSave(getProperty(onuVirtualPortCfgOltGEMPortNo));
		}
		
		prepareSave(getProperty(onuVirtualPortCfgOltAllocIDProvisioned));
		
		// This follows the same rule as the GEM port: the alloc ID is sent only when its
		// provisioned flag is exactly 1.
		if(1 == ((Integer)(getProperty(onuVirtualPortCfgOltAllocIDProvisioned).getValue())).intValue()){
			prepareSave(getProperty(onuVirtualPortCfgOltAllocID));
		}
		
		prepareSave(getProperty(onuVirtualPortCfgGalLoopback));

		// 4 = createAndGo
		setRowStatus(4);
		// The row status is prepared after all the columns, so the single save below sends it
		// together with them.
		prepareSave(getProperty("rowStatus"));

		return save();

	}
	

	/**
	 * Only rowStatus is prepared here, so the row to remove is identified solely by the index
	 * values set on this bean beforehand.
	 */
	public boolean delete() throws MibBeanException {

		// 6 = destroy
		setRowStatus(6);
		prepareSave(getProperty("rowStatus"));
		
		return save();
	}
	
	
	
}
