/*
 * Maps one row of the IEEE 802.1 spanning tree component table onto a bean. init registers sixteen
 * named properties, each with a column OID and a type byte, and the typed getters and setters read
 * and write those values by name. The component id is the row index rather than a property value,
 * and retrieve pins it to 1 before queuing fifteen columns for read and calling load. modify
 * queues seven writable columns and calls save against whatever index is set at that moment, and
 * one extra getter formats the designated root bytes as text.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;

/**
 * GPON Spanning Tree table MIB bean class.
 */
public class GponSpanningTreeTable extends SnmpMibBean {

    /**
     * Property names.
     */
    public static final String ieee8021SpanningTreeEnabled = "ieee8021SpanningTreeEnabled";
    public static final String ieee8021SpanningTreeVersion = "ieee8021SpanningTreeVersion";
    /**
     * Registered as a property in init like the others, but its getter and setter go through index
     * position 0, and retrieve never queues it for read.
     */
    public static final String ieee8021SpanningTreeComponentId = "ieee8021SpanningTreeComponentId";
    public static final String ieee8021SpanningTreePriority = "ieee8021SpanningTreePriority";
    public static final String ieee8021SpanningTreeMaxAge = "ieee8021SpanningTreeMaxAge";
    public static final String ieee8021SpanningTreeBridgeHelloTime = "ieee8021SpanningTreeBridgeHelloTime";
    public static final String ieee8021SpanningTreeBridgeForwardDelay = "ieee8021SpanningTreeBridgeForwardDelay";
    public static final String ieee8021SpanningTreeRstpTxHoldCount = "ieee8021SpanningTreeRstpTxHoldCount";
    public static final String ieee8021SpanningTreeTopChanges = "ieee8021SpanningTreeTopChanges";
    public static final String ieee8021SpanningTreeRootCost = "ieee8021SpanningTreeRootCost";
    public static final String ieee8021SpanningTreeDesignatedRoot = "ieee8021SpanningTreeDesignatedRoot";
    public static final String ieee8021SpanningTreeRootPort = "ieee8021SpanningTreeRootPort";
    public static final String ieee8021SpanningTreeBridgeMaxAge = "ieee8021SpanningTreeBridgeMaxAge";
    public static final String ieee8021SpanningTreeHelloTime = "ieee8021SpanningTreeHelloTime";
    public static final String ieee8021SpanningTreeHoldTime = "ieee8021SpanningTreeHoldTime";
    public static final String ieee8021SpanningTreeForwardDelay = "ieee8021SpanningTreeForwardDelay";
    /**
     * No property is registered under this name in init; the text it names is computed by
     * getIeee8021SpanningTreeDesignatedRootDisplay from the designated root bytes.
     */
    public static final String ieee8021SpanningTreeDesignatedRootDisplay = "ieee8021SpanningTreeDesignatedRootDisplay";

    /**
     * init runs right after the base constructor, so every property is registered before any
     * getter, setter, retrieve or modify looks one up by name.
     */
    public GponSpanningTreeTable(ISnmpProxy aSnmpProxy) {
        super(aSnmpProxy);
        init();
    }

