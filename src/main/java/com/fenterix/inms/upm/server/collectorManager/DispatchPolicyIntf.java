/*
 * Chooses a collector by its index in a list; the basic implementation returns -1 when none can
 * take more nodes.
 */
package com.fenterix.inms.upm.server.collectorManager;

import java.util.List;

public interface DispatchPolicyIntf {
	public int isSomeCollectorAvailable(List nodeList);
}
