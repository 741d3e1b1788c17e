/*
 * Statistics row for holders of one type within a scope value, giving total and empty counts. Both
 * default to 0, and the setters store whatever is passed, with no check between them.
 */
package com.fenterix.common.inventory.model;

public class StatResult4HolderInstall extends StatResult {
	public int getEmptyCount() {
		return emptyCount;
	}
	public void setEmptyCount(int emptyCount) {
		this.emptyCount = emptyCount;
	}

	public String getHolderType() {
		return holderType;
	}
	public void setHolderType(String holderType) {
		this.holderType = holderType;
	}

	public int getTotalCount() {
		return totalCount;
	}
	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}
	
	private String holderType = null;
	private int totalCount = 0; 
    private int emptyCount = 0;
}
