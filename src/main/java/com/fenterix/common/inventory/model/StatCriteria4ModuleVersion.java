/*
 * Statistics criteria for module versions, adding a module type stored as given, possibly null,
 * beside scope type and user name.
 */
package com.fenterix.common.inventory.model;

public class StatCriteria4ModuleVersion extends StatCriteria {
	public StatCriteria4ModuleVersion(String _scopeType, String _moduleType, String userName){
		super(_scopeType, userName);
		setModuleType(_moduleType);
	}
	
	public String getModuleType(){
		return moduleType;
	}
	public void setModuleType(String _moduleType){
		moduleType = _moduleType;
	}
	
	private String moduleType = null;
}
