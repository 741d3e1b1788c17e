/*
 * Redirects String printing into a Swing text area by acting as a PrintStream; each print appends
 * the text and moves the caret to the end so that the newest output stays in view.
 */
package com.fenterix.nms.lite.adminconsole.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;

public class TextAreaLoger extends PrintStream {
    JTextArea logTextArea = null;
    public TextAreaLoger(JTextArea textArea) {
        // Underlying stream discards everything; only print/println of String reach the text area
        super(new OutputStream() {
            public void write(byte[] b)     throws IOException {}
            public void write(int b)        throws IOException {}
            public void write(byte[] b, int o, int l) throws IOException {}
        });
        
        logTextArea = textArea;
    }
    
    /**
     * Appends the text and a newline as one synchronized step, so lines printed concurrently
     * through this stream do not interleave.
     */
    public void println(String x) {
        synchronized (this) {
            logTextArea.append(x);
            logTextArea.append("\n");
            logTextArea.setCaretPosition(logTextArea.getDocument().getLength());
        }
    }

    public void print(String x) {
        synchronized (this) {
            logTextArea.append(x);
            logTextArea.setCaretPosition(logTextArea.getDocument().getLength());
        }
    }
}
