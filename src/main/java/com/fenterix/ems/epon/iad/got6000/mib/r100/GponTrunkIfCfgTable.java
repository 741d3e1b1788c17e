/*
 * Maps a GPON trunk interface configuration table onto SNMP bean properties, with support for
 * reading, changing, creating and removing rows. init registers the value columns plus a rowStatus
 * column, and position 0 of the bean's index holds the interface index. add and delete create and
 * remove rows by setting rowStatus before save, while modify saves the value columns of an
 * existing row. The display getter and setter translate between the raw interface index and a
 * short trunk number. getAllTrunkIndex reads every row and collects those numbers.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.ems.epon.iad.got6000.util.GponIfIndexUtil;

import java.util.Vector;

public class GponTrunkIfCfgTable extends SnmpMibBean {
	
    /**
     * Keys shared between init and the accessors. The display key is never registered in init,
     * because its accessors work on the index directly.
     */
    public static final String GponTrunkIfCfgIfIndex = "GponTrunkIfCfgIfIndex";
	public static final String GponTrunkIfCfgRule = "GponTrunkIfCfgRule";
	public static final String GponTrunkIfCfgMode = "GponTrunkIfCfgMode";
	public static final String GponTrunkIfCfgDescription = "GponTrunkIfCfgDescription";
	public static final String GponTrunkIfLinkMaxCount = "GponTrunkIfLinkMaxCount";
	public static final String GponTrunkIfActiveLinkCount = "GponTrunkIfActiveLinkCount";
	public static final String GponTrunkIfCfgIfIndexDisplay = "GponTrunkIfCfgIfIndexDisplay";
    
	public GponTrunkIfCfgTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * rowStatus is registered under a literal name rather than a constant, and add and delete look
	 * it up by that same string.
	 */
	protected void init() {
		initProperty(GponTrunkIfCfgIfIndex, new SnmpMibBeanProperty(GponTrunkIfCfgIfIndex, ".1.3.6.1.4.1.40476.1.3.20.1.2.5.1.1", (byte) 2));
		initProperty(GponTrunkIfCfgRule, new SnmpMibBeanProperty(GponTrunkIfCfgRule, ".1.3.6.1.4.1.40476.1.3.20.1.2.5.1.2", (byte) 2));
		initProperty(GponTrunkIfCfgMode, new SnmpMibBeanProperty(GponTrunkIfCfgMode, ".1.3.6.1.4.1.40476.1.3.20.1.2.5.1.3", (byte) 2));
		initProperty(GponTrunkIfCfgDescription, new SnmpMibBeanProperty(GponTrunkIfCfgDescription, ".1.3.6.1.4.1.40476.1.3.20.1.2.5.1.4", (byte) 4));
		
		initProperty(GponTrunkIfLinkMaxCount, new SnmpMibBeanProperty(GponTrunkIfLinkMaxCount, ".1.3.6.1.4.1.40476.1.3.20.1.2.5.1.5", (byte) 2));
		initProperty(GponTrunkIfActiveLinkCount, new SnmpMibBeanProperty(GponTrunkIfActiveLinkCount, ".1.3.6.1.4.1.40476.1.3.20.1.2.5.1.6", (byte) 2));
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.2.5.1.100", (byte) 2));	
		}
	
    /**
     * The interface index is kept in the bean's index at position 0, not in the registered
     * property of the same name.
     */
    public Integer getGponTrunkIfCfgIfIndex() {
     	return (Integer) this.getIndex(0);
      }

    public void setGponTrunkIfCfgIfIndex(Integer aUtsGponTrunkIfCfgIfIndex) {
          this.setIndex(0, aUtsGponTrunkIfCfgIfIndex);
    }
    
    /**
     * Keeps bits 12 to 18 of the interface index and adds 1, so the result runs from 1 to 128. For
     * example, index 0x00003000 masks to 0x3000, divides to 3 and returns 4. A null index throws
     * NullPointerException on unboxing.
     */
    public Integer getGponTrunkIfCfgIfIndexDisplay() {
	    Integer aUtsGponTrunkIfCfgIfIndex = this.getGponTrunkIfCfgIfIndex();
	    return ((aUtsGponTrunkIfCfgIfIndex) & 0x0007F000)/0x00001000 +1;
	}

	/**
	 * Turns the trunk number into decimal text and passes it, with the tag "Trunk", to
	 * GponIfIndexUtil, then stores the returned value as index position 0. A null argument throws
	 * NullPointerException.
	 */
	public void setGponTrunkIfCfgIfIndexDisplay(Integer aUtsGponTrunkIfCfgIfIndex) {
		this.setGponTrunkIfCfgIfIndex(
				GponIfIndexUtil.getCfgIfIndex(
						Integer.toString(aUtsGponTrunkIfCfgIfIndex.intValue()), "Trunk"));
	}
    
    public Integer getGponTrunkIfCfgRule() {
    	return ( Integer ) this.getProperty(GponTrunkIfCfgRule).getValue();
    }

    public void setGponTrunkIfCfgRule( Integer aUtsGponTrunkIfCfgRule) {		
    	this.getProperty(GponTrunkIfCfgRule).setValue(aUtsGponTrunkIfCfgRule);	
    }

    public Integer getGponTrunkIfCfgMode() {
    	return ( Integer ) this.getProperty(GponTrunkIfCfgMode).getValue();
    }

    public void setGponTrunkIfCfgMode( Integer aUtsGponTrunkIfCfgMode) {		
    	this.getProperty(GponTrunkIfCfgMode).setValue(aUtsGponTrunkIfCfgMode);	
    }

    public String getGponTrunkIfCfgDescription() {
    	return ( String ) this.getProperty(GponTrunkIfCfgDescription).getValue();
    }

    public void setGponTrunkIfCfgDescription( String aUtsGponTrunkIfCfgDescription) {		
    	this.getProperty(GponTrunkIfCfgDescription).setValue(aUtsGponTrunkIfCfgDescription);	
    }

    public Integer getGponTrunkIfLinkMaxCount() {
    	return ( Integer ) this.getProperty(GponTrunkIfLinkMaxCount).getValue();
    }

    public void setGponTrunkIfLinkMaxCount( Integer aUtsGponTrunkIfLinkMaxCount) {		
    	this.getProperty(GponTrunkIfLinkMaxCount).setValue(aUtsGponTrunkIfLinkMaxCount);	
    }

    public Integer getGponTrunkIfActiveLinkCount() {
    	return ( Integer ) this.getProperty(GponTrunkIfActiveLinkCount).getValue();
    }

    public void setGponTrunkIfActiveLinkCount( Integer aUtsGponTrunkIfActiveLinkCount) {		
    	this.getProperty(GponTrunkIfActiveLinkCount).setValue(aUtsGponTrunkIfActiveLinkCount);	
    }
	
 	/**
 	 * Reads one row addressed by the index set beforehand; neither the index nor rowStatus is
 	 * queued.
 	 */
 	public boolean retrieve() throws MibBeanException {
		prepareRead( super.getProperty(GponTrunkIfCfgRule) );
        prepareRead( super.getProperty(GponTrunkIfCfgMode) );
        prepareRead( super.getProperty(GponTrunkIfCfgDescription) );
        prepareRead( super.getProperty(GponTrunkIfLinkMaxCount) );
        prepareRead( super.getProperty(GponTrunkIfActiveLinkCount) );
 		return load();	
 	}	
 	
 	/**
 	 * Same five columns as retrieve, but loadAll returns every row as a Vector instead of filling
 	 * this bean.
 	 */
 	public Vector retrieveAll() throws MibBeanException {
  		prepareRead( super.getProperty(GponTrunkIfCfgRule) );
        prepareRead( super.getProperty(GponTrunkIfCfgMode) );
        prepareRead( super.getProperty(GponTrunkIfCfgDescription) );
        prepareRead( super.getProperty(GponTrunkIfLinkMaxCount) );
        prepareRead( super.getProperty(GponTrunkIfActiveLinkCount) );
 		return loadAll(new int[]{1});
 	}	
      
    /**
     * Writes all five value columns of the row at the current index, including both link counts,
     * and returns the result of save.
     */
    public boolean modify() throws MibBeanException{
    	prepareSave(getProperty(GponTrunkIfCfgRule));
		prepareSave(getProperty(GponTrunkIfCfgMode));
		prepareSave(getProperty(GponTrunkIfCfgDescription));
		prepareSave(getProperty(GponTrunkIfLinkMaxCount));
		prepareSave(getProperty(GponTrunkIfActiveLinkCount));
        return save();
    }
    
    /**
     * Sets rowStatus to 4, which is createAndGo under the SNMP RowStatus convention, and saves it
     * together with all five value columns, so the row is created and filled in one save. The
     * index and the values must be set before calling.
     */
    public boolean add() throws MibBeanException{
        super.setRowStatus(new Integer(4));

    	prepareSave(getProperty(GponTrunkIfCfgRule));
		prepareSave(getProperty(GponTrunkIfCfgMode));
		prepareSave(getProperty(GponTrunkIfCfgDescription));
		prepareSave(getProperty(GponTrunkIfLinkMaxCount));
		prepareSave(getProperty(GponTrunkIfActiveLinkCount));
		prepareSave(getProperty("rowStatus"));
        return save();
    }
    
    /**
     * Sets rowStatus to 6, which is destroy under the same convention, and saves only that column
     * for the row at the current index.
     */
    public boolean delete() throws MibBeanException{
    	super.setRowStatus(new Integer(6));
    	prepareSave(getProperty("rowStatus"));
        return save();
    }
    
    /**
     * Loads every row and maps each row's index through getGponTrunkIfCfgIfIndexDisplay, keeping
     * row order. On MibBeanException the stack trace is printed and the vector comes back empty,
     * and a null result from retrieveAll also gives an empty vector.
     */
    public Vector getAllTrunkIndex() {
        Vector<Integer> allIndex = new Vector<Integer>();
        try {
        	Vector allTrunk = this.retrieveAll();
        	for (int i = 0; allTrunk != null && i < allTrunk.size(); i ++) {
        		// Each loaded element is cast to this class, and an element of another type would
        		// raise ClassCastException.
        		allIndex.add(((GponTrunkIfCfgTable)allTrunk.get(i)).getGponTrunkIfCfgIfIndexDisplay());
        	}
         } catch( MibBeanException me ){
             me.printStackTrace();
        }
        return allIndex;
    }

}
