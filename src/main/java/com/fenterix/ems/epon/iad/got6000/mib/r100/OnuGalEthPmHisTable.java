/*
 * Reads rows of an SNMP history table of discarded-frame counters. Each row is keyed by five index
 * components: slot, port, logical port, interval type and an interval number. For each row it
 * fetches an end time held as raw bytes, a validity tag and the counter. Index parts come from the
 * base class's index list, and value columns come from properties that load or loadAll fill. Like
 * the current-interval table, it defines read operations only.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OnuGalEthPmHisTable extends SnmpMibBean {
	
	public static final String	onuGalEthPmHisSlotNo = "onuGalEthPmHisSlotNo";
	public static final String	onuGalEthPmHisPortNo = "onuGalEthPmHisPortNo";
	public static final String	onuGalEthPmHisLogicalPortNo = "onuGalEthPmHisLogicalPortNo";
	public static final String	onuGalEthPmHisIntervalType = "onuGalEthPmHisIntervalType";
	public static final String	onuGalEthPmHisIntervalNum = "onuGalEthPmHisIntervalNum";
	public static final String	onuGalEthPmHisEndTime = "onuGalEthPmHisEndTime";
	public static final String	onuGalEthPmHisValidityTag = "onuGalEthPmHisValidityTag";
	public static final String	onuGalEthPmHisDiscardedFrames = "onuGalEthPmHisDiscardedFrames";

	public OnuGalEthPmHisTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	/**
	 * Sub-ids match the current-interval table, with 5 and 6 added: 5 is a further index part and
	 * 6 is a value column. Both tables leave sub-id 8 unregistered and put the counter at 9.
	 */
	protected void init() {
		initProperty(onuGalEthPmHisSlotNo, new SnmpMibBeanProperty(onuGalEthPmHisSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.38.1.1", (byte) 2));
		initProperty(onuGalEthPmHisPortNo, new SnmpMibBeanProperty(onuGalEthPmHisPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.38.1.2", (byte) 2));
		initProperty(onuGalEthPmHisLogicalPortNo, new SnmpMibBeanProperty(onuGalEthPmHisLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.38.1.3", (byte) 2));
		initProperty(onuGalEthPmHisIntervalType, new SnmpMibBeanProperty(onuGalEthPmHisIntervalType, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.38.1.4", (byte) 66));
		initProperty(onuGalEthPmHisIntervalNum, new SnmpMibBeanProperty(onuGalEthPmHisIntervalNum, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.38.1.5", (byte) 66));
		// The end time is registered with tag 101 and is exposed as a raw byte array; this class
		// does no conversion, so any parsing is left to callers.
		initProperty(onuGalEthPmHisEndTime, new SnmpMibBeanProperty(onuGalEthPmHisEndTime, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.38.1.6", (byte) 101));
		initProperty(onuGalEthPmHisValidityTag, new SnmpMibBeanProperty(onuGalEthPmHisValidityTag, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.38.1.7", (byte) 2));
		initProperty(onuGalEthPmHisDiscardedFrames, new SnmpMibBeanProperty(onuGalEthPmHisDiscardedFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.38.1.9", (byte) 70));
	}

	public Integer getOnuGalEthPmHisSlotNo() {
		return (Integer)getIndex(0);
	}

	public void setOnuGalEthPmHisSlotNo(Integer aOnuGalEthPmHisSlotNo) {
		setIndex(0, aOnuGalEthPmHisSlotNo);
	}

	public Integer getOnuGalEthPmHisPortNo() {
		return (Integer)getIndex(1);
	}

	public void setOnuGalEthPmHisPortNo(Integer aOnuGalEthPmHisPortNo) {
		setIndex(1, aOnuGalEthPmHisPortNo);
	}

	public Integer getOnuGalEthPmHisLogicalPortNo() {
		return (Integer)getIndex(2);
	}

	public void setOnuGalEthPmHisLogicalPortNo(Integer aOnuGalEthPmHisLogicalPortNo) {
		setIndex(2, aOnuGalEthPmHisLogicalPortNo);
	}

	public Long getOnuGalEthPmHisIntervalType() {
		return (Long)getIndex(3);
	}

	public void setOnuGalEthPmHisIntervalType(Long aOnuGalEthPmHisIntervalType) {
		setIndex(3, aOnuGalEthPmHisIntervalType);
	}

	/**
	 * Index component 4 is registered with tag 66 and carried as a Long. With all five components
	 * set, the index names a single history row; the current-interval table stops at four.
	 */
	public Long getOnuGalEthPmHisIntervalNum() {
		return (Long)getIndex(4);
	}

	public void setOnuGalEthPmHisIntervalNum(Long aOnuGalEthPmHisIntervalNum) {
		setIndex(4, aOnuGalEthPmHisIntervalNum);
	}

	public byte[] getOnuGalEthPmHisEndTime() {
		return (byte[])super.getProperty(onuGalEthPmHisEndTime).getValue();
	}

	public void setOnuGalEthPmHisEndTime(byte[] aOnuGalEthPmHisEndTime) {
		super.getProperty(onuGalEthPmHisEndTime).setValue(aOnuGalEthPmHisEndTime);
	}

	public Integer getOnuGalEthPmHisValidityTag() {
		return (Integer)super.getProperty(onuGalEthPmHisValidityTag).getValue();
	}

	public void setOnuGalEthPmHisValidityTag(Integer aOnuGalEthPmHisValidityTag) {
		super.getProperty(onuGalEthPmHisValidityTag).setValue(aOnuGalEthPmHisValidityTag);
	}

	public BigInteger getOnuGalEthPmHisDiscardedFrames() {
		return (BigInteger)super.getProperty(onuGalEthPmHisDiscardedFrames).getValue();
	}

	public void setOnuGalEthPmHisDiscardedFrames(BigInteger aOnuGalEthPmHisDiscardedFrames) {
		super.getProperty(onuGalEthPmHisDiscardedFrames).setValue(aOnuGalEthPmHisDiscardedFrames);
	}


	/**
	 * Three value columns are prepared, one more than in the current-interval table, so the end
	 * time is fetched in the same load as the validity tag and counter.
	 */
	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(onuGalEthPmHisEndTime));
		prepareRead(super.getProperty(onuGalEthPmHisValidityTag));
		prepareRead(super.getProperty(onuGalEthPmHisDiscardedFrames));
		return load();
	}

	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(onuGalEthPmHisEndTime));
		prepareRead(super.getProperty(onuGalEthPmHisValidityTag));
		prepareRead(super.getProperty(onuGalEthPmHisDiscardedFrames));
		// Five entries, one for each index component at positions 0 to 4.
		return loadAll(new int[]{1, 1, 1, 1, 1});
	}

}
