/*
 * A modal dialog that stacks three option sections, fault parameters, severity colors and severity
 * audio, in a scrolling panel above an OK and Cancel bar. OK calls apply on all three sections and
 * closes the dialog only when the parameter section reports success; Cancel and Escape close it
 * without applying. The constructor builds the buttons first, then the sections and the layout,
 * and finally shows the dialog, so it returns only after the dialog has closed.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.fm.FMConstant;
import com.fenterix.ems.fm.client.browser.Actions;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;

public class FaultOptions extends JDialog {
    private JButton closeButton = null;
    private JButton applyButton = null;
    private JButton setDefaultButton = null;
    private	SetFaultParameters param = null;
    private	SeverityColorChooser color = null;
    private SeverityAudioConfig audio = null;

    public FaultOptions(Frame frame) {
        // true makes the dialog modal, so setVisible(true) at the end of the constructor blocks
        // until the dialog is closed.
        super(frame, true);
        // The buttons must exist before buildButtonBar and the key bindings below use them.
        initComponents();
        param = new SetFaultParameters();
        param.setBorder(new TitledBorder(getString("setFaultParameters")));
        // The color chooser receives this dialog as an argument.
        color = new SeverityColorChooser(this);
        color.setBorder(new TitledBorder(getString("SeverityColorChooser")));
        audio = new SeverityAudioConfig();
        audio.setBorder(new TitledBorder(getString("SeverityAudioConfig")));
        JLabel noteLabel = new JLabel(getString("audioSettingNote"));
        noteLabel.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
        JLabel colorNoteLabel = new JLabel(getString("colorSettingNote"));
        colorNoteLabel.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));

        JPanel centerPan = new JPanel();
        centerPan.setLayout(new BoxLayout(centerPan, BoxLayout.Y_AXIS));
        centerPan.add(param);
        centerPan.add(color);
        centerPan.add(audio);

        JPanel contentPan = new JPanel(new BorderLayout());
        JPanel bottomPan = new JPanel(new BorderLayout());
        bottomPan.add(noteLabel, BorderLayout.NORTH);
        bottomPan.add(buildButtonBar(), BorderLayout.SOUTH);
        contentPan.add(centerPan, BorderLayout.CENTER);
        contentPan.add(bottomPan, BorderLayout.SOUTH);
        contentPan.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // The content is wrapped in a scroll pane so that it stays reachable when it is taller
        // than the window.
        JScrollPane scrollPane = new JScrollPane(contentPan);
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        getContentPane().add(scrollPane);
        // Escape goes through closeButton.doClick, so it runs the same listener as clicking
        // Cancel.
        getRootPane().registerKeyboardAction(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        closeButton.doClick();
                    }
                },
                KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Enter clicks OK the same way, so it applies all three sections.
        getRootPane().registerKeyboardAction(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        applyButton.doClick();
                    }
                },
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        Actions.registerHelp("fm_options", contentPan, this);

        setTitle(getString("alarmOptions"));
        // pack runs before setLocationRelativeTo, so the dialog's final size is known when it is
        // centered over the frame.
        pack();
        setLocationRelativeTo(frame);
        setVisible(true);
    }

    public void initComponents(){
        closeButton = new JButton(getString("Cancel"));
        closeButton.setMnemonic('C');

        closeButton.setPreferredSize(new Dimension(80, 24));

        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // Cancel discards any unapplied edits and closes the dialog.
                disploseDialog();
            }
        });

        applyButton = new JButton(getString("Ok"));
        applyButton.setMnemonic('O');
        applyButton.setPreferredSize(new Dimension(80, 24));

        applyButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                // All three apply calls always run, but only a successful parameter setup closes
                // the dialog; on failure it stays open with the color and audio settings already
                // applied.
                param.apply();
                color.apply();
                audio.apply();
                if(param.isSetupSuccess)
                    disploseDialog();
             }
        });

        setDefaultButton = new JButton(getString("setToDefault"));
        setDefaultButton.setMnemonic('S');
        setDefaultButton.setPreferredSize(new Dimension(107, 24));
        setDefaultButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                try {
                    //writing into operation log
                    String userName = FMClientUtil.getUserName();
                    String clientIPAddress = FMClientUtil.getClientAddress();
                    UFaultAPI faultAPI = FMClientUtil.getFaultAPI();
                    faultAPI.writeOperationLog(userName, clientIPAddress, FMConstant.OP_SETAUDIO,"","");
                } catch (Exception e) {
                    System.out.println("Exception while writing into operation log for \"OP_SETAUDIO\" function");
                }
             }
        });
    }

    /**
     * Right-aligned bar with OK before Cancel.
     */
    private JPanel buildButtonBar() {
        JPanel panel = new JPanel();
        FlowLayout flowLay = new FlowLayout(FlowLayout.RIGHT);
        panel.setLayout(flowLay);
        panel.add(applyButton);
        panel.add(closeButton);
        return panel;
    }

    private void disploseDialog() {
        // The dialog is hidden and then disposed, which releases its window resources.
        setVisible(false);
        dispose();
    }

    public String getString(String key) {
        // Dialog text is looked up through FMClientUtil by key.
        return FMClientUtil.getString(key);
    }
}
