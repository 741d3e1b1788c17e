/*
 * Maps the current FEC counter table, read over SNMP, onto a SnmpMibBean with nine registered
 * columns. Three index parts are kept in slots 0 to 2 through setIndex and getIndex. Six counters
 * are held as BigInteger properties looked up by name. retrieve and retrieveAll queue the six
 * counters with prepareRead and load them through the base class. Unlike the history table above,
 * it has no interval type, interval number, end time or validity column, so its index has three
 * parts instead of five.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OnuFecPmTable extends SnmpMibBean {

    /**
     * Keys for initProperty and getProperty, each equal to its constant's name. The counter names
     * carry the same suffixes as the history table's counters, without the His part.
     */
    public static final String onuFecPmSlotNo = "onuFecPmSlotNo";
    public static final String onuFecPmPortNo = "onuFecPmPortNo";
    public static final String onuFecPmLogicalPortNo = "onuFecPmLogicalPortNo";
    public static final String onuFecPmOnuAniGPmRxCorrectedBytes = "onuFecPmOnuAniGPmRxCorrectedBytes";
    public static final String onuFecPmOnuAniGPmRxCorrectedCodeWords = "onuFecPmOnuAniGPmRxCorrectedCodeWords";
    public static final String onuFecPmOnuAniGPmRxUncorrectableCodeWords = "onuFecPmOnuAniGPmRxUncorrectableCodeWords";
    public static final String onuFecPmOnuAniGPmRxTotalCodeWords = "onuFecPmOnuAniGPmRxTotalCodeWords";
    public static final String onuFecPmOnuAniGPmRxFECSeconds = "onuFecPmOnuAniGPmRxFECSeconds";
    public static final String onuFecPmOnuAniGPmRxCorrectedBits = "onuFecPmOnuAniGPmRxCorrectedBits";

    /**
     * init runs right after the proxy reaches the base class, so the nine properties are
     * registered before any getter, setter or retrieve call looks them up.
     */
    public OnuFecPmTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // OIDs share the prefix ending in .7.1 and run from final arc 1 to 9 in the order of the
        // constants. Tag 2 marks the three Integer index parts and tag 70 the six BigInteger
        // counters, matching the casts in the getters.
        initProperty(onuFecPmSlotNo, new SnmpMibBeanProperty(onuFecPmSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.1", (byte) 2));
        initProperty(onuFecPmPortNo, new SnmpMibBeanProperty(onuFecPmPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.2", (byte) 2));
        initProperty(onuFecPmLogicalPortNo, new SnmpMibBeanProperty(onuFecPmLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.3", (byte) 2));
        initProperty(onuFecPmOnuAniGPmRxCorrectedBytes, new SnmpMibBeanProperty(onuFecPmOnuAniGPmRxCorrectedBytes, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.4", (byte) 70));
        initProperty(onuFecPmOnuAniGPmRxCorrectedCodeWords, new SnmpMibBeanProperty(onuFecPmOnuAniGPmRxCorrectedCodeWords, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.5", (byte) 70));
        initProperty(onuFecPmOnuAniGPmRxUncorrectableCodeWords, new SnmpMibBeanProperty(onuFecPmOnuAniGPmRxUncorrectableCodeWords, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.6", (byte) 70));
        initProperty(onuFecPmOnuAniGPmRxTotalCodeWords, new SnmpMibBeanProperty(onuFecPmOnuAniGPmRxTotalCodeWords, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.7", (byte) 70));
        initProperty(onuFecPmOnuAniGPmRxFECSeconds, new SnmpMibBeanProperty(onuFecPmOnuAniGPmRxFECSeconds, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.8", (byte) 70));
        initProperty(onuFecPmOnuAniGPmRxCorrectedBits, new SnmpMibBeanProperty(onuFecPmOnuAniGPmRxCorrectedBits, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.7.1.9", (byte) 70));

    }

    /**
     * Slots 0, 1 and 2 follow the registration order of slot, port and logical port. A getter and
     * its setter must use the same slot number.
     */
    public Integer getOnuFecPmSlotNo() {
        return (Integer) getIndex(0);
    }

    public void setOnuFecPmSlotNo(Integer aOnuFecPmSlotNo) {
        setIndex(0, aOnuFecPmSlotNo);
    }

    public Integer getOnuFecPmPortNo() {
        return (Integer) getIndex(1);
    }

    public void setOnuFecPmPortNo(Integer aOnuFecPmPortNo) {
        setIndex(1, aOnuFecPmPortNo);
    }

    public Integer getOnuFecPmLogicalPortNo() {
        return (Integer) getIndex(2);
    }

    public void setOnuFecPmLogicalPortNo(Integer aOnuFecPmLogicalPortNo) {
        setIndex(2, aOnuFecPmLogicalPortNo);
    }

    /**
     * Counters are cast to BigInteger to match tag 70. A value of another class in the property
     * makes the cast throw ClassCastException, while a null passes through as null.
     */
    public BigInteger getOnuFecPmOnuAniGPmRxCorrectedBytes() {
        return (BigInteger) getProperty(onuFecPmOnuAniGPmRxCorrectedBytes).getValue();
    }

    public void setOnuFecPmOnuAniGPmRxCorrectedBytes(BigInteger aOnuFecPmOnuAniGPmRxCorrectedBytes) {
        getProperty(onuFecPmOnuAniGPmRxCorrectedBytes).setValue(aOnuFecPmOnuAniGPmRxCorrectedBytes);
    }

    public BigInteger getOnuFecPmOnuAniGPmRxCorrectedCodeWords() {
        return (BigInteger) getProperty(onuFecPmOnuAniGPmRxCorrectedCodeWords).getValue();
    }

    public void setOnuFecPmOnuAniGPmRxCorrectedCodeWords(BigInteger aOnuFecPmOnuAniGPmRxCorrectedCodeWords) {
        getProperty(onuFecPmOnuAniGPmRxCorrectedCodeWords).setValue(aOnuFecPmOnuAniGPmRxCorrectedCodeWords);
    }

    public BigInteger getOnuFecPmOnuAniGPmRxUncorrectableCodeWords() {
        return (BigInteger) getProperty(onuFecPmOnuAniGPmRxUncorrectableCodeWords).getValue();
    }

    public void setOnuFecPmOnuAniGPmRxUncorrectableCodeWords(BigInteger aOnuFecPmOnuAniGPmRxUncorrectableCodeWords) {
        getProperty(onuFecPmOnuAniGPmRxUncorrectableCodeWords).setValue(aOnuFecPmOnuAniGPmRxUncorrectableCodeWords);
    }

    public BigInteger getOnuFecPmOnuAniGPmRxTotalCodeWords() {
        return (BigInteger) getProperty(onuFecPmOnuAniGPmRxTotalCodeWords).getValue();
    }

    public void setOnuFecPmOnuAniGPmRxTotalCodeWords(BigInteger aOnuFecPmOnuAniGPmRxTotalCodeWords) {
        getProperty(onuFecPmOnuAniGPmRxTotalCodeWords).setValue(aOnuFecPmOnuAniGPmRxTotalCodeWords);
    }

    public BigInteger getOnuFecPmOnuAniGPmRxFECSeconds() {
        return (BigInteger) getProperty(onuFecPmOnuAniGPmRxFECSeconds).getValue();
    }

    public void setOnuFecPmOnuAniGPmRxFECSeconds(BigInteger aOnuFecPmOnuAniGPmRxFECSeconds) {
        getProperty(onuFecPmOnuAniGPmRxFECSeconds).setValue(aOnuFecPmOnuAniGPmRxFECSeconds);
    }

    public BigInteger getOnuFecPmOnuAniGPmRxCorrectedBits() {
        return (BigInteger) getProperty(onuFecPmOnuAniGPmRxCorrectedBits).getValue();
    }

    public void setOnuFecPmOnuAniGPmRxCorrectedBits(BigInteger aOnuFecPmOnuAniGPmRxCorrectedBits) {
        getProperty(onuFecPmOnuAniGPmRxCorrectedBits).setValue(aOnuFecPmOnuAniGPmRxCorrectedBits);
    }

    /**
     * Queues only the six counters before load. The three index columns are not queued. load's
     * boolean result is returned unchanged, and any MibBeanException reaches the caller.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxCorrectedBytes));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxCorrectedCodeWords));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxUncorrectableCodeWords));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxTotalCodeWords));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxFECSeconds));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxCorrectedBits));
        return load();
    }

    /**
     * Queues the same six columns as retrieve. The two lists need to stay in step, or single-row
     * and multi-row reads will fill different fields.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxCorrectedBytes));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxCorrectedCodeWords));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxUncorrectableCodeWords));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxTotalCodeWords));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxFECSeconds));
        prepareRead(super.getProperty(onuFecPmOnuAniGPmRxCorrectedBits));
        // Three entries, matching the three index slots used by the index accessors, where the
        // history table passes five.
        return loadAll(new int[]{1, 1, 1});
    }

}
