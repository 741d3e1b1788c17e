/*
 * Reads one row, or every row, of an SNMP table of per-interval discarded-frame counters. Each row
 * is keyed by four index components (slot, port, logical port and interval type) kept in the base
 * class's index list. Only the validity tag and the discarded-frames counter are fetched. init
 * registers OIDs and type tags, and the getters return what load or loadAll stored. The class
 * defines read operations only.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OnuGalEthPmCurTable extends SnmpMibBean {
	
	public static final String	onuGalEthPmCurSlotNo = "onuGalEthPmCurSlotNo";
	public static final String	onuGalEthPmCurPortNo = "onuGalEthPmCurPortNo";
	public static final String	onuGalEthPmCurLogicalPortNo = "onuGalEthPmCurLogicalPortNo";
	public static final String	onuGalEthPmCurIntervalType = "onuGalEthPmCurIntervalType";
	public static final String	onuGalEthPmCurValidityTag = "onuGalEthPmCurValidityTag";
	public static final String	onuGalEthPmCurDiscardedFrames = "onuGalEthPmCurDiscardedFrames";

	public OnuGalEthPmCurTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * The four index columns are registered here too, though retrieve never prepares them; their
	 * values come from the index list instead. Sub-ids 5, 6 and 8 of this row are not registered.
	 */
	protected void init() {
		initProperty(onuGalEthPmCurSlotNo, new SnmpMibBeanProperty(onuGalEthPmCurSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.48.1.1", (byte) 2));
		initProperty(onuGalEthPmCurPortNo, new SnmpMibBeanProperty(onuGalEthPmCurPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.48.1.2", (byte) 2));
		initProperty(onuGalEthPmCurLogicalPortNo, new SnmpMibBeanProperty(onuGalEthPmCurLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.48.1.3", (byte) 2));
		initProperty(onuGalEthPmCurIntervalType, new SnmpMibBeanProperty(onuGalEthPmCurIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.48.1.4", (byte) 66));
		initProperty(onuGalEthPmCurValidityTag, new SnmpMibBeanProperty(onuGalEthPmCurValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.48.1.7", (byte) 2));
		initProperty(onuGalEthPmCurDiscardedFrames, new SnmpMibBeanProperty(onuGalEthPmCurDiscardedFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.48.1.9", (byte) 70));
	}

	public Integer getOnuGalEthPmCurSlotNo() {
		return (Integer)getIndex(0);
	}

	public void setOnuGalEthPmCurSlotNo(Integer aOnuGalEthPmCurSlotNo) {
		setIndex(0, aOnuGalEthPmCurSlotNo);
	}

	public Integer getOnuGalEthPmCurPortNo() {
		return (Integer)getIndex(1);
	}

	public void setOnuGalEthPmCurPortNo(Integer aOnuGalEthPmCurPortNo) {
		setIndex(1, aOnuGalEthPmCurPortNo);
	}

	public Integer getOnuGalEthPmCurLogicalPortNo() {
		return (Integer)getIndex(2);
	}

	public void setOnuGalEthPmCurLogicalPortNo(Integer aOnuGalEthPmCurLogicalPortNo) {
		setIndex(2, aOnuGalEthPmCurLogicalPortNo);
	}

	/**
	 * Interval type is index component 3 and is registered with tag 66, so it is carried as a
	 * Long, while the other three index parts are Integers.
	 */
	public Long getOnuGalEthPmCurIntervalType() {
		return (Long)getIndex(3);
	}

	public void setOnuGalEthPmCurIntervalType(Long aOnuGalEthPmCurIntervalType) {
		setIndex(3, aOnuGalEthPmCurIntervalType);
	}

	public Integer getOnuGalEthPmCurValidityTag() {
		return (Integer)super.getProperty(onuGalEthPmCurValidityTag).getValue();
	}

	public void setOnuGalEthPmCurValidityTag(Integer aOnuGalEthPmCurValidityTag) {
		super.getProperty(onuGalEthPmCurValidityTag).setValue(aOnuGalEthPmCurValidityTag);
	}

	/**
	 * The counter column uses tag 70 and is cast straight to BigInteger; a value of any other type
	 * stored there would make this cast throw ClassCastException.
	 */
	public BigInteger getOnuGalEthPmCurDiscardedFrames() {
		return (BigInteger)super.getProperty(onuGalEthPmCurDiscardedFrames).getValue();
	}

	public void setOnuGalEthPmCurDiscardedFrames(BigInteger aOnuGalEthPmCurDiscardedFrames) {
		super.getProperty(onuGalEthPmCurDiscardedFrames).setValue(aOnuGalEthPmCurDiscardedFrames);
	}


	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(onuGalEthPmCurValidityTag));
		prepareRead(super.getProperty(onuGalEthPmCurDiscardedFrames));
		return load();
	}

	/**
	 * The four-element array lines up with the four index components at positions 0 to 3.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(onuGalEthPmCurValidityTag));
		prepareRead(super.getProperty(onuGalEthPmCurDiscardedFrames));
		return loadAll(new int[]{1, 1, 1, 1});
	}

}
