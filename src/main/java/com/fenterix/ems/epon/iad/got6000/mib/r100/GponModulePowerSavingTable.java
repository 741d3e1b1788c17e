/*
 * Reads and writes one power-supply setting per GPON module row, keyed by the FID in index 0. init
 * registers the FID and power-supply columns. retrieve, retrieveAll and modify each prepare only
 * the power-supply property before calling load, loadAll or save. The FID can be set either
 * directly or from a display name, which GponModuleIndexUtil converts back into an index.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponModulePowerSavingTable extends SnmpMibBean {
    public static final String GponModuleEntityFid = "GponModuleEntityFid";
    public static final String GponModulePowerSupply = "GponModulePowerSupply";
    /**
     * Used only as an accessor name; init registers no property under this key.
     */
    public static final String GponModuleEntityFidDisplay = "GponModuleEntityFidDisplay";

    public GponModulePowerSavingTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        this.init();
    }

    protected void init() {
        this.initProperty(GponModuleEntityFid, new SnmpMibBeanProperty(GponModuleEntityFid, ".1.3.6.1.4.1.40476.1.3.20.1.1.1.2.4.1.1", (byte) 2));
        this.initProperty(GponModulePowerSupply, new SnmpMibBeanProperty(GponModulePowerSupply, ".1.3.6.1.4.1.40476.1.3.20.1.1.13.2.1.1.1", (byte) 2));
    }

    public Integer getGponModuleEntityFid() {
        return (Integer) this.getIndex(0);
    }

    public void setGponModuleEntityFid(Integer aUtsGponModuleEntityFid) {
        this.setIndex(0, aUtsGponModuleEntityFid);
    }

    /**
     * Turns the FID into a module display index and then into a slot name; it calls intValue, so
     * index 0 must already hold a value.
     */
    public String getGponModuleEntityFidDisplay() {
        return GponIfIndexUtil.slotId2DisplayName(GponModuleIndexUtil.getModuleIndexDisplay(this.getGponModuleEntityFid().intValue()));
    }

    /**
     * Works the reverse way from the getter: it parses the display string back into an FID and
     * stores that as index 0.
     */
    public void setGponModuleEntityFidDisplay(String aUtsGponModuleEntityFid) {
        this.setIndex(0, GponModuleIndexUtil.getModuleIndex(aUtsGponModuleEntityFid));
    }

    public Integer getGponModulePowerSupply() {
        return (Integer) this.getProperty(GponModulePowerSupply).getValue();
    }

    public void setGponModulePowerSupply(Integer aUtsGponModulePowerSupply) {
        this.getProperty(GponModulePowerSupply).setValue(aUtsGponModulePowerSupply);
    }

    public boolean retrieve() throws MibBeanException {
        this.prepareRead(super.getProperty(GponModulePowerSupply));
        return this.load();
    }

    public Vector retrieveAll() throws MibBeanException {
        this.prepareRead(super.getProperty(GponModulePowerSupply));
        return this.loadAll(new int[]{1});
    }

    /**
     * Only the power-supply value is prepared for saving; the FID is not among the saved
     * properties.
     */
    public boolean modify() throws MibBeanException {
        this.prepareSave(this.getProperty(GponModulePowerSupply));
        return this.save();
    }
}
