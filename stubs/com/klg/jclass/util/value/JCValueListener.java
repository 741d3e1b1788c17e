/*
 * Stand-in for com.klg.jclass.util.value.JCValueListener of the JClass widget suite (commercial,
 * not served by any registry): told before a value model changes (and may veto) and after.
 */
package com.klg.jclass.util.value;

import java.util.EventListener;

public interface JCValueListener extends EventListener {

    void valueChanging(JCValueEvent e);

    void valueChanged(JCValueEvent e);
}
