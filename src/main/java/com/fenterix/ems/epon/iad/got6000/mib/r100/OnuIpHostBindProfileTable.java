/*
 * Maps one row of a profile table onto an SNMP bean keyed by two Integer index positions. Each row
 * binds an IP host to an interface type and a configuration data ME id, with a user-configurable
 * flag. init registers the four columns and RowStatus. The accessors change only the local
 * properties, while retrieve, retrieveAll, modify, add and delete queue columns and then call
 * load, loadAll or save on the base bean.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONU IP host binding profile table (profile group 1.3.2, after the TR-069 server profiles 78): the IP host interface type, its configuration data ME id and whether the user may configure it. Index: the profile index and the IP host; RowStatus column 101.
*/
public class OnuIpHostBindProfileTable extends SnmpMibBean {
	/*Columns*/
	public static final String onuIphostBindProfileName = "onuIphostBindProfileName";
	/**
	 * As with the name constant, each string is both the registration key in init and the lookup
	 * key used by every accessor.
	 */
	public static final String onuIphostBindIfType = "onuIphostBindIfType";
	public static final String onuIpHostConfigDataMEID = "onuIpHostConfigDataMEID";
	public static final String onuIpHostBindUserConfigurable = "onuIpHostBindUserConfigurable";

	public OnuIpHostBindProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuIphostBindProfileName, new SnmpMibBeanProperty(onuIphostBindProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.79.1.3", (byte)4));
		initProperty(onuIphostBindIfType, new SnmpMibBeanProperty(onuIphostBindIfType, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.79.1.4", (byte)0x42));
		initProperty(onuIpHostConfigDataMEID, new SnmpMibBeanProperty(onuIpHostConfigDataMEID, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.79.1.5", (byte)0x42));
		// The registered columns run from 3 to 6, with no column 1 or 2, so both index values
		// exist only as bean index positions 0 and 1. The flag uses INTEGER tag 2 and is read back
		// as an Integer.
		initProperty(onuIpHostBindUserConfigurable, new SnmpMibBeanProperty(onuIpHostBindUserConfigurable, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.79.1.6", (byte)2));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.79.1.101", (byte)2));
	}

	/*Index(0)*/
	public Integer getOnuIphostBindProfileIndex1() {
		// Both index positions are cast to Integer, so a value stored as any other type throws
		// ClassCastException.
		return (Integer) this.getIndex(0);
	}

	public void setOnuIphostBindProfileIndex1(Integer aOnuIphostBindProfileIndex1) {
		this.setIndex(0, aOnuIphostBindProfileIndex1);
	}

	public String getOnuIphostBindProfileName() {
		return (String) this.getProperty(onuIphostBindProfileName).getValue();
	}

	public void setOnuIphostBindProfileName(String aOnuIphostBindProfileName) {
		this.getProperty(onuIphostBindProfileName).setValue(aOnuIphostBindProfileName);
	}

	public Long getOnuIphostBindIfType() {
		return (Long) this.getProperty(onuIphostBindIfType).getValue();
	}

	public void setOnuIphostBindIfType(Long aOnuIphostBindIfType) {
		this.getProperty(onuIphostBindIfType).setValue(aOnuIphostBindIfType);
	}

	public Long getOnuIpHostConfigDataMEID() {
		return (Long) this.getProperty(onuIpHostConfigDataMEID).getValue();
	}

	public void setOnuIpHostConfigDataMEID(Long aOnuIpHostConfigDataMEID) {
		this.getProperty(onuIpHostConfigDataMEID).setValue(aOnuIpHostConfigDataMEID);
	}

	public Integer getOnuIpHostBindUserConfigurable() {
		return (Integer) this.getProperty(onuIpHostBindUserConfigurable).getValue();
	}

	public void setOnuIpHostBindUserConfigurable(Integer aOnuIpHostBindUserConfigurable) {
		this.getProperty(onuIpHostBindUserConfigurable).setValue(aOnuIpHostBindUserConfigurable);
	}

	/*Index(1)*/
	public Integer getOnuIphostBindProfileIndex2() {
		return (Integer) this.getIndex(1);
	}

	public void setOnuIphostBindProfileIndex2(Integer aOnuIphostBindProfileIndex2) {
		// Sets the second index position; no network method here takes or sets an index itself.
		this.setIndex(1, aOnuIphostBindProfileIndex2);
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuIphostBindProfileName));
		this.prepareRead(super.getProperty(onuIphostBindIfType));
		this.prepareRead(super.getProperty(onuIpHostConfigDataMEID));
		this.prepareRead(super.getProperty(onuIpHostBindUserConfigurable));
		return this.load();
	}

	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuIphostBindProfileName));
		this.prepareRead(super.getProperty(onuIphostBindIfType));
		this.prepareRead(super.getProperty(onuIpHostConfigDataMEID));
		this.prepareRead(super.getProperty(onuIpHostBindUserConfigurable));
		// The two-entry array matches the two index positions this bean defines.
		return this.loadAll(new int[] { 1, 1 });
	}

	public boolean modify() throws MibBeanException {
		this.prepareSave(super.getProperty(onuIphostBindProfileName));
		this.prepareSave(super.getProperty(onuIphostBindIfType));
		this.prepareSave(super.getProperty(onuIpHostConfigDataMEID));
		this.prepareSave(super.getProperty(onuIpHostBindUserConfigurable));
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		this.prepareSave(super.getProperty(onuIphostBindProfileName));
		this.prepareSave(super.getProperty(onuIphostBindIfType));
		this.prepareSave(super.getProperty(onuIpHostConfigDataMEID));
		this.prepareSave(super.getProperty(onuIpHostBindUserConfigurable));
		// The status is set before the rowStatus property is queued, so the creation value goes
		// out in the same save as the four columns.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// String concatenation turns null parts into the text null, so a bean whose name was never
		// read or set shows as null[index]. Only index 0 appears, so two rows that differ only in
		// index 1 print alike.
		return getOnuIphostBindProfileName() + "[" + getOnuIphostBindProfileIndex1() + "]";
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		// Only RowStatus is queued for this save; the four columns are not sent.
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}

