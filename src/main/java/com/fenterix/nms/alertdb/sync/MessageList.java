/*
 * Blocking FIFO queue guarded by the object's own monitor: getMessage waits while empty and
 * removes the oldest item, putMessage waits while a bounded buffer is full and then appends, and
 * both notify a waiting thread. A maxnum of -1 means no limit.
 */
package com.fenterix.nms.alertdb.sync;

import java.util.Vector;

public class MessageList {

    private Vector messagebuffer = null;
    private int maxnum = -1; // infinity

    public MessageList() {
        messagebuffer = new Vector();
        maxnum = -1; // infinity
    }

    public MessageList(int maxsize) {
        messagebuffer = new Vector();
        maxnum = maxsize;
    }

    /**
     * Returns the internal Vector itself, so changes made through it skip the waiting and
     * notification.
     */
    public synchronized Vector getMessageList() {
        return messagebuffer;
    }
    

    public synchronized Object getMessage() {    
        // Interrupts are swallowed and the wait resumes, so this returns only once an item is
        // available.
        while (messagebuffer.isEmpty ()) {
            try {
                    wait();
            } catch (InterruptedException e) {}
        }
	Object ret=messagebuffer.elementAt (0);  
        messagebuffer.removeElementAt(0);
        notify();
	return ret; 
    }
    

    public synchronized void putMessage(Object message) {
        if (maxnum != -1) {
            while (messagebuffer.size () == maxnum) {
		try {
                    wait ();
		} catch (InterruptedException e) {}
            }  
            messagebuffer.addElement(message);
        } else {
            messagebuffer.addElement(message);
        }
	notify();    
    } 
}
