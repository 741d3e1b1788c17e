/*
 * Statistics row counting hosts per release version within a scope value; the count starts at 0
 * and the version at null until set.
 */
package com.fenterix.common.inventory.model;

public class StatResult4HostOS extends StatResult {
	public String getReleaseVersion() {
		return releaseVersion;
	}
	public void setReleaseVersion(String releaseVersion) {
		this.releaseVersion = releaseVersion;
	}

	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	private String releaseVersion = null;
	private int totalCount = 0; 
}
