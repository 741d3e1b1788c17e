/*
 * Maps one row of an SNMP VLAN table, keyed by a single integer index, onto bean properties, each
 * bound to a column OID under the same table entry in init. Callers set the index, then call
 * retrieve to read the row's columns, modify to write them back, add to create the row with a
 * RowStatus of createAndGo, or delete to remove it with destroy. retrieveAll walks the whole
 * table, and getAllVlanId reduces that walk to the index values. The two port-list columns are
 * byte bitmaps, and their Display getters turn them into text through PortBitMapUtil.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.PortBitMapUtil;

import java.util.Vector;

public class GponCsmVlanTable extends SnmpMibBean {
    /**
     * Property-name keys for callers; the first seven match names registered in init, while the
     * two Display keys have no OID and are served only by their getters.
     */
    public static final String GponCsmVlanIndex = "GponCsmVlanIndex";
    public static final String GponCsmVlanName = "GponCsmVlanName";
    public static final String GponCsmVlanEgressTaggedMemberPorts = "GponCsmVlanEgressTaggedMemberPorts";
    public static final String GponCsmVlanEgressUntaggedMemberPorts = "GponCsmVlanEgressUntaggedMemberPorts";
    public static final String GponCsmVlanPppoePlus = "GponCsmVlanPppoePlus";
    public static final String GponCsmVlanDhcpOption82 = "GponCsmVlanDhcpOption82";
    public static final String GponCsmVlanDhcpOption82CircuitType = "GponCsmVlanDhcpOption82CircuitType";
    public static final String GponCsmVlanEgressTaggedMemberPortsDisplay = "GponCsmVlanEgressTaggedMemberPortsDisplay";
    public static final String GponCsmVlanEgressUntaggedMemberPortsDisplay = "GponCsmVlanEgressUntaggedMemberPortsDisplay";

    public GponCsmVlanTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Registers each column against its OID. rowStatus is registered here so that add and delete
     * can queue it, though no constant names it and retrieve never reads it.
     */
    protected void init() {
        this.initProperty("GponCsmVlanIndex", new SnmpMibBeanProperty("GponCsmVlanIndex", ".1.3.6.1.4.1.40476.1.3.20.1.2.8.1.1", (byte) 2));
        this.initProperty("GponCsmVlanName", new SnmpMibBeanProperty("GponCsmVlanName", ".1.3.6.1.4.1.40476.1.3.20.1.2.8.1.2", (byte) 4));
        this.initProperty("GponCsmVlanEgressTaggedMemberPorts", new SnmpMibBeanProperty("GponCsmVlanEgressTaggedMemberPorts", ".1.3.6.1.4.1.40476.1.3.20.1.2.8.1.4", (byte) 101));
        this.initProperty("GponCsmVlanEgressUntaggedMemberPorts", new SnmpMibBeanProperty("GponCsmVlanEgressUntaggedMemberPorts", ".1.3.6.1.4.1.40476.1.3.20.1.2.8.1.5", (byte) 101));
        this.initProperty("GponCsmVlanPppoePlus", new SnmpMibBeanProperty("GponCsmVlanPppoePlus", ".1.3.6.1.4.1.40476.1.3.20.1.2.8.1.6", (byte) 2));
        this.initProperty("GponCsmVlanDhcpOption82", new SnmpMibBeanProperty("GponCsmVlanDhcpOption82", ".1.3.6.1.4.1.40476.1.3.20.1.2.8.1.7", (byte) 2));
        this.initProperty("GponCsmVlanDhcpOption82CircuitType", new SnmpMibBeanProperty("GponCsmVlanDhcpOption82CircuitType", ".1.3.6.1.4.1.40476.1.3.20.1.2.8.1.8", (byte) 2));
        this.initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.2.8.1.100", (byte) 2));
    }

    /**
     * The VLAN index lives in index slot 0 rather than in a column value, so it names the row that
     * retrieve, modify, add and delete act on.
     */
    public Integer getGponCsmVlanIndex() {
        return (Integer) this.getIndex(0);
    }

    public void setGponCsmVlanIndex(Integer aUtsGponCsmVlanIndex) {
        this.setIndex(0, aUtsGponCsmVlanIndex);
    }

    /**
     * Trims the stored name, so a value padded with spaces reads back without them; a null stored
     * value would make trim throw NullPointerException.
     */
    public String getGponCsmVlanName() {
        return ((String) this.getProperty("GponCsmVlanName").getValue()).trim();
    }

    /**
     * Trims before storing, so " v10 " is saved as "v10"; a null argument throws
     * NullPointerException.
     */
    public void setGponCsmVlanName(String aUtsGponCsmVlanName) {
        this.getProperty("GponCsmVlanName").setValue(aUtsGponCsmVlanName.trim());
    }

    public byte[] getGponCsmVlanEgressTaggedMemberPorts() {
        return ((byte[]) this.getProperty("GponCsmVlanEgressTaggedMemberPorts").getValue());
    }

    public void setGponCsmVlanEgressTaggedMemberPorts(byte[] aUtsGponCsmVlanEgressTaggedMemberPorts) {
        this.getProperty("GponCsmVlanEgressTaggedMemberPorts").setValue(aUtsGponCsmVlanEgressTaggedMemberPorts);
    }
    
    /**
     * Recomputed from the tagged-port bitmap on each call; it is not registered in init, so it is
     * never read or written over SNMP.
     */
    public String getGponCsmVlanEgressTaggedMemberPortsDisplay()
    {
    	return PortBitMapUtil.getGEPortsFromBitMapValue(getGponCsmVlanEgressTaggedMemberPorts());
    }
    
    public void setGponCsmVlanEgressTaggedMemberPortsDisplay( String aUtsGponCsmVlanEgressTaggedMemberPorts )
    {
    	
    }

    public byte[] getGponCsmVlanEgressUntaggedMemberPorts() {
        return ((byte[]) this.getProperty("GponCsmVlanEgressUntaggedMemberPorts").getValue());
    }

    public void setGponCsmVlanEgressUntaggedMemberPorts(byte[] aUtsGponCsmVlanEgressUntaggedMemberPorts) {
        this.getProperty("GponCsmVlanEgressUntaggedMemberPorts").setValue(aUtsGponCsmVlanEgressUntaggedMemberPorts);
    }
    
    public String getGponCsmVlanEgressUntaggedMemberPortsDisplay()
    {
    	return PortBitMapUtil.getGEPortsFromBitMapValue(getGponCsmVlanEgressUntaggedMemberPorts());
    }
    
    public void setGponCsmVlanEgressUntaggedMemberPortsDisplay( String aUtsGponCsmVlanEgressUntaggedMemberPorts )
    {
    	
    }

    public Integer getGponCsmVlanPppoePlus() {
        return (Integer) this.getProperty("GponCsmVlanPppoePlus").getValue();
    }

    public void setGponCsmVlanPppoePlus(Integer aUtsGponCsmVlanPppoePlus) {
        this.getProperty("GponCsmVlanPppoePlus").setValue(aUtsGponCsmVlanPppoePlus);
    }

    public Integer getGponCsmVlanDhcpOption82() {
        return (Integer) this.getProperty("GponCsmVlanDhcpOption82").getValue();
    }

    public void setGponCsmVlanDhcpOption82(Integer aUtsGponCsmVlanDhcpOption82) {
        this.getProperty("GponCsmVlanDhcpOption82").setValue(aUtsGponCsmVlanDhcpOption82);
    }

    public Integer getGponCsmVlanDhcpOption82CircuitType() {
        return (Integer) this.getProperty("GponCsmVlanDhcpOption82CircuitType").getValue();
    }

    public void setGponCsmVlanDhcpOption82CircuitType(Integer aUtsGponCsmVlanDhcpOption82CircuitType) {
        this.getProperty("GponCsmVlanDhcpOption82CircuitType").setValue(aUtsGponCsmVlanDhcpOption82CircuitType);
    }

	/**
	 * Queues the six non-index columns and loads them for the row named by index slot 0; load's
	 * boolean result is returned unchanged.
	 */
	public boolean retrieve() throws MibBeanException
	{
		super.prepareRead( super.getProperty( "GponCsmVlanName" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanEgressTaggedMemberPorts" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanEgressUntaggedMemberPorts" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanPppoePlus" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanDhcpOption82" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanDhcpOption82CircuitType" ) );
		return load();
	}
	
	/**
	 * Queues the same six columns as retrieve and walks the table; the one-entry array matches the
	 * single index slot, and getAllVlanId casts each returned element to a GponCsmVlanTable row.
	 */
	public Vector retrieveAll() throws MibBeanException
	{
		super.prepareRead( super.getProperty( "GponCsmVlanName" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanEgressTaggedMemberPorts" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanEgressUntaggedMemberPorts" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanPppoePlus" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanDhcpOption82" ) );
		super.prepareRead( super.getProperty( "GponCsmVlanDhcpOption82CircuitType" ) );
		return loadAll( new int[]{1} );
	}
	
	/**
	 * Writes the six data columns in one save without touching rowStatus, unlike add.
	 */
	public boolean modify() throws MibBeanException
	{
		this.prepareSave( this.getProperty( "GponCsmVlanName" ) );
		this.prepareSave( this.getProperty( "GponCsmVlanEgressTaggedMemberPorts" ) );
		this.prepareSave( this.getProperty( "GponCsmVlanEgressUntaggedMemberPorts" ) );
		
		this.prepareSave( this.getProperty( "GponCsmVlanPppoePlus" ) );
		this.prepareSave( this.getProperty( "GponCsmVlanDhcpOption82" ) );
		this.prepareSave( this.getProperty( "GponCsmVlanDhcpOption82CircuitType" ) );
		return save();
	}
	
	/**
	 * Collects the index of every row from a full walk, e.g. rows 1, 10 and 20 give {1, 10, 20}.
	 * An empty table gives an empty array, and a MibBeanException gives null instead of being
	 * thrown, so callers must check for null.
	 */
	public Integer[] getAllVlanId()
	{
		Integer [] re = null;
		try{
		
			Vector v = retrieveAll();
			re = new Integer[v.size()];
			for( int i = 0; i < v.size() ; i++ )
			{
				re[i] = ((GponCsmVlanTable)v.get( i )).getGponCsmVlanIndex();
			}
		}catch( MibBeanException e)
		{
			re = null;
		}
		return re;
	}	
	
	public boolean add() throws MibBeanException
	{
		// RowStatus 4 is createAndGo in the SNMPv2 RowStatus convention, so the row is created and
		// made active in the same save that writes all six columns.
		super.setRowStatus( new Integer( 4 ) );
		this.prepareSave( this.getProperty( "GponCsmVlanName" ) );
		this.prepareSave( this.getProperty( "GponCsmVlanEgressTaggedMemberPorts" ) );
		this.prepareSave( this.getProperty( "GponCsmVlanEgressUntaggedMemberPorts" ) );	
	
		this.prepareSave( this.getProperty( "GponCsmVlanPppoePlus" ) );
		this.prepareSave( this.getProperty( "GponCsmVlanDhcpOption82" ) );
		this.prepareSave( this.getProperty( "GponCsmVlanDhcpOption82CircuitType" ) );
		this.prepareSave( this.getProperty( "rowStatus" ) );
		return save();
	}
	
	public boolean delete() throws MibBeanException
	{
		// RowStatus 6 is destroy; only rowStatus is queued, so only the index has to be set before
		// calling delete.
		super.setRowStatus( new Integer( 6 ) );
		this.prepareSave( this.getProperty( "rowStatus" ) );
		return save();
	}
}
