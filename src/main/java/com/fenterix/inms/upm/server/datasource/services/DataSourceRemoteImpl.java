/*
 * Serves data source operations over RMI by passing each call straight to the static methods of
 * DataSourceUtil. Only getDataSources guards its call; the other methods let any exception reach
 * the remote caller.
 */
package com.fenterix.inms.upm.server.datasource.services;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.util.misc.OperationResult;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class DataSourceRemoteImpl extends UnicastRemoteObject implements
		DataSourceRemoteIntf {

	/**
	 * The UnicastRemoteObject constructor exports this object, so it can take remote calls as soon
	 * as it is created.
	 */
	public DataSourceRemoteImpl() throws RemoteException {
		super();
	}

	public DataSource getDataSource(int id) throws RemoteException {
		return DataSourceUtil.getDataSource(id);
	}

	public DataSource[] getDataSources() throws RemoteException {
		// Any Throwable is printed and turned into an empty array, so clients see no data sources
		// instead of an error.
		try {
			return DataSourceUtil.getDataSources();
		} catch (Throwable th) {
			th.printStackTrace();
			return new DataSource[] {};
		}
	}

	public OperationResult createDataSource(DataSource ds)
			throws RemoteException {
		return DataSourceUtil.createDataSource(ds);
	}

	public OperationResult removeDataSource(DataSource ds)
			throws RemoteException {
		return DataSourceUtil.removeDataSource(ds);
	}

	public MeasurementObject[] getMeasurementObjects(String userid,
			DataSource ds, MeasurementObject parent) throws RemoteException {
		return DataSourceUtil.getMeasurementObjects(userid, ds, parent);
	}
}
