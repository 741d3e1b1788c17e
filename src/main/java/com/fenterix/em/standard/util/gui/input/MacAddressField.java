/*
 * A seventeen-column field, the width of six two-digit bytes and five separators, that accepts hex
 * digits, colons and dashes up to 17 characters in all. setValue writes a byte array as uppercase
 * colon-separated pairs, and getValue parses the text back into six bytes, taking colons or dashes
 * as separators.
 */
package com.fenterix.em.standard.util.gui.input;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field for a MAC address written as six hexadecimal bytes separated by colons
 * ("00:1A:2B:3C:4D:5E").
 */
public class MacAddressField extends JTextField {
    public MacAddressField() {
        super(17);
        setDocument(new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                // The whole insert is counted against 17, so a paste that would pass the limit is
                // refused entirely.
                if (str != null && str.matches("[0-9a-fA-F:\\-]*") && getLength() + str.length() <= 17) {
                    super.insertString(offs, str, a);
                }
            }
        });
    }

    public void setValue(String aValue) {
        setText(aValue == null ? "" : aValue);
    }

    public void setValue(byte[] aValue) {
        if (aValue == null) {
            setText("");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < aValue.length; i++) {
            if (i > 0) {
                sb.append(':');
            }
            // Masking with 0xff keeps a negative byte at two digits: (byte) -1 gives FF.
            sb.append(String.format("%02X", aValue[i] & 0xff));
        }
        setText(sb.toString());
    }

    /**
     * The six bytes, or null when the text is no MAC address.
     */
    public byte[] getValue() {
        // Either separator splits, so 00-1A-2B-3C-4D-5E parses like the colon form.
        String[] parts = getText().trim().split("[:\\-]");
        // Trailing empty parts are dropped by split, so text ending in a separator has five parts
        // and gives null.
        if (parts.length != 6) {
            return null;
        }
        byte[] mac = new byte[6];
        for (int i = 0; i < 6; i++) {
            // An empty part, as from two separators in a row, or one of three or more digits gives
            // null.
            if (!parts[i].matches("[0-9a-fA-F]{1,2}")) {
                return null;
            }
            // Two hex digits are at most 255; the cast keeps the low eight bits, so FF becomes -1.
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return mac;
    }
}
