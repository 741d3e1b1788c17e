/*
 * One row per selectable egress outer TPID, with the row index as the single index part and the
 * TPID as the only column. retrieve reads that column for the row whose index was set beforehand,
 * and retrieveAll reads it across the table. The display getter turns the number into the hex text
 * a chooser shows.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Table: gponCsmEgrOuterTpidTable, the outer TPIDs an Ethernet port can put on egress, beside
 * gponEthPortCfgTable (.2.3.1) whose gponEthPortCfgEgrOuterTpidIndex points at a row.
 */
public class GponCsmEgrOuterTpidTable extends SnmpMibBean {
    public static final String GponCsmEgrOuterTpidIndex = "GponCsmEgrOuterTpidIndex";
    public static final String GponCsmEgrOuterTpid = "GponCsmEgrOuterTpid";

    public GponCsmEgrOuterTpidTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        initProperty(GponCsmEgrOuterTpidIndex, new SnmpMibBeanProperty(GponCsmEgrOuterTpidIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.2.1.1", (byte) 2));
        initProperty(GponCsmEgrOuterTpid, new SnmpMibBeanProperty(GponCsmEgrOuterTpid, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.2.1.2", (byte) 2));
    }

    public Integer getGponCsmEgrOuterTpidIndex() {
        return (Integer) getIndex(0);
    }

    public void setGponCsmEgrOuterTpidIndex(Integer aGponCsmEgrOuterTpidIndex) {
        setIndex(0, aGponCsmEgrOuterTpidIndex);
    }

    public Integer getGponCsmEgrOuterTpid() {
        return (Integer) getProperty(GponCsmEgrOuterTpid).getValue();
    }

    public boolean retrieve() throws MibBeanException {
        // Only the TPID column is marked for reading; the row comes from the index set with
        // setGponCsmEgrOuterTpidIndex.
        prepareRead(super.getProperty(GponCsmEgrOuterTpid));
        return load();
    }

    public java.util.Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponCsmEgrOuterTpid));
        return loadAll(new int[] {1});
    }

    /** The TPID as it is shown and chosen, e.g. "0x8100"; "" for none. */
    public String getGponCsmEgrOuterTpidDisplay() {
        Integer tpid = getGponCsmEgrOuterTpid();
        // Four upper-case hex digits, zero-padded: 33024 gives "0x8100" and 0x88A8 gives "0x88A8";
        // a value above 0xFFFF shows more digits.
        return tpid == null ? "" : String.format("0x%04X", tpid.intValue());
    }
}
