/*
 * Maps one table of per-interval historical FEC counters, read over SNMP, onto a SnmpMibBean. The
 * constructor's call to init registers thirteen columns by name, each with its OID and a type tag,
 * and typed getters and setters read or write the value held for each column. The first five
 * columns form the row index and sit in index slots 0 to 4 through getIndex and setIndex. The
 * other eight are plain properties looked up with getProperty. retrieve and retrieveAll queue
 * those eight with prepareRead and then hand off to the base class's load or loadAll, so the
 * properties must already be registered when either is called.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OnuFecPmHisTable extends SnmpMibBean {

    /**
     * Keys passed to initProperty and getProperty; each string equals its constant's name. The
     * order of the constants matches the final OID arc given in init, from 1 for the slot number
     * through 13 for corrected bits.
     */
    public static final String onuFecPmHisSlotNo = "onuFecPmHisSlotNo";
    public static final String onuFecPmHisPortNo = "onuFecPmHisPortNo";
    public static final String onuFecPmHisLogicalPortNo = "onuFecPmHisLogicalPortNo";
    public static final String onuFecPmHisIntervalType = "onuFecPmHisIntervalType";
    public static final String onuFecPmHisIntervalNum = "onuFecPmHisIntervalNum";
    public static final String onuFecPmHisEndTime = "onuFecPmHisEndTime";
    public static final String onuFecPmHisValidityTag = "onuFecPmHisValidityTag";
    public static final String onuFecPmHisOnuAniGPmRxCorrectedBytes = "onuFecPmHisOnuAniGPmRxCorrectedBytes";
    public static final String onuFecPmHisOnuAniGPmRxCorrectedCodeWords = "onuFecPmHisOnuAniGPmRxCorrectedCodeWords";
    public static final String onuFecPmHisOnuAniGPmRxUncorrectableCodeWords = "onuFecPmHisOnuAniGPmRxUncorrectableCodeWords";
    public static final String onuFecPmHisOnuAniGPmRxTotalCodeWords = "onuFecPmHisOnuAniGPmRxTotalCodeWords";
    public static final String onuFecPmHisOnuAniGPmRxFECSeconds = "onuFecPmHisOnuAniGPmRxFECSeconds";
    public static final String onuFecPmHisOnuAniGPmRxCorrectedBits = "onuFecPmHisOnuAniGPmRxCorrectedBits";

    /**
     * init runs right after the proxy reaches the base class, so all thirteen properties exist
     * before any accessor or retrieve call looks one up by name.
     */
    public OnuFecPmHisTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // All OIDs share the prefix ending in .36.1 and differ only in the final arc. The byte is
        // a type tag, and the getters cast to match it: tag 2 to Integer, 66 to Long, 101 to
        // byte[] and 70 to BigInteger.
        initProperty(onuFecPmHisSlotNo, new SnmpMibBeanProperty(onuFecPmHisSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.1", (byte) 2));
        initProperty(onuFecPmHisPortNo, new SnmpMibBeanProperty(onuFecPmHisPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.2", (byte) 2));
        initProperty(onuFecPmHisLogicalPortNo, new SnmpMibBeanProperty(onuFecPmHisLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.3", (byte) 2));
        // Interval type and interval number are the fourth and fifth index parts, and their tag
        // differs from the first three. This is why their accessors use Long rather than Integer.
        initProperty(onuFecPmHisIntervalType, new SnmpMibBeanProperty(onuFecPmHisIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.4", (byte) 66));
        initProperty(onuFecPmHisIntervalNum, new SnmpMibBeanProperty(onuFecPmHisIntervalNum, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.5", (byte) 66));
        initProperty(onuFecPmHisEndTime, new SnmpMibBeanProperty(onuFecPmHisEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.6", (byte) 101));
        initProperty(onuFecPmHisValidityTag, new SnmpMibBeanProperty(onuFecPmHisValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.7", (byte) 2));
        initProperty(onuFecPmHisOnuAniGPmRxCorrectedBytes, new SnmpMibBeanProperty(onuFecPmHisOnuAniGPmRxCorrectedBytes, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.8", (byte) 70));
        initProperty(onuFecPmHisOnuAniGPmRxCorrectedCodeWords, new SnmpMibBeanProperty(onuFecPmHisOnuAniGPmRxCorrectedCodeWords, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.9", (byte) 70));
        initProperty(onuFecPmHisOnuAniGPmRxUncorrectableCodeWords, new SnmpMibBeanProperty(onuFecPmHisOnuAniGPmRxUncorrectableCodeWords, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.10", (byte) 70));
        initProperty(onuFecPmHisOnuAniGPmRxTotalCodeWords, new SnmpMibBeanProperty(onuFecPmHisOnuAniGPmRxTotalCodeWords, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.11", (byte) 70));
        initProperty(onuFecPmHisOnuAniGPmRxFECSeconds, new SnmpMibBeanProperty(onuFecPmHisOnuAniGPmRxFECSeconds, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.12", (byte) 70));
        initProperty(onuFecPmHisOnuAniGPmRxCorrectedBits, new SnmpMibBeanProperty(onuFecPmHisOnuAniGPmRxCorrectedBits, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.36.1.13", (byte) 70));

    }

    /**
     * Index accessors use fixed slots 0 to 4 in the same order as the first five registered
     * columns. A getter and its setter must name the same slot, or a value written as one index
     * part is read back as another.
     */
    public Integer getOnuFecPmHisSlotNo() {
        return (Integer) getIndex(0);
    }

    public void setOnuFecPmHisSlotNo(Integer aOnuFecPmHisSlotNo) {
        setIndex(0, aOnuFecPmHisSlotNo);
    }

    public Integer getOnuFecPmHisPortNo() {
        return (Integer) getIndex(1);
    }

    public void setOnuFecPmHisPortNo(Integer aOnuFecPmHisPortNo) {
        setIndex(1, aOnuFecPmHisPortNo);
    }

    public Integer getOnuFecPmHisLogicalPortNo() {
        return (Integer) getIndex(2);
    }

    public void setOnuFecPmHisLogicalPortNo(Integer aOnuFecPmHisLogicalPortNo) {
        setIndex(2, aOnuFecPmHisLogicalPortNo);
    }

    /**
     * If the slot holds an object of another class, such as an Integer, this cast throws
     * ClassCastException. A null in the slot passes through the cast as null.
     */
    public Long getOnuFecPmHisIntervalType() {
        return (Long) getIndex(3);
    }

    public void setOnuFecPmHisIntervalType(Long aOnuFecPmHisIntervalType) {
        setIndex(3, aOnuFecPmHisIntervalType);
    }

    public Long getOnuFecPmHisIntervalNum() {
        return (Long) getIndex(4);
    }

    public void setOnuFecPmHisIntervalNum(Long aOnuFecPmHisIntervalNum) {
        setIndex(4, aOnuFecPmHisIntervalNum);
    }

    /**
     * End time is not an index part, so it is reached through its named property rather than
     * through an index slot, and it is cast to a byte array to match tag 101.
     */
    public byte[] getOnuFecPmHisEndTime() {
        return (byte[]) getProperty(onuFecPmHisEndTime).getValue();
    }

    public void setOnuFecPmHisEndTime(byte[] aOnuFecPmHisEndTime) {
        getProperty(onuFecPmHisEndTime).setValue(aOnuFecPmHisEndTime);
    }

    /**
     * Validity tag carries tag 2 like the slot, port and logical port, so it shares their Integer
     * type. It is not part of the index, so it is read by name.
     */
    public Integer getOnuFecPmHisValidityTag() {
        return (Integer) getProperty(onuFecPmHisValidityTag).getValue();
    }

    public void setOnuFecPmHisValidityTag(Integer aOnuFecPmHisValidityTag) {
        getProperty(onuFecPmHisValidityTag).setValue(aOnuFecPmHisValidityTag);
    }

    /**
     * The six counters tagged 70 are held as BigInteger. Callers comparing or adding them need
     * BigInteger methods such as compareTo and add, not primitive operators.
     */
    public BigInteger getOnuFecPmHisOnuAniGPmRxCorrectedBytes() {
        return (BigInteger) getProperty(onuFecPmHisOnuAniGPmRxCorrectedBytes).getValue();
    }

    public void setOnuFecPmHisOnuAniGPmRxCorrectedBytes(BigInteger aOnuFecPmHisOnuAniGPmRxCorrectedBytes) {
        getProperty(onuFecPmHisOnuAniGPmRxCorrectedBytes).setValue(aOnuFecPmHisOnuAniGPmRxCorrectedBytes);
    }

    public BigInteger getOnuFecPmHisOnuAniGPmRxCorrectedCodeWords() {
        return (BigInteger) getProperty(onuFecPmHisOnuAniGPmRxCorrectedCodeWords).getValue();
    }

    public void setOnuFecPmHisOnuAniGPmRxCorrectedCodeWords(BigInteger aOnuFecPmHisOnuAniGPmRxCorrectedCodeWords) {
        getProperty(onuFecPmHisOnuAniGPmRxCorrectedCodeWords).setValue(aOnuFecPmHisOnuAniGPmRxCorrectedCodeWords);
    }

    public BigInteger getOnuFecPmHisOnuAniGPmRxUncorrectableCodeWords() {
        return (BigInteger) getProperty(onuFecPmHisOnuAniGPmRxUncorrectableCodeWords).getValue();
    }

    public void setOnuFecPmHisOnuAniGPmRxUncorrectableCodeWords(BigInteger aOnuFecPmHisOnuAniGPmRxUncorrectableCodeWords) {
        getProperty(onuFecPmHisOnuAniGPmRxUncorrectableCodeWords).setValue(aOnuFecPmHisOnuAniGPmRxUncorrectableCodeWords);
    }

    public BigInteger getOnuFecPmHisOnuAniGPmRxTotalCodeWords() {
        return (BigInteger) getProperty(onuFecPmHisOnuAniGPmRxTotalCodeWords).getValue();
    }

    public void setOnuFecPmHisOnuAniGPmRxTotalCodeWords(BigInteger aOnuFecPmHisOnuAniGPmRxTotalCodeWords) {
        getProperty(onuFecPmHisOnuAniGPmRxTotalCodeWords).setValue(aOnuFecPmHisOnuAniGPmRxTotalCodeWords);
    }

    public BigInteger getOnuFecPmHisOnuAniGPmRxFECSeconds() {
        return (BigInteger) getProperty(onuFecPmHisOnuAniGPmRxFECSeconds).getValue();
    }

    public void setOnuFecPmHisOnuAniGPmRxFECSeconds(BigInteger aOnuFecPmHisOnuAniGPmRxFECSeconds) {
        getProperty(onuFecPmHisOnuAniGPmRxFECSeconds).setValue(aOnuFecPmHisOnuAniGPmRxFECSeconds);
    }

    public BigInteger getOnuFecPmHisOnuAniGPmRxCorrectedBits() {
        return (BigInteger) getProperty(onuFecPmHisOnuAniGPmRxCorrectedBits).getValue();
    }

    public void setOnuFecPmHisOnuAniGPmRxCorrectedBits(BigInteger aOnuFecPmHisOnuAniGPmRxCorrectedBits) {
        getProperty(onuFecPmHisOnuAniGPmRxCorrectedBits).setValue(aOnuFecPmHisOnuAniGPmRxCorrectedBits);
    }

    /**
     * Queues the eight non-index columns, from end time through corrected bits, and returns load's
     * boolean unchanged. The five index columns are not queued. Any MibBeanException reaches the
     * caller, since nothing here catches it.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(onuFecPmHisEndTime));
        prepareRead(super.getProperty(onuFecPmHisValidityTag));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxCorrectedBytes));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxCorrectedCodeWords));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxUncorrectableCodeWords));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxTotalCodeWords));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxFECSeconds));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxCorrectedBits));
        return load();
    }

    /**
     * Queues the same eight columns as retrieve before calling loadAll. A column added to one of
     * the two methods needs adding to the other, or single-row and multi-row reads will return
     * different fields.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(onuFecPmHisEndTime));
        prepareRead(super.getProperty(onuFecPmHisValidityTag));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxCorrectedBytes));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxCorrectedCodeWords));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxUncorrectableCodeWords));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxTotalCodeWords));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxFECSeconds));
        prepareRead(super.getProperty(onuFecPmHisOnuAniGPmRxCorrectedBits));
        // The array has five entries, the same count as the index slots 0 to 4 used by the index
        // accessors.
        return loadAll(new int[]{1, 1, 1, 1, 1});
    }

}
