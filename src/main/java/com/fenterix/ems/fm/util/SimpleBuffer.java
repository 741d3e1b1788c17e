package com.fenterix.ems.fm.util;

import java.util.Vector;

/**
 * Buffer between the threads that produce alarms or events and the thread that stores them.
 * add() waits while the buffer holds its maximum; getBuffer() takes out everything buffered.
 */
public class SimpleBuffer {

    private String name;
    private int maxSize;
    private Vector data = new Vector();

    public SimpleBuffer(String name, int maxSize) {
        this.name = name;
        this.maxSize = maxSize;
    }

    public synchronized void add(Object obj) {
        // Producers block while the buffer is full; the timed wait rechecks every 100 ms even if
        // nothing wakes them.
        while (data.size() >= maxSize) {
            try {
                wait(100);
            } catch (InterruptedException e) {
                // On interrupt the object is dropped without being added.
                return;
            }
        }
        data.addElement(obj);
    }

    /** Returns the buffered objects and empties the buffer, or null when it is empty. */
    public synchronized Vector getBuffer() {
        if (data.isEmpty()) {
            return null;
        }
        // The vector is handed over and replaced, not copied, so the caller owns what it gets.
        Vector all = data;
        data = new Vector();
        // Wakes producers waiting for room.
        notifyAll();
        return all;
    }

    public synchronized int getBufferSize() {
        return data.size();
    }
}
