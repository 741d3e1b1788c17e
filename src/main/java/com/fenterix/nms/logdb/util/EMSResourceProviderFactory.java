/*
 * Returns a new LiteEmsResourceProvider on every call.
 */
package com.fenterix.nms.logdb.util;

import com.fenterix.nms.common.EMSResourceProvider;

public class EMSResourceProviderFactory {
    public static EMSResourceProvider createEMSResourceProvider() {
            return new LiteEmsResourceProvider();              
        
    }
}
