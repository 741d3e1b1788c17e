package com.fenterix.platform.common.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads of one pool, named after it: "name-1", "name-2", ... They are daemon
 * threads of normal priority, so an idle pool does not keep the process alive.
 */
public class DefaultThreadFactory implements ThreadFactory {
    private final String fName;
    private final AtomicInteger fCount = new AtomicInteger(0);

    public DefaultThreadFactory(String aName) {
        fName = aName;
    }

    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, fName + "-" + fCount.incrementAndGet());
        t.setDaemon(true);
        t.setPriority(Thread.NORM_PRIORITY);
        return t;
    }
}
