/*
 * Shows a modal dialog for alarm setting rules. Tab number 0 puts the suppress-rules panel inside
 * a tabbed pane, and tab number 1 shows the redefine panel on its own. Each constructor builds the
 * content, sizes the window, centres it over the parent and makes it visible, blocking until the
 * dialog closes. The close button, which hides and disposes the dialog, is added for every tab
 * number except 1.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.client.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class AlarmSettingDialog
        extends JDialog {

    private JPanel contentPanel;
    protected JTabbedPane tabbedPane;

    private JButton helpButton;
    private JButton closeButton;
    int tabNumber;
    public Frame parent = null;

    /**
     * Creates a new AlarmSettingDialog object.
     *
     * @param prop Properties holding the parent "Frame" and the "tabNumber"
     */
    public AlarmSettingDialog(Properties prop) {
        // The properties must hold the parent Frame under "Frame" and the tab number as text under
        // "tabNumber". A missing or non-numeric tab number makes Integer.parseInt throw.
        this( (Frame) prop.get("Frame"), Integer.parseInt(prop.getProperty(
                "tabNumber")));
    }

    public AlarmSettingDialog(Frame parent, int tabNumber) {
        super(parent, true);
        this.tabNumber = tabNumber;

        this.parent = parent;

        initComponents();
        build();
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    public AlarmSettingDialog(Frame parent, int tabNumber, String title) {
        super(parent, true);
        this.tabNumber = tabNumber;

        this.parent = parent;

        initComponents();
        build();
        // Set after build(), so this translated title replaces the one buildTabbedPane chose.
        setTitle(getString(title));
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    JDialog getThis() {
        return this;
    }

    private void initComponents() {
        contentPanel = new JPanel(new BorderLayout());
        setContentPane(contentPanel);
        tabbedPane = new JTabbedPane();

        closeButton = new JButton(getString("close"));
        closeButton.setPreferredSize(new Dimension(80, 24));
        closeButton.setMnemonic('C');
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hiding ends the modal wait in the constructor; dispose then releases the window.
                getThis().setVisible(false);
                getThis().dispose();
            }
        });
    }

    private void build() {

        contentPanel.add(buildTabbedPane(tabNumber), BorderLayout.CENTER);
        // the redefine panel (tab 1) has no close button bar
        if (tabNumber != 1) {
            contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
        }

    }

    private Component buildHeader() {

        return new HeaderPanel(

                "Alarm Setting",
                "Setting Rules of Alarm.\nEach tab provides a context-sensitive help button.",
                ResourceManager.getIcon("aboutDialog.icon"), 80);

    }
    

    protected Component buildTabbedPane(int tabNumber) {
        // 0: suppress rules, 1: alarm redefine
        if (tabNumber == 0) {
            // Sets the title as a side effect. Tab numbers other than 0 and 1 return the empty
            // tabbed pane with no title.
            setTitle(getString("AlarmSetting"));
            addTab(tabbedPane, new SuppressRulesPanel().build(this),
                   getString("SuppressRules"), "swing");
        }
        else if (tabNumber == 1) {
            setTitle(getString("Redefine"));
            // Returned directly rather than placed in the tabbed pane, so this view has no tab
            // header.
            return new AlarmRedefinePanel().build(this); //only Redefine .
        }
        return tabbedPane;
    }

    protected void addTab(JTabbedPane parent, JComponent card, String label,
                          String help) {
        // JTabbedPane uses a String constraint as the tab title.
        parent.add(card, label);
    }

    public String getString(String key) {
        return FMClientUtil.getString(key);
    }

    private JComponent buildButtonBar() {
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(closeButton);
        return btnPanel;
    }

}
