/*
 * Holds two objects used to clear counters: an object ID and a scope, both read by retrieve and
 * written together by modify. The object ID packs slot, port and logical port numbers into one
 * value. The slot, port and logical-port getters unpack those numbers with shifts and masks. Their
 * setters do nothing, so those numbers change only when the whole object ID is set.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponCounterOperGroup extends SnmpMibBean
{
    /**
     * Constructor
     */
    public GponCounterOperGroup(ISnmpProxy aSnmpProxy)
    {
        super(aSnmpProxy);
        init();
    }

    protected void init()
    {
        // No index is set anywhere in this bean, so load and save address these two OIDs exactly
        // as registered.
        initProperty("gponCounterClearObjectID", new SnmpMibBeanProperty("gponCounterClearObjectID", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.9.1", (byte) 66));
        initProperty("gponCounterClearScope", new SnmpMibBeanProperty("gponCounterClearScope", ".1.3.6.1.4.1.40476.1.3.20.1.5.3.9.2",  (byte) 2));

    }

    /**
     * Only object ID and scope are registered in init; the slot, port and logical-port names have
     * no property behind them and are served by the computed getters.
     */
    public static final String gponCounterClearSlotNo = "gponCounterClearSlotNo";
    public static final String gponCounterClearPortNo = "gponCounterClearPortNo";
    public static final String gponCounterClearLogicalPortNo = "gponCounterClearLogicalPortNo";
    public static final String gponCounterClearObjectID = "gponCounterClearObjectID";
    public static final String gponCounterClearScope = "gponCounterClearScope";

    
    public Long getGponCounterClearObjectID()
    {
        return (Long) (getProperty("gponCounterClearObjectID").getValue());
    }

    public void setGponCounterClearObjectID(Long aGponCounterClearObjectID)
    {
        getProperty("gponCounterClearObjectID").setValue( aGponCounterClearObjectID);
    }

    // Slot, port and logical port are packed into the object ID and are read-only here
    public Integer getGponCounterClearSlotNo()
    {
    	// Takes bits 24 to 31 of the object ID; for 0x01020003 this gives 1. A null object ID
    	// throws NullPointerException on unboxing.
    	return 0xff & (int) (this.getGponCounterClearObjectID() >> 24);
    }

    public void setGponCounterClearSlotNo(Integer aGponCounterClearSlotNo)
    {
    }

    public Integer getGponCounterClearPortNo()
    {
    	// Takes bits 16 to 23; for 0x01020003 this gives 2.
    	return 0xff & (int) (this.getGponCounterClearObjectID() >> 16);
    }

    public void setGponCounterClearPortNo(Integer aGponCounterClearPortNo)
    {
    }

    public Integer getGponCounterClearLogicalPortNo()
    {
    	// Takes the low 16 bits; for 0x01020003 this gives 3.
    	return 0xffff & (int) (this.getGponCounterClearObjectID().longValue());
    }

    public void setGponCounterClearLogicalPortNo(Integer aGponCounterClearLogicalPortNo)
    {
    }

    public Integer getGponCounterClearScope()
    {
        return (Integer) (getProperty("gponCounterClearScope").getValue());
    }

    public void setGponCounterClearScope(Integer aGponCounterClearScope)
    {
        getProperty("gponCounterClearScope").setValue( aGponCounterClearScope);
    }
    
    public boolean retrieve() throws MibBeanException
    {
    	this.prepareRead(super.getProperty("gponCounterClearObjectID"));
        this.prepareRead(super.getProperty("gponCounterClearScope"));
        return load();
    }
    
    public boolean modify() throws MibBeanException
    {
    	// Both objects go out in one save, so set the object ID and the scope before calling
    	// modify.
    	this.prepareSave(this.getProperty("gponCounterClearObjectID"));
        this.prepareSave(this.getProperty("gponCounterClearScope"));
        return save();
    }
}
