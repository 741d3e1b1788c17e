package com.fenterix.nms.sm.client.gui;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class MgJTextField extends JTextField implements Constants {
	private int					fDecimalNum					= 0;
	private int					fPlusNum					= 0;
	private int					fRightBrcNum				= 0;
	private int					fLeftBrcNum					= 0;
	private int					fLeftRightBrc				= 0;
	private int					fEmailAt					= 0;
	private int					fEmailDot					= 0;
	private int					fType						= 4;
	private int					fMinIntValue				= 0;
	private int					fMaxIntValue				= 0;
	private double				fMinDoubleValue				= 0;
	private double				fMaxDoubleValue				= 0;
	private int					fMinLength					= 0;
	private int					fMaxLength					= 0;
	private int					fIsKeyPressed				= 0;
	private NumberFormat		numFormat;
	private String fValidChars = null;
	private boolean fAllowUnicode = false;
 	
	/**
	 * Constructs a new <code>JTextField</code> — a component which allows
	 * the editing of a single line of text. The Passed String is
	 * information about the text field is provided to the user.
	 *
	 * @param pToolTip	the passed string.
	 */
	public MgJTextField(String pToolTip) {
		this();
		setToolTipText(pToolTip);
	}

	/**
	 * Constructs a new <code>JTextField</code> — a component which allows
	 * the editing of a single line of text.
	 */
	public MgJTextField() {
		// The US format fixes '.' as the decimal point and ',' as the grouping separator, whatever
		// the user's locale.
		numFormat = NumberFormat.getNumberInstance(Locale.US);
		setDocument(new StringNumberDocument());
		MgTextFieldKeyEvent fMgKeyEvent = new MgTextFieldKeyEvent();
		addKeyListener(fMgKeyEvent);
	}

	/**
	 * Gets the Date Value of the fetld
	 *
	 * @return	long 	Date.
	 */
	public long getDateValue() {
		long longDate = 0;
		// Returns 0 when the text is not a valid date.
		if (MgValidDate.validate(getText()))
			longDate = MgValidDate.StringToDate(getText());
		return longDate;
	}

	/**
	 * Sets the Date Value of the fetld
	 *
	 * @param	pDate	given Date.
	 */	 
	public void setDateValue(long pDate) {
		String fDate = "";
		fDate = MgValidDate.getStrDate(pDate);
	 	setText(fDate);
	}

	/**
	 * Sets the valid character len range of the string.
	 *
	 * @param   pLength  max string len.
	 */	 
	public void setStrLength(int pLength) {
		fMinLength = 0;
		fMaxLength = pLength;
		fType = 4;
	}
	
	/**
	 * Sets the valid character len range of the string.
	 *
	 * @param	pType			character type.
	 * @param	pMinLength		minimum string len.
	 * @param	pMaxLength		max string len.
	 */		
	public void setStrLength(int pType, int pMinLength, int pMaxLength) {
		fMinLength = pMinLength;
		fMaxLength = pMaxLength;
		fType = pType;
	}
	
	/**
	 * Sets the valid range of an integer value.
	 *
	 * @param 	pMinValue the minimum integer value
	 * @param   pMaxValue the maximun integer value
	 */	 
	public void setIntRange(int pMinValue, int pMaxValue) {
		// A range of 0..0 means the range is effectively unbounded: -9999999 up to
		// Integer.MAX_VALUE.
		if (pMaxValue == 0 && pMinValue == 0) {
			fMinIntValue = -9999999;
			fMaxIntValue = Integer.MAX_VALUE;
		} else {
			fMinIntValue = pMinValue;
			fMaxIntValue = pMaxValue;
		}
		fType = 1;
		// With integer-only parsing, "1.5" parses as 1.
		numFormat.setParseIntegerOnly(true);
	}

	/**
	 * set the valid range of an double value.
	 *
	 * @param	pMinValue the minimun double value 
	 * @param   pMaxValue the maximun double value     
	 */
	public void setDoubleRange(double pMinValue, double pMaxValue) {
		// A range of 0..0 means -999999999.99 up to Double.MAX_VALUE.
		if (pMaxValue == 0 && pMinValue == 0) {
			fMinDoubleValue = -999999999.99;
			fMaxDoubleValue = Double.MAX_VALUE;
		} else {
			fMinDoubleValue = pMinValue;
			fMaxDoubleValue = pMaxValue;
		}
		fType = 3;
	}

	public void setValidChars(String chars) {
		fValidChars = chars;
	}
	
	public void allowChinese(boolean allow) {
		fAllowUnicode = allow;
	}
	
	/**
	 * set the text value.
	 *
	 * @param pValue is function string value
	 */
	public void setValue(String pValue) {
		if (pValue != null)
			setText(pValue);
	}
	
	/**
	 * set the text value.
	 *
	 * @param value is function integer value
	 */
	public void setValue(int value) {
		setText(numFormat.format(value));
	}
	
	/**
	 * set the text value.
	 *
	 * @param value is function double value
	 */
	public void setValue(double value) {
		setText(numFormat.format(value));
	}
	
	/**
	 * get text char value .
	 *
	 */
	public String getCharValue() {
		return getText();
	}
	
	/**
	 * get text integer value .
	 *
	 */
	public int getIntValue() {
		int lRetVal = 0;

		try {
			// On a parse failure this beeps and returns 0.
			lRetVal = numFormat.parse(getText()).intValue();
		} catch (ParseException e) {
			Toolkit.getDefaultToolkit().beep();
		}
		return lRetVal;
	}
	
	/**
	 * get text double value .
	 *
	 */
	public double getDoubleValue() {
		double lRetVal = 0.0;

		try {
			lRetVal = numFormat.parse(getText()).doubleValue();
		} catch (ParseException e) {
			Toolkit.getDefaultToolkit().beep();
		}
		return lRetVal;
	}

	/**
	 * check the multi email address.
	 *
	 * @parameter pEmailStr is the full email address
	 */
	public boolean checkMultiEmail(String pEmailStr) {
		int isAt = 0, isDot = 0;
		int lRetVal = 0;
		int numAddresses = 1;
		char lKeyChar = '\0';
		int i = 0;
		boolean flag = false;

		// The text is split on commas, and each piece must contain both '@' and '.'. An empty
		// piece, as from a trailing comma, fails, and so does an empty string.
		for (int j = 0; j < pEmailStr.length(); j++)
			if (pEmailStr.charAt(j) == ',')
				numAddresses++;

		String[] ret_arr = new String[numAddresses];
		int lStart = 0;

		for (i = 1; i < numAddresses; i++) {
			int lEnd = pEmailStr.indexOf(',', lStart);
			ret_arr[i - 1] = pEmailStr.substring(lStart, lEnd);
			lStart = lEnd + 1;
		}
		ret_arr[numAddresses - 1] = pEmailStr.substring(lStart);

		for(int j=0;j < numAddresses;j++) {
			isAt = 0;
			isDot = 0;
			char[] source = ret_arr[j].toCharArray();
			for (i = 0; i < ret_arr[j].length(); i++) {
				lKeyChar = source[i];
				if (lKeyChar == '@')
					isAt = 1;
				else if (lKeyChar == '.')
					isDot = 1;
				}
			if (isAt <= 0 || isDot <= 0) {
				flag = false;
				break;
			} else
				flag = true;
        }
		return flag;
	}

	/**
	 * check the validate of ip address.
	 *
	 * @param pIpAddrStr is value which to be check
	 * @param isInsert is true when the operation is insert
	 */
	public boolean checkIpAddress(String pIpAddrStr,boolean isInsert) {
		int lValue=-1,lDotCount = 0;
		
		for (int i = 0; i < pIpAddrStr.length(); i++) {
			if (pIpAddrStr.charAt(i) == '.'){
				// lValue is -1 when no digit has been seen in the current octet, so a leading dot
				// or an empty octet like "1..2" is refused.
				if(lValue==-1){
					return false;
				}
				if(lDotCount ==3){
					return false;
				}
				lValue=-1;
				lDotCount++; 
			}else{
			    if(pIpAddrStr.charAt(i)<'0' || pIpAddrStr.charAt(i)>'9'){
			    	return false;
			    }
				if(lValue==-1){
				    lValue = pIpAddrStr.charAt(i) - '0';	
				}else{
				    // Leading zeros are accepted ("010" counts as 10), and an octet fails as soon
				    // as its running value passes 255.
				    lValue = lValue * 10 + (pIpAddrStr.charAt(i) - '0');
				    if(lValue > 255){
				    	return false;
				    }
				}
		    }			
		}
		// During typing, a partial address such as "192.168." is allowed; the dot count and a
		// trailing empty octet are checked only on final validation.
		if(isInsert){
			return true;
		}
		if(lDotCount != 3){
			return false;
		}
		if(lValue==-1){
			return false;
		}
		return true;
	}
	
	/**
	 * check the email address.
	 *
	 * @parameter pEmailStr is the full email address.
	 */
	public boolean checkEmail(String pEmailStr) {
		int isAt = 0, isDot = 0;
		boolean flag = false;
		
		for (int i = 0; i < pEmailStr.length(); i++) {
			if (pEmailStr.charAt(i) == '@')
				isAt = 1;
			else if (pEmailStr.charAt(i) == '.')
				isDot = 1;
		}

		if (isAt > 0 && isDot > 0)
			flag = true;
		else
			flag = false;
		return (flag);
	}

	/**
	 * check the validate of the Field Value.
	 */
	public boolean checkField() {
		boolean flag = false;
		int  fieldLen = getText().trim().length();
		String fieldValue = getText().trim();
		int  intValue = 0; 
		double  doubleValue = 0.0; 

		switch (fType) {
			case 1 :
				try {
					// Unparsable text leaves the value at 0, so it passes whenever 0 lies inside
					// the range.
					intValue = numFormat.parse(fieldValue).intValue();
				} catch (ParseException e){}
				if (fMinIntValue <= intValue && intValue <= fMaxIntValue)
					flag = true;
				else
					flag = false;
				break;	
			case 3 :
				try {
					doubleValue = numFormat.parse(fieldValue).doubleValue();
				} catch (ParseException e) {};
				// A 0.01 tolerance applies on both ends: with a range of 1..5, the value 0.995
				// passes because 0.995 + 0.01 >= 1.
				if (fMinDoubleValue <= (doubleValue+0.01) && 
				(doubleValue-0.01) <= fMaxDoubleValue)
					flag = true;
				else
					flag = false;
				break;
			case 4 :
				if(fMinLength <= fieldLen && fieldLen <= fMaxLength)
					flag = true;
				else 
					flag = false;
				break;
			case 7 :	
			case 8 :	
			// These types check only the minimum length here; the maximum is enforced while
			// typing.
			case 6 :
				if(fMinLength == 0 && fieldLen == 0)
					flag =true;
				else {
					if(fMinLength <= fieldLen)
						flag =true;
					else
						flag = false;	
				}
				break;
			case 5 :
				// An empty field is allowed only when the minimum length is 0.
				if (fMinLength == 0 && fieldLen == 0)
					flag = true;
				else
					flag = checkEmail(fieldValue);
				break;
			case 9 :
				if (fMinLength == 0 && fieldLen == 0)
					flag = true;
				else
					flag = MgValidDate.validate(fieldValue);
				break;
			case 11 :
				if (fMinLength == 0 && fieldLen == 0)
					flag = true;
				else
					flag = checkMultiEmail(fieldValue);
				break;
			case 12 :
				if (fMinLength == 0 && fieldLen == 0)
					flag = true;
				else
					flag = checkIpAddress(fieldValue,false);
				break;
			default :
				break;
		}
		// Focus returns to the field on failure so the user can correct it.
		if (!flag)
			requestFocus();
		return flag;
	}
	
	protected class StringNumberDocument extends PlainDocument {
		/**
		 * Inserts the Integer type string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertIntString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			 
			long lRetVal = 0;
			char lKeyChar = '\0';
			char[] source = text.toCharArray();

			for (int i = 0; i < text.length(); i++ ) {
				lKeyChar = source[i];
				if (getLength() == 0) {
					// A '-' is accepted only as the first character typed into an empty document.
					// ',' is allowed because the US format treats it as a grouping separator that
					// parse ignores.
					if ((lKeyChar != '-' || i !=0) && (lKeyChar < '0' || lKeyChar > '9') && lKeyChar != ',') {
						Toolkit.getDefaultToolkit().beep();
						return;
					}
				} else {
					if ((lKeyChar < '0' || lKeyChar > '9') && lKeyChar != ',') {
						Toolkit.getDefaultToolkit().beep();
						return;
					}
				}
			}
			String currentText = getText(0, getLength());
			String	beforeOffset = currentText.substring(0, offs);
			String afterOffset = currentText.substring(offs, currentText.length());
			// The range is checked against the text as it would look after the insert, not against
			// the inserted piece alone.
			String	proposedResult = beforeOffset + text + afterOffset;
			
			if (proposedResult.equals("-") && fMinIntValue < 0) {
				super.insertString(offs, text, attributes);
				return;
			}
			try {
				lRetVal = numFormat.parse(proposedResult).longValue();
				// When the minimum is zero or more, only the upper bound is checked while typing,
				// so a partial entry below the minimum (typing "1" toward a range of 10..99) is
				// still accepted; checkField enforces the minimum later.
				if (fMinIntValue >= 0 && lRetVal <= fMaxIntValue)
					super.insertString(offs, text, attributes);
				else if (lRetVal >= fMinIntValue && lRetVal <= fMaxIntValue)
						super.insertString(offs, text, attributes);
					else
						Toolkit.getDefaultToolkit().beep();
			} catch (ParseException e) {
				Toolkit.getDefaultToolkit().beep();
			}
		}
		
		/**
		 * Inserts the Double type string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertDoubleString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			double lRetVal = 0.0;
			char lKeyChar = '\0';
			int i = 0;
			int lDecimalNum = 0;
			char[] source = text.toCharArray();
			
			for (i = 0; i < text.length(); i++ ) {
				lKeyChar = source[i];
				if (getLength() == 0) {
					if ((lKeyChar != '-' || i !=0) && (lKeyChar < '0' || lKeyChar > '9') && lKeyChar != '.' && lKeyChar != ',') {
						Toolkit.getDefaultToolkit().beep();
						return;
					}
				} else {
					if ((lKeyChar < '0' || lKeyChar > '9') && lKeyChar != '.' && lKeyChar != ',') {
						Toolkit.getDefaultToolkit().beep();
							return;
					}
				}
				if (lKeyChar == '.') {
					// fDecimalNum records that the document already holds a '.', so a second point
					// is refused across separate inserts; it is set only after a successful insert
					// and cleared by removeDouble.
					if (lDecimalNum == 1 || fDecimalNum == 1) {
						Toolkit.getDefaultToolkit().beep();
						return;
					} else 
						lDecimalNum = 1;
				}
			}
			String currentText = getText(0, getLength());
			String	beforeOffset = currentText.substring(0, offs);
			String afterOffset = currentText.substring(offs, currentText.length());
			String	proposedResult = beforeOffset + text + afterOffset;
			
			if (proposedResult.equals("-") && fMinDoubleValue < 0) {
				super.insertString(offs, text, attributes);
				return;
			}
			try {
				lRetVal = numFormat.parse(proposedResult).doubleValue();
				// As with integers, a partial entry below a non-negative minimum is accepted;
				// checkField enforces the minimum later.
				if ((fMinDoubleValue >= 0 || fMinDoubleValue <= lRetVal) && lRetVal <= fMaxDoubleValue) {
					 super.insertString(offs, text, attributes);
					 if (lDecimalNum == 1)
					 	fDecimalNum = 1;
				}
				else
					Toolkit.getDefaultToolkit().beep();
			} catch (ParseException e) {
				Toolkit.getDefaultToolkit().beep();
			}
		}
		
		/**
		 * Inserts the Character string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertCharString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			int lRetVal = 0;

			// A single quote is always refused for character fields.
			if ((text.indexOf('\'')) >= 0) {
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			if (fValidChars != null) {
				for (int i = 0; i < text.length(); i++) {
					char lChar = text.charAt(i);
					// When a valid-character set is given, every character must be in it, or be
					// above U+00FF when Chinese input is allowed.
					if (fValidChars.indexOf(lChar) >= 0) continue;
					if (fAllowUnicode && lChar > '\u00ff') continue;
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			// The limit counts the whole current text plus the new text. With the defaults (type
			// 4, maximum length 0), every insert is refused until setStrLength sets a maximum.
			lRetVal = getCharValue().length() + text.length();
			if (lRetVal <= fMaxLength)
				super.insertString(offs, text, attributes);
			else
				Toolkit.getDefaultToolkit().beep();
		}
		
		/**
		 * Inserts the PIN string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertPinString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			int lRetVal = 0;
			char lKeyChar = '\0';
			int i = 0;
			char[] source = text.toCharArray();

			for (i = 0; i < text.length(); i++) {
				lKeyChar = source[i];
				if (lKeyChar < '0' || lKeyChar > '9') {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			lRetVal = getCharValue().length() + text.length();
			if (lRetVal <= fMaxLength)
				super.insertString(offs, text, attributes);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		/**
		 * Inserts the date string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertDateString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			int lRetVal = 0;
			char lKeyChar = '\0';
			int i = 0;
			char[] source = text.toCharArray();

			for (i = 0; i < text.length(); i++) {
				lKeyChar = source[i];
				// Only digits, '-' and '/' are accepted here; the full date is validated in
				// checkField.
				if ((lKeyChar < '0' || lKeyChar > '9') && (lKeyChar != '-') && (lKeyChar != '/')) {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}
			lRetVal = getCharValue().length() + text.length();
			if (lRetVal <= fMaxLength)
				super.insertString(offs, text, attributes);
			else
				Toolkit.getDefaultToolkit().beep();
		}
		
		/**
		 * Inserts the Phone string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertPhoneString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			int lRetVal = 0;
			char lKeyChar = '\0';
			int i = 0;
			char[] source = text.toCharArray();

			for (i = 0; i < text.length(); i++ ) {
				lKeyChar = source[i];
				// A '-' is allowed anywhere but position 0, and a '+' only at position 0. There
				// can be one '(', and a ')' needs at least one character after it: with '(' at 0,
				// ')' at 2 is accepted but ')' at 1 is not.
				if ((lKeyChar < '0' || lKeyChar > '9') && (lKeyChar != '-' || i + offs == 0)) {
					if (lKeyChar == '+' && i + offs == 0)
						fPlusNum = 1;
					else if (fLeftBrcNum == 0 && lKeyChar == '(') {
						fLeftBrcNum = 1;
						fLeftRightBrc = offs + i;
					} else if (fLeftBrcNum == 1 && fRightBrcNum == 0 && lKeyChar == ')' && fLeftRightBrc + 1 < offs + i)				
						fRightBrcNum = 1;
					else {
						Toolkit.getDefaultToolkit().beep();
						return;
					}
				}
			}
			lRetVal = getCharValue().length() + text.length();
			if (lRetVal <= fMaxLength)
				super.insertString(offs, text, attributes);
			else
				Toolkit.getDefaultToolkit().beep();
		}
		
		/**
		 * Inserts the IpAddress string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertIpAddressString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			String currentText = getText(0, getLength());
			String	beforeOffset = currentText.substring(0, offs);
			String afterOffset = currentText.substring(offs, currentText.length());
			String	proposedResult = beforeOffset + text + afterOffset;

			if (checkIpAddress(proposedResult, true))
				super.insertString(offs, text, attributes);
			else
				Toolkit.getDefaultToolkit().beep();
		}
				
		/**
		 * Inserts the Email string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertEmailString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			int lRetVal = 0;
			char lKeyChar = '\0';
			int i = 0;
			char[] source = text.toCharArray();

			for (i = 0; i < text.length(); i++) {
				lKeyChar = source[i];
				if (lKeyChar == '@') {
					if (fEmailAt > 0 || (offs == 0 && i == 0)) {
						Toolkit.getDefaultToolkit().beep();
						return;
					} else
						fEmailAt = offs + i + 1;
				}
			}
			lRetVal = getCharValue().length() + text.length();
			if (lRetVal <= fMaxLength)
				super.insertString(offs, text, attributes);
			else
				Toolkit.getDefaultToolkit().beep();
		}
		
		/**
		 * Inserts the Email string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertEmailMultiString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			int lRetVal = 0;
			lRetVal = getCharValue().length() + text.length();
			if (lRetVal <= fMaxLength)
				super.insertString(offs, text, attributes);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		/**
		 * Inserts the Key string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertKeyString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			int lRetVal = 0;
			char lKeyChar = '\0';
			int i = 0;
			char[] source = text.toCharArray();

			for (i = 0; i < text.length(); i++) {
				lKeyChar = source[i];
				// Only digits and uppercase A to Z are accepted; lowercase letters are refused.
				if ((lKeyChar < '0' || lKeyChar > '9') && (lKeyChar < 'A' || lKeyChar > 'Z')) {
					Toolkit.getDefaultToolkit().beep();
					return;			
				}
			}
			lRetVal = getCharValue().length() + text.length();
			if (lRetVal <= fMaxLength)
				super.insertString(offs, text, attributes);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		/**
		 * Inserts string into document.
		 *
		 * @param	offs	where to begin insertion in doc.
		 * @param	text	data to be inserted into doc.
		 * @param	attributes  attrs to be applied to inserting string.
		 */
		public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException {
			// Empty inserts are ignored before dispatch, so the handlers never see an empty
			// string.
			if (text.length() == 0)
				return;
			// Type codes: 1 integer, 3 double, 4 character, 5 email, 6 phone, 7 PIN, 8 key, 9
			// date, 11 multiple emails, 12 IP address. Other codes insert nothing.
			switch (fType) {
				case 1 :
					insertIntString(offs, text, attributes);
					break;
				case 3 :
					insertDoubleString(offs, text, attributes);
					break;
				case 4 :
					insertCharString(offs, text, attributes);
					break;
				case 7 :
					insertPinString(offs, text, attributes);
					break;
				case 6 :
					insertPhoneString(offs, text, attributes);
					break;
				case 5 :
					insertEmailString(offs, text, attributes);
					break;
				case 9 :
					insertDateString(offs, text, attributes);
					break;
				case 11 :
					insertEmailMultiString(offs, text, attributes);
					break;
				case 8 :
					insertKeyString(offs, text, attributes);
					break;
				case 12 :
					insertIpAddressString(offs, text, attributes);
					break;
				default :
					break;
			}
			// The key-pressed flag is cleared after every insert attempt, whether it was accepted
			// or refused.
			fIsKeyPressed = 0;
		}
	
		public void removeEmail(int offs, int len) throws BadLocationException {
			int i = 0;
	
			if (getLength() == 0 || len == 0)
				return;
			
			String currentText = getText(0, getLength());
			String	removeText = currentText.substring(offs, len + offs);
			char[] source = removeText.toCharArray();
			
			// Deleting the '@' allows a new one to be typed.
			for (i = 0; i < removeText.length(); i++)
				if (source[i] == '@') fEmailAt = 0;
		}
		
		public void removeDouble(int offs, int len) throws BadLocationException {
			int i = 0;
			
			if (getLength() == 0 || len == 0)
				return;
			
			String currentText = getText(0, getLength());
			String	removeText = currentText.substring(offs, len + offs);
			char[] source = removeText.toCharArray();
			
			for (i = 0; i < removeText.length(); i++)
				if (source[i] == '.') fDecimalNum = 0;
		}
		
		public void removePhone(int offs, int len) throws BadLocationException {
			int i = 0;

			if (getLength() == 0 || len == 0)
				return;

			String currentText = getText(0, getLength());
			String	removeText = currentText.substring(offs, len + offs);
			char[] source = removeText.toCharArray();

			for (i = 0; i < removeText.length(); i++) {
				// Clearing these flags allows a removed '+' or bracket to be typed again.
				if (source[i] == '+')
					fPlusNum = 0;
				else if (source[i] == '(')
					fLeftBrcNum = 0;
				else if (source[i] == ')')
					fRightBrcNum = 0;	
			}
		}
		
		public void remove(int offs, int len) throws BadLocationException {
			switch (fType) {
				case 3 :
					removeDouble(offs, len);
					break;
				case 5 :
					removeEmail(offs, len);
					break;
				case 6 :
					removePhone(offs, len);
					break;
				case 11 :
					removeEmail(offs, len);
					break;
				default:
					break;
			}
			// The type-specific remove handlers read the text being deleted, so they must run
			// before super.remove takes it out of the document.
			super.remove(offs,len);
		}	
	}
	public class MgTextFieldKeyEvent extends KeyAdapter {
		public void keyPressed(KeyEvent event) {
			// This is set on each key press and cleared by insertString.
			fIsKeyPressed = 1;
		}
	}
}
