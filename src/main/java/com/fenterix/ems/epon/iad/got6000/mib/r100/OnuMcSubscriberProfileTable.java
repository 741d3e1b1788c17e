package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * This class represents a SNMP OnuMcSubscriberProfileEntry managed object.
 */
public class OnuMcSubscriberProfileTable extends SnmpMibBean {
    /** onuMcSubscriberProfileIndex */
    public static final String onuMcSubscriberProfileIndex     = "onuMcSubscriberProfileIndex";

    /** onuMcSubscriberProfileName */
    public static final String onuMcSubscriberProfileName      = "onuMcSubscriberProfileName";

    /** upstreamIgmpPriority */
    public static final String upstreamIgmpPriority            = "upstreamIgmpPriority";

    /** upstreamIgmpCfi */
    public static final String upstreamIgmpCfi                 = "upstreamIgmpCfi";

    /** upstreamIgmpVlanId */
    public static final String upstreamIgmpVlanId              = "upstreamIgmpVlanId";

    /** upstreamIGMPTagControl */
    public static final String upstreamIGMPTagControl          = "upstreamIGMPTagControl";

    /** upstreamIGMPRate */
    public static final String upstreamIGMPRate                = "upstreamIGMPRate";

    /** maxSimultaneousGroup */
    public static final String maxSimultaneousGroup            = "maxSimultaneousGroup";

    /** maxMulticastBandwidth */
    public static final String maxMulticastBandwidth           = "maxMulticastBandwidth";

    /** bandwidthEnforcement */
    public static final String bandwidthEnforcement            = "bandwidthEnforcement";

    /** onuStaticMulticastGroupsProfileIndex */
    public static final String onuStaticMulticastGroupsProfileIndex = "onuStaticMulticastGroupsProfileIndex";

    /**
     * Constructs a OnuMcSubscriberProfileTable object with the specified SnmpProxy.
     * 
     * @param aSnmpProxy
     *            The associated Snmp proxy
     */
    public OnuMcSubscriberProfileTable(ISnmpProxy aSnmpProxy) {
        // Columns are registered here so that accessors, add(), modify() and delete() can look
        // them up by name from the first call.
        super(aSnmpProxy);
        init();
    }

