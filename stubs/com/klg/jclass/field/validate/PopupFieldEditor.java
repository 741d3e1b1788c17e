/*
 * Stand-in for com.klg.jclass.field.validate.PopupFieldEditor of the JClass widget suite
 * (commercial, not served by any registry): the editor a popup field shows in its popup; it
 * starts from the field's value and hands the picked value to its popup listeners.
 */
package com.klg.jclass.field.validate;

import com.klg.jclass.util.swing.JCPopupListener;
import javax.swing.JComponent;

public interface PopupFieldEditor {

    JComponent getEditorComponent();

    void setValue(Object value);

    void addPopupListener(JCPopupListener listener);

    void removePopupListener(JCPopupListener listener);
}
