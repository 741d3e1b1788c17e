package com.fenterix.common.inventory.model;

/**
 * One row of the NE version count: NE type, version, and how many NEs have it in the scope (installed and planned).
 */
public class StatResult4NEVersion extends StatResult {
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
	 * The getter is getNeType while the setter is setNEType; both read and write the NEType field.
	 */
	public String getNeType() {
		return NEType;
	}
	public void setNEType(String neType) {
		NEType = neType;
	}
	public int getPlanningCount() {
		return planningCount;
	}
	public void setPlanningCount(int planningCount) {
		this.planningCount = planningCount;
	}
	private String NEType = null;
	/**
	 * Counted apart from totalCount; both start at 0 until set.
	 */
	private int planningCount = 0;
	private String version = null;
	private int totalCount = 0;
}
