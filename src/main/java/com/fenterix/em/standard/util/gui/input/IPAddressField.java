package com.fenterix.em.standard.util.gui.input;

import com.fenterix.em.standard.util.gui.input.base.FormattedField;
import com.fenterix.em.standard.util.gui.input.factory.IPTextFieldFactory;
import com.fenterix.em.standard.util.gui.input.factory.TextFieldFactory;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * An IPv4 address as four cells, each made by the factory of the field's kind (unicast, multicast,
 * mask, any), which decides what each cell accepts.
 */
public class IPAddressField extends JPanel {
    private FormattedField[] fCells = new FormattedField[4];

    /** A unicast address. */
    public IPAddressField() {
        this(TextFieldFactory.IPUNICAST);
    }

    /** A mask when true, else a unicast address. */
    public IPAddressField(boolean isMask) {
        this(isMask ? TextFieldFactory.IPMASK : TextFieldFactory.IPUNICAST);
    }

    /** An address of the kind given by one of the TextFieldFactory type codes. */
    public IPAddressField(int aType) {
        // No gaps, so the dots sit right against the cells.
        super(new FlowLayout(FlowLayout.LEFT, 0, 0));
        TextFieldFactory factory = IPTextFieldFactory.getInstance(aType);
        for (int i = 0; i < 4; i++) {
            // The cell index lets the factory give each octet its own rule.
            fCells[i] = factory.create(i);
            if (i > 0) {
                add(new JLabel("."));
            }
            add(fCells[i]);
        }
    }

    public String getIPString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                sb.append('.');
            }
            String text = fCells[i].getText().trim();
            sb.append(text.length() == 0 ? "0" : text);
        }
        return sb.toString();
    }

    public void setValue(String anAddress) {
        // Missing parts clear the remaining cells and parts past the fourth are ignored, so "10.1"
        // fills "10", "1", "", "". Each part still passes the cell's insertVerify, so a refused
        // part leaves its cell empty.
        String[] parts = (anAddress == null) ? new String[0] : anAddress.split("\\.");
        for (int i = 0; i < 4; i++) {
            fCells[i].setText(i < parts.length ? parts[i] : "");
        }
    }

    /**
     * Disabling the panel alone would leave the cells editable.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (FormattedField cell : fCells) {
            cell.setEnabled(enabled);
        }
    }
}
