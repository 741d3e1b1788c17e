/*
 * Maps one row of an SNMP table of LACP member-port values onto a bean built on SnmpMibBean. init
 * registers thirty columns with the base class, each under a string key with an OID and a type
 * code. The row key has two parts: the trunk at index position 0 and the member at position 1,
 * both read and written through getIndex and setIndex. retrieve and retrieveAll stage the
 * twenty-eight non-index columns for reading and then call load or loadAll. modify stages just two
 * columns before save, and the typed getters and setters cast values held in the shared property
 * table.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

/**
 * Every instance wraps one ISnmpProxy handed to the base class. Each string constant below serves
 * both as the key passed to initProperty and getProperty and as the name given to its
 * SnmpMibBeanProperty. A key must therefore match across init, the accessors and the staging
 * methods, or lookups reach a property that was never registered.
 */
public class GponEthlacpMemberStatTable extends SnmpMibBean {

    /**
     * Keys for the two index columns, trunk and member. init registers them like every other
     * column, yet their getters and setters go through index positions rather than getProperty,
     * and neither retrieve method stages them.
     */
    public static final String GponEthlacpMemberStatIfIndex = "GponEthlacpMemberStatIfIndex";
    public static final String GponEthlacpTrunkIfIndex = "GponEthlacpTrunkIfIndex";
    /**
     * Every remaining constant names one non-index column, and each value equals its identifier. A
     * lookup by literal string therefore finds the same property as one through the constant.
     */
    public static final String GponEthlacpPortActorPort = "GponEthlacpPortActorPort";
    public static final String GponEthlacpPortActorPortPriority = "GponEthlacpPortActorPortPriority";
    /**
     * One of only two columns whose accessors use byte[], the other being the partner MAC column.
     * All other data columns are read and written as Integer.
     */
    public static final String GponEthlacpMACAddress = "GponEthlacpMACAddress";
    public static final String GponEthlacpPortPartnerOperPortPriority = "GponEthlacpPortPartnerOperPortPriority";
    public static final String GponEthlacpPartnerOperMACAddress = "GponEthlacpPartnerOperMACAddress";
    public static final String GponEthlacpPortActorOperKey = "GponEthlacpPortActorOperKey";
    public static final String GponEthlacpPortAggRcvState = "GponEthlacpPortAggRcvState";
    public static final String GponEthlacpPortPeriodicTxState = "GponEthlacpPortPeriodicTxState";
    public static final String GponEthlacpPortMuxMachineState = "GponEthlacpPortMuxMachineState";
    public static final String GponEthlacpPortActorOperlacpAct = "GponEthlacpPortActorOperlacpAct";
    public static final String GponEthlacpPortActorOperlacpTimeout = "GponEthlacpPortActorOperlacpTimeout";
    public static final String GponEthlacpPortActorOperlacpAgg = "GponEthlacpPortActorOperlacpAgg";
    public static final String GponEthlacpPortActorOperlacpSync = "GponEthlacpPortActorOperlacpSync";
    public static final String GponEthlacpPortActorOperlacpCollect = "GponEthlacpPortActorOperlacpCollect";
    /**
     * The key text matches the identifier exactly, so any caller spelling the key by hand must
     * write it the same way to find this property.
     */
    public static final String GponEthlacpPortActorOperlacpDistibut = "GponEthlacpPortActorOperlacpDistibut";
    public static final String GponEthlacpPortActorOperlacpDefault = "GponEthlacpPortActorOperlacpDefault";
    public static final String GponEthlacpPortActorOperlacpExpired = "GponEthlacpPortActorOperlacpExpired";
    public static final String GponEthlacpPortPartnerOperlacpAct = "GponEthlacpPortPartnerOperlacpAct";
    public static final String GponEthlacpPortPartnerOperlacpTimeout = "GponEthlacpPortPartnerOperlacpTimeout";
    public static final String GponEthlacpPortPartnerOperlacpAgg = "GponEthlacpPortPartnerOperlacpAgg";
    public static final String GponEthlacpPortPartnerOperlacpSync = "GponEthlacpPortPartnerOperlacpSync";
    public static final String GponEthlacpPortPartnerOperlacpCollect = "GponEthlacpPortPartnerOperlacpCollect";
    public static final String GponEthlacpPortPartnerOperlacpDistibut = "GponEthlacpPortPartnerOperlacpDistibut";
    public static final String GponEthlacpPortPartnerOperlacpDefault = "GponEthlacpPortPartnerOperlacpDefault";
    public static final String GponEthlacpPortPartnerOperlacpExpired = "GponEthlacpPortPartnerOperlacpExpired";
    public static final String GponEthlacpPortPartnerPortNo = "GponEthlacpPortPartnerPortNo";
    public static final String GponEthlacpPortPartnerOperSysPriority = "GponEthlacpPortPartnerOperSysPriority";
    public static final String GponEthlacpPortPartnerOperKey = "GponEthlacpPortPartnerOperKey";

