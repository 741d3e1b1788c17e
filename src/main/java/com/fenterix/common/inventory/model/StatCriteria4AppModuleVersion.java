package com.fenterix.common.inventory.model;

/**
 * Application module version criteria: scope and user plus an application type.
 */
public class StatCriteria4AppModuleVersion extends StatCriteria {
	/**
	 * applicationType stays null until setApplicationType is called.
	 */
	public StatCriteria4AppModuleVersion(String _scopeType, String userName) {
		super(_scopeType, userName);
	}

	public String getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	private String applicationType = null;
}
