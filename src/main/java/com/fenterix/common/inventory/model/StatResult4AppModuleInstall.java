/*
 * Statistics row counting application modules per application type within a scope value; the count
 * starts at 0, and the setters store values unchecked.
 */
package com.fenterix.common.inventory.model;

public class StatResult4AppModuleInstall extends StatResult {
	public String getApplicationType() {
		return applicationType;
	}
	public void setApplicationType(String applicationType) {
		this.applicationType = applicationType;
	}

	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	private String applicationType = null;
	private int totalCount = 0; 
}
