/*
 * Maps one table row, keyed by a single port index, to a power-supply column. The row can be
 * addressed by a raw Integer or by a display string converted through GponModuleIndexUtil, and
 * both routes fill the same index slot. The constructor registers the properties in init().
 * Callers then set the index and call retrieve() or modify() for the power-supply value, or call
 * retrieveAll() to get the Vector that loadAll returns.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponPortPowerSavingTable extends SnmpMibBean {
    
    /**
     * Each key is both the name passed to initProperty and the lookup key for getProperty, so
     * renaming a constant changes registration and lookup together.
     */
    public static final String GponPortIndex = "GponPortIndex";
    public static final String GponPortPowerSupply = "GponPortPowerSupply";
    public static final String GponPortDisplay = "GponPortDisplay";
    
    public GponPortPowerSavingTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init() runs right after super, so the properties exist before any getter or setter can
        // reach getProperty.
        init();
    }
    
    protected void init() {  
        initProperty(GponPortIndex, new SnmpMibBeanProperty(GponPortIndex, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.1", (byte) 2));
        initProperty(GponPortPowerSupply, new SnmpMibBeanProperty(GponPortPowerSupply, ".1.3.6.1.4.1.40476.1.3.20.1.1.13.2.2.1.1", (byte) 2));
    }

    public Integer getGponPortIndex() {
        return (Integer) getIndex(0);
    }

    public void setGponPortIndex(Integer aUtsGponPortIndex) {
        setIndex(0, aUtsGponPortIndex);
    }
    
    public String getGponPortDisplay() {
    	// Built from the current index slot 0, so it follows whichever of setGponPortIndex or
    	// setGponPortDisplay ran last.
    	return GponModuleIndexUtil.getPortIndexDisplay(getGponPortIndex());    	
    }
    
    public void setGponPortDisplay(String aUtsGponPort) {
    	// Writes the converted value into the same slot 0 as setGponPortIndex, so the two setters
    	// overwrite each other.
    	setIndex(0, GponModuleIndexUtil.getPortIndex(aUtsGponPort));
    }
    
    public Integer getGponPortPowerSupply() {
        return (Integer) getProperty(GponPortPowerSupply).getValue();
    }

    public void setGponPortPowerSupply(Integer aUtsGponPortPowerSupply) {
        getProperty(GponPortPowerSupply).setValue(aUtsGponPortPowerSupply);
    }

    public boolean retrieve() throws MibBeanException {
    	// Only the power-supply property goes to prepareRead; the index property registered in
    	// init() is never prepared in any of the three operations.
    	prepareRead(super.getProperty(GponPortPowerSupply));
        return load();
    }
    
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponPortPowerSupply));
        return loadAll(new int[]{1});
    }
        
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(GponPortPowerSupply));
        return save();
    }
    
}
