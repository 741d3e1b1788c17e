/*
 * A scrollable Swing settings form that loads system settings from a maintenance service looked up
 * over RMI, lets the user edit them, and writes them back when Apply is pressed. The constructor
 * builds the component tree through lazily created getters, then initData fills the fields from
 * the service and only afterwards attaches the root-location caret listener. actionPerformed
 * serves both the TFTP checkboxes, which switch whether their value fields are editable, and the
 * Apply button. Apply saves root location, FTP, timeout, TFTP and retry settings in that order and
 * stops at the first invalid value or failed call, so earlier groups stay saved and later ones are
 * not sent. The service reference is cached after the first lookup and shared by every load and
 * save.
 */
package com.fenterix.nfms.client.view.config;

import com.fenterix.em.broadband.common.util.layout.NTLayout;
import com.fenterix.em.broadband.common.util.layout.VSpacer;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.IView;
import com.fenterix.nfms.core.ftpconfig.FTPConfigContext;
import com.fenterix.nfms.core.ftpconfig.TFTPConfigContext;
import com.fenterix.nfms.core.retry.RetryContext;
import com.fenterix.nfms.core.timeout.TimeoutContext;
import com.fenterix.nfms.filetask.client.SpringUtilities;
import com.fenterix.nfms.server.IMaintenanceService;
import com.fenterix.nfms.util.RMIUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class SystemConfigView extends JScrollPane
        implements ActionListener, IView {

    private JTextField tfRootLocation = new JTextField();
    private JTextField tfRetryTimes   = new JTextField();
    private JTextField tfRetryInterval= new JTextField();
    private JTextField tfBackRootPath = new JTextField();
    private JTextField tfUpgradeRootPath = new JTextField();
    private JTextField tfDownloadTimeout = new JTextField();
    private JTextField tfResetTimeout    = new JTextField();
    private JTextField tfIPAdress = new JTextField();
    private JTextField tfPort = new JTextField();
    private JTextField tfUsername = new JTextField();
    private JTextField tfPassword = new JTextField();
    private JTextField tfBlocksize = new JTextField();
    private JTextField tfTimeout = new JTextField();

    /**
     * Subdirectory names appended to the root location to derive the read-only backup and upgrade
     * paths.
     */
    public static final String BACKUPPATH = "backuproot";
    public static final String UPGRADEPATH = "upgraderoot";

    public SystemConfigView () {
        // Components are built before the data is loaded, so initData fills fields that are
        // already laid out; if loading fails, initData leaves the Apply button disabled.
        this.getViewport().add(getPanel());
        initData();
    }

    /**
     * Built once by getPanel and reused on later calls.
     */
    private JPanel panel = null;

    private Component getPanel() {
        if (panel == null) {
            panel = new JPanel();
            panel.setLayout(new NTLayout(7 , 1, NTLayout.FILL,
                    NTLayout.CENTER, 5, 5));

            panel.add(getRootLocationPanel());
            panel.add(getRetrySettingPanel());
            panel.add(getTimeoutSettingPanel());
            panel.add(getFTPConfigurationPanel());
            panel.add(getTFTPConfigurationPanel());
            panel.add(getActionPanel());

            // The VSpacer is the seventh child, after the six section panels.
            panel.add(new VSpacer());
        }
        return panel;
    }

    private JPanel getRootLocationPanel() {
        Border borderRootLocation =
            BorderFactory.createTitledBorder(
                    UIRes.getString("system.root.location.setting"));

        JPanel pnlRootLocation = new JPanel(new SpringLayout());
        pnlRootLocation.add(new JLabel(UIRes.getString("root.location") + ":"));
        pnlRootLocation.add(tfRootLocation);
        pnlRootLocation.setBorder(borderRootLocation);
        pnlRootLocation.add(new JLabel("Backup Root"));
        pnlRootLocation.add(tfBackRootPath);
        pnlRootLocation.add(new JLabel("Upgrade Root"));
        pnlRootLocation.add(tfUpgradeRootPath);
        // Both paths are derived from the root location by initData and the caret listener, so
        // they are shown but not typed into.
        tfBackRootPath.setEditable(false);
        tfUpgradeRootPath.setEditable(false);
        // makeCompactGrid lays out the children in row-major order, so the three label and field
        // pairs above must stay in label, field order to fill the 3 by 2 grid.
        SpringUtilities.makeCompactGrid(pnlRootLocation, 3, 2, 6, 6, 6, 6);
        return pnlRootLocation;
    }

    private JPanel getRetrySettingPanel() {
        Border borderRetrySetting =
            BorderFactory.createTitledBorder(
                    UIRes.getString("system.retry.setting"));

        JPanel pnlRetrySetting = new JPanel(new SpringLayout());
        pnlRetrySetting.setBorder(borderRetrySetting);
        pnlRetrySetting.add(new JLabel(UIRes.getString("retry.times")+ ":"));
        pnlRetrySetting.add(tfRetryTimes);
        pnlRetrySetting.add(new JLabel(UIRes.getString("retry.interval")+ ":"));
        pnlRetrySetting.add(tfRetryInterval);

        // Two label and field pairs fill the 2 by 2 grid.
        SpringUtilities.makeCompactGrid(pnlRetrySetting, 2, 2, 6, 6, 6, 6);
        return pnlRetrySetting;
    }

    private JPanel getTimeoutSettingPanel() {
        Border borderTimeoutSetting =
            BorderFactory.createTitledBorder(
                    UIRes.getString("config.timeout"));
        JPanel timeoutSetting = new JPanel(new SpringLayout());
        timeoutSetting.setBorder(borderTimeoutSetting);
        timeoutSetting.add(new JLabel(
                UIRes.getString("config.timeout.download") + ":"));
        timeoutSetting.add(tfDownloadTimeout);
        timeoutSetting.add(new JLabel(
                UIRes.getString("config.timeout.reset")+ ":"));
        timeoutSetting.add(tfResetTimeout);

        SpringUtilities.makeCompactGrid(timeoutSetting, 2, 2, 6, 6, 6, 6);
        return timeoutSetting;
    }

    private JPanel getFTPConfigurationPanel() {
        Border border =
            BorderFactory.createTitledBorder(
                    UIRes.getString("config.ftp"));
        JPanel panel = new JPanel(new SpringLayout());
        panel.setBorder(border);

        panel.add(new JLabel(UIRes.getString("config.ftp.ipadress")+":"));
        panel.add(tfIPAdress);
        panel.add(new JLabel(UIRes.getString("config.ftp.port") + ":"));
        panel.add(tfPort);
        panel.add(new JLabel(UIRes.getString("config.ftp.username") + ":"));
        panel.add(tfUsername);
        panel.add(new JLabel(UIRes.getString("config.ftp.password") + ":"));
        panel.add(tfPassword);
        // Four label and field pairs fill the 4 by 2 grid; the port stays a plain text field and
        // is passed on as a string.
        SpringUtilities.makeCompactGrid(panel, 4, 2, 6, 6, 6, 6);
        return panel;
    }

    private JPanel getTFTPConfigurationPanel() {
        Border border =
            BorderFactory.createTitledBorder(
                    UIRes.getString("config.tftp"));

        // Five rows: blocksize checkbox, blocksize row, timeout checkbox, timeout row,
        // transfer-size checkbox, in the order added below.
        JPanel panel = new JPanel(new GridLayout(5, 1));
        panel.setBorder(border);
        panel.add(getBlocksizeCheckBox());

        JPanel subP1 = new JPanel(new SpringLayout());
        JPanel subP2 = new JPanel(new SpringLayout());
        subP1.add(new JLabel(UIRes.getString("config.tftp.blocksize") + ":"));
        subP1.add(tfBlocksize);
        SpringUtilities.makeCompactGrid(subP1, 1, 2, 6, 6, 6, 6);
        panel.add(subP1);

        panel.add(getTimeoutCheckBox());
        subP2.add(new JLabel(UIRes.getString("config.tftp.timeout") + ":"));
        subP2.add(tfTimeout);
        SpringUtilities.makeCompactGrid(subP2, 1, 2, 6, 6, 6, 6);
        panel.add(subP2);

        panel.add(getTransferSizeCheckBox());
        return panel;
    }

    private JCheckBox blocksizeCheckBox = null;
    public JCheckBox getBlocksizeCheckBox() {
        if (blocksizeCheckBox == null) {
            blocksizeCheckBox = new JCheckBox(
                    UIRes.getString("config.tftp.blocksize.checkbox"));
            blocksizeCheckBox.setSelected(false);
            // The listener lets actionPerformed make tfBlocksize editable only while this box is
            // checked.
            blocksizeCheckBox.addActionListener(this);
        }
        return blocksizeCheckBox;
    }

    private JCheckBox timeoutCheckBox = null;
    public JCheckBox getTimeoutCheckBox() {
        if (timeoutCheckBox == null) {
            timeoutCheckBox = new JCheckBox(
                    UIRes.getString("config.tftp.timeout.checkbox"));
            timeoutCheckBox.setSelected(false);
            // The listener lets actionPerformed make tfTimeout editable only while this box is
            // checked.
            timeoutCheckBox.addActionListener(this);
        }
        return timeoutCheckBox;
    }

    private JCheckBox transferSizeCheckBox = null;
    public JCheckBox getTransferSizeCheckBox() {
        if (transferSizeCheckBox == null) {
            transferSizeCheckBox = new JCheckBox(
                 UIRes.getString("config.tftp.transferSize.checkbox"));
            // Unlike the other two checkboxes, no listener is added: there is no value field to
            // toggle, and the state is only read when Apply saves the TFTP settings.
            transferSizeCheckBox.setSelected(false);
        }
        return transferSizeCheckBox;
    }

    private JPanel getActionPanel() {
        JPanel pnlAction = new JPanel(
                new FlowLayout(FlowLayout.RIGHT));
        pnlAction.add(getApplyButton());
        return pnlAction;
    }

    private JButton btnApply = null;
    private JButton getApplyButton() {
        if (btnApply == null) {
            btnApply = new JButton(UIRes.getString("setting.apply"));
            btnApply.setPreferredSize(new Dimension(75,25));
            // Apply goes through the shared actionPerformed, which tells it apart from the
            // checkboxes by the event source.
            btnApply.addActionListener(this);
        }
        return btnApply;
    }

    // Keeps the derived backup and upgrade paths in step with the root location.
    private void addListeners() {
        // A caret event fires on each edit and also on plain caret moves; each time both paths are
        // rebuilt from the whole current text, so a move just writes the same values again. For
        // example, a root of /data on a Unix system gives /data/backuproot and /data/upgraderoot.
        tfRootLocation.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                SystemConfigView.this.tfBackRootPath.setText(
                        ((JTextField)e.getSource()).getText()
                        + File.separator + BACKUPPATH);
                SystemConfigView.this.tfUpgradeRootPath.setText(
                        ((JTextField)e.getSource()).getText()
                        + File.separator + UPGRADEPATH);
            }
        });
    }

    private void initData() {
        try {
            // Each getService call returns the same cached reference, but each context getter
            // below is a separate remote call that can throw RemoteException.
            String rootPath = getService().getRootLocation();
            tfRootLocation.setText(rootPath);
            // The derived paths are set directly here and the listener is added only after the
            // root text is in place, so filling the form does not go through the listener.
            tfBackRootPath.setText(rootPath + File.separator + BACKUPPATH);
            tfUpgradeRootPath.setText(rootPath + File.separator + UPGRADEPATH);

            addListeners();

            RetryContext context = getService().getRetryContext();
            // Numbers are shown as their decimal text so that actionPerformed can parse them back
            // with Integer.parseInt.
            tfRetryTimes.setText(String.valueOf(context.getRetryTimes()));
            tfRetryInterval.setText(String.valueOf(context.getRetryInterval()));

            TimeoutContext timeoutContext = getService().getTimeoutContext();
            tfDownloadTimeout.setText(
                    String.valueOf(timeoutContext.getDownloadTimeout()));
            tfResetTimeout.setText(
                    String.valueOf(timeoutContext.getResetTimeout()));
            FTPConfigContext ftpConfigContext =
                getService().getFTPConfigContext();
            tfIPAdress.setText(ftpConfigContext.getIpAddress());
            tfPort.setText(ftpConfigContext.getPort());
            tfUsername.setText(ftpConfigContext.getUsername());
            tfPassword.setText(ftpConfigContext.getPassword());

            TFTPConfigContext tftpConfigContext =
                        getService().getTFTPConfigContext();
            tfBlocksize.setText(String.valueOf(tftpConfigContext.getBlocksize()));
            tfTimeout.setText(String.valueOf(tftpConfigContext.getTimeout()));
            getBlocksizeCheckBox().setSelected(
                    tftpConfigContext.isBlocksizeSelected());
            getTimeoutCheckBox().setSelected(
                    tftpConfigContext.isTimeoutSelected());
            getTransferSizeCheckBox().setSelected(
                    tftpConfigContext.isTransferSizeSelected());
            // Editability mirrors the saved checkbox state: an unchecked option still shows its
            // stored value but cannot be edited until the box is checked.
            tfBlocksize.setEditable(tftpConfigContext.isBlocksizeSelected());
            tfTimeout.setEditable(tftpConfigContext.isTimeoutSelected());
        } catch (RemoteException e) {
            // A failure partway through leaves the remaining fields empty, and disabling Apply
            // keeps this partly loaded form from being saved back.
            e.printStackTrace();
            getApplyButton().setEnabled(false);
        }
    }

    private IMaintenanceService service = null;
    private IMaintenanceService getService() {
        // The lookup runs on first use; if it yields null, the next call looks it up again, and a
        // null result makes the following service call fail.
        if (service == null) {
            service = (IMaintenanceService) RMIUtil.lookupAPI("MaintenanceService");
        }
        return service;
    }

    public void actionPerformed(ActionEvent e) {
        // Comparing by identity works because each getter returns the same cached instance on
        // every call.
        if (e.getSource() == getBlocksizeCheckBox()) {
            tfBlocksize.setEditable(getBlocksizeCheckBox().isSelected());
        } else if (e.getSource() == getTimeoutCheckBox()) {
            tfTimeout.setEditable(getTimeoutCheckBox().isSelected());
        } else if (e.getSource() == getApplyButton()) {

            try {
                // Each settings group below is saved in its own try block; any failure or rejected
                // value shows a message and returns, so groups already sent stay saved and the
                // success message is skipped.
                String sRootLocation = tfRootLocation.getText();
                getService().saveRootLocation(sRootLocation);
            } catch(Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this,
                    UIRes.getString("Failed_Save_RootLocation"));
                return;
            }

            try {
                String ipadress = tfIPAdress.getText();
                String port     = tfPort.getText();
                String username = tfUsername.getText();
                String password = tfPassword.getText();

                // FTP values are sent as typed, with no checks on address, port or credentials.
                FTPConfigContext context = new FTPConfigContext();
                context.setIpAddress(ipadress);
                context.setPort(port);
                context.setUsername(username);
                context.setPassword(password);
                getService().saveFTPConfigContext(context);
            } catch (Exception exc) {
                exc.printStackTrace();
                JOptionPane.showMessageDialog(this,
                    UIRes.getString("Failed_Save_FTPConfigSetting"));
                return;
            }

            try {
                String downloadTimes = tfDownloadTimeout.getText();
                // Text that is not a whole number makes parseInt throw, which the catch below
                // reports with the general timeout save message rather than the invalid value
                // message; negative values are rejected and zero is accepted.
                int iDTimes = Integer.parseInt(downloadTimes);
                if (iDTimes < 0) {
                    JOptionPane.showMessageDialog(this,
                            UIRes.getString("config_downloadTimeout_Invalid"));
                    return ;
                }

                String resetTimes = tfResetTimeout.getText();
                int iRTimes = Integer.parseInt(resetTimes);
                if (iRTimes < 0) {
                    JOptionPane.showMessageDialog(this,
                            UIRes.getString("config_resetTimeout_Invalid"));
                    return ;
                }

                // The timeout context is only built and saved after both values pass the check.
                TimeoutContext context = new TimeoutContext();
                context.setDownloadTimeout(iDTimes);
                context.setResetTimeout(iRTimes);
                getService().saveTimeoutContext(context);
            } catch(Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this,
                    UIRes.getString("Failed_Save_TimeoutSetting"));
                return;
            }

            try {
                String sBlocksize = tfBlocksize.getText();
                // While the checkbox is clear, the field text is never parsed and 0 is sent, so
                // leftover invalid text does not block saving.
                int    iBlocksize = 0;
                if (getBlocksizeCheckBox().isSelected()) {
                    iBlocksize = Integer.parseInt(sBlocksize);
                    // The accepted range is 512 to 32000 inclusive: 511 and 32001 are rejected,
                    // 512 and 32000 pass.
                    if (iBlocksize < 512 || iBlocksize > 32000) {
                        JOptionPane.showMessageDialog(this,
                                UIRes.getString("config.tftp.blocksize_Invalid"));
                        return ;
                    }
                }

                String sTimeout = tfTimeout.getText();
                int    iTimeout = 0;
                if (getTimeoutCheckBox().isSelected()) {
                    iTimeout = Integer.parseInt(sTimeout);
                    // The accepted range is 1 to 255 inclusive, checked only while the timeout box
                    // is selected.
                    if (iTimeout < 1 || iTimeout > 255) {
                        JOptionPane.showMessageDialog(this,
                                UIRes.getString("config.tftp.timeout_Invalid"));
                        return ;
                    }
                }
                TFTPConfigContext context = new TFTPConfigContext();
                context.setBlocksize(iBlocksize);
                context.setTimeout(iTimeout);
                // The three selection flags are sent as the strings "true" or "false" produced by
                // String.valueOf.
                context.setIsBlocksizeSelected(String.valueOf(
                        getBlocksizeCheckBox().isSelected()));
                context.setIsTimeoutSelected(String.valueOf(
                        getTimeoutCheckBox().isSelected()));
                context.setIsTransferSizeSelected(String.valueOf(
                        getTransferSizeCheckBox().isSelected()));
                getService().saveTFTPConfigContext(context);
            } catch(Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this,
                    UIRes.getString("Failed_Save_TFTPConfigSetting"));
                return;
            }

            try {
                String sTimes = tfRetryTimes.getText();
                int    iTimes = Integer.parseInt(sTimes);
                // Retry count must be 0 to 3 inclusive; 4 shows the Times_Invalid message and
                // nothing in this group is saved.
                if (iTimes < 0 || iTimes > 3) {
                    JOptionPane.showMessageDialog(this,
                            UIRes.getString("Times_Invalid"));
                    return ;
                }

                String sInterval = tfRetryInterval.getText();
                int    iInterval = Integer.parseInt(sInterval);
                // Interval must be 0 to 60 inclusive, checked only after the retry count has
                // passed.
                if (iInterval < 0 || iInterval > 60) {
                    JOptionPane.showMessageDialog(this,
                            UIRes.getString("Interval_Invalid"));
                    return ;
                }

                RetryContext context = new RetryContext();
                context.setRetryInterval(iInterval);
                context.setRetryTimes(iTimes);
                getService().saveRetryContext(context);
            } catch(Exception ex) {
                ex.printStackTrace();
                JOptionPane.showMessageDialog(this,
                    UIRes.getString("Failed_Save_RetrySetting"));
                return;
            }
            // Reached only when all five groups were saved without a rejected value or an
            // exception.
            JOptionPane.showMessageDialog(this,
                UIRes.getString("Success_save_SystemConfig"));
        }
    }

    public Component getView() {
        // The scroll pane itself is the component handed out through IView.
        return this;
    }
}
