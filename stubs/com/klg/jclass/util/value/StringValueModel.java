/*
 * Stand-in for com.klg.jclass.util.value.StringValueModel of the JClass widget suite (commercial, not
 * served by any registry): a value model holding a String.
 */
package com.klg.jclass.util.value;

public class StringValueModel extends ValueModelSupport {

    public StringValueModel() {
        super(null);
    }
}
