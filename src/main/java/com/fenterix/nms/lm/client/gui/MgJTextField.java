/*
 * Swing text field whose custom document filters every insertion by a type code, and whose
 * checkField validates the whole trimmed text on demand. The type code fType, the numeric ranges
 * and the length limits are shared by the outer class and the inner StringNumberDocument, which
 * reads them on each insert. Configure the field with setIntRange, setDoubleRange or setStrLength
 * before text is entered. Flags for a decimal point, '+', brackets and '@' live on the field;
 * inserts set them and remove clears them when that character is deleted. Numbers are parsed and
 * formatted with a US-locale NumberFormat, so ',' groups digits and '.' marks decimals.
 */
package com.fenterix.nms.lm.client.gui;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class MgJTextField extends JTextField implements Constants
{
    /**
     * 1 once the text holds a '.', set by insertDoubleString only after a successful insert and
     * cleared by removeDouble; while 1, any further '.' is refused.
     */
    private int fDecimalNum = 0;
    /**
     * Set to 1 when a '+' is inserted at text position 0; removePhone sets it back to 0 when a '+'
     * is deleted.
     */
    private int fPlusNum = 0;
    /**
     * Bracket state for phone input: ')' is accepted only while a '(' is recorded, no ')' is, and
     * the ')' lands at least two positions after the '(' stored in fLeftRightBrc.
     */
    private int fRightBrcNum = 0;
    private int fLeftBrcNum = 0;
    private int fLeftRightBrc = 0;
    /**
     * 1-based position of the '@' last inserted (offs + i + 1); any nonzero value blocks a second
     * '@' until removeEmail resets it to 0.
     */
    private int fEmailAt = 0;
    private int fEmailDot = 0;

    /**
     * Type code consulted by insertString, remove and checkField: 1 int, 3 double, 4 plain text
     * with a byte limit, 5 email, 6 phone, 7 digits only, 8 digits and uppercase, 9 date, 11
     * comma-separated emails, 12 IP address.
     */
    private int fType = 4;

    /**
     * Numeric bounds set by setIntRange and setDoubleRange; while typing, the int and double
     * filters check the upper bound, and the lower bound only when it is negative.
     */
    private int fMinIntValue = 0;
    private int fMaxIntValue = 0;
    private double fMinDoubleValue = 0;
    private double fMaxDoubleValue = 0;

    /**
     * fMinLength is used only by checkField, fMaxLength only by the insert filters, which need the
     * new length strictly below it; with the default 0 every length-limited type refuses all
     * input.
     */
    private int fMinLength = 0;
    private int fMaxLength = 0;

    /**
     * Set to 1 by the key listener and reset to 0 at the end of every non-empty insertString call.
     */
    private int fIsKeyPressed = 0;

    /**
     * parse(String) reads a number from the start of the text and throws ParseException when none
     * is there, so "1,234" yields 1234 and empty text fails.
     */
    private NumberFormat numFormat = NumberFormat.getNumberInstance(Locale.US);

    public MgJTextField(String pToolTip)
    {
        // Delegates so the filtering document and key listener are installed before the tooltip is
        // set.
        this();
        setToolTipText(pToolTip);
    }

    public MgJTextField()
    {
        // Installing the document first makes every later setText and keystroke pass through the
        // type filters.
        setDocument(new StringNumberDocument());
        MgTextFieldKeyEvent fMgKeyEvent = new MgTextFieldKeyEvent();
        addKeyListener(fMgKeyEvent);
    }

    public long getDateValue()
    {
        long longDate = 0;

        // Returns 0 whenever MgValidDate.validate rejects the text, including empty text.
        if (MgValidDate.validate(getText()) == true)
            longDate = MgValidDate.StringToDate(getText());

        return longDate;
    }

    public void setDateValue(long pDate)
    {
        String fDate = "";
        fDate = MgValidDate.getStrDate(pDate);
        // setText replaces the document content through remove and insertString, so the string
        // must also pass the current type's filter.
        setText(fDate);
    }

    public void setStrLength(int pLength)
    {
        // Selects type 4 with no minimum; e.g. pLength 10 accepts text of at most 9 encoded bytes.
        fMinLength = 0;
        fMaxLength = pLength;
        fType = 4;
    }

    public void setStrLength(int pType, int pMinLength, int pMaxLength)
    {
        // Any type code may be passed here; the range fields keep their previous values.
        fMinLength = pMinLength;
        fMaxLength = pMaxLength;
        fType = pType;
    }

    public void setIntRange(int pMinValue, int pMaxValue)
    {
        // 0,0 selects a wide default range, -9999999 up to Integer.MAX_VALUE.
        if (pMaxValue == 0 && pMinValue == 0)
        {
            fMinIntValue = -9999999;
            fMaxIntValue = Integer.MAX_VALUE;
        }
        else
        {
            fMinIntValue = pMinValue;
            fMaxIntValue = pMaxValue;
        }
        fType = 1;
        // Integer-only parsing makes the shared formatter stop at '.', so "12.7" reads as 12; the
        // setting also applies to later getDoubleValue calls.
        numFormat.setParseIntegerOnly(true);
    }

    public void setDoubleRange(double pMinValue, double pMaxValue)
    {
        // As with integers, 0,0 selects a wide default range.
        if (pMaxValue == 0 && pMinValue == 0)
        {
            fMinDoubleValue = -999999999.99;
            fMaxDoubleValue = Double.MAX_VALUE;
        }
        else
        {
            fMinDoubleValue = pMinValue;
            fMaxDoubleValue = pMaxValue;
        }
        fType = 3;
    }

    public void setValue(String pValue)
    {
        // A null argument leaves the current text unchanged.
        if (pValue != null)
            setText(pValue);
    }

    public void setValue(int value)
    {
        // Formats with US grouping, e.g. 12345 becomes "12,345"; the commas pass the int and
        // double insert filters.
        setText(numFormat.format(value));
    }

    public void setValue(double value)
    {
        // The default number instance keeps at most three fraction digits, so 1.23456 is shown as
        // "1.235".
        setText(numFormat.format(value));
    }

    public String getCharValue()
    {
        return getText();
    }

    public int getIntValue()
    {
        int lRetVal = 0;
        try
        {
            // On a parse failure the field beeps and 0 is returned, so 0 cannot be told apart from
            // an unreadable value.
            lRetVal = numFormat.parse(getText()).intValue();
        }
        catch (ParseException e)
        {
            Toolkit.getDefaultToolkit().beep();
        }

        return lRetVal;
    }

    public double getDoubleValue()
    {
        double lRetVal = 0;
        try
        {
            // Same as getIntValue: a parse failure beeps and yields 0.
            lRetVal = numFormat.parse(getText()).doubleValue();
        }
        catch (ParseException e)
        {
            Toolkit.getDefaultToolkit().beep();
        }

        return lRetVal;
    }

    public boolean checkMultiEmail(String pEmailStr)
    {
        int isAt = 0;
        int isDot = 0;
        int lRetVal = 0;
        int numAddresses = 1;

        char lKeyChar = 0;
        int i = 0;
        boolean flag = false;

        // One more part than there are commas, e.g. two commas give three parts.
        for (int j = 0; j < pEmailStr.length(); j++)
        {
            if (pEmailStr.charAt(j) == ',')
                numAddresses++;
        }
        String[] ret_arr = new String[numAddresses];

        int lStart = 0;
        // Each pass takes the text up to the next comma found from lStart, then moves lStart past
        // that comma.
        for (i = 1; i < numAddresses; i++)
        {
            int lEnd = pEmailStr.indexOf(',', lStart);
            ret_arr[i - 1] = pEmailStr.substring(lStart, lEnd);
            lStart = lEnd + 1;
        }

        // The last part is everything after the final comma, or the whole string when there is
        // none.
        ret_arr[numAddresses - 1] = pEmailStr.substring(lStart);

        for (int j = 0; j < numAddresses; j++)
        {
            isAt = 0;
            isDot = 0;

            char[] source = ret_arr[j].toCharArray();

            for (i = 0; i < ret_arr[j].length(); i++)
            {
                lKeyChar = source[i];

                if (lKeyChar == '@')
                {
                    isAt = 1;
                }
                else
                {
                    if (lKeyChar == '.')
                    {
                        isDot = 1;
                    }
                }
            }

            // The first part missing either character ends the loop with false; otherwise true is
            // returned after the last part.
            if ((isAt > 0) && (isDot > 0))
            {
                flag = true;
            }
            else
            {
                flag = false;
                break;
            }
        }

        return flag;
    }

    /*
     * Check if this is a valid IP address or if it can be a valid IP address for block insert
     */
    public boolean checkIpAddress(String pIpAddrStr, boolean isInsert)
    {
        // lValue holds the current octet's value, or -1 while the octet has no digit yet.
        int lValue = -1;
        int lDotCount = 0;

        for (int i = 0; i < pIpAddrStr.length(); i++)
        {
            if (pIpAddrStr.charAt(i) == '.')
            {
                // A dot needs at least one digit before it, and a fourth dot is refused.
                if (lValue == -1)
                    return false;
                if (lDotCount == 3)
                    return false;
                lValue = -1;
                lDotCount++;
            }
            else if (pIpAddrStr.charAt(i) >= '0' && pIpAddrStr.charAt(i) <= '9')
            {
                if (lValue == -1)
                    lValue = pIpAddrStr.charAt(i) - '0';
                else
                {
                    // Leading zeros are allowed ("007" counts as 7); the octet fails as soon as it
                    // passes 255.
                    lValue = lValue * 10 + (pIpAddrStr.charAt(i) - '0');
                    if (lValue > 255)
                        return false;
                }
            }
            else
                return false;
        }

        if (isInsert)
            return true;
        else if (lDotCount != 3)
            return false;
        else if (lValue == -1)
            return false;

        return true;
    }

    /**
     * Only presence is checked, not order or position, so ".@" returns true.
     */
    public boolean checkEmail(String pEmailStr)
    {
        int isAt = 0;
        int isDot = 0;
        boolean flag = false;

        for (int i = 0; i < pEmailStr.length(); i++)
        {
            if (pEmailStr.charAt(i) == '@')
            {
                isAt = 1;
            }
            else if (pEmailStr.charAt(i) == '.')
            {
                isDot = 1;
            }
        }

        if ((isAt > 0) && (isDot > 0))
            flag = true;
        else
            flag = false;

        return flag;
    }

    public boolean checkField()
    {
        // Unlisted type codes such as 2 or 10 keep this false, so the field always fails.
        boolean flag = false;                           // Assume wrong format
        int fieldLen = getText().trim().length();       // Length of string
        String fieldValue = getText().trim();

        switch (fType)                                                     // Determine type of Number or String
        {
            case 1 :
                int intValue = 0;
                try
                {
                    // A parse failure leaves intValue at 0, so empty or unreadable text passes
                    // whenever 0 lies in the range, e.g. range 0 to 100.
                    intValue = numFormat.parse(fieldValue).intValue();
                }
                catch (ParseException e)
                {}
                if ((fMinIntValue <= intValue) && (intValue <= fMaxIntValue))
                    flag = true;
                break;
            case 3 :
                double doubleValue = 0;
                try
                {
                    doubleValue = numFormat.parse(fieldValue).doubleValue();
                }
                catch (ParseException e)
                {}
                // Both bounds get a 0.01 tolerance: with range 1 to 5, 0.995 and 5.009 pass while
                // 0.98 fails.
                if ((fMinDoubleValue <= (doubleValue + 0.01)) && ((doubleValue - 0.01) <= fMaxDoubleValue))
                    flag = true;
                break;
            case 4 :
                // Length is counted in trimmed characters here, while insertCharString limits
                // encoded bytes.
                if (fMinLength == 0)                                        // If string empty
                {
                    flag = true;
                }
                else if (fMinLength <= fieldLen)                            // If string filled
                    flag = true;
               break;
            case 6 :
            case 7 :
            case 8 :                                                        // Check min length
                // With fMinLength 0 these types always pass, since any length is at least 0.
                if (fMinLength == 0 && fieldLen == 0)                       // If string empty
                    flag = true;
                else if (fMinLength <= fieldLen)                            // If string filled
                    flag = true;
                break;
            case 5 :                                                        // Check if email format is correct
                // The minimum length matters here only for empty text; non-empty text must contain
                // '@' and '.'.
                if (fMinLength == 0 && fieldLen == 0)                       // If string empty
                    flag = true;
                else
                    flag = checkEmail(fieldValue);
                break;
            case 9 :                                                        // Check if date format is correct
                if (fMinLength == 0 && fieldLen == 0)                       // If string empty
                    flag = true;
                else
                    flag = MgValidDate.validate(fieldValue);
                break;
            case 11 :                                                       // Check if emailm format is correct
                if (fMinLength == 0 && fieldLen == 0)                       // If string empty
                    flag = true;
                else
                    flag = checkMultiEmail(fieldValue);
                break;
            case 12 :                                                       // Check if IP Address format is correct
                if (fMinLength == 0 && fieldLen == 0)                       // If string empty
                    flag = true;
                else
                    flag = checkIpAddress(fieldValue, false);
                break;
        }

        // Moving focus back to the field lets the caller stop at the first invalid field.
        if (flag == false)
            requestFocus();

        return flag;
    }

    /**
     * Each filter either passes the original arguments to super.insertString or beeps and drops
     * the whole insertion, so text is never partly inserted.
     */
    protected class StringNumberDocument extends PlainDocument
    {
        /**
         * Works in two stages: each character is checked first, then the spliced result is parsed
         * and compared with the range.
         */
        public void insertIntString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            long lRetVal = 0;
            char lKeyChar = 0;

            char[] source = str.toCharArray();

            for (int i = 0; i < str.length(); i++)
            {
                lKeyChar = source[i];

                // '-' is accepted only as the first inserted character into an empty field; typing
                // "-" before existing "5" beeps.
                if (getLength() == 0)
                {
                    if ((lKeyChar == '-' && i == 0) || (lKeyChar >= '0' && lKeyChar <= '9') || (lKeyChar == ','))
                    {
                    }
                    else
                    {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                }
                else if ((lKeyChar >= '0' && lKeyChar <= '9') || (lKeyChar == ','))
                {
                }
                else
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }

            String currentText = getText(0, getLength());
            // The text after the insert is built by splicing str in at offs, so middle insertions
            // are range-checked as well.
            String beforeOffset = currentText.substring(0, offs);
            String afterOffset = currentText.substring(offs, currentText.length());
            String proposedResult = beforeOffset + str + afterOffset;

            // A lone "-" does not parse, so it is let through on its own when negatives are allowed.
            if (proposedResult.equals("-") && fMinIntValue < 0)
            {
                super.insertString(offs, str, attributes);
                return;
            }
            try
            {
                // The whole proposed text is parsed, not just the new characters.
                lRetVal = numFormat.parse(proposedResult).longValue();
                if (fMinIntValue >= 0)      // Non-negative range: only the upper bound is checked while typing
                {
                    if (lRetVal <= fMaxIntValue)
                        super.insertString(offs, str, attributes);
                    else if ((lRetVal >= fMinIntValue) && (lRetVal <= fMaxIntValue))
                        super.insertString(offs, str, attributes);
                    else
                        Toolkit.getDefaultToolkit().beep();
                }
                else                        // Allow a negative sign (-) infront of numbers
                {
                    // Both bounds apply here: with range -50 to 100, typing "-6" then "0" gives
                    // -60 and beeps. Parsing to long keeps values past the int range comparable.
                    if ((lRetVal >= fMinIntValue) && (lRetVal <= fMaxIntValue))
                        super.insertString(offs, str, attributes);
                    else
                        Toolkit.getDefaultToolkit().beep();
                }
            }
            catch (ParseException e)
            {
                Toolkit.getDefaultToolkit().beep();
            }
        }

        /**
         * lDecimalNum counts points within this insertion and fDecimalNum those already in the
         * text, so pasting "1.2.3" or typing a second point beeps.
         */
        public void insertDoubleString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            double lRetVal = 0;
            char lKeyChar = 0;
            int i = 0, lDecimalNum = 0;

            char[] source = str.toCharArray();

            for (i = 0; i < str.length(); i++)
            {
                lKeyChar = source[i];

                if (getLength() == 0)
                {
                    if ((lKeyChar == '-' && i == 0) || (lKeyChar >= '0' && lKeyChar <= '9') || (lKeyChar == '.' || lKeyChar == ',')) {}
                    else
                    {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                }
                else if ((lKeyChar >= '0' && lKeyChar <= '9') || (lKeyChar == '.' || lKeyChar == ',')) {}
                else
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }

                if (lKeyChar == '.')
                {
                    if (lDecimalNum == 1 || fDecimalNum == 1)
                    {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                    else
                        lDecimalNum = 1;
                }
            }

            String currentText = getText(0, getLength());
            String beforeOffset = currentText.substring(0, offs);
            String afterOffset = currentText.substring(offs, currentText.length());
            String proposedResult = beforeOffset + str + afterOffset;

            // A lone "-" cannot be parsed, so it is let through when negatives are allowed.
            if (proposedResult.equals("-") && fMinDoubleValue < 0)
            {
                super.insertString(offs, str, attributes);
                return;
            }
            try
            {
                lRetVal = numFormat.parse(proposedResult).doubleValue();

                // As with integers, a non-negative range checks only the upper bound while typing,
                // so "1" is accepted even when the minimum is 10. The lower bound is enforced later
                // in checkField.
                if ((fMinDoubleValue >= 0 || fMinDoubleValue <= lRetVal) && (lRetVal <= fMaxDoubleValue))
                {
                    super.insertString(offs, str, attributes);
                    // The decimal flag is raised only after the text actually changes.
                    if (lDecimalNum == 1)
                        fDecimalNum = 1;
                }
                else
                    Toolkit.getDefaultToolkit().beep();
            }
            catch (ParseException e)
            {
                Toolkit.getDefaultToolkit().beep();
            }
        }

        /**
         * Limits text size in modified UTF-8 bytes as written by writeUTF: ASCII counts 1 byte,
         * most other characters 2 or 3. With a limit of 10, "abcdefgh" plus "é" makes 10 bytes and
         * beeps.
         */
        public void insertCharString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            int lRetVal = 0;
            char lKeyChar = 0;

            char[] source = str.toCharArray();

            if (offs == 0)
                lKeyChar = source[0];

            try
            {
                ByteArrayOutputStream lByteOutArray = new ByteArrayOutputStream(fMaxLength + 4);
                DataOutputStream lOutputBuffer = new DataOutputStream(lByteOutArray);

                // The new text is appended rather than spliced at offs, since only the total
                // length is needed.
                lOutputBuffer.writeUTF(getCharValue() + str);
                byte[] lOutBytes = lByteOutArray.toByteArray();
                // If writeUTF throws, which it does for text over 65535 encoded bytes, lRetVal
                // stays 0.
                lRetVal = lOutBytes.length - 2;                 // deduct two bytes used by the writeUTF() method
            }
            catch (IOException ioex)
            {}

            if (lRetVal < fMaxLength)
                super.insertString(offs, str, attributes);
            else
                Toolkit.getDefaultToolkit().beep();
        }

        /**
         * Digits only; the length in characters must stay strictly below fMaxLength.
         */
        public void insertPinString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            int lRetVal = 0;
            char lKeyChar = 0;
            int i = 0;

            char[] source = str.toCharArray();

            for (i = 0; i < str.length(); i++)
            {
                lKeyChar = source[i];

                if ((lKeyChar >= '0' && lKeyChar <= '9'))
                {
                }
                else
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }

            lRetVal = getCharValue().length() + str.length();
            if (lRetVal < fMaxLength)
                super.insertString(offs, str, attributes);
            else
                Toolkit.getDefaultToolkit().beep();
        }

        /**
         * Accepts digits, '-' and '/' in any arrangement; the date format itself is checked by
         * MgValidDate in checkField.
         */
        public void insertDateString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            int lRetVal = 0;
            char lKeyChar = 0;
            int i = 0;

            char[] source = str.toCharArray();

            for (i = 0; i < str.length(); i++)
            {
                lKeyChar = source[i];

                if ((lKeyChar >= '0' && lKeyChar <= '9') || (lKeyChar == '-') || (lKeyChar == '/'))
                {
                }
                else
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }

            lRetVal = getCharValue().length() + str.length();
            if (lRetVal < fMaxLength)
                super.insertString(offs, str, attributes);
            else
                Toolkit.getDefaultToolkit().beep();
        }

        /**
         * i + offs is the character's position in the resulting text. Digits always pass; '-'
         * anywhere except position 0; '+' only at position 0; one '(' while none is recorded; ')'
         * after it with something between. "(12)" passes, "()" beeps.
         */
        public void insertPhoneString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            int lRetVal = 0;
            char lKeyChar = 0;
            int i = 0;

            char[] source = str.toCharArray();

            for (i = 0; i < str.length(); i++)
            {
                lKeyChar = source[i];

                if (lKeyChar < '0' || lKeyChar > '9')
                {
                    if (lKeyChar == '-' && i + offs != 0) {}
                    else if (lKeyChar == '+' && i + offs == 0)
                        fPlusNum = 1;
                    else if (fLeftBrcNum == 0 && lKeyChar == '(')
                    {
                        fLeftBrcNum = 1;
                        fLeftRightBrc = i + offs;
                    }
                    else if (fLeftBrcNum == 1 && fRightBrcNum == 0 && lKeyChar == ')' && fLeftRightBrc + 1 < i + offs)
                        fRightBrcNum = 1;
                    else
                    {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                }
            }

            lRetVal = getCharValue().length() + str.length();
            if (lRetVal < fMaxLength)
                super.insertString(offs, str, attributes);
            else
                Toolkit.getDefaultToolkit().beep();
        }

        /**
         * Validates the whole spliced text with insert mode on, so partial addresses pass:
         * "192.168." is accepted, "192.168.." and "256" beep. fMaxLength is not used.
         */
        public void insertIpAddressString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            String currentText = getText(0, getLength());
            String beforeOffset = currentText.substring(0, offs);
            String afterOffset = currentText.substring(offs, currentText.length());
            String proposedResult = beforeOffset + str + afterOffset;

            if (checkIpAddress(proposedResult, true) == true)
            {
                super.insertString(offs, str, attributes);
            }
            else
                Toolkit.getDefaultToolkit().beep();
        }

        public void insertEmailString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            int lRetVal = 0;
            int lAtPos = 0;
            char lKeyChar = 0;
            int i = 0;

            char[] source = str.toCharArray();

            for (i = 0; i < str.length(); i++)
            {
                lKeyChar = source[i];

                if (lKeyChar == '@')
                {
                    // Refuses a second '@', whether already in the field or earlier in this
                    // insertion, and an '@' at the very start of the text.
                    if ((fEmailAt > 0) || (lAtPos > 0) || (offs == 0 && i == 0))
                    {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                    else
                        lAtPos = offs + i + 1;
                }
            }

            lRetVal = getCharValue().length() + str.length();
            if (lRetVal < fMaxLength)
            {
                super.insertString(offs, str, attributes);
                // fEmailAt is updated only after the insert succeeds.
                if (lAtPos > 0)
                    fEmailAt = lAtPos;
            }
            else
                Toolkit.getDefaultToolkit().beep();
        }

        /**
         * Only the length is limited here; the address format is checked later by checkMultiEmail.
         */
        public void insertEmailMultiString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            int lRetVal = 0;

            lRetVal = getCharValue().length() + str.length();
            if (lRetVal < fMaxLength)
                super.insertString(offs, str, attributes);
            else
                Toolkit.getDefaultToolkit().beep();
        }

        /**
         * Digits and uppercase A-Z only; lowercase letters beep.
         */
        public void insertKeyString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            int lRetVal = 0;
            char lKeyChar = 0;
            int i = 0;

            char[] source = str.toCharArray();

            for (i = 0; i < str.length(); i++)
            {
                lKeyChar = source[i];

                if ((lKeyChar >= '0' && lKeyChar <= '9') || (lKeyChar >= 'A' && lKeyChar <= 'Z'))
                {
                }
                else
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }

            lRetVal = getCharValue().length() + str.length();
            if (lRetVal < fMaxLength)
                super.insertString(offs, str, attributes);
            else
                Toolkit.getDefaultToolkit().beep();
        }

        public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException
        {
            // An empty insert is ignored, so the filters can assume str has at least one
            // character.
            if (str.length() == 0)
                return;

            // Type codes with no case here drop the insertion without inserting or beeping.
            switch (fType)
            {
                case 1 :
                    insertIntString(offs, str, attributes);
                    break;
                case 3 :
                    insertDoubleString(offs, str, attributes);
                    break;
                case 4 :
                    insertCharString(offs, str, attributes);
                    break;
                case 7 :
                    insertPinString(offs, str, attributes);
                    break;
                case 8 :
                    insertKeyString(offs, str, attributes);
                    break;
                case 9 :
                    insertDateString(offs, str, attributes);
                    break;
                case 6 :
                    insertPhoneString(offs, str, attributes);
                    break;
                case 5 :
                    insertEmailString(offs, str, attributes);
                    break;
                case 11 :
                    insertEmailMultiString(offs, str, attributes);
                    break;
                case 12 :
                    insertIpAddressString(offs, str, attributes);
                    break;
            }

            // Reset even when the filter refused the insertion.
            fIsKeyPressed = 0;
        }

        /**
         * Only updates fEmailAt; the characters are deleted afterwards by remove through
         * super.remove.
         */
        public void removeEmail(int offs, int len) throws BadLocationException
        {
            int i = 0;

            if (getLength() == 0 || len == 0)
                return;
            else
            {
                String currentText = getText(0, getLength());
                // The removed range is read from the current text, so this must run before the
                // characters are deleted.
                String removeText = currentText.substring(offs, len + offs);
                char[] source = removeText.toCharArray();

                for (i = 0; i < removeText.length(); i++)
                {
                    if (source[i] == '@')
                        fEmailAt = 0;
                }
            }
        }

        /**
         * Clears the decimal flag when the deleted range contains '.', allowing a new point to be
         * typed.
         */
        public void removeDouble(int offs, int len) throws BadLocationException
        {
            int i = 0;

            if (getLength() == 0 || len == 0)
                return;
            else
            {
                String currentText = getText(0, getLength());
                String removeText = currentText.substring(offs, len + offs);
                char[] source = removeText.toCharArray();

                for (i = 0; i < removeText.length(); i++)
                {
                    if (source[i] == '.')
                        fDecimalNum = 0;
                }
            }
        }

        /**
         * Clears the '+' and bracket flags for whichever of those characters the deleted range
         * contains.
         */
        public void removePhone(int offs, int len) throws BadLocationException
        {
            int i = 0;

            if (getLength() == 0 || len == 0)
                return;
            else
            {
                String currentText = getText(0, getLength());
                String removeText = currentText.substring(offs, len + offs);
                char[] source = removeText.toCharArray();

                for (i = 0; i < removeText.length(); i++)
                {
                    if (source[i] == '+')
                        fPlusNum = 0;
                    else if (source[i] == '(')
                        fLeftBrcNum = 0;
                    else if (source[i] == ')')
                        fRightBrcNum = 0;
                }
            }
        }

        /**
         * The flag helpers run before super.remove because they inspect the characters about to be
         * deleted; running them afterwards would read shifted text.
         */
        public void remove(int offs, int len) throws BadLocationException
        {
            switch (fType)
            {
                case 3 :
                    removeDouble(offs, len);
                    break;
                case 6 :
                    removePhone(offs, len);
                    break;
                case 5 :
                    removeEmail(offs, len);
                    break;
                case 11 :
                    removeEmail(offs, len);
                    break;
            }
            super.remove(offs, len);
        }
    }

    /**
     * Listener added by the constructor; it only raises fIsKeyPressed, which insertString clears.
     */
    public class MgTextFieldKeyEvent extends KeyAdapter
    {
        public void keyPressed(KeyEvent event)
        {
            fIsKeyPressed = 1;
        }
    }
}
