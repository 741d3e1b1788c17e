/*
 * Receives per-NE download callbacks with a runtime string and supplies a retry count; the
 * constants name four states, from not started to failed.
 */
package com.fenterix.nfms.epi.download;

public interface IDownloadObserver {
    public static int NOT_START = 0;

    public static int IN_PROGRESS = 1;

    public static int SUCCESS = 2;

    public static int FAILED = 3;

    public void callback(NECopy ne, String runtime);

    public int getRetries();
}
