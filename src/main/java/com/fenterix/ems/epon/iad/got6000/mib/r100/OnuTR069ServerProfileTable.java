/*
 * Maps one row of the TR-069 server profile table onto thirteen named column properties plus a row
 * status, each tied in init to an OID and a type byte. A caller sets the profile index, reads or
 * stages values through the typed accessors, and then runs one operation. retrieve reads every
 * column of that row, while retrieveAll reads every row. modify writes every column, add writes
 * them along with a create status, and delete writes only a destroy status. The property values
 * are held by the inherited bean, so a row read by retrieve can be edited through the setters and
 * sent back by modify.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONU TR-069 management server profile table (profile group 1.3.2, after the power shedding profiles 77): ACS address, validation, credentials and the VLAN tagging of the management traffic. Index: the profile index; RowStatus column 101.
*/
public class OnuTR069ServerProfileTable extends SnmpMibBean {
	/*Columns*/
	public static final String onuTR069ServerProfileName = "onuTR069ServerProfileName";
	/**
	 * Each constant is both the property key and the name given to the property; every accessor
	 * and operation looks its property up by this string.
	 */
	public static final String onuTR069ServerProfileAcsNetworkAddress = "onuTR069ServerProfileAcsNetworkAddress";
	public static final String onuTR069ServerProfileValidationScheme = "onuTR069ServerProfileValidationScheme";
	public static final String onuTR069ServerProfileUsername = "onuTR069ServerProfileUsername";
	public static final String onuTR069ServerProfilePassword = "onuTR069ServerProfilePassword";
	public static final String onuTR069ServerProfileRealm = "onuTR069ServerProfileRealm";
	public static final String onuTR069ServerProfileTagMode = "onuTR069ServerProfileTagMode";
	public static final String onuTR069ServerProfilePriority = "onuTR069ServerProfilePriority";
	public static final String onuTR069ServerProfileCfi = "onuTR069ServerProfileCfi";
	public static final String onuTR069ServerProfileVlanId = "onuTR069ServerProfileVlanId";
	public static final String onuTR069ServerProfilePortId = "onuTR069ServerProfilePortId";
	public static final String onuTR069ServerProfileProtocol = "onuTR069ServerProfileProtocol";
	public static final String onuTR069ServerProfileTosDiffservfield = "onuTR069ServerProfileTosDiffservfield";

