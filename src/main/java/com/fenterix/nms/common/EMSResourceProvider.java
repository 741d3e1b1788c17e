/*
 * Declares a single lookup that returns all EMS names as a raw List.
 */
package com.fenterix.nms.common;

import java.util.List;

public interface EMSResourceProvider {
	List getAllEmsNames();
}
