package com.fenterix.em.standard.util.gui.input;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field for a long integer within a scope (setValueScope). Only a sign and digits can be typed,
 * and no number beyond the scope (the user is told); getValue gives the default value (setDefaultValue, else the lower bound) when the text is empty
 * or no number.
 */
public class LongTextField extends JTextField {
    private long fMin = Long.MIN_VALUE;
    private long fMax = Long.MAX_VALUE;
    private Long fDefault;

    public LongTextField() {
        super(10);
        setDocument(new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                if (str == null) {
                    return;
                }
                String text = getText(0, getLength());
                // The check runs on the text as it would be after the insertion.
                String result = text.substring(0, offs) + str + text.substring(offs);
                if (!result.matches("-?[0-9]*")) {
                    return;
                }
                // Empty text or a lone "-" is let through, so a number can be typed from its first
                // character.
                if (result.length() > 0 && !result.equals("-")) {
                    long v;
                    try {
                        v = Long.parseLong(result);
                    } catch (NumberFormatException e) {
                        // A number past the long range is taken as Long.MAX_VALUE and checked
                        // against fMax.
                        v = Long.MAX_VALUE;
                    }
                    // Only the bound on the value's own side is checked. With scope 100..200,
                    // typing "1" and "15" is allowed on the way to "150".
                    if ((v >= 0 && v > fMax) || (v < 0 && v < fMin)) {
                        popupMessage(fMin, fMax);
                        return;
                    }
                }
                super.insertString(offs, str, a);
            }
        });
    }

    public void setValueScope(long aMin, long aMax) {
        fMin = aMin;
        fMax = aMax;
    }

    public void setDefaultValue(long aDefault) {
        fDefault = aDefault;
        // setText runs through the same check, so a default outside the scope shows the message
        // and the field stays empty.
        if (getText().length() == 0) {
            setText(String.valueOf(aDefault));
        }
    }

    public long getValue() {
        try {
            return Long.parseLong(getText().trim());
        } catch (NumberFormatException e) {
            if (fDefault != null) {
                return fDefault;
            }
            // With no default and no scope set, the fallback is 0; with scope 100..200 it is 100.
            return fMin == Long.MIN_VALUE ? 0 : fMin;
        }
    }

    /**
     * Both setValue forms pass the scope check, so a value outside the scope leaves the field
     * empty after the message.
     */
    public void setValue(Long aValue) {
        setText(aValue == null ? "" : aValue.toString());
    }

    public void setValue(long aValue) {
        setText(String.valueOf(aValue));
    }

    /**
     * Tells the user the value is out of the scope min..max.
     */
    public void popupMessage(long aMin, long aMax) {
        JOptionPane.showMessageDialog(this, getName() + ": the value must be from " + aMin + " to " + aMax + ".");
    }

    /**
     * Tells the user the value is out of the scope min..max, or the other value named.
     */
    public void popupMessage(long aMin, long aMax, String anOther) {
        // anOther follows after a space, so "or 0" ends the message with "from 1 to 100 or 0.".
        JOptionPane.showMessageDialog(this, getName() + ": the value must be from " + aMin + " to " + aMax + " " + anOther + ".");
    }

    public void popupMessage(String aMessage) {
        JOptionPane.showMessageDialog(this, aMessage);
    }
}
