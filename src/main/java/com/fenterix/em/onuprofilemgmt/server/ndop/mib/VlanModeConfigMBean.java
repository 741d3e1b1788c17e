/*
 * Reads and writes the VLAN columns of one ONU Ethernet port row. init registers mode, tag and
 * TPID as integer columns, plus a translation column with type code 100 whose accessors use
 * byte[]. Index positions 0 to 4 hold module, device, port, logical port and Ethernet port index.
 * retrieve and modify queue all four columns and call load or save for the row at the current
 * indexes; retrieveAll reads every row through loadAll.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import java.util.Vector;

/**
 * The VLAN settings of an ONU Ethernet port (the UNI port VLAN profile), in the Ethernet port
 * table, addressed by module, device, port, logical port and Ethernet port index.
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class VlanModeConfigMBean extends SnmpMibBean {
    /**
     * Each constant serves as the initProperty key, the property name and the getProperty lookup
     * key, so all three uses must keep the same string.
     */
    public static final String utsDot3OnuEtherPortVlanMode = "utsDot3OnuEtherPortVlanMode";
    public static final String utsDot3OnuEtherPortVlanTag = "utsDot3OnuEtherPortVlanTag";
    public static final String utsDot3OnuEtherPortVlanTPID = "utsDot3OnuEtherPortVlanTPID";
    public static final String utsDot3OnuEtherPortVlanTranslation = "utsDot3OnuEtherPortVlanTranslation";

    public VlanModeConfigMBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Columns sit at numbers 20 to 23 under the entry prefix ending in .11.1. The translation
     * column's type code 100 differs from the code 2 of the other three and of every integer
     * column in this package.
     */
    protected void init() {
        initProperty(utsDot3OnuEtherPortVlanMode, new SnmpMibBeanProperty(utsDot3OnuEtherPortVlanMode, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.20", (byte) 2));
        initProperty(utsDot3OnuEtherPortVlanTag, new SnmpMibBeanProperty(utsDot3OnuEtherPortVlanTag, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.21", (byte) 2));
        initProperty(utsDot3OnuEtherPortVlanTPID, new SnmpMibBeanProperty(utsDot3OnuEtherPortVlanTPID, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.22", (byte) 2));
        initProperty(utsDot3OnuEtherPortVlanTranslation, new SnmpMibBeanProperty(utsDot3OnuEtherPortVlanTranslation, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.23", (byte) 100));
    }

    public Integer getUtsDot3OnuModuleId() {
        return (Integer) getIndex(0);
    }

    public void setUtsDot3OnuModuleId(Integer aUtsDot3OnuModuleId) {
        setIndex(0, aUtsDot3OnuModuleId);
    }

    public Integer getUtsDot3OnuDeviceId() {
        return (Integer) getIndex(1);
    }

    public void setUtsDot3OnuDeviceId(Integer aUtsDot3OnuDeviceId) {
        setIndex(1, aUtsDot3OnuDeviceId);
    }

    public Integer getUtsDot3OnuPortId() {
        return (Integer) getIndex(2);
    }

    public void setUtsDot3OnuPortId(Integer aUtsDot3OnuPortId) {
        setIndex(2, aUtsDot3OnuPortId);
    }

    public Integer getUtsDot3OnuLogicalPortId() {
        return (Integer) getIndex(3);
    }

    public void setUtsDot3OnuLogicalPortId(Integer aUtsDot3OnuLogicalPortId) {
        setIndex(3, aUtsDot3OnuLogicalPortId);
    }

    /**
     * The fifth index position, which makes this the only bean here with a five-part row address.
     * retrieveAll's array has five elements to match it.
     */
    public Integer getUtsDot3OnuEtherPortIndex() {
        return (Integer) getIndex(4);
    }

    public void setUtsDot3OnuEtherPortIndex(Integer aUtsDot3OnuEtherPortIndex) {
        setIndex(4, aUtsDot3OnuEtherPortIndex);
    }

    public Integer getUtsDot3OnuEtherPortVlanMode() {
        return (Integer) getProperty(utsDot3OnuEtherPortVlanMode).getValue();
    }

    public void setUtsDot3OnuEtherPortVlanMode(Integer aUtsDot3OnuEtherPortVlanMode) {
        getProperty(utsDot3OnuEtherPortVlanMode).setValue(aUtsDot3OnuEtherPortVlanMode);
    }

    public Integer getUtsDot3OnuEtherPortVlanTag() {
        return (Integer) getProperty(utsDot3OnuEtherPortVlanTag).getValue();
    }

    public void setUtsDot3OnuEtherPortVlanTag(Integer aUtsDot3OnuEtherPortVlanTag) {
        getProperty(utsDot3OnuEtherPortVlanTag).setValue(aUtsDot3OnuEtherPortVlanTag);
    }

    public Integer getUtsDot3OnuEtherPortVlanTPID() {
        return (Integer) getProperty(utsDot3OnuEtherPortVlanTPID).getValue();
    }

    public void setUtsDot3OnuEtherPortVlanTPID(Integer aUtsDot3OnuEtherPortVlanTPID) {
        getProperty(utsDot3OnuEtherPortVlanTPID).setValue(aUtsDot3OnuEtherPortVlanTPID);
    }

    /**
     * Returns the property value cast to byte[]; any other type raises ClassCastException. This
     * class does not parse the bytes.
     */
    public byte[] getUtsDot3OnuEtherPortVlanTranslation() {
        return (byte[]) getProperty(utsDot3OnuEtherPortVlanTranslation).getValue();
    }

    public void setUtsDot3OnuEtherPortVlanTranslation(byte[] aUtsDot3OnuEtherPortVlanTranslation) {
        getProperty(utsDot3OnuEtherPortVlanTranslation).setValue(aUtsDot3OnuEtherPortVlanTranslation);
    }

    /**
     * Reads all four columns in one load for the row that the five index positions name.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuEtherPortVlanMode));
        prepareRead(getProperty(utsDot3OnuEtherPortVlanTag));
        prepareRead(getProperty(utsDot3OnuEtherPortVlanTPID));
        prepareRead(getProperty(utsDot3OnuEtherPortVlanTranslation));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuEtherPortVlanMode));
        prepareRead(getProperty(utsDot3OnuEtherPortVlanTag));
        prepareRead(getProperty(utsDot3OnuEtherPortVlanTPID));
        prepareRead(getProperty(utsDot3OnuEtherPortVlanTranslation));
        return loadAll(new int[] { 1, 1, 1, 1, 1 });
    }

    /**
     * Saves all four columns together. Changing only the mode still sends the tag, TPID and
     * translation as the bean currently holds them.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(utsDot3OnuEtherPortVlanMode));
        prepareSave(getProperty(utsDot3OnuEtherPortVlanTag));
        prepareSave(getProperty(utsDot3OnuEtherPortVlanTPID));
        prepareSave(getProperty(utsDot3OnuEtherPortVlanTranslation));
        return save();
    }
}
