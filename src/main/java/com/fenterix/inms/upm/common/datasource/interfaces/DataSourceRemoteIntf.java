package com.fenterix.inms.upm.common.datasource.interfaces;

import com.fenterix.inms.upm.common.datasource.DataSource;
import com.fenterix.inms.upm.common.job.entities.MeasurementObject;
import com.fenterix.util.misc.OperationResult;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI interface for data source definitions. Any call can fail with RemoteException if the remote
 * side cannot be reached.
 */
public interface DataSourceRemoteIntf extends Remote, Serializable
{
    /**
     * Name the service is bound under. Clients look it up by this string, so both sides must use
     * the same value.
     */
    public static final String ServiceName = "DataSourceService";
    
    /**
     * 取得指定数据源定义
     */
    public DataSource getDataSource(int id) throws RemoteException;
    
    /**
     * 取得所有数据源定义
     */
    public DataSource[] getDataSources() throws RemoteException;
    
    /**
     * 添加数据源定义
     */
    public OperationResult createDataSource(DataSource oDataSource) throws RemoteException;
    
    /**
     * 删除数据源定义
     */
    public OperationResult removeDataSource(DataSource oDataSource) throws RemoteException;
    
    /***
     * get MO(Measurement Object) by DataSource.  
     * @param moFileName file name of DataProvider
     * @param oDataSource the data source
     * @param oDataInstance DataInstance
     * @return Measurementobject[]  set of MO
     * @throws RemoteException
     */
    public MeasurementObject[] getMeasurementObjects(String moFileName, DataSource oDataSource, MeasurementObject oDataInstance) throws RemoteException;
}
