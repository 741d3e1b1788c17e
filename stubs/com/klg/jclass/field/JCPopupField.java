/*
 * Stand-in for com.klg.jclass.field.JCPopupField of the JClass widget suite (commercial, not
 * served by any registry): a text field with an arrow button; the arrow pops up the editor the
 * validator makes (e.g. a date chooser), and the value that editor commits becomes the field's
 * value (held in its value model).
 */
package com.klg.jclass.field;

import com.klg.jclass.field.validate.JCValidator;
import com.klg.jclass.field.validate.PopupFieldEditor;
import com.klg.jclass.util.swing.JCPopupEvent;
import com.klg.jclass.util.swing.JCPopupListener;
import com.klg.jclass.util.value.JCValueModel;
import java.awt.BorderLayout;
import java.util.Locale;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class JCPopupField extends JPanel {

    private final JTextField text = new JTextField();
    private final JButton arrow = new BasicArrowButton(SwingConstants.SOUTH);
    private final FieldValue value = new FieldValue() {
        void show(String s) {
            text.setText(s);
        }
    };
    private PopupFieldEditor editor;
    private JPopupMenu popup;

    public JCPopupField() {
        super(new BorderLayout());
        add(text, BorderLayout.CENTER);
        add(arrow, BorderLayout.EAST);
        text.addActionListener(e -> value.typed(text.getText()));
        arrow.addActionListener(e -> showPopup());
    }

    public void setValueModel(JCValueModel model) {
        value.setModel(model);
    }

    public void setValidator(JCValidator validator) {
        value.setValidator(validator);
        editor = null;
        popup = null;
    }

    public void setEditable(boolean flag) {
        text.setEditable(flag);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        text.setEnabled(enabled);
        arrow.setEnabled(enabled);
    }

    public void setLocale(Locale l) {
        super.setLocale(l);
        text.setLocale(l);
    }

    private void showPopup() {
        if (!isEnabled() || value.validator == null)
            return;
        if (editor == null) {
            editor = value.validator.createPopupComponent();
            if (editor == null)
                return;
            editor.addPopupListener(new JCPopupListener() {
                public void commit(JCPopupEvent e) {
                    if (e != null)
                        value.set(e.getNewValue());
                    popup.setVisible(false);
                }
            });
            popup = new JPopupMenu();
            popup.add(editor.getEditorComponent());
        }
        if (value.get() != null)
            editor.setValue(value.get());
        popup.show(this, 0, getHeight());
    }
}
