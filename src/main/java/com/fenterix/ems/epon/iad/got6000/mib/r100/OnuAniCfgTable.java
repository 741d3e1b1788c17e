/*
 * Maps one row of an SNMP table of per-ANI-port settings onto a bean. The constructor registers
 * nine Long-valued columns by name and OID, and four index positions identify the row. Typed
 * getters and setters wrap each column's property value. retrieve and retrieveAll stage the same
 * nine columns for reading before a single load or loadAll call, and modify stages them for
 * writing before a single save. The index positions and property values held by the bean are the
 * state these calls share.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

/**
 * ONU ANI configuration table (ONU group 1.3.1, after the ONU IP interfaces 1.3.1.6): per ANI port
 * of an ONU (slot, PON port, logical port, ANI port) the GEM block length, the signal fail and
 * degrade thresholds, the alarm reporting control and its interval, and the lower and upper
 * optical receive and transmit thresholds (Unsigned32 each, in 0.5 dB steps, shown in dBm by
 * UnitConvertFormatter).
 */
public class OnuAniCfgTable extends SnmpMibBean {
	/**
	 * Each constant serves as both the key passed to initProperty and getProperty and the name
	 * given to the SnmpMibBeanProperty, so changing one string moves both lookups together.
	 */
	public static final String onuAniGemBlockLength = "onuAniGemBlockLength";
	public static final String onuAniSfThreshold = "onuAniSfThreshold";
	public static final String onuAniSdThreshold = "onuAniSdThreshold";
	public static final String onuAniArc = "onuAniArc";
	public static final String onuAniArcInterval = "onuAniArcInterval";
	public static final String onuAniLowerRxOpticalThreshold = "onuAniLowerRxOpticalThreshold";
	public static final String onuAniUpperRxOpticalThreshold = "onuAniUpperRxOpticalThreshold";
	public static final String onuAniLowerTxOpticalThreshold = "onuAniLowerTxOpticalThreshold";
	public static final String onuAniUpperTxOpticalThreshold = "onuAniUpperTxOpticalThreshold";

