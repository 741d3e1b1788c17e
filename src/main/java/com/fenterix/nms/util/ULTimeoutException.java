package com.fenterix.nms.util;

public class ULTimeoutException extends Exception {

    /**
     * Creates a timeout exception without message or cause.
     */
    public ULTimeoutException() {
        super();
    }

}
