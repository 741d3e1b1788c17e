/*
 * Contract for running an IRetryExecutor repeatedly until it reports success.
 */
package com.fenterix.nfms.core.retry;

public interface IRetryProxy {
    boolean retry(IRetryExecutor retryExecutor);
}
