/*
 * Maps a two-index SNMP table that links a higher interface index to a lower one. A row has no
 * data column beyond rowStatus, so a row either exists or does not. Callers set both indexes, then
 * add, delete or retrieve the row. hashCode and equals key a bean on the pair of indexes, so two
 * beans for the same pair collide and compare equal.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

public class GponIfStackCfgTable extends SnmpMibBean {
    public static final String GponIfStackCfgHighIfIndex = "GponIfStackCfgHighIfIndex";
    public static final String GponIfStackCfgLowIfIndex = "GponIfStackCfgLowIfIndex";
    
    
    public GponIfStackCfgTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }
    
    protected void init() {
        this.initProperty(GponIfStackCfgHighIfIndex, new SnmpMibBeanProperty(GponIfStackCfgHighIfIndex, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.6.1.1", (byte)2));

        this.initProperty(GponIfStackCfgLowIfIndex, new SnmpMibBeanProperty(GponIfStackCfgLowIfIndex, 
            ".1.3.6.1.4.1.40476.1.3.20.1.2.6.1.2", (byte)2));
        
        this.initProperty("rowStatus",
                new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.2.6.1.100", (byte)2));
               
    }

    public Integer getGponIfStackCfgHighIfIndex() {
    	Integer i = (Integer)getIndex(0);
        return i;
    }

    
    public void setGponIfStackCfgHighIfIndex(Integer aUtsGponIfStackCfgHighIfIndex) {
        
        setIndex(0, aUtsGponIfStackCfgHighIfIndex);
    }
          
    public Integer getGponIfStackCfgLowIfIndex() {
    	Integer i = (Integer)getIndex(1);
        return i;
    }

    
    public void setGponIfStackCfgLowIfIndex(Integer aUtsGponIfStackCfgLowIfIndex) {
        
        setIndex(1, aUtsGponIfStackCfgLowIfIndex);
    }

    public boolean retrieve() throws MibBeanException {        
        // rowStatus is the only non-index column, so it is what a read fetches for the pair of
        // indexes already set.
        prepareRead(this.getProperty("rowStatus"));               
        return load();
    }

    
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(this.getProperty("rowStatus"));
        
        // One element per index: high, then low.
        return loadAll(new int[]{1, 1});
    }
        
     public boolean modify() throws MibBeanException {
    	 return save();
     }
    
     public boolean add() throws MibBeanException {
    	 // rowStatus 4 (createAndGo) alone creates the row that the two indexes name.
    	 super.setRowStatus(new Integer(4));
    	 prepareSave(getProperty("rowStatus"));
    	 return save();
     }
     
     public boolean delete() throws MibBeanException {
    	 // rowStatus 6 (destroy) removes the row.
    	 super.setRowStatus(new Integer(6));
    	 prepareSave(getProperty("rowStatus"));
    	 return save();
     }

    
    /**
     * Hashes the text "high-low", built from both indexes through GponIfIndexUtil. Both indexes
     * must be set, because they are unboxed. Beans that equals matches have the same two indexes
     * and so the same text, which keeps their hashes in agreement.
     */
    public int hashCode() {      	
    	int i = this.getGponIfStackCfgHighIfIndex();
    	int j = this.getGponIfStackCfgLowIfIndex();
    	String aSlotPortNo = GponIfIndexUtil.getCfgIfIndexDisplay(i) + "-" + GponIfIndexUtil.getCfgIfIndexDisplay(j);
    	return aSlotPortNo.hashCode();     
    }    
    
    /**
     * Two beans are equal when their high and low indexes are equal Integers. Any other bean state
     * is ignored.
     */
    public boolean equals(Object o) {
        if(o==null || !(o instanceof GponIfStackCfgTable)) {
            return false;
        }
        GponIfStackCfgTable t = (GponIfStackCfgTable)o;
        int i = t.getGponIfStackCfgHighIfIndex().intValue();
    	int j = t.getGponIfStackCfgLowIfIndex().intValue();
        return (t.getGponIfStackCfgHighIfIndex().equals(this.getGponIfStackCfgHighIfIndex())
        		&& t.getGponIfStackCfgLowIfIndex().equals(this.getGponIfStackCfgLowIfIndex())) ;
    }
         
}