	/**
	 * init runs in the constructor right after super, so every property key is registered before
	 * any getter, setter, retrieve or modify call looks it up by name.
	 */
	public OnuAniCfgTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		// The nine columns sit under one entry OID as columns 5 to 13, all with the same type byte
		// 0x42. The four index values are not registered here; setIndex positions 0 to 3 hold them
		// instead.
		initProperty(onuAniGemBlockLength, new SnmpMibBeanProperty(onuAniGemBlockLength, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.5", (byte)0x42));
		initProperty(onuAniSfThreshold, new SnmpMibBeanProperty(onuAniSfThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.6", (byte)0x42));
		initProperty(onuAniSdThreshold, new SnmpMibBeanProperty(onuAniSdThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.7", (byte)0x42));
		initProperty(onuAniArc, new SnmpMibBeanProperty(onuAniArc, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.8", (byte)0x42));
		initProperty(onuAniArcInterval, new SnmpMibBeanProperty(onuAniArcInterval, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.9", (byte)0x42));
		initProperty(onuAniLowerRxOpticalThreshold, new SnmpMibBeanProperty(onuAniLowerRxOpticalThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.10", (byte)0x42));
		initProperty(onuAniUpperRxOpticalThreshold, new SnmpMibBeanProperty(onuAniUpperRxOpticalThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.11", (byte)0x42));
		initProperty(onuAniLowerTxOpticalThreshold, new SnmpMibBeanProperty(onuAniLowerTxOpticalThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.12", (byte)0x42));
		initProperty(onuAniUpperTxOpticalThreshold, new SnmpMibBeanProperty(onuAniUpperTxOpticalThreshold, ".1.3.6.1.4.1.40476.1.3.20.1.3.1.7.1.13", (byte)0x42));
	}

	/**
	 * Index positions 0 to 3 hold slot, PON port, logical port and ANI port in that order. The
	 * cast assumes an Integer was stored, so a value of another type throws ClassCastException,
	 * while a null passes through.
	 */
	public Integer getOnuAniCfgSlotNo() {
		return (Integer) this.getIndex(0);
	}

	public void setOnuAniCfgSlotNo(Integer aOnuAniCfgSlotNo) {
		this.setIndex(0, aOnuAniCfgSlotNo);
	}

	public Integer getOnuAniCfgPortNo() {
		return (Integer) this.getIndex(1);
	}

	public void setOnuAniCfgPortNo(Integer aOnuAniCfgPortNo) {
		this.setIndex(1, aOnuAniCfgPortNo);
	}

	public Integer getOnuAniCfgLogicalPortNo() {
		return (Integer) this.getIndex(2);
	}

	public void setOnuAniCfgLogicalPortNo(Integer aOnuAniCfgLogicalPortNo) {
		this.setIndex(2, aOnuAniCfgLogicalPortNo);
	}

	public Integer getOnuAniCfgAniPortNo() {
		return (Integer) this.getIndex(3);
	}

	public void setOnuAniCfgAniPortNo(Integer aOnuAniCfgAniPortNo) {
		this.setIndex(3, aOnuAniCfgAniPortNo);
	}

	/**
	 * Each column getter casts to Long, matching the Long its setter stores. A null value passes
	 * the cast and comes back as null.
	 */
	public Long getOnuAniGemBlockLength() {
		return (Long) this.getProperty(onuAniGemBlockLength).getValue();
	}

	public void setOnuAniGemBlockLength(Long aOnuAniGemBlockLength) {
		this.getProperty(onuAniGemBlockLength).setValue(aOnuAniGemBlockLength);
	}

	public Long getOnuAniSfThreshold() {
		return (Long) this.getProperty(onuAniSfThreshold).getValue();
	}

	public void setOnuAniSfThreshold(Long aOnuAniSfThreshold) {
		this.getProperty(onuAniSfThreshold).setValue(aOnuAniSfThreshold);
	}

	public Long getOnuAniSdThreshold() {
		return (Long) this.getProperty(onuAniSdThreshold).getValue();
	}

	public void setOnuAniSdThreshold(Long aOnuAniSdThreshold) {
		this.getProperty(onuAniSdThreshold).setValue(aOnuAniSdThreshold);
	}

	public Long getOnuAniArc() {
		return (Long) this.getProperty(onuAniArc).getValue();
	}

	public void setOnuAniArc(Long aOnuAniArc) {
		this.getProperty(onuAniArc).setValue(aOnuAniArc);
	}

	public Long getOnuAniArcInterval() {
		return (Long) this.getProperty(onuAniArcInterval).getValue();
	}

	public void setOnuAniArcInterval(Long aOnuAniArcInterval) {
		this.getProperty(onuAniArcInterval).setValue(aOnuAniArcInterval);
	}

	public Long getOnuAniLowerRxOpticalThreshold() {
		return (Long) this.getProperty(onuAniLowerRxOpticalThreshold).getValue();
	}

	public void setOnuAniLowerRxOpticalThreshold(Long aOnuAniLowerRxOpticalThreshold) {
		this.getProperty(onuAniLowerRxOpticalThreshold).setValue(aOnuAniLowerRxOpticalThreshold);
	}

	public Long getOnuAniUpperRxOpticalThreshold() {
		return (Long) this.getProperty(onuAniUpperRxOpticalThreshold).getValue();
	}

	public void setOnuAniUpperRxOpticalThreshold(Long aOnuAniUpperRxOpticalThreshold) {
		this.getProperty(onuAniUpperRxOpticalThreshold).setValue(aOnuAniUpperRxOpticalThreshold);
	}

	public Long getOnuAniLowerTxOpticalThreshold() {
		return (Long) this.getProperty(onuAniLowerTxOpticalThreshold).getValue();
	}

	public void setOnuAniLowerTxOpticalThreshold(Long aOnuAniLowerTxOpticalThreshold) {
		this.getProperty(onuAniLowerTxOpticalThreshold).setValue(aOnuAniLowerTxOpticalThreshold);
	}

	public Long getOnuAniUpperTxOpticalThreshold() {
		return (Long) this.getProperty(onuAniUpperTxOpticalThreshold).getValue();
	}

	public void setOnuAniUpperTxOpticalThreshold(Long aOnuAniUpperTxOpticalThreshold) {
		this.getProperty(onuAniUpperTxOpticalThreshold).setValue(aOnuAniUpperTxOpticalThreshold);
	}

	/**
	 * Stages all nine columns for reading, then returns load's boolean as is. Adding a column to
	 * this table means adding it to init, to this list, to retrieveAll and to modify.
	 */
	public boolean retrieve() throws MibBeanException {
		this.prepareRead(super.getProperty(onuAniGemBlockLength));
		this.prepareRead(super.getProperty(onuAniSfThreshold));
		this.prepareRead(super.getProperty(onuAniSdThreshold));
		this.prepareRead(super.getProperty(onuAniArc));
		this.prepareRead(super.getProperty(onuAniArcInterval));
		this.prepareRead(super.getProperty(onuAniLowerRxOpticalThreshold));
		this.prepareRead(super.getProperty(onuAniUpperRxOpticalThreshold));
		this.prepareRead(super.getProperty(onuAniLowerTxOpticalThreshold));
		this.prepareRead(super.getProperty(onuAniUpperTxOpticalThreshold));
		return this.load();
	}

	/**
	 * Stages the same nine columns in the same order as retrieve, then returns the Vector from
	 * loadAll instead of a boolean.
	 */
	public Vector retrieveAll() throws MibBeanException {
		this.prepareRead(super.getProperty(onuAniGemBlockLength));
		this.prepareRead(super.getProperty(onuAniSfThreshold));
		this.prepareRead(super.getProperty(onuAniSdThreshold));
		this.prepareRead(super.getProperty(onuAniArc));
		this.prepareRead(super.getProperty(onuAniArcInterval));
		this.prepareRead(super.getProperty(onuAniLowerRxOpticalThreshold));
		this.prepareRead(super.getProperty(onuAniUpperRxOpticalThreshold));
		this.prepareRead(super.getProperty(onuAniLowerTxOpticalThreshold));
		this.prepareRead(super.getProperty(onuAniUpperTxOpticalThreshold));
		// The array has four entries, one for each index position 0 to 3 used by the index
		// accessors above; the profile table below, with a single index position, passes a
		// one-entry array.
		return this.loadAll(new int[] { 1, 1, 1, 1 });
	}

	/**
	 * Stages all nine columns for writing, in the same order as retrieve, and returns the result
	 * of one save. This class registers no rowStatus property and has no add or delete, so writing
	 * here only ever targets an existing row.
	 */
	public boolean modify() throws MibBeanException {
		this.prepareSave(super.getProperty(onuAniGemBlockLength));
		this.prepareSave(super.getProperty(onuAniSfThreshold));
		this.prepareSave(super.getProperty(onuAniSdThreshold));
		this.prepareSave(super.getProperty(onuAniArc));
		this.prepareSave(super.getProperty(onuAniArcInterval));
		this.prepareSave(super.getProperty(onuAniLowerRxOpticalThreshold));
		this.prepareSave(super.getProperty(onuAniUpperRxOpticalThreshold));
		this.prepareSave(super.getProperty(onuAniLowerTxOpticalThreshold));
		this.prepareSave(super.getProperty(onuAniUpperTxOpticalThreshold));
		return save();
	}
}
