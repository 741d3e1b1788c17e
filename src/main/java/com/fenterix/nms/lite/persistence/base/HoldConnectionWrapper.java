package com.fenterix.nms.lite.persistence.base;

/**
 * A connection held for a long time (by a thread or a GUI control): it borrows from the given
 * pool only, for auto-commit work and transactions alike, and it is neither cached nor tracked
 * per thread, so only the caller's close hands the connection back.
 */
public class HoldConnectionWrapper extends ConnectionWrapper
{
    public HoldConnectionWrapper(ConnectionPool pool)
    {
        // The same pool for both arguments, so auto-commit work and transactions borrow from it
        // alike.
        super(pool, pool);
    }
}
