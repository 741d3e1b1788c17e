package com.fenterix.em.standard.util.gui.input.base;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * One cell of a composed input field (an octet of an IP or MAC address). Every insertion is first
 * checked by insertVerify with the cell's text, the offset, the inserted text and the cell's
 * index; a refused insertion leaves the cell as it was.
 */
public class FormattedField extends JTextField {
    private int fCellIndex;

    public FormattedField(int aCellIndex) {
        // Three columns fit one IP octet.
        super(3);
        fCellIndex = aCellIndex;
        setHorizontalAlignment(JTextField.CENTER);
        setDocument(new PlainDocument() {
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                if (str == null) {
                    return;
                }
                // insertVerify sees the text before the insertion; the text after it is strOrigin
                // with strInserted put in at iOffsets.
                if (insertVerify(getText(0, getLength()), offs, str, fCellIndex)) {
                    super.insertString(offs, str, a);
                }
            }
        });
    }

    /**
     * Subclasses refuse what the cell may not hold.
     */
    public boolean insertVerify(String strOrigin, int iOffsets, String strInserted, int cellIndex) {
        // The base accepts everything, so a plain FormattedField limits nothing.
        return true;
    }

    public void popupMessage(String aMessage) {
        JOptionPane.showMessageDialog(this, aMessage);
    }

    /**
     * The message text for a key.
     */
    public String getString(String aKey) {
        return InputMessages.getString(aKey);
    }
}
