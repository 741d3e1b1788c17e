/*
 * Load parameters that also carry a port number, kept under the port property.
 */
package com.fenterix.broadband.cft.unit;

public interface INodeLoadPara extends ILoadPara {
	public static final String PROP_PORT = "port";

	public int getPort();
}
