package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Rows carry a RowStatus column (column 5), so this bean supports add and delete as well as read
 * and modify.
 */
public class GponExtInputPrpsTable extends SnmpMibBean{
	public static final String GponExtInputPrpsId = "GponExtInputPrpsId";
	public static final String GponExtInputPrpsName = "GponExtInputPrpsName";
	public static final String GponExtInputPrpsEnable = "GponExtInputPrpsEnable";
	public static final String GponExtInputPrpsType = "GponExtInputPrpsType";
	
	public GponExtInputPrpsTable(ISnmpProxy aSnmpProxy)
	  {
	      super(aSnmpProxy);
	      init();
	  }
	
	@Override
	protected void init()
	{
		initProperty(GponExtInputPrpsId, new SnmpMibBeanProperty(GponExtInputPrpsId, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.1.1.1", (byte) 2));
	   
	    // Type 4 is the BER OCTET STRING tag, and the name accessors treat it as a String.
	    initProperty(GponExtInputPrpsName, new SnmpMibBeanProperty(GponExtInputPrpsName, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.1.1.2", (byte) 4));
	    initProperty(GponExtInputPrpsEnable, new SnmpMibBeanProperty(GponExtInputPrpsEnable, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.1.1.3", (byte) 2));
	    initProperty(GponExtInputPrpsType, new SnmpMibBeanProperty(GponExtInputPrpsType, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.1.1.4", (byte) 2));
	    
	    // rowStatus
	    initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.1.1.5", (byte) 2));
	}
	
	// IndexGet
	public Integer getGponExtInputPrpsId()
    {
        return (Integer) getIndex(0); 
    }

    public void setGponExtInputPrpsId(Integer aUtsGponExtInputPrpsId)
    {
        setIndex(0, aUtsGponExtInputPrpsId);
    }

    // Get
    public String getGponExtInputPrpsName()
    {
        return (String) getProperty(GponExtInputPrpsName).getValue(); // String
    }

    public void setGponExtInputPrpsName(String aUtsGponExtInputPrpsName)
    {
        getProperty(GponExtInputPrpsName).setValue(aUtsGponExtInputPrpsName);
    }
    
    public Integer getGponExtInputPrpsEnable()
    {
        return (Integer) getProperty(GponExtInputPrpsEnable).getValue(); 
    }

    public void setGponExtInputPrpsEnable(Integer aUtsGponExtInputPrpsEnable)
    {
        getProperty(GponExtInputPrpsEnable).setValue(aUtsGponExtInputPrpsEnable);
    }

    public Integer getGponExtInputPrpsType()
    {
        return (Integer) getProperty(GponExtInputPrpsType).getValue(); // Integer
    }
    
    public void setGponExtInputPrpsType(Integer aUtsGponExtInputPrpsType)
    {
        getProperty(GponExtInputPrpsType).setValue(aUtsGponExtInputPrpsType); // Integer
    }
    
	 /**
     * This method Retrieves an SNMP mib bean and loads the properties with their current values from device
     *
     * @return true if retrieval of SNMP mib bean was successful.
     *
     * @exception MibBeanException
     */
    @Override
    public boolean retrieve() throws MibBeanException
    {
    	// Reads name, enable and type only; neither rowStatus nor the index column is read back.
    	prepareRead(super.getProperty(GponExtInputPrpsName));
    	prepareRead(super.getProperty(GponExtInputPrpsEnable));
    	prepareRead(super.getProperty(GponExtInputPrpsType));
       
        return load();
    }

    /**
     * This method Retrieves all rows of the SNMP table with their current values from device
     *
     * @return the retrieved rows.
     *
     * @exception MibBeanException
     */
    @Override
    public Vector retrieveAll() throws MibBeanException
    {
    	prepareRead(super.getProperty(GponExtInputPrpsName));
    	prepareRead(super.getProperty(GponExtInputPrpsEnable));
    	prepareRead(super.getProperty(GponExtInputPrpsType));
       
        return loadAll(new int[] {1});
    }
    
    /**
     * This method Saves the SNMP mib bean.
     *
     * @return true if the SNMP mib Bean was saved to device.
     *
     * @exception MibBeanException
     */
    @Override
    public boolean modify() throws MibBeanException
    {
	// Leaves rowStatus out, so modify only changes a row that already exists.
	prepareSave(getProperty(GponExtInputPrpsName));
    	prepareSave(getProperty(GponExtInputPrpsEnable));
    	prepareSave(getProperty(GponExtInputPrpsType));
        
        
        return save();
    }
    
    /**
     * This method Adds the SNMP mib bean to the device.
     *
     * @return true if the SNMP mib Bean was added to device.
     *
     * @exception MibBeanException
     */
    @Override
    public boolean add() throws MibBeanException
    {
    	// In the SNMPv2 RowStatus convention, 4 is createAndGo: the row is created and made active
    	// in one step.
    	super.setRowStatus(new Integer(4));
    	prepareSave(getProperty(GponExtInputPrpsName));
    	prepareSave(getProperty(GponExtInputPrpsEnable));
    	prepareSave(getProperty(GponExtInputPrpsType));
        // rowStatus is queued together with the columns before the single save(), because
        // createAndGo expects the new row's values alongside it. The key must match the literal
        // "rowStatus" used in init().
        prepareSave(getProperty("rowStatus"));
        return save();
    }
    
    /**
     * This method Removes the SNMP mib bean from the device.
     *
     * @return true if the SNMP mib Bean was deleted from device.
     *
     * @exception MibBeanException
     */
    @Override
    public boolean delete() throws MibBeanException
    {
    	// In the SNMPv2 RowStatus convention, 6 is destroy. Only the status column is queued, so
    	// the other column values play no part in a delete.
    	super.setRowStatus(new Integer(6));
	    prepareSave(getProperty("rowStatus"));
        return save();
    }

}
