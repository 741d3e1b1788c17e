/*
 * Abstract base describing a measurement data source by id, name, granularity, index and
 * measurement items and measurement type; subclasses implement every accessor, and getDataTables
 * gives the table mapping.
 */
package com.fenterix.inms.upm.common.datasource;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementItem;
import com.fenterix.inms.upm.common.commoninfo.entities.MeasurementType;
import com.fenterix.inms.upm.common.reference.interfaces.Referencable;

public abstract class DataSource implements Referencable
{
	public abstract int getID();

	public abstract String getName();

	public abstract int getGranularity();

	public abstract IndexItem[] getIndices();

	public abstract MeasurementItem[] getMeasureItems();

	public abstract MeasurementType getMeasurementType();

	public abstract TableMapping getDataTables();

	/**
	 * Source type codes; TableMapping turns 0 into no suffix, 1 into _VIEW and 2 into _EMS when
	 * building table names.
	 */
	public static int DATASOURCE_JOBGROUP = 0;

	public static int DATASOURCE_DATAPROFILE = 1;

	public static int DATASOURCE_EMS = 2;
	
}
