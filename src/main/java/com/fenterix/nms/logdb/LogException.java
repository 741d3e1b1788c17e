/*
 * Checked exception for log operations, carrying an optional message.
 */
package com.fenterix.nms.logdb;

public class LogException extends Exception {
    public LogException() {
        super();
    }

    public LogException(String state) {
        super(state);
    }

}
