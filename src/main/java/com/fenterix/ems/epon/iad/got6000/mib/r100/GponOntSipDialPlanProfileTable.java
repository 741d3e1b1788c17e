/*
 * Holds one row of the ONT SIP dial plan profile table and moves it over SNMP. A caller sets the
 * profile index, then calls retrieve to read the five data columns, modify to write them back, add
 * to create the row or delete to remove it; retrieveAll reads every row instead. Each of these
 * methods first marks the columns it needs with prepareRead or prepareSave and then makes a single
 * load, loadAll or save call, so the marks and the index set beforehand decide what is sent.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONT SIP dial plan profile table (SIP group 1.3.3.3 of the ONT VoIP tree, after the SIP agent profiles 1.3.3.3.2). Index: the profile index; RowStatus in the column after the last.
*/
public class GponOntSipDialPlanProfileTable extends SnmpMibBean {
	/*Columns*/
	public static final String gponOntSipDialPlanProfileName = "gponOntSipDialPlanProfileName";
	/**
	 * Max size and the two timeout columns are registered with type byte 0x42 and their accessors
	 * use Long; the format column uses type byte 2 and is read as Integer.
	 */
	public static final String gponOntSipDialPlanMaxSize = "gponOntSipDialPlanMaxSize";
	public static final String gponOntSipCirtialDialTimeout = "gponOntSipCirtialDialTimeout";
	public static final String gponOntSipPatialDialTimeout = "gponOntSipPatialDialTimeout";
	public static final String gponOntSipDialPlanFormat = "gponOntSipDialPlanFormat";

	public GponOntSipDialPlanProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Each column is registered under the same string as its constant, and every accessor and
	 * every prepareRead or prepareSave looks the column up by that string, so the two must stay
	 * identical.
	 */
	protected void init() {
		initProperty(gponOntSipDialPlanProfileName, new SnmpMibBeanProperty(gponOntSipDialPlanProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.3.1.2", (byte)4));
		initProperty(gponOntSipDialPlanMaxSize, new SnmpMibBeanProperty(gponOntSipDialPlanMaxSize, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.3.1.3", (byte)0x42));
		initProperty(gponOntSipCirtialDialTimeout, new SnmpMibBeanProperty(gponOntSipCirtialDialTimeout, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.3.1.4", (byte)0x42));
		initProperty(gponOntSipPatialDialTimeout, new SnmpMibBeanProperty(gponOntSipPatialDialTimeout, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.3.1.5", (byte)0x42));
		initProperty(gponOntSipDialPlanFormat, new SnmpMibBeanProperty(gponOntSipDialPlanFormat, ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.3.1.6", (byte)2));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.3.3.3.1.7", (byte)2));
	}

	/*Index(0)*/
	public Integer getGponOntSipDialPlanProfileIndex() {
		return (Integer) this.getIndex(0);
	}

	public void setGponOntSipDialPlanProfileIndex(Integer aGponOntSipDialPlanProfileIndex) {
		this.setIndex(0, aGponOntSipDialPlanProfileIndex);
	}

	public String getGponOntSipDialPlanProfileName() {
		// The cast requires a String, which matches type byte 4 for this column in init.
		return (String) this.getProperty(gponOntSipDialPlanProfileName).getValue();
	}

	public void setGponOntSipDialPlanProfileName(String aGponOntSipDialPlanProfileName) {
		this.getProperty(gponOntSipDialPlanProfileName).setValue(aGponOntSipDialPlanProfileName);
	}

	public Long getGponOntSipDialPlanMaxSize() {
		// The cast is to Long because the column is registered with type byte 0x42, as are both
		// timeout columns.
		return (Long) this.getProperty(gponOntSipDialPlanMaxSize).getValue();
	}

	public void setGponOntSipDialPlanMaxSize(Long aGponOntSipDialPlanMaxSize) {
		this.getProperty(gponOntSipDialPlanMaxSize).setValue(aGponOntSipDialPlanMaxSize);
	}

	public Long getGponOntSipCirtialDialTimeout() {
		return (Long) this.getProperty(gponOntSipCirtialDialTimeout).getValue();
	}

	public void setGponOntSipCirtialDialTimeout(Long aGponOntSipCirtialDialTimeout) {
		this.getProperty(gponOntSipCirtialDialTimeout).setValue(aGponOntSipCirtialDialTimeout);
	}

	public Long getGponOntSipPatialDialTimeout() {
		return (Long) this.getProperty(gponOntSipPatialDialTimeout).getValue();
	}

	public void setGponOntSipPatialDialTimeout(Long aGponOntSipPatialDialTimeout) {
		this.getProperty(gponOntSipPatialDialTimeout).setValue(aGponOntSipPatialDialTimeout);
	}

	public Integer getGponOntSipDialPlanFormat() {
		return (Integer) this.getProperty(gponOntSipDialPlanFormat).getValue();
	}

	public void setGponOntSipDialPlanFormat(Integer aGponOntSipDialPlanFormat) {
		this.getProperty(gponOntSipDialPlanFormat).setValue(aGponOntSipDialPlanFormat);
	}

	public boolean retrieve() throws MibBeanException {
		// All five data columns are marked but rowStatus is not, so load reads only the data of
		// the row the index addresses; load's result is returned unchanged.
		this.prepareRead(super.getProperty(gponOntSipDialPlanProfileName));
		this.prepareRead(super.getProperty(gponOntSipDialPlanMaxSize));
		this.prepareRead(super.getProperty(gponOntSipCirtialDialTimeout));
		this.prepareRead(super.getProperty(gponOntSipPatialDialTimeout));
		this.prepareRead(super.getProperty(gponOntSipDialPlanFormat));
		return this.load();
	}

	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(gponOntSipDialPlanProfileName));
		this.prepareRead(super.getProperty(gponOntSipDialPlanMaxSize));
		this.prepareRead(super.getProperty(gponOntSipCirtialDialTimeout));
		this.prepareRead(super.getProperty(gponOntSipPatialDialTimeout));
		this.prepareRead(super.getProperty(gponOntSipDialPlanFormat));
		// The array holds one entry, matching the single index position this table uses.
		return this.loadAll(new int[] { 1 });
	}

	public boolean modify() throws MibBeanException {
		// rowStatus is left unmarked, so modify only changes an existing profile and never creates
		// or destroys one.
		this.prepareSave(super.getProperty(gponOntSipDialPlanProfileName));
		this.prepareSave(super.getProperty(gponOntSipDialPlanMaxSize));
		this.prepareSave(super.getProperty(gponOntSipCirtialDialTimeout));
		this.prepareSave(super.getProperty(gponOntSipPatialDialTimeout));
		this.prepareSave(super.getProperty(gponOntSipDialPlanFormat));
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		this.prepareSave(super.getProperty(gponOntSipDialPlanProfileName));
		this.prepareSave(super.getProperty(gponOntSipDialPlanMaxSize));
		this.prepareSave(super.getProperty(gponOntSipCirtialDialTimeout));
		this.prepareSave(super.getProperty(gponOntSipPatialDialTimeout));
		this.prepareSave(super.getProperty(gponOntSipDialPlanFormat));
		// Under SNMP RowStatus rules a createAndGo row becomes active at once, so its columns are
		// marked first to go out with the create rather than in a later modify.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// With index 2 and name "office" this gives "office[2]"; if the name is still null, Java
		// string concatenation prints it as "null".
		return getGponOntSipDialPlanProfileName() + "[" + getGponOntSipDialPlanProfileIndex() + "]";
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		super.setRowStatus(new Integer(6));
		// Only rowStatus is marked, so column values the bean still holds are not sent with the
		// destroy.
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}

