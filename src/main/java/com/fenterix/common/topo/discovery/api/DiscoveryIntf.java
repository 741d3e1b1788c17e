/*
 * Contract for per-type discovery implementations: DiscoveryMgr picks one through isForNEType,
 * then uses it to search for or discover nodes.
 */
package com.fenterix.common.topo.discovery.api;

import com.fenterix.common.topo.discovery.model.DiscoveryNode;

import java.util.Vector;

public interface DiscoveryIntf
{
	public boolean isForNEType(String NEType);
	public DiscoveryNode processSearch(DiscoveryNode node) throws Exception;
	public Vector processDiscovery(DiscoveryNode node) throws Exception;
}
