/*
 * Gives RunProcessInterface a name in this package without adding members.
 */
package com.fenterix.nms.util;

import com.fenterix.nms.lite.userprocess.RunProcessInterface;

public interface ULRunProcessInterface extends RunProcessInterface {

}
