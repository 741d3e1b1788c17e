/*
 * Reads and writes one row of the ONU traffic profile table as a bean. init registers nine integer
 * columns, and index positions 0 to 3 hold module, device, port and logical port. retrieve reads
 * all nine columns, retrieveProfileId reads only the applied DBA profile, and modify writes only
 * that profile column. The eight rate setters therefore change values that no method in this class
 * ever queues for saving.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * The traffic profile of an ONU logical port: the DBA profile applied to it (0 for none) and the
 * upstream and downstream rates used while none is applied. Addressed by module, device, port and
 * logical port.
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class Onu2TrafficProfTable extends SnmpMibBean {
    /**
     * The applied DBA profile id, the single column modify writes. The class comment gives 0 as
     * none, a value outside the 1..128 ids of OnuDbaProfileTable, so it cannot name a real
     * profile.
     */
    public static final String utsDot3OnuAppliedDbaProfile = "utsDot3OnuAppliedDbaProfile";
    /**
     * The eight rate columns from here on are read by retrieve but never queued with prepareSave
     * anywhere in this class.
     */
    public static final String utsDot3OnuUpstreamCir = "utsDot3OnuUpstreamCir";
    public static final String utsDot3OnuUpstreamFir = "utsDot3OnuUpstreamFir";
    public static final String utsDot3OnuUpstreamPir = "utsDot3OnuUpstreamPir";
    public static final String utsDot3OnuUpstreamMaxBurstSize = "utsDot3OnuUpstreamMaxBurstSize";
    public static final String utsDot3OnuUpstreamWeight = "utsDot3OnuUpstreamWeight";
    public static final String utsDot3OnuDownstreamCir = "utsDot3OnuDownstreamCir";
    public static final String utsDot3OnuDownstreamPir = "utsDot3OnuDownstreamPir";
    public static final String utsDot3OnuDownstreamMaxBurstSize = "utsDot3OnuDownstreamMaxBurstSize";

    /**
     * Calls init after super, so all nine properties are registered before any accessor can run on
     * this instance.
     */
    public Onu2TrafficProfTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Column numbers run from 5 to 13 under the entry prefix ending in .41.1, in field order. All
     * nine use type code 2, the code this package uses for integer columns.
     */
    protected void init() {
        initProperty(utsDot3OnuAppliedDbaProfile, new SnmpMibBeanProperty(utsDot3OnuAppliedDbaProfile, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.5", (byte) 2));
        initProperty(utsDot3OnuUpstreamCir, new SnmpMibBeanProperty(utsDot3OnuUpstreamCir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.6", (byte) 2));
        initProperty(utsDot3OnuUpstreamFir, new SnmpMibBeanProperty(utsDot3OnuUpstreamFir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.7", (byte) 2));
        initProperty(utsDot3OnuUpstreamPir, new SnmpMibBeanProperty(utsDot3OnuUpstreamPir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.8", (byte) 2));
        initProperty(utsDot3OnuUpstreamMaxBurstSize, new SnmpMibBeanProperty(utsDot3OnuUpstreamMaxBurstSize, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.9", (byte) 2));
        initProperty(utsDot3OnuUpstreamWeight, new SnmpMibBeanProperty(utsDot3OnuUpstreamWeight, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.10", (byte) 2));
        initProperty(utsDot3OnuDownstreamCir, new SnmpMibBeanProperty(utsDot3OnuDownstreamCir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.11", (byte) 2));
        initProperty(utsDot3OnuDownstreamPir, new SnmpMibBeanProperty(utsDot3OnuDownstreamPir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.12", (byte) 2));
        initProperty(utsDot3OnuDownstreamMaxBurstSize, new SnmpMibBeanProperty(utsDot3OnuDownstreamMaxBurstSize, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.41.1.13", (byte) 2));
    }

    /**
     * Unlike the SLA and Ethernet port beans, this class has no retrieveAll. Rows are reached one
     * at a time by setting all four index positions before retrieve, retrieveProfileId or modify.
     */
    public Integer getUtsDot3OnuTProfModuleId() {
        return (Integer) getIndex(0);
    }

    public void setUtsDot3OnuTProfModuleId(Integer aUtsDot3OnuTProfModuleId) {
        setIndex(0, aUtsDot3OnuTProfModuleId);
    }

    public Integer getUtsDot3OnuTProfDeviceId() {
        return (Integer) getIndex(1);
    }

    public void setUtsDot3OnuTProfDeviceId(Integer aUtsDot3OnuTProfDeviceId) {
        setIndex(1, aUtsDot3OnuTProfDeviceId);
    }

    public Integer getUtsDot3OnuTProfPortId() {
        return (Integer) getIndex(2);
    }

    public void setUtsDot3OnuTProfPortId(Integer aUtsDot3OnuTProfPortId) {
        setIndex(2, aUtsDot3OnuTProfPortId);
    }

    public Integer getUtsDot3OnuTProfLogicalPortId() {
        return (Integer) getIndex(3);
    }

    public void setUtsDot3OnuTProfLogicalPortId(Integer aUtsDot3OnuTProfLogicalPortId) {
        setIndex(3, aUtsDot3OnuTProfLogicalPortId);
    }

    /**
     * Cast to Integer. After retrieveProfileId, this is the only property that call queued and
     * loaded; the rate properties were not part of it.
     */
    public Integer getUtsDot3OnuAppliedDbaProfile() {
        return (Integer) getProperty(utsDot3OnuAppliedDbaProfile).getValue();
    }

    /**
     * Sets only the bean value. modify is the call that queues this column with prepareSave and
     * saves it.
     */
    public void setUtsDot3OnuAppliedDbaProfile(Integer aUtsDot3OnuAppliedDbaProfile) {
        getProperty(utsDot3OnuAppliedDbaProfile).setValue(aUtsDot3OnuAppliedDbaProfile);
    }

    /**
     * Cast to Integer like the other rate getters. A non-Integer value raises ClassCastException,
     * and null passes through as null.
     */
    public Integer getUtsDot3OnuUpstreamCir() {
        return (Integer) getProperty(utsDot3OnuUpstreamCir).getValue();
    }

    /**
     * This and the other rate setters never reach the device through this class, because modify
     * queues only the applied-profile column.
     */
    public void setUtsDot3OnuUpstreamCir(Integer aUtsDot3OnuUpstreamCir) {
        getProperty(utsDot3OnuUpstreamCir).setValue(aUtsDot3OnuUpstreamCir);
    }

    public Integer getUtsDot3OnuUpstreamFir() {
        return (Integer) getProperty(utsDot3OnuUpstreamFir).getValue();
    }

    public void setUtsDot3OnuUpstreamFir(Integer aUtsDot3OnuUpstreamFir) {
        getProperty(utsDot3OnuUpstreamFir).setValue(aUtsDot3OnuUpstreamFir);
    }

    public Integer getUtsDot3OnuUpstreamPir() {
        return (Integer) getProperty(utsDot3OnuUpstreamPir).getValue();
    }

    public void setUtsDot3OnuUpstreamPir(Integer aUtsDot3OnuUpstreamPir) {
        getProperty(utsDot3OnuUpstreamPir).setValue(aUtsDot3OnuUpstreamPir);
    }

    public Integer getUtsDot3OnuUpstreamMaxBurstSize() {
        return (Integer) getProperty(utsDot3OnuUpstreamMaxBurstSize).getValue();
    }

    public void setUtsDot3OnuUpstreamMaxBurstSize(Integer aUtsDot3OnuUpstreamMaxBurstSize) {
        getProperty(utsDot3OnuUpstreamMaxBurstSize).setValue(aUtsDot3OnuUpstreamMaxBurstSize);
    }

    public Integer getUtsDot3OnuUpstreamWeight() {
        return (Integer) getProperty(utsDot3OnuUpstreamWeight).getValue();
    }

    public void setUtsDot3OnuUpstreamWeight(Integer aUtsDot3OnuUpstreamWeight) {
        getProperty(utsDot3OnuUpstreamWeight).setValue(aUtsDot3OnuUpstreamWeight);
    }

    public Integer getUtsDot3OnuDownstreamCir() {
        return (Integer) getProperty(utsDot3OnuDownstreamCir).getValue();
    }

    public void setUtsDot3OnuDownstreamCir(Integer aUtsDot3OnuDownstreamCir) {
        getProperty(utsDot3OnuDownstreamCir).setValue(aUtsDot3OnuDownstreamCir);
    }

    public Integer getUtsDot3OnuDownstreamPir() {
        return (Integer) getProperty(utsDot3OnuDownstreamPir).getValue();
    }

    public void setUtsDot3OnuDownstreamPir(Integer aUtsDot3OnuDownstreamPir) {
        getProperty(utsDot3OnuDownstreamPir).setValue(aUtsDot3OnuDownstreamPir);
    }

    public Integer getUtsDot3OnuDownstreamMaxBurstSize() {
        return (Integer) getProperty(utsDot3OnuDownstreamMaxBurstSize).getValue();
    }

    public void setUtsDot3OnuDownstreamMaxBurstSize(Integer aUtsDot3OnuDownstreamMaxBurstSize) {
        getProperty(utsDot3OnuDownstreamMaxBurstSize).setValue(aUtsDot3OnuDownstreamMaxBurstSize);
    }

    /**
     * Queues the applied profile and all eight rate columns, then reads them in one load for the
     * row at the current index positions.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuAppliedDbaProfile));
        prepareRead(getProperty(utsDot3OnuUpstreamCir));
        prepareRead(getProperty(utsDot3OnuUpstreamFir));
        prepareRead(getProperty(utsDot3OnuUpstreamPir));
        prepareRead(getProperty(utsDot3OnuUpstreamMaxBurstSize));
        prepareRead(getProperty(utsDot3OnuUpstreamWeight));
        prepareRead(getProperty(utsDot3OnuDownstreamCir));
        prepareRead(getProperty(utsDot3OnuDownstreamPir));
        prepareRead(getProperty(utsDot3OnuDownstreamMaxBurstSize));
        return load();
    }

    /**
     * Reads only the id of the applied DBA profile.
     */
    public boolean retrieveProfileId() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuAppliedDbaProfile));
        return load();
    }

    /**
     * Writes the applied DBA profile; the rates belong to the device.
     */
    public boolean modify() throws MibBeanException {
        // The value sent is whatever the applied-profile setter or the last load left in the
        // property. The method returns save's boolean for that single column.
        prepareSave(getProperty(utsDot3OnuAppliedDbaProfile));
        return save();
    }
}
