/*
 * Builds one titled box of tick boxes per toolbar of the main window, each box starting from its
 * button's current visibility. On OK it compares every tick box with that visibility and shows or
 * hides only the buttons whose state differs, then lays out and repaints the main frame once.
 */
package com.fenterix.inms.topoui.custtoolbar;

import com.fenterix.inms.topoui.Main;
import com.fenterix.inms.topoui.TextResourceAPI;
import com.fenterix.util.UIEntityAUCP;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Lets the user choose which buttons each toolbar of the main window shows: one tick box per
 * button, grouped by toolbar. OK shows and hides the buttons accordingly (each change is saved
 * for the user).
 */
public class UICustomizeToolbar extends UIEntityAUCP {

    private static final long serialVersionUID = 1L;

    /**
     * vButtonUIs, vToolBarUIs and vChecks run in parallel: index i in all three is the same
     * button, its toolbar and its tick box. initValue adds to all three together, and ok relies on
     * this.
     */
    private Vector vButtonUIs = new Vector();
    private Vector vToolBarUIs = new Vector();
    private Vector vChecks = new Vector();
    private JPanel panelToolbars = null;

    public UICustomizeToolbar() {
        setMode(MODE_MODIFY);
        initialize();
    }

    protected String getDialogTitle() {
        return TextResourceAPI.getString("title_customize_toolbar");
    }

    protected void createComponents() {
        panelToolbars = new JPanel(new GridLayout(0, 1, 0, 6));
    }

    protected void layoutUI() {
        setLayout(new BorderLayout());
        add(new JScrollPane(panelToolbars), BorderLayout.CENTER);
    }

    protected void initValue() {
        List toolbars = Main.getInstance().getMainToolBar().getToolBarList();
        for (int i = 0; i < toolbars.size(); i++) {
            CustToolBarUI toolBarUI = (CustToolBarUI) toolbars.get(i);
            // Two columns, so a toolbar with five buttons takes three rows.
            JPanel panel = new JPanel(new GridLayout(0, 2));
            panel.setBorder(BorderFactory.createTitledBorder(TextResourceAPI.getString(toolBarUI.getCustToolBar().getLabel())));
            Vector buttons = toolBarUI.getAllButtonUIs();
            for (int j = 0; j < buttons.size(); j++) {
                CustToolBarButtonUI buttonUI = (CustToolBarButtonUI) buttons.elementAt(j);
                JCheckBox check = new JCheckBox(TextResourceAPI.getString(buttonUI.getCustToolBarButton().getLabel()),
                    buttonUI.getCustToolBarButton().getVisible());
                panel.add(check);
                vButtonUIs.addElement(buttonUI);
                vToolBarUIs.addElement(toolBarUI);
                vChecks.addElement(check);
            }
            panelToolbars.add(panel);
        }
    }

    protected boolean ok() {
        for (int i = 0; i < vChecks.size(); i++) {
            boolean show = ((JCheckBox) vChecks.elementAt(i)).isSelected();
            CustToolBarButtonUI buttonUI = (CustToolBarButtonUI) vButtonUIs.elementAt(i);
            CustToolBarUI toolBarUI = (CustToolBarUI) vToolBarUIs.elementAt(i);
            // A tick box left as it was changes nothing, so unchanged buttons are neither shown
            // nor hidden again.
            if (show && !buttonUI.getCustToolBarButton().getVisible()) {
                toolBarUI.showButtonUI(buttonUI);
            } else if (!show && buttonUI.getCustToolBarButton().getVisible()) {
                toolBarUI.hideButtonUI(buttonUI);
            }
        }
        // Showing or hiding buttons changes the toolbar sizes, so the content pane is laid out
        // again before it is repainted.
        Main.getInstance().getMainFrame().getContentPane().validate();
        Main.getInstance().getMainFrame().getContentPane().repaint();
        // Always true: a change that fails leaves the dialog to close all the same.
        return true;
    }
}
