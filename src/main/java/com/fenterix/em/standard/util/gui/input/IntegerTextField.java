package com.fenterix.em.standard.util.gui.input;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field for an integer within a scope (setValueScope). Only a sign and digits can be typed,
 * and no number beyond the scope (the user is told); getValue gives the default value (setDefaultValue, else the lower bound) when the text is empty
 * or no number.
 */
public class IntegerTextField extends JTextField {
    private int fMin = Integer.MIN_VALUE;
    private int fMax = Integer.MAX_VALUE;
    private Integer fDefault;

    public IntegerTextField() {
        super(10);
        setDocument(new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                if (str == null) {
                    return;
                }
                String text = getText(0, getLength());
                // The check runs on the text as it would be after the insertion, not on the
                // inserted piece alone.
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
                        // A number too long for a long counts as beyond the upper bound, which
                        // always exceeds an int fMax.
                        v = Long.MAX_VALUE;
                    }
                    // Only the bound on the value's own side is checked. With scope 10..99, typing
                    // "5" is allowed on the way to "55".
                    if ((v >= 0 && v > fMax) || (v < 0 && v < fMin)) {
                        popupMessage(fMin, fMax);
                        return;
                    }
                }
                super.insertString(offs, str, a);
            }
        });
    }

    public void setValueScope(int aMin, int aMax) {
        fMin = aMin;
        fMax = aMax;
    }

    public void setDefaultValue(int aDefault) {
        // setText runs through the same check, so a default outside the scope shows the message
        // and the field stays empty.
        fDefault = aDefault;
        if (getText().length() == 0) {
            setText(String.valueOf(aDefault));
        }
    }

    public int getValue() {
        try {
            return Integer.parseInt(getText().trim());
        } catch (NumberFormatException e) {
            if (fDefault != null) {
                return fDefault;
            }
            // With no default and no scope set, the fallback is 0; with scope 5..9 it is 5.
            return fMin == Integer.MIN_VALUE ? 0 : fMin;
        }
    }

    public void setValue(Integer aValue) {
        setText(aValue == null ? "" : aValue.toString());
    }

    /**
     * Tells the user the value is out of the scope min..max.
     */
    public void popupMessage(int aMin, int aMax) {
        JOptionPane.showMessageDialog(this, getName() + ": the value must be from " + aMin + " to " + aMax + ".");
    }
}
