/*
 * Part of the stand-in for the JClass field widgets (com.klg.jclass.field.validate, commercial,
 * not served by any registry): what a field asks of its validator, namely whether a value is
 * acceptable, the value's text, the value a text stands for, and a popup editor if it has one.
 */
package com.klg.jclass.field.validate;

public abstract class JCValidator {

    protected boolean allowNull;

    /** Whether an empty value is acceptable. */
    public void setAllowNull(boolean allow) {
        allowNull = allow;
    }

    /** Whether the value is acceptable for the field. */
    public boolean validate(Object value) {
        if (value == null || "".equals(value))
            return allowNull;
        return parse(format(value)) != null;
    }

    /** The text the field shows for the value ("" for none). */
    public abstract String format(Object value);

    /** The value the text stands for, or null when it stands for none. */
    public abstract Object parse(String text);

    /** The value one step up (direction 1) or down (-1) from the given one. */
    public Object spin(Object value, int direction) {
        return value;
    }

    /** The editor the field pops up to pick a value, or null when this validator has none. */
    public PopupFieldEditor createPopupComponent() {
        return null;
    }
}