    /**
     * Each registration pairs a name constant with a column OID and a type byte. The OID's last
     * arc is the column number listed in the MIB tree definitions at the end of the file, e.g. .18
     * for Enabled. Registration order differs from the order retrieve and modify use, since both
     * find properties by name, not position.
     */
    protected void init() {
        initProperty(ieee8021SpanningTreeComponentId,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeComponentId,
                                            ".1.3.111.2.802.1.1.3.1.1.1.1",
                                            (byte) 2)
                    );
        initProperty(ieee8021SpanningTreeVersion,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeVersion,
                                            ".1.3.111.2.802.1.1.3.1.1.1.16",
                                            (byte) 2)
                    );
        initProperty(ieee8021SpanningTreeEnabled,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeEnabled,
                                            ".1.3.111.2.802.1.1.3.1.1.1.18",
                                            (byte) 2)
                    );
        initProperty(ieee8021SpanningTreePriority,
                    new SnmpMibBeanProperty(ieee8021SpanningTreePriority,
                                            ".1.3.111.2.802.1.1.3.1.1.1.3",
                                            (byte) 2)
                    );
        // TopChanges gets its own type byte, and its getter casts the value to BigInteger; a
        // stored value of any other type makes that cast throw ClassCastException, so changing
        // this byte means checking the getter too.
        initProperty(ieee8021SpanningTreeTopChanges,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeTopChanges,
                                            ".1.3.111.2.802.1.1.3.1.1.1.5",
                                            (byte) 70)
                    );
        // The getter casts this value to byte[], and the display getter depends on that array
        // form, so both must change together with this type byte.
        initProperty(ieee8021SpanningTreeDesignatedRoot,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeDesignatedRoot,
                                            ".1.3.111.2.802.1.1.3.1.1.1.6",
                                            (byte) 101)
                    );
        initProperty(ieee8021SpanningTreeRootCost,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeRootCost,
                                            ".1.3.111.2.802.1.1.3.1.1.1.7",
                                            (byte) 2)
                    );
        // RootPort is the one column read back as Long; its getter and setter use Long rather than
        // Integer to match.
        initProperty(ieee8021SpanningTreeRootPort,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeRootPort,
                                            ".1.3.111.2.802.1.1.3.1.1.1.8",
                                            (byte) 66)
                    );
        // MaxAge (column 9) is distinct from BridgeMaxAge (column 13); retrieve reads both, but
        // modify writes only BridgeMaxAge.
        initProperty(ieee8021SpanningTreeMaxAge,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeMaxAge,
                                            ".1.3.111.2.802.1.1.3.1.1.1.9",
                                            (byte) 2)
                    );
        // HelloTime (column 10) is read only; the writable counterpart modify saves is
        // BridgeHelloTime (column 14).
        initProperty(ieee8021SpanningTreeHelloTime,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeHelloTime,
                                            ".1.3.111.2.802.1.1.3.1.1.1.10",
                                            (byte) 2)
                    );
        // HoldTime is read by retrieve and never queued by modify.
        initProperty(ieee8021SpanningTreeHoldTime,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeHoldTime,
                                            ".1.3.111.2.802.1.1.3.1.1.1.11",
                                            (byte) 2)
                    );
        // ForwardDelay (column 12) is read only; modify saves BridgeForwardDelay (column 15)
        // instead.
        initProperty(ieee8021SpanningTreeForwardDelay,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeForwardDelay,
                                            ".1.3.111.2.802.1.1.3.1.1.1.12",
                                            (byte) 2)
                    );
        initProperty(ieee8021SpanningTreeBridgeMaxAge,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeBridgeMaxAge,
                                            ".1.3.111.2.802.1.1.3.1.1.1.13",
                                            (byte) 2)
                    );
        initProperty(ieee8021SpanningTreeBridgeHelloTime,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeBridgeHelloTime,
                                            ".1.3.111.2.802.1.1.3.1.1.1.14",
                                            (byte) 2)
                    );
        initProperty(ieee8021SpanningTreeBridgeForwardDelay,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeBridgeForwardDelay,
                                            ".1.3.111.2.802.1.1.3.1.1.1.15",
                                            (byte) 2)
                    );
        initProperty(ieee8021SpanningTreeRstpTxHoldCount,
                    new SnmpMibBeanProperty(ieee8021SpanningTreeRstpTxHoldCount,
                                            ".1.3.111.2.802.1.1.3.1.1.1.17",
                                            (byte) 2)
                    );
    }

    //---------------------------------------------------
    // Index based getter/setter.
    //---------------------------------------------------
    public Integer getIeee8021SpanningTreeComponentId() {
        // The component id lives at index position 0, not in the property map, so this returns
        // whatever setIndex last stored there, which is 1 after retrieve.
        return (Integer)getIndex(0);
    }
    /**
     * modify does not set the index itself, so a value set here decides which component row the
     * next modify goes to.
     */
    public void setIeee8021SpanningTreeComponentId(Integer aIeee8021SpanningTreeComponentId) {
        setIndex(0, aIeee8021SpanningTreeComponentId);
    }

    //---------------------------------------------------
    // Property based getter/setter.
    //---------------------------------------------------
    public Integer getIeee8021SpanningTreeEnabled() {
        // Each property getter casts the stored value to the Java type its column is read as; a
        // null value comes back as null, and a value of another type makes the cast throw
        // ClassCastException.
        return (Integer)getProperty(ieee8021SpanningTreeEnabled).getValue();
    }
    public void setIeee8021SpanningTreeEnabled(Integer aIeee8021SpanningTreeEnabled) {
        // Enabled is one of the seven columns modify queues for save, so a value set here is
        // written by the next modify call.
        getProperty(ieee8021SpanningTreeEnabled).setValue(aIeee8021SpanningTreeEnabled);
    }

    public Integer getIeee8021SpanningTreeVersion() {
        return (Integer)getProperty(ieee8021SpanningTreeVersion).getValue();
    }
    public void setIeee8021SpanningTreeVersion(Integer aIeee8021SpanningTreeVersion) {
        getProperty(ieee8021SpanningTreeVersion).setValue(aIeee8021SpanningTreeVersion);
    }

    public Integer getIeee8021SpanningTreePriority() {
        return (Integer)getProperty(ieee8021SpanningTreePriority).getValue();
    }
    public void setIeee8021SpanningTreePriority(Integer aIeee8021SpanningTreePriority) {
        getProperty(ieee8021SpanningTreePriority).setValue(aIeee8021SpanningTreePriority);
    }

    public Integer getIeee8021SpanningTreeMaxAge() {
        return (Integer)getProperty(ieee8021SpanningTreeMaxAge).getValue();
    }
    /**
     * modify does not queue MaxAge, so a value set here is not written by modify.
     */
    public void setIeee8021SpanningTreeMaxAge(Integer aIeee8021SpanningTreeMaxAge) {
        getProperty(ieee8021SpanningTreeMaxAge).setValue(aIeee8021SpanningTreeMaxAge);
    }

    public Integer getIeee8021SpanningTreeBridgeHelloTime() {
        return (Integer)getProperty(ieee8021SpanningTreeBridgeHelloTime).getValue();
    }
    public void setIeee8021SpanningTreeBridgeHelloTime(Integer aIeee8021SpanningTreeBridgeHelloTime) {
        getProperty(ieee8021SpanningTreeBridgeHelloTime).setValue(aIeee8021SpanningTreeBridgeHelloTime);
    }

    public Integer getIeee8021SpanningTreeBridgeForwardDelay() {
        return (Integer)getProperty(ieee8021SpanningTreeBridgeForwardDelay).getValue();
    }
    public void setIeee8021SpanningTreeBridgeForwardDelay(Integer aIeee8021SpanningTreeBridgeForwardDelay) {
        getProperty(ieee8021SpanningTreeBridgeForwardDelay).setValue(aIeee8021SpanningTreeBridgeForwardDelay);
    }

    public Integer getIeee8021SpanningTreeRstpTxHoldCount() {
        return (Integer)getProperty(ieee8021SpanningTreeRstpTxHoldCount).getValue();
    }
    public void setIeee8021SpanningTreeRstpTxHoldCount(Integer aIeee8021SpanningTreeRstpTxHoldCount) {
        getProperty(ieee8021SpanningTreeRstpTxHoldCount).setValue(aIeee8021SpanningTreeRstpTxHoldCount);
    }

    public BigInteger getIeee8021SpanningTreeTopChanges() {
        return (BigInteger)getProperty(ieee8021SpanningTreeTopChanges).getValue();
    }
    /**
     * TopChanges is not among the columns modify queues.
     */
    public void setIeee8021SpanningTreeTopChanges(BigInteger aIeee8021SpanningTreeTopChanges) {
        getProperty(ieee8021SpanningTreeTopChanges).setValue(aIeee8021SpanningTreeTopChanges);
    }

    /**
     * Returns the raw bytes as stored; getIeee8021SpanningTreeDesignatedRootDisplay formats the
     * same value as text.
     */
    public byte[] getIeee8021SpanningTreeDesignatedRoot() {
        return (byte[])getProperty(ieee8021SpanningTreeDesignatedRoot).getValue();
    }
    
    /**
     * With eight or more bytes, the first two are written as hex followed by a space each, then a
     * dash, then every remaining byte as hex followed by a colon; shorter arrays are only
     * colon-joined. Hex is uppercase and not zero-padded. Example: 80 00 00 1A 2B 3C 4D 5E gives
     * "80 0 -0:1A:2B:3C:4D:5E".
     */
    public String getIeee8021SpanningTreeDesignatedRootDisplay() {
        byte[] bridgeId = (byte[])getProperty(ieee8021SpanningTreeDesignatedRoot).getValue();
        StringBuffer sb = new StringBuffer();
        // Eight is the split point: bytes 0 and 1 go before the dash, and bytes 2 onward go after
        // it, however many there are.
        if (bridgeId != null && bridgeId.length >= 8) {
            for (int i=0; bridgeId != null && i < 2; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, so (byte)0x80, which is
                // -128, prints as 80 rather than FFFFFF80.
                sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(" ");
            }
            sb.append("-");
            for (int i=2; bridgeId != null && i < bridgeId.length; i++) {
                sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(":");
            }
        } else if (bridgeId != null && bridgeId.length < 8) {
            // Fewer than eight bytes get no dash and no leading group; e.g. 0A FF gives "A:FF".
            for (int i=0; bridgeId != null && i < bridgeId.length; i++) {
                sb.append(Integer.toHexString(bridgeId[i] & 0xFF).toUpperCase()).append(":");
            }
        }
        // Every byte is followed by a separator, so dropping the last character removes the
        // trailing colon. A null or empty array leaves the buffer empty, and "" is returned.
        return sb.length() > 1 ? sb.substring(0, sb.length() - 1) : sb.toString();
    }
    
    public void setIeee8021SpanningTreeDesignatedRoot(byte[] aIeee8021SpanningTreeDesignatedRoot) {
        getProperty(ieee8021SpanningTreeDesignatedRoot).setValue(aIeee8021SpanningTreeDesignatedRoot);
    }

    public Integer getIeee8021SpanningTreeRootCost() {
        return (Integer)getProperty(ieee8021SpanningTreeRootCost).getValue();
    }
    public void setIeee8021SpanningTreeRootCost(Integer aIeee8021SpanningTreeRootCost) {
        getProperty(ieee8021SpanningTreeRootCost).setValue(aIeee8021SpanningTreeRootCost);
    }

    public Long getIeee8021SpanningTreeRootPort() {
        return (Long)getProperty(ieee8021SpanningTreeRootPort).getValue();
    }
    public void setIeee8021SpanningTreeRootPort(Long aIeee8021SpanningTreeRootPort) {
        getProperty(ieee8021SpanningTreeRootPort).setValue(aIeee8021SpanningTreeRootPort);
    }

    public Integer getIeee8021SpanningTreeBridgeMaxAge() {
        return (Integer)getProperty(ieee8021SpanningTreeBridgeMaxAge).getValue();
    }
    public void setIeee8021SpanningTreeBridgeMaxAge(Integer aIeee8021SpanningTreeBridgeMaxAge) {
        getProperty(ieee8021SpanningTreeBridgeMaxAge).setValue(aIeee8021SpanningTreeBridgeMaxAge);
    }

    public Integer getIeee8021SpanningTreeHelloTime() {
        return (Integer)getProperty(ieee8021SpanningTreeHelloTime).getValue();
    }
    public void setIeee8021SpanningTreeHelloTime(Integer aIeee8021SpanningTreeHelloTime) {
        getProperty(ieee8021SpanningTreeHelloTime).setValue(aIeee8021SpanningTreeHelloTime);
    }

    public Integer getIeee8021SpanningTreeHoldTime() {
        return (Integer)getProperty(ieee8021SpanningTreeHoldTime).getValue();
    }
    public void setIeee8021SpanningTreeHoldTime(Integer aIeee8021SpanningTreeHoldTime) {
        getProperty(ieee8021SpanningTreeHoldTime).setValue(aIeee8021SpanningTreeHoldTime);
    }

    public Integer getIeee8021SpanningTreeForwardDelay() {
        return (Integer)getProperty(ieee8021SpanningTreeForwardDelay).getValue();
    }
    public void setIeee8021SpanningTreeForwardDelay(Integer aIeee8021SpanningTreeForwardDelay) {
        getProperty(ieee8021SpanningTreeForwardDelay).setValue(aIeee8021SpanningTreeForwardDelay);
    }

    //----------------------------------------------------
    // Overwrite parent's retrieve() method.
    //----------------------------------------------------
    /**
     * Retrieve a MIB bean table from the device.
     * @return true if retrieve is successful; otherwise false
     */
    public boolean retrieve() throws MibBeanException {
        // Fixes the index to component 1 on every call, replacing any component id the caller set,
        // so this bean always reads that row.
        setIeee8021SpanningTreeComponentId(1);
        // ComponentId itself is not queued because it is the index, so fifteen of the sixteen
        // registered columns are read.
        prepareRead(super.getProperty(ieee8021SpanningTreeVersion));
        prepareRead(super.getProperty(ieee8021SpanningTreeEnabled));
        prepareRead(super.getProperty(ieee8021SpanningTreePriority));
        prepareRead(super.getProperty(ieee8021SpanningTreeMaxAge));
        prepareRead(super.getProperty(ieee8021SpanningTreeBridgeHelloTime));
        prepareRead(super.getProperty(ieee8021SpanningTreeBridgeForwardDelay));
        prepareRead(super.getProperty(ieee8021SpanningTreeRstpTxHoldCount));
        prepareRead(super.getProperty(ieee8021SpanningTreeTopChanges));
        prepareRead(super.getProperty(ieee8021SpanningTreeDesignatedRoot));
        prepareRead(super.getProperty(ieee8021SpanningTreeRootCost));
        prepareRead(super.getProperty(ieee8021SpanningTreeRootPort));
        prepareRead(super.getProperty(ieee8021SpanningTreeBridgeMaxAge));
        prepareRead(super.getProperty(ieee8021SpanningTreeHelloTime));
        prepareRead(super.getProperty(ieee8021SpanningTreeHoldTime));
        prepareRead(super.getProperty(ieee8021SpanningTreeForwardDelay));
        // load's outcome is returned as is; failures may also surface as the MibBeanException this
        // method declares.
        return load();
    }
    
    //----------------------------------------
    // Overwrite parent's modify() method.
    //----------------------------------------
    /**
     * Modify a MIB bean table from the device.
     * @return whether modify action is successful.
     */
    public boolean modify() throws MibBeanException {
        // Only these seven columns are written; others such as MaxAge, TopChanges and RootPort are
        // read by retrieve but never saved. No index is set here, so the row is whichever
        // component id index 0 holds, 1 after retrieve.
        prepareSave(getProperty(ieee8021SpanningTreeVersion));
        prepareSave(getProperty(ieee8021SpanningTreeEnabled));
        prepareSave(getProperty(ieee8021SpanningTreePriority));
        prepareSave(getProperty(ieee8021SpanningTreeBridgeMaxAge));
        prepareSave(getProperty(ieee8021SpanningTreeBridgeHelloTime));
        prepareSave(getProperty(ieee8021SpanningTreeBridgeForwardDelay));
        prepareSave(getProperty(ieee8021SpanningTreeRstpTxHoldCount));
        return save();
    }
}

