package com.fenterix.em.onuprofilemgmt.client.gui;

import com.fenterix.em.onuprofilemgmt.common.RES;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class GuiUtil {
    /**
     * <P/>
     * If the component is already a Frame or has a Frame an ancestor it will
     * return that Frame.
     */
    public static Frame getParentFrame(Container aContainer) {
        // Precondition: aContainer must be a Frame or sit under one. Otherwise the walk reaches
        // null and getParent throws NullPointerException.
        while (!(aContainer instanceof Frame)) {
            aContainer = aContainer.getParent();
        }
        return (Frame) aContainer;
    }

    /**
     * <P/>
     * Utility method that will return the ancestor in the hierarchy. If the
     * component is already a JDialog or has a JDialog an ancestor it will return
     * that JDialog.
     *
     * @param aContainer
     * @return a JDialog
     */
    public static JDialog getParentDialog(Container aContainer) {
        // Same precondition with JDialog: without one up the chain, the walk reaches null and
        // throws.
        while (!(aContainer instanceof JDialog)) {
            aContainer = aContainer.getParent();
        }
        return (JDialog) aContainer;
    }

    public static void showDetailDialog(Container c, JPanel panel) {

        // Modal, so setVisible below blocks the caller until OK disposes the dialog.
        final JDialog d = new JDialog(getParentFrame(c), true);
        d.setLayout(new BorderLayout());
        d.setTitle(RES.getString("Detail"));
        d.setIconImage(Toolkit.getDefaultToolkit().createImage(
                GuiUtil.class.getResource("/com/fenterix/em/onuprofilemgmt/client/gui/res/Detail.png")));
        JButton button = new JButton(RES.getString("OK"));
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                d.dispose();
            }
        });
        JPanel buttonPanel = new JPanel();

        buttonPanel.add(button);

        d.add(panel, BorderLayout.CENTER);
        d.add(buttonPanel, BorderLayout.SOUTH);

        // Pack first so the size is known when the dialog is centred on its parent frame.
        d.pack();
        d.setLocationRelativeTo(d.getParent());
        d.setVisible(true);
    }

}
