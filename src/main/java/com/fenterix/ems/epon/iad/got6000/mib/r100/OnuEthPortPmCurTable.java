/*
 * Describes one row of an SNMP table of current Ethernet-port performance counters as a bean built
 * on SnmpMibBean. The constructor calls init, which registers 41 named columns, each with an OID
 * under one shared table prefix and a one-byte type tag. Five of these columns form the row key,
 * which is reached by position through getIndex and setIndex. The other 36 columns are values,
 * reached by name through getProperty. The typed getters and setters only cast or store values by
 * column name, so every name must be registered before an accessor runs. retrieve and retrieveAll
 * both mark the same 36 value columns for reading and then hand the work to the inherited load or
 * loadAll.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
 * Declares no instance fields of its own, only name constants. Every column value, key slot and
 * read mark is held by inherited code, so the accessors below see whatever state load, loadAll or
 * the setters leave in the base.
 */
public class OnuEthPortPmCurTable extends SnmpMibBean {

    /**
     * Each constant's string equals its field name, and that string is the lookup key passed to
     * initProperty and getProperty. If the string changes, init and every accessor using it must
     * change with it. The first five constants are key columns, used here only in init. Their
     * values are read and written by position, not by name. The sixth, the validity tag, is an
     * ordinary value column with its own by-name getter and setter.
     */
    public static final String onuEthPortPmCurSlotNo = "onuEthPortPmCurSlotNo";
    public static final String onuEthPortPmCurPortNo = "onuEthPortPmCurPortNo";
    public static final String onuEthPortPmCurLogicalPortNo = "onuEthPortPmCurLogicalPortNo";
    public static final String onuEthPortPmCurPhysicalPortNo = "onuEthPortPmCurPhysicalPortNo";
    public static final String onuEthPortPmCurIntervalType = "onuEthPortPmCurIntervalType";
    public static final String onuEthPortPmCurValidityTag = "onuEthPortPmCurValidityTag";
    
    /**
     * This first block of counter names covers received traffic. Each name is registered in init
     * and is listed for reading in both retrieve methods.
     */
    public static final String onuEthPortPmCurRxTotalPackets = "onuEthPortPmCurRxTotalPackets";
    public static final String onuEthPortPmCurRxUnicastPackets = "onuEthPortPmCurRxUnicastPackets";
    public static final String onuEthPortPmCurRxMulticastPackets = "onuEthPortPmCurRxMulticastPackets";
    public static final String onuEthPortPmCurRxBroadcastPackets = "onuEthPortPmCurRxBroadcastPackets";
    public static final String onuEthPortPmCurRxDiscardedPackets = "onuEthPortPmCurRxDiscardedPackets";
    
    /**
     * This block is mostly transmit counters. Its last three names are receive-side counts, so the
     * grouping here follows the column numbering in init rather than direction.
     */
    public static final String onuEthPortPmCurTxTotalPackets = "onuEthPortPmCurTxTotalPackets";
    public static final String onuEthPortPmCurTxUnicastPackets = "onuEthPortPmCurTxUnicastPackets";
    public static final String onuEthPortPmCurTxMulticastPackets = "onuEthPortPmCurTxMulticastPackets";
    public static final String onuEthPortPmCurTxBroadcastPackets = "onuEthPortPmCurTxBroadcastPackets";
    public static final String onuEthPortPmCurTxDiscardedPackets = "onuEthPortPmCurTxDiscardedPackets";
    public static final String onuEthPortPmCurRxUndersizePackets = "onuEthPortPmCurRxUndersizePackets";
    public static final String onuEthPortPmCurRxFragments = "onuEthPortPmCurRxFragments";
    public static final String onuEthPortPmCurRxJabbers = "onuEthPortPmCurRxJabbers";
    
    /**
     * These six names are registered in init as consecutive columns 22 to 27, in rising order of
     * the octet range in each name.
     */
    public static final String onuEthPortPmCurRxPackets64Octets = "onuEthPortPmCurRxPackets64Octets";
    public static final String onuEthPortPmCurRxPackets65to127Octets = "onuEthPortPmCurRxPackets65to127Octets";
    public static final String onuEthPortPmCurRxPackets128to255Octets = "onuEthPortPmCurRxPackets128to255Octets";
    public static final String onuEthPortPmCurRxPackets256to511Octets = "onuEthPortPmCurRxPackets256to511Octets";
    public static final String onuEthPortPmCurRxPackets512to1023Octets = "onuEthPortPmCurRxPackets512to1023Octets";
    public static final String onuEthPortPmCurRxPackets1024to1518Octets = "onuEthPortPmCurRxPackets1024to1518Octets";
    
    /**
     * These names mix receive and transmit error counters, registered as columns 28 to 33 in the
     * order listed.
     */
    public static final String onuEthPortPmCurRxFcsErrors = "onuEthPortPmCurRxFcsErrors";
    public static final String onuEthPortPmCurTxExcessiveCollisions = "onuEthPortPmCurTxExcessiveCollisions";
    public static final String onuEthPortPmCurTxLateCollisions = "onuEthPortPmCurTxLateCollisions";
    public static final String onuEthPortPmCurRxPacketsTooLong = "onuEthPortPmCurRxPacketsTooLong";
    public static final String onuEthPortPmCurRxBufferOverflows = "onuEthPortPmCurRxBufferOverflows";
    public static final String onuEthPortPmCurTxBufferOverflows = "onuEthPortPmCurTxBufferOverflows";
    
