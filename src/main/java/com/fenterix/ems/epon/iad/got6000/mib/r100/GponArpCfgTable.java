/*
 * Reads and writes rows of a GPON ARP configuration table keyed by IP address, with MAC address
 * and interface index as columns and a separate rowStatus column. retrieve and retrieveAll read
 * the two columns, modify saves them, and add and delete also set a row status and save the
 * rowStatus column.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponArpCfgTable extends SnmpMibBean {

	public static final String GponArpCfgIpAddr = "GponArpCfgIpAddr";

	public static final String GponArpCfgMacAddr = "GponArpCfgMacAddr";

	public static final String GponArpCfgIfIndex = "GponArpCfgIfIndex";

	public GponArpCfgTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(GponArpCfgIpAddr, new SnmpMibBeanProperty(
				GponArpCfgIpAddr, ".1.3.6.1.4.1.40476.1.3.20.1.2.13.1.1",
				(byte) 64));
		initProperty(GponArpCfgMacAddr, new SnmpMibBeanProperty(
				GponArpCfgMacAddr, ".1.3.6.1.4.1.40476.1.3.20.1.2.13.1.2",
				(byte) 100));
		initProperty(GponArpCfgIfIndex, new SnmpMibBeanProperty(
				GponArpCfgIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.13.1.3",
				(byte) 2));
		// rowStatus is registered under a literal key that add and delete look up by the same
		// string, so the two must stay in step.
		initProperty("rowStatus", new SnmpMibBeanProperty(
				"rowStatus",
				".1.3.6.1.4.1.40476.1.3.20.1.2.13.1.100",
				(byte) 2));
	}

	// get, set methods for table fields
	/**
	 * rreturns the value od colun IP Address This is a piece of index
	 */
	public String getGponArpCfgIpAddr() {
		// The IP address is the row's index, held as index 0 rather than as a column value.
		return (String) getIndex(0);
	}

	public void setGponArpCfgIpAddr(String aUtsGponArpCfgIpAddr) {
		setIndex(0, aUtsGponArpCfgIpAddr);
	}

	public byte[] getGponArpCfgMacAddr() {
		return (byte[]) getProperty(GponArpCfgMacAddr).getValue();
	}

	public void setGponArpCfgMacAddr(byte[] aUtsGponArpCfgMacAddr) {
		this.getProperty(GponArpCfgMacAddr)
				.setValue(aUtsGponArpCfgMacAddr);
	}

	public Integer getGponArpCfgIfIndex() {
		return (Integer) getProperty(GponArpCfgIfIndex).getValue();
	}

	public void setGponArpCfgIfIndex(Integer aUtsGponArpCfgIfIndex) {
		this.getProperty(GponArpCfgIfIndex)
				.setValue(aUtsGponArpCfgIfIndex);
	}

	public boolean retrieve() throws MibBeanException {
		prepareRead(super
				.getProperty(GponArpCfgMacAddr));
		prepareRead(super
				.getProperty(GponArpCfgIfIndex));
		return load();
	}

	public java.util.Vector retrieveAll() throws MibBeanException {
		prepareRead(super
				.getProperty(GponArpCfgMacAddr));
		prepareRead(super
				.getProperty(GponArpCfgIfIndex));
		// The array passed to loadAll has one entry, matching the single IP address index part.
		return loadAll(new int[] { 4 });
	}

	/**
	 * modify prepares only the MAC and interface columns and leaves rowStatus out of the save.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(GponArpCfgMacAddr));
		prepareSave(getProperty(GponArpCfgIfIndex));

		return save();
	}

	public boolean add() throws MibBeanException {
		// add passes status 4 and saves both columns together with rowStatus in one save.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty(GponArpCfgMacAddr));
		prepareSave(getProperty(GponArpCfgIfIndex));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	public boolean delete() throws MibBeanException {
		// delete passes status 6 and saves only rowStatus, so the MAC and interface columns are
		// not written.
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}
