package com.fenterix.nms.lite.mco;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Many readers or one writer. Each getReadLock or getWriteLock is paired with a done() on the
 * same thread, which releases the lock that thread took last. A thread holding the write lock may
 * also take the read lock; a reader must not ask for the write lock.
 */
public class ReadWriteLock
{
    private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * A per-thread stack of the locks taken, newest first.
     */
    private final ThreadLocal held = new ThreadLocal()
    {
        protected Object initialValue()
        {
            return new ArrayDeque();
        }
    };

    public void getReadLock()
    {
        take(lock.readLock());
    }

    public void getWriteLock()
    {
        // A thread holding only the read lock blocks here forever, because ReentrantReadWriteLock
        // cannot upgrade a read lock.
        take(lock.writeLock());
    }

    public void done()
    {
        // Pops the lock this thread took last. A done with no matching get does nothing.
        Lock last = (Lock) ((Deque) held.get()).poll();
        if (last != null)
        {
            last.unlock();
        }
    }

    private void take(Lock aLock)
    {
        aLock.lock();
        ((Deque) held.get()).push(aLock);
    }
}
