/*
 * Modal dialog holding two auto-acknowledge tabs, the rules panel and the elapsed-time panel, with
 * a Close button underneath. initComponents must run before build, because build places the tabbed
 * pane and Close button that initComponents creates; the constructor then sets the title, sizes,
 * centres and shows the dialog. Because the dialog is modal, setVisible(true) inside the
 * constructor blocks until Close hides it, so creating the object returns only after the user has
 * closed it.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.jgoodies.swing.panels.HeaderPanel;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.util.FMClientUtil;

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

public final class AlarmAutoAckDialog extends JDialog {

    /**
     * Expects the owner Frame under "Frame" and the tab index as text under "tabNumber"; a missing
     * or non-numeric tabNumber makes parseInt throw NumberFormatException.
     */
    public AlarmAutoAckDialog(Properties prop) {
        this((Frame) prop.get("Frame"), Integer.parseInt(prop
                .getProperty("tabNumber")));
    }

    public AlarmAutoAckDialog(final Frame parent, final int tabNumber) {

        super(parent, true);
        this.tabNumber = tabNumber;
        this.parent = parent;
        initComponents();
        build();
        setTitle(getString("AlarmAutoAck"));
        pack();
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    /**
     * Lets the anonymous listener reach the dialog, since inside that listener this refers to the
     * listener itself.
     */
    JDialog getThis() {
        return this;
    }
    
    private void initComponents() {
        contentPanel = new JPanel(new BorderLayout());
        setContentPane(contentPanel);

        this.tabbedPane = new JTabbedPane();
        this.closeButton = new JButton(getString("close"));

        this.closeButton.setPreferredSize(new Dimension(80, 24));

        this.closeButton.setMnemonic('C');

        this.closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Hiding the dialog ends the modal block in the constructor, and dispose then
                // releases the window's native resources.
                getThis().setVisible(false);
                getThis().dispose();
            }
        });
    }

    private void build() {
        contentPanel.add(buildTabbedPane(tabNumber), BorderLayout.CENTER);
        contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);

        // Binds the named help topic to the content panel; it runs after both tabs are added.
        Actions.registerHelp("fm_autoAckRules", contentPanel, this);
    }

    private Component buildHeader() {
        return (new HeaderPanel("Alarm Setting", "Alarm Setting ", null, 35));
    }

    private Component buildTabbedPane(final int tabNumber) {
        addTab(this.tabbedPane, new AlarmAutoAckPanel().build(this),
                getString("AutoAckRules"), "swing");
        addTab(this.tabbedPane,
                new AlarmAutoAckElapsedTime(parent).build(),
                getString("AutoAckByElapsedTime"), "swing");
        // Only 0 (rules) and 1 (elapsed time) are valid; any other value makes setSelectedIndex
        // throw IndexOutOfBoundsException.
        this.tabbedPane.setSelectedIndex(tabNumber);
        return this.tabbedPane;
    }

    private void addTab(final JTabbedPane parent, final JComponent card,
            final String label, final String help) {
        parent.add(card, label);
    }

    /**
     * Resolves display text through the shared client resource lookup, so every label in the
     * dialog comes from one place.
     */
    public String getString(final String key) {
        return FMClientUtil.getString(key);
    }

    private JComponent buildButtonBar() {
        final JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(this.closeButton);
        return btnPanel;
    }

    private JPanel contentPanel;
    private JTabbedPane tabbedPane;
    private JButton helpButton;
    private JButton closeButton;
    int tabNumber;
    private Frame parent;
}
