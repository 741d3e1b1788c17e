/*
 * Write-only commands that flush the CSM bridge forwarding database. A caller sets the value of
 * one of three scalars with its setter, then calls the matching flush method, which marks only
 * that scalar for saving and writes it. The three writes are independent: setting a port value and
 * then calling flush() sends the whole-table flush, not the port one.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Scalars: the flush commands of the CSM bridge FDB, beside gponCsmMacAge. Writing 1 to
 * gponCsmBridgeFdbFlush flushes all learned entries; writing an ifIndex or a VLAN id flushes
 * those of that port or VLAN.
 */
public class GponCsmBridgeFdbFlush extends SnmpMibBean {
    /**
     * Property keys: each names the property built in init and is what the setters and flush
     * methods look up.
     */
    public static final String GponCsmBridgeFdbFlush = "GponCsmBridgeFdbFlush";
    public static final String GponCsmBridgeFdbFlushByPort = "GponCsmBridgeFdbFlushByPort";
    public static final String GponCsmBridgeFdbFlushByVlan = "GponCsmBridgeFdbFlushByVlan";

    public GponCsmBridgeFdbFlush(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(GponCsmBridgeFdbFlush, new SnmpMibBeanProperty(GponCsmBridgeFdbFlush, ".1.3.6.1.4.1.40476.1.3.20.1.2.7.2", (byte) 2));
        initProperty(GponCsmBridgeFdbFlushByPort, new SnmpMibBeanProperty(GponCsmBridgeFdbFlushByPort, ".1.3.6.1.4.1.40476.1.3.20.1.2.7.3", (byte) 2));
        initProperty(GponCsmBridgeFdbFlushByVlan, new SnmpMibBeanProperty(GponCsmBridgeFdbFlushByVlan, ".1.3.6.1.4.1.40476.1.3.20.1.2.7.4", (byte) 2));
    }

    public void setGponCsmBridgeFdbFlush(Integer aUtsGponCsmBridgeFdbFlush) {
        getProperty(GponCsmBridgeFdbFlush).setValue(aUtsGponCsmBridgeFdbFlush);
    }

    public void setGponCsmBridgeFdbFlushByPort(Integer aUtsGponCsmBridgeFdbFlushByPort) {
        getProperty(GponCsmBridgeFdbFlushByPort).setValue(aUtsGponCsmBridgeFdbFlushByPort);
    }

    public void setGponCsmBridgeFdbFlushByVlan(Integer aUtsGponCsmBridgeFdbFlushByVlan) {
        getProperty(GponCsmBridgeFdbFlushByVlan).setValue(aUtsGponCsmBridgeFdbFlushByVlan);
    }

    public boolean flush() throws MibBeanException {
        prepareSave(getProperty(GponCsmBridgeFdbFlush));
        return save();
    }

    /**
     * Sends whatever value was last set with setGponCsmBridgeFdbFlushByPort, for example a port's
     * ifIndex; the value is not checked here.
     */
    public boolean flushByPort() throws MibBeanException {
        prepareSave(getProperty(GponCsmBridgeFdbFlushByPort));
        return save();
    }

    /**
     * The same holds for the VLAN id set with setGponCsmBridgeFdbFlushByVlan.
     */
    public boolean flushByVlan() throws MibBeanException {
        prepareSave(getProperty(GponCsmBridgeFdbFlushByVlan));
        return save();
    }
}
