/*
 * Reads one row of a per-module file table, addressed by a module identifier and a file name, with
 * size, last-update time and attribute bytes fetched over SNMP. The constructor runs init() to
 * bind each name to its OID. Callers set both index positions and then call retrieve() for one
 * file, or call retrieveAll() for every row. getGponFileCsmFileAttrStr turns the attribute bytes
 * into a short label.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponFileCsmTable extends SnmpMibBean {

    public static final String GponModuleEntityFid = "GponModuleEntityFid";

    public static final String GponFileCsmName = "GponFileCsmName";

    public static final String GponFileCsmSize = "GponFileCsmSize";

    public static final String GponFileCsmLastUpdateTime = "GponFileCsmLastUpdateTime";

    public static final String GponFileCsmFileAttr = "GponFileCsmFileAttr";

    public GponFileCsmTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    @Override
    protected void init() {
        // The module identifier and file name are addressed through index positions 0 and 1.
        // Neither retrieve method queues these two registered properties.
        initProperty(GponModuleEntityFid,
            new SnmpMibBeanProperty(
                GponModuleEntityFid,
                ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.1",
                (byte) 2));

        initProperty(GponFileCsmName, new SnmpMibBeanProperty(GponFileCsmName,
            ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.3.1.1",
            (byte) 4));

        initProperty(GponFileCsmSize, new SnmpMibBeanProperty(GponFileCsmSize,
            ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.3.1.2",
            (byte) 66));

        initProperty(GponFileCsmLastUpdateTime, new SnmpMibBeanProperty(
            GponFileCsmLastUpdateTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.3.1.3",
            (byte) 101));

        initProperty(GponFileCsmFileAttr, new SnmpMibBeanProperty(GponFileCsmFileAttr,
            ".1.3.6.1.4.1.40476.1.3.20.1.1.8.2.3.1.4",
            (byte) 101));

    }

    public Integer getGponModuleEntityFid() {
        return (Integer) getIndex(0);
    }

    public void setGponModuleEntityFid(Integer aUtsGponModuleEntityFid) {
        setIndex(0, aUtsGponModuleEntityFid);
    }

    public String getGponFileCsmName() {
        // Index 1 holds raw bytes after a load, or the String given to the setter. Raw bytes are
        // turned into a String with the platform default charset.
        Object index = getIndex(1);
        if (index instanceof String) {
            return (String) index;
        }
        // If no index is set, the cast yields null, and constructing the String then throws
        // NullPointerException.
        return new String((byte[]) index);
    }

    public void setGponFileCsmName(String aUtsGponFileCsmName) {
        setIndex(1, aUtsGponFileCsmName);
    }

    // Long
    public Long getGponFileCsmSize() {
        return (Long) getProperty(GponFileCsmSize).getValue();
    }

    public void setGponFileCsmSize(Long aUtsGponFileCsmSize) {
        getProperty(GponFileCsmSize).setValue(aUtsGponFileCsmSize);
    }

    public byte[] getGponFileCsmLastUpdateTime() {
        // The raw bytes are returned as stored, with no conversion into a date or time value.
        return (byte[]) getProperty(GponFileCsmLastUpdateTime).getValue();
    }

    public void setGponFileCsmLastUpdateTime(byte[] aUtsGponFileCsmLastUpdateTime) {
        getProperty(GponFileCsmLastUpdateTime).setValue(aUtsGponFileCsmLastUpdateTime);
    }

    public byte[] getGponFileCsmFileAttr() {
        return (byte[]) getProperty(GponFileCsmFileAttr).getValue();
    }

    // Bit 0 of the first byte marks a writable file, bit 1 a hidden one.
    public String getGponFileCsmFileAttrStr() {
        byte[] att = getGponFileCsmFileAttr();
        // Bit 0 is tested first, so 0x03 gives "writable", 0x02 gives "Hide", and 0x00 or 0x04
        // falls through to "folder". Only att[0] is read, and a null or empty array throws.
        if ((att[0] & 0x01) == 1) {
            return "writable";
        } else if ((att[0] & 0x02) == 2) {
            return "Hide";
        } else {
            return "folder";
        }
    }

    public void setGponFileCsmFileAttr(byte[] aUtsGponFileCsmFileAttr) {
        getProperty(GponFileCsmFileAttr).setValue(aUtsGponFileCsmFileAttr);
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        // The three queued values are exactly the ones read back by the getters. Keep this list in
        // step with the one in retrieveAll.
        prepareRead(super.getProperty(GponFileCsmSize));
        prepareRead(super.getProperty(GponFileCsmLastUpdateTime));
        prepareRead(super.getProperty(GponFileCsmFileAttr));
        return load();
    }

    @Override
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponFileCsmSize));
        prepareRead(super.getProperty(GponFileCsmLastUpdateTime));
        prepareRead(super.getProperty(GponFileCsmFileAttr));
        // The array has two elements, one for each index position this class uses; loadAll decides
        // how each value is applied.
        return loadAll(new int[] { 1, -2 });
    }

}
