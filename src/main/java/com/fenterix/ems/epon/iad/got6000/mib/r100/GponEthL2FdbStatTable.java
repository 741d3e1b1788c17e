/*
 * Maps one row of a forwarding-entry status table, keyed by interface index, MAC address and VLAN
 * id in index slots 0 to 2, with one data column, GponEthL2FdbStatIfDynamic. retrieve and
 * retrieveAll queue that column before loading one row or walking the table, and modify writes it
 * back. No rowStatus is registered, so this bean has no way to add or remove rows. Two Display
 * getters render the interface index and the MAC address as text through helper utilities.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.common.utils.MacAddressUtil;
import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

public class GponEthL2FdbStatTable extends SnmpMibBean
{
	public static final String GponEthL2FdbStatIfIndex = "GponEthL2FdbStatIfIndex";
	public static final String GponEthL2FdbStatMacAddress = "GponEthL2FdbStatMacAddress";
	public static final String GponEthL2FdbStatVid = "GponEthL2FdbStatVid";
	public static final String GponEthL2FdbStatIfDynamic = "GponEthL2FdbStatIfDynamic";
	/**
	 * The Display keys have no OID in init; their values come only from the getters below.
	 */
	public static final String GponEthL2FdbStatIfIndexDisplay = "GponEthL2FdbStatIfIndexDisplay";
	public static final String GponEthL2FdbStatMacAddressDisplay = "GponEthL2FdbStatMacAddressDisplay";
	
	public GponEthL2FdbStatTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}
	
	protected void init()
	{
		this.initProperty("GponEthL2FdbStatIfIndex", new SnmpMibBeanProperty("GponEthL2FdbStatIfIndex", ".1.3.6.1.4.1.40476.1.3.20.1.2.10.1.1", (byte)2));
		this.initProperty("GponEthL2FdbStatMacAddress", new SnmpMibBeanProperty("GponEthL2FdbStatMacAddress", ".1.3.6.1.4.1.40476.1.3.20.1.2.10.1.2", (byte)100));
		this.initProperty("GponEthL2FdbStatVid", new SnmpMibBeanProperty("GponEthL2FdbStatVid", ".1.3.6.1.4.1.40476.1.3.20.1.2.10.1.3", (byte)2));
		this.initProperty("GponEthL2FdbStatIfDynamic", new SnmpMibBeanProperty("GponEthL2FdbStatIfDynamic", ".1.3.6.1.4.1.40476.1.3.20.1.2.10.1.4", (byte)2));
	}
	
    public Integer getGponEthL2FdbStatIfIndex()
    {
        return (Integer)this.getIndex(0);
    }

    public void setGponEthL2FdbStatIfIndex( Integer aUtsGponEthL2FdbStatIfIndex )
    {
        this.setIndex(0, aUtsGponEthL2FdbStatIfIndex);
    }
    
    /**
     * Formats the interface index held in slot 0 through GponIfIndexUtil.getCfgIfIndexDisplay on
     * every call, so it follows setGponEthL2FdbStatIfIndex and loaded rows without keeping extra
     * state.
     */
    public String getGponEthL2FdbStatIfIndexDisplay()
    {
    	return GponIfIndexUtil.getCfgIfIndexDisplay(getGponEthL2FdbStatIfIndex());
    }
    
    public void setGponEthL2FdbStatIfIndexDisplay( String aUtsGponEthL2FdbStatIfIndex )
    {
    	
    }

    public byte[] getGponEthL2FdbStatMacAddress()
    {
        return (byte[])this.getIndex(1);
    }

    public void setGponEthL2FdbStatMacAddress( byte[] aUtsGponEthL2FdbStatMacAddress )
    {
        this.setIndex(1, aUtsGponEthL2FdbStatMacAddress);
    }
    
    /**
     * Converts the MAC bytes in index slot 1 to text through MacAddressUtil on every call.
     */
    public String getGponEthL2FdbStatMacAddressDisplay()
    {
    	return MacAddressUtil.convertByteArray2String(getGponEthL2FdbStatMacAddress());
    }
    
    public void setGponEthL2FdbStatMacAddressDisplay( String aUtsGponEthL2FdbStatMacAddress )
    {
    	
    }

    public Integer getGponEthL2FdbStatVid()
    {
        return (Integer)this.getIndex(2);
    }

    public void setGponEthL2FdbStatVid( Integer aUtsGponEthL2FdbStatVid )
    {
        this.setIndex(2, aUtsGponEthL2FdbStatVid);
    }

    public Integer getGponEthL2FdbStatIfDynamic()
    {
        return (Integer)this.getProperty("GponEthL2FdbStatIfDynamic").getValue();
    }

    public void setGponEthL2FdbStatIfDynamic( Integer aUtsGponEthL2FdbStatIfDynamic )
    {
        this.getProperty("GponEthL2FdbStatIfDynamic").setValue(aUtsGponEthL2FdbStatIfDynamic);
    }

	public boolean retrieve() throws MibBeanException
	{
		super.prepareRead(super.getProperty("GponEthL2FdbStatIfDynamic"));
		return load();
	}
	
	public Vector retrieveAll() throws MibBeanException
	{
		super.prepareRead(super.getProperty("GponEthL2FdbStatIfDynamic"));
		// Three array entries, one per index slot, the same shape that
		// GponEthL2FdbCfgTable.retrieveAll uses for its walk.
		return loadAll(new int[]{1, 6, 1});
	}
	
	public boolean modify() throws MibBeanException
	{
		// Only the IfDynamic column is queued, since the other three values are index parts that
		// select the row.
		this.prepareSave(this.getProperty("GponEthL2FdbStatIfDynamic"));
		return save();
	}
}
