/*
 * A Swing text field that restricts input by a data type code. Its document, StringNumberDocument,
 * screens every insert with a rule chosen by fType, such as digits within a range, a length limit,
 * or an email, phone or IP shape. When the rule fails it beeps and inserts nothing. checkField
 * later validates the whole trimmed text and pulls focus back when it fails. setIntRange,
 * setDoubleRange and setStrLength pick the type and limits, which the filters read on every
 * insert, so they belong before typing starts. Counters such as fDecimalNum, fEmailAt and the
 * brace flags carry state across inserts, and the document's remove helpers clear them. All
 * numbers are parsed and formatted through one US-locale NumberFormat.
 */
package com.fenterix.nms.taskmgr.archvmgr.client.ui.component;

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
     * This is set to 1 once a '.' has been inserted in DOUBLE_STR mode, which blocks a second
     * point. removeDouble resets it when a deleted span contains the point.
     */
    private   int         fDecimalNum = 0;
    /**
     * This is set when a '+' is accepted at position 0 and cleared when a removed span contains
     * '+'.
     */
    private   int         fPlusNum = 0;
    /**
     * Together these phone flags allow at most one '(' and one ')'. fLeftRightBrc records the
     * offset where the '(' was accepted.
     */
    private   int         fRightBrcNum = 0;
    private   int         fLeftBrcNum = 0;
    private   int         fLeftRightBrc = 0;
    /**
     * This holds the accepted '@' offset plus one, so zero means no '@'; a nonzero value rejects
     * any further '@'.
     */
    private   int         fEmailAt = 0;
    private   int         fEmailDot = 0;
    /**
     * With the defaults (CHAR_STR and fMaxLength 0), insertCharString rejects every non-empty
     * insert, so a maximum length has to be set before anything can be typed.
     */
    private   int         fType = CHAR_STR;
    private   int      	  fMinIntValue = 0;
    private   int         fMaxIntValue = 0;
    private   double      fMinDoubleValue = 0.0;
    private   double      fMaxDoubleValue = 0.0;
    private   int         fMinLength = 0;
    private   int         fMaxLength = 0;
    /**
     * The key listener sets this to 1, and insertString resets it to 0 after every non-empty
     * insert.
     */
    private   int         fIsKeyPressed = 0;
    private   NumberFormat numFormat;
    /**
     * When this is null, CHAR_STR inserts have no character-set restriction and only the length
     * limit applies.
     */
    private   String      fValidChars = null;
    private   boolean     fAllowUnicode = false;


    public MgJTextField(String pToolTip)
    {
	this();
	setToolTipText(pToolTip);
    }

    public MgJTextField()
    {
	super();

	// The US locale makes ',' the grouping separator and '.' the decimal point, which are the
	// separators the numeric insert filters accept.
	numFormat = NumberFormat.getNumberInstance(Locale.US);

	// This document must be installed, or no insert would be screened by fType.
	setDocument(new StringNumberDocument());

	MgTextFieldKeyEvent fMgKeyEvent = new MgTextFieldKeyEvent();

	addKeyListener(fMgKeyEvent);
    }

    /**
     * The result is 0 whenever MgValidDate rejects the current text.
     */
    public long getDateValue()
    {

	long longDate = 0;

	if (MgValidDate.validate(getText()))
        {
	    longDate = MgValidDate.StringToDate(getText());
	}

	return longDate;
    }

    public void setDateValue(long pDate)

    {
	String fDate = "";

	fDate = MgValidDate.getStrDate(pDate);

	setText(fDate);
    }

    /**
     * This switches the field to plain text with no minimum length, so checkField accepts even
     * empty text.
     */
    public void setStrLength(int pLength)
    {
	fMinLength = 0;
	fMaxLength = pLength;
	fType	   = CHAR_STR;
    }

    /**
     * pMaxLength caps typing in the insert filters, and pMinLength is what checkField enforces
     * afterwards.
     */
    public void setStrLength(int pType, int pMinLength, int pMaxLength)
    {
	fMinLength = pMinLength;
	fMaxLength = pMaxLength;
	fType	   = pType;
    }

    public void setIntRange(int pMinValue, int pMaxValue)
    {

	// Passing 0 for both bounds selects the default range -9999999 to Integer.MAX_VALUE.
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

	fType = INT_STR;
	// The flag stays on the shared format, so from then on parses stop at '.': "12.5" reads as 12,
	// and getDoubleValue on this field also gets only the integer part.
	numFormat.setParseIntegerOnly(true);

    }

    public void setDoubleRange(double pMinValue, double pMaxValue)
    {

	// Passing 0.0 for both bounds selects the default range -999999999.99 to Double.MAX_VALUE.
	if (pMaxValue == 0.0 && pMinValue == 0.0)
        {
	    fMinDoubleValue = -999999999.99;fMaxDoubleValue = Double.MAX_VALUE;
	}

        else
        {
	    fMinDoubleValue = pMinValue;
	    fMaxDoubleValue = pMaxValue;
	}

	fType = DOUBLE_STR;
    }

    public void setValidChars(String pValidChars)
    {
	fValidChars = pValidChars;
    }

    /**
     * When enabled, characters at code 256 and above pass even if fValidChars lacks them; Latin-1
     * characters are still checked.
     */
    public void allowChinese(boolean pAllowUnicode)
    {
	fAllowUnicode = pAllowUnicode;
    }

    public void setValue(String pValue)
    {
	// A null value is ignored and the current text stays as it is.
	if (pValue != null)
        {
	    setText(pValue);
	}
    }

    public void setValue(int value)
    {
	// The default number format groups digits, so 12345 becomes "12,345". That text then goes
	// through the document's filter for the current type.
	setText(numFormat.format(value));
    }

    public void setValue(double value)
    {
	// A number instance keeps at most three fraction digits by default, so 3.14159 is shown as
	// "3.142".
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
	    // Grouping commas are accepted, so "1,234" gives 1234. Empty or non-numeric text throws
	    // ParseException, which beeps and leaves the result at 0.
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
	double lRetVal = 0.0;

	try
        {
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
        int isAt = 0, isDot = 0, lRetVal = 0,numAddresses=1;
    	char lKeyChar = 0;
        int i=0;
        boolean flag=false;

   	// n commas yield n+1 parts.
   	for(int j=0;j<pEmailStr.length();j++){
	  	if(pEmailStr.charAt(j)==',')
	  		numAddresses++;
        }

        String[] ret_arr = new String[numAddresses];
 	i=1;
	int lStart=0,lEnd=0;

  	// Only the first n-1 parts end at a comma; the part after the last comma is taken separately
  	// below.
  	for(;i<numAddresses;i++){
		lEnd=pEmailStr.indexOf(',',lStart);
		ret_arr[i-1]=pEmailStr.substring(lStart,lEnd);
		lStart=lEnd+1;
        }
        ret_arr[numAddresses-1]=pEmailStr.substring(lStart);

    	for(int j=0;j<numAddresses;j++){
		isAt = 0; isDot = 0;
    	     	char[] source = ret_arr[j].toCharArray();
	    	for (i=0; i<ret_arr[j].length(); i++){
			lKeyChar = source[i];
		    	if (lKeyChar == '@')
				isAt = 1;
			else if (lKeyChar == '.')
				isDot = 1;
	    	}

	       	// The first failing part ends the loop with false, and true remains only if every part
	       	// passed.
	       	if (isAt > 0 && isDot > 0)
			flag = true;
		else{
			flag= false;
			break;
		}
	}
        return flag;
    }

    /**
     * lValue holds the current octet's value, or -1 before its first digit. Any non-digit, an
     * octet above 255, a dot with no digits before it, or a fourth dot fails at once. With
     * isInsert set, a partial address such as "192.16" passes, which lets the address be typed one
     * key at a time. Without isInsert, exactly three dots and a non-empty last octet are also
     * required.
     */
    public boolean checkIpAddress(String pIpAddrStr, boolean isInsert)
    {
        int lValue = -1;
	int lDotCount = 0;

        for(int i=0;i<pIpAddrStr.length();i++){
		if(pIpAddrStr.charAt(i) != '.'){
			if (pIpAddrStr.charAt(i) < '0' || pIpAddrStr.charAt(i) > '9')
	                    return false;
			// Subtracting 48, the character code of '0', turns a digit character into its value.
			// For "25", 2 becomes 2*10+5=25.
			if(lValue == -1) lValue = pIpAddrStr.charAt(i) - 48;
			else{
				lValue = lValue * 10 + (pIpAddrStr.charAt(i) - 48);
				if(lValue > 255) return false;
			}
	        }
        	else{
			if(lValue == -1) return false;
			lValue = -1;
			if(lDotCount == 3) return false;
			lDotCount += 1;
        	}
	}

	if(isInsert)
    		return true;

	if(lDotCount != 3) return false;
        if(lValue == -1) return false;
        return true;
    }

    /**
     * Only the presence of '@' and '.' is checked, not their order: "x.y@z" and ".a@" both pass.
     */
    public boolean checkEmail(String pEmailStr)
    {
        int isAt = 0, isDot = 0;
        boolean flag = false;
	for (int i=0; i<pEmailStr.length(); i++)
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

	if (isAt > 0 && isDot > 0)
        {
	    flag = true;
	}

        else
        {
	    flag = false;
	}

	return flag;
    }

    public boolean checkField()
    {
	boolean flag = false;
	// Validation works on the trimmed text, so surrounding spaces count neither toward the minimum
	// length nor as content.
	int  	fieldLen = getText().trim().length();
	String	fieldValue = getText().trim();

	switch (fType)
        {

	case LONG_STR:
	    break;

	case INT_STR:
    	    int intValue = 0;
    	    try
            {
	        // A parse failure leaves intValue at 0, so empty text passes whenever the range
	        // includes 0.
	        intValue = numFormat.parse(fieldValue).intValue();
	    }

            catch(ParseException f)
            {
	    }

	    if (fMinIntValue <= intValue
                && intValue <= fMaxIntValue)
            {
		flag = true;
	    }

	    break;

	case DOUBLE_STR:
	    double doubleValue = 0;
	    try
            {
	        doubleValue = numFormat.parse(fieldValue).doubleValue();
	    }

            catch(ParseException f)
            {
	    }

	    // Each bound gets a 0.01 tolerance. With a range of 1 to 5, 0.995 passes because
	    // 0.995+0.01 is at least 1.
	    if (fMinDoubleValue <= doubleValue + 0.01
                && doubleValue - 0.01 <= fMaxDoubleValue)
            {
		flag = true;
	    }

	    break;

	case CHAR_STR:
	    // Only the minimum is checked here, because the insert filter already enforced the maximum
	    // as a byte count.
	    if (fMinLength == 0)
	    {
	        flag = true;
	    }
            else if (fMinLength <= fieldLen)
            {
	        flag = true;
	    }

	    break;

	case EMAIL_STR:
	    // Empty text is accepted when no minimum length is set; otherwise the shape check decides.
	    if (fMinLength != 0 || fieldLen != 0)
            {
	        flag = checkEmail(fieldValue);
	    }
            else
            {
	        flag = true;
	    }
            break;

	case IPADDRESS_STR:
	    if (fMinLength != 0 || fieldLen != 0)
            {
	        flag = checkIpAddress(fieldValue,false);
	    }
            else
            {
	        flag = true;
	    }
	    break;

	case EMAIL_MULTI_STR:
	    if (fMinLength != 0 || fieldLen != 0)
            {
	        flag = checkMultiEmail(fieldValue);
	    }
            else
            {
		flag = true;
	    }
	    break;

	case PHONE_STR:
	case PINCODE_STR:
	case KEY_STR:
	    // These types check only the minimum length here, because their characters were filtered
	    // during typing.
	    if (fMinLength == 0 && fieldLen == 0)
            {
		flag = true;
	    }
            else if (fMinLength <= fieldLen)
            {
	        flag = true;
	    }
	    break;

	case DATE_STR:
	    if(fMinLength != 0 || fieldLen !=0)
		flag = MgValidDate.validate(fieldValue);
	    else
		flag = true;
	    break;


	default:
	    break;
	}

	// LONG_STR, PASSWORD_STR and any unlisted type leave flag false, so they also land here and
	// take focus.
	if (!flag)
	{

            requestFocus();

        }

	return flag;
    }


    /**
     * This document decides whether each insert reaches the underlying PlainDocument. It reads the
     * outer field's type and limits and updates its per-type counters.
     */
    protected class StringNumberDocument extends PlainDocument
    {
        @Override        
	public void insertString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    // Empty inserts return before the fIsKeyPressed reset.
	    if (text.length() == 0)
	    {
		return;
	    }

	    // Only the helpers call super.insertString, so text for LONG_STR, PASSWORD_STR or an
	    // unlisted type is dropped.
	    switch (fType)
            {
	        case LONG_STR:
	            break;

	        case INT_STR:
		    insertIntString(offs, text, attrs);
	            break;

	        case DOUBLE_STR:
		    insertDoubleString(offs, text, attrs);
	            break;

	        case CHAR_STR:
		    insertCharString(offs, text, attrs);
	            break;

	        case EMAIL_STR:
		    insertEmailString(offs, text, attrs);
	            break;

	        case EMAIL_MULTI_STR:
		    insertEmailMultiString(offs, text, attrs);
	            break;

	        case IPADDRESS_STR:
		    insertIpAddressString(offs, text, attrs);
	            break;

	        case PHONE_STR:
		    insertPhoneString(offs, text, attrs);
	            break;

	        case PINCODE_STR:
		    insertPinString(offs, text, attrs);
	            break;

		case DATE_STR:
		    insertDateString(offs, text, attrs);
		    break;

	        case KEY_STR:
		    insertKeyString(offs, text, attrs);
	            break;

	        case PASSWORD_STR:
	            break;
	    }

	    //Reset the key-pressed flag
	    fIsKeyPressed = 0;
	}

        public void insertIntString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    long lRetVal = 0;
	    char lKeyChar = 0;
    	    int i = 0;
	    char[] source = text.toCharArray();

	    for (i=0; i<text.length(); i++)
            {
		lKeyChar = source[i];

		// A '-' is accepted only as the first character of an insert into an empty document, so a
		// sign cannot be added in front of digits already typed.
		if (getLength() == 0)
                {
		    if ((lKeyChar == '-' && i == 0)
                        || (lKeyChar >= '0' && lKeyChar <= '9')
                        || lKeyChar == ',')
                    {
			//Get negative value also
		    }

                    else
		    {
			Toolkit.getDefaultToolkit().beep();

			return;
		    }
		}

                else if (!((lKeyChar >= '0' && lKeyChar <= '9') || lKeyChar == ','))
		{
		    Toolkit.getDefaultToolkit().beep();

		    return;
		}
	    }

	    // The text that would result from the insert is parsed as a whole, because a single key
	    // means nothing without its neighbours.
	    String currentText = getText(0, getLength());
	    String beforeOffset = currentText.substring(0, offs);
	    String afterOffset = currentText.substring(offs, currentText.length());
	    String proposedResult = beforeOffset + text + afterOffset;

	    try
            {
	        // A lone sign is kept so that a negative number can be typed key by key.
	        if (proposedResult.equals("-") && fMinIntValue < 0)
	        {
	            super.insertString(offs, text, attrs);
	            return;
	        }
	        lRetVal = numFormat.parse(proposedResult).longValue();

		// With a non-negative minimum, only the maximum is checked, so values below the minimum
		// can still be typed on the way to larger ones; checkField enforces the minimum. A lone
		// "-" fails to parse here and beeps.
		if (fMinIntValue >= 0 && lRetVal <= fMaxIntValue)
                {
	            super.insertString(offs, text, attrs);
		}

	        else if (lRetVal >= fMinIntValue
                     && lRetVal <= fMaxIntValue)
                {
		    super.insertString(offs, text, attrs);
	        }

                else
                {
		    Toolkit.getDefaultToolkit().beep();
	        }

	    }

            catch (ParseException e)
            {
	        Toolkit.getDefaultToolkit().beep();
	    }

	}

        public void insertDoubleString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    double lRetVal = 0.0;
	    char lKeyChar = 0;
	    int i = 0;
	    int lDecimalNum = 0;
	    char[] source = text.toCharArray();

	    for (i=0; i<text.length(); i++)
            {
		lKeyChar = source[i];

		if (getLength() == 0)
                {
		    if ((lKeyChar == '-' && i == 0)
                        || (lKeyChar >= '0' && lKeyChar <= '9')
                        || lKeyChar == '.'
                        || lKeyChar == ',')
                    {
			//Get negative value also
		    }

                    else
		    {
			Toolkit.getDefaultToolkit().beep();

			return;
		    }
		}

                else if (!((lKeyChar >= '0' && lKeyChar <= '9')
                           || lKeyChar == '.'
                           || lKeyChar == ','))
		{
		    Toolkit.getDefaultToolkit().beep();

		    return;
		}

		// lDecimalNum counts points within this insert, and fDecimalNum remembers a point already
		// in the text, so either one blocks a second '.'.
		if (lKeyChar == '.')
                {
		    if (lDecimalNum == 1 || fDecimalNum == 1)
                    {
			Toolkit.getDefaultToolkit().beep();

			return;
		    }

                    else
                    {
			lDecimalNum = 1;
		    }
		}
	    }

	    String currentText = getText(0, getLength());
	    String beforeOffset = currentText.substring(0, offs);
	    String afterOffset = currentText.substring(offs, currentText.length());
	    String proposedResult = beforeOffset + text + afterOffset;

	    try
            {
	        lRetVal = numFormat.parse(proposedResult).doubleValue();

		// With a non-negative minimum only the maximum is checked here. checkField enforces the
		// minimum afterwards.
		if ((fMinDoubleValue >= 0 || fMinDoubleValue <= lRetVal)
                   && lRetVal <= fMaxDoubleValue)
                {
	            super.insertString(offs, text, attrs);

		    // The point is recorded only after the insert succeeds, so a refused insert leaves no
		    // stale flag.
		    if (lDecimalNum == 1)
                    {
			fDecimalNum = 1;
		    }
	        }

                else
                {
		    Toolkit.getDefaultToolkit().beep();
	        }
	    }

            catch (ParseException e)
            {
	        Toolkit.getDefaultToolkit().beep();
	    }
	}


        /**
         * Every inserted character is checked against fValidChars.
         */
        public void insertCharString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    int lRetVal = 0;
	    char lKeyChar = 0;
	    char[] source = text.toCharArray();

	    for (int i = 0; i < source.length; i++)
            {
		lKeyChar = source[i];

		if (fValidChars != null && fValidChars.indexOf(lKeyChar) < 0)
		{
		    //Characters outside the valid set pass only when Unicode is
		    //allowed and the character lies beyond Latin-1
		    if (!fAllowUnicode || (lKeyChar < 256))
		    {
			Toolkit.getDefaultToolkit().beep();

			return;
		    }
		}
	    }

	    try
            {
		// The length is measured as modified UTF-8 bytes. writeUTF prefixes a 2-byte length, which
		// the -2 removes. For example, "ab" counts 2, while a character from U+0800 upward counts
		// 3, so fMaxLength is a byte limit rather than a character count.
		ByteArrayOutputStream lByteOutArray =
		    new ByteArrayOutputStream(fMaxLength + 4);
		DataOutputStream      lOutputBuffer =
		    new DataOutputStream(lByteOutArray);
		lOutputBuffer.writeUTF(getCharValue() + text);

		byte[] lOutBytes = lByteOutArray.toByteArray();
		lRetVal = lOutBytes.length - 2;
	    }

            catch (IOException ioex)
            {
	    }

	    if (lRetVal <= fMaxLength)
            {
	        super.insertString(offs, text, attrs);
	    }

            else
            {
		Toolkit.getDefaultToolkit().beep();
	    }

	}

	/*
	 * Allow for pin code
	 *
	 * Length: More than zero only numeric characters allowed No characters
	 * Only numerics
	 */
        public void insertPinString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    int lRetVal = 0;
	    char lKeyChar = 0;
	    int i = 0;
	    char[] source = text.toCharArray();

	    for (i=0; i<text.length(); i++)
            {
		lKeyChar = source[i];

		if (!(lKeyChar >= '0' && lKeyChar <= '9'))
		{
		    Toolkit.getDefaultToolkit().beep();

		    return;
		}
	    }

	    // The limit counts characters: with a maximum of 6 and "1234" present, "56" is accepted
	    // and "567" is refused.
	    lRetVal = getCharValue().length() + text.length();

	    if (lRetVal <= fMaxLength)
            {
		super.insertString(offs, text, attrs);
	    }

            else
            {
		Toolkit.getDefaultToolkit().beep();
	    }
	}

	/*
	 * Allow for date
	 *
	 * Only numeric characters, - and / allowed
	 */
        public void insertDateString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    int lRetVal = 0;
	    char lKeyChar = 0;
	    int i = 0;
	    char[] source = text.toCharArray();

	    for (i=0; i<text.length(); i++)
            {
		lKeyChar = source[i];

		if (!((lKeyChar >= '0'&& lKeyChar <= '9')
                     ||(lKeyChar == '-')
		     ||(lKeyChar == '/')
		     ))
		{
		    Toolkit.getDefaultToolkit().beep();

		    return;
		}
	    }

	    // Only the characters and the length are checked here; the date's shape is left to
	    // MgValidDate in checkField.
	    lRetVal = getCharValue().length() + text.length();

	    if (lRetVal <= fMaxLength)
            {
		super.insertString(offs, text, attrs);
	    }

            else
            {
		Toolkit.getDefaultToolkit().beep();
	    }
	}

	/*
	 * Allow for phone number
	 *
	 * Numeric characters allowed; - allowed in all positions except the
	 * first; + only as the first character; one left brace and one right
	 * brace, the right brace not directly after the left one
	 */
        public void insertPhoneString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    int lRetVal = 0;
	    char lKeyChar = 0;
	    int i = 0;
	    char[] source = text.toCharArray();

	    for (i=0; i<text.length(); i++)
            {
		lKeyChar = source[i];

		// A '-' is refused only at document position 0 (offs plus i); digits are accepted
		// anywhere.
		if ((lKeyChar >= '0' && lKeyChar <= '9')
                    || (lKeyChar == '-' && (i + offs != 0)))
                {
		    continue;
		}

                else if (lKeyChar == '+'
                         && (i + offs == 0))
                {
		    fPlusNum = 1;
		}

                else if ((fLeftBrcNum == 0) && (lKeyChar == '('))
                {
		    fLeftBrcNum = 1;
		    // The '(' position is remembered so that ')' must come at least two positions later.
		    // With '(' at 3, ')' is accepted from position 5 on.
		    fLeftRightBrc = offs + i;
		}

                else if (fLeftBrcNum == 1
                          && fRightBrcNum == 0
                          && lKeyChar == ')'
                          && (fLeftRightBrc + 1) < (offs + i ))
                {
		    fRightBrcNum = 1;
		}

                else
                {
		    Toolkit.getDefaultToolkit().beep();

		    return;
		}

	    }

	    lRetVal = getCharValue().length() + text.length();

	    if (lRetVal <= fMaxLength)
            {
		super.insertString(offs, text, attrs);
	    }

            else
            {
		Toolkit.getDefaultToolkit().beep();
	    }
	}

	public void insertIpAddressString(int offs, String text,
					   AttributeSet attrs)
	    throws BadLocationException
        {

	    String currentText = getText(0, getLength());
	    String beforeOffset = currentText.substring(0, offs);
	    String afterOffset = currentText.substring(offs, currentText.length());
	    String proposedResult = beforeOffset + text + afterOffset;

	    // The whole resulting text is checked in partial mode, so every prefix of a valid address
	    // can be typed.
	    if(checkIpAddress(proposedResult,true)){
		super.insertString(offs, text, attrs);
	    }
            else
            {
	        Toolkit.getDefaultToolkit().beep();
	    }
	}

	/*
	 * Allow for email address
	 *
	 * Special character @ allowed only once and not as the first character
	 */
        public void insertEmailString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    int lRetVal = 0;
	    char lKeyChar = 0;
	    int i = 0;
	    char[] source = text.toCharArray();

	    for (i=0; i<text.length(); i++)
            {
		lKeyChar = source[i];

		if (lKeyChar == '@')
                {
		    if ((fEmailAt > 0))
		    {
			Toolkit.getDefaultToolkit().beep();

			return;
		    }

                    else if (offs == 0 && i == 0)
                    {
			// An '@' as the very first character of the document is refused.
			Toolkit.getDefaultToolkit().beep();

			return;
		    }

                    else
                    {
			// The offset plus one is stored so that an '@' at offset 0 would still be nonzero.
			fEmailAt = offs + i + 1;
		    }
		}
	    }

	    lRetVal = getCharValue().length() + text.length();

	    if (lRetVal <= fMaxLength)
            {
		super.insertString(offs, text, attrs);
	    }
            else
            {
		Toolkit.getDefaultToolkit().beep();
	    }
	}

        public void insertEmailMultiString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    int lRetVal = 0;
	    // Only the length is limited while typing; checkMultiEmail checks each address later in
	    // checkField.
	    lRetVal = getCharValue().length() + text.length();

	    if (lRetVal <= fMaxLength)
            {
		super.insertString(offs, text, attrs);
	    }
            else
            {
		Toolkit.getDefaultToolkit().beep();
	    }
	}

	/*
	 * Allow for Key
	 *
	 * Length: More than zero only numeric characters and uper case
	 * characters allowed No characters Only alpha numerics
	 */

        public void insertKeyString(int offs, String text, AttributeSet attrs)
	    throws BadLocationException
        {
	    int lRetVal = 0;
	    char lKeyChar = 0;
	    int i = 0;
	    char[] source = text.toCharArray();

	    for (i=0; i<text.length(); i++)
            {
		lKeyChar = source[i];

		// Only digits and uppercase A to Z are accepted; lowercase letters are refused rather than
		// converted.
		if( ! ((lKeyChar >= '0' && lKeyChar <= '9')
		       ||  (lKeyChar >= 'A' && lKeyChar <= 'Z')))
                {
		    Toolkit.getDefaultToolkit().beep();

		    return;

		}
	    }

	    lRetVal = getCharValue().length() + text.length();

	    if (lRetVal <= fMaxLength)
            {
		super.insertString(offs, text, attrs);
	    }

            else
            {
		Toolkit.getDefaultToolkit().beep();
	    }

	}

	/**
	 * This runs before the text is actually removed and scans the span being deleted. If the span
	 * contains the '@', fEmailAt is cleared so a new '@' can be typed.
	 */
	public void removeEmail(int offs, int len)
	    throws BadLocationException
        {
	    int i = 0;

	    if (getLength() == 0 || len == 0) {
		;//noop
	    }

	    else
	    {

		String currentText = getText(0, getLength());
		// The span runs from offs to offs+len in the current text, matching what super.remove will
		// delete.
		String removeText  = currentText.substring(offs, len + offs);
		char   lKeyChar = 0;
		char[] source = removeText.toCharArray();

		for (i=0; i<removeText.length(); i++)
                {

		    lKeyChar = source[i];

		    if (lKeyChar == '@')
		    {
			fEmailAt = 0;
		    }
		}
	    }
	}

	public void removeDouble(int offs, int len)
	    throws BadLocationException
        {
	    int i = 0;

	    if (getLength() == 0 || len == 0) {
		;//noop
	    }

	    else
	    {
		String currentText = getText(0, getLength());
		String removeText  = currentText.substring(offs, len + offs);
		char   lKeyChar = 0;
		char[] source = removeText.toCharArray();

		for (i=0; i<removeText.length(); i++)
                {

		    lKeyChar = source[i];

		    if (lKeyChar == '.')
		    {
			fDecimalNum = 0;

		    }

		}
	    }
	}

	/**
	 * Each flag is cleared when its character leaves the text. fLeftRightBrc is not reset; it is
	 * overwritten the next time a '(' is accepted.
	 */
	public void removePhone(int offs, int len)
	    throws BadLocationException
        {
	    int i = 0;

	    if (getLength() == 0 || len == 0)
            {
		;//noop
	    }
            else
            {
		String currentText = getText(0, getLength());
		String removeText  = currentText.substring(offs, len + offs);
		char   lKeyChar = 0;
		char[] source = removeText.toCharArray();

		for (i=0; i<removeText.length(); i++)
                {
		    lKeyChar = source[i];

		    if (lKeyChar == '+')
                    {
			fPlusNum = 0;
		    }

                    else if (lKeyChar == '(')
                    {
			fLeftBrcNum = 0;
		    }

                    else if (lKeyChar == ')')
                    {
			fRightBrcNum = 0;
		    }
		}
	    }
	}

	@Override
	public void remove(int offs, int len)
	    throws BadLocationException
        {
	    // The type helpers must run before super.remove, because they read the characters that are
	    // about to be deleted.
	    switch (fType)
            {
	    case DOUBLE_STR:
		removeDouble(offs, len);
		break;

	    case EMAIL_STR:
	    case EMAIL_MULTI_STR:
		removeEmail(offs, len);
		break;

	    case PHONE_STR:
		removePhone(offs, len);
		break;

	    default:
		break;
	    }

	    super.remove(offs, len);
	}
    }

    /**
     * This marks each key press in fIsKeyPressed, and the document's insertString clears the flag
     * after every non-empty insert.
     */
    public class MgTextFieldKeyEvent extends KeyAdapter
    {
        @Override	
	public void keyPressed(KeyEvent event)
        {
	    fIsKeyPressed = 1;
	}
    }
}
