package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Bean for one row of a table keyed by a single integer index. The three multicast columns are its
 * only data values, and the rowStatus column creates and destroys rows.
 */
public class OltMultiVlantoMultiGEMPorMapTableMB extends SnmpMibBean {

	public static final String oltMultiVlantoMultiGEMPorMapIndex = "oltMultiVlantoMultiGEMPorMapIndex";
	public static final String oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart = "oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart";
	public static final String oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop = "oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop";
	public static final String oltMultiVlantoMultiGEMPorMapMulticastGemPortNo = "oltMultiVlantoMultiGEMPorMapMulticastGemPortNo";

	public OltMultiVlantoMultiGEMPorMapTableMB(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// The index column is registered here but never passed to prepareRead or prepareSave. The
		// row it names comes from setIndex(0) instead.
		initProperty(oltMultiVlantoMultiGEMPorMapIndex, new SnmpMibBeanProperty(
				oltMultiVlantoMultiGEMPorMapIndex,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.41.1.1",
				(byte) 2));
		// The VLAN ID and GEM port getters cast these values to Long, so any change to the type
		// code here must keep that cast valid.
		initProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart, new SnmpMibBeanProperty(
				oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.41.1.2",
				(byte) 66));
		initProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop, new SnmpMibBeanProperty(
				oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.41.1.3",
				(byte) 66));
		initProperty(oltMultiVlantoMultiGEMPorMapMulticastGemPortNo, new SnmpMibBeanProperty(
				oltMultiVlantoMultiGEMPorMapMulticastGemPortNo,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.41.1.4",
				(byte) 66));
		// rowStatus sits at column 101 of the same entry, apart from data columns 1 to 4. Only
		// add() and delete() queue it.
		initProperty("rowStatus", new SnmpMibBeanProperty(
				"rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.41.1.101",
				(byte) 2));
	}

	/**
	 * @return Index of OltMultiVlantoMultiGEMPorMapTableMB
	 */
	public Integer getOltMultiVlantoMultiGEMPorMapIndex() {
		return (Integer) getIndex(0);
	}

	/**
	 * Set Index of OltMultiVlantoMultiGEMPorMapTableMB.
	 * 
	 * @param aOltMultiVlantoMultiGEMPorMapIndex
	 *            Index to set
	 */
	public void setOltMultiVlantoMultiGEMPorMapIndex(Integer aOltMultiVlantoMultiGEMPorMapIndex) {
		setIndex(0, aOltMultiVlantoMultiGEMPorMapIndex);
	}

	/**
	 * @return Value of getOltMultiVlantoMultiGEMPorMapMulticastVLANIDStart
	 */
	public Long getOltMultiVlantoMultiGEMPorMapMulticastVLANIDStart() {
		return (Long) getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart).getValue();
	}

	/**
	 * Set Value of OltMultiVlantoMultiGEMPorMapTableMB.
	 * 
	 * @param aOltMultiVlantoMultiGEMPorMapMulticastVLANIDStart
	 *            Value to set
	 */
	public void setOltMultiVlantoMultiGEMPorMapMulticastVLANIDStart(Long aOltMultiVlantoMultiGEMPorMapMulticastVLANIDStart) {
		getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart).setValue(aOltMultiVlantoMultiGEMPorMapMulticastVLANIDStart);
	}

	/**
	 * @return Value of getOltMultiVlantoMultiGEMPorMapMulticastVLANIDStop
	 */
	public Long getOltMultiVlantoMultiGEMPorMapMulticastVLANIDStop() {
		return (Long) getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop).getValue();
	}

	/**
	 * Set Value of OltMultiVlantoMultiGEMPorMapTableMB.
	 * 
	 * @param aOltMultiVlantoMultiGEMPorMapMulticastVLANIDStop
	 *            Value to set
	 */
	public void setOltMultiVlantoMultiGEMPorMapMulticastVLANIDStop(Long aOltMultiVlantoMultiGEMPorMapMulticastVLANIDStop) {
		getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop).setValue(aOltMultiVlantoMultiGEMPorMapMulticastVLANIDStop);
	}

	/**
	 * @return Value of getOltMultiVlantoMultiGEMPorMapMulticastGemPortNo
	 */
	public Long getOltMultiVlantoMultiGEMPorMapMulticastGemPortNo() {
		return (Long) getProperty(oltMultiVlantoMultiGEMPorMapMulticastGemPortNo)
				.getValue();
	}

	/**
	 * Set Value of OltMultiVlantoMultiGEMPorMapTableMB.
	 * 
	 * @param aOltMultiVlantoMultiGEMPorMapMulticastGemPortNo
	 *            Value to set
	 */
	public void setOltMultiVlantoMultiGEMPorMapMulticastGemPortNo(Long aOltMultiVlantoMultiGEMPorMapMulticastGemPortNo) {
		getProperty(oltMultiVlantoMultiGEMPorMapMulticastGemPortNo).setValue(aOltMultiVlantoMultiGEMPorMapMulticastGemPortNo);
	}

	/**
	 * Retrieves corresponding table entry of this instance through SNMP
	 * protocol.
	 * 
	 * @return true if retrieves successfully, false otherwise
	 * @throws MibBeanException
	 */
	public boolean retrieve() throws MibBeanException {
		// The index must be set before this call, because it selects the row that load() reads.
		prepareRead(super
				.getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart));
		prepareRead(super
				.getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop));
		prepareRead(super
				.getProperty(oltMultiVlantoMultiGEMPorMapMulticastGemPortNo));
		return load();
	}

	/**
	 * Retrieves all table entries of this instance through SNMP protocol.
	 * 
	 * @return all table entries
	 * @throws MibBeanException
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super
				.getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart));
		prepareRead(super
				.getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop));
		prepareRead(super
				.getProperty(oltMultiVlantoMultiGEMPorMapMulticastGemPortNo));
		// One entry in this array, matching the single index held at position 0.
		return loadAll(new int[] { 1 });
	}

	/**
	 * Modifies the table entry corresponding to this instance through SNMP
	 * protocol.
	 * 
	 * @return true if modifies successfully, false otherwise
	 * @throws MibBeanException
	 */
	public boolean modify() throws MibBeanException {
		// rowStatus is not queued here, so this only changes a row that already exists.
		prepareSave(getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart));
		prepareSave(getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop));
		prepareSave(getProperty(oltMultiVlantoMultiGEMPorMapMulticastGemPortNo));
		return save();
	}

	/**
	 * Adds the table entry corresponding to this instance through SNMP
	 * protocol.
	 * 
	 * @return true if adds successfully, false otherwise
	 * @throws MibBeanException
	 */
	public boolean add() throws MibBeanException {
		prepareSave(getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStart));
		prepareSave(getProperty(oltMultiVlantoMultiGEMPorMapMulticastVLANIDStop));
		prepareSave(getProperty(oltMultiVlantoMultiGEMPorMapMulticastGemPortNo));
		// RowStatus 4 = createAndGo
		setRowStatus(new Integer(4));
		// rowStatus is queued after the three data columns, so one save() carries all of them.
		// createAndGo needs the row's values at hand to make it active.
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/**
	 * Removes the row named by the index. Only rowStatus is queued, and the data column values are
	 * not sent.
	 */
	public boolean delete() throws MibBeanException {
		// RowStatus 6 = destroy
		setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}
