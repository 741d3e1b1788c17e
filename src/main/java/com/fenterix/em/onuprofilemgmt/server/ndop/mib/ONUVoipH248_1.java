package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * The first part of the H.248 settings of an ONU's VoIP service, in the combined features table,
 * addressed by module, device, port and logical port. The tree names none of its value columns, so it has only the index; reading or writing it
 * fails with the framework's "not supported".
 */
public class ONUVoipH248_1 extends SnmpMibBean {

    public ONUVoipH248_1(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * No property is registered, so the bean has only its four index parts. It adds no retrieve,
     * retrieveAll or modify of its own.
     */
    protected void init() {
    }

    public Integer getUtsDot3Onu2CtcCombinedFeaturesModuleId() {
        // Same index getters and positions as ONUVoIPCommonProfileBean, so an ONU's
        // combined-features row is addressed the same way here.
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
}
