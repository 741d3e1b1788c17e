/*
 * Maps one SNMP column of a table row addressed by four index values onto a bean. The constructor
 * registers the fast-leave admin control property, and the index setters fill positions 0 to 3.
 * retrieve, retrieveAll or modify then read or write that single property through the SnmpMibBean
 * base. Set all four indexes before retrieve or modify so the row can be addressed; the value
 * setter changes only the locally held property until modify runs.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuMulticastFastLeaveAdminControlBean extends SnmpMibBean {
    /**
     * Key that init registers and that every accessor looks up, so both uses must keep the same
     * string.
     */
    public static final String utsDot3Onu2FastLeaveAdminControl = "utsDot3Onu2FastLeaveAdminControl";

    public OnuMulticastFastLeaveAdminControlBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init runs right after the base constructor, so any later getProperty call finds the
        // registered property instead of failing the lookup.
        init();
    }

    protected void init() {
        initProperty(utsDot3Onu2FastLeaveAdminControl, new SnmpMibBeanProperty(
                utsDot3Onu2FastLeaveAdminControl, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.10.1.55", (byte) 2));
    }

    public Integer getUtsDot3OnuCtcModuleId() {
        return (Integer) getIndex(0);
    }

    public void setUtsDot3OnuCtcModuleId(Integer aUtsDot3OnuValidOnuMacModuleId) {
        setIndex(0, aUtsDot3OnuValidOnuMacModuleId);
    }

    public Integer getUtsDot3OnuCtcDeviceId() {
        return (Integer) getIndex(1);
    }

    public void setUtsDot3OnuCtcDeviceId(Integer aUtsDot3OnuValidOnuMacDeviceId) {
        setIndex(1, aUtsDot3OnuValidOnuMacDeviceId);
    }

    public Integer getUtsDot3OnuCtcPortId() {
        return (Integer) getIndex(2);
    }

    public void setUtsDot3OnuCtcPortId(Integer aUtsDot3OnuValidOnuMacPortId) {
        setIndex(2, aUtsDot3OnuValidOnuMacPortId);
    }

    public Integer getUtsDot3OnuCtcLogicalPortId() {
        return (Integer) getIndex(3);
    }

    public void setUtsDot3OnuCtcLogicalPortId(Integer aUtsDot3OnuValidOnuMacAppLPortId) {
        setIndex(3, aUtsDot3OnuValidOnuMacAppLPortId);
    }

    public Integer getUtsDot3Onu2FastLeaveAdminControl() {
        // Gives the value held locally, which reflects the device only after retrieve or
        // retrieveAll has loaded it.
        return (Integer) getProperty(utsDot3Onu2FastLeaveAdminControl).getValue();
    }

    public void setUtsDot3Onu2FastLeaveAdminControl(Integer aUtsDot3Onu2FastLeaveAdminControl) {
        getProperty(utsDot3Onu2FastLeaveAdminControl).setValue(aUtsDot3Onu2FastLeaveAdminControl);
    }

    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3Onu2FastLeaveAdminControl));
        // The array has four entries, the same count as the index positions 0 to 3 filled by the
        // setters above.
        return loadAll(new int[]{1, 1, 1, 1});
    }

    @Override
    public boolean modify() throws MibBeanException {
        // prepareSave must run before save so the base class knows which property to write; only
        // this one property is passed.
        prepareSave(getProperty(utsDot3Onu2FastLeaveAdminControl));
        return save();
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(utsDot3Onu2FastLeaveAdminControl));
        return load();
    }
}
