/*
 * Maps the spanning-tree settings and state of bridge component 1 onto 18 device columns from two
 * IEEE 802.1 MIB tables. init sets index part 0 to 1, so retrieve and modify address that
 * component, and the class offers no setter for it. retrieve marks the 18 columns and loads them,
 * after which callers read the getters. To change settings, callers set writable values and call
 * modify, which sends six of them in one save. Identifiers come back as raw octets, and the
 * Display getters turn them into hex text through bridgeIdDisplay.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * The CIST of the bridge (component 1): the columns of ieee8021SpanningTreeTable
 * (IEEE8021-SPANNING-TREE-MIB) and ieee8021MstpCistTable (IEEE8021-MSTP-MIB) of the same component.
 */
public class GponMstpCistTable extends SnmpMibBean {
    /**
     * Registered as a property but used as the row index, which init fixes to 1. It is not marked
     * for reading or saving.
     */
    public static final String ieee8021MstpCistComponentId = "ieee8021MstpCistComponentId";
    /**
     * The names from here to RstpTxHoldCount are columns of the spanning-tree table; the rest come
     * from the MSTP CIST table. Both are read with the same index.
     */
    public static final String ieee8021SpanningTreePriority = "ieee8021SpanningTreePriority";
    /**
     * The topology change count is typed 65 and read as Long.
     */
    public static final String ieee8021SpanningTreeTopChanges = "ieee8021SpanningTreeTopChanges";
    public static final String ieee8021SpanningTreeDesignatedRoot = "ieee8021SpanningTreeDesignatedRoot";
    public static final String ieee8021SpanningTreeRootCost = "ieee8021SpanningTreeRootCost";
    public static final String ieee8021SpanningTreeRootPort = "ieee8021SpanningTreeRootPort";
    /**
     * MaxAge, HelloTime, HoldTime and ForwardDelay are the values in use and are read only. Their
     * Bridge counterparts below are the writable ones.
     */
    public static final String ieee8021SpanningTreeMaxAge = "ieee8021SpanningTreeMaxAge";
    public static final String ieee8021SpanningTreeHelloTime = "ieee8021SpanningTreeHelloTime";
    public static final String ieee8021SpanningTreeHoldTime = "ieee8021SpanningTreeHoldTime";
    public static final String ieee8021SpanningTreeForwardDelay = "ieee8021SpanningTreeForwardDelay";
    public static final String ieee8021SpanningTreeBridgeMaxAge = "ieee8021SpanningTreeBridgeMaxAge";
    public static final String ieee8021SpanningTreeBridgeHelloTime = "ieee8021SpanningTreeBridgeHelloTime";
    public static final String ieee8021SpanningTreeBridgeForwardDelay = "ieee8021SpanningTreeBridgeForwardDelay";
    public static final String ieee8021SpanningTreeRstpTxHoldCount = "ieee8021SpanningTreeRstpTxHoldCount";
    /**
     * The bridge identifier and regional root are typed 101, read as byte[], and formatted by
     * their Display getters.
     */
    public static final String ieee8021MstpCistBridgeIdentifier = "ieee8021MstpCistBridgeIdentifier";
    public static final String ieee8021MstpCistTopologyChange = "ieee8021MstpCistTopologyChange";
    public static final String ieee8021MstpCistRegionalRootIdentifier = "ieee8021MstpCistRegionalRootIdentifier";
    public static final String ieee8021MstpCistPathCost = "ieee8021MstpCistPathCost";
    public static final String ieee8021MstpCistMaxHops = "ieee8021MstpCistMaxHops";

