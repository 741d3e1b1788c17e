/*
 * Maps one row of the rate limit profile table onto named properties, each tied in init to a
 * column OID and an SNMP type byte. A caller sets the profile index, reads or fills values through
 * the typed accessors, and then calls one operation. retrieve and retrieveAll mark every column
 * for reading before loading. modify marks every column for saving, add marks them and the row
 * status, and delete saves only the row status. All values live in the inherited bean, so a row
 * filled by retrieve can be changed through the setters and written back by modify.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* ONU rate limit profile table (profile group 1.3.2, after the traffic descriptor (4) and bandwidth (5) profiles): the traffic descriptor profiles (Unsigned32, 0xFFFFFFFF no limit) for DLF, broadcast and multicast traffic. Index: the profile index; RowStatus column 101.
*/
public class OnuRateLimitProfTable extends SnmpMibBean {
	/*Columns*/
	public static final String onuRateLimitProfName = "onuRateLimitProfName";
	/**
	 * The three descriptor columns hold profile indexes as Long, matching the 0x42 type byte they
	 * are registered with in init.
	 */
	public static final String onuDlfTrafficDescriptorProfileIndex = "onuDlfTrafficDescriptorProfileIndex";
	public static final String onubcTrafficDescriptorProfileIndex = "onubcTrafficDescriptorProfileIndex";
	public static final String onuMcTrafficDescriptorProfileIndex = "onuMcTrafficDescriptorProfileIndex";

	public OnuRateLimitProfTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Each column is registered under the same string that serves as its key. The row status uses
	 * the literal "rowStatus", which add and delete look up with the same literal, so the two
	 * spellings must stay in step.
	 */
	protected void init() {
		initProperty(onuRateLimitProfName, new SnmpMibBeanProperty(onuRateLimitProfName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.6.1.2", (byte)4));
		initProperty(onuDlfTrafficDescriptorProfileIndex, new SnmpMibBeanProperty(onuDlfTrafficDescriptorProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.6.1.3", (byte)0x42));
		initProperty(onubcTrafficDescriptorProfileIndex, new SnmpMibBeanProperty(onubcTrafficDescriptorProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.6.1.4", (byte)0x42));
		initProperty(onuMcTrafficDescriptorProfileIndex, new SnmpMibBeanProperty(onuMcTrafficDescriptorProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.6.1.5", (byte)0x42));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.6.1.101", (byte)2));
	}

	/*Index(0)*/
	public Integer getOnuRateLimitProfIndex() {
		// The index is kept by the bean and cast here, so it must have been set or loaded as an
		// Integer.
		return (Integer) this.getIndex(0);
	}

	/**
	 * Set this before retrieve, modify, add or delete, which act on the row at this index.
	 */
	public void setOnuRateLimitProfIndex(Integer aOnuRateLimitProfIndex) {
		this.setIndex(0, aOnuRateLimitProfIndex);
	}

	public String getOnuRateLimitProfName() {
		return (String) this.getProperty(onuRateLimitProfName).getValue();
	}

	public void setOnuRateLimitProfName(String aOnuRateLimitProfName) {
		this.getProperty(onuRateLimitProfName).setValue(aOnuRateLimitProfName);
	}

	public Long getOnuDlfTrafficDescriptorProfileIndex() {
		return (Long) this.getProperty(onuDlfTrafficDescriptorProfileIndex).getValue();
	}

	public void setOnuDlfTrafficDescriptorProfileIndex(Long aOnuDlfTrafficDescriptorProfileIndex) {
		this.getProperty(onuDlfTrafficDescriptorProfileIndex).setValue(aOnuDlfTrafficDescriptorProfileIndex);
	}

	public Long getOnubcTrafficDescriptorProfileIndex() {
		return (Long) this.getProperty(onubcTrafficDescriptorProfileIndex).getValue();
	}

	public void setOnubcTrafficDescriptorProfileIndex(Long aOnubcTrafficDescriptorProfileIndex) {
		this.getProperty(onubcTrafficDescriptorProfileIndex).setValue(aOnubcTrafficDescriptorProfileIndex);
	}

	public Long getOnuMcTrafficDescriptorProfileIndex() {
		return (Long) this.getProperty(onuMcTrafficDescriptorProfileIndex).getValue();
	}

	public void setOnuMcTrafficDescriptorProfileIndex(Long aOnuMcTrafficDescriptorProfileIndex) {
		this.getProperty(onuMcTrafficDescriptorProfileIndex).setValue(aOnuMcTrafficDescriptorProfileIndex);
	}

	public boolean retrieve() throws MibBeanException {
		// A column is fetched only if it is marked before load; the row status is never read here.
		this.prepareRead(super.getProperty(onuRateLimitProfName));
		this.prepareRead(super.getProperty(onuDlfTrafficDescriptorProfileIndex));
		this.prepareRead(super.getProperty(onubcTrafficDescriptorProfileIndex));
		this.prepareRead(super.getProperty(onuMcTrafficDescriptorProfileIndex));
		return this.load();
	}

	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuRateLimitProfName));
		this.prepareRead(super.getProperty(onuDlfTrafficDescriptorProfileIndex));
		this.prepareRead(super.getProperty(onubcTrafficDescriptorProfileIndex));
		this.prepareRead(super.getProperty(onuMcTrafficDescriptorProfileIndex));
		// The array has one entry per index component, matching the single profile index.
		return this.loadAll(new int[] { 1 });
	}

	public boolean modify() throws MibBeanException {
		// The row status is left out, so modify rewrites an existing row rather than creating one.
		this.prepareSave(super.getProperty(onuRateLimitProfName));
		this.prepareSave(super.getProperty(onuDlfTrafficDescriptorProfileIndex));
		this.prepareSave(super.getProperty(onubcTrafficDescriptorProfileIndex));
		this.prepareSave(super.getProperty(onuMcTrafficDescriptorProfileIndex));
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		this.prepareSave(super.getProperty(onuRateLimitProfName));
		this.prepareSave(super.getProperty(onuDlfTrafficDescriptorProfileIndex));
		this.prepareSave(super.getProperty(onubcTrafficDescriptorProfileIndex));
		this.prepareSave(super.getProperty(onuMcTrafficDescriptorProfileIndex));
		// The status value is set before its property is marked, so the same save carries the new
		// status together with the four columns.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** Shown as "name[index]". */
	public String toString() {
		// A null name prints as the text null through string concatenation.
		return getOnuRateLimitProfName() + "[" + getOnuRateLimitProfIndex() + "]";
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		// Only the row status is marked; the column values held in the bean are not sent.
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}

