/*
 * Manages SNMP trap destination rows, keyed by the destination address in index 0, with a
 * community column and a row status column. The read, list, change, create and remove methods
 * follow the same mark-then-load or mark-then-save pattern. add sends the community and the row
 * status together. The address is written as a dotted string but read back as raw index bytes,
 * which the getter turns into dotted text.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponSnmpTrapDestTable extends SnmpMibBean {
	public final static String GponSnmpTrapDestIpAddress 	= "GponSnmpTrapDestIpAddress";
	public final static String GponSnmpTrapCommunity   	= "GponSnmpTrapCommunity";
	
	public GponSnmpTrapDestTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(GponSnmpTrapDestIpAddress, new SnmpMibBeanProperty(GponSnmpTrapDestIpAddress, ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.1.1.1", (byte) 4));
		initProperty(GponSnmpTrapCommunity, new SnmpMibBeanProperty(GponSnmpTrapCommunity, ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.1.1.2", (byte) 4));
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.1.1.3", (byte) 2));
	}

	public String getGponSnmpTrapDestIpAddress() {
		byte[] b = (byte[])getIndex(0);
		String re="";		
		for (int i=0; i<b.length; i++) {
			int tmp = b[i] & 0xff; 
			re = re+Integer.toString(tmp)+".";
		}
	
		return re.substring(0, re.length()-1);
	}

	/**
	 * The text is stored as the index unchanged; the address is not parsed or checked here.
	 */
	public void setGponSnmpTrapDestIpAddress(String aUtsGponSnmpTrapDestIpAddress) {
		setIndex(0, aUtsGponSnmpTrapDestIpAddress);
	}

	public String getGponSnmpTrapCommunity() {
		return (String)getProperty(GponSnmpTrapCommunity).getValue();
	}

	public void setGponSnmpTrapCommunity(String aUtsGponSnmpTrapCommunity) {
		getProperty(GponSnmpTrapCommunity).setValue(aUtsGponSnmpTrapCommunity);
	}

	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(GponSnmpTrapCommunity));
		return load();
	}
	
	/**
	 * Marks the community column and delegates to loadAll with the array {-2}, returning its
	 * Vector unchanged.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(GponSnmpTrapCommunity));
		return loadAll(new int[]{-2});
	}
	
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(GponSnmpTrapCommunity));
		return save();
	}

	/**
	 * Community and row status are marked together, so one save both creates the row and sets its
	 * community.
	 */
	public boolean add() throws MibBeanException {
		prepareSave(getProperty(GponSnmpTrapCommunity));
		super.setRowStatus(new Integer(4)); //create and go
		prepareSave(getProperty("rowStatus"));
		return save();
	}
	
	/**
	 * Only row status is marked, so the community value is not sent when the row is removed.
	 */
	public boolean delete() throws MibBeanException {
		super.setRowStatus(new Integer(6)); //destroy
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}
