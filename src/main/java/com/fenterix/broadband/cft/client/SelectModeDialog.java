/*
 * Modal dialog that lets the user choose between client-only and server-only operation. Clicking a
 * radio button updates the stored mode string and the explanatory label. OK only hides the dialog,
 * while closing the window marks it as cancelled. Callers read getCftMode and isCanceled after the
 * dialog is hidden.
 */
package com.fenterix.broadband.cft.client;

import com.fenterix.broadband.cft.config.UIResource;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class SelectModeDialog extends JDialog implements ActionListener{
    /**
     * Starts as client-only to match the preselected client button; only the radio handlers change
     * it.
     */
    private String cftMode = "client-only";
    /**
     * Only the window-close handler sets this; hiding the dialog through OK leaves it false.
     */
    private boolean isCanceled = false;

    public SelectModeDialog(Frame owner){
        super(owner);
        setModal(true);
        setTitle(UIResource.getString("title.uiframe"));
        // JDialog's default close action hides the dialog, so this listener only has to record the
        // cancel.
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                System.out.println("Canceled by user!");
                isCanceled = true;
            }
        });

        constructGUI();
    }

    private void constructGUI(){
        getContentPane().setLayout(new BorderLayout(8, 8));
        getContentPane().add(createCenterPane(), BorderLayout.CENTER);
        getContentPane().add(createOkPane(), BorderLayout.SOUTH);
    }

    private JPanel createCenterPane(){
        JPanel panel = new JPanel(new BorderLayout(8,8));
        panel.setBorder(BorderFactory.createEtchedBorder());
        panel.add(createInfoPane(), BorderLayout.NORTH);
        panel.add(createBtPane(), BorderLayout.CENTER);
        return panel;
    }

    private JPanel createInfoPane(){
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(new EmptyBorder(8, 8, 8, 8));
        panel.add(getLabel());
        return panel;
    }

    private JLabel label = null;
    /**
     * Created lazily so that the info pane and actionPerformed share one label.
     */
    private JLabel getLabel(){
        if(label == null)
            label = new JLabel(UIResource.getString("info.client.mode"), JLabel.CENTER);
        return label;
    }

    private JPanel createBtPane(){
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 8));
        panel.add(getRBClient());
        panel.add(getRBServer());
        // The group makes the two buttons mutually exclusive; the lazy getters return the same
        // instances that were added to the panel.
        ButtonGroup group = new ButtonGroup();
        group.add(getRBClient());
        group.add(getRBServer());
        return panel;
    }

    private JRadioButton rbClient = null;
    /**
     * Lazy single instance: actionPerformed finds the event source by comparing against this
     * getter, so it has to return the same button each time.
     */
    public JRadioButton getRBClient(){
        if(rbClient == null){
            rbClient = new JRadioButton(UIResource.getString("client.mode"));
            rbClient.setSelected(true);
            rbClient.addActionListener(this);
        }
        return rbClient;
    }

    private JRadioButton rbServer = null;
    public JRadioButton getRBServer(){
        if(rbServer == null){
            rbServer = new JRadioButton(UIResource.getString("server.mode"));
            rbServer.addActionListener(this);
        }
        return rbServer;
    }

    private JPanel createOkPane(){
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        panel.add(getOkButton());
        return panel;
    }

    private JButton okButton;
    private JButton getOkButton(){
        if(okButton == null){
            okButton = new JButton(UIResource.getString("buttontext.ok"));
            okButton.addActionListener(this);
        }
        return okButton;
    }

    public String getCftMode(){
        return cftMode;
    }

    public boolean isCanceled(){
        return isCanceled;
    }

    /**
     * Dispatches on the event source. A radio click switches the mode and the label text and
     * revalidates so the new text is laid out; OK hides the dialog without touching the cancel
     * flag.
     */
    public void actionPerformed(ActionEvent e) {
        if(e.getSource() == getRBClient()){
            cftMode = "client-only";
            getLabel().setText(UIResource.getString("info.client.mode"));
            validate();
        }else if(e.getSource() == getRBServer()){
            cftMode = "server-only";
            getLabel().setText(UIResource.getString("info.server.mode"));
            validate();
        }else if(e.getSource() == getOkButton()){
            setVisible(false);
        }
    }
}
