/*
 * Stand-in for com.klg.jclass.field.validate.JCStringValidator of the JClass widget suite
 * (commercial, not served by any registry): accepts text, or, when told to match its pick list,
 * only the entries of that list.
 */
package com.klg.jclass.field.validate;

import javax.swing.ListModel;

public class JCStringValidator extends JCValidator {

    private boolean matchPickList;
    private ListModel pickList;

    public JCStringValidator() {
    }

    public void setMatchPickList(boolean match) {
        matchPickList = match;
    }

    public void setPickList(ListModel list) {
        pickList = list;
    }

    public ListModel getPickList() {
        return pickList;
    }

    public String format(Object value) {
        return value == null ? "" : value.toString();
    }

    public Object parse(String text) {
        if (text == null || !matchPickList || pickList == null)
            return text;
        for (int i = 0; i < pickList.getSize(); i++)
            if (text.equals(String.valueOf(pickList.getElementAt(i))))
                return pickList.getElementAt(i);
        return null;
    }
}
