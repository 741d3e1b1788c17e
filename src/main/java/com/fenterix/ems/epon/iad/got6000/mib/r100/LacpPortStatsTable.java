/*
 * Maps a row of a per-port LACP statistics table onto a bean whose port number sits at row index
 * 0. init registers six counter columns, each read and written as Long. retrieve and retrieveAll
 * prepare all six counters, then load one port's row or every row. getLacpPortIndexDisplay turns
 * the numeric port index into text through GponIfIndexUtil. Only read operations are defined, so
 * the setters change the bean's local values and nothing else.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

public class LacpPortStatsTable extends SnmpMibBean {
    /**
     * lacpPortIndex is registered as column 1, but its value comes from the row index, and no read
     * prepares it.
     */
    public static final String lacpPortIndex = "lacpPortIndex";

    public static final String lacpPortStatsLACPDUsRx = "lacpPortStatsLACPDUsRx";

    public static final String lacpPortStatsMarkerPDUsRx = "lacpPortStatsMarkerPDUsRx";

    public static final String lacpPortStatsLACPDUsTx = "lacpPortStatsLACPDUsTx";

    public static final String lacpPortStatsMarkerPDUsTx = "lacpPortStatsMarkerPDUsTx";

    public static final String lacpPortStatsPcktTxErr = "lacpPortStatsPcktTxErr";

    public static final String lacpPortStatsPcktRxErr = "lacpPortStatsPcktRxErr";

    public LacpPortStatsTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * The column numbers under the entry OID are 1, 2, 3, 6, 7, 10 and 11, which are not
     * consecutive, so each OID must be copied exactly rather than worked out from its position
     * here.
     */
    protected void init() {
        initProperty(lacpPortIndex, new SnmpMibBeanProperty(lacpPortIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.3.1.1",
                (byte) 2));
        // The getters cast type 65 columns to Long, so whatever loads into these properties must
        // be a Long for the getters to work.
        initProperty(lacpPortStatsLACPDUsRx, new SnmpMibBeanProperty(lacpPortStatsLACPDUsRx,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.3.1.2", (byte) 65));
        initProperty(lacpPortStatsMarkerPDUsRx, new SnmpMibBeanProperty(lacpPortStatsMarkerPDUsRx,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.3.1.3", (byte) 65));
        initProperty(lacpPortStatsLACPDUsTx, new SnmpMibBeanProperty(lacpPortStatsLACPDUsTx,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.3.1.6", (byte) 65));
        initProperty(lacpPortStatsMarkerPDUsTx, new SnmpMibBeanProperty(lacpPortStatsMarkerPDUsTx,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.3.1.7", (byte) 65));
        initProperty(lacpPortStatsPcktTxErr, new SnmpMibBeanProperty(lacpPortStatsPcktTxErr,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.3.1.10", (byte) 65));
        initProperty(lacpPortStatsPcktRxErr, new SnmpMibBeanProperty(lacpPortStatsPcktRxErr,
                ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.3.1.11", (byte) 65));
    }

    public Integer getLacpPortIndex() {
        return (Integer) getIndex(0);
    }

    /**
     * The index is read again on each call, so the text follows both setLacpPortIndex and loads.
     */
    public String getLacpPortIndexDisplay() {
        return GponIfIndexUtil.getCfgIfIndexDisplay(getLacpPortIndex());
    }
    
    public void setLacpPortIndex(Integer aLacpPortIndex) {
        setIndex(0, aLacpPortIndex);
    }

    /**
     * This returns null until a value is loaded or set.
     */
    public Long getLacpPortStatsLACPDUsRx() {
        return (Long) getProperty(lacpPortStatsLACPDUsRx).getValue();
    }

    public void setLacpPortStatsLACPDUsRx(Long aLacpPortStatsLACPDUsRx) {
        getProperty(lacpPortStatsLACPDUsRx).setValue(aLacpPortStatsLACPDUsRx);
    }

    public Long getLacpPortStatsMarkerPDUsRx() {
        return (Long) getProperty(lacpPortStatsMarkerPDUsRx).getValue();
    }

    public void setLacpPortStatsMarkerPDUsRx(Long aLacpPortStatsMarkerPDUsRx) {
        getProperty(lacpPortStatsMarkerPDUsRx).setValue(aLacpPortStatsMarkerPDUsRx);
    }

    public Long getLacpPortStatsLACPDUsTx() {
        return (Long) getProperty(lacpPortStatsLACPDUsTx).getValue();
    }

    public void setLacpPortStatsLACPDUsTx(Long aLacpPortStatsLACPDUsTx) {
        getProperty(lacpPortStatsLACPDUsTx).setValue(aLacpPortStatsLACPDUsTx);
    }

    public Long getLacpPortStatsMarkerPDUsTx() {
        return (Long) getProperty(lacpPortStatsMarkerPDUsTx).getValue();
    }

    public void setLacpPortStatsMarkerPDUsTx(Long aLacpPortStatsMarkerPDUsTx) {
        getProperty(lacpPortStatsMarkerPDUsTx).setValue(aLacpPortStatsMarkerPDUsTx);
    }

    public Long getLacpPortStatsPcktTxErr() {
        return (Long) getProperty(lacpPortStatsPcktTxErr).getValue();
    }

    public void setLacpPortStatsPcktTxErr(Long aLacpPortStatsPcktTxErr) {
        getProperty(lacpPortStatsPcktTxErr).setValue(aLacpPortStatsPcktTxErr);
    }

    public Long getLacpPortStatsPcktRxErr() {
        return (Long) getProperty(lacpPortStatsPcktRxErr).getValue();
    }

    public void setLacpPortStatsPcktRxErr(Long aLacpPortStatsPcktRxErr) {
        getProperty(lacpPortStatsPcktRxErr).setValue(aLacpPortStatsPcktRxErr);
    }

    // -----------------------DA----------------------

    public boolean retrieve() throws MibBeanException {
        // The six counters are prepared in column order. The index column is not prepared, because
        // the port comes from index 0.
        prepareRead(super.getProperty(lacpPortStatsLACPDUsRx));
        prepareRead(super.getProperty(lacpPortStatsMarkerPDUsRx));
        prepareRead(super.getProperty(lacpPortStatsLACPDUsTx));
        prepareRead(super.getProperty(lacpPortStatsMarkerPDUsTx));
        prepareRead(super.getProperty(lacpPortStatsPcktTxErr));
        prepareRead(super.getProperty(lacpPortStatsPcktRxErr));
        return load();

    }

    /**
     * This loads every port's row into a Vector, passing { 1 }, the same array
     * GponUsrIpControlTable passes for its single index part.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(lacpPortStatsLACPDUsRx));
        prepareRead(super.getProperty(lacpPortStatsMarkerPDUsRx));
        prepareRead(super.getProperty(lacpPortStatsLACPDUsTx));
        prepareRead(super.getProperty(lacpPortStatsMarkerPDUsTx));
        prepareRead(super.getProperty(lacpPortStatsPcktTxErr));
        prepareRead(super.getProperty(lacpPortStatsPcktRxErr));
        return loadAll(new int[] { 1 });
    }
}
