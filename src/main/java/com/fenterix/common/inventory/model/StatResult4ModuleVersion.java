package com.fenterix.common.inventory.model;

/**
 * One row of the module version count: a version, how many modules have it in the scope and how many of them are locked.
 */
public class StatResult4ModuleVersion extends StatResult {
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	public int getLockedCount() {
		return lockedCount;
	}
	public void setLockedCount(int lockedCount) {
		this.lockedCount = lockedCount;
	}
	/**
	 * Both counts start at 0 and the version at null until set.
	 */
	private int lockedCount = 0;
	private String version = null;
	private int totalCount = 0;
}
