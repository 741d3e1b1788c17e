/*
 * A text field whose document accepts only digits, up to a set length, with a numeric value that
 * stays between a lower and an upper bound. Each insert or delete is first applied to a copy of
 * the current text, and the real document changes only if that copy passes the checks. The lower
 * bound is zero-padded to the length limit once, at construction. Each partial entry is then
 * compared with the same number of leading digits of that padded bound, so a value can still be
 * typed one digit at a time.
 */
package com.fenterix.inms.upm.client.common;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field accepting only digits, limited in length and to a value range.
 */
public class UPMRangeNumberTextField
    extends JTextField
{
    private static final long serialVersionUID = -7553187097913478493L;
    private Toolkit toolkit;
    private int     maxLength;
    private int     maxValue;
    private int     minValue;
    private String strMinValue = "";

    /**
     * Leaves toolkit null and the limits at zero; only code inside this class can call it.
     */
    private UPMRangeNumberTextField()
    {
    }

    /**
     * @param text initial text
     * @param columns number of columns and maximum text length
     * @param minNumber minimum value
     * @param maxNumber maximum value
     */
    public UPMRangeNumberTextField(final String text, final int columns,final int minNumber, final int maxNumber)
    {
        // The column count also sets the length limit.
        super(columns);
        maxLength = columns;
        // The limits and toolkit are set before setValue because the document's insertString reads
        // them, so an initial text with non-digits or out of range is not stored.
        toolkit = Toolkit.getDefaultToolkit();
        maxValue = maxNumber;
        minValue = minNumber;
        // For example, a minimum of 5 with 2 columns gives "05", and a minimum of 0 gives "00".
        strMinValue = growStringWithFillZero(String.valueOf(minValue), maxLength);
        setValue(text);
    }

    /**
     * Creates a new UPMRangeNumberTextField object.
     *
     * @param columns number of columns and maximum text length
     * @param minNumber minimum value
     * @param maxNumber maximum value
     */
    public UPMRangeNumberTextField(final int columns,final int minNumber, final int maxNumber)
    {
        super(columns);
        maxLength = columns;
        maxValue = maxNumber;
        minValue = minNumber;
        strMinValue = growStringWithFillZero(String.valueOf(minValue), maxLength);
        toolkit = Toolkit.getDefaultToolkit();
    }

    @Override
    public Dimension getPreferredSize()
    {
        Dimension size = super.getPreferredSize();
        // The width is the length limit times the column width, whatever text is shown.
        size.width = maxLength * getColumnWidth();
        return size;
    }

    @Override
    public void setColumns(final int cols)
    {
        // Only the length limit changes here. getPreferredSize picks up the new value through
        // maxLength, and the superclass column count is left as it was.
        maxLength = cols;
    }

    public void setValue(final String text)
    {
        setText(text);
    }

    public String getValue()
    {
        return getText();
    }

    /**
     * Instantiates the default model for the text field.
     */
    @Override
    protected Document createDefaultModel()
    {
        // Every edit, including setText, goes through this document's insertString and remove
        // checks.
        return new NumTextDocument();
    }

    protected class NumTextDocument
        extends PlainDocument
    {
        private static final long serialVersionUID = -9027003123092085581L;

        public NumTextDocument()
        {
            super();
        }

        @Override
        public void insertString(final int offset, final String stringT,
            final AttributeSet attributeSet) throws BadLocationException
        {
            // Check By Character
            int count = 0;
            char chars[] = stringT.toCharArray();

            char bb[] = new char[chars.length];
            // A single non-digit drops the whole insert with a beep, so pasting "1a" inserts
            // nothing. Because of this rule, bb ends up holding every character of the inserted
            // string.
            for (int i = 0; i < bb.length; i++)
            {
                if (Character.isDigit(chars[i]))
                    bb[count++] = chars[i];
                else
                {
                    toolkit.beep();
                    return; // Remind user of contents is wrong
                }
            }

            // An empty insert is ignored; "." and "-" have already been turned away by the digit
            // loop.
            if (stringT.equals("") || stringT.equals(".") || stringT.equals("-"))
                return;

            // The limit counts the current length plus the insert. With a limit of 2 and "1"
            // present, one more digit fits and a third beeps.
            if (getLength() + stringT.length() <= maxLength)
            {
                // Build the text as it would be after the insertion and check its range
                String txtInsertBeforeResults = getText(0, getLength()).trim();
                StringBuffer buffer = new StringBuffer(txtInsertBeforeResults);
                buffer.insert(offset, stringT);
                String txtInsertAfterResults = buffer.toString();

                if (! txtInsertAfterResults.equals(""))
                {
                    try
                    {
                        /*
                         * the result must not be below the min value prefix nor above the max value;
                         * parsing may throw on data out of range
                         */
                        int nResult = Integer.parseInt(txtInsertAfterResults.trim());
                        // Partial text is compared with the leading digits of the padded minimum.
                        // With a minimum of 0 and a maximum of 23, typing "2" checks against "0"
                        // and is accepted, but then typing "5" gives 25, which is above 23, so it
                        // is dropped without a beep.
                        int partMinValue = Integer.parseInt(strMinValue.substring(0,txtInsertAfterResults.trim().length()));
                        if ((nResult >= partMinValue) && (nResult <= maxValue))
                        {
                            super.insertString(offset, new String(bb, 0, count),attributeSet);
                        }
                    } catch (Exception nfe)
                    {
                        // Any exception here only prints a stack trace, and the document stays
                        // unchanged.
                        nfe.printStackTrace();
                    }
                } else
                    super.insertString(offset, new String(bb, 0, count),attributeSet);
            } else
                // max-length does not match
            {
                Toolkit.getDefaultToolkit().beep();
            }
        }

        @Override
        public void remove(final int offset, final int length)
            throws BadLocationException
        {
            // Deletes are checked like inserts, on the text that would remain. With a minimum of
            // 50 and "61" present, deleting the "6" leaves 1, which is below the prefix 5, so
            // nothing is removed.
            String txtRemoveBeforeResults = getText(0, getLength()).trim();
            StringBuffer buffer = new StringBuffer(txtRemoveBeforeResults);
            buffer.delete(offset, offset + length);
            String txtRemoveAfterResults = buffer.toString();

            if (!txtRemoveAfterResults.equals(""))
            {
                try
                {
                    /*
                     * parsing may throw on data out of range
                     */
                    int nResult = Integer.parseInt(txtRemoveAfterResults.trim());
                    int partMinValue = Integer.parseInt(strMinValue.substring(0,txtRemoveAfterResults.trim().length()));
                    if ((nResult >= partMinValue) && (nResult <= maxValue))
                    {
                        super.remove(offset, length);
                    }
                } catch (Exception nfe)
                {
                    nfe.printStackTrace();
                }
            } else
            {
                // Removing all of the text is always allowed, so the field can be emptied.
                super.remove(offset, length);
            }
        }
    }

    /**
     * Pads on the left with '0' up to maxlength; for example, ("7", 3) gives "007". A string that
     * is already that long or longer comes back unchanged, and null gives null.
     */
    String growStringWithFillZero(final String str, final int maxlength)
    {
        if ( null == str) return null;

        String retString = str;
        char[] newString;
        if (retString.length() < maxlength)
        {
            int numAppenZeroChars = maxlength - retString.length();
            newString = new char[maxlength];
            char[] oldString = retString.toCharArray();
            System.arraycopy(oldString, 0, newString, numAppenZeroChars, oldString.length);
            for (int i = 0; i < numAppenZeroChars; i++)
                newString[i] = '0';
            retString = String.valueOf(newString);
        }

        return retString;
    }

}
