/*
 * Maps one row of an SNMP table of per-port history counters onto a bean, with 41 named properties
 * that are each bound to a column OID and a type code when the object is built. Typed accessors
 * then read or write those properties. The first six columns form the row index and are reached by
 * position through getIndex and setIndex, while the other 35 are reached by name through
 * getProperty. retrieve fills one row and retrieveAll returns a Vector of rows. Both hand the same
 * 35 non-index properties to prepareRead before delegating to the superclass. The column list
 * therefore lives in four places that must stay in step: the constants, init, the accessors and
 * the two prepareRead lists.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

/**
 * <p>Title: a OnuEthBridgeUniPortPmHisTable table.</p>
 */
public class OnuEthBridgeUniPortPmHisTable extends SnmpMibBean {

	/**
	 * Each string here is used three ways: as the key passed to initProperty, as the key later
	 * passed to getProperty, and as the name given to SnmpMibBeanProperty. Changing a value moves
	 * all three uses at once but leaves the OID bound in init untouched. Slot is column 1 and
	 * index position 0.
	 */
	public static final String onuEthBridgeUniPortPmHisSlotNo = "onuEthBridgeUniPortPmHisSlotNo";
	/**
	 * Port number is column 2 and index position 1; for all six index columns, the index position
	 * is the column number minus one.
	 */
	public static final String onuEthBridgeUniPortPmHisPortNo = "onuEthBridgeUniPortPmHisPortNo";
	/**
	 * Logical port number is column 3 and index position 2, read as Integer like the slot and
	 * port.
	 */
	public static final String onuEthBridgeUniPortPmHisLogicalPortNo = "onuEthBridgeUniPortPmHisLogicalPortNo";
	/**
	 * Physical port number is column 4 and index position 3, the last of the four index columns
	 * read as Integer.
	 */
	public static final String onuEthBridgeUniPortPmHisPhysicalPortNo = "onuEthBridgeUniPortPmHisPhysicalPortNo";
	/**
	 * Interval type and interval number, columns 5 and 6, are index positions 4 and 5. They are
	 * the only index columns registered with type code 66 and read as Long instead of Integer.
	 */
	public static final String onuEthBridgeUniPortPmHisIntervalType = "onuEthBridgeUniPortPmHisIntervalType";
	public static final String onuEthBridgeUniPortPmHisIntervalNum = "onuEthBridgeUniPortPmHisIntervalNum";
	/**
	 * End time is column 7, the first property outside the index, and the only property read and
	 * written as a byte array.
	 */
	public static final String onuEthBridgeUniPortPmHisEndTime = "onuEthBridgeUniPortPmHisEndTime";
	/**
	 * Validity tag is column 8. It shares type code 2 with the first four index columns but is
	 * reached by name through getProperty, not by position.
	 */
	public static final String onuEthBridgeUniPortPmHisValidityTag = "onuEthBridgeUniPortPmHisValidityTag";
	/**
	 * The 33 constants from here to the end, columns 9 to 41, all use type code 70 and are read as
	 * BigInteger. Up to column 36 they come in pairs, with the odd column upstream and the next
	 * even column downstream; for example, upstream drop events are column 9 and downstream drop
	 * events are column 10.
	 */
	public static final String onuEthBridgeUniPortPmHisupstreamDropEvents = "onuEthBridgeUniPortPmHisupstreamDropEvents";
	public static final String onuEthBridgeUniPortPmHisdownstreamDropEvents = "onuEthBridgeUniPortPmHisdownstreamDropEvents";
	/**
	 * Octet totals are columns 11 and 12, and the packet totals below are columns 13 and 14.
	 */
	public static final String onuEthBridgeUniPortPmHisupstreamOctets = "onuEthBridgeUniPortPmHisupstreamOctets";
	public static final String onuEthBridgeUniPortPmHisdownstreamOctets = "onuEthBridgeUniPortPmHisdownstreamOctets";
	public static final String onuEthBridgeUniPortPmHisupstreamPackets = "onuEthBridgeUniPortPmHisupstreamPackets";
	public static final String onuEthBridgeUniPortPmHisdownstreamPackets = "onuEthBridgeUniPortPmHisdownstreamPackets";
	/**
	 * Broadcast pair at columns 15 and 16, followed by the multicast pair at 17 and 18.
	 */
	public static final String onuEthBridgeUniPortPmHisupstreamBroadcastPackets = "onuEthBridgeUniPortPmHisupstreamBroadcastPackets";
	public static final String onuEthBridgeUniPortPmHisdownstreamBroadcastPackets = "onuEthBridgeUniPortPmHisdownstreamBroadcastPackets";
	public static final String onuEthBridgeUniPortPmHisupstreamMulticastPackets = "onuEthBridgeUniPortPmHisupstreamMulticastPackets";
	public static final String onuEthBridgeUniPortPmHisdownstreamMulticastPackets = "onuEthBridgeUniPortPmHisdownstreamMulticastPackets";
	/**
	 * Error counters follow in pairs: CRC errored at 19 and 20, undersize at 21 and 22, oversize
	 * at 23 and 24.
	 */
	public static final String onuEthBridgeUniPortPmHisupstreamCrcErroredPackets = "onuEthBridgeUniPortPmHisupstreamCrcErroredPackets";
	public static final String onuEthBridgeUniPortPmHisdownstreamCrcErroredPackets = "onuEthBridgeUniPortPmHisdownstreamCrcErroredPackets";
	public static final String onuEthBridgeUniPortPmHisupstreamUndersizePackets = "onuEthBridgeUniPortPmHisupstreamUndersizePackets";
	public static final String onuEthBridgeUniPortPmHisdownstreamUndersizePackets = "onuEthBridgeUniPortPmHisdownstreamUndersizePackets";
	public static final String onuEthBridgeUniPortPmHisupstreamOversizePackets = "onuEthBridgeUniPortPmHisupstreamOversizePackets";
	public static final String onuEthBridgeUniPortPmHisdownstreamOversizePackets = "onuEthBridgeUniPortPmHisdownstreamOversizePackets";
	/**
	 * Frame-size bucket counters occupy columns 25 to 36 as six upstream/downstream pairs. The
	 * bucket bounds exist only in the names; nothing in this class checks or uses them.
	 */
	public static final String onuEthBridgeUniPortPmHisupstreamPackets64Octets = "onuEthBridgeUniPortPmHisupstreamPackets64Octets";
	public static final String onuEthBridgeUniPortPmHisdownstreamPackets64Octets = "onuEthBridgeUniPortPmHisdownstreamPackets64Octets";
	public static final String onuEthBridgeUniPortPmHisupstreamPackets65to127Octets = "onuEthBridgeUniPortPmHisupstreamPackets65to127Octets";
	public static final String onuEthBridgeUniPortPmHisdownstreamPackets65to127Octets = "onuEthBridgeUniPortPmHisdownstreamPackets65to127Octets";
	public static final String onuEthBridgeUniPortPmHisupstreamPackets128to255Octets = "onuEthBridgeUniPortPmHisupstreamPackets128to255Octets";
	public static final String onuEthBridgeUniPortPmHisdownstreamPackets128to255Octets = "onuEthBridgeUniPortPmHisdownstreamPackets128to255Octets";
	public static final String onuEthBridgeUniPortPmHisupstreamPackets256to511Octets = "onuEthBridgeUniPortPmHisupstreamPackets256to511Octets";
	public static final String onuEthBridgeUniPortPmHisdownstreamPackets256to511Octets = "onuEthBridgeUniPortPmHisdownstreamPackets256to511Octets";
	public static final String onuEthBridgeUniPortPmHisupstreamPackets512to1023Octets = "onuEthBridgeUniPortPmHisupstreamPackets512to1023Octets";
	public static final String onuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets = "onuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets";
	public static final String onuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets = "onuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets";
	public static final String onuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets = "onuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets";
	/**
	 * The last five constants, columns 37 to 41, are single counters with no upstream/downstream
	 * pairing.
	 */
	public static final String onuEthBridgeUniPortPmHisforwardFrameCounter = "onuEthBridgeUniPortPmHisforwardFrameCounter";
	public static final String onuEthBridgeUniPortPmHisdelayExceededDiscardCounter = "onuEthBridgeUniPortPmHisdelayExceededDiscardCounter";
	public static final String onuEthBridgeUniPortPmHismtuExceededDiscardCounter = "onuEthBridgeUniPortPmHismtuExceededDiscardCounter";
	public static final String onuEthBridgeUniPortPmHisreceivedFrameCounter = "onuEthBridgeUniPortPmHisreceivedFrameCounter";
	public static final String onuEthBridgeUniPortPmHisreceivedAndDiscardCounter = "onuEthBridgeUniPortPmHisreceivedAndDiscardCounter";

