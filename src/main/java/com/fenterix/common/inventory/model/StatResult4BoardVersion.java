package com.fenterix.common.inventory.model;

/**
 * One row of the board version count: a version and how many boards have it in the scope.
 */
public class StatResult4BoardVersion extends StatResult {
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

	/**
	 * Version is null and the count 0 until the setters are called.
	 */
	private String version = null;
	private int totalCount = 0;
}
