/*
 * Runs the download for one NE copy, reporting to an observer and returning a boolean result.
 */
package com.fenterix.nfms.epi.download;

public interface IDownloadExecutor {
    boolean execute(NECopy ne, IDownloadObserver observer);
}
