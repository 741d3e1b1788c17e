/*
 * Maps one row of a profile table of Ethernet performance-monitoring thresholds onto an SNMP bean.
 * Each row has a profile name and nineteen Unsigned32 threshold columns, keyed by a single numeric
 * profile index, plus a RowStatus column used to create and remove rows. The constructor registers
 * each column's OID and value type once. The typed getters and setters then read and write those
 * registered property objects locally. The five network methods choose which columns take part
 * through prepareRead or prepareSave and then call load, loadAll or save on the base bean; none of
 * them takes or sets the index, which is held on the bean through its own getter and setter.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONU Ethernet PM Data Threshold Profile Table (onuEthPmDataThresholdProfTable, between the PM threshold config 1.5.3.11 and the GEM port (13) and FEC (14) threshold profiles). Index: the profile index (Unsigned32); columns: the name and the thresholds (Unsigned32); RowStatus column 101.
*/
public class OnuEthPmDataThresholdProfTable extends SnmpMibBean {
	/*Columns*/
	public static final String onuEthPmDataThresholdProfileName = "onuEthPmDataThresholdProfileName";
	/**
	 * These are the nineteen threshold column names. Each string is both the key given to
	 * initProperty and the name given to SnmpMibBeanProperty, and every getter, setter and prepare
	 * call looks the column up by the same constant. Changing a value here therefore changes every
	 * lookup together, but a literal typed elsewhere would not match it.
	 */
	public static final String onuEthPmDataThresholdrxFcsErrors = "onuEthPmDataThresholdrxFcsErrors";
	public static final String onuEthPmDataThresholdtxExcessiveCollisions = "onuEthPmDataThresholdtxExcessiveCollisions";
	public static final String onuEthPmDataThresholdtxLateCollisions = "onuEthPmDataThresholdtxLateCollisions";
	public static final String onuEthPmDataThresholdrxPacketsTooLong = "onuEthPmDataThresholdrxPacketsTooLong";
	public static final String onuEthPmDataThresholdrxBufferOverflows = "onuEthPmDataThresholdrxBufferOverflows";
	public static final String onuEthPmDataThresholdtxBufferOverflows = "onuEthPmDataThresholdtxBufferOverflows";
	public static final String onuEthPmDataThresholdtxSingleCollisionPackets = "onuEthPmDataThresholdtxSingleCollisionPackets";
	public static final String onuEthPmDataThresholdtxMultiCollisionsPackets = "onuEthPmDataThresholdtxMultiCollisionsPackets";
	public static final String onuEthPmDataThresholdSQEs = "onuEthPmDataThresholdSQEs";
	public static final String onuEthPmDataThresholdtxDeferredTransmission = "onuEthPmDataThresholdtxDeferredTransmission";
	public static final String onuEthPmDataThresholdtxInternalMacError = "onuEthPmDataThresholdtxInternalMacError";
	public static final String onuEthPmDataThresholdcarrierSenseError = "onuEthPmDataThresholdcarrierSenseError";
	public static final String onuEthPmDataThresholdrxAlignmentError = "onuEthPmDataThresholdrxAlignmentError";
	public static final String onuEthPmDataThresholdrxInternalMacError = "onuEthPmDataThresholdrxInternalMacError";
	public static final String onuEthPmDataThresholdpppoeFilteredFrame = "onuEthPmDataThresholdpppoeFilteredFrame";
	public static final String onuEthPmDataThresholddropEvents = "onuEthPmDataThresholddropEvents";
	public static final String onuEthPmDataThresholdundersizePackets = "onuEthPmDataThresholdundersizePackets";
	public static final String onuEthPmDataThresholdfragments = "onuEthPmDataThresholdfragments";
	public static final String onuEthPmDataThresholdjabbers = "onuEthPmDataThresholdjabbers";