    /**
     * Columns 34 to 38. The spelling of onuEthPortPmCurTxDeferredTransmissio is the lookup key
     * itself, so it must stay exactly as written wherever it is used.
     */
    public static final String onuEthPortPmCurTxSingleCollisionPackets = "onuEthPortPmCurTxSingleCollisionPackets";
    public static final String onuEthPortPmCurTxMultipleCollisionsPackets = "onuEthPortPmCurTxMultipleCollisionsPackets";
    public static final String onuEthPortPmCurSQEs = "onuEthPortPmCurSQEs";
    public static final String onuEthPortPmCurTxDeferredTransmissio = "onuEthPortPmCurTxDeferredTransmissio";
    public static final String onuEthPortPmCurTxInternalMACTransmitError = "onuEthPortPmCurTxInternalMACTransmitError";
    
    /**
     * Columns 39 to 41, registered and read in the same order as declared here.
     */
    public static final String onuEthPortPmCurCarrierSenseError = "onuEthPortPmCurCarrierSenseError";
    public static final String onuEthPortPmCurRxAlignmentError = "onuEthPortPmCurRxAlignmentError";
    public static final String onuEthPortPmCurRxInternalMACReceiveError = "onuEthPortPmCurRxInternalMACReceiveError";
    
    /**
     * Column 42. Like every counter name, it maps to a BigInteger getter.
     */
    public static final String onuEthPortPmCurRxOctets = "onuEthPortPmCurRxOctets";
    
    /**
     * Column 43 is the highest column number registered. A new column added after it needs a
     * constant, an initProperty line, typed accessors and a prepareRead line in both retrieve
     * methods, or it will not be fetched.
     */
    public static final String onuEthPortPmCurpppoeFilteredFrameCounter = "onuEthPortPmCurpppoeFilteredFrameCounter";
        

