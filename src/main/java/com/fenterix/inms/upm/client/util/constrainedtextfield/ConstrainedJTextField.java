package com.fenterix.inms.upm.client.util.constrainedtextfield;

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

/**
 * Text field whose document only accepts input matching the configured type
 * (integer, double, characters, email, phone, pin code, key, date, multiple
 * emails or IP address) within the configured range or length.
 */
public class ConstrainedJTextField extends JTextField {

	public static final int INT_STR = 1;

	public static final int LONG_STR = 2;

	public static final int DOUBLE_STR = 3;

	public static final int CHAR_STR = 4;

	public static final int EMAIL_STR = 5;

	public static final int PHONE_STR = 6;

	public static final int PINCODE_STR = 7;

	public static final int KEY_STR = 8;

	public static final int DATE_STR = 9;

	public static final int PASSWORD_STR = 10;

	public static final int EMAIL_MULTI_STR = 11;

	public static final int IPADDRESS_STR = 12;

	private int fDecimalNum = 0;

	private int fPlusNum = 0;

	private int fRightBrcNum = 0;

	private int fLeftBrcNum = 0;

	private int fLeftRightBrc = 0;

	private int fEmailAt = 0;

	private int fEmailDot = 0;

	private int fType = CHAR_STR;

	private int fMinIntValue = 0;

	private int fMaxIntValue = 0;

	private double fMinDoubleValue = 0.0;

	private double fMaxDoubleValue = 0.0;

	private int fMinLength = 0;

	private int fMaxLength = 0;

	private int fIsKeyPressed = 0;

	/** format of input. */
	private NumberFormat numFormat;

	/** chars which are allowed to enter. */
	private String fValidChars = null;

	/** whether will allow unicode characters. */
	private boolean fAllowUnicode = false;

	public ConstrainedJTextField(String pToolTip) {

		this();

		setToolTipText(pToolTip);
	}

	public ConstrainedJTextField() {

		// create number format
		this.numFormat = NumberFormat.getNumberInstance(Locale.US);

		// set the document which will analyse the input
		setDocument(new StringNumberDocument());

		TextFieldKeyAdapter fMgKeyEvent = new TextFieldKeyAdapter();

		addKeyListener(fMgKeyEvent);
	}

	public long getDateValue() {

		long longDate = 0;

		if (ValidDate.validate(getText()))
			longDate = ValidDate.StringToDate(getText());

		return longDate;
	}

	public void setDateValue(long pDate) {

		String fDate = "";

		fDate = ValidDate.getStrDate(pDate);

		setText(fDate);
	}

	public void setStrLength(int pLength) {

		setStrLength(4, 0, pLength);
	}

	public void setStrLength(int pType, int pMinLength, int pMaxLength) {

		fMinLength = pMinLength;

		fMaxLength = pMaxLength;

		fType = pType;
	}

	public void setIntRange(int pMinValue, int pMaxValue) {

		if (pMaxValue == 0 && pMinValue == 0) {
			fMinIntValue = -9999999;

			fMaxIntValue = 0x7FFFFFFF;
		} else {
			fMinIntValue = pMinValue;

			fMaxIntValue = pMaxValue;
		}

		fType = 1;

		numFormat.setParseIntegerOnly(true);
	}

	public void setDoubleRange(double pMinValue, double pMaxValue) {

		if (pMaxValue == 0.0 && pMinValue == 0.0) {
			fMinDoubleValue = -9.9999999999E08;

			fMaxDoubleValue = 1.7976931348623157E+308;
		} else {
			fMinDoubleValue = pMinValue;

			fMaxDoubleValue = pMaxValue;
		}

		fType = 3;
	}

	public void setValidChars(String chars) {
		this.fValidChars = chars;
	}

	public void allowChinese(boolean allow) {
		this.fAllowUnicode = allow;
	}

	/**
	 * Sets the value.
	 * 
	 * @param pValue
	 */
	public void setValue(String pValue) {

		if (pValue != null) {
			this.setText(pValue);
		}
	}

	/**
	 * Sets the value.
	 * 
	 * @param value
	 */
	public void setValue(int value) {
		setText(numFormat.format(value));
	}

	/**
	 * Sets the value.
	 * 
	 * @param value
	 */
	public void setValue(double value) {
		setText(numFormat.format(value));
	}

	public String getCharValue() {
		return this.getText();
	}

