package com.fenterix.em.standard.gui;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.IEditorDialog;
import com.fenterix.em.framework.gui.swing.UDialog;
import com.fenterix.em.framework.gui.swing.UPanel;
import com.fenterix.em.standard.snmp.gui.SnmpApplyButton;
import com.fenterix.em.standard.snmp.gui.SnmpCloseButton;
import com.fenterix.em.standard.snmp.gui.SnmpRefreshButton;
import com.fenterix.em.standard.snmp.gui.SnmpTablePane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The editor dialog of a function tree node, modal or not, on the application's frame.
 */
public class EditorDialog extends UDialog implements IEditorDialog {
    public EditorDialog(IApplication anApplication, boolean isModal) {
        super(anApplication, null, isModal);
    }

    /**
     * Whether the panel brings its own Apply button (then its own Refresh too).
     */
    private static boolean hasApplyButton(Container aContainer) {
        // Searches the whole component tree of the panel, not only its direct children.
        Component[] children = aContainer.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof SnmpApplyButton
                    || (children[i] instanceof Container && hasApplyButton((Container) children[i]))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the node's panel, read from the device. A form gets Refresh, Apply (unless it has its
     * own) and Close; a table pane has its own buttons and gets Close.
     */
    public void setPanel(String aTitle, UPanel aPanel) {
        setTitle(aTitle);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(aPanel, BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // Table panes bring their own buttons. A panel without a model gets only Close.
        if (!(aPanel instanceof SnmpTablePane) && aPanel.getModel() != null && !hasApplyButton(aPanel)) {
            buttons.add(new SnmpRefreshButton(fApplication, aPanel));
            buttons.add(new SnmpApplyButton(fApplication, aPanel));
        }
        buttons.add(new SnmpCloseButton(fApplication, aPanel));
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // The panel is read from the device after the buttons are in and before pack, so the
        // packed size fits the values it read.
        aPanel.refresh();
        pack();
        Dimension size = getSize();
        // At least 640 by 420; a larger packed size is kept.
        setSize(Math.max(size.width, 640), Math.max(size.height, 420));
        setLocationRelativeTo(getOwner());
    }
}
