/*
 * Supplies a managed element's software version for the "swVersion" property and answers null for
 * every other key.
 */
package com.fenterix.em.broadband.common.inventory.util;

import com.fenterix.common.inventory.client.MEPropertyTransferIntf;
import com.fenterix.nms.lite.momodel.ManagedElement;

public class NEVersionConverter implements MEPropertyTransferIntf {
    private static final String SW_VERSION = "swVersion";

    /**
     * Null is returned unless the object is a ManagedElement and the key is exactly "swVersion".
     */
    public String tansferValue(Object anObject, String aPropertyKey)
    {
    	if(anObject instanceof ManagedElement){
        ManagedElement me = (ManagedElement) anObject;

        if (SW_VERSION.equals(aPropertyKey)) {
            me.getType();
            return me.getSwVersion();
        }
    	}

        return null;
    }
    /**
     * The value is passed through unchanged only for "swVersion". aPropKey must not be null,
     * because equals is called on it.
     */
    public String tansferValueByNeType(String aNeType, String aPropKey, String aValue) {
        if(aPropKey.equals(SW_VERSION))
    		return aValue;
    	else
    		return null;
    }	
}
