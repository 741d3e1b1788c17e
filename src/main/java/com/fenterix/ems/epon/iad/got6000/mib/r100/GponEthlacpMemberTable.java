/*
 * Maps one row of a GPON Ethernet LACP member SNMP table onto a bean. The constructor registers
 * four columns with their OIDs; the first column's value is the row index, and the other three are
 * typed values reached through getters and setters. retrieve and retrieveAll stage those three
 * columns with prepareRead before load or loadAll, and modify stages them with prepareSave before
 * save. No rowStatus column is registered and no add or delete is overridden here.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

public class GponEthlacpMemberTable extends SnmpMibBean
{
	public static final String GponEthlacpMemberIfIndex = "GponEthlacpMemberIfIndex";
	
	//mib 配置
	public static final String GponLacpActorPortPri = "GponLacpActorPortPri";
	public static final String GponLacpActorAdminMode = "GponLacpActorAdminMode";
	public static final String GponLacpTimeout = "GponLacpTimeout";
	
	public GponEthlacpMemberTable(ISnmpProxy aSnmpProxy)
	  {
	      super(aSnmpProxy);
	      // init runs right after super so every getter and prepare call finds its property
	      // already registered.
	      init();
	  }
	
	@Override
	protected void init()
	{
		initProperty(GponEthlacpMemberIfIndex, new SnmpMibBeanProperty(GponEthlacpMemberIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.1.1.1", (byte) 2));
	   
		initProperty(GponLacpActorPortPri, new SnmpMibBeanProperty(GponLacpActorPortPri, ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.1.1.2", (byte) 2));
		// Registered with type code 101 rather than 2, and its getter and setter handle the value
		// as a byte array instead of an Integer.
		initProperty(GponLacpActorAdminMode, new SnmpMibBeanProperty(GponLacpActorAdminMode, ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.1.1.3", (byte) 101));
		initProperty(GponLacpTimeout, new SnmpMibBeanProperty(GponLacpTimeout, ".1.3.6.1.4.1.40476.1.3.20.1.2.24.2.1.1.4", (byte) 2));
	}
	
	// IndexGet
	public Integer getGponEthlacpMemberIfIndex()
    {
        // The index lives in slot 0 of the index list, apart from the property values, so it is
        // never staged by prepareRead or prepareSave below.
        return (Integer) getIndex(0); 
    }
	
	public String getGponEthlacpMemberIfIndexDisplay()
    {
    	// Formats the raw index through GponIfIndexUtil; no setter exists for this display form.
    	return GponIfIndexUtil.getCfgIfIndexDisplay(getGponEthlacpMemberIfIndex());
    }

    public void setGponEthlacpMemberIfIndex(Integer aUtsGponEthlacpMemberIfIndex)
    {
        setIndex(0, aUtsGponEthlacpMemberIfIndex);
    }

    // Get
    public Integer getGponLacpActorPortPri()
    {
        return (Integer) getProperty(GponLacpActorPortPri).getValue(); // Integer
    }

    public void setGponLacpActorPortPri(Integer aUtsGponLacpActorPortPri)
    {
        getProperty(GponLacpActorPortPri).setValue(aUtsGponLacpActorPortPri);
    }
    
    public byte[] getGponLacpActorAdminMode()
    {
        // Throws ClassCastException if the stored value is not a byte[].
        return (byte[]) getProperty(GponLacpActorAdminMode).getValue(); 
    }

    public void setGponLacpActorAdminMode(byte[] aUtsGponLacpActorAdminMode)
    {
        getProperty(GponLacpActorAdminMode).setValue(aUtsGponLacpActorAdminMode);
    }

    public Integer getGponLacpTimeout()
    {
        return (Integer) getProperty(GponLacpTimeout).getValue(); 
    }

    public void setGponLacpTimeout(Integer aUtsGponLacpTimeout)
    {
        getProperty(GponLacpTimeout).setValue(aUtsGponLacpTimeout);
    }

    
    @Override
    public boolean retrieve() throws MibBeanException
    {
    	prepareRead(super.getProperty(GponLacpActorPortPri));
    	prepareRead(super.getProperty(GponLacpActorAdminMode));
    	prepareRead(super.getProperty(GponLacpTimeout));
       
        return load();
    }

    @Override
    public Vector retrieveAll() throws MibBeanException
    {
    	prepareRead(super.getProperty(GponLacpActorPortPri));
    	prepareRead(super.getProperty(GponLacpActorAdminMode));
    	prepareRead(super.getProperty(GponLacpTimeout));
       
        // Passes {1} to loadAll, as the other tables in this package do.
        return loadAll(new int[] {1});
    }
    
    @Override
    public boolean modify() throws MibBeanException
    {
	// The three columns are staged together before the single save call.
	prepareSave(getProperty(GponLacpActorPortPri));
    	prepareSave(getProperty(GponLacpActorAdminMode));
    	prepareSave(getProperty(GponLacpTimeout));
        
        
        return save();
    }
}