    /**
     * Calls the base constructor with the proxy before init, so the full property table exists as
     * soon as construction returns. A new bean can take index values and be read without any other
     * setup call.
     */
    public GponEthlacpMemberStatTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Registers each column under its constant. The OIDs share one prefix and differ only in the
     * last arc, which runs from 1 to 30 in the same order as the constants. For example,
     * GponEthlacpPortAggRcvState is the ninth constant and its OID ends in .1.9. The last argument
     * is the type code: 2 for every column except the two MAC columns, which use 100.
     */
    protected void init() {
        // Arcs 1 and 2 are the index columns. They are registered here like data columns even
        // though their accessors read them by index position.
        initProperty(GponEthlacpMemberStatIfIndex, new SnmpMibBeanProperty(
                GponEthlacpMemberStatIfIndex,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.1", (byte) 2));
        initProperty(GponEthlacpTrunkIfIndex, new SnmpMibBeanProperty(
                GponEthlacpTrunkIfIndex,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.2", (byte) 2));
        initProperty(GponEthlacpPortActorPort, new SnmpMibBeanProperty(
                GponEthlacpPortActorPort,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.3", (byte) 2));
        initProperty(GponEthlacpPortActorPortPriority, new SnmpMibBeanProperty(
                GponEthlacpPortActorPortPriority,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.4", (byte) 2));
        // Type code 100 appears here and at arc 7 only, and the accessors of these same two
        // columns are the only ones that cast to byte[].
        initProperty(GponEthlacpMACAddress, new SnmpMibBeanProperty(
                GponEthlacpMACAddress,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.5", (byte) 100));
        initProperty(GponEthlacpPortPartnerOperPortPriority, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperPortPriority,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.6", (byte) 2));
        initProperty(GponEthlacpPartnerOperMACAddress, new SnmpMibBeanProperty(
                GponEthlacpPartnerOperMACAddress,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.7", (byte) 100));
        initProperty(GponEthlacpPortActorOperKey, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperKey,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.8", (byte) 2));
        // Arcs 9 through 11 are three Integer columns that retrieve loads but modify never saves.
        initProperty(GponEthlacpPortAggRcvState, new SnmpMibBeanProperty(
                GponEthlacpPortAggRcvState,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.9", (byte) 2));
        initProperty(GponEthlacpPortPeriodicTxState, new SnmpMibBeanProperty(
                GponEthlacpPortPeriodicTxState,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.10", (byte) 2));
        initProperty(GponEthlacpPortMuxMachineState, new SnmpMibBeanProperty(
                GponEthlacpPortMuxMachineState,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.11", (byte) 2));
        // Arcs 12 to 19 form the actor group of eight Integer columns. Arcs 20 to 27 repeat the
        // same eight names for the partner, in the same order.
        initProperty(GponEthlacpPortActorOperlacpAct, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperlacpAct,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.12", (byte) 2));
        initProperty(GponEthlacpPortActorOperlacpTimeout, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperlacpTimeout,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.13", (byte) 2));
        initProperty(GponEthlacpPortActorOperlacpAgg, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperlacpAgg,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.14", (byte) 2));
        initProperty(GponEthlacpPortActorOperlacpSync, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperlacpSync,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.15", (byte) 2));
        initProperty(GponEthlacpPortActorOperlacpCollect, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperlacpCollect,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.16", (byte) 2));
        initProperty(GponEthlacpPortActorOperlacpDistibut, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperlacpDistibut, ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.17", (byte) 2));
        initProperty(GponEthlacpPortActorOperlacpDefault, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperlacpDefault,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.18", (byte) 2));
        initProperty(GponEthlacpPortActorOperlacpExpired, new SnmpMibBeanProperty(
                GponEthlacpPortActorOperlacpExpired,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.19", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperlacpAct, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperlacpAct,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.20", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperlacpTimeout, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperlacpTimeout,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.21", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperlacpAgg, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperlacpAgg,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.22", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperlacpSync, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperlacpSync,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.23", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperlacpCollect, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperlacpCollect,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.24", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperlacpDistibut, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperlacpDistibut,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.25", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperlacpDefault, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperlacpDefault,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.26", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperlacpExpired, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperlacpExpired,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.27", (byte) 2));
        initProperty(GponEthlacpPortPartnerPortNo, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerPortNo,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.28", (byte) 2));
        initProperty(GponEthlacpPortPartnerOperSysPriority, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperSysPriority,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.29", (byte) 2));
        // Arc 30 is the last column. A column added after it needs its own constant, a
        // registration here, accessors, and a prepareRead line in both retrieve and retrieveAll if
        // it is to be read.
        initProperty(GponEthlacpPortPartnerOperKey, new SnmpMibBeanProperty(
                GponEthlacpPortPartnerOperKey,".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.2.1.30", (byte) 2));
    }

    /**
     * Position 1 holds the member interface and position 0 the trunk, so the trunk comes first in
     * the row key even though its column arc is 2. The cast to Integer assumes the stored index
     * value is an Integer.
     */
    public Integer getGponEthlacpMemberStatIfIndex() {
        return (Integer) getIndex(1);
    }
    /**
     * Passes the member index through GponIfIndexUtil.getCfgIfIndexDisplay to get its text form.
     * The trunk index below uses the same formatter.
     */
    public String getGponEthlacpMemberStatIfIndexDisplay() {
        return GponIfIndexUtil.getCfgIfIndexDisplay(getGponEthlacpMemberStatIfIndex());
    }
    /**
     * This and setGponEthlacpTrunkIfIndex are the only methods here that set a part of the row
     * key. retrieve, retrieveAll and modify set none of it themselves.
     */
    public void setGponEthlacpMemberStatIfIndex(Integer aUtsGponEthlacpMemberStatIfIndex)  {
        setIndex(1, aUtsGponEthlacpMemberStatIfIndex);
    }

    /**
     * Reads index position 0. Swapping 0 and 1 between these accessors and the member accessors
     * above would exchange trunk and member in every key the bean builds.
     */
    public Integer getGponEthlacpTrunkIfIndex() {
        return (Integer) getIndex(0);
    }
    /**
     * Formats the trunk index with the same helper as the member index, so both indexes share one
     * display form.
     */
    public String getGponEthlacpTrunkIfIndexDisplay() {
        return GponIfIndexUtil.getCfgIfIndexDisplay(getGponEthlacpTrunkIfIndex());
    }
    /**
     * Sets the first part of the row key. Pair it with the member setter so both positions hold
     * values for the row the caller means.
     */
    public void setGponEthlacpTrunkIfIndex(Integer aUtsGponEthlacpTrunkIfIndex)  {
        setIndex(0, aUtsGponEthlacpTrunkIfIndex);
    }

    /**
     * Each data getter fetches the property by key and casts its current value. The cast throws
     * ClassCastException if the stored object is not an Integer, and the result can be whatever
     * the property held before any load or set.
     */
    public Integer getGponEthlacpPortActorPort() {
        return (Integer)getProperty(GponEthlacpPortActorPort).getValue();
    }

    /**
     * Changes only the local value. modify never stages this column, so a value set here is not
     * carried by save.
     */
    public void setGponEthlacpPortActorPort(Integer aUtsGponEthlacpPortActorPort)  {
        getProperty(GponEthlacpPortActorPort).setValue(aUtsGponEthlacpPortActorPort);
    }

    public Integer getGponEthlacpPortActorPortPriority() {
        return (Integer)getProperty(GponEthlacpPortActorPortPriority).getValue();
    }

    /**
     * One of only two columns that modify stages. A value set here goes out on the next modify
     * call, together with the actor key.
     */
    public void setGponEthlacpPortActorPortPriority(Integer aUtsGponEthlacpPortActorPortPriority)  {
        getProperty(GponEthlacpPortActorPortPriority).setValue(aUtsGponEthlacpPortActorPortPriority);
    }

    /**
     * The only getter besides the partner MAC getter that casts to byte[], in line with the array
     * type its setter accepts.
     */
    public byte[] getGponEthlacpMACAddress() {
        return (byte[])getProperty(GponEthlacpMACAddress).getValue();
    }

    /**
     * Stores the given array as this column's value. modify does not stage it, so save does not
     * carry it.
     */
    public void setGponEthlacpMACAddress(byte[] aUtsGponEthlacpMACAddress)  {
        getProperty(GponEthlacpMACAddress).setValue(aUtsGponEthlacpMACAddress);
    }

    /**
     * Partner port priority is read as an Integer. Its setter below is not used by modify.
     */
    public Integer getGponEthlacpPortPartnerOperPortPriority() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperPortPriority).getValue();
    }

    public void setGponEthlacpPortPartnerOperPortPriority(Integer aUtsGponEthlacpPortPartnerOperPortPriority)  {
        getProperty(GponEthlacpPortPartnerOperPortPriority).setValue(aUtsGponEthlacpPortPartnerOperPortPriority);
    }

    /**
     * The partner MAC value is read as byte[], the same as the actor MAC column.
     */
    public byte[] getGponEthlacpPartnerOperMACAddress() {
        return (byte[])getProperty(GponEthlacpPartnerOperMACAddress).getValue();
    }

    public void setGponEthlacpPartnerOperMACAddress(byte[] aUtsGponEthlacpPartnerOperMACAddress)  {
        getProperty(GponEthlacpPartnerOperMACAddress).setValue(aUtsGponEthlacpPartnerOperMACAddress);
    }

    /**
     * Actor key getter. Its setter feeds the second of the two columns that modify writes.
     */
    public Integer getGponEthlacpPortActorOperKey() {
        return (Integer)getProperty(GponEthlacpPortActorOperKey).getValue();
    }

    /**
     * A value set here is staged by modify and sent by save, together with the actor port
     * priority.
     */
    public void setGponEthlacpPortActorOperKey(Integer aUtsGponEthlacpPortActorOperKey)  {
        getProperty(GponEthlacpPortActorOperKey).setValue(aUtsGponEthlacpPortActorOperKey);
    }

    /**
     * The next three getter and setter pairs cover arcs 9 to 11. Setters exist for them, but
     * modify stages none of them, so their values stay local.
     */
    public Integer getGponEthlacpPortAggRcvState() {
        return (Integer)getProperty(GponEthlacpPortAggRcvState).getValue();
    }

    public void setGponEthlacpPortAggRcvState(Integer aUtsGponEthlacpPortAggRcvState)  {
        getProperty(GponEthlacpPortAggRcvState).setValue(aUtsGponEthlacpPortAggRcvState);
    }

    public Integer getGponEthlacpPortPeriodicTxState() {
        return (Integer)getProperty(GponEthlacpPortPeriodicTxState).getValue();
    }

    public void setGponEthlacpPortPeriodicTxState(Integer aUtsGponEthlacpPortPeriodicTxState)  {
        getProperty(GponEthlacpPortPeriodicTxState).setValue(aUtsGponEthlacpPortPeriodicTxState);
    }

    public Integer getGponEthlacpPortMuxMachineState() {
        return (Integer)getProperty(GponEthlacpPortMuxMachineState).getValue();
    }

    public void setGponEthlacpPortMuxMachineState(Integer aUtsGponEthlacpPortMuxMachineState)  {
        getProperty(GponEthlacpPortMuxMachineState).setValue(aUtsGponEthlacpPortMuxMachineState);
    }

    /**
     * The next eight pairs cover the actor columns at arcs 12 to 19, all Integer. Like most
     * columns, none is staged by modify.
     */
    public Integer getGponEthlacpPortActorOperlacpAct() {
        return (Integer)getProperty(GponEthlacpPortActorOperlacpAct).getValue();
    }

    public void setGponEthlacpPortActorOperlacpAct(Integer aUtsGponEthlacpPortActorOperlacpAct)  {
        getProperty(GponEthlacpPortActorOperlacpAct).setValue(aUtsGponEthlacpPortActorOperlacpAct);
    }

    public Integer getGponEthlacpPortActorOperlacpTimeout() {
        return (Integer)getProperty(GponEthlacpPortActorOperlacpTimeout).getValue();
    }

    public void setGponEthlacpPortActorOperlacpTimeout(Integer aUtsGponEthlacpPortActorOperlacpTimeout)  {
        getProperty(GponEthlacpPortActorOperlacpTimeout).setValue(aUtsGponEthlacpPortActorOperlacpTimeout);
    }

    public Integer getGponEthlacpPortActorOperlacpAgg() {
        return (Integer)getProperty(GponEthlacpPortActorOperlacpAgg).getValue();
    }

    public void setGponEthlacpPortActorOperlacpAgg(Integer aUtsGponEthlacpPortActorOperlacpAgg)  {
        getProperty(GponEthlacpPortActorOperlacpAgg).setValue(aUtsGponEthlacpPortActorOperlacpAgg);
    }

    public Integer getGponEthlacpPortActorOperlacpSync() {
        return (Integer)getProperty(GponEthlacpPortActorOperlacpSync).getValue();
    }

    public void setGponEthlacpPortActorOperlacpSync(Integer aUtsGponEthlacpPortActorOperlacpSync)  {
        getProperty(GponEthlacpPortActorOperlacpSync).setValue(aUtsGponEthlacpPortActorOperlacpSync);
    }

    public Integer getGponEthlacpPortActorOperlacpCollect() {
        return (Integer)getProperty(GponEthlacpPortActorOperlacpCollect).getValue();
    }

    public void setGponEthlacpPortActorOperlacpCollect(Integer aUtsGponEthlacpPortActorOperlacpCollect)  {
        getProperty(GponEthlacpPortActorOperlacpCollect).setValue(aUtsGponEthlacpPortActorOperlacpCollect);
    }

    public Integer getGponEthlacpPortActorOperlacpDistibut() {
        return (Integer)getProperty(GponEthlacpPortActorOperlacpDistibut).getValue();
    }

    public void setGponEthlacpPortActorOperlacpDistibut(Integer aUtsGponEthlacpPortActorOperlacpDistibut)  {
        getProperty(GponEthlacpPortActorOperlacpDistibut).setValue(aUtsGponEthlacpPortActorOperlacpDistibut);
    }

    public Integer getGponEthlacpPortActorOperlacpDefault() {
        return (Integer)getProperty(GponEthlacpPortActorOperlacpDefault).getValue();
    }

    public void setGponEthlacpPortActorOperlacpDefault(Integer aUtsGponEthlacpPortActorOperlacpDefault)  {
        getProperty(GponEthlacpPortActorOperlacpDefault).setValue(aUtsGponEthlacpPortActorOperlacpDefault);
    }

    public Integer getGponEthlacpPortActorOperlacpExpired() {
        return (Integer)getProperty(GponEthlacpPortActorOperlacpExpired).getValue();
    }

    public void setGponEthlacpPortActorOperlacpExpired(Integer aUtsGponEthlacpPortActorOperlacpExpired)  {
        getProperty(GponEthlacpPortActorOperlacpExpired).setValue(aUtsGponEthlacpPortActorOperlacpExpired);
    }

    /**
     * The partner pairs at arcs 20 to 27 mirror the actor pairs above name for name and in the
     * same order.
     */
    public Integer getGponEthlacpPortPartnerOperlacpAct() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperlacpAct).getValue();
    }

    public void setGponEthlacpPortPartnerOperlacpAct(Integer aUtsGponEthlacpPortPartnerOperlacpAct)  {
        getProperty(GponEthlacpPortPartnerOperlacpAct).setValue(aUtsGponEthlacpPortPartnerOperlacpAct);
    }

    public Integer getGponEthlacpPortPartnerOperlacpTimeout() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperlacpTimeout).getValue();
    }

    public void setGponEthlacpPortPartnerOperlacpTimeout(Integer aUtsGponEthlacpPortPartnerOperlacpTimeout)  {
        getProperty(GponEthlacpPortPartnerOperlacpTimeout).setValue(aUtsGponEthlacpPortPartnerOperlacpTimeout);
    }

    public Integer getGponEthlacpPortPartnerOperlacpAgg() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperlacpAgg).getValue();
    }

    public void setGponEthlacpPortPartnerOperlacpAgg(Integer aUtsGponEthlacpPortPartnerOperlacpAgg)  {
        getProperty(GponEthlacpPortPartnerOperlacpAgg).setValue(aUtsGponEthlacpPortPartnerOperlacpAgg);
    }

    public Integer getGponEthlacpPortPartnerOperlacpSync() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperlacpSync).getValue();
    }

    public void setGponEthlacpPortPartnerOperlacpSync(Integer aUtsGponEthlacpPortPartnerOperlacpSync)  {
        getProperty(GponEthlacpPortPartnerOperlacpSync).setValue(aUtsGponEthlacpPortPartnerOperlacpSync);
    }

    public Integer getGponEthlacpPortPartnerOperlacpCollect() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperlacpCollect).getValue();
    }

    public void setGponEthlacpPortPartnerOperlacpCollect(Integer aUtsGponEthlacpPortPartnerOperlacpCollect)  {
        getProperty(GponEthlacpPortPartnerOperlacpCollect).setValue(aUtsGponEthlacpPortPartnerOperlacpCollect);
    }

    public Integer getGponEthlacpPortPartnerOperlacpDistibut() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperlacpDistibut).getValue();
    }

    public void setGponEthlacpPortPartnerOperlacpDistibut(Integer aUtsGponEthlacpPortPartnerOperlacpDistibut)  {
        getProperty(GponEthlacpPortPartnerOperlacpDistibut).setValue(aUtsGponEthlacpPortPartnerOperlacpDistibut);
    }

    public Integer getGponEthlacpPortPartnerOperlacpDefault() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperlacpDefault).getValue();
    }

    public void setGponEthlacpPortPartnerOperlacpDefault(Integer aUtsGponEthlacpPortPartnerOperlacpDefault)  {
        getProperty(GponEthlacpPortPartnerOperlacpDefault).setValue(aUtsGponEthlacpPortPartnerOperlacpDefault);
    }

    public Integer getGponEthlacpPortPartnerOperlacpExpired() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperlacpExpired).getValue();
    }

    public void setGponEthlacpPortPartnerOperlacpExpired(Integer aUtsGponEthlacpPortPartnerOperlacpExpired)  {
        getProperty(GponEthlacpPortPartnerOperlacpExpired).setValue(aUtsGponEthlacpPortPartnerOperlacpExpired);
    }

    /**
     * The last three pairs cover arcs 28 to 30. They are Integer columns that are read by both
     * retrieve methods and never saved.
     */
    public Integer getGponEthlacpPortPartnerPortNo() {
        return (Integer)getProperty(GponEthlacpPortPartnerPortNo).getValue();
    }

    public void setGponEthlacpPortPartnerPortNo(Integer aUtsGponEthlacpPortPartnerPortNo)  {
        getProperty(GponEthlacpPortPartnerPortNo).setValue(aUtsGponEthlacpPortPartnerPortNo);
    }

    public Integer getGponEthlacpPortPartnerOperSysPriority() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperSysPriority).getValue();
    }

    public void setGponEthlacpPortPartnerOperSysPriority(Integer aUtsGponEthlacpPortPartnerOperSysPriority)  {
        getProperty(GponEthlacpPortPartnerOperSysPriority).setValue(aUtsGponEthlacpPortPartnerOperSysPriority);
    }

    public Integer getGponEthlacpPortPartnerOperKey() {
        return (Integer)getProperty(GponEthlacpPortPartnerOperKey).getValue();
    }

    public void setGponEthlacpPortPartnerOperKey(Integer aUtsGponEthlacpPortPartnerOperKey)  {
        getProperty(GponEthlacpPortPartnerOperKey).setValue(aUtsGponEthlacpPortPartnerOperKey);
    }

    /**
     * Stages each of the 28 non-index columns for reading, then returns the boolean that load
     * gives. The two index columns are not staged, so their values come only from setIndex or from
     * the base class.
     */
    public boolean retrieve() throws MibBeanException {
        // Uses super.getProperty, which bypasses any subclass override of getProperty. modify uses
        // plain getProperty, so an override would take effect there but not here.
        prepareRead(super.getProperty(GponEthlacpPortActorPort));
        prepareRead(super.getProperty(GponEthlacpPortActorPortPriority));
        prepareRead(super.getProperty(GponEthlacpMACAddress));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperPortPriority));
        prepareRead(super.getProperty(GponEthlacpPartnerOperMACAddress));
        prepareRead(super.getProperty(GponEthlacpPortActorOperKey));
        prepareRead(super.getProperty(GponEthlacpPortAggRcvState));
        prepareRead(super.getProperty(GponEthlacpPortPeriodicTxState));
        prepareRead(super.getProperty(GponEthlacpPortMuxMachineState));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpAct));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpTimeout));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpAgg));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpSync));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpCollect));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpDistibut));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpDefault));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpExpired));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpAct));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpTimeout));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpAgg));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpSync));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpCollect));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpDistibut));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpDefault));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpExpired));
        prepareRead(super.getProperty(GponEthlacpPortPartnerPortNo));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperSysPriority));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperKey));
        // Each staged key must have been registered in init. The staging order here follows the
        // registration order, arcs 3 to 30.
        return load();
    }

    /**
     * Stages the same 28 columns as retrieve, with a separate copy of the list. A column added to
     * one method should be added to the other, or the two reads will return different sets of
     * values.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponEthlacpPortActorPort));
        prepareRead(super.getProperty(GponEthlacpPortActorPortPriority));
        prepareRead(super.getProperty(GponEthlacpMACAddress));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperPortPriority));
        prepareRead(super.getProperty(GponEthlacpPartnerOperMACAddress));
        prepareRead(super.getProperty(GponEthlacpPortActorOperKey));
        prepareRead(super.getProperty(GponEthlacpPortAggRcvState));
        prepareRead(super.getProperty(GponEthlacpPortPeriodicTxState));
        prepareRead(super.getProperty(GponEthlacpPortMuxMachineState));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpAct));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpTimeout));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpAgg));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpSync));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpCollect));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpDistibut));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpDefault));
        prepareRead(super.getProperty(GponEthlacpPortActorOperlacpExpired));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpAct));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpTimeout));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpAgg));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpSync));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpCollect));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpDistibut));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpDefault));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperlacpExpired));
        prepareRead(super.getProperty(GponEthlacpPortPartnerPortNo));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperSysPriority));
        prepareRead(super.getProperty(GponEthlacpPortPartnerOperKey));
        // Gives loadAll a fresh two-element array holding 1 and 1, and returns its raw Vector
        // unchanged. The type of the elements is set by the base class.
        return loadAll(new int[]{1,1});
    }

    /**
     * Stages only the actor port priority and the actor key, so of all the setters in this class,
     * only those two feed save.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(GponEthlacpPortActorPortPriority));
        prepareSave(getProperty(GponEthlacpPortActorOperKey));
        // Returns the boolean from save. A MibBeanException from prepareSave or save passes
        // straight to the caller, since none is caught here.
        return save();
    }
}
