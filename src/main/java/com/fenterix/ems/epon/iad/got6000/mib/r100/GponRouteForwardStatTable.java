/*
 * Reads one row of a route forwarding statistics table through the base SNMP bean. The row is
 * addressed by two index parts: destination IP at position 0 and mask at position 1. The caller
 * sets both before retrieve. The next hop, interface index and flag are columns fetched in one
 * load. The class has no modify or save method, so it only reads.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponRouteForwardStatTable extends SnmpMibBean {
	
	public final static String GponRouteForwardStatDestIp	= "GponRouteForwardStatDestIp";
	public final static String GponRouteForwardStatMask		= "GponRouteForwardStatMask";
	public final static String GponRouteForwardStatNexthop	= "GponRouteForwardStatNexthop";
	public final static String GponRouteForwardStatIfIndex	= "GponRouteForwardStatIfIndex";
	public final static String GponRouteForwardStatFlag		= "GponRouteForwardStatFlag";
	public final static String GponRouteForwardStatRefcnt		= "GponRouteForwardStatRefcnt";
	public final static String GponRouteForwardStatUse		= "GponRouteForwardStatUse";

	public GponRouteForwardStatTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Destination IP and mask are registered as properties too, although their accessors go
	 * through getIndex and setIndex; retrieve reads only the last three entries.
	 */
	protected void init() {
		initProperty(GponRouteForwardStatDestIp, new SnmpMibBeanProperty(GponRouteForwardStatDestIp, ".1.3.6.1.4.1.40476.1.3.20.1.2.16.1.1", (byte) 64));
		initProperty(GponRouteForwardStatMask, new SnmpMibBeanProperty(GponRouteForwardStatMask, ".1.3.6.1.4.1.40476.1.3.20.1.2.16.1.2", (byte) 64));
		initProperty(GponRouteForwardStatNexthop, new SnmpMibBeanProperty(GponRouteForwardStatNexthop, ".1.3.6.1.4.1.40476.1.3.20.1.2.16.1.3", (byte) 64));
		initProperty(GponRouteForwardStatIfIndex, new SnmpMibBeanProperty(GponRouteForwardStatIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.16.1.4", (byte) 2));
		initProperty(GponRouteForwardStatFlag, new SnmpMibBeanProperty(GponRouteForwardStatFlag, ".1.3.6.1.4.1.40476.1.3.20.1.2.16.1.5", (byte) 2));
	}

	/**
	 * Returns the raw address bytes as held in index 0. No conversion to dotted text happens here,
	 * unlike the trap destination table's getter.
	 */
	public byte[] getGponRouteForwardStatDestIp() {
		return (byte[])getIndex(0);
	}

	public void setGponRouteForwardStatDestIp(byte[] aUtsGponRouteForwardStatDestIp) {
		setIndex(0, aUtsGponRouteForwardStatDestIp);
	}

	/**
	 * Mask is the second index part, at position 1, so both index parts must be set to select a
	 * single row.
	 */
	public byte[] getGponRouteForwardStatMask() {
		return (byte[])getIndex(1);
	}

	public void setGponRouteForwardStatMask(byte[] aUtsGponRouteForwardStatMask) {
		setIndex(1, aUtsGponRouteForwardStatMask);
	}

	/**
	 * The cast fails with ClassCastException if the property holds something other than a byte
	 * array.
	 */
	public byte[] getGponRouteForwardStatNexthop() {
		return (byte[])getProperty(GponRouteForwardStatNexthop).getValue();
	}

	public void setGponRouteForwardStatNexthop(byte[] aUtsGponRouteForwardStatNexthop) {
		getProperty(GponRouteForwardStatNexthop).setValue(aUtsGponRouteForwardStatNexthop);
	}

	public Integer getGponRouteForwardStatIfIndex() {
		return (Integer)getProperty(GponRouteForwardStatIfIndex).getValue();
	}

	public void setGponRouteForwardStatIfIndex(Integer aUtsGponRouteForwardStatIfIndex) {
		getProperty(GponRouteForwardStatIfIndex).setValue(aUtsGponRouteForwardStatIfIndex);
	}

	public Integer getGponRouteForwardStatFlag() {
		return (Integer)getProperty(GponRouteForwardStatFlag).getValue();
	}

	public void setGponRouteForwardStatFlag(Integer aUtsGponRouteForwardStatFlag) {
		getProperty(GponRouteForwardStatFlag).setValue(aUtsGponRouteForwardStatFlag);
	}

	/**
	 * Marks the three non-index columns and fetches them with one load; nothing here fills the
	 * index parts, so set them first.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(GponRouteForwardStatNexthop));
		prepareRead(super.getProperty(GponRouteForwardStatIfIndex));
		prepareRead(super.getProperty(GponRouteForwardStatFlag));
		return load();
	}
}
