/*
 * Statistics row counting hosts per platform type within a scope value; the count defaults to 0
 * and the platform type to null until set.
 */
package com.fenterix.common.inventory.model;

public class StatResult4HostInstall extends StatResult {
	public String getPlatformType() {
		return platformType;
	}
	public void setPlatformType(String platformType) {
		this.platformType = platformType;
	}

	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	private String platformType = null;
	private int totalCount = 0; 
}
