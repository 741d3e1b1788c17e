/*
 * Maps one row of an SNMP table with a single integer index onto a bean. It registers the index,
 * eight value columns and rowStatus by name with their OIDs and type codes. Accessors only touch
 * the local values, and the read and write methods queue columns with prepareRead or prepareSave
 * before running one load, loadAll or save through the proxy given to the constructor. add and
 * delete differ from modify only in writing rowStatus.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuEthUniCfgProTableBean extends SnmpMibBean {

    /**
     * These constants serve as the registration keys in init and as the lookup keys everywhere
     * else, so renaming one means changing both uses together.
     */
    public static final String onuEthUniCfgProEthernetUNIProfileIndex =
            "onuEthUniCfgProEthernetUNIProfileIndex";
    public static final String onuEthUniCfgProProfileName = "onuEthUniCfgProProfileName";
    public static final String onuEthUniCfgProAutoNegotiation =
            "onuEthUniCfgProAutoNegotiation";
    public static final String onuEthUniCfgProSpeed = "onuEthUniCfgProSpeed";
    public static final String onuEthUniCfgProDuplex = "onuEthUniCfgProDuplex";
    public static final String onuEthUniCfgProExpectedType =
            "onuEthUniCfgProExpectedType";
    public static final String onuEthUniCfgProMaxFrameSize =
            "onuEthUniCfgProMaxFrameSize";
    public static final String onuEthUniCfgProIndDTEDCE =
            "onuEthUniCfgProIndDTEDCE";
    public static final String onuEthUniCfgProPauseTime =
            "onuEthUniCfgProPauseTime";

    /**
     * init runs here so that all columns are registered before any accessor or retrieve call looks
     * them up by name.
     */
    public OnuEthUniCfgProTableBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {

        // This is the table's one index column. It is read through getIndex(0), not as a property
        // value, and no read or save method prepares it.
        initProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProEthernetUNIProfileIndex,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProEthernetUNIProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.1", (byte) 2));

        // The profile name uses type code 4, and its accessors exchange a String, which toString
        // prints first.
        initProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProProfileName,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProProfileName,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.2", (byte) 4));

        // The columns registered with type code 2 are the ones whose getters cast to Integer.
        initProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProAutoNegotiation,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProAutoNegotiation,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.3", (byte) 2));

        initProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProSpeed,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProSpeed,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.4", (byte) 2));

        initProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProDuplex,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProDuplex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.5", (byte) 2));

        // The columns registered with type code 66 are the ones whose getters cast to Long.
        initProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProExpectedType,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProExpectedType,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.6",
                        (byte) 66));

        initProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProMaxFrameSize,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProMaxFrameSize,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.7",
                        (byte) 66));

        initProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProIndDTEDCE,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProIndDTEDCE,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.8",
                        (byte) 2));

        initProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProPauseTime,
                new SnmpMibBeanProperty(
                        OnuEthUniCfgProTableBean.onuEthUniCfgProPauseTime,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.9",
                        (byte) 66));

        // rowStatus is registered under a literal name, with a column number set apart from the
        // value columns, and only add and delete write it.
        initProperty(
                "rowStatus",
                new SnmpMibBeanProperty(
                        "rowStatus",
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.1.27.1.101",
                        (byte) 2));

    }

    /**
     * The index is position 0 of the row index. Setting it picks which row retrieve, modify, add
     * and delete act on.
     */
    public Integer getOnuEthUniCfgProEthernetUNIProfileIndex() {
        return (Integer) getIndex(0);
    }

    public void setOnuEthUniCfgProEthernetUNIProfileIndex(Integer aOnuEthUniCfgProEthernetUNIProfileIndex) {
        setIndex(0, aOnuEthUniCfgProEthernetUNIProfileIndex);
    }

    public String getOnuEthUniCfgProProfileName() {
        return (String) getProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProProfileName).getValue();
    }

    public void setOnuEthUniCfgProProfileName(String aOnuEthUniCfgProProfileName) {
        getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProProfileName).setValue(
                aOnuEthUniCfgProProfileName);
    }

    /**
     * Each value getter casts the stored Object, so a value of the wrong type throws
     * ClassCastException, and a column that was never loaded or set may come back null.
     */
    public Integer getOnuEthUniCfgProAutoNegotiation() {
        return (Integer) getProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProAutoNegotiation).getValue();
    }

    public void setOnuEthUniCfgProAutoNegotiation(Integer aOnuEthUniCfgProAutoNegotiation) {
        getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProAutoNegotiation).setValue(
                aOnuEthUniCfgProAutoNegotiation);
    }

    public Integer getOnuEthUniCfgProSpeed() {
        return (Integer) getProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProSpeed).getValue();
    }

    public void setOnuEthUniCfgProSpeed(Integer aOnuEthUniCfgProSpeed) {
        getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProSpeed).setValue(
                aOnuEthUniCfgProSpeed);
    }

    public Integer getOnuEthUniCfgProDuplex() {
        return (Integer) getProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProDuplex).getValue();
    }

    public void setOnuEthUniCfgProDuplex(Integer aOnuEthUniCfgProDuplex) {
        getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProDuplex).setValue(
                aOnuEthUniCfgProDuplex);
    }

    public Long getOnuEthUniCfgProExpectedType() {
        return (Long) getProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProExpectedType).getValue();
    }

    public void setOnuEthUniCfgProExpectedType(Long aOnuEthUniCfgProExpectedType) {
        getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProExpectedType).setValue(
                aOnuEthUniCfgProExpectedType);
    }

    public Long getOnuEthUniCfgProMaxFrameSize() {
        return (Long) getProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProMaxFrameSize).getValue();
    }

    public void setOnuEthUniCfgProMaxFrameSize(Long aOnuEthUniCfgProMaxFrameSize) {
        getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProMaxFrameSize).setValue(
                aOnuEthUniCfgProMaxFrameSize);
    }

    public Integer getOnuEthUniCfgProIndDTEDCE() {
        return (Integer) getProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProIndDTEDCE).getValue();
    }

    public void setOnuEthUniCfgProIndDTEDCE(Integer aOnuEthUniCfgProIndDTEDCE) {
        getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProIndDTEDCE).setValue(
                aOnuEthUniCfgProIndDTEDCE);
    }

    public Long getOnuEthUniCfgProPauseTime() {
        return (Long) getProperty(
                OnuEthUniCfgProTableBean.onuEthUniCfgProPauseTime).getValue();
    }

    public void setOnuEthUniCfgProPauseTime(Long aOnuEthUniCfgProPauseTime) {
        getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProPauseTime).setValue(
                aOnuEthUniCfgProPauseTime);
    }

    /**
     * Reads all eight value columns of the row chosen by the index, which must be set first, and
     * returns load's result unchanged.
     */
    @Override
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProProfileName));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProAutoNegotiation));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProSpeed));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProDuplex));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProExpectedType));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProMaxFrameSize));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProIndDTEDCE));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProPauseTime));
        return load();
    }

    /**
     * Queues the same eight columns and returns the Vector that loadAll builds for the whole
     * table.
     */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProProfileName));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProAutoNegotiation));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProSpeed));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProDuplex));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProExpectedType));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProMaxFrameSize));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProIndDTEDCE));
        prepareRead(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProPauseTime));
        // One entry here, matching the single index position the index getter reads; the two-index
        // table passes two.
        return loadAll(new int[] {1});
    }

    /**
     * Marks all eight value columns for writing and sends them in one save, with no conditional
     * steps, so unset columns are prepared along with the rest.
     */
    @Override
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProProfileName));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProAutoNegotiation));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProSpeed));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProDuplex));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProExpectedType));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProMaxFrameSize));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProIndDTEDCE));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProPauseTime));
        return save();
    }

    /**
     * Queues the same columns as modify, then sets rowStatus to 4 and queues it, so the row status
     * and the column values travel in a single save.
     */
    @Override
    public boolean add() throws MibBeanException {
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProProfileName));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProAutoNegotiation));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProSpeed));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProDuplex));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProExpectedType));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProMaxFrameSize));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProIndDTEDCE));
        prepareSave(getProperty(OnuEthUniCfgProTableBean.onuEthUniCfgProPauseTime));
        // The int literal is autoboxed for setRowStatus, the same way the other table passes new
        // Integer(4).
        setRowStatus(4);
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Sends only rowStatus with value 6; no value columns are queued, so the index alone picks the
     * row.
     */
    @Override
    public boolean delete() throws MibBeanException {
        setRowStatus(6);
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Builds "name[index]"; with name p1 and index 5 it gives "p1[5]".
     */
    @Override
    public String toString() {
        // The StringBuffer(String) constructor throws NullPointerException if the profile name is
        // null, so the name must be set or loaded first.
        StringBuffer sb = new StringBuffer(getOnuEthUniCfgProProfileName());
        sb.append("[").append(getOnuEthUniCfgProEthernetUNIProfileIndex()).append(
                "]");
        return sb.toString();
    }
}
