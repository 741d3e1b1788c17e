package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Options panel for the fault parameters of the alarm views: the page length of the alarm and
 * event views (DEFAULT_ALARM_EVENT_PAGE_LENGTH) and the rows of a monitored view
 * (MAX_MONITOR_ROW_LENGTH), kept as server parameters.
 */
public class SetFaultParameters extends JPanel {

    /** Whether the last apply() stored the values. */
    public boolean isSetupSuccess = false;

    private static final String[] KEYS = { "DEFAULT_ALARM_EVENT_PAGE_LENGTH", "MAX_MONITOR_ROW_LENGTH" };
    private JTextField[] fields = new JTextField[KEYS.length];

    public SetFaultParameters() {
        super(new GridLayout(KEYS.length, 2, 5, 5));
        for (int i = 0; i < KEYS.length; i++) {
            add(new JLabel(FMClientUtil.getString(KEYS[i])));
            String value = null;
            try {
                value = FMClientUtil.getAlarmAPI().getParameter(KEYS[i]);
            } catch (Exception e) {
                System.err.println("SetFaultParameters: " + e);
            }
            // When the server gives no value or the read fails, the field starts at 100.
            fields[i] = new JTextField(value == null ? "100" : value, 8);
            add(fields[i]);
        }
    }

    /** Stores the values; each must be a whole number above 0. */
    public void apply() {
        // Reset first, so a rejected entry leaves it false.
        isSetupSuccess = false;
        for (int i = 0; i < KEYS.length; i++) {
            try {
                // Zero, negatives, blanks and numbers beyond int range all fail, e.g. "0", "-5",
                // "abc".
                if (Integer.parseInt(fields[i].getText().trim()) <= 0) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(this, FMClientUtil.getString("invalidNumber") + ": "
                        + FMClientUtil.getString(KEYS[i]));
                // Stops at the first bad field, before anything is stored, so values are never
                // saved in part.
                return;
            }
        }
        // Values are stored only after every field has passed the check.
        for (int i = 0; i < KEYS.length; i++) {
            FMClientUtil.getAlarmAPI().setParameter(KEYS[i], fields[i].getText().trim());
        }
        isSetupSuccess = true;
    }
}
