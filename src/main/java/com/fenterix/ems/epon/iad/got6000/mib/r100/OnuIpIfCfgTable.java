package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONU IP interface table (ONU group 1.3.1, after the ONU status table 1.3.1.5): per ONU (slot, PON
 * port, logical port) and IP host the interface type (1 management, 2 VoIP signalling, 3 VoIP
 * media) and address, and the ICMP test of the interface (test type, address to test, start).
 */
public class OnuIpIfCfgTable extends SnmpMibBean {
	public static final String onuIpIfType = "onuIpIfType";
	public static final String onuIpAddress = "onuIpAddress";
	public static final String onuIpIfTestType = "onuIpIfTestType";
	public static final String onuIpIfTestIpAddr = "onuIpIfTestIpAddr";
	public static final String onuIpIfTest = "onuIpIfTest";

	public OnuIpIfCfgTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuIpIfType, new SnmpMibBeanProperty(onuIpIfType, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.6.1.5", (byte)2));
		initProperty(onuIpAddress, new SnmpMibBeanProperty(onuIpAddress, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.6.1.6", (byte)64));
		initProperty(onuIpIfTestType, new SnmpMibBeanProperty(onuIpIfTestType, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.6.1.7", (byte)66));
		initProperty(onuIpIfTestIpAddr, new SnmpMibBeanProperty(onuIpIfTestIpAddr, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.6.1.8", (byte)64));
		initProperty(onuIpIfTest, new SnmpMibBeanProperty(onuIpIfTest, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.6.1.9", (byte)2));
	}

	public Integer getOnuIpIfCfgSlotNo() {
		return (Integer) this.getIndex(0);
	}

	public Integer getOnuIpIfCfgPortNo() {
		return (Integer) this.getIndex(1);
	}

	public Integer getOnuIpIfCfgLogicalPortNo() {
		return (Integer) this.getIndex(2);
	}

	public Integer getOnuIpIfType() {
		return (Integer) this.getProperty(onuIpIfType).getValue();
	}

	public String getOnuIpAddress() {
		return (String) this.getProperty(onuIpAddress).getValue();
	}

	public void setOnuIpIfTestType(Long aOnuIpIfTestType) {
		this.getProperty(onuIpIfTestType).setValue(aOnuIpIfTestType);
	}

	public void setOnuIpIfTestIpAddr(String aOnuIpIfTestIpAddr) {
		this.getProperty(onuIpIfTestIpAddr).setValue(aOnuIpIfTestIpAddr);
	}

	public void setOnuIpIfTest(Integer aOnuIpIfTest) {
		this.getProperty(onuIpIfTest).setValue(aOnuIpIfTest);
	}

	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuIpIfType));
		this.prepareRead(super.getProperty(onuIpAddress));
		return this.load();
	}

	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuIpIfType));
		this.prepareRead(super.getProperty(onuIpAddress));
		return this.loadAll(new int[] { 1, 1, 1, 1 });
	}

	/**
	 * Starts the ICMP test of the interface: the test type, the address to test and the start command
	 * (setOnuIpIfTest(1)) in one set.
	 */
	public boolean doIcmpTest() throws MibBeanException {
		prepareSave(getProperty(onuIpIfTestType));
		prepareSave(getProperty(onuIpIfTestIpAddr));
		prepareSave(getProperty(onuIpIfTest));
		return save();
	}
}
