/*
 * Statistics row per melabel within a scope value, giving total and locked counts. Both default to
 * 0, and the setters store values as given, with nothing tying one count to the other.
 */
package com.fenterix.common.inventory.model;

public class StatResult4GeponONUInstall extends StatResult {
	public String getMelabel() {
		return melabel;
	}
	public void setMelabel(String melabel) {
		this.melabel = melabel;
	}

	public int getLockedCount() {
		return lockedCount;
	}
	public void setLockedCount(int lockedCount) {
		this.lockedCount = lockedCount;
	}

	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	private String melabel = null;
	private int totalCount = 0; 
	private int lockedCount = 0;
}
