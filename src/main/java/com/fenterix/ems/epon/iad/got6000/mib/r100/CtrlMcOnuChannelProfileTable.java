/*
 * Maps one row of an SNMP table of ONU preview profiles onto the SnmpMibBean framework; the row is
 * keyed by the MoudleId, PonPortId, LportId and EthPortId columns. The constructor runs init(),
 * which registers every column by name and OID. After that, the four key columns are read and
 * written as index positions 0 to 3, and the five value columns are read and written as property
 * values. retrieve and retrieveAll queue the five value columns with prepareRead, then call load
 * or loadAll. add, modify and delete queue columns with prepareSave and end with save; add and
 * delete set the row status first.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class CtrlMcOnuChannelProfileTable extends SnmpMibBean {
	
    /**
     * Each constant is both the lookup key passed to initProperty and getProperty and the name
     * stored inside its SnmpMibBeanProperty. The first four name the key columns, which the
     * accessors reach by index position rather than through these keys.
     */
    public static final String CtrlMcOnuPreviewProfileMoudleId= "CtrlMcOnuPreviewProfileMoudleId";
    public static final String CtrlMcOnuPreviewProfilePonPortId= "CtrlMcOnuPreviewProfilePonPortId";
    public static final String CtrlMcOnuPreviewProfileLportId= "CtrlMcOnuPreviewProfileLportId";
    public static final String CtrlMcOnuPreviewProfileEthPortId= "CtrlMcOnuPreviewProfileEthPortId";
    public static final String CtrlMcOnuPreviewProfileMaxChannel= "CtrlMcOnuPreviewProfileMaxChannel";
    public static final String CtrlMcOnuPreviewProfilePreviewLength= "CtrlMcOnuPreviewProfilePreviewLength";
    public static final String CtrlMcOnuPreviewProfilePreviewCount= "CtrlMcOnuPreviewProfilePreviewCount";
    public static final String CtrlMcOnuPreviewProfilePreviewInterval= "CtrlMcOnuPreviewProfilePreviewInterval";
    public static final String CtrlMcOnuPreviewProfilePreviewResetTime= "CtrlMcOnuPreviewProfilePreviewResetTime";



	/**
	 * init() runs right after the superclass constructor, so every column, rowStatus included, is
	 * registered before any accessor or retrieve, add, modify or delete looks it up by name.
	 */
	public CtrlMcOnuChannelProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Initialization for the Snmp Properties
	 */
	protected void init() {
		// All columns share one table entry OID and differ only in the final sub-id, 1 to 9 here.
		// Each is registered with type byte 2, the same byte rowStatus uses.
		initProperty(CtrlMcOnuPreviewProfileMoudleId, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfileMoudleId, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.1",
				(byte) 2));
		initProperty(CtrlMcOnuPreviewProfilePonPortId, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfilePonPortId, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.2",
				(byte) 2));
		initProperty(CtrlMcOnuPreviewProfileLportId, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfileLportId, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.3",
				(byte) 2));
		initProperty(CtrlMcOnuPreviewProfileEthPortId, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfileEthPortId, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.4",
				(byte) 2));
		initProperty(CtrlMcOnuPreviewProfileMaxChannel, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfileMaxChannel, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.5",
				(byte) 2));
		initProperty(CtrlMcOnuPreviewProfilePreviewLength, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfilePreviewLength, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.6",
				(byte) 2));
		initProperty(CtrlMcOnuPreviewProfilePreviewCount, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfilePreviewCount, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.7",
				(byte) 2));
		initProperty(CtrlMcOnuPreviewProfilePreviewInterval, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfilePreviewInterval, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.8",
				(byte) 2));
		initProperty(CtrlMcOnuPreviewProfilePreviewResetTime, new SnmpMibBeanProperty(
				CtrlMcOnuPreviewProfilePreviewResetTime, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.9",
				(byte) 2));
        // rowStatus sits at sub-id 100 of the same entry, apart from the data columns. add and
        // delete fetch it by this literal name, so the string must stay identical in all three
        // places.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                                      ".1.3.6.1.4.1.40476.1.3.20.1.2.19.7.1.100",
                                      (byte) 2));


	}

 	/**
 	 * The key columns are held as index positions 0 to 3 in the order MoudleId, PonPortId,
 	 * LportId, EthPortId. None of retrieve, modify, add or delete queues them as properties, so
 	 * the row those methods act on is carried by these index values.
 	 */
 	public Integer getCtrlMcOnuPreviewProfileMoudleId() {
 		// The cast assumes an Integer is stored at this position; any other type placed there
 		// raises ClassCastException here.
 		return (Integer) getIndex(0);
 	}

 	public void setCtrlMcOnuPreviewProfileMoudleId(Integer aUtsCtrlMcOnuPreviewProfileMoudleId) {
 		setIndex(0, aUtsCtrlMcOnuPreviewProfileMoudleId);
 	}

 	public Integer getCtrlMcOnuPreviewProfilePonPortId() {
 		return (Integer) getIndex(1);
 	}

 	public void setCtrlMcOnuPreviewProfilePonPortId(Integer aUtsCtrlMcOnuPreviewProfilePonPortId) {
 		setIndex(1, aUtsCtrlMcOnuPreviewProfilePonPortId);
 	}

 	public Integer getCtrlMcOnuPreviewProfileLportId() {
 		return (Integer) getIndex(2);
 	}

 	public void setCtrlMcOnuPreviewProfileLportId(Integer aUtsCtrlMcOnuPreviewProfileLportId) {
 		setIndex(2, aUtsCtrlMcOnuPreviewProfileLportId);
 	}

 	public Integer getCtrlMcOnuPreviewProfileEthPortId() {
 		return (Integer) getIndex(3);
 	}

 	public void setCtrlMcOnuPreviewProfileEthPortId(Integer aUtsCtrlMcOnuPreviewProfileEthPortId) {
 		setIndex(3, aUtsCtrlMcOnuPreviewProfileEthPortId);
 	}
 	/**
 	 * The value columns are kept as property values, not index positions. Each getter casts
 	 * whatever the property holds to Integer, so a value of another type fails at this cast.
 	 */
 	public Integer getCtrlMcOnuPreviewProfileMaxChannel() {
 		return (java.lang.Integer) getProperty(CtrlMcOnuPreviewProfileMaxChannel).getValue();
 	}                                                   
 	public void setCtrlMcOnuPreviewProfileMaxChannel(Integer aUtsCtrlMcOnuPreviewProfileMaxChannel) {
 		getProperty(CtrlMcOnuPreviewProfileMaxChannel).setValue(aUtsCtrlMcOnuPreviewProfileMaxChannel);
 	}
 	public Integer getCtrlMcOnuPreviewProfilePreviewLength() {
 		return (java.lang.Integer) getProperty(CtrlMcOnuPreviewProfilePreviewLength).getValue();
 	}                                                                                 
 	public void setCtrlMcOnuPreviewProfilePreviewLength(Integer aUtsCtrlMcOnuPreviewProfilePreviewLength) {
 		getProperty(CtrlMcOnuPreviewProfilePreviewLength).setValue(aUtsCtrlMcOnuPreviewProfilePreviewLength);
 	}
 	public Integer getCtrlMcOnuPreviewProfilePreviewCount() {
 		return (java.lang.Integer) getProperty(CtrlMcOnuPreviewProfilePreviewCount).getValue();
 	}                                                                                  
 	public void setCtrlMcOnuPreviewProfilePreviewCount(Integer aUtsCtrlMcOnuPreviewProfilePreviewCount) {
 		getProperty(CtrlMcOnuPreviewProfilePreviewCount).setValue(aUtsCtrlMcOnuPreviewProfilePreviewCount);
 	}
 	public Integer getCtrlMcOnuPreviewProfilePreviewInterval() {
 		return (java.lang.Integer) getProperty(CtrlMcOnuPreviewProfilePreviewInterval).getValue();
 	}                                                                                    
 	public void setCtrlMcOnuPreviewProfilePreviewInterval(Integer aUtsCtrlMcOnuPreviewProfilePreviewInterval) {
 		getProperty(CtrlMcOnuPreviewProfilePreviewInterval).setValue(aUtsCtrlMcOnuPreviewProfilePreviewInterval);
 	}
 	public Integer getCtrlMcOnuPreviewProfilePreviewResetTime() {
 		return (java.lang.Integer) getProperty(CtrlMcOnuPreviewProfilePreviewResetTime).getValue();
 	}                                                                                      
 	public void setCtrlMcOnuPreviewProfilePreviewResetTime(Integer aUtsCtrlMcOnuPreviewProfilePreviewResetTime) {
 		getProperty(CtrlMcOnuPreviewProfilePreviewResetTime).setValue(aUtsCtrlMcOnuPreviewProfilePreviewResetTime);
 	}



	/**
	 * Queues only the five value columns for reading and then fetches them with load(). The
	 * boolean returned is load()'s result, and the key columns are not read back.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfileMaxChannel));
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfilePreviewLength));
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfilePreviewCount));
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfilePreviewInterval));
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfilePreviewResetTime));
		return load();
	}

	/**
	 * Queues the same five columns as retrieve, but loadAll returns the rows as a Vector. Each
	 * array entry is the sub-id count of one index component, one per key column, so a row's index
	 * spans 1+1+1+1 = 4 sub-ids.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfileMaxChannel));
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfilePreviewLength));
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfilePreviewCount));
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfilePreviewInterval));
		prepareRead(super.getProperty(CtrlMcOnuPreviewProfilePreviewResetTime));
		return loadAll(new int[] { 1,1,1,1 });
	}

	/**
	 * Queues the five value columns and then rowStatus, holding the status set just before it, so
	 * a single save() sends both the data and the row creation.
	 */
	public boolean add() throws MibBeanException {
		prepareSave(getProperty(CtrlMcOnuPreviewProfileMaxChannel));
		prepareSave(getProperty(CtrlMcOnuPreviewProfilePreviewLength));
		prepareSave(getProperty(CtrlMcOnuPreviewProfilePreviewCount));
		prepareSave(getProperty(CtrlMcOnuPreviewProfilePreviewInterval));
		prepareSave(getProperty(CtrlMcOnuPreviewProfilePreviewResetTime));
		// createAndGo
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/**
	 * Writes the five value columns with no rowStatus, so an existing row's values change while
	 * its status is not sent.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(CtrlMcOnuPreviewProfileMaxChannel));
		prepareSave(getProperty(CtrlMcOnuPreviewProfilePreviewLength));
		prepareSave(getProperty(CtrlMcOnuPreviewProfilePreviewCount));
		prepareSave(getProperty(CtrlMcOnuPreviewProfilePreviewInterval));
		prepareSave(getProperty(CtrlMcOnuPreviewProfilePreviewResetTime));
		return save();
	}

	/**
	 * Queues rowStatus alone; the value columns are not sent when the row is removed.
	 */
	public boolean delete() throws MibBeanException {
		// destroy
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}


}
