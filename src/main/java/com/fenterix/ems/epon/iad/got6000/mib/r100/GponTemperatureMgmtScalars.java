/*
 * Reads one scalar, the instantaneous environment temperature, from the device over SNMP. init
 * registers it with its OID, retrieve queues it and calls load, and the getter casts the stored
 * value to Integer.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponTemperatureMgmtScalars extends SnmpMibBean {
    public static final String GponTemperatureMgmtEnvCurrentInstant = "GponTemperatureMgmtEnvCurrentInstant";

    public GponTemperatureMgmtScalars(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // Registration happens in the constructor, so the getter, the setter and retrieve find the
        // property by key.
        init();
    }

    @Override
    protected void init() {
        initProperty(GponTemperatureMgmtEnvCurrentInstant, new SnmpMibBeanProperty(
                GponTemperatureMgmtEnvCurrentInstant, ".1.3.6.1.4.1.40476.1.3.20.1.1.7.1.1",
                (byte) 2));
    }

    public Integer getGponTemperatureMgmtEnvCurrentInstant() {
        // Returns whatever load or the setter last stored; the cast fails if a value other than an
        // Integer is held.
        return (Integer) getProperty(GponTemperatureMgmtEnvCurrentInstant).getValue();
    }

    public void setGponTemperatureMgmtEnvCurrentInstant(Integer aUtsGponTemperatureMgmtEnvCurrentInstant) {
        getProperty(GponTemperatureMgmtEnvCurrentInstant).setValue(
                aUtsGponTemperatureMgmtEnvCurrentInstant);
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponTemperatureMgmtEnvCurrentInstant));

        return load();
    }

}
