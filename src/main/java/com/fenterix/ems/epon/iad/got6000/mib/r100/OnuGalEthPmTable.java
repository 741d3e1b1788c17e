/*
 * Reads a per-port discarded-frames value from an SNMP table keyed by slot, port and logical port.
 * The three index parts live in the base class's index list, and the single value column is the
 * only one retrieve and retrieveAll prepare. Unlike the sibling tables, the counter column is
 * registered with tag 2 rather than 70, so the getter turns any other Number it finds into a
 * BigInteger.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.math.BigInteger;
import java.util.Vector;

public class OnuGalEthPmTable extends SnmpMibBean {
	
	public static final String	onuGalEthPmSlotNo = "onuGalEthPmSlotNo";
	public static final String	onuGalEthPmPortNo = "onuGalEthPmPortNo";
	public static final String	onuGalEthPmLogicalPortNo = "onuGalEthPmLogicalPortNo";
	public static final String	onuGalEthDiscardedFrames = "onuGalEthDiscardedFrames";

	public OnuGalEthPmTable(ISnmpProxy aSnmpProxy) {
		super(aSnmpProxy);
		init();
	}

	protected void init() {
		initProperty(onuGalEthPmSlotNo, new SnmpMibBeanProperty(onuGalEthPmSlotNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.19.1.1", (byte) 2));
		initProperty(onuGalEthPmPortNo, new SnmpMibBeanProperty(onuGalEthPmPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.19.1.2", (byte) 2));
		initProperty(onuGalEthPmLogicalPortNo, new SnmpMibBeanProperty(onuGalEthPmLogicalPortNo, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.19.1.3", (byte) 2));
		initProperty(onuGalEthDiscardedFrames, new SnmpMibBeanProperty(onuGalEthDiscardedFrames, ".1.3.6.1.4.1.40476.1.3.20.1.5.3.19.1.4", (byte) 2));
	}

	public Integer getOnuGalEthPmSlotNo() {
		return (Integer)getIndex(0);
	}

	public void setOnuGalEthPmSlotNo(Integer aOnuGalEthPmSlotNo) {
		setIndex(0, aOnuGalEthPmSlotNo);
	}

	public Integer getOnuGalEthPmPortNo() {
		return (Integer)getIndex(1);
	}

	public void setOnuGalEthPmPortNo(Integer aOnuGalEthPmPortNo) {
		setIndex(1, aOnuGalEthPmPortNo);
	}

	public Integer getOnuGalEthPmLogicalPortNo() {
		return (Integer)getIndex(2);
	}

	public void setOnuGalEthPmLogicalPortNo(Integer aOnuGalEthPmLogicalPortNo) {
		setIndex(2, aOnuGalEthPmLogicalPortNo);
	}

	/**
	 * Worked example: an Integer 1500 becomes BigInteger 1500 via longValue. A BigInteger or null
	 * passes through the cast unchanged, while a non-numeric value such as a String reaches the
	 * cast and throws ClassCastException.
	 */
	public BigInteger getOnuGalEthDiscardedFrames() {
		Object value = super.getProperty(onuGalEthDiscardedFrames).getValue();
		if (value instanceof Number && !(value instanceof BigInteger)) {
			return BigInteger.valueOf(((Number)value).longValue());
		}
		return (BigInteger)value;
	}

	public void setOnuGalEthDiscardedFrames(BigInteger aOnuGalEthDiscardedFrames) {
		super.getProperty(onuGalEthDiscardedFrames).setValue(aOnuGalEthDiscardedFrames);
	}


	public boolean retrieve() throws MibBeanException {
		prepareRead(super.getProperty(onuGalEthDiscardedFrames));
		return load();
	}

	/**
	 * Three entries, one per index component at positions 0 to 2.
	 */
	public Vector retrieveAll() throws MibBeanException {
		prepareRead(super.getProperty(onuGalEthDiscardedFrames));
		return loadAll(new int[]{1, 1, 1});
	}

}
