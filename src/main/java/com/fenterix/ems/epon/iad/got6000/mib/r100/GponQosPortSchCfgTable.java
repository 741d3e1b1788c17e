/*
 * Maps one per-interface table row with a scheduling-mode column and eight weight columns, Pri0
 * through Pri7, all kept as Integer properties. The row key is index slot 0. It can be set
 * directly or from a display string, both converted through GponIfIndexUtil. retrieve(),
 * retrieveAll() and modify() each prepare the same nine data properties, mode first and then the
 * weights in order, and then make a single load, loadAll or save call. The index property is never
 * among the prepared ones.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

public class GponQosPortSchCfgTable extends SnmpMibBean {
    
    /**
     * The key is registered as a property in init(), but the accessors below read and write it
     * only through index slot 0.
     */
    public static final String GponQosPortSchCfgIfIndex = "GponQosPortSchCfgIfIndex";
    public static final String GponQosPortSchCfgSchMode = "GponQosPortSchCfgSchMode";
    /**
     * The eight weight keys are registered in init() on consecutive trailing OID arcs 3 through
     * 10, in the same order as the keys.
     */
    public static final String GponQosPortSchCfgPri0Weight = "GponQosPortSchCfgPri0Weight";
    public static final String GponQosPortSchCfgPri1Weight = "GponQosPortSchCfgPri1Weight";
    public static final String GponQosPortSchCfgPri2Weight = "GponQosPortSchCfgPri2Weight";
    public static final String GponQosPortSchCfgPri3Weight = "GponQosPortSchCfgPri3Weight";
    public static final String GponQosPortSchCfgPri4Weight = "GponQosPortSchCfgPri4Weight";
    public static final String GponQosPortSchCfgPri5Weight = "GponQosPortSchCfgPri5Weight";
    public static final String GponQosPortSchCfgPri6Weight = "GponQosPortSchCfgPri6Weight";
    public static final String GponQosPortSchCfgPri7Weight = "GponQosPortSchCfgPri7Weight";
    
    public GponQosPortSchCfgTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    /**
     * Registration order here sets no operation order; each of the three operations lists its own
     * properties explicitly.
     */
    protected void init() {  
        initProperty(GponQosPortSchCfgIfIndex, new SnmpMibBeanProperty(GponQosPortSchCfgIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.1", (byte) 2));
        initProperty(GponQosPortSchCfgSchMode, new SnmpMibBeanProperty(GponQosPortSchCfgSchMode, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.2", (byte) 2));
        initProperty(GponQosPortSchCfgPri0Weight, new SnmpMibBeanProperty(GponQosPortSchCfgPri0Weight, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.3", (byte) 2));
        initProperty(GponQosPortSchCfgPri1Weight, new SnmpMibBeanProperty(GponQosPortSchCfgPri1Weight, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.4", (byte) 2));
        initProperty(GponQosPortSchCfgPri2Weight, new SnmpMibBeanProperty(GponQosPortSchCfgPri2Weight, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.5", (byte) 2));
        initProperty(GponQosPortSchCfgPri3Weight, new SnmpMibBeanProperty(GponQosPortSchCfgPri3Weight, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.6", (byte) 2));
        initProperty(GponQosPortSchCfgPri4Weight, new SnmpMibBeanProperty(GponQosPortSchCfgPri4Weight, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.7", (byte) 2));
        initProperty(GponQosPortSchCfgPri5Weight, new SnmpMibBeanProperty(GponQosPortSchCfgPri5Weight, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.8", (byte) 2));
        initProperty(GponQosPortSchCfgPri6Weight, new SnmpMibBeanProperty(GponQosPortSchCfgPri6Weight, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.9", (byte) 2));
        initProperty(GponQosPortSchCfgPri7Weight, new SnmpMibBeanProperty(GponQosPortSchCfgPri7Weight, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.1.1.10", (byte) 2));
    }

    public Integer getGponQosPortSchCfgIfIndex() {
        return (Integer) getIndex(0);
    }
    
    /**
     * Derived from index slot 0, so it reflects the last value stored by either index setter.
     */
    public String getGponQosPortSchCfgIfIndexDisplay() {
    	return GponIfIndexUtil.getCfgIfIndexDisplay(getGponQosPortSchCfgIfIndex());
    }
    
    public void setGponQosPortSchCfgIfIndexDisplay(String display) {
    	// The fixed string "Ethernet" always goes to getCfgIfIndex, whatever the display text; the
    	// reverse conversion in getCfgIfIndexDisplay takes no such argument.
    	setGponQosPortSchCfgIfIndex(GponIfIndexUtil.getCfgIfIndex(display, "Ethernet"));
    }    

    /**
     * Both index setters end here, so the later call wins.
     */
    public void setGponQosPortSchCfgIfIndex(Integer aUtsGponQosPortSchCfgIfIndex) {
        setIndex(0, aUtsGponQosPortSchCfgIfIndex);
    }
        
    /**
     * The mode property is prepared first in every operation, ahead of the eight weights.
     */
    public Integer getGponQosPortSchCfgSchMode() {
        return (Integer) getProperty(GponQosPortSchCfgSchMode).getValue();
    }

    public void setGponQosPortSchCfgSchMode(Integer aUtsGponQosPortSchCfgSchMode) {
        getProperty(GponQosPortSchCfgSchMode).setValue(aUtsGponQosPortSchCfgSchMode);
    }
        
    /**
     * The eight weight accessor pairs differ only in their key. Each reads or writes its own
     * property, so Pri0 through Pri7 are independent values held in the bean.
     */
    public Integer getGponQosPortSchCfgPri0Weight() {
        return (Integer) getProperty(GponQosPortSchCfgPri0Weight).getValue();
    }

    public void setGponQosPortSchCfgPri0Weight(Integer aUtsGponQosPortSchCfgPri0Weight) {
        getProperty(GponQosPortSchCfgPri0Weight).setValue(aUtsGponQosPortSchCfgPri0Weight);
    }
        
    public Integer getGponQosPortSchCfgPri1Weight() {
        return (Integer) getProperty(GponQosPortSchCfgPri1Weight).getValue();
    }

    public void setGponQosPortSchCfgPri1Weight(Integer aUtsGponQosPortSchCfgPri1Weight) {
        getProperty(GponQosPortSchCfgPri1Weight).setValue(aUtsGponQosPortSchCfgPri1Weight);
    }
        
    public Integer getGponQosPortSchCfgPri2Weight() {
        return (Integer) getProperty(GponQosPortSchCfgPri2Weight).getValue();
    }

    public void setGponQosPortSchCfgPri2Weight(Integer aUtsGponQosPortSchCfgPri2Weight) {
        getProperty(GponQosPortSchCfgPri2Weight).setValue(aUtsGponQosPortSchCfgPri2Weight);
    }
        
    public Integer getGponQosPortSchCfgPri3Weight() {
        return (Integer) getProperty(GponQosPortSchCfgPri3Weight).getValue();
    }

    public void setGponQosPortSchCfgPri3Weight(Integer aUtsGponQosPortSchCfgPri3Weight) {
        getProperty(GponQosPortSchCfgPri3Weight).setValue(aUtsGponQosPortSchCfgPri3Weight);
    }
        
    public Integer getGponQosPortSchCfgPri4Weight() {
        return (Integer) getProperty(GponQosPortSchCfgPri4Weight).getValue();
    }

    public void setGponQosPortSchCfgPri4Weight(Integer aUtsGponQosPortSchCfgPri4Weight) {
        getProperty(GponQosPortSchCfgPri4Weight).setValue(aUtsGponQosPortSchCfgPri4Weight);
    }
        
    public Integer getGponQosPortSchCfgPri5Weight() {
        return (Integer) getProperty(GponQosPortSchCfgPri5Weight).getValue();
    }

    public void setGponQosPortSchCfgPri5Weight(Integer aUtsGponQosPortSchCfgPri5Weight) {
        getProperty(GponQosPortSchCfgPri5Weight).setValue(aUtsGponQosPortSchCfgPri5Weight);
    }
        
    public Integer getGponQosPortSchCfgPri6Weight() {
        return (Integer) getProperty(GponQosPortSchCfgPri6Weight).getValue();
    }

    public void setGponQosPortSchCfgPri6Weight(Integer aUtsGponQosPortSchCfgPri6Weight) {
        getProperty(GponQosPortSchCfgPri6Weight).setValue(aUtsGponQosPortSchCfgPri6Weight);
    }
        
    public Integer getGponQosPortSchCfgPri7Weight() {
        return (Integer) getProperty(GponQosPortSchCfgPri7Weight).getValue();
    }

    public void setGponQosPortSchCfgPri7Weight(Integer aUtsGponQosPortSchCfgPri7Weight) {
        getProperty(GponQosPortSchCfgPri7Weight).setValue(aUtsGponQosPortSchCfgPri7Weight);
    }

    public boolean retrieve() throws MibBeanException {
    	// Prepares nine properties, the mode and Pri0 through Pri7, before a single load() call;
    	// the index is not among them.
    	prepareRead(super.getProperty(GponQosPortSchCfgSchMode));
        prepareRead(super.getProperty(GponQosPortSchCfgPri0Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri1Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri2Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri3Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri4Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri5Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri6Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri7Weight));
        return load();
    }
    
    /**
     * Keeps the same list as retrieve(). A column added in init() needs a prepareRead here and in
     * retrieve() and a prepareSave in modify(), because none of the three loops over the
     * registered properties.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponQosPortSchCfgSchMode));
        prepareRead(super.getProperty(GponQosPortSchCfgPri0Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri1Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri2Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri3Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri4Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri5Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri6Weight));
        prepareRead(super.getProperty(GponQosPortSchCfgPri7Weight));        
        return loadAll(new int[]{1});
    }
        
    public boolean modify() throws MibBeanException {
        // All nine data properties are prepared on every call, with no per-column choice. A change
        // to one weight is therefore saved together with the current mode and the other seven
        // weights held in the bean.
        prepareSave(getProperty(GponQosPortSchCfgSchMode));
        prepareSave(getProperty(GponQosPortSchCfgPri0Weight));
        prepareSave(getProperty(GponQosPortSchCfgPri1Weight));
        prepareSave(getProperty(GponQosPortSchCfgPri2Weight));
        prepareSave(getProperty(GponQosPortSchCfgPri3Weight));
        prepareSave(getProperty(GponQosPortSchCfgPri4Weight));
        prepareSave(getProperty(GponQosPortSchCfgPri5Weight));
        prepareSave(getProperty(GponQosPortSchCfgPri6Weight));
        prepareSave(getProperty(GponQosPortSchCfgPri7Weight));
        // One save() call covers all nine prepared properties.
        return save();
    }
    
}
