/*
 * Statistics criteria for NE versions, adding an NE type and a version type to the scope type and
 * user name held by StatCriteria.
 */
package com.fenterix.common.inventory.model;

public class StatCriteria4NEVersion extends StatCriteria {
	public StatCriteria4NEVersion(String _scopeType, String _neType, String _versionType, String userName){
		super(_scopeType, userName);
		setNEType(_neType);
		setVersionType(_versionType);
	}
	
	public String getNEType(){
		return NEType;
	}
	public void setNEType(String _neType){
		NEType = _neType;
	}
	public String getVersionType() {
		return versionType;
	}
	public void setVersionType(String versionType) {
		this.versionType = versionType;
	}
	
	private String NEType = null;
	/**
	 * The constructor body runs after this initializer, so setVersionType always overwrites it; a
	 * null argument leaves null. Only the hardware and software constants are defined here.
	 */
	private String versionType = "inv_combobox_stat_hardwareversion";
	public static final String VERSIONTYPE_HARDWARE = "inv_combobox_stat_hardwareversion";
    public static final String VERSIONTYPE_SOFTWARE = "inv_combobox_stat_softwareversion";
}
