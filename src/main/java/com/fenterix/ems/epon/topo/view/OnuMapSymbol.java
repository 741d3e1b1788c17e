/*
 * Leaf symbol for an ONU, placed in the root topology view with type "__onu__" when built. Two
 * such symbols are equal when their object ids match ignoring case, and an object of any other
 * type is never equal.
 */
package com.fenterix.ems.epon.topo.view;

import com.fenterix.common.topo.model.UMapLeaf;

public class OnuMapSymbol extends UMapLeaf {

    public OnuMapSymbol(){
         this.setViewname("Root_Topo_View.netmap");
         this.setObjType("__onu__");
    }

    public int hashCode() {
        return this.getObjId().hashCode();
    }

    public boolean equals(Object o) {
        if(null == o)
            return false;
        if(o instanceof OnuMapSymbol) {
        	OnuMapSymbol subMap = (OnuMapSymbol)o;
            return subMap.getObjId().equalsIgnoreCase(getObjId());
        } else {
            return false;
        }
    }
}
