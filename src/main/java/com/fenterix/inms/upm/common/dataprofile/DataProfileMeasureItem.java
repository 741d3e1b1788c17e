package com.fenterix.inms.upm.common.dataprofile;

import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;
import com.fenterix.inms.upm.common.datasource.DataSource;

import java.io.Serializable;

/**
 * DataProfileMeasureItem.
 */
public class DataProfileMeasureItem extends MeasurementItem implements  Serializable
{
	private DataSource dataSource;
	private MeasurementItem originalItem;
	/**
	 * get dataSource.
	 * @return DataSource.
	 */
	public DataSource getDataSource()
	{
		return this.dataSource;
	}
	
	/**
	 * set dataSource.
	 * @param dataSource.
	 */
	public void setDataSource(DataSource dataSource)
	{
		this.dataSource = dataSource;
	}
	
	/**
	 * get originalItem.
	 * @return MeasurementItem.
	 */
	public MeasurementItem getOriginalItem()
	{
		return this.originalItem;
	}
	
	/**
	 * set originalItem.
	 * @param originalItem.
	 */
	public void setOriginalItem(MeasurementItem originalItem)
	{
		this.originalItem = originalItem;
	}
	
    /**
	 * DataProfileMeasureItem constructor.
	 * @param  name measureItem name
	 * @param  lable measureItem display name
	 * @param  dataType measureItem data type.
	 * @param  pretreatType pretreat type, also used as total function.
	 * @param  calculateType calculate type.
	 * @param  dataSource measureItem dataSource.
	 * @param  originalItem original measurement item.
	 */
	public DataProfileMeasureItem(String name,String lable,int dataType,int pretreatType,int calculateType,DataSource dataSource,MeasurementItem originalItem)
	{
		super.setNamePair( new NamePair(name,lable));
		super.setDataType((byte)dataType);
		super.setPretreatType((byte)pretreatType);
		super.setTotalFunction((byte)pretreatType);
		super.setCalculateType((byte)calculateType);
		// Both objects are stored as given and may be null.
		this.dataSource = dataSource;
		this.originalItem = originalItem;
	}
}
