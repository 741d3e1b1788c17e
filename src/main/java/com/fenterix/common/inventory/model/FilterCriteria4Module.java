/*
 * Adds module type, version and admin status strings to FilterCriteria, carries them into another
 * module filter with copyTo, and declares ORDER_BY sort keys. The admin-status getter fills in a
 * default value, and copyTo passes that default on.
 */
package com.fenterix.common.inventory.model;

public class FilterCriteria4Module extends FilterCriteria {
  	public FilterCriteria4Module(String userName) {
		super(userName);
	}
	/**
	 * A null status is replaced by "%" and stored, so the first read changes this filter. Later
	 * reads return "%" until setModuleAdminStatus puts null back.
	 */
	public String getModuleAdminStatus() {
		if(moduleAdminStatus == null)
			moduleAdminStatus = "%";
		return moduleAdminStatus;
	}
	public void setModuleAdminStatus(String moduleAdminStatus) {
		this.moduleAdminStatus = moduleAdminStatus;
	}
	public String getModuleType() {
		return moduleType;
	}
	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}
	public String getModuleVersion() {
		return moduleVersion;
	}
	public void setModuleVersion(String moduleVersion) {
		this.moduleVersion = moduleVersion;
	}
	
	public void copyTo(FilterCriteria filter) {
		FilterCriteria4Module subFilter = (FilterCriteria4Module)filter;
		super.copyTo(filter);
		
		// Because the copy goes through the getter, a null status becomes "%" both on this filter
		// and on the target.
		subFilter.setModuleAdminStatus(this.getModuleAdminStatus());
		subFilter.setModuleType(this.getModuleType());
		subFilter.setModuleVersion(this.getModuleVersion());
	}	

	private String moduleType;
	private String moduleVersion;
	private String moduleAdminStatus;

	{
		 moduleType = null;
		 moduleVersion = null;		
		 moduleAdminStatus = null;	
	}

	public final static String ORDER_BY_REGION = "inv_tableheader_ne_region";
	public final static String ORDER_BY_SITE = "inv_tableheader_ne_site";
	public final static String ORDER_BY_NELABEL = "inv_tableheader_module_nelabel";	
    public final static String ORDER_BY_MODULEINDEX = "inv_tableheader_module_index";
    public final static String ORDER_BY_MODULETYPE = "inv_tableheader_module_type";
    public final static String ORDER_BY_VERSION = "inv_tableheader_module_version";
    public final static String ORDER_BY_ADMINSTATUS = "inv_tableheader_module_adminstatus";    
}