    public GponMstpCistTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // Each type byte must match its getter's cast: 2 is read as Integer, 65 as Long and 101 as
        // byte[].
        initProperty(ieee8021MstpCistComponentId, new SnmpMibBeanProperty(ieee8021MstpCistComponentId, ".1.3.111.2.802.1.1.6.1.1.1.1", (byte) 2));
        initProperty(ieee8021SpanningTreePriority, new SnmpMibBeanProperty(ieee8021SpanningTreePriority, ".1.3.111.2.802.1.1.3.1.1.1.3", (byte) 2));
        initProperty(ieee8021SpanningTreeTopChanges, new SnmpMibBeanProperty(ieee8021SpanningTreeTopChanges, ".1.3.111.2.802.1.1.3.1.1.1.5", (byte) 65));
        initProperty(ieee8021SpanningTreeDesignatedRoot, new SnmpMibBeanProperty(ieee8021SpanningTreeDesignatedRoot, ".1.3.111.2.802.1.1.3.1.1.1.6", (byte) 101));
        initProperty(ieee8021SpanningTreeRootCost, new SnmpMibBeanProperty(ieee8021SpanningTreeRootCost, ".1.3.111.2.802.1.1.3.1.1.1.7", (byte) 2));
        initProperty(ieee8021SpanningTreeRootPort, new SnmpMibBeanProperty(ieee8021SpanningTreeRootPort, ".1.3.111.2.802.1.1.3.1.1.1.8", (byte) 2));
        initProperty(ieee8021SpanningTreeMaxAge, new SnmpMibBeanProperty(ieee8021SpanningTreeMaxAge, ".1.3.111.2.802.1.1.3.1.1.1.9", (byte) 2));
        initProperty(ieee8021SpanningTreeHelloTime, new SnmpMibBeanProperty(ieee8021SpanningTreeHelloTime, ".1.3.111.2.802.1.1.3.1.1.1.10", (byte) 2));
        initProperty(ieee8021SpanningTreeHoldTime, new SnmpMibBeanProperty(ieee8021SpanningTreeHoldTime, ".1.3.111.2.802.1.1.3.1.1.1.11", (byte) 2));
        initProperty(ieee8021SpanningTreeForwardDelay, new SnmpMibBeanProperty(ieee8021SpanningTreeForwardDelay, ".1.3.111.2.802.1.1.3.1.1.1.12", (byte) 2));
        initProperty(ieee8021SpanningTreeBridgeMaxAge, new SnmpMibBeanProperty(ieee8021SpanningTreeBridgeMaxAge, ".1.3.111.2.802.1.1.3.1.1.1.13", (byte) 2));
        initProperty(ieee8021SpanningTreeBridgeHelloTime, new SnmpMibBeanProperty(ieee8021SpanningTreeBridgeHelloTime, ".1.3.111.2.802.1.1.3.1.1.1.14", (byte) 2));
        initProperty(ieee8021SpanningTreeBridgeForwardDelay, new SnmpMibBeanProperty(ieee8021SpanningTreeBridgeForwardDelay, ".1.3.111.2.802.1.1.3.1.1.1.15", (byte) 2));
        initProperty(ieee8021SpanningTreeRstpTxHoldCount, new SnmpMibBeanProperty(ieee8021SpanningTreeRstpTxHoldCount, ".1.3.111.2.802.1.1.3.1.1.1.17", (byte) 2));
        initProperty(ieee8021MstpCistBridgeIdentifier, new SnmpMibBeanProperty(ieee8021MstpCistBridgeIdentifier, ".1.3.111.2.802.1.1.6.1.1.1.2", (byte) 101));
        initProperty(ieee8021MstpCistTopologyChange, new SnmpMibBeanProperty(ieee8021MstpCistTopologyChange, ".1.3.111.2.802.1.1.6.1.1.1.3", (byte) 2));
        initProperty(ieee8021MstpCistRegionalRootIdentifier, new SnmpMibBeanProperty(ieee8021MstpCistRegionalRootIdentifier, ".1.3.111.2.802.1.1.6.1.1.1.4", (byte) 101));
        initProperty(ieee8021MstpCistPathCost, new SnmpMibBeanProperty(ieee8021MstpCistPathCost, ".1.3.111.2.802.1.1.6.1.1.1.5", (byte) 2));
        initProperty(ieee8021MstpCistMaxHops, new SnmpMibBeanProperty(ieee8021MstpCistMaxHops, ".1.3.111.2.802.1.1.6.1.1.1.6", (byte) 2));
        // Runs after the properties are registered, so every later read and write in this class
        // targets component 1.
        setIndex(0, Integer.valueOf(1));
    }

    /**
     * Returns index part 0, which is 1 unless it was changed after init.
     */
    public Integer getIeee8021MstpCistComponentId() {
        return (Integer) getIndex(0);
    }

    /**
     * Priority is writable and is the first column modify sends.
     */
    public Integer getIeee8021SpanningTreePriority() {
        return (Integer) getProperty(ieee8021SpanningTreePriority).getValue();
    }

    /**
     * Changes only the held value. The device sees it when modify runs prepareSave and save.
     */
    public void setIeee8021SpanningTreePriority(Integer aIeee8021SpanningTreePriority) {
        getProperty(ieee8021SpanningTreePriority).setValue(aIeee8021SpanningTreePriority);
    }

    /**
     * Read as Long to match its type 65; it has no setter.
     */
    public Long getIeee8021SpanningTreeTopChanges() {
        return (Long) getProperty(ieee8021SpanningTreeTopChanges).getValue();
    }

    /**
     * Raw octets as loaded. Use the Display getter for text.
     */
    public byte[] getIeee8021SpanningTreeDesignatedRoot() {
        return (byte[]) getProperty(ieee8021SpanningTreeDesignatedRoot).getValue();
    }

    /**
     * For the octets 80 00 00 11 22 33 44 55 this returns "8000.001122334455". It returns "" when
     * the property holds null.
     */
    public String getIeee8021SpanningTreeDesignatedRootDisplay() {
        return bridgeIdDisplay(getIeee8021SpanningTreeDesignatedRoot());
    }

    /**
     * Root cost and root port are read only.
     */
    public Integer getIeee8021SpanningTreeRootCost() {
        return (Integer) getProperty(ieee8021SpanningTreeRootCost).getValue();
    }

    public Integer getIeee8021SpanningTreeRootPort() {
        return (Integer) getProperty(ieee8021SpanningTreeRootPort).getValue();
    }

    public Integer getIeee8021SpanningTreeMaxAge() {
        return (Integer) getProperty(ieee8021SpanningTreeMaxAge).getValue();
    }

    public Integer getIeee8021SpanningTreeHelloTime() {
        return (Integer) getProperty(ieee8021SpanningTreeHelloTime).getValue();
    }

    /**
     * Hold time has no writable counterpart in this bean.
     */
    public Integer getIeee8021SpanningTreeHoldTime() {
        return (Integer) getProperty(ieee8021SpanningTreeHoldTime).getValue();
    }

    public Integer getIeee8021SpanningTreeForwardDelay() {
        return (Integer) getProperty(ieee8021SpanningTreeForwardDelay).getValue();
    }

    /**
     * BridgeMaxAge, BridgeHelloTime and BridgeForwardDelay are the writable timers, each sent by
     * modify.
     */
    public Integer getIeee8021SpanningTreeBridgeMaxAge() {
        return (Integer) getProperty(ieee8021SpanningTreeBridgeMaxAge).getValue();
    }

    public void setIeee8021SpanningTreeBridgeMaxAge(Integer aIeee8021SpanningTreeBridgeMaxAge) {
        getProperty(ieee8021SpanningTreeBridgeMaxAge).setValue(aIeee8021SpanningTreeBridgeMaxAge);
    }

    public Integer getIeee8021SpanningTreeBridgeHelloTime() {
        return (Integer) getProperty(ieee8021SpanningTreeBridgeHelloTime).getValue();
    }

    public void setIeee8021SpanningTreeBridgeHelloTime(Integer aIeee8021SpanningTreeBridgeHelloTime) {
        getProperty(ieee8021SpanningTreeBridgeHelloTime).setValue(aIeee8021SpanningTreeBridgeHelloTime);
    }

    public Integer getIeee8021SpanningTreeBridgeForwardDelay() {
        return (Integer) getProperty(ieee8021SpanningTreeBridgeForwardDelay).getValue();
    }

    public void setIeee8021SpanningTreeBridgeForwardDelay(Integer aIeee8021SpanningTreeBridgeForwardDelay) {
        getProperty(ieee8021SpanningTreeBridgeForwardDelay).setValue(aIeee8021SpanningTreeBridgeForwardDelay);
    }

    /**
     * The transmit hold count is writable and sent by modify.
     */
    public Integer getIeee8021SpanningTreeRstpTxHoldCount() {
        return (Integer) getProperty(ieee8021SpanningTreeRstpTxHoldCount).getValue();
    }

    public void setIeee8021SpanningTreeRstpTxHoldCount(Integer aIeee8021SpanningTreeRstpTxHoldCount) {
        getProperty(ieee8021SpanningTreeRstpTxHoldCount).setValue(aIeee8021SpanningTreeRstpTxHoldCount);
    }

    /**
     * The bridge's own identifier, typed 101 and read as byte[].
     */
    public byte[] getIeee8021MstpCistBridgeIdentifier() {
        return (byte[]) getProperty(ieee8021MstpCistBridgeIdentifier).getValue();
    }

    public String getIeee8021MstpCistBridgeIdentifierDisplay() {
        return bridgeIdDisplay(getIeee8021MstpCistBridgeIdentifier());
    }

    /**
     * Topology change flag, typed 2 and read only.
     */
    public Integer getIeee8021MstpCistTopologyChange() {
        return (Integer) getProperty(ieee8021MstpCistTopologyChange).getValue();
    }

    /**
     * Raw octets of the CIST regional root.
     */
    public byte[] getIeee8021MstpCistRegionalRootIdentifier() {
        return (byte[]) getProperty(ieee8021MstpCistRegionalRootIdentifier).getValue();
    }

    public String getIeee8021MstpCistRegionalRootIdentifierDisplay() {
        return bridgeIdDisplay(getIeee8021MstpCistRegionalRootIdentifier());
    }

    /**
     * CIST path cost is read only.
     */
    public Integer getIeee8021MstpCistPathCost() {
        return (Integer) getProperty(ieee8021MstpCistPathCost).getValue();
    }

    /**
     * Max hops is writable and is the last column modify sends.
     */
    public Integer getIeee8021MstpCistMaxHops() {
        return (Integer) getProperty(ieee8021MstpCistMaxHops).getValue();
    }

    public void setIeee8021MstpCistMaxHops(Integer aIeee8021MstpCistMaxHops) {
        getProperty(ieee8021MstpCistMaxHops).setValue(aIeee8021MstpCistMaxHops);
    }

    /**
     * Marks all 18 data columns, leaving out the component index, and loads them for component 1
     * in one load. It returns load's result.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(ieee8021SpanningTreePriority));
        prepareRead(super.getProperty(ieee8021SpanningTreeTopChanges));
        prepareRead(super.getProperty(ieee8021SpanningTreeDesignatedRoot));
        prepareRead(super.getProperty(ieee8021SpanningTreeRootCost));
        prepareRead(super.getProperty(ieee8021SpanningTreeRootPort));
        prepareRead(super.getProperty(ieee8021SpanningTreeMaxAge));
        prepareRead(super.getProperty(ieee8021SpanningTreeHelloTime));
        prepareRead(super.getProperty(ieee8021SpanningTreeHoldTime));
        prepareRead(super.getProperty(ieee8021SpanningTreeForwardDelay));
        prepareRead(super.getProperty(ieee8021SpanningTreeBridgeMaxAge));
        prepareRead(super.getProperty(ieee8021SpanningTreeBridgeHelloTime));
        prepareRead(super.getProperty(ieee8021SpanningTreeBridgeForwardDelay));
        prepareRead(super.getProperty(ieee8021SpanningTreeRstpTxHoldCount));
        prepareRead(super.getProperty(ieee8021MstpCistBridgeIdentifier));
        prepareRead(super.getProperty(ieee8021MstpCistTopologyChange));
        prepareRead(super.getProperty(ieee8021MstpCistRegionalRootIdentifier));
        prepareRead(super.getProperty(ieee8021MstpCistPathCost));
        prepareRead(super.getProperty(ieee8021MstpCistMaxHops));
        return load();
    }

    /**
     * Sends priority, the three bridge timers, the transmit hold count and max hops in one save.
     * Each goes with the value the bean holds, so retrieve or set all six first. It returns save's
     * result for the whole batch.
     */
    public boolean modify() throws MibBeanException {
        prepareSave(getProperty(ieee8021SpanningTreePriority));
        prepareSave(getProperty(ieee8021SpanningTreeBridgeMaxAge));
        prepareSave(getProperty(ieee8021SpanningTreeBridgeHelloTime));
        prepareSave(getProperty(ieee8021SpanningTreeBridgeForwardDelay));
        prepareSave(getProperty(ieee8021SpanningTreeRstpTxHoldCount));
        prepareSave(getProperty(ieee8021MstpCistMaxHops));
        return save();
    }

    /** A bridge identifier (2 octets priority, 6 octets MAC) as "8000.001122334455"; "" for none. */
    private static String bridgeIdDisplay(byte[] anId) {
        // Null input gives "" so the Display getters can be called while a property holds null.
        if (anId == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Each octet becomes two lowercase hex digits, so an empty array yields "".
        for (int i = 0; i < anId.length; i++) {
            // The dot goes before the third octet, splitting the 2-octet priority from the 6-octet
            // address. Arrays shorter than 3 octets get no dot.
            if (i == 2) {
                sb.append('.');
            }
            // Masking with 0xff keeps negative bytes positive, so -128 prints as "80" and not
            // "ffffff80".
            sb.append(String.format("%02x", anId[i] & 0xff));
        }
        return sb.toString();
    }
}