    /**
     * Initializes the fields of the OnuMcSubscriberProfileTable. Creates the properties and binds them to the corresponding OIDs.
     */
    protected void init() {
        // initialize all the properties of the managed object
        initProperty(onuMcSubscriberProfileIndex, new SnmpMibBeanProperty(onuMcSubscriberProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.1",
                (byte) 66));

        // Type 4 is the BER tag for OCTET STRING. This column is read and written as a String.
        initProperty(onuMcSubscriberProfileName, new SnmpMibBeanProperty(onuMcSubscriberProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.2",
                (byte) 4));

        // Type 66 (Gauge32/Unsigned32) columns are read through Long getters, because their range
        // exceeds Integer. Changing a type code here means changing the matching cast too.
        initProperty(upstreamIgmpPriority, new SnmpMibBeanProperty(upstreamIgmpPriority, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.3",
                (byte) 66));

        initProperty(upstreamIgmpCfi, new SnmpMibBeanProperty(upstreamIgmpCfi, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.4",
                (byte) 66));

        initProperty(upstreamIgmpVlanId, new SnmpMibBeanProperty(upstreamIgmpVlanId, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.5",
                (byte) 66));

        initProperty(upstreamIGMPTagControl, new SnmpMibBeanProperty(upstreamIGMPTagControl, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.6",
                (byte) 66));

        initProperty(upstreamIGMPRate, new SnmpMibBeanProperty(upstreamIGMPRate, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.7",
                (byte) 66));

        initProperty(maxSimultaneousGroup, new SnmpMibBeanProperty(maxSimultaneousGroup, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.9",
                (byte) 66));

        initProperty(maxMulticastBandwidth, new SnmpMibBeanProperty(maxMulticastBandwidth, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.11",
                (byte) 66));

        // Type 2 (INTEGER) makes this the only data column read and written as Integer.
        initProperty(bandwidthEnforcement, new SnmpMibBeanProperty(bandwidthEnforcement, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.13",
                (byte) 2));

        initProperty(onuStaticMulticastGroupsProfileIndex, new SnmpMibBeanProperty(onuStaticMulticastGroupsProfileIndex,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.14", (byte) 66));

        // Registered under the literal key "rowStatus", and add() and delete() look it up by the
        // same string, so all three must stay identical. It is never queued by retrieve(),
        // retrieveAll() or modify(), so those calls leave the row state alone.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.60.1.101", (byte) 2));

    }

    /**
     * Gets the value of onuMcSubscriberProfileIndex
     * 
     * @return onuMcSubscriberProfileIndex
     */
    public Integer getOnuMcSubscriberProfileIndex() {
        // The profile index is the single index, at position 0. No method queues it with
        // prepareRead or prepareSave; it is carried only as the index value.
        return (Integer) getIndex(0);
    }

    /**
     * Sets the value of onuMcSubscriberProfileIndex
     * 
     * @param aOnuMcSubscriberProfileIndex
     *            The new value for onuMcSubscriberProfileIndex
     */
    public void setOnuMcSubscriberProfileIndex(Integer aOnuMcSubscriberProfileIndex) {
        setIndex(0, aOnuMcSubscriberProfileIndex);
    }

    /**
     * Gets the value of onuMcSubscriberProfileName
     * 
     * @return onuMcSubscriberProfileName
     */
    public String getOnuMcSubscriberProfileName() {
        return (String) getProperty(onuMcSubscriberProfileName).getValue();
    }

    /**
     * Sets the value of onuMcSubscriberProfileName
     * 
     * @param aOnuMcSubscriberProfileName
     *            The new value for onuMcSubscriberProfileName
     */
    public void setOnuMcSubscriberProfileName(String aOnuMcSubscriberProfileName) {
        getProperty(onuMcSubscriberProfileName).setValue(aOnuMcSubscriberProfileName);
    }

    /**
     * Gets the value of upstreamIgmpPriority
     * 
     * @return upstreamIgmpPriority
     */
    public Long getUpstreamIgmpPriority() {
        return (Long) getProperty(upstreamIgmpPriority).getValue();
    }

    /**
     * Sets the value of upstreamIgmpPriority
     * 
     * @param aUpstreamIgmpPriority
     *            The new value for upstreamIgmpPriority
     */
    public void setUpstreamIgmpPriority(Long aUpstreamIgmpPriority) {
        getProperty(upstreamIgmpPriority).setValue(aUpstreamIgmpPriority);
    }

    /**
     * Gets the value of upstreamIgmpCfi
     * 
     * @return upstreamIgmpCfi
     */
    public Long getUpstreamIgmpCfi() {
        return (Long) getProperty(upstreamIgmpCfi).getValue();
    }

    /**
     * Sets the value of upstreamIgmpCfi
     * 
     * @param aUpstreamIgmpCfi
     *            The new value for upstreamIgmpCfi
     */
    public void setUpstreamIgmpCfi(Long aUpstreamIgmpCfi) {
        getProperty(upstreamIgmpCfi).setValue(aUpstreamIgmpCfi);
    }

    /**
     * Gets the value of upstreamIgmpVlanId
     * 
     * @return upstreamIgmpVlanId
     */
    public Long getUpstreamIgmpVlanId() {
        return (Long) getProperty(upstreamIgmpVlanId).getValue();
    }

    /**
     * Sets the value of upstreamIgmpVlanId
     * 
     * @param aUpstreamIgmpVlanId
     *            The new value for upstreamIgmpVlanId
     */
    public void setUpstreamIgmpVlanId(Long aUpstreamIgmpVlanId) {
        getProperty(upstreamIgmpVlanId).setValue(aUpstreamIgmpVlanId);
    }

    /**
     * Gets the value of upstreamIGMPTagControl
     * 
     * @return upstreamIGMPTagControl
     */
    public Long getUpstreamIGMPTagControl() {
        return (Long) getProperty(upstreamIGMPTagControl).getValue();
    }

    /**
     * Sets the value of upstreamIGMPTagControl
     * 
     * @param aUpstreamIGMPTagControl
     *            The new value for upstreamIGMPTagControl
     */
    public void setUpstreamIGMPTagControl(Long aUpstreamIGMPTagControl) {
        getProperty(upstreamIGMPTagControl).setValue(aUpstreamIGMPTagControl);
    }

    /**
     * Gets the value of upstreamIGMPRate
     * 
     * @return upstreamIGMPRate
     */
    public Long getUpstreamIGMPRate() {
        return (Long) getProperty(upstreamIGMPRate).getValue();
    }

    /**
     * Sets the value of upstreamIGMPRate
     * 
     * @param aUpstreamIGMPRate
     *            The new value for upstreamIGMPRate
     */
    public void setUpstreamIGMPRate(Long aUpstreamIGMPRate) {
        getProperty(upstreamIGMPRate).setValue(aUpstreamIGMPRate);
    }

    /**
     * Gets the value of maxSimultaneousGroup
     * 
     * @return maxSimultaneousGroup
     */
    public Long getMaxSimultaneousGroup() {
        return (Long) getProperty(maxSimultaneousGroup).getValue();
    }

    /**
     * Sets the value of maxSimultaneousGroup
     * 
     * @param aMaxSimultaneousGroup
     *            The new value for maxSimultaneousGroup
     */
    public void setMaxSimultaneousGroup(Long aMaxSimultaneousGroup) {
        getProperty(maxSimultaneousGroup).setValue(aMaxSimultaneousGroup);
    }

    /**
     * Gets the value of maxMulticastBandwidth
     * 
     * @return maxMulticastBandwidth
     */
    public Long getMaxMulticastBandwidth() {
        return (Long) getProperty(maxMulticastBandwidth).getValue();
    }

    /**
     * Sets the value of maxMulticastBandwidth
     * 
     * @param aMaxMulticastBandwidth
     *            The new value for maxMulticastBandwidth
     */
    public void setMaxMulticastBandwidth(Long aMaxMulticastBandwidth) {
        getProperty(maxMulticastBandwidth).setValue(aMaxMulticastBandwidth);
    }

    /**
     * Gets the value of bandwidthEnforcement
     * 
     * @return bandwidthEnforcement
     */
    public Integer getBandwidthEnforcement() {
        return (Integer) getProperty(bandwidthEnforcement).getValue();
    }

    /**
     * Sets the value of bandwidthEnforcement
     * 
     * @param aBandwidthEnforcement
     *            The new value for bandwidthEnforcement
     */
    public void setBandwidthEnforcement(Integer aBandwidthEnforcement) {
        getProperty(bandwidthEnforcement).setValue(aBandwidthEnforcement);
    }

    /**
     * Gets the value of onuStaticMulticastGroupsProfileIndex
     * 
     * @return onuStaticMulticastGroupsProfileIndex
     */
    public Long getOnuStaticMulticastGroupsProfileIndex() {
        return (Long) getProperty(onuStaticMulticastGroupsProfileIndex).getValue();
    }

    /**
     * Sets the value of onuStaticMulticastGroupsProfileIndex
     * 
     * @param aOnuStaticMulticastGroupsProfileIndex
     *            The new value for onuStaticMulticastGroupsProfileIndex
     */
    public void setOnuStaticMulticastGroupsProfileIndex(Long aOnuStaticMulticastGroupsProfileIndex) {
        getProperty(onuStaticMulticastGroupsProfileIndex).setValue(aOnuStaticMulticastGroupsProfileIndex);
    }

    /**
     * Loads the values of the managed object from the SNMP agent.
     * 
     * @return <code>true</code> if the managed object is retrieved successfully, otherwise <code>false</code>.
     * @throws MibBeanException
     *             if an error occurs while reading the data
     */
    public boolean retrieve() throws MibBeanException {
        // The ten data columns are queued for reading. The index and rowStatus are left out.
        super.prepareRead(super.getProperty(onuMcSubscriberProfileName));
        super.prepareRead(super.getProperty(upstreamIgmpPriority));
        super.prepareRead(super.getProperty(upstreamIgmpCfi));
        super.prepareRead(super.getProperty(upstreamIgmpVlanId));
        super.prepareRead(super.getProperty(upstreamIGMPTagControl));
        super.prepareRead(super.getProperty(upstreamIGMPRate));
        super.prepareRead(super.getProperty(maxSimultaneousGroup));
        super.prepareRead(super.getProperty(maxMulticastBandwidth));
        super.prepareRead(super.getProperty(bandwidthEnforcement));
        super.prepareRead(super.getProperty(onuStaticMulticastGroupsProfileIndex));

        return super.load();
    }

    /**
     * Loads all the values of the managed object from the SNMP agent.
     * 
     * @return a Vector of OnuMcSubscriberProfileTable objects.
     * @throws MibBeanException
     *             if an error occurs while reading the data
     */
    public Vector retrieveAll() throws MibBeanException {
        super.prepareRead(super.getProperty(onuMcSubscriberProfileName));
        super.prepareRead(super.getProperty(upstreamIgmpPriority));
        super.prepareRead(super.getProperty(upstreamIgmpCfi));
        super.prepareRead(super.getProperty(upstreamIgmpVlanId));
        super.prepareRead(super.getProperty(upstreamIGMPTagControl));
        super.prepareRead(super.getProperty(upstreamIGMPRate));
        super.prepareRead(super.getProperty(maxSimultaneousGroup));
        super.prepareRead(super.getProperty(maxMulticastBandwidth));
        super.prepareRead(super.getProperty(bandwidthEnforcement));
        super.prepareRead(super.getProperty(onuStaticMulticastGroupsProfileIndex));

        // There is a single element because this table has one index position, the one read by
        // getOnuMcSubscriberProfileIndex().
        return super.loadAll(new int[] { 1 });
    }

    /**
     * Saves the current in-memory values to the SNMP agent.
     * 
     * @return <code>true</code> if the changes are applied successfully, otherwise <code>false</code>.
     * @throws MibBeanException
     *             if an error occurs while writing the data
     */
    public boolean modify() throws MibBeanException {
        // The same ten data columns that retrieve() reads are written here. rowStatus is left out,
        // so an existing row is updated without being recreated or destroyed.
        prepareSave(getProperty(onuMcSubscriberProfileName));
        prepareSave(getProperty(upstreamIgmpPriority));
        prepareSave(getProperty(upstreamIgmpCfi));
        prepareSave(getProperty(upstreamIgmpVlanId));
        prepareSave(getProperty(upstreamIGMPTagControl));
        prepareSave(getProperty(upstreamIGMPRate));
        prepareSave(getProperty(maxSimultaneousGroup));
        prepareSave(getProperty(maxMulticastBandwidth));
        prepareSave(getProperty(bandwidthEnforcement));
        prepareSave(getProperty(onuStaticMulticastGroupsProfileIndex));

        return super.save();
    }

    /**
     * Adds the managed object to the SNMP agent.
     * 
     * @return <code>true</code> if the managed object is created successfully on the SNMP agent, otherwise <code>false</code>.
     * @throws MibBeanException
     *             if an error occurs while writing the data
     */
    public boolean add() throws MibBeanException {
        // The column list matches modify(), so a row created here holds the same columns later
        // updated there.
        prepareSave(getProperty(onuMcSubscriberProfileName));
        prepareSave(getProperty(upstreamIgmpPriority));
        prepareSave(getProperty(upstreamIgmpCfi));
        prepareSave(getProperty(upstreamIgmpVlanId));
        prepareSave(getProperty(upstreamIGMPTagControl));
        prepareSave(getProperty(upstreamIGMPRate));
        prepareSave(getProperty(maxSimultaneousGroup));
        prepareSave(getProperty(maxMulticastBandwidth));
        prepareSave(getProperty(bandwidthEnforcement));
        prepareSave(getProperty(onuStaticMulticastGroupsProfileIndex));

        // row status 4: createAndGo
        super.setRowStatus(new Integer(4));
        // rowStatus is queued after the data columns, so the createAndGo value goes out in the
        // same save() call as the column values.
        prepareSave(getProperty("rowStatus"));

        return super.save();
    }

    /**
     * Deletes the managed object from the SNMP agent.
     * 
     * @return <code>true</code> if the managed object is deleted successfully from the SNMP agent, otherwise <code>false</code>.
     * @throws MibBeanException
     *             if an error occurs while writing the data
     */
    public boolean delete() throws MibBeanException {
        // row status 6: destroy
        super.setRowStatus(new Integer(6));
        // Only rowStatus is queued, so no data column is written when the row is destroyed.
        prepareSave(getProperty("rowStatus"));

        return super.save();
    }

    public String toString() {
        // StringBuffer(String) throws NullPointerException on null, so the name must be set or
        // retrieved before toString() is called. For example, name "video" and index 3 give
        // "video[3]".
        StringBuffer sb = new StringBuffer(getOnuMcSubscriberProfileName());
        sb.append("[").append(getOnuMcSubscriberProfileIndex()).append("]");
        return sb.toString();
    }
}
