/*
 * Holds device-wide scalar attributes read and written over SNMP. These are six MIB-II system
 * group objects plus three enterprise-branch objects: shelf type, GponNeAttrStatMasterPPC and the
 * in-band management VLAN id. init registers each one by key with its OID, and the getters and
 * setters cast or store the values. retrieve queues all nine registered properties for a single
 * load, while modify queues only four of them for a save. getSysObjectID2 turns one specific
 * object id into a short name.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

public class GponSystemManager extends SnmpMibBean {
    public static final String GponNeAttrStatShelfType = "GponNeAttrStatShelfType";

    public static final String GponNeAttrStatMasterPPC = "GponNeAttrStatMasterPPC";

    public static final String sysDescr = "sysDescr";

    public static final String sysObjectID = "sysObjectID";

    public static final String sysUpTime = "sysUpTime";

    public static final String sysContact = "sysContact";

    public static final String sysName = "sysName";

    public static final String sysLocation = "sysLocation";
    
    public static final String GponSystemInbandMgmtVlanId = "GponSystemInbandMgmtVlanId";
    
    public static final String sysObjectID2 = "sysObjectID2"; 
    public GponSystemManager(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        // Registration happens here, before any accessor, retrieve or modify call looks a property
        // up by key.
        init();
    }

    @Override
    protected void init() {
        initProperty(GponNeAttrStatShelfType, new SnmpMibBeanProperty(
                GponNeAttrStatShelfType, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.2.7",
                (byte) 4));
        initProperty(GponNeAttrStatMasterPPC, new SnmpMibBeanProperty(
                GponNeAttrStatMasterPPC, ".1.3.6.1.4.1.40476.1.3.20.1.1.9.1.2.8",
                (byte) 2));
        // The six sys* properties use the MIB-II system group OIDs .1.3.6.1.2.1.1.1 through
        // .1.3.6.1.2.1.1.6, in that standard order.
        initProperty(sysDescr, new SnmpMibBeanProperty(sysDescr, ".1.3.6.1.2.1.1.1", (byte) 4));
        initProperty(sysObjectID, new SnmpMibBeanProperty(sysObjectID, ".1.3.6.1.2.1.1.2", (byte) 6));
        initProperty(sysUpTime, new SnmpMibBeanProperty(sysUpTime, ".1.3.6.1.2.1.1.3", (byte) 65));
        initProperty(sysContact, new SnmpMibBeanProperty(sysContact, ".1.3.6.1.2.1.1.4", (byte) 4));
        initProperty(sysName, new SnmpMibBeanProperty(sysName, ".1.3.6.1.2.1.1.5", (byte) 4));
        initProperty(sysLocation, new SnmpMibBeanProperty(sysLocation, ".1.3.6.1.2.1.1.6", (byte) 4));
        initProperty(GponSystemInbandMgmtVlanId, new SnmpMibBeanProperty(
                GponSystemInbandMgmtVlanId, ".1.3.6.1.4.1.40476.1.3.20.1.1.11.1.1",
                (byte) 2));
    }

    public String getGponNeAttrStatShelfType() {
        return (String) getProperty(GponNeAttrStatShelfType).getValue();
    }

    public void setGponNeAttrStatShelfType(String aUtsGponNeAttrStatShelfType) {
        getProperty(GponNeAttrStatShelfType).setValue(aUtsGponNeAttrStatShelfType);
    }

    public Integer getGponNeAttrStatMasterPPC() {
        return (Integer) getProperty(GponNeAttrStatMasterPPC).getValue();
    }

    public void setGponNeAttrStatMasterPPC(Integer aUtsGponNeAttrStatMasterPPC) {
        getProperty(GponNeAttrStatMasterPPC).setValue(aUtsGponNeAttrStatMasterPPC);
    }

    public void setGponSystemInbandMgmtVlanId(Integer aUtsGponSystemInbandMgmtVlanId) {
        getProperty(GponSystemInbandMgmtVlanId).setValue(aUtsGponSystemInbandMgmtVlanId);
    }

    public Integer getGponSystemInbandMgmtVlanId() {
        return (Integer) getProperty(GponSystemInbandMgmtVlanId).getValue();
    }

    public String getSysDescr() {
        return (String) getProperty(sysDescr).getValue();
    }

    public void setSysDescr(String aSysDescr) {
        getProperty(sysDescr).setValue(aSysDescr);
    }

    public String getSysObjectID() {
        return (String) getProperty(sysObjectID).getValue();
    }
    
    public String getSysObjectID2() {
    	// The constant sits on the left of equals, so a null object id that was never loaded fails
    	// the match and the method returns null instead of throwing. The id
    	// ".1.3.6.1.4.1.40476.1.3.20.1" yields "got6000", and any other id is returned unchanged.
    	if (".1.3.6.1.4.1.40476.1.3.20.1".equals(getSysObjectID())) {
    		return "got6000";
    	}
    	return getSysObjectID();
    }
    public void setSysObjectID2(String aSysObjectID) {
    	getProperty(sysObjectID2).setValue(aSysObjectID );
    }

    public void setSysObjectID(String aSysObjectID) {
        getProperty(sysObjectID).setValue(aSysObjectID );
    }

    public Long getSysUpTime() {
        return (Long) getProperty(sysUpTime).getValue();
    }

    public void setSysUpTime(Long aSysUpTime) {
        getProperty(sysUpTime).setValue(aSysUpTime);
    }

    public String getSysContact() {
        return (String) getProperty(sysContact).getValue();
    }

    public void setSysContact(String aSysContact) {
        getProperty(sysContact).setValue(aSysContact);
    }

    public String getSysName() {
        return (String) getProperty(sysName).getValue();
    }

    public void setSysName(String aSysName) {
        getProperty(sysName).setValue(aSysName);
    }

    public String getSysLocation() {
        return (String) getProperty(sysLocation).getValue();
    }

    public void setSysLocation(String aSysLocation) {
        getProperty(sysLocation).setValue(aSysLocation);
    }

    @Override
    public boolean retrieve() throws MibBeanException {
        // All nine registered properties are queued before the one load call, so a single retrieve
        // covers every getter in this class; getSysObjectID2 derives from sysObjectID.
        prepareRead(super.getProperty(GponNeAttrStatShelfType));
        prepareRead(super.getProperty(GponNeAttrStatMasterPPC));
        prepareRead(super.getProperty(sysDescr));
        prepareRead(super.getProperty(sysObjectID));
        prepareRead(super.getProperty(sysUpTime));
        prepareRead(super.getProperty(sysContact));
        prepareRead(super.getProperty(sysName));
        prepareRead(super.getProperty(sysLocation));
        prepareRead(super.getProperty(GponSystemInbandMgmtVlanId));
        
        return load();
    }
    
    /**
     * Queues only sysContact, sysName, sysLocation and the in-band management VLAN id. Values
     * changed through setSysDescr, setSysUpTime or the other setters are not queued, so they are
     * not part of this save. The boolean comes from save.
     */
    public boolean modify() throws MibBeanException {
    	
    	prepareSave(getProperty(sysContact));
    	prepareSave(getProperty(sysName));
    	prepareSave(getProperty(sysLocation));
    	prepareSave(getProperty(GponSystemInbandMgmtVlanId));
    	return save();
    }

}
