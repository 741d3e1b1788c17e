/*
 * A settings dialog built on AlarmSettingDialog whose tab 0 holds the event rules panel; the
 * dialog passes itself as that panel's parent.
 */
package com.fenterix.ems.fm.client.dialogs;

import java.awt.Component;
import java.awt.Frame;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public final class EventSettingDialog extends AlarmSettingDialog {
    private JPanel contentPanel;
    private JButton helpButton;

    private JButton closeButton;
    int tabNumber;

    private Frame parent = null;

    public EventSettingDialog(Properties prop) {
        // tabNumber must be present and numeric, otherwise Integer.parseInt throws
        // NumberFormatException.
        this((Frame) prop.get("Frame"), Integer.parseInt(prop.getProperty("tabNumber")));
    }

    public EventSettingDialog(Frame parent, int tabNumber) {
        super(parent, tabNumber, "EventSetting");
    }

    JDialog getThis() {
        return this;
    }

    protected Component buildTabbedPane(int tabNumber) {
        // Only tab number 0 adds a tab; any other number returns the tabbed pane as it is.
        if (tabNumber == 0)
            addTab(tabbedPane, new EventRulesPanel().build(this), getString("EventRules"), "swing");
        return tabbedPane;
    }
}
