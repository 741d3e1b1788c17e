/*
 * Lazily loads a value through the subclass's getRealValue on first read and keeps it until
 * setExpired clears it, after which the next read loads again. Lock-free reads see the volatile
 * field, and only a null sends the caller into the synchronized loader.
 */
package com.fenterix.nms.lite.mit.cache;

public abstract class AbstractLNUDroppableObject implements DroppableObject {
    private volatile Object value;
    
    public Object getValue() {
        Object current = value;
        if (current == null) {
            synchronized (this) {
                getRealValueForMultiThread();
                current = value;
            }
        }
        
        return current;
    }
    
    public synchronized void setExpired() {
         value = null;        
    }
    
    public boolean isExpired(){
        return (value == null);        
    }
    
    private synchronized void getRealValueForMultiThread() {
        // Checked again under the lock so that threads that waited while another thread loaded do
        // not call getRealValue a second time; if getRealValue returns null, every later read
        // calls it again.
        if (value != null) {
            return;
        }
        value = getRealValue();
    }
    
    protected abstract Object getRealValue();
    
}
