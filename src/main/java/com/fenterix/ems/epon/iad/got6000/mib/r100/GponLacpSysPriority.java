/*
 * Reads and writes a single integer SNMP value, the LACP system priority, with no row index.
 * retrieve loads it into its property, and modify writes back whatever the setter stored.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponLacpSysPriority extends SnmpMibBean {
    public static final String GponLacpSysPriority = "GponLacpSysPriority";
    
    public GponLacpSysPriority(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    protected void init() {
        this.initProperty(GponLacpSysPriority, new SnmpMibBeanProperty(GponLacpSysPriority, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.24.1.1", (byte)2));

               
    }

    public Integer getGponLacpSysPriority() {
    	Integer i = (Integer)getProperty(GponLacpSysPriority).getValue();
        return i;
    }

        
    public void setGponLacpSysPriority(Integer aUtsGponLacpSysPriority) {
    	getProperty(GponLacpSysPriority).setValue(aUtsGponLacpSysPriority);
    }

    public boolean retrieve() throws MibBeanException {        
        // Only this one property is prepared, so load fetches just the priority.
        prepareRead(super.getProperty(GponLacpSysPriority));
        return load();
    }

 
        
     /**
      * Saves the value as set. Only modify is offered here, with no add or delete.
      */
     public boolean modify() throws MibBeanException {
    	 prepareSave(getProperty(GponLacpSysPriority));
    	 return save();
     }
    
     
    
}
