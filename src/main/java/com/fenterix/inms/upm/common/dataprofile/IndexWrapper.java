/*
 * Serializable pairing of an index item with the data source it comes from, exposed only through
 * plain getters and setters.
 */
package com.fenterix.inms.upm.common.dataprofile;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.datasource.DataSource;

import java.io.Serializable;

/**
 * IndexWrapper, an index item together with its data source.
 */

public class IndexWrapper implements Serializable
{
	/**
	 * Neither field is set on construction, so both stay null until their setters are called.
	 */
	private DataSource dataSource;
	private IndexItem index;
	
	public DataSource getDataSource()
	{
		return dataSource;
	}
	
	public void setDataSource( DataSource ds )
	{
		this.dataSource = ds;
	}
	
	public IndexItem getIndex()
	{
		return index;
	}
	
	public void setIndex( IndexItem index )
	{
		this.index = index;
	}
	
}
