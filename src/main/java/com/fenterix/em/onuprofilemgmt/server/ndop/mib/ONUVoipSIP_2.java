package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONUVoipSIP_2 - that represents ONUVoipSIP related that can be managed through SNMP.
 * 
 */
public class ONUVoipSIP_2 extends SnmpMibBean {

    // Property name
    /**
     * This is ONU module id.
     */
    public static final String utsDot3Onu2CtcCombinedFeaturesModuleId = "utsDot3Onu2CtcCombinedFeaturesModuleId"; //$NON-NLS-1$
    
    /**
     * This is ONU id.
     */
    public static final String utsDot3Onu2CtcCombinedFeaturesDeviceId = "utsDot3Onu2CtcCombinedFeaturesDeviceId"; //$NON-NLS-1$
    
    /**
     * This is ONU port id.
     */
    public static final String utsDot3Onu2CtcCombinedFeaturesPortId = "utsDot3Onu2CtcCombinedFeaturesPortId"; //$NON-NLS-1$
    
    /**
     * This is ONU logical port id.
     */
    public static final String utsDot3Onu2CtcCombinedFeaturesLogicalPortId = "utsDot3Onu2CtcCombinedFeaturesLogicalPortId"; //$NON-NLS-1$
    
    /**
     * This is the SIP digit map.
     */
    public static final String utsDot3Onu2CtcSipDigitMap = "utsDot3Onu2CtcSipDigitMap"; //$NON-NLS-1$
    
    /**
     * constructor
     */
    public ONUVoipSIP_2(ISnmpProxy aSnmpProxy){
        super(aSnmpProxy);

        // init runs after the superclass constructor, so every property exists before any getter
        // or setter can reach it.
        init();
    }
    
    /**
     * Initialize the property list with SNMP ID and type.
     */
    @Override
    protected void init() 
    {
        // The four index properties share the same type code and OID prefix, differing only in the
        // final arc, 1 to 4.
        initProperty(utsDot3Onu2CtcCombinedFeaturesModuleId, new SnmpMibBeanProperty(utsDot3Onu2CtcCombinedFeaturesModuleId,".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.1", (byte) 2)); //$NON-NLS-1$
        initProperty(utsDot3Onu2CtcCombinedFeaturesDeviceId, new SnmpMibBeanProperty(utsDot3Onu2CtcCombinedFeaturesDeviceId,".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.2", (byte) 2)); //$NON-NLS-1$
        initProperty(utsDot3Onu2CtcCombinedFeaturesPortId, new SnmpMibBeanProperty(utsDot3Onu2CtcCombinedFeaturesPortId,".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.3", (byte) 2)); //$NON-NLS-1$
        initProperty(utsDot3Onu2CtcCombinedFeaturesLogicalPortId, new SnmpMibBeanProperty(utsDot3Onu2CtcCombinedFeaturesLogicalPortId,".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.4", (byte) 2)); //$NON-NLS-1$
        // The digit map uses a type code different from the index properties, matching its byte[]
        // accessors.
        initProperty(utsDot3Onu2CtcSipDigitMap, new SnmpMibBeanProperty(utsDot3Onu2CtcSipDigitMap,".1.3.6.1.4.1.7064.1800.2.3.1.2.1.34.1.361", (byte) 101)); //$NON-NLS-1$
    } //init()
    
    /**
     * Getter of utsDot3Onu2CtcCombinedFeaturesModuleId 
     * Return Type : Integer
     * @return the value
     */
    public Integer getUtsDot3Onu2CtcCombinedFeaturesModuleId() {
        // Index 0 is read back as the module id. A stored value that is not an Integer makes this
        // cast throw ClassCastException.
        return (Integer)getIndex(0);
    }

    /**
     * Setter of utsDot3Onu2CtcCombinedFeaturesModuleId
     * Parameter : Integer aUtsDot3Onu2CtcCombinedFeaturesModuleId
     * @param aUtsDot3Onu2CtcCombinedFeaturesModuleId is the value to set
     */
    public void setUtsDot3Onu2CtcCombinedFeaturesModuleId(Integer aUtsDot3Onu2CtcCombinedFeaturesModuleId) {
        setIndex(0, aUtsDot3Onu2CtcCombinedFeaturesModuleId);
    }    

    /**
     * Getter of utsDot3Onu2CtcCombinedFeaturesDeviceId 
     * Return Type : Integer
     * @return the value
     */
    public Integer getUtsDot3Onu2CtcCombinedFeaturesDeviceId() {
        return (Integer)getIndex(1);
    }

    /**
     * Setter of utsDot3Onu2CtcCombinedFeaturesDeviceId
     * Parameter : Integer aUtsDot3Onu2CtcCombinedFeaturesDeviceId
     * @param aUtsDot3Onu2CtcCombinedFeaturesDeviceId is the value to set
     */
    public void setUtsDot3Onu2CtcCombinedFeaturesDeviceId(Integer aUtsDot3Onu2CtcCombinedFeaturesDeviceId) {
        setIndex(1, aUtsDot3Onu2CtcCombinedFeaturesDeviceId);
    }    

