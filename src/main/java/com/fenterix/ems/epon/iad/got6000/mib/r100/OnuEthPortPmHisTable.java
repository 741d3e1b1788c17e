/*
 * Maps one row of an SNMP table onto a Java bean: forty-three string constants name the columns,
 * init() registers each column as an SnmpMibBeanProperty with its OID and a type tag, and typed
 * getters and setters read and write those properties. The first six columns form the row key and
 * are reached through getIndex/setIndex positions 0 to 5. The other thirty-seven are stored as
 * property values. retrieve() and retrieveAll() mark those thirty-seven properties for reading,
 * then hand off to load() or loadAll() from SnmpMibBean. The properties registered in init() are
 * the shared state that the accessors and both read methods look up by constant name.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
 * The bean keeps no fields of its own beyond the static name constants; every value lives either
 * in the inherited property map filled by init() or in the inherited index positions.
 */
public class OnuEthPortPmHisTable extends SnmpMibBean
{
    /**
     * Each constant's string equals its own identifier and serves two roles: the key passed to
     * initProperty and getProperty, and the name handed to the SnmpMibBeanProperty constructor.
     * init, the accessors and both read methods all refer to the constant, never to a literal, so
     * a changed value moves all of those lookups together.
     */
    public final static String onuEthPortPmHisSlotNo = "onuEthPortPmHisSlotNo";
    public final static String onuEthPortPmHisPortNo = "onuEthPortPmHisPortNo";
    public final static String onuEthPortPmHisLogicalPortNo = "onuEthPortPmHisLogicalPortNo";
    public final static String onuEthPortPmHisPhysicalPortNo = "onuEthPortPmHisPhysicalPortNo";
    /**
     * The interval type and interval number constants are the fifth and sixth key columns; their
     * accessors use index positions 4 and 5 and cast to Long rather than Integer.
     */
    public final static String onuEthPortPmHisIntervalType = "onuEthPortPmHisIntervalType";
    public final static String onuEthPortPmHisIntervalNum = "onuEthPortPmHisIntervalNum";
    /**
     * End time is the first non-key column and the only one whose getter returns a byte[]; it is
     * also the first property that retrieve and retrieveAll mark for reading.
     */
    public final static String onuEthPortPmHisEndTime = "onuEthPortPmHisEndTime";
    public final static String onuEthPortPmHisValidityTag = "onuEthPortPmHisValidityTag";
    /**
     * From here through the last constant, every column except the validity tag above is accessed
     * as a BigInteger, thirty-five columns in all.
     */
    public final static String onuEthPortPmHisRxTotalPackets = "onuEthPortPmHisRxTotalPackets";
    public final static String onuEthPortPmHisRxUnicastPackets = "onuEthPortPmHisRxUnicastPackets";
    public final static String onuEthPortPmHisRxMulticastPackets = "onuEthPortPmHisRxMulticastPackets";
    public final static String onuEthPortPmHisRxBroadcastPackets = "onuEthPortPmHisRxBroadcastPackets";
    public final static String onuEthPortPmHisRxDiscardedPackets = "onuEthPortPmHisRxDiscardedPackets";
    public final static String onuEthPortPmHisTxTotalPackets = "onuEthPortPmHisTxTotalPackets";
    public final static String onuEthPortPmHisTxUnicastPackets = "onuEthPortPmHisTxUnicastPackets";
    public final static String onuEthPortPmHisTxMulticastPackets = "onuEthPortPmHisTxMulticastPackets";
    public final static String onuEthPortPmHisTxBroadcastPackets = "onuEthPortPmHisTxBroadcastPackets";
    public final static String onuEthPortPmHisTxDiscardedPackets = "onuEthPortPmHisTxDiscardedPackets";
    public final static String onuEthPortPmHisRxUndersizePackets = "onuEthPortPmHisRxUndersizePackets";
    public final static String onuEthPortPmHisRxFragments = "onuEthPortPmHisRxFragments";
    public final static String onuEthPortPmHisRxJabbers = "onuEthPortPmHisRxJabbers";
    /**
     * The six size-named packet columns are separate properties registered at OIDs ending 22 to
     * 27; nothing in this class sums or cross-checks them against the total received packets
     * column.
     */
    public final static String onuEthPortPmHisRxPackets64Octets = "onuEthPortPmHisRxPackets64Octets";
    public final static String onuEthPortPmHisRxPackets65to127Octets = "onuEthPortPmHisRxPackets65to127Octets";
    public final static String onuEthPortPmHisRxPackets128to255Octets = "onuEthPortPmHisRxPackets128to255Octets";
    public final static String onuEthPortPmHisRxPackets256to511Octets = "onuEthPortPmHisRxPackets256to511Octets";
    public final static String onuEthPortPmHisRxPackets512to1023Octets = "onuEthPortPmHisRxPackets512to1023Octets";
    public final static String onuEthPortPmHisRxPackets1024to1518Octets = "onuEthPortPmHisRxPackets1024to1518Octets";
    public final static String onuEthPortPmHisRxFcsErrors = "onuEthPortPmHisRxFcsErrors";
    public final static String onuEthPortPmHisTxExcessiveCollisions = "onuEthPortPmHisTxExcessiveCollisions";
    public final static String onuEthPortPmHisTxLateCollisions = "onuEthPortPmHisTxLateCollisions";
    public final static String onuEthPortPmHisRxPacketsTooLong = "onuEthPortPmHisRxPacketsTooLong";
    public final static String onuEthPortPmHisRxBufferOverflows = "onuEthPortPmHisRxBufferOverflows";
    public final static String onuEthPortPmHisTxBufferOverflows = "onuEthPortPmHisTxBufferOverflows";
    public final static String onuEthPortPmHisTxSingleCollisionPackets = "onuEthPortPmHisTxSingleCollisionPackets";
    public final static String onuEthPortPmHisTxMultipleCollisionsPackets = "onuEthPortPmHisTxMultipleCollisionsPackets";
    public final static String onuEthPortPmHisSQEs = "onuEthPortPmHisSQEs";
    /**
     * Used as it stands; the getter and setter names repeat this exact spelling, and the OID
     * registered under it ends in column 37.
     */
    public final static String onuEthPortPmHisTxDeferredTransmissio = "onuEthPortPmHisTxDeferredTransmissio";
    public final static String onuEthPortPmHisTxInternalMACTransmitError = "onuEthPortPmHisTxInternalMACTransmitError";
    public final static String onuEthPortPmHisCarrierSenseError = "onuEthPortPmHisCarrierSenseError";
    public final static String onuEthPortPmHisRxAlignmentError = "onuEthPortPmHisRxAlignmentError";
    public final static String onuEthPortPmHisRxInternalMACReceiveError = "onuEthPortPmHisRxInternalMACReceiveError";
    public final static String onuEthPortPmHisRxOctets = "onuEthPortPmHisRxOctets";
    /**
     * This is the forty-third and last column; its OID ends in .43, and it is also the last
     * property prepared in both read methods.
     */
    public final static String onuEthPortPmHispppoeFilteredFrameCounter = "onuEthPortPmHispppoeFilteredFrameCounter";

