/*
 * Maps one row of the ONU service SLA table onto a bean. init registers nine integer columns, and
 * index positions 0 to 3 hold the four row coordinates. The typed getters and setters work on the
 * registered property values. retrieve and retrieveAll queue all nine columns with prepareRead and
 * then call load or loadAll; modify queues the same nine with prepareSave and calls save. load and
 * save take no row argument, so the index positions have to be set before retrieve or modify. No
 * setter in this class calls save, so values are written only through modify.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import java.util.Vector;

/**
 * The service SLA of an ONU (the SLA profile), addressed by module, device, port and logical
 * port.
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class Onu2CtcServiceSlaTable extends SnmpMibBean {
    /**
     * Each constant is passed to initProperty as the key and to SnmpMibBeanProperty as the name,
     * and getProperty is later called with the same constant. All three uses must therefore keep
     * the same string for the lookup to find the registered property.
     */
    public static final String utsDot3Onu2CtcServiceSlaOperation = "utsDot3Onu2CtcServiceSlaOperation";
    public static final String utsDot3Onu2CtcServiceSlaBestEffortSchedule = "utsDot3Onu2CtcServiceSlaBestEffortSchedule";
    public static final String utsDot3Onu2CtcServiceSlaHighPriorityValue = "utsDot3Onu2CtcServiceSlaHighPriorityValue";
    public static final String utsDot3Onu2CtcServiceSlaCycleLength = "utsDot3Onu2CtcServiceSlaCycleLength";
    public static final String utsDot3Onu2CtcServiceSlaFixPktSize = "utsDot3Onu2CtcServiceSlaFixPktSize";
    public static final String utsDot3Onu2CtcServiceSlaFixBw = "utsDot3Onu2CtcServiceSlaFixBw";
    public static final String utsDot3Onu2CtcServiceSlaGuaranteedBw = "utsDot3Onu2CtcServiceSlaGuaranteedBw";
    public static final String utsDot3Onu2CtcServiceSlaBestEffortBw = "utsDot3Onu2CtcServiceSlaBestEffortBw";
    public static final String utsDot3Onu2CtcServiceSlaWrrWeight = "utsDot3Onu2CtcServiceSlaWrrWeight";

    /**
     * init is protected and is called from this constructor. A subclass override therefore runs
     * before that subclass's own field initializers, and it must register every property the
     * accessors below look up.
     */
    public Onu2CtcServiceSlaTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // Each column OID is the entry prefix ending in .35.1 plus a column number. The numbers
        // run from 5 to 13 in field order, and only these nine columns are registered. Each uses
        // type code 2, the code every integer-valued column in this package carries; the Integer
        // casts in the getters rely on it.
        initProperty(utsDot3Onu2CtcServiceSlaOperation, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaOperation, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.5", (byte) 2));
        initProperty(utsDot3Onu2CtcServiceSlaBestEffortSchedule, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaBestEffortSchedule, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.6", (byte) 2));
        initProperty(utsDot3Onu2CtcServiceSlaHighPriorityValue, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaHighPriorityValue, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.7", (byte) 2));
        initProperty(utsDot3Onu2CtcServiceSlaCycleLength, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaCycleLength, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.8", (byte) 2));
        initProperty(utsDot3Onu2CtcServiceSlaFixPktSize, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaFixPktSize, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.9", (byte) 2));
        initProperty(utsDot3Onu2CtcServiceSlaFixBw, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaFixBw, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.10", (byte) 2));
        initProperty(utsDot3Onu2CtcServiceSlaGuaranteedBw, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaGuaranteedBw, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.11", (byte) 2));
        initProperty(utsDot3Onu2CtcServiceSlaBestEffortBw, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaBestEffortBw, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.12", (byte) 2));
        initProperty(utsDot3Onu2CtcServiceSlaWrrWeight, new SnmpMibBeanProperty(utsDot3Onu2CtcServiceSlaWrrWeight, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.35.1.13", (byte) 2));
    }

    /**
     * Index position 0 of the four-part row address; positions 1 to 3 hold device, port and
     * logical port. retrieveAll passes loadAll a four-element array, one element per position.
     */
    public Integer getUtsDot3Onu2CtcServiceSlaModuleId() {
        return (Integer) getIndex(0);
    }

    public void setUtsDot3Onu2CtcServiceSlaModuleId(Integer aUtsDot3Onu2CtcServiceSlaModuleId) {
        setIndex(0, aUtsDot3Onu2CtcServiceSlaModuleId);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaDeviceId() {
        return (Integer) getIndex(1);
    }

    public void setUtsDot3Onu2CtcServiceSlaDeviceId(Integer aUtsDot3Onu2CtcServiceSlaDeviceId) {
        setIndex(1, aUtsDot3Onu2CtcServiceSlaDeviceId);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaPortId() {
        return (Integer) getIndex(2);
    }

    public void setUtsDot3Onu2CtcServiceSlaPortId(Integer aUtsDot3Onu2CtcServiceSlaPortId) {
        setIndex(2, aUtsDot3Onu2CtcServiceSlaPortId);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaLogicalPortId() {
        return (Integer) getIndex(3);
    }

    public void setUtsDot3Onu2CtcServiceSlaLogicalPortId(Integer aUtsDot3Onu2CtcServiceSlaLogicalPortId) {
        setIndex(3, aUtsDot3Onu2CtcServiceSlaLogicalPortId);
    }

    /**
     * Returns the property value cast to Integer. A value of any other type raises
     * ClassCastException, and a null value passes the cast as null.
     */
    public Integer getUtsDot3Onu2CtcServiceSlaOperation() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaOperation).getValue();
    }

    /**
     * Changes only the bean's property value. None of these setters calls save; the value reaches
     * the device when modify queues the column and saves.
     */
    public void setUtsDot3Onu2CtcServiceSlaOperation(Integer aUtsDot3Onu2CtcServiceSlaOperation) {
        getProperty(utsDot3Onu2CtcServiceSlaOperation).setValue(aUtsDot3Onu2CtcServiceSlaOperation);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaBestEffortSchedule() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaBestEffortSchedule).getValue();
    }

    public void setUtsDot3Onu2CtcServiceSlaBestEffortSchedule(Integer aUtsDot3Onu2CtcServiceSlaBestEffortSchedule) {
        getProperty(utsDot3Onu2CtcServiceSlaBestEffortSchedule).setValue(aUtsDot3Onu2CtcServiceSlaBestEffortSchedule);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaHighPriorityValue() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaHighPriorityValue).getValue();
    }

    public void setUtsDot3Onu2CtcServiceSlaHighPriorityValue(Integer aUtsDot3Onu2CtcServiceSlaHighPriorityValue) {
        getProperty(utsDot3Onu2CtcServiceSlaHighPriorityValue).setValue(aUtsDot3Onu2CtcServiceSlaHighPriorityValue);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaCycleLength() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaCycleLength).getValue();
    }

    public void setUtsDot3Onu2CtcServiceSlaCycleLength(Integer aUtsDot3Onu2CtcServiceSlaCycleLength) {
        getProperty(utsDot3Onu2CtcServiceSlaCycleLength).setValue(aUtsDot3Onu2CtcServiceSlaCycleLength);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaFixPktSize() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaFixPktSize).getValue();
    }

    public void setUtsDot3Onu2CtcServiceSlaFixPktSize(Integer aUtsDot3Onu2CtcServiceSlaFixPktSize) {
        getProperty(utsDot3Onu2CtcServiceSlaFixPktSize).setValue(aUtsDot3Onu2CtcServiceSlaFixPktSize);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaFixBw() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaFixBw).getValue();
    }

    public void setUtsDot3Onu2CtcServiceSlaFixBw(Integer aUtsDot3Onu2CtcServiceSlaFixBw) {
        getProperty(utsDot3Onu2CtcServiceSlaFixBw).setValue(aUtsDot3Onu2CtcServiceSlaFixBw);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaGuaranteedBw() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaGuaranteedBw).getValue();
    }

    public void setUtsDot3Onu2CtcServiceSlaGuaranteedBw(Integer aUtsDot3Onu2CtcServiceSlaGuaranteedBw) {
        getProperty(utsDot3Onu2CtcServiceSlaGuaranteedBw).setValue(aUtsDot3Onu2CtcServiceSlaGuaranteedBw);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaBestEffortBw() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaBestEffortBw).getValue();
    }

    public void setUtsDot3Onu2CtcServiceSlaBestEffortBw(Integer aUtsDot3Onu2CtcServiceSlaBestEffortBw) {
        getProperty(utsDot3Onu2CtcServiceSlaBestEffortBw).setValue(aUtsDot3Onu2CtcServiceSlaBestEffortBw);
    }

    public Integer getUtsDot3Onu2CtcServiceSlaWrrWeight() {
        return (Integer) getProperty(utsDot3Onu2CtcServiceSlaWrrWeight).getValue();
    }

    public void setUtsDot3Onu2CtcServiceSlaWrrWeight(Integer aUtsDot3Onu2CtcServiceSlaWrrWeight) {
        getProperty(utsDot3Onu2CtcServiceSlaWrrWeight).setValue(aUtsDot3Onu2CtcServiceSlaWrrWeight);
    }

    /**
     * Queues all nine value columns for reading and fetches them in a single load. The boolean is
     * load's result, and the row read is the one the four index positions name, because load
     * receives no row argument.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaOperation));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaBestEffortSchedule));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaHighPriorityValue));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaCycleLength));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaFixPktSize));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaFixBw));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaGuaranteedBw));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaBestEffortBw));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaWrrWeight));
        return load();
    }

    /**
     * Queues the same nine columns but calls loadAll instead of load and returns its Vector
     * unchanged. The array {1, 1, 1, 1} has one element for each of the four index positions. It
     * matches the one-element array of the single-index DBA profile table and the five-element
     * array of the Ethernet port table.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaOperation));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaBestEffortSchedule));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaHighPriorityValue));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaCycleLength));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaFixPktSize));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaFixBw));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaGuaranteedBw));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaBestEffortBw));
        prepareRead(getProperty(utsDot3Onu2CtcServiceSlaWrrWeight));
        return loadAll(new int[] { 1, 1, 1, 1 });
    }

    /**
     * Queues all nine columns for saving, so every value goes out in one save. A caller who
     * changes only one value still sends the other eight as the bean currently holds them, so
     * retrieve first if the rest should keep the device's values.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaOperation));
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaBestEffortSchedule));
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaHighPriorityValue));
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaCycleLength));
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaFixPktSize));
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaFixBw));
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaGuaranteedBw));
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaBestEffortBw));
        prepareSave(getProperty(utsDot3Onu2CtcServiceSlaWrrWeight));
        return save();
    }
}
