/*
 * Maps one row of spanning-tree port data onto 29 device columns drawn from two IEEE 802.1 MIB
 * tables. The row is addressed by a two-part index: component first, then port number. A caller
 * sets the index with setIeee8021MstpCistPortComponentId and setIeee8021MstpCistPortNum. It then
 * calls retrieve to load that row, or retrieveAll to fetch rows into a Vector, and reads the
 * getters. To change a port, it sets writable columns and calls modify, which sends 12 of them in
 * one save. Bridge and port identifiers come back as raw octets, and the Display getters turn them
 * into hex text through bridgeIdDisplay.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * Table: the CIST ports of a component, index component and port number: the columns of
 * ieee8021MstpCistPortTable (IEEE8021-MSTP-MIB) and ieee8021SpanningTreePortTable
 * (IEEE8021-SPANNING-TREE-MIB) of the same port.
 */
public class GponMstpCistPortTable extends SnmpMibBean {
    /**
     * The component and port number are registered as properties but serve as the row index.
     * retrieve, retrieveAll and modify never mark them, so they are reached only through getIndex
     * and setIndex.
     */
    public static final String ieee8021MstpCistPortComponentId = "ieee8021MstpCistPortComponentId";
    public static final String ieee8021MstpCistPortNum = "ieee8021MstpCistPortNum";
    /**
     * From here down to IsL2Gp the names belong to the MSTP CIST port table, whose OIDs start with
     * .1.3.111.2.802.1.1.6.
     */
    public static final String ieee8021MstpCistPortUptime = "ieee8021MstpCistPortUptime";
    public static final String ieee8021MstpCistPortAdminPathCost = "ieee8021MstpCistPortAdminPathCost";
    public static final String ieee8021MstpCistPortDesignatedRoot = "ieee8021MstpCistPortDesignatedRoot";
    public static final String ieee8021MstpCistPortTopologyChangeAck = "ieee8021MstpCistPortTopologyChangeAck";
    public static final String ieee8021MstpCistPortHelloTime = "ieee8021MstpCistPortHelloTime";
    public static final String ieee8021MstpCistPortAdminEdgePort = "ieee8021MstpCistPortAdminEdgePort";
    public static final String ieee8021MstpCistPortOperEdgePort = "ieee8021MstpCistPortOperEdgePort";
    public static final String ieee8021MstpCistPortMacEnabled = "ieee8021MstpCistPortMacEnabled";
    public static final String ieee8021MstpCistPortMacOperational = "ieee8021MstpCistPortMacOperational";
    public static final String ieee8021MstpCistPortRestrictedRole = "ieee8021MstpCistPortRestrictedRole";
    public static final String ieee8021MstpCistPortRestrictedTcn = "ieee8021MstpCistPortRestrictedTcn";
    public static final String ieee8021MstpCistPortRole = "ieee8021MstpCistPortRole";
    public static final String ieee8021MstpCistPortDisputed = "ieee8021MstpCistPortDisputed";
    public static final String ieee8021MstpCistPortCistRegionalRootId = "ieee8021MstpCistPortCistRegionalRootId";
    public static final String ieee8021MstpCistPortCistPathCost = "ieee8021MstpCistPortCistPathCost";
    public static final String ieee8021MstpCistPortProtocolMigration = "ieee8021MstpCistPortProtocolMigration";
    public static final String ieee8021MstpCistPortEnableBPDURx = "ieee8021MstpCistPortEnableBPDURx";
    public static final String ieee8021MstpCistPortEnableBPDUTx = "ieee8021MstpCistPortEnableBPDUTx";
    public static final String ieee8021MstpCistPortIsL2Gp = "ieee8021MstpCistPortIsL2Gp";
    /**
     * The names from here on are columns of the spanning-tree port table. They are read with the
     * same index, so one bean holds both tables' values for one port.
     */
    public static final String ieee8021SpanningTreePortPriority = "ieee8021SpanningTreePortPriority";
    public static final String ieee8021SpanningTreePortState = "ieee8021SpanningTreePortState";
    public static final String ieee8021SpanningTreePortEnabled = "ieee8021SpanningTreePortEnabled";
    public static final String ieee8021SpanningTreePortPathCost = "ieee8021SpanningTreePortPathCost";
    public static final String ieee8021SpanningTreePortDesignatedRoot = "ieee8021SpanningTreePortDesignatedRoot";
    public static final String ieee8021SpanningTreePortDesignatedCost = "ieee8021SpanningTreePortDesignatedCost";
    public static final String ieee8021SpanningTreePortDesignatedBridge = "ieee8021SpanningTreePortDesignatedBridge";
    public static final String ieee8021SpanningTreePortDesignatedPort = "ieee8021SpanningTreePortDesignatedPort";
    public static final String ieee8021SpanningTreePortForwardTransitions = "ieee8021SpanningTreePortForwardTransitions";
    public static final String ieee8021SpanningTreeRstpPortAdminPathCost = "ieee8021SpanningTreeRstpPortAdminPathCost";

