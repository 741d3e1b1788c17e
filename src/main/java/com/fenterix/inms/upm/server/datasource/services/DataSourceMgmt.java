/*
 * Abstract contract for a data source manager. Subclasses look up, list, create and remove data
 * sources, fetch the measurement objects for a user under a parent or of a given type, and return
 * the FieldInfo of an item. This class holds no state or code.
 */
package com.fenterix.inms.upm.server.datasource.services;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.FieldInfo;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.util.misc.OperationResult;

public abstract class DataSourceMgmt {

	public abstract DataSource getDataSource(int id);

	public abstract DataSource[] getDataSources();

	public abstract OperationResult createDataSource(DataSource ds);

	public abstract OperationResult removeDataSource(DataSource ds);

	public abstract MeasurementObject[] getMeasurementObjects(String userid, DataSource ds, MeasurementObject parent);

	public abstract MeasurementObject[] getMosByType(String userid, DataSource ds, String motype);

	public abstract FieldInfo getFieldInfo(DataSource ds, String item);
}
