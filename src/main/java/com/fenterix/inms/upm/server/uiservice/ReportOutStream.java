package com.fenterix.inms.upm.server.uiservice;

/**
 * The text of a part of a report being written (HTML lines).
 */
public class ReportOutStream {
    private final StringBuffer buffer = new StringBuffer();

    public void print(String text) {
        buffer.append(text);
    }

    public void println(String text) {
        // Only '\n' is added, whatever the platform's line separator.
        buffer.append(text).append('\n');
    }

    public String toString() {
        return buffer.toString();
    }
}
