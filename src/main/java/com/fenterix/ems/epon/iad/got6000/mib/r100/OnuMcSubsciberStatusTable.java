package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * This class represents a SNMP OnuMcSubsciberStatusEntry managed object.
 */
public class OnuMcSubsciberStatusTable extends SnmpMibBean {
    /** onuMcSubsciberStatusSlotNo */
    public static final String onuMcSubsciberStatusSlotNo = "onuMcSubsciberStatusSlotNo";

    /** onuMcSubsciberStatusPortNo */
    public static final String onuMcSubsciberStatusPortNo = "onuMcSubsciberStatusPortNo";

    /** onuMcSubsciberStatusLogicalPortNo */
    public static final String onuMcSubsciberStatusLogicalPortNo = "onuMcSubsciberStatusLogicalPortNo";

    /** onuMcSubsciberStatusPhysicalPortNo */
    public static final String onuMcSubsciberStatusPhysicalPortNo = "onuMcSubsciberStatusPhysicalPortNo";

    /** onuMcSubsciberCurrentMulticastBandwidth */
    public static final String onuMcSubsciberCurrentMulticastBandwidth = "onuMcSubsciberCurrentMulticastBandwidth";

    /** onuMcSubsciberJoinMessagesCounter */
    public static final String onuMcSubsciberJoinMessagesCounter = "onuMcSubsciberJoinMessagesCounter";

    /** onuMcSubsciberBandwidthExceededCounter */
    public static final String onuMcSubsciberBandwidthExceededCounter = "onuMcSubsciberBandwidthExceededCounter";

    /**
     * Constructs a OnuMcSubsciberStatusTable object with the specified SnmpProxy.
     * 
     * @param aSnmpProxy
     *            The associated Snmp proxy
     */
    public OnuMcSubsciberStatusTable(ISnmpProxy aSnmpProxy) {
        // init() runs right after the proxy is attached, so every column is registered before any
        // getter or setter looks it up by name.
        super(aSnmpProxy);
        init();
    }

