/*
 * Builds a fixed-size Swing panel with two titled groups, for the system log and the operation
 * log, each holding a level label, a combo box and a suffix label. The constructor lays out all
 * components first and then applies fonts. No code here adds items to either combo box. Subclasses
 * reach the components through the package-visible fields.
 */
package com.fenterix.nms.lm.client.gui.ui.dlg;

import com.fenterix.nms.lm.client.gui.MgJLabel;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.MgTitledBorder;
import com.fenterix.nms.lm.client.gui.ui.base.CommonChildPanel;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

public abstract class UILogFilterPanel extends CommonChildPanel {
    EtchedBorder etchedBorder1 = new EtchedBorder();
    /**
     * Both titled borders start with a placeholder title that layoutComponents replaces.
     */
    MgTitledBorder operLogBorder = new MgTitledBorder("temp");
    JPanel JPanelContent = new JPanel();
    JPanel JPanelSystemLog = new JPanel();
    MgJLabel JLabelSystemLog = new MgJLabel();
    JComboBox JComboBoxSystemLog = new JComboBox();
    JPanel JPanelOperLog = new JPanel();
    MgJLabel JLabelOperLogLevel = new MgJLabel();
    JComboBox JComboBoxOperationLog = new JComboBox();
    SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(SoftBevelBorder.RAISED);
    MgTitledBorder systemLogBorder = new MgTitledBorder("temp");
    MgJLabel JLabelSystemLogSuffix = new MgJLabel();
    MgJLabel JLabelOperLogLevelSuffix = new MgJLabel();

    /**
     * Fonts are applied after layout, once each border has its final title.
     */
    public UILogFilterPanel() {
        layoutComponents();
        setFonts();
    }

    /**
     * Only the two level labels and the two borders get the utility font; the suffix labels and
     * combo boxes keep their defaults.
     */
    private void setFonts() {
        LMClientUtil.setFont(operLogBorder);
        LMClientUtil.setFont(JLabelSystemLog);
        LMClientUtil.setFont(JLabelOperLogLevel);
        LMClientUtil.setFont(systemLogBorder);
    }

    private void layoutComponents() {
        // With a null layout every child needs explicit bounds; a child added without setBounds
        // has zero size and does not show.
        this.setLayout(null);
        this.setSize(new Dimension(370, 250));
        operLogBorder.setBorder(BorderFactory
                .createEtchedBorder());
        operLogBorder.setTitle("Operation Log");
        this.add(JPanelContent);
        JPanelContent.setLayout(null);
        // The 340x215 content area sits inside the 370x250 panel; its groups stack at y=5 and
        // y=76, each 70 high, leaving a one-pixel gap (5+70=75).
        JPanelContent.setBounds(new Rectangle(0, 0, 340, 215));
        JPanelSystemLog.setBorder(systemLogBorder);
        JPanelSystemLog.setLayout(null);
        JPanelContent.add(JPanelSystemLog);
        JPanelSystemLog.setBounds(new Rectangle(5, 5, 320, 70));
        JLabelSystemLog.setText("Log Level ( >= ) :");
        JPanelSystemLog.add(JLabelSystemLog);
        JLabelSystemLog.setBounds(new Rectangle(10, 25, 110, 23));
        JPanelSystemLog.add(JComboBoxSystemLog);
        JComboBoxSystemLog.setBackground(Color.white);
        JComboBoxSystemLog.setBounds(new Rectangle(120, 25, 80, 23));
        JPanelOperLog.setBorder(operLogBorder);
        JPanelOperLog.setLayout(null);
        JPanelContent.add(JPanelOperLog);
        JPanelOperLog.setBounds(new Rectangle(5, 76, 320, 70));
        // The suffix text comes from a resource lookup, while the level labels and border titles
        // are literal strings.
        JLabelSystemLogSuffix.setText(MgProperties
                .getResourceString("Store to Data Base"));
        // The combo box spans x 120 to 200, so the suffix starts 12 pixels after it.
        JLabelSystemLogSuffix.setBounds(new Rectangle(212, 25, 150, 23));
        JPanelSystemLog.add(JLabelSystemLogSuffix);
        JLabelOperLogLevel.setText("Log Level ( >= ) :");
        JPanelOperLog.add(JLabelOperLogLevel);
        JLabelOperLogLevel.setForeground(Color.black);
        JLabelOperLogLevel.setBounds(new Rectangle(10, 25, 110, 23));
        JPanelOperLog.add(JComboBoxOperationLog);
        JComboBoxOperationLog.setBackground(Color.white);
        JComboBoxOperationLog.setBounds(new Rectangle(120, 25, 80, 23));
        JLabelOperLogLevelSuffix.setText(MgProperties
                .getResourceString("Store to Data Base"));
        JLabelOperLogLevelSuffix.setBounds(new Rectangle(212, 25, 150, 23));
        JPanelOperLog.add(JLabelOperLogLevelSuffix);
        // Setting the title after the border is attached still takes effect because
        // JPanelSystemLog holds this same border instance.
        systemLogBorder.setBorder(BorderFactory
                .createEtchedBorder());
        systemLogBorder.setTitle("System Log");
    }
}
