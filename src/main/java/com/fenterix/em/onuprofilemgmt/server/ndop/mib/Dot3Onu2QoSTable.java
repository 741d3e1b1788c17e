/*
 * Wraps one column, the ONU queue weights, as an SNMP bean holding a byte array. Index setters
 * fill positions 0 to 3 of the bean's index to pick the row; retrieve reads that row, retrieveAll
 * reads the column across the table, and modify writes the value set on the property back. Each of
 * the three registers the single column before calling the framework's load, loadAll or save.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import java.util.Vector;

/**
 * The QoS queue weights of an ONU (the QoS profile), in the ONU table, addressed by module,
 * device, port and logical port.
 * The tree holds no MIB for these columns: their sub-identifiers are assigned here, beside the
 * columns the other beans of this package use.
 */
public class Dot3Onu2QoSTable extends SnmpMibBean {
    /**
     * The name is both the property's key in the bean and the SNMP property's own name, so every
     * getProperty lookup must use this same constant.
     */
    public static final String utsDot3OnuQueueWeights = "utsDot3OnuQueueWeights";

    public Dot3Onu2QoSTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // init runs in the constructor so the property exists before any getter or operation calls
        // getProperty.
        init();
    }

    protected void init() {
        // The third argument is the same 100 the package's other byte-array column passes; the
        // Integer columns pass 2.
        initProperty(utsDot3OnuQueueWeights, new SnmpMibBeanProperty(utsDot3OnuQueueWeights, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.10.1.60", (byte) 100));
    }

    public Integer getUtsDot3OnuModuleId() {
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

    /**
     * Casts to byte[], so a value of another type stored in the property makes this throw
     * ClassCastException.
     */
    public byte[] getUtsDot3OnuQueueWeights() {
        return (byte[]) getProperty(utsDot3OnuQueueWeights).getValue();
    }

    public void setUtsDot3OnuQueueWeights(byte[] aUtsDot3OnuQueueWeights) {
        getProperty(utsDot3OnuQueueWeights).setValue(aUtsDot3OnuQueueWeights);
    }

    public boolean retrieve() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuQueueWeights));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(getProperty(utsDot3OnuQueueWeights));
        // The array has one entry per index part, four here, and must change with the index
        // length.
        return loadAll(new int[] { 1, 1, 1, 1 });
    }

    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(utsDot3OnuQueueWeights));
        return save();
    }
}
