/*
 * Builds a fixed-size form with absolute positions: a bevelled container holds an etched panel,
 * which in turn holds a titled panel with the System Log and Operation Log checkboxes and an
 * explanatory label. The constructor lays the components out first and then applies fonts. The
 * fields are package-private, so a subclass in this package such as UIBackupDlg reads the checkbox
 * states directly.
 */
package com.fenterix.nms.lm.client.gui.ui.dlg;

import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.MgTitledBorder;
import com.fenterix.nms.lm.client.gui.ui.base.CommonChildPanel;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

public abstract class UIBackupPanel extends CommonChildPanel
{
        /**
         * Used both as the border of JPanelContent and as the inner border of backupBorder.
         */
        EtchedBorder etchedBorder1 = new EtchedBorder();
        JPanel JPanelContainer = new JPanel();
        JPanel JPanelContent = new JPanel();
        JPanel JPanelSystemLog = new JPanel();
        JCheckBox JCheckBoxSystemLog = new JCheckBox();
        JCheckBox JCheckBoxOPerLog = new JCheckBox();
        JLabel Logbackuplabel = new JLabel();
        SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(BevelBorder.RAISED);
        /**
         * The text given here is replaced by the title "Backup" at the end of layoutComponents.
         */
        MgTitledBorder backupBorder = new MgTitledBorder("temp");

        public UIBackupPanel()
        {
                layoutComponents();
                setFonts();

        }

        /**
         * Runs after layoutComponents, when the checkboxes and the border already exist and carry
         * their texts.
         */
        private void setFonts()
        {
                LMClientUtil.setFont(JCheckBoxSystemLog);
                LMClientUtil.setFont(JCheckBoxOPerLog);
                LMClientUtil.setFont(backupBorder);
        }

        private void layoutComponents()
        {
                // JPanelContainer at 10,10 with size 350x175 leaves 10 pixels on every side of this
                // 370x195 panel. The inner panels keep equal left and right margins but leave more
                // space below; for example, JPanelContent leaves 45 pixels under it inside JPanelContainer.
                setLayout(null);
                setSize(370, 195);
                JPanelContainer.setBorder(softBevelBorder1);
                JPanelContainer.setLayout(null);
                add(JPanelContainer);
                JPanelContainer.setBounds(10, 10, 350, 175);
                JPanelContent.setBorder(etchedBorder1);
                JPanelContent.setLayout(null);
                JPanelContainer.add(JPanelContent);
                JPanelContent.setBounds(5, 5, 340, 125);
                JPanelSystemLog.setBorder(backupBorder);
                JPanelSystemLog.setLayout(null);
                JPanelContent.add(JPanelSystemLog);
                JPanelSystemLog.setBounds(10, 10, 320, 110);
                JCheckBoxSystemLog.setText(MgProperties.getResourceString("System Log"));
                // Both checkboxes receive the same action command, so it cannot tell them apart;
                // UIBackupDlg checks isSelected on each field instead.
                JCheckBoxSystemLog.setActionCommand(MgProperties.getResourceString("Store to Data Base"));
                JPanelSystemLog.add(JCheckBoxSystemLog);
                // The two checkboxes share x 82 and width 130 and sit 26 pixels apart (y 24 and y
                // 50). The label is placed below them at y 80 and is wider, at 270 pixels.
                JCheckBoxSystemLog.setBounds(82, 24, 130, 20);
                JCheckBoxOPerLog.setText(MgProperties.getResourceString("Operation Log"));
                JCheckBoxOPerLog.setActionCommand(MgProperties.getResourceString("Store to Data Base"));
                JPanelSystemLog.add(JCheckBoxOPerLog);
                JCheckBoxOPerLog.setBounds(82, 50, 130, 20);
                Logbackuplabel.setText(MgProperties.getResourceString("Log choosed will be back up"));
                Logbackuplabel.setBounds(20, 80, 270, 20);
                JPanelSystemLog.add(Logbackuplabel);
                backupBorder.setBorder(etchedBorder1);
                backupBorder.setTitleColor(Color.black);
                backupBorder.setTitle("Backup");
        }
}