    /**
     * Initializes the fields of the OnuMcSubsciberStatusTable. Creates the properties and binds them to the corresponding OIDs.
     */
    protected void init() {
        // initialize all the properties of the managed object
        initProperty(onuMcSubsciberStatusSlotNo, new SnmpMibBeanProperty(onuMcSubsciberStatusSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.11.1.1",
                (byte) 2));

        // The four index columns, this one and the slot column above, use type 2, the SNMP BER tag
        // for INTEGER. Their getters cast to Integer, so the type code and the cast must change
        // together.
        initProperty(onuMcSubsciberStatusPortNo, new SnmpMibBeanProperty(onuMcSubsciberStatusPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.11.1.2",
                (byte) 2));

        initProperty(onuMcSubsciberStatusLogicalPortNo, new SnmpMibBeanProperty(onuMcSubsciberStatusLogicalPortNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.1.11.1.3", (byte) 2));

        initProperty(onuMcSubsciberStatusPhysicalPortNo, new SnmpMibBeanProperty(onuMcSubsciberStatusPhysicalPortNo,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.1.11.1.4", (byte) 2));

        // Type 66 is 0x42, the SMI tag for Gauge32/Unsigned32. Its range reaches 4294967295,
        // beyond Integer, which is why these three getters cast to Long. A value held as another
        // Java type would make that cast throw ClassCastException.
        initProperty(onuMcSubsciberCurrentMulticastBandwidth, new SnmpMibBeanProperty(onuMcSubsciberCurrentMulticastBandwidth,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.1.11.1.5", (byte) 66));

        initProperty(onuMcSubsciberJoinMessagesCounter, new SnmpMibBeanProperty(onuMcSubsciberJoinMessagesCounter,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.1.11.1.6", (byte) 66));

        initProperty(onuMcSubsciberBandwidthExceededCounter, new SnmpMibBeanProperty(onuMcSubsciberBandwidthExceededCounter,
                ".1.3.6.1.4.1.40476.1.3.20.1.3.1.11.1.7", (byte) 66));

    }

    /**
     * Gets the value of onuMcSubsciberStatusSlotNo
     * 
     * @return onuMcSubsciberStatusSlotNo
     */
    public Integer getOnuMcSubsciberStatusSlotNo() {
        // Index positions 0 to 3 are slot, port, logical port and physical port. The getter and
        // setter of one column must use the same position.
        return (Integer) getIndex(0);
    }

    /**
     * Sets the value of onuMcSubsciberStatusSlotNo
     * 
     * @param aOnuMcSubsciberStatusSlotNo
     *            The new value for onuMcSubsciberStatusSlotNo
     */
    public void setOnuMcSubsciberStatusSlotNo(Integer aOnuMcSubsciberStatusSlotNo) {
        setIndex(0, aOnuMcSubsciberStatusSlotNo);
    }

    /**
     * Gets the value of onuMcSubsciberStatusPortNo
     * 
     * @return onuMcSubsciberStatusPortNo
     */
    public Integer getOnuMcSubsciberStatusPortNo() {
        return (Integer) getIndex(1);
    }

    /**
     * Sets the value of onuMcSubsciberStatusPortNo
     * 
     * @param aOnuMcSubsciberStatusPortNo
     *            The new value for onuMcSubsciberStatusPortNo
     */
    public void setOnuMcSubsciberStatusPortNo(Integer aOnuMcSubsciberStatusPortNo) {
        setIndex(1, aOnuMcSubsciberStatusPortNo);
    }

    /**
     * Gets the value of onuMcSubsciberStatusLogicalPortNo
     * 
     * @return onuMcSubsciberStatusLogicalPortNo
     */
    public Integer getOnuMcSubsciberStatusLogicalPortNo() {
        return (Integer) getIndex(2);
    }

    /**
     * Sets the value of onuMcSubsciberStatusLogicalPortNo
     * 
     * @param aOnuMcSubsciberStatusLogicalPortNo
     *            The new value for onuMcSubsciberStatusLogicalPortNo
     */
    public void setOnuMcSubsciberStatusLogicalPortNo(Integer aOnuMcSubsciberStatusLogicalPortNo) {
        setIndex(2, aOnuMcSubsciberStatusLogicalPortNo);
    }

    /**
     * Gets the value of onuMcSubsciberStatusPhysicalPortNo
     * 
     * @return onuMcSubsciberStatusPhysicalPortNo
     */
    public Integer getOnuMcSubsciberStatusPhysicalPortNo() {
        return (Integer) getIndex(3);
    }

    /**
     * Sets the value of onuMcSubsciberStatusPhysicalPortNo
     * 
     * @param aOnuMcSubsciberStatusPhysicalPortNo
     *            The new value for onuMcSubsciberStatusPhysicalPortNo
     */
    public void setOnuMcSubsciberStatusPhysicalPortNo(Integer aOnuMcSubsciberStatusPhysicalPortNo) {
        setIndex(3, aOnuMcSubsciberStatusPhysicalPortNo);
    }

    /**
     * Gets the value of onuMcSubsciberCurrentMulticastBandwidth
     * 
     * @return onuMcSubsciberCurrentMulticastBandwidth
     */
    public Long getOnuMcSubsciberCurrentMulticastBandwidth() {
        return (Long) getProperty(onuMcSubsciberCurrentMulticastBandwidth).getValue();
    }

    /**
     * Sets the value of onuMcSubsciberCurrentMulticastBandwidth
     * 
     * @param aOnuMcSubsciberCurrentMulticastBandwidth
     *            The new value for onuMcSubsciberCurrentMulticastBandwidth
     */
    public void setOnuMcSubsciberCurrentMulticastBandwidth(Long aOnuMcSubsciberCurrentMulticastBandwidth) {
        getProperty(onuMcSubsciberCurrentMulticastBandwidth).setValue(aOnuMcSubsciberCurrentMulticastBandwidth);
    }

    /**
     * Gets the value of onuMcSubsciberJoinMessagesCounter
     * 
     * @return onuMcSubsciberJoinMessagesCounter
     */
    public Long getOnuMcSubsciberJoinMessagesCounter() {
        return (Long) getProperty(onuMcSubsciberJoinMessagesCounter).getValue();
    }

    /**
     * Sets the value of onuMcSubsciberJoinMessagesCounter
     * 
     * @param aOnuMcSubsciberJoinMessagesCounter
     *            The new value for onuMcSubsciberJoinMessagesCounter
     */
    public void setOnuMcSubsciberJoinMessagesCounter(Long aOnuMcSubsciberJoinMessagesCounter) {
        getProperty(onuMcSubsciberJoinMessagesCounter).setValue(aOnuMcSubsciberJoinMessagesCounter);
    }

    /**
     * Gets the value of onuMcSubsciberBandwidthExceededCounter
     * 
     * @return onuMcSubsciberBandwidthExceededCounter
     */
    public Long getOnuMcSubsciberBandwidthExceededCounter() {
        return (Long) getProperty(onuMcSubsciberBandwidthExceededCounter).getValue();
    }

    /**
     * Sets the value of onuMcSubsciberBandwidthExceededCounter
     * 
     * @param aOnuMcSubsciberBandwidthExceededCounter
     *            The new value for onuMcSubsciberBandwidthExceededCounter
     */
    public void setOnuMcSubsciberBandwidthExceededCounter(Long aOnuMcSubsciberBandwidthExceededCounter) {
        getProperty(onuMcSubsciberBandwidthExceededCounter).setValue(aOnuMcSubsciberBandwidthExceededCounter);
    }

    /**
     * Loads the values of the managed object from the SNMP agent.
     * 
     * @return <code>true</code> if the managed object is retrieved successfully, otherwise <code>false</code>.
     * @throws MibBeanException
     *             if an error occurs while reading the data
     */
    public boolean retrieve() throws MibBeanException {
        // Only the three counter columns are queued for reading. The four index values are held
        // through setIndex and getIndex, not read as properties.
        super.prepareRead(super.getProperty(onuMcSubsciberCurrentMulticastBandwidth));
        super.prepareRead(super.getProperty(onuMcSubsciberJoinMessagesCounter));
        super.prepareRead(super.getProperty(onuMcSubsciberBandwidthExceededCounter));

        return super.load();
    }

    /**
     * Loads all the values of the managed object from the SNMP agent.
     * 
     * @return a Vector of OnuMcSubsciberStatusTable objects.
     * @throws MibBeanException
     *             if an error occurs while reading the data
     */
    public Vector retrieveAll() throws MibBeanException {
        super.prepareRead(super.getProperty(onuMcSubsciberCurrentMulticastBandwidth));
        super.prepareRead(super.getProperty(onuMcSubsciberJoinMessagesCounter));
        super.prepareRead(super.getProperty(onuMcSubsciberBandwidthExceededCounter));

        // There is one array element per index position, four here, matching positions 0 to 3.
        // Adding or removing an index column means changing the array length too.
        return super.loadAll(new int[] { 1, 1, 1, 1 });
    }
}
