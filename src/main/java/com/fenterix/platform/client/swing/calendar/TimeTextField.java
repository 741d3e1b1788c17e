/*
 * Text field that edits a time of day as colon-separated hour, minute and optional second fields,
 * bounded by 23, 59 and 59. The number of colons in the constructor's string fixes the format: one
 * colon means HH:mm, two mean HH:mm:ss. A custom document filters every keystroke so each field
 * stays at most two digits and in range, overwrites digits in place and moves the caret over
 * colons. Every document change fires property changes for timeValue, text and timeText. The
 * getters read the current text and fill empty fields with 00.
 */
package com.fenterix.platform.client.swing.calendar;

import java.awt.Toolkit;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

public class TimeTextField extends JTextField {

	private static final long serialVersionUID = -6906829134710911186L;
	/**
	 * Upper bounds for hour, minute and second, indexed by field position.
	 */
	public static final int[] TIME_MAX_VALUES = new int[]{23,59,59};
	private String timeValue = "00:00:00";
	/**
	 * Colon count of the constructor's string; isValidFormat and the document use it to require
	 * that same layout in all later text.
	 */
	private int flag;

	public TimeTextField() {
        this("00:00:00");
    }

    public TimeTextField(String timeValue) {
    	// flag must be set before isValidFormat, which compares colon counts against it; an
    	// invalid string leaves the 00:00:00 fallback in timeValue.
    	flag = timeValue.split("\\:").length-1;
    	if(isValidFormat(timeValue)){
    		this.timeValue = timeValue;
        } 
        // The document is installed before setText so the initial text passes through its
        // insertString, and the listener is added last so constructing the field fires no events.
        this.setDocument(new TimeDocument(this));
        this.setHorizontalAlignment(JTextField.LEADING);
        this.setText(timeValue);
        this.getDocument().addDocumentListener(new PropertyChangeFirer());
    }
    
    private void fire(){
    	// The old values are constants, and firePropertyChange skips events whose old and new
    	// values are equal, so no timeValue event is sent for 0 and no text event for empty text.
    	this.firePropertyChange("timeValue", 0L, getTimeValue());
    	this.firePropertyChange("text", "", getText());
        this.firePropertyChange("timeText", "", getTimeText());
    }
    //HH:mm:ss
    public boolean isValidFormat(String timeValue){
    	String[] timeValues = timeValue.split("\\:");
    	boolean isValid = true;
    	// Text must have exactly flag colons. Empty fields pass, and when split drops trailing
    	// empty parts, as for 12: with flag 1, the lengths differ and no per-field range check
    	// runs.
    	if(countChar(timeValue, ':') != flag){
    		isValid = false;
    	} else if (timeValues.length == flag+1){
    		for (int i = 0; i < flag+1; i++) {
    			isValid = isValidValue(timeValues[i], TIME_MAX_VALUES[i]);
			    if(!isValid){
			    	break;
			    }
    		}
    	}
    	return isValid;
    }
    
    private int countChar(String timeValue, char c){
    	int count = 0;
    	for(int i=0;i<timeValue.length();i++){
    		if(timeValue.charAt(i) == c){
    			count++;
    		}
    	}
    	
    	return count;
    }
    
    private boolean isValidValue(String value, int maxValue) {
        boolean isValid = true;
        // An empty field is accepted so that partly typed text stays valid; anything that does not
        // parse as an int fails.
        if (!value.equals("")) {
            try {
                int tmp = Integer.parseInt(value);
                isValid = ((tmp >= 0) && (tmp <= maxValue)); 
            } catch (Exception ex) {
                isValid = false;
            }
        }
        return isValid;
    }
    
    public String getTimeText(){
    	String txt = getText();
    	if(isValidFormat(txt)){
    		// The limit of 3 keeps trailing empty parts, which are then filled with 00: with flag
    		// 2, 7:: becomes 7:00:00. Invalid text falls back to the value stored by the
    		// constructor.
    		String[] ts = txt.split("\\:",3);
        	boolean changed = false;
        	for(int i=0;i<ts.length;i++){
        		if("".equals(ts[i])){
        			ts[i] = "00";
        			changed = true;
        		}
        	}
        	if(changed){
        		return ts[0]+":"+ts[1]+(ts.length > 2 ? ":"+ts[2] : "");
        	} else {
        		return txt;
        	}
    	} else {
    		return timeValue;
    	}
    }
    
    public void setTimeText(String timeText){
    	if(isValidFormat(timeText)){
    		this.setText(timeText);
    		fire();
    	} 
    }
    
