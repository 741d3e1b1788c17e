/*
 * Wraps one row of the CPU history table, keyed by two index slots: module id in slot 0 and
 * interval number in slot 1. init registers the end time, validity tag and load columns. The
 * retrieve methods queue those columns with prepareRead, and load or loadAll fetches them. The end
 * time is handed out as a raw byte array, and no decoding is done in this class.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponSystemPmCpuHistTable extends SnmpMibBean {

    /**
     * Both index keys are registered as properties, but their accessors use slots 0 and 1, and
     * neither retrieve method queues them.
     */
    public static final String GponSystemPmCpuHistModuleId = "GponSystemPmCpuHistModuleId"; 
    public static final String GponSystemPmCpuHistIntervalNum = "GponSystemPmCpuHistIntervalNum"; 
    public static final String GponSystemPmCpuHistEndTime = "GponSystemPmCpuHistEndTime"; 
    public static final String GponSystemPmCpuHistValidityTag = "GponSystemPmCpuHistValidityTag"; 
    public static final String GponPmSysPmCpuHistLoad = "GponPmSysPmCpuHistLoad"; 

    public GponSystemPmCpuHistTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {

        initProperty(GponSystemPmCpuHistModuleId, new SnmpMibBeanProperty(GponSystemPmCpuHistModuleId, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.2.1.1", (byte)2));
        initProperty(GponSystemPmCpuHistIntervalNum, new SnmpMibBeanProperty(GponSystemPmCpuHistIntervalNum, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.2.1.2", (byte)2));
        initProperty(GponSystemPmCpuHistEndTime, new SnmpMibBeanProperty(GponSystemPmCpuHistEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.2.1.3", (byte)101));
        initProperty(GponSystemPmCpuHistValidityTag, new SnmpMibBeanProperty(GponSystemPmCpuHistValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.2.1.4", (byte)2));
        initProperty(GponPmSysPmCpuHistLoad, new SnmpMibBeanProperty(GponPmSysPmCpuHistLoad, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.2.1.5", (byte)2));
    }

    public Integer getGponSystemPmCpuHistModuleId() {
        return (Integer)getIndex(0);
    }

    public void setGponSystemPmCpuHistModuleId(Integer aUtsGponSystemPmCpuHistModuleId) {
         setIndex(0, aUtsGponSystemPmCpuHistModuleId);
     }

    public Integer getGponSystemPmCpuHistIntervalNum() {
        // Slot 1 follows module id in slot 0. Swapping the two slots in either accessor would pair
        // interval numbers with module ids.
        return (Integer)getIndex(1);
    }

    public void setGponSystemPmCpuHistIntervalNum(Integer aUtsGponSystemPmCpuHistIntervalNum) {
         setIndex(1, aUtsGponSystemPmCpuHistIntervalNum);
     }

    public byte[] getGponSystemPmCpuHistEndTime() {
        // Returns the held value cast to byte[], with no copy or decoding in this method.
        return (byte[])getProperty(GponSystemPmCpuHistEndTime).getValue();
    }

    public void setGponSystemPmCpuHistEndTime(byte[] aUtsGponSystemPmCpuHistEndTime) {
        getProperty(GponSystemPmCpuHistEndTime).setValue(aUtsGponSystemPmCpuHistEndTime);
    }

    public Integer getGponSystemPmCpuHistValidityTag() {
        return (Integer)getProperty(GponSystemPmCpuHistValidityTag).getValue();
    }

    public void setGponSystemPmCpuHistValidityTag(Integer aUtsGponSystemPmCpuHistValidityTag) {
        getProperty(GponSystemPmCpuHistValidityTag).setValue(aUtsGponSystemPmCpuHistValidityTag);
    }

    public Integer getGponPmSysPmCpuHistLoad() {
        return (Integer)getProperty(GponPmSysPmCpuHistLoad).getValue();
    }

    public void setGponPmSysPmCpuHistLoad(Integer aUtsGponPmSysPmCpuHistLoad) {
        getProperty(GponPmSysPmCpuHistLoad).setValue(aUtsGponPmSysPmCpuHistLoad);
    }

    public boolean retrieve() throws MibBeanException {
        // Queues only the three value columns; the two index values are not read here.
        prepareRead(super.getProperty(GponSystemPmCpuHistEndTime));
        prepareRead(super.getProperty(GponSystemPmCpuHistValidityTag));
        prepareRead(super.getProperty(GponPmSysPmCpuHistLoad));
 
      
      return load();
   }

    public Vector retrieveAll() throws MibBeanException {

        prepareRead(super.getProperty(GponSystemPmCpuHistEndTime));
        prepareRead(super.getProperty(GponSystemPmCpuHistValidityTag));
        prepareRead(super.getProperty(GponPmSysPmCpuHistLoad));
 
        // Passes two array elements, one for each index slot, where the single-index tables pass
        // one.
        return loadAll(new int[] {1, 1, });
    }
}
