/*
 * Reads an SNMP status table keyed by a single interface index, with one integer column for the
 * operational status. Only reads are offered. retrieve fills the status of the row whose index was
 * set beforehand, and retrieveAll returns one bean per row.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponIfStatTable extends SnmpMibBean {
    public static final String GponIfStatIfIndex = "GponIfStatIfIndex";
    public static final String GponIfStatOperStatus = "GponIfStatOperStatus";    
    
    public GponIfStatTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    protected void init() {
        this.initProperty(GponIfStatIfIndex, new SnmpMibBeanProperty(GponIfStatIfIndex, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.2.1.1", (byte)2));

        this.initProperty(GponIfStatOperStatus, new SnmpMibBeanProperty(GponIfStatOperStatus, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.2.1.2", (byte)2));
        
               
    }

    public Integer getGponIfStatIfIndex() {
    	Integer i = (Integer)getIndex(0);
        return i;
    }

        
    public void setGponIfStatIfIndex(Integer aUtsGponIfStatIfIndex) {
        
        setIndex(0, aUtsGponIfStatIfIndex);
    }
          
    /**
     * Holds a device value only after retrieve or retrieveAll has run.
     */
    public Integer getGponIfStatOperStatus() {
    	Integer i = (Integer)getProperty(GponIfStatOperStatus).getValue();
        return i;
    }

        
    public void setGponIfStatOperStatus(Integer aUtsGponIfStatOperStatus) {
    	getProperty(GponIfStatOperStatus).setValue(aUtsGponIfStatOperStatus);
    }

    public boolean retrieve() throws MibBeanException {        
        // Only OperStatus is prepared. The index comes from the row key set through
        // setGponIfStatIfIndex.
        prepareRead(super.getProperty(GponIfStatOperStatus));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponIfStatOperStatus));
        // A single one-part index per row.
        return loadAll(new int[]{1});
    }
    
 
}
