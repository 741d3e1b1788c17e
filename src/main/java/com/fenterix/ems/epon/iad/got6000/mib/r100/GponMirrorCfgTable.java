/*
 * Maps an SNMP port-mirroring table keyed by two interface indexes: the Mtp index first, then the
 * mirror-from index. Each row has a direction column and rowStatus. Callers set both indexes, then
 * retrieve or modify the direction, or add or delete the row. Each operation prepares the columns
 * it needs and ends in one load or save. The display getters turn either index into text through
 * GponIfIndexUtil, and retrieveAll returns one bean per row.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

public class GponMirrorCfgTable extends SnmpMibBean {
    public static final String GponMirrorCfgMtpIfIndex = "GponMirrorCfgMtpIfIndex";
    public static final String GponMirrorCfgMirrorFromIfIndex = "GponMirrorCfgMirrorFromIfIndex";
    public static final String GponMirrorCfgMirrorDirection = "GponMirrorCfgMirrorDirection";
    
    public static final String GponMirrorCfgMtpIfIndexDisplay = "GponMirrorCfgMtpIfIndexDisplay";
    public static final String GponMirrorCfgMirrorFromIfIndexDisplay = "GponMirrorCfgMirrorFromIfIndexDisplay";
    public GponMirrorCfgTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    /**
     * The first two columns are the row indexes, and the getters read them through getIndex rather
     * than through their properties.
     */
    protected void init() {
        this.initProperty(GponMirrorCfgMtpIfIndex, new SnmpMibBeanProperty(GponMirrorCfgMtpIfIndex, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.11.1.1", (byte)2));
        
        this.initProperty(GponMirrorCfgMirrorFromIfIndex, new SnmpMibBeanProperty(GponMirrorCfgMirrorFromIfIndex, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.11.1.2", (byte)2));
        
        this.initProperty(GponMirrorCfgMirrorDirection, new SnmpMibBeanProperty(GponMirrorCfgMirrorDirection, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.11.1.3", (byte)2));

        this.initProperty("rowStatus",
                new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.2.11.1.100", (byte)2));  
    }

    public Integer getGponMirrorCfgMtpIfIndex() {
    	Integer i = (Integer)getIndex(0);
        return i;
    }

    
    public void setGponMirrorCfgMtpIfIndex(Integer aUtsGponMirrorCfgMtpIfIndex) {
        
        setIndex(0, aUtsGponMirrorCfgMtpIfIndex);
    }
    /**
     * Converts the current index 0 to text through GponIfIndexUtil.
     */
    public String getGponMirrorCfgMtpIfIndexDisplay() {
	    return GponIfIndexUtil.getCfgIfIndexDisplay(getGponMirrorCfgMtpIfIndex());        		
    }
          
    public void setGponMirrorCfgMtpIfIndex(String aUtsGponMirrorCfgMtpIfIndex) {
    }
          
    public Integer getGponMirrorCfgMirrorFromIfIndex() {
    	Integer i = (Integer)getIndex(1);
        return i;
    }

        
    public void setGponMirrorCfgMirrorFromIfIndex(Integer aUtsGponMirrorCfgMirrorFromIfIndex) {
        
        setIndex(1, aUtsGponMirrorCfgMirrorFromIfIndex);
    }
          
    /**
     * Converts the current index 1 to text the same way.
     */
    public String getGponMirrorCfgMirrorFromIfIndexDisplay() {
	    return GponIfIndexUtil.getCfgIfIndexDisplay(getGponMirrorCfgMirrorFromIfIndex());        		
    }
    public void setGponMirrorCfgMirrorFromIfIndex(String aUtsGponMirrorCfgMirrorFromIfIndex) {
    }
    
    public Integer getGponMirrorCfgMirrorDirection() {
    	Integer i = (Integer)getProperty(GponMirrorCfgMirrorDirection).getValue();
        return i;
    }

        
    public void setGponMirrorCfgMirrorDirection(Integer aUtsGponMirrorCfgMirrorDirection) {
    	getProperty(GponMirrorCfgMirrorDirection).setValue(aUtsGponMirrorCfgMirrorDirection);
    }

    public boolean retrieve() throws MibBeanException {        
        // Direction is the only column read; the two indexes pick the row.
        prepareRead(super.getProperty(GponMirrorCfgMirrorDirection));
        return load();
    }

    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(GponMirrorCfgMirrorDirection));
        
        // One element per index, Mtp then mirror-from, each a single part.
        return loadAll(new int[]{1, 1});
    }
        
     /**
      * Writes only the direction of the existing row that the indexes name.
      */
     public boolean modify() throws MibBeanException {
    	 prepareSave(getProperty(GponMirrorCfgMirrorDirection));
    	 return save();
     }
    
     /**
      * Sends direction together with rowStatus 4 (createAndGo) in one save. The new row is
      * therefore created already holding the direction set beforehand.
      */
     public boolean add() throws MibBeanException {
    	 super.setRowStatus(new Integer(4));
    	 prepareSave(getProperty(GponMirrorCfgMirrorDirection));
    	 prepareSave(getProperty("rowStatus"));
    	 return save();
     }
     public boolean delete() throws MibBeanException{
    	 // rowStatus 6 (destroy) alone removes the row.
    	 super.setRowStatus(new Integer(6));
    	 prepareSave(getProperty("rowStatus"));
    	 return save();
     }

    
}
