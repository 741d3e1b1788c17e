/*
 * Expands a discovery policy into a list of discovery nodes, one for each NE type and target pair.
 * SNMP policies target each address in the policy's start-to-end IP range. RPC policies target
 * each index in the start-to-end RPC index range, all at the gateway address. Every node gets the
 * policy's domain list joined with commas, and a find-attached flag resolved against the MO entry
 * table from TopoMapConfReader.
 */
package com.fenterix.common.topo.discovery.util;

import com.fenterix.common.topo.discovery.model.DiscoveryPolicy;
import com.fenterix.common.topo.discovery.model.MOEntryInfo;
import com.fenterix.common.topo.discovery.model.RPCDiscoveryNode;
import com.fenterix.common.topo.discovery.model.SNMPDiscoveryNode;
import com.fenterix.common.topo.util.TopoMapConfReader;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class PolicyNodeMapping {
	private static String SEPARATOR = ",";

	public static List policy2Nodes(DiscoveryPolicy policy) {
		String sProtocol = policy.getProtocolType();
		// The protocol is matched ignoring case; any other value returns null, which callers must
		// handle.
		if (sProtocol.equalsIgnoreCase("SNMP")) {
			return policy2SNMPNodes(policy);
		} else if (sProtocol.equalsIgnoreCase("RPC")) {
			return policy2RPCNodes(policy);
		} else {
			return null;
		}
	}

	private static List policy2RPCNodes(DiscoveryPolicy policy) {
		ArrayList ret = new ArrayList();
		String sGWIPAddress = policy.getGWIPAddress();
		int nStartRPCIndex = policy.getStartRPCIndex();
		int nEndRPCIndex = policy.getEndRPCIndex();
		List lsNEType = policy.getNeType();
		String sDomain = CommonStringUtil.list2String(policy.getAddToDomain(), SEPARATOR);
		boolean bFindNEProxy = policy.getFindProxyNE();

		for (int i = 0; i < lsNEType.size(); i++) {
			String sNEType = (String) lsNEType.get(i);
			// Both index limits are inclusive, so start 1 and end 3 with two NE types give six
			// nodes; start greater than end gives none.
			for (int j = nStartRPCIndex; j <= nEndRPCIndex; j++) {
				int nRPCIndex = j;
				RPCDiscoveryNode rpcNode = new RPCDiscoveryNode();
				rpcNode.setRPCIndex(nRPCIndex);
				rpcNode.setNEType(sNEType);
				rpcNode.setFindAttachedNE(getFinalValue4FindAttachedNE(sNEType, bFindNEProxy));
				rpcNode.setSelectedDomainId(sDomain);
				rpcNode.setIpAddress(sGWIPAddress);
				ret.add(rpcNode);

			}
		}

		return ret;
	}

	private static List policy2SNMPNodes(DiscoveryPolicy policy) {
		ArrayList ret = new ArrayList();
		String sStartIP = policy.getStartIPAddress();
		String sEndIP = policy.getEndIPAddress();
		List ipRange = new ArrayList();

		// If the range cannot be built because an address is invalid, the exception is printed and
		// ipRange stays empty, so no SNMP nodes are made.
		try {
			ipRange = IPAddressParseUtil.getIPRange(sStartIP, sEndIP);
		} catch (Exception exx) {
			exx.printStackTrace();
		}

		List lsNEType = policy.getNeType();
		String sDomain = CommonStringUtil.list2String(policy.getAddToDomain(), SEPARATOR);
		boolean bFindNEProxy = policy.getFindProxyNE();

		for (int i = 0; i < lsNEType.size(); i++) {
			String sNEType = (String) lsNEType.get(i);
			for (int j = 0; j < ipRange.size(); j++) {
				String ipAddress = (String) ipRange.get(j);
				SNMPDiscoveryNode snmpNode = new SNMPDiscoveryNode();
				snmpNode.setNEType(sNEType);
				snmpNode.setSnmpport(policy.getSnmpport());
				snmpNode.setFindAttachedNE(getFinalValue4FindAttachedNE(sNEType, bFindNEProxy));
				snmpNode.setSelectedDomainId(sDomain);
				// here the cycle is ip
				snmpNode.setIpAddress(ipAddress);
				snmpNode.setReadCommunity(policy.getReadCommunity());
				snmpNode.setWriteCommunity(policy.getWriteCommunity());
				ret.add(snmpNode);
			}

		}
		return ret;
	}

	/**
	 * The policy's flag is used only when the NE type's MO entry allows editing; otherwise the
	 * entry's default applies. An unknown type, a null type or a missing table gives false.
	 */
	private static boolean getFinalValue4FindAttachedNE(String neType, boolean isFind) {
		Hashtable ht = TopoMapConfReader.getInstance().getMOEntryInfoList();
		boolean retVal = false;
		if (neType != null && ht != null) {
			MOEntryInfo entity = (MOEntryInfo) ht.get(neType);
			if (entity != null) {
				if (entity.enableEditAttachValue) {
					retVal = isFind;
				} else {
					retVal = entity.defaultAttachValue;
				}
			}
		}
		return retVal;
	}
}
