/*
 * Manages device user accounts as SNMP table rows, one per user, keyed by the user name held as
 * index 0 in byte form. init, run once from the constructor, registers thirteen named columns plus
 * a rowStatus column, and every accessor finds its column by those names. retrieve and retrieveAll
 * read twelve non-index columns; modify writes eleven of them, leaving out the creation time. add
 * writes the same eleven plus rowStatus after setting the row status, and delete writes only
 * rowStatus. Time columns are kept as byte arrays, with long overloads that convert on the way in
 * and Display getters that format on the way out.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;

import java.util.Vector;

public class GponUsrInfoTable extends SnmpMibBean {
    public GponUsrInfoTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // initialize properties
        init();
    }

    /**
     * Registers each column with its OID and a type code; 2 matches the Integer accessors, 4 the
     * String ones and 101 the byte[] values, the name included, since its index is bytes.
     * rowStatus is registered under a literal name with no constant, so add and delete must use
     * that same literal "rowStatus".
     */
    protected void init() {
        super.initProperty(GponUsrInfoName, new SnmpMibBeanProperty(GponUsrInfoName, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.1", (byte)101));
        super.initProperty(GponUsrInfoPsw, new SnmpMibBeanProperty(GponUsrInfoPsw, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.2", (byte)4));
        super.initProperty(GponUsrInfoRight, new SnmpMibBeanProperty(GponUsrInfoRight, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.3", (byte)2));
        super.initProperty(GponUsrInfoMemo, new SnmpMibBeanProperty(GponUsrInfoMemo, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.4", (byte)4));
        super.initProperty(GponUsrInfoCreateTime, new SnmpMibBeanProperty(GponUsrInfoCreateTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.5", (byte)101));
        super.initProperty(GponUsrInfoStartTime, new SnmpMibBeanProperty(GponUsrInfoStartTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.6", (byte)101));
        super.initProperty(GponUsrInfoEndTime, new SnmpMibBeanProperty(GponUsrInfoEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.7", (byte)101));
        super.initProperty(GponUsrInfoState, new SnmpMibBeanProperty(GponUsrInfoState, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.8", (byte)2));
        super.initProperty(GponUsrInfoIdleTime, new SnmpMibBeanProperty(GponUsrInfoIdleTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.9", (byte)2));
        super.initProperty(GponUsrInfoParalNum, new SnmpMibBeanProperty(GponUsrInfoParalNum, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.10", (byte)2));
        super.initProperty(GponUsrInfoIsSnmp, new SnmpMibBeanProperty(GponUsrInfoIsSnmp, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.11", (byte)2));
        super.initProperty(GponUsrInfoAcl, new SnmpMibBeanProperty(GponUsrInfoAcl, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.12", (byte)4));
        super.initProperty(GponUsrInfoAnyLogin, new SnmpMibBeanProperty(GponUsrInfoAnyLogin, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.13", (byte)2));
        super.initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.2.1.14", (byte)2));
    }

    /**
     * Rebuilds the name from the index bytes with the platform default charset, as
     * setGponUsrInfoName encodes them, so non-ASCII names round-trip only when both sides share
     * that charset; if getIndex(0) returns null, new String throws NullPointerException.
     */
    public String getGponUsrInfoName() {
        return new String((byte[])super.getIndex(0));        
    }

    /**
     * Stores the name as default-charset bytes; for example "admin" becomes five bytes in an
     * ASCII-compatible charset. A null name throws NullPointerException at getBytes. This index
     * selects the row for retrieve, modify, add and delete.
     */
    public void setGponUsrInfoName(String aUtsGponUsrInfoName) {
    	byte[] index = aUtsGponUsrInfoName.getBytes();
        super.setIndex(0, index );
    }

    public String getGponUsrInfoPsw() {
        return (String)super.getProperty(GponUsrInfoPsw).getValue();
    }

    public void setGponUsrInfoPsw(String aUtsGponUsrInfoPsw) {
        super.getProperty(GponUsrInfoPsw).setValue(aUtsGponUsrInfoPsw);
    }

    public Integer getGponUsrInfoRight() {
        return (Integer)super.getProperty(GponUsrInfoRight).getValue();
    }

    public void setGponUsrInfoRight(Integer aUtsGponUsrInfoRight) {
        super.getProperty(GponUsrInfoRight).setValue(aUtsGponUsrInfoRight);
    }

    public String getGponUsrInfoMemo() {
        return (String)super.getProperty(GponUsrInfoMemo).getValue();
    }

    public void setGponUsrInfoMemo(String aUtsGponUsrInfoMemo) {
        super.getProperty(GponUsrInfoMemo).setValue(aUtsGponUsrInfoMemo);
    }

    public byte[] getGponUsrInfoCreateTime() {
        return (byte[])super.getProperty(GponUsrInfoCreateTime).getValue();
    }

    public void setGponUsrInfoCreateTime(byte[] aUtsGponUsrInfoCreateTime) {
        super.getProperty(GponUsrInfoCreateTime).setValue(aUtsGponUsrInfoCreateTime);
    }

    /**
     * Formats the stored creation-time bytes through DateAndTimeUtil.bytes2String on each call, so
     * the text follows whatever byte array was last loaded or set.
     */
    public String getGponUsrInfoCreateTimeDisplay() {
        return DateAndTimeUtil.bytes2String(getGponUsrInfoCreateTime());        
    }

    /** read-only property, left empty. */
    public void setGponUsrInfoCreateTimeDisplay(String aUtsGponUsrInfoCreateTime) {
        // Don't set anything in setter, just get it.        
    }

    /**
     * Converts the long with DateAndTimeUtil.Long2Bytes_8 and stores the result in the same column
     * as the byte[] setter, so both overloads write one shared value. modify and add do not queue
     * this column, so a creation time set here is not sent by them.
     */
    public void setGponUsrInfoCreateTime(long aUtsGponUsrInfoCreateTime) {
        super.getProperty(GponUsrInfoCreateTime).setValue(
              DateAndTimeUtil.Long2Bytes_8(aUtsGponUsrInfoCreateTime) );
    }

    public byte[] getGponUsrInfoStartTime() {
        return (byte[])super.getProperty(GponUsrInfoStartTime).getValue();
    }

    public void setGponUsrInfoStartTime(byte[] aUtsGponUsrInfoStartTime) {
        super.getProperty(GponUsrInfoStartTime).setValue(aUtsGponUsrInfoStartTime);
    }

    /**
     * Uses the same conversion as the creation-time overload, but start time is queued by modify
     * and add, so a value set here is written on save.
     */
    public void setGponUsrInfoStartTime(long aUtsGponUsrInfoStartTime) {
        super.getProperty(GponUsrInfoStartTime).setValue(
              DateAndTimeUtil.Long2Bytes_8(aUtsGponUsrInfoStartTime));
    }

    public String getGponUsrInfoStartTimeDisplay() {
        return DateAndTimeUtil.bytes2String(getGponUsrInfoStartTime());
    }

    /** read-only property, left empty. */
    public void setGponUsrInfoStartTimeDisplay(String aUtsGponUsrInfoStartTime) {
        // Don't set anything in setter, just get it.
    }

    public byte[] getGponUsrInfoEndTime() {
        return (byte[])super.getProperty(GponUsrInfoEndTime).getValue();
    }

    public void setGponUsrInfoEndTime(byte[] aUtsGponUsrInfoEndTime) {
        super.getProperty(GponUsrInfoEndTime).setValue(aUtsGponUsrInfoEndTime);
    }

    /**
     * End time follows the start-time pattern: the long goes through Long2Bytes_8 into the byte[]
     * column that modify and add queue.
     */
    public void setGponUsrInfoEndTime(long aUtsGponUsrInfoEndTime) {
        super.getProperty(GponUsrInfoEndTime).setValue(
              DateAndTimeUtil.Long2Bytes_8(aUtsGponUsrInfoEndTime) );
    }

    public String getGponUsrInfoEndTimeDisplay() {
        return DateAndTimeUtil.bytes2String(getGponUsrInfoEndTime());        
    }

    /** read-only property, left empty. */
    public void setGponUsrInfoEndTimeDisplay(String aUtsGponUsrInfoEndTime) {
        // Don't set anything in setter, just get it.
    }

    public Integer getGponUsrInfoState() {
        return (Integer)super.getProperty(GponUsrInfoState).getValue();
    }

    public void setGponUsrInfoState(Integer aUtsGponUsrInfoState) {
        super.getProperty(GponUsrInfoState).setValue(aUtsGponUsrInfoState);
    }

    public Integer getGponUsrInfoIdleTime() {
        return (Integer)super.getProperty(GponUsrInfoIdleTime).getValue();
    }

    public void setGponUsrInfoIdleTime(Integer aUtsGponUsrInfoIdleTime) {
        super.getProperty(GponUsrInfoIdleTime).setValue(aUtsGponUsrInfoIdleTime);
    }

    public Integer getGponUsrInfoParalNum() {
        return (Integer)super.getProperty(GponUsrInfoParalNum).getValue();
    }

    public void setGponUsrInfoParalNum(Integer aUtsGponUsrInfoParalNum) {
        super.getProperty(GponUsrInfoParalNum).setValue(aUtsGponUsrInfoParalNum);
    }

    public Integer getGponUsrInfoIsSnmp() {
        return (Integer)super.getProperty(GponUsrInfoIsSnmp).getValue();
    }

    public void setGponUsrInfoIsSnmp(Integer aUtsGponUsrInfoIsSnmp) {
        super.getProperty(GponUsrInfoIsSnmp).setValue(aUtsGponUsrInfoIsSnmp);
    }

    public String getGponUsrInfoAcl() {
        return (String)super.getProperty(GponUsrInfoAcl).getValue();
    }

    public void setGponUsrInfoAcl(String aUtsGponUsrInfoAcl) {
        super.getProperty(GponUsrInfoAcl).setValue(aUtsGponUsrInfoAcl);
    }

    public Integer getGponUsrInfoAnyLogin() {
        return (Integer)super.getProperty(GponUsrInfoAnyLogin).getValue();
    }

    public void setGponUsrInfoAnyLogin(Integer aUtsGponUsrInfoAnyLogin) {
        super.getProperty(GponUsrInfoAnyLogin).setValue(aUtsGponUsrInfoAnyLogin);
    }

    /**
     * Queues the twelve non-index columns for reading and loads the row chosen by the name index;
     * the name itself is not requested, and load's boolean is returned unchanged.
     */
    @Override
    public boolean retrieve() throws MibBeanException {
        super.prepareRead(super.getProperty(GponUsrInfoPsw));
        super.prepareRead(super.getProperty(GponUsrInfoRight));
        super.prepareRead(super.getProperty(GponUsrInfoMemo));
        super.prepareRead(super.getProperty(GponUsrInfoCreateTime));
        super.prepareRead(super.getProperty(GponUsrInfoStartTime));
        super.prepareRead(super.getProperty(GponUsrInfoEndTime));
        super.prepareRead(super.getProperty(GponUsrInfoState));
        super.prepareRead(super.getProperty(GponUsrInfoIdleTime));
        super.prepareRead(super.getProperty(GponUsrInfoParalNum));
        super.prepareRead(super.getProperty(GponUsrInfoIsSnmp));
        super.prepareRead(super.getProperty(GponUsrInfoAcl));
        super.prepareRead(super.getProperty(GponUsrInfoAnyLogin));
        return super.load();
    }

    /**
     * Queues the same twelve columns as retrieve, then loads rows through loadAll; the one-element
     * array passed to loadAll is the only difference from retrieve's path.
     */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        super.prepareRead(super.getProperty(GponUsrInfoPsw));
        super.prepareRead(super.getProperty(GponUsrInfoRight));
        super.prepareRead(super.getProperty(GponUsrInfoMemo));
        super.prepareRead(super.getProperty(GponUsrInfoCreateTime));
        super.prepareRead(super.getProperty(GponUsrInfoStartTime));
        super.prepareRead(super.getProperty(GponUsrInfoEndTime));
        super.prepareRead(super.getProperty(GponUsrInfoState));
        super.prepareRead(super.getProperty(GponUsrInfoIdleTime));
        super.prepareRead(super.getProperty(GponUsrInfoParalNum));
        super.prepareRead(super.getProperty(GponUsrInfoIsSnmp));
        super.prepareRead(super.getProperty(GponUsrInfoAcl));
        super.prepareRead(super.getProperty(GponUsrInfoAnyLogin));
        return super.loadAll(new int[]{-2});
    }

    /**
     * Queues eleven columns for writing and saves them to the indexed row; creation time and
     * rowStatus are left out, so the row's status column is not written by an update.
     */
    @Override
    public boolean modify() throws MibBeanException {
        super.prepareSave(getProperty(GponUsrInfoPsw));
        super.prepareSave(getProperty(GponUsrInfoRight));
        super.prepareSave(getProperty(GponUsrInfoMemo));
        super.prepareSave(getProperty(GponUsrInfoStartTime));
        super.prepareSave(getProperty(GponUsrInfoEndTime));
        super.prepareSave(getProperty(GponUsrInfoState));
        super.prepareSave(getProperty(GponUsrInfoIdleTime));
        super.prepareSave(getProperty(GponUsrInfoParalNum));
        super.prepareSave(getProperty(GponUsrInfoIsSnmp));
        super.prepareSave(getProperty(GponUsrInfoAcl));
        super.prepareSave(getProperty(GponUsrInfoAnyLogin));
        return super.save();
    }

    /**
     * The status is set before any column is queued, and rowStatus is queued last, alongside the
     * eleven columns modify writes; save's boolean is returned as the outcome of creating the row
     * at the current name index.
     */
    @Override
    public boolean add() throws MibBeanException {
        // row status 4: createAndGo
        super.setRowStatus(new Integer(4));
        super.prepareSave(getProperty(GponUsrInfoPsw));
        super.prepareSave(getProperty(GponUsrInfoRight));
        super.prepareSave(getProperty(GponUsrInfoMemo));
        super.prepareSave(getProperty(GponUsrInfoStartTime));
        super.prepareSave(getProperty(GponUsrInfoEndTime));
        super.prepareSave(getProperty(GponUsrInfoState));
        super.prepareSave(getProperty(GponUsrInfoIdleTime));
        super.prepareSave(getProperty(GponUsrInfoParalNum));
        super.prepareSave(getProperty(GponUsrInfoIsSnmp));
        super.prepareSave(getProperty(GponUsrInfoAcl));
        super.prepareSave(getProperty(GponUsrInfoAnyLogin));
        super.prepareSave(getProperty("rowStatus"));
        return super.save();
    }

    /**
     * Removes the row at the current name index by setting the status first and then queuing only
     * rowStatus, so no other column values go out with the save.
     */
    @Override
    public boolean delete() throws MibBeanException {
        // row status 6: destroy
        super.setRowStatus(new Integer(6));
        super.prepareSave(getProperty("rowStatus"));
        return super.save();
    }

    /**
     * These column names serve as property keys in init and in the accessors; GponUsrInfoName is
     * registered as a column, but it is read and written only through index 0.
     */
    public static final String GponUsrInfoName = "GponUsrInfoName";
    public static final String GponUsrInfoPsw = "GponUsrInfoPsw";
    public static final String GponUsrInfoRight = "GponUsrInfoRight";
    public static final String GponUsrInfoMemo = "GponUsrInfoMemo";
    public static final String GponUsrInfoCreateTime = "GponUsrInfoCreateTime";
    public static final String GponUsrInfoStartTime = "GponUsrInfoStartTime";
    public static final String GponUsrInfoEndTime = "GponUsrInfoEndTime";
    public static final String GponUsrInfoState = "GponUsrInfoState";
    public static final String GponUsrInfoIdleTime = "GponUsrInfoIdleTime";
    public static final String GponUsrInfoParalNum = "GponUsrInfoParalNum";
    public static final String GponUsrInfoIsSnmp = "GponUsrInfoIsSnmp";
    public static final String GponUsrInfoAcl = "GponUsrInfoAcl";
    public static final String GponUsrInfoAnyLogin = "GponUsrInfoAnyLogin";
    /**
     * Display names are not registered in init; the Display getters compute their values from the
     * raw time columns.
     */
    public static final String GponUsrInfoCreateTimeDisplay = "GponUsrInfoCreateTimeDisplay";
    public static final String GponUsrInfoStartTimeDisplay = "GponUsrInfoStartTimeDisplay";
    public static final String GponUsrInfoEndTimeDisplay = "GponUsrInfoEndTimeDisplay";
}
