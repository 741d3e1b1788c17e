/*
 * Turns a managed element's "type" property into its display label through OEMClientUtils. Other
 * keys, and objects that are not a ManagedElement, give null.
 */
package com.fenterix.ems.epon.inventory;

import com.fenterix.common.inventory.client.MEPropertyTransferIntf;
import com.fenterix.em.broadband.common.util.OEMClientUtils;
import com.fenterix.nms.lite.momodel.ManagedElement;

public class NeTypeConverter implements MEPropertyTransferIntf {
     
    public String tansferValue(Object me, String propKey) {
        if(me instanceof ManagedElement){
            ManagedElement element= (ManagedElement)me;
            if("type".equals(propKey)) {
                String neType = element.getType();
                return OEMClientUtils.getLabelByNEType(neType);
            }
        }
        return null;
    }

    /**
     * propNameUrl is unused. Unlike tansferValue, this calls equals on propKey, so a null key
     * throws NullPointerException.
     */
    public String tansferValueByNeType(String neType, String propKey, String propNameUrl){
        if(propKey.equals("type")){
            return OEMClientUtils.getLabelByNEType(neType);
        }
        return null;
    }
}
