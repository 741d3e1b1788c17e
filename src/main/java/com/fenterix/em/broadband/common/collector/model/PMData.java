/*
 * Collects text records for one job id and renders them as a single string behind a fixed header
 * line.
 */
package com.fenterix.em.broadband.common.collector.model;

import java.util.ArrayList;

public class PMData {

	private ArrayList fData;
	private final String COMMENT = "# History PM Data File\n";
	private long fJobId;
	public PMData(long aId) {
		fData = new ArrayList();
		fJobId = aId;
	}
	public long getJobId() {
		return fJobId;
	}
	public void addData(String aContent) {
		if (aContent == null) {
			return;
		}
		fData.add(aContent);
	}
	public boolean hasData() {
		return fData.size() != 0;
	}
	/**
	 * Entries are joined with no separator, so each one must carry its own line end.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer(COMMENT);
		for (int x = 0; x < fData.size(); x ++) {
			sb.append(fData.get(x).toString());
		}
		return sb.toString();
	}
	public void clear() {
		fData.clear();
	}
	public ArrayList getFData() {
		return fData;
	}
}
