/*
 * Checks each insertion into one decimal octet cell of an IP address by building the text the cell
 * would hold and testing that text. The first cell also gets the limits of the address kind that
 * its factory passed in.
 */
package com.fenterix.em.standard.util.gui.input.factory;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;

/**
 * A cell of an IP address: a decimal number up to 255, the first cell within the range of the
 * address kind.
 */
class IPOctetField extends FormattedField {
    private int fFirstMin;
    private int fFirstMax;
    private String fFirstMessage;

    IPOctetField(int aCellIndex, int aFirstMin, int aFirstMax, String aFirstMessage) {
        super(aCellIndex);
        fFirstMin = aFirstMin;
        fFirstMax = aFirstMax;
        fFirstMessage = aFirstMessage;
    }

    public boolean insertVerify(String strOrigin, int iOffsets, String strInserted, int cellIndex) {
        String str = strOrigin.substring(0, iOffsets) + strInserted + strOrigin.substring(iOffsets);
        // Non-digits and a fourth digit are refused silently, with no message.
        if (!str.matches("[0-9]{0,3}")) {
            return false;
        }
        if (str.length() == 0) {
            return true;
        }
        int value = Integer.parseInt(str);
        if (value > 255) {
            popupMessage(getString("valid_ip_item_required"));
            return false;
        }
        if (cellIndex == 0 && value > fFirstMax) {
            popupMessage(getString(fFirstMessage));
            return false;
        }
        // The lower limit waits for three digits so that a partial first octet can still be typed:
        // for 224 to 239, "2" and "22" pass and "224" passes, but "100" is refused.
        if (cellIndex == 0 && str.length() == 3 && value < fFirstMin) {
            popupMessage(getString(fFirstMessage));
            return false;
        }
        return true;
    }
}
