/*
 * Shows a modal dialog for one alarm, described by a Properties object, with a single tab chosen
 * by the selected-tab string: alarm details, trouble-shooting tips or alarm history. The
 * constructor adds data to the properties, creates the buttons, builds the tab and then the button
 * bar, sizes the window and makes it visible. Because the dialog is modal, making it visible
 * blocks the caller until the dialog closes. On the details tab the panel exposes its
 * additional-text area and the original text. The save action compares the two and sends only a
 * changed text to the fault API.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.TroubleShoot;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.util.FMClientUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;

public final class AlarmPropertyDialog
        extends JDialog implements KeyListener {

    private JPanel contentPanel;
    private JTabbedPane tabbedPane;

    private JButton helpButton;
    private JButton okButton;
    private JButton cancelButton;
    private JButton applyButton;
    private AlarmPropertyPanel pPanel;
    private TroubleShootPanel shootPanel;
    private AlarmHistoryPanel historyPanel;
    private Frame parent;
    /**
     * Accepts "properties", "troubleshoot" or "alarmHistory"; any other value leaves the tabbed
     * pane empty and the title unset.
     */
    String selectedTab = "properties";
    /**
     * Replaced in the constructor by the "alarmId" property, which is null when that key is
     * absent.
     */
    String sAlarmId = "";
    private Properties prop;
    /**
     * Read back by the details panel: "alarm" makes the additional text editable and selects the
     * live-alarm column list.
     */
    private String ClientType = null;

    public AlarmPropertyDialog(Frame parent, Properties prop) {
        // Opens the properties tab with an empty client type, so the details panel shows only the
        // "suggestion" row and a read-only additional text.
        this(parent, prop, "properties", "");
    }

    public AlarmPropertyDialog(Frame parent, Properties prop, String selectedTab,
                               String ClientType) {
        super(parent, true);
        this.prop = prop;
        // Adds an "ip" entry resolved from the network element id. The Properties object is the
        // caller's own, so the caller sees the new key too.
        String neid = prop.getProperty("neId");
        if (neid != null) {
            String ip = FMClientUtil.getIpByNeId(prop.getProperty("neId"));
            if (ip != null) {
                prop.put("ip", ip);
            }
        }

        this.selectedTab = selectedTab;
        this.ClientType = ClientType;

        this.parent = parent;
        if (prop != null) {
            sAlarmId = prop.getProperty("alarmId");
        }

        // The buttons must exist before build(), because buildButtonBar adds the okButton and
        // cancelButton that initComponents creates.
        initComponents();
        JPanel panel = build();

        // Escape and Enter anywhere in the window both run the additional-text save; neither key
        // closes the dialog.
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

        pack();

        // Caps the height at the screen height minus 30, then widens the dialog by 20. For
        // example, a 500x900 preferred size on a 1024x768 screen becomes 520x738.
        Dimension dialogSize = getPreferredSize();
        Dimension userScreen = Toolkit.getDefaultToolkit().getScreenSize();
        if ( (userScreen.getHeight() - 30) < dialogSize.getHeight()) {
            dialogSize.setSize(dialogSize.getWidth(), userScreen.getHeight() - 30);
        }
        dialogSize.setSize(dialogSize.getWidth() + 20, dialogSize.getHeight());
        setSize(dialogSize);
        setPreferredSize(dialogSize);
        setResizable(false);
        setLocationRelativeTo(parent);
        // The dialog is modal, so this call returns only after the dialog has been hidden.
        setVisible(true);
    }

    public void keyReleased(KeyEvent keyevent) {
    }

    public void keyPressed(KeyEvent keyevent) {
        // Escape runs the same save as the okButton.
        if (keyevent.getKeyCode() == KeyEvent.VK_ESCAPE) {
            okButton_actionPerformed();
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    JDialog getThis() {
        return this;
    }

    private void initComponents() {

        contentPanel = new JPanel();
        setContentPane(contentPanel);

        tabbedPane = new JTabbedPane();

        helpButton = new JButton(getString("Help"));
        helpButton.setPreferredSize(new Dimension(80, 24));

        // Carries the "Apply" label but is wired to okButton_actionPerformed, which saves the
        // additional text.
        okButton = new JButton(getString("Apply"));
        okButton.setPreferredSize(new Dimension(80, 24));
        okButton.setMnemonic('A');
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("okButton");
                okButton_actionPerformed();
            }
        });

        cancelButton = new JButton(getString("close"));
        cancelButton.setPreferredSize(new Dimension(80, 24));
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                System.out.println("cancelButton");
                cancelButton_actionPerformed();
            }
        });

        applyButton = new JButton(getString("Apply"));
        // Starts disabled; applyButton_actionPerformed disables it again after each save, so only
        // setApplyButtonEnabled turns it back on.
        setApplyButtonEnabled(false);
        applyButton.setPreferredSize(new Dimension(80, 24));

        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                applyButton_actionPerformed();
            }
        });

    }

    public void applyButton_actionPerformed() {
        // Depends on shootPanel, which is created only when the dialog was opened on the
        // "troubleshoot" tab.
        TroubleShoot shoot = shootPanel.getNewShoot();

        System.out.println("dff " + shoot.getComment());
        FMClientUtil.updateTroubleShoot(shoot);
        setApplyButtonEnabled(false);
    }

    public void cancelButton_actionPerformed() {
        // Hiding first ends the modal wait in the constructor; dispose then releases the window's
        // native resources.
        getThis().setVisible(false);
        getThis().dispose();
    }

    public void okButton_actionPerformed() { //saves the alarm additional text if it was modified, else does nothing
        // pPanel exists only on the "properties" tab, and userComments only when an "addText"
        // column is shown, so on any other tab this does nothing. Storing the saved text as the
        // new original means a second press without edits sends nothing. Any exception is printed,
        // and the dialog stays open without showing the confirmation.
        if (pPanel != null && pPanel.userComments != null) {
            try {
                if (!pPanel.getOriginalAddText().equals(pPanel.userComments.getText())) {

                    // The alarm is addressed by its "entity" property, not by alarmId.
                    FMClientUtil.getFaultAPI().updateAlarmAddText(prop.getProperty("entity"), pPanel.userComments.getText());
                    pPanel.setOriginalAddText(pPanel.userComments.getText());
                    JOptionPane.showMessageDialog(this.parent, getString("addTextModified"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setApplyButtonEnabled(boolean b) {
        applyButton.setEnabled(b);
    }

    private JPanel build() {
        // The tabs are built before the button bar because buildButtonBar reads
        // pPanel.containsAddText, which the properties panel sets while it builds its rows.
        contentPanel.setLayout(new BorderLayout());
        contentPanel.add(buildTabbedPane(), BorderLayout.CENTER);
        contentPanel.add(buildButtonBar(), BorderLayout.SOUTH);
        return contentPanel;
    }

    // builds a tabbed pane holding the panel of the selected tab.
    private Component buildTabbedPane() {

        // Only one panel is created per dialog; the matching field is set and the other two stay
        // null.
        if (selectedTab.equals("properties")) {
            pPanel = new AlarmPropertyPanel(this, prop);
            JComponent p1 = pPanel.build();
            addTab(tabbedPane,
                   p1,
                   getString("AlarmProperties"),
                   "AlarmProperties",
                   FMClientUtil.getImageIcon("Information16.gif"));
            tabbedPane.setSelectedComponent(p1);
            this.setTitle(getString("AlarmDetail"));
        } else if (selectedTab.equals("troubleshoot")) {
            shootPanel = new TroubleShootPanel(prop.getProperty("neType"), this, sAlarmId);
            JComponent p2 = shootPanel.build();
            addTab(tabbedPane, p2, getString("helpTips"), "TroubleShoot",
                   FMClientUtil.getImageIcon("ContextualHelp16.gif"));
            tabbedPane.setSelectedComponent(p2);
            Actions.registerHelp("fm_alarm_helptips", p2, this);
            this.setTitle(getString("TroubleShoot"));
        } else if (selectedTab.equals("alarmHistory")) {
            historyPanel = new AlarmHistoryPanel(sAlarmId, prop);
            JComponent p3 = historyPanel.build();
            addTab(tabbedPane, p3, getString("AlarmHistory"), "AlarmHistory",
                   FMClientUtil.getImageIcon("History16.gif"));
            tabbedPane.setSelectedComponent(p3);
            Actions.registerHelp("fm_alarm_history", p3, this);
            this.setTitle(getString("AlarmHistory"));
        }

        return tabbedPane;

    }

    private void addTab(JTabbedPane parent,
                        JComponent card,
                        String label,
                        String help,
                        Icon icon) {
        parent.addTab(label, icon, card);
    }

    private JComponent buildButtonBar() {
        JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        // The save button appears only on the details tab when the additional text is editable,
        // that is, when the client type is "alarm". The close button is always added.
        if (selectedTab.equals("properties") && pPanel.containsAddText == true) {
            btnPanel.add(okButton);
        }
        btnPanel.add(cancelButton);
        return btnPanel;
    }

    private String getString(String s) {
        return FMClientUtil.getString(s);
    }

    public String getClientType() {
        return ClientType;
    }
}
