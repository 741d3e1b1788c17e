/*
 * Builds the scrollable details panel for one alarm, with one label-and-value row for each display
 * key. Each value is formatted for its key in buildJTextField. The key list depends on the
 * dialog's client type, and the labels and several values are looked up through FMClientUtil.
 * While building the "addText" row, the panel records the shown text as the original and, for
 * client type "alarm", makes the area editable. The owning dialog later reads userComments,
 * containsAddText and the original text to decide whether to show a save button and whether to
 * save.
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
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

final class AlarmPropertyPanel {

    private Properties prop;
    AlarmPropertyDialog pDialog;
    /**
     * Set only when an "addText" key is displayed and null otherwise; the dialog checks for null
     * before saving.
     */
    JTextArea userComments = null;
    boolean containsAddText = false;
    /**
     * Baseline the dialog uses to detect edits; it is updated after each successful save.
     */
    private String originalAddText = "";

    public AlarmPropertyPanel(AlarmPropertyDialog pDialog, Properties prop) {
        this.pDialog = pDialog;
        this.prop = prop;
        // Repeats the dialog's ip lookup, so a panel built from other properties also gets the
        // "ip" entry.
        String neid = prop.getProperty("neId");
        if (neid != null) {
            String ip = FMClientUtil.getIpByNeId(prop.getProperty("neId"));
            if (ip != null) {
                prop.put("ip", ip);
            }
        }
    }

    public JComponent build() {
        Vector keys = getDislayKeys();
        JPanel detailPane = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        detailPane.setLayout(gridbag);
        // Each row has two columns: labels at gridx 0 with weight 1 and values at gridx 1 with
        // weight 3, so extra width is split 1:3.
        gbc.fill = gbc.HORIZONTAL;
        gbc.anchor = gbc.NORTH;
        gbc.insets = new Insets(0, 5, 4, 5);
        gbc.gridy = 0;
        gbc.gridx = 0;
        gbc.weightx = 0.5;
        gbc.weighty = 0.5;
        gbc.gridwidth = 1;

        for (int i = 0; i < keys.size(); i++) {
            String key = (String) keys.elementAt(i);
            // A missing key and the literal "NULL" in any letter case both show as empty.
            String value = (String) prop.get(key);
            if (value == null || value.equalsIgnoreCase("NULL")) {
                value = "";
            }

            // show the "^;" separators of the special reason as commas
            if (key.equalsIgnoreCase("specialReason") && value != null &&
                !value.equalsIgnoreCase("NULL") && value.indexOf("^;") >= 0) {
                // For example, "power^;fan" is displayed as "power,fan".
                value = value.replaceAll("\\^;", ",");
            }

            gbc.weightx = 1.0;
            JLabel label = new JLabel(getString(key) + ":");
            gridbag.setConstraints(label, gbc);
            detailPane.add(label);
            gbc.gridx++;
            gbc.weightx = 3.0;
            Component com1 = buildJTextField(key, value);
            // buildJTextField returns either a text area or a text field. Text areas get line wrap
            // inside a 350x60 scroll pane and keep the editability buildJTextField gave them; text
            // fields are made read-only here.
            if (com1 instanceof JTextArea) {
                JScrollPane sc = new JScrollPane( (JTextArea) com1);

                ( (JTextArea) com1).setLineWrap(true);
                sc.setPreferredSize(new Dimension(350, 60));
                gridbag.setConstraints(sc, gbc);
                detailPane.add(sc);
            } else if (com1 instanceof JScrollPane) {
                com1.setPreferredSize(new Dimension(350, 60));
                gridbag.setConstraints(com1, gbc);
                detailPane.add(com1);
            }
            else {
                JTextField txt = (JTextField) com1;
                txt.setEditable(false);
                gridbag.setConstraints(txt, gbc);
                detailPane.add(txt);
            }
            // Moves the next key one row down, back in the label column.
            gbc.gridy++;
            gbc.gridx = 0;
        }

        JPanel conPan = new JPanel(new BorderLayout());

        // Scrolls vertically only, so a long key list stays reachable.
        JScrollPane spDetail = new JScrollPane(detailPane,
                                               javax.swing.JScrollPane.
                                               VERTICAL_SCROLLBAR_AS_NEEDED,
                                               javax.swing.JScrollPane.
                                               HORIZONTAL_SCROLLBAR_NEVER);
        conPan.add(spDetail, BorderLayout.CENTER);
        Actions.registerHelp("fm_alarm_detail", conPan, pDialog);
        conPan.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createEmptyBorder(2, 5, 5, 5),
            BorderFactory.createTitledBorder(getString("AlarmDetail"))));
        return conPan;
    }

    JComponent buildJTextField(String key, String value) {
        JComponent text = null;

        // Timestamps are milliseconds since the epoch. A blank value or "-1" shows as empty, and a
        // value that is not a number is logged and shown empty.
        if (key.equalsIgnoreCase("time") || key.equalsIgnoreCase("modTime") ||
            key.equalsIgnoreCase("createTime") ||
            key.equalsIgnoreCase("ackTime") ||
            key.equalsIgnoreCase("clearTime")) {
            String tValue = "";
            if (value == null || value.equalsIgnoreCase("") ||
                value.equalsIgnoreCase("-1")) {
                tValue = "";
            } else {
                try {
                    Date date = new Date(Long.parseLong(value));
                    SimpleDateFormat dateFormat = FMClientUtil.getDateFormat();
                    tValue = dateFormat.format(date);
                } catch (Exception e) {
                    System.out.println("Invalid time: key=" + key + "; value=" +
                                       value);
                    tValue = "";
                }
            }
            text = new JTextField(tValue, 20);
        } else if (key.equalsIgnoreCase("persistentTime")) {
            // format the time diff for display
            if (value != null && (value instanceof String)) {
                String orgString = value;
                // formatTimeDiff clamps negative values to zero and falls back to the raw text
                // when parsing fails.
                value = formatTimeDiff(orgString);
            } else {
                value = value == null ? "" : value.toString();
            }
            text = new JTextField(value, 20);
        } else if (key.equalsIgnoreCase("severity")) {
            // A severity that cannot be parsed falls back to 5 before the name lookup, so an empty
            // value still shows a severity name.
            int iSev = 5;
            try {
                iSev = Integer.parseInt(value);
            } catch (Exception e) {}

            FMClientUtil.getColor(iSev);
            text = new JTextField(getString(FMClientUtil.getSeverityName(iSev)),
                                  20);

        } else if (key.equalsIgnoreCase("category")) {
            value = getString(value);
            text = new JTextField(value, 20);
        } else if (key.equalsIgnoreCase("alarmId")) {
            // Shows the display id from the alarm API's map when the map has a non-empty entry,
            // and the raw id otherwise.
            String displayId = (String) FMClientUtil.getAlarmAPI().
                getAlarmDisplayIdMap().get(value);
            if (displayId != null && !displayId.equals("")) {
                text = new JTextField(displayId, 20);
            } else {
                text = new JTextField(value, 20);
            }
        } else if (key.equalsIgnoreCase("seqNo")) {
            if (value.equalsIgnoreCase("-1")) {
                value = "";
            } else {
                value = FMClientUtil.getNativeString(value);
            }
            text = new JTextField(value, 20);
        } else if (key.equalsIgnoreCase("clearMode")) {

            // Only "1" means automatic clear; anything else, including an empty value, is shown as
            // manual clear.
            if (value.equals("1")) {
                value = FMClientUtil.getString("autoClear");
            } else {
                value = FMClientUtil.getString("manualClear");
            }
            text = new JTextField(value, 20);
        } else if (key.equalsIgnoreCase("message")) {
            // Text areas return early, so they keep their 3-row, 30-column size rather than the
            // 270x21 size set on text fields at the end.
            JTextArea textarea = new JTextArea(3, 30);
            textarea.setEditable(false);
            text = textarea;
            textarea.setText(value);
            return textarea;
        } else if (key.equalsIgnoreCase("addText")) {
            userComments = new JTextArea(3, 30);

            // The area is editable, and the dialog shows its save button, only for client type
            // "alarm".
            if (pDialog.getClientType().equalsIgnoreCase("alarm")) {
                containsAddText = true;
                userComments.setEditable(true);
            } else {
                containsAddText = false;
                userComments.setEditable(false);
            }

            text = userComments;
            // Stored before display so the dialog can compare it against later edits.
            this.setOriginalAddText(value);
            userComments.setText(this.getOriginalAddText());
            return userComments;
        } else if (key.equalsIgnoreCase("specialReason")) {
            JTextArea spProblem = new JTextArea(value, 3, 30);
            spProblem.setEditable(false);
            text = spProblem;
            return spProblem;
        } else if (key.equalsIgnoreCase("userComments")) {
            // A local variable, distinct from the userComments field that the dialog's save reads,
            // and left editable.
            JTextArea userComments = new JTextArea(value, 3, 30);
            text = userComments;
            return userComments;
        }
        else if (key.equalsIgnoreCase("addinfo")) {
            JTextArea textarea = new JTextArea(3, 30);
            textarea.setEditable(false);
            text = textarea;
            textarea.setText(value);
            return textarea;
        } else {
            text = new JTextField(value, 20);
        }
        text.setPreferredSize(new Dimension(270, 21));
        return text;
    }

    private String getString(String s) {
        return FMClientUtil.getString(s);
    }

    public Vector getDislayKeys() {
        Vector fields = new Vector();
        // Live alarms and history alarms use different column lists. Any other client type,
        // including the empty one, shows only "suggestion".
        if (pDialog.getClientType().equalsIgnoreCase("alarm")) {
            fields = FMClientUtil.getAllAlarmDisplayColumns();
        } else if (pDialog.getClientType().equalsIgnoreCase("historyalarm")) {
            fields = FMClientUtil.getAllHisAlarmDisplayColumns();
        }

        // Copying into a new vector keeps the appended "suggestion" out of the vector FMClientUtil
        // returned.
        Vector diskeys = new Vector();
        diskeys.addAll(fields);
        diskeys.add("suggestion");
        return diskeys;
    }

    /**
     * Splits the text on spaces and adds each word to the current line while the line plus the
     * word stays under 45 characters. Otherwise it writes the line and a newline to the result and
     * starts a new line. The last word is appended to the result directly.
     */
    public String splitString(String str) {
        int lineWidthLength = 45;
        String newStr = "";
        StringTokenizer strTknz = new StringTokenizer(str, " ");
        String newLine = "";
        while (strTknz.hasMoreElements()) {
            String str1 = strTknz.nextToken();

            if ( (newLine + str1).length() < lineWidthLength) {
                newLine += " " + str1;
            } else {
                newStr += newLine + "\n";
                newLine = str1;
            }
            if (!strTknz.hasMoreElements()) {
                newStr += str1;
            }
        }

        return newStr;
    }

    public String getOriginalAddText() {
        return originalAddText;
    }

    public void setOriginalAddText(String originalAddText) {
        this.originalAddText = originalAddText;
    }

    protected String formatTimeDiff(String strtime) {
        try {

            // Negative differences are clamped to zero, so "-5" is formatted as getTimeDiff(0). A
            // value that fails to parse is logged and returned as it is.
            if (strtime.startsWith("-")) {
                strtime = "0";
            }
            long timeDiff = Long.parseLong(strtime);
            return FMClientUtil.getTimeDiff(timeDiff);

        } catch (Exception e) {
            System.out.println("invalid time different string:" + strtime);
        }
        return strtime;

    }
}
