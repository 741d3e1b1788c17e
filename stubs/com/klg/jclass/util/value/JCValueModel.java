/*
 * Stand-in for com.klg.jclass.util.value.JCValueModel of the JClass widget suite (commercial, not
 * served by any registry): a value holder that widgets share and listen to.
 */
package com.klg.jclass.util.value;

public interface JCValueModel {

    Object getValue();

    /** Sets the value unless a listener vetoes it in valueChanging. */
    void setValue(Object value);

    void addValueListener(JCValueListener listener);

    void removeValueListener(JCValueListener listener);
}
