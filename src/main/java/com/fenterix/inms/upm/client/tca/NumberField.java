/*
 * A Swing text field that holds a number as locale-formatted text and filters every insertion
 * through an inner document. JTextField's constructor calls createDefaultModel, so FloatDocument
 * is in place before anything else runs, and every setText passes through its insertString filter.
 * That includes the setText inside setValue. setValue formats a double with a default
 * DecimalFormat. getValue parses the text back and falls back to 0.0 with a beep when parsing
 * fails.
 */
package com.fenterix.inms.upm.client.tca;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class NumberField extends JTextField {
    private Toolkit toolkit;
    private DecimalFormat decimalFormatter;


    public NumberField(double value, int cols) {
        super(cols);
        this.toolkit = Toolkit.getDefaultToolkit();
        this.decimalFormatter = new DecimalFormat();
        this.setValue(value);
    }

    public NumberField() {
        this.toolkit = Toolkit.getDefaultToolkit();
        this.decimalFormatter = new DecimalFormat();
    }

    public double getValue() {
        double retVal = 0.0D;

        try {
            retVal = this.decimalFormatter.parse(this.getText()).doubleValue();
            System.out.println("getvalue:" + retVal);
        } catch (ParseException p) {
            this.toolkit.beep();
        }

        return retVal;
    }

    public void setValue(double value) {
        // Formatted text is filtered like typed input, so grouping separators are dropped: a
        // comma-grouping locale turns 1,234.5 into 1234.5 in the field.
        this.setText(this.decimalFormatter.format(value));
        // Puts the caret at the start so a narrow field shows the leading digits.
        this.setCaretPosition(0);
        System.out.println("setvalue:" + this.decimalFormatter.format(value) + " value:" + value);
    }

    protected Document createDefaultModel() {
        return new FloatDocument();
    }

    protected class FloatDocument extends PlainDocument {
        static final String ALLOWED_CHARS = "-0123456789+E";
        DecimalFormatSymbols decimalformatsymbols;
        final char decimalSeparator;

        FloatDocument() {
            this.decimalformatsymbols = new DecimalFormatSymbols();
            // Taken from default-locale symbols, the same locale the default DecimalFormat in
            // setValue and getValue uses.
            this.decimalSeparator = this.decimalformatsymbols.getDecimalSeparator();
        }

        public void insertString(int offset, String str, AttributeSet attributes)
                throws BadLocationException {
            String text = this.getText(0, this.getLength());
            // Both flags look only at text already in the document, so they limit one separator
            // and one 69 per document, not within a single inserted string.
            boolean noSeparator = text.indexOf(this.decimalSeparator) == -1;
            boolean noExponent = text.indexOf(69) == -1;

            try {
                char[] chars = str.toCharArray();
                char[] filtered = new char[chars.length];
                int j = 0;

                for (int i = 0; i < chars.length; ++i) {
                    if (chars[i] == 101) {
                        chars[i] = 69;
                    }

                    // Code 101 has just been rewritten to 69. A 69 passes only while the document
                    // holds none. Other characters pass if they are in the allowed set or are the
                    // separator while none is present.
                    if (chars[i] != 69 || noExponent) {
                        if (noSeparator && chars[i] == this.decimalSeparator || "-0123456789+E"
                                .indexOf(chars[i]) != -1) {
                            filtered[j++] = chars[i];
                        }
                    }
                }

                super.insertString(offset, new String(filtered, 0, j), attributes);
            } catch (Exception ignored) {
                ;
            }

        }
    }
}
