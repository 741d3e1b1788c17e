/*
 * Creates one operation log entry on the device over SNMP. A caller sets the sequence number as
 * the index, fills the seven text columns through the setters, and calls add, which creates the
 * row. The bean only writes: it has no getters, no retrieve and no delete, so it cannot read an
 * entry back or remove one.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * The operation log the LCT writes into the device (user group 1.1.17.2, after the CLI login
 * history 1.1.17.2.3): one row per operation, indexed by a sequence number, with the address and
 * user, the operation type, level, time (yyyyMMddHHmmss), object and description; RowStatus column
 * 101.
 */
public class LctLogTableBean extends SnmpMibBean {
	/**
	 * All seven columns, including time and level, are registered with type byte 4 and take
	 * Strings, so the caller must format any numbers or timestamps as text before setting them.
	 */
	public static final String gponLctLogIp = "gponLctLogIp";
	public static final String gponLctLogOperationType = "gponLctLogOperationType";
	public static final String gponLctLogLevel = "gponLctLogLevel";
	public static final String gponLctLogTime = "gponLctLogTime";
	public static final String gponLctLogOperationObject = "gponLctLogOperationObject";
	public static final String gponLctLogDescription = "gponLctLogDescription";
	public static final String gponLctLogUserName = "gponLctLogUserName";

	public LctLogTableBean(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// Columns 2 to 8 follow the order of the constants, and add marks them in that same order.
		initProperty(gponLctLogIp, new SnmpMibBeanProperty(gponLctLogIp, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.4.1.2", (byte)4));
		initProperty(gponLctLogOperationType, new SnmpMibBeanProperty(gponLctLogOperationType, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.4.1.3", (byte)4));
		initProperty(gponLctLogLevel, new SnmpMibBeanProperty(gponLctLogLevel, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.4.1.4", (byte)4));
		initProperty(gponLctLogTime, new SnmpMibBeanProperty(gponLctLogTime, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.4.1.5", (byte)4));
		initProperty(gponLctLogOperationObject, new SnmpMibBeanProperty(gponLctLogOperationObject, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.4.1.6", (byte)4));
		initProperty(gponLctLogDescription, new SnmpMibBeanProperty(gponLctLogDescription, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.4.1.7", (byte)4));
		initProperty(gponLctLogUserName, new SnmpMibBeanProperty(gponLctLogUserName, ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.4.1.8", (byte)4));
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.1.17.2.4.1.101", (byte)2));
	}

	public void setGponLctLogSequenceNumber(int aSequenceNumber) {
		// The int is boxed to an Integer for index position 0. This sequence number is the whole
		// row key, so two entries given the same number address the same row.
		this.setIndex(0, Integer.valueOf(aSequenceNumber));
	}

	public void setGponLctLogIp(String aGponLctLogIp) {
		this.getProperty(gponLctLogIp).setValue(aGponLctLogIp);
	}

	public void setGponLctLogOperationType(String aGponLctLogOperationType) {
		this.getProperty(gponLctLogOperationType).setValue(aGponLctLogOperationType);
	}

	public void setGponLctLogLevel(String aGponLctLogLevel) {
		this.getProperty(gponLctLogLevel).setValue(aGponLctLogLevel);
	}

	public void setGponLctLogTime(String aGponLctLogTime) {
		this.getProperty(gponLctLogTime).setValue(aGponLctLogTime);
	}

	public void setGponLctLogOperationObject(String aGponLctLogOperationObject) {
		this.getProperty(gponLctLogOperationObject).setValue(aGponLctLogOperationObject);
	}

	public void setGponLctLogDescription(String aGponLctLogDescription) {
		this.getProperty(gponLctLogDescription).setValue(aGponLctLogDescription);
	}

	public void setGponLctLogUserName(String aGponLctLogUserName) {
		this.getProperty(gponLctLogUserName).setValue(aGponLctLogUserName);
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		// All seven columns are marked whether or not a setter was called for each, so the entry
		// is created with its full set of columns in the same request as createAndGo.
		prepareSave(getProperty(gponLctLogIp));
		prepareSave(getProperty(gponLctLogOperationType));
		prepareSave(getProperty(gponLctLogLevel));
		prepareSave(getProperty(gponLctLogTime));
		prepareSave(getProperty(gponLctLogOperationObject));
		prepareSave(getProperty(gponLctLogDescription));
		prepareSave(getProperty(gponLctLogUserName));
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}
