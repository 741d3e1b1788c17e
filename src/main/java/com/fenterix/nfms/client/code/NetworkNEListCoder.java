/*
 * Converts upgrade-target NEs to and from a flat string. Each NE becomes its five fields (network
 * ID, mode, NE name, target type, target version) joined by "|", and the NEs are joined by ";".
 * decode splits the same way and rebuilds NetworkNeInfo objects in order.
 */
package com.fenterix.nfms.client.code;

import com.fenterix.nfms.core.job.upgrade.network.NetworkNeInfo;

public class NetworkNEListCoder {

	public NetworkNEListCoder() {
	}

	public NetworkNeInfo[] decode(String upgradeNeList) {
		String[] networs = upgradeNeList.split(";");
		NetworkNeInfo[] nes = new NetworkNeInfo[networs.length];
		// Each ";" entry must have five "|" fields. An entry that fails to build is printed and
		// left null in the result.
		for (int i = 0; i < networs.length; i++) {
			// The "|" is escaped because split takes a regular expression. An empty input string
			// still yields one entry, which fails to build and so comes back as a single null.
			String[] network = networs[i].split("\\|");
			try {
				nes[i] = new NetworkNeInfo(network[0], network[1], network[2],
						network[3], network[4]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return nes;
	}

	public String encode(NetworkNeInfo[] nes) {
		StringBuffer strBuf = new StringBuffer();
		for (int i = 0; i < nes.length; i++) {
			strBuf.append(nes[i].getNetworkID()).append("|").append(
					nes[i].getMode()).append("|").append(nes[i].getNeName())
					.append("|").append(nes[i].getTargetType()).append("|")
					.append(nes[i].getTargetVersion());
			// The separator goes only between entries, so two NEs give "f1|..|f5;g1|..|g5" and an
			// empty array gives "".
			if (i != nes.length -1)
				strBuf.append(";");
		}
		return strBuf.toString();
	}
}
