/*
 * Declares a Runnable with a protected int field set to zero; calling run throws
 * UnsupportedOperationException.
 */
package com.fenterix.inms.upm.client.reportmgmnt;

public class ReportCreateSync implements Runnable {
    protected int i=0;

    public ReportCreateSync() {
    }

    public void run() {
        throw new UnsupportedOperationException("Method run() not yet implemented.");
    }
}
