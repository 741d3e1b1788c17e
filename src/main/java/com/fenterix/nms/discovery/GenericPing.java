/*
 * Pings the node's ipAddress and stores the outcome under its name in the buffer given by
 * setBuffer, which must be called first; a node without an address gets no report.
 */
package com.fenterix.nms.discovery;

import com.fenterix.nms.util.ULPing;

import java.util.Properties;

public class GenericPing extends AbstractNEPing {
	public GenericPing() {
	}

	public void doPing(Properties property) {
		String node = property.getProperty("name");
		String address = property.getProperty("ipAddress");
		if (address != null) {
			boolean result = false;
			try {
				result = ULPing.ping(address);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			} finally {
				// Runs even when ping throws, and then reports false.
				this.setResult(node, result);
			}
		}
	}
}
