/*
 * Maps one row of a device SNMP table of VoIP service profiles onto a bean. init registers each
 * column by OID, and typed getters and setters read and write the values held in the base
 * SnmpMibBean property store. The row is picked by the single index slot set with
 * setGponOntVoipServiceProfileIndex. retrieve and retrieveAll queue eight columns with prepareRead
 * and then load. modify and add queue columns with prepareSave and then save, after forcing the
 * columns that the configuration method does not use to fixed values. add and delete also send the
 * row-status column.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * modify and add write their forced values through this class's own setters, so those values
 * replace whatever the caller had set on this bean.
 */
public class GponOntVoipVoipServiceProfileTable extends SnmpMibBean {

    // property names
    public static final String GponOntVoipServiceProfileIndex = "GponOntVoipServiceProfileIndex";
    public static final String GponOntVoipServiceProfileName = "GponOntVoipServiceProfileName";
    public static final String GponOntVoipConfMethodUsed = "GponOntVoipConfMethodUsed";
    public static final String GponOntSigProtocolUsed = "GponOntSigProtocolUsed";
    public static final String GponOntVoipMgcProfileId = "GponOntVoipMgcProfileId";
    public static final String GponOntVoipMediaProfileId = "GponOntVoipMediaProfileId";
    public static final String GponOntVoipConfAddress = "GponOntVoipConfAddress";
    public static final String GponOntVoipConfUserName = "GponOntVoipConfUserName";
    public static final String GponOntVoipConfPassword = "GponOntVoipConfPassword";

