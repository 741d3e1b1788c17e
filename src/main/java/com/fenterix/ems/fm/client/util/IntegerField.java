/*
 * Text field whose document accepts only inserted strings made wholly of the digits 0 to 9, and
 * only when the resulting number falls within one of a set of ranges. The ranges come from a
 * min/max pair or from strings such as "10-20" or "7". IntegerDocument checks each insertion
 * against them. When the result would fall outside every range, it replaces the text with the last
 * range's maximum and beeps.
 */
package com.fenterix.ems.fm.client.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.PlainDocument;

public class IntegerField extends JTextField {
	private final static int MIN = 0;
	private final static int MAX = Integer.MAX_VALUE;
	private Range[] _range;
	
	public IntegerField() {
		this(MIN, MAX);
	}

	public IntegerField(int min, int max) {
		_range = new Range[1];
		_range[0] = new Range(min, max);
		setDocument(new IntegerDocument());
	}

	public IntegerField(String[] range) {
		initRange(range);
		setDocument(new IntegerDocument());
	}

	/**
	 * Each entry is either a single number n, giving the range n..n, or "min-max" split at the
	 * first '-'; {"1-5","10-20"} yields (1,5) and (10,20).
	 */
	private void initRange(String[] range) {
		_range = new Range[range.length];
		for (int i = 0; i < range.length; i++) {
			int pos = range[i].indexOf('-');
			int max, min;
			if(pos == -1) {
				max = min = Integer.parseInt(range[i]);
			} else {
				min = Integer.parseInt(range[i].substring(0, pos));
				max = Integer.parseInt(range[i].substring(pos + 1));
			}
			_range[i] = new Range(min, max);
		}
	} 

	/**
	 * Only the ranges are replaced; text already in the field is not rechecked against them.
	 */
	public void setRange(String[] range) {
		initRange(range);
	}
	
	public int getMinValue() {
		if(_range != null && _range.length >= 1) {
			return _range[0]._min;
		}
		return MIN;
	}

	/**
	 * This is the highest bound only when ranges are listed in ascending order; with (1,5),(10,20)
	 * it returns 20.
	 */
	public int getMaxValue() {
		if(_range != null && _range.length >= 1) {
			return _range[_range.length - 1]._max;
		}
		return MAX;
	}
	
	class IntegerDocument extends PlainDocument {
		/**
		 * Null, empty or non-digit insertions are dropped without a beep. The candidate is the
		 * current text with str spliced in at offs: typing "9" after "3" under (1,5),(10,20) gives
		 * "39", which no range accepts, so the field becomes "20".
		 */
		public void insertString(int offs, String str, AttributeSet a) {
			if (isDigital(str)) {
				String preStr = IntegerField.this.getText();
				if (!isInRange(preStr.substring(0, offs) + str + preStr.substring(offs))) {
					IntegerField.this.setText(String.valueOf(_range[_range.length - 1].getMax()));
					Toolkit.getDefaultToolkit().beep();
				} else {
					try {
						super.insertString(offs, str, a);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		/**
		 * Text that does not parse as an int, such as a number beyond Integer.MAX_VALUE, counts as
		 * out of range.
		 */
		private boolean isInRange(String s) {
			String str = s;
			int value = 0;
			try {
				value = Integer.parseInt(str);
			} catch (NumberFormatException e) {
				return false;
			}
			if (_range != null) {
				for (int i = 0; i < _range.length; i++) {
					if (_range[i].isRange(value)) {
						return true;
					}
				}
				return false;
			} else {
				int min = MIN;
				int max = MAX;
				if (value <= max && value >= min) {
					return true;
				}
				return false;
			}
		}

		private boolean isDigital(String str) {
			if (str == null || str.equals("")) {
				return false;
			}
			for (int i = 0; i < str.length(); i++) {
				if (str.charAt(i) > '9' || str.charAt(i) < '0') {
					return false;
				}
			}
			return true;
		}
	}

	private class Range {
		private int _min;
		private int _max;

		public Range(int min, int max) {
			_min = min;
			_max = max;
		}
		
		public Range(int min) {
			this(min, min);
		}

		public boolean isRange(int value) {
			// The lower bound checked is MIN, i.e. 0, so any value from 0 up to _max passes.
			if (value <= _max && value >= MIN) {
				return true;
			}
			return false;
		}

		public int getMax() {
			return _max;
		}
	}
}
