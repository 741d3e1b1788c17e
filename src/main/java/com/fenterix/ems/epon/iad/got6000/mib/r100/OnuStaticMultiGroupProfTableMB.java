/*
 * Maps one table of an SNMP agent onto a bean: each string constant names a column, init binds
 * that name to a column OID and a type code, and typed getters and setters read or change the
 * local copy of each value. A row is addressed by two integer indexes that are handled by position
 * rather than through the named columns. retrieve and retrieveAll queue the seven data columns for
 * reading and then load one row or every row. modify, add and delete queue columns for writing and
 * then call save. add and delete also queue the rowStatus column, whose value decides whether the
 * agent creates or removes the row.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Each instance holds one row: the two index values plus one property per column, all registered
 * by init when the constructor runs.
 */
public    class OnuStaticMultiGroupProfTableMB extends SnmpMibBean
{
    /**
     * Both index keys are registered as properties in init, but their values are read and written
     * through getIndex and setIndex by position, not through getProperty.
     */
    public static final String onuStaticMultiGroupProfIndex1 = "onuStaticMultiGroupProfIndex1";
    public static final String onuStaticMultiGroupProfIndex2 = "onuStaticMultiGroupProfIndex2";
  
    /**
     * These keys serve both as map keys in initProperty and as the names given to
     * SnmpMibBeanProperty, so renaming a constant changes both at once.
     */
    public static final String onuStaticMultiGroupProfileName = "onuStaticMultiGroupProfileName";
    
    public static final String onuStaticMultiGroupProfMulticastGemPortNo = "onuStaticMultiGroupProfMulticastGemPortNo";
    
    public static final String onuStaticMultiGroupProfMulticastVLANID = "onuStaticMultiGroupProfMulticastVLANID";
    
    public static final String onuStaticMultiGroupProfSourceIPAddress = "onuStaticMultiGroupProfSourceIPAddress";
    
    public static final String onuStaticMultiGroupProfMulticastGroupAddressStart = "onuStaticMultiGroupProfMulticastGroupAddressStart";
    
    public static final String onuStaticMultiGroupProfMulticastGroupAddressStop = "onuStaticMultiGroupProfMulticastGroupAddressStop";
    
    public static final String onuStaticMultiGroupProfImputedGroupBandwidth = "onuStaticMultiGroupProfImputedGroupBandwidth";
                       
