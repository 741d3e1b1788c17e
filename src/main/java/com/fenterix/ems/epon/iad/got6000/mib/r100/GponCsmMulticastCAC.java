/*
 * Reads and writes the three multicast admission-control scalars of the CSM as one group. retrieve
 * marks all three for reading and loads them in one call, and modify marks all three for saving
 * and writes them together. Getters and setters work only on the bean's properties; nothing
 * reaches the device until retrieve or modify is called.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Scalars: multicast call admission control of the CSM (on 1 / off 2, the bandwidth allowed for
 * multicast and the bandwidth counted per flow), beside the other multicast objects (.2.19).
 */
public class GponCsmMulticastCAC extends SnmpMibBean {
    /**
     * Property keys shared by init, the accessors, retrieve and modify.
     */
    public static final String GponCsmMulticastCACOption = "GponCsmMulticastCACOption";
    public static final String GponCsmMulticastAllowBandwidth = "GponCsmMulticastAllowBandwidth";
    public static final String GponCsmMulticastBandwidthPerFlow = "GponCsmMulticastBandwidthPerFlow";

    public GponCsmMulticastCAC(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * init runs from the constructor, so the three properties exist before any accessor is used.
     */
    protected void init() {
        initProperty(GponCsmMulticastCACOption, new SnmpMibBeanProperty(GponCsmMulticastCACOption, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.6.1", (byte) 2));
        initProperty(GponCsmMulticastAllowBandwidth, new SnmpMibBeanProperty(GponCsmMulticastAllowBandwidth, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.6.2", (byte) 2));
        initProperty(GponCsmMulticastBandwidthPerFlow, new SnmpMibBeanProperty(GponCsmMulticastBandwidthPerFlow, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.6.3", (byte) 2));
    }

    public Integer getGponCsmMulticastCACOption() {
        return (Integer) getProperty(GponCsmMulticastCACOption).getValue();
    }

    public void setGponCsmMulticastCACOption(Integer aGponCsmMulticastCACOption) {
        getProperty(GponCsmMulticastCACOption).setValue(aGponCsmMulticastCACOption);
    }

    public Integer getGponCsmMulticastAllowBandwidth() {
        return (Integer) getProperty(GponCsmMulticastAllowBandwidth).getValue();
    }

    public void setGponCsmMulticastAllowBandwidth(Integer aGponCsmMulticastAllowBandwidth) {
        getProperty(GponCsmMulticastAllowBandwidth).setValue(aGponCsmMulticastAllowBandwidth);
    }

    public Integer getGponCsmMulticastBandwidthPerFlow() {
        return (Integer) getProperty(GponCsmMulticastBandwidthPerFlow).getValue();
    }

    public void setGponCsmMulticastBandwidthPerFlow(Integer aGponCsmMulticastBandwidthPerFlow) {
        getProperty(GponCsmMulticastBandwidthPerFlow).setValue(aGponCsmMulticastBandwidthPerFlow);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmMulticastCACOption));
        prepareRead(super.getProperty(GponCsmMulticastAllowBandwidth));
        prepareRead(super.getProperty(GponCsmMulticastBandwidthPerFlow));
        // One load call covers all three marked properties.
        return load();
    }

    /**
     * All three are written every time, so to change just one, retrieve first and then set only
     * that one; otherwise the others go out with whatever values the bean held.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(GponCsmMulticastCACOption));
        prepareSave(getProperty(GponCsmMulticastAllowBandwidth));
        prepareSave(getProperty(GponCsmMulticastBandwidthPerFlow));
        return save();
    }
}
