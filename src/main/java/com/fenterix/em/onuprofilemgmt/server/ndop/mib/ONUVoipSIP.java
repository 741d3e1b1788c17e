package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * The SIP settings of an ONU's VoIP service, in the combined features table, addressed by module,
 * device, port and logical port; and the VoIP protocol of the OLT (1 none, 2 SIP, 3 H248), read
 * before the index is set. The tree names none of the SIP value columns, so reading or writing the
 * row fails with the framework's "not supported".
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class ONUVoipSIP extends SnmpMibBean {

    public ONUVoipSIP(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Nothing is registered here, so the SIP row itself has only its index parts.
     */
    protected void init() {
    }

    /**
     * Positions 0 to 3 are module, device, port and logical port, in the row's index order.
     */
    public Integer getUtsDot3Onu2CtcCombinedFeaturesModuleId() {
        return (Integer) getIndex(0);
    }

    public void setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer aUtsDot3Onu2CtcCombinedFeaturesModuleId) {
        setIndex(0, aUtsDot3Onu2CtcCombinedFeaturesModuleId);
    }

    public Integer getUtsDot3Onu2CtcCombinedFeaturesDeviceId() {
        return (Integer) getIndex(1);
    }

    public void setUtsDot3Onu2CtcCombinedFeaturesDeviceId(Integer aUtsDot3Onu2CtcCombinedFeaturesDeviceId) {
        setIndex(1, aUtsDot3Onu2CtcCombinedFeaturesDeviceId);
    }

    public Integer getUtsDot3Onu2CtcCombinedFeaturesPortId() {
        return (Integer) getIndex(2);
    }

    public void setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer aUtsDot3Onu2CtcCombinedFeaturesPortId) {
        setIndex(2, aUtsDot3Onu2CtcCombinedFeaturesPortId);
    }

    public Integer getUtsDot3Onu2CtcCombinedFeaturesLogicalPortId() {
        return (Integer) getIndex(3);
    }

    public void setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer aUtsDot3Onu2CtcCombinedFeaturesLogicalPortId) {
        setIndex(3, aUtsDot3Onu2CtcCombinedFeaturesLogicalPortId);
    }

    /**
     * The VoIP protocol (1 none, 2 SIP, 3 H248); 1 when the OLT does not answer.
     */
    public int retriveVoipProtocol() {
        // The property is built here and never passed to initProperty, so it stays outside the
        // bean's own columns. (byte) 2 is the BER tag for INTEGER.
        SnmpMibBeanProperty protocol = new SnmpMibBeanProperty("utsDot3Onu2CtcVoipProtocol", ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.300", (byte) 2);
        prepareRead(protocol);
        try {
            // A false load, or a value that is not an Integer (null included), falls through to
            // the default of 1.
            if (load() && protocol.getValue() instanceof Integer) {
                return ((Integer) protocol.getValue()).intValue();
            }
        } catch (MibBeanException e) {
            e.printStackTrace();
        }
        return 1;
    }
}
