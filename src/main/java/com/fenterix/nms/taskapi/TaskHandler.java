/*
 * Contract for handlers that are started and bound to an owning UTask.
 */
package com.fenterix.nms.taskapi;

public interface TaskHandler {
	void start();

	void setOwnerTask(UTask ownerTask);

	UTask getOwnerTask();
}
