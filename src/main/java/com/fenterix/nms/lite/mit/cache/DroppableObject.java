/*
 * Contract for a cache entry whose value can be read, marked expired and tested for expiry.
 */
package com.fenterix.nms.lite.mit.cache;

public interface DroppableObject {
    Object getValue();
    
    void setExpired();
    
    boolean isExpired();

}
