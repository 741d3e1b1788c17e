package com.fenterix.em.broadband.common.pmservice.conf;

import java.util.List;

/**
 * Holds one NE type and version with its object list; the list reference is stored as passed, so
 * later changes by the caller show through.
 */
class NEInfo  {
	private String fType; //NE type
	private String fVersion; //ne version
	private List fObjectList; //object list
	
	/**
	 * Constructor
	 * @param aType NE type
	 * @param aVersion NE version
	 * @param anObjectInfoList object list
	 */
	public NEInfo(String aType, String aVersion, List anObjectInfoList) {
		fType = aType;
		fVersion = aVersion;
		fObjectList = anObjectInfoList;		
	}
	
	/**
	 * Get NE type
	 * @return NE type
	 */
	public String getType() {
		return fType;
	}
	
	/**
	 * Get ne version
	 * @return ne version
	 */
	public String getVersion() {
		return fVersion;
	}
	
	/**
	 * Get object list
	 * @return object list
	 */
	public List getObjectList() {
		return fObjectList;
	}

}
