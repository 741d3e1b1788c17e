/*
 * A text field for a whole number between a minimum and a maximum, where a custom document
 * enforces the upper bound while the user types. Each insert is filtered one character at a time.
 * A digit passes only while the current text has fewer digits than the upper bound and the text
 * after the insert still parses to at most the maximum. A '-' passes only at the start of a field
 * whose minimum is negative. The lower bound is applied on focus loss, and the getters fall back
 * to the minimum, or to 0, when the text is empty or does not parse.
 */
package com.fenterix.util.swingx;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class CommonIntegerTextField  extends JTextField implements FocusListener{

	long minValue = 0;
	long maxValue = 0;
	int textFieldLength = 0;
	boolean isPositive = false;

	Toolkit toolkit;
    NumberFormat numberFormat;

	public CommonIntegerTextField(){
		this(-20000, 20000);
	}

    public CommonIntegerTextField(int min, int max) {
    	// Reversed bounds are swapped. textFieldLength is the character count of the upper bound,
    	// e.g. 3 for (0, 255) and 5 for the default (-20000, 20000).
    	if (min > max){
    		this.minValue = (long)max;
    		this.maxValue = (long)min;
    		textFieldLength = String.valueOf(min).length();
    	} else {
    		this.minValue = (long)min;
    		this.maxValue = (long)max;
    		textFieldLength = String.valueOf(max).length();
    	}
        toolkit = Toolkit.getDefaultToolkit();
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
        this.addFocusListener(this);
    }

    public CommonIntegerTextField(long min, long max) {
    	if (min > max){
    		this.minValue = max;
        	this.maxValue = min;
        	textFieldLength = String.valueOf(min).length();
    	} else {
    		this.minValue = min;
        	this.maxValue = max;
        	textFieldLength = String.valueOf(max).length();
    	}
        toolkit = Toolkit.getDefaultToolkit();
        numberFormat = NumberFormat.getNumberInstance(Locale.US);
        this.addFocusListener(this);
    }

    public CommonIntegerTextField(int value, int min, int max){
    	if (min > max){
    		this.minValue = (long)max;
    		this.maxValue = (long)min;
    		textFieldLength = String.valueOf(min).length();
    	} else {
    		this.minValue = (long)min;
    		this.maxValue = (long)max;
    		textFieldLength = String.valueOf(max).length();
    	}
    	toolkit = Toolkit.getDefaultToolkit();
        numberFormat = NumberFormat.getNumberInstance(Locale.US);

        // The value is clamped, then written through setValue with textFieldLength (the minimum at
        // its full length), which keeps at most that many leading characters. The text also passes
        // through the document filter.
        if (value < minValue){
        	this.setValue(minValue, String.valueOf(minValue).length());
        } else if (value > maxValue){
        	this.setValue(maxValue, textFieldLength);
        } else{
        	this.setValue(value, textFieldLength);
        }

        this.addFocusListener(this);
    }

    public CommonIntegerTextField(long value, long min, long max){
    	if (min > max){
    		this.minValue = max;
        	this.maxValue = min;
        	textFieldLength = String.valueOf(min).length();
    	} else {
    		this.minValue = min;
        	this.maxValue = max;
        	textFieldLength = String.valueOf(max).length();
    	}
    	toolkit = Toolkit.getDefaultToolkit();
        numberFormat = NumberFormat.getNumberInstance(Locale.US);

        if (value < minValue){
        	this.setValue(minValue, String.valueOf(minValue).length());
        } else if (value > maxValue){
        	this.setValue(maxValue, textFieldLength);
        } else{
        	this.setValue(value, textFieldLength);
        }

        this.addFocusListener(this);
    }

    public Integer getValueInteger() {
		// Empty or unparseable text, such as a lone "-", gives 0 here, whereas the other getters
		// fall back to minValue.
		if (this.getText().compareTo("") != 0){
			try{
				return Integer.valueOf(getText());
			}
			catch(Exception e){
				return new Integer(0);
			}
		}
		else
			return new Integer(0);
    }

    public Long getValueLong() {
		if (this.getText().compareTo("") != 0){
			try{
				return Long.valueOf(getText());
			}
			catch(Exception e){
				return new Long(minValue);
			}
		}
		else
			return new Long(minValue);
    }


    public int getIntValue() {
		// The cast of minValue is exact only while the minimum fits in an int.
		if (this.getText().compareTo("") != 0){
			try{
				return Integer.valueOf(getText());
			}
			catch(Exception e){
				return (int)minValue;
			}
		}
		else
			return (int)minValue;
    }

    public long getLongValue() {
		if (this.getText().compareTo("") != 0){
			try{
				return Long.valueOf(getText());
			}
			catch(Exception e){
				return minValue;
			}
		}
		else
			return minValue;
    }

    public void setValue(int value, int length) {

    	// A string longer than length keeps only its leading characters, e.g. (12345, 3) gives
    	// "123", and setText then runs the result through the document filter.
    	if (Integer.toString(value).length() <= length){
    		setText((Integer.toString(value)));
    	}
    	else
        	setText(Integer.toString(value).substring(0, length));
    }

    public void setValue(long value, int length) {

    	if (Long.toString(value).length() <= length){
    		setText((Long.toString(value)));
    	}
    	else
        	setText(Long.toString(value).substring(0, length));
    }

    public void setValue(int value) {
        setValue(value, String.valueOf(value).length());
    }

    public void setValue(long value) {
        setValue(value, String.valueOf(value).length());
    }

    public void setValue(Integer value) {
    	setValue(value.intValue());
    }

    public void setValue(Long value) {
    	setValue(value.longValue());
    }

	public void focusGained(FocusEvent e) {
		//no work
	}

	public void focusLost(FocusEvent e) {
		// Since the document only enforces the maximum, the minimum is applied here: with min 10,
		// a field left holding "5" is rewritten to "10", and empty text is left alone.
		if(this.getText().compareTo("") != 0 && this.getLongValue() < minValue){
			this.setText(String.valueOf(minValue).toString());
		}
	}


	protected Document createDefaultModel() {
		// JTextField calls this from its own constructor, before this class sets the bounds, so
		// the document reads minValue, maxValue and textFieldLength from the outer field at each
		// insert instead of copying them.
		return new WholeIntegerFieldDocument();
	}

	public void setMaxVlue(int value) {
		// textFieldLength is not recomputed, so the digit limit stays as the constructor set it.
		maxValue = (long)value;
	}

    public void setMinVlue(int value) {
    	minValue = (long)value;
	}

	protected class WholeIntegerFieldDocument extends PlainDocument {
		public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException {

			if (text != null) {
				char[] source = text.toCharArray();
				char[] result = new char[source.length];
				int j = 0;

				for (int i = 0; i < result.length; i++) {
					if (Character.isDigit(source[i])){
						// Both checks see the text before this insert plus the whole inserted
						// string. setText("300") on a 0..255 field is therefore refused digit by
						// digit and inserts nothing, and a string that does not parse as a whole,
						// such as "12a", loses all its digits.
						if (checkLength(getText(0,getLength())) && checkValue(getText(0,getLength()), offs, text) )
							result[j++] = source[i];
						else
							toolkit.beep();
					}
					else if(source[i] == '-' &&
							!isExist(getText(0,getLength()),'-') &&
							offs == 0 &&
							minValue < 0 &&
							isPositive == false){
						result[j++] = source[i];
						}
					else
						toolkit.beep();
				}
				// Accepted characters are inserted together at offs; if every character was
				// refused, an empty string is inserted.
				super.insertString(offs, new String(result, 0, j), attributes);
			}
		}

        private boolean isExist(String text, char ch) {
			char[] source = text.toCharArray();
			for(int nIndex = 0 ; nIndex < text.length() ; nIndex++){
				if(source[nIndex] == ch) return true;
			}
			return false;
		}

        /**
         * True while the current text, not counting a '-', is shorter than textFieldLength, so one
         * more digit may go in.
         */
        private boolean checkLength(String text) {
        	//if  editing ,or adding then should not greater than the length as original.
    		if(text.replace("-", "").length() < textFieldLength)
    			return true;
			return false;
		}

		private boolean checkValue(String strOrigin, int iOffsets, String strInserted) {

			 // Builds the text as it would read after the insert and rejects it if it does not
			 // parse as a long or exceeds maxValue; e.g. "25" with "6" at offset 2 gives 256,
			 // refused in a 0..255 field. focusLost applies the minimum instead.
			 String candidate = strOrigin.substring(0,iOffsets) + strInserted + strOrigin.substring(iOffsets,strOrigin.length());
			 long compare = 0;

			 try{
				 compare = Long.valueOf(candidate).longValue();
                 if(compare > maxValue)
                	 return false;
			 }
			 catch(Exception e){
				 return false;
			 }
			 return true;
		}

	}
}
