/*
 * Builds a Close button, labeled from the global string map, that disposes the window holding the
 * panel.
 */
package com.fenterix.em.standard.snmp.gui;

import com.fenterix.em.framework.IApplication;
import com.fenterix.em.framework.gui.swing.UPanel;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Closes the window that holds the panel.
 */
public class SnmpCloseButton extends JButton {
    public SnmpCloseButton(IApplication anApplication, final UPanel aPanel) {
        super(anApplication.getGlobalStringMap().getString("Close"));
        addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The window is looked up on each click, not at construction, since the panel may
                // not be in a window yet; with no window the click does nothing.
                Window w = SwingUtilities.getWindowAncestor(aPanel);
                if (w != null) {
                    w.dispose();
                }
            }
        });
    }
}
