/*
 * Maps one row of an SNMP table under the .1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1 column prefix onto
 * a bean. init registers the handled columns as named SnmpMibBeanProperty objects, each with its
 * OID and type tag. The accessors then read or write those objects, or, for the four row-index
 * parts, the base class's index slots. retrieve and retrieveAll queue the twenty readable columns
 * with prepareRead and fetch them through load or loadAll. modify, add and delete queue columns
 * with prepareSave and send them through save, and add and delete also set rowStatus first to
 * create or remove the row.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * Relies on SnmpMibBean for the property registry (initProperty/getProperty), the row index slots
 * (getIndex/setIndex), the read and write queues (prepareRead/load/loadAll, prepareSave/save) and
 * setRowStatus.
 */
public class OnuEthUniCfgTableBean extends SnmpMibBean {
	/**
	 * Property keys; init, the accessors and the prepare calls all spell the same keys as string
	 * literals rather than using these constants, so changing a constant without the matching
	 * literals breaks nothing here but makes the constant point at no registered property.
	 */
	public static final String onuEthUniCfgSlotNo = "onuEthUniCfgSlotNo";
	public static final String onuEthUniCfgPortNo = "onuEthUniCfgPortNo";
	public static final String onuEthUniCfgLogicalPortNo = "onuEthUniCfgLogicalPortNo";
	public static final String onuEthUniCfgPhysicalPortNo = "onuEthUniCfgPhysicalPortNo";
	public static final String onuEthUniCfgAdministrativeState = "onuEthUniCfgAdministrativeState";
	public static final String onuEthUniCfgOperationalState = "onuEthUniCfgOperationalState";
	public static final String onuEthUniCfgCirPackType = "onuEthUniCfgCirPackType";
	public static final String onuEthUniCfgPhyPortSlotID = "onuEthUniCfgPhyPortSlotID";
	public static final String onuEthUniCfgPhyPortID = "onuEthUniCfgPhyPortID";
	public static final String onuEthUniCfgOnuVLANTranslationProfileIndex = "onuEthUniCfgOnuVLANTranslationProfileIndex";
	public static final String onuEthUniCfgOnuMulticastSubscriberProfileIndex = "onuEthUniCfgOnuMulticastSubscriberProfileIndex";
	public static final String onuEthUniCfgEthernetUNIProfileIndex = "onuEthUniCfgEthernetUNIProfileIndex";
	public static final String onuEthUniCfgLoopback = "onuEthUniCfgLoopback";
	public static final String onuEthUniCfgSensedType = "onuEthUniCfgSensedType";
	public static final String onuEthUniCfgIndConfiguration = "onuEthUniCfgIndConfiguration";
	public static final String onuEthUniCfgOnuMACFilterProfileIndex = "onuEthUniCfgOnuMACFilterProfileIndex";
	public static final String onuEthUniCfgOnuMACFilterPreassignProfileIndex = "onuEthUniCfgOnuMACFilterPreassignProfileIndex";
	public static final String onuEthUniCfgmacLimit = "onuEthUniCfgmacLimit";
	public static final String ontVlanFilterProfileIndex = "ontVlanFilterProfileIndex";
	public static final String ontPppoEFilter = "ontPppoEFilter";
	public static final String onuEthUniCfgDownstreamSchedulingMode = "onuEthUniCfgDownstreamSchedulingMode";
	public static final String onuEthUniCfgIngressRateLimiting = "onuEthUniCfgIngressRateLimiting";
	public static final String onuEthUniCfgEgressRateLimiting = "onuEthUniCfgEgressRateLimiting";
	public static final String onuEthUniCfgPriorityQueueMappingProfileIndex = "onuEthUniCfgPriorityQueueMappingProfileIndex";

