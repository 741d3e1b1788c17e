/*
 * Manages SNMP community rows, each keyed by the community name in index 0 and carrying an access
 * value and a row status column. A row is read with retrieve, listed with retrieveAll, changed
 * with modify, created with add and removed with delete. Each method marks columns with
 * prepareRead or prepareSave and then sends them in a single load or save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponSnmpCommunityTable extends SnmpMibBean {
	public final static String gponSnmpCommunity 	= "gponSnmpCommunity";
	public final static String gponSnmpCommunityAccess   	= "gponSnmpCommunityAccess";
	
	public GponSnmpCommunityTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(gponSnmpCommunity, new SnmpMibBeanProperty(gponSnmpCommunity, ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.2.1.1", (byte) 4));
		initProperty(gponSnmpCommunityAccess, new SnmpMibBeanProperty(gponSnmpCommunityAccess, ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.2.1.2", (byte) 2));
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.1.5.2.2.1.3", (byte) 2));
	}

	/**
	 * Builds the name from the index bytes using the platform default charset.
	 */
	public String getGponSnmpCommunity() {
		return new String((byte[])getIndex(0));
	}

	/**
	 * Encodes the name as a dotted list of character codes, e.g. "ab" becomes "97.98". A char
	 * above 127 wraps through the byte cast, so 200 becomes -56. The trailing dot is cut off, and
	 * for an empty name that substring throws StringIndexOutOfBoundsException.
	 */
	public void setGponSnmpCommunity(String aUtsGponSnmpCommunity) {
		String id = ""; 
		for( int i=0; i<aUtsGponSnmpCommunity.length(); i++) {
	        id += Byte.toString((byte)(aUtsGponSnmpCommunity.charAt(i)))+".";
		}  
		id = id.substring(0,id.length()-1);  
		setIndex(0, id);
	}

	public Integer getGponSnmpCommunityAccess() {
		return (Integer)getProperty(gponSnmpCommunityAccess).getValue();
	}

	public void setGponSnmpCommunityAccess(Integer aUtsGponSnmpCommunityAccess) {
		getProperty(gponSnmpCommunityAccess).setValue(aUtsGponSnmpCommunityAccess);
	}

	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(gponSnmpCommunityAccess));
		return load();
	}
	
	/**
	 * Marks the same single column as retrieve but hands off to loadAll, passing the array {-2} as
	 * given, and returns its Vector as is.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(gponSnmpCommunityAccess));
		return loadAll(new int[]{-2});
	}
	
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(gponSnmpCommunityAccess));
		return save();
	}

	/**
	 * Access value and row status are both marked before the one save, so the new row is sent
	 * together with its access setting.
	 */
	public boolean add() throws MibBeanException {
		prepareSave(getProperty(gponSnmpCommunityAccess));
		super.setRowStatus(new Integer(4)); //create and go
		prepareSave(getProperty("rowStatus"));
		return save();
	}
	
	/**
	 * Only row status is marked, so the access value is not sent when the row is removed.
	 */
	public boolean delete() throws MibBeanException {
		super.setRowStatus(new Integer(6)); //destroy
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}
