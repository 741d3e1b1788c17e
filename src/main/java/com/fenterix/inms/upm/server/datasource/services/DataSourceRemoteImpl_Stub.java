/*
 * Client-side proxy for DataSourceRemoteIntf: each method sends its arguments through the
 * RemoteRef to the remote object and casts the returned Object to the declared type. The reflected
 * Method objects these calls need are resolved once, when the class loads, from the interface by
 * name and parameter types. Every call maps failures the same way: RuntimeException and
 * RemoteException pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException, since the interface methods declare only RemoteException.
 */
package com.fenterix.inms.upm.server.datasource.services;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.util.misc.OperationResult;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class DataSourceRemoteImpl_Stub extends RemoteStub implements
		DataSourceRemoteIntf, Remote {
	/**
	 * Fixed serialization version; changing it breaks deserialization of stubs written with the
	 * old value.
	 */
	private static final long serialVersionUID = 2L;

	/**
	 * RemoteStub keeps this reference as the ref field that every method below invokes through.
	 */
	public DataSourceRemoteImpl_Stub(RemoteRef ref) {
		super(ref);
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an Error, so the static initializer needs
	 * no handling for ClassNotFoundException.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Create a DataSource through RMI operation.
	 * 
	 * @param dataSource
	 *            The DataSource wanted to be Created.
	 * @return A OperationResult represent the result of the Creating operation
	 */
	public OperationResult createDataSource(DataSource dataSource)
			throws RemoteException {
		try {
			// Each call passes the Method, its arguments as an Object array, and a fixed long that
			// RemoteRef.invoke takes as the method hash.
			Object $result = ref.invoke(this, createDataSourceMethod,
					new Object[] { dataSource }, 1708058906399837194L);
			return ((OperationResult) ($result));
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			// Wrapping keeps the method within its declared RemoteException while preserving the
			// original cause.
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	public DataSource getDataSource(int id) throws RemoteException {
		try {
			Object $result = ref.invoke(this, getDataSourceMethod,
					new Object[] { new Integer(id) }, -1100625805350673196L);
			return ((DataSource) ($result));
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	/**
	 * Get all of the DataSources through RMI operation.
	 * 
	 * @return DataSources represent all of the DataSources.
	 * @see com.fenterix.inms.upm.common.datasource.DataSource
	 */
	public DataSource[] getDataSources() throws RemoteException {
		try {
			// Passes null instead of an argument array, since getDataSources takes no parameters.
			Object $result = ref.invoke(this, getDataSourcesMethod, null,
					4763552704066106125L);
			return ((DataSource[]) ($result));
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	/**
	 * Get the MeasurementObjects of the given DataSource through RMI operation.
	 * 
	 * @param userid
	 *            The user who want to get the measurementObject.
	 * @param ds
	 *            The DataSource to stand for the source of the
	 *            MeasurementObjects.
	 * @param parent
	 *            The MeasurementObject which is the parent of the
	 *            MeasurementObjects.
	 * @return An array representing the children of the given parent.
	 * @see com.fenterix.inms.upm.common.job.entities.MeasurementObject
	 */
	public MeasurementObject[] getMeasurementObjects(String userid,
			DataSource ds, MeasurementObject parent) throws RemoteException {
		try {
			// Arguments go in the declared order userid, ds, parent, matching the parameter types
			// used to look this Method up.
			Object $result = ref.invoke(this,
					getMeasurementObjectsMethod,
					new Object[] { userid, ds, parent }, 8927891316162535165L);
			return ((MeasurementObject[]) ($result));
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	/**
	 * Remove a DataSource through RMI operation.
	 * 
	 * @param dataSource
	 *            The DataSource wanted to be Removed.
	 * @return A OperationResult represent the result of the Removing operation
	 */
	public OperationResult removeDataSource(DataSource dataSource)
			throws RemoteException {
		try {
			// On failure the remote call may or may not have removed the data source; the
			// exception alone does not say which.
			Object $result = ref.invoke(this, removeDataSourceMethod,
					new Object[] { dataSource }, 8030869979084153311L);
			return ((OperationResult) ($result));
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (RemoteException remoteException) {
			throw remoteException;
		} catch (Exception exception) {
			throw new UnexpectedException("undeclared checked exception",
					exception);
		}
	}

	/**
	 * Set by the static initializer; if that fails the class never finishes loading, so these are
	 * never null when a method runs.
	 */
	private static Method createDataSourceMethod;
	private static Method getDataSourceMethod;
	private static Method getDataSourcesMethod;
	private static Method getMeasurementObjectsMethod;
	private static Method removeDataSourceMethod;
	/**
	 * Class objects cached by the initializer so each class name is loaded at most once and reused
	 * by the later lookups.
	 */
	static Class dataSourceRemoteIntfClass;
	static Class dataSourceClass;
	static Class stringClass;
	static Class measurementObjectClass;

	static {
		try {
			// Each Class field is read and, if still null, loaded and stored in the same
			// expression, so the interface and DataSource classes are resolved only on first use.
			createDataSourceMethod = ((dataSourceRemoteIntfClass != null) ? dataSourceRemoteIntfClass
					: (dataSourceRemoteIntfClass = classForName("com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf")))
					.getMethod(
							"createDataSource",
							new Class[] { ((dataSourceClass != null) ? dataSourceClass
									: (dataSourceClass = classForName("com.fenterix.inms.upm.common.datasource.DataSource"))) });
			getDataSourceMethod = ((dataSourceRemoteIntfClass != null) ? dataSourceRemoteIntfClass
					: (dataSourceRemoteIntfClass = classForName("com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf")))
					.getMethod("getDataSource", new Class[] { Integer.TYPE });
			getDataSourcesMethod = ((dataSourceRemoteIntfClass != null) ? dataSourceRemoteIntfClass
					: (dataSourceRemoteIntfClass = classForName("com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf")))
					.getMethod("getDataSources", new Class[] {});
			getMeasurementObjectsMethod = ((dataSourceRemoteIntfClass != null) ? dataSourceRemoteIntfClass
					: (dataSourceRemoteIntfClass = classForName("com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf")))
					.getMethod(
							"getMeasurementObjects",
							new Class[] {
									((stringClass != null) ? stringClass
											: (stringClass = classForName("java.lang.String"))),
									((dataSourceClass != null) ? dataSourceClass
											: (dataSourceClass = classForName("com.fenterix.inms.upm.common.datasource.DataSource"))),
									((measurementObjectClass != null) ? measurementObjectClass
											: (measurementObjectClass = classForName("com.fenterix.inms.upm.common.job.entities.MeasurementObject"))) });
			removeDataSourceMethod = ((dataSourceRemoteIntfClass != null) ? dataSourceRemoteIntfClass
					: (dataSourceRemoteIntfClass = classForName("com.fenterix.inms.upm.common.datasource.interfaces.DataSourceRemoteIntf")))
					.getMethod(
							"removeDataSource",
							new Class[] { ((dataSourceClass != null) ? dataSourceClass
									: (dataSourceClass = classForName("com.fenterix.inms.upm.common.datasource.DataSource"))) });
		} catch (NoSuchMethodException e) {
			// A method missing from the interface becomes NoSuchMethodError, which fails class
			// initialization and leaves the stub unusable.
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}
}
