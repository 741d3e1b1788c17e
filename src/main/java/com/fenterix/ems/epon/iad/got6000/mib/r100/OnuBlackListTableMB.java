/*
 * Binds one row of a device SNMP table of blacklist entries to a bean keyed by a single integer
 * index. Each row holds a serial number as raw bytes and a cause read as Long. retrieve and
 * retrieveAll queue those two columns for reading and then call load or loadAll. The class queues
 * no column for saving.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuBlackListTableMB
extends SnmpMibBean
{

	//プロパティの宣言
	public static final String onuBlackListIndex = "onuBlackListIndex";
	public static final String onuBlackListSerialNumber = "onuBlackListSerialNumber";
	public static final String onuBlackListCause = "onuBlackListCause";

	public OnuBlackListTableMB(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	/**
	 * The index is column 1 with type code 2. The serial number is column 3 with type code 101,
	 * read back as byte[]. The cause is column 5 with type code 66, read as Long.
	 */
	protected void init()
	{

		//プロパティの初期化
		// Add index property type
		initProperty(onuBlackListIndex, new SnmpMibBeanProperty(onuBlackListIndex,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.49.1.1",
				(byte) 2));
		// Add property type
		initProperty(onuBlackListSerialNumber, new SnmpMibBeanProperty(onuBlackListSerialNumber,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.49.1.3",(byte)101));

		initProperty(onuBlackListCause, new SnmpMibBeanProperty(onuBlackListCause,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.49.1.5",(byte)66));

	}


	public Integer getOnuBlackListIndex()
	{
		return (Integer) getIndex(0);
	}

	public void setOnuBlackListIndex(Integer aOnuBlackListIndex)
	{
		setIndex(0, aOnuBlackListIndex);
	}


	/**
	 * The getter casts the stored value to byte[], in step with the type code 101 registration. A
	 * value stored as another type fails with ClassCastException.
	 */
	public byte[] getOnuBlackListSerialNumber()
	{
		return (byte[]) getProperty(this.onuBlackListSerialNumber).getValue();
	}

	public void setOnuBlackListSerialNumber(byte[] aOnuBlackListSerialNumber)
	{
		getProperty(this.onuBlackListSerialNumber).setValue(aOnuBlackListSerialNumber);
	}

	public Long getOnuBlackListCause()
	{
		return (Long) getProperty(this.onuBlackListCause).getValue();
	}

	public void setOnuBlackListCause(Long aOnuBlackListCause)
	{
		getProperty(this.onuBlackListCause).setValue(aOnuBlackListCause);
	}

	/**
	 * Queues only the serial number and cause. The index column is not part of the read request.
	 */
	public boolean retrieve()
	throws MibBeanException
	{

		//プロパティを設定する
		prepareRead(getProperty(this.onuBlackListSerialNumber));
		prepareRead(getProperty(this.onuBlackListCause));

		return load();
	}

	public Vector retrieveAll()
	throws MibBeanException
	{

		//プロパティを設定する
		prepareRead(getProperty(this.onuBlackListSerialNumber));
		prepareRead(getProperty(this.onuBlackListCause));

		// One entry, matching the single index column.
		int maxRow[] = { 1};
		return loadAll(maxRow);
	}


}
