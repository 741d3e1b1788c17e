/*
 * Reads five device-wide scalar values, named for the active alarms per severity (major, critical,
 * minor, warning) and for alarm history. All five are registered with tag 65 and read back as
 * Long. retrieve queues all five and loads them in one call. The class has no modify, so values
 * given to the setters are not written to the device by this class.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponAlarmTableScalars extends SnmpMibBean {

    public static final String GponAlarmActiveMajor = "GponAlarmActiveMajor";
    public static final String GponAlarmActiveCritical = "GponAlarmActiveCritical";
    public static final String GponAlarmActiveMinor = "GponAlarmActiveMinor";
    public static final String GponAlarmActiveWarning = "GponAlarmActiveWarning";

    public static final String GponAlarmHistory = "GponAlarmHistory";

    public GponAlarmTableScalars(ISnmpProxy aSnmpProxy){
        super(aSnmpProxy);
        this.init();
    }

    protected void init(){
        // set OID of the MIB bean
        super.initProperty(GponAlarmActiveMajor, new SnmpMibBeanProperty(GponAlarmActiveMajor, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.1.1", (byte) 65));
        // The five OIDs run from .2.1.1 to .2.1.5 under the same prefix whose .2.2.1 and .2.2.4
        // branches hold the active alarm and attribute tables.
        super.initProperty(GponAlarmActiveCritical, new SnmpMibBeanProperty(GponAlarmActiveCritical, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.1.2", (byte) 65));
        super.initProperty(GponAlarmActiveMinor, new SnmpMibBeanProperty(GponAlarmActiveMinor, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.1.3", (byte) 65));
        super.initProperty(GponAlarmActiveWarning, new SnmpMibBeanProperty(GponAlarmActiveWarning, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.1.4", (byte) 65));

        super.initProperty(GponAlarmHistory, new SnmpMibBeanProperty(GponAlarmHistory, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.1.5", (byte) 65));
    }

    // getter and setter methods
    public Long getGponAlarmActiveMajor() {
        // The cast to Long matches the tag 65 given in init. Unlike the Display getters of the
        // table beans, nothing here is unboxed.
        return (Long) getProperty(GponAlarmActiveMajor).getValue();
    }

    public void setGponAlarmActiveMajor(Long aUtsGponAlarmActiveMajor) {
        getProperty(GponAlarmActiveMajor).setValue(aUtsGponAlarmActiveMajor);
    }

    public Long getGponAlarmActiveCritical() {
        return (Long) getProperty(GponAlarmActiveCritical).getValue();
    }

    public void setGponAlarmActiveCritical(Long aUtsGponAlarmActiveCritical) {
        getProperty(GponAlarmActiveCritical).setValue(aUtsGponAlarmActiveCritical);
    }

    public Long getGponAlarmActiveMinor() {
        return (Long) getProperty(GponAlarmActiveMinor).getValue();
    }

    public void setGponAlarmActiveMinor(Long aUtsGponAlarmActiveMinor) {
        getProperty(GponAlarmActiveMinor).setValue(aUtsGponAlarmActiveMinor);
    }

    public Long getGponAlarmActiveWarning() {
        return (Long) getProperty(GponAlarmActiveWarning).getValue();
    }

    public void setGponAlarmActiveWarning(Long aUtsGponAlarmActiveWarning) {
        getProperty(GponAlarmActiveWarning).setValue(aUtsGponAlarmActiveWarning);
    }

    public Long getGponAlarmHistory() {
        return (Long) getProperty(GponAlarmHistory).getValue();
    }

    public void setGponAlarmHistory(Long aUtsGponAlarmHistory) {
        getProperty(GponAlarmHistory).setValue(aUtsGponAlarmHistory);
    }

    public boolean retrieve() throws MibBeanException{

        // All five values are queued before the single load, so one retrieve call fetches every
        // scalar, and the getters then return what that load brought in.
        this.prepareRead(super.getProperty(GponAlarmActiveMajor));
        this.prepareRead(super.getProperty(GponAlarmActiveCritical));
        this.prepareRead(super.getProperty(GponAlarmActiveMinor));
        this.prepareRead(super.getProperty(GponAlarmActiveWarning));
        this.prepareRead(super.getProperty(GponAlarmHistory));

        return this.load();
    }
}
