/*
 * Maps one row of an SNMP table of current performance counters onto a bean. init registers
 * fourteen columns under one table OID subtree, each with a type tag, and typed getters and
 * setters read or write them. The first five columns act as the row index: their accessors use
 * getIndex/setIndex positions 0 to 4, not property values. Reading is a two-step sequence inside
 * retrieve and retrieveAll: first queue each non-index column with prepareRead, then call load for
 * a boolean result or loadAll for a Vector. No method in this class queues a write.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OnuGemPortPmCurTable extends SnmpMibBean {

    /**
     * Each constant is both the key given to initProperty and the name given to
     * SnmpMibBeanProperty, so every getProperty lookup with it reaches the same registered column.
     */
    public static final String onuGemPortPmCurSlotNo = "onuGemPortPmCurSlotNo";
    public static final String onuGemPortPmCurPortNo = "onuGemPortPmCurPortNo";
    public static final String onuGemPortPmCurLogicalPortNo = "onuGemPortPmCurLogicalPortNo";
    public static final String onuGemPortPmCurVirtualPortNo = "onuGemPortPmCurVirtualPortNo";
    public static final String onuGemPortPmCurIntervalType = "onuGemPortPmCurIntervalType";
    public static final String onuGemPortPmCurValidityTag = "onuGemPortPmCurValidityTag";
    public static final String onuGemPortPmCurOltGEMPortNo = "onuGemPortPmCurOltGEMPortNo";
    public static final String onuGemPortPmCurRxTotalFrames = "onuGemPortPmCurRxTotalFrames";
    public static final String onuGemPortPmCurRxLostPackets = "onuGemPortPmCurRxLostPackets";
    public static final String onuGemPortPmCurRxMisinsertedPackets = "onuGemPortPmCurRxMisinsertedPackets";
    public static final String onuGemPortPmCurRxTotalPackets = "onuGemPortPmCurRxTotalPackets";

    public static final String onuGemPortPmCurRxTotalBlocks = "onuGemPortPmCurRxTotalBlocks";
    public static final String onuGemPortPmCurTxTotalBlocks = "onuGemPortPmCurTxTotalBlocks";
    public static final String onuGemPortPmCurRxImpairedBlocks = "onuGemPortPmCurRxImpairedBlocks";

    /**
     * init runs right after the superclass constructor, so every column is registered before any
     * accessor or retrieve call looks one up by name.
     */
    public OnuGemPortPmCurTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Columns are registered in order of their OID sub-identifier, from .1 to .16; sub-identifiers
     * 5 and 8 are not registered. Each trailing byte tag matches the Java type its getter casts
     * to: 2 goes with Integer, 66 with Long and 70 with BigInteger.
     */
    protected void init() {
        initProperty(onuGemPortPmCurSlotNo, new SnmpMibBeanProperty(
                onuGemPortPmCurSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.1",
                (byte) 2));

        initProperty(onuGemPortPmCurPortNo, new SnmpMibBeanProperty(
                onuGemPortPmCurPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.2",
                (byte) 2));

        initProperty(onuGemPortPmCurLogicalPortNo, new SnmpMibBeanProperty(
                onuGemPortPmCurLogicalPortNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.3", (byte) 2));

        // Unlike the three index columns before it, this index column carries tag 66, and its
        // accessors use Long rather than Integer.
        initProperty(onuGemPortPmCurVirtualPortNo, new SnmpMibBeanProperty(
                onuGemPortPmCurVirtualPortNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.4", (byte) 66));

        initProperty(onuGemPortPmCurIntervalType, new SnmpMibBeanProperty(
                onuGemPortPmCurIntervalType,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.6", (byte) 66));

        initProperty(onuGemPortPmCurValidityTag, new SnmpMibBeanProperty(
                onuGemPortPmCurValidityTag,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.7", (byte) 2));

        initProperty(onuGemPortPmCurOltGEMPortNo, new SnmpMibBeanProperty(
                onuGemPortPmCurOltGEMPortNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.9", (byte) 66));

        // The counter columns from here to the end carry tag 70 and are read back as BigInteger. A
        // value above Long.MAX_VALUE, such as 2^64 - 1 = 18446744073709551615, still fits.
        initProperty(onuGemPortPmCurRxTotalFrames, new SnmpMibBeanProperty(
                onuGemPortPmCurRxTotalFrames,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.10", (byte) 70));

        initProperty(onuGemPortPmCurRxLostPackets, new SnmpMibBeanProperty(
                onuGemPortPmCurRxLostPackets,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.11", (byte) 70));

        initProperty(onuGemPortPmCurRxMisinsertedPackets,
                new SnmpMibBeanProperty(onuGemPortPmCurRxMisinsertedPackets,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.12",
                        (byte) 70));

        initProperty(onuGemPortPmCurRxTotalPackets, new SnmpMibBeanProperty(
                onuGemPortPmCurRxTotalPackets,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.13", (byte) 70));

        initProperty(onuGemPortPmCurRxTotalBlocks, new SnmpMibBeanProperty(
                onuGemPortPmCurRxTotalBlocks,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.14", (byte) 70));

        initProperty(onuGemPortPmCurTxTotalBlocks, new SnmpMibBeanProperty(
                onuGemPortPmCurTxTotalBlocks,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.15", (byte) 70));

        initProperty(onuGemPortPmCurRxImpairedBlocks,
                new SnmpMibBeanProperty(onuGemPortPmCurRxImpairedBlocks,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.44.1.16",
                        (byte) 70));
    }

    /**
     * Index getters read positions in the index list, not the registered property. Slot is
     * position 0, then port, logical port, virtual port and interval type at 1 to 4, the same
     * order as column OIDs .1, .2, .3, .4 and .6.
     */
    public Integer getOnuGemPortPmCurSlotNo() {
        return (Integer) (getIndex(0));
    }

    /**
     * retrieve and retrieveAll never pass index columns to prepareRead, so in this class the index
     * values are held through setIndex and getIndex.
     */
    public void setOnuGemPortPmCurSlotNo(Integer aOnuGemPortPmCurSlotNo) {
        setIndex(0, aOnuGemPortPmCurSlotNo);
    }

    public Integer getOnuGemPortPmCurPortNo() {
        return (Integer) (getIndex(1));
    }

    public void setOnuGemPortPmCurPortNo(Integer aOnuGemPortPmCurPortNo) {
        setIndex(1, aOnuGemPortPmCurPortNo);
    }

    public Integer getOnuGemPortPmCurLogicalPortNo() {
        return (Integer) (getIndex(2));
    }

    public void setOnuGemPortPmCurLogicalPortNo(
            Integer aOnuGemPortPmCurLogicalPortNo) {
        setIndex(2, aOnuGemPortPmCurLogicalPortNo);
    }

    /**
     * The cast to Long throws ClassCastException if index position 3 holds an object of another
     * type.
     */
    public Long getOnuGemPortPmCurVirtualPortNo() {
        return (Long) (getIndex(3));
    }

    public void setOnuGemPortPmCurVirtualPortNo(
            Long aOnuGemPortPmCurVirtualPortNo) {
        setIndex(3, aOnuGemPortPmCurVirtualPortNo);
    }

    /**
     * Interval type is the last index position, 4, although its column OID ends in .6 because
     * sub-identifier 5 is skipped.
     */
    public Long getOnuGemPortPmCurIntervalType() {
        return (Long) (getIndex(4));
    }

    public void setOnuGemPortPmCurIntervalType(
            Long aOnuGemPortPmCurIntervalType) {
        setIndex(4, aOnuGemPortPmCurIntervalType);
    }

    /**
     * From here on, accessors go through getProperty(...).getValue() and setValue. These are the
     * same property objects that retrieve and retrieveAll queue with prepareRead.
     */
    public Integer getOnuGemPortPmCurValidityTag() {
        return (Integer) (getProperty(onuGemPortPmCurValidityTag).getValue());
    }

    public void setOnuGemPortPmCurValidityTag(
            Integer aOnuGemPortPmCurValidityTag) {
        getProperty(onuGemPortPmCurValidityTag).setValue(
                aOnuGemPortPmCurValidityTag);
    }

    public Long getOnuGemPortPmCurOltGEMPortNo() {
        return (Long) (getProperty(onuGemPortPmCurOltGEMPortNo).getValue());
    }

    public void setOnuGemPortPmCurOltGEMPortNo(Long aOnuGemPortPmCurOltGEMPortNo) {
        getProperty(onuGemPortPmCurOltGEMPortNo).setValue(
                aOnuGemPortPmCurOltGEMPortNo);
    }

    /**
     * Each counter getter casts to BigInteger, the type tied to tag 70 in init. Storing a Long
     * through another path would make this cast throw.
     */
    public BigInteger getOnuGemPortPmCurRxTotalFrames() {
        return (BigInteger) (getProperty(onuGemPortPmCurRxTotalFrames)
                .getValue());
    }

    public void setOnuGemPortPmCurRxTotalFrames(
            BigInteger aOnuGemPortPmCurRxTotalFrames) {
        getProperty(onuGemPortPmCurRxTotalFrames).setValue(
                aOnuGemPortPmCurRxTotalFrames);
    }

    public BigInteger getOnuGemPortPmCurRxLostPackets() {
        return (BigInteger) (getProperty(onuGemPortPmCurRxLostPackets)
                .getValue());
    }

    public void setOnuGemPortPmCurRxLostPackets(
            BigInteger aOnuGemPortPmCurRxLostPackets) {
        getProperty(onuGemPortPmCurRxLostPackets).setValue(
                aOnuGemPortPmCurRxLostPackets);
    }

    public BigInteger getOnuGemPortPmCurRxMisinsertedPackets() {
        return (BigInteger) (getProperty(onuGemPortPmCurRxMisinsertedPackets)
                .getValue());
    }

    public void setOnuGemPortPmCurRxMisinsertedPackets(
            BigInteger aOnuGemPortPmCurRxMisinsertedPackets) {
        getProperty(onuGemPortPmCurRxMisinsertedPackets).setValue(
                aOnuGemPortPmCurRxMisinsertedPackets);
    }

    public BigInteger getOnuGemPortPmCurRxTotalPackets() {
        return (BigInteger) (getProperty(onuGemPortPmCurRxTotalPackets)
                .getValue());
    }

    public void setOnuGemPortPmCurRxTotalPackets(
            BigInteger aOnuGemPortPmCurRxTotalPackets) {
        getProperty(onuGemPortPmCurRxTotalPackets).setValue(
                aOnuGemPortPmCurRxTotalPackets);
    }

    public BigInteger getOnuGemPortPmCurRxTotalBlocks() {
        return (BigInteger) (getProperty(onuGemPortPmCurRxTotalBlocks)
                .getValue());
    }

    public void setOnuGemPortPmCurRxTotalBlocks(
            BigInteger aOnuGemPortPmCurRxTotalBlocks) {
        getProperty(onuGemPortPmCurRxTotalBlocks).setValue(
                aOnuGemPortPmCurRxTotalBlocks);
    }

    public BigInteger getOnuGemPortPmCurTxTotalBlocks() {
        return (BigInteger) (getProperty(onuGemPortPmCurTxTotalBlocks)
                .getValue());
    }

    public void setOnuGemPortPmCurTxTotalBlocks(
            BigInteger aOnuGemPortPmCurTxTotalBlocks) {
        getProperty(onuGemPortPmCurTxTotalBlocks).setValue(
                aOnuGemPortPmCurTxTotalBlocks);
    }

    public BigInteger getOnuGemPortPmCurRxImpairedBlocks() {
        return (BigInteger) (getProperty(onuGemPortPmCurRxImpairedBlocks)
                .getValue());
    }

    public void setOnuGemPortPmCurRxImpairedBlocks(
            BigInteger aOnuGemPortPmCurRxImpairedBlocks) {
        getProperty(onuGemPortPmCurRxImpairedBlocks).setValue(
                aOnuGemPortPmCurRxImpairedBlocks);
    }

    /**
     * Queues the nine non-index columns, then returns load's boolean unchanged. A new non-index
     * column needs its own prepareRead line here and in retrieveAll.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(onuGemPortPmCurValidityTag));
        prepareRead(super.getProperty(onuGemPortPmCurOltGEMPortNo));
        prepareRead(super.getProperty(onuGemPortPmCurRxTotalFrames));
        prepareRead(super.getProperty(onuGemPortPmCurRxLostPackets));
        prepareRead(super.getProperty(onuGemPortPmCurRxMisinsertedPackets));
        prepareRead(super.getProperty(onuGemPortPmCurRxTotalPackets));
        prepareRead(super.getProperty(onuGemPortPmCurRxTotalBlocks));
        prepareRead(super.getProperty(onuGemPortPmCurTxTotalBlocks));
        prepareRead(super.getProperty(onuGemPortPmCurRxImpairedBlocks));
        return load();
    }

    /**
     * Queues the same nine columns as retrieve, but returns the Vector from loadAll instead of a
     * boolean.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(onuGemPortPmCurValidityTag));
        prepareRead(super.getProperty(onuGemPortPmCurOltGEMPortNo));
        prepareRead(super.getProperty(onuGemPortPmCurRxTotalFrames));
        prepareRead(super.getProperty(onuGemPortPmCurRxLostPackets));
        prepareRead(super.getProperty(onuGemPortPmCurRxMisinsertedPackets));
        prepareRead(super.getProperty(onuGemPortPmCurRxTotalPackets));
        prepareRead(super.getProperty(onuGemPortPmCurRxTotalBlocks));
        prepareRead(super.getProperty(onuGemPortPmCurTxTotalBlocks));
        prepareRead(super.getProperty(onuGemPortPmCurRxImpairedBlocks));
        // The array has five entries, the same as the number of index positions (0 to 4) this
        // class uses. Keep the two in step when the index columns change.
        return loadAll(new int[] { 1, 1, 1, 1, 1 });
    }

}
