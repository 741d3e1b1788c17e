/*
 * Wraps one scalar, the Csm manual-sync value, with a getter, a setter, retrieve() and modify().
 * manSync() and cancelManSync() are shortcuts: they store 1 or 0 in the bean and write it straight
 * away through modify(). There is no index, so no row selection comes before these calls.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponRedundancyCsmScalars extends SnmpMibBean {
    
    public static final String GponRedundancyCsmManualSync = "GponRedundancyCsmManualSync";
    
    public GponRedundancyCsmScalars(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    protected void init() {  
        initProperty(GponRedundancyCsmManualSync, new SnmpMibBeanProperty(GponRedundancyCsmManualSync, ".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.1.1", (byte) 2));
    }
        
    public Integer getGponRedundancyCsmManualSync() {
        return (Integer) getProperty(GponRedundancyCsmManualSync).getValue();
    }

    public void setGponRedundancyCsmManualSync(Integer aUtsGponRedundancyCsmManualSync) {
        getProperty(GponRedundancyCsmManualSync).setValue(aUtsGponRedundancyCsmManualSync);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponRedundancyCsmManualSync));
        return load();
    }
        
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(GponRedundancyCsmManualSync));
        return save();
    }
    
    public boolean manSync() throws MibBeanException {
    	// The 1 stays in the bean after the call, so a later plain modify() without a new set
    	// writes 1 again.
    	setGponRedundancyCsmManualSync(1);
    	return modify();
    }
    
    public boolean cancelManSync() throws MibBeanException {
    	// The local value becomes 0 before modify() runs, so if the save throws MibBeanException,
    	// the bean still holds 0 while the exception propagates.
    	setGponRedundancyCsmManualSync(0);
    	return modify();
    }
    
}
