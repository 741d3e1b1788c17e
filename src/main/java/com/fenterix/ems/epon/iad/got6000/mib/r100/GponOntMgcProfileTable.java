/*
 * Represents one row of a Megaco profile table as a bean. init registers thirteen data columns and
 * a row status under one OID prefix, and typed getters and setters cast the value each registered
 * property holds. The row is keyed by a single integer index, which the caller sets before calling
 * retrieve, modify, add or delete, since none of them takes an argument. retrieve and retrieveAll
 * prepare every data column for reading before handing off to load or loadAll. modify and add
 * prepare every data column for saving, and add and delete also set and send the row status, add
 * with 4 and delete with 6.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONT MGC (Megaco) profile table: the H.248 group of the ONT VoIP tree (1.3.3.4, beside the SIP group 1.3.3.3). Index: the profile index; RowStatus in the column after the last.
*/
public class GponOntMgcProfileTable extends SnmpMibBean {
	/*Columns*/
	public static final String gponOntMgcProfileName = "gponOntMgcProfileName";
	/**
	 * Each column constant serves both as the key given to initProperty and as the key getProperty
	 * later looks up, so the same string links registration, accessors and the read and save
	 * lists; it is also passed as the property's own name to SnmpMibBeanProperty.
	 */
	public static final String gponOntMegacoPriMgc = "gponOntMegacoPriMgc";
	public static final String gponOntMegacoSecMgc = "gponOntMegacoSecMgc";
	/**
	 * One of six columns registered with tag byte 0x42 in init and exposed through Long accessors;
	 * the others are the port, the DSCP column and the three retry and delay columns below.
	 */
	public static final String gponOntMegacoTranportProtocol = "gponOntMegacoTranportProtocol";
	public static final String gponOntMegacoProtocolPort = "gponOntMegacoProtocolPort";
	public static final String gponOntMegacoProtocolDscp = "gponOntMegacoProtocolDscp";
	/**
	 * Version and message format are the only data columns registered with tag 2, which is why
	 * their accessors use Integer.
	 */
	public static final String gponOntMegacoVersion = "gponOntMegacoVersion";
	public static final String gponOntMegacoMsgFormat = "gponOntMegacoMsgFormat";
	public static final String gponOntMegacoMaxRetryTime = "gponOntMegacoMaxRetryTime";
	public static final String gponOntMegacoMaxRetryAttempts = "gponOntMegacoMaxRetryAttempts";
	public static final String gponOntMegacoServiceChangeDelay = "gponOntMegacoServiceChangeDelay";
	/**
	 * Termination ID base and soft switch join the name and both MGC columns as the five
	 * registered with tag 4 and exposed as String.
	 */
	public static final String gponOntMegacoTerminationIdBase = "gponOntMegacoTerminationIdBase";
	public static final String gponOntMegacoSoftSwitch = "gponOntMegacoSoftSwitch";

