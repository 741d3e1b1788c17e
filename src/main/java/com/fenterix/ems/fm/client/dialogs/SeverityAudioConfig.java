package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Options panel for the alarm sounds: sound on or off, and which of critical, major and minor
 * alarms sound. Kept on the server as its severity bits (0 sound, 1 critical, 2 major, 3 minor).
 */
public class SeverityAudioConfig extends JPanel {

    private static final String[] NAMES = { "Sound", "Critical", "Major", "Minor" };
    private JCheckBox[] boxes = new JCheckBox[NAMES.length];

    public SeverityAudioConfig() {
        super(new GridLayout(1, NAMES.length, 5, 5));
        int[] bits = null;
        try {
            bits = FMClientUtil.getFaultAPI().getSeverityBits();
        } catch (Exception e) {
            System.err.println("SeverityAudioConfig: " + e);
        }
        for (int i = 0; i < NAMES.length; i++) {
            // A box is ticked only when its bit is exactly 1. A null array, a short array or a
            // failed read leaves it clear.
            boxes[i] = new JCheckBox(FMClientUtil.getString(NAMES[i]), bits != null && bits.length > i && bits[i] == 1);
            add(boxes[i]);
        }
    }

    public void apply() {
        try {
            // The box index matches the bit order: 0 sound, 1 critical, 2 major, 3 minor.
            FMClientUtil.getFaultAPI().setSoundBit(boxes[0].isSelected() ? 1 : 0);
            FMClientUtil.getFaultAPI().setCriticalBit(boxes[1].isSelected() ? 1 : 0);
            FMClientUtil.getFaultAPI().setMajorBit(boxes[2].isSelected() ? 1 : 0);
            FMClientUtil.getFaultAPI().setMinorBit(boxes[3].isSelected() ? 1 : 0);
        } catch (Exception e) {
            // A failure is only logged. Bits sent before it are not undone.
            System.err.println("SeverityAudioConfig.apply(): " + e);
        }
    }
}
