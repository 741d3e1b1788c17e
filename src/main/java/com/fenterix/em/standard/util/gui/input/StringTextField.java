/*
 * A single-line text field whose document refuses any insertion that would make the text longer
 * than the maximum and shows a dialog instead. getValue falls back to a default string when the
 * text is empty. The limits and the default are plain fields that are read at insertion or read
 * time, so they may be set before or after the field is shown.
 */
package com.fenterix.em.standard.util.gui.input;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field for a string of limited length (setLenScope, setMaxLen): no longer text can be typed
 * (the user is told). getValue gives the default string (setDefaultString) when the field is
 * empty.
 */
public class StringTextField extends JTextField {
    private int fMinLen = 0;
    private int fMaxLen = Integer.MAX_VALUE;
    private String fDefault;

    public StringTextField() {
        this(10);
    }

    public StringTextField(int aColumns) {
        super(aColumns);
        setDocument(new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                if (str == null) {
                    return;
                }
                // The check is on the whole result, so nothing is cut short: with a maximum of 8
                // and 6 characters present, pasting 3 characters is refused outright rather than
                // trimmed to 2.
                if (getLength() + str.length() > fMaxLen) {
                    JOptionPane.showMessageDialog(StringTextField.this, getName() + ": the length must be from " + fMinLen
                            + " to " + fMaxLen + ".");
                    return;
                }
                super.insertString(offs, str, a);
            }
        });
    }

    public void setLenScope(int aMinLen, int aMaxLen) {
        fMinLen = aMinLen;
        fMaxLen = aMaxLen;
    }

    public void setMaxLen(int aMaxLen) {
        fMaxLen = aMaxLen;
    }

    public void setDefaultString(String aDefault) {
        fDefault = aDefault;
    }

    public String getValue() {
        String text = getText();
        if (text.length() == 0 && fDefault != null) {
            return fDefault;
        }
        return text;
    }

    public void setValue(String aValue) {
        setText(aValue == null ? "" : aValue);
    }
}
