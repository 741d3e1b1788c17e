/*
 * Pairs a DataSourceMgmt with a data source class so the two can be stored and passed around
 * together.
 */
package com.fenterix.inms.upm.server.datasource.entities;

import com.fenterix.inms.upm.server.datasource.services.DataSourceMgmt;

public class EMSDataSourceInfo {

	public EMSDataSourceInfo(DataSourceMgmt dsm, Class ds) {
		this.m_dataSourceMgmt = dsm;
		this.m_dataSource = ds;
	}

	public DataSourceMgmt getDataSourceMgmt() {
		return m_dataSourceMgmt;
	}

	public Class getDataSource() {
		return m_dataSource;
	}

	/**
	 * Both fields are dereferenced here, so this throws NullPointerException if either was given
	 * as null.
	 */
	public String toString() {
		return "DataSourceMgmt:" + m_dataSourceMgmt.getClass().toString() + "; DataSource:"
				+ m_dataSource.toString();
	}

	private DataSourceMgmt m_dataSourceMgmt;
	private Class m_dataSource;
}
