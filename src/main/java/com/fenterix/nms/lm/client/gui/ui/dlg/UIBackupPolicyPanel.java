/*
 * Builds a fixed-position panel with two titled groups, "System Log" and "Operation Log". Each
 * group pairs a "number of log items" field with a "days to store" field, and a read-only text
 * area below them shows the backup directory. The constructor first lays out every component and
 * then applies fonts. Layout ends with setDescLable, which asks the "LogManagerFE" service for its
 * backup directory during construction. The class is abstract and its widgets are package-visible
 * fields, so subclasses and same-package code work directly on the text fields.
 */
package com.fenterix.nms.lm.client.gui.ui.dlg;

import com.fenterix.nms.lm.client.gui.MgJLabel;
import com.fenterix.nms.lm.client.gui.MgJTextField;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.MgTitledBorder;
import com.fenterix.nms.lm.client.gui.ui.base.CommonChildPanel;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.lm.common.LMConstant;
import com.fenterix.nms.logdb.manager.LogManager;
import com.fenterix.nms.sm.client.common.CommonClientAPI;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

public abstract class UIBackupPolicyPanel extends CommonChildPanel implements LMConstant {
    EtchedBorder etchedBorder1 = new EtchedBorder();
    /**
     * Both titled borders start with the title "temp"; layoutComponents replaces it with the real
     * title.
     */
    MgTitledBorder operLogBorder = new com.fenterix.nms.lm.client.gui.MgTitledBorder("temp");
    JPanel JPanelContainer = new JPanel();
    JPanel JPanelContent = new JPanel();
    JPanel JPanelSystemLog = new JPanel();
    MgJLabel JLabelSystemNumOfLogs = new MgJLabel();
    MgJTextField JTextFieldSystemNumOfLogs = new com.fenterix.nms.lm.client.gui.MgJTextField();
    MgJLabel JLabelSystemDays = new com.fenterix.nms.lm.client.gui.MgJLabel();
    MgJTextField JTextFieldSystemDays = new com.fenterix.nms.lm.client.gui.MgJTextField();
    JPanel JPanelOperLog = new JPanel();
    MgJLabel JLabelOperLogItem = new MgJLabel();
    MgJTextField JTextFieldOperNumOfLogs = new MgJTextField();
    MgJLabel JLabelLogDays = new MgJLabel();
    MgJTextField JTextFieldOperDays = new MgJTextField();
    SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(BevelBorder.RAISED);
    MgTitledBorder systemLogBorder = new MgTitledBorder("temp");

    /**
     * A text area stands in for a label here because it can word-wrap a long directory path;
     * layoutComponents makes it read-only and gives it the panel's background.
     */
    JTextArea JLabelDesc = new JTextArea();

    /**
     * Layout runs before fonts, and layout already triggers the remote lookup in setDescLable, so
     * constructing this panel contacts the log manager service.
     */
    public UIBackupPolicyPanel() {
        layoutComponents();

        setFonts();
    }

    /***
     * Set fonts of componnets.
     */
    private void setFonts() {
        // Only the labels, the two titled borders and the description area get the utility font;
        // the four text fields keep their default font.
        LMClientUtil.setFont(operLogBorder);
        LMClientUtil.setFont(JLabelSystemNumOfLogs);
        LMClientUtil.setFont(JLabelDesc);
        LMClientUtil.setFont(JLabelSystemDays);
        LMClientUtil.setFont(JLabelOperLogItem);
        LMClientUtil.setFont(systemLogBorder);
        LMClientUtil.setFont(JLabelLogDays);

    }

