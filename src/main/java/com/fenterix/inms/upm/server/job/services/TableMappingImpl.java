/*
 * Implements the table-mapping interface with fixed answers: an empty map of table names and an
 * empty column name, whatever the job group or item.
 */
package com.fenterix.inms.upm.server.job.services;

import com.fenterix.inms.upm.common.job.interfaces.TableMappingLocalIntf;

import java.util.HashMap;

public class TableMappingImpl implements TableMappingLocalIntf {

	public TableMappingImpl(){
		
	}	
	
	@Override
	public java.util.HashMap getTableName(long jobGroupId) {
		return new HashMap();
	}
	
	@Override
	public String getColumnName(long jobGroupId, String itemName) {
		return new String();
	}
}
