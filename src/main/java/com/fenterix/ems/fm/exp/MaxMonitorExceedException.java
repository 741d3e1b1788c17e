package com.fenterix.ems.fm.exp;

/**
 * Thrown when a user asks to monitor more views than the server allows.
 */
public class MaxMonitorExceedException extends Exception {

    public MaxMonitorExceedException(String message) {
        // The message is the text getMessage() returns.
        super(message);
    }
}
