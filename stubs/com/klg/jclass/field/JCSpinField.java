/*
 * Stand-in for com.klg.jclass.field.JCSpinField of the JClass widget suite (commercial, not
 * served by any registry): a text field with up and down arrows showing a value (held in a value
 * model) as its validator formats it; the arrows step the value through the validator.
 */
package com.klg.jclass.field;

import com.klg.jclass.field.validate.JCValidator;
import com.klg.jclass.util.swing.JCSpinBoxEditor;
import com.klg.jclass.util.value.JCValueModel;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

public class JCSpinField extends JPanel {

    private final TextEditor text = new TextEditor();
    private final FieldValue value = new FieldValue() {
        void show(String s) {
            text.setText(s);
        }
    };

    public JCSpinField() {
        super(new BorderLayout());
        JButton up = new BasicArrowButton(SwingConstants.NORTH);
        JButton down = new BasicArrowButton(SwingConstants.SOUTH);
        up.addActionListener(e -> spin(1));
        down.addActionListener(e -> spin(-1));
        JPanel arrows = new JPanel(new GridLayout(2, 1));
        arrows.add(up);
        arrows.add(down);
        add(text, BorderLayout.CENTER);
        add(arrows, BorderLayout.EAST);
        text.addActionListener(e -> value.typed(text.getText()));
    }

    public JCSpinBoxEditor getEditor() {
        return text;
    }

    public void setEditable(boolean flag) {
        text.setEditable(flag);
    }

    public void setValidator(JCValidator validator) {
        value.setValidator(validator);
    }

    public void setValueModel(JCValueModel model) {
        value.setModel(model);
    }

    private void spin(int direction) {
        if (isEnabled() && value.validator != null)
            value.set(value.validator.spin(value.get(), direction));
    }

    private static class TextEditor extends JTextField implements JCSpinBoxEditor {
        public Component getEditorComponent() {
            return this;
        }

        public Object getItem() {
            return getText();
        }

        public void setItem(Object item) {
            setText(item == null ? "" : item.toString());
        }
    }
}