//-------------------------------------------------------------------
// MIB tree definitions:
//
// 	ieee8021SpanningTreeEnabled:		    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeEnabled{18}
//      ieee8021SpanningTreeVersion:		    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeVersion{16}
//      ieee8021SpanningTreeComponentId:	    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeComponentId{1}
//      ieee8021SpanningTreePriority:		    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreePriority{3}
//      ieee8021SpanningTreeTopChanges:		    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeTopChanges{5}
//      ieee8021SpanningTreeDesignatedRoot:     IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeDesignatedRoot{6}
//	ieee8021SpanningTreeRootCost:		    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeRootCost{7}
//      ieee8021SpanningTreeRootPort:		    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeRootPort{8}
//      ieee8021SpanningTreeMaxAge:		        IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeMaxAge{9}
//      ieee8021SpanningTreeHelloTime:		    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeHelloTime{10}
//      ieee8021SpanningTreeHoldTime:		    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeHoldTime{11}
//	ieee8021SpanningTreeForwardDelay:	    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeForwardDelay{12}
//      ieee8021SpanningTreeBridgeMaxAge:	    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeBridgeMaxAge{13}
//      ieee8021SpanningTreeBridgeHelloTime:    IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeBridgeHelloTime{14}
//  	ieee8021SpanningTreeBridgeForwardDelay: IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeBridgeForwardDelay{15}
//  	ieee8021SpanningTreeRstpTxHoldCount:	IEEE8021-SPANNING-TREE-MIB{1.3.111.2.802.1.1.3}.ieee8021SpanningTreeMIBObjects{1}.ieee8021SpanningTreeComponentTable{1}.ieee8021SpanningTreeEntry{1}.ieee8021SpanningTreeRstpTxHoldCount{17}
//
//-------------------------------------------------------------------
