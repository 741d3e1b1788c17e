/*
 * Maps one row of an SNMP table, keyed by two integer indexes, onto a bean whose columns are
 * registered by name with their OIDs and type codes in init. The getters and setters only read or
 * write the locally held values. The retrieve, retrieveAll, modify, add and delete methods mark
 * columns with prepareRead or prepareSave and then run one load, loadAll or save against the proxy
 * given to the constructor. Callers set both indexes before a single-row call. add and delete also
 * write the rowStatus column, and add and modify need the next-stage mode to be set first.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuEthPortUpTrfClfProfTableBean extends SnmpMibBean {

    /**
     * Each constant is the key used both to register a column in init and to look it up in the
     * getters, setters and prepare calls, so a key and its registration must stay identical.
     */
    public static final String onuEthPortUpTrfClfProfIndex1 = "onuEthPortUpTrfClfProfIndex1";
    public static final String onuEthPortUpTrfClfProfIndex2 = "onuEthPortUpTrfClfProfIndex2";
    public static final String onuEthPortUpTrfClfProfileName = "onuEthPortUpTrfClfProfileName";
    public static final String onuEthPortUpTrfClfPhyPortNoBitMap =
            "onuEthPortUpTrfClfPhyPortNoBitMap";
    public static final String onuEthPortUpTrfClfNextVlanIDClfProfileIndex =
            "onuEthPortUpTrfClfNextVlanIDClfProfileIndex";
    public static final String onuEthPortUpTrfClfNextStageMode = "onuEthPortUpTrfClfNextStageMode";
    public static final String onuEthPortUpTrfClfVirtualPortNo = "onuEthPortUpTrfClfVirtualPortNo";
    public static final String onuEthPortUpTrfClfRateLimitingProfileIndex =
            "onuEthPortUpTrfClfRateLimitingProfileIndex";
    public static final String onuEthPortUpTrfClfMacBridgeSvcProfIndex =
            "onuEthPortUpTrfClfMacBridgeSvcProfIndex";

    /**
     * init runs inside the constructor, so every column is registered before any getter, setter or
     * retrieve call looks it up by name.
     */
    public OnuEthPortUpTrfClfProfTableBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {

        // The two index columns are registered with OIDs, but their accessors go through getIndex
        // and setIndex rather than the property value, and no read or save method prepares them.
        initProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfIndex1,
                new SnmpMibBeanProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfIndex1,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.1", (byte) 2));

        initProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfIndex2,
                new SnmpMibBeanProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfIndex2,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.2", (byte) 2));
        initProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfileName,
                new SnmpMibBeanProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfileName,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.3", (byte) 4));

        // Type code 100 is used only for this column, and its accessors exchange a raw byte array.
        initProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfPhyPortNoBitMap,
                new SnmpMibBeanProperty(
                        OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfPhyPortNoBitMap,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.4",
                        (byte) 100));

        // Columns registered with type code 66 are the ones whose getters cast their values to
        // Long.
        initProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextVlanIDClfProfileIndex,
                new SnmpMibBeanProperty(
                        OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextVlanIDClfProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.5", (byte) 66));

        initProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextStageMode,
                new SnmpMibBeanProperty(
                        OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextStageMode,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.7",
                        (byte) 66));

        initProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo,
                new SnmpMibBeanProperty(
                        OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.9",
                        (byte) 66));

        initProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfRateLimitingProfileIndex,
                new SnmpMibBeanProperty(
                        OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfRateLimitingProfileIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.11",
                        (byte) 66));

        initProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfMacBridgeSvcProfIndex,
                new SnmpMibBeanProperty(
                        OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfMacBridgeSvcProfIndex,
                        ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.13",
                        (byte) 66));

        // rowStatus is registered under a literal name rather than a constant, and only add and
        // delete write it; the other columns never touch it.
        initProperty("rowStatus", new SnmpMibBeanProperty(
                "rowStatus",
                ".1.3.6.1.4.1.40476.1.3.20.1.3.2.9.1.101", (byte) 2));

    }

    /**
     * Index accessors use positions 0 and 1 of the row index; the getters cast to Integer, so a
     * stored value of another type throws ClassCastException.
     */
    public Integer getOnuEthPortUpTrfClfProfIndex1() {
        return (Integer) getIndex(0);
    }

    public void setOnuEthPortUpTrfClfProfIndex1(Integer aOnuEthPortUpTrfClfProfIndex1) {
        setIndex(0, aOnuEthPortUpTrfClfProfIndex1);
    }

    public Integer getOnuEthPortUpTrfClfProfIndex2() {
        return (Integer) getIndex(1);
    }

    public void setOnuEthPortUpTrfClfProfIndex2(Integer aOnuEthPortUpTrfClfProfIndex2) {
        setIndex(1, aOnuEthPortUpTrfClfProfIndex2);
    }

    public String getOnuEthPortUpTrfClfProfileName() {
        return (String) getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfileName)
                .getValue();
    }

    public void setOnuEthPortUpTrfClfProfileName(String aOnuEthPortUpTrfClfProfileName) {
        getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfileName)
                .setValue(aOnuEthPortUpTrfClfProfileName);
    }

    /**
     * The array is returned as held by the property, so changes a caller makes to it are seen by a
     * later modify or add.
     */
    public byte[] getOnuEthPortUpTrfClfPhyPortNoBitMap() {
        return (byte[]) getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfPhyPortNoBitMap).getValue();
    }

    public void setOnuEthPortUpTrfClfPhyPortNoBitMap(byte[] aOnuEthPortUpTrfClfPhyPortNoBitMap) {
        getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfPhyPortNoBitMap).setValue(
                aOnuEthPortUpTrfClfPhyPortNoBitMap);
    }

    /**
     * The cast to Long throws ClassCastException if a value of another type was stored, and a
     * column that has not been loaded or set may come back null.
     */
    public Long getOnuEthPortUpTrfClfNextVlanIDClfProfileIndex() {
        return (Long) getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextVlanIDClfProfileIndex)
                .getValue();
    }

    public void setOnuEthPortUpTrfClfNextVlanIDClfProfileIndex(
            Long aOnuEthPortUpTrfClfNextVlanIDClfProfileIndex) {
        getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextVlanIDClfProfileIndex)
                .setValue(aOnuEthPortUpTrfClfNextVlanIDClfProfileIndex);
    }

    public Long getOnuEthPortUpTrfClfNextStageMode() {
        return (Long) getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextStageMode)
                .getValue();
    }

    public void setOnuEthPortUpTrfClfNextStageMode(Long aOnuEthPortUpTrfClfNextStageMode) {
        getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextStageMode).setValue(
                aOnuEthPortUpTrfClfNextStageMode);
    }

    public Long getOnuEthPortUpTrfClfVirtualPortNo() {
        return (Long) getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo)
                .getValue();
    }

    public void setOnuEthPortUpTrfClfVirtualPortNo(Long aOnuEthPortUpTrfClfVirtualPortNo) {
        getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo).setValue(
                aOnuEthPortUpTrfClfVirtualPortNo);
    }

    public Long getOnuEthPortUpTrfClfRateLimitingProfileIndex() {
        return (Long) getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfRateLimitingProfileIndex)
                .getValue();
    }

    public void setOnuEthPortUpTrfClfRateLimitingProfileIndex(
            Long aOnuEthPortUpTrfClfRateLimitingProfileIndex) {
        getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfRateLimitingProfileIndex)
                .setValue(aOnuEthPortUpTrfClfRateLimitingProfileIndex);
    }

    public Long getOnuEthPortUpTrfClfMacBridgeSvcProfIndex() {
        return (Long) getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfMacBridgeSvcProfIndex)
                .getValue();
    }

    public void setOnuEthPortUpTrfClfMacBridgeSvcProfIndex(
            Long aOnuEthPortUpTrfClfMacBridgeSvcProfIndex) {
        getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfMacBridgeSvcProfIndex)
                .setValue(aOnuEthPortUpTrfClfMacBridgeSvcProfIndex);
    }

    /**
     * Reads the seven non-index columns of the row addressed by the two indexes, which must
     * already be set; the indexes themselves are not fetched. The result of load is returned as it
     * stands.
     */
    @Override
    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfileName));
        prepareRead(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfPhyPortNoBitMap));
        prepareRead(getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextVlanIDClfProfileIndex));
        prepareRead(super.getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextStageMode));
        prepareRead(super.getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo));
        prepareRead(super.getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfRateLimitingProfileIndex));
        prepareRead(super.getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfMacBridgeSvcProfIndex));
        return load();
    }

    /**
     * Prepares the same seven columns as retrieve, then returns the Vector built by loadAll for
     * the whole table rather than filling this bean.
     */
    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfileName));
        prepareRead(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfPhyPortNoBitMap));
        prepareRead(getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextVlanIDClfProfileIndex));
        prepareRead(super.getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextStageMode));
        prepareRead(super.getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo));
        prepareRead(super.getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfRateLimitingProfileIndex));
        prepareRead(super.getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfMacBridgeSvcProfIndex));
        // The array has two entries, matching the two index positions that the index getters read;
        // the single-index table passes one.
        return loadAll(new int[] { 1, 1 });
    }

    /**
     * Marks every non-index column for writing and sends them all in one save. Columns that were
     * never set are still prepared.
     */
    @Override
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfileName));
        prepareSave(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfPhyPortNoBitMap));
        prepareSave(getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextVlanIDClfProfileIndex));
        prepareSave(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextStageMode));
        // The next-stage mode must be set before this call, since longValue on a null Long throws
        // NullPointerException before anything is saved. When it equals 1, the virtual port number
        // is also prepared for read, and it is then prepared for save on the following line either
        // way.
        if (1L == getOnuEthPortUpTrfClfNextStageMode().longValue()) {
            prepareRead(super.getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo));
        }
        prepareSave(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo));
        prepareSave(getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfRateLimitingProfileIndex));
        prepareSave(getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfMacBridgeSvcProfIndex));
        return save();
    }

    /**
     * Prepares the same columns as modify, including the stage-mode check, and adds rowStatus 4 to
     * the same save, so the new row and its column values are sent together.
     */
    @Override
    public boolean add() throws MibBeanException {
        prepareSave(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfProfileName));
        prepareSave(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfPhyPortNoBitMap));
        prepareSave(getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextVlanIDClfProfileIndex));
        prepareSave(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfNextStageMode));
        if (1L == getOnuEthPortUpTrfClfNextStageMode().longValue()) {
            prepareRead(super.getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo));
        }
        prepareSave(getProperty(OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfVirtualPortNo));
        prepareSave(getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfRateLimitingProfileIndex));
        prepareSave(getProperty(
                OnuEthPortUpTrfClfProfTableBean.onuEthPortUpTrfClfMacBridgeSvcProfIndex));
        // The row status is set before prepareSave marks it, so the value is already in place when
        // the column is queued.
        setRowStatus(new Integer(4));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Only rowStatus is sent, with value 6. The two indexes must identify the row, because no
     * other column is prepared.
     */
    @Override
    public boolean delete() throws MibBeanException {
        setRowStatus(new Integer(6));
        prepareSave(getProperty("rowStatus"));
        return save();
    }

    /**
     * Builds "name[index1.index2]"; with name p1 and indexes 3 and 7 it gives "p1[3.7]".
     */
    @Override
    public String toString() {
        // The StringBuffer(String) constructor throws NullPointerException on a null name, so the
        // profile name must be loaded or set before toString is called.
        StringBuffer sb = new StringBuffer(getOnuEthPortUpTrfClfProfileName());
        sb.append("[").append(getOnuEthPortUpTrfClfProfIndex1()).append(".").append(
                getOnuEthPortUpTrfClfProfIndex2()).append("]");
        return sb.toString();
    }
}
