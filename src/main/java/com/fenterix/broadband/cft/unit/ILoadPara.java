/*
 * Read-only view of transfer load parameters: a path plus named string properties.
 */
package com.fenterix.broadband.cft.unit;

import java.io.Serializable;

public interface ILoadPara extends Serializable {
	public static final String PROP_PATH="path";

	public String getPath();

	public String getProperty(String key);
}
