/*
 * Maps one row of the alarm attribute table, keyed by probable cause and specific problem, onto a
 * bean whose four settings (severity, monitor option, generation delay and clear delay) can be
 * read and written. init registers six OIDs under the .2.2.4.1 prefix. The two key parts live in
 * index slots 0 and 1, and the Display getters turn them into text with GponFaultParseHelper.
 * retrieve and retrieveAll queue the four settings before loading, and modify queues the same four
 * before save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponFaultParseHelper;

import java.util.Vector;

public class GponAlarmAttrTable extends SnmpMibBean {

    /**
     * Index definition:
     * Index1 OpenMibBeanIndex: GponAlarmAttrProbableCause
     * Index2 OpenMibBeanIndex: GponAlarmAttrSpecificProblem
     */

    public static final String GponAlarmAttrProbableCause = "GponAlarmAttrProbableCause";
    public static final String GponAlarmAttrSpecificProblem = "GponAlarmAttrSpecificProblem";

    public static final String GponAlarmAttrSeverity = "GponAlarmAttrSeverity";
    public static final String GponAlarmAttrMonitorOption = "GponAlarmAttrMonitorOption";
    public static final String GponAlarmAttrGenDelay = "GponAlarmAttrGenDelay";
    public static final String GponAlarmAttrClearDelay = "GponAlarmAttrClearDelay";

    public static final String GponAlarmAttrProbableCauseDisplay = "GponAlarmAttrProbableCauseDisplay";
    public static final String GponAlarmAttrSpecificProblemDisplay = "GponAlarmAttrSpecificProblemDisplay";
    public GponAlarmAttrTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        this.init();
    }

    protected void init() {
        // set OID of the MIB bean
        super.initProperty(GponAlarmAttrProbableCause, new SnmpMibBeanProperty(GponAlarmAttrProbableCause, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.4.1.1", (byte) 66));
        // The two key columns are registered as properties here, yet the getters below read them
        // from index slots 0 and 1, and none of the methods in this class queue them for read or
        // save.
        super.initProperty(GponAlarmAttrSpecificProblem, new SnmpMibBeanProperty(GponAlarmAttrSpecificProblem, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.4.1.2", (byte) 66));
        super.initProperty(GponAlarmAttrSeverity, new SnmpMibBeanProperty(GponAlarmAttrSeverity, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.4.1.3", (byte) 2));
        super.initProperty(GponAlarmAttrMonitorOption, new SnmpMibBeanProperty(GponAlarmAttrMonitorOption, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.4.1.4", (byte) 2));
        super.initProperty(GponAlarmAttrGenDelay, new SnmpMibBeanProperty(GponAlarmAttrGenDelay, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.4.1.5", (byte) 2));
        super.initProperty(GponAlarmAttrClearDelay, new SnmpMibBeanProperty(GponAlarmAttrClearDelay, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.2.2.4.1.6", (byte) 2));
    }

    // getter and setter methods
    public Integer getGponAlarmAttrProbableCause() {
        // Slot 0 holds the probable cause and slot 1 the specific problem, in the order given by
        // the index definition above.
        return (Integer) this.getIndex(0);
    }

    public void setGponAlarmAttrProbableCause(Integer aUtsGponAlarmAttrProbableCause) {
        this.setIndex(0, aUtsGponAlarmAttrProbableCause);
    }

    public Integer getGponAlarmAttrSpecificProblem() {
        // Must stay slot 1, because retrieveAll's two-element array and the Display getters both
        // rely on this order of index parts.
        return (Integer) this.getIndex(1);
    }

    public void setGponAlarmAttrSpecificProblem(Integer aUtsGponAlarmAttrSpecificProblem) {
        this.setIndex(1, aUtsGponAlarmAttrSpecificProblem);
    }


    public String getGponAlarmAttrProbableCauseDisplay() {
        // Calls intValue on the index, so the index must be set or loaded first. The int code then
        // goes to parsePC, whereas GponAlarmActiveTable passes its Long column.
        return GponFaultParseHelper.parsePC(getGponAlarmAttrProbableCause().intValue());
    }
    public void setGponAlarmAttrProbableCauseDisplay(String aUtsGponAlarmAttrProbableCause) {
    }

    public String getGponAlarmAttrSpecificProblemDisplay() {
        // Like the probable cause display, this needs index slot 1 set before it is called, and it
        // hands the int code to parseSP.
        return GponFaultParseHelper.parseSP(getGponAlarmAttrSpecificProblem().intValue());
    }
    public void setGponAlarmAttrSpecificProblemDisplay(String aUtsGponAlarmAttrSpecificProblem) {
    }


    public Integer getGponAlarmAttrSeverity() {
        return (Integer) getProperty(GponAlarmAttrSeverity).getValue();
    }

    public void setGponAlarmAttrSeverity(Integer aUtsGponAlarmAttrSeverity) {
        getProperty(GponAlarmAttrSeverity).setValue(aUtsGponAlarmAttrSeverity);
    }

    public Integer getGponAlarmAttrMonitorOption() {
        return (Integer) getProperty(GponAlarmAttrMonitorOption).getValue();
    }

    public void setGponAlarmAttrMonitorOption(Integer aUtsGponAlarmAttrMonitorOption) {
        getProperty(GponAlarmAttrMonitorOption).setValue(aUtsGponAlarmAttrMonitorOption);
    }

    public Integer getGponAlarmAttrGenDelay() {
        return (Integer) getProperty(GponAlarmAttrGenDelay).getValue();
    }

    public void setGponAlarmAttrGenDelay(Integer aUtsGponAlarmAttrGenDelay) {
        getProperty(GponAlarmAttrGenDelay).setValue(aUtsGponAlarmAttrGenDelay);
    }

    public Integer getGponAlarmAttrClearDelay() {
        return (Integer) getProperty(GponAlarmAttrClearDelay).getValue();
    }

    public void setGponAlarmAttrClearDelay(Integer aUtsGponAlarmAttrClearDelay) {
        getProperty(GponAlarmAttrClearDelay).setValue(aUtsGponAlarmAttrClearDelay);
    }

    public boolean retrieve() throws MibBeanException {

        // Only the four settings are queued, because the two key parts are index slots rather than
        // columns to read.
        this.prepareRead(super.getProperty(GponAlarmAttrSeverity));
        this.prepareRead(super.getProperty(GponAlarmAttrMonitorOption));
        this.prepareRead(super.getProperty(GponAlarmAttrGenDelay));
        this.prepareRead(super.getProperty(GponAlarmAttrClearDelay));

        return this.load();
    }


    public Vector retrieveAll() throws MibBeanException {


        this.prepareRead(super.getProperty(GponAlarmAttrSeverity));
        this.prepareRead(super.getProperty(GponAlarmAttrMonitorOption));
        this.prepareRead(super.getProperty(GponAlarmAttrGenDelay));
        this.prepareRead(super.getProperty(GponAlarmAttrClearDelay));
        // Two elements, one per index component, where the single index of GponAlarmActiveTable
        // uses one.
        int[] aInts = new int[2];
        aInts[0] = 1;
        aInts[1] = 1;
        return this.loadAll(aInts);
    }

    public boolean modify() throws MibBeanException {
        // All four settings are queued, so modify sends the current value of each one, whether or
        // not it was changed since the last retrieve.
        this.prepareSave(getProperty(GponAlarmAttrSeverity));
        this.prepareSave(getProperty(GponAlarmAttrMonitorOption));
        this.prepareSave(getProperty(GponAlarmAttrGenDelay));
        this.prepareSave(getProperty(GponAlarmAttrClearDelay));

        return this.save();
    }

}
