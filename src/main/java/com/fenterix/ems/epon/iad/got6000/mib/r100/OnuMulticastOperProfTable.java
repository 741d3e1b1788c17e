/*
 * Binds one row of an SNMP table, keyed by one integer index, to named bean properties. init
 * registers each column under a name with its OID and a type code, the typed getters and setters
 * read and write those properties, and the index is held apart through getIndex and setIndex.
 * retrieve and retrieveAll queue the twelve data columns with prepareRead and then call load or
 * loadAll. modify queues the same twelve columns with prepareSave and calls save. add also queues
 * rowStatus after setting it to 4, and delete queues rowStatus alone after setting it to 6.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuMulticastOperProfTable extends SnmpMibBean {

    /**
     * Each constant's value is the exact key that init passes to initProperty and that the
     * accessors pass to getProperty, but the methods below use string literals rather than these
     * constants, so renaming a key means changing the constant and every matching literal
     * together.
     */
    public static final String onuMulticastOperProfileIndex                 = "onuMulticastOperProfileIndex";
    public static final String onuMulticastOperProfileName                  = "onuMulticastOperProfileName";
    public static final String onuMulticastOperProfIgmpVersion              = "onuMulticastOperProfIgmpVersion";
    public static final String onuMulticastOperProfMulticastControlMode     = "onuMulticastOperProfMulticastControlMode";
    public static final String onuMulticastOperProfFastLeaveMode            = "onuMulticastOperProfFastLeaveMode";
    public static final String onuMcQuerierIPAddress                        = "onuMcQuerierIPAddress";
    public static final String onuMcRobustness                              = "onuMcRobustness";
    public static final String onuMcqueryInterval                           = "onuMcqueryInterval";
    public static final String onuMcQueryMaxResponseTime                    = "onuMcQueryMaxResponseTime";
    public static final String onuMcLastMemberQueryInterval                 = "onuMcLastMemberQueryInterval";
    public static final String onuMcUnauthorizedJoinRequestBehaviour        = "onuMcUnauthorizedJoinRequestBehaviour";
    public static final String onuMcCrossVlanStatus                         = "onuMcCrossVlanStatus";
    public static final String onuMcStripMulticastVlanTagStatus             = "onuMcStripMulticastVlanTagStatus";

    public OnuMulticastOperProfTable(final ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        // The index column is registered here but never queued by retrieve, modify or add, and no
        // accessor reads it through getProperty; its value is carried by getIndex(0) and
        // setIndex(0, ...) instead.
        initProperty("onuMulticastOperProfileIndex", new SnmpMibBeanProperty("onuMulticastOperProfileIndex", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.1", (byte) 2));
        // The accessors cast type-code 2 columns to Integer and type-code 4 columns to String, so
        // a new column's type code and the cast in its getter must agree.
        initProperty("onuMulticastOperProfileName", new SnmpMibBeanProperty("onuMulticastOperProfileName", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.2", (byte) 4));
        initProperty("onuMulticastOperProfIgmpVersion", new SnmpMibBeanProperty("onuMulticastOperProfIgmpVersion", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.3", (byte) 2));
        initProperty("onuMulticastOperProfMulticastControlMode", new SnmpMibBeanProperty("onuMulticastOperProfMulticastControlMode", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.4", (byte) 2));
        initProperty("onuMulticastOperProfFastLeaveMode", new SnmpMibBeanProperty("onuMulticastOperProfFastLeaveMode", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.5", (byte) 2));
        // Type code 64 is read back as a String by getOnuMcQuerierIPAddress, the same Java type
        // used for the code-4 name column.
        initProperty("onuMcQuerierIPAddress", new SnmpMibBeanProperty("onuMcQuerierIPAddress", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.6", (byte) 64));
        // Type code 66 columns are cast to Long by their getters, unlike the code-2 columns, which
        // are cast to Integer.
        initProperty("onuMcRobustness", new SnmpMibBeanProperty("onuMcRobustness", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.7", (byte) 66));
        // Column sub-identifiers jump from 7 to 9 here and then step by two up to 15, so columns
        // 8, 10, 12 and 14 of this entry are not mapped to any property.
        initProperty("onuMcqueryInterval", new SnmpMibBeanProperty("onuMcqueryInterval", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.9", (byte) 66));
        initProperty("onuMcQueryMaxResponseTime", new SnmpMibBeanProperty("onuMcQueryMaxResponseTime", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.11", (byte) 66));
        initProperty("onuMcLastMemberQueryInterval", new SnmpMibBeanProperty("onuMcLastMemberQueryInterval", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.13", (byte) 66));
        initProperty("onuMcUnauthorizedJoinRequestBehaviour", new SnmpMibBeanProperty("onuMcUnauthorizedJoinRequestBehaviour", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.15", (byte) 66));
        initProperty("onuMcCrossVlanStatus", new SnmpMibBeanProperty("onuMcCrossVlanStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.16", (byte) 2));
        initProperty("onuMcStripMulticastVlanTagStatus", new SnmpMibBeanProperty("onuMcStripMulticastVlanTagStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.17", (byte) 2));
        // rowStatus uses column 101, has no public getter or setter, and is written only by add
        // and delete after setRowStatus has been called.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.58.1.101", (byte) 2));
    }

    /**
     * Position 0 is the only index position this table uses, which matches the single entry in the
     * array that retrieveAll passes to loadAll.
     */
    public Integer getOnuMulticastOperProfileIndex() {
        return (Integer) getIndex(0);
    }

    public void setOnuMulticastOperProfileIndex(final Integer aOnuMulticastOperProfileIndex) {
        setIndex(0, aOnuMulticastOperProfileIndex);
    }

    public String getOnuMulticastOperProfileName() {
        // The cast assumes the stored value is a String; a value of any other type makes it fail
        // with ClassCastException.
        return (String) getProperty("onuMulticastOperProfileName").getValue();
    }

    public void setOnuMulticastOperProfileName(final String aOnuMulticastOperProfileName) {
        getProperty("onuMulticastOperProfileName").setValue(aOnuMulticastOperProfileName);
    }

    public Integer getOnuMulticastOperProfIgmpVersion() {
        return (Integer) getProperty("onuMulticastOperProfIgmpVersion").getValue();
    }

    public void setOnuMulticastOperProfIgmpVersion(final Integer aOnuMulticastOperProfIgmpVersion) {
        getProperty("onuMulticastOperProfIgmpVersion").setValue(aOnuMulticastOperProfIgmpVersion);
    }

    public Integer getOnuMulticastOperProfMulticastControlMode() {
        return (Integer) getProperty("onuMulticastOperProfMulticastControlMode").getValue();
    }

    public void setOnuMulticastOperProfMulticastControlMode(final Integer aOnuMulticastOperProfMulticastControlMode) {
        getProperty("onuMulticastOperProfMulticastControlMode").setValue(aOnuMulticastOperProfMulticastControlMode);
    }

    public Integer getOnuMulticastOperProfFastLeaveMode() {
        return (Integer) getProperty("onuMulticastOperProfFastLeaveMode").getValue();
    }

    public void setOnuMulticastOperProfFastLeaveMode(final Integer aOnuMulticastOperProfFastLeaveMode) {
        getProperty("onuMulticastOperProfFastLeaveMode").setValue(aOnuMulticastOperProfFastLeaveMode);
    }

    public String getOnuMcQuerierIPAddress() {
        return (String) getProperty("onuMcQuerierIPAddress").getValue();
    }

    public void setOnuMcQuerierIPAddress(final String aOnuMcQuerierIPAddress) {
        getProperty("onuMcQuerierIPAddress").setValue(aOnuMcQuerierIPAddress);
    }

    public Long getOnuMcRobustness() {
        // The Long cast means a caller must pass a Long, not an Integer, to the matching setter,
        // or the later cast here fails with ClassCastException.
        return (Long) getProperty("onuMcRobustness").getValue();
    }

    public void setOnuMcRobustness(final Long aOnuMcRobustness) {
        getProperty("onuMcRobustness").setValue(aOnuMcRobustness);
    }

    public Long getOnuMcqueryInterval() {
        return (Long) getProperty("onuMcqueryInterval").getValue();
    }

    public void setOnuMcqueryInterval(final Long aOnuMcqueryInterval) {
        getProperty("onuMcqueryInterval").setValue(aOnuMcqueryInterval);
    }

    public Long getOnuMcQueryMaxResponseTime() {
        return (Long) getProperty("onuMcQueryMaxResponseTime").getValue();
    }

    public void setOnuMcQueryMaxResponseTime(final Long aOnuMcQueryMaxResponseTime) {
        getProperty("onuMcQueryMaxResponseTime").setValue(aOnuMcQueryMaxResponseTime);
    }

    public Long getOnuMcLastMemberQueryInterval() {
        return (Long) getProperty("onuMcLastMemberQueryInterval").getValue();
    }

    public void setOnuMcLastMemberQueryInterval(final Long aOnuMcLastMemberQueryInterval) {
        getProperty("onuMcLastMemberQueryInterval").setValue(aOnuMcLastMemberQueryInterval);
    }

    public Long getOnuMcUnauthorizedJoinRequestBehaviour() {
        return (Long) getProperty("onuMcUnauthorizedJoinRequestBehaviour").getValue();
    }

    public void setOnuMcUnauthorizedJoinRequestBehaviour(final Long aOnuMcUnauthorizedJoinRequestBehaviour) {
        getProperty("onuMcUnauthorizedJoinRequestBehaviour").setValue(aOnuMcUnauthorizedJoinRequestBehaviour);
    }

    public Integer getOnuMcCrossVlanStatus() {
        return (Integer) getProperty("onuMcCrossVlanStatus").getValue();
    }

    public void setOnuMcCrossVlanStatus(final Integer aOnuMcCrossVlanStatus) {
        getProperty("onuMcCrossVlanStatus").setValue(aOnuMcCrossVlanStatus);
    }

    public Integer getOnuMcStripMulticastVlanTagStatus() {
        return (Integer) getProperty("onuMcStripMulticastVlanTagStatus").getValue();
    }

    public void setOnuMcStripMulticastVlanTagStatus(final Integer aOnuMcStripMulticastVlanTagStatus) {
        getProperty("onuMcStripMulticastVlanTagStatus").setValue(aOnuMcStripMulticastVlanTagStatus);
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        // Each column queued here is then part of the read performed by load; only the twelve data
        // columns are queued, never the index or rowStatus.
        prepareRead(super.getProperty("onuMulticastOperProfileName"));
        prepareRead(super.getProperty("onuMulticastOperProfIgmpVersion"));
        prepareRead(super.getProperty("onuMulticastOperProfMulticastControlMode"));
        prepareRead(super.getProperty("onuMulticastOperProfFastLeaveMode"));
        prepareRead(super.getProperty("onuMcQuerierIPAddress"));
        prepareRead(super.getProperty("onuMcRobustness"));
        prepareRead(super.getProperty("onuMcqueryInterval"));
        prepareRead(super.getProperty("onuMcQueryMaxResponseTime"));
        prepareRead(super.getProperty("onuMcLastMemberQueryInterval"));
        prepareRead(super.getProperty("onuMcUnauthorizedJoinRequestBehaviour"));
        prepareRead(super.getProperty("onuMcCrossVlanStatus"));
        prepareRead(super.getProperty("onuMcStripMulticastVlanTagStatus"));
        // The boolean result comes straight from the framework's load call.
        return load();
    }

    @Override
    public Vector retrieveAll() throws MibBeanException {
        // Same twelve columns as retrieve, but fetched for every row through loadAll rather than
        // for one row.
        prepareRead(super.getProperty("onuMulticastOperProfileName"));
        prepareRead(super.getProperty("onuMulticastOperProfIgmpVersion"));
        prepareRead(super.getProperty("onuMulticastOperProfMulticastControlMode"));
        prepareRead(super.getProperty("onuMulticastOperProfFastLeaveMode"));
        prepareRead(super.getProperty("onuMcQuerierIPAddress"));
        prepareRead(super.getProperty("onuMcRobustness"));
        prepareRead(super.getProperty("onuMcqueryInterval"));
        prepareRead(super.getProperty("onuMcQueryMaxResponseTime"));
        prepareRead(super.getProperty("onuMcLastMemberQueryInterval"));
        prepareRead(super.getProperty("onuMcUnauthorizedJoinRequestBehaviour"));
        prepareRead(super.getProperty("onuMcCrossVlanStatus"));
        prepareRead(super.getProperty("onuMcStripMulticastVlanTagStatus"));
        // The array holds one entry, matching the single index position this table uses; the
        // two-index table in the same package passes two entries.
        return loadAll(new int[]{1});
    }

    @Override
    public boolean modify() throws MibBeanException {
        // rowStatus is not queued here, so save writes only the data columns of a row and carries
        // no create or destroy status.
        prepareSave(getProperty("onuMulticastOperProfileName"));
        prepareSave(getProperty("onuMulticastOperProfIgmpVersion"));
        prepareSave(getProperty("onuMulticastOperProfMulticastControlMode"));
        prepareSave(getProperty("onuMulticastOperProfFastLeaveMode"));
        prepareSave(getProperty("onuMcQuerierIPAddress"));
        prepareSave(getProperty("onuMcRobustness"));
        prepareSave(getProperty("onuMcqueryInterval"));
        prepareSave(getProperty("onuMcQueryMaxResponseTime"));
        prepareSave(getProperty("onuMcLastMemberQueryInterval"));
        prepareSave(getProperty("onuMcUnauthorizedJoinRequestBehaviour"));
        prepareSave(getProperty("onuMcCrossVlanStatus"));
        prepareSave(getProperty("onuMcStripMulticastVlanTagStatus"));
        return save();
    }

    @Override
    public boolean add() throws MibBeanException {
        // The data columns are queued in the same order as in modify, so both writes carry the
        // same set of values.
        prepareSave(getProperty("onuMulticastOperProfileName"));
        prepareSave(getProperty("onuMulticastOperProfIgmpVersion"));
        prepareSave(getProperty("onuMulticastOperProfMulticastControlMode"));
        prepareSave(getProperty("onuMulticastOperProfFastLeaveMode"));
        prepareSave(getProperty("onuMcQuerierIPAddress"));
        prepareSave(getProperty("onuMcRobustness"));
        prepareSave(getProperty("onuMcqueryInterval"));
        prepareSave(getProperty("onuMcQueryMaxResponseTime"));
        prepareSave(getProperty("onuMcLastMemberQueryInterval"));
        prepareSave(getProperty("onuMcUnauthorizedJoinRequestBehaviour"));
        prepareSave(getProperty("onuMcCrossVlanStatus"));
        prepareSave(getProperty("onuMcStripMulticastVlanTagStatus"));
        // 4 = createAndGo
        super.setRowStatus(4);
        // rowStatus is queued together with the data columns, so a single save call carries both
        // the new row's values and the status set just above.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    @Override
    public boolean delete() throws MibBeanException {
        // 6 = destroy
        super.setRowStatus(6);
        // Only rowStatus is queued, so the delete request carries none of the data columns.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    @Override
    public String toString() {
        // The name must be set, for example by retrieve, before this is called, because the
        // StringBuffer constructor throws NullPointerException on a null string; with name "mc1"
        // and index 3 the result is "mc1[3]".
        final StringBuffer sb = new StringBuffer(getOnuMulticastOperProfileName());
        sb.append("[").append(getOnuMulticastOperProfileIndex()).append("]");
        return sb.toString();
    }
}
