/*
 * Maps rows of an SNMP table about GPON module hold status onto a bean, with the module fid as the
 * row index and five other columns as properties. init registers each column under a string key,
 * and the typed getters and setters go through those keys or through index 0. retrieve,
 * retrieveAll and getAllShelfSlot first mark columns with prepareRead and then call load or
 * loadAll. The display accessors convert raw values with the two util classes, and getActCardName
 * reads one column for a given slot.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

/**
 * Table: gponModuleHoldStatTable
 */
public class GPonModuleHoldStatTable extends SnmpMibBean {
    /**
     * These keys name the properties registered in init. The fid itself is kept as index 0 rather
     * than as a property, and neither display key is registered.
     */
    public final static String GponModuleEntityFid = "GponModuleEntityFid";
    public final static String GponModuleEntityFidDisplay = "GponModuleEntityFidDisplay";
    public final static String GponModuleEntitySubFid =
            "GponModuleEntitySubFid";
    public final static String GponModuleEntityHoldState =
            "GponModuleEntityHoldState";
    public final static String GponModuleHoldExptSpecId =
            "GponModuleHoldExptSpecId";
    public final static String GponModuleHoldActlSpecId =
            "GponModuleHoldActlSpecId";
    public final static String GponModuleHoldLastChgTime =
            "GponModuleHoldLastChgTime";
    public final static String GponModuleHoldLastChgTimeDisplay =
            "GponModuleHoldLastChgTimeDisplay";

