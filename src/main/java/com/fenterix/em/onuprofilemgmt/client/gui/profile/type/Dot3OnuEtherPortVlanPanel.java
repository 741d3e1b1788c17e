/*
 * Converts between the text area's comma-separated "old:new" VLAN pairs and their packed byte
 * form: setVlanTranslation turns bytes into text, getVlanTranslation parses the text back, and
 * setEnabled keeps the text area in step with the panel.
 */
package com.fenterix.em.onuprofilemgmt.client.gui.profile.type;

import java.awt.BorderLayout;
import java.io.ByteArrayOutputStream;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Edits a UNI port's VLAN translation: entries "old:new" separated by commas, kept as two bytes
 * for the old VLAN id and two for the new one (high byte first).
 */
public class Dot3OnuEtherPortVlanPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private JTextArea fVlanText = new JTextArea();

    public Dot3OnuEtherPortVlanPanel() {
        super(new BorderLayout());
        fVlanText.setLineWrap(true);
        add(new JScrollPane(fVlanText), BorderLayout.CENTER);
    }

    public void setVlanTranslation(byte[] aValue) {
        StringBuilder sb = new StringBuilder();
        // Only whole four-byte groups are read, so a shorter tail is ignored, and a 0:0 pair is
        // left out. For example, 0x00 0x0A 0x00 0x14 gives "10:20".
        for (int i = 0; i + 3 < aValue.length; i += 4) {
            int from = ((aValue[i] & 0xFF) << 8) | (aValue[i + 1] & 0xFF);
            int to = ((aValue[i + 2] & 0xFF) << 8) | (aValue[i + 3] & 0xFF);
            if (from != 0 || to != 0) {
                sb.append(sb.length() > 0 ? "," : "").append(from).append(':').append(to);
            }
        }
        fVlanText.setText(sb.toString());
    }

    public byte[] getVlanTranslation() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String item : fVlanText.getText().trim().split("\\s*,\\s*")) {
            if (item.length() == 0) {
                continue;
            }
            // An item without a colon throws ArrayIndexOutOfBoundsException, and a non-numeric
            // side throws NumberFormatException.
            String[] pair = item.split(":");
            int from = Integer.parseInt(pair[0].trim());
            int to = Integer.parseInt(pair[1].trim());
            // Each id is written as two bytes, high byte first; write keeps the low 16 bits only.
            out.write(from >> 8);
            out.write(from);
            out.write(to >> 8);
            out.write(to);
        }
        return out.toByteArray();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        fVlanText.setEnabled(enabled);
    }
}