	/**
	 * Constructs a new OnuEthBridgeUniPortPmHisTable instance.
	 */
	public OnuEthBridgeUniPortPmHisTable(ISnmpProxy aSnmpProxy) {
		// Java requires the superclass constructor to run first. The proxy goes only to the
		// superclass, since this class declares no instance field of its own to hold it.
		super(aSnmpProxy);
		// init runs as soon as the superclass constructor returns, so all 41 properties are
		// registered before any accessor, retrieve or retrieveAll can be called on the new object.
		// Because init is an overridable method called from a constructor, an override in a
		// subclass would run before that subclass's own field initializers.
		init();
	}

	/**
	 * Initialize.
	 */
	@Override
	protected void init() {
		// Every OID shares one prefix and ends in the column number, which follows the declaration
		// order of the constants: slot is column 1, so its OID ends in .37.1.1, and the last
		// counter ends in .37.1.41. Across this class, type code 2 goes with properties read as
		// Integer, 66 with Long, 101 with byte arrays and 70 with BigInteger, so changing a code
		// here calls for the matching change in the getter's cast.
		initProperty(onuEthBridgeUniPortPmHisSlotNo, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.1", (byte) 2));
		// Columns 2 to 4 use the same type code as column 1 and are read back as Integer at index
		// positions 1 to 3.
		initProperty(onuEthBridgeUniPortPmHisPortNo, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.2", (byte) 2));
		initProperty(onuEthBridgeUniPortPmHisLogicalPortNo, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.3", (byte) 2));
		initProperty(onuEthBridgeUniPortPmHisPhysicalPortNo, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisPhysicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.4", (byte) 2));
		// Type code 66 appears only here and on the next line, for the two index columns whose
		// accessors cast to Long.
		initProperty(onuEthBridgeUniPortPmHisIntervalType, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.5", (byte) 66));
		initProperty(onuEthBridgeUniPortPmHisIntervalNum, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisIntervalNum, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.6", (byte) 66));
		// Column 7 is the only property registered with code 101, matching its byte-array getter
		// and setter.
		initProperty(onuEthBridgeUniPortPmHisEndTime, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.7", (byte) 101));
		// Column 8 takes code 2, matching the Integer cast in its getter, although it is not an
		// index column.
		initProperty(onuEthBridgeUniPortPmHisValidityTag, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.8", (byte) 2));
		// Code 70 starts at column 9 and holds for every remaining column through 41, matching the
		// BigInteger casts in their getters.
		initProperty(onuEthBridgeUniPortPmHisupstreamDropEvents, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamDropEvents, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.9", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamDropEvents, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamDropEvents, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.10", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamOctets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamOctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.11", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamOctets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamOctets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.12", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.13", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.14", (byte) 70));
		// Columns 15 to 18 keep the upstream-odd, downstream-even pattern, so the column number
		// alone tells the direction.
		initProperty(onuEthBridgeUniPortPmHisupstreamBroadcastPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamBroadcastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.15", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamBroadcastPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamBroadcastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.16", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamMulticastPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamMulticastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.17", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamMulticastPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamMulticastPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.18", (byte) 70));
		// Error counters at columns 19 to 24 are registered exactly like the traffic counters;
		// nothing here separates error counts from traffic counts.
		initProperty(onuEthBridgeUniPortPmHisupstreamCrcErroredPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamCrcErroredPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.19", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamCrcErroredPackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamCrcErroredPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.20", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamUndersizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamUndersizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.21", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamUndersizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamUndersizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.22", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamOversizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamOversizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.23", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamOversizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamOversizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.24", (byte) 70));
		// The six frame-size bucket pairs run from column 25 to column 36.
		initProperty(onuEthBridgeUniPortPmHisupstreamPackets64Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamPackets64Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.25", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamPackets64Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamPackets64Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.26", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamPackets65to127Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamPackets65to127Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.27", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamPackets65to127Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamPackets65to127Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.28", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamPackets128to255Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamPackets128to255Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.29", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamPackets128to255Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamPackets128to255Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.30", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamPackets256to511Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamPackets256to511Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.31", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamPackets256to511Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamPackets256to511Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.32", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamPackets512to1023Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamPackets512to1023Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.33", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.34", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.35", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.36", (byte) 70));
		// The five single counters take columns 37 to 41, ending the pairing pattern.
		initProperty(onuEthBridgeUniPortPmHisforwardFrameCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisforwardFrameCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.37", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisdelayExceededDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisdelayExceededDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.38", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHismtuExceededDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHismtuExceededDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.39", (byte) 70));
		initProperty(onuEthBridgeUniPortPmHisreceivedFrameCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisreceivedFrameCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.40", (byte) 70));
		// Column 41 is the last. A new column needs a constant, an initProperty line with the next
		// column number, a getter and setter, and a prepareRead call in both retrieve and
		// retrieveAll; otherwise it is left out of the properties prepared for reading.
		initProperty(onuEthBridgeUniPortPmHisreceivedAndDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPortPmHisreceivedAndDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.37.1.41", (byte) 70));
		
	}

	/**
	 * Getter/setter methods of the OnuEthBridgeUniPortPmHisTable table.
	 *
	 */

	public Integer getOnuEthBridgeUniPortPmHisSlotNo() {
	    // The six index getters read by position, not by name: position 0 is the slot, and
	    // positions 1 to 5 follow columns 2 to 6 in order. The cast passes a null through
	    // unchanged and throws ClassCastException if the object stored at that position is not an
	    // Integer.
	    return (Integer) getIndex(0);
	}
	/**
	 * Stores the given value at index position 0 as it is; no range or null check is made here.
	 */
	public void setOnuEthBridgeUniPortPmHisSlotNo(Integer aOnuEthBridgeUniPortPmHisSlotNo) {
	    setIndex(0, aOnuEthBridgeUniPortPmHisSlotNo);
	}
	/**
	 * Position 1 holds the port number and is cast to Integer in the same way as position 0.
	 */
	public Integer getOnuEthBridgeUniPortPmHisPortNo() {
	    return (Integer) getIndex(1);
	}
	/**
	 * Writes index position 1; the setters for positions 0 to 5 are independent, so the caller
	 * chooses which positions to fill and in what order.
	 */
	public void setOnuEthBridgeUniPortPmHisPortNo(Integer aOnuEthBridgeUniPortPmHisPortNo) {
	    setIndex(1, aOnuEthBridgeUniPortPmHisPortNo);
	}
	/**
	 * Position 2 holds the logical port number.
	 */
	public Integer getOnuEthBridgeUniPortPmHisLogicalPortNo() {
	    return (Integer) getIndex(2);
	}
	/**
	 * Writes index position 2 as given.
	 */
	public void setOnuEthBridgeUniPortPmHisLogicalPortNo(Integer aOnuEthBridgeUniPortPmHisLogicalPortNo) {
	    setIndex(2, aOnuEthBridgeUniPortPmHisLogicalPortNo);
	}
	/**
	 * Position 3 holds the physical port number, the last index position read as Integer.
	 */
	public Integer getOnuEthBridgeUniPortPmHisPhysicalPortNo() {
	    return (Integer) getIndex(3);
	}
	/**
	 * Writes index position 3 as given.
	 */
	public void setOnuEthBridgeUniPortPmHisPhysicalPortNo(Integer aOnuEthBridgeUniPortPmHisPhysicalPortNo) {
	    setIndex(3, aOnuEthBridgeUniPortPmHisPhysicalPortNo);
	}
	/**
	 * Position 4 is cast to Long, matching type code 66 for column 5; an Integer stored there by
	 * any other path would make this cast throw.
	 */
	public Long getOnuEthBridgeUniPortPmHisIntervalType() {
	    return (Long) getIndex(4);
	}
	/**
	 * Accepts only a Long, so values written through this setter always match the getter's cast.
	 */
	public void setOnuEthBridgeUniPortPmHisIntervalType(Long aOnuEthBridgeUniPortPmHisIntervalType) {
	    setIndex(4, aOnuEthBridgeUniPortPmHisIntervalType);
	}
	/**
	 * Position 5 is the last index position. The six positions, 0 to 5, line up with the six
	 * entries of the array passed to loadAll.
	 */
	public Long getOnuEthBridgeUniPortPmHisIntervalNum() {
	    return (Long) getIndex(5);
	}
	/**
	 * Writes index position 5 as a Long, the same as position 4.
	 */
	public void setOnuEthBridgeUniPortPmHisIntervalNum(Long aOnuEthBridgeUniPortPmHisIntervalNum) {
	    setIndex(5, aOnuEthBridgeUniPortPmHisIntervalNum);
	}
	/**
	 * From end time on, accessors go through getProperty(name).getValue() and cast the result.
	 * Here the cast is to a byte array, matching type code 101.
	 */
	public byte[] getOnuEthBridgeUniPortPmHisEndTime() {
	    return (byte[]) getProperty(onuEthBridgeUniPortPmHisEndTime).getValue();
	}
	/**
	 * Hands the given array to the property's setValue; nothing here checks its length or content.
	 */
	public void setOnuEthBridgeUniPortPmHisEndTime(byte[] aOnuEthBridgeUniPortPmHisEndTime) {
	    getProperty(onuEthBridgeUniPortPmHisEndTime).setValue(aOnuEthBridgeUniPortPmHisEndTime);
	}
	/**
	 * Validity tag is read by name as Integer, although the first four index columns share its
	 * type code 2.
	 */
	public Integer getOnuEthBridgeUniPortPmHisValidityTag() {
	    return (Integer) getProperty(onuEthBridgeUniPortPmHisValidityTag).getValue();
	}
	/**
	 * Stores the given Integer on column 8 unchanged.
	 */
	public void setOnuEthBridgeUniPortPmHisValidityTag(Integer aOnuEthBridgeUniPortPmHisValidityTag) {
	    getProperty(onuEthBridgeUniPortPmHisValidityTag).setValue(aOnuEthBridgeUniPortPmHisValidityTag);
	}
	/**
	 * Each counter getter casts to BigInteger, matching code 70 in init. Any other type held by
	 * the property makes the cast throw ClassCastException; a null passes through.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamDropEvents() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamDropEvents).getValue();
	}
	/**
	 * Counter setters store the given BigInteger as it is, with no sign or range check.
	 */
	public void setOnuEthBridgeUniPortPmHisupstreamDropEvents(BigInteger aOnuEthBridgeUniPortPmHisupstreamDropEvents) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamDropEvents).setValue(aOnuEthBridgeUniPortPmHisupstreamDropEvents);
	}
	/**
	 * Downstream partner of the getter above, column 10.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamDropEvents() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamDropEvents).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamDropEvents(BigInteger aOnuEthBridgeUniPortPmHisdownstreamDropEvents) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamDropEvents).setValue(aOnuEthBridgeUniPortPmHisdownstreamDropEvents);
	}
	/**
	 * Octet counters, columns 11 and 12, are read as BigInteger like all counters in this class.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamOctets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamOctets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamOctets(BigInteger aOnuEthBridgeUniPortPmHisupstreamOctets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamOctets).setValue(aOnuEthBridgeUniPortPmHisupstreamOctets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamOctets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamOctets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamOctets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamOctets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamOctets).setValue(aOnuEthBridgeUniPortPmHisdownstreamOctets);
	}
	/**
	 * Packet totals, columns 13 and 14.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamPackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamPackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamPackets(BigInteger aOnuEthBridgeUniPortPmHisupstreamPackets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamPackets).setValue(aOnuEthBridgeUniPortPmHisupstreamPackets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamPackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamPackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamPackets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamPackets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamPackets).setValue(aOnuEthBridgeUniPortPmHisdownstreamPackets);
	}
	/**
	 * Broadcast counters, columns 15 and 16.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamBroadcastPackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamBroadcastPackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamBroadcastPackets(BigInteger aOnuEthBridgeUniPortPmHisupstreamBroadcastPackets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamBroadcastPackets).setValue(aOnuEthBridgeUniPortPmHisupstreamBroadcastPackets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamBroadcastPackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamBroadcastPackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamBroadcastPackets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamBroadcastPackets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamBroadcastPackets).setValue(aOnuEthBridgeUniPortPmHisdownstreamBroadcastPackets);
	}
	/**
	 * Multicast counters, columns 17 and 18.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamMulticastPackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamMulticastPackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamMulticastPackets(BigInteger aOnuEthBridgeUniPortPmHisupstreamMulticastPackets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamMulticastPackets).setValue(aOnuEthBridgeUniPortPmHisupstreamMulticastPackets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamMulticastPackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamMulticastPackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamMulticastPackets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamMulticastPackets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamMulticastPackets).setValue(aOnuEthBridgeUniPortPmHisdownstreamMulticastPackets);
	}
	/**
	 * CRC errored counters, columns 19 and 20.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamCrcErroredPackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamCrcErroredPackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamCrcErroredPackets(BigInteger aOnuEthBridgeUniPortPmHisupstreamCrcErroredPackets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamCrcErroredPackets).setValue(aOnuEthBridgeUniPortPmHisupstreamCrcErroredPackets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamCrcErroredPackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamCrcErroredPackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamCrcErroredPackets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamCrcErroredPackets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamCrcErroredPackets).setValue(aOnuEthBridgeUniPortPmHisdownstreamCrcErroredPackets);
	}
	/**
	 * Undersize counters, columns 21 and 22.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamUndersizePackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamUndersizePackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamUndersizePackets(BigInteger aOnuEthBridgeUniPortPmHisupstreamUndersizePackets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamUndersizePackets).setValue(aOnuEthBridgeUniPortPmHisupstreamUndersizePackets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamUndersizePackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamUndersizePackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamUndersizePackets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamUndersizePackets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamUndersizePackets).setValue(aOnuEthBridgeUniPortPmHisdownstreamUndersizePackets);
	}
	/**
	 * Oversize counters, columns 23 and 24.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamOversizePackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamOversizePackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamOversizePackets(BigInteger aOnuEthBridgeUniPortPmHisupstreamOversizePackets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamOversizePackets).setValue(aOnuEthBridgeUniPortPmHisupstreamOversizePackets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamOversizePackets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamOversizePackets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamOversizePackets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamOversizePackets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamOversizePackets).setValue(aOnuEthBridgeUniPortPmHisdownstreamOversizePackets);
	}
	/**
	 * First frame-size bucket, columns 25 and 26. The bucket accessors follow the same
	 * getProperty-and-cast pattern as the other counters.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamPackets64Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamPackets64Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamPackets64Octets(BigInteger aOnuEthBridgeUniPortPmHisupstreamPackets64Octets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamPackets64Octets).setValue(aOnuEthBridgeUniPortPmHisupstreamPackets64Octets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamPackets64Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamPackets64Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamPackets64Octets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamPackets64Octets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamPackets64Octets).setValue(aOnuEthBridgeUniPortPmHisdownstreamPackets64Octets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamPackets65to127Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamPackets65to127Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamPackets65to127Octets(BigInteger aOnuEthBridgeUniPortPmHisupstreamPackets65to127Octets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamPackets65to127Octets).setValue(aOnuEthBridgeUniPortPmHisupstreamPackets65to127Octets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamPackets65to127Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamPackets65to127Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamPackets65to127Octets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamPackets65to127Octets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamPackets65to127Octets).setValue(aOnuEthBridgeUniPortPmHisdownstreamPackets65to127Octets);
	}
	/**
	 * Bucket at columns 29 and 30.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamPackets128to255Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamPackets128to255Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamPackets128to255Octets(BigInteger aOnuEthBridgeUniPortPmHisupstreamPackets128to255Octets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamPackets128to255Octets).setValue(aOnuEthBridgeUniPortPmHisupstreamPackets128to255Octets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamPackets128to255Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamPackets128to255Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamPackets128to255Octets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamPackets128to255Octets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamPackets128to255Octets).setValue(aOnuEthBridgeUniPortPmHisdownstreamPackets128to255Octets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamPackets256to511Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamPackets256to511Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamPackets256to511Octets(BigInteger aOnuEthBridgeUniPortPmHisupstreamPackets256to511Octets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamPackets256to511Octets).setValue(aOnuEthBridgeUniPortPmHisupstreamPackets256to511Octets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamPackets256to511Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamPackets256to511Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamPackets256to511Octets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamPackets256to511Octets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamPackets256to511Octets).setValue(aOnuEthBridgeUniPortPmHisdownstreamPackets256to511Octets);
	}
	/**
	 * Bucket at columns 33 and 34.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamPackets512to1023Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamPackets512to1023Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamPackets512to1023Octets(BigInteger aOnuEthBridgeUniPortPmHisupstreamPackets512to1023Octets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamPackets512to1023Octets).setValue(aOnuEthBridgeUniPortPmHisupstreamPackets512to1023Octets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets).setValue(aOnuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets);
	}
	/**
	 * Last bucket pair, columns 35 and 36.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets(BigInteger aOnuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets) {
	    getProperty(onuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets).setValue(aOnuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets);
	}
	public BigInteger getOnuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets(BigInteger aOnuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets) {
	    getProperty(onuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets).setValue(aOnuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets);
	}
	/**
	 * Column 37 is the first of the five unpaired counters.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisforwardFrameCounter() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisforwardFrameCounter).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisforwardFrameCounter(BigInteger aOnuEthBridgeUniPortPmHisforwardFrameCounter) {
	    getProperty(onuEthBridgeUniPortPmHisforwardFrameCounter).setValue(aOnuEthBridgeUniPortPmHisforwardFrameCounter);
	}
	/**
	 * Column 38, read as BigInteger.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisdelayExceededDiscardCounter() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisdelayExceededDiscardCounter).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisdelayExceededDiscardCounter(BigInteger aOnuEthBridgeUniPortPmHisdelayExceededDiscardCounter) {
	    getProperty(onuEthBridgeUniPortPmHisdelayExceededDiscardCounter).setValue(aOnuEthBridgeUniPortPmHisdelayExceededDiscardCounter);
	}
	/**
	 * Column 39, read as BigInteger.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHismtuExceededDiscardCounter() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHismtuExceededDiscardCounter).getValue();
	}
	public void setOnuEthBridgeUniPortPmHismtuExceededDiscardCounter(BigInteger aOnuEthBridgeUniPortPmHismtuExceededDiscardCounter) {
	    getProperty(onuEthBridgeUniPortPmHismtuExceededDiscardCounter).setValue(aOnuEthBridgeUniPortPmHismtuExceededDiscardCounter);
	}
	/**
	 * Column 40, read as BigInteger.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisreceivedFrameCounter() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisreceivedFrameCounter).getValue();
	}
	public void setOnuEthBridgeUniPortPmHisreceivedFrameCounter(BigInteger aOnuEthBridgeUniPortPmHisreceivedFrameCounter) {
	    getProperty(onuEthBridgeUniPortPmHisreceivedFrameCounter).setValue(aOnuEthBridgeUniPortPmHisreceivedFrameCounter);
	}
	/**
	 * Column 41 is the last property of the table.
	 */
	public BigInteger getOnuEthBridgeUniPortPmHisreceivedAndDiscardCounter() {
	    return (BigInteger) getProperty(onuEthBridgeUniPortPmHisreceivedAndDiscardCounter).getValue();
	}
	/**
	 * Last setter; its property is also the last one passed to prepareRead in both read methods.
	 */
	public void setOnuEthBridgeUniPortPmHisreceivedAndDiscardCounter(BigInteger aOnuEthBridgeUniPortPmHisreceivedAndDiscardCounter) {
	    getProperty(onuEthBridgeUniPortPmHisreceivedAndDiscardCounter).setValue(aOnuEthBridgeUniPortPmHisreceivedAndDiscardCounter);
	}

	/**
	 * Retrieve a OnuEthBridgeUniPortPmHisTable object from SNMP system.
	 * All properties will be loaded except
	 * for the index properties and some static properties.
	 * @throws MibBeanException if there is something wrong in the SNMP operation
	 */
	@Override
	public boolean retrieve() throws MibBeanException {
		
		//After set all index property, then:
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisEndTime));
		// Starting with end time on the line above, this list covers columns 7 to 41, 35
		// properties in all, in column order. The six index columns are never passed to
		// prepareRead.
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisValidityTag));
		// The 33 counters follow from column 9, in the same order as the constants.
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamDropEvents));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamDropEvents));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamOctets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamOctets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamBroadcastPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamBroadcastPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamMulticastPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamMulticastPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamCrcErroredPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamCrcErroredPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamUndersizePackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamUndersizePackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamOversizePackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamOversizePackets));
		// Frame-size bucket counters, columns 25 to 36.
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets64Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets64Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets65to127Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets65to127Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets128to255Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets128to255Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets256to511Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets256to511Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets512to1023Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets));
		// The five unpaired counters, columns 37 to 41, finish the list.
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisforwardFrameCounter));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdelayExceededDiscardCounter));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHismtuExceededDiscardCounter));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisreceivedFrameCounter));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisreceivedAndDiscardCounter));
		// Delegates to load only after every prepareRead call above and returns its boolean
		// unchanged; a MibBeanException from load passes straight to the caller.
		return super.load();
	}

	/**
	 * Retrieve all OnuEthBridgeUniPortPmHisTable objects from SNMP system.
	 * All properties will be loaded except
	 * for the index properties and some static properties.
	 * @throws MibBeanException if there is something wrong in the SNMP operation
	 */
	@Override
	public Vector retrieveAll() throws MibBeanException {
		
		// The same 35 properties in the same order as in retrieve. A column added to only one of
		// the two lists would be prepared for reading by one method and not the other.
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisEndTime));
		// Validity tag, column 8, is prepared like the counters although its value is an Integer.
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisValidityTag));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamDropEvents));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamDropEvents));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamOctets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamOctets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamBroadcastPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamBroadcastPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamMulticastPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamMulticastPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamCrcErroredPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamCrcErroredPackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamUndersizePackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamUndersizePackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamOversizePackets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamOversizePackets));
		// Bucket counters, columns 25 to 36, as in retrieve.
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets64Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets64Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets65to127Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets65to127Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets128to255Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets128to255Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets256to511Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets256to511Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets512to1023Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets512to1023Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisupstreamPackets1024to1518Octets));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdownstreamPackets1024to1518Octets));
		// Unpaired counters, columns 37 to 41, end the list as in retrieve.
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisforwardFrameCounter));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisdelayExceededDiscardCounter));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHismtuExceededDiscardCounter));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisreceivedFrameCounter));
		prepareRead(super.getProperty(onuEthBridgeUniPortPmHisreceivedAndDiscardCounter));
		// The array has six entries, one for each index position 0 to 5, each set to 1. Its length
		// matches the six index columns, so changing the number of index columns means changing
		// this array as well. The Vector from loadAll is returned unchanged.
		return super.loadAll(new int[] {1, 1, 1, 1, 1, 1});
	}
}
