/*
 * Stand-in for com.klg.jclass.util.value.JCValueEvent of the JClass widget suite (commercial, not
 * served by any registry): the new value of a model; during valueChanging a listener may refuse it.
 */
package com.klg.jclass.util.value;

import java.util.EventObject;

public class JCValueEvent extends EventObject {

    private final Object newValue;
    boolean allowChange = true;

    JCValueEvent(Object source, Object newValue) {
        super(source);
        this.newValue = newValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    public void setAllowChange(boolean allow) {
        allowChange = allow;
    }
}
