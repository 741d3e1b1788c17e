/*
 * Maps one row of an MSTP table onto an SnmpMibBean. init registers each column's property with
 * its OID and a type code, the index setters fill the two index slots, and the typed accessors
 * read and write the property values. retrieve and retrieveAll queue the priority and the four
 * VLAN bit maps for reading, then load one row or every row. modify, add and delete queue columns
 * for writing and send them in one save. Set both index values before retrieve, modify, add or
 * delete, because those calls act on the row the slots name. getAllVids turns the bit maps held
 * after a read into VLAN numbers.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Table: ieee8021MstpTable (IEEE8021-MSTP-MIB), one row per MST instance of a component: its bridge
 * priority and the VLANs mapped to it (four bit maps of 1024 VLANs each).
 */
public class GponMstpTable extends SnmpMibBean {
    public static final String ieee8021MstpComponentId = "ieee8021MstpComponentId";
    public static final String ieee8021MstpId = "ieee8021MstpId";
    public static final String ieee8021MstpBridgePriority = "ieee8021MstpBridgePriority";
    public static final String ieee8021MstpVids0 = "ieee8021MstpVids0";
    public static final String ieee8021MstpVids1 = "ieee8021MstpVids1";
    public static final String ieee8021MstpVids2 = "ieee8021MstpVids2";
    public static final String ieee8021MstpVids3 = "ieee8021MstpVids3";
    /**
     * add and delete look this property up by the literal "rowStatus", not by this constant, so
     * the two spellings must stay equal.
     */
    public static final String rowStatus = "rowStatus";

