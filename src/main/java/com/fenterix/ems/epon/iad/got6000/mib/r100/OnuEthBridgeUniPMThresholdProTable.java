/*
 * Maps one row of an SNMP profile table onto a bean. The constructor registers a name column,
 * eleven Long-valued threshold columns and a rowStatus column, and one index position picks the
 * row. retrieve and retrieveAll stage the twelve data columns for reading before one load or
 * loadAll call, and modify stages them for writing before one save. add stages the same twelve
 * plus rowStatus 4 to create a row, and delete stages rowStatus 6 alone; within this class, only
 * these two methods stage rowStatus.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONU Ethernet bridge UNI PM Threshold Profile Table (onuEthBridgeUniPMThresholdProTable, after the Ethernet bridge UNI port PM table 1.5.3.16). Index: the profile index; columns: the name and the thresholds (Unsigned32); RowStatus column 101.
*/
public class OnuEthBridgeUniPMThresholdProTable extends SnmpMibBean {
	/*Columns*/
	public static final String onuEthBridgeUniPMThrProName = "onuEthBridgeUniPMThrProName";
	/**
	 * The threshold constants serve as both property keys and property names. The rowStatus
	 * property has no constant and is keyed by the literal "rowStatus", so init, add and delete
	 * must spell it the same way.
	 */
	public static final String onuEthBridgeUniPMThrupstreamDropEvents = "onuEthBridgeUniPMThrupstreamDropEvents";
	public static final String onuEthBridgeUniPMThrdownstreamDropEvents = "onuEthBridgeUniPMThrdownstreamDropEvents";
	public static final String onuEthBridgeUniPMThrupstreamCrcErroredPackets = "onuEthBridgeUniPMThrupstreamCrcErroredPackets";
	public static final String onuEthBridgeUniPMThrdownstreamCrcErroredPackets = "onuEthBridgeUniPMThrdownstreamCrcErroredPackets";
	public static final String onuEthBridgeUniPMThrupstreamUndersizePackets = "onuEthBridgeUniPMThrupstreamUndersizePackets";
	public static final String onuEthBridgeUniPMThrdownstreamUndersizePackets = "onuEthBridgeUniPMThrdownstreamUndersizePackets";
	public static final String onuEthBridgeUniPMThrupstreamOversizePackets = "onuEthBridgeUniPMThrupstreamOversizePackets";
	public static final String onuEthBridgeUniPMThrdownstreamOversizePackets = "onuEthBridgeUniPMThrdownstreamOversizePackets";
	public static final String onuEthBridgeUniPMThrdelayExceededDiscardCounter = "onuEthBridgeUniPMThrdelayExceededDiscardCounter";
	public static final String onuEthBridgeUniPMThrmtuExceededDiscardCounter = "onuEthBridgeUniPMThrmtuExceededDiscardCounter";
	public static final String onuEthBridgeUniPMThrreceivedAndDiscardCounter = "onuEthBridgeUniPMThrreceivedAndDiscardCounter";

