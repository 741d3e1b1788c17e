/*
 * Binds one row of a table addressed by five index values to a bean whose only read and written
 * value is the multicast tag-stripe setting. init registers six properties, including ones named
 * after the id columns. The module, device, port, logical port and ether port accessors use index
 * slots 0 to 4 rather than those properties. retrieve and retrieveAll pass only the tag-stripe
 * property to prepareRead, and modify passes only it to prepareSave, so the id values address the
 * row and are not themselves fetched or written. Set all five indexes before calling retrieve or
 * modify.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class UNIMulticastProfile3 extends SnmpMibBean {
    /**
     * Keys handed to initProperty; of these, only the tag-stripe key is looked up again by the
     * accessors and the read and save methods.
     */
    public static final String utsDot3OnuModuleId = "utsDot3OnuModuleId";
    public static final String utsDot3OnuDeviceId = "utsDot3OnuDeviceId";
    public static final String utsDot3OnuPortId = "utsDot3OnuPortId";
    public static final String utsDot3OnuLogicalPortId = "utsDot3OnuLogicalPortId";
    public static final String utsDot3OnuEtherPortIndex = "utsDot3OnuEtherPortIndex";
    public static final String utsDot3OnuEtherPortMcTagStripe = "utsDot3OnuEtherPortMcTagStripe";

    public UNIMulticastProfile3(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init runs after the base constructor so every key exists before getProperty is called.
        init();
    }

    @Override
    protected void init() {
        initProperty(utsDot3OnuModuleId, new SnmpMibBeanProperty(
                utsDot3OnuModuleId, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.1", (byte) 2));
        initProperty(utsDot3OnuDeviceId, new SnmpMibBeanProperty(
                utsDot3OnuDeviceId, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.2", (byte) 2));
        initProperty(utsDot3OnuPortId, new SnmpMibBeanProperty(
                utsDot3OnuPortId, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.3", (byte) 2));
        initProperty(utsDot3OnuLogicalPortId, new SnmpMibBeanProperty(
                utsDot3OnuLogicalPortId, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.4", (byte) 2));
        initProperty(utsDot3OnuEtherPortIndex, new SnmpMibBeanProperty(
                utsDot3OnuEtherPortIndex, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.5", (byte) 2));
        initProperty(utsDot3OnuEtherPortMcTagStripe, new SnmpMibBeanProperty(
                utsDot3OnuEtherPortMcTagStripe, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.45", (byte) 2));
    }

    public Integer getUtsDot3OnuModuleId() {
        // Index slot 0, the first of five that together address one row.
        return (Integer) getIndex(0);
    }

    public void setUtsDot3OnuModuleId(Integer aUtsDot3OnuModuleId) {
        setIndex(0, aUtsDot3OnuModuleId);
    }

    public Integer getUtsDot3OnuDeviceId() {
        return (Integer) getIndex(1);
    }

    public void setUtsDot3OnuDeviceId(Integer aUtsDot3OnuDeviceId) {
        setIndex(1, aUtsDot3OnuDeviceId);
    }

    public Integer getUtsDot3OnuPortId() {
        return (Integer) getIndex(2);
    }

    public void setUtsDot3OnuPortId(Integer aUtsDot3OnuPortId) {
        setIndex(2, aUtsDot3OnuPortId);
    }

    public Integer getUtsDot3OnuLogicalPortId() {
        return (Integer) getIndex(3);
    }

    public void setUtsDot3OnuLogicalPortId(Integer aUtsDot3OnuLogicalPortId) {
        setIndex(3, aUtsDot3OnuLogicalPortId);
    }

    public Integer getUtsDot3OnuEtherPortIndex() {
        // Slot 4 is the fifth index, the one position this bean adds beyond the four used by the
        // switch and fast-leave beans.
        return (Integer) getIndex(4);
    }

    public void setUtsDot3OnuEtherPortIndex(Integer aUtsDot3OnuEtherPortIndex) {
        setIndex(4, aUtsDot3OnuEtherPortIndex);
    }

    public Integer getUtsDot3OnuEtherPortMcTagStripe() {
        // Returns the locally held value, current with the device only after retrieve or
        // retrieveAll.
        return (Integer) getProperty(utsDot3OnuEtherPortMcTagStripe).getValue();
    }

    public void setUtsDot3OnuEtherPortMcTagStripe(Integer aUtsDot3OnuEtherPortMcTagStripe) {
    	getProperty(utsDot3OnuEtherPortMcTagStripe).setValue(aUtsDot3OnuEtherPortMcTagStripe);
    }

    public boolean retrieve() throws MibBeanException {
        // super.getProperty and plain getProperty reach the same lookup here, since this class
        // does not override it.
        prepareRead(super.getProperty(utsDot3OnuEtherPortMcTagStripe));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(utsDot3OnuEtherPortMcTagStripe));
        // Five entries, one for each index slot 0 to 4, against four in the single-property beans
        // above.
        return loadAll(new int[]{1, 1, 1, 1, 1});
    }

    public boolean modify() throws MibBeanException {
        // Set the value through setUtsDot3OnuEtherPortMcTagStripe before this call, because
        // prepareSave is handed that property as it stands.
        prepareSave(getProperty(utsDot3OnuEtherPortMcTagStripe));
        return save();
    }
}
