/*
 * Maps one row of an SNMP profile table that pairs a name with a byte-array bitmap, keyed by a
 * single integer index, onto an SnmpMibBean. init registers the index, both data columns and
 * rowStatus under one entry prefix. The getters and setters move values in and out of those
 * properties, and each operation prepares its columns before a single load, loadAll or save.
 * toString labels a profile by its name and index.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class OnuDscp2VlanPriMapProfTableMB extends com.fenterix.em.framework.model.snmp.SnmpMibBean {

    /**
     * Each constant serves both as the lookup key and as the property name of its
     * SnmpMibBeanProperty.
     */
    public static final String onuDscp2VlanPriMapProfIndex = "onuDscp2VlanPriMapProfIndex";
    public static final String onuDscp2VlanPriMapProfName = "onuDscp2VlanPriMapProfName";
    public static final String onuDscp2VlanPriMapProDscpPriorityBitMap = "onuDscp2VlanPriMapProDscpPriorityBitMap";

    public OnuDscp2VlanPriMapProfTableMB(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(
                onuDscp2VlanPriMapProfIndex,
                new SnmpMibBeanProperty(
                        onuDscp2VlanPriMapProfIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.19.1.1", 
                        (byte) 2));
        initProperty(
                onuDscp2VlanPriMapProfName,
                new SnmpMibBeanProperty(
                        onuDscp2VlanPriMapProfName, 
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.19.1.2", 
                        (byte) 4));
        // Type code 101 matches the byte[] cast in the bitmap getter, just as code 4 matches the
        // String cast for the name.
        initProperty(
                onuDscp2VlanPriMapProDscpPriorityBitMap,
                new SnmpMibBeanProperty(
                        onuDscp2VlanPriMapProDscpPriorityBitMap,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.19.1.3",
                        (byte) 101));
        
        initProperty(
                "rowStatus",
                new SnmpMibBeanProperty(
                        "rowStatus",
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.19.1.101", 
                        (byte) 2));
    }

    /**
     * The profile index lives in index position 0, the only index here, which is why retrieveAll
     * passes a one-entry array to loadAll.
     */
    public java.lang.Integer getOnuDscp2VlanPriMapProfIndex() {
        return (Integer) getIndex(0);
    }

    public void setOnuDscp2VlanPriMapProfIndex(java.lang.Integer aOnuDscp2VlanPriMapProfIndex) {
        setIndex(0, aOnuDscp2VlanPriMapProfIndex);
    }

    public java.lang.String getOnuDscp2VlanPriMapProfName() {
        return (String) getProperty(onuDscp2VlanPriMapProfName).getValue();
    }

    public void setOnuDscp2VlanPriMapProfName(java.lang.String aOnuDscp2VlanPriMapProfName) {
        getProperty(onuDscp2VlanPriMapProfName).setValue(aOnuDscp2VlanPriMapProfName);
    }

    public byte[] getOnuDscp2VlanPriMapProDscpPriorityBitMap() {
        return (byte[]) getProperty(onuDscp2VlanPriMapProDscpPriorityBitMap).getValue();
    }

    public void setOnuDscp2VlanPriMapProDscpPriorityBitMap(byte[] aOnuDscp2VlanPriMapProDscpPriorityBitMap) 
    {
        getProperty(onuDscp2VlanPriMapProDscpPriorityBitMap).setValue(
                aOnuDscp2VlanPriMapProDscpPriorityBitMap);
    }

    /**
     * Only the name and bitmap are prepared for reading; the index and rowStatus are never read
     * back.
     */
    public boolean retrieve() throws com.fenterix.em.framework.model.MibBeanException {
        prepareRead(super.getProperty(onuDscp2VlanPriMapProfName));
        prepareRead(super.getProperty(onuDscp2VlanPriMapProDscpPriorityBitMap));
        return load();
    }

    public java.util.Vector retrieveAll() throws com.fenterix.em.framework.model.MibBeanException {
        prepareRead(super.getProperty(onuDscp2VlanPriMapProfName));
        prepareRead(super.getProperty(onuDscp2VlanPriMapProDscpPriorityBitMap));
        return loadAll(new int[] { 1});
    }

    /**
     * Writes name and bitmap without rowStatus; add sends the same two columns plus rowStatus 4 in
     * one save, and delete sends rowStatus 6 alone.
     */
    public boolean modify() throws com.fenterix.em.framework.model.MibBeanException {
        prepareSave(getProperty(onuDscp2VlanPriMapProfName));
        prepareSave(getProperty(onuDscp2VlanPriMapProDscpPriorityBitMap));
        return save();
    }

    public boolean add() throws com.fenterix.em.framework.model.MibBeanException {
        prepareSave(getProperty(onuDscp2VlanPriMapProfName));
        prepareSave(getProperty(onuDscp2VlanPriMapProDscpPriorityBitMap));
        super.setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    public boolean delete() throws com.fenterix.em.framework.model.MibBeanException {
        super.setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Builds the name followed by the bracketed index, so name prof1 with index 3 gives prof1[3].
     * The name must be non-null, because the StringBuffer constructor throws NullPointerException
     * on null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer(getOnuDscp2VlanPriMapProfName());
        sb.append("[").append(getOnuDscp2VlanPriMapProfIndex()).append("]");
        return sb.toString();
    }
}
