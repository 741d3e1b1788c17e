package com.fenterix.platform.common.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads of one pool, named after it: "name-1", "name-2", ... Otherwise they are
 * plain threads of normal priority, as the JDK's default factory makes them.
 */
public class DefaultThreadFactory implements ThreadFactory {
    private final String fName;
    private final AtomicInteger fCount = new AtomicInteger(0);

    public DefaultThreadFactory(String aName) {
        fName = aName;
    }

    public Thread newThread(Runnable r) {
        // Numbers start at 1 for each factory, so two factories given the same name make threads
        // with the same names.
        Thread t = new Thread(r, fName + "-" + fCount.incrementAndGet());
        // Set explicitly because a new thread otherwise takes its daemon status and priority from
        // the thread that creates it.
        t.setDaemon(false);
        t.setPriority(Thread.NORM_PRIORITY);
        return t;
    }
}