	/**
	 * Takes the SNMP proxy the base bean uses for its requests and registers every column before
	 * returning.
	 */
	public OnuEthPmDataThresholdProfTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		// init runs after super, so the base bean exists before properties are added to it. Every
		// accessor below calls getProperty with a key registered in init, so a bean that skipped
		// init would have no columns to read or write.
		init();
	}

	/**
	 * Registers the twenty data columns and RowStatus, each with its full column OID and a
	 * one-byte SNMP type tag. The tag is 4 for the OCTET STRING name, 0x42 for the thresholds,
	 * which the class comment gives as Unsigned32, and 2 for the INTEGER RowStatus.
	 */
	protected void init() {
		// Column numbers under the entry OID run from 2 for the name through 21 for jabbers, in
		// the same order as the constants. No column 1 is registered, so the profile index is not
		// a readable property and exists only as the bean's index position 0.
		initProperty(onuEthPmDataThresholdProfileName, new SnmpMibBeanProperty(onuEthPmDataThresholdProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.2", (byte)4));
		// Worked example: the FCS error threshold is column 3, so its OID ends in .12.1.3. A new
		// threshold column needs its own constant, an entry here and a line in each of retrieve,
		// retrieveAll, modify and add, or it will never be read or written.
		initProperty(onuEthPmDataThresholdrxFcsErrors, new SnmpMibBeanProperty(onuEthPmDataThresholdrxFcsErrors, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.3", (byte)0x42));
		initProperty(onuEthPmDataThresholdtxExcessiveCollisions, new SnmpMibBeanProperty(onuEthPmDataThresholdtxExcessiveCollisions, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.4", (byte)0x42));
		initProperty(onuEthPmDataThresholdtxLateCollisions, new SnmpMibBeanProperty(onuEthPmDataThresholdtxLateCollisions, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.5", (byte)0x42));
		initProperty(onuEthPmDataThresholdrxPacketsTooLong, new SnmpMibBeanProperty(onuEthPmDataThresholdrxPacketsTooLong, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.6", (byte)0x42));
		initProperty(onuEthPmDataThresholdrxBufferOverflows, new SnmpMibBeanProperty(onuEthPmDataThresholdrxBufferOverflows, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.7", (byte)0x42));
		initProperty(onuEthPmDataThresholdtxBufferOverflows, new SnmpMibBeanProperty(onuEthPmDataThresholdtxBufferOverflows, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.8", (byte)0x42));
		initProperty(onuEthPmDataThresholdtxSingleCollisionPackets, new SnmpMibBeanProperty(onuEthPmDataThresholdtxSingleCollisionPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.9", (byte)0x42));
		initProperty(onuEthPmDataThresholdtxMultiCollisionsPackets, new SnmpMibBeanProperty(onuEthPmDataThresholdtxMultiCollisionsPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.10", (byte)0x42));
		initProperty(onuEthPmDataThresholdSQEs, new SnmpMibBeanProperty(onuEthPmDataThresholdSQEs, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.11", (byte)0x42));
		initProperty(onuEthPmDataThresholdtxDeferredTransmission, new SnmpMibBeanProperty(onuEthPmDataThresholdtxDeferredTransmission, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.12", (byte)0x42));
		initProperty(onuEthPmDataThresholdtxInternalMacError, new SnmpMibBeanProperty(onuEthPmDataThresholdtxInternalMacError, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.13", (byte)0x42));
		initProperty(onuEthPmDataThresholdcarrierSenseError, new SnmpMibBeanProperty(onuEthPmDataThresholdcarrierSenseError, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.14", (byte)0x42));
		initProperty(onuEthPmDataThresholdrxAlignmentError, new SnmpMibBeanProperty(onuEthPmDataThresholdrxAlignmentError, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.15", (byte)0x42));
		initProperty(onuEthPmDataThresholdrxInternalMacError, new SnmpMibBeanProperty(onuEthPmDataThresholdrxInternalMacError, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.16", (byte)0x42));
		initProperty(onuEthPmDataThresholdpppoeFilteredFrame, new SnmpMibBeanProperty(onuEthPmDataThresholdpppoeFilteredFrame, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.17", (byte)0x42));
		initProperty(onuEthPmDataThresholddropEvents, new SnmpMibBeanProperty(onuEthPmDataThresholddropEvents, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.18", (byte)0x42));
		initProperty(onuEthPmDataThresholdundersizePackets, new SnmpMibBeanProperty(onuEthPmDataThresholdundersizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.19", (byte)0x42));
		initProperty(onuEthPmDataThresholdfragments, new SnmpMibBeanProperty(onuEthPmDataThresholdfragments, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.20", (byte)0x42));
		// This is the last data column, 21. RowStatus sits apart at column 101 and is registered
		// under the literal key rowStatus rather than a constant, so add and delete must spell
		// that key the same way.
		initProperty(onuEthPmDataThresholdjabbers, new SnmpMibBeanProperty(onuEthPmDataThresholdjabbers, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.21", (byte)0x42));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.12.1.101", (byte)2));
	}

	/*Index(0)*/
	public Long getOnuEthPmDataThresholdProfIndex() {
		// Index position 0 is the only index this bean uses. The cast assumes the value is stored
		// as a Long, so a value of any other type throws ClassCastException here, while a null
		// passes the cast as null.
		return (Long) this.getIndex(0);
	}

	public void setOnuEthPmDataThresholdProfIndex(Long aOnuEthPmDataThresholdProfIndex) {
		// Sets index position 0. A Long holds the full Unsigned32 range, up to 4294967295, which
		// exceeds Integer.MAX_VALUE.
		this.setIndex(0, aOnuEthPmDataThresholdProfIndex);
	}

	public String getOnuEthPmDataThresholdProfileName() {
		// The name is the only String column. The getter returns whatever the property holds now,
		// whether it was filled by a read or by the setter, and makes no request of its own.
		return (String) this.getProperty(onuEthPmDataThresholdProfileName).getValue();
	}

	public void setOnuEthPmDataThresholdProfileName(String aOnuEthPmDataThresholdProfileName) {
		// Only the local property changes; nothing is sent until modify or add queues this column
		// and calls save.
		this.getProperty(onuEthPmDataThresholdProfileName).setValue(aOnuEthPmDataThresholdProfileName);
	}

	public Long getOnuEthPmDataThresholdrxFcsErrors() {
		// Every threshold getter follows this pattern: it looks the property up by its constant
		// and casts the value to Long, the Java type used here for every column registered with
		// tag 0x42.
		return (Long) this.getProperty(onuEthPmDataThresholdrxFcsErrors).getValue();
	}

	public void setOnuEthPmDataThresholdrxFcsErrors(Long aOnuEthPmDataThresholdrxFcsErrors) {
		this.getProperty(onuEthPmDataThresholdrxFcsErrors).setValue(aOnuEthPmDataThresholdrxFcsErrors);
	}

	public Long getOnuEthPmDataThresholdtxExcessiveCollisions() {
		return (Long) this.getProperty(onuEthPmDataThresholdtxExcessiveCollisions).getValue();
	}

	public void setOnuEthPmDataThresholdtxExcessiveCollisions(Long aOnuEthPmDataThresholdtxExcessiveCollisions) {
		this.getProperty(onuEthPmDataThresholdtxExcessiveCollisions).setValue(aOnuEthPmDataThresholdtxExcessiveCollisions);
	}

	public Long getOnuEthPmDataThresholdtxLateCollisions() {
		return (Long) this.getProperty(onuEthPmDataThresholdtxLateCollisions).getValue();
	}

	public void setOnuEthPmDataThresholdtxLateCollisions(Long aOnuEthPmDataThresholdtxLateCollisions) {
		this.getProperty(onuEthPmDataThresholdtxLateCollisions).setValue(aOnuEthPmDataThresholdtxLateCollisions);
	}

	public Long getOnuEthPmDataThresholdrxPacketsTooLong() {
		return (Long) this.getProperty(onuEthPmDataThresholdrxPacketsTooLong).getValue();
	}

	public void setOnuEthPmDataThresholdrxPacketsTooLong(Long aOnuEthPmDataThresholdrxPacketsTooLong) {
		this.getProperty(onuEthPmDataThresholdrxPacketsTooLong).setValue(aOnuEthPmDataThresholdrxPacketsTooLong);
	}

	public Long getOnuEthPmDataThresholdrxBufferOverflows() {
		return (Long) this.getProperty(onuEthPmDataThresholdrxBufferOverflows).getValue();
	}

	public void setOnuEthPmDataThresholdrxBufferOverflows(Long aOnuEthPmDataThresholdrxBufferOverflows) {
		this.getProperty(onuEthPmDataThresholdrxBufferOverflows).setValue(aOnuEthPmDataThresholdrxBufferOverflows);
	}

	public Long getOnuEthPmDataThresholdtxBufferOverflows() {
		return (Long) this.getProperty(onuEthPmDataThresholdtxBufferOverflows).getValue();
	}

	public void setOnuEthPmDataThresholdtxBufferOverflows(Long aOnuEthPmDataThresholdtxBufferOverflows) {
		this.getProperty(onuEthPmDataThresholdtxBufferOverflows).setValue(aOnuEthPmDataThresholdtxBufferOverflows);
	}

	public Long getOnuEthPmDataThresholdtxSingleCollisionPackets() {
		return (Long) this.getProperty(onuEthPmDataThresholdtxSingleCollisionPackets).getValue();
	}

	public void setOnuEthPmDataThresholdtxSingleCollisionPackets(Long aOnuEthPmDataThresholdtxSingleCollisionPackets) {
		this.getProperty(onuEthPmDataThresholdtxSingleCollisionPackets).setValue(aOnuEthPmDataThresholdtxSingleCollisionPackets);
	}

	public Long getOnuEthPmDataThresholdtxMultiCollisionsPackets() {
		return (Long) this.getProperty(onuEthPmDataThresholdtxMultiCollisionsPackets).getValue();
	}

	public void setOnuEthPmDataThresholdtxMultiCollisionsPackets(Long aOnuEthPmDataThresholdtxMultiCollisionsPackets) {
		this.getProperty(onuEthPmDataThresholdtxMultiCollisionsPackets).setValue(aOnuEthPmDataThresholdtxMultiCollisionsPackets);
	}

	public Long getOnuEthPmDataThresholdSQEs() {
		return (Long) this.getProperty(onuEthPmDataThresholdSQEs).getValue();
	}

	public void setOnuEthPmDataThresholdSQEs(Long aOnuEthPmDataThresholdSQEs) {
		this.getProperty(onuEthPmDataThresholdSQEs).setValue(aOnuEthPmDataThresholdSQEs);
	}

	public Long getOnuEthPmDataThresholdtxDeferredTransmission() {
		return (Long) this.getProperty(onuEthPmDataThresholdtxDeferredTransmission).getValue();
	}

	public void setOnuEthPmDataThresholdtxDeferredTransmission(Long aOnuEthPmDataThresholdtxDeferredTransmission) {
		this.getProperty(onuEthPmDataThresholdtxDeferredTransmission).setValue(aOnuEthPmDataThresholdtxDeferredTransmission);
	}

	public Long getOnuEthPmDataThresholdtxInternalMacError() {
		return (Long) this.getProperty(onuEthPmDataThresholdtxInternalMacError).getValue();
	}

	public void setOnuEthPmDataThresholdtxInternalMacError(Long aOnuEthPmDataThresholdtxInternalMacError) {
		this.getProperty(onuEthPmDataThresholdtxInternalMacError).setValue(aOnuEthPmDataThresholdtxInternalMacError);
	}

	public Long getOnuEthPmDataThresholdcarrierSenseError() {
		return (Long) this.getProperty(onuEthPmDataThresholdcarrierSenseError).getValue();
	}

	public void setOnuEthPmDataThresholdcarrierSenseError(Long aOnuEthPmDataThresholdcarrierSenseError) {
		this.getProperty(onuEthPmDataThresholdcarrierSenseError).setValue(aOnuEthPmDataThresholdcarrierSenseError);
	}

	public Long getOnuEthPmDataThresholdrxAlignmentError() {
		return (Long) this.getProperty(onuEthPmDataThresholdrxAlignmentError).getValue();
	}

	public void setOnuEthPmDataThresholdrxAlignmentError(Long aOnuEthPmDataThresholdrxAlignmentError) {
		this.getProperty(onuEthPmDataThresholdrxAlignmentError).setValue(aOnuEthPmDataThresholdrxAlignmentError);
	}

	public Long getOnuEthPmDataThresholdrxInternalMacError() {
		return (Long) this.getProperty(onuEthPmDataThresholdrxInternalMacError).getValue();
	}

	public void setOnuEthPmDataThresholdrxInternalMacError(Long aOnuEthPmDataThresholdrxInternalMacError) {
		this.getProperty(onuEthPmDataThresholdrxInternalMacError).setValue(aOnuEthPmDataThresholdrxInternalMacError);
	}

	public Long getOnuEthPmDataThresholdpppoeFilteredFrame() {
		return (Long) this.getProperty(onuEthPmDataThresholdpppoeFilteredFrame).getValue();
	}

	public void setOnuEthPmDataThresholdpppoeFilteredFrame(Long aOnuEthPmDataThresholdpppoeFilteredFrame) {
		this.getProperty(onuEthPmDataThresholdpppoeFilteredFrame).setValue(aOnuEthPmDataThresholdpppoeFilteredFrame);
	}

	public Long getOnuEthPmDataThresholddropEvents() {
		return (Long) this.getProperty(onuEthPmDataThresholddropEvents).getValue();
	}

	public void setOnuEthPmDataThresholddropEvents(Long aOnuEthPmDataThresholddropEvents) {
		this.getProperty(onuEthPmDataThresholddropEvents).setValue(aOnuEthPmDataThresholddropEvents);
	}

	public Long getOnuEthPmDataThresholdundersizePackets() {
		return (Long) this.getProperty(onuEthPmDataThresholdundersizePackets).getValue();
	}

	public void setOnuEthPmDataThresholdundersizePackets(Long aOnuEthPmDataThresholdundersizePackets) {
		this.getProperty(onuEthPmDataThresholdundersizePackets).setValue(aOnuEthPmDataThresholdundersizePackets);
	}

	public Long getOnuEthPmDataThresholdfragments() {
		return (Long) this.getProperty(onuEthPmDataThresholdfragments).getValue();
	}

	public void setOnuEthPmDataThresholdfragments(Long aOnuEthPmDataThresholdfragments) {
		this.getProperty(onuEthPmDataThresholdfragments).setValue(aOnuEthPmDataThresholdfragments);
	}

	public Long getOnuEthPmDataThresholdjabbers() {
		return (Long) this.getProperty(onuEthPmDataThresholdjabbers).getValue();
	}

	public void setOnuEthPmDataThresholdjabbers(Long aOnuEthPmDataThresholdjabbers) {
		this.getProperty(onuEthPmDataThresholdjabbers).setValue(aOnuEthPmDataThresholdjabbers);
	}

	/**
	 * Queues all twenty data columns with prepareRead, then calls load and returns its boolean as
	 * is. RowStatus is not queued, so this call does not read it.
	 */
	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuEthPmDataThresholdProfileName));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxFcsErrors));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxExcessiveCollisions));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxLateCollisions));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxPacketsTooLong));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxBufferOverflows));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxBufferOverflows));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxSingleCollisionPackets));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxMultiCollisionsPackets));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdSQEs));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxDeferredTransmission));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxInternalMacError));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdcarrierSenseError));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxAlignmentError));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxInternalMacError));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdpppoeFilteredFrame));
		this.prepareRead(super.getProperty(onuEthPmDataThresholddropEvents));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdundersizePackets));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdfragments));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdjabbers));
		// A column left out of the prepareRead list above is not read by this call, so the list
		// must stay in step with init.
		return this.load();
	}

	/**
	 * Queues the same column list as retrieve but ends in loadAll and returns that raw Vector, so
	 * callers must cast its elements themselves.
	 */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuEthPmDataThresholdProfileName));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxFcsErrors));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxExcessiveCollisions));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxLateCollisions));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxPacketsTooLong));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxBufferOverflows));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxBufferOverflows));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxSingleCollisionPackets));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxMultiCollisionsPackets));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdSQEs));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxDeferredTransmission));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdtxInternalMacError));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdcarrierSenseError));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxAlignmentError));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdrxInternalMacError));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdpppoeFilteredFrame));
		this.prepareRead(super.getProperty(onuEthPmDataThresholddropEvents));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdundersizePackets));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdfragments));
		this.prepareRead(super.getProperty(onuEthPmDataThresholdjabbers));
		// The int array has one entry, matching the single index position this bean uses.
		return this.loadAll(new int[] { 2 });
	}

	/**
	 * Writes the twenty data columns back with one save. RowStatus is not queued, so this method
	 * only updates columns and neither creates nor removes a row.
	 */
	public boolean modify() throws MibBeanException {
		this.prepareSave(super.getProperty(onuEthPmDataThresholdProfileName));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxFcsErrors));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxExcessiveCollisions));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxLateCollisions));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxPacketsTooLong));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxBufferOverflows));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxBufferOverflows));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxSingleCollisionPackets));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxMultiCollisionsPackets));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdSQEs));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxDeferredTransmission));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxInternalMacError));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdcarrierSenseError));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxAlignmentError));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxInternalMacError));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdpppoeFilteredFrame));
		this.prepareSave(super.getProperty(onuEthPmDataThresholddropEvents));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdundersizePackets));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdfragments));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdjabbers));
		// Returns save's boolean unchanged; a MibBeanException from save propagates to the caller.
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		// The column list is identical to modify, so add queues every data column whether or not
		// its setter was called.
		this.prepareSave(super.getProperty(onuEthPmDataThresholdProfileName));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxFcsErrors));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxExcessiveCollisions));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxLateCollisions));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxPacketsTooLong));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxBufferOverflows));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxBufferOverflows));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxSingleCollisionPackets));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxMultiCollisionsPackets));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdSQEs));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxDeferredTransmission));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdtxInternalMacError));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdcarrierSenseError));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxAlignmentError));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdrxInternalMacError));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdpppoeFilteredFrame));
		this.prepareSave(super.getProperty(onuEthPmDataThresholddropEvents));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdundersizePackets));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdfragments));
		this.prepareSave(super.getProperty(onuEthPmDataThresholdjabbers));
		// The status value is set first and the rowStatus property is queued right after. Keep
		// that order so the value is in place when save runs.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		// A single save call carries both the twenty columns and the row creation.
		return save();
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		// Only RowStatus is queued; no data column is sent, so the bean's column values play no
		// part in the delete.
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		// Returns save's boolean unchanged.
		return save();
	}
}

