/*
 * Empty interface: it declares no methods or constants.
 */
package com.fenterix.nms.util;

public interface ULCommonModuleAPI {


}
