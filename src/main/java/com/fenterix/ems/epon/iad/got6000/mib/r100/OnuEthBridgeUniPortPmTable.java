/*
 * Models one row of an SNMP table of Ethernet bridge UNI port counters. The constructor registers
 * four index columns and thirty-three counter columns, each under its public name constant and
 * bound to an OID. All of these OIDs share one table prefix and differ only in the last
 * sub-identifier. Index values are read and written by position through getIndex and setIndex.
 * Counters are reached by name through getProperty and typed as BigInteger. retrieve and
 * retrieveAll mark every counter column with prepareRead and then hand off to the inherited load
 * or loadAll, after which the getters read back whatever those calls stored.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Mib Bean for the ONU Ethernet bridge UNI port performance counters.
 */
public class OnuEthBridgeUniPortPmTable extends SnmpMibBean {

    /**
     * Set/Get parameters
     */
    public static final String onuEthBridgeUniPortPmSlotNo = "onuEthBridgeUniPortPmSlotNo";
    /**
     * Each constant's value equals its own field name. The same string is both the key given to
     * initProperty and the name stored inside the SnmpMibBeanProperty. Every getter, setter and
     * prepareRead call reaches its property through the constant, so changing a value here changes
     * all of those lookups together.
     */
    public static final String onuEthBridgeUniPortPmPortNo = "onuEthBridgeUniPortPmPortNo";
    /**
     * Third index key, registered at column 3 of the table and read back at index position 2.
     */
    public static final String onuEthBridgeUniPortPmLogicalPortNo = "onuEthBridgeUniPortPmLogicalPortNo";
    /**
     * Fourth and last index key, at column 4 and index position 3. After it come the counter keys.
     */
    public static final String onuEthBridgeUniPortPmPhysicalPortNo = "onuEthBridgeUniPortPmPhysicalPortNo";
    /**
     * First counter key. From here the constants follow the column order used in init:
     * sub-identifiers 5 to 37, with upstream and downstream pairs first and five undirected
     * counters last.
     */
    public static final String onuEthBridgeUniPortupstreamDropEvents = "onuEthBridgeUniPortupstreamDropEvents";
    public static final String onuEthBridgeUniPortdownstreamDropEvents = "onuEthBridgeUniPortdownstreamDropEvents";
    /**
     * Octet totals, registered at columns 7 (upstream) and 8 (downstream).
     */
    public static final String onuEthBridgeUniPortupstreamOctets = "onuEthBridgeUniPortupstreamOctets";
    public static final String onuEthBridgeUniPortdownstreamOctets = "onuEthBridgeUniPortdownstreamOctets";
    public static final String onuEthBridgeUniPortupstreamPackets = "onuEthBridgeUniPortupstreamPackets";
    public static final String onuEthBridgeUniPortdownstreamPackets = "onuEthBridgeUniPortdownstreamPackets";
    /**
     * Broadcast and multicast pairs sit at columns 11 to 14, upstream on the odd column of each
     * pair.
     */
    public static final String onuEthBridgeUniPortupstreamBroadcastPackets = "onuEthBridgeUniPortupstreamBroadcastPackets";
    public static final String onuEthBridgeUniPortdownstreamBroadcastPackets = "onuEthBridgeUniPortdownstreamBroadcastPackets";
    public static final String onuEthBridgeUniPortupstreamMulticastPackets = "onuEthBridgeUniPortupstreamMulticastPackets";
    public static final String onuEthBridgeUniPortdownstreamMulticastPackets = "onuEthBridgeUniPortdownstreamMulticastPackets";
    /**
     * Error-class pairs (CRC, undersize, oversize) sit at columns 15 to 20, again upstream on the
     * odd column.
     */
    public static final String onuEthBridgeUniPortupstreamCrcErroredPackets = "onuEthBridgeUniPortupstreamCrcErroredPackets";
    public static final String onuEthBridgeUniPortdownstreamCrcErroredPackets = "onuEthBridgeUniPortdownstreamCrcErroredPackets";
    public static final String onuEthBridgeUniPortupstreamUndersizePackets = "onuEthBridgeUniPortupstreamUndersizePackets";
    public static final String onuEthBridgeUniPortdownstreamUndersizePackets = "onuEthBridgeUniPortdownstreamUndersizePackets";
    public static final String onuEthBridgeUniPortupstreamOversizePackets = "onuEthBridgeUniPortupstreamOversizePackets";
    public static final String onuEthBridgeUniPortdownstreamOversizePackets = "onuEthBridgeUniPortdownstreamOversizePackets";
    /**
     * Six frame-size buckets start here and run to column 32. Each bucket has an upstream key on
     * an odd column and a downstream key on the next even column.
     */
    public static final String onuEthBridgeUniPortupstreamPackets64Octets = "onuEthBridgeUniPortupstreamPackets64Octets";
    public static final String onuEthBridgeUniPortdownstreamPackets64Octets = "onuEthBridgeUniPortdownstreamPackets64Octets";
    public static final String onuEthBridgeUniPortupstreamPackets65to127Octets = "onuEthBridgeUniPortupstreamPackets65to127Octets";
    public static final String onuEthBridgeUniPortdownstreamPackets65to127Octets = "onuEthBridgeUniPortdownstreamPackets65to127Octets";
    public static final String onuEthBridgeUniPortupstreamPackets128to255Octets = "onuEthBridgeUniPortupstreamPackets128to255Octets";
    public static final String onuEthBridgeUniPortdownstreamPackets128to255Octets = "onuEthBridgeUniPortdownstreamPackets128to255Octets";
    public static final String onuEthBridgeUniPortupstreamPackets256to511Octets = "onuEthBridgeUniPortupstreamPackets256to511Octets";
    public static final String onuEthBridgeUniPortdownstreamPackets256to511Octets = "onuEthBridgeUniPortdownstreamPackets256to511Octets";
    public static final String onuEthBridgeUniPortupstreamPackets512to1023Octets = "onuEthBridgeUniPortupstreamPackets512to1023Octets";
    public static final String onuEthBridgeUniPortdownstreamPackets512to1023Octets = "onuEthBridgeUniPortdownstreamPackets512to1023Octets";
    public static final String onuEthBridgeUniPortupstreamPackets1024to1518Octets = "onuEthBridgeUniPortupstreamPackets1024to1518Octets";
    public static final String onuEthBridgeUniPortdownstreamPackets1024to1518Octets = "onuEthBridgeUniPortdownstreamPackets1024to1518Octets";
    /**
     * Five counters with no direction in their name, registered at columns 33 to 37. Column 37 is
     * the highest registered column.
     */
    public static final String onuEthBridgeUniPortforwardFrameCounter = "onuEthBridgeUniPortforwardFrameCounter";
    public static final String onuEthBridgeUniPortdelayExceededDiscardCounter = "onuEthBridgeUniPortdelayExceededDiscardCounter";
    public static final String onuEthBridgeUniPortmtuExceededDiscardCounter = "onuEthBridgeUniPortmtuExceededDiscardCounter";
    public static final String onuEthBridgeUniPortreceivedFrameCounter = "onuEthBridgeUniPortreceivedFrameCounter";
    /**
     * Last constant. A new column would need a constant here, an initProperty call with the next
     * sub-identifier, a getter and setter pair, and a prepareRead line in both retrieve methods.
     */
    public static final String onuEthBridgeUniPortreceivedAndDiscardCounter = "onuEthBridgeUniPortreceivedAndDiscardCounter";

