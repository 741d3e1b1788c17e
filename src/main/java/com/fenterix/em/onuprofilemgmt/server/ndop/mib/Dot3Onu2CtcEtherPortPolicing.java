/*
 * Maps one row of an SNMP table of per-Ethernet-port policing settings onto a bean: five integer
 * index components addressed by position and four integer value columns addressed by property
 * name. The constructor registers all nine columns with their OIDs through init. After that,
 * callers set the index values and call retrieve or retrieveAll to read, or fill in the values and
 * call modify to write. The enable column decides which rate columns take part in modify and in
 * retrieveUsedProperties, so it must be non-null before either is called.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop.mib;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;
import com.fenterix.em.onuprofilemgmt.common.model.OnuProfileData;
import com.fenterix.em.onuprofilemgmt.server.dbop.dbmodel.OnuProfileParas;
import com.fenterix.em.onuprofilemgmt.server.ndop.IPropertisAware;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class Dot3Onu2CtcEtherPortPolicing extends SnmpMibBean implements
        IPropertisAware {

    /**
     * Property-name keys; the maps built in retrieveUsedProperties and pruned in
     * updatePropertiesMap use the same strings as literals, so renaming a value here needs
     * matching changes there.
     */
    public static final String utsDot3OnuModuleId = "utsDot3OnuModuleId";
    public static final String utsDot3OnuDeviceId = "utsDot3OnuDeviceId";
    public static final String utsDot3OnuPortId = "utsDot3OnuPortId";
    public static final String utsDot3OnuLogicalPortId = "utsDot3OnuLogicalPortId";
    public static final String utsDot3OnuEtherPortIndex = "utsDot3OnuEtherPortIndex";
    public static final String utsDot3OnuEtherPortPolicingEnable = "utsDot3OnuEtherPortPolicingEnable";
    public static final String utsDot3OnuEtherPortPolicingCIR = "utsDot3OnuEtherPortPolicingCIR";
    public static final String utsDot3OnuEtherPortPolicingCBS = "utsDot3OnuEtherPortPolicingCBS";
    public static final String utsDot3OnuEtherPortPolicingEBS = "utsDot3OnuEtherPortPolicingEBS";

    /**
     * init runs inside the constructor, so every property is registered before any accessor,
     * retrieve or modify call looks one up by name.
     */
    public Dot3Onu2CtcEtherPortPolicing(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Each column is registered under its name constant with its OID, and all nine use the same
     * type byte. The first five columns are reached through getIndex/setIndex positions 0 to 4
     * rather than through getProperty.
     */
    protected void init() {
        initProperty(utsDot3OnuModuleId, new SnmpMibBeanProperty(utsDot3OnuModuleId, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.1", (byte) (0x2)));
        initProperty(utsDot3OnuDeviceId, new SnmpMibBeanProperty(utsDot3OnuDeviceId, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.2", (byte) (0x2)));
        initProperty(utsDot3OnuPortId, new SnmpMibBeanProperty(utsDot3OnuPortId, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.3", (byte) (0x2)));
        initProperty(utsDot3OnuLogicalPortId, new SnmpMibBeanProperty(utsDot3OnuLogicalPortId, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.4", (byte) (0x2)));
        initProperty(utsDot3OnuEtherPortIndex, new SnmpMibBeanProperty(utsDot3OnuEtherPortIndex, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.5", (byte) (0x2)));
        initProperty(utsDot3OnuEtherPortPolicingEnable, new SnmpMibBeanProperty(utsDot3OnuEtherPortPolicingEnable, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.32", (byte) (0x2)));
        initProperty(utsDot3OnuEtherPortPolicingCIR, new SnmpMibBeanProperty(utsDot3OnuEtherPortPolicingCIR, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.33", (byte) (0x2)));
        initProperty(utsDot3OnuEtherPortPolicingCBS, new SnmpMibBeanProperty(utsDot3OnuEtherPortPolicingCBS, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.34", (byte) (0x2)));
        initProperty(utsDot3OnuEtherPortPolicingEBS, new SnmpMibBeanProperty(utsDot3OnuEtherPortPolicingEBS, ".1.3.6.1.4.1.7064.1800.2.3.1.2.1.11.1.35", (byte) (0x2)));
    }
    /**
     * Index accessors cast the value stored at a fixed position to Integer; a non-Integer stored
     * there makes the cast throw ClassCastException.
     */
    public Integer getUtsDot3OnuModuleId() {
        return (Integer) getIndex(0);
    }

    public void setUtsDot3OnuModuleId(final Integer aUtsDot3OnuModuleId) {
        setIndex(0, aUtsDot3OnuModuleId);
    }
    public Integer getUtsDot3OnuDeviceId() {
        return (Integer) getIndex(1);
    }

    public void setUtsDot3OnuDeviceId(final Integer aUtsDot3OnuDeviceId) {
        setIndex(1, aUtsDot3OnuDeviceId);
    }
    public Integer getUtsDot3OnuPortId() {
        return (Integer) getIndex(2);
    }

    public void setUtsDot3OnuPortId(final Integer aUtsDot3OnuPortId) {
        setIndex(2, aUtsDot3OnuPortId);
    }
    public Integer getUtsDot3OnuLogicalPortId() {
        return (Integer) getIndex(3);
    }

    public void setUtsDot3OnuLogicalPortId(final Integer aUtsDot3OnuLogicalPortId) {
        setIndex(3, aUtsDot3OnuLogicalPortId);
    }
    public Integer getUtsDot3OnuEtherPortIndex() {
        return (Integer) getIndex(4);
    }

    public void setUtsDot3OnuEtherPortIndex(final Integer aUtsDot3OnuEtherPortIndex) {
        setIndex(4, aUtsDot3OnuEtherPortIndex);
    }
    /**
     * Value accessors work on the registered property object by name; the exchange with the device
     * happens in retrieve, retrieveAll and modify through load, loadAll and save.
     */
    public Integer getUtsDot3OnuEtherPortPolicingEnable() {
    	return (Integer) getProperty(utsDot3OnuEtherPortPolicingEnable).getValue();
    }

    public void setUtsDot3OnuEtherPortPolicingEnable(final Integer aUtsDot3OnuEtherPortPolicingEnable) {
    	getProperty(utsDot3OnuEtherPortPolicingEnable).setValue(aUtsDot3OnuEtherPortPolicingEnable);
    }
    public Integer getUtsDot3OnuEtherPortPolicingCIR() {
    	return (Integer) getProperty(utsDot3OnuEtherPortPolicingCIR).getValue();
    }

    public void setUtsDot3OnuEtherPortPolicingCIR(final Integer aUtsDot3OnuEtherPortPolicingCIR) {
    	getProperty(utsDot3OnuEtherPortPolicingCIR).setValue(aUtsDot3OnuEtherPortPolicingCIR);
    }
    public Integer getUtsDot3OnuEtherPortPolicingCBS() {
    	return (Integer) getProperty(utsDot3OnuEtherPortPolicingCBS).getValue();
    }

    public void setUtsDot3OnuEtherPortPolicingCBS(final Integer aUtsDot3OnuEtherPortPolicingCBS) {
    	getProperty(utsDot3OnuEtherPortPolicingCBS).setValue(aUtsDot3OnuEtherPortPolicingCBS);
    }
    public Integer getUtsDot3OnuEtherPortPolicingEBS() {
    	return (Integer) getProperty(utsDot3OnuEtherPortPolicingEBS).getValue();
    }

    public void setUtsDot3OnuEtherPortPolicingEBS(final Integer aUtsDot3OnuEtherPortPolicingEBS) {
    	getProperty(utsDot3OnuEtherPortPolicingEBS).setValue(aUtsDot3OnuEtherPortPolicingEBS);
    }
    /**
     * Marks only the four value columns for reading, so the index columns are not fetched; load
     * then reads them for the row named by the current index values, and its result is returned
     * unchanged.
     */
    public boolean retrieve() throws MibBeanException {
        prepareRead(super.getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingEnable));
        prepareRead(super.getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingCIR));
        prepareRead(super.getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingCBS));
        prepareRead(super.getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingEBS));
        return load();
    }

    /**
     * Marks the same four columns as retrieve and returns the Vector from loadAll. The array
     * passed has five entries, the same count as the index positions used by the index accessors.
     */
    public Vector retrieveAll() throws MibBeanException {
        prepareRead(super.getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingEnable));
        prepareRead(super.getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingCIR));
        prepareRead(super.getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingCBS));
        prepareRead(super.getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingEBS));
        return loadAll(new int[] { 1, 1, 1, 1, 1 });
    }

    /**
     * The enable value is unboxed, so it must already be set by a setter or a prior retrieve, or a
     * NullPointerException is thrown. Any value other than 1, such as 2, puts only the enable
     * column into the save, so CIR, CBS and EBS are not written.
     */
    public boolean modify() throws MibBeanException {
    	// Rate parameters are only written when policing is enabled (1)
    	if (getUtsDot3OnuEtherPortPolicingEnable().intValue()==1){
    		prepareSave(getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingEnable));
            prepareSave(getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingCIR));
            prepareSave(getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingCBS));
            prepareSave(getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingEBS));
    	} else {
    		prepareSave(getProperty(Dot3Onu2CtcEtherPortPolicing.utsDot3OnuEtherPortPolicingEnable));
    	}
        return save();
    }
    
    /**
     * Returns a fresh map of the columns in use, keyed by property name. When enable is 2, only
     * the enable entry is added; any other value, including 1, adds all four. Like modify, this
     * unboxes enable and fails on null.
     */
    public Map<String, Object> retrieveUsedProperties() {
        Map<String, Object> m = new HashMap<String, Object>();
        
        if (getUtsDot3OnuEtherPortPolicingEnable().intValue()==2){
        	m.put("utsDot3OnuEtherPortPolicingEnable", getUtsDot3OnuEtherPortPolicingEnable());
        } else {
        	m.put("utsDot3OnuEtherPortPolicingEnable", getUtsDot3OnuEtherPortPolicingEnable());
        	m.put("utsDot3OnuEtherPortPolicingCIR", getUtsDot3OnuEtherPortPolicingCIR());
        	m.put("utsDot3OnuEtherPortPolicingCBS", getUtsDot3OnuEtherPortPolicingCBS());
        	m.put("utsDot3OnuEtherPortPolicingEBS", getUtsDot3OnuEtherPortPolicingEBS());
        }

        return m;
    }

    /**
     * Reads the enable setting from the profile's parameter list rather than from this bean. aData
     * must be an OnuProfileData, or the cast throws ClassCastException. The for loop's body is the
     * if statement alone, and the break keeps the first entry whose key matches.
     */
    public void updatePropertiesMap(Map<String, String> map, Object aData) {
        OnuProfileData profileData = (OnuProfileData)aData;
        int utsDot3OnuEtherPortDSPolicingEnable=-1;
        for(OnuProfileParas p : profileData.getParas())
        if(p.getKey().equals("utsDot3OnuEtherPortPolicingEnable")){
          // Integer.valueOf throws NumberFormatException if the stored text is not a number. If no
          // entry matches, the value stays -1 and the map is left untouched. Example: an entry
          // with value "2" removes the three rate keys, while "1" leaves all keys in place.
          utsDot3OnuEtherPortDSPolicingEnable=Integer.valueOf(p.getValue());
          break;
        }
        // Policing disabled (2): drop the rate parameters
        if(utsDot3OnuEtherPortDSPolicingEnable==2) {
          map.remove("utsDot3OnuEtherPortPolicingCIR");
          map.remove("utsDot3OnuEtherPortPolicingCBS");
          map.remove("utsDot3OnuEtherPortPolicingEBS");
        }
      }
}