    /**
     * Builds the bean around the given proxy and registers every column at once, so a new instance
     * can be used with the accessors and read methods immediately after construction.
     */
    public OnuEthPortPmHisTable(ISnmpProxy aSnmpProxy)
    {
        // The proxy must reach SnmpMibBean before init() runs, because Java requires the super
        // call first and init() works on the inherited property map.
        super(aSnmpProxy);
        // Without this call getProperty would have no entries to return for the accessors and read
        // methods to use.
        init();
    }

    /**
     * Registers one property per constant, forty-three in all, each under the constant as key.
     * Every OID shares one prefix and ends in the column number, which counts up from 1 in
     * declaration order. For example, the received-octets column is registered with an OID ending
     * .35.1.42.
     */
    @Override
    protected void init()
    {
        // Arguments are the property name, the full column OID and a one-byte type tag. Across
        // this class the tags line up with the getter casts: tag 2 with Integer, 66 with Long, 70
        // with BigInteger and 101 with byte[].
        initProperty(onuEthPortPmHisSlotNo, new SnmpMibBeanProperty(onuEthPortPmHisSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.1", (byte) 2));
        initProperty(onuEthPortPmHisPortNo, new SnmpMibBeanProperty(onuEthPortPmHisPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.2", (byte) 2));
        initProperty(onuEthPortPmHisLogicalPortNo, new SnmpMibBeanProperty(onuEthPortPmHisLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.3", (byte) 2));
        initProperty(onuEthPortPmHisPhysicalPortNo, new SnmpMibBeanProperty(onuEthPortPmHisPhysicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.4", (byte) 2));
        // Tag 66 is used only for the interval type and interval number columns, the two key
        // columns whose index getters cast to Long.
        initProperty(onuEthPortPmHisIntervalType, new SnmpMibBeanProperty(onuEthPortPmHisIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.5", (byte) 66));
        initProperty(onuEthPortPmHisIntervalNum, new SnmpMibBeanProperty(onuEthPortPmHisIntervalNum, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.6", (byte) 66));
        // End time is the only column registered with tag 101, matching its byte[] getter and
        // setter.
        initProperty(onuEthPortPmHisEndTime, new SnmpMibBeanProperty(onuEthPortPmHisEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.7", (byte) 101));
        // Validity tag shares tag 2 with the four leading key columns but is a normal property,
        // read through getProperty and not through an index position.
        initProperty(onuEthPortPmHisValidityTag, new SnmpMibBeanProperty(onuEthPortPmHisValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.8", (byte) 2));
        // Tag 70 is given to every column from 9 through 43, each of which the accessors below
        // treat as a BigInteger.
        initProperty(onuEthPortPmHisRxTotalPackets, new SnmpMibBeanProperty(onuEthPortPmHisRxTotalPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.9", (byte) 70));
        initProperty(onuEthPortPmHisRxUnicastPackets, new SnmpMibBeanProperty(onuEthPortPmHisRxUnicastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.10", (byte) 70));
        initProperty(onuEthPortPmHisRxMulticastPackets, new SnmpMibBeanProperty(onuEthPortPmHisRxMulticastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.11", (byte) 70));
        initProperty(onuEthPortPmHisRxBroadcastPackets, new SnmpMibBeanProperty(onuEthPortPmHisRxBroadcastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.12", (byte) 70));
        initProperty(onuEthPortPmHisRxDiscardedPackets, new SnmpMibBeanProperty(onuEthPortPmHisRxDiscardedPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.13", (byte) 70));
        initProperty(onuEthPortPmHisTxTotalPackets, new SnmpMibBeanProperty(onuEthPortPmHisTxTotalPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.14", (byte) 70));
        initProperty(onuEthPortPmHisTxUnicastPackets, new SnmpMibBeanProperty(onuEthPortPmHisTxUnicastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.15", (byte) 70));
        initProperty(onuEthPortPmHisTxMulticastPackets, new SnmpMibBeanProperty(onuEthPortPmHisTxMulticastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.16", (byte) 70));
        initProperty(onuEthPortPmHisTxBroadcastPackets, new SnmpMibBeanProperty(onuEthPortPmHisTxBroadcastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.17", (byte) 70));
        initProperty(onuEthPortPmHisTxDiscardedPackets, new SnmpMibBeanProperty(onuEthPortPmHisTxDiscardedPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.18", (byte) 70));
        initProperty(onuEthPortPmHisRxUndersizePackets, new SnmpMibBeanProperty(onuEthPortPmHisRxUndersizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.19", (byte) 70));
        initProperty(onuEthPortPmHisRxFragments, new SnmpMibBeanProperty(onuEthPortPmHisRxFragments, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.20", (byte) 70));
        initProperty(onuEthPortPmHisRxJabbers, new SnmpMibBeanProperty(onuEthPortPmHisRxJabbers, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.21", (byte) 70));
        initProperty(onuEthPortPmHisRxPackets64Octets, new SnmpMibBeanProperty(onuEthPortPmHisRxPackets64Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.22", (byte) 70));
        initProperty(onuEthPortPmHisRxPackets65to127Octets, new SnmpMibBeanProperty(onuEthPortPmHisRxPackets65to127Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.23", (byte) 70));
        initProperty(onuEthPortPmHisRxPackets128to255Octets, new SnmpMibBeanProperty(onuEthPortPmHisRxPackets128to255Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.24", (byte) 70));
        initProperty(onuEthPortPmHisRxPackets256to511Octets, new SnmpMibBeanProperty(onuEthPortPmHisRxPackets256to511Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.25", (byte) 70));
        initProperty(onuEthPortPmHisRxPackets512to1023Octets, new SnmpMibBeanProperty(onuEthPortPmHisRxPackets512to1023Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.26", (byte) 70));
        initProperty(onuEthPortPmHisRxPackets1024to1518Octets, new SnmpMibBeanProperty(onuEthPortPmHisRxPackets1024to1518Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.27", (byte) 70));
        initProperty(onuEthPortPmHisRxFcsErrors, new SnmpMibBeanProperty(onuEthPortPmHisRxFcsErrors, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.28", (byte) 70));
        initProperty(onuEthPortPmHisTxExcessiveCollisions, new SnmpMibBeanProperty(onuEthPortPmHisTxExcessiveCollisions, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.29", (byte) 70));
        initProperty(onuEthPortPmHisTxLateCollisions, new SnmpMibBeanProperty(onuEthPortPmHisTxLateCollisions, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.30", (byte) 70));
        initProperty(onuEthPortPmHisRxPacketsTooLong, new SnmpMibBeanProperty(onuEthPortPmHisRxPacketsTooLong, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.31", (byte) 70));
        initProperty(onuEthPortPmHisRxBufferOverflows, new SnmpMibBeanProperty(onuEthPortPmHisRxBufferOverflows, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.32", (byte) 70));
        initProperty(onuEthPortPmHisTxBufferOverflows, new SnmpMibBeanProperty(onuEthPortPmHisTxBufferOverflows, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.33", (byte) 70));
        initProperty(onuEthPortPmHisTxSingleCollisionPackets, new SnmpMibBeanProperty(onuEthPortPmHisTxSingleCollisionPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.34", (byte) 70));
        initProperty(onuEthPortPmHisTxMultipleCollisionsPackets, new SnmpMibBeanProperty(onuEthPortPmHisTxMultipleCollisionsPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.35", (byte) 70));
        initProperty(onuEthPortPmHisSQEs, new SnmpMibBeanProperty(onuEthPortPmHisSQEs, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.36", (byte) 70));
        // The property name, the lookup key and the OID ending .37 all come from the same
        // constant, so getProperty with this constant returns the property built here.
        initProperty(onuEthPortPmHisTxDeferredTransmissio, new SnmpMibBeanProperty(onuEthPortPmHisTxDeferredTransmissio, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.37", (byte) 70));
        initProperty(onuEthPortPmHisTxInternalMACTransmitError, new SnmpMibBeanProperty(onuEthPortPmHisTxInternalMACTransmitError, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.38", (byte) 70));
        initProperty(onuEthPortPmHisCarrierSenseError, new SnmpMibBeanProperty(onuEthPortPmHisCarrierSenseError, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.39", (byte) 70));
        initProperty(onuEthPortPmHisRxAlignmentError, new SnmpMibBeanProperty(onuEthPortPmHisRxAlignmentError, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.40", (byte) 70));
        initProperty(onuEthPortPmHisRxInternalMACReceiveError, new SnmpMibBeanProperty(onuEthPortPmHisRxInternalMACReceiveError, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.41", (byte) 70));
        // Received octets uses the same tag 70 as the packet-count columns above, so its accessor
        // also returns a BigInteger.
        initProperty(onuEthPortPmHisRxOctets, new SnmpMibBeanProperty(onuEthPortPmHisRxOctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.42", (byte) 70));
        // Registered last, so the OID column numbers from 1 to 43 run with no gap.
        initProperty(onuEthPortPmHispppoeFilteredFrameCounter, new SnmpMibBeanProperty(onuEthPortPmHispppoeFilteredFrameCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.35.1.43", (byte) 70));
    }
    
    /**
     * Reads key position 0 rather than a property value; the cast requires that position to hold
     * an Integer or null, otherwise a ClassCastException is thrown here.
     */
    public Integer getOnuEthPortPmHisSlotNo()
    {
        return (Integer) getIndex(0);
    }
    
    /**
     * Writes key position 0 directly. retrieve and retrieveAll do not prepare this column, so the
     * key positions are the only place this class keeps its value.
     */
    public void setOnuEthPortPmHisSlotNo(Integer aOnuEthPortPmHisSlotNo)
    {
        setIndex(0, aOnuEthPortPmHisSlotNo);
    }
    
    /**
     * Key position 1, with the same Integer cast rule as the slot getter.
     */
    public Integer getOnuEthPortPmHisPortNo()
    {
        return (Integer) getIndex(1);
    }
    
    public void setOnuEthPortPmHisPortNo(Integer aOnuEthPortPmHisPortNo)
    {
        setIndex(1, aOnuEthPortPmHisPortNo);
    }
    
    /**
     * Key position 2. The logical and physical port numbers are separate key components with their
     * own positions, so setting one leaves the other unchanged.
     */
    public Integer getOnuEthPortPmHisLogicalPortNo()
    {
        return (Integer) getIndex(2);
    }
    
    public void setOnuEthPortPmHisLogicalPortNo(Integer aOnuEthPortPmHisLogicalPortNo)
    {
        setIndex(2, aOnuEthPortPmHisLogicalPortNo);
    }
    
    /**
     * Key position 3, the last of the four Integer key components.
     */
    public Integer getOnuEthPortPmHisPhysicalPortNo()
    {
        return (Integer) getIndex(3);
    }
    
    public void setOnuEthPortPmHisPhysicalPortNo(Integer aOnuEthPortPmHisPhysicalPortNo)
    {
        setIndex(3, aOnuEthPortPmHisPhysicalPortNo);
    }
    
    /**
     * Key position 4 is cast to Long, matching the tag 66 registration. Storing an Integer there
     * through setIndex elsewhere would make this cast fail.
     */
    public Long getOnuEthPortPmHisIntervalType()
    {
        return (Long) getIndex(4);
    }
    
    public void setOnuEthPortPmHisIntervalType(Long aOnuEthPortPmHisIntervalType)
    {
        setIndex(4, aOnuEthPortPmHisIntervalType);
    }
    
    /**
     * Key position 5, the last index slot and the sixth entry matched by the six-element array in
     * retrieveAll.
     */
    public Long getOnuEthPortPmHisIntervalNum()
    {
        return (Long) getIndex(5);
    }
    
    public void setOnuEthPortPmHisIntervalNum(Long aOnuEthPortPmHisIntervalNum)
    {
        setIndex(5, aOnuEthPortPmHisIntervalNum);
    }
    
    /**
     * Returns the property's value as the same array reference it holds, with no conversion; a
     * null value comes back as null.
     */
    public byte[] getOnuEthPortPmHisEndTime()
    {
        return (byte[]) getProperty(onuEthPortPmHisEndTime).getValue();
    }
    
    /**
     * Stores the given array as the property value; the array is not copied here.
     */
    public void setOnuEthPortPmHisEndTime(byte[] aOnuEthPortPmHisEndTime)
    {
        getProperty(onuEthPortPmHisEndTime).setValue(aOnuEthPortPmHisEndTime);
    }
    
    /**
     * Unlike the four Integer key getters, this reads a property value through getProperty, so it
     * is filled by retrieve or retrieveAll rather than by setIndex.
     */
    public Integer getOnuEthPortPmHisValidityTag()
    {
        return (Integer) getProperty(onuEthPortPmHisValidityTag).getValue();
    }
    
    public void setOnuEthPortPmHisValidityTag(Integer aOnuEthPortPmHisValidityTag)
    {
        getProperty(onuEthPortPmHisValidityTag).setValue(aOnuEthPortPmHisValidityTag);
    }
    
    /**
     * Counter getters from here down share one pattern: look up the property by its constant, take
     * its value and cast to BigInteger. A null value passes through the cast as null.
     */
    public BigInteger getOnuEthPortPmHisRxTotalPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxTotalPackets).getValue();
    }
    
    /**
     * Counter setters only replace the value held in the bean's property; nothing in this class
     * sends the new value to the device.
     */
    public void setOnuEthPortPmHisRxTotalPackets(BigInteger aOnuEthPortPmHisRxTotalPackets)
    {
        getProperty(onuEthPortPmHisRxTotalPackets).setValue(aOnuEthPortPmHisRxTotalPackets);
    }
    
    public BigInteger getOnuEthPortPmHisRxUnicastPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxUnicastPackets).getValue();
    }
    
    public void setOnuEthPortPmHisRxUnicastPackets(BigInteger aOnuEthPortPmHisRxUnicastPackets)
    {
        getProperty(onuEthPortPmHisRxUnicastPackets).setValue(aOnuEthPortPmHisRxUnicastPackets);
    }
    
    public BigInteger getOnuEthPortPmHisRxMulticastPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxMulticastPackets).getValue();
    }
    
    public void setOnuEthPortPmHisRxMulticastPackets(BigInteger aOnuEthPortPmHisRxMulticastPackets)
    {
        getProperty(onuEthPortPmHisRxMulticastPackets).setValue(aOnuEthPortPmHisRxMulticastPackets);
    }
    
    public BigInteger getOnuEthPortPmHisRxBroadcastPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxBroadcastPackets).getValue();
    }
    
    public void setOnuEthPortPmHisRxBroadcastPackets(BigInteger aOnuEthPortPmHisRxBroadcastPackets)
    {
        getProperty(onuEthPortPmHisRxBroadcastPackets).setValue(aOnuEthPortPmHisRxBroadcastPackets);
    }
    
    public BigInteger getOnuEthPortPmHisRxDiscardedPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxDiscardedPackets).getValue();
    }
    
    public void setOnuEthPortPmHisRxDiscardedPackets(BigInteger aOnuEthPortPmHisRxDiscardedPackets)
    {
        getProperty(onuEthPortPmHisRxDiscardedPackets).setValue(aOnuEthPortPmHisRxDiscardedPackets);
    }
    
    /**
     * Transmit counters follow the same pattern as the receive counters, with OIDs ending 14 to 18
     * for total, unicast, multicast, broadcast and discarded packets.
     */
    public BigInteger getOnuEthPortPmHisTxTotalPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxTotalPackets).getValue();
    }
    
    public void setOnuEthPortPmHisTxTotalPackets(BigInteger aOnuEthPortPmHisTxTotalPackets)
    {
        getProperty(onuEthPortPmHisTxTotalPackets).setValue(aOnuEthPortPmHisTxTotalPackets);
    }
    
    public BigInteger getOnuEthPortPmHisTxUnicastPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxUnicastPackets).getValue();
    }
    
    public void setOnuEthPortPmHisTxUnicastPackets(BigInteger aOnuEthPortPmHisTxUnicastPackets)
    {
        getProperty(onuEthPortPmHisTxUnicastPackets).setValue(aOnuEthPortPmHisTxUnicastPackets);
    }
    
    public BigInteger getOnuEthPortPmHisTxMulticastPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxMulticastPackets).getValue();
    }
    
    public void setOnuEthPortPmHisTxMulticastPackets(BigInteger aOnuEthPortPmHisTxMulticastPackets)
    {
        getProperty(onuEthPortPmHisTxMulticastPackets).setValue(aOnuEthPortPmHisTxMulticastPackets);
    }
    
    public BigInteger getOnuEthPortPmHisTxBroadcastPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxBroadcastPackets).getValue();
    }
    
    public void setOnuEthPortPmHisTxBroadcastPackets(BigInteger aOnuEthPortPmHisTxBroadcastPackets)
    {
        getProperty(onuEthPortPmHisTxBroadcastPackets).setValue(aOnuEthPortPmHisTxBroadcastPackets);
    }
    
    public BigInteger getOnuEthPortPmHisTxDiscardedPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxDiscardedPackets).getValue();
    }
    
    public void setOnuEthPortPmHisTxDiscardedPackets(BigInteger aOnuEthPortPmHisTxDiscardedPackets)
    {
        getProperty(onuEthPortPmHisTxDiscardedPackets).setValue(aOnuEthPortPmHisTxDiscardedPackets);
    }
    
    public BigInteger getOnuEthPortPmHisRxUndersizePackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxUndersizePackets).getValue();
    }
    
    public void setOnuEthPortPmHisRxUndersizePackets(BigInteger aOnuEthPortPmHisRxUndersizePackets)
    {
        getProperty(onuEthPortPmHisRxUndersizePackets).setValue(aOnuEthPortPmHisRxUndersizePackets);
    }
    
    public BigInteger getOnuEthPortPmHisRxFragments()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxFragments).getValue();
    }
    
    public void setOnuEthPortPmHisRxFragments(BigInteger aOnuEthPortPmHisRxFragments)
    {
        getProperty(onuEthPortPmHisRxFragments).setValue(aOnuEthPortPmHisRxFragments);
    }
    
    public BigInteger getOnuEthPortPmHisRxJabbers()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxJabbers).getValue();
    }
    
    public void setOnuEthPortPmHisRxJabbers(BigInteger aOnuEthPortPmHisRxJabbers)
    {
        getProperty(onuEthPortPmHisRxJabbers).setValue(aOnuEthPortPmHisRxJabbers);
    }
    
    /**
     * The size-named getters return each column as read; none of them is derived from another
     * column.
     */
    public BigInteger getOnuEthPortPmHisRxPackets64Octets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxPackets64Octets).getValue();
    }
    
    public void setOnuEthPortPmHisRxPackets64Octets(BigInteger aOnuEthPortPmHisRxPackets64Octets)
    {
        getProperty(onuEthPortPmHisRxPackets64Octets).setValue(aOnuEthPortPmHisRxPackets64Octets);
    }
    
    public BigInteger getOnuEthPortPmHisRxPackets65to127Octets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxPackets65to127Octets).getValue();
    }
    
    public void setOnuEthPortPmHisRxPackets65to127Octets(BigInteger aOnuEthPortPmHisRxPackets65to127Octets)
    {
        getProperty(onuEthPortPmHisRxPackets65to127Octets).setValue(aOnuEthPortPmHisRxPackets65to127Octets);
    }
    
    public BigInteger getOnuEthPortPmHisRxPackets128to255Octets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxPackets128to255Octets).getValue();
    }
    
    public void setOnuEthPortPmHisRxPackets128to255Octets(BigInteger aOnuEthPortPmHisRxPackets128to255Octets)
    {
        getProperty(onuEthPortPmHisRxPackets128to255Octets).setValue(aOnuEthPortPmHisRxPackets128to255Octets);
    }
    
    public BigInteger getOnuEthPortPmHisRxPackets256to511Octets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxPackets256to511Octets).getValue();
    }
    
    public void setOnuEthPortPmHisRxPackets256to511Octets(BigInteger aOnuEthPortPmHisRxPackets256to511Octets)
    {
        getProperty(onuEthPortPmHisRxPackets256to511Octets).setValue(aOnuEthPortPmHisRxPackets256to511Octets);
    }
    
    public BigInteger getOnuEthPortPmHisRxPackets512to1023Octets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxPackets512to1023Octets).getValue();
    }
    
    public void setOnuEthPortPmHisRxPackets512to1023Octets(BigInteger aOnuEthPortPmHisRxPackets512to1023Octets)
    {
        getProperty(onuEthPortPmHisRxPackets512to1023Octets).setValue(aOnuEthPortPmHisRxPackets512to1023Octets);
    }
    
    public BigInteger getOnuEthPortPmHisRxPackets1024to1518Octets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxPackets1024to1518Octets).getValue();
    }
    
    public void setOnuEthPortPmHisRxPackets1024to1518Octets(BigInteger aOnuEthPortPmHisRxPackets1024to1518Octets)
    {
        getProperty(onuEthPortPmHisRxPackets1024to1518Octets).setValue(aOnuEthPortPmHisRxPackets1024to1518Octets);
    }
    
    /**
     * Error and collision counters from column 28 onward use the same cast-and-return pattern as
     * the packet counters above.
     */
    public BigInteger getOnuEthPortPmHisRxFcsErrors()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxFcsErrors).getValue();
    }
    
    public void setOnuEthPortPmHisRxFcsErrors(BigInteger aOnuEthPortPmHisRxFcsErrors)
    {
        getProperty(onuEthPortPmHisRxFcsErrors).setValue(aOnuEthPortPmHisRxFcsErrors);
    }
    
    public BigInteger getOnuEthPortPmHisTxExcessiveCollisions()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxExcessiveCollisions).getValue();
    }
    
    public void setOnuEthPortPmHisTxExcessiveCollisions(BigInteger aOnuEthPortPmHisTxExcessiveCollisions)
    {
        getProperty(onuEthPortPmHisTxExcessiveCollisions).setValue(aOnuEthPortPmHisTxExcessiveCollisions);
    }
    
    public BigInteger getOnuEthPortPmHisTxLateCollisions()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxLateCollisions).getValue();
    }
    
    public void setOnuEthPortPmHisTxLateCollisions(BigInteger aOnuEthPortPmHisTxLateCollisions)
    {
        getProperty(onuEthPortPmHisTxLateCollisions).setValue(aOnuEthPortPmHisTxLateCollisions);
    }
    
    public BigInteger getOnuEthPortPmHisRxPacketsTooLong()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxPacketsTooLong).getValue();
    }
    
    public void setOnuEthPortPmHisRxPacketsTooLong(BigInteger aOnuEthPortPmHisRxPacketsTooLong)
    {
        getProperty(onuEthPortPmHisRxPacketsTooLong).setValue(aOnuEthPortPmHisRxPacketsTooLong);
    }
    
    public BigInteger getOnuEthPortPmHisRxBufferOverflows()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxBufferOverflows).getValue();
    }
    
    public void setOnuEthPortPmHisRxBufferOverflows(BigInteger aOnuEthPortPmHisRxBufferOverflows)
    {
        getProperty(onuEthPortPmHisRxBufferOverflows).setValue(aOnuEthPortPmHisRxBufferOverflows);
    }
    
    public BigInteger getOnuEthPortPmHisTxBufferOverflows()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxBufferOverflows).getValue();
    }
    
    public void setOnuEthPortPmHisTxBufferOverflows(BigInteger aOnuEthPortPmHisTxBufferOverflows)
    {
        getProperty(onuEthPortPmHisTxBufferOverflows).setValue(aOnuEthPortPmHisTxBufferOverflows);
    }
    
    public BigInteger getOnuEthPortPmHisTxSingleCollisionPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxSingleCollisionPackets).getValue();
    }
    
    public void setOnuEthPortPmHisTxSingleCollisionPackets(BigInteger aOnuEthPortPmHisTxSingleCollisionPackets)
    {
        getProperty(onuEthPortPmHisTxSingleCollisionPackets).setValue(aOnuEthPortPmHisTxSingleCollisionPackets);
    }
    
    public BigInteger getOnuEthPortPmHisTxMultipleCollisionsPackets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxMultipleCollisionsPackets).getValue();
    }
    
    public void setOnuEthPortPmHisTxMultipleCollisionsPackets(BigInteger aOnuEthPortPmHisTxMultipleCollisionsPackets)
    {
        getProperty(onuEthPortPmHisTxMultipleCollisionsPackets).setValue(aOnuEthPortPmHisTxMultipleCollisionsPackets);
    }
    
    /**
     * Reads column 36; the value comes back exactly as it was stored in the property.
     */
    public BigInteger getOnuEthPortPmHisSQEs()
    {
        return (BigInteger) getProperty(onuEthPortPmHisSQEs).getValue();
    }
    
    public void setOnuEthPortPmHisSQEs(BigInteger aOnuEthPortPmHisSQEs)
    {
        getProperty(onuEthPortPmHisSQEs).setValue(aOnuEthPortPmHisSQEs);
    }
    
    /**
     * Getter and setter keep the constant's spelling so that they resolve the same property as
     * init and the read methods.
     */
    public BigInteger getOnuEthPortPmHisTxDeferredTransmissio()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxDeferredTransmissio).getValue();
    }
    
    public void setOnuEthPortPmHisTxDeferredTransmissio(BigInteger aOnuEthPortPmHisTxDeferredTransmissio)
    {
        getProperty(onuEthPortPmHisTxDeferredTransmissio).setValue(aOnuEthPortPmHisTxDeferredTransmissio);
    }
    
    public BigInteger getOnuEthPortPmHisTxInternalMACTransmitError()
    {
        return (BigInteger) getProperty(onuEthPortPmHisTxInternalMACTransmitError).getValue();
    }
    
    public void setOnuEthPortPmHisTxInternalMACTransmitError(BigInteger aOnuEthPortPmHisTxInternalMACTransmitError)
    {
        getProperty(onuEthPortPmHisTxInternalMACTransmitError).setValue(aOnuEthPortPmHisTxInternalMACTransmitError);
    }
    
    public BigInteger getOnuEthPortPmHisCarrierSenseError()
    {
        return (BigInteger) getProperty(onuEthPortPmHisCarrierSenseError).getValue();
    }
    
    public void setOnuEthPortPmHisCarrierSenseError(BigInteger aOnuEthPortPmHisCarrierSenseError)
    {
        getProperty(onuEthPortPmHisCarrierSenseError).setValue(aOnuEthPortPmHisCarrierSenseError);
    }
    
    public BigInteger getOnuEthPortPmHisRxAlignmentError()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxAlignmentError).getValue();
    }
    
    public void setOnuEthPortPmHisRxAlignmentError(BigInteger aOnuEthPortPmHisRxAlignmentError)
    {
        getProperty(onuEthPortPmHisRxAlignmentError).setValue(aOnuEthPortPmHisRxAlignmentError);
    }
    
    public BigInteger getOnuEthPortPmHisRxInternalMACReceiveError()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxInternalMACReceiveError).getValue();
    }
    
    public void setOnuEthPortPmHisRxInternalMACReceiveError(BigInteger aOnuEthPortPmHisRxInternalMACReceiveError)
    {
        getProperty(onuEthPortPmHisRxInternalMACReceiveError).setValue(aOnuEthPortPmHisRxInternalMACReceiveError);
    }
    
    /**
     * Received octets is stored as a BigInteger, like the other tag 70 columns.
     */
    public BigInteger getOnuEthPortPmHisRxOctets()
    {
        return (BigInteger) getProperty(onuEthPortPmHisRxOctets).getValue();
    }
    
    public void setOnuEthPortPmHisRxOctets(BigInteger aOnuEthPortPmHisRxOctets)
    {
        getProperty(onuEthPortPmHisRxOctets).setValue(aOnuEthPortPmHisRxOctets);
    }
    
    /**
     * Accessor pair for the last column, with OID ending .43 and the same BigInteger handling as
     * the other counters.
     */
    public BigInteger getOnuEthPortPmHispppoeFilteredFrameCounter()
    {
        return (BigInteger) getProperty(onuEthPortPmHispppoeFilteredFrameCounter).getValue();
    }
    
    public void setOnuEthPortPmHispppoeFilteredFrameCounter(BigInteger aOnuEthPortPmHispppoeFilteredFrameCounter)
    {
        getProperty(onuEthPortPmHispppoeFilteredFrameCounter).setValue(aOnuEthPortPmHispppoeFilteredFrameCounter);
    }
    
    /**
     * Reads one row. It marks each of the thirty-seven non-key properties, columns 7 through 43,
     * then calls load() and returns its boolean unchanged. The six key columns are never passed to
     * prepareRead; their values exist here only through index positions 0 to 5.
     */
    @Override
    public boolean retrieve() throws MibBeanException
    {
        // The properties are prepared in the same order as the OID column numbers, starting with
        // end time at column 7.
        prepareRead(super.getProperty(onuEthPortPmHisEndTime));
        // Validity tag is prepared right after end time, so the two non-counter values come before
        // the counter columns.
        prepareRead(super.getProperty(onuEthPortPmHisValidityTag));
        prepareRead(super.getProperty(onuEthPortPmHisRxTotalPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxUnicastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxMulticastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxBroadcastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxDiscardedPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxTotalPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxUnicastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxMulticastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxBroadcastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxDiscardedPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxUndersizePackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxFragments));
        prepareRead(super.getProperty(onuEthPortPmHisRxJabbers));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets64Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets65to127Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets128to255Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets256to511Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets512to1023Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets1024to1518Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxFcsErrors));
        prepareRead(super.getProperty(onuEthPortPmHisTxExcessiveCollisions));
        prepareRead(super.getProperty(onuEthPortPmHisTxLateCollisions));
        prepareRead(super.getProperty(onuEthPortPmHisRxPacketsTooLong));
        prepareRead(super.getProperty(onuEthPortPmHisRxBufferOverflows));
        prepareRead(super.getProperty(onuEthPortPmHisTxBufferOverflows));
        prepareRead(super.getProperty(onuEthPortPmHisTxSingleCollisionPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxMultipleCollisionsPackets));
        prepareRead(super.getProperty(onuEthPortPmHisSQEs));
        prepareRead(super.getProperty(onuEthPortPmHisTxDeferredTransmissio));
        prepareRead(super.getProperty(onuEthPortPmHisTxInternalMACTransmitError));
        prepareRead(super.getProperty(onuEthPortPmHisCarrierSenseError));
        prepareRead(super.getProperty(onuEthPortPmHisRxAlignmentError));
        prepareRead(super.getProperty(onuEthPortPmHisRxInternalMACReceiveError));
        prepareRead(super.getProperty(onuEthPortPmHisRxOctets));
        // Last of the thirty-seven prepareRead calls; a column registered in init but missing from
        // this list would keep whatever value it already held after load().
        prepareRead(super.getProperty(onuEthPortPmHispppoeFilteredFrameCounter));
        
        // Anything load() throws as a MibBeanException passes straight to the caller, since this
        // method declares it and catches nothing.
        return load();
    }
    
    /**
     * Reads many rows. It prepares the same thirty-seven non-key properties, in the same order as
     * retrieve, then returns the raw Vector built by loadAll. Any change to the prepared list in
     * one read method has to be made in the other as well, or the two would read different
     * columns.
     */
    @Override
    public Vector retrieveAll() throws MibBeanException
    {
        // Same first step as retrieve: end time is the first property marked for reading.
        prepareRead(super.getProperty(onuEthPortPmHisEndTime));
        prepareRead(super.getProperty(onuEthPortPmHisValidityTag));
        prepareRead(super.getProperty(onuEthPortPmHisRxTotalPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxUnicastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxMulticastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxBroadcastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxDiscardedPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxTotalPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxUnicastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxMulticastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxBroadcastPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxDiscardedPackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxUndersizePackets));
        prepareRead(super.getProperty(onuEthPortPmHisRxFragments));
        prepareRead(super.getProperty(onuEthPortPmHisRxJabbers));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets64Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets65to127Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets128to255Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets256to511Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets512to1023Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxPackets1024to1518Octets));
        prepareRead(super.getProperty(onuEthPortPmHisRxFcsErrors));
        prepareRead(super.getProperty(onuEthPortPmHisTxExcessiveCollisions));
        prepareRead(super.getProperty(onuEthPortPmHisTxLateCollisions));
        prepareRead(super.getProperty(onuEthPortPmHisRxPacketsTooLong));
        prepareRead(super.getProperty(onuEthPortPmHisRxBufferOverflows));
        prepareRead(super.getProperty(onuEthPortPmHisTxBufferOverflows));
        prepareRead(super.getProperty(onuEthPortPmHisTxSingleCollisionPackets));
        prepareRead(super.getProperty(onuEthPortPmHisTxMultipleCollisionsPackets));
        prepareRead(super.getProperty(onuEthPortPmHisSQEs));
        prepareRead(super.getProperty(onuEthPortPmHisTxDeferredTransmissio));
        prepareRead(super.getProperty(onuEthPortPmHisTxInternalMACTransmitError));
        prepareRead(super.getProperty(onuEthPortPmHisCarrierSenseError));
        prepareRead(super.getProperty(onuEthPortPmHisRxAlignmentError));
        prepareRead(super.getProperty(onuEthPortPmHisRxInternalMACReceiveError));
        prepareRead(super.getProperty(onuEthPortPmHisRxOctets));
        // Closes the same list of thirty-seven properties used by retrieve, ending with column 43.
        prepareRead(super.getProperty(onuEthPortPmHispppoeFilteredFrameCounter));
        
        // The array has six entries, one for each index position 0 to 5 used by the key getters
        // and setters.
        return loadAll(new int[] {1, 1, 1, 1, 1, 1});
    }
}
