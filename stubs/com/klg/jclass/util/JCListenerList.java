/*
 * Stand-in for com.klg.jclass.util.JCListenerList of the JClass widget suite (commercial, not
 * served by any registry): a listener list kept as an immutable chain, where null is the empty
 * list, so add/remove hand back the list to keep.
 */
package com.klg.jclass.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public final class JCListenerList {

    private final Object listener;
    private final JCListenerList next;

    private JCListenerList(Object listener, JCListenerList next) {
        this.listener = listener;
        this.next = next;
    }

    /** The list with the listener appended (a listener already in it is not added twice). */
    public static JCListenerList add(JCListenerList list, Object listener) {
        if (listener == null)
            return list;
        for (JCListenerList l = list; l != null; l = l.next)
            if (l.listener == listener)
                return list;
        if (list == null)
            return new JCListenerList(listener, null);
        return new JCListenerList(list.listener, add(list.next, listener));
    }

    /** The list without the listener. */
    public static JCListenerList remove(JCListenerList list, Object listener) {
        if (list == null)
            return null;
        if (list.listener == listener)
            return list.next;
        JCListenerList rest = remove(list.next, listener);
        return rest == list.next ? list : new JCListenerList(list.listener, rest);
    }

    /** The listeners in the order they were added. */
    public static Enumeration elements(final JCListenerList list) {
        return new Enumeration() {
            private JCListenerList at = list;

            public boolean hasMoreElements() {
                return at != null;
            }

            public Object nextElement() {
                if (at == null)
                    throw new NoSuchElementException();
                Object o = at.listener;
                at = at.next;
                return o;
            }
        };
    }
}
