/*
 * Contract for objects that report the properties they use as a map and take parsed string results
 * together with a value object.
 */
package com.fenterix.em.onuprofilemgmt.server.ndop;

import java.util.Map;

public interface IPropertisAware {

	public Map<String, Object> retrieveUsedProperties();
	
	public void updatePropertiesMap(Map<String, String> parsedPropResult, Object valueObject);
}