    public GPonModuleHoldStatTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        // Each property pairs its key with a column OID under a common table prefix and a type
        // byte. The getters below cast values to Integer, Long, String or byte[] to match these
        // columns.
        initProperty(GponModuleEntityFid, new SnmpMibBeanProperty(GponModuleEntityFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.1", (byte) 2));
        initProperty(GponModuleEntitySubFid, new SnmpMibBeanProperty(GponModuleEntitySubFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.2", (byte) 66));
        initProperty(GponModuleEntityHoldState, new SnmpMibBeanProperty(GponModuleEntityHoldState, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.3", (byte) 2));
        initProperty(GponModuleHoldExptSpecId, new SnmpMibBeanProperty(GponModuleHoldExptSpecId, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.4", (byte) 4));
        initProperty(GponModuleHoldActlSpecId, new SnmpMibBeanProperty(GponModuleHoldActlSpecId, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.5", (byte) 4));
        initProperty(GponModuleHoldLastChgTime, new SnmpMibBeanProperty(GponModuleHoldLastChgTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.6", (byte) 101));
    }

    public String getGponModuleEntityFidDisplay() {
        // Turns the numeric fid in index 0 into display text, the reverse of the conversion done
        // by the display setter below.
        return GponModuleIndexUtil.getModuleIndexDisplay(getGponModuleEntityFid());
    }

    public void setGponModuleEntityFidDisplay(String aUtsGponModuleEntityFid) {
        // Parses the display text back into a module index and writes it to index 0, so the next
        // read addresses that row.
        setIndex(0, GponModuleIndexUtil.getModuleIndex(aUtsGponModuleEntityFid));
    }

    public Integer getGponModuleEntityFid() {
        return (Integer) getIndex(0);
    }

    public void setGponModuleEntityFid(Integer aUtsGponModuleEntityFid) {
        setIndex(0, aUtsGponModuleEntityFid);
    }

    public Long getGponModuleEntitySubFid() {
        return (Long) getProperty(GponModuleEntitySubFid).getValue();
    }

    public void setGponModuleEntitySubFid(Long aUtsGponModuleEntitySubFid) {
        getProperty(GponModuleEntitySubFid).setValue(aUtsGponModuleEntitySubFid);
    }

    public Integer getGponModuleEntityHoldState() {
        return (Integer) getProperty(GponModuleEntityHoldState).getValue();
    }

    public void setGponModuleEntityHoldState(Integer aUtsGponModuleEntityHoldState) {
        getProperty(GponModuleEntityHoldState).setValue(aUtsGponModuleEntityHoldState);
    }

    public String getGponModuleHoldExptSpecId() {
        return (String) getProperty(GponModuleHoldExptSpecId).getValue();
    }

    public void setGponModuleHoldExptSpecId(String aUtsGponModuleHoldExptSpecId) {
        getProperty(GponModuleHoldExptSpecId).setValue(aUtsGponModuleHoldExptSpecId);
    }

    public String getGponModuleHoldActlSpecId() {
        return (String) getProperty(GponModuleHoldActlSpecId).getValue();
    }

    public void setGponModuleHoldActlSpecId(String aUtsGponModuleHoldActlSpecId) {
        getProperty(GponModuleHoldActlSpecId).setValue(aUtsGponModuleHoldActlSpecId);
    }

    public byte[] getGponModuleHoldLastChgTime() {
        return (byte[]) getProperty(GponModuleHoldLastChgTime).getValue();
    }

    public void setGponModuleHoldLastChgTime(byte[] aUtsGponModuleHoldLastChgTime) {
        getProperty(GponModuleHoldLastChgTime).setValue(aUtsGponModuleHoldLastChgTime);
    }

    public void setGponModuleHoldLastChgTime(long aUtsGponModuleHoldLastChgTime) {
        // The long overload converts the value to bytes with DateAndTimeUtil before storing it, so
        // the property holds a byte array whichever overload is used.
        getProperty(GponModuleHoldLastChgTime).setValue(DateAndTimeUtil.Long2Bytes_8(aUtsGponModuleHoldLastChgTime));
    }

    public String getGponModuleHoldLastChgTimeDisplay() {
        // Formats the stored bytes as text through DateAndTimeUtil, so it shows the last value
        // read or set.
        return DateAndTimeUtil.bytes2String(getGponModuleHoldLastChgTime());
    }

    // Display value is read-only; setting it has no effect.
    public void setGponModuleHoldLastChgTimeDisplay(String utsGponModuleHoldLastChgTime) {
    }

    @Override
    public boolean retrieve()
            throws MibBeanException {
        // Marks the five non-index columns for the read that load then performs for the row chosen
        // by index 0.
        prepareRead(super.getProperty(GponModuleEntitySubFid));
        prepareRead(super.getProperty(GponModuleEntityHoldState));
        prepareRead(super.getProperty(GponModuleHoldExptSpecId));
        prepareRead(super.getProperty(GponModuleHoldActlSpecId));
        prepareRead(super.getProperty(GponModuleHoldLastChgTime));
        return load();
    }

    /**
     * Reads the actual spec id of the module in the given slot; the slot
     * number is placed in the upper byte of the module fid.
     */
    public String getActCardName(int slot) {
        // The slot is shifted into the upper byte of the fid. For example, slot 3 gives 3 << 8 =
        // 768, and the lower byte stays 0.
        int fid = slot << 8;
        setGponModuleEntityFid(fid);
        prepareRead(super.getProperty(GponModuleHoldActlSpecId));
        // Clearing the value first means a load that does not fill it leaves null here, rather
        // than the name from an earlier slot.
        setGponModuleHoldActlSpecId(null);
        try {
            // A failed load is printed and swallowed. The method then returns null.
            load();
        } catch (MibBeanException e) {
            e.printStackTrace();
        }
        return getGponModuleHoldActlSpecId();
    }

    @Override
    public Vector retrieveAll()
            throws MibBeanException {
        // Prepares the same columns as retrieve, but loadAll returns the rows in a Vector instead
        // of filling only the current one.
        prepareRead(super.getProperty(GponModuleEntitySubFid));
        prepareRead(super.getProperty(GponModuleEntityHoldState));
        prepareRead(super.getProperty(GponModuleHoldExptSpecId));
        prepareRead(super.getProperty(GponModuleHoldActlSpecId));
        prepareRead(super.getProperty(GponModuleHoldLastChgTime));
        return loadAll(new int[]{1});
    }

    public Vector getAllShelfSlot() throws MibBeanException {
        // Only the hold state column is prepared here, so each row carries its index and hold
        // state and none of the other columns from this call.
        prepareRead(super.getProperty(GponModuleEntityHoldState));
        return loadAll(new int[]{1});
    }
}
