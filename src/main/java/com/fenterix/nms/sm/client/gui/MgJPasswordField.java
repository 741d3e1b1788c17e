/*
 * Password field whose document filters input: an insert whose first character is outside ASCII
 * letters, digits and a fixed punctuation set, or that would push the length past the maximum, is
 * refused with a beep. The document reads the field's text through getCharValue and the limits set
 * by setStrLength. The maximum starts at 0, so no checked insert succeeds until setStrLength
 * raises it. When the field holds the lStaticStr placeholder, the next insert or removal replaces
 * it entirely. checkField tests the minimum length afterwards, and setValue raises a flag that
 * lets an empty value bypass the filter.
 */
package com.fenterix.nms.sm.client.gui;

import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *
 * @see javax.swing.JPasswordField
 */
public class MgJPasswordField extends JPasswordField {
	/**
         * Construct with the given tool tip.
	 *
	 * @param  pToolTip  the tool tip to post
         */
	public MgJPasswordField(String pToolTip) {

		this();
		setToolTipText(pToolTip);
	}
	
	/**
         * Constructs a new MgJPasswordField
	 *
         */
	public MgJPasswordField() {

		super();
		numFormat = NumberFormat.getNumberInstance(Locale.US);
		setDocument( new StringNumberDocument() );
	}
	protected class StringNumberDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;
			char lKeyChar = (char) 0;

			String currentText = getCharValue();
			// the placeholder text is replaced entirely by the new input
			if (lStaticStr.equals(currentText)) {
				// The new text goes in at offset 0 whatever offs was, because the whole
				// placeholder has just been removed.
				super.remove(0, getCharValue().length());
				super.insertString(0, str, attrs);
				return;
			}
			// fIsSize is 1 only while setValue loads an empty value, so inserts made then skip the
			// character and length checks.
			if (fIsSize == 1) {
				super.insertString(offs, str, attrs);
				return;
			}

			char[] source = str.toCharArray();
			lKeyChar = source[0];

			if (lKeyChar >= '0' && lKeyChar <= '9' ||
					lKeyChar >= 'A' && lKeyChar <= 'Z' ||
					lKeyChar >= 'a' && lKeyChar <= 'z' ||
					/* Special Chars for passwd */
					lKeyChar == '`'
					|| lKeyChar == '~'
					|| lKeyChar == '!'
					|| lKeyChar == '@'
					|| lKeyChar == '#'
					|| lKeyChar == '$'
					|| lKeyChar == '%'
					|| lKeyChar == '^'
					|| lKeyChar == '&'
					|| lKeyChar == '*'
					|| lKeyChar == '('
					|| lKeyChar == ')'
					|| lKeyChar == '-'
					|| lKeyChar == '_'
					|| lKeyChar == '='
					|| lKeyChar == '+'
					|| lKeyChar == '['
					|| lKeyChar == '{'
					|| lKeyChar == ']'
					|| lKeyChar == '}'
					|| lKeyChar == '\\'
					|| lKeyChar == '|'
					|| lKeyChar == ';'
					|| lKeyChar == ':'
					|| lKeyChar == '\''
					|| lKeyChar == '\"'
					|| lKeyChar == ','
					|| lKeyChar == '<'
					|| lKeyChar == '.'
					|| lKeyChar == '>'
					|| lKeyChar == '/'
					|| lKeyChar == '?') {
				
				// The total is the current length plus the inserted length. With fMaxLength 8 and
				// 7 characters present, typing "a" gives 8 and is accepted, and the next key gives
				// 9 and beeps.
				lRetVal = getCharValue().length() + str.length();
				if (lRetVal <= fMaxLength) {
					super.insertString(offs, str, attrs);
				} else {
					Toolkit.getDefaultToolkit().beep();
				}

			} else {
	
				// Characters outside the accepted set, such as a space, are refused without
				// changing the document.
				Toolkit.getDefaultToolkit().beep();

			}
			return;
		}

		public void remove(int offs, int len) throws BadLocationException {
			String currentText = getCharValue();
			// Against the placeholder, any removal, even a single backspace, clears the whole
			// text.
			if (lStaticStr.equals(currentText)) {
				super.remove(0, getCharValue().length());
				return;
			}
			super.remove(offs, len);
			return;
		}
	}
	/**
	 * Check the PasswordField minimum number of characters
	 * 
	 * @return flag
	 */
	public boolean checkField() {

		boolean flag = false;
		int fieldLen;
		char[] chars = getPassword();
		fieldLen = chars.length;
		String currentText = getCharValue();
		// A minimum of 0 accepts any length, including an empty field. With a minimum of 6, "abc"
		// (length 3) fails, and focus returns to the field so the user can correct it.
		if (fMinLength == 0) {
			flag = true;
		}else {
			if (fMinLength <= fieldLen) {
				flag = true;
			}
		}

		if (!flag) {
			requestFocus();
		}
		return flag;
	}

	/**
	 * Set Maximum number of characters, without a minimum
	 * 
	 * @param pLength
	 */

	public void setStrLength(int pLength) {
		// The minimum is cleared, so checkField then accepts any length.
		fMinLength = 0;
		fMaxLength = pLength;
	}
	/**
	 * Set Minimum and Maximum length of the String
	 * 
	 * @param pType
	 * @param pMinLength
	 * @param pMaxLength
	 */
	public void setStrLength(int pType, int pMinLength, int pMaxLength) {

		fMinLength = pMinLength;
		fMaxLength = pMaxLength;
	}

	public void setValue(String pValue) {

		// A non-empty value goes through the document filter, so it must fit fMaxLength and begin
		// with an accepted character.
		if (pValue.length() > 0) {
			setText(pValue);
		} else {
			fIsSize = 1;
			setText("");
			fIsSize = 0;
		}

	}
	/**
	 * The document uses this for both the placeholder comparison and the current-length count.
	 */
	public String getCharValue() {
		return new String(getPassword());
	}

	private int fMinLength = 0;
	private int fMaxLength = 0;
	private NumberFormat numFormat;
	private int fIsSize = 0;
	static String lStaticStr = "p@d*-Z~I+%";	

	
}
