/*
 * Lays out a two-tab form for a MOD, using absolute pixel positions. The first tab holds a name
 * field, a wrapping description area, two combo boxes and a tree inside a titled MO panel; the
 * second, Roles, holds an empty BorderLayout panel. The constructor stores the operation type
 * before building, because layoutComponents reads it to decide whether the Roles tab is added at
 * all. layoutComponents runs before setFonts, so fonts go onto borders whose titles are already
 * set. The components are package-private fields with no listeners or data, and this abstract
 * class leaves filling and reading them to code outside this file.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.mod;

import com.fenterix.nms.sm.client.common.CommonChildPanel;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJTabbedPane;
import com.fenterix.nms.sm.client.gui.MgJTextArea;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgJTextScrollPane;
import com.fenterix.nms.sm.client.gui.MgTitledBorder;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

public abstract class UIMODExInfoPanel extends CommonChildPanel {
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
    MgJTextScrollPane JScrollPaneUnselectedMO = new MgJTextScrollPane();
    JPanel JPanelRoleContainer2 = new JPanel();
    JPanel JPanelRoleList = new JPanel();
    JPanel JPanelRoleTable = new JPanel(new BorderLayout());
    EtchedBorder etchedBorder1 = new EtchedBorder();
    SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(SoftBevelBorder.RAISED);
    /**
     * Each titled border starts with a placeholder title, which layoutComponents replaces at its
     * end before setFonts runs.
     */
    MgTitledBorder moBorder = new MgTitledBorder("temp");
    MgTitledBorder modBorder = new MgTitledBorder("temp");
    MgTitledBorder roleAssignedBorder = new MgTitledBorder("temp");
    EtchedBorder etchedBorder2 = new EtchedBorder();
    MgJLabel JLabelMOTypes = new MgJLabel();
    MgJLabel JLabelMOTree = new MgJLabel();
    MgJLabel JLabelNeSourceTypes = new MgJLabel();
    JComboBox neSourceTypes = new JComboBox();
    JComboBox fcbMOTypes = new JComboBox();

    /**
     * Set once in the constructor: 0 leaves the Roles tab out, and any other value adds it.
     */
    int opType;

    JTree JTreeUnselectedMO = new JTree();


    public UIMODExInfoPanel(int oprType) {
        opType = oprType;
        layoutComponents();
        setFonts();
    }

    /**
     * Passes the three MOD labels, the three titled borders and the tab pane to
     * SMClientUtil.setFont. The combo boxes, text field, text area, tree and the three labels in
     * the MO panel are not passed.
     */
    private void setFonts() {
        SMClientUtil.setFont(this.JLabelDescription);
        SMClientUtil.setFont(this.JLabelMODName);
        SMClientUtil.setFont(this.JLabelMODNameMan);

        SMClientUtil.setFont(this.moBorder);
        SMClientUtil.setFont(this.modBorder);
        SMClientUtil.setFont(this.roleAssignedBorder);

        SMClientUtil.setFont(this.JTabbedPane1);
    }

    private void layoutComponents() {
        // Every container here uses a null layout, so each child appears only at the size its
        // setBounds call gives it. A child added without bounds would be zero-sized and not shown.
        setLayout(null);
        JPanelMODContainer.setLayout(null);
        add(JPanelMODContainer);
        JPanelMODContainer.setBounds(0, 0, 415, 510);
        JPanelMODContainer.add(JTabbedPane1);
        JTabbedPane1.setBounds(0, 0, 415, 510);
        JPanelMODContainer2.setLayout(null);
        JTabbedPane1.add(JPanelMODContainer2);
        // The offset of 27 from the top leaves room for the tab strip, and the height fits the
        // 510-pixel pane: 27 + 482 = 509.
        JPanelMODContainer2.setBounds(2, 27, 418, 482);
        JPanelMODInfo.setBorder(modBorder);
        JPanelMODInfo.setLayout(null);
        JPanelMODContainer2.add(JPanelMODInfo);
        JPanelMODInfo.setBounds(5, 3, 400, 156);
        JLabelMODName.setText("MOD Name :");
        JPanelMODInfo.add(JLabelMODName);
        JLabelMODName.setForeground(Color.black);
        JLabelMODName.setBounds(10, 25, 98, 21);
        JTextMODName.setColumns(20);
        JPanelMODInfo.add(JTextMODName);
        JTextMODName.setBounds(90, 25, 290, 21);
        // The marker sits just right of the name field, which spans x 90 to 380, while the marker
        // starts at 382.
        JLabelMODNameMan.setText("**", false);
        JPanelMODInfo.add(JLabelMODNameMan);
        JLabelMODNameMan.setForeground(Color.black);
        JLabelMODNameMan.setBounds(382, 27, 20, 21);
        JLabelDescription.setText("Description :");
        JPanelMODInfo.add(JLabelDescription);
        JLabelDescription.setForeground(Color.black);
        JLabelDescription.setBounds(10, 55, 98, 21);
        JScrollPaneDescription.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneDescription.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollPaneDescription.setOpaque(true);
        JPanelMODInfo.add(JScrollPaneDescription);
        JScrollPaneDescription.setBounds(90, 60, 290, 80);
        JTextAreaDescription.setColumns(20);
        JTextAreaDescription.setRows(2);
        JTextAreaDescription.setWrapStyleWord(true);
        JTextAreaDescription.setLineWrap(true);
        // The text area goes into the scroll pane's viewport, so it scrolls inside the 290 by 80
        // pane instead of growing past it.
        JScrollPaneDescription.getViewport().add(JTextAreaDescription);
        JTextAreaDescription.setBounds(0, 0, 200, 77);
        JPanelMOList.setBorder(moBorder);
        JPanelMOList.setLayout(null);
        JPanelMODContainer2.add(JPanelMOList);
        // The MO panel starts at y 160, just under the MOD panel (3 + 156 = 159), and ends at 475,
        // inside the 482-pixel tab.
        JPanelMOList.setBounds(5, 160, 400, 315);

        JScrollPaneUnselectedMO.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneUnselectedMO.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        JScrollPaneUnselectedMO.setOpaque(true);
        JPanelMOList.add(JScrollPaneUnselectedMO);
        // The tree's scroll pane lines up at x 90 with the two combo boxes and starts level with
        // the MO label at y 90.
        JScrollPaneUnselectedMO.setBounds(90, 90, 290, 220);
        JScrollPaneUnselectedMO.getViewport().add(JTreeUnselectedMO);
        JTreeUnselectedMO.setBounds(0, 0, 127, 187);

        JLabelNeSourceTypes.setText("View Type");
        JPanelMOList.add(JLabelNeSourceTypes);
        JLabelNeSourceTypes.setBounds(10, 25, 60, 21);
        neSourceTypes.setBounds(90, 25, 290, 21);
        JPanelMOList.add(neSourceTypes);
        JLabelMOTypes.setText("MO Types");
        JPanelMOList.add(JLabelMOTypes);
        JLabelMOTypes.setBounds(10, 57, 60, 21);
        fcbMOTypes.setBounds(90, 57, 290, 21);
        JPanelMOList.add(fcbMOTypes);

        JLabelMOTree.setText("MO");
        JPanelMOList.add(JLabelMOTree);
        JLabelMOTree.setBounds(10, 90, 60, 21);

        JPanelRoleContainer2.setLayout(null);
        // the Roles tab is only shown for operation type other than 0
        if (opType != 0) {
            JTabbedPane1.add(JPanelRoleContainer2);
        }
        // The Roles panel is configured even when it is not added, so its fields exist for either
        // operation type.
        JPanelRoleContainer2.setBounds(2, 27, 410, 480);
        JPanelRoleContainer2.setVisible(false);
        JPanelRoleList.setBorder(roleAssignedBorder);
        JPanelRoleList.setLayout(null);
        JPanelRoleContainer2.add(JPanelRoleList);
        JPanelRoleList.setBounds(5, 3, 400, 471);

        // BorderLayout on the role table panel makes a component added to its centre fill the
        // whole 375 by 440 area.
        JPanelRoleList.add(JPanelRoleTable);
        JPanelRoleTable.setBounds(12, 20, 375, 440);

        JTabbedPane1.setSelectedComponent(JPanelMODContainer2);
        JTabbedPane1.setSelectedIndex(0);
        // Titles are set by index, so this relies on the MOD tab being added first.
        JTabbedPane1.setTitleAt(0, "MOD");
        // This uses the same test as the add, because setTitleAt(1, ...) on a pane with only one
        // tab throws IndexOutOfBoundsException.
        if (opType != 0) {
            JTabbedPane1.setTitleAt(1, "Roles");
        }

        // Each titled border gets an etched inner border and its real title here, replacing the
        // placeholder.
        moBorder.setBorder(BorderFactory.createEtchedBorder());
        moBorder.setTitle("MO");

        modBorder.setBorder(BorderFactory.createEtchedBorder());
        modBorder.setTitle("MOD");
        roleAssignedBorder.setBorder(BorderFactory.createEtchedBorder());
        roleAssignedBorder.setTitle("Role Assigned");


    }


}
