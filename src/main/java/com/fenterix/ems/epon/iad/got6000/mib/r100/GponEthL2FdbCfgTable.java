/*
 * Maps one row of a forwarding-entry configuration table whose three columns (interface index, MAC
 * address, VLAN id) are all index parts, held in index slots 0 to 2. Because there are no data
 * columns, retrieve and modify queue nothing before load and save, and entries are created or
 * removed only through the rowStatus column by add and delete.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class GponEthL2FdbCfgTable extends SnmpMibBean
{
	public static final String GponEthL2FdbCfgIfIndex = "GponEthL2FdbCfgIfIndex" ;
	public static final String GponEthL2FdbCfgMacAddress = "GponEthL2FdbCfgMacAddress" ;
	public static final String GponEthL2FdbCfgVid = "GponEthL2FdbCfgVid" ;
	
	public GponEthL2FdbCfgTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}
	
	protected void init()
	{
		// The three index columns are registered with OIDs even though their values are read and
		// written through index slots, not property values.
		this.initProperty("GponEthL2FdbCfgIfIndex", new SnmpMibBeanProperty("GponEthL2FdbCfgIfIndex", ".1.3.6.1.4.1.40476.1.3.20.1.2.9.1.1", (byte)2));
		this.initProperty("GponEthL2FdbCfgMacAddress", new SnmpMibBeanProperty("GponEthL2FdbCfgMacAddress", ".1.3.6.1.4.1.40476.1.3.20.1.2.9.1.2", (byte)100));
		this.initProperty("GponEthL2FdbCfgVid", new SnmpMibBeanProperty("GponEthL2FdbCfgVid", ".1.3.6.1.4.1.40476.1.3.20.1.2.9.1.3", (byte)2));
		this.initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.2.9.1.100", (byte)2));
	}
	
    public Integer getGponEthL2FdbCfgIfIndex()
    {
        return (Integer)this.getIndex(0);
    }

    public void setGponEthL2FdbCfgIfIndex( Integer aUtsGponEthL2FdbCfgIfIndex )
    {
        this.setIndex(0, aUtsGponEthL2FdbCfgIfIndex);
    }

    public byte[] getGponEthL2FdbCfgMacAddress()
    {
        return (byte[])this.getIndex(1);
    }

    public void setGponEthL2FdbCfgMacAddress( byte[] aUtsGponEthL2FdbCfgMacAddress )
    {
        this.setIndex(1, aUtsGponEthL2FdbCfgMacAddress);
    }

    public Integer getGponEthL2FdbCfgVid()
    {
        return (Integer)this.getIndex(2);
    }

    public void setGponEthL2FdbCfgVid( Integer aUtsGponEthL2FdbCfgVid )
    {
        this.setIndex(2, aUtsGponEthL2FdbCfgVid);
    }

	public boolean retrieve() throws MibBeanException
	{
		return load();
	}
	
	public Vector retrieveAll() throws MibBeanException
	{
		// One array entry per index slot, three in all, matching slots 0 to 2 used by the getters.
		return loadAll(new int[]{1, 6, 1});
	}
	
	public boolean modify() throws MibBeanException
	{
		return save();
	}
	
	public boolean add() throws MibBeanException
	{
		// RowStatus 4 (createAndGo) creates the entry named by the three index values in a single
		// save.
		super.setRowStatus(new Integer(4));
		this.prepareSave(this.getProperty("rowStatus"));
		return save();
	}
	
	public boolean delete() throws MibBeanException
	{
		// RowStatus 6 (destroy) removes the entry named by the three index values.
		super.setRowStatus(new Integer(6));
		this.prepareSave(this.getProperty("rowStatus"));
		return save();
	}
}
