/*
 * Models one row of a device SNMP table keyed by slot number alone, carrying an operational state
 * and two firmware version strings. The constructor registers the four columns through init.
 * Callers set the slot index, then retrieve reads one row with load while retrieveAll goes through
 * loadAll. Both queue only the three non-index columns, and no save method is defined.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OltPonSlotStatusTableBean extends SnmpMibBean
{

	public static final String oltPonSlotNo = "oltPonSlotNo";
	public static final String oltPonSlotOperationalState = "oltPonSlotOperationalState";
	public static final String oltPonSlotFirmwareVersion = "oltPonSlotFirmwareVersion";
	public static final String oltPonFirmwareVersion = "oltPonFirmwareVersion";

	public OltPonSlotStatusTableBean(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	/**
	 * Type code 2 pairs with the Integer getters and 4 with the String getters. The slot column is
	 * registered but is read through index position 0 instead of being queued.
	 */
	protected void init()
	{
		initProperty("oltPonSlotNo", new SnmpMibBeanProperty("oltPonSlotNo", ".1.3.6.1.4.1.40476.1.3.20.1.3.1.2.1.1", (byte) 2));
		initProperty("oltPonSlotOperationalState", new SnmpMibBeanProperty("oltPonSlotOperationalState", ".1.3.6.1.4.1.40476.1.3.20.1.3.1.2.1.2", (byte) 2));
		initProperty("oltPonSlotFirmwareVersion", new SnmpMibBeanProperty("oltPonSlotFirmwareVersion", ".1.3.6.1.4.1.40476.1.3.20.1.3.1.2.1.3", (byte) 4));
		initProperty("oltPonFirmwareVersion", new SnmpMibBeanProperty("oltPonFirmwareVersion", ".1.3.6.1.4.1.40476.1.3.20.1.3.1.2.1.4", (byte) 4));
	}

	public Integer getOltPonSlotNo()
	{
		return (Integer) getIndex(0);
	}

	/**
	 * retrieve needs this index set first, because it is the only key of the row.
	 */
	public void setOltPonSlotNo(Integer aOltPonSlotNo)
	{
		setIndex(0, aOltPonSlotNo);
	}

	public Integer getOltPonSlotOperationalState()
	{
		return (Integer) getProperty("oltPonSlotOperationalState").getValue();
	}

	public void setOltPonSlotOperationalState(Integer aOltPonSlotOperationalState)
	{
		getProperty("oltPonSlotOperationalState").setValue(aOltPonSlotOperationalState);
	}

	public String getOltPonSlotFirmwareVersion()
	{
		return (String) getProperty("oltPonSlotFirmwareVersion").getValue();
	}

	public void setOltPonSlotFirmwareVersion(String aOltPonSlotFirmwareVersion)
	{
		getProperty("oltPonSlotFirmwareVersion").setValue(aOltPonSlotFirmwareVersion);
	}

	public String getOltPonFirmwareVersion()
	{
		return (String) getProperty("oltPonFirmwareVersion").getValue();
	}

	public void setOltPonFirmwareVersion(String aOltPonFirmwareVersion)
	{
		getProperty("oltPonFirmwareVersion").setValue(aOltPonFirmwareVersion);
	}

	public boolean retrieve() throws MibBeanException
	{
		// The slot column is left out here because its value comes from the index, not from a
		// fetched column.
		prepareRead(getProperty("oltPonSlotOperationalState"));
		prepareRead(getProperty("oltPonSlotFirmwareVersion"));
		prepareRead(getProperty("oltPonFirmwareVersion"));
		return super.load();
	}

	/**
	 * The single-entry array matches the one index position this bean uses, while the
	 * performance-history bean passes two entries for slot and port.
	 */
	public Vector retrieveAll() throws MibBeanException
	{
		prepareRead(getProperty("oltPonSlotOperationalState"));
		prepareRead(getProperty("oltPonSlotFirmwareVersion"));
		prepareRead(getProperty("oltPonFirmwareVersion"));
		return super.loadAll(new int[]
		{ 1 });
	}
}
