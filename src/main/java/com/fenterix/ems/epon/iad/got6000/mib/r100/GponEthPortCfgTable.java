/*
 * Maps one row of an SNMP table of GPON Ethernet port settings onto a bean. init registers each
 * column under its name with an OID, and typed accessors read and write the property values held
 * by the SnmpMibBean base. Index slot 0 selects the row. retrieve and retrieveAll queue reads of
 * every non-index column before load or loadAll, and modify queues the same columns before save,
 * so a caller sets the index first. The display getters derive text from stored values, and two of
 * them run their own reads through helper beans built on this bean's proxy.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;
import com.fenterix.ems.epon.iad.got6000.util.GponModuleIndexUtil;

import java.util.Vector;

public class GponEthPortCfgTable extends SnmpMibBean
{
	/**
	 * Each constant serves both as the key given to initProperty and getProperty and as the name
	 * inside its SnmpMibBeanProperty, so a column's key and property name always match.
	 */
	public static final String GponEthPortCfgIfIndex = "GponEthPortCfgIfIndex";
	public static final String GponEthPortCfgIngressBw = "GponEthPortCfgIngressBw";
	public static final String GponEthPortCfgIngressBwBurstSize = "GponEthPortCfgIngressBwBurstSize";
	public static final String GponEthPortCfgEgressBw = "GponEthPortCfgEgressBw";
	public static final String GponEthPortCfgEgressBwBurstSize = "GponEthPortCfgEgressBwBurstSize";
	public static final String GponEthPortCfgMcastLimit = "GponEthPortCfgMcastLimit";
	public static final String GponEthPortCfgBcastLimit = "GponEthPortCfgBcastLimit";
	public static final String GponEthPortCfgDlfLimit = "GponEthPortCfgDlfLimit";
	public static final String GponEthPortCfgPauseAdminMode = "GponEthPortCfgPauseAdminMode";
	public static final String GponEthPortCfgMaxFrame = "GponEthPortCfgMaxFrame";
	public static final String GponEthPortCfgSpeed = "GponEthPortCfgSpeed";
	public static final String GponEthPortCfgDuplex = "GponEthPortCfgDuplex";
	public static final String GponEthPortCfgAutoNego = "GponEthPortCfgAutoNego";
	public static final String GponEthPortCfgPvid = "GponEthPortCfgPvid";
	public static final String GponEthPortCfgIngressFilter = "GponEthPortCfgIngressFilter";
	public static final String GponEthPortCfgUserIsolation = "GponEthPortCfgUserIsolation";
	public static final String GponEthPortCfgMacCpuLearn = "GponEthPortCfgMacCpuLearn";
	public static final String GponEthPortCfgTrustDscp = "GponEthPortCfgTrustDscp";
	public static final String GponEthPortCfgEgrOuterTpidIndex = "GponEthPortCfgEgrOuterTpidIndex";
	
	/**
	 * These three names have no initProperty entry, and neither does GponModuleTypeDisplay; they
	 * label values computed by the display getters instead of columns.
	 */
	public static final String GponEthPortCfgIfIndexDisplay = "GponEthPortCfgIfIndexDisplay";
	public static final String GponModuleTypeDisplay = "GponModuleTypeDisplay";
	public static final String GponEthPortCfgEgrOuterTpidIndexDisplay ="GponEthPortCfgEgrOuterTpidIndexDisplay";
	
	/**
	 * Helper bean reused by getGponModuleTypeDisplay; each call overwrites its module index and
	 * its read values, so it holds whatever module was looked up last.
	 */
	public GPonModuleHoldStatTable moduleBean;
	/**
	 * Helper bean reused by the TPID display getter in the same way: its index and values reflect
	 * only the most recent lookup.
	 */
	public GponCsmEgrOuterTpidTable egrOuterTpidBean;
	public GponEthPortCfgTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		// Both helper beans get the same proxy as this bean and are created before init runs, so
		// the object is complete once the constructor returns.
		moduleBean = new GPonModuleHoldStatTable(aSnmpProxy);
		egrOuterTpidBean = new GponCsmEgrOuterTpidTable(aSnmpProxy);
		// init runs inside the constructor so every column property exists before any accessor,
		// retrieve or modify calls getProperty.
		init();
	}

	/**
	 * All columns share one OID prefix followed by the column number, and all use type code 2.
	 * Columns 1 to 5 and 7 to 20 are registered, and there is no column 6.
	 */
	protected void init()
	{    	
			// The index column is registered like the others, but the accessors use index slot 0
			// for it, and retrieve, retrieveAll and modify never queue it.
			initProperty(GponEthPortCfgIfIndex, new SnmpMibBeanProperty(
                    GponEthPortCfgIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.1",
                    (byte) 2));    	
    	    	
	
    	initProperty(GponEthPortCfgIngressBw, new SnmpMibBeanProperty(
                GponEthPortCfgIngressBw, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.2",
                (byte) 2));
	
    	initProperty(GponEthPortCfgIngressBwBurstSize, new SnmpMibBeanProperty(
                GponEthPortCfgIngressBwBurstSize, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.3",
                (byte) 2));

    	initProperty(GponEthPortCfgEgressBw, new SnmpMibBeanProperty(
                GponEthPortCfgEgressBw, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.4",
                (byte) 2));	
    	
    	initProperty(GponEthPortCfgEgressBwBurstSize, new SnmpMibBeanProperty(
                GponEthPortCfgEgressBwBurstSize, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.5",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgMcastLimit, new SnmpMibBeanProperty(
                GponEthPortCfgMcastLimit, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.7",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgBcastLimit, new SnmpMibBeanProperty(
                GponEthPortCfgBcastLimit, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.8",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgDlfLimit, new SnmpMibBeanProperty(
                GponEthPortCfgDlfLimit, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.9",
                (byte) 2));

    	initProperty(GponEthPortCfgPauseAdminMode, new SnmpMibBeanProperty(
                GponEthPortCfgPauseAdminMode, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.10",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgMaxFrame, new SnmpMibBeanProperty(
                GponEthPortCfgMaxFrame, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.11",
                (byte) 2));	
		
    	initProperty(GponEthPortCfgSpeed, new SnmpMibBeanProperty(
                GponEthPortCfgSpeed, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.12",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgDuplex, new SnmpMibBeanProperty(
                GponEthPortCfgDuplex, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.13",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgAutoNego, new SnmpMibBeanProperty(
                GponEthPortCfgAutoNego, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.14",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgPvid, new SnmpMibBeanProperty(
                GponEthPortCfgPvid, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.15",
                (byte) 2));

    	initProperty(GponEthPortCfgIngressFilter, new SnmpMibBeanProperty(
                GponEthPortCfgIngressFilter, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.16",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgUserIsolation, new SnmpMibBeanProperty(
                GponEthPortCfgUserIsolation, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.17",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgMacCpuLearn, new SnmpMibBeanProperty(
                GponEthPortCfgMacCpuLearn, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.18",
                (byte) 2));
    	
    	initProperty(GponEthPortCfgTrustDscp, new SnmpMibBeanProperty(
                GponEthPortCfgTrustDscp, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.19",
                (byte) 2));	
    	
    	initProperty(GponEthPortCfgEgrOuterTpidIndex, new SnmpMibBeanProperty(
                GponEthPortCfgEgrOuterTpidIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.3.1.20",
                (byte) 2));	
	}
  /**
   * Builds display text from the row index alone through GponIfIndexUtil, so it needs no prior
   * retrieve.
   */
  public  String getGponEthPortCfgIfIndexDisplay(){
  	return GponIfIndexUtil.getCfgIfIndexDisplay(getGponEthPortCfgIfIndex());
  }  
  /**
   * Does nothing; the display text is always derived from the index.
   */
  public  void setGponEthPotCfgIfIndexDisplay(final String aUtsGponEthPortCfgIfIndex){
  }
  	
    /**
     * Reads index slot 0 of the base bean, which picks the table row; set it before retrieve or
     * modify.
     */
    public  Integer getGponEthPortCfgIfIndex(){
    	return (Integer)getIndex(0);
    }
    
    public  void setGponEthPortCfgIfIndex(final Integer aUtsGponEthPortCfgIfIndex){
    	setIndex(0, aUtsGponEthPortCfgIfIndex);
    }
	
	
    /**
     * Casts the property's value to Integer. The plain getter and setter pairs below follow this
     * same pattern with their own column key.
     */
    public Integer getGponEthPortCfgIngressBw()
	{
		  return (Integer)getProperty(GponEthPortCfgIngressBw).getValue();
	}

    /**
     * Stores the value in the property, which modify later hands to prepareSave.
     */
    public void setGponEthPortCfgIngressBw(final Integer aUtsGponEthPortCfgIngressBw)
	{
    	  getProperty(GponEthPortCfgIngressBw).setValue(aUtsGponEthPortCfgIngressBw);		  
	}

    /**
     * The int unboxing here throws NullPointerException if the property holds no value, so a value
     * must be loaded or set first.
     */
    public Integer getGponEthPortCfgIngressBwBurstSize()
	{
    	int size = ((Integer)getProperty(GponEthPortCfgIngressBwBurstSize).getValue()).intValue();
        // the stored value n is an exponent: the burst size is 32 * 2^(n-1), 0 means none
        if (size == 0)
        	return Integer.valueOf(0);
        // Worked example: a stored 3 gives 32 * 2^2 = 128, and a stored 1 gives 32. The power is
        // computed as a double and the int conversion saturates, so a stored 27 (32 * 2^26 = 2^31)
        // comes back as Integer.MAX_VALUE.
        Double dSize = Double.valueOf(32 * Math.pow(2, size-1));
        dSize.intValue();
		  return dSize.intValue();
	}

    /**
     * Stores the argument as given, with no conversion to or from the exponent form that the
     * getter decodes.
     */
    public void setGponEthPortCfgIngressBwBurstSize(final Integer aUtsGponEthPortCfgIngressBwBurstSize)
	{
    	  getProperty(GponEthPortCfgIngressBwBurstSize).setValue(aUtsGponEthPortCfgIngressBwBurstSize);		  
	}

    public Integer getGponEthPortCfgEgressBw()
	{
		  return (Integer)getProperty(GponEthPortCfgEgressBw).getValue();
	}

    public void setGponEthPortCfgEgressBw(final Integer aUtsGponEthPortCfgEgressBw)
	{
    	  getProperty(GponEthPortCfgEgressBw).setValue(aUtsGponEthPortCfgEgressBw);		  
	}	

    /**
     * Decodes the same way as the ingress burst getter: a stored 5 gives 32 * 2^4 = 512, and zero
     * returns 0 before any power is computed.
     */
    public Integer getGponEthPortCfgEgressBwBurstSize()
	{		
    	int size = ((Integer)getProperty(GponEthPortCfgEgressBwBurstSize).getValue()).intValue();
        // the stored value n is an exponent: the burst size is 32 * 2^(n-1), 0 means none
        if (size == 0)
        	return Integer.valueOf(0);
        Double dSize = Double.valueOf(32 * Math.pow(2, size -1));
        dSize.intValue();
		  return dSize.intValue();
	}    
    
    /**
     * Stores the argument unchanged, like the ingress burst setter.
     */
    public void setGponEthPortCfgEgressBwBurstSize(final Integer aUtsGponEthPortCfgEgressBwBurstSize)
	{
    	  getProperty(GponEthPortCfgEgressBwBurstSize).setValue(aUtsGponEthPortCfgEgressBwBurstSize);		  
	}

    public Integer getGponEthPortCfgMcastLimit()
	{
		  return (Integer)getProperty(GponEthPortCfgMcastLimit).getValue();
	}

    public void setGponEthPortCfgMcastLimit(final Integer aUtsGponEthPortCfgMcastLimit)
	{
    	  getProperty(GponEthPortCfgMcastLimit).setValue(aUtsGponEthPortCfgMcastLimit);		  
	}		
	
    public Integer getGponEthPortCfgBcastLimit()
	{
		  return (Integer)getProperty(GponEthPortCfgBcastLimit).getValue();
	}

    public void setGponEthPortCfgBcastLimit(final Integer aUtsGponEthPortCfgBcastLimit)
	{
    	  getProperty(GponEthPortCfgBcastLimit).setValue(aUtsGponEthPortCfgBcastLimit);		  
	}	

    public Integer getGponEthPortCfgDlfLimit()
	{
		  return (Integer)getProperty(GponEthPortCfgDlfLimit).getValue();
	}

    public void setGponEthPortCfgDlfLimit(final Integer aUtsGponEthPortCfgDlfLimit)
	{
    	  getProperty(GponEthPortCfgDlfLimit).setValue(aUtsGponEthPortCfgDlfLimit);		  
	}		
	
    public Integer getGponEthPortCfgPauseAdminMode()
	{
		  return (Integer)getProperty(GponEthPortCfgPauseAdminMode).getValue();
	}

    public void setGponEthPortCfgPauseAdminMode(final Integer aUtsGponEthPortCfgPauseAdminMode)
	{
    	  getProperty(GponEthPortCfgPauseAdminMode).setValue(aUtsGponEthPortCfgPauseAdminMode);		  
	}			
	
    public Integer getGponEthPortCfgMaxFrame()
	{
		  return (Integer)getProperty(GponEthPortCfgMaxFrame).getValue();
	}

    public void setGponEthPortCfgMaxFrame(final Integer aUtsGponEthPortCfgMaxFrame)
	{
    	  getProperty(GponEthPortCfgMaxFrame).setValue(aUtsGponEthPortCfgMaxFrame);		  
	}			
	
    public Integer getGponEthPortCfgSpeed()
	{
		  return (Integer)getProperty(GponEthPortCfgSpeed).getValue();
	}
	
    public void setGponEthPortCfgSpeed(final Integer aUtsGponEthPortCfgSpeed)
	{
    	  getProperty(GponEthPortCfgSpeed).setValue(aUtsGponEthPortCfgSpeed);		  
	}			
	
    public Integer getGponEthPortCfgDuplex()
	{
		  return (Integer)getProperty(GponEthPortCfgDuplex).getValue();
	}	
	
    public void setGponEthPortCfgDuplex(final Integer aUtsGponEthPortCfgDuplex)
	{
    	  getProperty(GponEthPortCfgDuplex).setValue(aUtsGponEthPortCfgDuplex);		  
	}	
	
    public Integer getGponEthPortCfgAutoNego()
	{
		  return (Integer)getProperty(GponEthPortCfgAutoNego).getValue();
	}

    public void setGponEthPortCfgAutoNego(final Integer aUtsGponEthPortCfgAutoNego)
	{
    	  getProperty(GponEthPortCfgAutoNego).setValue(aUtsGponEthPortCfgAutoNego);		  
	}		
	
    public Integer getGponEthPortCfgPvid()
	{
		  return (Integer)getProperty(GponEthPortCfgPvid).getValue();
	}	

    public void setGponEthPortCfgPvid(final Integer aUtsGponEthPortCfgPvid)
	{
    	  getProperty(GponEthPortCfgPvid).setValue(aUtsGponEthPortCfgPvid);		  
	}		
	
    public Integer getGponEthPortCfgIngressFilter()
	{
		  return (Integer)getProperty(GponEthPortCfgIngressFilter).getValue();
	}

    public void setGponEthPortCfgIngressFilter(final Integer aUtsGponEthPortCfgIngressFilter)
	{
    	  getProperty(GponEthPortCfgIngressFilter).setValue(aUtsGponEthPortCfgIngressFilter);		  
	}		
	
    public Integer getGponEthPortCfgUserIsolation()
	{
		  return (Integer)getProperty(GponEthPortCfgUserIsolation).getValue();
	}

    public void setGponEthPortCfgUserIsolation(final Integer aUtsGponEthPortCfgUserIsolation)
	{
    	  getProperty(GponEthPortCfgUserIsolation).setValue(aUtsGponEthPortCfgUserIsolation);		  
	}			
	
    public Integer getGponEthPortCfgMacCpuLearn()
	{
		  return (Integer)getProperty(GponEthPortCfgMacCpuLearn).getValue();
	}

    public void setGponEthPortCfgMacCpuLearn(final Integer aUtsGponEthPortCfgMacCpuLearn)
	{
    	  getProperty(GponEthPortCfgMacCpuLearn).setValue(aUtsGponEthPortCfgMacCpuLearn);		  
	}			
	
    public Integer getGponEthPortCfgTrustDscp()
	{
		  return (Integer)getProperty(GponEthPortCfgTrustDscp).getValue();
	}

    public void setGponEthPortCfgTrustDscp(final Integer aUtsGponEthPortCfgTrustDscp)
	{
    	  getProperty(GponEthPortCfgTrustDscp).setValue(aUtsGponEthPortCfgTrustDscp);		  
	}    

    /**
     * Raw index into the table read by egrOuterTpidBean; the display getter below turns it into
     * text.
     */
    public Integer getGponEthPortCfgEgrOuterTpidIndex()
    {
		return (Integer)getProperty(GponEthPortCfgEgrOuterTpidIndex).getValue();
    }
    
    public void setGponEthPortCfgEgrOuterTpidIndex(final Integer aUtsGponEthPortCfgEgrOuterTpidIndex)
    {
    	getProperty(GponEthPortCfgEgrOuterTpidIndex).setValue(aUtsGponEthPortCfgEgrOuterTpidIndex);
    }
    
    /**
     * Resolves the index to text by reading a row through the shared helper bean, so each call
     * does a full retrieve on that bean.
     */
    public String getGponEthPortCfgEgrOuterTpidIndexDisplay()
    {
    	Integer tpidIndex = getGponEthPortCfgEgrOuterTpidIndex();
    	// This default is returned when the index is null or when the lookup throws.
    	String disValue = "0x0";
    	
    	if (tpidIndex != null)
    	{
    		try{
    			// The helper's index must be set before its retrieve, since the index selects
    			// which row it reads.
    			egrOuterTpidBean.setGponCsmEgrOuterTpidIndex(tpidIndex);
    			egrOuterTpidBean.retrieve();
    			disValue = egrOuterTpidBean.getGponCsmEgrOuterTpidDisplay();
    			
    		} catch(MibBeanException me){
    			me.printStackTrace();
    		}
    	}
    	
    	return disValue;
    }
  
    /**
     * Does nothing; the display is always computed from the stored index.
     */
    public void setGponEthPortCfgEgrOuterTpidIndexDisplay(final String aUtsGponEthPortCfgEgrOuterTpidIndexDisplay)
    {}

	/**
	 * Derives module text in three steps: the slot comes from the row index, the module index
	 * comes from the slot passed as a decimal string, and the text comes from the spec id of the
	 * retrieved module row.
	 */
	public String getGponModuleTypeDisplay()
	{
		int slot = GponIfIndexUtil.getSlotID(getGponEthPortCfgIfIndex()); 
		int moduleIdex = GponModuleIndexUtil.getModuleIndex(Integer.toString(slot));
		moduleBean.setGponModuleEntityFid(moduleIdex);
    try {
    	moduleBean.retrieve();
    }catch(MibBeanException mex){
      // A failed read returns an empty string instead of throwing; the TPID display returns its
      // default in the same kind of case.
      return "";
    }
		// Runs only after a successful retrieve, so the spec id comes from the module row just
		// read.
		return GponModuleIndexUtil.getDisplayByModule(moduleBean.getGponModuleHoldExptSpecId());
	}

	/**
	 * Does nothing; the module text is always derived.
	 */
	public void setGponModuleTypeDisplay(final String aUtsGponModuleTypeDisplay)
	{
		
	}
	/**
	 * Queues reads of the 18 non-index columns in declaration order and then returns load's
	 * boolean unchanged. The row comes from index slot 0.
	 */
	public boolean retrieve() throws MibBeanException
    {
        prepareRead(super.getProperty(GponEthPortCfgIngressBw));
        prepareRead(super.getProperty(GponEthPortCfgIngressBwBurstSize));
        prepareRead(super.getProperty(GponEthPortCfgEgressBw));
        prepareRead(super.getProperty(GponEthPortCfgEgressBwBurstSize));
        prepareRead(super.getProperty(GponEthPortCfgMcastLimit));
        prepareRead(super.getProperty(GponEthPortCfgBcastLimit));
        prepareRead(super.getProperty(GponEthPortCfgDlfLimit));	
        prepareRead(super.getProperty(GponEthPortCfgPauseAdminMode));
        prepareRead(super.getProperty(GponEthPortCfgMaxFrame));
        prepareRead(super.getProperty(GponEthPortCfgSpeed));
        prepareRead(super.getProperty(GponEthPortCfgDuplex));
        prepareRead(super.getProperty(GponEthPortCfgAutoNego));
        prepareRead(super.getProperty(GponEthPortCfgPvid));
        prepareRead(super.getProperty(GponEthPortCfgIngressFilter));
        prepareRead(super.getProperty(GponEthPortCfgUserIsolation));
        prepareRead(super.getProperty(GponEthPortCfgMacCpuLearn));
        prepareRead(super.getProperty(GponEthPortCfgTrustDscp));
        prepareRead(super.getProperty(GponEthPortCfgEgrOuterTpidIndex));
      
        // load is called only after every prepareRead, so all queued columns are in place when it
        // runs.
        return load();
    }

    /**
     * Queues the same 18 columns as retrieve, then returns the Vector from loadAll, which gets a
     * one-element int array holding 1.
     */
    public Vector retrieveAll() throws MibBeanException
    {
        prepareRead(super.getProperty(GponEthPortCfgIngressBw));
        prepareRead(super.getProperty(GponEthPortCfgIngressBwBurstSize));
        prepareRead(super.getProperty(GponEthPortCfgEgressBw));
        prepareRead(super.getProperty(GponEthPortCfgEgressBwBurstSize));
        prepareRead(super.getProperty(GponEthPortCfgMcastLimit));
        prepareRead(super.getProperty(GponEthPortCfgBcastLimit));
        prepareRead(super.getProperty(GponEthPortCfgDlfLimit));	
        prepareRead(super.getProperty(GponEthPortCfgPauseAdminMode));
        prepareRead(super.getProperty(GponEthPortCfgMaxFrame));
        prepareRead(super.getProperty(GponEthPortCfgSpeed));
        prepareRead(super.getProperty(GponEthPortCfgDuplex));
        prepareRead(super.getProperty(GponEthPortCfgAutoNego));
        prepareRead(super.getProperty(GponEthPortCfgPvid));
        prepareRead(super.getProperty(GponEthPortCfgIngressFilter));
        prepareRead(super.getProperty(GponEthPortCfgUserIsolation));
        prepareRead(super.getProperty(GponEthPortCfgMacCpuLearn));
        prepareRead(super.getProperty(GponEthPortCfgTrustDscp));
        prepareRead(super.getProperty(GponEthPortCfgEgrOuterTpidIndex));
        
        // Keep this column list in step with retrieve and modify, which queue the same columns in
        // the same order.
        return loadAll(new int[] { 1 });
    }
    
    /**
     * Queues every non-index column for saving, including both burst sizes in their raw stored
     * form, then returns save's result. The index must already select the row to write.
     */
    public boolean modify() throws MibBeanException
    {
        prepareSave(getProperty(GponEthPortCfgIngressBw));
        prepareSave(getProperty(GponEthPortCfgIngressBwBurstSize));
        prepareSave(getProperty(GponEthPortCfgEgressBw));
        prepareSave(getProperty(GponEthPortCfgEgressBwBurstSize));
        prepareSave(getProperty(GponEthPortCfgMcastLimit));
        prepareSave(getProperty(GponEthPortCfgBcastLimit));
        prepareSave(getProperty(GponEthPortCfgDlfLimit));
        prepareSave(getProperty(GponEthPortCfgPauseAdminMode));
        prepareSave(getProperty(GponEthPortCfgMaxFrame));
        prepareSave(getProperty(GponEthPortCfgSpeed));
        prepareSave(getProperty(GponEthPortCfgDuplex));
        prepareSave(getProperty(GponEthPortCfgAutoNego));
        prepareSave(getProperty(GponEthPortCfgPvid));
        prepareSave(getProperty(GponEthPortCfgIngressFilter));
        prepareSave(getProperty(GponEthPortCfgUserIsolation));
        prepareSave(getProperty(GponEthPortCfgMacCpuLearn));
        prepareSave(getProperty(GponEthPortCfgTrustDscp));
        prepareSave(getProperty(GponEthPortCfgEgrOuterTpidIndex));
        // save runs after all 18 prepareSave calls, so every column is queued before it runs.
        return save();
    }
}
