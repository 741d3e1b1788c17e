/*
 * Maps one row of an ONU configuration SNMP table onto a bean built on SnmpMibBean. The
 * constructor registers every column with its OID and a type code through init. Typed getters and
 * setters then read or write those property values, except the first three columns, which are
 * exposed as index positions 0 to 2. Each operation first marks the columns it needs with
 * prepareRead or prepareSave and then issues one load, loadAll or save, so a caller sets indexes
 * and values before calling modify, add, delete or resetONU.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class OnuCfgTableBean extends com.fenterix.em.framework.model.snmp.SnmpMibBean {

    /**
     * Each constant is both the key passed to initProperty and getProperty and the name given to
     * its SnmpMibBeanProperty, so changing a value changes the lookup key everywhere it is used.
     */
    public static final String onuCfgSlotNo = "onuCfgSlotNo";
    public static final String onuCfgPortNo = "onuCfgPortNo";
    public static final String onuCfgLogicalPortNo = "onuCfgLogicalPortNo";
    public static final String onuCfgPassword = "onuCfgPassword";
    public static final String onuCfgSerialNumber = "onuCfgSerialNumber";
    public static final String onuCfgAdministrativeState = "onuCfgAdministrativeState";
    public static final String onuCfgProfileIndex = "onuCfgProfileIndex";
    public static final String onuCfgOnuReset = "onuCfgOnuReset";
    public static final String onuVoIPServiceProfileIndex = "onuVoIPServiceProfileIndex";
    public static final String onuDescription = "onuDescription";
    public static final String onuVendorId = "onuVendorId";
    public static final String onuHwType = "onuHwType";


    public OnuCfgTableBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init must run inside the constructor because every accessor and operation below looks
        // properties up by these names and expects them to be registered already.
        init();
    }

    /**
     * All columns share the same table-entry prefix and differ only in the last arc. The byte
     * after each OID is a type code that matches the cast its getter uses: 2 for Integer, 66 for
     * Long, 101 for byte[] and 4 for String.
     */
    protected void init() {
        initProperty(onuCfgSlotNo, new SnmpMibBeanProperty(onuCfgSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.1", (byte) 2));
        initProperty(onuCfgPortNo, new SnmpMibBeanProperty(onuCfgPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.2", (byte) 2));
        initProperty(
                onuCfgLogicalPortNo, 
                new SnmpMibBeanProperty(
                        onuCfgLogicalPortNo, 
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.3", 
                        (byte) 2));
        initProperty(
                onuCfgPassword, 
                new SnmpMibBeanProperty(
                        onuCfgPassword, 
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.4", 
                        (byte) 101));
        initProperty(
                onuCfgSerialNumber, 
                new SnmpMibBeanProperty(
                        onuCfgSerialNumber, 
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.5",
                        (byte) 101));
        initProperty(
                onuCfgAdministrativeState, 
                new SnmpMibBeanProperty(
                        onuCfgAdministrativeState, 
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.6",
                        (byte) 2));
        initProperty(
                onuCfgProfileIndex, 
                new SnmpMibBeanProperty(
                        onuCfgProfileIndex, 
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.7", 
                        (byte) 66));
        initProperty(
                onuCfgOnuReset, 
                new SnmpMibBeanProperty(
                        onuCfgOnuReset, 
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.8", 
                        (byte) 2));
        initProperty(
                onuVoIPServiceProfileIndex, 
                new SnmpMibBeanProperty(
                        onuVoIPServiceProfileIndex, 
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.12", 
                        (byte) 66));
        initProperty(
                onuDescription,
                new SnmpMibBeanProperty(
                        onuDescription,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.15",
                        (byte) 4));
        initProperty(
                onuVendorId,
                new SnmpMibBeanProperty(
                        onuVendorId,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.17",
                        (byte) 66));
        initProperty(
                onuHwType,
                new SnmpMibBeanProperty(
                        onuHwType,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.18",
                        (byte) 66));
        
        // rowStatus has no constant or getter; add and delete reach it only through this literal
        // key after setRowStatus on the base class, so the string here must match those calls
        // exactly.
        initProperty(
                "rowStatus",
                new SnmpMibBeanProperty(
                        "rowStatus",
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.4.1.101", 
                        (byte) 2));
    }

    /**
     * Slot, port and logical port are read from index positions 0, 1 and 2 rather than from their
     * registered properties; these three positions match the three entries passed to loadAll in
     * retrieveAll.
     */
    public java.lang.Integer getOnuCfgSlotNo() {
        return (Integer) getIndex(0);
    }

    public void setOnuCfgSlotNo(java.lang.Integer aOnuCfgSlotNo) {
        this.setIndex(0, aOnuCfgSlotNo);
    }

    public java.lang.Integer getOnuCfgPortNo() {
        return (Integer) getIndex(1);
    }

    public void setOnuCfgPortNo(java.lang.Integer aOnuCfgPortNo) {
        this.setIndex(1, aOnuCfgPortNo);
    }

    public java.lang.Integer getOnuCfgLogicalPortNo() {
        return (Integer) getIndex(2);
    }

    public void setOnuCfgLogicalPortNo(java.lang.Integer aOnuCfgLogicalPortNo) {
        this.setIndex(2, aOnuCfgLogicalPortNo);
    }

    /**
     * Password and serial number are carried as raw byte arrays, matching type code 101, and the
     * getter casts without checking.
     */
    public byte[] getOnuCfgPassword() {
        return (byte[]) getProperty(onuCfgPassword).getValue();
    }

    public void setOnuCfgPassword(byte[] aOnuCfgPassword) {
        getProperty(onuCfgPassword).setValue(aOnuCfgPassword);
    }

    public byte[] getOnuCfgSerialNumber() {
        return (byte[]) getProperty(onuCfgSerialNumber).getValue();
    }

    public void setOnuCfgSerialNumber(byte[] aOnuCfgSerialNumber) {
        getProperty(onuCfgSerialNumber).setValue(aOnuCfgSerialNumber);
    }

    public Integer getOnuCfgAdministrativeState() {
        return (Integer) getProperty(onuCfgAdministrativeState).getValue();
    }

    public void setOnuCfgAdministrativeState(Integer aOnuCfgAdministrativeState) {
        getProperty(onuCfgAdministrativeState).setValue(aOnuCfgAdministrativeState);
    }

    /**
     * The profile indexes, vendor id and hardware type are held as Long to match type code 66,
     * while administrative state and reset stay Integer for code 2.
     */
    public java.lang.Long getOnuCfgProfileIndex() {
        return (Long) getProperty(onuCfgProfileIndex).getValue();
    }

    public void setOnuCfgProfileIndex(java.lang.Long aOnuCfgProfileIndex) {
        getProperty(onuCfgProfileIndex).setValue(aOnuCfgProfileIndex);
    }

    public Integer getOnuCfgOnuReset() {
        return (Integer) getProperty(onuCfgOnuReset).getValue();
    }

    public void setOnuCfgOnuReset(Integer aOnuCfgOnuReset) {
        getProperty(onuCfgOnuReset).setValue(aOnuCfgOnuReset);
    }

    public java.lang.Long getOnuVoIPServiceProfileIndex() {
        return (Long) getProperty(onuVoIPServiceProfileIndex).getValue();
    }

    public void setOnuVoIPServiceProfileIndex(java.lang.Long aOnuVoIPServiceProfileIndex) {
        getProperty(onuVoIPServiceProfileIndex).setValue(aOnuVoIPServiceProfileIndex);
    }
    
    public String getOnuDescription() {
        return (String)getProperty(onuDescription).getValue();
    }
    public void setOnuDescription(String aOnuDescription) {
        getProperty(onuDescription).setValue(aOnuDescription);
    }

    public Long getOnuVendorId() {
        return (Long)getProperty(onuVendorId).getValue();
    }
    public void setOnuVendorId(Long aOnuVendorId) {
        getProperty(onuVendorId).setValue(aOnuVendorId);
    }

    public Long getOnuHwType() {
        return (Long)getProperty(onuHwType).getValue();
    }
    public void setOnuHwType(Long aOnuHwType) {
        getProperty(onuHwType).setValue(aOnuHwType);
    }

    /**
     * Only the reset column is prepared here, so the save writes the value 1 to that one column.
     * The method returns save's result and passes on any MibBeanException.
     */
    public boolean resetONU() throws com.fenterix.em.framework.model.MibBeanException {
        setOnuCfgOnuReset(new Integer(1));
        prepareSave(getProperty(onuCfgOnuReset));
        return save();
    }

    /**
     * Marks the eight data columns other than the indexes, reset and rowStatus for reading, then
     * fetches them together with load and returns its result; reset and rowStatus keep whatever
     * value was last set locally.
     */
    public boolean retrieve() throws com.fenterix.em.framework.model.MibBeanException {
        prepareRead(super.getProperty(onuCfgPassword));
        prepareRead(super.getProperty(onuCfgSerialNumber));
        prepareRead(super.getProperty(onuCfgAdministrativeState));
        prepareRead(super.getProperty(onuCfgProfileIndex));
        prepareRead(super.getProperty(onuVoIPServiceProfileIndex));
        prepareRead(super.getProperty(onuDescription));
        prepareRead(super.getProperty(onuVendorId));
        prepareRead(super.getProperty(onuHwType));
        return load();
    }

    /**
     * Prepares the same columns as retrieve, but loadAll returns a Vector of rows instead of a
     * single boolean; the int array has one entry for each of the three index positions.
     */
    public java.util.Vector retrieveAll() throws com.fenterix.em.framework.model.MibBeanException {
        prepareRead(super.getProperty(onuCfgPassword));
        prepareRead(super.getProperty(onuCfgSerialNumber));
        prepareRead(super.getProperty(onuCfgAdministrativeState));
        prepareRead(super.getProperty(onuCfgProfileIndex));
        prepareRead(super.getProperty(onuVoIPServiceProfileIndex));
        prepareRead(super.getProperty(onuDescription));
        prepareRead(super.getProperty(onuVendorId));
        prepareRead(super.getProperty(onuHwType));
        return loadAll(new int[] { 1, 1, 1 });
    }

    /**
     * Writes the same eight columns that retrieve reads; reset and rowStatus are left out, so
     * modify neither resets the ONU nor changes the row-status value.
     */
    public boolean modify() throws com.fenterix.em.framework.model.MibBeanException {
        prepareSave(getProperty(onuCfgPassword));
        prepareSave(getProperty(onuCfgSerialNumber));
        prepareSave(getProperty(onuCfgAdministrativeState));
        prepareSave(getProperty(onuCfgProfileIndex));
        prepareSave(getProperty(onuVoIPServiceProfileIndex));
        prepareSave(getProperty(onuDescription));
        prepareSave(getProperty(onuVendorId));
        prepareSave(getProperty(onuHwType));
        return save();
    }

    /**
     * Prepares the same columns as modify and also sets rowStatus to 4 and prepares it, so the
     * data columns and the row-status value go out in one save.
     */
    public boolean add() throws com.fenterix.em.framework.model.MibBeanException {
        prepareSave(getProperty(onuCfgPassword));
        prepareSave(getProperty(onuCfgSerialNumber));
        prepareSave(getProperty(onuCfgAdministrativeState));
        prepareSave(getProperty(onuCfgProfileIndex));
        prepareSave(getProperty(onuVoIPServiceProfileIndex));
        prepareSave(getProperty(onuDescription));
        prepareSave(getProperty(onuVendorId));
        prepareSave(getProperty(onuHwType));
        super.setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Only rowStatus, set to 6, is prepared, so no data column is written by this save.
     */
    public boolean delete() throws com.fenterix.em.framework.model.MibBeanException {
        super.setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }
}
