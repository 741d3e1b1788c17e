package com.fenterix.em.broadband.common.pmservice.conf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Indexes each NEInfo's object list by the composed type and version key for lookup.
 */
public class ObjectAndMeasurementTypeMapping  {
    private List fNEInfoList;//NEInfo list
	private HashMap fNeInfoMap = new HashMap(); //HashMap(String, List<ObjectInfo>)
	
	
	/**
	 * Constructor
	 * @param aNEInfoList NE info list
	 */
	public ObjectAndMeasurementTypeMapping(List aNEInfoList) {
		fNEInfoList = aNEInfoList;
		int count = (aNEInfoList != null) ? aNEInfoList.size() : 0;
		for(int x=0;x<count;x++) {
			NEInfo tInfo = (NEInfo)aNEInfoList.get(x);
			if(tInfo != null) {
				// NEInfo entries with the same type and version share one key, so the later
				// entry's object list replaces the earlier one.
				String key = composeKey(tInfo.getType(), tInfo.getVersion());
				fNeInfoMap.put(key, tInfo.getObjectList());
			}
		}		
	}
	
	/**
	 * Compose key from key items
	 * @param type ne type
	 * @param version ne version
	 * @return composed key
	 */
	public static String composeKey(String type, String version) {
		// The key is type, "$", version; for example "OLT" and "V1" give "OLT$V1". A null part
		// becomes "null" through string concatenation.
		return type + "$" + version;
	}	
	
	/**
	 * Get NE info list
	 * @return ne info list
	 */
	public List getNEInfoList() {
		return fNEInfoList;
	}
	
	/**
	 * Get object list(List<ObjectInfo>) of aType and aVersion
	 * @param type ne type
	 * @param version ne version
	 * @return Object info list(List<ObjectInfo>) if success, otherwise null
	 */
	public List getObjectInfoByNE(String type, String version) {
		Object obj = fNeInfoMap.get(composeKey(type, version));
		if(obj != null &&
				(obj instanceof List)) {
			return (List)obj;
		}
		return null;
	}
	
	/**
	 * Get object list(List<ObjectInfo>) of aType and aVersion and has specified measurement type.
	 * @param type ne type
	 * @param version ne version
	 * @param measurementType measurement type
	 * @return Object info list(List<ObjectInfo>) if success, otherwise null
	 */
	public List getObjectInfoByNEandMeasurementType(String type, String version, String measurementType) {
		// Returns null when the NE is unknown, but an empty list when no object has the
		// measurement type. Every ObjectInfo must have a non-null measurement type list.
		List objectInfos = getObjectInfoByNE(type, version);
		if(objectInfos == null)
			return null;
		List retList = new ArrayList();
		int count = (objectInfos != null) ? objectInfos.size() : 0;
		for(int x=0;x<count;x++) {
			ObjectInfo tInfo = (ObjectInfo)objectInfos.get(x);
			if(tInfo.getMeasurementTypeList().contains(measurementType))
				retList.add(tInfo);
		}
		return retList;
	}	
}
