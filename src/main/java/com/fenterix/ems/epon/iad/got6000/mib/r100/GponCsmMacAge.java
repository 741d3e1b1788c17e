/*
 * Reads and writes the single age-time scalar of the CSM bridge forwarding database. retrieve
 * loads it from the device into the property the getter reads, and modify writes what the setter
 * last put there.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Scalar: gponCsmMacAge, the age time (seconds) of the learned entries of the CSM bridge FDB,
 * beside the FDB tables (gponEthL2FdbCfgTable .2.9, gponEthL2FdbStatTable .2.10).
 */
public class GponCsmMacAge extends SnmpMibBean {
    public static final String GponCsmMacAge = "GponCsmMacAge";

    public GponCsmMacAge(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(GponCsmMacAge, new SnmpMibBeanProperty(GponCsmMacAge, ".1.3.6.1.4.1.40476.1.3.20.1.2.7.1", (byte) 2));
    }

    public Integer getGponCsmMacAge() {
        return (Integer) getProperty(GponCsmMacAge).getValue();
    }

    public void setGponCsmMacAge(Integer aUtsGponCsmMacAge) {
        getProperty(GponCsmMacAge).setValue(aUtsGponCsmMacAge);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmMacAge));
        return load();
    }

    public boolean modify() throws MibBeanException {
        // Marks only the age for saving; call setGponCsmMacAge first so the new age is the one
        // written.
        prepareSave(getProperty(GponCsmMacAge));
        return save();
    }
}
