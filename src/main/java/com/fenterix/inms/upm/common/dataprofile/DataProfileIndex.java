package com.fenterix.inms.upm.common.dataprofile;

import com.fenterix.inms.upm.common.commoninfo.entities.IndexItem;
import com.fenterix.inms.upm.common.commoninfo.entities.NamePair;

import java.io.Serializable;
import java.util.List;

/**
 * DataProfileIndex.
 */

public class DataProfileIndex extends IndexItem implements Serializable
{
	/**
	 * indices.
	 */
	public List indices;
	
	/**
	 * get indices.
	 * @return List.
	 */
	public List getIndices()
	{
		return indices;
	}
	
	/**
	 * set indices.
	 * @param indices list.
	 */
	public void setIndices(List indices)
	{
		this.indices = indices;
	}

	/**
	 * DataProfileIndex constructor.
	 * @param  name index name
	 * @param  lable index display name
	 */
	public DataProfileIndex(String name,String lable)
	{
		super.setNamePair( new NamePair(name,lable));
	}
	
	/**
	 * DataProfileIndex constructor.
	 * @param  name index name
	 * @param  lable index display name
	 * @param  indices indices list.
	 */
	public DataProfileIndex(String name,String lable,List  indices)
	{
		super.setNamePair( new NamePair(name,lable));
		// Stored by reference, not copied.
		this.indices = indices;
	}
}