    /**
     * Runs init from the constructor so every property exists before any getter, setter or
     * retrieve call looks it up by name.
     */
    public GponOntVoipVoipServiceProfileTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Registers each column with its OID and a type code. The code paired with each OID matches
     * the cast its getter applies: 2 with Integer, 4 with String and 66 with Long. The OIDs share
     * one prefix and differ only in the last arc, 1 through 9. Arc 99 is the row-status column,
     * which only add and delete send.
     */
    protected void init() {
        super.initProperty(GponOntVoipServiceProfileIndex, new SnmpMibBeanProperty(GponOntVoipServiceProfileIndex,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.1", (byte) 2));
        super.initProperty(GponOntVoipServiceProfileName, new SnmpMibBeanProperty(GponOntVoipServiceProfileName,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.2", (byte) 4));
        super.initProperty(GponOntVoipConfMethodUsed, new SnmpMibBeanProperty(GponOntVoipConfMethodUsed,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.3", (byte) 2));
        super.initProperty(GponOntSigProtocolUsed, new SnmpMibBeanProperty(GponOntSigProtocolUsed,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.4", (byte) 2));
        super.initProperty(GponOntVoipMgcProfileId, new SnmpMibBeanProperty(GponOntVoipMgcProfileId,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.5", (byte) 66));
        super.initProperty(GponOntVoipMediaProfileId, new SnmpMibBeanProperty(GponOntVoipMediaProfileId,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.6", (byte) 66));
        super.initProperty(GponOntVoipConfAddress, new SnmpMibBeanProperty(GponOntVoipConfAddress,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.7", (byte) 4));
        super.initProperty(GponOntVoipConfUserName, new SnmpMibBeanProperty(GponOntVoipConfUserName,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.8", (byte) 4));
        super.initProperty(GponOntVoipConfPassword, new SnmpMibBeanProperty(GponOntVoipConfPassword,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.9", (byte) 4));
        super.initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.3.1.99", (byte) 2));
    }

    /**
     * The profile index is kept in index slot 0 rather than as a property value, so retrieve does
     * not read it; it identifies which row the other columns belong to.
     */
    public Integer getGponOntVoipServiceProfileIndex() {
        return (Integer) super.getIndex(0);
    }

    public void setGponOntVoipServiceProfileIndex(Integer aUtsGponOntVoipServiceProfileIndex) {
        super.setIndex(0, aUtsGponOntVoipServiceProfileIndex);
    }

    public String getGponOntVoipServiceProfileName() {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipServiceProfileName);
        return (String) property.getValue();
    }

    public void setGponOntVoipServiceProfileName(String aUtsGponOntVoipServiceProfileName) {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipServiceProfileName);
        property.setValue(aUtsGponOntVoipServiceProfileName);
    }

    public Integer getGponOntVoipConfMethodUsed() {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfMethodUsed);
        return (Integer) property.getValue();
    }

    public void setGponOntVoipConfMethodUsed(Integer aUtsGponOntVoipConfMethodUsed) {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfMethodUsed);
        property.setValue(aUtsGponOntVoipConfMethodUsed);
    }

    public Integer getGponOntSigProtocolUsed() {
        SnmpMibBeanProperty property = super.getProperty(GponOntSigProtocolUsed);
        return (Integer) property.getValue();
    }

    public void setGponOntSigProtocolUsed(Integer aUtsGponOntSigProtocolUsed) {
        SnmpMibBeanProperty property = super.getProperty(GponOntSigProtocolUsed);
        property.setValue(aUtsGponOntSigProtocolUsed);
    }

    /**
     * Held as a Long, matching type code 66 in init; the media profile ID below works the same
     * way.
     */
    public Long getGponOntVoipMgcProfileId() {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipMgcProfileId);
        return (Long) property.getValue();
    }

    public void setGponOntVoipMgcProfileId(Long aUtsGponOntVoipMgcProfileId) {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipMgcProfileId);
        property.setValue(aUtsGponOntVoipMgcProfileId);
    }

    public Long getGponOntVoipMediaProfileId() {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipMediaProfileId);
        return (Long) property.getValue();
    }

    public void setGponOntVoipMediaProfileId(Long aUtsGponOntVoipMediaProfileId) {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipMediaProfileId);
        property.setValue(aUtsGponOntVoipMediaProfileId);
    }

    public String getGponOntVoipConfAddress() {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfAddress);
        String value = (String) property.getValue();
        return value.trim();
    }

    public void setGponOntVoipConfAddress(String aUtsGponOntVoipConfAddress) {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfAddress);
        property.setValue(aUtsGponOntVoipConfAddress);
    }

    public String getGponOntVoipConfUserName() {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfUserName);
        return (String) property.getValue();
    }

    public void setGponOntVoipConfUserName(String aUtsGponOntVoipConfUserName) {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfUserName);
        property.setValue(aUtsGponOntVoipConfUserName);
    }

    public String getGponOntVoipConfPassword() {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfPassword);
        return (String) property.getValue();
    }

    public void setGponOntVoipConfPassword(String aUtsGponOntVoipConfPassword) {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfPassword);
        property.setValue(aUtsGponOntVoipConfPassword);
    }

    /**
     * Queues the eight non-index columns for reading and then loads them for the row whose index
     * is already set; the boolean is whatever load reports.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponOntVoipServiceProfileName));
        prepareRead(super.getProperty(GponOntVoipConfMethodUsed));
        prepareRead(super.getProperty(GponOntSigProtocolUsed));
        prepareRead(super.getProperty(GponOntVoipMgcProfileId));
        prepareRead(super.getProperty(GponOntVoipMediaProfileId));
        prepareRead(super.getProperty(GponOntVoipConfAddress));
        prepareRead(super.getProperty(GponOntVoipConfUserName));
        prepareRead(super.getProperty(GponOntVoipConfPassword));
        return load();
    }

    /**
     * Queues the same eight columns as retrieve and then calls loadAll. The array passed to
     * loadAll has one entry, and this table uses one index slot.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponOntVoipServiceProfileName));
        prepareRead(super.getProperty(GponOntVoipConfMethodUsed));
        prepareRead(super.getProperty(GponOntSigProtocolUsed));
        prepareRead(super.getProperty(GponOntVoipMgcProfileId));
        prepareRead(super.getProperty(GponOntVoipMediaProfileId));
        prepareRead(super.getProperty(GponOntVoipConfAddress));
        prepareRead(super.getProperty(GponOntVoipConfUserName));
        prepareRead(super.getProperty(GponOntVoipConfPassword));
        return loadAll(new int[]{1});
    }

    /**
     * The configuration method must be set, since its value is unboxed with intValue. The name and
     * method are queued first. The two if blocks then overwrite the unused columns, and only after
     * that are those columns queued, so save sends the forced values. Method 1 keeps the protocol
     * and both profile IDs but blanks the address, user name and password. Method 2 keeps those
     * three strings but resets the protocol and both IDs. Any other value, such as 3, resets both
     * groups.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(GponOntVoipServiceProfileName));
        prepareSave(getProperty(GponOntVoipConfMethodUsed));
        if ((getGponOntVoipConfMethodUsed().intValue() != 1)) {
            setGponOntSigProtocolUsed(0);
            // 4294967295L is 2^32 − 1, the largest value an unsigned 32-bit field holds; the L
            // suffix makes it a long so it autoboxes to the Long these setters take.
            setGponOntVoipMgcProfileId(4294967295L);
            setGponOntVoipMediaProfileId(4294967295L);
        }
        if ((getGponOntVoipConfMethodUsed().intValue() != 2)) {
            setGponOntVoipConfAddress("");
            setGponOntVoipConfUserName("");
            setGponOntVoipConfPassword("");
        }
        prepareSave(getProperty(GponOntSigProtocolUsed));
        prepareSave(getProperty(GponOntVoipMgcProfileId));
        prepareSave(getProperty(GponOntVoipMediaProfileId));
        prepareSave(getProperty(GponOntVoipConfAddress));
        prepareSave(getProperty(GponOntVoipConfUserName));
        prepareSave(getProperty(GponOntVoipConfPassword));
        return save();
    }

    /**
     * Applies the same forcing rules and queues the same columns as modify. It then sets the row
     * status to 4 and queues the rowStatus column, so a single save sends the new row's columns
     * together with its status.
     */
    public boolean add() throws MibBeanException {
        prepareSave(getProperty(GponOntVoipServiceProfileName));
        prepareSave(getProperty(GponOntVoipConfMethodUsed));
        if ((getGponOntVoipConfMethodUsed().intValue() != 1)) {
            setGponOntSigProtocolUsed(0);
            setGponOntVoipMgcProfileId(4294967295L);
            setGponOntVoipMediaProfileId(4294967295L);
        }
        if ((getGponOntVoipConfMethodUsed().intValue() != 2)) {
            setGponOntVoipConfAddress("");
            setGponOntVoipConfUserName("");
            setGponOntVoipConfPassword("");
        }
        prepareSave(getProperty(GponOntSigProtocolUsed));
        prepareSave(getProperty(GponOntVoipMgcProfileId));
        prepareSave(getProperty(GponOntVoipMediaProfileId));
        prepareSave(getProperty(GponOntVoipConfAddress));
        prepareSave(getProperty(GponOntVoipConfUserName));
        prepareSave(getProperty(GponOntVoipConfPassword));
        // Sets the status through the base class and then queues the property registered in init
        // as "rowStatus". This literal must match the one in init, because getProperty looks the
        // property up by that string.
        super.setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Sets the row status to 6 and sends only that column, for the row selected by the index slot.
     */
    public boolean delete() throws MibBeanException {
        super.setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Builds a label such as "voice1[3]" from the trimmed profile name followed by the index in
     * brackets; the name must be non-null, since trim is called on it.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(getGponOntVoipServiceProfileName().trim());
        
        sb.append("[").append(getGponOntVoipServiceProfileIndex()).append("]");
        return sb.toString();
    }
}
