/*
 * Builds one cell of a multicast MAC entry: cells 0, 1 and 2 are locked to 01, 00 and 5E and
 * disabled, and every other cell starts at 00. insertVerify accepts a keystroke only when the
 * resulting cell text is hex and at most two characters long.
 */
package com.fenterix.em.standard.util.gui.input;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

public class MulticastMacField extends FormattedField {
	int textFieldLength = 2;

	public MulticastMacField(int aIndex) {
		super(aIndex);

		// the first three cells hold the fixed multicast prefix 01:00:5E
		if (aIndex == 0
				|| aIndex == 1
				|| aIndex == 2) {
			if (aIndex == 0)
				setValue("01");
			if (aIndex == 1)
				setValue("00");
			if (aIndex == 2)
				setValue("5E");
			setEnabled(false);
		} else
			setValue("00");
	}

	public void setValue(String value) {
		setText(value);
	}

	/**
	 * Checks the text as it would read after the insertion. For example, "0" with "A" inserted at
	 * offset 1 gives "0A", which is accepted. "0AB" is too long, so a message pops up and the edit
	 * is refused. A non-hex character such as "G" is refused with no message.
	 */
	public boolean insertVerify(String strOrigin, int iOffsets,
			String strInserted, int cellIndex) {
		String str = strOrigin.substring(0, iOffsets) + strInserted
				+ strOrigin.substring(iOffsets, strOrigin.length());
		char[] source = str.toCharArray();
		for (int i = 0; i < source.length; i++) {
			if (source[i] >= 'a' && source[i] <= 'f') {
				;
			} else if (source[i] >= 'A' && source[i] <= 'F') {
				;
			} else if (source[i] >= '0' && source[i] <= '9') {
				;
			} else {
				return false;
			}
		}
		if (str.length() > 2) {
			popupMessage(getString("valid_mac_item_required"));
			return false;
		} else
			return true;
	}
}