    /**
     * Get dialog's all components layout well.
     */
    private void layoutComponents() {
        // With a null layout every child must be placed with setBounds; a component added without
        // bounds would have zero size and not show.
        this.setLayout(null);
        this.setSize(380, 250);
        operLogBorder.setBorder(etchedBorder1);
        operLogBorder.setTitleColor(Color.black);
        operLogBorder.setTitle("Operation Log");
        JPanelContainer.setBorder(softBevelBorder1);
        JPanelContainer.setLayout(null);
        this.add(JPanelContainer);
        JPanelContainer.setBounds(10, 10, 370, 275);

        // One EtchedBorder instance is shared by JPanelContent and both titled borders as their
        // inner line.
        JPanelContent.setBorder(etchedBorder1);
        JPanelContent.setLayout(null);
        JPanelContainer.add(JPanelContent);
        JPanelContent.setBounds(5, 5, 360, 265);

        JPanelSystemLog.setBorder(systemLogBorder);
        JPanelSystemLog.setLayout(null);
        JPanelContent.add(JPanelSystemLog);
        JPanelSystemLog.setBounds(10, 10, 340, 90);

        // Both groups use the same coordinates inside their own panel: labels at x=15 and fields
        // at x=190, on rows near y=22 and y=55. The groups are stacked at y=10 and y=110, each 90
        // high, which leaves a 10-pixel gap between them.
        JLabelSystemNumOfLogs.setText("Number of the log Item ( <= ) :");
        JPanelSystemLog.add(JLabelSystemNumOfLogs);
        JLabelSystemNumOfLogs.setForeground(Color.black);
        JLabelSystemNumOfLogs.setBounds(15, 25, 180, 14);
        JPanelSystemLog.add(JTextFieldSystemNumOfLogs);
        JTextFieldSystemNumOfLogs.setBounds(190, 22, 135, 19);

        JLabelSystemDays.setText("Days to store the record ( <= ) :");
        JPanelSystemLog.add(JLabelSystemDays);
        JLabelSystemDays.setForeground(Color.black);
        JLabelSystemDays.setBounds(15, 57, 185, 14);
        JPanelSystemLog.add(JTextFieldSystemDays);
        JTextFieldSystemDays.setBounds(190, 55, 135, 19);

        // operLogBorder carries the "Operation Log" title set above. systemLogBorder gets "System
        // Log" further down.
        JPanelOperLog.setBorder(operLogBorder);

        JPanelOperLog.setLayout(null);

        JPanelContent.add(JPanelOperLog);
        JPanelOperLog.setBounds(10, 110, 340, 90);

        JLabelOperLogItem.setText("Number of the log Item ( <= ) :");
        JPanelOperLog.add(JLabelOperLogItem);
        JLabelOperLogItem.setForeground(Color.black);
        JLabelOperLogItem.setBounds(15, 25, 180, 14);
        JPanelOperLog.add(JTextFieldOperNumOfLogs);
        JTextFieldOperNumOfLogs.setBounds(190, 22, 135, 19);

        JLabelLogDays.setText("Days to store the record ( <= ) :");
        JPanelOperLog.add(JLabelLogDays);
        JLabelLogDays.setForeground(Color.black);
        JLabelLogDays.setBounds(15, 57, 185, 14);
        JPanelOperLog.add(JTextFieldOperDays);
        JTextFieldOperDays.setBounds(190, 55, 135, 19);

        // systemLogBorder is already on JPanelSystemLog, so its title is set here after attachment.
        systemLogBorder.setBorder(etchedBorder1);
        systemLogBorder.setTitleColor(Color.black);
        systemLogBorder.setTitle("System Log");

        // The description sits at y=213, below the operation group, which ends at 110+90=200.
        JLabelDesc.setBounds(15, 213, 330, 35);

        JLabelDesc.setWrapStyleWord(true);
        JLabelDesc.setLineWrap(true);
        JLabelDesc.setEditable(false);
        JLabelDesc.setBackground(JPanelContent.getBackground());
        JPanelContent.add(JLabelDesc);
        setDescLable();
    }
    
    /**
     * Fills the description area with a localized "Backup Directory" prefix followed by the
     * directory that the log manager reports.
     */
    void setDescLable() {
        try {
            // The instance returned here is not used; only the getAPI lookup below supplies the
            // service.
            CommonClientAPI.getInstance();
            LogManager lmmgr = (LogManager) CommonClientAPI.getAPI("LogManagerFE");
            if (null == lmmgr) {
                // A missing service is turned into an exception so that it goes to the same catch
                // as remote failures; the text area then stays empty.
                throw new IllegalArgumentException("NO LM Server found!!!");
            }

            // This uses plain string concatenation, so a null directory would show as the text
            // "null" after the prefix.
            String backupDirText = MgProperties.getResourceString("Backup Directory") + lmmgr.getBackupDir();
            JLabelDesc.setText(backupDirText.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
