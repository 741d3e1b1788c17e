/*
 * Maps one row of an SNMP threshold-profile table onto a bean: one index column, a name, one
 * threshold value and a rowStatus column. Reads queue the name and value with prepareRead before
 * load or loadAll. Writes queue them with prepareSave before save. add also writes rowStatus 4
 * alongside the data columns. delete writes only rowStatus 6.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * The bean holds one profile row; its index sits at index position 0, and the other columns are
 * property values.
 */
public class OnuGemPortPmDataThresholdProfTable extends SnmpMibBean {

    public static final String onuGemPortPmDataThresholdProfIndex = "onuGemPortPmDataThresholdProfIndex";
    public static final String onuGemPortPmDataThresholdProfileName = "onuGemPortPmDataThresholdProfileName";
    public static final String onuGemPortPmDataEncryKeyErrors = "onuGemPortPmDataEncryKeyErrors";

    public OnuGemPortPmDataThresholdProfTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(onuGemPortPmDataThresholdProfIndex,
                new SnmpMibBeanProperty(onuGemPortPmDataThresholdProfIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.13.1.1",
                        (byte) 66));

        initProperty(onuGemPortPmDataThresholdProfileName,
                new SnmpMibBeanProperty(onuGemPortPmDataThresholdProfileName,
                        ".1.3.6.1.4.1.40476.1.3.20.1.5.3.13.1.2", (byte) 4));

        initProperty(onuGemPortPmDataEncryKeyErrors, new SnmpMibBeanProperty(
                onuGemPortPmDataEncryKeyErrors,
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.13.1.3", (byte) 66));

        // rowStatus is registered under a literal name, not a constant, so add and delete repeat
        // the same string. It has no typed accessor here and is set through the inherited
        // setRowStatus.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.5.3.13.1.101", (byte) 2));

    }

    /**
     * The profile index is read as Long, matching tag 66 on its column .1.
     */
    public Long getOnuGemPortPmDataThresholdProfIndex() {
        return (Long) (getIndex(0));
    }

    public void setOnuGemPortPmDataThresholdProfIndex(
            Long aOnuGemPortPmDataThresholdProfIndex) {
        setIndex(0, aOnuGemPortPmDataThresholdProfIndex);
    }

    public String getOnuGemPortPmDataThresholdProfileName() {
        return (String) (getProperty(onuGemPortPmDataThresholdProfileName)
                .getValue());
    }

    public void setOnuGemPortPmDataThresholdProfileName(
            String aOnuGemPortPmDataThresholdProfileName) {
        getProperty(onuGemPortPmDataThresholdProfileName).setValue(
                aOnuGemPortPmDataThresholdProfileName);
    }

    public Long getOnuGemPortPmDataEncryKeyErrors() {
        return (Long) (getProperty(onuGemPortPmDataEncryKeyErrors).getValue());
    }

    public void setOnuGemPortPmDataEncryKeyErrors(
            Long aOnuGemPortPmDataEncryKeyErrors) {
        getProperty(onuGemPortPmDataEncryKeyErrors).setValue(
                aOnuGemPortPmDataEncryKeyErrors);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(onuGemPortPmDataThresholdProfileName));
        prepareRead(super.getProperty(onuGemPortPmDataEncryKeyErrors));
        return load();
    }

    /**
     * The name and value are queued exactly as in retrieve. The one-entry array passed to loadAll
     * matches the single index position this table uses.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(onuGemPortPmDataThresholdProfileName));
        prepareRead(super.getProperty(onuGemPortPmDataEncryKeyErrors));
        return loadAll(new int[] { 2 });
    }

    /**
     * Queues only the name and value columns. rowStatus is left out, unlike in add.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(onuGemPortPmDataThresholdProfileName));
        prepareSave(getProperty(onuGemPortPmDataEncryKeyErrors));
        return save();
    }

    public boolean add() throws MibBeanException {
        prepareSave(getProperty(onuGemPortPmDataThresholdProfileName));
        prepareSave(getProperty(onuGemPortPmDataEncryKeyErrors));
        // rowStatus is set and queued after the two data columns, so all three are part of the one
        // save call.
        setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    public boolean delete() throws MibBeanException {
        // Only rowStatus is queued, with value 6, so the name and value columns are not sent.
        setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * The text form is the profile name column, not the index. It is whatever value that property
     * holds at call time.
     */
    public String toString() {
        return this.getOnuGemPortPmDataThresholdProfileName();
    }
}
