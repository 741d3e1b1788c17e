/*
 * Stand-in for com.klg.jclass.util.value.DateValueModel of the JClass widget suite (commercial, not
 * served by any registry): a value model holding a Date.
 */
package com.klg.jclass.util.value;

import java.util.Date;

public class DateValueModel extends ValueModelSupport {

    public DateValueModel() {
        super(null);
    }

    public DateValueModel(Date value) {
        super(value);
    }
}
