/*
 * Part of the stand-in for the JClass value models (com.klg.jclass.util.value, commercial, not
 * served by any registry): the value and listener handling the three models share.
 */
package com.klg.jclass.util.value;

import com.klg.jclass.util.JCListenerList;
import java.util.Enumeration;

abstract class ValueModelSupport implements JCValueModel {

    private Object value;
    private JCListenerList listeners;

    ValueModelSupport(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object newValue) {
        JCValueEvent e = new JCValueEvent(this, newValue);
        for (Enumeration en = JCListenerList.elements(listeners); en.hasMoreElements();)
            ((JCValueListener) en.nextElement()).valueChanging(e);
        if (!e.allowChange)
            return;
        value = newValue;
        for (Enumeration en = JCListenerList.elements(listeners); en.hasMoreElements();)
            ((JCValueListener) en.nextElement()).valueChanged(e);
    }

    public void addValueListener(JCValueListener listener) {
        listeners = JCListenerList.add(listeners, listener);
    }

    public void removeValueListener(JCValueListener listener) {
        listeners = JCListenerList.remove(listeners, listener);
    }
}
