/*
 * Maps one row of the device's active alarm table onto a bean. init registers eleven column OIDs
 * under a shared .2.2.1.1 table prefix, and the typed getters and setters move values in and out
 * of those registered properties. The Display getters turn raw codes into text through
 * GponFaultParseHelper and DateAndTimeUtil. retrieve queues the ten non-index columns and loads
 * them, retrieveAll queues the same columns and loads every row, and modify writes back only the
 * acknowledge column. GponAlarmActiveTable2 reuses retrieveAll and filters its rows.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponFaultParseHelper;

import java.util.Vector;

public class GponAlarmActiveTable extends SnmpMibBean {

    /**
     * Index definition:
     * Index1 OpenMibBeanIndex: GponAlarmActiveSequenceNumber
     */

    public static final String GponAlarmActiveSequenceNumber = "GponAlarmActiveSequenceNumber";
    /**
     * Each constant serves twice: as the key under which init registers a property and as the name
     * given to that property. getProperty with the same constant therefore finds the registered
     * column, and renaming one constant changes both uses together.
     */
    public static final String GponAlarmActiveSequenceId = "GponAlarmActiveSequenceId";
    public static final String GponAlarmActiveProbableCause = "GponAlarmActiveProbableCause";
    public static final String GponAlarmActiveSpecificProblem = "GponAlarmActiveSpecificProblem";
    public static final String GponAlarmActiveEntityType = "GponAlarmActiveEntityType";
    public static final String GponAlarmActiveEntityInstance = "GponAlarmActiveEntityInstance";
    public static final String GponAlarmActiveOccurTime = "GponAlarmActiveOccurTime";
    public static final String GponAlarmActiveClass = "GponAlarmActiveClass";
    public static final String GponAlarmActiveSeverity = "GponAlarmActiveSeverity";
    public static final String GponAlarmActiveAcknowledge = "GponAlarmActiveAcknowledge";
    public static final String GponAlarmActiveAdditionalText = "GponAlarmActiveAdditionalText";

    public GponAlarmActiveTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init runs here, right after the base constructor, so every property exists before any
        // getter, setter or retrieve call looks it up with getProperty.
        this.init();
    }

    protected void init() {
        // set OID of the MIB bean
        super.initProperty(GponAlarmActiveSequenceNumber, new SnmpMibBeanProperty(GponAlarmActiveSequenceNumber, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.1", (byte) 2));
        // The last OID arc is the column number, 1 to 11, under the shared row prefix, and the
        // byte after it is the value type tag. The getters below cast to match it: tag 2 columns
        // come back as Integer, tag 66 as Long, tag 4 as String, and the tag 101 occur time as
        // byte[].
        super.initProperty(GponAlarmActiveSequenceId, new SnmpMibBeanProperty(GponAlarmActiveSequenceId, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.2", (byte) 66));
        super.initProperty(GponAlarmActiveProbableCause, new SnmpMibBeanProperty(GponAlarmActiveProbableCause, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.3", (byte) 66));
        super.initProperty(GponAlarmActiveSpecificProblem, new SnmpMibBeanProperty(GponAlarmActiveSpecificProblem, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.4", (byte) 66));
        super.initProperty(GponAlarmActiveEntityType, new SnmpMibBeanProperty(GponAlarmActiveEntityType, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.5", (byte) 2));
        super.initProperty(GponAlarmActiveEntityInstance, new SnmpMibBeanProperty(GponAlarmActiveEntityInstance, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.6", (byte) 66));
        super.initProperty(GponAlarmActiveOccurTime, new SnmpMibBeanProperty(GponAlarmActiveOccurTime, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.7", (byte) 101));
        super.initProperty(GponAlarmActiveClass, new SnmpMibBeanProperty(GponAlarmActiveClass, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.8", (byte) 2));
        super.initProperty(GponAlarmActiveSeverity, new SnmpMibBeanProperty(GponAlarmActiveSeverity, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.9", (byte) 2));
        super.initProperty(GponAlarmActiveAcknowledge, new SnmpMibBeanProperty(GponAlarmActiveAcknowledge, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.10", (byte) 2));
        super.initProperty(GponAlarmActiveAdditionalText, new SnmpMibBeanProperty(GponAlarmActiveAdditionalText, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.1.1.11", (byte) 4));
    }

    // getter and setter methods
    public Integer getGponAlarmActiveSequenceNumber() {
        // The sequence number is read from index slot 0 rather than from its registered property,
        // which is why retrieve and retrieveAll do not queue it among the columns to read.
        return (Integer) this.getIndex(0);
    }

    public void setGponAlarmActiveSequenceNumber(Integer aUtsGponAlarmActiveSequenceNumber) {
        this.setIndex(0, aUtsGponAlarmActiveSequenceNumber);
    }

    public Long getGponAlarmActiveSequenceId() {
        return (Long) getProperty(GponAlarmActiveSequenceId).getValue();
    }

    public void setGponAlarmActiveSequenceId(Long aUtsGponAlarmActiveSequenceId) {
        getProperty(GponAlarmActiveSequenceId).setValue(aUtsGponAlarmActiveSequenceId);
    }

    public String getGponAlarmActiveSequenceIdDisplay() {
        // Unboxes the sequence id, so the column must hold a value first. A value of 0 gives
        // "Filtered", and any other value, such as 7, gives "NotFiltered".
        if (this.getGponAlarmActiveSequenceId().longValue() == 0L)
            return "Filtered";
        else
            return "NotFiltered";
    }

    public void setGponAlarmActiveSequenceIdDisplay(String aUtsGponAlarmActiveSequenceId) {
    }

    public Long getGponAlarmActiveProbableCause() {
        return (Long) getProperty(GponAlarmActiveProbableCause).getValue();
    }

    public void setGponAlarmActiveProbableCause(Long aUtsGponAlarmActiveProbableCause) {
        getProperty(GponAlarmActiveProbableCause).setValue(aUtsGponAlarmActiveProbableCause);
    }

    public String getGponAlarmActiveProbableCauseDisplay() {
        // Passes the raw Long code straight to GponFaultParseHelper.parsePC, so the text returned
        // is whatever that helper produces for the code.
        return GponFaultParseHelper.parsePC(getGponAlarmActiveProbableCause());
    }

    public void setGponAlarmActiveProbableCauseDisplay(String aUtsGponAlarmActiveProbableCause) {

    }

    public Long getGponAlarmActiveSpecificProblem() {
        return (Long) getProperty(GponAlarmActiveSpecificProblem).getValue();
    }

    public void setGponAlarmActiveSpecificProblem(Long aUtsGponAlarmActiveSpecificProblem) {
        getProperty(GponAlarmActiveSpecificProblem).setValue(aUtsGponAlarmActiveSpecificProblem);
    }

    public String getGponAlarmActiveSpecificProblemDisplay() {
        // Works like the probable cause display, with parseSP mapping the specific problem code to
        // text.
        return GponFaultParseHelper.parseSP(getGponAlarmActiveSpecificProblem());
    }

    public void setGponAlarmActiveSpecificProblemDisplay() {
    }

    public Integer getGponAlarmActiveEntityType() {
        return (Integer) getProperty(GponAlarmActiveEntityType).getValue();
    }

    public void setGponAlarmActiveEntityType(Integer aUtsGponAlarmActiveEntityType) {
        getProperty(GponAlarmActiveEntityType).setValue(aUtsGponAlarmActiveEntityType);
    }

    public String getGponAlarmActiveEntityTypeDisplay() {
        return GponFaultParseHelper.parseEntityType(getGponAlarmActiveEntityType());
    }

    public void setGponAlarmActiveEntityTypeDisplay(String aUtsGponAlarmActiveEntityType) {

    }

    public Long getGponAlarmActiveEntityInstance() {
        return (Long) getProperty(GponAlarmActiveEntityInstance).getValue();
    }

    public void setGponAlarmActiveEntityInstance(Long aUtsGponAlarmActiveEntityInstance) {
        getProperty(GponAlarmActiveEntityInstance).setValue(aUtsGponAlarmActiveEntityInstance);
    }

    public String getGponAlarmActiveEntityInstanceDisplay() {

        // The instance text depends on the entity type as well, so both columns must be loaded.
        // The Long instance is narrowed to int, which keeps only the low 32 bits, so 4294967295
        // arrives as -1.
        return GponFaultParseHelper.parseInstance(getGponAlarmActiveEntityType(),
                (int) getGponAlarmActiveEntityInstance().longValue());
    }

    public void setGponAlarmActiveEntityInstanceDisplay(String aUtsGponAlarmActiveSequenceId) {
    }

    public byte[] getGponAlarmActiveOccurTime() {
        return (byte[]) getProperty(GponAlarmActiveOccurTime).getValue();
    }

    public void setGponAlarmActiveOccurTime(byte[] aUtsGponAlarmActiveOccurTime) {
        getProperty(GponAlarmActiveOccurTime).setValue(aUtsGponAlarmActiveOccurTime);
    }

    public String getGponAlarmActiveOccurTimeDisplay() {
        // Formats the raw occur-time bytes through DateAndTimeUtil.bytes2String, while the stored
        // value stays the byte array that the tag 101 property holds.
        return DateAndTimeUtil.bytes2String(getGponAlarmActiveOccurTime());
    }

    public void setGponAlarmActiveOccurTimeDisplay(String aUtsGponAlarmActiveOccurTime) {
    }

    public Integer getGponAlarmActiveClass() {
        return (Integer) getProperty(GponAlarmActiveClass).getValue();
    }

    public void setGponAlarmActiveClass(Integer aUtsGponAlarmActiveClass) {
        getProperty(GponAlarmActiveClass).setValue(aUtsGponAlarmActiveClass);
    }

    public Integer getGponAlarmActiveSeverity() {
        return (Integer) getProperty(GponAlarmActiveSeverity).getValue();
    }

    public void setGponAlarmActiveSeverity(Integer aUtsGponAlarmActiveSeverity) {
        getProperty(GponAlarmActiveSeverity).setValue(aUtsGponAlarmActiveSeverity);
    }

    public Integer getGponAlarmActiveAcknowledge() {
        return (Integer) getProperty(GponAlarmActiveAcknowledge).getValue();
    }

    public void setGponAlarmActiveAcknowledge(Integer aUtsGponAlarmActiveAcknowledge) {
        getProperty(GponAlarmActiveAcknowledge).setValue(aUtsGponAlarmActiveAcknowledge);
    }

    public String getGponAlarmActiveAdditionalText() {
        return (String) getProperty(GponAlarmActiveAdditionalText).getValue();
    }

    public void setGponAlarmActiveAdditionalText(String aUtsGponAlarmActiveAdditionalText) {
        getProperty(GponAlarmActiveAdditionalText).setValue(aUtsGponAlarmActiveAdditionalText);
    }

    public boolean retrieve() throws MibBeanException {


        // All ten columns other than the sequence number are queued before load, because the
        // sequence number is index 0 and not a column to read.
        this.prepareRead(getProperty(GponAlarmActiveSequenceId));
        this.prepareRead(getProperty(GponAlarmActiveProbableCause));
        this.prepareRead(getProperty(GponAlarmActiveSpecificProblem));
        this.prepareRead(getProperty(GponAlarmActiveEntityType));
        this.prepareRead(getProperty(GponAlarmActiveEntityInstance));
        this.prepareRead(getProperty(GponAlarmActiveOccurTime));
        this.prepareRead(getProperty(GponAlarmActiveClass));
        this.prepareRead(getProperty(GponAlarmActiveSeverity));
        this.prepareRead(getProperty(GponAlarmActiveAcknowledge));
        this.prepareRead(getProperty(GponAlarmActiveAdditionalText));

        // The boolean from load is passed back unchanged, so callers see the framework's own
        // result for this read.
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {


        // Queues the same ten columns as retrieve. Keep the two lists in step, because the Display
        // getters and GponAlarmActiveTable2 unbox columns such as entity type and instance, and
        // those columns must be loaded.
        this.prepareRead(getProperty(GponAlarmActiveSequenceId));
        this.prepareRead(getProperty(GponAlarmActiveProbableCause));
        this.prepareRead(getProperty(GponAlarmActiveSpecificProblem));
        this.prepareRead(getProperty(GponAlarmActiveEntityType));
        this.prepareRead(getProperty(GponAlarmActiveEntityInstance));
        this.prepareRead(getProperty(GponAlarmActiveOccurTime));
        this.prepareRead(getProperty(GponAlarmActiveClass));
        this.prepareRead(getProperty(GponAlarmActiveSeverity));
        this.prepareRead(getProperty(GponAlarmActiveAcknowledge));
        this.prepareRead(getProperty(GponAlarmActiveAdditionalText));
        // The array has one element per index component, matching the single sequence-number
        // index; GponAlarmAttrTable passes two elements for its two-part index.
        int[] aInts = new int[1];
        aInts[0] = 1;

        // GponAlarmActiveTable2 casts each element of the returned Vector to GponAlarmActiveTable,
        // so the elements are row beans of this type.
        return this.loadAll(aInts);
    }

    public boolean modify() throws MibBeanException {
        // Only the acknowledge column is queued, so save writes that one value. Values changed
        // through the other setters are not sent by modify.
        this.prepareSave(getProperty(GponAlarmActiveAcknowledge));

        return this.save();
    }

}
