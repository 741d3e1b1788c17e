/*
 * Reads one integer scalar from the device over SNMP: the constructor registers its OID through
 * init, retrieve marks that property for reading and loads it, and the getter then returns the
 * loaded value.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Scalar: ponSysMaxOpticalSplitterRatio, the largest optical splitter ratio the OLT supports (e.g.
 * 32 or 64), beside the PON system settings of GponOltSysCfgBean.
 */
public class PonSysMaxOpticalSplitterRatio extends SnmpMibBean {
    public static final String ponSysMaxOpticalSplitterRatio = "ponSysMaxOpticalSplitterRatio";

    public PonSysMaxOpticalSplitterRatio(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // Type byte 2 is the SNMP integer type, which matches the Integer cast in the getter.
        initProperty(ponSysMaxOpticalSplitterRatio, new SnmpMibBeanProperty(ponSysMaxOpticalSplitterRatio, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.1.9", (byte) 2));
    }

    public Integer getPonSysMaxOpticalSplitterRatio() {
        return (Integer) getProperty(ponSysMaxOpticalSplitterRatio).getValue();
    }

    /**
     * Returns the result of load; call this before the getter so that it returns the device's
     * value.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(ponSysMaxOpticalSplitterRatio));
        return load();
    }
}