    public long getTimeValue(){
    	String[] times = getTimeText().split(":");
    	// HH:mm text has only two parts, so it always yields 0. For 01:02:03 the result is
    	// 3,600,000 + 120,000 + 3,000 = 3,723,000 milliseconds.
    	if(null == times || times.length < 3){
    		return 0;
    	}
    	//HH:mm:ss
    	long ret = 0;
    	try {
    		ret += Integer.parseInt(times[0])*60*60*1000;
    		ret += Integer.parseInt(times[1])*60*1000;
    		ret += Integer.parseInt(times[2])*1000;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
    	return ret;
    }
    
    public void setTimeValue(long time){
    	// The value is formatted as a Date in the default time zone, so it is read as a moment
    	// since the epoch rather than a duration. setText already triggers fire through the
    	// document listener, and this call fires once more.
    	this.setText(new SimpleDateFormat("HH:mm:ss").format(new Date(time)));
    	fire();
    }
    
    public int getHourOfDay(){
    	// These parse the filled-in text; getSecond needs the three-part format, because HH:mm
    	// text has no part at index 2.
    	return Integer.valueOf(getTimeText().split("\\:")[0]);
    }
    
    public int getMinute(){
    	return Integer.valueOf(getTimeText().split("\\:")[1]);
    }
    
    public int getSecond(){
    	return Integer.valueOf(getTimeText().split("\\:")[2]);
    }

    private class PropertyChangeFirer implements DocumentListener {

        public void changedUpdate(DocumentEvent e) {
            fire();
        }

        public void insertUpdate(DocumentEvent e) {
        	fire();
        }

        public void removeUpdate(DocumentEvent e) {
            fire();
        }
    }

    private class TimeDocument extends PlainDocument {

		private static final long serialVersionUID = -2829473092531699913L;
		private static final String DOT_STR = ":";
        private static final char DOT_CHAR = ':';
        private JTextComponent textField;

        public TimeDocument(JTextComponent textField) {
            super();
            this.textField = textField;
        }

        public void insertString(int offs, String str, AttributeSet attributes)
                throws BadLocationException {

            // A valid multi-character string, as from setText or a paste, replaces the whole text.
            // super.remove is used so this class's colon-keeping remove does not run.
            if ((str.length() > 1) && isValidFormat(str)) {
                super.remove(0, textField.getText().length());
                super.insertString(0, str, attributes);
            } else if (str.length() == 1 && isValid(str.charAt(0))) {
                String oldText = textField.getText();
                if (isValidInput(oldText, str.charAt(0), offs)) {
                    super.insertString(offs, str, attributes);
                    // If one more digit would overflow this field and a colon follows, the caret
                    // jumps past the colon. Typing 1 then 2 over 00:00:00 overwrites it to
                    // 12:00:00 and leaves the caret at offset 3, in the minutes field.
                    if (!isValidInput(textField.getText(), '0', offs + 1)) {
                        if (needHop(textField.getText(), offs + 1)) {
                        	try {
                        		textField.setCaretPosition(offs + 2); // ':'
							} catch (IllegalArgumentException e) {
								// caret could not be moved; keep it where it is
							}                            
                        }
                    }                
                } else {
                    // Rejected input either steps over a colon or, away from the end, overwrites
                    // the next character by deleting it and retrying the insert on the shorter
                    // field.
                    if (needHop(oldText, offs)) {
                        textField.setCaretPosition(offs + 1);  // ':'
                    } else {
                        if (offs != oldText.length()) {
                            remove(offs, 1);
                            insertString(offs, str, attributes);
                        }
                    }
                }
            } else {
                Toolkit.getDefaultToolkit().beep();
            }
        }

        public void remove(int offs, int len) throws BadLocationException {
            // Deleting a range keeps its colons and reinserts the whole text: removing 2:34 from
            // 12:34:56 gives 1::56, with the caret at the start of the removed range.
            if (len > 1) {
                insertString(0, filterString(offs, len), null);
                textField.setCaretPosition(offs);  // ':'
            } else {
                String oldText = textField.getText();
                if ((oldText == null) || (oldText.length() == 0) || (offs == oldText.length())) {
                    return;
                }
                char value = oldText.charAt(offs);
                // A single colon is never deleted; the caret moves before it instead, so backspace
                // steps over separators.
                if (value == DOT_CHAR) {
                	textField.setCaretPosition(offs); // ':'
                } else {
                    super.remove(offs, len);
                }
            }
        }

        private String filterString(int offs, int len) {
            StringBuffer filter = new StringBuffer();
            String oldText = textField.getText();
            filter.append(oldText.substring(0, offs));
            for (int i = offs; i < offs + len; i++) {
                if (oldText.charAt(i) == DOT_CHAR) {
                    filter.append(DOT_CHAR);
                }
            }
            if (offs + len < oldText.length()) {
                filter.append(oldText.substring(offs + len));
            }
            return filter.toString();
        }

        private boolean isValid(char input) {
            return ((input == DOT_CHAR) || ((input >= '0') && (input <= '9')));
        }

        private boolean isValidInput(String oldValue, char input, int offs) {
            // Builds the field containing offs as it would read after inserting input, then checks
            // it against that field's bound. index picks the bound: 0 when no colon precedes offs,
            // otherwise 1 for minutes, or 2 when flag is 2 and no colon follows.
            int pos = oldValue.indexOf(DOT_STR);
            int index;
            int pos1 = pos;
            if (pos >= offs) {
                pos = -1;
                index = 0;
            } else {
            	if(flag == 2){
	                String before = oldValue.substring(0, offs);
	                String after = oldValue.substring(offs);
	                pos = before.lastIndexOf(DOT_STR);
	                pos1 = after.indexOf(DOT_STR);
	                if (pos1 == -1) {
	                    index = 2;
	                    pos1 = oldValue.length();
	                } else {
	                    index = 1;
	                    pos1 += offs;
	                }
            	} else {
            		index = 1;
                    pos1 = oldValue.length();
            	}
            }
            // A typed colon lands inside the built field and fails the length or parse check, so
            // it never passes here.
            StringBuffer toInsert = new StringBuffer(3);
            for (int i = pos + 1; i <= pos1; i++) {
                if (i == offs) {
                    toInsert.append(input);
                }
                if (i != pos1) {
                    toInsert.append(oldValue.charAt(i));
                }
            }
            // A field with more than two digits or a value out of range
            // makes the input invalid.
            if (toInsert.length() > 2 || !isValidValue(toInsert.toString(), TIME_MAX_VALUES[index])) {
                return false;
            }
            return true;
        }

        private boolean needHop(String oldValue, int offs) {
            // True when the character at offs is a colon, that is, when the caret sits just before
            // a separator.
            if (offs < oldValue.length() && oldValue.charAt(offs) == DOT_CHAR) {
                return true;
            }
            return false;
        }
    }

}
