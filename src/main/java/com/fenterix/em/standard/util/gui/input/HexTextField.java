/*
 * A ten-column text field whose document refuses any insert holding a character outside 0-9, a-f
 * and A-F, so typing and pasting keep the text hexadecimal.
 */
package com.fenterix.em.standard.util.gui.input;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that takes hexadecimal digits only.
 */
public class HexTextField extends JTextField {
    public HexTextField() {
        super(10);
        setDocument(new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                // A paste with one bad character is dropped whole; no length limit applies.
                if (str != null && str.matches("[0-9a-fA-F]*")) {
                    super.insertString(offs, str, a);
                }
            }
        });
    }

    public void setValue(String aValue) {
        // setText inserts through this document, so a value with a non-hex character leaves the
        // field empty.
        setText(aValue == null ? "" : aValue);
    }
}
