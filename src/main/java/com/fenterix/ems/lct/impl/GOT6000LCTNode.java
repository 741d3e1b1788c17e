/*
 * Asks a device over SNMP for its version string and stores a short dotted form of it as the node
 * version. retrieveNodeVersion reads the version table for one module entity id, then for a second
 * one only if the first gave nothing, and falls back to "1.0.0". It then picks the GOT6000_
 * segment out of the reply and drops a leading V. Finally trimVersion keeps the text after the
 * last underscore, cut to at most three dot-separated parts.
 */
package com.fenterix.ems.lct.impl;

import com.fenterix.em.standard.snmp.SnmpParameter;
import com.fenterix.em.standard.snmp.SnmpProxy;
import com.fenterix.ems.epon.iad.got6000.mib.r100.GponModuleVersionTable;
import com.fenterix.ems.lct.CommunityCtrlNode;

import java.util.StringTokenizer;

public class GOT6000LCTNode extends CommunityCtrlNode {
	@Override
	protected void retrieveNodeVersion() {
		// retrieve the version from the node, falling back to 1.0.0
		String version = null;

		SnmpParameter sp = new SnmpParameter(getNodeAddress());

		sp.setReadCommunity(getReadCommunity());
		// With zero retries and a timeout of 1, an unanswered read gets one attempt. It then
		// either leaves version null for the fallbacks below or throws into the catch.
		sp.setRetries(0);
		sp.setTimeout(1);
		SnmpProxy sf = new SnmpProxy(sp);

		try {
			GponModuleVersionTable gmt = new GponModuleVersionTable(sf);
			gmt.setGponModuleEntityFid(0x1100);
			gmt.setGponModuleVersionType(2);

			if (gmt.retrieve()) {
				version = gmt.getGponModuleVersionNumber();
			}

			if (version == null) {
				gmt = new GponModuleVersionTable(sf);
				gmt.setGponModuleEntityFid(0x1200);
				gmt.setGponModuleVersionType(2);

				if (gmt.retrieve()) {
					version = gmt.getGponModuleVersionNumber();
				}
			}

			if (version == null) {
				System.err.println("Could not retrieve node version from node, use default 1.0.0");
				version = "1.0.0";
			}

			// The string is split on '}', and only the first segment containing GOT6000_ is
			// examined. The word after debug or release becomes the version: for example,
			// 'GOT6000_A release V01.02.03' yields 'V01.02.03'. Otherwise version keeps the whole
			// string.
			StringTokenizer st = new StringTokenizer(version, "}");

			while (st.hasMoreTokens()) {
				String token = st.nextToken();

				if (token.contains("GOT6000_")) {
					StringTokenizer st2 = new StringTokenizer(token, " ");
					while (st2.hasMoreTokens()) {
						String tk = st2.nextToken();

						if ("debug".equalsIgnoreCase(tk)
								|| "release".equalsIgnoreCase(tk)) {
							// If debug or release is the segment's last word, nextToken throws,
							// and the catch below keeps the unparsed string.
							version = st2.nextToken();
							break;
						}
					}
					break;
				}
			}

			if (version.startsWith("V")) {
				version = version.substring(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// version is already set if a read succeeded before the failure, so only a missing
			// value falls back to 1.0.0.
			if (version == null) {
				version = "1.0.0";
			}
		}

		this.setNodeVersion(trimVersion(version));
	}

	/**
	 * Continuing with '01.02.03': it has no underscore, so the whole string is kept, and its three
	 * tokens parse to 1, 2 and 3, giving '1.2.3'. A fourth token would be dropped, a non-numeric
	 * token such as 'B01' is kept as written, and an empty remainder returns an empty string.
	 */
	private static String trimVersion(String version) {
		String temp = version.substring(version.lastIndexOf("_") + 1);
		System.out.println("string after '_': " + temp);
		StringTokenizer st = new StringTokenizer(temp, ".");

		String tmpStr = "";
		String token = "";
		int loopTime = 0;

		if (st.countTokens() < 3) {
			loopTime = st.countTokens();
		} else {
			loopTime = 3;
		}

		for (int i = 0; i < loopTime; i++) {
			token = st.nextToken();

			try {
				int n = Integer.parseInt(token);
				token = Integer.toString(n);

				tmpStr = tmpStr + "." + token;
			} catch (NumberFormatException nfe) {
				tmpStr = tmpStr + "." + token;
			}
		}

		// Each part is appended with a leading dot, so the first dot is removed here.
		if (tmpStr.startsWith(".")) {
			tmpStr = tmpStr.substring(1);
		}

		return tmpStr;
	}
}
