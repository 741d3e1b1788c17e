/*
 * Serializable holder that pairs an NECopy with a task name; both values are set by the
 * constructor and can be replaced later through setters.
 */
package com.fenterix.nfms.event;

import com.fenterix.nfms.epi.download.NECopy;

import java.io.Serializable;

public class DownloadCallbackEvent implements Serializable{
	
	private static final long serialVersionUID = -7538486169954584957L;
	NECopy copy;
	String taskName;
	
	public DownloadCallbackEvent(NECopy copy, String taskName) {
		super();
		this.copy = copy;
		this.taskName = taskName;
	}
	
	public NECopy getCopy() {
		return copy;
	}
	public void setCopy(NECopy copy) {
		this.copy = copy;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
}
