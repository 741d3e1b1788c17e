/*
 * Maps one table row whose only index is the Pri key and whose only data column is Cos. The row is
 * selected with setGponQosPri2CosCfgPri. retrieve() or modify() then moves the Cos value, and
 * retrieveAll() returns the Vector from loadAll.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponQosPri2CosCfgTable extends SnmpMibBean {
    
    public static final String GponQosPri2CosCfgPri = "GponQosPri2CosCfgPri";
    public static final String GponQosPri2CosCfgCos = "GponQosPri2CosCfgCos";
    
    public GponQosPri2CosCfgTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    protected void init() {  
        initProperty(GponQosPri2CosCfgPri, new SnmpMibBeanProperty(GponQosPri2CosCfgPri, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.2.1.1", (byte) 2));
        initProperty(GponQosPri2CosCfgCos, new SnmpMibBeanProperty(GponQosPri2CosCfgCos, ".1.3.6.1.4.1.40476.1.3.20.1.2.17.2.1.2", (byte) 2));
    }

    public Integer getGponQosPri2CosCfgPri() {
        // Pri is held only in index slot 0, although init() also registers a property under the
        // same key.
        return (Integer) getIndex(0);
    }

    public void setGponQosPri2CosCfgPri(Integer aUtsGponQosPri2CosCfgPri) {
        setIndex(0, aUtsGponQosPri2CosCfgPri);
    }
        
    public Integer getGponQosPri2CosCfgCos() {
        return (Integer) getProperty(GponQosPri2CosCfgCos).getValue();
    }

    public void setGponQosPri2CosCfgCos(Integer aUtsGponQosPri2CosCfgCos) {
        getProperty(GponQosPri2CosCfgCos).setValue(aUtsGponQosPri2CosCfgCos);
    }

    public boolean retrieve() throws MibBeanException {
    	// Only the Cos property is prepared, so Pri is never read as a column.
    	prepareRead(super.getProperty(GponQosPri2CosCfgCos));
        return load();
    }
    
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponQosPri2CosCfgCos));
        return loadAll(new int[]{1});
    }
        
    public boolean modify() throws MibBeanException {
        // Only Cos is prepared for saving; the Pri key itself is never written as a value.
        prepareSave(getProperty(GponQosPri2CosCfgCos));
        return save();
    }
    
}
