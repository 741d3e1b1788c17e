package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Follows the same row life cycle as GponExtInputPrpsTable, with an extra integer rule column.
 * Because of that extra column, the status column moves to column 6.
 */
public class GponExtOutputPrpsTable extends SnmpMibBean{
	public static final String GponExtOutputPrpsId = "GponExtOutputPrpsId";
	public static final String GponExtOutputPrpsName = "GponExtOutputPrpsName";
	public static final String GponExtOutputPrpsEnable = "GponExtOutputPrpsEnable";
	public static final String GponExtOutputPrpsType = "GponExtOutputPrpsType";
	public static final String GponExtOutputPrpsRule = "GponExtOutputPrpsRule";
	
	/**
	 * No SNMP column backs this key. Its value comes from getGponExtOutputPrpsRuleDisplay().
	 */
	public static final String GponExtOutputPrpsRuleDisplay = "GponExtOutputPrpsRuleDisplay";
	
	public GponExtOutputPrpsTable(ISnmpProxy aSnmpProxy)
	  {
	      super(aSnmpProxy);
	      init();
	  }
	
	@Override
	protected void init()
	{
		initProperty(GponExtOutputPrpsId, new SnmpMibBeanProperty(GponExtOutputPrpsId, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.2.1.1", (byte) 2));
	   
	    initProperty(GponExtOutputPrpsName, new SnmpMibBeanProperty(GponExtOutputPrpsName, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.2.1.2", (byte) 4));
	    initProperty(GponExtOutputPrpsEnable, new SnmpMibBeanProperty(GponExtOutputPrpsEnable, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.2.1.3", (byte) 2));
	    initProperty(GponExtOutputPrpsType, new SnmpMibBeanProperty(GponExtOutputPrpsType, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.2.1.4", (byte) 2));
	    initProperty(GponExtOutputPrpsRule, new SnmpMibBeanProperty(GponExtOutputPrpsRule, ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.2.1.5", (byte) 2));
	    
	    // rowStatus
	    initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.4.1.4.2.2.1.6", (byte) 2));
	}
	
	// IndexGet
	public Integer getGponExtOutputPrpsId()
    {
        return (Integer) getIndex(0); 
    }

    public void setGponExtOutputPrpsId(Integer aUtsGponExtOutputPrpsId)
    {
        setIndex(0, aUtsGponExtOutputPrpsId);
    }

    // Get
    public String getGponExtOutputPrpsName()
    {
        return (String) getProperty(GponExtOutputPrpsName).getValue(); // String
    }

    public void setGponExtOutputPrpsName(String aUtsGponExtOutputPrpsName)
    {
        getProperty(GponExtOutputPrpsName).setValue(aUtsGponExtOutputPrpsName);
    }
    
    public Integer getGponExtOutputPrpsEnable()
    {
        return (Integer) getProperty(GponExtOutputPrpsEnable).getValue(); 
    }

    public void setGponExtOutputPrpsEnable(Integer aUtsGponExtOutputPrpsEnable)
    {
        getProperty(GponExtOutputPrpsEnable).setValue(aUtsGponExtOutputPrpsEnable);
    }

    public Integer getGponExtOutputPrpsType()
    {
        return (Integer) getProperty(GponExtOutputPrpsType).getValue(); // Integer
    }
    
    public void setGponExtOutputPrpsType(Integer aUtsGponExtOutputPrpsType)
    {
        getProperty(GponExtOutputPrpsType).setValue(aUtsGponExtOutputPrpsType); // Integer
    }
    
    public Integer getGponExtOutputPrpsRule()
    {
        return (Integer) getProperty(GponExtOutputPrpsRule).getValue(); // Integer
    }
    
    public void setGponExtOutputPrpsRule(Integer aUtsGponExtOutputPrpsRule)
    {
        getProperty(GponExtOutputPrpsRule).setValue(aUtsGponExtOutputPrpsRule); // Integer
    }

    public int getGponExtOutputPrpsRuleDisplay()
    {
    	// Auto-unboxing throws NullPointerException if the rule property holds null. Otherwise the
    	// number passes through unchanged; for example, rule 3 is displayed as 3.
    	int irule = getGponExtOutputPrpsRule();
       
        return irule;
    }

    /**
     * Takes no argument and does nothing. The display value is only derived from the rule.
     */
    public void setGponExtOutputPrpsRuleDisplay()
    {
    	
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
    	prepareRead(super.getProperty(GponExtOutputPrpsName));
    	prepareRead(super.getProperty(GponExtOutputPrpsEnable));
    	prepareRead(super.getProperty(GponExtOutputPrpsType));
    	prepareRead(super.getProperty(GponExtOutputPrpsRule));
       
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
    	// Reads the four data columns for every row; rowStatus is not read.
    	prepareRead(super.getProperty(GponExtOutputPrpsName));
    	prepareRead(super.getProperty(GponExtOutputPrpsEnable));
    	prepareRead(super.getProperty(GponExtOutputPrpsType));
    	prepareRead(super.getProperty(GponExtOutputPrpsRule));
       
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
	prepareSave(getProperty(GponExtOutputPrpsName));
    	prepareSave(getProperty(GponExtOutputPrpsEnable));
    	prepareSave(getProperty(GponExtOutputPrpsType));
    	// The rule column is written with the others on every modify. rowStatus is not written, so
    	// only existing rows change.
    	prepareSave(getProperty(GponExtOutputPrpsRule));
        
        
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
    	// 4 is RowStatus createAndGo, which creates and activates the row in one step.
    	super.setRowStatus(new Integer(4));
    	prepareSave(getProperty(GponExtOutputPrpsName));
    	prepareSave(getProperty(GponExtOutputPrpsEnable));
    	prepareSave(getProperty(GponExtOutputPrpsType));
    	prepareSave(getProperty(GponExtOutputPrpsRule));
        // Queued last with all four columns so that one save() both creates and populates the row.
        // The key must match the literal used in init().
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
    	// 6 is RowStatus destroy. Only the status column is sent, so the other column values are
    	// ignored when deleting.
    	super.setRowStatus(new Integer(6));
	    prepareSave(getProperty("rowStatus"));
        return save();
    }

}
