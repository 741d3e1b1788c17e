/*
 * Maps one row of an SNMP table of ONU profiles onto the SnmpMibBean framework; the row is keyed
 * by six index components: MoudleId, PonPortId, LportId, EthPortId, Mvlan and StartGroup. The
 * constructor runs init(), which registers each column with its OID. The six key columns are then
 * read and written as index positions 0 to 5, while only EndGroup and AuthType are held as
 * property values. retrieve and retrieveAll queue those two columns with prepareRead before load
 * or loadAll. add, modify and delete queue those columns, rowStatus, or both with prepareSave
 * before save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class CtrlMcOnuProfileTable extends SnmpMibBean {
	
    /**
     * Each constant is both the key for initProperty and getProperty and the name inside its
     * SnmpMibBeanProperty. The first six name key columns, which the accessors reach by index
     * position.
     */
    public static final String CtrlMcOnuProfileMoudleId= "CtrlMcOnuProfileMoudleId";
    public static final String CtrlMcOnuProfilePonPortId= "CtrlMcOnuProfilePonPortId";
    public static final String CtrlMcOnuProfileLportId= "CtrlMcOnuProfileLportId";
    public static final String CtrlMcOnuProfileEthPortId= "CtrlMcOnuProfileEthPortId";
    public static final String CtrlMcOnuProfileMvlan= "CtrlMcOnuProfileMvlan";
    public static final String CtrlMcOnuProfileStartGroup= "CtrlMcOnuProfileStartGroup";
	public static final String CtrlMcOnuProfileEndGroup = "CtrlMcOnuProfileEndGroup";
    public static final String CtrlMcOnuProfileAuthType = "CtrlMcOnuProfileAuthType";



	public CtrlMcOnuProfileTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Initialization for the Snmp Properties
	 */
	protected void init() {
		initProperty(CtrlMcOnuProfileMoudleId, new SnmpMibBeanProperty(
				CtrlMcOnuProfileMoudleId, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.1",
				(byte) 2));
		initProperty(CtrlMcOnuProfilePonPortId, new SnmpMibBeanProperty(
				CtrlMcOnuProfilePonPortId, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.2",
				(byte) 2));
		initProperty(CtrlMcOnuProfileLportId, new SnmpMibBeanProperty(
				CtrlMcOnuProfileLportId, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.3",
				(byte) 2));
		initProperty(CtrlMcOnuProfileEthPortId, new SnmpMibBeanProperty(
				CtrlMcOnuProfileEthPortId, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.4",
				(byte) 2));
		initProperty(CtrlMcOnuProfileMvlan, new SnmpMibBeanProperty(
				CtrlMcOnuProfileMvlan, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.5",
				(byte) 2));
		// StartGroup and EndGroup are the only columns registered with type byte 64 instead of 2,
		// matching their String accessors.
		initProperty(CtrlMcOnuProfileStartGroup, new SnmpMibBeanProperty(
				CtrlMcOnuProfileStartGroup, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.6",
				(byte) 64));
		initProperty(CtrlMcOnuProfileEndGroup, new SnmpMibBeanProperty(
				CtrlMcOnuProfileEndGroup, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.7",
				(byte) 64));
		initProperty(CtrlMcOnuProfileAuthType, new SnmpMibBeanProperty(
				CtrlMcOnuProfileAuthType, ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.8",
				(byte) 2));
        // rowStatus sits at sub-id 100 of the same entry, apart from the data columns at 1 to 8.
        // add and delete look it up by this literal name.
        initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
                               ".1.3.6.1.4.1.40476.1.3.20.1.2.19.5.1.100",
                               (byte) 2));


	}

 	public Integer getCtrlMcOnuProfileMoudleId() {
 		return (Integer) getIndex(0);
 	}

 	public void setCtrlMcOnuProfileMoudleId(Integer aUtsCtrlMcOnuProfileMoudleId) {
 		setIndex(0, aUtsCtrlMcOnuProfileMoudleId);
 	}

 	public Integer getCtrlMcOnuProfilePonPortId() {
 		return (Integer) getIndex(1);
 	}

 	public void setCtrlMcOnuProfilePonPortId(Integer aUtsCtrlMcOnuProfilePonPortId) {
 		setIndex(1, aUtsCtrlMcOnuProfilePonPortId);
 	}

 	public Integer getCtrlMcOnuProfileLportId() {
 		return (Integer) getIndex(2);
 	}

 	public void setCtrlMcOnuProfileLportId(Integer aUtsCtrlMcOnuProfileLportId) {
 		setIndex(2, aUtsCtrlMcOnuProfileLportId);
 	}

 	public Integer getCtrlMcOnuProfileEthPortId() {
 		return (Integer) getIndex(3);
 	}

 	public void setCtrlMcOnuProfileEthPortId(Integer aUtsCtrlMcOnuProfileEthPortId) {
 		setIndex(3, aUtsCtrlMcOnuProfileEthPortId);
 	}

 	/**
 	 * Mvlan is the fifth index component, at position 4, so unlike the two value columns it is
 	 * never queued by retrieve, modify or add.
 	 */
 	public Integer getCtrlMcOnuProfileMvlan() {
 		return (Integer) getIndex(4);
 	}

 	public void setCtrlMcOnuProfileMvlan(Integer aUtsCtrlMcOnuProfileMvlan) {
 		setIndex(4, aUtsCtrlMcOnuProfileMvlan);
 	}

 	/**
 	 * StartGroup is both String-typed and index position 5, the last index component. It is the
 	 * only component that spans four sub-ids in retrieveAll.
 	 */
 	public String getCtrlMcOnuProfileStartGroup() {
 		return (String) getIndex(5);
 	}

 	public void setCtrlMcOnuProfileStartGroup(String aUtsCtrlMcOnuProfileStartGroup) {
 		setIndex(5, aUtsCtrlMcOnuProfileStartGroup);
 	}

 	/**
 	 * EndGroup has the same type byte as StartGroup but is a value column, read and written
 	 * through its property rather than an index position.
 	 */
 	public String getCtrlMcOnuProfileEndGroup() {
 		return (java.lang.String) getProperty(CtrlMcOnuProfileEndGroup).getValue();
 	}

 	public void setCtrlMcOnuProfileEndGroup(String aUtsCtrlMcOnuProfileEndGroup) {
 		getProperty(CtrlMcOnuProfileEndGroup).setValue(aUtsCtrlMcOnuProfileEndGroup);
 	}

 	public Integer getCtrlMcOnuProfileAuthType() {
 		return (java.lang.Integer) getProperty(CtrlMcOnuProfileAuthType).getValue();
 	}

 	public void setCtrlMcOnuProfileAuthType(Integer aUtsCtrlMcOnuProfileAuthType) {
 		getProperty(CtrlMcOnuProfileAuthType).setValue(aUtsCtrlMcOnuProfileAuthType);
 	}





	/**
	 * Queues only EndGroup and AuthType for reading before load(); the six index values are not
	 * read back.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(CtrlMcOnuProfileEndGroup));
		prepareRead(super.getProperty(CtrlMcOnuProfileAuthType));
		return load();
	}

	/**
	 * Each array entry gives the sub-id length of one index component, in position order. A row's
	 * index therefore spans 1+1+1+1+1+4 = 9 sub-ids, and the last four belong to StartGroup.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(CtrlMcOnuProfileEndGroup));
		prepareRead(super.getProperty(CtrlMcOnuProfileAuthType));
		// the start group index is an IP address of four sub-ids
		return loadAll(new int[] { 1,1,1,1,1,4 });
	}


	/**
	 * Writes only the two value columns with no rowStatus, leaving the row's status unsent.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty(CtrlMcOnuProfileEndGroup));
		prepareSave(getProperty(CtrlMcOnuProfileAuthType));
		return save();
	}

	/**
	 * Sets the row status before queuing the two value columns and rowStatus, so one save() sends
	 * all three together.
	 */
	public boolean add() throws MibBeanException {
		// createAndGo
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty(CtrlMcOnuProfileEndGroup));
		prepareSave(getProperty(CtrlMcOnuProfileAuthType));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/**
	 * Queues rowStatus alone; EndGroup and AuthType are not sent when the row is removed.
	 */
	public boolean delete() throws MibBeanException {
		// destroy
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}


}
