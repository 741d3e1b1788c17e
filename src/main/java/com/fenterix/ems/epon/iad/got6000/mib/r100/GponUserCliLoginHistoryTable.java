/*
 * Reads rows of a device's CLI login history over SNMP as a bean whose columns are registered by
 * name in init and then reached through typed getters and setters. The constructor runs init once,
 * so every lookup by the name constants below finds its column. The row id is held as index 0
 * rather than as a column value. retrieve loads one row for the current index, and retrieveAll
 * loads many rows; both first queue the same five non-index columns for reading.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;

import java.util.Vector;

public class GponUserCliLoginHistoryTable extends SnmpMibBean {
    /**
     * init runs right after super(aSnmpProxy) because every accessor below looks up its column by
     * name, and those names exist only once init has registered them.
     */
    public GponUserCliLoginHistoryTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // initialize properties
        init();
    }

    /**
     * Registers each column under its name constant with its OID and a type code; the codes line
     * up with the accessors: 2 with Integer, 4 with String and 101 with byte[] time values. The id
     * column is registered too, but it is addressed by index position, not read as a column.
     */
    protected void init() {
        super.initProperty(GponUserCliLoginHistoryId, new SnmpMibBeanProperty(GponUserCliLoginHistoryId, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.3.1.1", (byte)2));
        super.initProperty(GponUserCliLoginHistoryCliUserName, new SnmpMibBeanProperty(GponUserCliLoginHistoryCliUserName, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.3.1.2", (byte)4));
        super.initProperty(GponUserCliLoginHistoryLoginTime, new SnmpMibBeanProperty(GponUserCliLoginHistoryLoginTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.3.1.3", (byte)101));
        super.initProperty(GponUserCliLoginHistoryLogoutTime, new SnmpMibBeanProperty(GponUserCliLoginHistoryLogoutTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.3.1.4", (byte)101));
        super.initProperty(GponUserCliLoginHistoryIsLegal, new SnmpMibBeanProperty(GponUserCliLoginHistoryIsLegal, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.3.1.5", (byte)2));
        super.initProperty(GponUserCliLoginHistoryIpAddress, new SnmpMibBeanProperty(GponUserCliLoginHistoryIpAddress, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.3.1.6", (byte)4));
    }

    /**
     * The id comes from index position 0 and is cast to Integer; the index set through the setter
     * below is what retrieve uses to pick the row.
     */
    public Integer getGponUserCliLoginHistoryId() {
        return (Integer)super.getIndex(0);
    }

    public void setGponUserCliLoginHistoryId(Integer aUtsGponUserCliLoginHistoryId) {
        super.setIndex(0, aUtsGponUserCliLoginHistoryId);
    }

    public String getGponUserCliLoginHistoryCliUserName() {
        return (String)super.getProperty(GponUserCliLoginHistoryCliUserName).getValue();
    }

    public void setGponUserCliLoginHistoryCliUserName(String aUtsGponUserCliLoginHistoryCliUserName) {
        super.getProperty(GponUserCliLoginHistoryCliUserName).setValue(aUtsGponUserCliLoginHistoryCliUserName);
    }

    public byte[] getGponUserCliLoginHistoryLoginTime() {
        return (byte[])super.getProperty(GponUserCliLoginHistoryLoginTime).getValue();
    }

    public void setGponUserCliLoginHistoryLoginTime(byte[] aUtsGponUserCliLoginHistoryLoginTime) {
        super.getProperty(GponUserCliLoginHistoryLoginTime).setValue(aUtsGponUserCliLoginHistoryLoginTime);
    }

    /**
     * Formats the raw login-time bytes through DateAndTimeUtil.bytes2String on each call; nothing
     * is cached, so the text follows whatever byte array was last loaded or set.
     */
    public String getGponUserCliLoginHistoryLoginTimeDisplay() {
        return DateAndTimeUtil.bytes2String(getGponUserCliLoginHistoryLoginTime());
    }

    /** read-only property, left empty. */
    public void setGponUserCliLoginHistoryLoginTimeDisplay(String aUtsGponUserCliLoginHistoryLoginTime) {
        // Don't set anything in setter, just get it.
    }

    public byte[] getGponUserCliLoginHistoryLogoutTime() {
        return (byte[])super.getProperty(GponUserCliLoginHistoryLogoutTime).getValue();
    }

    public void setGponUserCliLoginHistoryLogoutTime(byte[] aUtsGponUserCliLoginHistoryLogoutTime) {
        super.getProperty(GponUserCliLoginHistoryLogoutTime).setValue(aUtsGponUserCliLoginHistoryLogoutTime);
    }

    public String getGponUserCliLoginHistoryLogoutTimeDisplay() {
        return DateAndTimeUtil.bytes2String(getGponUserCliLoginHistoryLogoutTime());
    }

    /** read-only property, left empty. */
    public void setGponUserCliLoginHistoryLogoutTimeDisplay(String aUtsGponUserCliLoginHistoryLogoutTime) {
        // Don't set anything in setter, just get it.
    }

    public Integer getGponUserCliLoginHistoryIsLegal() {
        return (Integer)super.getProperty(GponUserCliLoginHistoryIsLegal).getValue();
    }

    public void setGponUserCliLoginHistoryIsLegal(Integer aUtsGponUserCliLoginHistoryIsLegal) {
        super.getProperty(GponUserCliLoginHistoryIsLegal).setValue(aUtsGponUserCliLoginHistoryIsLegal);
    }

    public String getGponUserCliLoginHistoryIpAddress() {
        return (String)super.getProperty(GponUserCliLoginHistoryIpAddress).getValue();
    }

    public void setGponUserCliLoginHistoryIpAddress(String aUtsGponUserCliLoginHistoryIpAddress) {
        super.getProperty(GponUserCliLoginHistoryIpAddress).setValue(aUtsGponUserCliLoginHistoryIpAddress);
    }

    /**
     * Queues the five non-index columns and loads them for the row named by the current index;
     * load's boolean is returned unchanged, and the id itself is never requested.
     */
    @Override
    public boolean retrieve() throws MibBeanException {
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryCliUserName));
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryLoginTime));
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryLogoutTime));
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryIsLegal));
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryIpAddress));
        return super.load();
    }

    /**
     * Queues the same five columns as retrieve, then loads rows through loadAll with a one-element
     * array argument and hands back the Vector it returns.
     */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryCliUserName));
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryLoginTime));
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryLogoutTime));
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryIsLegal));
        super.prepareRead(super.getProperty(GponUserCliLoginHistoryIpAddress));
        return super.loadAll(new int[]{1});
    }

    public static final String GponUserCliLoginHistoryId = "GponUserCliLoginHistoryId";
    public static final String GponUserCliLoginHistoryCliUserName = "GponUserCliLoginHistoryCliUserName";
    public static final String GponUserCliLoginHistoryLoginTime = "GponUserCliLoginHistoryLoginTime";
    public static final String GponUserCliLoginHistoryLogoutTime = "GponUserCliLoginHistoryLogoutTime";
    public static final String GponUserCliLoginHistoryIsLegal = "GponUserCliLoginHistoryIsLegal";
    public static final String GponUserCliLoginHistoryIpAddress = "GponUserCliLoginHistoryIpAddress";
    /**
     * Display names are not registered in init; their values are computed by the Display getters
     * from the raw time columns.
     */
    public static final String GponUserCliLoginHistoryLoginTimeDisplay = "GponUserCliLoginHistoryLoginTimeDisplay";
    public static final String GponUserCliLoginHistoryLogoutTimeDisplay = "GponUserCliLoginHistoryLogoutTimeDisplay";
}
