/*
 * Builds a two-tab form for a MOD, using absolute pixel positions. The MOD tab holds a name field,
 * a wrapping description area and a titled MO panel, where a tree of all MOs and a list of
 * selected MOs sit on either side of add and remove buttons. The Roles tab holds a scroll pane for
 * a role list. Unlike UIMODExInfoPanel, both tabs are always added and the constructor takes no
 * arguments. The constructor builds the layout and then applies fonts; the buttons get no
 * listeners and the tree, list and role pane start empty, so this abstract class leaves that
 * behaviour to outside code.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.mod;

import com.fenterix.nms.sm.client.common.CommonChildPanel;
import com.fenterix.nms.sm.client.gui.MgJButton;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJTabbedPane;
import com.fenterix.nms.sm.client.gui.MgJTextArea;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgJTextScrollPane;
import com.fenterix.nms.sm.client.gui.MgTitledBorder;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.Color;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

public abstract class UIMODInfoPanel extends CommonChildPanel {
    JPanel JPanelMODContainer = new JPanel();
    MgJTabbedPane JTabbedPane1 = new MgJTabbedPane();
    JPanel JPanelMODContainer2 = new JPanel();
    JPanel JPanelMODInfo = new JPanel();
    MgJLabel JLabelMODName = new MgJLabel();
    MgJTextField JTextMODName = new MgJTextField();
    MgJLabel JLabelMODNameMan = new MgJLabel();
    MgJLabel JLabelDescription = new MgJLabel();
    MgJTextScrollPane JScrollPaneDescription = new MgJTextScrollPane();
    MgJTextArea JTextAreaDescription = new MgJTextArea();
    JPanel JPanelMOList = new JPanel();
    MgJLabel JLabelMOUnselected = new MgJLabel();
    MgJTextScrollPane JScrollPaneUnselectedMO = new MgJTextScrollPane();
    JTree JTreeUnselectedMO = new JTree();
    MgJButton JButtonMOAdd = new MgJButton();
    MgJButton JButtonMORemove = new MgJButton();
    MgJLabel JLabelMOSelected = new MgJLabel();
    MgJTextScrollPane JScrollPaneSelectedMO = new MgJTextScrollPane();
    JList JListSelectedMO = new JList();
    JPanel JPanelRoleContainer2 = new JPanel();
    JPanel JPanelRoleList = new JPanel();
    MgJTextScrollPane JScrollPaneRoleList = new MgJTextScrollPane();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(SoftBevelBorder.RAISED);
    MgTitledBorder moBorder = new MgTitledBorder("temp");
    MgTitledBorder modBorder = new MgTitledBorder("temp");
    MgTitledBorder roleAssignedBorder = new MgTitledBorder("temp");
    EtchedBorder etchedBorder2 = new EtchedBorder();

    public UIMODInfoPanel() {
        layoutComponents();
        setFonts();
    }

    /**
     * Besides the labels, borders and tab pane, this also passes the selected-MO list and both MO
     * labels. It does not pass the text field, text area, tree or buttons.
     */
    private void setFonts() {
        SMClientUtil.setFont(this.JLabelDescription);
        SMClientUtil.setFont(this.JLabelMODName);
        SMClientUtil.setFont(this.JLabelMODNameMan);
        SMClientUtil.setFont(this.JLabelMOUnselected);
        SMClientUtil.setFont(this.JLabelMOSelected);

        SMClientUtil.setFont(this.moBorder);
        SMClientUtil.setFont(this.modBorder);
        SMClientUtil.setFont(this.roleAssignedBorder);

        SMClientUtil.setFont(this.JTabbedPane1);
        SMClientUtil.setFont(this.JListSelectedMO);

    }

    private void layoutComponents() {
        setLayout(null);
        // With a null layout nothing else sizes this panel, so its 415 by 450 size is fixed here
        // to match the tab pane below.
        setSize(415, 450);
        JPanelMODContainer.setBorder(softBevelBorder1);
        JPanelMODContainer.setLayout(null);
        add(JPanelMODContainer);
        JPanelMODContainer.setBounds(0, 0, 420, 450);
        JPanelMODContainer.add(JTabbedPane1);
        JTabbedPane1.setBounds(0, 0, 415, 450);
        // etchedBorder1 is one instance, used by both tab panels and as the inner border of all
        // three titled borders. Changing it therefore alters all five.
        JPanelMODContainer2.setBorder(etchedBorder1);
        JPanelMODContainer2.setLayout(null);
        JTabbedPane1.add(JPanelMODContainer2);
        JPanelMODContainer2.setBounds(2, 27, 410, 420);
        JPanelMODContainer2.setVisible(false);
        JPanelMODInfo.setBorder(modBorder);
        JPanelMODInfo.setLayout(null);
        JPanelMODContainer2.add(JPanelMODInfo);
        JPanelMODInfo.setBounds(10, 10, 390, 156);
        JLabelMODName.setText("MOD Name :");
        JPanelMODInfo.add(JLabelMODName);
        JLabelMODName.setForeground(Color.black);
        JLabelMODName.setBounds(10, 20, 98, 15);
        JTextMODName.setColumns(20);
        JPanelMODInfo.add(JTextMODName);
        // The field spans x 138 to 363, and the marker label begins at 365, just past its right
        // edge.
        JTextMODName.setBounds(138, 20, 225, 19);
        JLabelMODNameMan.setText("**", false);
        JPanelMODInfo.add(JLabelMODNameMan);
        JLabelMODNameMan.setForeground(Color.black);
        JLabelMODNameMan.setBounds(365, 20, 20, 15);
        JLabelDescription.setText("Description :");
        JPanelMODInfo.add(JLabelDescription);
        JLabelDescription.setForeground(Color.black);
        JLabelDescription.setBounds(10, 50, 98, 15);
        JScrollPaneDescription.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneDescription.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollPaneDescription.setOpaque(true);
        JPanelMODInfo.add(JScrollPaneDescription);
        JScrollPaneDescription.setBounds(138, 50, 225, 90);
        JTextAreaDescription.setColumns(20);
        JTextAreaDescription.setRows(2);
        JTextAreaDescription.setWrapStyleWord(true);
        JTextAreaDescription.setLineWrap(true);
        JScrollPaneDescription.getViewport().add(JTextAreaDescription);
        JTextAreaDescription.setBounds(0, 0, 207, 87);
        JPanelMOList.setBorder(moBorder);
        JPanelMOList.setLayout(null);
        JPanelMODContainer2.add(JPanelMOList);
        // The MO panel begins at y 170, below the MOD panel's 10 + 156 = 166, and ends at 406,
        // inside the 420-high tab.
        JPanelMOList.setBounds(10, 170, 390, 236);
        JLabelMOUnselected.setText("All :");
        JPanelMOList.add(JLabelMOUnselected);
        JLabelMOUnselected.setForeground(Color.black);
        JLabelMOUnselected.setBounds(10, 15, 98, 15);
        JScrollPaneUnselectedMO.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneUnselectedMO.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollPaneUnselectedMO.setOpaque(true);
        JPanelMOList.add(JScrollPaneUnselectedMO);
        // The MO panel is split into three columns across its 390-pixel width: the tree at x 10 to
        // 155, the buttons at 169 to 219 and the selected list at 235 to 380.
        JScrollPaneUnselectedMO.setBounds(10, 30, 145, 190);
        JScrollPaneUnselectedMO.getViewport().add(JTreeUnselectedMO);
        JTreeUnselectedMO.setBounds(0, 0, 127, 187);

        // Both buttons share the action command Browse, so a listener that must tell them apart
        // has to check the event source, not the command.
        JButtonMOAdd.setText(">", false);
        JButtonMOAdd.setActionCommand("Browse");
        JPanelMOList.add(JButtonMOAdd);
        JButtonMOAdd.setBounds(169, 70, 50, 24);
        JButtonMORemove.setText("<", false);
        JButtonMORemove.setActionCommand("Browse");
        JPanelMOList.add(JButtonMORemove);
        JButtonMORemove.setBounds(169, 130, 50, 24);
        JLabelMOSelected.setText("Selected :");
        JPanelMOList.add(JLabelMOSelected);
        JLabelMOSelected.setForeground(Color.black);
        JLabelMOSelected.setBounds(235, 15, 98, 13);
        JScrollPaneSelectedMO.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneSelectedMO.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollPaneSelectedMO.setOpaque(true);
        JPanelMOList.add(JScrollPaneSelectedMO);
        JScrollPaneSelectedMO.setBounds(235, 30, 145, 190);
        JScrollPaneSelectedMO.getViewport().add(JListSelectedMO);
        JListSelectedMO.setBounds(0, 0, 127, 187);
        JPanelRoleContainer2.setBorder(etchedBorder1);
        JPanelRoleContainer2.setLayout(null);
        // Both tabs are always added, so the titles set by index 0 and 1 below always find a tab.
        JTabbedPane1.add(JPanelRoleContainer2);
        JPanelRoleContainer2.setBounds(2, 27, 410, 420);
        JPanelRoleContainer2.setVisible(false);
        JPanelRoleList.setBorder(roleAssignedBorder);
        JPanelRoleList.setLayout(null);
        JPanelRoleContainer2.add(JPanelRoleList);
        JPanelRoleList.setBounds(10, 10, 390, 400);
        JScrollPaneRoleList.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneRoleList.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        JScrollPaneRoleList.setOpaque(true);
        JPanelRoleList.add(JScrollPaneRoleList);
        // Nothing is placed in this scroll pane's viewport here, so the Roles tab shows an empty
        // pane until content is set.
        JScrollPaneRoleList.setBounds(12, 20, 365, 370);
        JTabbedPane1.setSelectedComponent(JPanelMODContainer2);
        JTabbedPane1.setSelectedIndex(0);
        // Titles are set by index, so MOD must stay the first tab added and Roles the second.
        JTabbedPane1.setTitleAt(0, "MOD");
        JTabbedPane1.setTitleAt(1, "Roles");

        moBorder.setBorder(etchedBorder1);
        // Each titled border gets black title text and the shared etched border, replacing the
        // placeholder title given at construction.
        moBorder.setTitleColor(Color.black);
        moBorder.setTitle("MO");

        modBorder.setBorder(etchedBorder1);
        modBorder.setTitleColor(Color.black);
        modBorder.setTitle("MOD");
        roleAssignedBorder.setBorder(etchedBorder1);
        roleAssignedBorder.setTitleColor(Color.black);
        roleAssignedBorder.setTitle("Role Assigned");


    }


}
