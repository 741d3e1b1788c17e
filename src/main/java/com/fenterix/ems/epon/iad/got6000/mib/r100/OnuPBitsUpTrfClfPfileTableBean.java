/*
 * Binds one row of an SNMP table keyed by two integer indexes to named bean properties. init
 * registers the columns, the index pair is held through getIndex and setIndex at positions 0 and
 * 1, and the three data columns (name, bit map, virtual port number) are queued for read or save
 * before load, loadAll or save runs. add and delete also queue rowStatus, set to 4 or 6
 * respectively.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuPBitsUpTrfClfPfileTableBean extends SnmpMibBean {

    /**
     * These constants hold the same keys that init and the accessors use as literals, so a renamed
     * key must change in both places.
     */
    public static final String onuPBitsUpTrfClfPfileIndex1      = "onuPBitsUpTrfClfPfileIndex1";
    public static final String onuPBitsUpTrfClfPfileIndex2      = "onuPBitsUpTrfClfPfileIndex2";
    public static final String onuPBitsUpTrfClfPfileName        = "onuPBitsUpTrfClfPfileName";
    public static final String onuPBitsUpTrfClfPBitMap          = "onuPBitsUpTrfClfPBitMap";
    public static final String onuPBitsUpTrfClfVirtualPortNo    = "onuPBitsUpTrfClfVirtualPortNo";

    public OnuPBitsUpTrfClfPfileTableBean(final ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        // Both index columns are registered but never queued for read or save; their values are
        // kept through getIndex(0) and getIndex(1).
        initProperty("onuPBitsUpTrfClfPfileIndex1", new SnmpMibBeanProperty("onuPBitsUpTrfClfPfileIndex1", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.10.1.1", (byte) 2));
        initProperty("onuPBitsUpTrfClfPfileIndex2", new SnmpMibBeanProperty("onuPBitsUpTrfClfPfileIndex2", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.10.1.2", (byte) 2));
        initProperty("onuPBitsUpTrfClfPfileName", new SnmpMibBeanProperty("onuPBitsUpTrfClfPfileName", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.10.1.3", (byte) 4));
        // Type code 66 is cast to Long by getOnuPBitsUpTrfClfPBitMap, while the code-2 columns are
        // cast to Integer.
        initProperty("onuPBitsUpTrfClfPBitMap", new SnmpMibBeanProperty("onuPBitsUpTrfClfPBitMap", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.10.1.4", (byte) 66));
        initProperty("onuPBitsUpTrfClfVirtualPortNo", new SnmpMibBeanProperty("onuPBitsUpTrfClfVirtualPortNo", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.10.1.5", (byte) 2));
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.10.1.101", (byte) 2));
    }

    public Integer getOnuPBitsUpTrfClfPfileIndex1() {
        return (Integer) getIndex(0);
    }

    public void setOnuPBitsUpTrfClfPfileIndex1(final Integer aOnuPBitsUpTrfClfPfileIndex1) {
        setIndex(0, aOnuPBitsUpTrfClfPfileIndex1);
    }

    public Integer getOnuPBitsUpTrfClfPfileIndex2() {
        // Position 1 is the second index; together with position 0 it gives the pair that toString
        // prints and that the two-entry array in retrieveAll matches.
        return (Integer) getIndex(1);
    }

    public void setOnuPBitsUpTrfClfPfileIndex2(final Integer aOnuPBitsUpTrfClfPfileIndex2) {
        setIndex(1, aOnuPBitsUpTrfClfPfileIndex2);
    }

    public String getOnuPBitsUpTrfClfPfileName() {
        return (String) getProperty("onuPBitsUpTrfClfPfileName").getValue();
    }

    public void setOnuPBitsUpTrfClfPfileName(final String aOnuPBitsUpTrfClfPfileName) {
        getProperty("onuPBitsUpTrfClfPfileName").setValue(aOnuPBitsUpTrfClfPfileName);
    }

    public Long getOnuPBitsUpTrfClfPBitMap() {
        return (Long) getProperty("onuPBitsUpTrfClfPBitMap").getValue();
    }

    public void setOnuPBitsUpTrfClfPBitMap(final Long aOnuPBitsUpTrfClfPBitMap) {
        getProperty("onuPBitsUpTrfClfPBitMap").setValue(aOnuPBitsUpTrfClfPBitMap);
    }

    public Integer getOnuPBitsUpTrfClfVirtualPortNo() {
        return (Integer) getProperty("onuPBitsUpTrfClfVirtualPortNo").getValue();
    }

    public void setOnuPBitsUpTrfClfVirtualPortNo(final Integer aOnuPBitsUpTrfClfVirtualPortNo) {
        getProperty("onuPBitsUpTrfClfVirtualPortNo").setValue(aOnuPBitsUpTrfClfVirtualPortNo);
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty("onuPBitsUpTrfClfPfileName"));
        prepareRead(getProperty("onuPBitsUpTrfClfPBitMap"));
        prepareRead(getProperty("onuPBitsUpTrfClfVirtualPortNo"));
        return load();
    }

    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty("onuPBitsUpTrfClfPfileName"));
        prepareRead(getProperty("onuPBitsUpTrfClfPBitMap"));
        prepareRead(getProperty("onuPBitsUpTrfClfVirtualPortNo"));
        // The array holds one entry for each of the two index positions, unlike the single-index
        // tables, which pass one entry.
        return loadAll(new int[]{1,1});
    }

    @Override
    public boolean modify() throws MibBeanException {
        // rowStatus is left out, so this writes only the three data columns of a row.
        prepareSave(getProperty("onuPBitsUpTrfClfPfileName"));
        prepareSave(getProperty("onuPBitsUpTrfClfPBitMap"));
        prepareSave(getProperty("onuPBitsUpTrfClfVirtualPortNo"));
        return save();
    }

    @Override
    public boolean add() throws MibBeanException {
        prepareSave(getProperty("onuPBitsUpTrfClfPfileName"));
        prepareSave(getProperty("onuPBitsUpTrfClfPBitMap"));
        prepareSave(getProperty("onuPBitsUpTrfClfVirtualPortNo"));
        // 4 = createAndGo
        setRowStatus(4);
        // rowStatus is queued with the three data columns, so one save carries the new row's
        // values and its creation status.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    @Override
    public boolean delete() throws MibBeanException {
        // 6 = destroy
        setRowStatus(6);
        // Only rowStatus is queued, so none of the data columns go into the delete request.
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    @Override
    public String toString() {
        // The name must be set first, since a null name makes the StringBuffer constructor throw
        // NullPointerException; with name "cls", index1 2 and index2 5 the result is "cls[2.5]".
        final StringBuffer sb = new StringBuffer(getOnuPBitsUpTrfClfPfileName());
        sb.append("[").append(getOnuPBitsUpTrfClfPfileIndex1()).append(".").append(getOnuPBitsUpTrfClfPfileIndex2()).append("]");
        return sb.toString();
    }
}
