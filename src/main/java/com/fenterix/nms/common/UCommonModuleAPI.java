package com.fenterix.nms.common;

/**
 * Marker interface for the Common Module API. <br>
 * 
 */

public interface UCommonModuleAPI {
    
}
