/*
 * Builds a fixed-position Swing form for a role inside a tabbed pane. The first tab holds the role
 * name, MOD combo box and description fields, a privileges tree and a map-edit row. An optional
 * second tab holds an assigned-users panel. The constructor stores the operation type, lays out
 * the components and then applies fonts, and the operation type decides whether the Users tab
 * exists. The class is abstract and its components have package access, so code in the same
 * package fills and reads them.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.role;

import com.fenterix.nms.sm.client.common.CommonChildPanel;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJTabbedPane;
import com.fenterix.nms.sm.client.gui.MgJTextArea;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgJTextScrollPane;
import com.fenterix.nms.sm.client.gui.MgTitledBorder;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

public abstract class UIRoleInfoPanel
    extends CommonChildPanel {
  /**
   * Outer container that fills the panel and holds only the tabbed pane, placed with absolute
   * bounds.
   */
  JPanel JPanelRoleContainer = new JPanel();
  MgJTabbedPane JTabbedPane1 = new MgJTabbedPane();
  /**
   * Content of the first tab, titled Role.
   */
  JPanel JPanelRoleContainer2 = new JPanel();

  JPanel JPanelRoleInfo = new JPanel();
  MgJLabel JLabelRoleName = new MgJLabel();
  MgJTextField JTextRoleName = new MgJTextField();
  MgJLabel JLabelRoleNameMan = new MgJLabel();
  MgJLabel JLabelMOD = new MgJLabel();
  JComboBox JComboBoxMOD = new JComboBox();
  MgJLabel JLabelDescription = new MgJLabel();
  MgJTextScrollPane JScrollPaneDescription = new MgJTextScrollPane();
  MgJTextArea JTextAreaDescription = new MgJTextArea();

  JPanel JPanelPrivilegesList = new JPanel();
  MgJTextScrollPane JScrollPaneUnselectedPrivileges = new MgJTextScrollPane();
  JTree JTreeUnselectedPrivilege = new JTree();
  MgJTextScrollPane JScrollPaneSelectedPrivileges = new MgJTextScrollPane();
  JList JListSelectedPrivilege = new JList();

  /**
   * Content of the second tab, which is added to the tabbed pane only for some operation types
   * (see layoutComponents).
   */
  JPanel JPanelUserContainer2 = new JPanel();
  JPanel JPanelUserList = new JPanel();
  MgJTextScrollPane JScrollPaneUserList = new MgJTextScrollPane();
  JPanel JPanelUserTable = new JPanel(new BorderLayout());
  JList JListUserList = new JList();

  EtchedBorder etchedBorder1 = new EtchedBorder();
  SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(BevelBorder.RAISED);
  /**
   * All four titled borders start with a placeholder title and get their real title and etched
   * border at the end of layoutComponents.
   */
  MgTitledBorder privilegesBorder = new MgTitledBorder("temp");
  MgTitledBorder ipAddressBorder = new MgTitledBorder("temp");
  MgTitledBorder roleBorder = new MgTitledBorder("temp");
  MgTitledBorder userAssignedBorder = new MgTitledBorder("temp");
    EtchedBorder etchedBorder2 = new EtchedBorder();
    JButton fbtnRootMap = new JButton("...");
    MgJLabel JCheckLabelRootMap = new MgJLabel();
    MgJTextField JTextRootMap = new MgJTextField();


    /**
     * Operation type passed to the constructor; the values 0 and 4 leave out the Users tab.
     */
    int opType;
    /**
     * Field initializers run before the constructor body, so this is still false while
     * layoutComponents runs.
     */
    boolean eaaMode = false;   //if true, then simplify role dialog window !!
  /**
   * opType must be set before layoutComponents, which reads it to decide on the Users tab; fonts
   * are applied last, once all labels and borders exist.
   */
  public UIRoleInfoPanel(int oprType) {
     opType = oprType;
    layoutComponents();
    setFonts();
  }

  /**
   * Every container here uses a null layout, so each component's position and size come only from
   * its setBounds call, and changing one size means moving its neighbours by hand. The Role tab
   * stacks the role info box (y 2, height 176) above the privileges box (y 185, height 279).
   */
  private void layoutComponents() {
    this.setLayout(null);
    this.setSize(415, 570);

    JPanelRoleContainer.setLayout(null);
    this.add(JPanelRoleContainer);
    JPanelRoleContainer.setBounds(0, 0, 420, 570);
    JPanelRoleContainer.add(JTabbedPane1);
    JTabbedPane1.setBounds(0, 0, 415, 500);

    JPanelRoleContainer2.setLayout(null);
    JTabbedPane1.add(JPanelRoleContainer2);
    JPanelRoleContainer2.setBounds(2, 27, 420, 570);
    JPanelRoleContainer2.setVisible(false);

    JPanelRoleInfo.setBorder(roleBorder);
    JPanelRoleInfo.setLayout(null);
    JPanelRoleContainer2.add(JPanelRoleInfo);
    JPanelRoleInfo.setBounds(5, 2, 400, 176);

    JLabelRoleName.setText("Role Name :");
    JPanelRoleInfo.add(JLabelRoleName);
    JLabelRoleName.setBounds(10, 25, 98, 21);

    JTextRoleName.setColumns(20);
    JPanelRoleInfo.add(JTextRoleName);
    JTextRoleName.setBounds(100, 25, 280, 21);

    JLabelRoleNameMan.setText("**", false);
    JPanelRoleInfo.add(JLabelRoleNameMan);
    JLabelRoleNameMan.setBounds(382, 27, 20, 21);

    JLabelMOD.setText("MOD :");
    // The MOD label and combo box are added only outside eaaMode, but their bounds are set either
    // way.
    if (!eaaMode) {
      JPanelRoleInfo.add(JLabelMOD);
    }
    JLabelMOD.setBounds(10, 55, 98, 21);

    if (!eaaMode) {
      JPanelRoleInfo.add(JComboBoxMOD);
    }
    JComboBoxMOD.setBounds(100, 55, 280, 21);

    JLabelDescription.setText("Description :");
    JPanelRoleInfo.add(JLabelDescription);
    JLabelDescription.setBounds(10, 85, 98, 21);

    JScrollPaneDescription.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPaneDescription.setHorizontalScrollBarPolicy(
        JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    JScrollPaneDescription.setOpaque(true);
    JPanelRoleInfo.add(JScrollPaneDescription);
    JScrollPaneDescription.setBounds(100, 85, 280, 75);

    JTextAreaDescription.setColumns(20);
    JTextAreaDescription.setRows(2);
    JTextAreaDescription.setWrapStyleWord(true);
    JTextAreaDescription.setLineWrap(true);
    // The text area is the viewport's view, and word wrapping with no horizontal bar keeps text
    // within the 280-pixel-wide scroll pane.
    JScrollPaneDescription.getViewport().add(JTextAreaDescription);
    JTextAreaDescription.setBounds(0, 0, 207, 77);

    JPanelPrivilegesList.setBorder(privilegesBorder);
    JPanelPrivilegesList.setLayout(null);
    JPanelRoleContainer2.add(JPanelPrivilegesList);
    JPanelPrivilegesList.setBounds(5, 185, 400, 279);

    JScrollPaneUnselectedPrivileges.setVerticalScrollBarPolicy(
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    JScrollPaneUnselectedPrivileges.setHorizontalScrollBarPolicy(
        JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    JScrollPaneUnselectedPrivileges.setOpaque(true);
    JPanelPrivilegesList.add(JScrollPaneUnselectedPrivileges);
    JScrollPaneUnselectedPrivileges.setBounds(12, 22, 370, 215);
    JScrollPaneUnselectedPrivileges.setViewportView(JTreeUnselectedPrivilege);
    JTreeUnselectedPrivilege.setBounds(0, 0, 227, 200);

      // Map-edit row below the tree: a label at x 12, a text field from x 100 to 359, and a
      // 20-pixel button at x 362. The button ends at 382, lining up with the tree's right edge (12
      // + 370).
      JCheckLabelRootMap.setText("Map Edit");
      JCheckLabelRootMap.setBounds(12, 245, 90, 21);
      JPanelPrivilegesList.add(JCheckLabelRootMap);

      JTextRootMap.setBounds(100, 245, 259, 21);
      JPanelPrivilegesList.add(JTextRootMap);

      fbtnRootMap.setBounds(362, 245, 20, 21);
      JPanelPrivilegesList.add(fbtnRootMap);



      JPanelUserContainer2.setLayout(null);
	// The Users tab is added only when opType is neither 0 nor 4 and eaaMode is off. For example,
	// opType 1 gives the tabs Role and Users, while opType 0 gives only Role.
	if ((opType != 0) && (opType != 4) && !eaaMode) {
      JTabbedPane1.add(JPanelUserContainer2);
	}
    JPanelUserContainer2.setBounds(2, 27, 410, 450);
    JPanelUserContainer2.setVisible(false);

    JPanelUserList.setBorder(userAssignedBorder);
    JPanelUserList.setLayout(null);
    JPanelUserContainer2.add(JPanelUserList);
    JPanelUserList.setBounds(5, 2, 400, 462);
    JPanelUserList.add(JPanelUserTable);
    JPanelUserTable.setBounds(12, 20, 375, 430);

    JListUserList.setBounds(0, 0, 347, 367);

    // The Role content was added to the tabbed pane first, so it sits at index 0 and both calls
    // select it.
    JTabbedPane1.setSelectedComponent(JPanelRoleContainer2);
    JTabbedPane1.setSelectedIndex(0);
    JTabbedPane1.setTitleAt(0, "Role");
	// This must use the same condition as when the Users tab was added, because index 1 exists
	// only then. On a single-tab pane, setTitleAt(1, ...) would throw IndexOutOfBoundsException.
	if ((opType != 0) && (opType != 4) && !eaaMode) {
    JTabbedPane1.setTitleAt(1, "Users");
	}

    // The real titles and etched borders replace the placeholder titles given when the borders
    // were created.
    privilegesBorder.setBorder(BorderFactory.createEtchedBorder());
    privilegesBorder.setTitle("Privileges");
    ipAddressBorder.setBorder(BorderFactory.createEtchedBorder());
    ipAddressBorder.setTitle("IP Address");
    roleBorder.setBorder(BorderFactory.createEtchedBorder());
    roleBorder.setTitle("Role");
    userAssignedBorder.setBorder(BorderFactory.createEtchedBorder());
    userAssignedBorder.setTitle("User Assigned");

  }

  /**
   * Applies the shared client font through SMClientUtil to the labels, the titled borders and the
   * tabbed pane.
   */
  private void setFonts() {
    SMClientUtil.setFont(JLabelRoleName);
    SMClientUtil.setFont(privilegesBorder);
    SMClientUtil.setFont(roleBorder);
    SMClientUtil.setFont(userAssignedBorder);
    SMClientUtil.setFont(ipAddressBorder);
    SMClientUtil.setFont(JLabelDescription);
    SMClientUtil.setFont(JLabelRoleNameMan);
    SMClientUtil.setFont(JLabelMOD);
    SMClientUtil.setFont(JTabbedPane1);

  }
}
