/*
 * Extends a map symbol with an optional list of child symbols and finds a nested submap by id.
 */
package com.fenterix.common.inventory.model;

import java.util.Vector;

public class ISubMap extends IMapSymbol {
    private Vector children = null;
    public Vector getChildren() {
        return children;
    }
    public void setChildren(Vector children) {
        this.children = children;
    }
    
    /**
     * Returns this when the id matches. Otherwise it walks the children in order, recursing
     * depth-first only into ISubMap entries, and returns the first hit. Null children yield null;
     * symbolid must be non-null.
     */
    public ISubMap getSubMapById(String symbolid){
        if(symbolid.equals(getId())){
            return this;
        }else{
            for (int i = 0; children != null &&
                    i < children.size() ; i++) {
                IMapSymbol ims = (IMapSymbol) children.elementAt(i);
                if(ims instanceof ISubMap){
                    ISubMap ism = (ISubMap)ims;
                    if(ism.getId().equals(symbolid)){
                        return ism;
                    }
                    ISubMap submap = ism.getSubMapById(symbolid);
                    if(submap != null){
                        return submap;
                    }
                }
            }
        }
        return null;
    }
}
