/*
 * Builds the console's main area: a horizontal split pane with a LeftPanel on the left and a
 * RightPanel on the right, filling this panel through BorderLayout's center.
 */
package com.fenterix.nms.lite.adminconsole.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class MainConsolePanel extends JPanel {

    public MainConsolePanel() {
        guiInit();
    }

    private void guiInit() {
        LeftPanel leftPanel = new LeftPanel();
        // Building the RightPanel also publishes it as AdminConsoleContext.rightWorkingPanel.
        RightPanel rightPanel = new RightPanel();

        leftPanel.setBorder(BorderFactory.createEmptyBorder());
        rightPanel.setBorder(BorderFactory.createEmptyBorder());

        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
                leftPanel, rightPanel);

        splitPane.setOneTouchExpandable(true);
        // The left panel opens 180 pixels wide; one-touch arrows let the user collapse either
        // side.
        splitPane.setDividerLocation(180);
        splitPane.setDividerSize(7);
        splitPane.setContinuousLayout(true);

        setLayout(new BorderLayout());
        add(splitPane, BorderLayout.CENTER);
    }
}
