/*
 * Maps the rows of an SNMP table of interface IP addresses onto a bean. Each row is keyed by three
 * indexes: an interface index, an address and a mask. Each row carries one integer column,
 * IsSecond, plus rowStatus. Callers set the indexes first, then call retrieve, modify, add or
 * delete. Each of these marks the columns to transfer with prepareRead or prepareSave and ends in
 * one load or save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

public class GponIfIpAddrCfgTable extends SnmpMibBean {
    public static final String GponIfIpAddrCfgIfIndex = "GponIfIpAddrCfgIfIndex";
    public static final String GponIfIpAddrCfgIpAddress = "GponIfIpAddrCfgIpAddress";
    public static final String GponIfIpAddrCfgMask = "GponIfIpAddrCfgMask";
    public static final String GponIfIpAddrCfgIsSecond = "GponIfIpAddrCfgIsSecond";
    
	public static final int LOOPBACK = 538446336;
	public static final int OUTBAND = 538446592;
    
    public GponIfIpAddrCfgTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    /**
     * The type byte matches each getter's cast: 2 where the value is read as an Integer and 4
     * where it is read as a String.
     */
    protected void init() {
        this.initProperty(GponIfIpAddrCfgIfIndex, new SnmpMibBeanProperty(GponIfIpAddrCfgIfIndex, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.12.1.1", (byte)2));

        this.initProperty(GponIfIpAddrCfgIpAddress, new SnmpMibBeanProperty(GponIfIpAddrCfgIpAddress, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.12.1.2", (byte)4));

        this.initProperty(GponIfIpAddrCfgMask, new SnmpMibBeanProperty(GponIfIpAddrCfgMask, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.12.1.3", (byte)4));

        this.initProperty(GponIfIpAddrCfgIsSecond, new SnmpMibBeanProperty(GponIfIpAddrCfgIsSecond, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.12.1.4", (byte)2));

        this.initProperty("rowStatus",
                new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.2.12.1.100", (byte)2));
               
    }

    public Integer getGponIfIpAddrCfgIfIndex() {
    	Integer i = (Integer)getIndex(0);
        return i;
    }

    /**
     * The index is unboxed for the two comparisons, so it must be set first. LOOPBACK gives
     * "Loopback", OUTBAND gives "Console", and any other index is turned into text by
     * GponIfIndexUtil.
     */
    public String getGponIfIpAddrCfgIfIndexDisplay() {
    	if (GponIfIpAddrCfgTable.LOOPBACK == getGponIfIpAddrCfgIfIndex()){
    		return "Loopback";
    	}else if (GponIfIpAddrCfgTable.OUTBAND == getGponIfIpAddrCfgIfIndex()){
    		return "Console";
    	}else {
    		return GponIfIndexUtil.getCfgIfIndexDisplay(this.
                    getGponIfIpAddrCfgIfIndex());
    	}
    }

    /**
     * Parses display text back into index 0 through GponIfIndexUtil, passing "L3" as the second
     * argument.
     */
    public void setGponIfIpAddrCfgIfIndexDisplay(String display) {
	   this.setGponIfIpAddrCfgIfIndex(GponIfIndexUtil.getCfgIfIndex(display, "L3"));	       
	}

	public void setGponIfIpAddrCfgIfIndex(Integer aUtsGponIfIpAddrCfgIfIndex) {
        setIndex(0, aUtsGponIfIpAddrCfgIfIndex);
    }
          
    public String getGponIfIpAddrCfgIpAddress() {
    	String i = (String)getIndex(1);
        return i;
    }

        
    public void setGponIfIpAddrCfgIpAddress(String aUtsGponIfIpAddrCfgIpAddress) {
        
        setIndex(1, aUtsGponIfIpAddrCfgIpAddress);
    }
          
    public String getGponIfIpAddrCfgMask() {
    	String i = (String)this.getIndex(2);
        return i;
    }

        
    public void setGponIfIpAddrCfgMask(String aUtsGponIfIpAddrCfgMask) {
        
        setIndex(2, aUtsGponIfIpAddrCfgMask);
    }
          
    /**
     * IsSecond is a column value, not part of the row key, so it holds a device value only once a
     * read has loaded it.
     */
    public Integer getGponIfIpAddrCfgIsSecond() {
    	Integer i = (Integer)getProperty(GponIfIpAddrCfgIsSecond).getValue();
        return i;
    }

        
    public void setGponIfIpAddrCfgIsSecond(Integer aUtsGponIfIpAddrCfgIsSecond) {
    	getProperty(GponIfIpAddrCfgIsSecond).setValue(aUtsGponIfIpAddrCfgIsSecond);
    }

    /**
     * Reads only IsSecond, for the row whose three indexes are already set.
     */
    public boolean retrieve() throws MibBeanException {        
        prepareRead(super.getProperty(GponIfIpAddrCfgIsSecond));       
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponIfIpAddrCfgIsSecond));
        // One entry per index in getter order: the interface index, then the address and the mask,
        // which take four parts each.
        return loadAll(new int[]{1, 4, 4});
    }
        
     public boolean modify() throws MibBeanException {
    	 prepareSave(getProperty(GponIfIpAddrCfgIsSecond));
    	 return save();
     }
    
     /**
      * Creates the row in one save that carries IsSecond and rowStatus 4 (createAndGo). The
      * indexes must be set first because they name the row.
      */
     public boolean add() throws MibBeanException {
    	 prepareSave(getProperty(GponIfIpAddrCfgIsSecond));
    	 super.setRowStatus(new Integer(4));
    	 prepareSave(getProperty("rowStatus"));
    	 return save();
     }
     public boolean delete() throws MibBeanException{
    	 // rowStatus 6 (destroy) alone removes the row and leaves IsSecond untouched.
    	 super.setRowStatus(new Integer(6));
    	 prepareSave(getProperty("rowStatus"));
    	 return save();
     }
	 /**
	  * Walks the table with only the first index element. An empty array comes back both when
	  * there are no rows and when loading throws.
	  */
	 public Integer[] getAllIndex(){
	    prepareRead(super.getProperty(GponIfIpAddrCfgIsSecond));
	    Vector v;
	    try {
	    	v = loadAll(new int[]{1});
	    } catch (Exception e) {
	    	e.printStackTrace();
	    	return new Integer[0];
	    }
	    Integer[] reInt = new Integer[v.size()];
	    for(int i=0;i<v.size();i++){
	    	Integer ii = ((GponIfIpAddrCfgTable)v.get(i)).getGponIfIpAddrCfgIfIndex();
	    	reInt[i] = ii;
	    }
	    return reInt;
	 } 
}
