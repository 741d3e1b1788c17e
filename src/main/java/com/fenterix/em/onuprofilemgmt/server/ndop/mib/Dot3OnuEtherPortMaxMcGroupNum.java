/*
 * Exposes the maximum multicast group count of an ONU Ethernet port as an Integer column; it uses
 * the same five-part index and the same table prefix as Dot3OnuEtherPortMVlanList, so the two
 * beans can be set to one row and read or written side by side. retrieve, retrieveAll and modify
 * each register this single column before calling the framework's load, loadAll or save.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import java.util.Vector;

/**
 * The maximum number of multicast groups of an ONU Ethernet port (part of the UNI multicast
 * profile), in the Ethernet port table.
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class Dot3OnuEtherPortMaxMcGroupNum extends SnmpMibBean {
    /**
     * Key and name of the one property; getProperty lookups depend on this exact constant.
     */
    public static final String utsDot3OnuEtherPortMaxMcGroupNum = "utsDot3OnuEtherPortMaxMcGroupNum";

    public Dot3OnuEtherPortMaxMcGroupNum(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // Passes 2 where the byte-array columns pass 100, matching the Integer accessors below.
        initProperty(utsDot3OnuEtherPortMaxMcGroupNum, new SnmpMibBeanProperty(utsDot3OnuEtherPortMaxMcGroupNum, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.43", (byte) 2));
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

    public Integer getUtsDot3OnuEtherPortIndex() {
        return (Integer) getIndex(4);
    }

    public void setUtsDot3OnuEtherPortIndex(Integer aUtsDot3OnuEtherPortIndex) {
        setIndex(4, aUtsDot3OnuEtherPortIndex);
    }

    /**
     * Casts to Integer, so if the property held another type, such as a byte array, this throws
     * ClassCastException; null passes the cast unchanged.
     */
    public Integer getUtsDot3OnuEtherPortMaxMcGroupNum() {
        return (Integer) getProperty(utsDot3OnuEtherPortMaxMcGroupNum).getValue();
    }

    public void setUtsDot3OnuEtherPortMaxMcGroupNum(Integer aUtsDot3OnuEtherPortMaxMcGroupNum) {
        getProperty(utsDot3OnuEtherPortMaxMcGroupNum).setValue(aUtsDot3OnuEtherPortMaxMcGroupNum);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuEtherPortMaxMcGroupNum));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuEtherPortMaxMcGroupNum));
        // One entry per index part; five because this table adds the Ethernet port index.
        return loadAll(new int[] { 1, 1, 1, 1, 1 });
    }

    public boolean modify() throws MibBeanException {
        // Writes only this column; the multicast VLAN list of the same port is written through its
        // own bean.
        prepareSave(getProperty(utsDot3OnuEtherPortMaxMcGroupNum));
        return save();
    }
}