	public OnuTR069ServerProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		// init runs after the superclass constructor has taken the proxy, so all fourteen
		// properties are registered before any accessor can look them up.
		init();
	}

	/**
	 * The thirteen columns sit at sub-identifiers 2 to 14 of the same entry OID and the row status
	 * at 101; sub-identifier 1 is not registered, and the row index travels separately through
	 * setIndex.
	 */
	protected void init() {
		initProperty(onuTR069ServerProfileName, new SnmpMibBeanProperty(onuTR069ServerProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.2", (byte)4));
		initProperty(onuTR069ServerProfileAcsNetworkAddress, new SnmpMibBeanProperty(onuTR069ServerProfileAcsNetworkAddress, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.3", (byte)4));
		// The validation scheme and the tag mode, priority, CFI, VLAN, port, protocol and ToS
		// columns use type byte 0x42 and are handled as Long; name, address, username, password
		// and realm use type byte 4 and are handled as String.
		initProperty(onuTR069ServerProfileValidationScheme, new SnmpMibBeanProperty(onuTR069ServerProfileValidationScheme, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.4", (byte)0x42));
		initProperty(onuTR069ServerProfileUsername, new SnmpMibBeanProperty(onuTR069ServerProfileUsername, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.5", (byte)4));
		// The password is read and written as a plain String property, like the other text
		// columns.
		initProperty(onuTR069ServerProfilePassword, new SnmpMibBeanProperty(onuTR069ServerProfilePassword, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.6", (byte)4));
		initProperty(onuTR069ServerProfileRealm, new SnmpMibBeanProperty(onuTR069ServerProfileRealm, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.7", (byte)4));
		initProperty(onuTR069ServerProfileTagMode, new SnmpMibBeanProperty(onuTR069ServerProfileTagMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.8", (byte)0x42));
		initProperty(onuTR069ServerProfilePriority, new SnmpMibBeanProperty(onuTR069ServerProfilePriority, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.9", (byte)0x42));
		initProperty(onuTR069ServerProfileCfi, new SnmpMibBeanProperty(onuTR069ServerProfileCfi, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.10", (byte)0x42));
		initProperty(onuTR069ServerProfileVlanId, new SnmpMibBeanProperty(onuTR069ServerProfileVlanId, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.11", (byte)0x42));
		initProperty(onuTR069ServerProfilePortId, new SnmpMibBeanProperty(onuTR069ServerProfilePortId, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.12", (byte)0x42));
		initProperty(onuTR069ServerProfileProtocol, new SnmpMibBeanProperty(onuTR069ServerProfileProtocol, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.13", (byte)0x42));
		initProperty(onuTR069ServerProfileTosDiffservfield, new SnmpMibBeanProperty(onuTR069ServerProfileTosDiffservfield, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.14", (byte)0x42));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.78.1.101", (byte)2));
	}

	/*Index(0)*/
	public Integer getOnuTR069ServerProfileIndex() {
		// The index is cast to Integer, so it must have been set or loaded as an Integer.
		return (Integer) this.getIndex(0);
	}

	/**
	 * Set this before retrieve, modify, add or delete, which act on the row at this index.
	 */
	public void setOnuTR069ServerProfileIndex(Integer aOnuTR069ServerProfileIndex) {
		this.setIndex(0, aOnuTR069ServerProfileIndex);
	}

	public String getOnuTR069ServerProfileName() {
		return (String) this.getProperty(onuTR069ServerProfileName).getValue();
	}

	/**
	 * A setter only stages a value in the property; modify or add must follow for it to be
	 * written.
	 */
	public void setOnuTR069ServerProfileName(String aOnuTR069ServerProfileName) {
		this.getProperty(onuTR069ServerProfileName).setValue(aOnuTR069ServerProfileName);
	}

	public String getOnuTR069ServerProfileAcsNetworkAddress() {
		return (String) this.getProperty(onuTR069ServerProfileAcsNetworkAddress).getValue();
	}

	public void setOnuTR069ServerProfileAcsNetworkAddress(String aOnuTR069ServerProfileAcsNetworkAddress) {
		this.getProperty(onuTR069ServerProfileAcsNetworkAddress).setValue(aOnuTR069ServerProfileAcsNetworkAddress);
	}

	/**
	 * The cast to Long matches the 0x42 type byte this column is registered with.
	 */
	public Long getOnuTR069ServerProfileValidationScheme() {
		return (Long) this.getProperty(onuTR069ServerProfileValidationScheme).getValue();
	}

	public void setOnuTR069ServerProfileValidationScheme(Long aOnuTR069ServerProfileValidationScheme) {
		this.getProperty(onuTR069ServerProfileValidationScheme).setValue(aOnuTR069ServerProfileValidationScheme);
	}

	public String getOnuTR069ServerProfileUsername() {
		return (String) this.getProperty(onuTR069ServerProfileUsername).getValue();
	}

	public void setOnuTR069ServerProfileUsername(String aOnuTR069ServerProfileUsername) {
		this.getProperty(onuTR069ServerProfileUsername).setValue(aOnuTR069ServerProfileUsername);
	}

	public String getOnuTR069ServerProfilePassword() {
		return (String) this.getProperty(onuTR069ServerProfilePassword).getValue();
	}

	public void setOnuTR069ServerProfilePassword(String aOnuTR069ServerProfilePassword) {
		this.getProperty(onuTR069ServerProfilePassword).setValue(aOnuTR069ServerProfilePassword);
	}

	public String getOnuTR069ServerProfileRealm() {
		return (String) this.getProperty(onuTR069ServerProfileRealm).getValue();
	}

	public void setOnuTR069ServerProfileRealm(String aOnuTR069ServerProfileRealm) {
		this.getProperty(onuTR069ServerProfileRealm).setValue(aOnuTR069ServerProfileRealm);
	}

	public Long getOnuTR069ServerProfileTagMode() {
		return (Long) this.getProperty(onuTR069ServerProfileTagMode).getValue();
	}

	public void setOnuTR069ServerProfileTagMode(Long aOnuTR069ServerProfileTagMode) {
		this.getProperty(onuTR069ServerProfileTagMode).setValue(aOnuTR069ServerProfileTagMode);
	}

	public Long getOnuTR069ServerProfilePriority() {
		return (Long) this.getProperty(onuTR069ServerProfilePriority).getValue();
	}

	public void setOnuTR069ServerProfilePriority(Long aOnuTR069ServerProfilePriority) {
		this.getProperty(onuTR069ServerProfilePriority).setValue(aOnuTR069ServerProfilePriority);
	}

	public Long getOnuTR069ServerProfileCfi() {
		return (Long) this.getProperty(onuTR069ServerProfileCfi).getValue();
	}

	public void setOnuTR069ServerProfileCfi(Long aOnuTR069ServerProfileCfi) {
		this.getProperty(onuTR069ServerProfileCfi).setValue(aOnuTR069ServerProfileCfi);
	}

	public Long getOnuTR069ServerProfileVlanId() {
		return (Long) this.getProperty(onuTR069ServerProfileVlanId).getValue();
	}

	public void setOnuTR069ServerProfileVlanId(Long aOnuTR069ServerProfileVlanId) {
		this.getProperty(onuTR069ServerProfileVlanId).setValue(aOnuTR069ServerProfileVlanId);
	}

	public Long getOnuTR069ServerProfilePortId() {
		return (Long) this.getProperty(onuTR069ServerProfilePortId).getValue();
	}

	public void setOnuTR069ServerProfilePortId(Long aOnuTR069ServerProfilePortId) {
		this.getProperty(onuTR069ServerProfilePortId).setValue(aOnuTR069ServerProfilePortId);
	}

	public Long getOnuTR069ServerProfileProtocol() {
		return (Long) this.getProperty(onuTR069ServerProfileProtocol).getValue();
	}

	public void setOnuTR069ServerProfileProtocol(Long aOnuTR069ServerProfileProtocol) {
		this.getProperty(onuTR069ServerProfileProtocol).setValue(aOnuTR069ServerProfileProtocol);
	}

	public Long getOnuTR069ServerProfileTosDiffservfield() {
		return (Long) this.getProperty(onuTR069ServerProfileTosDiffservfield).getValue();
	}

	public void setOnuTR069ServerProfileTosDiffservfield(Long aOnuTR069ServerProfileTosDiffservfield) {
		this.getProperty(onuTR069ServerProfileTosDiffservfield).setValue(aOnuTR069ServerProfileTosDiffservfield);
	}

	/**
	 * A column is fetched only if it is marked before load.
	 */
	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuTR069ServerProfileName));
		this.prepareRead(super.getProperty(onuTR069ServerProfileAcsNetworkAddress));
		this.prepareRead(super.getProperty(onuTR069ServerProfileValidationScheme));
		this.prepareRead(super.getProperty(onuTR069ServerProfileUsername));
		this.prepareRead(super.getProperty(onuTR069ServerProfilePassword));
		this.prepareRead(super.getProperty(onuTR069ServerProfileRealm));
		this.prepareRead(super.getProperty(onuTR069ServerProfileTagMode));
		this.prepareRead(super.getProperty(onuTR069ServerProfilePriority));
		this.prepareRead(super.getProperty(onuTR069ServerProfileCfi));
		this.prepareRead(super.getProperty(onuTR069ServerProfileVlanId));
		this.prepareRead(super.getProperty(onuTR069ServerProfilePortId));
		this.prepareRead(super.getProperty(onuTR069ServerProfileProtocol));
		this.prepareRead(super.getProperty(onuTR069ServerProfileTosDiffservfield));
		// Returns the boolean that load reports for the row at the set index.
		return this.load();
	}

	/**
	 * This marks the same columns as retrieve, but loadAll covers every row; the one-entry array
	 * matches the single index component.
	 */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuTR069ServerProfileName));
		this.prepareRead(super.getProperty(onuTR069ServerProfileAcsNetworkAddress));
		this.prepareRead(super.getProperty(onuTR069ServerProfileValidationScheme));
		this.prepareRead(super.getProperty(onuTR069ServerProfileUsername));
		this.prepareRead(super.getProperty(onuTR069ServerProfilePassword));
		this.prepareRead(super.getProperty(onuTR069ServerProfileRealm));
		this.prepareRead(super.getProperty(onuTR069ServerProfileTagMode));
		this.prepareRead(super.getProperty(onuTR069ServerProfilePriority));
		this.prepareRead(super.getProperty(onuTR069ServerProfileCfi));
		this.prepareRead(super.getProperty(onuTR069ServerProfileVlanId));
		this.prepareRead(super.getProperty(onuTR069ServerProfilePortId));
		this.prepareRead(super.getProperty(onuTR069ServerProfileProtocol));
		this.prepareRead(super.getProperty(onuTR069ServerProfileTosDiffservfield));
		return this.loadAll(new int[] { 1 });
	}

	/**
	 * All thirteen columns are marked whether or not their setters were called, so retrieving the
	 * row first keeps the unchanged ones at their current values.
	 */
	public boolean modify() throws MibBeanException {
		this.prepareSave(super.getProperty(onuTR069ServerProfileName));
		this.prepareSave(super.getProperty(onuTR069ServerProfileAcsNetworkAddress));
		this.prepareSave(super.getProperty(onuTR069ServerProfileValidationScheme));
		this.prepareSave(super.getProperty(onuTR069ServerProfileUsername));
		this.prepareSave(super.getProperty(onuTR069ServerProfilePassword));
		this.prepareSave(super.getProperty(onuTR069ServerProfileRealm));
		this.prepareSave(super.getProperty(onuTR069ServerProfileTagMode));
		this.prepareSave(super.getProperty(onuTR069ServerProfilePriority));
		this.prepareSave(super.getProperty(onuTR069ServerProfileCfi));
		this.prepareSave(super.getProperty(onuTR069ServerProfileVlanId));
		this.prepareSave(super.getProperty(onuTR069ServerProfilePortId));
		this.prepareSave(super.getProperty(onuTR069ServerProfileProtocol));
		this.prepareSave(super.getProperty(onuTR069ServerProfileTosDiffservfield));
		// No row status is sent, so modify changes an existing row and does not create one.
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		// add marks the same thirteen columns as modify, so the new row is created with every
		// column value staged on this bean.
		this.prepareSave(super.getProperty(onuTR069ServerProfileName));
		this.prepareSave(super.getProperty(onuTR069ServerProfileAcsNetworkAddress));
		this.prepareSave(super.getProperty(onuTR069ServerProfileValidationScheme));
		this.prepareSave(super.getProperty(onuTR069ServerProfileUsername));
		this.prepareSave(super.getProperty(onuTR069ServerProfilePassword));
		this.prepareSave(super.getProperty(onuTR069ServerProfileRealm));
		this.prepareSave(super.getProperty(onuTR069ServerProfileTagMode));
		this.prepareSave(super.getProperty(onuTR069ServerProfilePriority));
		this.prepareSave(super.getProperty(onuTR069ServerProfileCfi));
		this.prepareSave(super.getProperty(onuTR069ServerProfileVlanId));
		this.prepareSave(super.getProperty(onuTR069ServerProfilePortId));
		this.prepareSave(super.getProperty(onuTR069ServerProfileProtocol));
		this.prepareSave(super.getProperty(onuTR069ServerProfileTosDiffservfield));
		// The status is set before its property is marked, so one save carries the columns and the
		// new status together.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// A null name prints as the text null through string concatenation.
		return getOnuTR069ServerProfileName() + "[" + getOnuTR069ServerProfileIndex() + "]";
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		// The column values held in the bean are not sent; only the row status is marked and
		// saved.
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}