	/**
	 * Returns the value in this field as an int. If the field is empty or
	 * contains only the optional negative/positive sign a '0' is returned.
	 * 
	 * @return the value in this field as an int.
	 */
	public int getIntValue() {

		int lRetVal = 0;

		try {
			lRetVal = this.numFormat.parse(getText()).intValue();
		} catch (ParseException e) {
			Toolkit.getDefaultToolkit().beep();
		}
		return lRetVal;
	}

	/**
	 * Returns the <code>text contained in this TextComponent</code> as a double.
	 * If the field is empty or contains only the optional negative/positive
	 * sign a '0' is returned
	 * 
	 * @return the value in this field as a double.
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
	 * Check if all email addresses are valid
	 * 
	 * @param pEmailStr
	 * @return boolean
	 */

	public boolean checkMultiEmail(String pEmailStr) {

		int isAt = 0;

		int isDot = 0;

		int numAddresses = 1;

		char lKeyChar = '\u0000';

		int i = 0;

		boolean flag = false;

		for (int j = 0; j < pEmailStr.length(); j++) {
			if (pEmailStr.charAt(j) == ',')
				numAddresses++;
		}

		String[] ret_arr = new String[numAddresses];

		int lStart = 0;

		for (i = 1; i < numAddresses; i++) {

			int lEnd = pEmailStr.indexOf(',', lStart);

			ret_arr[(i - 1)] = pEmailStr.substring(lStart, lEnd);

			lStart = lEnd + 1;
		}

		ret_arr[(numAddresses - 1)] = pEmailStr.substring(lStart);

		for (int j = 0; j < numAddresses; j++) {
			isAt = 0;

			isDot = 0;

			char[] source = ret_arr[j].toCharArray();

			for (i = 0; i < ret_arr[j].length(); i++) {

				lKeyChar = source[i];

				if (lKeyChar == '@')
					isAt = 1;
				else if (lKeyChar == '.') {
					isDot = 1;
				}
			}
			if ((isAt <= 0) || (isDot <= 0)) {
				flag = false;

				break;
			}

			flag = true;
		}

		return flag;
	}

	/**
	 * Check IP address
	 * 
	 * @param pIpAddrStr
	 * @param isInsert
	 * @return boolean
	 */

	public boolean checkIpAddress(String pIpAddrStr, boolean isInsert) {

		int lValue = -1;

		int lDotCount = 0;

		for (int i = 0; i < pIpAddrStr.length(); i++) {

			if (pIpAddrStr.charAt(i) == '.') {

				if (lValue == -1) {
					return false;
				}

				if (lDotCount == 3) {
					return false;
				}

				lValue = -1;
				lDotCount++;
			} else if ((pIpAddrStr.charAt(i) >= '0')
					&& (pIpAddrStr.charAt(i) <= '9')) {

				if (lValue == -1) {
					lValue = pIpAddrStr.charAt(i) - '0';
				} else {
					lValue = lValue * 10 + pIpAddrStr.charAt(i) - 48;
					if (lValue > 255) {
						return false;
					}
				}
			} else {
				return false;
			}
		}

		if (isInsert)
			return true;
		if (lDotCount != 3) {
			return false;
		}

		if (lValue == -1) {
			return false;
		}

		return true;
	}

	/**
	 * Check Email address
	 * 
	 * @param pEmailStr
	 * @return boolean
	 */

	public boolean checkEmail(String pEmailStr) {

		int isAt = 0;

		int isDot = 0;

		boolean flag = false;

		for (int i = 0; i < pEmailStr.length(); i++) {

			if (pEmailStr.charAt(i) == '@')
				isAt = 1;
			else if (pEmailStr.charAt(i) == '.') {
				isDot = 1;
			}
		}
		if ((isAt > 0) && (isDot > 0))
			flag = true;
		else {
			flag = false;
		}

		return flag;
	}

