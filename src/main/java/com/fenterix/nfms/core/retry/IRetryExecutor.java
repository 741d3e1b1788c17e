package com.fenterix.nfms.core.retry;

/**
 * One attempt of a retried operation. RetryProxy raises the timeout on each attempt.
 */
public interface IRetryExecutor {
    /**
     * @param queryTimeOut the query time out in milliseconds
     * @return True for success after retry, false for failure
     * finally.
     */
    boolean execute(int queryTimeOut);
}
