package com.fenterix.nms.sm.client.gui;

import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *
 * @see javax.swing.JTextArea
 */
public class MgJTextArea extends JTextArea implements Constants {

	/**
	 * Constructs with the given tool tip.
	 *
	 * @param pToolTip the tool tip to post
	 */
	public MgJTextArea(String pToolTip) {

		this();
		setToolTipText(pToolTip);
	}

	/**
	 * Constructs a new MgJTextArea
	 *
	 */
	public MgJTextArea() {

		super();
		setDocument(new StringNumberDocument());
		MgTextAreaKeyEvent fMgKeyEvent = new MgTextAreaKeyEvent();
		
		addKeyListener(fMgKeyEvent);
		
		// The default limit is 128 bytes until setStrLength is called.
		fLength = 0x80;

		// enable automatic line-wrapping
		setLineWrap(true);
		setWrapStyleWord(true);
		setTabSize(4);

		return;
	}

	public class MgTextAreaKeyEvent extends KeyAdapter{
		
		public void keyPressed(KeyEvent event) {		
			// Set on each key press and cleared after every accepted or rejected insert.
			fIsKeyPressed = 1;			
			return;
		}
		
	}
	
	protected class StringNumberDocument extends PlainDocument {

		public void insertString(int offs, String str, AttributeSet attrs)
				throws BadLocationException {

			int lRetVal = 0;

			// Empty inserts are dropped before the size check.
			if (str.length() == 0)
				return;

			/* A single "'" is not allowed. */		
			if (str.equalsIgnoreCase("'")) {
				
				Toolkit.getDefaultToolkit().beep();
				return;
			}
			
			// length is measured in modified UTF-8 bytes, without the 2-byte length prefix
			try {
				ByteArrayOutputStream lByteOutArray = new ByteArrayOutputStream(
						fMaxLength + 4);
				DataOutputStream lOutputBuffer = new DataOutputStream(
						lByteOutArray);

				lOutputBuffer.writeUTF(getCharValue() + str);
				byte[] lOutBytes = lByteOutArray.toByteArray();
				// For example, "abé" encodes to 1 + 1 + 2 = 4 bytes.
				lRetVal = lOutBytes.length - 2;

			} catch (IOException ioex) {
					}

			// The limit counts encoded bytes, not characters, so non-ASCII text reaches it sooner.
			if (lRetVal <= fLength) {
				super.insertString(offs, str, attrs);
			} else {
				Toolkit.getDefaultToolkit().beep();

			}
			fIsKeyPressed = 0;
			return;
		}

		public void remove(int offs, int len) throws BadLocationException {

			super.remove(offs, len);
			return;
		}
	}

	/**
	 * Check minimum number of characters
	 *
	 * @return flag
	 */
	public boolean checkField() {

		boolean flag = false;
		int fieldLen = getText().length();
		String currentText = getText();
		// Only fType 4, the default, can pass; any other type always returns false and takes
		// focus.
		switch (fType) {
		case 4:
			if (fMinLength == 0) {
				flag = true;
			} else {
				if (fMinLength <= fieldLen) {
					flag = true;
				}
			}

			break;
		default:
		
			break;
		}

		if (!flag) {
			requestFocus();
		}
		return flag;
	}

	/**
	 * Set the length of the String
	 *
	 * @param pLength
	 */

	public void setStrLength(int pLength) {
		// Changes only the byte limit; fMinLength and fType keep their values.
		fLength = pLength;
		return;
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

		// The byte limit follows pMaxLength, replacing the 128 default.
		fLength  = fMaxLength ;
		fType = pType;

		return;
	}

	public void setValue(String pValue) {

		// null leaves the text unchanged; an empty string clears it.
		if (pValue != null ) {
			setText(pValue);
		}

		return;
	}

	public String getCharValue() {
		return getText();
	}

	private int fLength = 0;
	private int fMinLength = 0;
	private int fMaxLength = 0;
	private int fType = 4;
	private int fIsKeyPressed = 0;
	private NumberFormat numFormat = NumberFormat.getNumberInstance(Locale.US);

}
