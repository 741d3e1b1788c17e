/*
 * Maps a module version table whose rows are keyed by two indices: the module FID at index 0 and
 * the version type at index 1. The version number is the only readable value. init registers the
 * columns. retrieve and retrieveAll prepare the version-number column and then call load or
 * loadAll, and the display getter formats the FID for showing.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponModuleVersionTable extends SnmpMibBean {
    public static final String GponModuleEntityFid = "GponModuleEntityFid";
    public static final String GponModuleVersionType = "GponModuleVersionType";                                   //版本类型
    public static final String GponModuleVersionNumber = "GponModuleVersionNumber";                               //版本号
    public static final String GponModuleEntityFidDisplay = "GponModuleEntityFidDisplay";

    public GponModuleVersionTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        this.init();
    }

    protected void init() {
        this.initProperty(GponModuleEntityFid, new SnmpMibBeanProperty(GponModuleEntityFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.1", (byte) 2));
        // The version type is registered as a column, but its accessors use index 1, not
        // getProperty.
        this.initProperty(GponModuleVersionType, new SnmpMibBeanProperty(GponModuleVersionType, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.8.1.1", (byte) 2));
        this.initProperty(GponModuleVersionNumber, new SnmpMibBeanProperty(GponModuleVersionNumber, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.8.1.2", (byte) 4));
        this.initProperty(GponModuleEntityFidDisplay, new SnmpMibBeanProperty(GponModuleEntityFidDisplay, ".", (byte) 4));
    }

    /**
     * Derived from index 0 only; the version type plays no part in the label.
     */
    public String getGponModuleEntityFidDisplay() {
        return GponModuleIndexUtil.getModuleIndexDisplay2(this.getGponModuleEntityFid());
    }

    public Integer getGponModuleEntityFid() {
        return (Integer) this.getIndex(0);
    }

    public void setGponModuleEntityFid(Integer aUtsGponModuleEntityFid) {
        this.setIndex(0, aUtsGponModuleEntityFid);
    }

    public Integer getGponModuleVersionType() {
        return (Integer) this.getIndex(1);
    }

    public void setGponModuleVersionType(Integer aUtsGponModuleVersionType) {
        this.setIndex(1, aUtsGponModuleVersionType);
    }

    public String getGponModuleVersionNumber() {
        return (String) this.getProperty(GponModuleVersionNumber).getValue();
    }

    public void setGponModuleVersionNumber(String aUtsGponModuleVersionNumber) {
        this.getProperty(GponModuleVersionNumber).setValue(aUtsGponModuleVersionNumber);
    }

    /**
     * Only the version number is prepared, so load fills that one property while both index values
     * stay as they were set.
     */
    public boolean retrieve() throws MibBeanException {
        this.prepareRead(super.getProperty(GponModuleVersionNumber));
        return this.load();
    }

    public Vector retrieveAll() throws MibBeanException {
        this.prepareRead(super.getProperty(GponModuleVersionNumber));
        // The array has two entries here, matching the two index positions the getters read, where
        // the single-index tables pass one.
        return this.loadAll(new int[]{1,1});
    }
}
