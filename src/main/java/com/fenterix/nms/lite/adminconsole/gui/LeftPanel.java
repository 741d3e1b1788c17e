/*
 * Builds the left panel: a bevel-bordered scroll pane around a function tree that starts with no
 * model. The wrapper is published in AdminConsoleContext.functionTree, which the tree-loading
 * thread reads, so this panel must exist before loading starts.
 */
package com.fenterix.nms.lite.adminconsole.gui;

import com.fenterix.nms.lite.adminconsole.AdminConsoleContext;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class LeftPanel extends JPanel {
    public LeftPanel() {
        guiInit();
    }

    private void guiInit() {
        setLayout(new BorderLayout());

        JScrollPane jScrollPane = new JScrollPane();
        add(jScrollPane, BorderLayout.CENTER);

        LiteTreeWrapper functionTree = new LiteTreeWrapper();
        functionTree.getJTree().setModel(null);
        jScrollPane.getViewport().add(functionTree.getJTree());

        //JScrollPane的边框设置为凹陷效果
        jScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

        AdminConsoleContext.functionTree = functionTree;
    }
}
