package com.fenterix.nms.discovery;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * This class buffer the synchronization status. it have one data member "state
 * set". it is a Hashtable, key is ne name,value is status.
 */
public class HBCallbackBuffer implements Serializable {

	static HBCallbackBuffer instance = null;
	/**
	 * Hashtable rejects nulls, so a null node name or state throws NullPointerException.
	 */
	Hashtable state_set = new Hashtable();

	/**
	 * Constructor.
	 */
	public HBCallbackBuffer() {
	}

	/**
	 * will set to true, if this ne is reached, else false.
	 *
	 * @param nodeName
	 *            ne's name.
	 * @param reachable
	 *            is connected.
	 */
	public synchronized void setState(String nodeName, boolean reachable) {
		state_set.put(nodeName, String.valueOf(reachable));
	}

	/**
	 * set a sync result of the this node.
	 *
	 * @param nodeName
	 *            node name.
	 * @param state
	 *            is sync success.
	 */
	public synchronized void setState(String nodeName, String state) {
		state_set.put(nodeName, state);
	}

	/**
	 * return a sync result and remove it from the buffer.
	 *
	 * @param nodeName
	 *            node's name.
	 *
	 * @return String if ne is reached, return true, else return false, if node
	 *         not exist, return null.
	 */
	public String getState(String nodeName) {
		String retValue = (String) state_set.get(nodeName);
		if (retValue != null) {
			state_set.remove(nodeName);
		}
		return retValue;
	}

	public static HBCallbackBuffer getInstance() {
		if (instance == null) {
			instance = new HBCallbackBuffer();
		}
		return instance;
	}

	/**
	 * return data buffer size
	 *
	 * @return int
	 */
	public int getSize() {
		return state_set.size();
	}

	public void reset() {
		state_set.clear();
	}
}