    /**
     * The proxy goes straight to the superclass, and this class keeps no reference of its own.
     * Every read therefore depends on whatever proxy the superclass holds.
     */
    public OnuEthBridgeUniPortPmTable(ISnmpProxy aSnmpProxy) {
        // super must run first in Java. The properties that init registers are added to the bean
        // only after the superclass constructor has returned.
        super(aSnmpProxy);
        // Every registration happens here, so all accessors and both retrieve methods can find
        // their properties as soon as construction ends. Because init is protected and called from
        // the constructor, a subclass override runs before that subclass's own field initializers
        // have been applied.
        init();
    }

    /**
     * Registers thirty-seven properties, four index columns and thirty-three counters. Each call
     * pairs a name constant with a dotted OID string and the same byte argument, 2. The OIDs
     * differ only in their final number, so for example the upstream drop events counter is the
     * table prefix followed by .5.
     */
    protected void init() {
        // Register all index parameters
        initProperty(onuEthBridgeUniPortPmSlotNo, new SnmpMibBeanProperty(onuEthBridgeUniPortPmSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.1", (byte) 2));
        // Index columns are numbered 1 to 4 in the OID and addressed as positions 0 to 3 by the
        // index accessors. Column 2 here is position 1.
        initProperty(onuEthBridgeUniPortPmPortNo, new SnmpMibBeanProperty(onuEthBridgeUniPortPmPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.2", (byte) 2));
        // Column 3, read and written by the accessors at index position 2.
        initProperty(onuEthBridgeUniPortPmLogicalPortNo, new SnmpMibBeanProperty(onuEthBridgeUniPortPmLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.3", (byte) 2));
        // Column 4, index position 3. No index column has an entry in the prepareRead lists of the
        // retrieve methods.
        initProperty(onuEthBridgeUniPortPmPhysicalPortNo, new SnmpMibBeanProperty(onuEthBridgeUniPortPmPhysicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.4", (byte) 2));

        // Counter registrations begin at column 5. Pairs alternate between an upstream odd column
        // and a downstream even column: 5 and 6 for drop events, 7 and 8 for octets, and so on up
        // to 31 and 32.
        initProperty(onuEthBridgeUniPortupstreamDropEvents, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamDropEvents, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.5", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamDropEvents, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamDropEvents, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.6", (byte) 2));
        // Octet columns 7 and 8. As with every counter here, the value is later cast to BigInteger
        // by its getter.
        initProperty(onuEthBridgeUniPortupstreamOctets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamOctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.7", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamOctets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamOctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.8", (byte) 2));
        // Packet totals at columns 9 and 10, right after the octet pair.
        initProperty(onuEthBridgeUniPortupstreamPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.9", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.10", (byte) 2));
        // Broadcast columns 11 and 12.
        initProperty(onuEthBridgeUniPortupstreamBroadcastPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamBroadcastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.11", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamBroadcastPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamBroadcastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.12", (byte) 2));
        // Multicast columns 13 and 14.
        initProperty(onuEthBridgeUniPortupstreamMulticastPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamMulticastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.13", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamMulticastPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamMulticastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.14", (byte) 2));
        // CRC-errored columns 15 and 16.
        initProperty(onuEthBridgeUniPortupstreamCrcErroredPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamCrcErroredPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.15", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamCrcErroredPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamCrcErroredPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.16", (byte) 2));
        // Undersize columns 17 and 18.
        initProperty(onuEthBridgeUniPortupstreamUndersizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamUndersizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.17", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamUndersizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamUndersizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.18", (byte) 2));
        // Oversize columns 19 and 20.
        initProperty(onuEthBridgeUniPortupstreamOversizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamOversizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.19", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamOversizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamOversizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.20", (byte) 2));
        // Frame-size buckets start at column 21. 64 octets takes 21 and 22, 65 to 127 takes 23 and
        // 24, and so on until 1024 to 1518 takes 31 and 32.
        initProperty(onuEthBridgeUniPortupstreamPackets64Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamPackets64Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.21", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamPackets64Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamPackets64Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.22", (byte) 2));
        initProperty(onuEthBridgeUniPortupstreamPackets65to127Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamPackets65to127Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.23", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamPackets65to127Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamPackets65to127Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.24", (byte) 2));
        initProperty(onuEthBridgeUniPortupstreamPackets128to255Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamPackets128to255Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.25", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamPackets128to255Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamPackets128to255Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.26", (byte) 2));
        // 256 to 511 octet bucket at columns 27 and 28.
        initProperty(onuEthBridgeUniPortupstreamPackets256to511Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamPackets256to511Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.27", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamPackets256to511Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamPackets256to511Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.28", (byte) 2));
        initProperty(onuEthBridgeUniPortupstreamPackets512to1023Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamPackets512to1023Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.29", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamPackets512to1023Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamPackets512to1023Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.30", (byte) 2));
        // Largest size bucket at columns 31 and 32, the last upstream/downstream pair.
        initProperty(onuEthBridgeUniPortupstreamPackets1024to1518Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortupstreamPackets1024to1518Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.31", (byte) 2));
        initProperty(onuEthBridgeUniPortdownstreamPackets1024to1518Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortdownstreamPackets1024to1518Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.32", (byte) 2));
        // The five undirected counters take consecutive columns 33 to 37, with no odd/even
        // pairing.
        initProperty(onuEthBridgeUniPortforwardFrameCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortforwardFrameCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.33", (byte) 2));
        initProperty(onuEthBridgeUniPortdelayExceededDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortdelayExceededDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.34", (byte) 2));
        initProperty(onuEthBridgeUniPortmtuExceededDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortmtuExceededDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.35", (byte) 2));
        initProperty(onuEthBridgeUniPortreceivedFrameCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortreceivedFrameCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.36", (byte) 2));
        // Last registration, column 37. It is also the last prepareRead entry in both retrieve
        // methods.
        initProperty(onuEthBridgeUniPortreceivedAndDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortreceivedAndDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.16.1.37", (byte) 2));
    }

    /**
     * Index position 0 holds the slot number, matching column 1. The cast throws
     * ClassCastException if something other than an Integer is stored there. A null passes the
     * cast and is returned as null.
     */
    public Integer getOnuEthBridgeUniPortPmSlotNo() {
        // Positions are hard-coded, so this getter and its setter must keep using the same number.
        return (Integer) getIndex(0);
    }

    /**
     * Writes index position 0. Nothing here checks the range of the value, and null is passed on
     * unchanged to setIndex.
     */
    public void setOnuEthBridgeUniPortPmSlotNo(Integer aOnuEthBridgeUniPortPmSlotNo) {
        setIndex(0, aOnuEthBridgeUniPortPmSlotNo);
    }

    /**
     * Index position 1 for the port number, with the same Integer cast rule as position 0.
     */
    public Integer getOnuEthBridgeUniPortPmPortNo() {
        return (Integer) getIndex(1);
    }

    /**
     * Writes index position 1, the second of the four index values.
     */
    public void setOnuEthBridgeUniPortPmPortNo(Integer aOnuEthBridgeUniPortPmPortNo) {
        setIndex(1, aOnuEthBridgeUniPortPmPortNo);
    }

    /**
     * Index position 2 for the logical port number, matching column 3.
     */
    public Integer getOnuEthBridgeUniPortPmLogicalPortNo() {
        return (Integer) getIndex(2);
    }

    /**
     * Writes index position 2, passing the argument on as given.
     */
    public void setOnuEthBridgeUniPortPmLogicalPortNo(Integer aOnuEthBridgeUniPortPmLogicalPortNo) {
        setIndex(2, aOnuEthBridgeUniPortPmLogicalPortNo);
    }

    /**
     * Index position 3, the highest position these accessors use, matching column 4.
     */
    public Integer getOnuEthBridgeUniPortPmPhysicalPortNo() {
        return (Integer) getIndex(3);
    }

    /**
     * Writes index position 3. No index column is typed other than Integer here.
     */
    public void setOnuEthBridgeUniPortPmPhysicalPortNo(Integer aOnuEthBridgeUniPortPmPhysicalPortNo) {
        setIndex(3, aOnuEthBridgeUniPortPmPhysicalPortNo);
    }



    /**
     * Every counter getter follows this shape: look the property up by its name constant and cast
     * its value to BigInteger. A value of any other type raises ClassCastException, and a null
     * value comes back as null.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamDropEvents() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamDropEvents).getValue();
    }

    /**
     * Every counter setter stores its argument on the named property without validating it. A
     * BigInteger has no upper bound, so very large counts are held without wrapping.
     */
    public void setOnuEthBridgeUniPortupstreamDropEvents(BigInteger aOnuEthBridgeUniPortupstreamDropEvents) {
        getProperty(onuEthBridgeUniPortupstreamDropEvents).setValue(aOnuEthBridgeUniPortupstreamDropEvents);
    }

    /**
     * Downstream twin of the getter above, at column 6.
     */
    public BigInteger getOnuEthBridgeUniPortdownstreamDropEvents() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamDropEvents).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamDropEvents(BigInteger aOnuEthBridgeUniPortdownstreamDropEvents) {
        getProperty(onuEthBridgeUniPortdownstreamDropEvents).setValue(aOnuEthBridgeUniPortdownstreamDropEvents);
    }

    /**
     * Octet totals grow faster than packet counts. Returned as a BigInteger, the value is never
     * truncated, whatever its size.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamOctets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamOctets).getValue();
    }

    /**
     * The value is stored on the property exactly as passed, including null.
     */
    public void setOnuEthBridgeUniPortupstreamOctets(BigInteger aOnuEthBridgeUniPortupstreamOctets) {
        getProperty(onuEthBridgeUniPortupstreamOctets).setValue(aOnuEthBridgeUniPortupstreamOctets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamOctets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamOctets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamOctets(BigInteger aOnuEthBridgeUniPortdownstreamOctets) {
        getProperty(onuEthBridgeUniPortdownstreamOctets).setValue(aOnuEthBridgeUniPortdownstreamOctets);
    }

    /**
     * Upstream packet total, column 9.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamPackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamPackets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamPackets(BigInteger aOnuEthBridgeUniPortupstreamPackets) {
        getProperty(onuEthBridgeUniPortupstreamPackets).setValue(aOnuEthBridgeUniPortupstreamPackets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamPackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamPackets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamPackets(BigInteger aOnuEthBridgeUniPortdownstreamPackets) {
        getProperty(onuEthBridgeUniPortdownstreamPackets).setValue(aOnuEthBridgeUniPortdownstreamPackets);
    }

    /**
     * Broadcast getters follow the same lookup and cast as every other counter getter.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamBroadcastPackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamBroadcastPackets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamBroadcastPackets(BigInteger aOnuEthBridgeUniPortupstreamBroadcastPackets) {
        getProperty(onuEthBridgeUniPortupstreamBroadcastPackets).setValue(aOnuEthBridgeUniPortupstreamBroadcastPackets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamBroadcastPackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamBroadcastPackets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamBroadcastPackets(BigInteger aOnuEthBridgeUniPortdownstreamBroadcastPackets) {
        getProperty(onuEthBridgeUniPortdownstreamBroadcastPackets).setValue(aOnuEthBridgeUniPortdownstreamBroadcastPackets);
    }

    public BigInteger getOnuEthBridgeUniPortupstreamMulticastPackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamMulticastPackets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamMulticastPackets(BigInteger aOnuEthBridgeUniPortupstreamMulticastPackets) {
        getProperty(onuEthBridgeUniPortupstreamMulticastPackets).setValue(aOnuEthBridgeUniPortupstreamMulticastPackets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamMulticastPackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamMulticastPackets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamMulticastPackets(BigInteger aOnuEthBridgeUniPortdownstreamMulticastPackets) {
        getProperty(onuEthBridgeUniPortdownstreamMulticastPackets).setValue(aOnuEthBridgeUniPortdownstreamMulticastPackets);
    }

    /**
     * CRC-errored upstream count, column 15.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamCrcErroredPackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamCrcErroredPackets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamCrcErroredPackets(BigInteger aOnuEthBridgeUniPortupstreamCrcErroredPackets) {
        getProperty(onuEthBridgeUniPortupstreamCrcErroredPackets).setValue(aOnuEthBridgeUniPortupstreamCrcErroredPackets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamCrcErroredPackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamCrcErroredPackets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamCrcErroredPackets(BigInteger aOnuEthBridgeUniPortdownstreamCrcErroredPackets) {
        getProperty(onuEthBridgeUniPortdownstreamCrcErroredPackets).setValue(aOnuEthBridgeUniPortdownstreamCrcErroredPackets);
    }

    /**
     * Undersize upstream count, column 17.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamUndersizePackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamUndersizePackets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamUndersizePackets(BigInteger aOnuEthBridgeUniPortupstreamUndersizePackets) {
        getProperty(onuEthBridgeUniPortupstreamUndersizePackets).setValue(aOnuEthBridgeUniPortupstreamUndersizePackets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamUndersizePackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamUndersizePackets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamUndersizePackets(BigInteger aOnuEthBridgeUniPortdownstreamUndersizePackets) {
        getProperty(onuEthBridgeUniPortdownstreamUndersizePackets).setValue(aOnuEthBridgeUniPortdownstreamUndersizePackets);
    }

    /**
     * Oversize upstream count, column 19.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamOversizePackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamOversizePackets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamOversizePackets(BigInteger aOnuEthBridgeUniPortupstreamOversizePackets) {
        getProperty(onuEthBridgeUniPortupstreamOversizePackets).setValue(aOnuEthBridgeUniPortupstreamOversizePackets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamOversizePackets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamOversizePackets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamOversizePackets(BigInteger aOnuEthBridgeUniPortdownstreamOversizePackets) {
        getProperty(onuEthBridgeUniPortdownstreamOversizePackets).setValue(aOnuEthBridgeUniPortdownstreamOversizePackets);
    }

    /**
     * Smallest size bucket, upstream side, column 21.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamPackets64Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamPackets64Octets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamPackets64Octets(BigInteger aOnuEthBridgeUniPortupstreamPackets64Octets) {
        getProperty(onuEthBridgeUniPortupstreamPackets64Octets).setValue(aOnuEthBridgeUniPortupstreamPackets64Octets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamPackets64Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamPackets64Octets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamPackets64Octets(BigInteger aOnuEthBridgeUniPortdownstreamPackets64Octets) {
        getProperty(onuEthBridgeUniPortdownstreamPackets64Octets).setValue(aOnuEthBridgeUniPortdownstreamPackets64Octets);
    }

    public BigInteger getOnuEthBridgeUniPortupstreamPackets65to127Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamPackets65to127Octets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamPackets65to127Octets(BigInteger aOnuEthBridgeUniPortupstreamPackets65to127Octets) {
        getProperty(onuEthBridgeUniPortupstreamPackets65to127Octets).setValue(aOnuEthBridgeUniPortupstreamPackets65to127Octets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamPackets65to127Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamPackets65to127Octets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamPackets65to127Octets(BigInteger aOnuEthBridgeUniPortdownstreamPackets65to127Octets) {
        getProperty(onuEthBridgeUniPortdownstreamPackets65to127Octets).setValue(aOnuEthBridgeUniPortdownstreamPackets65to127Octets);
    }

    /**
     * Bucket for 128 to 255 octets, upstream, column 25.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamPackets128to255Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamPackets128to255Octets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamPackets128to255Octets(BigInteger aOnuEthBridgeUniPortupstreamPackets128to255Octets) {
        getProperty(onuEthBridgeUniPortupstreamPackets128to255Octets).setValue(aOnuEthBridgeUniPortupstreamPackets128to255Octets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamPackets128to255Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamPackets128to255Octets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamPackets128to255Octets(BigInteger aOnuEthBridgeUniPortdownstreamPackets128to255Octets) {
        getProperty(onuEthBridgeUniPortdownstreamPackets128to255Octets).setValue(aOnuEthBridgeUniPortdownstreamPackets128to255Octets);
    }

    public BigInteger getOnuEthBridgeUniPortupstreamPackets256to511Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamPackets256to511Octets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamPackets256to511Octets(BigInteger aOnuEthBridgeUniPortupstreamPackets256to511Octets) {
        getProperty(onuEthBridgeUniPortupstreamPackets256to511Octets).setValue(aOnuEthBridgeUniPortupstreamPackets256to511Octets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamPackets256to511Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamPackets256to511Octets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamPackets256to511Octets(BigInteger aOnuEthBridgeUniPortdownstreamPackets256to511Octets) {
        getProperty(onuEthBridgeUniPortdownstreamPackets256to511Octets).setValue(aOnuEthBridgeUniPortdownstreamPackets256to511Octets);
    }

    public BigInteger getOnuEthBridgeUniPortupstreamPackets512to1023Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamPackets512to1023Octets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamPackets512to1023Octets(BigInteger aOnuEthBridgeUniPortupstreamPackets512to1023Octets) {
        getProperty(onuEthBridgeUniPortupstreamPackets512to1023Octets).setValue(aOnuEthBridgeUniPortupstreamPackets512to1023Octets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamPackets512to1023Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamPackets512to1023Octets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamPackets512to1023Octets(BigInteger aOnuEthBridgeUniPortdownstreamPackets512to1023Octets) {
        getProperty(onuEthBridgeUniPortdownstreamPackets512to1023Octets).setValue(aOnuEthBridgeUniPortdownstreamPackets512to1023Octets);
    }

    /**
     * Largest bucket, upstream, column 31.
     */
    public BigInteger getOnuEthBridgeUniPortupstreamPackets1024to1518Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortupstreamPackets1024to1518Octets).getValue();
    }

    public void setOnuEthBridgeUniPortupstreamPackets1024to1518Octets(BigInteger aOnuEthBridgeUniPortupstreamPackets1024to1518Octets) {
        getProperty(onuEthBridgeUniPortupstreamPackets1024to1518Octets).setValue(aOnuEthBridgeUniPortupstreamPackets1024to1518Octets);
    }

    public BigInteger getOnuEthBridgeUniPortdownstreamPackets1024to1518Octets() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdownstreamPackets1024to1518Octets).getValue();
    }

    public void setOnuEthBridgeUniPortdownstreamPackets1024to1518Octets(BigInteger aOnuEthBridgeUniPortdownstreamPackets1024to1518Octets) {
        getProperty(onuEthBridgeUniPortdownstreamPackets1024to1518Octets).setValue(aOnuEthBridgeUniPortdownstreamPackets1024to1518Octets);
    }

    /**
     * First of the five undirected counters, column 33.
     */
    public BigInteger getOnuEthBridgeUniPortforwardFrameCounter() {
        return (BigInteger) getProperty(onuEthBridgeUniPortforwardFrameCounter).getValue();
    }

    public void setOnuEthBridgeUniPortforwardFrameCounter(BigInteger aOnuEthBridgeUniPortforwardFrameCounter) {
        getProperty(onuEthBridgeUniPortforwardFrameCounter).setValue(aOnuEthBridgeUniPortforwardFrameCounter);
    }

    public BigInteger getOnuEthBridgeUniPortdelayExceededDiscardCounter() {
        return (BigInteger) getProperty(onuEthBridgeUniPortdelayExceededDiscardCounter).getValue();
    }

    public void setOnuEthBridgeUniPortdelayExceededDiscardCounter(BigInteger aOnuEthBridgeUniPortdelayExceededDiscardCounter) {
        getProperty(onuEthBridgeUniPortdelayExceededDiscardCounter).setValue(aOnuEthBridgeUniPortdelayExceededDiscardCounter);
    }

    /**
     * Column 35, between the delay-exceeded and received-frame counters.
     */
    public BigInteger getOnuEthBridgeUniPortmtuExceededDiscardCounter() {
        return (BigInteger) getProperty(onuEthBridgeUniPortmtuExceededDiscardCounter).getValue();
    }

    public void setOnuEthBridgeUniPortmtuExceededDiscardCounter(BigInteger aOnuEthBridgeUniPortmtuExceededDiscardCounter) {
        getProperty(onuEthBridgeUniPortmtuExceededDiscardCounter).setValue(aOnuEthBridgeUniPortmtuExceededDiscardCounter);
    }

    public BigInteger getOnuEthBridgeUniPortreceivedFrameCounter() {
        return (BigInteger) getProperty(onuEthBridgeUniPortreceivedFrameCounter).getValue();
    }

    public void setOnuEthBridgeUniPortreceivedFrameCounter(BigInteger aOnuEthBridgeUniPortreceivedFrameCounter) {
        getProperty(onuEthBridgeUniPortreceivedFrameCounter).setValue(aOnuEthBridgeUniPortreceivedFrameCounter);
    }

    /**
     * Last counter accessor, column 37. It pairs with the final initProperty and prepareRead
     * lines.
     */
    public BigInteger getOnuEthBridgeUniPortreceivedAndDiscardCounter() {
        return (BigInteger) getProperty(onuEthBridgeUniPortreceivedAndDiscardCounter).getValue();
    }

    /**
     * Stores the value on the last registered property. No setter in this class reads or changes
     * any other property.
     */
    public void setOnuEthBridgeUniPortreceivedAndDiscardCounter(BigInteger aOnuEthBridgeUniPortreceivedAndDiscardCounter) {
        getProperty(onuEthBridgeUniPortreceivedAndDiscardCounter).setValue(aOnuEthBridgeUniPortreceivedAndDiscardCounter);
    }


    /**
     * @return true if successful, otherwise false.
     * @throws MibBeanException thrown if error.
     */
    public boolean retrieve() throws MibBeanException {
        
        // Marks the thirty-three counter properties, in column order 5 to 37, before the
        // single-row load. No index property is passed to prepareRead. A counter registered in
        // init but left out of this list is not among the properties marked for the read.
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamDropEvents));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamDropEvents));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamOctets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamOctets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamBroadcastPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamBroadcastPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamMulticastPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamMulticastPackets));
        // The error-class counters are prepared in the same sequence as their registration in
        // init.
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamCrcErroredPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamCrcErroredPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamUndersizePackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamUndersizePackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamOversizePackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamOversizePackets));
        // Size-bucket counters, columns 21 to 32.
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets64Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets64Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets65to127Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets65to127Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets128to255Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets128to255Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets256to511Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets256to511Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets512to1023Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets512to1023Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets1024to1518Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets1024to1518Octets));
        // The five undirected counters, columns 33 to 37.
        prepareRead(super.getProperty(onuEthBridgeUniPortforwardFrameCounter));
        prepareRead(super.getProperty(onuEthBridgeUniPortdelayExceededDiscardCounter));
        prepareRead(super.getProperty(onuEthBridgeUniPortmtuExceededDiscardCounter));
        prepareRead(super.getProperty(onuEthBridgeUniPortreceivedFrameCounter));
        prepareRead(super.getProperty(onuEthBridgeUniPortreceivedAndDiscardCounter));
        // The result of the inherited load is returned unchanged. Any MibBeanException from it
        // propagates to the caller, because nothing here catches it.
        return load();
    }

    /**
     * Retrieve current MIB Bean value from device.
     *
     * @return returns a vector containing all instances of this bean.
     * @throws MibBeanException thrown if error.
     */
    public Vector retrieveAll() throws MibBeanException {
        
        // Repeats the same thirty-three prepareRead calls as retrieve, in the same order. The two
        // lists must be kept in step whenever a column is added or removed.
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamDropEvents));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamDropEvents));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamOctets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamOctets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamBroadcastPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamBroadcastPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamMulticastPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamMulticastPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamCrcErroredPackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamCrcErroredPackets));
        // Undersize and oversize counters, columns 17 to 20.
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamUndersizePackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamUndersizePackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamOversizePackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamOversizePackets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets64Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets64Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets65to127Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets65to127Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets128to255Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets128to255Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets256to511Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets256to511Octets));
        // Upstream and downstream 512 to 1023 octet bucket, columns 29 and 30.
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets512to1023Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets512to1023Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortupstreamPackets1024to1518Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortdownstreamPackets1024to1518Octets));
        prepareRead(super.getProperty(onuEthBridgeUniPortforwardFrameCounter));
        prepareRead(super.getProperty(onuEthBridgeUniPortdelayExceededDiscardCounter));
        prepareRead(super.getProperty(onuEthBridgeUniPortmtuExceededDiscardCounter));
        prepareRead(super.getProperty(onuEthBridgeUniPortreceivedFrameCounter));
        // Last column prepared, matching the final registration in init.
        prepareRead(super.getProperty(onuEthBridgeUniPortreceivedAndDiscardCounter));
        // Passes a four-element array, every element 1, which has the same count as the four index
        // columns registered in init. The Vector from loadAll is returned untyped and as received.
        return loadAll(new int[]{1,1,1,1});
    }
}
