package com.fenterix.common.inventory.client;

import javax.swing.JComboBox;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * Popup of a JComponentComboBox: a BasicComboPopup whose content the combo replaces with its
 * popup component (setPopupComponent), so it is not tied to the item list.
 */
class JComboPopup extends BasicComboPopup {

    JComboPopup(JComponentComboBox combo) {
        // The cast picks the BasicComboPopup(JComboBox) constructor, so a JComponentComboBox must
        // be a JComboBox.
        super((JComboBox) combo);
    }
}
