/*
 * Stand-in for com.klg.jclass.field.JCLabelField of the JClass widget suite (commercial, not
 * served by any registry): a read-only label showing a value (held in a value model) as its
 * validator formats it.
 */
package com.klg.jclass.field;

import com.klg.jclass.field.validate.JCValidator;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;
import javax.swing.JLabel;

public class JCLabelField extends JLabel {

    private final FieldValue value = new FieldValue() {
        void show(String text) {
            JCLabelField.this.setText(text);
        }
    };

    public JCLabelField() {
    }

    public void setValidator(JCValidator validator) {
        value.setValidator(validator);
    }

    public JCValidator getValidator() {
        return value.validator;
    }

    public void setValueModel(JCValueModel model) {
        value.setModel(model);
    }

    public Object getValue() {
        return value.get();
    }

    public void setValue(Object newValue) {
        value.set(newValue);
    }

    public void addValueListener(JCValueListener l) {
        value.addListener(l);
    }

    /** A label is never edited by typing. */
    public void setEditable(boolean flag) {
    }
}
