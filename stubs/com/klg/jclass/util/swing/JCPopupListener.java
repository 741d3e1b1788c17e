/*
 * Stand-in for com.klg.jclass.util.swing.JCPopupListener of the JClass widget suite (commercial,
 * not served by any registry): told when a popup editor commits a value (null: cancelled).
 */
package com.klg.jclass.util.swing;

import java.util.EventListener;

public interface JCPopupListener extends EventListener {

    void commit(JCPopupEvent e);
}
