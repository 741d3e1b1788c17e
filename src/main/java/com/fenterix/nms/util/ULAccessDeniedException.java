package com.fenterix.nms.util;

/**
 * You can create new instance of this exception to indicate the access error
 */
public class ULAccessDeniedException extends Exception {

    /**
     * The default message is the fixed text "AccessDeniedException".
     */
    public ULAccessDeniedException() {
        super("AccessDeniedException");
    }

    public ULAccessDeniedException(String message) {
        super(message);
    }

}
