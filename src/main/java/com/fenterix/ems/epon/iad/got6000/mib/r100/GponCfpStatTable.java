/*
 * Reads a status table row by row: each row is addressed by index slot 0, and retrieve or
 * retrieveAll queue only the status column before calling load or loadAll. A display string for
 * the index is derived on demand through GponModuleIndexUtil rather than read from the device.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponCfpStatTable
	extends SnmpMibBean
{
	public GponCfpStatTable(ISnmpProxy aSnmpProxy) 
	{
		super(aSnmpProxy);
		init();

	}
    protected void init()
    {
    	// GponCfpConfigId and GponCfpStatFid are registered but not queued by retrieve or
    	// retrieveAll.
    	initProperty("GponCfpConfigId", new SnmpMibBeanProperty("GponCfpConfigId",".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.1.1.1",(byte) 2));
    	initProperty("GponCfpStatFid", new SnmpMibBeanProperty("GponCfpStatFid",".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.2.1.1",(byte) 2));
    	initProperty("GponCfpStatStatus", new SnmpMibBeanProperty("GponCfpStatStatus",".1.3.6.1.4.1.40476.1.3.20.1.1.3.1.2.2.1.2",(byte) 2));
        // The display property has OID "." and is never queued for read or save;
        // getGponCfpStatFidDisplay computes its value instead.
        initProperty("GponCfpStatFidDisplay", new SnmpMibBeanProperty("GponCfpStatFidDisplay", ".", (byte) 4));

    }
  
    public static final String GponCfpConfigId = "GponCfpConfigId";
	public static final String GponCfpStatId = "GponCfpStatFid";
	public static final String GponCfpStatStatus = "GponCfpStatStatus";
	public static final String GponCfpStatFidDisplay = "GponCfpStatFidDisplay";


    
    /**
     * Formats the row index from slot 0, not the GponCfpStatFid property, so the result depends on
     * the index having been set or loaded.
     */
    public String getGponCfpStatFidDisplay() {
        return GponModuleIndexUtil.getModuleIndexDisplay2(this.getGponCfpStatId());
    }
    
    
   public Integer getGponCfpStatId()
   {
	  return (Integer) this.getIndex(0);
   }
   public void setGponCfpStatId(Integer aUtsGponCfpConfigId)
{
	   this.setIndex(0,aUtsGponCfpConfigId);
   }
   
    public Integer getGponCfpStatFid()
	{
		return (Integer) getProperty("GponCfpStatFid").getValue();
  
	}

    public void setGponCfpStatFid( Integer aUtsGponCfpStatFid)
	{
		getProperty("GponCfpStatFid").setValue(aUtsGponCfpStatFid);
	}
    
    public Integer getGponCfpStatStatus()
	{
		return (Integer) getProperty("GponCfpStatStatus").getValue();
	}

	public void setGponCfpStatStatus(Integer aUtsGponCfpStatStatus)
	{
		getProperty("GponCfpStatStatus").setValue(aUtsGponCfpStatStatus);
	}
    
    public boolean retrieve()
    throws MibBeanException
    {
    	// Status is the only column fetched, for the row whose index was set with
    	// setGponCfpStatId.
    	prepareRead(super.getProperty("GponCfpStatStatus"));
		return load();
    }
    
    public Vector retrieveAll()
    throws MibBeanException
    {
    	prepareRead(super.getProperty("GponCfpStatStatus"));
        return loadAll(CFPStatTableIndex);
    }
    
	   
	   /**
	    * Single index component, matching the slot 0 that getGponCfpStatId reads.
	    */
	   private static final int[] CFPStatTableIndex = new int[] {
		   1};
	   }