    /**
     * init runs after the base constructor has received the proxy. Every accessor and both
     * retrieve methods depend on the properties that init registers, so an instance is ready to
     * use only once this constructor returns.
     */
    public OnuEthPortPmCurTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Registers each column under its name constant with a SnmpMibBeanProperty that carries the
     * same name, an OID and a type tag. The OIDs differ only in their last arc, the column number,
     * so this mapping alone decides which device value each accessor sees. The method is protected
     * and overridable, but the constructor calls it. By Java rules, an override in a subclass
     * would therefore run before that subclass's own field initialisers.
     */
    protected void init() {
        // The five key columns use OID arcs 1 to 5 and tag 0x02. They are registered in the same
        // order as key positions 0 to 4 used by getIndex and setIndex: slot, port, logical port,
        // physical port, interval type.
        initProperty(onuEthPortPmCurSlotNo, new SnmpMibBeanProperty(onuEthPortPmCurSlotNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.1", (byte)0x02));
        initProperty(onuEthPortPmCurPortNo, new SnmpMibBeanProperty(onuEthPortPmCurPortNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.2", (byte)0x02));
        initProperty(onuEthPortPmCurLogicalPortNo, new SnmpMibBeanProperty(onuEthPortPmCurLogicalPortNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.3", (byte)0x02));
        initProperty(onuEthPortPmCurPhysicalPortNo, new SnmpMibBeanProperty(onuEthPortPmCurPhysicalPortNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.4", (byte)0x02));
        initProperty(onuEthPortPmCurIntervalType, new SnmpMibBeanProperty(onuEthPortPmCurIntervalType,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.5", (byte)0x02));
        // The column number jumps from 5 to 8 here. No columns 6 or 7 are registered, so no
        // accessor or prepareRead reaches them. The validity tag shares tag 0x02 with the key
        // columns, and its getter casts it to Integer.
        initProperty(onuEthPortPmCurValidityTag, new SnmpMibBeanProperty(onuEthPortPmCurValidityTag,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.8", (byte)0x02));
        
        // From here to the end of init, every column uses tag 0x46 and is read back by its getter
        // as a BigInteger. The getters cast without checking, so the value type stored for a
        // column must stay in step with that column's getter.
        initProperty(onuEthPortPmCurRxTotalPackets, new SnmpMibBeanProperty(onuEthPortPmCurRxTotalPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.9", (byte)0x46));
        initProperty(onuEthPortPmCurRxUnicastPackets, new SnmpMibBeanProperty(onuEthPortPmCurRxUnicastPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.10", (byte)0x46));
        initProperty(onuEthPortPmCurRxMulticastPackets, new SnmpMibBeanProperty(onuEthPortPmCurRxMulticastPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.11", (byte)0x46));
        initProperty(onuEthPortPmCurRxBroadcastPackets, new SnmpMibBeanProperty(onuEthPortPmCurRxBroadcastPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.12", (byte)0x46));
        initProperty(onuEthPortPmCurRxDiscardedPackets, new SnmpMibBeanProperty(onuEthPortPmCurRxDiscardedPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.13", (byte)0x46));

        initProperty(onuEthPortPmCurTxTotalPackets, new SnmpMibBeanProperty(onuEthPortPmCurTxTotalPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.14", (byte)0x46));
        initProperty(onuEthPortPmCurTxUnicastPackets, new SnmpMibBeanProperty(onuEthPortPmCurTxUnicastPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.15", (byte)0x46));
        initProperty(onuEthPortPmCurTxMulticastPackets, new SnmpMibBeanProperty(onuEthPortPmCurTxMulticastPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.16", (byte)0x46));
        initProperty(onuEthPortPmCurTxBroadcastPackets, new SnmpMibBeanProperty(onuEthPortPmCurTxBroadcastPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.17", (byte)0x46));
        initProperty(onuEthPortPmCurTxDiscardedPackets, new SnmpMibBeanProperty(onuEthPortPmCurTxDiscardedPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.18", (byte)0x46));
        initProperty(onuEthPortPmCurRxUndersizePackets, new SnmpMibBeanProperty(onuEthPortPmCurRxUndersizePackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.19", (byte)0x46));
        initProperty(onuEthPortPmCurRxFragments, new SnmpMibBeanProperty(onuEthPortPmCurRxFragments,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.20", (byte)0x46));
        initProperty(onuEthPortPmCurRxJabbers, new SnmpMibBeanProperty(onuEthPortPmCurRxJabbers,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.21", (byte)0x46));
        
        // Columns 22 to 27 are adjacent and registered in the same order as their constants, so a
        // slip in one arc would shift a value into a neighbouring size range.
        initProperty(onuEthPortPmCurRxPackets64Octets, new SnmpMibBeanProperty(onuEthPortPmCurRxPackets64Octets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.22", (byte)0x46));
        initProperty(onuEthPortPmCurRxPackets65to127Octets, new SnmpMibBeanProperty(onuEthPortPmCurRxPackets65to127Octets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.23", (byte)0x46));
        initProperty(onuEthPortPmCurRxPackets128to255Octets, new SnmpMibBeanProperty(onuEthPortPmCurRxPackets128to255Octets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.24", (byte)0x46));
        initProperty(onuEthPortPmCurRxPackets256to511Octets, new SnmpMibBeanProperty(onuEthPortPmCurRxPackets256to511Octets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.25", (byte)0x46));
        initProperty(onuEthPortPmCurRxPackets512to1023Octets, new SnmpMibBeanProperty(onuEthPortPmCurRxPackets512to1023Octets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.26", (byte)0x46));
        initProperty(onuEthPortPmCurRxPackets1024to1518Octets, new SnmpMibBeanProperty(onuEthPortPmCurRxPackets1024to1518Octets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.27", (byte)0x46));
        
        // Columns 28 to 33 follow straight on from 27, and the numbering stays gap-free from 8 up
        // to 43.
        initProperty(onuEthPortPmCurRxFcsErrors, new SnmpMibBeanProperty(onuEthPortPmCurRxFcsErrors,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.28", (byte)0x46));
        initProperty(onuEthPortPmCurTxExcessiveCollisions, new SnmpMibBeanProperty(onuEthPortPmCurTxExcessiveCollisions,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.29", (byte)0x46));
        initProperty(onuEthPortPmCurTxLateCollisions, new SnmpMibBeanProperty(onuEthPortPmCurTxLateCollisions,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.30", (byte)0x46));
        initProperty(onuEthPortPmCurRxPacketsTooLong, new SnmpMibBeanProperty(onuEthPortPmCurRxPacketsTooLong,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.31", (byte)0x46));
        initProperty(onuEthPortPmCurRxBufferOverflows, new SnmpMibBeanProperty(onuEthPortPmCurRxBufferOverflows,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.32", (byte)0x46));
        initProperty(onuEthPortPmCurTxBufferOverflows, new SnmpMibBeanProperty(onuEthPortPmCurTxBufferOverflows,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.33", (byte)0x46));
        
        initProperty(onuEthPortPmCurTxSingleCollisionPackets, new SnmpMibBeanProperty(onuEthPortPmCurTxSingleCollisionPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.34", (byte)0x46));
        initProperty(onuEthPortPmCurTxMultipleCollisionsPackets, new SnmpMibBeanProperty(onuEthPortPmCurTxMultipleCollisionsPackets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.35", (byte)0x46));
        initProperty(onuEthPortPmCurSQEs, new SnmpMibBeanProperty(onuEthPortPmCurSQEs,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.36", (byte)0x46));
        initProperty(onuEthPortPmCurTxDeferredTransmissio, new SnmpMibBeanProperty(onuEthPortPmCurTxDeferredTransmissio,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.37", (byte)0x46));
        initProperty(onuEthPortPmCurTxInternalMACTransmitError, new SnmpMibBeanProperty(onuEthPortPmCurTxInternalMACTransmitError,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.38", (byte)0x46));
        
        initProperty(onuEthPortPmCurCarrierSenseError, new SnmpMibBeanProperty(onuEthPortPmCurCarrierSenseError,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.39", (byte)0x46));
        initProperty(onuEthPortPmCurRxAlignmentError, new SnmpMibBeanProperty(onuEthPortPmCurRxAlignmentError,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.40", (byte)0x46));
        initProperty(onuEthPortPmCurRxInternalMACReceiveError, new SnmpMibBeanProperty(onuEthPortPmCurRxInternalMACReceiveError,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.41", (byte)0x46));
        
        // Columns 42 and 43 close the counter range. Together with the validity tag they give 36
        // value columns, the exact count listed in each retrieve method.
        initProperty(onuEthPortPmCurRxOctets, new SnmpMibBeanProperty(onuEthPortPmCurRxOctets,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.42", (byte)0x46));
        
        initProperty(onuEthPortPmCurpppoeFilteredFrameCounter, new SnmpMibBeanProperty(onuEthPortPmCurpppoeFilteredFrameCounter,".1.3.6.1.4.1.40476.1.3.20.1.5.3.45.1.43", (byte)0x46));

    }

    /**
     * Reads key position 0 instead of a registered property, so the slot number comes from the
     * row's index. The cast yields null if that slot holds null, and throws ClassCastException if
     * the slot holds anything other than an Integer.
     */
    public Integer getOnuEthPortPmCurSlotNo() {
        return ((Integer)getIndex(0));
    }

    /**
     * The five key setters are the only code in this class that fills positions 0 to 4. Because
     * retrieve takes no arguments, any key it relies on must already be in these slots before it
     * is called.
     */
    public void setOnuEthPortPmCurSlotNo(Integer aOnuEthPortPmCurSlotNo) {
        setIndex(0, aOnuEthPortPmCurSlotNo);
    }

    /**
     * Position 1 follows the same rules as position 0: cast to Integer on read, with null passed
     * through unchanged.
     */
    public Integer getOnuEthPortPmCurPortNo() {
        return ((Integer)getIndex(1));
    }

    public void setOnuEthPortPmCurPortNo(Integer aOnuEthPortPmCurPortNo) {
        setIndex(1, aOnuEthPortPmCurPortNo);
    }

    /**
     * Position 2 is the third key slot and uses the same Integer cast.
     */
    public Integer getOnuEthPortPmCurLogicalPortNo() {
        return ((Integer)getIndex(2));
    }

    public void setOnuEthPortPmCurLogicalPortNo(Integer aOnuEthPortPmCurLogicalPortNo) {
        setIndex(2, aOnuEthPortPmCurLogicalPortNo);
    }

    /**
     * Position 3 is the fourth key slot and is still typed Integer, like positions 0 to 2.
     */
    public Integer getOnuEthPortPmCurPhysicalPortNo() {
        return ((Integer)getIndex(3));
    }

    public void setOnuEthPortPmCurPhysicalPortNo(Integer aOnuEthPortPmCurPhysicalPortNo) {
        setIndex(3, aOnuEthPortPmCurPhysicalPortNo);
    }

    /**
     * This slot is cast to Long, unlike positions 0 to 3. Whatever fills position 4, whether this
     * setter or the loading code, must store a Long or the read fails with ClassCastException.
     */
    public Long getOnuEthPortPmCurIntervalType() {
        return ((Long)getIndex(4));
    }

    /**
     * Writes the last key position. With positions 0 to 3, this gives the five key values that
     * match the five entries passed to loadAll.
     */
    public void setOnuEthPortPmCurIntervalType(Long aOnuEthPortPmCurIntervalType) {
        setIndex(4, aOnuEthPortPmCurIntervalType);
    }

    /**
     * The first accessor that works by name: it looks the property up by its constant and casts
     * the property's current value to Integer. A null value is returned as null. A value of any
     * other type makes the cast throw.
     */
    public Integer getOnuEthPortPmCurValidityTag() {
        return (Integer)getProperty(onuEthPortPmCurValidityTag).getValue();
    }

    /**
     * Stores the value on the named property without range or null checks. Whatever is passed here
     * is what later calls to the getter return, until something else replaces it.
     */
    public void setOnuEthPortPmCurValidityTag(Integer aOnuEthPortPmCurValidityTag) {
        getProperty(onuEthPortPmCurValidityTag).setValue(aOnuEthPortPmCurValidityTag);
    }

    /**
     * Every counter getter from here down follows this pattern: look up by name, then cast to
     * BigInteger. BigInteger holds counts above Long.MAX_VALUE, for example 9223372036854775808,
     * without wrapping to a negative number as a long would.
     */
    public BigInteger getOnuEthPortPmCurRxTotalPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxTotalPackets).getValue();
    }

    /**
     * Counter setters do not check their argument. A negative BigInteger or null is handed
     * straight to setValue, and the matching getter returns it unchanged.
     */
    public void setOnuEthPortPmCurRxTotalPackets(BigInteger aOnuEthPortPmCurRxTotalPackets) {
        getProperty(onuEthPortPmCurRxTotalPackets).setValue(aOnuEthPortPmCurRxTotalPackets);
    }

    public BigInteger getOnuEthPortPmCurRxUnicastPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxUnicastPackets).getValue();
    }

    public void setOnuEthPortPmCurRxUnicastPackets(BigInteger aOnuEthPortPmCurRxUnicastPackets) {
        getProperty(onuEthPortPmCurRxUnicastPackets).setValue(aOnuEthPortPmCurRxUnicastPackets);
    }

    public BigInteger getOnuEthPortPmCurRxMulticastPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxMulticastPackets).getValue();
    }

    public void setOnuEthPortPmCurRxMulticastPackets(BigInteger aOnuEthPortPmCurRxMulticastPackets) {
        getProperty(onuEthPortPmCurRxMulticastPackets).setValue(aOnuEthPortPmCurRxMulticastPackets);
    }

    public BigInteger getOnuEthPortPmCurRxBroadcastPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxBroadcastPackets).getValue();
    }

    public void setOnuEthPortPmCurRxBroadcastPackets(BigInteger aOnuEthPortPmCurRxBroadcastPackets) {
        getProperty(onuEthPortPmCurRxBroadcastPackets).setValue(aOnuEthPortPmCurRxBroadcastPackets);
    }

    /**
     * This getter is unrelated to the transmit-side discard getter further down; each looks up its
     * own column by its own constant.
     */
    public BigInteger getOnuEthPortPmCurRxDiscardedPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxDiscardedPackets).getValue();
    }

    public void setOnuEthPortPmCurRxDiscardedPackets(BigInteger aOnuEthPortPmCurRxDiscardedPackets) {
        getProperty(onuEthPortPmCurRxDiscardedPackets).setValue(aOnuEthPortPmCurRxDiscardedPackets);
    }

    public BigInteger getOnuEthPortPmCurTxTotalPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurTxTotalPackets).getValue();
    }

    public void setOnuEthPortPmCurTxTotalPackets(BigInteger aOnuEthPortPmCurTxTotalPackets) {
        getProperty(onuEthPortPmCurTxTotalPackets).setValue(aOnuEthPortPmCurTxTotalPackets);
    }

    public BigInteger getOnuEthPortPmCurTxUnicastPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurTxUnicastPackets).getValue();
    }

    public void setOnuEthPortPmCurTxUnicastPackets(BigInteger aOnuEthPortPmCurTxUnicastPackets) {
        getProperty(onuEthPortPmCurTxUnicastPackets).setValue(aOnuEthPortPmCurTxUnicastPackets);
    }

    public BigInteger getOnuEthPortPmCurTxMulticastPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurTxMulticastPackets).getValue();
    }

    public void setOnuEthPortPmCurTxMulticastPackets(BigInteger aOnuEthPortPmCurTxMulticastPackets) {
        getProperty(onuEthPortPmCurTxMulticastPackets).setValue(aOnuEthPortPmCurTxMulticastPackets);
    }

    public BigInteger getOnuEthPortPmCurTxBroadcastPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurTxBroadcastPackets).getValue();
    }

    public void setOnuEthPortPmCurTxBroadcastPackets(BigInteger aOnuEthPortPmCurTxBroadcastPackets) {
        getProperty(onuEthPortPmCurTxBroadcastPackets).setValue(aOnuEthPortPmCurTxBroadcastPackets);
    }

    public BigInteger getOnuEthPortPmCurTxDiscardedPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurTxDiscardedPackets).getValue();
    }

    public void setOnuEthPortPmCurTxDiscardedPackets(BigInteger aOnuEthPortPmCurTxDiscardedPackets) {
        getProperty(onuEthPortPmCurTxDiscardedPackets).setValue(aOnuEthPortPmCurTxDiscardedPackets);
    }

    /**
     * Although this getter is declared among the transmit accessors, it reads column 19, the
     * undersize receive counter registered in init.
     */
    public BigInteger getOnuEthPortPmCurRxUndersizePackets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxUndersizePackets).getValue();
    }

    public void setOnuEthPortPmCurRxUndersizePackets(BigInteger aOnuEthPortPmCurRxUndersizePackets) {
        getProperty(onuEthPortPmCurRxUndersizePackets).setValue(aOnuEthPortPmCurRxUndersizePackets);
    }

    public BigInteger getOnuEthPortPmCurRxFragments() {
        return (BigInteger)getProperty(onuEthPortPmCurRxFragments).getValue();
    }

    public void setOnuEthPortPmCurRxFragments(BigInteger aOnuEthPortPmCurRxFragments) {
        getProperty(onuEthPortPmCurRxFragments).setValue(aOnuEthPortPmCurRxFragments);
    }

    public BigInteger getOnuEthPortPmCurRxJabbers() {
        return (BigInteger)getProperty(onuEthPortPmCurRxJabbers).getValue();
    }

    public void setOnuEthPortPmCurRxJabbers(BigInteger aOnuEthPortPmCurRxJabbers) {
        getProperty(onuEthPortPmCurRxJabbers).setValue(aOnuEthPortPmCurRxJabbers);
    }

    /**
     * The six size-range getters read columns 22 to 27. Summing them gives a BigInteger total
     * without any overflow risk, because no getter narrows its value to long.
     */
    public BigInteger getOnuEthPortPmCurRxPackets64Octets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxPackets64Octets).getValue();
    }

    public void setOnuEthPortPmCurRxPackets64Octets(BigInteger aOnuEthPortPmCurRxPackets64Octets) {
        getProperty(onuEthPortPmCurRxPackets64Octets).setValue(aOnuEthPortPmCurRxPackets64Octets);
    }

    public BigInteger getOnuEthPortPmCurRxPackets65to127Octets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxPackets65to127Octets).getValue();
    }

    public void setOnuEthPortPmCurRxPackets65to127Octets(BigInteger aOnuEthPortPmCurRxPackets65to127Octets) {
        getProperty(onuEthPortPmCurRxPackets65to127Octets).setValue(aOnuEthPortPmCurRxPackets65to127Octets);
    }

    public BigInteger getOnuEthPortPmCurRxPackets128to255Octets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxPackets128to255Octets).getValue();
    }

    public void setOnuEthPortPmCurRxPackets128to255Octets(BigInteger aOnuEthPortPmCurRxPackets128to255Octets) {
        getProperty(onuEthPortPmCurRxPackets128to255Octets).setValue(aOnuEthPortPmCurRxPackets128to255Octets);
    }

    public BigInteger getOnuEthPortPmCurRxPackets256to511Octets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxPackets256to511Octets).getValue();
    }

    public void setOnuEthPortPmCurRxPackets256to511Octets(BigInteger aOnuEthPortPmCurRxPackets256to511Octets) {
        getProperty(onuEthPortPmCurRxPackets256to511Octets).setValue(aOnuEthPortPmCurRxPackets256to511Octets);
    }

    public BigInteger getOnuEthPortPmCurRxPackets512to1023Octets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxPackets512to1023Octets).getValue();
    }

    public void setOnuEthPortPmCurRxPackets512to1023Octets(BigInteger aOnuEthPortPmCurRxPackets512to1023Octets) {
        getProperty(onuEthPortPmCurRxPackets512to1023Octets).setValue(aOnuEthPortPmCurRxPackets512to1023Octets);
    }

    /**
     * This is the highest size range with its own column; init registers no separate column for
     * longer packets within this group.
     */
    public BigInteger getOnuEthPortPmCurRxPackets1024to1518Octets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxPackets1024to1518Octets).getValue();
    }

    public void setOnuEthPortPmCurRxPackets1024to1518Octets(BigInteger aOnuEthPortPmCurRxPackets1024to1518Octets) {
        getProperty(onuEthPortPmCurRxPackets1024to1518Octets).setValue(aOnuEthPortPmCurRxPackets1024to1518Octets);
    }

    /**
     * Error counters use the same unchecked BigInteger cast. A property whose value is still null
     * yields null here, not zero, so callers adding counters together must handle null first.
     */
    public BigInteger getOnuEthPortPmCurRxFcsErrors() {
        return (BigInteger)getProperty(onuEthPortPmCurRxFcsErrors).getValue();
    }

    public void setOnuEthPortPmCurRxFcsErrors(BigInteger aOnuEthPortPmCurRxFcsErrors) {
        getProperty(onuEthPortPmCurRxFcsErrors).setValue(aOnuEthPortPmCurRxFcsErrors);
    }

    public BigInteger getOnuEthPortPmCurTxExcessiveCollisions() {
        return (BigInteger)getProperty(onuEthPortPmCurTxExcessiveCollisions).getValue();
    }

    public void setOnuEthPortPmCurTxExcessiveCollisions(BigInteger aOnuEthPortPmCurTxExcessiveCollisions) {
        getProperty(onuEthPortPmCurTxExcessiveCollisions).setValue(aOnuEthPortPmCurTxExcessiveCollisions);
    }

    public BigInteger getOnuEthPortPmCurTxLateCollisions() {
        return (BigInteger)getProperty(onuEthPortPmCurTxLateCollisions).getValue();
    }

    public void setOnuEthPortPmCurTxLateCollisions(BigInteger aOnuEthPortPmCurTxLateCollisions) {
        getProperty(onuEthPortPmCurTxLateCollisions).setValue(aOnuEthPortPmCurTxLateCollisions);
    }

    /**
     * Column 31. Its getter and setter touch only this property and no other counter.
     */
    public BigInteger getOnuEthPortPmCurRxPacketsTooLong() {
        return (BigInteger)getProperty(onuEthPortPmCurRxPacketsTooLong).getValue();
    }

    public void setOnuEthPortPmCurRxPacketsTooLong(BigInteger aOnuEthPortPmCurRxPacketsTooLong) {
        getProperty(onuEthPortPmCurRxPacketsTooLong).setValue(aOnuEthPortPmCurRxPacketsTooLong);
    }

    public BigInteger getOnuEthPortPmCurRxBufferOverflows() {
        return (BigInteger)getProperty(onuEthPortPmCurRxBufferOverflows).getValue();
    }

    public void setOnuEthPortPmCurRxBufferOverflows(BigInteger aOnuEthPortPmCurRxBufferOverflows) {
        getProperty(onuEthPortPmCurRxBufferOverflows).setValue(aOnuEthPortPmCurRxBufferOverflows);
    }

    public BigInteger getOnuEthPortPmCurTxBufferOverflows() {
        return (BigInteger)getProperty(onuEthPortPmCurTxBufferOverflows).getValue();
    }

    public void setOnuEthPortPmCurTxBufferOverflows(BigInteger aOnuEthPortPmCurTxBufferOverflows) {
        getProperty(onuEthPortPmCurTxBufferOverflows).setValue(aOnuEthPortPmCurTxBufferOverflows);
    }

    /**
     * Column 34. The collision getters that follow are independent lookups, and no method in this
     * class derives one counter from another.
     */
    public BigInteger getOnuEthPortPmCurTxSingleCollisionPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurTxSingleCollisionPackets).getValue();
    }

    public void setOnuEthPortPmCurTxSingleCollisionPackets(BigInteger aOnuEthPortPmCurTxSingleCollisionPackets) {
        getProperty(onuEthPortPmCurTxSingleCollisionPackets).setValue(aOnuEthPortPmCurTxSingleCollisionPackets);
    }

    public BigInteger getOnuEthPortPmCurTxMultipleCollisionsPackets() {
        return (BigInteger)getProperty(onuEthPortPmCurTxMultipleCollisionsPackets).getValue();
    }

    public void setOnuEthPortPmCurTxMultipleCollisionsPackets(BigInteger aOnuEthPortPmCurTxMultipleCollisionsPackets) {
        getProperty(onuEthPortPmCurTxMultipleCollisionsPackets).setValue(aOnuEthPortPmCurTxMultipleCollisionsPackets);
    }

    public BigInteger getOnuEthPortPmCurSQEs() {
        return (BigInteger)getProperty(onuEthPortPmCurSQEs).getValue();
    }

    public void setOnuEthPortPmCurSQEs(BigInteger aOnuEthPortPmCurSQEs) {
        getProperty(onuEthPortPmCurSQEs).setValue(aOnuEthPortPmCurSQEs);
    }

    /**
     * The method name repeats the constant's spelling, so the property looked up is exactly the
     * one registered under that string in init.
     */
    public BigInteger getOnuEthPortPmCurTxDeferredTransmissio() {
        return (BigInteger)getProperty(onuEthPortPmCurTxDeferredTransmissio).getValue();
    }

    public void setOnuEthPortPmCurTxDeferredTransmissio(BigInteger aOnuEthPortPmCurTxDeferredTransmissio) {
        getProperty(onuEthPortPmCurTxDeferredTransmissio).setValue(aOnuEthPortPmCurTxDeferredTransmissio);
    }

    public BigInteger getOnuEthPortPmCurTxInternalMACTransmitError() {
        return (BigInteger)getProperty(onuEthPortPmCurTxInternalMACTransmitError).getValue();
    }

    public void setOnuEthPortPmCurTxInternalMACTransmitError(BigInteger aOnuEthPortPmCurTxInternalMACTransmitError) {
        getProperty(onuEthPortPmCurTxInternalMACTransmitError).setValue(aOnuEthPortPmCurTxInternalMACTransmitError);
    }

    /**
     * Column 39. The setter below, like every counter setter, writes only to this one named
     * property.
     */
    public BigInteger getOnuEthPortPmCurCarrierSenseError() {
        return (BigInteger)getProperty(onuEthPortPmCurCarrierSenseError).getValue();
    }

    public void setOnuEthPortPmCurCarrierSenseError(BigInteger aOnuEthPortPmCurCarrierSenseError) {
        getProperty(onuEthPortPmCurCarrierSenseError).setValue(aOnuEthPortPmCurCarrierSenseError);
    }

    public BigInteger getOnuEthPortPmCurRxAlignmentError() {
        return (BigInteger)getProperty(onuEthPortPmCurRxAlignmentError).getValue();
    }

    public void setOnuEthPortPmCurRxAlignmentError(BigInteger aOnuEthPortPmCurRxAlignmentError) {
        getProperty(onuEthPortPmCurRxAlignmentError).setValue(aOnuEthPortPmCurRxAlignmentError);
    }

    public BigInteger getOnuEthPortPmCurRxInternalMACReceiveError() {
        return (BigInteger)getProperty(onuEthPortPmCurRxInternalMACReceiveError).getValue();
    }

    public void setOnuEthPortPmCurRxInternalMACReceiveError(BigInteger aOnuEthPortPmCurRxInternalMACReceiveError) {
        getProperty(onuEthPortPmCurRxInternalMACReceiveError).setValue(aOnuEthPortPmCurRxInternalMACReceiveError);
    }

    /**
     * Column 42 is read through the same name lookup. Its value may exceed any long for a busy
     * port, which is why the BigInteger return type matters here.
     */
    public BigInteger getOnuEthPortPmCurRxOctets() {
        return (BigInteger)getProperty(onuEthPortPmCurRxOctets).getValue();
    }

    public void setOnuEthPortPmCurRxOctets(BigInteger aOnuEthPortPmCurRxOctets) {
        getProperty(onuEthPortPmCurRxOctets).setValue(aOnuEthPortPmCurRxOctets);
    }

    /**
     * Column 43 is the last counter accessor, with the same null and cast behaviour as the others.
     */
    public BigInteger getOnuEthPortPmCurpppoeFilteredFrameCounter() {
        return (BigInteger)getProperty(onuEthPortPmCurpppoeFilteredFrameCounter).getValue();
    }

    /**
     * Writing a value here changes only the local property. retrieve and retrieveAll list this
     * column with prepareRead and never write it back.
     */
    public void setOnuEthPortPmCurpppoeFilteredFrameCounter(BigInteger aOnuEthPortPmCurpppoeFilteredFrameCounter) {
        getProperty(onuEthPortPmCurpppoeFilteredFrameCounter).setValue(aOnuEthPortPmCurpppoeFilteredFrameCounter);
    }
    

    /**
     * Marks all 36 value columns for reading, one prepareRead call each, in the same order as
     * init, then returns the result of load. The five key columns are not marked, because their
     * values are handled through the index slots. Any column registered in init but missing from
     * this list is never marked here.
     */
    public boolean retrieve() throws MibBeanException {
        // Calling super.getProperty skips any override of getProperty. This class defines none, so
        // it reaches the same property objects that the typed getters use.
        prepareRead(super.getProperty(onuEthPortPmCurValidityTag));
        
        prepareRead(super.getProperty(onuEthPortPmCurRxTotalPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxUnicastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxMulticastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxBroadcastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxDiscardedPackets));
        
        prepareRead(super.getProperty(onuEthPortPmCurTxTotalPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxUnicastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxMulticastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxBroadcastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxDiscardedPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxUndersizePackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxFragments));
        prepareRead(super.getProperty(onuEthPortPmCurRxJabbers));
        
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets64Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets65to127Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets128to255Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets256to511Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets512to1023Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets1024to1518Octets));
        
        prepareRead(super.getProperty(onuEthPortPmCurRxFcsErrors));
        prepareRead(super.getProperty(onuEthPortPmCurTxExcessiveCollisions));
        prepareRead(super.getProperty(onuEthPortPmCurTxLateCollisions));
        prepareRead(super.getProperty(onuEthPortPmCurRxPacketsTooLong));
        prepareRead(super.getProperty(onuEthPortPmCurRxBufferOverflows));
        prepareRead(super.getProperty(onuEthPortPmCurTxBufferOverflows));
        
        prepareRead(super.getProperty(onuEthPortPmCurTxSingleCollisionPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxMultipleCollisionsPackets));
        prepareRead(super.getProperty(onuEthPortPmCurSQEs));
        prepareRead(super.getProperty(onuEthPortPmCurTxDeferredTransmissio));
        prepareRead(super.getProperty(onuEthPortPmCurTxInternalMACTransmitError));
        
        prepareRead(super.getProperty(onuEthPortPmCurCarrierSenseError));
        prepareRead(super.getProperty(onuEthPortPmCurRxAlignmentError));
        prepareRead(super.getProperty(onuEthPortPmCurRxInternalMACReceiveError));
        
        prepareRead(super.getProperty(onuEthPortPmCurRxOctets));
        
        prepareRead(super.getProperty(onuEthPortPmCurpppoeFilteredFrameCounter));
        
        // The boolean comes straight from load, and this method adds no check of its own. A
        // MibBeanException thrown by prepareRead or load passes up to the caller, and the columns
        // marked before the failure are not unmarked here.
        return load();

    }

    /**
     * Marks the same 36 columns as retrieve, line for line, and returns the Vector built by
     * loadAll. The Vector has no element type, so callers must cast what they take from it. Both
     * lists have to be edited together whenever a column is added or removed.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(onuEthPortPmCurValidityTag));
        prepareRead(super.getProperty(onuEthPortPmCurRxTotalPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxUnicastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxMulticastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxBroadcastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxDiscardedPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxTotalPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxUnicastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxMulticastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxBroadcastPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxDiscardedPackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxUndersizePackets));
        prepareRead(super.getProperty(onuEthPortPmCurRxFragments));
        prepareRead(super.getProperty(onuEthPortPmCurRxJabbers));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets64Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets65to127Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets128to255Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets256to511Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets512to1023Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxPackets1024to1518Octets));
        prepareRead(super.getProperty(onuEthPortPmCurRxFcsErrors));
        prepareRead(super.getProperty(onuEthPortPmCurTxExcessiveCollisions));
        prepareRead(super.getProperty(onuEthPortPmCurTxLateCollisions));
        prepareRead(super.getProperty(onuEthPortPmCurRxPacketsTooLong));
        prepareRead(super.getProperty(onuEthPortPmCurRxBufferOverflows));
        prepareRead(super.getProperty(onuEthPortPmCurTxBufferOverflows));
        prepareRead(super.getProperty(onuEthPortPmCurTxSingleCollisionPackets));
        prepareRead(super.getProperty(onuEthPortPmCurTxMultipleCollisionsPackets));
        prepareRead(super.getProperty(onuEthPortPmCurSQEs));
        prepareRead(super.getProperty(onuEthPortPmCurTxDeferredTransmissio));
        prepareRead(super.getProperty(onuEthPortPmCurTxInternalMACTransmitError));
        prepareRead(super.getProperty(onuEthPortPmCurCarrierSenseError));
        prepareRead(super.getProperty(onuEthPortPmCurRxAlignmentError));
        prepareRead(super.getProperty(onuEthPortPmCurRxInternalMACReceiveError));
        prepareRead(super.getProperty(onuEthPortPmCurRxOctets));
        prepareRead(super.getProperty(onuEthPortPmCurpppoeFilteredFrameCounter));

        // The array has five entries, the same count as key positions 0 to 4 used by the index
        // accessors. What each entry controls is decided by loadAll. If a key column is added or
        // removed, this array's length and the index accessors should be checked together.
        return loadAll(new int[]{1, 1, 1, 1,1});
     }


}
