/*
 * Wraps one row of the current-interval CPU performance table. The module id is the row key in
 * index slot 0, and elapsed time, validity tag and load are value columns. init registers the
 * columns, retrieve or retrieveAll queues the value columns through prepareRead, and load or
 * loadAll fetches them. The getters only cast what the base class holds, so they return nothing
 * useful before a load or a setter call.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponSystemPmCpuCurrTable extends SnmpMibBean {

    /**
     * Registered as a property, but its accessors use index slot 0, and neither retrieve method
     * queues it.
     */
    public static final String GponSystemPmCpuCurrModuleId = "GponSystemPmCpuCurrModuleId"; 
    public static final String GponSystemPmCpuCurrTimeElapsed = "GponSystemPmCpuCurrTimeElapsed"; 
    public static final String GponSystemPmCpuCurrValidityTag = "GponSystemPmCpuCurrValidityTag"; 
    public static final String GponPmSysPmCpuCurrLoad = "GponPmSysPmCpuCurrLoad"; 

    public GponSystemPmCpuCurrTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {

        initProperty(GponSystemPmCpuCurrModuleId, new SnmpMibBeanProperty(GponSystemPmCpuCurrModuleId, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.1.1.1", (byte)66));
        initProperty(GponSystemPmCpuCurrTimeElapsed, new SnmpMibBeanProperty(GponSystemPmCpuCurrTimeElapsed, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.1.1.2", (byte)66));
        initProperty(GponSystemPmCpuCurrValidityTag, new SnmpMibBeanProperty(GponSystemPmCpuCurrValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.1.1.3", (byte)2));
        initProperty(GponPmSysPmCpuCurrLoad, new SnmpMibBeanProperty(GponPmSysPmCpuCurrLoad, ".1.3.6.1.4.1.40476.1.3.20.1.5.1.2.1.1.4", (byte)66));
    }

    public Long getGponSystemPmCpuCurrModuleId() {
        // The index slot must hold a Long for this cast to succeed; the matching setter takes a
        // Long so the two stay consistent.
        return (Long)getIndex(0);
    }

    public void setGponSystemPmCpuCurrModuleId(Long aUtsGponSystemPmCpuCurrModuleId) {
         setIndex(0, aUtsGponSystemPmCpuCurrModuleId);
     }

    public Long getGponSystemPmCpuCurrTimeElapsed() {
        return (Long)getProperty(GponSystemPmCpuCurrTimeElapsed).getValue();
    }

    public void setGponSystemPmCpuCurrTimeElapsed(Long aUtsGponSystemPmCpuCurrTimeElapsed) {
        getProperty(GponSystemPmCpuCurrTimeElapsed).setValue(aUtsGponSystemPmCpuCurrTimeElapsed);
    }

    public Integer getGponSystemPmCpuCurrValidityTag() {
        return (Integer)getProperty(GponSystemPmCpuCurrValidityTag).getValue();
    }

    public void setGponSystemPmCpuCurrValidityTag(Integer aUtsGponSystemPmCpuCurrValidityTag) {
        getProperty(GponSystemPmCpuCurrValidityTag).setValue(aUtsGponSystemPmCpuCurrValidityTag);
    }

    public Long getGponPmSysPmCpuCurrLoad() {
        return (Long)getProperty(GponPmSysPmCpuCurrLoad).getValue();
    }

    public void setGponPmSysPmCpuCurrLoad(Long aUtsGponPmSysPmCpuCurrLoad) {
        getProperty(GponPmSysPmCpuCurrLoad).setValue(aUtsGponPmSysPmCpuCurrLoad);
    }

    public boolean retrieve() throws MibBeanException {
        // Queues the three value columns, then returns load's boolean result. The module id comes
        // from the index, not from this read.
        prepareRead(super.getProperty(GponSystemPmCpuCurrTimeElapsed));
        prepareRead(super.getProperty(GponSystemPmCpuCurrValidityTag));
        prepareRead(super.getProperty(GponPmSysPmCpuCurrLoad));
 
      
      return load();
   }

    public Vector retrieveAll() throws MibBeanException {

        prepareRead(super.getProperty(GponSystemPmCpuCurrTimeElapsed));
        prepareRead(super.getProperty(GponSystemPmCpuCurrValidityTag));
        prepareRead(super.getProperty(GponPmSysPmCpuCurrLoad));
 
        // Passes one array element, matching the single index slot used by the module id
        // accessors.
        return loadAll(new int[] {1,});
    }
}
