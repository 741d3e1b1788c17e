/*
 * Read-side bean for GPON ARP status rows keyed by interface index and MAC address, held as index
 * 0 and index 1, with IP address and ARP type as columns. The Display getters turn the index parts
 * into text, and the interface one may query a GponIfCfgTable over the same SNMP proxy. retrieve
 * and retrieveAll read only the two non-index columns.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;
import com.fenterix.ems.epon.iad.got6000.util.IPUtil;

/**
 * GponArpStatTable
 * 
 * This table can only be retrieved.
 */
public class GponArpStatTable extends SnmpMibBean {

	public static final String GponArpStatIfIndex = "GponArpStatIfIndex";

	public static final String GponArpStatMacAddr = "GponArpStatMacAddr";

	public static final String GponArpStatIpAddr = "GponArpStatIpAddr";

	public static final String GponArpStatArpType = "GponArpStatArpType";

	public GponArpStatTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// Interface index and MAC are registered as properties, but their accessors use the index
		// and neither retrieve method prepares them.
		initProperty(GponArpStatIfIndex, new SnmpMibBeanProperty(
				GponArpStatIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.14.1.1",
				(byte) 2));
		initProperty(GponArpStatMacAddr, new SnmpMibBeanProperty(
				GponArpStatMacAddr, ".1.3.6.1.4.1.40476.1.3.20.1.2.14.1.2",
				(byte) 100));
		initProperty(GponArpStatIpAddr, new SnmpMibBeanProperty(
				GponArpStatIpAddr, ".1.3.6.1.4.1.40476.1.3.20.1.2.14.1.3",
				(byte) 64));
		initProperty(GponArpStatArpType, new SnmpMibBeanProperty(
				GponArpStatArpType, ".1.3.6.1.4.1.40476.1.3.20.1.2.14.1.4",
				(byte) 2));
	}

	// get, set methods for table fields
	/**
	 * rreturns the value od colun interface index This is a piece of index
	 */
	public Integer getGponArpStatIfIndex() {
		return (Integer) getIndex(0);
	}
	
	public String getGponArpStatIfIndexDisplay() {
		
		// loopback and outband interfaces are shown by their configured name
		if(GponIfIndexUtil.isLoopbackInterface(this.getGponArpStatIfIndex())
				 || GponIfIndexUtil.isOutbandInterface(this.getGponArpStatIfIndex())) {
			// For loopback and outband interfaces each call builds a GponIfCfgTable on the same
			// proxy and issues a retrieve for the name, so listing many such rows costs one
			// request per row. Any exception is printed and the code falls through to the generic
			// display below; the name is returned whatever retrieve reports.
			try{
				GponIfCfgTable ifCfgBean = new GponIfCfgTable(this.fSnmpProxy);
				ifCfgBean.setGponIfCfgIfIndex(this.getGponArpStatIfIndex());
				ifCfgBean.retrieve();
				return ifCfgBean.getGponIfCfgIfName();
			} catch(Exception e) {
				e.printStackTrace();
			}	
		}
		
		// Reached for every other interface and after a failed lookup.
		return GponIfIndexUtil.getCfgIfIndexDisplay(this.getGponArpStatIfIndex());
	}

	public void setGponArpStatIfIndex(Integer aUtsGponArpStatIfIndex) {
		setIndex(0, aUtsGponArpStatIfIndex);
	}

	public byte[] getGponArpStatMacAddr() {
		// The MAC is the second index part, so it is read from index 1 and written through
		// setIndex(1, ...).
		return (byte[]) getIndex(1);
	}
	public String getGponArpStatMacAddrDisplay() {
		return IPUtil.byte2Mac(this.getGponArpStatMacAddr());
	}

	public void setGponArpStatMacAddr(byte[] aUtsGponArpStatMacAddr) {
		setIndex(1, aUtsGponArpStatMacAddr);
	}

	public String getGponArpStatIpAddr() {
		return (String) getProperty(GponArpStatIpAddr).getValue();
	}

	public void setGponArpStatIpAddr(String aUtsGponArpStatIpAddr) {
		this.getProperty(GponArpStatIpAddr)
				.setValue(aUtsGponArpStatIpAddr);
	}

	public Integer getGponArpStatArpType() {
		return (Integer) getProperty(GponArpStatArpType).getValue();
	}

	public void setGponArpStatArpType(Integer aUtsGponArpStatArpType) {
		this.getProperty(GponArpStatArpType)
				.setValue(aUtsGponArpStatArpType);
	}

	public boolean retrieve() throws MibBeanException {
		prepareRead(super
				.getProperty(GponArpStatIpAddr));
		prepareRead(super
				.getProperty(GponArpStatArpType));
		return load();
	}

	public java.util.Vector retrieveAll() throws MibBeanException {
		prepareRead(super
				.getProperty(GponArpStatIpAddr));
		prepareRead(super
				.getProperty(GponArpStatArpType));
		// The array has two entries, one for each index part: interface index and MAC.
		return loadAll(new int[] { 1, 6 });
	}
}
