/*
 * Settings panel for the transfer route, TFTP options and upload/download thread counts, built
 * from lazily created components. The constructor only lays out empty controls; refresh loads
 * Configuration and copies its values into them. The Apply button runs doApply, which validates
 * the fields and writes them back with Configuration.store. Radio-button selections reach
 * updateNotes through itemStateChanged, which sets the note labels and enables or disables
 * dependent fields, so buttons selected in refresh update those states too. Route and TFTP
 * controls are laid out only in client mode.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.em.standard.util.gui.layout.NTLayout;
import com.fenterix.broadband.cft.client.uicomp.layout.VSpacer;
import com.fenterix.broadband.cft.config.Configuration;
import com.fenterix.broadband.cft.config.UIResource;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class ConfPane extends JPanel implements ActionListener, ItemListener {

    public ConfPane() {
        init(); // UI initialization

    }

    /**
     * method to initialize UI
     */
    private void init() {
        initGUI();
    }

    private void initGUI() {
        // Four rows: the note labels, the settings area, the Apply row, and a spacer at the
        // bottom.
        setLayout(new NTLayout(4, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5));

        add(getDisplayPane());
        add(getCenterPane());
        add(getOperPane());
        add(new VSpacer());

    }

    /**
     * Any exception, including a failed load or a null route or thread value reaching equals,
     * drops into the catch block, which selects the local route in client mode and shows an error
     * dialog.
     */
    void refresh() {
        try {
            Configuration.load();
            if (ServiceAccessor.isClientMode()) {
                String route = Configuration.getRoute();
                // Any route other than "local" selects the server button; the selection fires
                // itemStateChanged only when the button's state actually changes.
                if (route.equals("local")) {
                    getLocalRouteButton().setSelected(true);
                } else {
                    getServerRouteButton().setSelected(true);
                }
            }
            String thread = Configuration.getThread();
            // Selecting single fires updateNotes, which puts "1" in both thread fields and
            // disables them, so stored thread counts are shown only in multiple mode.
            if (thread.equals("single")) {
                getSingleButton().setSelected(true);
            } else {
                getMultipleButton().setSelected(true);
                getUploadTNField().setText(String.valueOf(Configuration.getUploadThreadNumber()));
                getDownloadTNField().setText(String.valueOf(Configuration.getDownloadThreadNumber()));
            }
            // TFTP values are filled in regardless of mode, which also creates these fields in
            // server mode where the TFTP panel is not laid out.
            getBlocksizeField().setText(String.valueOf(Configuration.getTFTPBlocksize()));
            getTimeoutField().setText(String.valueOf(Configuration.getTFTPTimeout()));

            getBlocksizeCheckBox().setSelected(Configuration.isTFTPBlocksizeSelected());

            getTimeoutCheckBox().setSelected(Configuration.isTFTPTimeoutSelected());

            getTransferSizeCheckBox().setSelected(Configuration.isTFTPTransferSizeSelected());

            // These run after the route selection's listener, so the fields end up enabled
            // according to the stored checkbox flags even if the route handling set them
            // otherwise.
            getBlocksizeField().setEnabled(Configuration.isTFTPBlocksizeSelected());
            getTimeoutField().setEnabled(Configuration.isTFTPTimeoutSelected());
        } catch (Exception e) {
            e.printStackTrace();
            if (ServiceAccessor.isClientMode()) {
                // Selecting the local route here fires updateNotes, which enables all TFTP
                // controls.
                getLocalRouteButton().setSelected(true);
            }

            JOptionPane.showMessageDialog(this, UIResource.getString("message.confrefresh.failure"), UIResource
                    .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);
        }
    }

    private JPanel displayPane = null;

    /**
     * In server mode only the thread label is added, leaving the second grid row empty.
     */
    private JPanel getDisplayPane() {
        if (displayPane == null) {
            displayPane = new JPanel(new GridLayout(2, 1));
            if (ServiceAccessor.isClientMode()) {
                displayPane.add(getRouteLabel());
            }
            displayPane.add(getThreadLabel());
            displayPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), UIResource
                    .getString("bordertitle.note")));
        }
        return displayPane;
    }

    private JLabel routeLabel = null;

    private JLabel getRouteLabel() {
        if (routeLabel == null) {
            routeLabel = new JLabel();
            // Gives the label a 30-pixel preferred height while it is still empty, since its text
            // is set only later by updateNotes.
            routeLabel.setPreferredSize(new Dimension(0, 30));
        }
        return routeLabel;
    }

    private JLabel threadLabel = null;

    private JLabel getThreadLabel() {
        if (threadLabel == null) {
            threadLabel = new JLabel();
            threadLabel.setPreferredSize(new Dimension(0, 30));
        }

        return threadLabel;
    }

    private JPanel centerPane = null;

    /**
     * Server mode gets two rows, thread settings and a spacer; client mode gets four, with route
     * and TFTP settings above them.
     */
    private JPanel getCenterPane() {
        if (centerPane == null) {
            centerPane = new JPanel();
            if (ServiceAccessor.isServerMode()) {
                centerPane.setLayout(new NTLayout(2, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5));
            } else {
                centerPane.setLayout(new NTLayout(4, 1, NTLayout.FILL, NTLayout.CENTER, 5, 5));
                centerPane.add(getRouteConfPane());
                centerPane.add(getTFTPPanel());
            }
            centerPane.add(getTreadPane());
            centerPane.add(new VSpacer());
        }
        return centerPane;
    }

    private JPanel routeConfPane = null;

    private JPanel getRouteConfPane() {
        if (routeConfPane == null) {
            routeConfPane = new JPanel();
            routeConfPane.setLayout(new NTLayout(2, 1, NTLayout.LEFT, NTLayout.CENTER, 5, 5));
            routeConfPane.add(getLocalRouteButton());
            routeConfPane.add(getServerRouteButton());
            routeConfPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), UIResource
                    .getString("bordertitle.route")));

            // The group makes the two route buttons mutually exclusive; it stays reachable through
            // the buttons' models rather than a field.
            ButtonGroup routeGroup = new ButtonGroup();
            routeGroup.add(getLocalRouteButton());
            routeGroup.add(getServerRouteButton());
        }

        return routeConfPane;
    }

    private JRadioButton localRouteButton = null;

    private JRadioButton getLocalRouteButton() {
        if (localRouteButton == null) {
            localRouteButton = new JRadioButton(UIResource.getString("buttontext.local_route"));
            // Choosing a route reaches updateNotes, which changes the route note and the TFTP
            // controls' enabled state.
            localRouteButton.addItemListener(this);
        }

        return localRouteButton;
    }

    private JRadioButton serverRouteButton = null;

    private JRadioButton getServerRouteButton() {
        if (serverRouteButton == null) {
            serverRouteButton = new JRadioButton(UIResource.getString("buttontext.server_route"));
            serverRouteButton.addItemListener(this);
        }

        return serverRouteButton;
    }

    /**
     * Checkbox for TFTP blocksize
     */
    private JCheckBox blocksizeCheckBox = null;

    /**
     * The action listener keeps the blocksize field enabled only while this box is checked, see
     * actionPerformed.
     */
    public JCheckBox getBlocksizeCheckBox() {
        if (blocksizeCheckBox == null) {
            blocksizeCheckBox = new JCheckBox(com.fenterix.nfms.client.res.UIRes.getString("config.tftp.blocksize.checkbox"));
            blocksizeCheckBox.setSelected(false);
            blocksizeCheckBox.addActionListener(this);
        }
        return blocksizeCheckBox;
    }

    /**
     * Checkbox for TFTP timeout
     */
    private JCheckBox timeoutCheckBox = null;

    public JCheckBox getTimeoutCheckBox() {
        if (timeoutCheckBox == null) {
            timeoutCheckBox = new JCheckBox(com.fenterix.nfms.client.res.UIRes.getString("config.tftp.timeout.checkbox"));
            timeoutCheckBox.setSelected(false);
            timeoutCheckBox.addActionListener(this);
        }
        return timeoutCheckBox;
    }

    /**
     * Checkbox for TFTP transferSize
     */
    private JCheckBox transferSizeCheckBox = null;

    /**
     * Unlike the other two boxes it gets no listener, since no text field depends on it; its state
     * is only saved in doApply.
     */
    public JCheckBox getTransferSizeCheckBox() {
        if (transferSizeCheckBox == null) {
            transferSizeCheckBox = new JCheckBox(com.fenterix.nfms.client.res.UIRes.getString("config.tftp.transferSize.checkbox"));
            transferSizeCheckBox.setSelected(false);
        }
        return transferSizeCheckBox;
    }

    /**
     * Field of TFTP Blocksize
     */
    private JTextField tfBlocksize = null;

    private JTextField getBlocksizeField() {
        if (tfBlocksize == null) {
            // The value is checked only when Apply is pressed, in checkTFTPNumber.
            tfBlocksize = new JTextField(5);
        }
        return tfBlocksize;
    }

    /**
     * Field of TFTP Timeout
     */
    private JTextField tfTimeout = null;

    private JTextField getTimeoutField() {
        if (tfTimeout == null) {
            tfTimeout = new JTextField(5);
        }
        return tfTimeout;
    }

    /**
     * Panel for TFTP Blocksize
     */
    private JPanel blksizePanel = null;

    private JPanel getBlocksizePanel() {
        if (blksizePanel == null) {
            blksizePanel = new JPanel();
            blksizePanel.setLayout(new NTLayout(1, 2, NTLayout.LEFT, NTLayout.CENTER, 5, 5));
            blksizePanel.add(new JLabel(com.fenterix.nfms.client.res.UIRes.getString("config.tftp.blocksize") + ":"));
            blksizePanel.add(getBlocksizeField());
        }
        return blksizePanel;
    }

    /**
     * Panel for TFTP Timeout
     */
    private JPanel timeoutPanel = null;

    private JPanel getTimeoutPanel() {
        if (timeoutPanel == null) {
            timeoutPanel = new JPanel();
            timeoutPanel.setLayout(new NTLayout(1, 2, NTLayout.LEFT, NTLayout.CENTER, 5, 5));
            timeoutPanel.add(new JLabel(com.fenterix.nfms.client.res.UIRes.getString("config.tftp.timeout") + ":"));
            timeoutPanel.add(getTimeoutField());
        }
        return timeoutPanel;
    }

    /**
     * Group TFTP configuration
     */
    private JPanel tftpPanel = null;

    private JPanel getTFTPPanel() {
        if (tftpPanel == null) {
            tftpPanel = new JPanel();
            // Five rows alternating each checkbox with the field it controls, ending with the
            // transfer-size box, which has no field.
            tftpPanel.setLayout(new NTLayout(5, 1, NTLayout.LEFT, NTLayout.CENTER, 5, 5));
            tftpPanel.add(getBlocksizeCheckBox());
            tftpPanel.add(getBlocksizePanel());
            tftpPanel.add(getTimeoutCheckBox());
            tftpPanel.add(getTimeoutPanel());
            tftpPanel.add(getTransferSizeCheckBox());
            tftpPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), UIResource
                    .getString("bordertitle.tftp")));
        }

        return tftpPanel;
    }

    private JPanel threadPane = null;

    private JPanel getTreadPane() {
        if (threadPane == null) {
            threadPane = new JPanel();
            threadPane.setLayout(new NTLayout(3, 1, NTLayout.LEFT, NTLayout.CENTER, 5, 5));
            threadPane.add(getSingleButton());
            threadPane.add(getMultipleButton());
            threadPane.add(getTNPane());
            threadPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), UIResource
                    .getString("bordertitle.thread")));

            // Makes single and multiple mutually exclusive; if neither is selected yet, doApply
            // treats that as multiple.
            ButtonGroup threadGroup = new ButtonGroup();
            threadGroup.add(getSingleButton());
            threadGroup.add(getMultipleButton());
        }

        return threadPane;
    }

    private JRadioButton singleButton = null;

    private JRadioButton getSingleButton() {
        if (singleButton == null) {
            singleButton = new JRadioButton(UIResource.getString("buttontext.single"));
            singleButton.addItemListener(this);
        }
        return singleButton;
    }

    private JRadioButton multipleButton = null;

    private JRadioButton getMultipleButton() {
        if (multipleButton == null) {
            multipleButton = new JRadioButton(UIResource.getString("buttontext.multiple"));
            multipleButton.addItemListener(this);
        }
        return multipleButton;
    }

    private JPanel threadNumberPane = null;

    private JPanel getTNPane() {
        if (threadNumberPane == null) {
            threadNumberPane = new JPanel();
            // Two rows of blank cell, field and label; the blank labels occupy the first column so
            // each field sits in the middle.
            threadNumberPane.setLayout(new NTLayout(2, 3, NTLayout.LEFT, NTLayout.CENTER, 5, 5));

            threadNumberPane.add(new JLabel());

            threadNumberPane.add(getUploadTNField());
            // The "(1~10)" hint matches the inclusive range that checkThreadNumber enforces.
            threadNumberPane.add(new JLabel(UIResource.getString("upload.thread.number") + "(1~10)"));

            threadNumberPane.add(new JLabel());

            threadNumberPane.add(getDownloadTNField());
            threadNumberPane.add(new JLabel(UIResource.getString("download.thread.number") + "(1~10)"));

        }
        return threadNumberPane;
    }

    private JTextField uploadThreadNumberField = null;

    private JTextField getUploadTNField() {
        if (uploadThreadNumberField == null) {
            uploadThreadNumberField = new JTextField(5);
        }
        return uploadThreadNumberField;
    }

    private JTextField downloadThreadNumberField = null;

    private JTextField getDownloadTNField() {
        if (downloadThreadNumberField == null) {
            downloadThreadNumberField = new JTextField(5);
        }
        return downloadThreadNumberField;
    }

    private JPanel operPane;

    private JPanel getOperPane() {
        if (operPane == null) {
            operPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
            operPane.add(getApplyButton());

        }
        return operPane;
    }

    private JButton applyButton = null;

    private JButton getApplyButton() {
        if (applyButton == null) {
            applyButton = new JButton(UIResource.getString("buttontext.apply"));
            applyButton.addActionListener(this);
        }

        return applyButton;
    }

    /**
     * Checkbox events only toggle their field's enabled state; the fields already exist because
     * getTFTPPanel builds each checkbox together with its field panel. Nothing is saved until
     * Apply.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();

        if (e.getSource() == getBlocksizeCheckBox()) {
            tfBlocksize.setEnabled(getBlocksizeCheckBox().isSelected());
        } else if (e.getSource() == getTimeoutCheckBox()) {
            tfTimeout.setEnabled(getTimeoutCheckBox().isSelected());
        } else if (source == getApplyButton()) {
            doApply();
        }
    }

    /**
     * Steps run in order and stop at the first invalid field: route and thread mode, upload count,
     * download count, then blocksize and timeout when their boxes are checked. Values set before a
     * failing check stay in the in-memory Configuration and the runner managers' thread limits
     * change right away, but store is reached only when every check passes.
     */
    private void doApply() {
        try {
            if (ServiceAccessor.isClientMode()) {
                // The route is written only in client mode, where its buttons are shown.
                Configuration.setRoute(getLocalRouteButton().isSelected() ? "local" : "server");
            }
            // With neither button selected this stores "multiple".
            Configuration.setThread(getSingleButton().isSelected() ? "single" : "multiple");

            int utNumber = checkThreadNumber(getUploadTNField());
            if (utNumber == -1) {
                return;
            }

            Configuration.setUploadThreadNumber(utNumber);
            // The new limit takes effect on the upload runner manager immediately, before the
            // remaining fields are validated.
            ServiceAccessor.getUploadRunnerManager().setMaxThreads(utNumber);

            int dtNumber = checkThreadNumber(getDownloadTNField());
            if (dtNumber == -1) {
                return;
            }

            Configuration.setDownloadThreadNumber(dtNumber);
            // Same immediate effect for the download runner manager.
            ServiceAccessor.getDownloadRunnerManager().setMaxThreads(dtNumber);

            // Unchecked boxes skip validation, so the stored blocksize or timeout keeps its
            // previous value while only the selected flag changes.
            if (getBlocksizeCheckBox().isSelected()) {
                int blksize = checkTFTPNumber(getBlocksizeField());
                if (blksize == -1) {
                    return;
                }
                Configuration.setTFTPBlocksize(blksize);
            }

            if (getTimeoutCheckBox().isSelected()) {
                int timeout = checkTFTPNumber(getTimeoutField());
                if (timeout == -1) {
                    return;
                }
                Configuration.setTFTPTimeout(timeout);
            }

            // Flags are stored as the strings "true" or "false".
            Configuration.setTFTPBlocksizeSelected(String.valueOf(getBlocksizeCheckBox().isSelected()));
            Configuration.setTFTPTimeoutSelected(String.valueOf(getTimeoutCheckBox().isSelected()));
            Configuration.setTFTPTransferSizeSelected(String.valueOf(getTransferSizeCheckBox().isSelected()));

            // Any exception from the setters or from store shows the failure dialog instead of the
            // success message.
            Configuration.store();

            JOptionPane.showMessageDialog(this, UIResource.getString("message.store.success"));
        } catch (Exception e) {
            e.printStackTrace();

            JOptionPane.showMessageDialog(this, UIResource.getString("message.store.failure"), UIResource
                    .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns the parsed value, or -1 after showing an error and focusing the field; -1 is never a
     * valid result since both ranges start above it. Blocksize must be 512 to 32000 and timeout 1
     * to 255, e.g. a timeout of 300 is rejected, and "600 " with a trailing space fails parsing
     * because trim is used only for the empty check.
     */
    private int checkTFTPNumber(JTextField field) {
        String text = field.getText();

        if ((text == null) || (text.trim().length() == 0)) {
            // Stays empty for a field that is neither the blocksize nor the timeout field.
            String errorMessage = "";
            if (field == getBlocksizeField()) {
                errorMessage = UIResource.getString("message.null.blocksize");
            } else if (field == getTimeoutField()) {
                errorMessage = UIResource.getString("message.null.timeout");
            }

            JOptionPane.showMessageDialog(this, errorMessage, UIResource.getString("title.errordialog"),
                    JOptionPane.ERROR_MESSAGE);
            field.requestFocus();

            return -1;
        }

        try {
            int v = Integer.parseInt(text);

            // Any other field skips both range checks and returns its parsed value.
            if (field == getBlocksizeField() && (v < 512 || v > 32000)) {
                JOptionPane.showMessageDialog(this, com.fenterix.nfms.client.res.UIRes.getString("config.tftp.blocksize_Invalid"), UIResource
                        .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);
                field.requestFocus();

                return -1;
            } else if (field == getTimeoutField() && (v < 1 || v > 255)) {
                JOptionPane.showMessageDialog(this, com.fenterix.nfms.client.res.UIRes.getString("config.tftp.timeout_Invalid"), UIResource
                        .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);
                field.requestFocus();

                return -1;

            } else {
                return v;
            }
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, UIResource.getString("message.tftp.errorformat"), UIResource
                    .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);
            field.requestFocus();
        }

        return -1;
    }

    /**
     * Same contract as checkTFTPNumber with the range 1 to 10 inclusive: "0" or "11" gives the
     * out-of-range dialog, "abc" or " 5" the format dialog, and each returns -1 so doApply stops
     * before storing.
     */
    private int checkThreadNumber(JTextField field) {
        String text = field.getText();

        if ((text == null) || (text.trim().length() == 0)) {
            JOptionPane.showMessageDialog(this, UIResource.getString("message.null.threadnumber"), UIResource
                    .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);

            field.requestFocus();
            return -1;
        }

        try {
            int v = Integer.parseInt(text);

            if ((1 > v) || (10 < v)) {
                JOptionPane.showMessageDialog(this, UIResource.getString("message.threadnumber.outofrange"), UIResource
                        .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);

                field.requestFocus();
                return -1;

            }

            return v;

        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, UIResource.getString("message.threadnumber.errorformat"), UIResource
                    .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);

            field.requestFocus();
        }

        return -1;
    }

    public void itemStateChanged(ItemEvent e) {
        // In a button group a change also fires DESELECTED for the previous button; that event is
        // ignored so only the newly chosen button drives updateNotes.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            updateNotes(e.getSource());
        }
    }

    private void updateNotes(Object source) {
        // Single mode forces both counts to "1" and locks them, so checkThreadNumber accepts them
        // and doApply stores 1 for upload and download.
        if (getSingleButton() == source) {
            getThreadLabel().setText(UIResource.getString("note.thread_single"));

            // set text and disabled
            getUploadTNField().setText("1");
            getUploadTNField().setEnabled(false);

            getDownloadTNField().setText("1");
            getDownloadTNField().setEnabled(false);
        } else if (getMultipleButton() == source) {
            // The counts keep whatever text they had, such as "1" left from single mode, until the
            // user edits them.
            getThreadLabel().setText(UIResource.getString("note.thread_multiple"));

            // enable
            getUploadTNField().setEnabled(true);
            getDownloadTNField().setEnabled(true);
        } else if (ServiceAccessor.isClientMode()) {
            if (getLocalRouteButton() == source) {
                getRouteLabel().setText(UIResource.getString("note.local_route"));
                // The local route enables every TFTP control, including fields whose checkbox is
                // unchecked.
                getBlocksizeCheckBox().setEnabled(true);
                getTimeoutCheckBox().setEnabled(true);
                getTransferSizeCheckBox().setEnabled(true);
                getBlocksizeField().setEnabled(true);
                getTimeoutField().setEnabled(true);
            } else if (getServerRouteButton() == source) {
                getRouteLabel().setText(UIResource.getString("note.server_route"));
                // The server route disables every TFTP control so they cannot be edited, but
                // doApply still reads their state and validates a field whose box was left
                // checked.
                getBlocksizeCheckBox().setEnabled(false);
                getTimeoutCheckBox().setEnabled(false);
                getTransferSizeCheckBox().setEnabled(false);
                getBlocksizeField().setEnabled(false);
                getTimeoutField().setEnabled(false);
            }
        }
    }

}
