/*
 * Stand-in for com.klg.jclass.field.validate.JCTimeValidator of the JClass widget suite
 * (commercial, not served by any registry): a date-time validator for time formats such as
 * "HH" or "mm"; spinning steps the hour or minute.
 */
package com.klg.jclass.field.validate;

public class JCTimeValidator extends JCDateTimeValidator {

    public JCTimeValidator() {
    }
}
