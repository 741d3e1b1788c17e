/*
 * Statistics row for IP terminals of one type within a scope value, giving total and disabled
 * counts. Both default to 0, and the setters store values as given, with no check that one stays
 * within the other.
 */
package com.fenterix.common.inventory.model;

public class StatResult4IPTerminalInstall extends StatResult {
	public int getDisabledCount() {
		return disabledCount;
	}
	public void setDisabledCount(int disabledCount) {
		this.disabledCount = disabledCount;
	}

	public String getTerminalType() {
		return terminalType;
	}
	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}

	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	private String terminalType = null;
	private int totalCount = 0; 
	private int disabledCount = 0;
}
