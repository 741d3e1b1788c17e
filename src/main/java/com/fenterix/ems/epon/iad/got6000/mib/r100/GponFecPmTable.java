/*
 * Reads the forward error correction performance counters for one row of a table keyed by slot,
 * port and logical port. The constructor runs init(), which binds each name to an SNMP OID.
 * Callers fill the three index positions through the setters and then call retrieve() to read the
 * six counters for that row, or call retrieveAll() to read them for every row. Counters are
 * handled as BigInteger and indexes as Integer. Each getter casts the stored value directly, so a
 * value of another type throws ClassCastException. This class queues nothing for save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class GponFecPmTable extends SnmpMibBean {

    public static final String oltFecPmSlotNo = "oltFecPmSlotNo";

    public static final String oltFecPmPortNo = "oltFecPmPortNo";

    public static final String oltFecPmLogicalPortNo = "oltFecPmLogicalPortNo";

    public static final String oltFecPmOltAniGPmRxCorrectedBytes = "oltFecPmOltAniGPmRxCorrectedBytes";

    public static final String oltFecPmOltAniGPmRxCorrectedCodeWords = "oltFecPmOltAniGPmRxCorrectedCodeWords";

    public static final String oltFecPmOltAniGPmRxUncorrectableCodeWords = "oltFecPmOltAniGPmRxUncorrectableCodeWords";

    public static final String oltFecPmOltAniGPmRxTotalCodeWords = "oltFecPmOltAniGPmRxTotalCodeWords";

    public static final String oltFecPmOltAniGPmRxFECSeconds = "oltFecPmOltAniGPmRxFECSeconds";

    public static final String oltFecPmOltAniGPmRxCorrectedBits = "oltFecPmOltAniGPmRxCorrectedBits";

    public GponFecPmTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        // These three key properties are registered but never queued by either retrieve method;
        // their values travel in index positions 0, 1 and 2 through the setters below.
        initProperty(oltFecPmSlotNo, new SnmpMibBeanProperty(oltFecPmSlotNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.1",
                (byte) 2));

        initProperty(oltFecPmPortNo, new SnmpMibBeanProperty(oltFecPmPortNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.2",
                (byte) 2));

        initProperty(oltFecPmLogicalPortNo,
                new SnmpMibBeanProperty(oltFecPmLogicalPortNo,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.3",
                        (byte) 2));

        // The six counters share one type code and take OID columns 4 through 9 of the same entry.
        // retrieve and retrieveAll queue exactly these six.
        initProperty(oltFecPmOltAniGPmRxCorrectedBytes,
                new SnmpMibBeanProperty(oltFecPmOltAniGPmRxCorrectedBytes,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.4",
                        (byte) 70));

        initProperty(oltFecPmOltAniGPmRxCorrectedCodeWords,
                new SnmpMibBeanProperty(oltFecPmOltAniGPmRxCorrectedCodeWords,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.5",
                        (byte) 70));

        initProperty(oltFecPmOltAniGPmRxUncorrectableCodeWords,
                new SnmpMibBeanProperty(oltFecPmOltAniGPmRxUncorrectableCodeWords,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.6",
                        (byte) 70));

        initProperty(oltFecPmOltAniGPmRxTotalCodeWords,
                new SnmpMibBeanProperty(oltFecPmOltAniGPmRxTotalCodeWords,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.7",
                        (byte) 70));

        initProperty(oltFecPmOltAniGPmRxFECSeconds,
                new SnmpMibBeanProperty(oltFecPmOltAniGPmRxFECSeconds,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.8",
                        (byte) 70));

        initProperty(oltFecPmOltAniGPmRxCorrectedBits,
                new SnmpMibBeanProperty(oltFecPmOltAniGPmRxCorrectedBits,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.3.1.9",
                        (byte) 70));

    }

    public Integer getOltFecPmSlotNo() {
        // This is a direct cast, unlike the Long or Integer check in the fan table's index getter.
        // An index of another type throws ClassCastException, and an unset position returns null.
        return (Integer) getIndex(0);
    }

    public void setOltFecPmSlotNo(Integer aOltFecPmSlotNo) {
        // Slot, port and logical port occupy positions 0, 1 and 2. The getters read back the same
        // positions, so the setters and getters have to keep this numbering.
        setIndex(0, aOltFecPmSlotNo);
    }

    public Integer getOltFecPmPortNo() {
        return (Integer) getIndex(1);
    }

    public void setOltFecPmPortNo(Integer aOltFecPmPortNo) {
        setIndex(1, aOltFecPmPortNo);
    }

    public Integer getOltFecPmLogicalPortNo() {
        return (Integer) getIndex(2);
    }

    public void setOltFecPmLogicalPortNo(Integer aOltFecPmLogicalPortNo) {
        setIndex(2, aOltFecPmLogicalPortNo);
    }

    public BigInteger getOltFecPmOltAniGPmRxCorrectedBytes() {
        // No device read happens here. The value is whatever the last retrieve or setter call
        // stored.
        return (BigInteger) getProperty(oltFecPmOltAniGPmRxCorrectedBytes).getValue();
    }

    public void setOltFecPmOltAniGPmRxCorrectedBytes(BigInteger aOltFecPmOltAniGPmRxCorrectedBytes) {
        getProperty(oltFecPmOltAniGPmRxCorrectedBytes).setValue(aOltFecPmOltAniGPmRxCorrectedBytes);
    }

    public BigInteger getOltFecPmOltAniGPmRxCorrectedCodeWords() {
        return (BigInteger) getProperty(oltFecPmOltAniGPmRxCorrectedCodeWords).getValue();
    }

    public void setOltFecPmOltAniGPmRxCorrectedCodeWords(BigInteger aOltFecPmOltAniGPmRxCorrectedCodeWords) {
        getProperty(oltFecPmOltAniGPmRxCorrectedCodeWords).setValue(aOltFecPmOltAniGPmRxCorrectedCodeWords);
    }

    public BigInteger getOltFecPmOltAniGPmRxUncorrectableCodeWords() {
        return (BigInteger) getProperty(oltFecPmOltAniGPmRxUncorrectableCodeWords).getValue();
    }

    public void setOltFecPmOltAniGPmRxUncorrectableCodeWords(BigInteger aOltFecPmOltAniGPmRxUncorrectableCodeWords) {
        getProperty(oltFecPmOltAniGPmRxUncorrectableCodeWords).setValue(aOltFecPmOltAniGPmRxUncorrectableCodeWords);
    }

    public BigInteger getOltFecPmOltAniGPmRxTotalCodeWords() {
        return (BigInteger) getProperty(oltFecPmOltAniGPmRxTotalCodeWords).getValue();
    }

    public void setOltFecPmOltAniGPmRxTotalCodeWords(BigInteger aOltFecPmOltAniGPmRxTotalCodeWords) {
        getProperty(oltFecPmOltAniGPmRxTotalCodeWords).setValue(aOltFecPmOltAniGPmRxTotalCodeWords);
    }

    public BigInteger getOltFecPmOltAniGPmRxFECSeconds() {
        return (BigInteger) getProperty(oltFecPmOltAniGPmRxFECSeconds).getValue();
    }

    public void setOltFecPmOltAniGPmRxFECSeconds(BigInteger aOltFecPmOltAniGPmRxFECSeconds) {
        getProperty(oltFecPmOltAniGPmRxFECSeconds).setValue(aOltFecPmOltAniGPmRxFECSeconds);
    }

    public BigInteger getOltFecPmOltAniGPmRxCorrectedBits() {
        return (BigInteger) getProperty(oltFecPmOltAniGPmRxCorrectedBits).getValue();
    }

    public void setOltFecPmOltAniGPmRxCorrectedBits(BigInteger aOltFecPmOltAniGPmRxCorrectedBits) {
        getProperty(oltFecPmOltAniGPmRxCorrectedBits).setValue(aOltFecPmOltAniGPmRxCorrectedBits);
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        // prepareRead only queues each counter. Nothing is fetched until load() runs below, so
        // every counter that should be filled must be queued before that call.
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxCorrectedBytes));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxCorrectedCodeWords));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxUncorrectableCodeWords));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxTotalCodeWords));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxFECSeconds));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxCorrectedBits));
        // The boolean from load() is passed back unchanged. The counters become readable through
        // the getters only after this returns.
        return load();
    }

    @Override
    public Vector retrieveAll() throws MibBeanException {
        // The same six counters are queued as in retrieve, so adding or removing a counter means
        // changing both lists to keep single-row and all-row reads consistent.
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxCorrectedBytes));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxCorrectedCodeWords));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxUncorrectableCodeWords));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxTotalCodeWords));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxFECSeconds));
        prepareRead(super.getProperty(oltFecPmOltAniGPmRxCorrectedBits));
        // The array has three elements, one for each index position the getters and setters use.
        return loadAll(new int[] { 1, 1, 1 });
    }

}
