/*
 * Wraps an object held directly in memory that never expires: setExpired does nothing and
 * isExpired always returns false.
 */
package com.fenterix.nms.lite.mit.cache;

public class InMemoryDroppableObject implements DroppableObject {

    private Object value;


    public InMemoryDroppableObject(Object value) {
        this.value = value;
    }
    
    public Object getValue() {
        return value;
    }

    public void setExpired() {

    }

    public boolean isExpired() {
        return false;
    }
}