	/**
	 * init runs after super in the constructor, so all thirteen property keys are registered
	 * before any accessor or any retrieve, modify, add or delete call looks them up.
	 */
	public OnuEthBridgeUniPMThresholdProTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// The name column uses type byte 4, unlike the 0x42 of the threshold columns, which
		// matches its getter casting to String while the others cast to Long. The list starts at
		// column 2 because setIndex position 0 holds the profile index instead.
		initProperty(onuEthBridgeUniPMThrProName, new SnmpMibBeanProperty(onuEthBridgeUniPMThrProName, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.2", (byte)4));
		// Threshold columns 3 to 13 follow in declaration order under the same entry OID, each
		// with type byte 0x42.
		initProperty(onuEthBridgeUniPMThrupstreamDropEvents, new SnmpMibBeanProperty(onuEthBridgeUniPMThrupstreamDropEvents, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.3", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrdownstreamDropEvents, new SnmpMibBeanProperty(onuEthBridgeUniPMThrdownstreamDropEvents, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.4", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrupstreamCrcErroredPackets, new SnmpMibBeanProperty(onuEthBridgeUniPMThrupstreamCrcErroredPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.5", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrdownstreamCrcErroredPackets, new SnmpMibBeanProperty(onuEthBridgeUniPMThrdownstreamCrcErroredPackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.6", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrupstreamUndersizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPMThrupstreamUndersizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.7", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrdownstreamUndersizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPMThrdownstreamUndersizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.8", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrupstreamOversizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPMThrupstreamOversizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.9", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrdownstreamOversizePackets, new SnmpMibBeanProperty(onuEthBridgeUniPMThrdownstreamOversizePackets, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.10", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrdelayExceededDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPMThrdelayExceededDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.11", (byte)0x42));
		initProperty(onuEthBridgeUniPMThrmtuExceededDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPMThrmtuExceededDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.12", (byte)0x42));
		// The rowStatus property registered next sits at column 101, apart from the data columns,
		// and uses type byte 2. It is registered so add and delete can find it by name, but
		// retrieve, retrieveAll and modify never stage it.
		initProperty(onuEthBridgeUniPMThrreceivedAndDiscardCounter, new SnmpMibBeanProperty(onuEthBridgeUniPMThrreceivedAndDiscardCounter, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.13", (byte)0x42));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.17.1.101", (byte)2));
	}

	/*Index(0)*/
	public Integer getOnuEthBridgeUniPMThrProIndex() {
		// Position 0 is this table's only index position and holds the profile index. The cast
		// throws ClassCastException if another type was stored there, and a null passes through.
		return (Integer) this.getIndex(0);
	}

	public void setOnuEthBridgeUniPMThrProIndex(Integer aOnuEthBridgeUniPMThrProIndex) {
		this.setIndex(0, aOnuEthBridgeUniPMThrProIndex);
	}

	/**
	 * The name is the only String column; a non-String value stored in it makes this cast throw
	 * ClassCastException.
	 */
	public String getOnuEthBridgeUniPMThrProName() {
		return (String) this.getProperty(onuEthBridgeUniPMThrProName).getValue();
	}

	public void setOnuEthBridgeUniPMThrProName(String aOnuEthBridgeUniPMThrProName) {
		this.getProperty(onuEthBridgeUniPMThrProName).setValue(aOnuEthBridgeUniPMThrProName);
	}

	/**
	 * Each threshold getter casts to Long, matching the Long its setter stores. A null value
	 * passes the cast and is returned as null.
	 */
	public Long getOnuEthBridgeUniPMThrupstreamDropEvents() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrupstreamDropEvents).getValue();
	}

	public void setOnuEthBridgeUniPMThrupstreamDropEvents(Long aOnuEthBridgeUniPMThrupstreamDropEvents) {
		this.getProperty(onuEthBridgeUniPMThrupstreamDropEvents).setValue(aOnuEthBridgeUniPMThrupstreamDropEvents);
	}

	public Long getOnuEthBridgeUniPMThrdownstreamDropEvents() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrdownstreamDropEvents).getValue();
	}

	public void setOnuEthBridgeUniPMThrdownstreamDropEvents(Long aOnuEthBridgeUniPMThrdownstreamDropEvents) {
		this.getProperty(onuEthBridgeUniPMThrdownstreamDropEvents).setValue(aOnuEthBridgeUniPMThrdownstreamDropEvents);
	}

	public Long getOnuEthBridgeUniPMThrupstreamCrcErroredPackets() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrupstreamCrcErroredPackets).getValue();
	}

	public void setOnuEthBridgeUniPMThrupstreamCrcErroredPackets(Long aOnuEthBridgeUniPMThrupstreamCrcErroredPackets) {
		this.getProperty(onuEthBridgeUniPMThrupstreamCrcErroredPackets).setValue(aOnuEthBridgeUniPMThrupstreamCrcErroredPackets);
	}

	public Long getOnuEthBridgeUniPMThrdownstreamCrcErroredPackets() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrdownstreamCrcErroredPackets).getValue();
	}

	public void setOnuEthBridgeUniPMThrdownstreamCrcErroredPackets(Long aOnuEthBridgeUniPMThrdownstreamCrcErroredPackets) {
		this.getProperty(onuEthBridgeUniPMThrdownstreamCrcErroredPackets).setValue(aOnuEthBridgeUniPMThrdownstreamCrcErroredPackets);
	}

	public Long getOnuEthBridgeUniPMThrupstreamUndersizePackets() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrupstreamUndersizePackets).getValue();
	}

	public void setOnuEthBridgeUniPMThrupstreamUndersizePackets(Long aOnuEthBridgeUniPMThrupstreamUndersizePackets) {
		this.getProperty(onuEthBridgeUniPMThrupstreamUndersizePackets).setValue(aOnuEthBridgeUniPMThrupstreamUndersizePackets);
	}

	public Long getOnuEthBridgeUniPMThrdownstreamUndersizePackets() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrdownstreamUndersizePackets).getValue();
	}

	public void setOnuEthBridgeUniPMThrdownstreamUndersizePackets(Long aOnuEthBridgeUniPMThrdownstreamUndersizePackets) {
		this.getProperty(onuEthBridgeUniPMThrdownstreamUndersizePackets).setValue(aOnuEthBridgeUniPMThrdownstreamUndersizePackets);
	}

	public Long getOnuEthBridgeUniPMThrupstreamOversizePackets() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrupstreamOversizePackets).getValue();
	}

	public void setOnuEthBridgeUniPMThrupstreamOversizePackets(Long aOnuEthBridgeUniPMThrupstreamOversizePackets) {
		this.getProperty(onuEthBridgeUniPMThrupstreamOversizePackets).setValue(aOnuEthBridgeUniPMThrupstreamOversizePackets);
	}

	public Long getOnuEthBridgeUniPMThrdownstreamOversizePackets() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrdownstreamOversizePackets).getValue();
	}

	public void setOnuEthBridgeUniPMThrdownstreamOversizePackets(Long aOnuEthBridgeUniPMThrdownstreamOversizePackets) {
		this.getProperty(onuEthBridgeUniPMThrdownstreamOversizePackets).setValue(aOnuEthBridgeUniPMThrdownstreamOversizePackets);
	}

	public Long getOnuEthBridgeUniPMThrdelayExceededDiscardCounter() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrdelayExceededDiscardCounter).getValue();
	}

	public void setOnuEthBridgeUniPMThrdelayExceededDiscardCounter(Long aOnuEthBridgeUniPMThrdelayExceededDiscardCounter) {
		this.getProperty(onuEthBridgeUniPMThrdelayExceededDiscardCounter).setValue(aOnuEthBridgeUniPMThrdelayExceededDiscardCounter);
	}

	public Long getOnuEthBridgeUniPMThrmtuExceededDiscardCounter() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrmtuExceededDiscardCounter).getValue();
	}

	public void setOnuEthBridgeUniPMThrmtuExceededDiscardCounter(Long aOnuEthBridgeUniPMThrmtuExceededDiscardCounter) {
		this.getProperty(onuEthBridgeUniPMThrmtuExceededDiscardCounter).setValue(aOnuEthBridgeUniPMThrmtuExceededDiscardCounter);
	}

	public Long getOnuEthBridgeUniPMThrreceivedAndDiscardCounter() {
		return (Long) this.getProperty(onuEthBridgeUniPMThrreceivedAndDiscardCounter).getValue();
	}

	public void setOnuEthBridgeUniPMThrreceivedAndDiscardCounter(Long aOnuEthBridgeUniPMThrreceivedAndDiscardCounter) {
		this.getProperty(onuEthBridgeUniPMThrreceivedAndDiscardCounter).setValue(aOnuEthBridgeUniPMThrreceivedAndDiscardCounter);
	}

	/**
	 * Stages the name and all eleven thresholds for reading, leaving rowStatus out, then returns
	 * load's boolean as is.
	 */
	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrProName));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrupstreamDropEvents));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdownstreamDropEvents));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrupstreamCrcErroredPackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdownstreamCrcErroredPackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrupstreamUndersizePackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdownstreamUndersizePackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrupstreamOversizePackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdownstreamOversizePackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdelayExceededDiscardCounter));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrmtuExceededDiscardCounter));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrreceivedAndDiscardCounter));
		return this.load();
	}

	/**
	 * Stages the same twelve columns as retrieve, in the same order, before the loadAll call.
	 */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrProName));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrupstreamDropEvents));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdownstreamDropEvents));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrupstreamCrcErroredPackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdownstreamCrcErroredPackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrupstreamUndersizePackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdownstreamUndersizePackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrupstreamOversizePackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdownstreamOversizePackets));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrdelayExceededDiscardCounter));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrmtuExceededDiscardCounter));
		this.prepareRead(super.getProperty(onuEthBridgeUniPMThrreceivedAndDiscardCounter));
		// The array has a single entry because this table uses one index position, where the ANI
		// table passes four. The Vector from loadAll is returned as is.
		return this.loadAll(new int[] { 1 });
	}

	/**
	 * Stages the twelve data columns for writing and returns the result of one save. rowStatus is
	 * not staged, so this call never carries a row creation or removal.
	 */
	public boolean modify() throws MibBeanException {
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrProName));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrupstreamDropEvents));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdownstreamDropEvents));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrupstreamCrcErroredPackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdownstreamCrcErroredPackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrupstreamUndersizePackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdownstreamUndersizePackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrupstreamOversizePackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdownstreamOversizePackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdelayExceededDiscardCounter));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrmtuExceededDiscardCounter));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrreceivedAndDiscardCounter));
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		// The data columns are staged in the same order as modify, ahead of the row status. Adding
		// a column to the table means adding it to init, retrieve, retrieveAll, modify and this
		// list.
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrProName));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrupstreamDropEvents));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdownstreamDropEvents));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrupstreamCrcErroredPackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdownstreamCrcErroredPackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrupstreamUndersizePackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdownstreamUndersizePackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrupstreamOversizePackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdownstreamOversizePackets));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrdelayExceededDiscardCounter));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrmtuExceededDiscardCounter));
		this.prepareSave(super.getProperty(onuEthBridgeUniPMThrreceivedAndDiscardCounter));
		// The status value is set through the superclass before the rowStatus property is staged,
		// the same order delete uses, and both follow the data columns.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		// Only rowStatus is staged, so any name or threshold values set on the bean are not part
		// of this save.
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		// Returns the boolean from save as is, as add and modify do.
		return save();
	}
}

