/*
 * Binds one row of a device SNMP table of bandwidth profiles to a bean keyed by a single integer
 * index. Each row has a name column, eight numeric columns read as Long, and a rowStatus column
 * used only to create or remove rows. retrieve and retrieveAll queue the name and numeric columns
 * for reading before load or loadAll. modify queues the same nine columns for writing before save.
 * add queues those nine columns plus rowStatus set to create the row, and delete queues only
 * rowStatus set to remove it; both end with save.
 */
package com.fenterix.ems.epon.iad.got6000.mib.r100;

import com.fenterix.em.framework.model.MibBeanException;
import com.fenterix.em.framework.model.snmp.ISnmpProxy;
import com.fenterix.em.framework.model.snmp.SnmpMibBean;
import com.fenterix.em.framework.model.snmp.SnmpMibBeanProperty;

import java.util.Vector;

public class OnuBandwidthProfTableBean
extends SnmpMibBean
{
	// プロパティの宣言
	public static final String onuBandwidthProfileIndex = "onuBandwidthProfileIndex";
	/**
	 * Each constant serves as the property key and the SnmpMibBeanProperty name. rowStatus has no
	 * constant and is looked up by the literal "rowStatus" in init, add and delete, so those three
	 * strings must stay identical.
	 */
	public static final String onuBandwidthProfileName= "onuBandwidthProfileName";
	public static final String onuCIR= "onuCIR";
	public static final String onuCBS= "onuCBS";
	public static final String onuPIR= "onuPIR";
	public static final String onuPBS= "onuPBS";
	public static final String onuColorMode= "onuColorMode";
	public static final String onuIngressColorMarking= "onuIngressColorMarking";
	public static final String onuEgressColorMarking= "onuEgressColorMarking";
	public static final String onuMeterType = "onuMeterType";

	public OnuBandwidthProfTableBean(ISnmpProxy aSnmpProxy)
	{
		super(aSnmpProxy);
		init();
	}

	/**
	 * Registers the index as column 1 with type code 2 and the name as column 2 with type code 4,
	 * read as String. Eight numeric columns, numbered 4, 5, 7, 9, 11, 13, 15 and 17, use type code
	 * 66 and are read as Long. rowStatus is column 101 with type code 2.
	 */
	protected void init()
	{
		//プロパティの初期化
		// Add index property type
		initProperty(onuBandwidthProfileIndex, new SnmpMibBeanProperty(onuBandwidthProfileIndex,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.1",(byte)2));
		// Add property type
		initProperty(onuBandwidthProfileName, new SnmpMibBeanProperty(onuBandwidthProfileName,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.2",(byte)4));
		initProperty(onuCIR, new SnmpMibBeanProperty(onuCIR,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.4",(byte)66));
		initProperty(onuCBS, new SnmpMibBeanProperty(onuCBS,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.5",(byte)66));
		initProperty(onuPIR, new SnmpMibBeanProperty(onuPIR,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.7",(byte)66));
		initProperty(onuPBS, new SnmpMibBeanProperty(onuPBS,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.9",(byte)66));

		initProperty(onuColorMode, new SnmpMibBeanProperty(onuColorMode,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.11",(byte)66));

		initProperty(onuIngressColorMarking, new SnmpMibBeanProperty(onuIngressColorMarking,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.13",(byte)66));

		initProperty(onuEgressColorMarking, new SnmpMibBeanProperty(onuEgressColorMarking,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.15",(byte)66));
		initProperty(onuMeterType, new SnmpMibBeanProperty(onuMeterType,
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.17",(byte)66));
		//操作用プロパティの初期化
		initProperty("rowStatus", new SnmpMibBeanProperty("rowStatus",
				".1.3.6.1.4.1.40476.1.3.20.1.3.2.5.1.101",(byte)2));
	}


	/**
	 * This is the table's only index, so position 0 of the index list alone holds the profile
	 * number.
	 */
	public Integer getOnuBandwidthProfileIndex()
	{
		return (Integer) getIndex(0);
	}

	public void setOnuBandwidthProfileIndex(Integer aOnuBandwidthProfileIndex)
	{
		setIndex(0, aOnuBandwidthProfileIndex);
	}


	public String getOnuBandwidthProfileName()
	{
		return (String) getProperty(this.onuBandwidthProfileName).getValue();
	}

	public void setOnuBandwidthProfileName(String aOnuBandwidthProfileName)
	{
		getProperty(this.onuBandwidthProfileName).setValue(aOnuBandwidthProfileName);
	}

	/**
	 * This getter and the ones below cast to Long to match the type code 66 registrations. A
	 * stored value of another type fails with ClassCastException.
	 */
	public Long getOnuCIR()
	{
		return (Long) getProperty(this.onuCIR).getValue();
	}

	public void setOnuCIR(Long aOnuCIR)
	{
		getProperty(this.onuCIR).setValue(aOnuCIR);
	}


	public Long getOnuCBS()
	{
		return (Long) getProperty(this.onuCBS).getValue();
	}

	public void setOnuCBS(Long aOnuCBS)
	{
		getProperty(this.onuCBS).setValue(aOnuCBS);
	}


	public Long getOnuPIR()
	{
		return (Long) getProperty(this.onuPIR).getValue();
	}

	public void setOnuPIR(Long aOnuPIR)
	{
		getProperty(this.onuPIR).setValue(aOnuPIR);
	}


	public Long getOnuPBS()
	{
		return (Long) getProperty(this.onuPBS).getValue();
	}

	public void setOnuPBS(Long aOnuPBS)
	{
		getProperty(this.onuPBS).setValue(aOnuPBS);
	}

	public Long getOnuColorMode()
	{
		return (Long) getProperty(this.onuColorMode).getValue();
	}

	public void setOnuColorMode(Long aOnuColorMode)
	{
		getProperty(this.onuColorMode).setValue(aOnuColorMode);
	}

	public Long getOnuIngressColorMarking()
	{
		return (Long) getProperty(this.onuIngressColorMarking).getValue();
	}

	public void setOnuIngressColorMarking(Long aOnuIngressColorMarking)
	{
		getProperty(this.onuIngressColorMarking).setValue(aOnuIngressColorMarking);
	}

	public Long getOnuEgressColorMarking()
	{
		return (Long) getProperty(this.onuEgressColorMarking).getValue();
	}

	public void setOnuEgressColorMarking(Long aOnuEgressColorMarking)
	{
		getProperty(this.onuEgressColorMarking).setValue(aOnuEgressColorMarking);
	}

	public Long getOnuMeterType()
	{
		return (Long) getProperty(this.onuMeterType).getValue();
	}

	public void setOnuMeterType(Long aOnuMeterType)
	{
		getProperty(this.onuMeterType).setValue(aOnuMeterType);
	}

	/**
	 * Neither the index nor rowStatus is queued, so a read covers only the name and the eight
	 * numeric columns. The calls with and without super reach the same getProperty because this
	 * class does not override it.
	 */
	public boolean retrieve()
	throws MibBeanException
	{

		//プロパティを設定する
		prepareRead(getProperty(this.onuBandwidthProfileName));
		prepareRead(getProperty(this.onuCIR));
		prepareRead(getProperty(this.onuCBS));
		prepareRead(getProperty(this.onuPIR));
		prepareRead(getProperty(this.onuPBS));
		prepareRead(super.getProperty(this.onuColorMode));
		prepareRead(super.getProperty(this.onuIngressColorMarking));
		prepareRead(super.getProperty(this.onuEgressColorMarking));
		prepareRead(super.getProperty(this.onuMeterType));
		return load();
	}

	public Vector retrieveAll()
	throws MibBeanException
	{

		//プロパティを設定する
		prepareRead(getProperty(this.onuBandwidthProfileName));
		prepareRead(getProperty(this.onuCIR));
		prepareRead(getProperty(this.onuCBS));
		prepareRead(getProperty(this.onuPIR));
		prepareRead(getProperty(this.onuPBS));
		prepareRead(super.getProperty(this.onuColorMode));
		prepareRead(super.getProperty(this.onuIngressColorMarking));
		prepareRead(super.getProperty(this.onuEgressColorMarking));
		prepareRead(super.getProperty(this.onuMeterType));

		// One entry, because the table has a single index column.
		int maxRow[] = { 1};
		return loadAll(maxRow);
	}

	/**
	 * Queues all nine data columns regardless of which setters were called. rowStatus is not
	 * queued, unlike in add and delete.
	 */
	public boolean modify()
	throws MibBeanException
	{
		prepareSave(getProperty(this.onuBandwidthProfileName));
		prepareSave(getProperty(this.onuCIR));
		prepareSave(getProperty(this.onuCBS));
		prepareSave(getProperty(this.onuPIR));
		prepareSave(getProperty(this.onuPBS));
		prepareSave(getProperty(this.onuColorMode));
		prepareSave(getProperty(this.onuIngressColorMarking));
		prepareSave(getProperty(this.onuEgressColorMarking));
		prepareSave(getProperty(this.onuMeterType));
		return save();
	}

	public boolean add()
	throws MibBeanException
	{
		prepareSave(getProperty(this.onuBandwidthProfileName));
		prepareSave(getProperty(this.onuCIR));
		prepareSave(getProperty(this.onuCBS));
		prepareSave(getProperty(this.onuPIR));
		prepareSave(getProperty(this.onuPBS));
		prepareSave(getProperty(this.onuColorMode));
		prepareSave(getProperty(this.onuIngressColorMarking));
		prepareSave(getProperty(this.onuEgressColorMarking));
		prepareSave(getProperty(this.onuMeterType));

		//operate: createAndGo
		setRowStatus(4);
		// The status value is set before rowStatus is queued, and it goes out in the same save as
		// the nine data columns queued above.
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/**
	 * Queues rowStatus alone with value 6. No data column is part of this save.
	 */
	public boolean delete()
	throws MibBeanException
	{

		//operate: destroy
		setRowStatus(6);
		prepareSave(getProperty("rowStatus"));
		return save();
	}

	/**
	 * The name must be non-null, since StringBuffer's String constructor throws
	 * NullPointerException on null. A profile named gold at index 3 prints as gold[3].
	 */
	public String toString()
	{
		StringBuffer sb = new StringBuffer(getOnuBandwidthProfileName());
		sb.append("[").append(getOnuBandwidthProfileIndex()).append("]");
		return sb.toString();
	}

}
