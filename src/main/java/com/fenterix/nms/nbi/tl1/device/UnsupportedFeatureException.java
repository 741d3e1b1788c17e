/*
 * Checked exception thrown by ITl1DeviceManager operations, with no-argument, message and cause
 * constructors.
 */
package com.fenterix.nms.nbi.tl1.device;

public class UnsupportedFeatureException extends Exception {
    public UnsupportedFeatureException() {
        super();
    }
    public UnsupportedFeatureException(String msg) {
        super(msg);
    }
    public UnsupportedFeatureException(Throwable aWrapee) {
        super(aWrapee);
    }
}
