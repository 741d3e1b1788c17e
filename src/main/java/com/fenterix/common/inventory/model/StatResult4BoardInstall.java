/*
 * Statistics row for boards of one type within a scope value, giving total and locked counts. Both
 * start at 0, and the setters store values as given, with no relation enforced between them.
 */
package com.fenterix.common.inventory.model;

public class StatResult4BoardInstall extends StatResult {
	public String getBoardType() {
		return boardType;
	}
	public void setBoardType(String boardType) {
		this.boardType = boardType;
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
	
	private String boardType = null;
	private int totalCount = 0; 
	private int lockedCount = 0;
}
