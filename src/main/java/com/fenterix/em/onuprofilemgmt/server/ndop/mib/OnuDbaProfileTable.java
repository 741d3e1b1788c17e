/*
 * Manages the OLT's DBA profiles as rows of a single-index table. init registers a name column
 * with type code 4, eight integer columns with type code 2 and a row status column. Index position
 * 0 holds the profile id. retrieve reads one profile at the set id, retrieveAll reads every
 * profile's values, and retrieveAllName reads only the names; the last two both go through loadAll
 * with a one-element index array. modify and delete each set and queue the row status before the
 * other columns and then save.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import java.util.Vector;

/**
 * A DBA profile of the OLT (the ONU bandwidth profile), addressed by its id (1..128), with its name
 * and upstream and downstream rates. Rows are created by modify and removed by delete through the
 * row status column.
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class OnuDbaProfileTable extends SnmpMibBean {
    /**
     * The profile name, the only column of type code 4 among these beans and the only one handled
     * as a String.
     */
    public static final String utsDot3DbaProfileName = "utsDot3DbaProfileName";
    public static final String utsDot3DbaProfileUpCir = "utsDot3DbaProfileUpCir";
    public static final String utsDot3DbaProfileUpFir = "utsDot3DbaProfileUpFir";
    public static final String utsDot3DbaProfileUpPir = "utsDot3DbaProfileUpPir";
    public static final String utsDot3DbaProfileUpBurst = "utsDot3DbaProfileUpBurst";
    public static final String utsDot3DbaProfileUpPriority = "utsDot3DbaProfileUpPriority";
    public static final String utsDot3DbaProfileDownCir = "utsDot3DbaProfileDownCir";
    public static final String utsDot3DbaProfileDownPir = "utsDot3DbaProfileDownPir";
    public static final String utsDot3DbaProfileDownBurst = "utsDot3DbaProfileDownBurst";
    /**
     * Row status column at column number 20, apart from the value columns 2 to 10. It has no
     * public accessor here; in this class only modify and delete write it, each calling
     * setRowStatus before queuing it.
     */
    public static final String rowStatus = "rowStatus";

    /**
     * Registers all ten properties through init before the instance can be used, including the row
     * status that modify and delete depend on.
     */
    public OnuDbaProfileTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Value columns use numbers 2 to 10 under the entry prefix ending in .40.1, in field order.
     * The name is typed 4 and cast to String by its getter; the rest are typed 2 and cast to
     * Integer.
     */
    protected void init() {
        initProperty(utsDot3DbaProfileName, new SnmpMibBeanProperty(utsDot3DbaProfileName, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.2", (byte) 4));
        initProperty(utsDot3DbaProfileUpCir, new SnmpMibBeanProperty(utsDot3DbaProfileUpCir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.3", (byte) 2));
        initProperty(utsDot3DbaProfileUpFir, new SnmpMibBeanProperty(utsDot3DbaProfileUpFir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.4", (byte) 2));
        initProperty(utsDot3DbaProfileUpPir, new SnmpMibBeanProperty(utsDot3DbaProfileUpPir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.5", (byte) 2));
        initProperty(utsDot3DbaProfileUpBurst, new SnmpMibBeanProperty(utsDot3DbaProfileUpBurst, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.6", (byte) 2));
        initProperty(utsDot3DbaProfileUpPriority, new SnmpMibBeanProperty(utsDot3DbaProfileUpPriority, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.7", (byte) 2));
        initProperty(utsDot3DbaProfileDownCir, new SnmpMibBeanProperty(utsDot3DbaProfileDownCir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.8", (byte) 2));
        initProperty(utsDot3DbaProfileDownPir, new SnmpMibBeanProperty(utsDot3DbaProfileDownPir, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.9", (byte) 2));
        initProperty(utsDot3DbaProfileDownBurst, new SnmpMibBeanProperty(utsDot3DbaProfileDownBurst, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.10", (byte) 2));
        initProperty(rowStatus, new SnmpMibBeanProperty(rowStatus, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.40.1.20", (byte) 2));
    }

    /**
     * The single index, holding the profile id (1..128 per the class comment). retrieve, modify
     * and delete act on the profile with this id, since load and save take no row argument.
     */
    public Integer getUtsDot3DbaProfileId() {
        return (Integer) getIndex(0);
    }

    public void setUtsDot3DbaProfileId(Integer aUtsDot3DbaProfileId) {
        setIndex(0, aUtsDot3DbaProfileId);
    }

    /**
     * Cast to String. A value of another type raises ClassCastException, and null passes through
     * as null.
     */
    public String getUtsDot3DbaProfileName() {
        return (String) getProperty(utsDot3DbaProfileName).getValue();
    }

    public void setUtsDot3DbaProfileName(String aUtsDot3DbaProfileName) {
        getProperty(utsDot3DbaProfileName).setValue(aUtsDot3DbaProfileName);
    }

    /**
     * The eight integer accessors that follow share one pattern: cast to Integer on get and a
     * plain setValue on set. No range check happens in this class.
     */
    public Integer getUtsDot3DbaProfileUpCir() {
        return (Integer) getProperty(utsDot3DbaProfileUpCir).getValue();
    }

    public void setUtsDot3DbaProfileUpCir(Integer aUtsDot3DbaProfileUpCir) {
        getProperty(utsDot3DbaProfileUpCir).setValue(aUtsDot3DbaProfileUpCir);
    }

    public Integer getUtsDot3DbaProfileUpFir() {
        return (Integer) getProperty(utsDot3DbaProfileUpFir).getValue();
    }

    public void setUtsDot3DbaProfileUpFir(Integer aUtsDot3DbaProfileUpFir) {
        getProperty(utsDot3DbaProfileUpFir).setValue(aUtsDot3DbaProfileUpFir);
    }

    public Integer getUtsDot3DbaProfileUpPir() {
        return (Integer) getProperty(utsDot3DbaProfileUpPir).getValue();
    }

    public void setUtsDot3DbaProfileUpPir(Integer aUtsDot3DbaProfileUpPir) {
        getProperty(utsDot3DbaProfileUpPir).setValue(aUtsDot3DbaProfileUpPir);
    }

    public Integer getUtsDot3DbaProfileUpBurst() {
        return (Integer) getProperty(utsDot3DbaProfileUpBurst).getValue();
    }

    public void setUtsDot3DbaProfileUpBurst(Integer aUtsDot3DbaProfileUpBurst) {
        getProperty(utsDot3DbaProfileUpBurst).setValue(aUtsDot3DbaProfileUpBurst);
    }

    public Integer getUtsDot3DbaProfileUpPriority() {
        return (Integer) getProperty(utsDot3DbaProfileUpPriority).getValue();
    }

    public void setUtsDot3DbaProfileUpPriority(Integer aUtsDot3DbaProfileUpPriority) {
        getProperty(utsDot3DbaProfileUpPriority).setValue(aUtsDot3DbaProfileUpPriority);
    }

    public Integer getUtsDot3DbaProfileDownCir() {
        return (Integer) getProperty(utsDot3DbaProfileDownCir).getValue();
    }

    public void setUtsDot3DbaProfileDownCir(Integer aUtsDot3DbaProfileDownCir) {
        getProperty(utsDot3DbaProfileDownCir).setValue(aUtsDot3DbaProfileDownCir);
    }

    public Integer getUtsDot3DbaProfileDownPir() {
        return (Integer) getProperty(utsDot3DbaProfileDownPir).getValue();
    }

    public void setUtsDot3DbaProfileDownPir(Integer aUtsDot3DbaProfileDownPir) {
        getProperty(utsDot3DbaProfileDownPir).setValue(aUtsDot3DbaProfileDownPir);
    }

    public Integer getUtsDot3DbaProfileDownBurst() {
        return (Integer) getProperty(utsDot3DbaProfileDownBurst).getValue();
    }

    public void setUtsDot3DbaProfileDownBurst(Integer aUtsDot3DbaProfileDownBurst) {
        getProperty(utsDot3DbaProfileDownBurst).setValue(aUtsDot3DbaProfileDownBurst);
    }

    /**
     * Reads the name and eight values of the profile at the current id. The row status column is
     * not queued, so retrieve never reads it.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(utsDot3DbaProfileName));
        prepareRead(getProperty(utsDot3DbaProfileUpCir));
        prepareRead(getProperty(utsDot3DbaProfileUpFir));
        prepareRead(getProperty(utsDot3DbaProfileUpPir));
        prepareRead(getProperty(utsDot3DbaProfileUpBurst));
        prepareRead(getProperty(utsDot3DbaProfileUpPriority));
        prepareRead(getProperty(utsDot3DbaProfileDownCir));
        prepareRead(getProperty(utsDot3DbaProfileDownPir));
        prepareRead(getProperty(utsDot3DbaProfileDownBurst));
        return load();
    }

    /**
     * Reads all nine value columns for every profile through loadAll and returns its Vector as is.
     * The array {1} matches the single index position.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3DbaProfileName));
        prepareRead(getProperty(utsDot3DbaProfileUpCir));
        prepareRead(getProperty(utsDot3DbaProfileUpFir));
        prepareRead(getProperty(utsDot3DbaProfileUpPir));
        prepareRead(getProperty(utsDot3DbaProfileUpBurst));
        prepareRead(getProperty(utsDot3DbaProfileUpPriority));
        prepareRead(getProperty(utsDot3DbaProfileDownCir));
        prepareRead(getProperty(utsDot3DbaProfileDownPir));
        prepareRead(getProperty(utsDot3DbaProfileDownBurst));
        return loadAll(new int[] { 1 });
    }

    /**
     * Reads the names of all profiles (with their ids).
     */
    public Vector retrieveAllName() throws MibBeanException {
        // Queues only the name column, so it fetches one column per row where retrieveAll fetches
        // nine.
        prepareRead(getProperty(utsDot3DbaProfileName));
        return loadAll(new int[] { 1 });
    }

    /**
     * Creates the profile row with its name and rates (createAndGo).
     */
    public boolean modify() throws MibBeanException {
        // Row status 4 is set and queued ahead of the nine value columns, so the create and all
        // values go out in a single save. Every value column is queued whatever the bean holds, so
        // each field should be set before calling this.
        setRowStatus(Integer.valueOf(4));
        prepareSave(getProperty(rowStatus));
        prepareSave(getProperty(utsDot3DbaProfileName));
        prepareSave(getProperty(utsDot3DbaProfileUpCir));
        prepareSave(getProperty(utsDot3DbaProfileUpFir));
        prepareSave(getProperty(utsDot3DbaProfileUpPir));
        prepareSave(getProperty(utsDot3DbaProfileUpBurst));
        prepareSave(getProperty(utsDot3DbaProfileUpPriority));
        prepareSave(getProperty(utsDot3DbaProfileDownCir));
        prepareSave(getProperty(utsDot3DbaProfileDownPir));
        prepareSave(getProperty(utsDot3DbaProfileDownBurst));
        return save();
    }

    /**
     * Removes the profile row (destroy).
     */
    public boolean delete() throws MibBeanException {
        // Only row status 6 is queued. The name and value properties the bean holds are not sent.
        setRowStatus(Integer.valueOf(6));
        prepareSave(getProperty(rowStatus));
        return save();
    }
}
