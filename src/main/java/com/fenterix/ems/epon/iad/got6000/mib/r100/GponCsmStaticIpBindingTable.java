/*
 * Maps one row of a static IP binding table onto an SNMP-backed bean, keyed by PON port and IP
 * address, and lets callers read, change, create and remove rows. The port and the IP address are
 * held as index slots 0 and 1. The netmask, MAC, SVID and CVID are ordinary columns. retrieve and
 * retrieveAll queue the four columns and load them, and modify saves them. add and delete also
 * drive the rowStatus column.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponCsmStaticIpBindingTable
	extends SnmpMibBean
{
	public static final String GponCsmPonPortIndex = "GponCsmPonPortIndex";

	public static final String GponCsmStaticIpAddress = "GponCsmStaticIpAddress";

	public static final String GponCsmStaticNetmask = "GponCsmStaticNetmask";

	public static final String GponCsmStaticMac = "GponCsmStaticMac";

	public static final String GponCsmStaticSvid = "GponCsmStaticSvid";

	public static final String GponCsmStaticCvid = "GponCsmStaticCvid";

	public GponCsmStaticIpBindingTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	/**
	 * The two key columns are registered like the others, but their accessors use index slots, so
	 * they never enter a read or save queue. rowStatus has no public constant, so add and delete
	 * must use the same literal name.
	 */
	protected void init()
	{
		// GponCsmPonPortIndex
		initProperty(GponCsmPonPortIndex, new SnmpMibBeanProperty(GponCsmPonPortIndex,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.1.1.1", (byte) 2));
		// GponCsmStaticIpAddress
		initProperty(GponCsmStaticIpAddress, new SnmpMibBeanProperty(GponCsmStaticIpAddress,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.2.1.1", (byte) 64));
		// GponCsmStaticNetmask
		initProperty(GponCsmStaticNetmask, new SnmpMibBeanProperty(GponCsmStaticNetmask,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.2.1.2", (byte) 64));
		// GponCsmStaticMac
		initProperty(GponCsmStaticMac, new SnmpMibBeanProperty(GponCsmStaticMac,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.2.1.3", (byte) 100));
		// GponCsmStaticSvid
		initProperty(GponCsmStaticSvid, new SnmpMibBeanProperty(GponCsmStaticSvid,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.2.1.4", (byte) 2));
		// GponCsmStaticCvid
		initProperty(GponCsmStaticCvid, new SnmpMibBeanProperty(GponCsmStaticCvid,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.2.1.5", (byte) 2));
		// **** Add a row status property to this table ****
		// Row status attribute
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.2.1.6", (byte) 2));
	}

	public Integer getGponCsmPonPortIndex()
	{
		return (Integer) getIndex(0);
	}

	public void setGponCsmPonPortIndex(Integer aUtsGponCsmPonPortIndex)
	{
		setIndex(0, aUtsGponCsmPonPortIndex);
	}

	public String getGponCsmStaticIpAddress()
	{
		// The IP address is index slot 1 and identifies the row together with the port in slot 0.
		// Like the port, it is never queued as a column.
		return (String) getIndex(1);
	}

	public void setGponCsmStaticIpAddress(String aUtsGponCsmStaticIpAddress)
	{
		setIndex(1, aUtsGponCsmStaticIpAddress);
	}

	public String getGponCsmStaticNetmask()
	{
		return (String) getProperty(GponCsmStaticNetmask).getValue();
	}

	public void setGponCsmStaticNetmask(String aUtsGponCsmStaticNetmask)
	{
		getProperty(GponCsmStaticNetmask).setValue(aUtsGponCsmStaticNetmask);
	}

	public byte[] getGponCsmStaticMac()
	{
		return (byte[]) getProperty(GponCsmStaticMac).getValue();
	}

	public void setGponCsmStaticMac(byte[] aUtsGponCsmStaticMac)
	{
		getProperty(GponCsmStaticMac).setValue(aUtsGponCsmStaticMac);
	}

	public Integer getGponCsmStaticSvid()
	{
		return (Integer) getProperty(GponCsmStaticSvid).getValue();
	}

	public void setGponCsmStaticSvid(Integer aUtsGponCsmStaticSvid)
	{
		getProperty(GponCsmStaticSvid).setValue(aUtsGponCsmStaticSvid);
	}

	public Integer getGponCsmStaticCvid()
	{
		return (Integer) getProperty(GponCsmStaticCvid).getValue();
	}

	public void setGponCsmStaticCvid(Integer aUtsGponCsmStaticCvid)
	{
		getProperty(GponCsmStaticCvid).setValue(aUtsGponCsmStaticCvid);
	}

	public boolean retrieve() throws MibBeanException
	{
				prepareRead(super.getProperty(GponCsmStaticNetmask));
				prepareRead(super.getProperty(GponCsmStaticMac));
				prepareRead(super.getProperty(GponCsmStaticSvid));
				prepareRead(super.getProperty(GponCsmStaticCvid));
		return load();
	}

	public Vector retrieveAll() throws MibBeanException
	{
		prepareRead(super.getProperty(GponCsmStaticNetmask));
		prepareRead(super.getProperty(GponCsmStaticMac));
		prepareRead(super.getProperty(GponCsmStaticSvid));
		prepareRead(super.getProperty(GponCsmStaticCvid));
		// The array has two entries, matching the two index slots used by the accessors, where the
		// single-index tables pass one.
		return loadAll(new int[]{1, 4});
	}

	public boolean modify() throws MibBeanException
	{
		prepareSave(getProperty(GponCsmStaticNetmask));
		prepareSave(getProperty(GponCsmStaticMac));
		prepareSave(getProperty(GponCsmStaticSvid));
		prepareSave(getProperty(GponCsmStaticCvid));
		return save();
	}

	public boolean add() throws MibBeanException
	{
		// Sets row status 4, the SNMP RowStatus createAndGo value. It is queued after the four
		// columns so that one save carries both the values and the creation request.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty(GponCsmStaticNetmask));
		prepareSave(getProperty(GponCsmStaticMac));
		prepareSave(getProperty(GponCsmStaticSvid));
		prepareSave(getProperty(GponCsmStaticCvid));
		prepareSave(getProperty("rowStatus"));

		return save();
	}

	public boolean delete() throws MibBeanException
	{
		// Sets rowStatus to 6, the RowStatus destroy value, and queues only that column. The save
		// removes the row selected by the index slots without sending the other columns.
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}
