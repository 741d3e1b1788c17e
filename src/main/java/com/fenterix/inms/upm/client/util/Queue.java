/*
 * FIFO queue shared between threads, with the Vector itself serving as both lock and wait monitor
 * for every access. add appends at the tail and wakes one waiting reader. The get methods take
 * from the head: getWithoutWait returns null at once when empty, while getAndWait and
 * getAllAndWait block until an add arrives. Each removal calls trim, which now and then shrinks
 * the Vector's storage.
 */
package com.fenterix.inms.upm.client.util;

import java.util.Vector;

/*
 * A thread-safe FIFO queue backed by a Vector.
 */
public class Queue {
    private static final int MIN_CAPACITY = 100;
    private Vector datas = new Vector();

    /**
     * Size below which trim may release storage; setMinCapacity ignores zero and negative values,
     * so this stays positive.
     */
    private int minCapacity = MIN_CAPACITY;
    /**
     * Counts removals since the last trim check; only changed while the datas lock is held.
     */
    private int trimCnt = 0;

    public Queue() {

        return;
    }

    /**
     * setMinCapacity(
     * <p>设置最小容量
     *
     * @param capacity 最小容量,数量大于0
     */
    public void setMinCapacity(int capacity) {
        if (capacity > 0) {
            minCapacity = capacity;
        }
    }

    /**
     * size()
     * <p>返回队列中当前有多少个对象.
     */
    public int size() {
        int _size;
        synchronized (datas) {
            _size = datas.size();
        }
        return _size;
    }

    /**
     * add()
     * <p>添加对象到队列中
     *
     * @param obj
     */
    public void add(Object obj) {
        synchronized (datas) {
            datas.addElement(obj);
            // Wakes one thread blocked in getAndWait or getAllAndWait.
            datas.notify();
        }
        return;
    }

    /**
     * getWithoutWait()
     * <p>返回队列中的第一个对象,如果没有,返回null
     *
     * @return Object
     */
    public Object getWithoutWait() {
        Object result = null;
        synchronized (datas) {
            if (datas.size() > 0) {
                result = datas.elementAt(0);
                datas.removeElementAt(0);
                trim();
            }
        }
        return result;
    }

    /**
     * getAndWait()
     * <p>返回队列中的第一个对象,如果没有等待
     *
     * @return Object
     */
    public Object getAndWait() {
        Object result = null;
        synchronized (datas) {
            try {
                // Loops rather than checking once, so a wakeup that finds the queue empty again
                // goes back to waiting.
                while (datas.size() <= 0) {
                    datas.wait();
                }
                result = datas.elementAt(0);
                datas.removeElementAt(0);
                trim();
            }
            catch (InterruptedException e) {
                e.printStackTrace();
                // On interruption the caller gets null, the same result as an empty poll.
                result = null;
            }
        }
        return result;
    }

    /**
     * getAllAndWait()
     * <p>返回队列中所以的对象,如果没有等待
     *
     * @return Vector
     */

    public Vector getAllAndWait() {
        Vector result = null;
        synchronized (datas) {
            try {
                while (datas.size() <= 0) {
                    datas.wait();
                }
                // The clone is taken before clearing, so the caller gets the drained elements in
                // order while the queue restarts empty.
                result = (Vector) datas.clone();
                datas.removeAllElements();
                trim();
            }
            catch (InterruptedException e) {
                result = null;
            }
        }
        return result;
    }

    /**
     * trim()
     * 周期性的缩减空间
     */
    private void trim() {
        trimCnt++;
        // The check runs once per 101 calls, since it uses the constant MIN_CAPACITY of 100 rather
        // than minCapacity.
        if (trimCnt < MIN_CAPACITY + 1) {
            return;
        }
        else {
            trimCnt = 0;
        }
        // With minCapacity 100, storage is shrunk only when fewer than 100 elements remain and
        // capacity exceeds 200.
        if (datas.size() < minCapacity && datas.capacity() > minCapacity + minCapacity) {
            datas.trimToSize();
        }
    }
}
