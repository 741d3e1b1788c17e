/*
 * Callback contract for commit and rollback events, each passed a Thread.
 */
package com.fenterix.management.transaction;

public interface ULTransactionHandler {
    public void notifyCommit(Thread t);
    public void notifyRollback(Thread t);
}