    /**
     * init runs right after the superclass constructor, so every getter can find its property as
     * soon as the bean exists.
     */
    public OnuStaticMultiGroupProfTableMB(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Every column OID shares one prefix and differs only in its last arc: 1 and 2 for the
     * indexes, 3 to 9 for the data columns and 101 for rowStatus. The byte after each OID is the
     * type code given to SnmpMibBeanProperty. The getters below cast to Integer for the indexes,
     * String for the name and addresses, and Long for the port, VLAN and bandwidth, so a changed
     * type code must keep its getter's cast in step.
     */
    protected void init() {
        initProperty(onuStaticMultiGroupProfIndex1,new SnmpMibBeanProperty(onuStaticMultiGroupProfIndex1,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.1",
					(byte) 2));
        initProperty(onuStaticMultiGroupProfIndex2,new SnmpMibBeanProperty(onuStaticMultiGroupProfIndex2,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.2",
					(byte) 2));
   
        initProperty(onuStaticMultiGroupProfileName,new SnmpMibBeanProperty(onuStaticMultiGroupProfileName,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.3",
					(byte) 4));
      
        initProperty(onuStaticMultiGroupProfMulticastGemPortNo,new SnmpMibBeanProperty(onuStaticMultiGroupProfMulticastGemPortNo,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.4",
					(byte) 66));
    
        initProperty(onuStaticMultiGroupProfMulticastVLANID,new SnmpMibBeanProperty(onuStaticMultiGroupProfMulticastVLANID,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.5",
					(byte) 66));
     
        initProperty(onuStaticMultiGroupProfSourceIPAddress,new SnmpMibBeanProperty(onuStaticMultiGroupProfSourceIPAddress,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.6",
					(byte) 64));
     
        initProperty(onuStaticMultiGroupProfMulticastGroupAddressStart,new SnmpMibBeanProperty(onuStaticMultiGroupProfMulticastGroupAddressStart,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.7",
					(byte) 64));
      
        initProperty(onuStaticMultiGroupProfMulticastGroupAddressStop,new SnmpMibBeanProperty(onuStaticMultiGroupProfMulticastGroupAddressStop,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.8",
					(byte) 64));
      
        initProperty(onuStaticMultiGroupProfImputedGroupBandwidth,new SnmpMibBeanProperty(onuStaticMultiGroupProfImputedGroupBandwidth,
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.9",
					(byte) 66));
               
        // rowStatus has no constant or accessor here; add and delete reach it by this literal
        // name, so the string must stay identical in all three places.
        initProperty("rowStatus",new SnmpMibBeanProperty("rowStatus",
					".1.3.6.1.4.1.40476.1.3.20.1.3.2.43.1.101",
					(byte) 2));
    }


    /**
     * Position 0 holds the first index and position 1 the second; the cast throws
     * ClassCastException if something other than an Integer was stored at that position.
     */
    public Integer getOnuStaticMultiGroupProfIndex1() {
        return (Integer) this.getIndex(0);
    }
  

    /**
     * Writes the same position 0 that getOnuStaticMultiGroupProfIndex1 reads, so the two positions
     * must stay paired between getters and setters.
     */
    public void setOnuStaticMultiGroupProfIndex1(Integer aOnuStaticMultiGroupProfIndex1) {
        setIndex(0, aOnuStaticMultiGroupProfIndex1);
    }

    
    public Integer getOnuStaticMultiGroupProfIndex2() {
        return (Integer) this.getIndex(1);
    }
  

    public void setOnuStaticMultiGroupProfIndex2(Integer aOnuStaticMultiGroupProfIndex2) {
        setIndex(1, aOnuStaticMultiGroupProfIndex2);
    }
    
    
    /**
     * Returns whatever the property currently holds, either a value set locally or one loaded from
     * the agent; the cast to String throws if another type was stored.
     */
    public String getOnuStaticMultiGroupProfileName() {
    	return(String) this.getProperty(onuStaticMultiGroupProfileName).getValue();
    }
    
    public void setOnuStaticMultiGroupProfileName(String aOnuStaticMultiGroupProfileName) {
    	this.getProperty(onuStaticMultiGroupProfileName).setValue(aOnuStaticMultiGroupProfileName);
    }

    
    /**
     * Declared Long rather than Integer, matching the type code this column gets in init; the VLAN
     * and bandwidth columns follow the same pattern.
     */
    public Long getOnuStaticMultiGroupProfMulticastGemPortNo() {
    	return(Long) this.getProperty(onuStaticMultiGroupProfMulticastGemPortNo).getValue();
    }
    
    /**
     * Changing the value here only updates the bean; modify and add are the calls that queue this
     * column for save.
     */
    public void setOnuStaticMultiGroupProfMulticastGemPortNo(Long aOnuStaticMultiGroupProfMulticastGemPortNo) {
    	this.getProperty(onuStaticMultiGroupProfMulticastGemPortNo).setValue(aOnuStaticMultiGroupProfMulticastGemPortNo);
    }

    
    public Long getOnuStaticMultiGroupProfMulticastVLANID() {
    	return(Long) this.getProperty(onuStaticMultiGroupProfMulticastVLANID).getValue();
    }
    
    public void setOnuStaticMultiGroupProfMulticastVLANID(Long aOnuStaticMultiGroupProfMulticastVLANID) {
    	this.getProperty(onuStaticMultiGroupProfMulticastVLANID).setValue(aOnuStaticMultiGroupProfMulticastVLANID);
    }

    
    public String getOnuStaticMultiGroupProfSourceIPAddress() {
    	return(String) this.getProperty(onuStaticMultiGroupProfSourceIPAddress).getValue();
    }
    
    public void setOnuStaticMultiGroupProfSourceIPAddress(String aOnuStaticMultiGroupProfSourceIPAddress) {
    	this.getProperty(onuStaticMultiGroupProfSourceIPAddress).setValue(aOnuStaticMultiGroupProfSourceIPAddress);
    }

    
    public String getOnuStaticMultiGroupProfMulticastGroupAddressStart() {
    	return(String) this.getProperty(onuStaticMultiGroupProfMulticastGroupAddressStart).getValue();
    }
    
    public void setOnuStaticMultiGroupProfMulticastGroupAddressStart(String aOnuStaticMultiGroupProfMulticastGroupAddressStart) {
    	this.getProperty(onuStaticMultiGroupProfMulticastGroupAddressStart).setValue(aOnuStaticMultiGroupProfMulticastGroupAddressStart);
    }
    

    
    public String getOnuStaticMultiGroupProfMulticastGroupAddressStop() {
    	return(String) this.getProperty(onuStaticMultiGroupProfMulticastGroupAddressStop).getValue();
    }
    
    public void setOnuStaticMultiGroupProfMulticastGroupAddressStop(String aOnuStaticMultiGroupProfMulticastGroupAddressStop) {
    	this.getProperty(onuStaticMultiGroupProfMulticastGroupAddressStop).setValue(aOnuStaticMultiGroupProfMulticastGroupAddressStop);
    }
    
    
    public Long getOnuStaticMultiGroupProfImputedGroupBandwidth() {
    	return(Long) this.getProperty(onuStaticMultiGroupProfImputedGroupBandwidth).getValue();
    }
    
    public void setOnuStaticMultiGroupProfImputedGroupBandwidth(Long aOnuStaticMultiGroupProfImputedGroupBandwidth) {
    	this.getProperty(onuStaticMultiGroupProfImputedGroupBandwidth).setValue(aOnuStaticMultiGroupProfImputedGroupBandwidth);
    }             
                
    /**
     * Read one row from the agent.
     * @return Whether retrieve has succeeded.
     */
    public boolean retrieve() throws MibBeanException {
    
        // Only the seven data columns are queued; neither index column nor rowStatus is read, so
        // the row's status is not fetched.
        prepareRead(super.getProperty(onuStaticMultiGroupProfileName));
        prepareRead(super.getProperty(onuStaticMultiGroupProfMulticastGemPortNo));
        prepareRead(super.getProperty(onuStaticMultiGroupProfMulticastVLANID));
        prepareRead(super.getProperty(onuStaticMultiGroupProfSourceIPAddress));
        prepareRead(super.getProperty(onuStaticMultiGroupProfMulticastGroupAddressStart));
        prepareRead(super.getProperty(onuStaticMultiGroupProfMulticastGroupAddressStop));
        prepareRead(super.getProperty(onuStaticMultiGroupProfImputedGroupBandwidth));               
        return load();
    }


    /**
     * Read all rows of the table from the agent.
     * @return a Vector of the rows.
     */
    public Vector retrieveAll() throws MibBeanException {

        prepareRead(super.getProperty(onuStaticMultiGroupProfileName));
        prepareRead(super.getProperty(onuStaticMultiGroupProfMulticastGemPortNo));
        prepareRead(super.getProperty(onuStaticMultiGroupProfMulticastVLANID));
        prepareRead(super.getProperty(onuStaticMultiGroupProfSourceIPAddress));
        prepareRead(super.getProperty(onuStaticMultiGroupProfMulticastGroupAddressStart));
        prepareRead(super.getProperty(onuStaticMultiGroupProfMulticastGroupAddressStop));
        prepareRead(super.getProperty(onuStaticMultiGroupProfImputedGroupBandwidth));               
        
        // The int array has two entries, the same count as the index columns registered in init.
        return loadAll(new int[] { 1, 1 });
    }

    /**
     * Modify a row on the agent.
     * @return Whether modify has succeeded.
     */
    public boolean modify() throws MibBeanException {

        // rowStatus is left out, so modify changes the data columns of an existing row without
        // touching its status.
        prepareSave(getProperty(onuStaticMultiGroupProfileName));
        prepareSave(getProperty(onuStaticMultiGroupProfMulticastGemPortNo));
        prepareSave(getProperty(onuStaticMultiGroupProfMulticastVLANID));
        prepareSave(getProperty(onuStaticMultiGroupProfSourceIPAddress));
        prepareSave(getProperty(onuStaticMultiGroupProfMulticastGroupAddressStart));
        prepareSave(getProperty(onuStaticMultiGroupProfMulticastGroupAddressStop));
        prepareSave(getProperty(onuStaticMultiGroupProfImputedGroupBandwidth));               
        
        return save();
    }

    /**
     * Add a new row on the agent.
     * @return Whether add has succeeded.
     */
    public boolean add() throws MibBeanException {
    
        // The same seven columns as modify are queued, then rowStatus, so the new row's values and
        // its status go out in one save call.
        prepareSave(getProperty(onuStaticMultiGroupProfileName));
        prepareSave(getProperty(onuStaticMultiGroupProfMulticastGemPortNo));
        prepareSave(getProperty(onuStaticMultiGroupProfMulticastVLANID));
        prepareSave(getProperty(onuStaticMultiGroupProfSourceIPAddress));
        prepareSave(getProperty(onuStaticMultiGroupProfMulticastGroupAddressStart));
        prepareSave(getProperty(onuStaticMultiGroupProfMulticastGroupAddressStop));
        prepareSave(getProperty(onuStaticMultiGroupProfImputedGroupBandwidth));               
        
        // createAndGo
        super.setRowStatus(4);        	        

        // The status is set first and its property queued afterwards, so the save sends the data
        // columns together with rowStatus.
        prepareSave(getProperty("rowStatus"));
                
        return save();
    }

    /**
     * Delete a row on the agent.
     * @return Whether delete has succeeded.
     */
    public boolean delete() throws MibBeanException {
        
        // destroy
        super.setRowStatus(6);
    	// Only rowStatus is queued, so delete sends no data column values.
    	prepareSave(getProperty("rowStatus"));
    
        return save();
    }

    public String toString() {
        // StringBuffer's String constructor throws NullPointerException on null, so toString needs
        // a non-null profile name. For example, name "video" with indexes 3 and 7 gives
        // "video[3.7]".
        StringBuffer sb = new StringBuffer(getOnuStaticMultiGroupProfileName());
        sb.append("[").append(this.getOnuStaticMultiGroupProfIndex1()).
            append(".").append(this.getOnuStaticMultiGroupProfIndex2()).
            append("]");

        return sb.toString();
    }


}