    public GponMstpTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init runs here so that every property exists before an accessor or retrieve calls
        // getProperty.
        init();
    }

    protected void init() {
        // The first two columns are the row index: their values live in index slots 0 and 1, and
        // none of retrieve, modify or add queues these two properties.
        initProperty(ieee8021MstpComponentId, new SnmpMibBeanProperty(ieee8021MstpComponentId, ".1.3.111.2.802.1.1.6.1.2.1.1", (byte) 2));
        initProperty(ieee8021MstpId, new SnmpMibBeanProperty(ieee8021MstpId, ".1.3.111.2.802.1.1.6.1.2.1.2", (byte) 2));
        initProperty(ieee8021MstpBridgePriority, new SnmpMibBeanProperty(ieee8021MstpBridgePriority, ".1.3.111.2.802.1.1.6.1.2.1.10", (byte) 2));
        initProperty(ieee8021MstpVids0, new SnmpMibBeanProperty(ieee8021MstpVids0, ".1.3.111.2.802.1.1.6.1.2.1.11", (byte) 101));
        initProperty(ieee8021MstpVids1, new SnmpMibBeanProperty(ieee8021MstpVids1, ".1.3.111.2.802.1.1.6.1.2.1.12", (byte) 101));
        initProperty(ieee8021MstpVids2, new SnmpMibBeanProperty(ieee8021MstpVids2, ".1.3.111.2.802.1.1.6.1.2.1.13", (byte) 101));
        initProperty(ieee8021MstpVids3, new SnmpMibBeanProperty(ieee8021MstpVids3, ".1.3.111.2.802.1.1.6.1.2.1.14", (byte) 101));
        initProperty(rowStatus, new SnmpMibBeanProperty(rowStatus, ".1.3.111.2.802.1.1.6.1.2.1.15", (byte) 2));
    }

    public void setIeee8021MstpComponentId(Integer aIeee8021MstpComponentId) {
        setIndex(0, aIeee8021MstpComponentId);
    }

    public Integer getIeee8021MstpId() {
        return (Integer) getIndex(1);
    }

    public void setIeee8021MstpId(Integer aIeee8021MstpId) {
        setIndex(1, aIeee8021MstpId);
    }

    public Integer getIeee8021MstpBridgePriority() {
        return (Integer) getProperty(ieee8021MstpBridgePriority).getValue();
    }

    public void setIeee8021MstpBridgePriority(Integer aIeee8021MstpBridgePriority) {
        getProperty(ieee8021MstpBridgePriority).setValue(aIeee8021MstpBridgePriority);
    }

    public byte[] getIeee8021MstpVids0() {
        return (byte[]) getProperty(ieee8021MstpVids0).getValue();
    }

    public void setIeee8021MstpVids0(byte[] aIeee8021MstpVids0) {
        getProperty(ieee8021MstpVids0).setValue(aIeee8021MstpVids0);
    }

    public byte[] getIeee8021MstpVids1() {
        return (byte[]) getProperty(ieee8021MstpVids1).getValue();
    }

    public void setIeee8021MstpVids1(byte[] aIeee8021MstpVids1) {
        getProperty(ieee8021MstpVids1).setValue(aIeee8021MstpVids1);
    }

    public byte[] getIeee8021MstpVids2() {
        return (byte[]) getProperty(ieee8021MstpVids2).getValue();
    }

    public void setIeee8021MstpVids2(byte[] aIeee8021MstpVids2) {
        getProperty(ieee8021MstpVids2).setValue(aIeee8021MstpVids2);
    }

    public byte[] getIeee8021MstpVids3() {
        return (byte[]) getProperty(ieee8021MstpVids3).getValue();
    }

    public void setIeee8021MstpVids3(byte[] aIeee8021MstpVids3) {
        getProperty(ieee8021MstpVids3).setValue(aIeee8021MstpVids3);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(ieee8021MstpBridgePriority));
        prepareRead(super.getProperty(ieee8021MstpVids0));
        prepareRead(super.getProperty(ieee8021MstpVids1));
        prepareRead(super.getProperty(ieee8021MstpVids2));
        prepareRead(super.getProperty(ieee8021MstpVids3));
        return load();
    }

    public java.util.Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(ieee8021MstpBridgePriority));
        prepareRead(super.getProperty(ieee8021MstpVids0));
        prepareRead(super.getProperty(ieee8021MstpVids1));
        prepareRead(super.getProperty(ieee8021MstpVids2));
        prepareRead(super.getProperty(ieee8021MstpVids3));
        // Queues the same columns as retrieve, but loadAll returns every row in a Vector; the
        // array {1, 1} has two entries, as many as there are index slots.
        return loadAll(new int[] {1, 1});
    }

    public boolean modify() throws MibBeanException {
        // Unlike add, modify queues no rowStatus, so only the five row columns go out.
        prepareSave(getProperty(ieee8021MstpBridgePriority));
        prepareSave(getProperty(ieee8021MstpVids0));
        prepareSave(getProperty(ieee8021MstpVids1));
        prepareSave(getProperty(ieee8021MstpVids2));
        prepareSave(getProperty(ieee8021MstpVids3));
        return save();
    }

    public boolean add() throws MibBeanException {
        // 4 is createAndGo: the row is created holding the columns sent with it.
        super.setRowStatus(Integer.valueOf(4));
        // rowStatus is set before the columns are queued but is queued after them, and all six
        // values go out in the same save.
        prepareSave(getProperty(ieee8021MstpBridgePriority));
        prepareSave(getProperty(ieee8021MstpVids0));
        prepareSave(getProperty(ieee8021MstpVids1));
        prepareSave(getProperty(ieee8021MstpVids2));
        prepareSave(getProperty(ieee8021MstpVids3));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    public boolean delete() throws MibBeanException {
        // 6 is destroy.
        super.setRowStatus(Integer.valueOf(6));
        // Only rowStatus is queued, so delete needs just the two index values set.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * The VLANs mapped to this MSTI, decoded from the four 1024-VLAN blocks as
     * GponMstpTablePanel codes them: VLAN base + o of a block is bit 1 << (8 - o % 8) of byte
     * o / 8, counted from 1.
     */
    public java.util.Set<Integer> getAllVids() {
        java.util.Set<Integer> vids = new java.util.HashSet<Integer>();
        byte[][] blocks = {getIeee8021MstpVids0(), getIeee8021MstpVids1(), getIeee8021MstpVids2(), getIeee8021MstpVids3()};
        for (int b = 0; b < blocks.length; b++) {
            // A block that was neither read nor set is null and is skipped, so a bean with no bit
            // maps gives an empty set instead of failing.
            if (blocks[b] == null) {
                continue;
            }
            for (int i = 0; i < blocks[b].length; i++) {
                for (int k = 0; k < 8; k++) {
                    // k counts up from the low bit. The test also holds for negative bytes,
                    // because 1 << k is at most 0x80 and only bit k of the sign-extended value is
                    // checked.
                    if ((blocks[b][i] & (1 << k)) != 0) {
                        // The high bit of a byte gives the lowest number. In block 0, byte 0 =
                        // 0x80 (k = 7) gives 0 + 0 + (8 - 7) = 1, and 0x01 in the same byte (k =
                        // 0) gives 8. In block 1, byte 2 = 0x80 gives 1024 + 16 + 1 = 1041.
                        vids.add(Integer.valueOf(1024 * b + 8 * i + (8 - k)));
                    }
                }
            }
        }
        // The HashSet drops duplicates and keeps no order, so callers that want sorted VLANs must
        // sort them.
        return vids;
    }
}
