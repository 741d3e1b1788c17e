/*
 * Exposes one SNMP column, the ONU multicast switch, as a bean over a row addressed by four index
 * values. init registers the property under its key, the four index setters fill positions 0 to 3,
 * and retrieve, retrieveAll and modify hand only that property to the base class before loading or
 * saving. Index values must be set before a single-row retrieve or modify. Calling the value
 * setter changes nothing on the device until modify is called.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuMulticastSwitchBean extends SnmpMibBean {
    /**
     * Lookup key shared by init and both value accessors; renaming it in one place only would
     * break getProperty.
     */
    public static final String utsDot3OnuMulticastSwitch = "utsDot3OnuMulticastSwitch";

    public OnuMulticastSwitchBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // Calling init here registers the property before any accessor can run.
        init();
    }

    protected void init() {
        initProperty(utsDot3OnuMulticastSwitch, new SnmpMibBeanProperty(
                utsDot3OnuMulticastSwitch, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.10.1.27", (byte) 2));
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

    public Integer getUtsDot3OnuMulticastSwitch() {
        // The cast holds as long as only Integer values reach the property, as the setter ensures
        // for local writes.
        return (Integer) getProperty(utsDot3OnuMulticastSwitch).getValue();
    }

    public void setUtsDot3OnuMulticastSwitch(Integer aUtsDot3OnuMulticastSwitch) {
    	getProperty(utsDot3OnuMulticastSwitch).setValue(aUtsDot3OnuMulticastSwitch);
    }

    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuMulticastSwitch));
        // Four entries, matching the four index slots 0 to 3 used by the id setters.
        return loadAll(new int[]{1, 1, 1, 1});
    }

    @Override
    public boolean modify() throws MibBeanException {
        // Preparing first tells save which property to send; the value must already be set through
        // setUtsDot3OnuMulticastSwitch.
        prepareSave(getProperty(utsDot3OnuMulticastSwitch));
        return save();
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        // Reads only the switch property for the row given by the current indexes.
        prepareRead(getProperty(utsDot3OnuMulticastSwitch));
        return load();
    }
}
