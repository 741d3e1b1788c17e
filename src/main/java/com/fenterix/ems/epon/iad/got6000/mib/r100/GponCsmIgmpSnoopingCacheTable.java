/*
 * Maps one row of an SNMP snooping-cache table onto a bean. Two index values, vid and group
 * address, live in index slots 0 and 1, while type, expiry time and egress ports are ordinary
 * properties. retrieve and retrieveAll queue those three properties for reading before load or
 * loadAll. modify queues type and egress ports before save. Two display getters turn the expiry
 * time and the egress-port bytes into text through utility classes, and their setters discard
 * whatever they are given.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.DateAndTimeUtil;
import com.fenterix.ems.epon.iad.got6000.util.PortBitMapUtil;

import java.util.Vector;

public class GponCsmIgmpSnoopingCacheTable extends SnmpMibBean
{
	public GponCsmIgmpSnoopingCacheTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	public static final String GponCsmIgmpSnoopingCacheVid = "GponCsmIgmpSnoopingCacheVid";
	public static final String GponCsmIgmpSnoopingCacheGroupAddress = "GponCsmIgmpSnoopingCacheGroupAddress";
	public static final String GponCsmIgmpSnoopingCacheType = "GponCsmIgmpSnoopingCacheType";
	public static final String GponCsmIgmpSnoopingCacheExpiryTime = "GponCsmIgmpSnoopingCacheExpiryTime";
	public static final String GponCsmIgmpSnoopingCacheEgressPorts = "GponCsmIgmpSnoopingCacheEgressPorts";

	public static final String GponCsmIgmpSnoopingCacheEgressPortsDisplay 	= "GponCsmIgmpSnoopingCacheEgressPortsDisplay";


	/**
	 * Registers five columns whose OIDs differ only in their last sub-identifier, 1 to 5. Unlike
	 * the error-counter table, the type codes differ from column to column. The getters cast to
	 * Integer, String, Long and byte[], so each column's type code must yield the Java type its
	 * getter casts to.
	 */
	protected void init()
	{
		initProperty(
			GponCsmIgmpSnoopingCacheVid,
			new SnmpMibBeanProperty(
					GponCsmIgmpSnoopingCacheVid,
				".1.3.6.1.4.1.40476.1.3.20.1.2.19.3.1.1",
				(byte) 2));

		initProperty(
			GponCsmIgmpSnoopingCacheGroupAddress,
			new SnmpMibBeanProperty(
					GponCsmIgmpSnoopingCacheGroupAddress,
				".1.3.6.1.4.1.40476.1.3.20.1.2.19.3.1.2",
				(byte) 64));

		initProperty(
			GponCsmIgmpSnoopingCacheType,
			new SnmpMibBeanProperty(
					GponCsmIgmpSnoopingCacheType,
				".1.3.6.1.4.1.40476.1.3.20.1.2.19.3.1.3",
				(byte) 2));

		initProperty(
			GponCsmIgmpSnoopingCacheExpiryTime,
			new SnmpMibBeanProperty(
					GponCsmIgmpSnoopingCacheExpiryTime,
				".1.3.6.1.4.1.40476.1.3.20.1.2.19.3.1.4",
				(byte) 67));

		initProperty(
			GponCsmIgmpSnoopingCacheEgressPorts,
			new SnmpMibBeanProperty(
					GponCsmIgmpSnoopingCacheEgressPorts,
				".1.3.6.1.4.1.40476.1.3.20.1.2.19.3.1.5",
				(byte) 101));
	}

	
	/**
	 * vid is read from index slot 0 and group address from slot 1. These positions must follow the
	 * order of the lengths passed to loadAll, {1, 4}.
	 */
	public Integer getGponCsmIgmpSnoopingCacheVid()	
	{
		return (Integer) getIndex(0);
	}

	public void setGponCsmIgmpSnoopingCacheVid(Integer aUtsGponCsmIgmpSnoopingCacheVid)	
	{
		setIndex(0, aUtsGponCsmIgmpSnoopingCacheVid);
	}


	public String getGponCsmIgmpSnoopingCacheGroupAddress()	
	{
		return (String) getIndex(1);
	}

	public void setGponCsmIgmpSnoopingCacheGroupAddress(String aUtsGponCsmIgmpSnoopingCacheGroupAddress)	
	{
		setIndex(1, aUtsGponCsmIgmpSnoopingCacheGroupAddress);
	}

	public Integer getGponCsmIgmpSnoopingCacheType() {		
		return (Integer)
		   getProperty(GponCsmIgmpSnoopingCacheType).getValue();		
	}

	public void setGponCsmIgmpSnoopingCacheType(Integer aUtsGponCsmIgmpSnoopingCacheType) {		
		getProperty(GponCsmIgmpSnoopingCacheType).setValue(aUtsGponCsmIgmpSnoopingCacheType);		
	}

	public Long getGponCsmIgmpSnoopingCacheExpiryTime() {		
		return (Long)
		   getProperty(GponCsmIgmpSnoopingCacheExpiryTime).getValue();		
	}

	public void setGponCsmIgmpSnoopingCacheExpiryTime(Long aUtsGponCsmIgmpSnoopingCacheExpiryTime) {		
		getProperty(GponCsmIgmpSnoopingCacheExpiryTime).setValue(aUtsGponCsmIgmpSnoopingCacheExpiryTime);		
	}

	/**
	 * Returns the raw egress-port bytes. getGponCsmIgmpSnoopingCacheEgressPortsDisplay turns the
	 * same bytes into text.
	 */
	public byte[] getGponCsmIgmpSnoopingCacheEgressPorts() {		
		return (byte[])
		   getProperty(GponCsmIgmpSnoopingCacheEgressPorts).getValue();		
	}

	public void setGponCsmIgmpSnoopingCacheEgressPorts(byte[] aUtsGponCsmIgmpSnoopingCacheEgressPorts) {		
		getProperty(GponCsmIgmpSnoopingCacheEgressPorts).setValue(aUtsGponCsmIgmpSnoopingCacheEgressPorts);		
	}
	
	/**
	 * Passes the Long expiry value straight to DateAndTimeUtil.formatSysUpTime. The text therefore
	 * reflects whatever retrieve, retrieveAll or the setter last stored in the property.
	 */
	public String getGponCsmIgmpSnoopingCacheExpiryTimeDisplay()
	{
		 return DateAndTimeUtil.formatSysUpTime(getGponCsmIgmpSnoopingCacheExpiryTime());
	}
	
	/**
	 * Ignores its argument. The display text is always derived from the expiry property, so there
	 * is no separate value to store.
	 */
	public void setGponCsmIgmpSnoopingCacheExpiryTimeDisplay(String aUtsGponCsmIgmpSnoopingCacheExpiryTime)
	{
	}

	/**
	 * Builds the display text from the egress-port bytes through
	 * PortBitMapUtil.getGEPortDisplayFromBitMapValue. No property is registered for the display
	 * name.
	 */
	public String getGponCsmIgmpSnoopingCacheEgressPortsDisplay()
	{
		return PortBitMapUtil.getGEPortDisplayFromBitMapValue(getGponCsmIgmpSnoopingCacheEgressPorts());
	}
	
	public void setGponCsmIgmpSnoopingCacheEgressPortsDisplay(String aUtsGponCsmIgmpSnoopingCacheEgressPorts)
	{
	}

	/**
	 * Queues only the three non-index columns and returns load's result. vid and group address are
	 * reached through index slots 0 and 1, not read as properties.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(GponCsmIgmpSnoopingCacheType));
		prepareRead(super.getProperty(GponCsmIgmpSnoopingCacheExpiryTime));
		prepareRead(super.getProperty(GponCsmIgmpSnoopingCacheEgressPorts));
		return load();
	}

	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(GponCsmIgmpSnoopingCacheType));
		prepareRead(super.getProperty(GponCsmIgmpSnoopingCacheExpiryTime));
		prepareRead(super.getProperty(GponCsmIgmpSnoopingCacheEgressPorts));
		// index lengths: vid is one sub-identifier, group address four
  		return loadAll(new int[] { 1 , 4 });
  	}

	/**
	 * Queues only the type and egress-port columns, then returns save's result. The expiry time
	 * and both index columns are never passed to prepareSave.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(GponCsmIgmpSnoopingCacheType));
		prepareSave(getProperty(GponCsmIgmpSnoopingCacheEgressPorts));
		return save();
  	}

}
