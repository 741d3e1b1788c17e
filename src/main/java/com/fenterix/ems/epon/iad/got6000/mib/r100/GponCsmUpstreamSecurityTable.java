/*
 * Maps one row of per-PON-port upstream filtering settings onto an SNMP-backed bean, keyed by the
 * port number in index slot 0. init registers the port index and three filtering columns.
 * retrieve, retrieveAll and modify queue those three columns and then load or save them.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponCsmUpstreamSecurityTable
	extends SnmpMibBean
{
	public static final String GponCsmPonPortIndex = "GponCsmPonPortIndex";

	public static final String GponCsmUpstreamMulticastFiltering = "GponCsmUpstreamMulticastFiltering";

	public static final String GponCsmIllegalDhcpFiltering = "GponCsmIllegalDhcpFiltering";

	public static final String GponCsmIllegalIgmpFiltering = "GponCsmIllegalIgmpFiltering";

	public static final String GponCsmMacSpoofingPrevention = "GponCsmMacSpoofingPrevention";

	public GponCsmUpstreamSecurityTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	/**
	 * Each column is registered with a name, an OID and type code 2, the code used here for every
	 * Integer property.
	 */
	protected void init()
	{
		// GponCsmPonPortIndex
		initProperty(GponCsmPonPortIndex, new SnmpMibBeanProperty(GponCsmPonPortIndex,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.1.1.1", (byte) 2));
		// GponCsmUpstreamMulticastFiltering
		initProperty(GponCsmUpstreamMulticastFiltering, new SnmpMibBeanProperty(GponCsmUpstreamMulticastFiltering,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.1.1.2", (byte) 2));
		// GponCsmIllegalDhcpFiltering
		initProperty(GponCsmIllegalDhcpFiltering, new SnmpMibBeanProperty(GponCsmIllegalDhcpFiltering,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.1.1.3", (byte) 2));
		// GponCsmIllegalIgmpFiltering
		initProperty(GponCsmIllegalIgmpFiltering, new SnmpMibBeanProperty(GponCsmIllegalIgmpFiltering,
				".1.3.6.1.4.1.40476.1.3.20.1.2.22.2.1.1.4", (byte) 2));
	}

	public Integer getGponCsmPonPortIndex()
	{
		// Reads index slot 0 rather than a property value, so the port number acts as the row key
		// and never appears in the read or save queues.
		return (Integer) getIndex(0);
	}

	public void setGponCsmPonPortIndex(Integer aUtsGponCsmPonPortIndex)
	{
		setIndex(0, aUtsGponCsmPonPortIndex);
	}

	public Integer getGponCsmUpstreamMulticastFiltering()
	{
		return (Integer) getProperty(GponCsmUpstreamMulticastFiltering).getValue();
	}

	public void setGponCsmUpstreamMulticastFiltering(Integer aUtsGponCsmUpstreamMulticastFiltering)
	{
		getProperty(GponCsmUpstreamMulticastFiltering).setValue(aUtsGponCsmUpstreamMulticastFiltering);
	}

	public Integer getGponCsmIllegalDhcpFiltering()
	{
		return (Integer) getProperty(GponCsmIllegalDhcpFiltering).getValue();
	}

	public void setGponCsmIllegalDhcpFiltering(Integer aUtsGponCsmIllegalDhcpFiltering)
	{
		getProperty(GponCsmIllegalDhcpFiltering).setValue(aUtsGponCsmIllegalDhcpFiltering);
	}

	public Integer getGponCsmIllegalIgmpFiltering()
	{
		return (Integer) getProperty(GponCsmIllegalIgmpFiltering).getValue();
	}

	public void setGponCsmIllegalIgmpFiltering(Integer aUtsGponCsmIllegalIgmpFiltering)
	{
		getProperty(GponCsmIllegalIgmpFiltering).setValue(aUtsGponCsmIllegalIgmpFiltering);
	}

	public Integer getGponCsmMacSpoofingPrevention()
	{
		return (Integer) getProperty(GponCsmMacSpoofingPrevention).getValue();
	}

	public void setGponCsmMacSpoofingPrevention(Integer aUtsGponCsmMacSpoofingPrevention)
	{
		getProperty(GponCsmMacSpoofingPrevention).setValue(aUtsGponCsmMacSpoofingPrevention);
	}

	public boolean retrieve() throws MibBeanException
	{
				// Queues the three filtering columns and loads them for the row chosen by index
				// slot 0. super.getProperty reaches the same inherited lookup as getProperty,
				// because this class does not override it.
				prepareRead(super.getProperty(GponCsmUpstreamMulticastFiltering));
				prepareRead(super.getProperty(GponCsmIllegalDhcpFiltering));
				prepareRead(super.getProperty(GponCsmIllegalIgmpFiltering));
		return load();
	}

	public Vector retrieveAll() throws MibBeanException
	{
		prepareRead(super.getProperty(GponCsmUpstreamMulticastFiltering));
		prepareRead(super.getProperty(GponCsmIllegalDhcpFiltering));
		prepareRead(super.getProperty(GponCsmIllegalIgmpFiltering));
		// Returns the Vector from loadAll; the one-entry array matches the single index slot, as
		// in the DSCP mutation table.
		return loadAll(new int[]{1});
	}

	public boolean modify() throws MibBeanException
	{
		// modify writes only the three filtering columns and leaves the port index as the row
		// address.
		prepareSave(getProperty(GponCsmUpstreamMulticastFiltering));
		prepareSave(getProperty(GponCsmIllegalDhcpFiltering));
		prepareSave(getProperty(GponCsmIllegalIgmpFiltering));
		return save();
	}
}
