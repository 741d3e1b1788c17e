/*
 * Holds one memory sample for a chart: the Second it was logged and whole-number memory figures.
 * HTTPFileReader fills only the time and used memory, in megabytes, leaving total and free at 0.
 */
package com.fenterix.nms.tools.monitor.client;

import org.jfree.data.time.Second;

public class MemoryObject {
	private Second second = null;
	private int usedMemory;
	private int totalMemory;
	private int freeMemory;

	public int getUsedMemory() {
		return usedMemory;
	}

	public int getTotalMemory() {
		return totalMemory;
	}

	public int getFreeMemory() {
		return freeMemory;
	}

	public Second getSecond() {
		return second;
	}

	public void setSecond(Second sec) {
		this.second = sec;
	}

	public void setUsedMemory(int usedMemory) {
		this.usedMemory = usedMemory;
	}

	public void setTotalMemory(int totalMemory) {
		this.totalMemory = totalMemory;
	}

	public void setFreeMemory(int freeMemory) {
		this.freeMemory = freeMemory;
	}
}
