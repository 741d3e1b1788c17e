/*
 * Holds one integer property registered under a single full OID; retrieve queues it and calls
 * load, and the getter returns the loaded value cast to Integer. This class overrides only
 * retrieve, not modify.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

/**
 * MIB bean holding the current statistics slot attribute.
 */
public class GponStatCurSlotMibBean extends SnmpMibBean {

    /**
     * Property names.
     */
    public static final String GponNeAttrStatCurSlot =  "GponNeAttrStatCurSlot";

    /**
     * One and only constructor.
     * @param aSnmpProxy the SNMP proxy
     */
    public GponStatCurSlotMibBean(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    protected void init() {
        // The OID is used as given, and no index is set anywhere in this class, unlike the table
        // beans that call setIndex.
        initProperty(GponNeAttrStatCurSlot,
                    new SnmpMibBeanProperty(GponNeAttrStatCurSlot,
                                            ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.2.6",
                                            (byte) 2)
                    );
    }

    //---------------------------------------------------
    // Property based getter/setter.
    //---------------------------------------------------
    public Integer getGponNeAttrStatCurSlot() {
        // A null value is returned as null; a non-Integer value makes the cast throw
        // ClassCastException.
        return (Integer)getProperty(GponNeAttrStatCurSlot).getValue();
    }
    public void setGponNeAttrStatCurSlot(Integer aUtsGponNeAttrStatCurSlot) {
        getProperty(GponNeAttrStatCurSlot).setValue(aUtsGponNeAttrStatCurSlot);
    }

    //----------------------------------------------------
    // Overwrite parent's retrieve() method.
    //----------------------------------------------------
    
    public boolean retrieve() throws MibBeanException {
    	prepareRead(super.getProperty(GponNeAttrStatCurSlot));
        return load();
    }


}
