/*
 * Stand-in for com.klg.jclass.util.swing.JCPopupEvent of the JClass widget suite (commercial, not
 * served by any registry): the value a popup editor hands back to its field.
 */
package com.klg.jclass.util.swing;

import java.util.EventObject;

public class JCPopupEvent extends EventObject {

    private final Object newValue;

    public JCPopupEvent(Object source, Object newValue) {
        super(source);
        this.newValue = newValue;
    }

    public Object getNewValue() {
        return newValue;
    }
}
