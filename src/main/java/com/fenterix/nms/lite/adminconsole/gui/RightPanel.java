/*
 * Holds the console's right-hand tabbed area and publishes itself in AdminConsoleContext so other
 * code can add work tabs through addTabPanel or empty them with clearTabPanel.
 */
package com.fenterix.nms.lite.adminconsole.gui;

import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Right-hand working panel holding the tabbed work panels.
 */
public class RightPanel extends JPanel {
    private JTabbedPane tab = null;

    public RightPanel() {
        guiInit();
    }

    private void guiInit() {
        setLayout(new BorderLayout());
        tab = new JTabbedPane();
        add(tab);
        // Each newly built RightPanel replaces the reference held in the shared context.
        AdminConsoleContext.rightWorkingPanel = this;
    }

    public void addTabPanel(String title, JPanel component) {
        tab.add(title, component);
    }

    public void clearTabPanel() {
        tab.removeAll();
    }
}
