package com.fenterix.nfms.event;

import com.fenterix.nms.taskapi.UTask;

import java.io.Serializable;

/**
 * Pairs a task state code with its UTask; the only constructor sets both, so the field defaults
 * are always overwritten.
 */
public class TaskChangedNotification implements Serializable{
	private static final long serialVersionUID = -7821539572660063295L;
	int taskState = 0;
	
	UTask task=null;

	
	public TaskChangedNotification(int taskState, UTask task){
		this.taskState = taskState;
		this.task = task;
	}
	
	/**
	 * @return the taskState
	 */
	public int getTaskState() {
		return taskState;
	}
	/**
	 * @param taskState the taskState to set
	 */
	public void setTaskState(int taskState) {
		this.taskState = taskState;
	}
	/**
	 * @return the task
	 */
	public UTask getTask() {
		return task;
	}
	/**
	 * @param task the task to set
	 */
	public void setTask(UTask task) {
		this.task = task;
	}
}
