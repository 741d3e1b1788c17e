/*
 * Stand-in for com.klg.jclass.util.value.CalendarValueModel of the JClass widget suite (commercial, not
 * served by any registry): a value model holding a Calendar.
 */
package com.klg.jclass.util.value;

import java.util.Calendar;

public class CalendarValueModel extends ValueModelSupport {

    public CalendarValueModel(Calendar value) {
        super(value);
    }
}