	public boolean checkField() {

		boolean flag = false;

		int fieldLen = getText().trim().length();

		String fieldValue = getText().trim();

		switch (fType) {
		case 1:
			int intValue = 0;

			try {
				intValue = numFormat.parse(fieldValue).intValue();
			} catch (ParseException e) {
			}
			if ((fMinIntValue <= intValue) && (intValue <= fMaxIntValue))
				flag = true;

			break;
		case 3:
			double doubleValue = 0.0;

			try {
				doubleValue = numFormat.parse(fieldValue).doubleValue();
			} catch (ParseException e) {
			}
			if ((fMinDoubleValue <= doubleValue + 0.01)
					&& (doubleValue - 0.01 <= fMaxDoubleValue))
				flag = true;

			break;
		case 4:
			if (fMinLength == 0) {
				flag = true;
			} else if (fMinLength <= fieldLen) {
				flag = true;
			}

			break;
		case 5:
			if ((fMinLength == 0) && (fieldLen == 0)) {

				flag = true;
			} else {
				flag = checkEmail(fieldValue);
			}

			break;
		case 6:
		case 7:
		case 8:
			if ((fMinLength == 0) && (fieldLen == 0))
				flag = true;
			else if (fMinLength <= fieldLen) {
				flag = true;
			}

			break;
		case 9:
			if ((fMinLength == 0) && (fieldLen == 0))
				flag = true;
			else {
				flag = ValidDate.validate(fieldValue);
			}

			break;
		case 11:
			if ((fMinLength == 0) && (fieldLen == 0)) {
				flag = true;
			} else {
				flag = checkMultiEmail(fieldValue);
			}

			break;
		case 12:
			if ((fMinLength == 0) && (fieldLen == 0)) {
				flag = true;
			} else {
				flag = checkIpAddress(fieldValue, false);
			}

			break;
		case 10:
		}

		// return value or focus textfield.
		if (!flag)
			requestFocus();

		return flag;
	}

	protected class StringNumberDocument extends PlainDocument {

		public void insertIntString(int offs, String content, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;

			char lKeyChar = '\u0000';

			char[] source = content.toCharArray();

			for (int i = 0; i < content.length(); i++) {

				lKeyChar = source[i];

				if (getLength() == 0) {

					if ((lKeyChar == '-') && (i == 0))
						;
					else if (((lKeyChar < '0') || (lKeyChar > '9'))
							&& (lKeyChar != ',')) {
						Toolkit.getDefaultToolkit().beep();

						return;
					}

				} else if (((lKeyChar < '0') || (lKeyChar > '9'))
						&& (lKeyChar != ',')) {
					Toolkit.getDefaultToolkit().beep();

					return;
				}

			}

			// get current string
			String currentText = getText(0, getLength());

			// get text before offset
			String beforeOffset = currentText.substring(0, offs);

			// get text after offset
			String afterOffset = currentText.substring(offs,
					currentText.length());

			// construct the result
			String proposedResult = beforeOffset + content + afterOffset;

			// parse the result
			try {
				lRetVal = numFormat.parse(proposedResult).intValue();

				// check if it's in the given range
				if (fMinIntValue >= 0 && lRetVal <= fMaxIntValue) {
					super.insertString(offs, content, attrs);
				} else if (lRetVal >= fMinIntValue && lRetVal <= fMaxIntValue) {
					super.insertString(offs, content, attrs);
				} else
					Toolkit.getDefaultToolkit().beep();

			} catch (ParseException e) {
				if (proposedResult.equals("-"))
					super.insertString(offs, content, attrs);
				else
					Toolkit.getDefaultToolkit().beep();
			}
		}

		public void insertDoubleString(int offs, String content,
				AttributeSet attrs) throws BadLocationException {

			double lRetVal = 0.0;

			char lKeyChar = '\u0000';

			int i = 0;

			int lDecimalNum = 0;

			char[] source = content.toCharArray();

			for (i = 0; i < content.length(); i++) {

				lKeyChar = source[i];

				if (getLength() == 0) {

					if ((lKeyChar == '-') && (i == 0))
						;
					else if (((lKeyChar < '0') || (lKeyChar > '9'))
							&& (lKeyChar != '.') && (lKeyChar != ',')) {

						Toolkit.getDefaultToolkit().beep();

						return;
					}

				} else if (((lKeyChar < '0') || (lKeyChar > '9'))
						&& (lKeyChar != '.') && (lKeyChar != ',')) {
					Toolkit.getDefaultToolkit().beep();

					return;
				}

				if (lKeyChar == '.') {
					if ((lDecimalNum == 1) || (fDecimalNum == 1)) {
						Toolkit.getDefaultToolkit().beep();

						return;
					}

					lDecimalNum = 1;
				}
			}

			String currentText = getText(0, getLength());

			String beforeOffset = currentText.substring(0, offs);

			String afterOffset = currentText.substring(offs,
					currentText.length());

			String proposedResult = beforeOffset + content + afterOffset;

			try {
				lRetVal = numFormat.parse(proposedResult).doubleValue();

				if ((fMinDoubleValue >= 0 || fMinDoubleValue <= lRetVal)
						&& (lRetVal <= fMaxDoubleValue)) {
					super.insertString(offs, content, attrs);

					if (lDecimalNum == 1)
						fDecimalNum = 1;
				} else {
					Toolkit.getDefaultToolkit().beep();
				}

			} catch (ParseException e) {
				if (proposedResult.equals("-"))
					super.insertString(offs, content, attrs);
				else
					Toolkit.getDefaultToolkit().beep();
			}
		}

