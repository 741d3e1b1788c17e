/*
 * Groups six device-wide alarm values with no row index: four LED and audible controls that this
 * class can write, and two numbers that it only reads. The constructor runs init(), which binds
 * each name to its OID. retrieve() reads all six values, and modify() writes the four controls. To
 * change a control, callers set it through its setter and then call modify(). The getters return
 * whatever the last load or setter left.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponFmGeneralScalars extends SnmpMibBean {

    public static final String GponAlarmCsmCriticalLedControl = "GponAlarmCsmCriticalLedControl";

    public static final String GponAlarmCsmMajorLedControl = "GponAlarmCsmMajorLedControl";

    public static final String GponAlarmCsmMinorLedControl = "GponAlarmCsmMinorLedControl";

    public static final String GponAlarmCsmAudibleControl = "GponAlarmCsmAudibleControl";

    public static final String GponAlarmLastSessionNumber = "GponAlarmLastSessionNumber";

    public static final String GponAlarmLastSequenceNumber = "GponAlarmLastSequenceNumber";

    public GponFmGeneralScalars(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        // The four controls share one type code and take OID columns 1 to 4. The two numbers in
        // columns 5 and 6 use a different type code and are read back as Long.
        initProperty(GponAlarmCsmCriticalLedControl, new SnmpMibBeanProperty(
            GponAlarmCsmCriticalLedControl,
            ".1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.1",
            (byte) 2));

        initProperty(GponAlarmCsmMajorLedControl, new SnmpMibBeanProperty(
            GponAlarmCsmMajorLedControl,
            ".1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.2",
            (byte) 2));

        initProperty(GponAlarmCsmMinorLedControl, new SnmpMibBeanProperty(
            GponAlarmCsmMinorLedControl,
            ".1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.3",
            (byte) 2));

        initProperty(GponAlarmCsmAudibleControl,
            new SnmpMibBeanProperty(GponAlarmCsmAudibleControl,
                ".1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.4",
                (byte) 2));

        initProperty(GponAlarmLastSessionNumber, new SnmpMibBeanProperty(
            GponAlarmLastSessionNumber,
            ".1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.5",
            (byte) 66));

        initProperty(GponAlarmLastSequenceNumber, new SnmpMibBeanProperty(
            GponAlarmLastSequenceNumber,
            ".1.3.6.1.4.1.40476.1.3.20.1.4.1.1.1.6",
            (byte) 66));

    }

    // Integer
    public Integer getGponAlarmCsmCriticalLedControl() {
        // This is a direct cast: a stored value that is not an Integer throws ClassCastException,
        // and an empty property returns null.
        return (Integer) getProperty(GponAlarmCsmCriticalLedControl).getValue();
    }

    public void setGponAlarmCsmCriticalLedControl(Integer aUtsGponAlarmCsmCriticalLedControl) {
        // A setter changes only the local property. The device gets the new value when modify()
        // saves it.
        getProperty(GponAlarmCsmCriticalLedControl).setValue(aUtsGponAlarmCsmCriticalLedControl);
    }

    // Integer
    public Integer getGponAlarmCsmMajorLedControl() {
        return (Integer) getProperty(GponAlarmCsmMajorLedControl).getValue();
    }

    public void setGponAlarmCsmMajorLedControl(Integer aUtsGponAlarmCsmMajorLedControl) {
        getProperty(GponAlarmCsmMajorLedControl).setValue(aUtsGponAlarmCsmMajorLedControl);
    }

    // Integer
    public Integer getGponAlarmCsmMinorLedControl() {
        return (Integer) getProperty(GponAlarmCsmMinorLedControl).getValue();
    }

    public void setGponAlarmCsmMinorLedControl(Integer aUtsGponAlarmCsmMinorLedControl) {
        getProperty(GponAlarmCsmMinorLedControl).setValue(aUtsGponAlarmCsmMinorLedControl);
    }

    // Integer
    public Integer getGponAlarmCsmAudibleControl() {
        return (Integer) getProperty(GponAlarmCsmAudibleControl).getValue();
    }

    public void setGponAlarmCsmAudibleControl(Integer aUtsGponAlarmCsmAudibleControl) {
        getProperty(GponAlarmCsmAudibleControl).setValue(aUtsGponAlarmCsmAudibleControl);
    }

    // Long
    public Long getGponAlarmLastSessionNumber() {
        // The value comes only from retrieve(). modify() never includes it in a save.
        return (Long) getProperty(GponAlarmLastSessionNumber).getValue();
    }

    public void setGponAlarmLastSessionNumber(Integer aUtsGponAlarmLastSessionNumber) {
        getProperty(GponAlarmLastSessionNumber).setValue(aUtsGponAlarmLastSessionNumber);
    }

    // Long
    public Long getGponAlarmLastSequenceNumber() {
        return (Long) getProperty(GponAlarmLastSequenceNumber).getValue();
    }

    public void setGponAlarmLastSequenceNumber(Integer aUtsGponAlarmLastSequenceNumber) {
        getProperty(GponAlarmLastSequenceNumber).setValue(aUtsGponAlarmLastSequenceNumber);
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        // Every property is queued, including the two read-only numbers, so a single load()
        // refreshes all six values.
        prepareRead(super.getProperty(GponAlarmCsmCriticalLedControl));
        prepareRead(super.getProperty(GponAlarmCsmMajorLedControl));
        prepareRead(super.getProperty(GponAlarmCsmMinorLedControl));
        prepareRead(super.getProperty(GponAlarmCsmAudibleControl));
        prepareRead(super.getProperty(GponAlarmLastSessionNumber));
        prepareRead(super.getProperty(GponAlarmLastSequenceNumber));
        return load();
    }

    @Override
    public boolean modify() throws MibBeanException {
        // Only the four controls are queued. A value passed to setGponAlarmLastSessionNumber or
        // setGponAlarmLastSequenceNumber stays local and is not written by this method.
        prepareSave(getProperty(GponAlarmCsmCriticalLedControl));
        prepareSave(getProperty(GponAlarmCsmMajorLedControl));
        prepareSave(getProperty(GponAlarmCsmMinorLedControl));
        prepareSave(getProperty(GponAlarmCsmAudibleControl));
        // The boolean from save() is returned unchanged, and framework failures reach the caller
        // as MibBeanException.
        return save();
    }

}
