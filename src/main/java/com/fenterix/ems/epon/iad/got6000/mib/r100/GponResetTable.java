/*
 * Drives a device reset table over SNMP through the base bean's property mechanism. init binds
 * five names to column OIDs. The reset type is held as row index 0, not as a column value, and the
 * other four columns go through property getters and setters. Calls follow a prepare-then-commit
 * order: prepareRead or prepareSave marks columns, and a single load or save then sends them.
 * softReset and hardReset choose between a whole-device column and a per-location column by slot,
 * and differ only in the index value they write.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponResetTable extends SnmpMibBean {
	public final static String GponResetType			= "GponResetType";
	public final static String GponResetByLocation	= "GponResetByLocation";
	public final static String GponResetAll			= "GponResetAll";
	public final static String GponResetByModuleType	= "GponResetByModuleType";
	public final static String GponResetCsm			= "GponResetCsm";
	
	public GponResetTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Runs from the constructor, so every named property is registered before any accessor calls
	 * getProperty. Each entry pairs a name with a column OID and a one-byte code passed to
	 * SnmpMibBeanProperty.
	 */
	protected void init() {
		initProperty(GponResetType, new SnmpMibBeanProperty(GponResetType, ".1.3.6.1.4.1.40476.1.3.20.1.1.2.2.2.1.1", (byte) 2));
		initProperty(GponResetByLocation, new SnmpMibBeanProperty(GponResetByLocation, ".1.3.6.1.4.1.40476.1.3.20.1.1.2.2.2.1.2", (byte) 66));
		initProperty(GponResetAll, new SnmpMibBeanProperty(GponResetAll, ".1.3.6.1.4.1.40476.1.3.20.1.1.2.2.2.1.3", (byte) 2));
		initProperty(GponResetByModuleType, new SnmpMibBeanProperty(GponResetByModuleType, ".1.3.6.1.4.1.40476.1.3.20.1.1.2.2.2.1.4", (byte) 66));
		initProperty(GponResetCsm, new SnmpMibBeanProperty(GponResetCsm, ".1.3.6.1.4.1.40476.1.3.20.1.1.2.2.2.1.5", (byte) 2));
	}

	/**
	 * The reset type lives in the row index rather than a column, so retrieve and modify never
	 * send it. Set it before either call so the request addresses the intended row.
	 */
	public Integer getGponResetType() {
		return (Integer)getIndex(0);
	}

	public void setGponResetType(Integer aUtsGponResetType) {
		setIndex(0, aUtsGponResetType);
	}

	public Long getGponResetByLocation() {
		return (Long)getProperty(GponResetByLocation).getValue();
	}

	public void setGponResetByLocation(Long aUtsGponResetByLocation) {
		getProperty(GponResetByLocation).setValue(aUtsGponResetByLocation);
	}

	public Integer getGponResetAll() {
		return (Integer)getProperty(GponResetAll).getValue();
	}

	public void setGponResetAll(Integer aUtsGponResetAll) {
		getProperty(GponResetAll).setValue(aUtsGponResetAll);
	}

	public Long getGponResetByModuleType() {
		return (Long)getProperty(GponResetByModuleType).getValue();
	}

	public void setGponResetByModuleType(Long aUtsGponResetByModuleType) {
		getProperty(GponResetByModuleType).setValue(aUtsGponResetByModuleType);
	}

	public Integer getGponResetCsm() {
		return (Integer)getProperty(GponResetCsm).getValue();
	}

	public void setGponResetCsm(Integer aUtsGponResetCsm) {
		getProperty(GponResetCsm).setValue(aUtsGponResetCsm);
	}

	/**
	 * Marks the four value columns, then load reads them in one request; the boolean result comes
	 * straight from load.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(GponResetByLocation));
		prepareRead(super.getProperty(GponResetAll));
		prepareRead(super.getProperty(GponResetByModuleType));
		prepareRead(super.getProperty(GponResetCsm));
		return load();
	}

	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(GponResetByLocation));
		prepareSave(getProperty(GponResetAll));
		prepareSave(getProperty(GponResetByModuleType));
		prepareSave(getProperty(GponResetCsm));
		return save();
	}
	
	/**
	 * Slot 0 means the whole device, and the reset-all column gets 1. Any other slot is packed
	 * into the location column shifted left 8 bits, e.g. slot 3 gives 3 << 8 = 768. Only the
	 * chosen column is marked, so save sends just that one, with index 0 set to 2.
	 */
	public boolean softReset(int slot) throws MibBeanException {
		if (slot == 0) {
			setGponResetType(new Integer(2));
        	setGponResetAll(new Integer(1));
        	prepareSave(getProperty(GponResetAll));	
        } 
        else {
        	setGponResetType(new Integer(2));
            // The shift is done in int and then widened to long, so the value equals slot times
            // 256.
            setGponResetByLocation((long)(slot << 8));
            prepareSave(getProperty(GponResetByLocation));        	
        }	
		return save();		
	}
	
	/**
	 * Same branching and single-column save as softReset; the only difference is that index 0 is
	 * set to 1 instead of 2.
	 */
	public boolean hardReset(int slot) throws MibBeanException {
		if (slot == 0) {
			setGponResetType(new Integer(1));
        	setGponResetAll(new Integer(1));
        	prepareSave(getProperty(GponResetAll));	
        } 
        else {
        	setGponResetType(new Integer(1));
            setGponResetByLocation((long)(slot << 8));
            prepareSave(getProperty(GponResetByLocation));        	
        }	
		return save();		
	}
}