    public GponMstpCistPortTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // The type byte with each OID sets how the value is carried. The getters below read type 2
        // as Integer, 65 and 67 as Long, and 101 as byte[], so a new column needs a getter whose
        // cast matches its type byte.
        initProperty(ieee8021MstpCistPortComponentId, new SnmpMibBeanProperty(ieee8021MstpCistPortComponentId, ".1.3.111.2.802.1.1.6.1.3.1.1", (byte) 2));
        initProperty(ieee8021MstpCistPortNum, new SnmpMibBeanProperty(ieee8021MstpCistPortNum, ".1.3.111.2.802.1.1.6.1.3.1.2", (byte) 2));
        // Uptime is typed 67 and read as Long. It has no setter and is left out of modify.
        initProperty(ieee8021MstpCistPortUptime, new SnmpMibBeanProperty(ieee8021MstpCistPortUptime, ".1.3.111.2.802.1.1.6.1.3.1.3", (byte) 67));
        initProperty(ieee8021MstpCistPortAdminPathCost, new SnmpMibBeanProperty(ieee8021MstpCistPortAdminPathCost, ".1.3.111.2.802.1.1.6.1.3.1.4", (byte) 2));
        // Identifiers typed 101 are read as byte[] and have Display getters that format them.
        initProperty(ieee8021MstpCistPortDesignatedRoot, new SnmpMibBeanProperty(ieee8021MstpCistPortDesignatedRoot, ".1.3.111.2.802.1.1.6.1.3.1.5", (byte) 101));
        initProperty(ieee8021MstpCistPortTopologyChangeAck, new SnmpMibBeanProperty(ieee8021MstpCistPortTopologyChangeAck, ".1.3.111.2.802.1.1.6.1.3.1.6", (byte) 2));
        initProperty(ieee8021MstpCistPortHelloTime, new SnmpMibBeanProperty(ieee8021MstpCistPortHelloTime, ".1.3.111.2.802.1.1.6.1.3.1.7", (byte) 2));
        initProperty(ieee8021MstpCistPortAdminEdgePort, new SnmpMibBeanProperty(ieee8021MstpCistPortAdminEdgePort, ".1.3.111.2.802.1.1.6.1.3.1.8", (byte) 2));
        initProperty(ieee8021MstpCistPortOperEdgePort, new SnmpMibBeanProperty(ieee8021MstpCistPortOperEdgePort, ".1.3.111.2.802.1.1.6.1.3.1.9", (byte) 2));
        initProperty(ieee8021MstpCistPortMacEnabled, new SnmpMibBeanProperty(ieee8021MstpCistPortMacEnabled, ".1.3.111.2.802.1.1.6.1.3.1.10", (byte) 2));
        initProperty(ieee8021MstpCistPortMacOperational, new SnmpMibBeanProperty(ieee8021MstpCistPortMacOperational, ".1.3.111.2.802.1.1.6.1.3.1.11", (byte) 2));
        initProperty(ieee8021MstpCistPortRestrictedRole, new SnmpMibBeanProperty(ieee8021MstpCistPortRestrictedRole, ".1.3.111.2.802.1.1.6.1.3.1.12", (byte) 2));
        initProperty(ieee8021MstpCistPortRestrictedTcn, new SnmpMibBeanProperty(ieee8021MstpCistPortRestrictedTcn, ".1.3.111.2.802.1.1.6.1.3.1.13", (byte) 2));
        initProperty(ieee8021MstpCistPortRole, new SnmpMibBeanProperty(ieee8021MstpCistPortRole, ".1.3.111.2.802.1.1.6.1.3.1.14", (byte) 2));
        initProperty(ieee8021MstpCistPortDisputed, new SnmpMibBeanProperty(ieee8021MstpCistPortDisputed, ".1.3.111.2.802.1.1.6.1.3.1.15", (byte) 2));
        initProperty(ieee8021MstpCistPortCistRegionalRootId, new SnmpMibBeanProperty(ieee8021MstpCistPortCistRegionalRootId, ".1.3.111.2.802.1.1.6.1.3.1.16", (byte) 101));
        initProperty(ieee8021MstpCistPortCistPathCost, new SnmpMibBeanProperty(ieee8021MstpCistPortCistPathCost, ".1.3.111.2.802.1.1.6.1.3.1.17", (byte) 2));
        initProperty(ieee8021MstpCistPortProtocolMigration, new SnmpMibBeanProperty(ieee8021MstpCistPortProtocolMigration, ".1.3.111.2.802.1.1.6.1.3.1.18", (byte) 2));
        initProperty(ieee8021MstpCistPortEnableBPDURx, new SnmpMibBeanProperty(ieee8021MstpCistPortEnableBPDURx, ".1.3.111.2.802.1.1.6.1.3.1.19", (byte) 2));
        initProperty(ieee8021MstpCistPortEnableBPDUTx, new SnmpMibBeanProperty(ieee8021MstpCistPortEnableBPDUTx, ".1.3.111.2.802.1.1.6.1.3.1.20", (byte) 2));
        initProperty(ieee8021MstpCistPortIsL2Gp, new SnmpMibBeanProperty(ieee8021MstpCistPortIsL2Gp, ".1.3.111.2.802.1.1.6.1.3.1.22", (byte) 2));
        initProperty(ieee8021SpanningTreePortPriority, new SnmpMibBeanProperty(ieee8021SpanningTreePortPriority, ".1.3.111.2.802.1.1.3.1.2.1.3", (byte) 2));
        initProperty(ieee8021SpanningTreePortState, new SnmpMibBeanProperty(ieee8021SpanningTreePortState, ".1.3.111.2.802.1.1.3.1.2.1.4", (byte) 2));
        initProperty(ieee8021SpanningTreePortEnabled, new SnmpMibBeanProperty(ieee8021SpanningTreePortEnabled, ".1.3.111.2.802.1.1.3.1.2.1.5", (byte) 2));
        initProperty(ieee8021SpanningTreePortPathCost, new SnmpMibBeanProperty(ieee8021SpanningTreePortPathCost, ".1.3.111.2.802.1.1.3.1.2.1.6", (byte) 2));
        initProperty(ieee8021SpanningTreePortDesignatedRoot, new SnmpMibBeanProperty(ieee8021SpanningTreePortDesignatedRoot, ".1.3.111.2.802.1.1.3.1.2.1.7", (byte) 101));
        initProperty(ieee8021SpanningTreePortDesignatedCost, new SnmpMibBeanProperty(ieee8021SpanningTreePortDesignatedCost, ".1.3.111.2.802.1.1.3.1.2.1.8", (byte) 2));
        initProperty(ieee8021SpanningTreePortDesignatedBridge, new SnmpMibBeanProperty(ieee8021SpanningTreePortDesignatedBridge, ".1.3.111.2.802.1.1.3.1.2.1.9", (byte) 101));
        initProperty(ieee8021SpanningTreePortDesignatedPort, new SnmpMibBeanProperty(ieee8021SpanningTreePortDesignatedPort, ".1.3.111.2.802.1.1.3.1.2.1.10", (byte) 101));
        // Forward transitions is typed 65 and read as Long; it is read only.
        initProperty(ieee8021SpanningTreePortForwardTransitions, new SnmpMibBeanProperty(ieee8021SpanningTreePortForwardTransitions, ".1.3.111.2.802.1.1.3.1.2.1.11", (byte) 65));
        initProperty(ieee8021SpanningTreeRstpPortAdminPathCost, new SnmpMibBeanProperty(ieee8021SpanningTreeRstpPortAdminPathCost, ".1.3.111.2.802.1.1.3.1.2.1.15", (byte) 2));
    }

    /**
     * Reads index part 0, the first of the two parts that address a row, cast to Integer.
     */
    public Integer getIeee8021MstpCistPortComponentId() {
        return (Integer) getIndex(0);
    }

    /**
     * Set this and the port number before retrieve or modify, since together they choose the row
     * those calls address.
     */
    public void setIeee8021MstpCistPortComponentId(Integer aIeee8021MstpCistPortComponentId) {
        setIndex(0, aIeee8021MstpCistPortComponentId);
    }

    /**
     * Reads index part 1, the port number within the component.
     */
    public Integer getIeee8021MstpCistPortNum() {
        return (Integer) getIndex(1);
    }

    /**
     * Fills index part 1. Changing it between calls moves the bean to another port without
     * clearing values loaded for the previous one.
     */
    public void setIeee8021MstpCistPortNum(Integer aIeee8021MstpCistPortNum) {
        setIndex(1, aIeee8021MstpCistPortNum);
    }

    /**
     * Uptime has no setter and is left out of modify.
     */
    public Long getIeee8021MstpCistPortUptime() {
        return (Long) getProperty(ieee8021MstpCistPortUptime).getValue();
    }

    /**
     * Admin path cost is one of the 12 columns modify sends.
     */
    public Integer getIeee8021MstpCistPortAdminPathCost() {
        return (Integer) getProperty(ieee8021MstpCistPortAdminPathCost).getValue();
    }

    /**
     * Changes only the value held in the bean. The device sees it when modify calls prepareSave
     * and save.
     */
    public void setIeee8021MstpCistPortAdminPathCost(Integer aIeee8021MstpCistPortAdminPathCost) {
        getProperty(ieee8021MstpCistPortAdminPathCost).setValue(aIeee8021MstpCistPortAdminPathCost);
    }

    /**
     * Raw octets as loaded. Use the Display getter for text.
     */
    public byte[] getIeee8021MstpCistPortDesignatedRoot() {
        return (byte[]) getProperty(ieee8021MstpCistPortDesignatedRoot).getValue();
    }

    /**
     * Hex text of the designated root via bridgeIdDisplay, or "" when the property holds null.
     */
    public String getIeee8021MstpCistPortDesignatedRootDisplay() {
        return bridgeIdDisplay(getIeee8021MstpCistPortDesignatedRoot());
    }

    /**
     * Topology change acknowledgement is read only here.
     */
    public Integer getIeee8021MstpCistPortTopologyChangeAck() {
        return (Integer) getProperty(ieee8021MstpCistPortTopologyChangeAck).getValue();
    }

    /**
     * Hello time is read only for a port in this bean.
     */
    public Integer getIeee8021MstpCistPortHelloTime() {
        return (Integer) getProperty(ieee8021MstpCistPortHelloTime).getValue();
    }

    /**
     * Admin edge port is writable and sent by modify. Its operational counterpart below is read
     * only.
     */
    public Integer getIeee8021MstpCistPortAdminEdgePort() {
        return (Integer) getProperty(ieee8021MstpCistPortAdminEdgePort).getValue();
    }

    public void setIeee8021MstpCistPortAdminEdgePort(Integer aIeee8021MstpCistPortAdminEdgePort) {
        getProperty(ieee8021MstpCistPortAdminEdgePort).setValue(aIeee8021MstpCistPortAdminEdgePort);
    }

    /**
     * Operational edge state has a getter only and is not sent by modify.
     */
    public Integer getIeee8021MstpCistPortOperEdgePort() {
        return (Integer) getProperty(ieee8021MstpCistPortOperEdgePort).getValue();
    }

    /**
     * MAC enabled is writable; MAC operational, below, is read only.
     */
    public Integer getIeee8021MstpCistPortMacEnabled() {
        return (Integer) getProperty(ieee8021MstpCistPortMacEnabled).getValue();
    }

    public void setIeee8021MstpCistPortMacEnabled(Integer aIeee8021MstpCistPortMacEnabled) {
        getProperty(ieee8021MstpCistPortMacEnabled).setValue(aIeee8021MstpCistPortMacEnabled);
    }

    /**
     * Read only and not part of modify.
     */
    public Integer getIeee8021MstpCistPortMacOperational() {
        return (Integer) getProperty(ieee8021MstpCistPortMacOperational).getValue();
    }

    /**
     * Restricted role and restricted TCN are both writable and both sent by modify.
     */
    public Integer getIeee8021MstpCistPortRestrictedRole() {
        return (Integer) getProperty(ieee8021MstpCistPortRestrictedRole).getValue();
    }

    public void setIeee8021MstpCistPortRestrictedRole(Integer aIeee8021MstpCistPortRestrictedRole) {
        getProperty(ieee8021MstpCistPortRestrictedRole).setValue(aIeee8021MstpCistPortRestrictedRole);
    }

    public Integer getIeee8021MstpCistPortRestrictedTcn() {
        return (Integer) getProperty(ieee8021MstpCistPortRestrictedTcn).getValue();
    }

    public void setIeee8021MstpCistPortRestrictedTcn(Integer aIeee8021MstpCistPortRestrictedTcn) {
        getProperty(ieee8021MstpCistPortRestrictedTcn).setValue(aIeee8021MstpCistPortRestrictedTcn);
    }

    /**
     * Port role and the disputed flag are read only here.
     */
    public Integer getIeee8021MstpCistPortRole() {
        return (Integer) getProperty(ieee8021MstpCistPortRole).getValue();
    }

    public Integer getIeee8021MstpCistPortDisputed() {
        return (Integer) getProperty(ieee8021MstpCistPortDisputed).getValue();
    }

    /**
     * Raw octets of the CIST regional root for this port.
     */
    public byte[] getIeee8021MstpCistPortCistRegionalRootId() {
        return (byte[]) getProperty(ieee8021MstpCistPortCistRegionalRootId).getValue();
    }

    /**
     * Formatted like the other identifiers: a dot after the second octet, then the remaining
     * octets in hex.
     */
    public String getIeee8021MstpCistPortCistRegionalRootIdDisplay() {
        return bridgeIdDisplay(getIeee8021MstpCistPortCistRegionalRootId());
    }

    /**
     * CIST path cost is read only here.
     */
    public Integer getIeee8021MstpCistPortCistPathCost() {
        return (Integer) getProperty(ieee8021MstpCistPortCistPathCost).getValue();
    }

    /**
     * Protocol migration is writable and sent by modify.
     */
    public Integer getIeee8021MstpCistPortProtocolMigration() {
        return (Integer) getProperty(ieee8021MstpCistPortProtocolMigration).getValue();
    }

    public void setIeee8021MstpCistPortProtocolMigration(Integer aIeee8021MstpCistPortProtocolMigration) {
        getProperty(ieee8021MstpCistPortProtocolMigration).setValue(aIeee8021MstpCistPortProtocolMigration);
    }

    /**
     * BPDU receive and transmit enables are separate columns, each with its own setter, and both
     * are sent by modify.
     */
    public Integer getIeee8021MstpCistPortEnableBPDURx() {
        return (Integer) getProperty(ieee8021MstpCistPortEnableBPDURx).getValue();
    }

    public void setIeee8021MstpCistPortEnableBPDURx(Integer aIeee8021MstpCistPortEnableBPDURx) {
        getProperty(ieee8021MstpCistPortEnableBPDURx).setValue(aIeee8021MstpCistPortEnableBPDURx);
    }

    public Integer getIeee8021MstpCistPortEnableBPDUTx() {
        return (Integer) getProperty(ieee8021MstpCistPortEnableBPDUTx).getValue();
    }

    public void setIeee8021MstpCistPortEnableBPDUTx(Integer aIeee8021MstpCistPortEnableBPDUTx) {
        getProperty(ieee8021MstpCistPortEnableBPDUTx).setValue(aIeee8021MstpCistPortEnableBPDUTx);
    }

    /**
     * IsL2Gp is writable and sent by modify.
     */
    public Integer getIeee8021MstpCistPortIsL2Gp() {
        return (Integer) getProperty(ieee8021MstpCistPortIsL2Gp).getValue();
    }

    public void setIeee8021MstpCistPortIsL2Gp(Integer aIeee8021MstpCistPortIsL2Gp) {
        getProperty(ieee8021MstpCistPortIsL2Gp).setValue(aIeee8021MstpCistPortIsL2Gp);
    }

    /**
     * Port priority comes from the spanning-tree port table and is one of the writable columns
     * sent by modify.
     */
    public Integer getIeee8021SpanningTreePortPriority() {
        return (Integer) getProperty(ieee8021SpanningTreePortPriority).getValue();
    }

    public void setIeee8021SpanningTreePortPriority(Integer aIeee8021SpanningTreePortPriority) {
        getProperty(ieee8021SpanningTreePortPriority).setValue(aIeee8021SpanningTreePortPriority);
    }

    /**
     * Port state is read only.
     */
    public Integer getIeee8021SpanningTreePortState() {
        return (Integer) getProperty(ieee8021SpanningTreePortState).getValue();
    }

    /**
     * Enabled is writable and sent by modify.
     */
    public Integer getIeee8021SpanningTreePortEnabled() {
        return (Integer) getProperty(ieee8021SpanningTreePortEnabled).getValue();
    }

    public void setIeee8021SpanningTreePortEnabled(Integer aIeee8021SpanningTreePortEnabled) {
        getProperty(ieee8021SpanningTreePortEnabled).setValue(aIeee8021SpanningTreePortEnabled);
    }

    /**
     * This path cost is read only. The writable costs are the MSTP admin path cost and the RSTP
     * admin path cost.
     */
    public Integer getIeee8021SpanningTreePortPathCost() {
        return (Integer) getProperty(ieee8021SpanningTreePortPathCost).getValue();
    }

    public byte[] getIeee8021SpanningTreePortDesignatedRoot() {
        return (byte[]) getProperty(ieee8021SpanningTreePortDesignatedRoot).getValue();
    }

    public String getIeee8021SpanningTreePortDesignatedRootDisplay() {
        return bridgeIdDisplay(getIeee8021SpanningTreePortDesignatedRoot());
    }

    /**
     * Designated cost is read only.
     */
    public Integer getIeee8021SpanningTreePortDesignatedCost() {
        return (Integer) getProperty(ieee8021SpanningTreePortDesignatedCost).getValue();
    }

    /**
     * Designated bridge is typed 101, read as byte[], and formatted by its Display getter.
     */
    public byte[] getIeee8021SpanningTreePortDesignatedBridge() {
        return (byte[]) getProperty(ieee8021SpanningTreePortDesignatedBridge).getValue();
    }

    public String getIeee8021SpanningTreePortDesignatedBridgeDisplay() {
        return bridgeIdDisplay(getIeee8021SpanningTreePortDesignatedBridge());
    }

    /**
     * Designated port is typed 101 like the identifiers and read as byte[].
     */
    public byte[] getIeee8021SpanningTreePortDesignatedPort() {
        return (byte[]) getProperty(ieee8021SpanningTreePortDesignatedPort).getValue();
    }

    /**
     * Uses the bridge identifier formatter. A two-octet value gets no dot, because the dot is
     * added only before a third octet, so {0x80, 0x01} gives "8001".
     */
    public String getIeee8021SpanningTreePortDesignatedPortDisplay() {
        return bridgeIdDisplay(getIeee8021SpanningTreePortDesignatedPort());
    }

    /**
     * Read as Long to match its type 65; it has no setter.
     */
    public Long getIeee8021SpanningTreePortForwardTransitions() {
        return (Long) getProperty(ieee8021SpanningTreePortForwardTransitions).getValue();
    }

    /**
     * RSTP admin path cost is writable and is the last column sent by modify.
     */
    public Integer getIeee8021SpanningTreeRstpPortAdminPathCost() {
        return (Integer) getProperty(ieee8021SpanningTreeRstpPortAdminPathCost).getValue();
    }

    public void setIeee8021SpanningTreeRstpPortAdminPathCost(Integer aIeee8021SpanningTreeRstpPortAdminPathCost) {
        getProperty(ieee8021SpanningTreeRstpPortAdminPathCost).setValue(aIeee8021SpanningTreeRstpPortAdminPathCost);
    }

    /**
     * Marks the 29 data columns, but not the two index properties, and loads them in one load for
     * the row set through the index setters. It returns load's result.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(ieee8021MstpCistPortUptime));
        prepareRead(super.getProperty(ieee8021MstpCistPortAdminPathCost));
        prepareRead(super.getProperty(ieee8021MstpCistPortDesignatedRoot));
        prepareRead(super.getProperty(ieee8021MstpCistPortTopologyChangeAck));
        prepareRead(super.getProperty(ieee8021MstpCistPortHelloTime));
        prepareRead(super.getProperty(ieee8021MstpCistPortAdminEdgePort));
        prepareRead(super.getProperty(ieee8021MstpCistPortOperEdgePort));
        prepareRead(super.getProperty(ieee8021MstpCistPortMacEnabled));
        prepareRead(super.getProperty(ieee8021MstpCistPortMacOperational));
        prepareRead(super.getProperty(ieee8021MstpCistPortRestrictedRole));
        prepareRead(super.getProperty(ieee8021MstpCistPortRestrictedTcn));
        prepareRead(super.getProperty(ieee8021MstpCistPortRole));
        prepareRead(super.getProperty(ieee8021MstpCistPortDisputed));
        prepareRead(super.getProperty(ieee8021MstpCistPortCistRegionalRootId));
        prepareRead(super.getProperty(ieee8021MstpCistPortCistPathCost));
        prepareRead(super.getProperty(ieee8021MstpCistPortProtocolMigration));
        prepareRead(super.getProperty(ieee8021MstpCistPortEnableBPDURx));
        prepareRead(super.getProperty(ieee8021MstpCistPortEnableBPDUTx));
        prepareRead(super.getProperty(ieee8021MstpCistPortIsL2Gp));
        prepareRead(super.getProperty(ieee8021SpanningTreePortPriority));
        prepareRead(super.getProperty(ieee8021SpanningTreePortState));
        prepareRead(super.getProperty(ieee8021SpanningTreePortEnabled));
        prepareRead(super.getProperty(ieee8021SpanningTreePortPathCost));
        prepareRead(super.getProperty(ieee8021SpanningTreePortDesignatedRoot));
        prepareRead(super.getProperty(ieee8021SpanningTreePortDesignatedCost));
        prepareRead(super.getProperty(ieee8021SpanningTreePortDesignatedBridge));
        prepareRead(super.getProperty(ieee8021SpanningTreePortDesignatedPort));
        prepareRead(super.getProperty(ieee8021SpanningTreePortForwardTransitions));
        prepareRead(super.getProperty(ieee8021SpanningTreeRstpPortAdminPathCost));
        // Until this load succeeds, the getters return whatever values the bean held before.
        return load();
    }

    /**
     * Marks the same 29 columns as retrieve, so a column added to one list belongs in the other
     * too. It then calls loadAll with {1, 1} and returns its Vector unchanged.
     */
    public java.util.Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(ieee8021MstpCistPortUptime));
        prepareRead(super.getProperty(ieee8021MstpCistPortAdminPathCost));
        prepareRead(super.getProperty(ieee8021MstpCistPortDesignatedRoot));
        prepareRead(super.getProperty(ieee8021MstpCistPortTopologyChangeAck));
        prepareRead(super.getProperty(ieee8021MstpCistPortHelloTime));
        prepareRead(super.getProperty(ieee8021MstpCistPortAdminEdgePort));
        prepareRead(super.getProperty(ieee8021MstpCistPortOperEdgePort));
        prepareRead(super.getProperty(ieee8021MstpCistPortMacEnabled));
        prepareRead(super.getProperty(ieee8021MstpCistPortMacOperational));
        prepareRead(super.getProperty(ieee8021MstpCistPortRestrictedRole));
        prepareRead(super.getProperty(ieee8021MstpCistPortRestrictedTcn));
        prepareRead(super.getProperty(ieee8021MstpCistPortRole));
        prepareRead(super.getProperty(ieee8021MstpCistPortDisputed));
        prepareRead(super.getProperty(ieee8021MstpCistPortCistRegionalRootId));
        prepareRead(super.getProperty(ieee8021MstpCistPortCistPathCost));
        prepareRead(super.getProperty(ieee8021MstpCistPortProtocolMigration));
        prepareRead(super.getProperty(ieee8021MstpCistPortEnableBPDURx));
        prepareRead(super.getProperty(ieee8021MstpCistPortEnableBPDUTx));
        prepareRead(super.getProperty(ieee8021MstpCistPortIsL2Gp));
        prepareRead(super.getProperty(ieee8021SpanningTreePortPriority));
        prepareRead(super.getProperty(ieee8021SpanningTreePortState));
        prepareRead(super.getProperty(ieee8021SpanningTreePortEnabled));
        prepareRead(super.getProperty(ieee8021SpanningTreePortPathCost));
        prepareRead(super.getProperty(ieee8021SpanningTreePortDesignatedRoot));
        prepareRead(super.getProperty(ieee8021SpanningTreePortDesignatedCost));
        prepareRead(super.getProperty(ieee8021SpanningTreePortDesignatedBridge));
        prepareRead(super.getProperty(ieee8021SpanningTreePortDesignatedPort));
        prepareRead(super.getProperty(ieee8021SpanningTreePortForwardTransitions));
        prepareRead(super.getProperty(ieee8021SpanningTreeRstpPortAdminPathCost));
        // The array has two elements, the same count as the index parts set at index 0 and 1.
        return loadAll(new int[] {1, 1});
    }

    /**
     * Sends 12 writable columns in one save. Uptime, states, roles, identifiers, counters and the
     * other read-only columns are left out. Each of the 12 goes with the value the bean holds, so
     * retrieve or set all of them first.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(ieee8021MstpCistPortAdminPathCost));
        prepareSave(getProperty(ieee8021MstpCistPortAdminEdgePort));
        prepareSave(getProperty(ieee8021MstpCistPortMacEnabled));
        prepareSave(getProperty(ieee8021MstpCistPortRestrictedRole));
        prepareSave(getProperty(ieee8021MstpCistPortRestrictedTcn));
        prepareSave(getProperty(ieee8021MstpCistPortProtocolMigration));
        prepareSave(getProperty(ieee8021MstpCistPortEnableBPDURx));
        prepareSave(getProperty(ieee8021MstpCistPortEnableBPDUTx));
        prepareSave(getProperty(ieee8021MstpCistPortIsL2Gp));
        prepareSave(getProperty(ieee8021SpanningTreePortPriority));
        prepareSave(getProperty(ieee8021SpanningTreePortEnabled));
        prepareSave(getProperty(ieee8021SpanningTreeRstpPortAdminPathCost));
        // Returns save's result for the whole batch, not a result per column.
        return save();
    }

    /** A bridge identifier (2 octets priority, 6 octets MAC) as "8000.001122334455"; "" for none. */
    private static String bridgeIdDisplay(byte[] anId) {
        // Null input gives "" rather than an exception, so a Display getter can be called while
        // its property holds null.
        if (anId == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Each octet becomes two lowercase hex digits, so an empty array yields "" and an 8-octet
        // one yields 16 digits and one dot.
        for (int i = 0; i < anId.length; i++) {
            // The dot goes before the third octet, splitting the 2-octet priority from the rest.
            // Arrays shorter than 3 octets get no dot.
            if (i == 2) {
                sb.append('.');
            }
            // Masking with 0xff turns a negative byte into 0 to 255, so the byte -128 prints as
            // "80" rather than "ffffff80".
            sb.append(String.format("%02x", anId[i] & 0xff));
        }
        return sb.toString();
    }
}