		public void insertCharString(int offs, String content, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;

			char lKeyChar = '\u0000';

			char[] source = content.toCharArray();

			for (int i = 0; i < source.length; i++) {

				lKeyChar = source[i];

				if (lKeyChar == '\'') {
					Toolkit.getDefaultToolkit().beep();
					return;
				}
				// if there is a filter for this field and the char is not in the
				// filter, then reject it.
				if (fValidChars != null) {

					if (fValidChars.indexOf(lKeyChar) < 0) {

						if (fAllowUnicode && lKeyChar > 255) {
							// letter is a character beyond Latin-1, allow it.
						} else {
							Toolkit.getDefaultToolkit().beep();

							return;
						}
					} else if (lKeyChar == ':') {

						Toolkit.getDefaultToolkit().beep();

						return;
					}
				}
			}

			lRetVal = getCharValue().getBytes().length
					+ content.getBytes().length;

			if (lRetVal <= fMaxLength)
				super.insertString(offs, content, attrs);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		public void insertPinString(int offs, String content, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;

			char lKeyChar = '\u0000';

			int i = 0;

			char[] source = content.toCharArray();

			for (i = 0; i < content.length(); i++) {

				lKeyChar = source[i];

				if ((lKeyChar < '0') || (lKeyChar > '9')) {
					Toolkit.getDefaultToolkit().beep();

					return;
				}

			}

			lRetVal = getCharValue().length() + content.length();

			if (lRetVal <= fMaxLength)
				super.insertString(offs, content, attrs);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		public void insertDateString(int offs, String content, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;

			char lKeyChar = '\u0000';

			int i = 0;

			char[] source = content.toCharArray();

			for (i = 0; i < content.length(); i++) {

				lKeyChar = source[i];

				if (((lKeyChar < '0') || (lKeyChar > '9')) && (lKeyChar != '-')
						&& (lKeyChar != '/')) {

					Toolkit.getDefaultToolkit().beep();

					return;
				}

			}

			lRetVal = getCharValue().length() + content.length();

			if (lRetVal <= fMaxLength)
				super.insertString(offs, content, attrs);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		public void insertPhoneString(int offs, String content, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;

			char lKeyChar = '\u0000';

			int i = 0;

			char[] source = content.toCharArray();

			for (i = 0; i < content.length(); i++) {

				lKeyChar = source[i];

				if ((lKeyChar >= '0') && (lKeyChar <= '9'))
					;
				else if ((lKeyChar == '-') && (i + offs != 0))
					;
				else if ((lKeyChar == '+') && (i + offs == 0))
					fPlusNum = 1;
				else if (fLeftBrcNum == 0 && lKeyChar == '(') {
					fLeftBrcNum = 1;
					fLeftRightBrc = offs + i;
				} else if (fLeftBrcNum == 1 && fRightBrcNum == 0
						&& lKeyChar == ')' && fLeftRightBrc + 1 < offs + i) {
					fRightBrcNum = 1;
				} else {
					Toolkit.getDefaultToolkit().beep();

					return;
				}
			}

			lRetVal = getCharValue().length() + content.length();

			if (lRetVal <= fMaxLength)
				super.insertString(offs, content, attrs);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		public void insertIpAddressString(int offs, String content,
				AttributeSet attrs) throws BadLocationException {

			String currentText = getText(0, getLength());

			// get text before offset
			String beforeOffset = currentText.substring(0, offs);

			// get text after offset
			String afterOffset = currentText.substring(offs,
					currentText.length());

			// construct the result
			String proposedResult = beforeOffset + content + afterOffset;

			if (checkIpAddress(proposedResult, true)) {

				super.insertString(offs, content, attrs);
			} else {
				Toolkit.getDefaultToolkit().beep();
			}
		}

		public void insertEmailString(int offs, String content, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;

			char lKeyChar = '\u0000';

			int i = 0;

			char[] source = content.toCharArray();

			for (i = 0; i < content.length(); i++) {

				lKeyChar = source[i];

				if (lKeyChar == '@') {
					if ((fEmailAt <= 0) && ((offs != 0) || (i != 0))) {

						fEmailAt = offs + i + 1;
					} else {

						Toolkit.getDefaultToolkit().beep();

						return;
					}

				}

			}

			lRetVal = getCharValue().length() + content.length();

			if (lRetVal <= fMaxLength)
				super.insertString(offs, content, attrs);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		public void insertEmailMultiString(int offs, String content,
				AttributeSet attrs) throws BadLocationException {

			int lRetVal = 0;

			lRetVal = getCharValue().length() + content.length();

			if (lRetVal <= fMaxLength)
				super.insertString(offs, content, attrs);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		public void insertKeyString(int offs, String content, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;

			char lKeyChar = '\u0000';

			int i = 0;

			char[] source = content.toCharArray();

			for (i = 0; i < content.length(); i++) {

				lKeyChar = source[i];

				if ((((lKeyChar < '0') || (lKeyChar > '9'))
						&& (lKeyChar < 'A') || (lKeyChar > 'Z'))) {

					Toolkit.getDefaultToolkit().beep();

					return;
				}

			}

			lRetVal = getCharValue().length() + content.length();

			if (lRetVal <= fMaxLength)
				super.insertString(offs, content, attrs);
			else
				Toolkit.getDefaultToolkit().beep();
		}

		public void insertString(int offs, String content, AttributeSet attrs)
				throws BadLocationException {

			if (content.length() == 0)
				return;
			switch (fType) {
			case 1:
				insertIntString(offs, content, attrs);

				break;
			case 3:
				insertDoubleString(offs, content, attrs);

				break;
			case 4:
				insertCharString(offs, content, attrs);

				break;
			case 5:
				insertEmailString(offs, content, attrs);

				break;
			case 6:
				insertPhoneString(offs, content, attrs);

				break;
			case 7:
				insertPinString(offs, content, attrs);

				break;
			case 8:
				insertKeyString(offs, content, attrs);

				break;
			case 9:
				insertDateString(offs, content, attrs);

				break;
			case 11:
				insertEmailMultiString(offs, content, attrs);

				break;
			case 12:
				insertIpAddressString(offs, content, attrs);
			case 10:
			}

			fIsKeyPressed = 0;
		}

		public void removeEmail(int offs, int len) throws BadLocationException {

			int i = 0;

			if ((getLength() == 0) || (len == 0))
				return;
			else {
				String currentText = getText(0, getLength());

				String removeText = currentText.substring(offs, offs + len);

				char[] source = removeText.toCharArray();

				for (i = 0; i < removeText.length(); i++) {

					if (source[i] == '@')
						fEmailAt = 0;
				}
			}
		}

		public void removeDouble(int offs, int len) throws BadLocationException {

			int i = 0;

			if ((getLength() == 0) || (len == 0))
				return;
			else {
				String currentText = getText(0, getLength());

				String removeText = currentText.substring(offs, offs + len);

				char[] source = removeText.toCharArray();

				for (i = 0; i < removeText.length(); i++) {

					if (source[i] == '.')
						fDecimalNum = 0;
				}
			}
		}

		public void removePhone(int offs, int len) throws BadLocationException {

			int i = 0;

			if ((getLength() == 0) || (len == 0))
				return;
			else {
				String currentText = getText(0, getLength());

				String removeText = currentText.substring(offs, offs + len);

				char[] source = removeText.toCharArray();

				for (i = 0; i < removeText.length(); i++) {

					if (source[i] == '+')
						fPlusNum = 0;
					else if (source[i] == '(') {
						fLeftBrcNum = 0;
					} else if (source[i] == ')')
						fRightBrcNum = 0;
				}
			}
		}

		public void remove(int offs, int len) throws BadLocationException {

			switch (fType) {
			case 3:
				removeDouble(offs, len);

				break;
			case 5:
				removeEmail(offs, len);

				break;
			case 6:
				removePhone(offs, len);

				break;
			case 11:
				removeEmail(offs, len);

				break;
			case 12:
			case 10:
			case 4:
			case 7:
			case 8:
			case 9:
			case 1:
			case 2:
			}

			super.remove(offs, len);
		}
	}

	// inner class.
	public class TextFieldKeyAdapter extends KeyAdapter {

		public void keyPressed(KeyEvent event) {
			fIsKeyPressed = 1;
		}

	}
} // End ConstrainedJTextField
