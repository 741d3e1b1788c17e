/*
 * Filter for application modules that adds name, type, version, HA mode, standby mode and
 * management status criteria to FilterCriteria. copyTo copies the parent fields first and then
 * these six. The ORDER_BY constants are fixed strings named for region, site and module columns.
 */
package com.fenterix.common.inventory.model;

public class FilterCriteria4AppModule extends FilterCriteria {
    /**
     * Public, unlike the parent constructor, so callers outside the package can build a filter
     * with the user set.
     */
    public FilterCriteria4AppModule(String userName) {
        super(userName);
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getApplicationType() {
        return applicationType;
    }

    public void setApplicationType(String applicationType) {
        this.applicationType = applicationType;
    }

    public String getHAMode() {
        return HAMode;
    }

    public void setHAMode(String HAMode) {
        this.HAMode = HAMode;
    }

    public String getManagementStatus() {
        return managementStatus;
    }

    public void setManagementStatus(String managementStatus) {
        this.managementStatus = managementStatus;
    }

    public String getStandbyMode() {
        return standbyMode;
    }

    public void setStandbyMode(String standbyMode) {
        this.standbyMode = standbyMode;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public void copyTo(FilterCriteria filter) {
        // The cast happens before anything is copied. A target that is only a FilterCriteria
        // throws ClassCastException and is left unchanged.
        FilterCriteria4AppModule subFilter = (FilterCriteria4AppModule) filter;
        // Parent fields, including the cloned scope, are copied before the six module fields
        // below.
        super.copyTo(filter);
        subFilter.setApplicationName(this.getApplicationName());
        subFilter.setApplicationType(this.getApplicationType());
        subFilter.setHAMode(this.getHAMode());
        subFilter.setManagementStatus(this.getManagementStatus());
        subFilter.setStandbyMode(this.getStandbyMode());
        subFilter.setVersion(this.getVersion());
    }

    /**
     * All six module criteria start null, and copyTo passes nulls on unchanged.
     */
    private String applicationType = null;
    private String Version = null;
    private String applicationName = null;
    private String HAMode = null;
    private String standbyMode = null;
    private String managementStatus = null;

    public static final  String ORDER_BY_REGION = "inv_tableheader_ne_region";
    public static final  String ORDER_BY_SITE = "inv_tableheader_ne_site";
    public static final  String ORDER_BY_APPLICATIONNAME = "inv_tableheader_appmodule_appname";
    public static final  String ORDER_BY_TYPE = "inv_tableheader_appmodule_type";
    public static final  String ORDER_BY_VERSION = "inv_tableheader_appmodule_version";
    public static final  String ORDER_BY_HAMODE = "inv_tableheader_appmodule_hamode";
    public static final  String ORDER_BY_STANDBYMODE = "inv_tableheader_appmodule_standbymode";
    public static final  String ORDER_BY_STATUS = "inv_tableheader_appmodule_status";

}