	/**
	 * Registers every column as soon as the base class holds the proxy, so each accessor and each
	 * retrieve, modify, add or delete call finds its property already in place.
	 */
	public GponOntMgcProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Builds one SnmpMibBeanProperty per column from its constant, OID and tag byte; the OIDs
	 * differ only in the last sub-identifier, which runs from 2 for the name to 14 for the soft
	 * switch, with rowStatus at 15 and no property at 1.
	 */
	protected void init() {
		initProperty(gponOntMgcProfileName, new SnmpMibBeanProperty(gponOntMgcProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.2", (byte)4));
		initProperty(gponOntMegacoPriMgc, new SnmpMibBeanProperty(gponOntMegacoPriMgc, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.3", (byte)4));
		initProperty(gponOntMegacoSecMgc, new SnmpMibBeanProperty(gponOntMegacoSecMgc, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.4", (byte)4));
		// The byte after each OID pairs with that column's accessor type: 4 with String, 2 with
		// Integer, 0x42 with Long. Keep the two in step when editing a column, since each getter
		// casts without checking.
		initProperty(gponOntMegacoTranportProtocol, new SnmpMibBeanProperty(gponOntMegacoTranportProtocol, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.5", (byte)0x42));
		initProperty(gponOntMegacoProtocolPort, new SnmpMibBeanProperty(gponOntMegacoProtocolPort, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.6", (byte)0x42));
		initProperty(gponOntMegacoProtocolDscp, new SnmpMibBeanProperty(gponOntMegacoProtocolDscp, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.7", (byte)0x42));
		initProperty(gponOntMegacoVersion, new SnmpMibBeanProperty(gponOntMegacoVersion, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.8", (byte)2));
		initProperty(gponOntMegacoMsgFormat, new SnmpMibBeanProperty(gponOntMegacoMsgFormat, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.9", (byte)2));
		initProperty(gponOntMegacoMaxRetryTime, new SnmpMibBeanProperty(gponOntMegacoMaxRetryTime, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.10", (byte)0x42));
		initProperty(gponOntMegacoMaxRetryAttempts, new SnmpMibBeanProperty(gponOntMegacoMaxRetryAttempts, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.11", (byte)0x42));
		initProperty(gponOntMegacoServiceChangeDelay, new SnmpMibBeanProperty(gponOntMegacoServiceChangeDelay, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.12", (byte)0x42));
		initProperty(gponOntMegacoTerminationIdBase, new SnmpMibBeanProperty(gponOntMegacoTerminationIdBase, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.13", (byte)4));
		initProperty(gponOntMegacoSoftSwitch, new SnmpMibBeanProperty(gponOntMegacoSoftSwitch, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.14", (byte)4));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.3.4.1.1.15", (byte)2));
	}

	/*Index(0)*/
	public Integer getGponOntMgcProfileIndex() {
		// Index 0 is the only index this table uses, matching the one-element array passed to
		// loadAll; the cast throws ClassCastException if anything but an Integer sits at index 0.
		return (Integer) this.getIndex(0);
	}

	/**
	 * Sets the row key that retrieve, modify, add and delete then act on, since none of them takes
	 * a row argument.
	 */
	public void setGponOntMgcProfileIndex(Integer aGponOntMgcProfileIndex) {
		this.setIndex(0, aGponOntMgcProfileIndex);
	}

	public String getGponOntMgcProfileName() {
		// Reads the value held by the property registered in init; the String cast fits the tag 4
		// given to this column.
		return (String) this.getProperty(gponOntMgcProfileName).getValue();
	}

	public void setGponOntMgcProfileName(String aGponOntMgcProfileName) {
		// Changes only the bean's copy; the device sees it once modify or add prepares this column
		// and calls save.
		this.getProperty(gponOntMgcProfileName).setValue(aGponOntMgcProfileName);
	}

	public String getGponOntMegacoPriMgc() {
		return (String) this.getProperty(gponOntMegacoPriMgc).getValue();
	}

	public void setGponOntMegacoPriMgc(String aGponOntMegacoPriMgc) {
		this.getProperty(gponOntMegacoPriMgc).setValue(aGponOntMegacoPriMgc);
	}

	public String getGponOntMegacoSecMgc() {
		return (String) this.getProperty(gponOntMegacoSecMgc).getValue();
	}

	public void setGponOntMegacoSecMgc(String aGponOntMegacoSecMgc) {
		this.getProperty(gponOntMegacoSecMgc).setValue(aGponOntMegacoSecMgc);
	}

	public Long getGponOntMegacoTranportProtocol() {
		// Cast to Long to match the 0x42 tag; a value of any other type at this property would
		// make the cast throw ClassCastException.
		return (Long) this.getProperty(gponOntMegacoTranportProtocol).getValue();
	}

	public void setGponOntMegacoTranportProtocol(Long aGponOntMegacoTranportProtocol) {
		this.getProperty(gponOntMegacoTranportProtocol).setValue(aGponOntMegacoTranportProtocol);
	}

	public Long getGponOntMegacoProtocolPort() {
		return (Long) this.getProperty(gponOntMegacoProtocolPort).getValue();
	}

	public void setGponOntMegacoProtocolPort(Long aGponOntMegacoProtocolPort) {
		this.getProperty(gponOntMegacoProtocolPort).setValue(aGponOntMegacoProtocolPort);
	}

	public Long getGponOntMegacoProtocolDscp() {
		return (Long) this.getProperty(gponOntMegacoProtocolDscp).getValue();
	}

	public void setGponOntMegacoProtocolDscp(Long aGponOntMegacoProtocolDscp) {
		this.getProperty(gponOntMegacoProtocolDscp).setValue(aGponOntMegacoProtocolDscp);
	}

	public Integer getGponOntMegacoVersion() {
		// Cast to Integer to match the tag 2 registered for this column in init.
		return (Integer) this.getProperty(gponOntMegacoVersion).getValue();
	}

	public void setGponOntMegacoVersion(Integer aGponOntMegacoVersion) {
		this.getProperty(gponOntMegacoVersion).setValue(aGponOntMegacoVersion);
	}

	public Integer getGponOntMegacoMsgFormat() {
		return (Integer) this.getProperty(gponOntMegacoMsgFormat).getValue();
	}

	public void setGponOntMegacoMsgFormat(Integer aGponOntMegacoMsgFormat) {
		this.getProperty(gponOntMegacoMsgFormat).setValue(aGponOntMegacoMsgFormat);
	}

	public Long getGponOntMegacoMaxRetryTime() {
		return (Long) this.getProperty(gponOntMegacoMaxRetryTime).getValue();
	}

	public void setGponOntMegacoMaxRetryTime(Long aGponOntMegacoMaxRetryTime) {
		this.getProperty(gponOntMegacoMaxRetryTime).setValue(aGponOntMegacoMaxRetryTime);
	}

	public Long getGponOntMegacoMaxRetryAttempts() {
		return (Long) this.getProperty(gponOntMegacoMaxRetryAttempts).getValue();
	}

	public void setGponOntMegacoMaxRetryAttempts(Long aGponOntMegacoMaxRetryAttempts) {
		this.getProperty(gponOntMegacoMaxRetryAttempts).setValue(aGponOntMegacoMaxRetryAttempts);
	}

	public Long getGponOntMegacoServiceChangeDelay() {
		return (Long) this.getProperty(gponOntMegacoServiceChangeDelay).getValue();
	}

	public void setGponOntMegacoServiceChangeDelay(Long aGponOntMegacoServiceChangeDelay) {
		this.getProperty(gponOntMegacoServiceChangeDelay).setValue(aGponOntMegacoServiceChangeDelay);
	}

	public String getGponOntMegacoTerminationIdBase() {
		return (String) this.getProperty(gponOntMegacoTerminationIdBase).getValue();
	}

	public void setGponOntMegacoTerminationIdBase(String aGponOntMegacoTerminationIdBase) {
		this.getProperty(gponOntMegacoTerminationIdBase).setValue(aGponOntMegacoTerminationIdBase);
	}

	public String getGponOntMegacoSoftSwitch() {
		return (String) this.getProperty(gponOntMegacoSoftSwitch).getValue();
	}

	public void setGponOntMegacoSoftSwitch(String aGponOntMegacoSoftSwitch) {
		this.getProperty(gponOntMegacoSoftSwitch).setValue(aGponOntMegacoSoftSwitch);
	}

	/**
	 * Marks all thirteen data columns for reading, in the order they were registered, then returns
	 * load's result unchanged; rowStatus is never prepared, so it is not among the columns
	 * requested.
	 */
	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntMgcProfileName));
		this.prepareRead(super.getProperty(gponOntMegacoPriMgc));
		this.prepareRead(super.getProperty(gponOntMegacoSecMgc));
		this.prepareRead(super.getProperty(gponOntMegacoTranportProtocol));
		this.prepareRead(super.getProperty(gponOntMegacoProtocolPort));
		this.prepareRead(super.getProperty(gponOntMegacoProtocolDscp));
		this.prepareRead(super.getProperty(gponOntMegacoVersion));
		this.prepareRead(super.getProperty(gponOntMegacoMsgFormat));
		this.prepareRead(super.getProperty(gponOntMegacoMaxRetryTime));
		this.prepareRead(super.getProperty(gponOntMegacoMaxRetryAttempts));
		this.prepareRead(super.getProperty(gponOntMegacoServiceChangeDelay));
		this.prepareRead(super.getProperty(gponOntMegacoTerminationIdBase));
		this.prepareRead(super.getProperty(gponOntMegacoSoftSwitch));
		return this.load();
	}

	/**
	 * Prepares the same thirteen columns as retrieve, but finishes with loadAll and returns its
	 * Vector instead of a boolean.
	 */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntMgcProfileName));
		this.prepareRead(super.getProperty(gponOntMegacoPriMgc));
		this.prepareRead(super.getProperty(gponOntMegacoSecMgc));
		this.prepareRead(super.getProperty(gponOntMegacoTranportProtocol));
		this.prepareRead(super.getProperty(gponOntMegacoProtocolPort));
		this.prepareRead(super.getProperty(gponOntMegacoProtocolDscp));
		this.prepareRead(super.getProperty(gponOntMegacoVersion));
		this.prepareRead(super.getProperty(gponOntMegacoMsgFormat));
		this.prepareRead(super.getProperty(gponOntMegacoMaxRetryTime));
		this.prepareRead(super.getProperty(gponOntMegacoMaxRetryAttempts));
		this.prepareRead(super.getProperty(gponOntMegacoServiceChangeDelay));
		this.prepareRead(super.getProperty(gponOntMegacoTerminationIdBase));
		this.prepareRead(super.getProperty(gponOntMegacoSoftSwitch));
		// The array has one element, one per index of this table, in step with the single index
		// getter and setter.
		return this.loadAll(new int[] { 1 });
	}

	/**
	 * Prepares all thirteen data columns for saving, changed or not, and returns save's result;
	 * rowStatus is not prepared, so this acts only on columns of the row named by the index.
	 */
	public boolean modify() throws MibBeanException {
		this.prepareSave(super.getProperty(gponOntMgcProfileName));
		this.prepareSave(super.getProperty(gponOntMegacoPriMgc));
		this.prepareSave(super.getProperty(gponOntMegacoSecMgc));
		this.prepareSave(super.getProperty(gponOntMegacoTranportProtocol));
		this.prepareSave(super.getProperty(gponOntMegacoProtocolPort));
		this.prepareSave(super.getProperty(gponOntMegacoProtocolDscp));
		this.prepareSave(super.getProperty(gponOntMegacoVersion));
		this.prepareSave(super.getProperty(gponOntMegacoMsgFormat));
		this.prepareSave(super.getProperty(gponOntMegacoMaxRetryTime));
		this.prepareSave(super.getProperty(gponOntMegacoMaxRetryAttempts));
		this.prepareSave(super.getProperty(gponOntMegacoServiceChangeDelay));
		this.prepareSave(super.getProperty(gponOntMegacoTerminationIdBase));
		this.prepareSave(super.getProperty(gponOntMegacoSoftSwitch));
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		// Prepares the same thirteen columns as modify before the row status, so the new row's
		// settings and its creation travel in the one save call.
		this.prepareSave(super.getProperty(gponOntMgcProfileName));
		this.prepareSave(super.getProperty(gponOntMegacoPriMgc));
		this.prepareSave(super.getProperty(gponOntMegacoSecMgc));
		this.prepareSave(super.getProperty(gponOntMegacoTranportProtocol));
		this.prepareSave(super.getProperty(gponOntMegacoProtocolPort));
		this.prepareSave(super.getProperty(gponOntMegacoProtocolDscp));
		this.prepareSave(super.getProperty(gponOntMegacoVersion));
		this.prepareSave(super.getProperty(gponOntMegacoMsgFormat));
		this.prepareSave(super.getProperty(gponOntMegacoMaxRetryTime));
		this.prepareSave(super.getProperty(gponOntMegacoMaxRetryAttempts));
		this.prepareSave(super.getProperty(gponOntMegacoServiceChangeDelay));
		this.prepareSave(super.getProperty(gponOntMegacoTerminationIdBase));
		this.prepareSave(super.getProperty(gponOntMegacoSoftSwitch));
		// The status value goes through the base class, then the property registered under the
		// literal key rowStatus is prepared; that literal must stay the same as in init.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// Builds the label from the name column and index 0: a name of mgc1 at index 3 gives
		// mgc1[3], and if either getter returns null, that part prints as null through string
		// concatenation.
		return getGponOntMgcProfileName() + "[" + getGponOntMgcProfileIndex() + "]";
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		// Only the row status is prepared, so no data column is sent and none has to be loaded
		// first; the index alone names the row to remove.
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}

