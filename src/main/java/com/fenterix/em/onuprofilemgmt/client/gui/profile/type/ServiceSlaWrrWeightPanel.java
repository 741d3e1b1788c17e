package com.fenterix.em.onuprofilemgmt.client.gui.profile.type;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the WRR weights of the service queues: one byte value per queue, separated by commas, as ConverUtil writes byte arrays.
 */
public class ServiceSlaWrrWeightPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JTextField fText = new JTextField(12);

    public ServiceSlaWrrWeightPanel() {
        super(new BorderLayout());
        add(fText, BorderLayout.CENTER);
    }

    public void setValue(byte[] aValue) {
        fText.setText(ConverUtil.byte2Str(aValue));
    }

    public byte[] getValue() {
        // Spaces are removed first, so "3, 5" is read as "3,5"; everything else is parsed as
        // ConverUtil does.
        return ConverUtil.str2byte(fText.getText().replace(" ", ""));
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        fText.setEnabled(enabled);
    }
}
