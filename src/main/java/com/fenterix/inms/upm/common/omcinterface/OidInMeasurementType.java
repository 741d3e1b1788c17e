/*
 * Serializable holder that maps a measurement type name to its list of OID pairs in a raw HashMap.
 */
package com.fenterix.inms.upm.common.omcinterface;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OidInMeasurementType implements Serializable{
	
	private HashMap oidInMeasurementTypeMap;

	public HashMap getOidInMeasurementTypeMap() {
		return oidInMeasurementTypeMap;
	}

	public void setOidInMeasurementTypeMap(HashMap oidInMeasurementTypeMap) {
		this.oidInMeasurementTypeMap = oidInMeasurementTypeMap;
	}
	
	/**
	 * The map starts null, so setOidInMeasurementTypeMap must run first or this call and
	 * getOidPairList throw NullPointerException. A repeated mesType replaces the earlier list.
	 */
	public void addMapList(String mesType,List oidPairList){
		oidInMeasurementTypeMap.put(mesType, oidPairList);
	}
	
	public List getOidPairList(String mestype){
		return (List)oidInMeasurementTypeMap.get(mestype);
	}
}
