/*
 * Converts between the text area's comma-separated VLAN ids and their packed byte form:
 * setMulticastVlanList turns bytes into text, getMulticastVlanList parses the text back, and
 * setEnabled keeps the text area in step with the panel.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile.type;

import java.awt.BorderLayout;
import java.io.ByteArrayOutputStream;

import javax.swing.JScrollPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Edits a UNI port's multicast VLAN list: VLAN ids separated by commas, kept as two bytes per
 * VLAN id (high byte first).
 */
public class Dot3OnuEtherPortVlanListPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JTextArea fVlanText = new JTextArea();

    public Dot3OnuEtherPortVlanListPanel() {
        super(new BorderLayout());
        fVlanText.setLineWrap(true);
        add(new JScrollPane(fVlanText), BorderLayout.CENTER);
    }

    public void setMulticastVlanList(byte[] aValue) {
        StringBuilder sb = new StringBuilder();
        // Only whole pairs are read, so an odd last byte is ignored; an id of 0 is left out. For
        // example, bytes 0x00 0x64 give "100".
        for (int i = 0; i + 1 < aValue.length; i += 2) {
            int vlan = ((aValue[i] & 0xFF) << 8) | (aValue[i + 1] & 0xFF);
            if (vlan != 0) {
                sb.append(sb.length() > 0 ? "," : "").append(vlan);
            }
        }
        fVlanText.setText(sb.toString());
    }

    public byte[] getMulticastVlanList() {
        // Blank text splits into one empty item, which is skipped, so it gives an empty array.
        String[] items = fVlanText.getText().trim().split("\\s*,\\s*");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String item : items) {
            if (item.length() == 0) {
                continue;
            }
            // A non-numeric item throws NumberFormatException.
            int vlan = Integer.parseInt(item.trim());
            // write keeps the low eight bits of its argument, so only the low 16 bits of each id
            // are stored.
            out.write(vlan >> 8);
            out.write(vlan);
        }
        return out.toByteArray();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        fVlanText.setEnabled(enabled);
    }
}
