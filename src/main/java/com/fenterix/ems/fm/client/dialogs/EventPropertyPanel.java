/*
 * Builds the read-only body of the event property dialog as a two-column grid. The keys come from
 * FMClientUtil.getAllEventDisplayColumns. Each key yields a translated label on the left and a
 * value component on the right, filled from the shared Properties. buildJTextField chooses how
 * each value is formatted by its key. The grid is wrapped in a titled, padded panel with a help
 * topic attached.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Builds the panel that shows the properties of an event as label/value rows.
 */
final class EventPropertyPanel {
    /**
     * Shared with the owning dialog, which may already have added an "ip" entry; it is only read,
     * at build time.
     */
    private Properties prop = null;
    JDialog pDialog = null;

    public EventPropertyPanel(JDialog pDialog, Properties prop) {
        this.pDialog = pDialog;
        this.prop = prop;
    }

    public JComponent build() {
        Vector keys = getDislayKeys();

        JPanel detailPane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        detailPane.setLayout(gridbag);

        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        gbc.insets = new Insets(0, 5, 5, 5);
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.gridwidth = 1;

        JLabel label;

        // Each key fills one grid row: the label at gridx 0 with weight 1.0, the value at gridx 1
        // with weight 3.0. The value column therefore takes three quarters of any extra width.
        // gridy then advances and gridx resets for the next key.
        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.elementAt(i);
            String value = (String) prop.get(key);
            // A missing key or the literal text "NULL" in any case, such as "null", shows as an
            // empty field.
            if (value == null || value.equalsIgnoreCase("NULL")) {
                value = "";
            }

            gbc.weightx = 1.0;
            label = new JLabel(getString(key) + ":");
            gridbag.setConstraints(label, gbc);
            detailPane.add(label);
            gbc.gridx++;
            gbc.weightx = 3.0;
            Component component = buildJTextField(key, value);
            // Only the "message" key yields a JTextArea, which gets a 350x75 scroll pane. Every
            // other key's JTextField is made read-only here, because buildJTextField creates it
            // editable.
            if (component instanceof JTextArea) {
                JScrollPane sc = new JScrollPane((JTextArea) component);
                sc.setPreferredSize(new Dimension(350, 75));
                gridbag.setConstraints(sc, gbc);
                detailPane.add(sc);
            } else {
                JTextField text = (JTextField) component;
                text.setEditable(false);
                gridbag.setConstraints(text, gbc);
                detailPane.add(text);
            }

            gbc.gridy++;
            gbc.gridx = 0;
        }

        JPanel conPan = new JPanel(new BorderLayout());
        conPan.add(detailPane, BorderLayout.CENTER);
        Actions.registerHelp("fm_event_detail", conPan, pDialog);

        // compound borders
        conPan.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(2, 5, 5, 5),
                BorderFactory.createTitledBorder(getString("EventProperties"))));

        return conPan;
    }

    /**
     * Keys are compared case-insensitively, so "ACKTIME" is also treated as a time.
     */
    JComponent buildJTextField(String key, String value) {
        JComponent text = null;
        if (key.equalsIgnoreCase("time") ||
                key.equalsIgnoreCase("modTime") ||
                key.equalsIgnoreCase("createTime") ||
                key.equalsIgnoreCase("ackTime") ||
                key.equalsIgnoreCase("clearTime")) {
            // time values are stored as milliseconds
            String tValue = "";
            // Empty and "-1" mean no time and give a blank field. Otherwise the value is read as
            // epoch milliseconds and formatted with FMClientUtil's date format. A non-numeric
            // value such as "abc" is logged to standard output and shown blank.
            if (value != null && !value.equalsIgnoreCase("") && !value.equalsIgnoreCase("-1")) {
                try {
                    Date date = new Date(Long.parseLong(value));
                    SimpleDateFormat dateFormat = FMClientUtil.getDateFormat();
                    tValue = dateFormat.format(date);
                } catch (Exception e) {
                    System.out.println("Invalid time: key=" + key + "; value=" + value);
                    tValue = "";
                }
            }
            text = new JTextField(tValue, 20);
        } else if (key.equalsIgnoreCase("severity")) {
            // 5 is used whenever the value is not an integer; for example, "" throws
            // NumberFormatException and shows the name FMClientUtil gives severity 5.
            int iSev = 5;
            try {
                iSev = Integer.parseInt(value);
            } catch (Exception e) {
                // keep the default severity
            }
            FMClientUtil.getColor(iSev);

            // add severity name
            text = new JTextField(getString(FMClientUtil.getSeverityName(iSev)), 20);
        } else if (key.equalsIgnoreCase("category")) {
            // The stored category is itself a resource key, translated before display.
            value = getString(value);
            text = new JTextField(value, 20);

        } else if (key.equalsIgnoreCase("message")) {
            JTextArea textarea = new JTextArea(3, 30);
            textarea.setEditable(false);

            text = textarea;
            textarea.setText(value);
            // Returns early, so the text area keeps its 3x30 size instead of the fixed 270x21
            // below.
            return textarea;
        } else {
            text = new JTextField(value, 20);
        }

        text.setPreferredSize(new Dimension(270, 21));

        return text;
    }

    private String getString(String name) {
        return FMClientUtil.getString(name);
    }

    /**
     * The returned Vector's order is the row order in build.
     */
    public Vector getDislayKeys() {
        return FMClientUtil.getAllEventDisplayColumns();
    }


}
