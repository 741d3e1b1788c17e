/*
 * MIT-specific subtype of TopoException that passes an optional message or cause straight to its
 * parent.
 */
package com.fenterix.nms.lite.mit;

import com.fenterix.nms.lite.topo.TopoException;

public class MITException extends TopoException {
    
    public MITException(){
        super();
    }
    
    public MITException(Throwable cause){
        super(cause);
    }
    
    public MITException(String s){
        super(s);
    }
    
}
