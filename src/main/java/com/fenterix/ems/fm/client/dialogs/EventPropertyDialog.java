/*
 * Shows a modal dialog with the properties of one event, read from the caller's Properties. The
 * constructor first resolves the network element's IP from "neId" and stores it back into that
 * same Properties object under "ip". It then reads "alarmId", creates the buttons and the
 * EventPropertyPanel, and lays out a single-tab pane above a button bar. Enter and Escape are
 * bound to close the dialog, and it is packed, centred on the parent and shown. Because the dialog
 * is modal, the constructor returns only after the dialog has been closed.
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
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

public final class EventPropertyDialog extends JDialog {
    private JPanel contentPanel;
    private JTabbedPane tabbedPane;
    private JButton helpButton;
    private JButton okButton;
    private JButton cancelButton;
    private JButton applyButton;
    /**
     * Created in initComponents with this dialog and the same Properties; buildTabbedPane asks it
     * for the component shown in the only tab.
     */
    private EventPropertyPanel pPanel; // PropertyPanel
    String selectedTab = "properties"; // default selected tab
    String sAlarmId = "";
    private Properties prop = null;

    public EventPropertyDialog(Frame parent, Properties prop) {
        this(parent, prop, "properties");
    }

    public EventPropertyDialog(Frame parent, Properties prop, String selectedTab) {
        super(parent, true);
        this.prop = prop;
        // The lookup runs before initComponents, so the added "ip" entry is already in the
        // Properties when the panel reads its values. The caller's object is modified as well.
        String neid = prop.getProperty("neId");
        if (neid != null) {
            String ip = FMClientUtil.getIpByNeId(prop.getProperty("neId"));
            if (ip != null) {
                prop.put("ip", ip);
            }
        }

        this.selectedTab = selectedTab;
        if (prop != null) {
            sAlarmId = prop.getProperty("alarmId");
        }
        // Must run before build(), which reads pPanel and cancelButton created here.
        initComponents();
        final JPanel panel = build();

        // WHEN_IN_FOCUSED_WINDOW makes the key fire from whichever component inside the dialog has
        // focus, and both keys route to the same close handler.
        panel.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        panel.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed();
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        setTitle(getString("EventProperties"));
        // pack sizes the window from the preferred sizes (80x24 buttons, 270x21 fields). It must
        // run before setLocationRelativeTo so centring uses the final size; setVisible(true) on
        // this modal dialog blocks until dispose.
        pack();
        setResizable(false);
        setLocationRelativeTo(parent);
        setVisible(true);
    }

    JDialog getThis() {
        return this;
    }

    private void initComponents() {
        contentPanel = new JPanel();
        setContentPane(contentPanel);
        tabbedPane = new JTabbedPane();
        // buttons
        helpButton = new JButton(getString("Help"));
        helpButton.setPreferredSize(new Dimension(80, 24));
        okButton = new JButton(getString("OK"));
        okButton.setPreferredSize(new Dimension(80, 24));
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okButton_actionPerformed();
            }
        });

        cancelButton = new JButton(getString("close"));
        cancelButton.setPreferredSize(new Dimension(80, 24));
        cancelButton.setMnemonic('C');

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelButton_actionPerformed();
            }
        });

        applyButton = new JButton(getString("Apply"));
        // Apply starts disabled; applyButton_actionPerformed only disables it again, so only a
        // call to setApplyButtonEnabled(true) can turn it on.
        setApplyButtonEnabled(false);
        applyButton.setPreferredSize(new Dimension(80, 24));
        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applyButton_actionPerformed();
            }
        });

        // build tabs

        pPanel = new EventPropertyPanel(this, prop);
    }

    public void applyButton_actionPerformed() {

        setApplyButtonEnabled(false);

    }

    public void cancelButton_actionPerformed() {

        getThis().setVisible(false);
        getThis().dispose();
    }

    /**
     * Hides and disposes only; nothing is written back to the Properties, so OK and close behave
     * identically.
     */
    public void okButton_actionPerformed() {

        getThis().setVisible(false);
        getThis().dispose();
    }

    public void setApplyButtonEnabled(boolean enabled) {

        applyButton.setEnabled(enabled);
    }

    // Build
    private JPanel build() {
        // The tabs take the CENTER region, so they get any extra space; the button bar sits in
        // SOUTH at its preferred height.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(buildTabbedPane(), BorderLayout.CENTER);
        contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);

        return contentPanel;
    }

    private Component buildHeader() {
        return new HeaderPanel("Alarm Setting",
                "Seting Rules of Alarm.\nEach tab provides a context-sensitive help button.",
                ResourceManager.getIcon("aboutDialog.icon"), 80);
    }

    private Component buildTabbedPane() {

        // add propertyPanel to tabbedPanel
        JComponent panel = pPanel.build();

        addTab(tabbedPane,
                panel,
                getString("EventProperties"),
                "swing",
                FMClientUtil.getImageIcon("Information16.gif"));
        return tabbedPane;
    }

    private void addTab(JTabbedPane parent,
                        JComponent card,
                        String label,
                        String help,
                        Icon icon) {

        parent.addTab(label, icon, card);
    }

    /**
     * Only the close button is placed; FlowLayout.RIGHT pushes it to the right edge.
     */
    private JComponent buildButtonBar() {
        JPanel btnPanel = new JPanel(
                new FlowLayout(FlowLayout.RIGHT));
        btnPanel.add(cancelButton);

        return btnPanel;
    }

    /**
     * Resolves a resource key to display text through FMClientUtil, for example "EventProperties"
     * for the title.
     */
    private String getString(String name) {
        return FMClientUtil.getString(name);
    }


}