	/**
	 * The SNMP proxy goes to the base class, and init runs only after super returns; init must run
	 * before any accessor, since getProperty on an unregistered key has nothing to return a value
	 * from.
	 */
	public OnuEthUniCfgTableBean(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Registers twenty-five properties: the twenty-four columns named by the constants plus
	 * rowStatus. The last argument is the SNMP BER type tag, 2 for INTEGER and 66 (0x42) for
	 * Unsigned32/Gauge32, and it lines up with the accessors: tag 2 columns use Integer, tag 66
	 * columns use Long.
	 */
	protected void init() {
		// Columns 1 to 4 are the row-index parts. They are registered here, but no read or write
		// queues them; their values travel through setIndex/getIndex at positions 0 to 3 instead.
		initProperty(
				"onuEthUniCfgSlotNo",
				new SnmpMibBeanProperty("onuEthUniCfgSlotNo",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.1",
						(byte) 2));

		initProperty(
				"onuEthUniCfgPortNo",
				new SnmpMibBeanProperty("onuEthUniCfgPortNo",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.2",
						(byte) 2));

		initProperty(
				"onuEthUniCfgLogicalPortNo",
				new SnmpMibBeanProperty("onuEthUniCfgLogicalPortNo",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.3",
						(byte) 2));

		initProperty(
				"onuEthUniCfgPhysicalPortNo",
				new SnmpMibBeanProperty("onuEthUniCfgPhysicalPortNo",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.4",
						(byte) 2));

		// Columns 5 and 7 are both plain INTEGERs. Of the two, only the administrative state is
		// ever queued for writing, and the operational state is only read.
		initProperty(
				"onuEthUniCfgAdministrativeState",
				new SnmpMibBeanProperty("onuEthUniCfgAdministrativeState",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.5",
						(byte) 2));

		initProperty(
				"onuEthUniCfgOperationalState",
				new SnmpMibBeanProperty("onuEthUniCfgOperationalState",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.7",
						(byte) 2));

		// From here on, most columns are tag 66 and are handled as Long, which can hold the whole
		// unsigned 32-bit range (0 to 4294967295) that an Integer cannot.
		initProperty(
				"onuEthUniCfgCirPackType",
				new SnmpMibBeanProperty("onuEthUniCfgCirPackType",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.9",
						(byte) 66));

		initProperty(
				"onuEthUniCfgPhyPortSlotID",
				new SnmpMibBeanProperty("onuEthUniCfgPhyPortSlotID",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.10",
						(byte) 66));

		initProperty(
				"onuEthUniCfgPhyPortID",
				new SnmpMibBeanProperty("onuEthUniCfgPhyPortID",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.11",
						(byte) 66));

		initProperty(
				"onuEthUniCfgOnuVLANTranslationProfileIndex",
				new SnmpMibBeanProperty(
						"onuEthUniCfgOnuVLANTranslationProfileIndex",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.12",
						(byte) 66));

		initProperty(
				"onuEthUniCfgOnuMulticastSubscriberProfileIndex",
				new SnmpMibBeanProperty(
						"onuEthUniCfgOnuMulticastSubscriberProfileIndex",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.13",
						(byte) 66));

		initProperty(
				"onuEthUniCfgEthernetUNIProfileIndex",
				new SnmpMibBeanProperty("onuEthUniCfgEthernetUNIProfileIndex",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.17",
						(byte) 66));

		// Loopback and, further down, IndConfiguration are the only non-index tag 2 columns
		// besides the two states, so their accessors use Integer.
		initProperty("onuEthUniCfgLoopback", new SnmpMibBeanProperty(
				"onuEthUniCfgLoopback",
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.19",
				(byte) 2));

		initProperty("onuEthUniCfgSensedType", new SnmpMibBeanProperty(
				"onuEthUniCfgSensedType",
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.21",
				(byte) 66));

		initProperty(
				"onuEthUniCfgIndConfiguration",
				new SnmpMibBeanProperty("onuEthUniCfgIndConfiguration",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.22",
						(byte) 2));

		initProperty(
				"onuEthUniCfgOnuMACFilterProfileIndex",
				new SnmpMibBeanProperty(
						"onuEthUniCfgOnuMACFilterProfileIndex",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.23",
						(byte) 66));

		initProperty(
				"onuEthUniCfgOnuMACFilterPreassignProfileIndex",
				new SnmpMibBeanProperty(
						"onuEthUniCfgOnuMACFilterPreassignProfileIndex",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.25",
						(byte) 66));

		initProperty(
				"onuEthUniCfgmacLimit",
				new SnmpMibBeanProperty("onuEthUniCfgmacLimit",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.27",
						(byte) 66));

		initProperty(
				"ontVlanFilterProfileIndex",
				new SnmpMibBeanProperty("ontVlanFilterProfileIndex",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.29",
						(byte) 66));

		initProperty(
				"ontPppoEFilter",
				new SnmpMibBeanProperty("ontPppoEFilter",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.31",
						(byte) 66));

		initProperty(
				"onuEthUniCfgDownstreamSchedulingMode",
				new SnmpMibBeanProperty(
						"onuEthUniCfgDownstreamSchedulingMode",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.33",
						(byte) 66));

		// The two rate-limiting columns are the only ones that modify and add write conditionally;
		// see the 4294967295 check there.
		initProperty(
				"onuEthUniCfgIngressRateLimiting",
				new SnmpMibBeanProperty("onuEthUniCfgIngressRateLimiting",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.35",
						(byte) 66));

		initProperty(
				"onuEthUniCfgEgressRateLimiting",
				new SnmpMibBeanProperty("onuEthUniCfgEgressRateLimiting",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.37",
						(byte) 66));

		initProperty(
				"onuEthUniCfgPriorityQueueMappingProfileIndex",
				new SnmpMibBeanProperty(
						"onuEthUniCfgPriorityQueueMappingProfileIndex",
						".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.39",
						(byte) 66));

		// Column 101 has no public constant or typed accessor; add and delete set it through the
		// base class's setRowStatus and then queue it for saving.
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
				".1.3.6.1.4.1.40476.1.3.20.1.3.1.25.1.101",
				(byte) 2));
	}

	/**
	 * The four index accessors map slot, port, logical port and physical port onto index positions
	 * 0, 1, 2 and 3. toString prints them in that order, and the cast throws ClassCastException if
	 * something other than an Integer was stored at that position.
	 */
	public Integer getOnuEthUniCfgSlotNo() {
		return (Integer) getIndex(0);
	}

	public void setOnuEthUniCfgSlotNo(Integer aOnuEthUniCfgSlotNo) {
		setIndex(0, aOnuEthUniCfgSlotNo);
	}

	public Integer getOnuEthUniCfgPortNo() {
		return (Integer) getIndex(1);
	}

	public void setOnuEthUniCfgPortNo(Integer aOnuEthUniCfgPortNo) {
		setIndex(1, aOnuEthUniCfgPortNo);
	}

	public Integer getOnuEthUniCfgLogicalPortNo() {
		return (Integer) getIndex(2);
	}

	public void setOnuEthUniCfgLogicalPortNo(Integer aOnuEthUniCfgLogicalPortNo) {
		setIndex(2, aOnuEthUniCfgLogicalPortNo);
	}

	public Integer getOnuEthUniCfgPhysicalPortNo() {
		return (Integer) getIndex(3);
	}

	public void setOnuEthUniCfgPhysicalPortNo(
			Integer aOnuEthUniCfgPhysicalPortNo) {
		setIndex(3, aOnuEthUniCfgPhysicalPortNo);
	}

	/**
	 * Reads the value held by the registered property object; the network read is queued
	 * separately by retrieve or retrieveAll, so call one of those first to get the device's value.
	 */
	public Integer getOnuEthUniCfgAdministrativeState() {
		return (Integer) getProperty("onuEthUniCfgAdministrativeState")
				.getValue();
	}

	public void setOnuEthUniCfgAdministrativeState(
			Integer aOnuEthUniCfgAdministrativeState) {
		getProperty("onuEthUniCfgAdministrativeState").setValue(
				aOnuEthUniCfgAdministrativeState);
	}

	public Integer getOnuEthUniCfgOperationalState() {
		return (Integer) getProperty("onuEthUniCfgOperationalState").getValue();
	}

	/**
	 * Only changes the local value: modify and add never queue the operational state, so this
	 * value is never sent to the device.
	 */
	public void setOnuEthUniCfgOperationalState(
			Integer aOnuEthUniCfgOperationalState) {
		getProperty("onuEthUniCfgOperationalState").setValue(
				aOnuEthUniCfgOperationalState);
	}

	/**
	 * CirPackType, PhyPortSlotID and PhyPortID are read by retrieve, but modify and add never
	 * write them, so their setters only affect the local copy.
	 */
	public Long getOnuEthUniCfgCirPackType() {
		return (Long) getProperty("onuEthUniCfgCirPackType").getValue();
	}

	public void setOnuEthUniCfgCirPackType(Long aOnuEthUniCfgCirPackType) {
		getProperty("onuEthUniCfgCirPackType").setValue(aOnuEthUniCfgCirPackType);
	}

	public Long getOnuEthUniCfgPhyPortSlotID() {
		return (Long) getProperty("onuEthUniCfgPhyPortSlotID").getValue();
	}

	public void setOnuEthUniCfgPhyPortSlotID(Long aOnuEthUniCfgPhyPortSlotID) {
		getProperty("onuEthUniCfgPhyPortSlotID").setValue(
				aOnuEthUniCfgPhyPortSlotID);
	}

	public Long getOnuEthUniCfgPhyPortID() {
		return (Long) getProperty("onuEthUniCfgPhyPortID").getValue();
	}

	public void setOnuEthUniCfgPhyPortID(Long aOnuEthUniCfgPhyPortID) {
		getProperty("onuEthUniCfgPhyPortID").setValue(aOnuEthUniCfgPhyPortID);
	}

	public Long getOnuEthUniCfgOnuVLANTranslationProfileIndex() {
		return (Long) getProperty("onuEthUniCfgOnuVLANTranslationProfileIndex")
				.getValue();
	}

	public void setOnuEthUniCfgOnuVLANTranslationProfileIndex(
			Long aOnuEthUniCfgOnuVLANTranslationProfileIndex) {
		getProperty("onuEthUniCfgOnuVLANTranslationProfileIndex").setValue(
				aOnuEthUniCfgOnuVLANTranslationProfileIndex);
	}

	public Long getOnuEthUniCfgOnuMulticastSubscriberProfileIndex() {
		return (Long) getProperty(
				"onuEthUniCfgOnuMulticastSubscriberProfileIndex").getValue();
	}

	public void setOnuEthUniCfgOnuMulticastSubscriberProfileIndex(
			Long aOnuEthUniCfgOnuMulticastSubscriberProfileIndex) {
		getProperty("onuEthUniCfgOnuMulticastSubscriberProfileIndex").setValue(
				aOnuEthUniCfgOnuMulticastSubscriberProfileIndex);
	}

	public Long getOnuEthUniCfgEthernetUNIProfileIndex() {
		return (Long) getProperty("onuEthUniCfgEthernetUNIProfileIndex")
				.getValue();
	}

	public void setOnuEthUniCfgEthernetUNIProfileIndex(
			Long aOnuEthUniCfgEthernetUNIProfileIndex) {
		getProperty("onuEthUniCfgEthernetUNIProfileIndex").setValue(
				aOnuEthUniCfgEthernetUNIProfileIndex);
	}

	public Integer getOnuEthUniCfgLoopback() {
		return (Integer) getProperty("onuEthUniCfgLoopback").getValue();
	}

	public void setOnuEthUniCfgLoopback(Integer aOnuEthUniCfgLoopback) {
		getProperty("onuEthUniCfgLoopback").setValue(aOnuEthUniCfgLoopback);
	}

	/**
	 * SensedType is likewise only read: it is queued by retrieve and retrieveAll, never by modify
	 * or add.
	 */
	public Long getOnuEthUniCfgSensedType() {
		return (Long) getProperty("onuEthUniCfgSensedType").getValue();
	}

	public void setOnuEthUniCfgSensedType(Long aOnuEthUniCfgSensedType) {
		getProperty("onuEthUniCfgSensedType").setValue(aOnuEthUniCfgSensedType);
	}

	/**
	 * IndConfiguration is read-only in the same way, though it is typed Integer because it was
	 * registered with tag 2.
	 */
	public Integer getOnuEthUniCfgIndConfiguration() {
		return (Integer) getProperty("onuEthUniCfgIndConfiguration").getValue();
	}

	public void setOnuEthUniCfgIndConfiguration(
			Integer aOnuEthUniCfgIndConfiguration) {
		getProperty("onuEthUniCfgIndConfiguration").setValue(
				aOnuEthUniCfgIndConfiguration);
	}

	public Long getOnuEthUniCfgOnuMACFilterProfileIndex() {
		return (Long) getProperty("onuEthUniCfgOnuMACFilterProfileIndex")
				.getValue();
	}

	public void setOnuEthUniCfgOnuMACFilterProfileIndex(
			Long aOnuEthUniCfgOnuMACFilterProfileIndex) {
		getProperty("onuEthUniCfgOnuMACFilterProfileIndex").setValue(
				aOnuEthUniCfgOnuMACFilterProfileIndex);
	}

	public Long getOnuEthUniCfgOnuMACFilterPreassignProfileIndex() {
		return (Long) getProperty(
				"onuEthUniCfgOnuMACFilterPreassignProfileIndex").getValue();
	}

	public void setOnuEthUniCfgOnuMACFilterPreassignProfileIndex(
			Long aOnuEthUniCfgOnuMACFilterPreassignProfileIndex) {
		getProperty("onuEthUniCfgOnuMACFilterPreassignProfileIndex").setValue(
				aOnuEthUniCfgOnuMACFilterPreassignProfileIndex);
	}

	/**
	 * The key keeps its lowercase spelling exactly as registered in init, and the getProperty
	 * lookup must match it character for character.
	 */
	public Long getOnuEthUniCfgmacLimit() {
		return (Long) getProperty("onuEthUniCfgmacLimit").getValue();
	}

	public void setOnuEthUniCfgmacLimit(Long aOnuEthUniCfgmacLimit) {
		getProperty("onuEthUniCfgmacLimit").setValue(aOnuEthUniCfgmacLimit);
	}

	public Long getOntVlanFilterProfileIndex() {
		return (Long) getProperty("ontVlanFilterProfileIndex").getValue();
	}

	public void setOntVlanFilterProfileIndex(Long aOntVlanFilterProfileIndex) {
		getProperty("ontVlanFilterProfileIndex").setValue(
				aOntVlanFilterProfileIndex);
	}

	public Long getOntPppoEFilter() {
		return (Long) getProperty("ontPppoEFilter").getValue();
	}

	public void setOntPppoEFilter(Long aOntPppoEFilter) {
		getProperty("ontPppoEFilter").setValue(aOntPppoEFilter);
	}

	public Long getOnuEthUniCfgDownstreamSchedulingMode() {
		return (Long) getProperty("onuEthUniCfgDownstreamSchedulingMode")
				.getValue();
	}

	public void setOnuEthUniCfgDownstreamSchedulingMode(
			Long aOnuEthUniCfgDownstreamSchedulingMode) {
		getProperty("onuEthUniCfgDownstreamSchedulingMode").setValue(
				aOnuEthUniCfgDownstreamSchedulingMode);
	}

	/**
	 * Both rate-limiting getters are dereferenced with longValue() in modify and add, so they must
	 * hold a non-null Long before either of those is called.
	 */
	public Long getOnuEthUniCfgIngressRateLimiting() {
		return (Long) getProperty("onuEthUniCfgIngressRateLimiting").getValue();
	}

	public void setOnuEthUniCfgIngressRateLimiting(
			Long aOnuEthUniCfgIngressRateLimiting) {
		getProperty("onuEthUniCfgIngressRateLimiting").setValue(
				aOnuEthUniCfgIngressRateLimiting);
	}

	public Long getOnuEthUniCfgEgressRateLimiting() {
		return (Long) getProperty("onuEthUniCfgEgressRateLimiting").getValue();
	}

	public void setOnuEthUniCfgEgressRateLimiting(
			Long aOnuEthUniCfgEgressRateLimiting) {
		getProperty("onuEthUniCfgEgressRateLimiting").setValue(
				aOnuEthUniCfgEgressRateLimiting);
	}

	public Long getOnuEthUniCfgPriorityQueueMappingProfileIndex() {
		return (Long) getProperty(
				"onuEthUniCfgPriorityQueueMappingProfileIndex").getValue();
	}

	public void setOnuEthUniCfgPriorityQueueMappingProfileIndex(
			Long aOnuEthUniCfgPriorityQueueMappingProfileIndex) {
		getProperty("onuEthUniCfgPriorityQueueMappingProfileIndex").setValue(
				aOnuEthUniCfgPriorityQueueMappingProfileIndex);
	}

	/**
	 * Queues the twenty non-index columns, which is every registered property except the four
	 * index columns and rowStatus, then lets load perform the read and return its boolean result.
	 * The row addressed comes from the index values set at positions 0 to 3.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty("onuEthUniCfgAdministrativeState"));
		prepareRead(super.getProperty("onuEthUniCfgOperationalState"));
		prepareRead(super.getProperty("onuEthUniCfgCirPackType"));
		prepareRead(super.getProperty("onuEthUniCfgPhyPortSlotID"));
		prepareRead(super.getProperty("onuEthUniCfgPhyPortID"));
		prepareRead(super
				.getProperty("onuEthUniCfgOnuVLANTranslationProfileIndex"));
		prepareRead(super
				.getProperty("onuEthUniCfgOnuMulticastSubscriberProfileIndex"));
		prepareRead(super.getProperty("onuEthUniCfgEthernetUNIProfileIndex"));
		prepareRead(super.getProperty("onuEthUniCfgLoopback"));
		prepareRead(super.getProperty("onuEthUniCfgSensedType"));
		prepareRead(super.getProperty("onuEthUniCfgIndConfiguration"));
		prepareRead(super.getProperty("onuEthUniCfgOnuMACFilterProfileIndex"));
		prepareRead(super
				.getProperty("onuEthUniCfgOnuMACFilterPreassignProfileIndex"));
		prepareRead(super.getProperty("onuEthUniCfgmacLimit"));
		prepareRead(super.getProperty("ontVlanFilterProfileIndex"));
		prepareRead(super.getProperty("ontPppoEFilter"));
		prepareRead(super.getProperty("onuEthUniCfgDownstreamSchedulingMode"));
		prepareRead(super.getProperty("onuEthUniCfgIngressRateLimiting"));
		prepareRead(super.getProperty("onuEthUniCfgEgressRateLimiting"));
		prepareRead(super
				.getProperty("onuEthUniCfgPriorityQueueMappingProfileIndex"));
		// Queuing must come first: load only fetches what prepareRead has queued, so a column
		// removed from the list above is simply not refreshed.
		return load();
	}

	/**
	 * Queues the same twenty columns as retrieve but reads through loadAll, which returns a Vector
	 * rather than filling only this bean. Keep both lists identical when a column is added.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty("onuEthUniCfgAdministrativeState"));
		prepareRead(super.getProperty("onuEthUniCfgOperationalState"));
		prepareRead(super.getProperty("onuEthUniCfgCirPackType"));
		prepareRead(super.getProperty("onuEthUniCfgPhyPortSlotID"));
		prepareRead(super.getProperty("onuEthUniCfgPhyPortID"));
		prepareRead(super
				.getProperty("onuEthUniCfgOnuVLANTranslationProfileIndex"));
		prepareRead(super
				.getProperty("onuEthUniCfgOnuMulticastSubscriberProfileIndex"));
		prepareRead(super.getProperty("onuEthUniCfgEthernetUNIProfileIndex"));
		prepareRead(super.getProperty("onuEthUniCfgLoopback"));
		prepareRead(super.getProperty("onuEthUniCfgSensedType"));
		prepareRead(super.getProperty("onuEthUniCfgIndConfiguration"));
		prepareRead(super.getProperty("onuEthUniCfgOnuMACFilterProfileIndex"));
		prepareRead(super
				.getProperty("onuEthUniCfgOnuMACFilterPreassignProfileIndex"));
		prepareRead(super.getProperty("onuEthUniCfgmacLimit"));
		prepareRead(super.getProperty("ontVlanFilterProfileIndex"));
		prepareRead(super.getProperty("ontPppoEFilter"));
		prepareRead(super.getProperty("onuEthUniCfgDownstreamSchedulingMode"));
		prepareRead(super.getProperty("onuEthUniCfgIngressRateLimiting"));
		prepareRead(super.getProperty("onuEthUniCfgEgressRateLimiting"));
		prepareRead(super
				.getProperty("onuEthUniCfgPriorityQueueMappingProfileIndex"));
		// The array has four elements, one for each of the four index components handled by
		// getIndex/setIndex; its values are interpreted by loadAll in the base class.
		return loadAll(new int[] { 1, 1, 1, 1 });
	}

	/**
	 * Writes the fourteen writable columns in one save. Operational state, CirPackType,
	 * PhyPortSlotID, PhyPortID, SensedType and IndConfiguration are left out, and so is rowStatus,
	 * so this changes an existing row without creating or destroying it.
	 */
	public boolean modify() throws MibBeanException {
		prepareSave(getProperty("onuEthUniCfgAdministrativeState"));
		prepareSave(getProperty("onuEthUniCfgOnuVLANTranslationProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgOnuMulticastSubscriberProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgEthernetUNIProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgLoopback"));
		prepareSave(getProperty("onuEthUniCfgOnuMACFilterProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgOnuMACFilterPreassignProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgmacLimit"));
		prepareSave(getProperty("ontVlanFilterProfileIndex"));
		prepareSave(getProperty("ontPppoEFilter"));
		prepareSave(getProperty("onuEthUniCfgDownstreamSchedulingMode"));
		// 4294967295 is 2^32-1, the largest Unsigned32 value. When a rate limit holds exactly that
		// value, the column is not queued and the save leaves it out. For example, an ingress
		// limit of 4294967295 with an egress limit of 1000 sends only the egress column.
		if (getOnuEthUniCfgIngressRateLimiting().longValue() != 4294967295L) {
			prepareSave(getProperty("onuEthUniCfgIngressRateLimiting"));
		}
		if (getOnuEthUniCfgEgressRateLimiting().longValue() != 4294967295L) {
			prepareSave(getProperty("onuEthUniCfgEgressRateLimiting"));
		}
		// Queued after the rate-limit checks; the order of prepareSave calls only decides the
		// order of the queued columns, since save sends them together.
		prepareSave(getProperty("onuEthUniCfgPriorityQueueMappingProfileIndex"));
		return save();
	}

	/**
	 * Queues the same fourteen writable columns and the same rate-limit condition as modify, then
	 * appends rowStatus so the row values and the creation request go out in a single save.
	 */
	public boolean add() throws MibBeanException {
		prepareSave(getProperty("onuEthUniCfgAdministrativeState"));
		prepareSave(getProperty("onuEthUniCfgOnuVLANTranslationProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgOnuMulticastSubscriberProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgEthernetUNIProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgLoopback"));
		prepareSave(getProperty("onuEthUniCfgOnuMACFilterProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgOnuMACFilterPreassignProfileIndex"));
		prepareSave(getProperty("onuEthUniCfgmacLimit"));
		prepareSave(getProperty("ontVlanFilterProfileIndex"));
		prepareSave(getProperty("ontPppoEFilter"));
		prepareSave(getProperty("onuEthUniCfgDownstreamSchedulingMode"));
		if (getOnuEthUniCfgIngressRateLimiting().longValue() != 4294967295L) {
			prepareSave(getProperty("onuEthUniCfgIngressRateLimiting"));
		}
		if (getOnuEthUniCfgEgressRateLimiting().longValue() != 4294967295L) {
			prepareSave(getProperty("onuEthUniCfgEgressRateLimiting"));
		}
		prepareSave(getProperty("onuEthUniCfgPriorityQueueMappingProfileIndex"));
		// In the standard SNMP RowStatus convention, 4 is createAndGo, which asks the agent to
		// create the row and make it active at once.
		super.setRowStatus(new Integer(4));
		// rowStatus must be queued after setRowStatus; queuing it first would still work only if
		// the property is read at save time, so keep set-then-queue as written.
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/**
	 * Sends only rowStatus, with value 6, which is destroy in the SNMP RowStatus convention. No
	 * other column is queued, so only the index values need to be set first.
	 */
	public boolean delete() throws MibBeanException {
		super.setRowStatus(new Integer(6));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/**
	 * Joins the four index parts with dashes in slot-port-logical-physical order. For example,
	 * slot 1, port 2, logical port 3 and physical port 4 give "1-2-3-4", and an unset index part
	 * prints as "null".
	 */
	public String toString() {
		return String.format("%s-%s-%s-%s", new Object[] {
				getOnuEthUniCfgSlotNo(), getOnuEthUniCfgPortNo(),
				getOnuEthUniCfgLogicalPortNo(), getOnuEthUniCfgPhysicalPortNo() });
	}
}
