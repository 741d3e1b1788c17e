/*
 * Contract for a message queue with push and pop, a settable maximum size, size and clear.
 */
package com.fenterix.ems.fm.arch;

public abstract interface MessageQueue {
    public abstract void push(Object message);

    public abstract Object pop();

    public abstract void setMaxSize(int maxSize);

    public abstract int getMaxSize();

    public abstract int getSize();

    public abstract void clear();
}
