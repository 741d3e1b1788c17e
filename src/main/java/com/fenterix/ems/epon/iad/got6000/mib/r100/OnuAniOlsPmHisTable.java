/*
 * Maps one row of a device SNMP table of optical-level and transceiver history readings onto a
 * bean. init registers twelve columns under one table entry OID: four are integer index columns
 * and eight are value columns. The typed getters and setters reach the value columns by property
 * name and the index columns by position. retrieve and retrieveAll both queue the eight value
 * columns with prepareRead and then hand off to the base class: load returns a single boolean and
 * loadAll returns a Vector. The constructor runs init, so the properties are registered before any
 * accessor can be called.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuAniOlsPmHisTable
extends SnmpMibBean
{

	/**
	 * Each constant is both the key passed to initProperty and getProperty and the name given to
	 * its SnmpMibBeanProperty, so changing one string changes the lookup key used by its accessors
	 * and by retrieve and retrieveAll.
	 */
	public final static String onuAniOlsPmHisSlotNo = "onuAniOlsPmHisSlotNo";
	public final static String onuAniOlsPmHisPortNo = "onuAniOlsPmHisPortNo";
	public final static String onuAniOlsPmHisLogicalPortNo = "onuAniOlsPmHisLogicalPortNo";
	public final static String onuAniOlsPmHisAniPortNo = "onuAniOlsPmHisAniPortNo";
	public final static String onuAniOlsPmHisValidityTag = "onuAniOlsPmHisValidityTag";
	public final static String onuAniOlsPmHisRxOpticalSignalLevel = "onuAniOlsPmHisRxOpticalSignalLevel";
	public final static String onuAniOlsPmHisTxOpticalLevel = "onuAniOlsPmHisTxOpticalLevel";
	public final static String onuAniOlsPmHisOltRxOpticalSignalLevel = "onuAniOlsPmHisOltRxOpticalSignalLevel";
	public final static String onuAniOlsPmHisOltTxOpticalLevel = "onuAniOlsPmHisOltTxOpticalLevel";
	public final static String onuAniOlsPmHisPontransceiverTemperature = "onuAniOlsPmHisPontransceiverTemperature";
	public final static String onuAniOlsPmHisPontransceiverSupplyVoltage = "onuAniOlsPmHisPontransceiverSupplyVoltage";
	public final static String onuAniOlsPmHisPontxBiasCurrent = "onuAniOlsPmHisPontxBiasCurrent";

	/**
	 * init runs right after the base constructor, so every accessor finds the properties
	 * registered under the constants above.
	 */
	public OnuAniOlsPmHisTable(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	/**
	 * Registers columns 1 to 12 under the .52.1 entry OID in column order. Columns 1 to 4 use type
	 * code 2 and form the row index, and column 5, the validity tag, also uses code 2. Columns 6
	 * to 12 use type code 66.
	 */
	protected void init()
	{

		//プロパティの初期化
		// Add index property type
		initProperty(onuAniOlsPmHisSlotNo, new SnmpMibBeanProperty(onuAniOlsPmHisSlotNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.1",(byte)2));
		initProperty(onuAniOlsPmHisPortNo, new SnmpMibBeanProperty(onuAniOlsPmHisPortNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.2",(byte)2));
		initProperty(onuAniOlsPmHisLogicalPortNo, new SnmpMibBeanProperty(onuAniOlsPmHisLogicalPortNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.3",(byte)2));
		initProperty(onuAniOlsPmHisAniPortNo, new SnmpMibBeanProperty(onuAniOlsPmHisAniPortNo,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.4",(byte)2));
		// Add property type
		initProperty(onuAniOlsPmHisValidityTag, new SnmpMibBeanProperty(onuAniOlsPmHisValidityTag,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.5",(byte)2));
		// The seven columns registered with type code 66 from here on are exactly the ones whose
		// getters and setters use Long.
		initProperty(onuAniOlsPmHisRxOpticalSignalLevel, new SnmpMibBeanProperty(onuAniOlsPmHisRxOpticalSignalLevel,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.6",(byte)66));
		initProperty(onuAniOlsPmHisTxOpticalLevel, new SnmpMibBeanProperty(onuAniOlsPmHisTxOpticalLevel,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.7",(byte)66));
		initProperty(onuAniOlsPmHisOltRxOpticalSignalLevel, new SnmpMibBeanProperty(onuAniOlsPmHisOltRxOpticalSignalLevel,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.8",(byte)66));
		initProperty(onuAniOlsPmHisOltTxOpticalLevel, new SnmpMibBeanProperty(onuAniOlsPmHisOltTxOpticalLevel,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.9",(byte)66));
		initProperty(onuAniOlsPmHisPontransceiverTemperature, new SnmpMibBeanProperty(onuAniOlsPmHisPontransceiverTemperature,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.10",(byte)66));
		initProperty(onuAniOlsPmHisPontransceiverSupplyVoltage, new SnmpMibBeanProperty(onuAniOlsPmHisPontransceiverSupplyVoltage,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.11",(byte)66));
		initProperty(onuAniOlsPmHisPontxBiasCurrent, new SnmpMibBeanProperty(onuAniOlsPmHisPontxBiasCurrent,".1.3.6.1.4.1.40476.1.3.20.1.5.3.52.1.12",(byte)66));
	}


	/**
	 * Index accessors read list positions rather than named properties. Position 0 is the slot
	 * number, 1 the port, 2 the logical port and 3 the AniPortNo column, matching the order the
	 * index columns are registered in init.
	 */
	public Integer getOnuAniOlsPmHisSlotNo()
	{
		return (Integer) getIndex(0);
	}

	public void setOnuAniOlsPmHisSlotNo(Integer aOnuAniOlsPmHisSlotNo)
	{
		setIndex(0, aOnuAniOlsPmHisSlotNo);
	}


	public Integer getOnuAniOlsPmHisPortNo()
	{
		return (Integer) getIndex(1);
	}

	public void setOnuAniOlsPmHisPortNo(Integer aOnuAniOlsPmHisPortNo)
	{
		setIndex(1, aOnuAniOlsPmHisPortNo);
	}


	public Integer getOnuAniOlsPmHisLogicalPortNo()
	{
		return (Integer) getIndex(2);
	}

	public void setOnuAniOlsPmHisLogicalPortNo(Integer aOnuAniOlsPmHisLogicalPortNo)
	{
		setIndex(2, aOnuAniOlsPmHisLogicalPortNo);
	}


	public Integer getOnuAniOlsPmHisAniPortNo()
	{
		return (Integer) getIndex(3);
	}

	public void setOnuAniOlsPmHisAniPortNo(Integer aOnuAniOlsPmHisAniPortNo)
	{
		setIndex(3, aOnuAniOlsPmHisAniPortNo);
	}


	/**
	 * The validity tag is the only value column handled as Integer, matching its type code 2 in
	 * init. A stored value of another type fails the cast with ClassCastException.
	 */
	public Integer getOnuAniOlsPmHisValidityTag()
	{
		return (Integer) getProperty(this.onuAniOlsPmHisValidityTag).getValue();
	}

	public void setOnuAniOlsPmHisValidityTag(Integer aOnuAniOlsPmHisValidityTag)
	{
		getProperty(this.onuAniOlsPmHisValidityTag).setValue(aOnuAniOlsPmHisValidityTag);
	}

	/**
	 * This getter and the ones below cast to Long, in step with the type code 66 registrations. If
	 * a registration in init changes, the matching cast and setter parameter type must change with
	 * it.
	 */
	public Long getOnuAniOlsPmHisRxOpticalSignalLevel()
	{
		return (Long) getProperty(this.onuAniOlsPmHisRxOpticalSignalLevel).getValue();
	}

	public void setOnuAniOlsPmHisRxOpticalSignalLevel(Long aOnuAniOlsPmHisRxOpticalSignalLevel)
	{
		getProperty(this.onuAniOlsPmHisRxOpticalSignalLevel).setValue(aOnuAniOlsPmHisRxOpticalSignalLevel);
	}

	public Long getOnuAniOlsPmHisTxOpticalLevel()
	{
		return (Long) getProperty(this.onuAniOlsPmHisTxOpticalLevel).getValue();
	}

	public void setOnuAniOlsPmHisTxOpticalLevel(Long aOnuAniOlsPmHisTxOpticalLevel)
	{
		getProperty(this.onuAniOlsPmHisTxOpticalLevel).setValue(aOnuAniOlsPmHisTxOpticalLevel);
	}

	public Long getOnuAniOlsPmHisOltRxOpticalSignalLevel()
	{
		return (Long) getProperty(this.onuAniOlsPmHisOltRxOpticalSignalLevel).getValue();
	}

	public void setOnuAniOlsPmHisOltRxOpticalSignalLevel(Long aOnuAniOlsPmHisOltRxOpticalSignalLevel)
	{
		getProperty(this.onuAniOlsPmHisOltRxOpticalSignalLevel).setValue(aOnuAniOlsPmHisOltRxOpticalSignalLevel);
	}

	public Long getOnuAniOlsPmHisOltTxOpticalLevel()
	{
		return (Long) getProperty(this.onuAniOlsPmHisOltTxOpticalLevel).getValue();
	}

	public void setOnuAniOlsPmHisOltTxOpticalLevel(Long aOnuAniOlsPmHisOltTxOpticalLevel)
	{
		getProperty(this.onuAniOlsPmHisOltTxOpticalLevel).setValue(aOnuAniOlsPmHisOltTxOpticalLevel);
	}

	public Long getOnuAniOlsPmHisPontransceiverTemperature()
	{
		return (Long) getProperty(this.onuAniOlsPmHisPontransceiverTemperature).getValue();
	}

	public void setOnuAniOlsPmHisPontransceiverTemperature(Long aOnuAniOlsPmHisPontransceiverTemperature)
	{
		getProperty(this.onuAniOlsPmHisPontransceiverTemperature).setValue(aOnuAniOlsPmHisPontransceiverTemperature);
	}

	public Long getOnuAniOlsPmHisPontransceiverSupplyVoltage()
	{
		return (Long) getProperty(this.onuAniOlsPmHisPontransceiverSupplyVoltage).getValue();
	}

	public void setOnuAniOlsPmHisPontransceiverSupplyVoltage(Long aOnuAniOlsPmHisPontransceiverSupplyVoltage)
	{
		getProperty(this.onuAniOlsPmHisPontransceiverSupplyVoltage).setValue(aOnuAniOlsPmHisPontransceiverSupplyVoltage);
	}

	public Long getOnuAniOlsPmHisPontxBiasCurrent()
	{
		return (Long) getProperty(this.onuAniOlsPmHisPontxBiasCurrent).getValue();
	}

	public void setOnuAniOlsPmHisPontxBiasCurrent(Long aOnuAniOlsPmHisPontxBiasCurrent)
	{
		getProperty(this.onuAniOlsPmHisPontxBiasCurrent).setValue(aOnuAniOlsPmHisPontxBiasCurrent);
	}

	/**
	 * Queues only the eight value columns for reading and leaves the four index columns out of the
	 * request. Any MibBeanException from prepareRead or load is not caught here and reaches the
	 * caller.
	 */
	public boolean retrieve()
	throws MibBeanException
	{

		//プロパティを設定する
		prepareRead(super.getProperty(this.onuAniOlsPmHisValidityTag));
		prepareRead(super.getProperty(this.onuAniOlsPmHisRxOpticalSignalLevel));
		prepareRead(super.getProperty(this.onuAniOlsPmHisTxOpticalLevel));
		prepareRead(super.getProperty(this.onuAniOlsPmHisOltRxOpticalSignalLevel));
		prepareRead(super.getProperty(this.onuAniOlsPmHisOltTxOpticalLevel));
		prepareRead(super.getProperty(this.onuAniOlsPmHisPontransceiverTemperature));
		prepareRead(super.getProperty(this.onuAniOlsPmHisPontransceiverSupplyVoltage));
		prepareRead(super.getProperty(this.onuAniOlsPmHisPontxBiasCurrent));

		// load runs after all eight columns are queued, and its boolean becomes the result of
		// retrieve.
		return load();
	}

	/**
	 * Queues the same eight columns as retrieve, in the same order, but ends with loadAll, which
	 * returns a raw Vector whose element type is decided by the base class.
	 */
	public Vector retrieveAll()
	throws MibBeanException
	{

		//プロパティを設定する
		prepareRead(super.getProperty(this.onuAniOlsPmHisValidityTag));
		prepareRead(super.getProperty(this.onuAniOlsPmHisRxOpticalSignalLevel));
		prepareRead(super.getProperty(this.onuAniOlsPmHisTxOpticalLevel));
		prepareRead(super.getProperty(this.onuAniOlsPmHisOltRxOpticalSignalLevel));
		prepareRead(super.getProperty(this.onuAniOlsPmHisOltTxOpticalLevel));
		prepareRead(super.getProperty(this.onuAniOlsPmHisPontransceiverTemperature));
		prepareRead(super.getProperty(this.onuAniOlsPmHisPontransceiverSupplyVoltage));
		prepareRead(super.getProperty(this.onuAniOlsPmHisPontxBiasCurrent));

		// maxRow has one entry per index column: four here, matching the four index columns in
		// init. The single-index tables in this package pass a one-entry array.
		int maxRow[] = { 1, 1, 1, 1};
		return loadAll(maxRow);
	}


}
