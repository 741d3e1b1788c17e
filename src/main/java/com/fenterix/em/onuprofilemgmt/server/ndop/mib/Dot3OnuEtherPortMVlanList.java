/*
 * Exposes the multicast VLAN list of an ONU Ethernet port as a byte-array column. Five index parts
 * (module, device, port, logical port, Ethernet port) pick the row. retrieve and modify act on the
 * row set in the index, and retrieveAll reads the column over all rows, each after registering
 * this one column with the bean.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import java.util.Vector;

/**
 * The multicast VLAN list of an ONU Ethernet port (part of the UNI multicast profile), in the
 * Ethernet port table.
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class Dot3OnuEtherPortMVlanList extends SnmpMibBean {
    /**
     * Used both as the property key and as the SNMP property's name.
     */
    public static final String utsDot3OnuEtherPortMVlanList = "utsDot3OnuEtherPortMVlanList";

    public Dot3OnuEtherPortMVlanList(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // Shares its table prefix with Dot3OnuEtherPortMaxMcGroupNum and differs only in the last
        // sub-identifier, so both beans address rows under the same five-part index.
        initProperty(utsDot3OnuEtherPortMVlanList, new SnmpMibBeanProperty(utsDot3OnuEtherPortMVlanList, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.44", (byte) 100));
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
     * The fifth index part, position 4, which the ONU-level beans such as Dot3Onu2QoSTable lack.
     */
    public Integer getUtsDot3OnuEtherPortIndex() {
        return (Integer) getIndex(4);
    }

    public void setUtsDot3OnuEtherPortIndex(Integer aUtsDot3OnuEtherPortIndex) {
        setIndex(4, aUtsDot3OnuEtherPortIndex);
    }

    public byte[] getUtsDot3OnuEtherPortMVlanList() {
        return (byte[]) getProperty(utsDot3OnuEtherPortMVlanList).getValue();
    }

    public void setUtsDot3OnuEtherPortMVlanList(byte[] aUtsDot3OnuEtherPortMVlanList) {
        getProperty(utsDot3OnuEtherPortMVlanList).setValue(aUtsDot3OnuEtherPortMVlanList);
    }

    public boolean retrieve() throws MibBeanException {
        // Only this column is registered before load(), so a read brings back just the VLAN list
        // for the indexed row.
        prepareRead(getProperty(utsDot3OnuEtherPortMVlanList));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuEtherPortMVlanList));
        // Five entries here against four in the ONU-level beans, one per index part.
        return loadAll(new int[] { 1, 1, 1, 1, 1 });
    }

    public boolean modify() throws MibBeanException {
        // Registers the column for saving before save(), in the same order of steps as prepareRead
        // before load().
        prepareSave(getProperty(utsDot3OnuEtherPortMVlanList));
        return save();
    }
}
