/*
 * Holds one VLAN translation rule row, addressed by two index positions: the profile at position 0
 * and the rule at position 1. It moves the row to and from the device over SNMP. The twenty data
 * columns run from column 3 to column 22, each with a getter and a setter over a named property.
 * retrieve and retrieveAll mark all twenty with prepareRead before one load or loadAll call.
 * modify and add mark all twenty with prepareSave before one save call, and add also marks
 * rowStatus; delete marks rowStatus alone. Both indexes must be set before any single-row call.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
* OLT VLAN translation profile table (profile group 1.3.2, before the multi-VLAN to multi-GEM port map 41): one tagging rule of a VLAN profile per row, in the layout of the extended VLAN tagging operation (filter outer/inner priority, VID and TPID/DE, Ethertype; treatment tags to remove, outer/inner priority, VID and TPID/DE), the input/output TPIDs, the downstream mode and the DSCP to P-bit mapping profile. The OltVlan*ProfTableMB beans group these rows by name. Index: the profile and the rule; RowStatus column 101.
*/
public class OltVlanTransProfTableMB extends SnmpMibBean {
	/*Columns*/
	public static final String oltVlanTransProfileName = "oltVlanTransProfileName";
	/**
	 * The filter priority and VID fields are registered with type byte 0x42, and their accessors
	 * use Long.
	 */
	public static final String oltVlanTransProfFilterOuterPriority = "oltVlanTransProfFilterOuterPriority";
	public static final String oltVlanTransProfFilterOuterVID = "oltVlanTransProfFilterOuterVID";
	/**
	 * The TPID/DE fields use type byte 2 and Integer accessors, unlike the priority and VID fields
	 * beside them.
	 */
	public static final String oltVlanTransProfFilterOuterTPIDDE = "oltVlanTransProfFilterOuterTPIDDE";
	public static final String oltVlanTransProfFilterInnerPriority = "oltVlanTransProfFilterInnerPriority";
	public static final String oltVlanTransProfFilterInnerVID = "oltVlanTransProfFilterInnerVID";
	public static final String oltVlanTransProfFilterInnerTPIDDE = "oltVlanTransProfFilterInnerTPIDDE";
	/**
	 * Ethertype, like the priorities and VIDs, is a 0x42 column read as Long.
	 */
	public static final String oltVlanTransProfFilterEthertype = "oltVlanTransProfFilterEthertype";
	/**
	 * The treatment constants mirror the filter ones: tags to remove, then outer and inner
	 * priority, VID and TPID/DE, then the tags mode.
	 */
	public static final String oltVlanTransProfTreatmentTagsRemove = "oltVlanTransProfTreatmentTagsRemove";
	public static final String oltVlanTransProfTreatmentOuterPriority = "oltVlanTransProfTreatmentOuterPriority";
	public static final String oltVlanTransProfTreatmentOuterVID = "oltVlanTransProfTreatmentOuterVID";
	public static final String oltVlanTransProfTreatmentOuterTPIDDE = "oltVlanTransProfTreatmentOuterTPIDDE";
	public static final String oltVlanTransProfTreatmentInnerPriority = "oltVlanTransProfTreatmentInnerPriority";
	public static final String oltVlanTransProfTreatmentInnerVID = "oltVlanTransProfTreatmentInnerVID";
	public static final String oltVlanTransProfTreatmentInnerTPIDDE = "oltVlanTransProfTreatmentInnerTPIDDE";
	/**
	 * Tags mode is an Integer column with type byte 2, while tags remove above it is a Long.
	 */
	public static final String oltVlanTransProfTreatmentTagsMode = "oltVlanTransProfTreatmentTagsMode";
	/**
	 * Input and output TPID are 0x42 columns read as Long, unlike the per-tag TPID/DE fields,
	 * which are Integer.
	 */
	public static final String oltVlanTransProfInputTPID = "oltVlanTransProfInputTPID";
	public static final String oltVlanTransProfOutputTPID = "oltVlanTransProfOutputTPID";
	public static final String oltVlanTransProfDownstreamMode = "oltVlanTransProfDownstreamMode";
	/**
	 * Holds the index of a DSCP to P-bit mapping profile as a Long; the bean keeps only the number
	 * and reads nothing from that profile.
	 */
	public static final String oltVlanTransDscpMappingProfileIndex = "oltVlanTransDscpMappingProfileIndex";