    /**
     * Getter of utsDot3Onu2CtcCombinedFeaturesPortId 
     * Return Type : Integer
     * @return the value
     */
    public Integer getUtsDot3Onu2CtcCombinedFeaturesPortId() {
        return (Integer)getIndex(2);
    }

    /**
     * Setter of utsDot3Onu2CtcCombinedFeaturesPortId
     * Parameter : Integer aUtsDot3Onu2CtcCombinedFeaturesPortId
     * @param aUtsDot3Onu2CtcCombinedFeaturesPortId is the value to set
     */
    public void setUtsDot3Onu2CtcCombinedFeaturesPortId(Integer aUtsDot3Onu2CtcCombinedFeaturesPortId) {
        setIndex(2, aUtsDot3Onu2CtcCombinedFeaturesPortId);
    }    

    /**
     * Getter of utsDot3Onu2CtcCombinedFeaturesLogicalPortId 
     * Return Type : Integer
     * @return the value
     */
    public Integer getUtsDot3Onu2CtcCombinedFeaturesLogicalPortId() {
        return (Integer)getIndex(3);
    }

    /**
     * Setter of utsDot3Onu2CtcCombinedFeaturesLogicalPortId
     * Parameter : Integer aUtsDot3Onu2CtcCombinedFeaturesLogicalPortId
     * @param aUtsDot3Onu2CtcCombinedFeaturesLogicalPortId is the value to set
     */
    public void setUtsDot3Onu2CtcCombinedFeaturesLogicalPortId(Integer aUtsDot3Onu2CtcCombinedFeaturesLogicalPortId) {
        setIndex(3, aUtsDot3Onu2CtcCombinedFeaturesLogicalPortId);
    }    

    /**
     * Getter of utsDot3Onu2CtcSipDigitMap 
     * Return Type : byte[]
     * @return the value
     */
    public byte[] getUtsDot3Onu2CtcSipDigitMap() {
        // After a local set, this returns the 512-byte padded buffer, not the array the caller
        // passed in.
        return ((byte[])getProperty(utsDot3Onu2CtcSipDigitMap).getValue());
    }

    /**
     * Setter of utsDot3Onu2CtcSipDigitMap
     * Parameter : byte[] aUtsDot3Onu2CtcSipDigitMap
     * @param aUtsDot3Onu2CtcSipDigitMap is the value to set
     */
    public void setUtsDot3Onu2CtcSipDigitMap(byte[] aUtsDot3Onu2CtcSipDigitMap) {
        // copy into a fixed 512-byte buffer, truncating longer input
        byte t[] = new byte[512];
        // The stored array is always 512 bytes long. Input shorter than that is zero-padded, so a
        // 20-byte map keeps bytes 0 to 19 and leaves 492 zero bytes. A 600-byte map keeps its
        // first 512 bytes and drops the last 88.
        int l = (aUtsDot3Onu2CtcSipDigitMap.length < t.length) ?  aUtsDot3Onu2CtcSipDigitMap.length : t.length;
        // A null argument throws NullPointerException before the property is touched, so the
        // previous value stays in place.
        for (int i = 0; i < l; i++)
            t[i] = aUtsDot3Onu2CtcSipDigitMap[i];
        getProperty(utsDot3Onu2CtcSipDigitMap).setValue(t);
    }   
  
    
    
    /**
     * Retrieve an instance of ONUVoipSIP_2. The properties of the current object will be reloaded
     * with the result of SNMP retrieval. The property list must be initialized with at least one 
     * index that is initialized.
     * @return true if success, false otherwise
     * @exception MibBeanException is thrown upon failure
     */
    @Override
    public boolean retrieve()
    throws MibBeanException { 
        // Only the digit map is prepared for reading. The four index values must already be set on
        // this bean to select which row is loaded.
        prepareRead(super.getProperty(utsDot3Onu2CtcSipDigitMap));
        return load();
    } //retrieve()

    /**
     * Retrieve all instances of ONUVoipSIP_2. 
     * @return the vector of ONUVoipSIP_2 that is retrieved.
     * @exception MibBeanException is thrown upon failure.
     */
    @Override
    public Vector retrieveAll()
    throws MibBeanException {
        prepareRead(super.getProperty(utsDot3Onu2CtcSipDigitMap));
        // The array has one entry for each of the four index properties declared in init.
        return loadAll(new int[] {1,1,1,1});
    } //retrieveAll()

    /**
     * Modify an instance of ONUVoipSIP_2. 
     * In order to modify the property, setter method should 
     * be used at first in order to modify the property value of this
     * instance. Then, this method should be called.
     * @return true for success, false for failure.
     * @exception MibBeanException is thrown upon failure.
     */
    @Override
    public boolean modify()
    throws MibBeanException {
        // Only the digit map is prepared for saving, so the index values select the row but are
        // not themselves written.
        prepareSave(getProperty(utsDot3Onu2CtcSipDigitMap));
        return save();
    } //modify()
}
