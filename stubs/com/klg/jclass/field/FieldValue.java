/*
 * Part of the stand-in for the JClass field widgets (com.klg.jclass.field, commercial, not served
 * by any registry): the value a field holds (in its value model, if it has one), its validator,
 * and its value listeners. The field shows the value in show(text).
 */
package com.klg.jclass.field;

import com.klg.jclass.field.validate.JCValidator;
import com.klg.jclass.util.value.JCValueEvent;
import com.klg.jclass.util.value.JCValueListener;
import com.klg.jclass.util.value.JCValueModel;
import com.klg.jclass.util.value.StringValueModel;

abstract class FieldValue implements JCValueListener {

    JCValueModel model = new StringValueModel();
    JCValidator validator;
    private final javax.swing.event.EventListenerList listeners = new javax.swing.event.EventListenerList();

    FieldValue() {
        model.addValueListener(this);
    }

    void setModel(JCValueModel newModel) {
        model.removeValueListener(this);
        model = newModel;
        model.addValueListener(this);
        refresh();
    }

    void setValidator(JCValidator v) {
        validator = v;
        refresh();
    }

    Object get() {
        return model.getValue();
    }

    /** Takes the value if the validator (if any) accepts it. */
    void set(Object value) {
        if (validator == null || validator.validate(value))
            model.setValue(value);
        else
            refresh();
    }

    /** Takes the value the typed text stands for. */
    void typed(String text) {
        if (validator == null)
            set(text);
        else if (text.trim().length() == 0)
            set(null);
        else {
            Object v = validator.parse(text);
            if (v != null)
                set(v);
            else
                refresh();
        }
    }

    void addListener(JCValueListener l) {
        listeners.add(JCValueListener.class, l);
    }

    void refresh() {
        Object v = model.getValue();
        show(validator == null ? (v == null ? "" : v.toString()) : validator.format(v));
    }

    public void valueChanging(JCValueEvent e) {
        for (JCValueListener l : listeners.getListeners(JCValueListener.class))
            l.valueChanging(e);
    }

    public void valueChanged(JCValueEvent e) {
        refresh();
        for (JCValueListener l : listeners.getListeners(JCValueListener.class))
            l.valueChanged(e);
    }

    abstract void show(String text);
}
