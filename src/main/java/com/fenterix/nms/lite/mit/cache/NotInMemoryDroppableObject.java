/*
 * Stands in for an object kept only in persistence by recording its DN and model name. getValue
 * always returns null, and the entry never expires.
 */
package com.fenterix.nms.lite.mit.cache;

public class NotInMemoryDroppableObject implements DroppableObject {

    private String dn = null;
    private String moModelName = null;
    
    public NotInMemoryDroppableObject(String dn, String moModelName) {
        this.dn = dn;
        this.moModelName = moModelName;
    }

    public Object getValue() {
        return null;
    }

    public void setExpired() {
                
    }

    public boolean isExpired() {
        return false;
    }

    public String getMoModelName() {
        return moModelName;
    }

}
