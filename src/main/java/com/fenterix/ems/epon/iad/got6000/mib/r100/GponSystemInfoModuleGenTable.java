/*
 * Wraps one row of a per-module system information table read over SNMP. init registers each
 * column key with its OID and a type byte. The typed getters and setters cast or store the
 * property values. retrieve and retrieveAll queue the value columns with prepareRead and then let
 * the base class load them. The row key lives in index slot 0 rather than in a property, and both
 * display getters derive text from values already held, so they depend on a prior load or setter
 * call.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.text.DecimalFormat;
import java.util.Vector;

public class GponSystemInfoModuleGenTable extends SnmpMibBean {

    /**
     * Registered as a property in init, but its accessors read and write index slot 0 instead, and
     * neither retrieve method queues it.
     */
    public static final String GponModuleEntityPhyFid = "GponModuleEntityPhyFid"; 
    public static final String GponSystemInfoModuleCpuUsage = "GponSystemInfoModuleCpuUsage"; 
    public static final String GponSystemInfoModuleMemorySizeTotal = "GponSystemInfoModuleMemorySizeTotal"; 
    public static final String GponSystemInfoModuleMemorySizeAvailable = "GponSystemInfoModuleMemorySizeAvailable"; 
    public static final String GponSystemInfoModuleMemoryUsage = "GponSystemInfoModuleMemoryUsage"; 

    /**
     * Neither retrieve method queues this key; getGponModuleEntityPhyFidDisplay computes the text
     * instead.
     */
    public static final String GponModuleEntityPhyFidDisplay = "GponModuleEntityPhyFidDisplay";

    public GponSystemInfoModuleGenTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init runs here so every property is registered before any accessor or retrieve call
        // looks it up by key.
        init();
    }

    protected void init() {

        initProperty(GponModuleEntityPhyFid, new SnmpMibBeanProperty(GponModuleEntityPhyFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.5.1.1", (byte)2));
        initProperty(GponSystemInfoModuleCpuUsage, new SnmpMibBeanProperty(GponSystemInfoModuleCpuUsage, ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.1.1.1", (byte)2));
        initProperty(GponSystemInfoModuleMemorySizeTotal, new SnmpMibBeanProperty(GponSystemInfoModuleMemorySizeTotal, ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.1.1.2", (byte)66));
        initProperty(GponSystemInfoModuleMemorySizeAvailable, new SnmpMibBeanProperty(GponSystemInfoModuleMemorySizeAvailable, ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.1.1.3", (byte)66));
        initProperty(GponSystemInfoModuleMemoryUsage, new SnmpMibBeanProperty(GponSystemInfoModuleMemoryUsage, ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.1.1.4", (byte)2));
        initProperty(GponModuleEntityPhyFidDisplay, new SnmpMibBeanProperty(GponModuleEntityPhyFidDisplay, ".", (byte)4));
    }

    public String getGponModuleEntityPhyFidDisplay() {
        // Formats whatever setGponModuleEntityPhyFid or a load last placed in index slot 0,
        // through GponModuleIndexUtil.getModuleIndexDisplay2.
        return GponModuleIndexUtil.getModuleIndexDisplay2(getGponModuleEntityPhyFid());
    }

    public Integer getGponModuleEntityPhyFid() {
        return (Integer)getIndex(0);
    }

    public void setGponModuleEntityPhyFid(Integer aUtsGponModuleEntityPhyFid) {
         setIndex(0, aUtsGponModuleEntityPhyFid);
     }

    public Integer getGponSystemInfoModuleCpuUsage() {
        return (Integer)getProperty(GponSystemInfoModuleCpuUsage).getValue();
    }
    public String getGponSystemInfoModuleCpuUsageDisplay() {
    	// Unboxing the Integer throws NullPointerException if the column was never loaded or was
    	// set to null.
    	int cpuUsage = getGponSystemInfoModuleCpuUsage();
    	
    	// Treats the raw value as tenths. Dividing by 10.0 and applying "##.#" turns 456 into
    	// "45.6". It turns 450 into "45" because the optional fraction digit is dropped, and it
    	// turns 1000 into "100".
    	DecimalFormat df = new DecimalFormat("##.#");
    	return df.format(cpuUsage/10.0);
    }
    public void setGponSystemInfoModuleCpuUsage(Integer aUtsGponSystemInfoModuleCpuUsage) {
        getProperty(GponSystemInfoModuleCpuUsage).setValue(aUtsGponSystemInfoModuleCpuUsage);
    }

    public Long getGponSystemInfoModuleMemorySizeTotal() {
        return (Long)getProperty(GponSystemInfoModuleMemorySizeTotal).getValue();
    }

    public void setGponSystemInfoModuleMemorySizeTotal(Long aUtsGponSystemInfoModuleMemorySizeTotal) {
        getProperty(GponSystemInfoModuleMemorySizeTotal).setValue(aUtsGponSystemInfoModuleMemorySizeTotal);
    }

    public Long getGponSystemInfoModuleMemorySizeAvailable() {
        return (Long)getProperty(GponSystemInfoModuleMemorySizeAvailable).getValue();
    }

    public void setGponSystemInfoModuleMemorySizeAvailable(Long aUtsGponSystemInfoModuleMemorySizeAvailable) {
        getProperty(GponSystemInfoModuleMemorySizeAvailable).setValue(aUtsGponSystemInfoModuleMemorySizeAvailable);
    }
    
    public String getGponSystemInfoModuleMemoryUsageDisplay() {
    	// Uses the same tenths conversion as the CPU display, so 732 becomes "73.2". A null column
    	// throws on unboxing.
    	int memoryUsage = getGponSystemInfoModuleMemoryUsage();
    	
    	DecimalFormat df = new DecimalFormat("##.#");
    	return df.format(memoryUsage/10.0);
    }

    public Integer getGponSystemInfoModuleMemoryUsage() {
        return (Integer)getProperty(GponSystemInfoModuleMemoryUsage).getValue();
    }

    public void setGponSystemInfoModuleMemoryUsage(Integer aUtsGponSystemInfoModuleMemoryUsage) {
        getProperty(GponSystemInfoModuleMemoryUsage).setValue(aUtsGponSystemInfoModuleMemoryUsage);
    }

    public boolean retrieve() throws MibBeanException {
        // Only the four value columns are queued; the index column and the display property are
        // left out. load supplies the boolean result.
        prepareRead(super.getProperty(GponSystemInfoModuleCpuUsage));
        prepareRead(super.getProperty(GponSystemInfoModuleMemorySizeTotal));
        prepareRead(super.getProperty(GponSystemInfoModuleMemorySizeAvailable));
        prepareRead(super.getProperty(GponSystemInfoModuleMemoryUsage));
 
      
      return load();
   }

    public Vector retrieveAll() throws MibBeanException {

        prepareRead(super.getProperty(GponSystemInfoModuleCpuUsage));
        prepareRead(super.getProperty(GponSystemInfoModuleMemorySizeTotal));
        prepareRead(super.getProperty(GponSystemInfoModuleMemorySizeAvailable));
        prepareRead(super.getProperty(GponSystemInfoModuleMemoryUsage));
 
        // Queues the same four columns, then calls loadAll with a one-element array, the same
        // count as this table's single index slot. The Vector comes straight from the base class.
        return loadAll(new int[] {1,});
    }
}