	/**
	 * The constructor calls init at once, so every column property exists before any getter or
	 * setter runs.
	 */
	public OltVlanTransProfTableMB(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// The name is column 3, and the data columns run from 3 to 22 in the order the constants
		// are declared. In SNMP terms, a row's name instance is this OID followed by the two index
		// values, for example .40.1.3.5.2 for profile 5, rule 2.
		initProperty(oltVlanTransProfileName, new SnmpMibBeanProperty(oltVlanTransProfileName, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.3", (byte)4));
		initProperty(oltVlanTransProfFilterOuterPriority, new SnmpMibBeanProperty(oltVlanTransProfFilterOuterPriority, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.4", (byte)0x42));
		initProperty(oltVlanTransProfFilterOuterVID, new SnmpMibBeanProperty(oltVlanTransProfFilterOuterVID, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.5", (byte)0x42));
		// The type byte and the getter's cast are kept in step column by column: here type byte 2
		// goes with the Integer cast in getOltVlanTransProfFilterOuterTPIDDE.
		initProperty(oltVlanTransProfFilterOuterTPIDDE, new SnmpMibBeanProperty(oltVlanTransProfFilterOuterTPIDDE, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.6", (byte)2));
		initProperty(oltVlanTransProfFilterInnerPriority, new SnmpMibBeanProperty(oltVlanTransProfFilterInnerPriority, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.7", (byte)0x42));
		initProperty(oltVlanTransProfFilterInnerVID, new SnmpMibBeanProperty(oltVlanTransProfFilterInnerVID, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.8", (byte)0x42));
		initProperty(oltVlanTransProfFilterInnerTPIDDE, new SnmpMibBeanProperty(oltVlanTransProfFilterInnerTPIDDE, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.9", (byte)2));
		// Ethertype sits at column 10, after both filter tag groups and before the treatment
		// fields, which start at 11.
		initProperty(oltVlanTransProfFilterEthertype, new SnmpMibBeanProperty(oltVlanTransProfFilterEthertype, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.10", (byte)0x42));
		initProperty(oltVlanTransProfTreatmentTagsRemove, new SnmpMibBeanProperty(oltVlanTransProfTreatmentTagsRemove, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.11", (byte)0x42));
		initProperty(oltVlanTransProfTreatmentOuterPriority, new SnmpMibBeanProperty(oltVlanTransProfTreatmentOuterPriority, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.12", (byte)0x42));
		initProperty(oltVlanTransProfTreatmentOuterVID, new SnmpMibBeanProperty(oltVlanTransProfTreatmentOuterVID, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.13", (byte)0x42));
		initProperty(oltVlanTransProfTreatmentOuterTPIDDE, new SnmpMibBeanProperty(oltVlanTransProfTreatmentOuterTPIDDE, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.14", (byte)2));
		// Treatment inner priority and VID at columns 15 and 16 again use 0x42, and inner TPID/DE
		// at 17 uses 2, the same pattern as the outer treatment fields at columns 12 to 14.
		initProperty(oltVlanTransProfTreatmentInnerPriority, new SnmpMibBeanProperty(oltVlanTransProfTreatmentInnerPriority, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.15", (byte)0x42));
		initProperty(oltVlanTransProfTreatmentInnerVID, new SnmpMibBeanProperty(oltVlanTransProfTreatmentInnerVID, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.16", (byte)0x42));
		initProperty(oltVlanTransProfTreatmentInnerTPIDDE, new SnmpMibBeanProperty(oltVlanTransProfTreatmentInnerTPIDDE, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.17", (byte)2));
		// Tags mode at column 18 is the last treatment field; columns 19 to 22 hold the TPIDs, the
		// downstream mode and the DSCP mapping profile index.
		initProperty(oltVlanTransProfTreatmentTagsMode, new SnmpMibBeanProperty(oltVlanTransProfTreatmentTagsMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.18", (byte)2));
		initProperty(oltVlanTransProfInputTPID, new SnmpMibBeanProperty(oltVlanTransProfInputTPID, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.19", (byte)0x42));
		initProperty(oltVlanTransProfOutputTPID, new SnmpMibBeanProperty(oltVlanTransProfOutputTPID, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.20", (byte)0x42));
		initProperty(oltVlanTransProfDownstreamMode, new SnmpMibBeanProperty(oltVlanTransProfDownstreamMode, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.21", (byte)2));
		// Column 22 is the last data column; this bean registers no properties between it and
		// rowStatus at 101.
		initProperty(oltVlanTransDscpMappingProfileIndex, new SnmpMibBeanProperty(oltVlanTransDscpMappingProfileIndex, ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.22", (byte)0x42));
		/* RowStatus */
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus", ".1.3.6.1.4.1.40476.1.3.20.1.3.2.40.1.101", (byte)2));
	}

	/*Index(0)*/
	public Integer getOltVlanTransProfIndex1() {
		// Position 0 is the profile; the cast assumes an Integer was stored there through
		// setOltVlanTransProfIndex1 or by a load.
		return (Integer) this.getIndex(0);
	}

	public void setOltVlanTransProfIndex1(Integer aOltVlanTransProfIndex1) {
		// Set position 0 here and position 1 through setOltVlanTransProfIndex2 before calling
		// retrieve, modify, add or delete.
		this.setIndex(0, aOltVlanTransProfIndex1);
	}

	public String getOltVlanTransProfileName() {
		// Each rule row carries its own name column, which is read and written together with the
		// other nineteen data columns.
		return (String) this.getProperty(oltVlanTransProfileName).getValue();
	}

	public void setOltVlanTransProfileName(String aOltVlanTransProfileName) {
		this.getProperty(oltVlanTransProfileName).setValue(aOltVlanTransProfileName);
	}

	public Long getOltVlanTransProfFilterOuterPriority() {
		// Returns the value from the last load or setter, cast to Long because the column's type
		// byte is 0x42.
		return (Long) this.getProperty(oltVlanTransProfFilterOuterPriority).getValue();
	}

	public void setOltVlanTransProfFilterOuterPriority(Long aOltVlanTransProfFilterOuterPriority) {
		// Stores the value for a later save; nothing reaches the device until modify or add calls
		// save.
		this.getProperty(oltVlanTransProfFilterOuterPriority).setValue(aOltVlanTransProfFilterOuterPriority);
	}

	public Long getOltVlanTransProfFilterOuterVID() {
		return (Long) this.getProperty(oltVlanTransProfFilterOuterVID).getValue();
	}

	public void setOltVlanTransProfFilterOuterVID(Long aOltVlanTransProfFilterOuterVID) {
		this.getProperty(oltVlanTransProfFilterOuterVID).setValue(aOltVlanTransProfFilterOuterVID);
	}

	public Integer getOltVlanTransProfFilterOuterTPIDDE() {
		// Returns Integer rather than Long, as every TPID/DE field does, following type byte 2 in
		// init.
		return (Integer) this.getProperty(oltVlanTransProfFilterOuterTPIDDE).getValue();
	}

	public void setOltVlanTransProfFilterOuterTPIDDE(Integer aOltVlanTransProfFilterOuterTPIDDE) {
		this.getProperty(oltVlanTransProfFilterOuterTPIDDE).setValue(aOltVlanTransProfFilterOuterTPIDDE);
	}

	public Long getOltVlanTransProfFilterInnerPriority() {
		return (Long) this.getProperty(oltVlanTransProfFilterInnerPriority).getValue();
	}

	public void setOltVlanTransProfFilterInnerPriority(Long aOltVlanTransProfFilterInnerPriority) {
		this.getProperty(oltVlanTransProfFilterInnerPriority).setValue(aOltVlanTransProfFilterInnerPriority);
	}

	public Long getOltVlanTransProfFilterInnerVID() {
		return (Long) this.getProperty(oltVlanTransProfFilterInnerVID).getValue();
	}

	public void setOltVlanTransProfFilterInnerVID(Long aOltVlanTransProfFilterInnerVID) {
		this.getProperty(oltVlanTransProfFilterInnerVID).setValue(aOltVlanTransProfFilterInnerVID);
	}

	public Integer getOltVlanTransProfFilterInnerTPIDDE() {
		return (Integer) this.getProperty(oltVlanTransProfFilterInnerTPIDDE).getValue();
	}

	public void setOltVlanTransProfFilterInnerTPIDDE(Integer aOltVlanTransProfFilterInnerTPIDDE) {
		this.getProperty(oltVlanTransProfFilterInnerTPIDDE).setValue(aOltVlanTransProfFilterInnerTPIDDE);
	}

	public Long getOltVlanTransProfFilterEthertype() {
		// The setters take Long, so an int has to be widened first, for example Long.valueOf(100)
		// rather than Integer.valueOf(100).
		return (Long) this.getProperty(oltVlanTransProfFilterEthertype).getValue();
	}

	public void setOltVlanTransProfFilterEthertype(Long aOltVlanTransProfFilterEthertype) {
		this.getProperty(oltVlanTransProfFilterEthertype).setValue(aOltVlanTransProfFilterEthertype);
	}

	public Long getOltVlanTransProfTreatmentTagsRemove() {
		// Tags to remove is the first treatment field and is a Long, read and written like the
		// filter VIDs.
		return (Long) this.getProperty(oltVlanTransProfTreatmentTagsRemove).getValue();
	}

	public void setOltVlanTransProfTreatmentTagsRemove(Long aOltVlanTransProfTreatmentTagsRemove) {
		this.getProperty(oltVlanTransProfTreatmentTagsRemove).setValue(aOltVlanTransProfTreatmentTagsRemove);
	}

	public Long getOltVlanTransProfTreatmentOuterPriority() {
		return (Long) this.getProperty(oltVlanTransProfTreatmentOuterPriority).getValue();
	}

	public void setOltVlanTransProfTreatmentOuterPriority(Long aOltVlanTransProfTreatmentOuterPriority) {
		this.getProperty(oltVlanTransProfTreatmentOuterPriority).setValue(aOltVlanTransProfTreatmentOuterPriority);
	}

	public Long getOltVlanTransProfTreatmentOuterVID() {
		// The value is passed to and from the device unchanged; no range is enforced here, so VID
		// limits are left to the device.
		return (Long) this.getProperty(oltVlanTransProfTreatmentOuterVID).getValue();
	}

	public void setOltVlanTransProfTreatmentOuterVID(Long aOltVlanTransProfTreatmentOuterVID) {
		this.getProperty(oltVlanTransProfTreatmentOuterVID).setValue(aOltVlanTransProfTreatmentOuterVID);
	}

	public Integer getOltVlanTransProfTreatmentOuterTPIDDE() {
		// Returns Integer like the filter TPID/DE getters, matching type byte 2 at column 14.
		return (Integer) this.getProperty(oltVlanTransProfTreatmentOuterTPIDDE).getValue();
	}

	public void setOltVlanTransProfTreatmentOuterTPIDDE(Integer aOltVlanTransProfTreatmentOuterTPIDDE) {
		this.getProperty(oltVlanTransProfTreatmentOuterTPIDDE).setValue(aOltVlanTransProfTreatmentOuterTPIDDE);
	}

	public Long getOltVlanTransProfTreatmentInnerPriority() {
		return (Long) this.getProperty(oltVlanTransProfTreatmentInnerPriority).getValue();
	}

	public void setOltVlanTransProfTreatmentInnerPriority(Long aOltVlanTransProfTreatmentInnerPriority) {
		this.getProperty(oltVlanTransProfTreatmentInnerPriority).setValue(aOltVlanTransProfTreatmentInnerPriority);
	}

	public Long getOltVlanTransProfTreatmentInnerVID() {
		return (Long) this.getProperty(oltVlanTransProfTreatmentInnerVID).getValue();
	}

	public void setOltVlanTransProfTreatmentInnerVID(Long aOltVlanTransProfTreatmentInnerVID) {
		this.getProperty(oltVlanTransProfTreatmentInnerVID).setValue(aOltVlanTransProfTreatmentInnerVID);
	}

	public Integer getOltVlanTransProfTreatmentInnerTPIDDE() {
		return (Integer) this.getProperty(oltVlanTransProfTreatmentInnerTPIDDE).getValue();
	}

	public void setOltVlanTransProfTreatmentInnerTPIDDE(Integer aOltVlanTransProfTreatmentInnerTPIDDE) {
		this.getProperty(oltVlanTransProfTreatmentInnerTPIDDE).setValue(aOltVlanTransProfTreatmentInnerTPIDDE);
	}

	public Integer getOltVlanTransProfTreatmentTagsMode() {
		// Apart from the two TPID/DE fields, tags mode is the only treatment field whose accessors
		// use Integer.
		return (Integer) this.getProperty(oltVlanTransProfTreatmentTagsMode).getValue();
	}

	public void setOltVlanTransProfTreatmentTagsMode(Integer aOltVlanTransProfTreatmentTagsMode) {
		this.getProperty(oltVlanTransProfTreatmentTagsMode).setValue(aOltVlanTransProfTreatmentTagsMode);
	}

	public Long getOltVlanTransProfInputTPID() {
		// Input and output TPID are separate Long columns, 19 and 20, outside the filter and
		// treatment groups.
		return (Long) this.getProperty(oltVlanTransProfInputTPID).getValue();
	}

	public void setOltVlanTransProfInputTPID(Long aOltVlanTransProfInputTPID) {
		this.getProperty(oltVlanTransProfInputTPID).setValue(aOltVlanTransProfInputTPID);
	}

	public Long getOltVlanTransProfOutputTPID() {
		return (Long) this.getProperty(oltVlanTransProfOutputTPID).getValue();
	}

	public void setOltVlanTransProfOutputTPID(Long aOltVlanTransProfOutputTPID) {
		this.getProperty(oltVlanTransProfOutputTPID).setValue(aOltVlanTransProfOutputTPID);
	}

	public Integer getOltVlanTransProfDownstreamMode() {
		// Downstream mode is an Integer column with type byte 2, at column 21.
		return (Integer) this.getProperty(oltVlanTransProfDownstreamMode).getValue();
	}

	public void setOltVlanTransProfDownstreamMode(Integer aOltVlanTransProfDownstreamMode) {
		this.getProperty(oltVlanTransProfDownstreamMode).setValue(aOltVlanTransProfDownstreamMode);
	}

	public Long getOltVlanTransDscpMappingProfileIndex() {
		return (Long) this.getProperty(oltVlanTransDscpMappingProfileIndex).getValue();
	}

	public void setOltVlanTransDscpMappingProfileIndex(Long aOltVlanTransDscpMappingProfileIndex) {
		this.getProperty(oltVlanTransDscpMappingProfileIndex).setValue(aOltVlanTransDscpMappingProfileIndex);
	}

	/*Index(1)*/
	public Integer getOltVlanTransProfIndex2() {
		// Position 1 is the rule within the profile. Together with position 0 it makes up the
		// whole row key, so (5, 2) and (5, 3) are two rules of profile 5.
		return (Integer) this.getIndex(1);
	}

	public void setOltVlanTransProfIndex2(Integer aOltVlanTransProfIndex2) {
		this.setIndex(1, aOltVlanTransProfIndex2);
	}

	public boolean retrieve() throws MibBeanException {
		// All twenty data columns are marked in column order, and load then fills them for the row
		// the two indexes address; rowStatus is not read.
		this.prepareRead(super.getProperty(oltVlanTransProfileName));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterOuterPriority));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterOuterVID));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterOuterTPIDDE));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterInnerPriority));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterInnerVID));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterInnerTPIDDE));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterEthertype));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentTagsRemove));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentOuterPriority));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentOuterVID));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentOuterTPIDDE));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentInnerPriority));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentInnerVID));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentInnerTPIDDE));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentTagsMode));
		this.prepareRead(super.getProperty(oltVlanTransProfInputTPID));
		this.prepareRead(super.getProperty(oltVlanTransProfOutputTPID));
		this.prepareRead(super.getProperty(oltVlanTransProfDownstreamMode));
		this.prepareRead(super.getProperty(oltVlanTransDscpMappingProfileIndex));
		// The boolean returned is whatever load returns; retrieve adds no check of its own.
		return this.load();
	}

	public Vector retrieveAll() throws MibBeanException {
		// The marks are the same as in retrieve, but loadAll walks the whole table instead of one
		// row.
		this.prepareRead(super.getProperty(oltVlanTransProfileName));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterOuterPriority));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterOuterVID));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterOuterTPIDDE));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterInnerPriority));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterInnerVID));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterInnerTPIDDE));
		this.prepareRead(super.getProperty(oltVlanTransProfFilterEthertype));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentTagsRemove));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentOuterPriority));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentOuterVID));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentOuterTPIDDE));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentInnerPriority));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentInnerVID));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentInnerTPIDDE));
		this.prepareRead(super.getProperty(oltVlanTransProfTreatmentTagsMode));
		this.prepareRead(super.getProperty(oltVlanTransProfInputTPID));
		this.prepareRead(super.getProperty(oltVlanTransProfOutputTPID));
		this.prepareRead(super.getProperty(oltVlanTransProfDownstreamMode));
		this.prepareRead(super.getProperty(oltVlanTransDscpMappingProfileIndex));
		// The array has two entries, one per index position, as in the dial plan table; the
		// single-index profile tables pass a one-entry array.
		return this.loadAll(new int[] { 1, 1 });
	}

	public boolean modify() throws MibBeanException {
		// All twenty columns are marked, not only the changed ones, so every value the bean holds
		// is sent. Calling retrieve on the row before changing a field keeps the other nineteen
		// equal to the device's values.
		this.prepareSave(super.getProperty(oltVlanTransProfileName));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterOuterPriority));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterOuterVID));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterOuterTPIDDE));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterInnerPriority));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterInnerVID));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterInnerTPIDDE));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterEthertype));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentTagsRemove));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentOuterPriority));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentOuterVID));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentOuterTPIDDE));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentInnerPriority));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentInnerVID));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentInnerTPIDDE));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentTagsMode));
		this.prepareSave(super.getProperty(oltVlanTransProfInputTPID));
		this.prepareSave(super.getProperty(oltVlanTransProfOutputTPID));
		this.prepareSave(super.getProperty(oltVlanTransProfDownstreamMode));
		this.prepareSave(super.getProperty(oltVlanTransDscpMappingProfileIndex));
		// rowStatus is left unmarked, so this only changes an existing rule and never creates or
		// destroys one.
		return save();
	}

	/** The columns and rowStatus createAndGo(4) in one save. */
	public boolean add() throws MibBeanException {
		// The same twenty marks as in modify, in the same order, come before the rowStatus mark.
		this.prepareSave(super.getProperty(oltVlanTransProfileName));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterOuterPriority));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterOuterVID));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterOuterTPIDDE));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterInnerPriority));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterInnerVID));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterInnerTPIDDE));
		this.prepareSave(super.getProperty(oltVlanTransProfFilterEthertype));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentTagsRemove));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentOuterPriority));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentOuterVID));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentOuterTPIDDE));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentInnerPriority));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentInnerVID));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentInnerTPIDDE));
		this.prepareSave(super.getProperty(oltVlanTransProfTreatmentTagsMode));
		this.prepareSave(super.getProperty(oltVlanTransProfInputTPID));
		this.prepareSave(super.getProperty(oltVlanTransProfOutputTPID));
		this.prepareSave(super.getProperty(oltVlanTransProfDownstreamMode));
		this.prepareSave(super.getProperty(oltVlanTransDscpMappingProfileIndex));
		// createAndGo is set only after the columns are marked, so the device receives the full
		// rule together with the request to make it active.
		super.setRowStatus(new Integer(4));
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/** rowStatus destroy(6). */
	public boolean delete() throws MibBeanException {
		super.setRowStatus(new Integer(6));
		// Only rowStatus is marked; both index positions must be set beforehand, since they alone
		// tell the destroy which rule to remove.
		prepareSave(getProperty("rowStatus"));
		return save();
	}
}

