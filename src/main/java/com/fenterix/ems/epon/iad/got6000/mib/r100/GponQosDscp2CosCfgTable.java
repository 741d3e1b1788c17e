/*
 * Maps one table row whose only index is the Dscp key and whose only data column is Cos. Callers
 * set the Dscp through setGponQosDscp2CosCfgDscp. After that, retrieve() reads or modify() writes
 * the Cos column. retrieveAll() returns the Vector that loadAll yields.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponQosDscp2CosCfgTable extends SnmpMibBean {
    
    public static final String GponQosDscp2CosCfgDscp = "GponQosDscp2CosCfgDscp";
    public static final String GponQosDscp2CosCfgCos = "GponQosDscp2CosCfgCos";
    
    public GponQosDscp2CosCfgTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    protected void init() {  
        initProperty(GponQosDscp2CosCfgDscp, new SnmpMibBeanProperty(GponQosDscp2CosCfgDscp, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.3.1.1", (byte) 2));
        initProperty(GponQosDscp2CosCfgCos, new SnmpMibBeanProperty(GponQosDscp2CosCfgCos, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.3.1.2", (byte) 2));
    }

    public Integer getGponQosDscp2CosCfgDscp() {
        // Dscp lives only in index slot 0, even though init() also registers a property under the
        // same key.
        return (Integer) getIndex(0);
    }

    public void setGponQosDscp2CosCfgDscp(Integer aUtsGponQosDscp2CosCfgDscp) {
        setIndex(0, aUtsGponQosDscp2CosCfgDscp);
    }
        
    public Integer getGponQosDscp2CosCfgCos() {
        return (Integer) getProperty(GponQosDscp2CosCfgCos).getValue();
    }

    public void setGponQosDscp2CosCfgCos(Integer aUtsGponQosDscp2CosCfgCos) {
        getProperty(GponQosDscp2CosCfgCos).setValue(aUtsGponQosDscp2CosCfgCos);
    }

    public boolean retrieve() throws MibBeanException {
    	// Only Cos is prepared, so the Dscp property from init() is never part of a read.
    	prepareRead(super.getProperty(GponQosDscp2CosCfgCos));
        return load();
    }
    
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponQosDscp2CosCfgCos));
        return loadAll(new int[]{1});
    }
        
    public boolean modify() throws MibBeanException {
        // Cos is the only column prepared for saving; the Dscp key is never written as a value.
        prepareSave(getProperty(GponQosDscp2CosCfgCos));
        return save();
    }
    
}
