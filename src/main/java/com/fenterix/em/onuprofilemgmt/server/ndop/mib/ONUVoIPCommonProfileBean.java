/*
 * Groups five Integer columns of the combined features table, the IAD IP mode, tag mode, C-VLAN,
 * S-VLAN and priority, into one bean so a VoIP common profile is read or written as a single row.
 * Four index parts (module, device, port, logical port) pick the row. Each operation registers all
 * five columns with prepareRead or prepareSave before one load, loadAll or save call, so the five
 * move together.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import java.util.Vector;

/**
 * The IAD settings of an ONU (the VoIP common profile), in the combined features table,
 * addressed by module, device, port and logical port.
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class ONUVoIPCommonProfileBean extends SnmpMibBean {
    /**
     * Each constant is both the key initProperty files the property under and the property's own
     * name; the getters and setters look it up by the same constant.
     */
    public static final String utsDot3Onu2CtcIadIpMode = "utsDot3Onu2CtcIadIpMode";
    public static final String utsDot3Onu2CtcIadTagMode = "utsDot3Onu2CtcIadTagMode";
    public static final String utsDot3Onu2CtcIadCvlan = "utsDot3Onu2CtcIadCvlan";
    public static final String utsDot3Onu2CtcIadSvlan = "utsDot3Onu2CtcIadSvlan";
    public static final String utsDot3Onu2CtcIadPriority = "utsDot3Onu2CtcIadPriority";

    public ONUVoIPCommonProfileBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // The five sub-identifiers run 301 to 305 under one table prefix; each column gets the
        // same third argument 2 used by the package's other Integer columns.
        initProperty(utsDot3Onu2CtcIadIpMode, new SnmpMibBeanProperty(utsDot3Onu2CtcIadIpMode, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.301", (byte) 2));
        initProperty(utsDot3Onu2CtcIadTagMode, new SnmpMibBeanProperty(utsDot3Onu2CtcIadTagMode, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.302", (byte) 2));
        initProperty(utsDot3Onu2CtcIadCvlan, new SnmpMibBeanProperty(utsDot3Onu2CtcIadCvlan, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.303", (byte) 2));
        initProperty(utsDot3Onu2CtcIadSvlan, new SnmpMibBeanProperty(utsDot3Onu2CtcIadSvlan, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.304", (byte) 2));
        initProperty(utsDot3Onu2CtcIadPriority, new SnmpMibBeanProperty(utsDot3Onu2CtcIadPriority, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.305", (byte) 2));
    }

    /**
     * These index accessors carry the table's own names but fill positions 0 to 3 just as the ONU
     * table beans do.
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
     * Casts to Integer; a null value passes through, another type throws ClassCastException.
     */
    public Integer getUtsDot3Onu2CtcIadIpMode() {
        return (Integer) getProperty(utsDot3Onu2CtcIadIpMode).getValue();
    }

    public void setUtsDot3Onu2CtcIadIpMode(Integer aUtsDot3Onu2CtcIadIpMode) {
        getProperty(utsDot3Onu2CtcIadIpMode).setValue(aUtsDot3Onu2CtcIadIpMode);
    }

    public Integer getUtsDot3Onu2CtcIadTagMode() {
        return (Integer) getProperty(utsDot3Onu2CtcIadTagMode).getValue();
    }

    public void setUtsDot3Onu2CtcIadTagMode(Integer aUtsDot3Onu2CtcIadTagMode) {
        getProperty(utsDot3Onu2CtcIadTagMode).setValue(aUtsDot3Onu2CtcIadTagMode);
    }

    public Integer getUtsDot3Onu2CtcIadCvlan() {
        return (Integer) getProperty(utsDot3Onu2CtcIadCvlan).getValue();
    }

    public void setUtsDot3Onu2CtcIadCvlan(Integer aUtsDot3Onu2CtcIadCvlan) {
        getProperty(utsDot3Onu2CtcIadCvlan).setValue(aUtsDot3Onu2CtcIadCvlan);
    }

    public Integer getUtsDot3Onu2CtcIadSvlan() {
        return (Integer) getProperty(utsDot3Onu2CtcIadSvlan).getValue();
    }

    public void setUtsDot3Onu2CtcIadSvlan(Integer aUtsDot3Onu2CtcIadSvlan) {
        getProperty(utsDot3Onu2CtcIadSvlan).setValue(aUtsDot3Onu2CtcIadSvlan);
    }

    public Integer getUtsDot3Onu2CtcIadPriority() {
        return (Integer) getProperty(utsDot3Onu2CtcIadPriority).getValue();
    }

    public void setUtsDot3Onu2CtcIadPriority(Integer aUtsDot3Onu2CtcIadPriority) {
        getProperty(utsDot3Onu2CtcIadPriority).setValue(aUtsDot3Onu2CtcIadPriority);
    }

    /**
     * All five are registered before the single load(), so adding a column means adding it to
     * init, to these three methods and to the accessors.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(utsDot3Onu2CtcIadIpMode));
        prepareRead(getProperty(utsDot3Onu2CtcIadTagMode));
        prepareRead(getProperty(utsDot3Onu2CtcIadCvlan));
        prepareRead(getProperty(utsDot3Onu2CtcIadSvlan));
        prepareRead(getProperty(utsDot3Onu2CtcIadPriority));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3Onu2CtcIadIpMode));
        prepareRead(getProperty(utsDot3Onu2CtcIadTagMode));
        prepareRead(getProperty(utsDot3Onu2CtcIadCvlan));
        prepareRead(getProperty(utsDot3Onu2CtcIadSvlan));
        prepareRead(getProperty(utsDot3Onu2CtcIadPriority));
        // Four entries, one per index part, unlike the five of the Ethernet port beans.
        return loadAll(new int[] { 1, 1, 1, 1 });
    }

    /**
     * Registers the same five columns in the same order as the reads, so modify and retrieve cover
     * the same set.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(utsDot3Onu2CtcIadIpMode));
        prepareSave(getProperty(utsDot3Onu2CtcIadTagMode));
        prepareSave(getProperty(utsDot3Onu2CtcIadCvlan));
        prepareSave(getProperty(utsDot3Onu2CtcIadSvlan));
        prepareSave(getProperty(utsDot3Onu2CtcIadPriority));
        return save();
    }
}
