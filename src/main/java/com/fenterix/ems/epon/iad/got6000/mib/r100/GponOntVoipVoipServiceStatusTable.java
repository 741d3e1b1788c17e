/*
 * Maps one row of a device VoIP service status table onto a bean. init registers six columns by
 * OID. The row is addressed by three index slots, for slot number, port number and logical port
 * number, each set through its setter. retrieve reads the remaining three columns for that row,
 * and retrieveAll reads them through loadAll. The class defines no save operation, so it only
 * reads.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponOntVoipVoipServiceStatusTable extends SnmpMibBean {

    // property names
    public static final String GponOntVoipServiceSlotNo = "GponOntVoipServiceSlotNo";
    public static final String GponOntVoipServicePortNo = "GponOntVoipServicePortNo";
    public static final String GponOntVoipServiceLogicalPortNo = "GponOntVoipServiceLogicalPortNo";
    public static final String GponOntAvaSigProtocol = "GponOntAvaSigProtocol";
    public static final String GponOntAvaVoipConfMethod = "GponOntAvaVoipConfMethod";
    public static final String GponOntVoipConfigStatus = "GponOntVoipConfigStatus";

    public GponOntVoipVoipServiceStatusTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * The two columns registered with type code 101 come back from their getters as raw byte
     * arrays, and the columns with code 2 come back as Integer.
     */
    protected void init() {
        super.initProperty(GponOntVoipServiceSlotNo, new SnmpMibBeanProperty(GponOntVoipServiceSlotNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.1", (byte) 2));
        super.initProperty(GponOntVoipServicePortNo, new SnmpMibBeanProperty(GponOntVoipServicePortNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.2", (byte) 2));
        super.initProperty(GponOntVoipServiceLogicalPortNo, new SnmpMibBeanProperty(GponOntVoipServiceLogicalPortNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.3", (byte) 2));
        super.initProperty(GponOntAvaSigProtocol, new SnmpMibBeanProperty(GponOntAvaSigProtocol,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.4", (byte) 101));
        super.initProperty(GponOntAvaVoipConfMethod, new SnmpMibBeanProperty(GponOntAvaVoipConfMethod,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.5", (byte) 101));
        super.initProperty(GponOntVoipConfigStatus, new SnmpMibBeanProperty(GponOntVoipConfigStatus,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.3.2.2.1.6", (byte) 2));
    }

    /**
     * Index slots 0, 1 and 2, in that order, hold slot, port and logical port number; together
     * they identify the row that retrieve loads.
     */
    public Integer getGponOntVoipServiceSlotNo() {
        return (Integer) super.getIndex(0);
    }

    public void setGponOntVoipServiceSlotNo(Integer aUtsGponOntVoipServiceSlotNo) {
        super.setIndex(0, aUtsGponOntVoipServiceSlotNo);
    }

    public Integer getGponOntVoipServicePortNo() {
        return (Integer) super.getIndex(1);
    }

    public void setGponOntVoipServicePortNo(Integer aUtsGponOntVoipServicePortNo) {
        super.setIndex(1, aUtsGponOntVoipServicePortNo);
    }

    public Integer getGponOntVoipServiceLogicalPortNo() {
        return (Integer) super.getIndex(2);
    }

    public void setGponOntVoipServiceLogicalPortNo(Integer aUtsGponOntVoipServiceLogicalPortNo) {
        super.setIndex(2, aUtsGponOntVoipServiceLogicalPortNo);
    }

    /**
     * Casts the property value to byte[] and returns it; this method makes no copy of its own.
     */
    public byte[] getGponOntAvaSigProtocol() {
        SnmpMibBeanProperty property = super.getProperty(GponOntAvaSigProtocol);
        return (byte[]) property.getValue();
    }

    public void setGponOntAvaSigProtocol(byte[] aUtsGponOntAvaSigProtocol) {
        SnmpMibBeanProperty property = super.getProperty(GponOntAvaSigProtocol);
        property.setValue(aUtsGponOntAvaSigProtocol);
    }

    public byte[] getGponOntAvaVoipConfMethod() {
        SnmpMibBeanProperty property = super.getProperty(GponOntAvaVoipConfMethod);
        return (byte[]) property.getValue();
    }

    public void setGponOntAvaVoipConfMethod(byte[] aUtsGponOntAvaVoipConfMethod) {
        SnmpMibBeanProperty property = super.getProperty(GponOntAvaVoipConfMethod);
        property.setValue(aUtsGponOntAvaVoipConfMethod);
    }

    public Integer getGponOntVoipConfigStatus() {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfigStatus);
        return (Integer) property.getValue();
    }

    public void setGponOntVoipConfigStatus(Integer aUtsGponOntVoipConfigStatus) {
        SnmpMibBeanProperty property = super.getProperty(GponOntVoipConfigStatus);
        property.setValue(aUtsGponOntVoipConfigStatus);
    }

    /**
     * Reads only the three non-index columns; the index values come from the slots the caller set,
     * not from this read.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(GponOntAvaSigProtocol));
        prepareRead(super.getProperty(GponOntAvaVoipConfMethod));
        prepareRead(super.getProperty(GponOntVoipConfigStatus));
        return load();
    }

    /**
     * Queues the same three columns as retrieve; the array passed to loadAll has three entries,
     * one per index slot used above.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponOntAvaSigProtocol));
        prepareRead(super.getProperty(GponOntAvaVoipConfMethod));
        prepareRead(super.getProperty(GponOntVoipConfigStatus));
        return loadAll(new int[]{1, 1, 1});
    }

}
