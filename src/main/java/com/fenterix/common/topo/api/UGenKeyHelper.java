/*
 * Builds a string key for an object from its runtime class name plus fields chosen by type: leaves
 * add label and symbol id, links add symbol id, sub maps add label and parent id, and alarms add
 * entity. Any other object gets only the class name, and null gives null.
 */
package com.fenterix.common.topo.api;

import com.fenterix.common.notification.UGenKeyIF;
import com.fenterix.common.topo.model.GenericAlarm;
import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.common.topo.model.UMapLink;
import com.fenterix.common.topo.model.USubMap;

public class UGenKeyHelper implements UGenKeyIF {

public String getObjectKey(Object obj) {
	return GetObjKey(obj);
}

public static String GetObjKey(Object obj) {
	
	if(obj == null) return null;
	
	String rtnKey = obj.getClass().getName();
	
	if(obj instanceof UMapLeaf) {
		UMapLeaf symbol = (UMapLeaf)obj;
		rtnKey += "_" + symbol.getLabel() + "_" + symbol.getSymbolId();
	}
	else if(obj instanceof UMapLink) {
		UMapLink symbol = (UMapLink)obj;
		rtnKey += "_" + symbol.getSymbolId();
	}
	else if(obj instanceof USubMap) {
		USubMap symbol = (USubMap)obj;
		String parentMap = symbol.getParentSymbolId();
		if (parentMap == null)
		{
			// A sub map without a parent gets "root", so a top-level group labelled Core ends in
			// "_Core_root".
			parentMap = "root";
		}
		rtnKey += "_" + symbol.getLabel() + "_" + parentMap;
	}
	else if(obj instanceof GenericAlarm) {
		GenericAlarm alarm = (GenericAlarm)obj;
		rtnKey += "_" + alarm.getEntity();
	}
	
       return rtnKey;
}

}
