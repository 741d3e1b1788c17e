/*
 * Maps one row of the device's per-rule IP control table onto a bean. init registers each column
 * under its name, with its column OID and a type code. The typed getters and setters read and
 * write those registered values, and the rule id is held as row index 0. retrieve and retrieveAll
 * mark the seven data columns for reading, then load one row or every row. modify, add and delete
 * mark columns for saving and call save, and add and delete also set the row status column.
 * Setters only change local values, so a caller fills the index and fields first and then calls
 * one of these operations.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponUsrIpControlTable extends SnmpMibBean {
    /**
     * Each constant serves as both the key that getProperty looks up and the name given to its
     * SnmpMibBeanProperty, so the strings used in init and in the accessors must match exactly.
     */
    public static final String GponUsrIpControlRuleId = "GponUsrIpControlRuleId";

    public static final String GponUsrIpControlSrcIpOption = "GponUsrIpControlSrcIpOption";

    public static final String GponUsrIpControlSrcIpAddr = "GponUsrIpControlSrcIpAddr";

    public static final String GponUsrIpControlSrcMask = "GponUsrIpControlSrcMask";

    public static final String GponUsrIpControlDstIpOption = "GponUsrIpControlDstIpOption";

    public static final String GponUsrIpControlDstIpAddr = "GponUsrIpControlDstIpAddr";

    public static final String GponUsrIpControlDstMask = "GponUsrIpControlDstMask";

    public static final String GponUsrIpControlAction = "GponUsrIpControlAction";

    /**
     * init runs inside the constructor, so every property exists before any getter or setter calls
     * getProperty on it.
     */
    public GponUsrIpControlTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * The column OIDs share one entry prefix and end in 1 through 9. The byte after each OID is
     * the type code handed to the framework, and the getters cast to match it: type 2 columns are
     * read as Integer and type 64 columns as String.
     */
    protected void init() {
        initProperty(GponUsrIpControlRuleId, new SnmpMibBeanProperty(GponUsrIpControlRuleId,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.1", (byte) 2));
        initProperty(GponUsrIpControlSrcIpOption, new SnmpMibBeanProperty(GponUsrIpControlSrcIpOption,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.2", (byte) 2));
        initProperty(GponUsrIpControlSrcIpAddr, new SnmpMibBeanProperty(GponUsrIpControlSrcIpAddr,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.3", (byte) 64));
        initProperty(GponUsrIpControlSrcMask, new SnmpMibBeanProperty(GponUsrIpControlSrcMask,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.4", (byte) 64));
        initProperty(GponUsrIpControlDstIpOption, new SnmpMibBeanProperty(GponUsrIpControlDstIpOption,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.5", (byte) 2));
        initProperty(GponUsrIpControlDstIpAddr, new SnmpMibBeanProperty(GponUsrIpControlDstIpAddr,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.6", (byte) 64));
        initProperty(GponUsrIpControlDstMask, new SnmpMibBeanProperty(GponUsrIpControlDstMask,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.7", (byte) 64));
        initProperty(GponUsrIpControlAction, new SnmpMibBeanProperty(GponUsrIpControlAction,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.8", (byte) 2));
        // rowStatus is registered under a literal rather than a constant, and add and delete look
        // it up with that same literal.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.1.6.2.1.1.9",
                (byte) 2));
    }

    /**
     * The rule id is read from index 0, not from the RuleId column registered in init; no read or
     * save here prepares that column.
     */
    public Integer getGponUsrIpControlRuleId() {
        return (Integer) getIndex(0);
    }

    public void setGponUsrIpControlRuleId(Integer aUtsGponUsrIpControlRuleId) {
        setIndex(0, aUtsGponUsrIpControlRuleId);
    }

    /**
     * This returns null until a value is set or loaded. add calls intValue on it, so an unset
     * option makes add throw NullPointerException.
     */
    public Integer getGponUsrIpControlSrcIpOption() {
        return (Integer) getProperty(GponUsrIpControlSrcIpOption).getValue();
    }

    public void setGponUsrIpControlSrcIpOption(Integer aUtsGponUsrIpControlSrcIpOption) {
        getProperty(GponUsrIpControlSrcIpOption).setValue(aUtsGponUsrIpControlSrcIpOption);
    }

    public String getGponUsrIpControlSrcIpAddr() {
        return (String) getProperty(GponUsrIpControlSrcIpAddr).getValue();
    }

    public void setGponUsrIpControlSrcIpAddr(String aUtsGponUsrIpControlSrcIpAddr) {
        getProperty(GponUsrIpControlSrcIpAddr).setValue(aUtsGponUsrIpControlSrcIpAddr);
    }

    public String getGponUsrIpControlSrcMask() {
        return (String) getProperty(GponUsrIpControlSrcMask).getValue();
    }

    public void setGponUsrIpControlSrcMask(String aUtsGponUsrIpControlSrcMask) {
        getProperty(GponUsrIpControlSrcMask).setValue(aUtsGponUsrIpControlSrcMask);
    }

    public Integer getGponUsrIpControlDstIpOption() {
        return (Integer) getProperty(GponUsrIpControlDstIpOption).getValue();
    }

    public void setGponUsrIpControlDstIpOption(Integer aUtsGponUsrIpControlDstIpOption) {
        getProperty(GponUsrIpControlDstIpOption).setValue(aUtsGponUsrIpControlDstIpOption);
    }

    public String getGponUsrIpControlDstIpAddr() {
        return (String) getProperty(GponUsrIpControlDstIpAddr).getValue();
    }

    public void setGponUsrIpControlDstIpAddr(String aUtsGponUsrIpControlDstIpAddr) {
        getProperty(GponUsrIpControlDstIpAddr).setValue(aUtsGponUsrIpControlDstIpAddr);
    }

    public String getGponUsrIpControlDstMask() {
        return (String) getProperty(GponUsrIpControlDstMask).getValue();
    }

    public void setGponUsrIpControlDstMask(String aUtsGponUsrIpControlDstMask) {
        getProperty(GponUsrIpControlDstMask).setValue(aUtsGponUsrIpControlDstMask);
    }

    public Integer getGponUsrIpControlAction() {
        return (Integer) getProperty(GponUsrIpControlAction).getValue();
    }

    public void setGponUsrIpControlAction(Integer aUtsGponUsrIpControlAction) {
        getProperty(GponUsrIpControlAction).setValue(aUtsGponUsrIpControlAction);
    }

    // -----------------------DA----------------------

    public boolean retrieve() throws MibBeanException {
        // Only the seven data columns are prepared. The rule id stays in the index, and rowStatus
        // is not read.
        prepareRead(super.getProperty(GponUsrIpControlSrcIpOption));
        prepareRead(super.getProperty(GponUsrIpControlSrcIpAddr));
        prepareRead(super.getProperty(GponUsrIpControlSrcMask));
        prepareRead(super.getProperty(GponUsrIpControlDstIpOption));
        prepareRead(super.getProperty(GponUsrIpControlDstIpAddr));
        prepareRead(super.getProperty(GponUsrIpControlDstMask));
        prepareRead(super.getProperty(GponUsrIpControlAction));
        return load();
    }

    /**
     * This prepares the same columns as retrieve, but loadAll hands back a Vector of rows instead
     * of filling this bean. The array { 1 } is the one LacpPortStatsTable also passes, whereas
     * GponUsrSessTable, which has two index parts, passes { 1, -2 }.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponUsrIpControlSrcIpOption));
        prepareRead(super.getProperty(GponUsrIpControlSrcIpAddr));
        prepareRead(super.getProperty(GponUsrIpControlSrcMask));
        prepareRead(super.getProperty(GponUsrIpControlDstIpOption));
        prepareRead(super.getProperty(GponUsrIpControlDstIpAddr));
        prepareRead(super.getProperty(GponUsrIpControlDstMask));
        prepareRead(super.getProperty(GponUsrIpControlAction));
        return loadAll(new int[] { 1 });
    }

    /**
     * Unlike add, this prepares the address and mask columns whatever the two options hold.
     * rowStatus is not prepared here.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(GponUsrIpControlSrcIpOption));
        prepareSave(getProperty(GponUsrIpControlSrcIpAddr));
        prepareSave(getProperty(GponUsrIpControlSrcMask));
        prepareSave(getProperty(GponUsrIpControlDstIpOption));
        prepareSave(getProperty(GponUsrIpControlDstIpAddr));
        prepareSave(getProperty(GponUsrIpControlDstMask));
        prepareSave(getProperty(GponUsrIpControlAction));

        return save();
    }

    public boolean add() throws MibBeanException {
        // For example, with SrcIpOption 1 and DstIpOption 0, add prepares SrcIpOption, SrcIpAddr,
        // SrcMask, DstIpOption, Action and rowStatus, six columns in all, and leaves out DstIpAddr
        // and DstMask.
        prepareSave(getProperty(GponUsrIpControlSrcIpOption));
        if (getGponUsrIpControlSrcIpOption().intValue() == 1) // address and mask are only
                                                              // saved when the option is 1
        {
            prepareSave(getProperty(GponUsrIpControlSrcIpAddr));
            prepareSave(getProperty(GponUsrIpControlSrcMask));
        }

        prepareSave(getProperty(GponUsrIpControlDstIpOption));
        if (getGponUsrIpControlDstIpOption().intValue() == 1) // address and mask are only
                                                              // saved when the option is 1
        {
            prepareSave(getProperty(GponUsrIpControlDstIpAddr));
            prepareSave(getProperty(GponUsrIpControlDstMask));
        }

        prepareSave(getProperty(GponUsrIpControlAction));

        // In the standard SNMP RowStatus convention, 4 is createAndGo. rowStatus is prepared after
        // all the data columns, in the same save that carries them.
        super.setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    public boolean delete() throws MibBeanException {
        // In the RowStatus convention, 6 is destroy. Only that column is prepared, so none of the
        // field values take part in the save.
        super.setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();

    }

}
