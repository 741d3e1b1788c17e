/*
 * Builds a fixed-position Swing form, set in a tabbed pane, for a user's name, passwords, session
 * and map settings, roles and contact details. The constructor calls layoutComponents and then
 * setFonts. Layout places every widget with null layouts and explicit pixel bounds, gives the
 * sections their titled borders and adds the tabs. setFonts then hands selected buttons, borders,
 * combo boxes and lists to SMClientUtil.setFont. The widgets are package-private fields that
 * subclasses and same-package code read and fill directly. A fourth Option tab is added during
 * layout only if a ClientMgrClient reports that alarm-lamp options or telnet authorization are on.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.user;

import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.common.CommonChildPanel;
import com.fenterix.nms.sm.client.gui.MgJButton;
import com.fenterix.nms.sm.client.gui.MgJCheckBox;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJPasswordField;
import com.fenterix.nms.sm.client.gui.MgJTabbedPane;
import com.fenterix.nms.sm.client.gui.MgJTextArea;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgJTextScrollPane;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.MgTitledBorder;
import com.fenterix.nms.sm.client.gui.ui.base.CommonIPAddressTextField;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;

/**
 * Declared abstract, so only a subclass can be created. None of the widgets gets a listener in
 * this class.
 */
public abstract class UIShowUserInfoPanel extends CommonChildPanel {

    /**
     * Outer holder added straight to this panel. It carries the raised bevel border and hosts the
     * tabbed pane, so everything on screen sits inside it.
     */
    JPanel JPanelAccessContainer = new JPanel();
    /**
     * Tab order comes from the order of the add calls in layoutComponents: User, Role Information,
     * Accessory Information, then an optional Option tab. setTitleAt relies on those indexes.
     */
    MgJTabbedPane JTabbedPane1 = new MgJTabbedPane();
    /**
     * Content of tab 0. The user panel inside it holds the identity, password, session, root map
     * and description rows.
     */
    JPanel JPanelUserContainer2 = new JPanel();
    /**
     * Content of tab 2. It holds the accessory panel with the phone, e-mail, city, state, address
     * and postal rows.
     */
    JPanel JPanelUserInfoExtContainer = new JPanel();

    JPanel JPanelUserInfo = new JPanel();
    JPanel JPanelUserExtInfo = new JPanel();
    MgJLabel JLabelUserName = new MgJLabel();
    MgJTextField JTextUserName = new MgJTextField();
    MgJLabel JLabelUserNameMan = new MgJLabel();
    MgJLabel JLabelUserFullName = new MgJLabel();
    MgJTextField JTextFieldUserFullName = new MgJTextField();
    MgJLabel JLabelPassword = new MgJLabel();
    MgJLabel JLabelOldPassword = new MgJLabel();
    MgJPasswordField JPasswordFieldPassword = new MgJPasswordField();
    MgJPasswordField JOldPasswordFieldPassword = new MgJPasswordField();
    MgJLabel JLabelPasswordMan = new MgJLabel();
    MgJLabel JLabelOldPasswordMan = new MgJLabel();
    MgJLabel JLabelConfirmPassword = new MgJLabel();
    MgJPasswordField JPasswordFieldConfirmPassword = new MgJPasswordField();
    MgJLabel JLabelConfirmPasswordMan = new MgJLabel();
    MgJLabel JLabelDescription = new MgJLabel();
    MgJTextScrollPane JScrollPaneDescription = new MgJTextScrollPane();
    MgJTextArea JTextAreaDescription = new MgJTextArea();
    /**
     * Dual-list role chooser: the > and < buttons sit between the unselected list on the left and
     * the selected list on the right. Nothing in this class moves entries between the lists.
     */
    JPanel JPanelRoleList = new JPanel();
    MgJLabel JLabelRolesUnselected = new MgJLabel();
    MgJTextScrollPane JScrollPaneUnselectedRoles = new MgJTextScrollPane();
    JList JListUnselectedRoles = new JList();
    MgJButton JButtonRoleAdd = new MgJButton();
    MgJButton JButtonRoleRemove = new MgJButton();
    MgJLabel JLabelRolesSelected = new MgJLabel();
    MgJTextScrollPane JScrollPaneSelectedRoles = new MgJTextScrollPane();
    JList JListSelectedRoles = new JList();

    JPanel JPanelAccessContainer2 = new JPanel();

    JPanel JPanelRoleContainer = new JPanel();
    MgJLabel JLabelAccessType = new MgJLabel();
    JComboBox JComboBoxAccessOption = new JComboBox();
    JPanel JPanelIPAddress = new JPanel();
    MgJLabel JLabelIpAddress = new MgJLabel();
    /**
     * layoutComponents calls setAllowNull(false) on the start field and setAllowNull(true) on the
     * end field of this address pair.
     */
    CommonIPAddressTextField JTextFieldStartIPAddress
            = new CommonIPAddressTextField();
    MgJLabel JLabelNetMask = new MgJLabel();
    CommonIPAddressTextField JTextFieldEndIPAddress
            = new CommonIPAddressTextField();
    MgJButton JButtonIpAddressAdd = new MgJButton();
    MgJLabel JLabelIPAddressList = new MgJLabel();
    MgJTextScrollPane JScrollPaneIPAddress = new MgJTextScrollPane();
    MgJButton JButtonIpAddressRemove = new MgJButton();
    JPanel JPanelAccessTime = new JPanel();
    MgJLabel JLabelDays = new MgJLabel();
    JComboBox JComboBoxDay = new JComboBox();
    MgJLabel JLabelFrom = new MgJLabel();
    JSpinner JSpinnerFrom = new JSpinner();
    MgJLabel JLabelTo = new MgJLabel();
    JSpinner JSpinnerTo = new JSpinner();
    MgJButton JButtonAccessTimeAdd = new MgJButton();
    MgJLabel JLabelAccessTimeList = new MgJLabel();
    MgJTextScrollPane JScrollPaneAccessTime = new MgJTextScrollPane();
    MgJButton JButtonAccessTimeRemove = new MgJButton();
    EtchedBorder etchedBorder1 = new EtchedBorder();
    /**
     * One shared etched border is the outline under all six MgTitledBorder instances, so replacing
     * it here changes every titled section at once.
     */
    Border linBorder = BorderFactory.createEtchedBorder();
    SoftBevelBorder softBevelBorder1
            = new SoftBevelBorder(SoftBevelBorder.RAISED);
    /**
     * Each is built with the text "temp". layoutComponents overwrites every title through
     * setTitle, and tbAlarmOption may be retitled a second time when only telnet authorization is
     * on.
     */
    MgTitledBorder roleBorder = new MgTitledBorder("temp");
    MgTitledBorder ipAddressBorder = new MgTitledBorder("temp");
    MgTitledBorder userBorder = new MgTitledBorder("temp");
    MgTitledBorder accessTimeBorder = new MgTitledBorder("temp");
    MgTitledBorder userAccessoryInfoBorder = new MgTitledBorder("temp");
    MgTitledBorder tbAlarmOption = new MgTitledBorder("temp");
    EtchedBorder etchedBorder2 = new EtchedBorder();

    /**
     * Root map row: a text field with a "..." button beside it. Together they span the same width
     * as a single user field.
     */
    MgJLabel flRootMap = new MgJLabel();
    MgJTextField ftfRootMap = new MgJTextField();
    JButton fbtnRootMap = new JButton("...");

    /**
     * Password-validity row. Its label text is passed through MgProperties.getResourceString,
     * unlike most of the labels here.
     */
    MgJLabel lblPwdVaildTime = new MgJLabel();
    MgJTextField txtValidDate = new MgJTextField();
    /**
     * Session row: an expiring-time checkbox with a narrow minutes field to its right.
     */
    MgJLabel JLabelSessionTime = new MgJLabel();
    MgJTextField JTextSessionTime = new MgJTextField();
    MgJCheckBox JCheckBoxSessionAllow = new MgJCheckBox();
    MgJLabel JLabelUserPhone = new MgJLabel();
    MgJTextField JTextUserPhone = new MgJTextField();
    MgJLabel JLabelUserEmail = new MgJLabel();
    MgJTextField JTextUserEmail = new MgJTextField();
    MgJLabel JLabelUserCity = new MgJLabel();
    MgJTextField JTextUserCity = new MgJTextField();
    MgJLabel JLabelUserProvince = new MgJLabel();
    MgJTextField JTextUserProvince = new MgJTextField();
    MgJLabel JLabelUserAddress = new MgJLabel();
    MgJTextField JTextUserAddress = new MgJTextField();
    MgJLabel JLabelUserPostal = new MgJLabel();
    MgJTextField JTextUserPostal = new MgJTextField();
    MgJCheckBox JCheckBoxSessionAlone = new MgJCheckBox();

    /**
     * These four checkboxes are placed only on the Option tab, and only when the ClientMgrClient
     * flags call for them. Otherwise they are created but never given a parent.
     */
    MgJCheckBox cbShowAlarmCountPanel = new MgJCheckBox();
    MgJCheckBox cbShowNodeLamp = new MgJCheckBox();
    MgJCheckBox cbShowGroupLamp = new MgJCheckBox();
    MgJCheckBox cbShowTelnetAuthPanel = new MgJCheckBox();


    /**
     * Java runs every instance field initializer before the constructor body. So fields declared
     * further down, such as jRoleList and fbtnFieldMap, already exist when layoutComponents uses
     * them.
     */
    public UIShowUserInfoPanel() {
        // layoutComponents is protected and called from the constructor. An override in a subclass
        // therefore runs before that subclass's own field initializers, and sees those fields as
        // null.
        layoutComponents();

        setFonts();
    }

    /**
     * Passes a fixed subset of widgets to SMClientUtil.setFont: both "..." buttons, the six
     * MgTitledBorder instances, both combo boxes, the tabbed pane, both role lists and one role
     * scroll pane. No other widget is passed here.
     */
    private void setFonts() {
        SMClientUtil.setFont(fbtnRootMap);
        SMClientUtil.setFont(fbtnFieldMap);
        SMClientUtil.setFont(roleBorder);
        SMClientUtil.setFont(ipAddressBorder);
        SMClientUtil.setFont(userBorder);
        SMClientUtil.setFont(accessTimeBorder);
        SMClientUtil.setFont(userAccessoryInfoBorder);
        SMClientUtil.setFont(tbAlarmOption);
        SMClientUtil.setFont(JComboBoxDay);
        SMClientUtil.setFont(JComboBoxAccessOption);
        SMClientUtil.setFont(JTabbedPane1);
        SMClientUtil.setFont(JScrollPaneSelectedRoles);
        SMClientUtil.setFont(JListSelectedRoles);
        SMClientUtil.setFont(JListUnselectedRoles);
    }

    /**
     * Builds the whole component tree with null layouts, so each child needs explicit bounds
     * relative to its parent and nothing resizes with the window. Adding a row means shifting the
     * y of every row below it and, where needed, the parent's height.
     */
    protected void layoutComponents() {
        // With a null layout, setSize and the children's setBounds calls are the only geometry.
        // This panel is 415 by 480 pixels.
        setLayout(null);

        setSize(415, 480);

        JPanelAccessContainer.setBorder(softBevelBorder1);
        JPanelAccessContainer.setLayout(null);
        add(JPanelAccessContainer);
        // The holder is 420 wide, 5 pixels wider than this panel. The tabbed pane inside it is 415
        // by 480.
        JPanelAccessContainer.setBounds(0, 0, 420, 480);
        JPanelAccessContainer.add(JTabbedPane1);
        JTabbedPane1.setBounds(0, 0, 415, 480);

        JPanelUserContainer2.setLayout(null);
        JPanelUserContainer2.setBounds(2, 23, 410, 480);
        // Tab contents start hidden. The tabbed pane shows the content of whichever tab is
        // selected.
        JPanelUserContainer2.setVisible(false);

        JPanelUserInfo.setBorder(userBorder);
        JPanelUserInfo.setLayout(null);
        JPanelUserContainer2.add(JPanelUserInfo);
        // Rows in this panel step down by 30 pixels from y 20. Labels sit at x 10 and fields at x
        // 150 with width 218, so every full field ends at x 368.
        JPanelUserInfo.setBounds(5, 2, 400, 360);
        JLabelUserName.setText("User Name :");
        JPanelUserInfo.add(JLabelUserName);
        JLabelUserName.setBounds(10, 20, 175, 21);
        JTextUserName.setColumns(20);
        JPanelUserInfo.add(JTextUserName);
        JTextUserName.setBounds(150, 20, 218, 21);
        // Two-asterisk marker beside a field. Each marker sits at x 375, 7 pixels right of the 368
        // edge, and 5 pixels below its field's top. Markers mark user name, old password, password
        // and confirm password.
        JLabelUserNameMan.setText("**", false);
        JPanelUserInfo.add(JLabelUserNameMan);
        JLabelUserNameMan.setBounds(375, 25, 20, 15);
        JLabelUserFullName.setText("User Full Name :");
        JPanelUserInfo.add(JLabelUserFullName);
        JLabelUserFullName.setBounds(10, 50, 175, 21);
        JTextFieldUserFullName.setColumns(20);
        JPanelUserInfo.add(JTextFieldUserFullName);
        JTextFieldUserFullName.setBounds(150, 50, 218, 21);
        JLabelPassword.setText("Password :");
        JPanelUserInfo.add(JLabelPassword);
        JLabelPassword.setForeground(Color.black);
        JLabelPassword.setBounds(10, 110, 175, 21);
        // The old-password row is added after the password row but placed above it, at y 80
        // against 110. On screen the order is old password, password, confirm password.
        JLabelOldPassword.setText("Old Password :");
        JPanelUserInfo.add(JLabelOldPassword);
        JLabelOldPassword.setForeground(Color.black);
        JLabelOldPassword.setBounds(10, 80, 175, 21);
        JPanelUserInfo.add(JPasswordFieldPassword);
        JPasswordFieldPassword.setBounds(150, 110, 218, 21);
        JPanelUserInfo.add(JOldPasswordFieldPassword);
        JOldPasswordFieldPassword.setBounds(150, 80, 218, 21);
        JLabelPasswordMan.setText("**", false);
        JPanelUserInfo.add(JLabelPasswordMan);
        JLabelPasswordMan.setForeground(Color.black);
        JLabelPasswordMan.setBounds(375, 115, 20, 15);
        JLabelOldPasswordMan.setText("**", false);
        JPanelUserInfo.add(JLabelOldPasswordMan);
        JLabelOldPasswordMan.setForeground(Color.black);
        JLabelOldPasswordMan.setBounds(375, 85, 20, 15);
        JLabelConfirmPassword.setText("Confirm Password :");
        JPanelUserInfo.add(JLabelConfirmPassword);
        JLabelConfirmPassword.setBounds(10, 140, 175, 21);
        JPanelUserInfo.add(JPasswordFieldConfirmPassword);
        JPasswordFieldConfirmPassword.setBounds(150, 140, 218, 21);
        JLabelConfirmPasswordMan.setText("**", false);
        JPanelUserInfo.add(JLabelConfirmPasswordMan);
        JLabelConfirmPasswordMan.setBounds(375, 145, 20, 15);

        lblPwdVaildTime.setText(MgProperties.getResourceString(
                "Password Valid Days :"));
        JPanelUserInfo.add(lblPwdVaildTime);
        lblPwdVaildTime.setBounds(10, 170, 175, 21);
        txtValidDate.setBounds(150, 170, 218, 21);
        JPanelUserInfo.add(txtValidDate);

        JLabelSessionTime.setText("Session Time :");
        JPanelUserInfo.add(JLabelSessionTime);
        JLabelSessionTime.setBounds(10, 200, 175, 21);
        JPanelUserInfo.add(JTextSessionTime);
        // The minutes field runs from x 330 to 367, near the common right edge. The expiring-time
        // checkbox starts at x 150, to its left.
        JTextSessionTime.setBounds(330, 200, 37, 21);
        JCheckBoxSessionAllow.setText("Expiring Time(min)");
        JPanelUserInfo.add(JCheckBoxSessionAllow);
        JCheckBoxSessionAllow.setForeground(Color.black);
        JCheckBoxSessionAllow.setBounds(150, 200, 188, 21);

        flRootMap.setText("Root Map :");
        JPanelUserInfo.add(flRootMap);
        flRootMap.setBounds(10, 230, 175, 21);

        ftfRootMap.setColumns(20);
        JPanelUserInfo.add(ftfRootMap);
        // The text field (150 to 345) plus the 20-pixel button (348 to 368) fill the same
        // 218-pixel span as one field, with a 3-pixel gap between them.
        ftfRootMap.setBounds(150, 230, 195, 21);
        fbtnRootMap.setBounds(348, 230, 20, 21);
        JPanelUserInfo.add(fbtnRootMap);

        JLabelDescription.setText("Description :");
        JPanelUserInfo.add(JLabelDescription);
        JLabelDescription.setBounds(10, 260, 175, 21);
        // The vertical scroll bar is always shown and the horizontal one never. With line and word
        // wrap set below, long text wraps at words instead of scrolling sideways. The pane runs
        // from y 260 to 320.
        JScrollPaneDescription.setVerticalScrollBarPolicy(ScrollPaneConstants.
                VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneDescription.setHorizontalScrollBarPolicy(ScrollPaneConstants.
                HORIZONTAL_SCROLLBAR_NEVER);
        JScrollPaneDescription.setOpaque(true);
        JPanelUserInfo.add(JScrollPaneDescription);
        JScrollPaneDescription.setBounds(150, 260, 218, 60);
        JTextAreaDescription.setColumns(20);
        JTextAreaDescription.setRows(2);
        JTextAreaDescription.setWrapStyleWord(true);
        JTextAreaDescription.setLineWrap(true);
        // The text area goes into the scroll pane's viewport, not into JPanelUserInfo, so the
        // scroll pane handles its scrolling.
        JScrollPaneDescription.getViewport().add(JTextAreaDescription);
        JTextAreaDescription.setBounds(0, 0, 207, 57);
        JCheckBoxSessionAlone.setText("Only One Session For One User");
        JPanelUserInfo.add(JCheckBoxSessionAlone);
        // The single-session checkbox sits at y 330, 10 pixels below the description's bottom edge
        // at 320, inside the 360-pixel-high user panel.
        JCheckBoxSessionAlone.setBounds(10, 330, 218, 21);
        JPanelRoleList.setBorder(roleBorder);
        JPanelRoleList.setLayout(null);
        // Chooser geometry: two 145 by 147 list panes at x 10 and x 235, with the 50-wide buttons
        // at x 169 between them.
        JPanelRoleList.setBounds(10, 345, 390, 198);
        JLabelRolesUnselected.setText("Unselected :");
        JPanelRoleList.add(JLabelRolesUnselected);
        JLabelRolesUnselected.setBounds(10, 18, 98, 15);
        JScrollPaneUnselectedRoles.setVerticalScrollBarPolicy(
                ScrollPaneConstants.
                VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneUnselectedRoles.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.
                HORIZONTAL_SCROLLBAR_NEVER);
        JScrollPaneUnselectedRoles.setOpaque(true);
        JPanelRoleList.add(JScrollPaneUnselectedRoles);
        JScrollPaneUnselectedRoles.setBounds(10, 37, 145, 147);
        JScrollPaneUnselectedRoles.getViewport().add(JListUnselectedRoles);
        JListUnselectedRoles.setBounds(0, 0, 127, 138);
        JButtonRoleAdd.setText(">", false);
        JPanelRoleList.add(JButtonRoleAdd);
        JButtonRoleAdd.setBounds(169, 60, 50, 24);
        JButtonRoleRemove.setText("<", false);
        JPanelRoleList.add(JButtonRoleRemove);
        JButtonRoleRemove.setBounds(169, 100, 50, 24);
        JLabelRolesSelected.setText("Selected :");
        JPanelRoleList.add(JLabelRolesSelected);
        JLabelRolesSelected.setBounds(235, 18, 98, 13);
        JScrollPaneSelectedRoles.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneSelectedRoles.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        JScrollPaneSelectedRoles.setOpaque(true);
        JPanelRoleList.add(JScrollPaneSelectedRoles);
        JScrollPaneSelectedRoles.setBounds(235, 37, 145, 147);
        JScrollPaneSelectedRoles.getViewport().add(JListSelectedRoles);
        JListSelectedRoles.setBounds(0, 0, 127, 132);
        // Access container: the access type combo on top, the IP address panel at y 50 and the
        // access time panel at y 295.
        JPanelAccessContainer2.setLayout(null);
        JPanelAccessContainer2.setBounds(2, 27, 410, 420);
        JPanelAccessContainer2.setVisible(false);
        JLabelAccessType.setText("Access Type :");
        JPanelAccessContainer2.add(JLabelAccessType);
        JLabelAccessType.setForeground(Color.black);
        JLabelAccessType.setBounds(15, 15, 98, 15);
        JPanelAccessContainer2.add(JComboBoxAccessOption);
        JComboBoxAccessOption.setBackground(Color.white);
        JComboBoxAccessOption.setBounds(120, 15, 278, 23);
        // IP range editor: start and end address fields, with Add and Remove buttons beside the
        // address list scroll pane.
        JPanelIPAddress.setBorder(ipAddressBorder);
        JPanelIPAddress.setLayout(null);
        JPanelAccessContainer2.add(JPanelIPAddress);
        JPanelIPAddress.setBounds(10, 50, 390, 244);
        JLabelIpAddress.setText("Start IP Address");
        JPanelIPAddress.add(JLabelIpAddress);
        JLabelIpAddress.setBounds(10, 24, 98, 15);
        JPanelIPAddress.add(JTextFieldStartIPAddress);
        JTextFieldStartIPAddress.setBounds(110, 24, 165, 19);
        JLabelNetMask.setText("End IP Address:");
        JPanelIPAddress.add(JLabelNetMask);
        JLabelNetMask.setBounds(10, 54, 98, 15);
        JPanelIPAddress.add(JTextFieldEndIPAddress);
        JTextFieldEndIPAddress.setBounds(110, 54, 165, 19);
        JButtonIpAddressAdd.setText("Add");
        JPanelIPAddress.add(JButtonIpAddressAdd);
        JButtonIpAddressAdd.setBounds(295, 95, 80, 24);
        JLabelIPAddressList.setText("Address List :");
        JPanelIPAddress.add(JLabelIPAddressList);
        JLabelIPAddressList.setForeground(Color.black);
        JLabelIPAddressList.setBounds(12, 80, 128, 15);
        JScrollPaneIPAddress.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneIPAddress.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        JPanelIPAddress.add(JScrollPaneIPAddress);
        JScrollPaneIPAddress.setBounds(12, 95, 265, 131);
        JButtonIpAddressRemove.setText("Remove");
        JPanelIPAddress.add(JButtonIpAddressRemove);
        JButtonIpAddressRemove.setBounds(295, 140, 80, 24);
        // Access-time editor: a day combo and the From and To spinners across the top. Add and
        // Remove sit beside the list scroll pane, following the IP address panel's layout.
        JPanelAccessTime.setBorder(accessTimeBorder);
        JPanelAccessTime.setLayout(null);
        JPanelAccessContainer2.add(JPanelAccessTime);
        JPanelAccessTime.setBounds(10, 295, 390, 243);
        JLabelDays.setText("Day :");
        JPanelAccessTime.add(JLabelDays);
        JLabelDays.setForeground(Color.black);
        JLabelDays.setBounds(12, 22, 40, 15);
        JPanelAccessTime.add(JComboBoxDay);
        JComboBoxDay.setBackground(Color.white);
        JComboBoxDay.setBounds(54, 22, 223, 23);
        JLabelFrom.setText("From :");
        JPanelAccessTime.add(JLabelFrom);
        JLabelFrom.setForeground(Color.black);
        JLabelFrom.setBounds(12, 53, 40, 15);
        JPanelAccessTime.add(JSpinnerFrom);
        JSpinnerFrom.setBackground(Color.white);
        JSpinnerFrom.setBounds(54, 53, 90, 23);
        JLabelTo.setText("To :");
        JPanelAccessTime.add(JLabelTo);
        JLabelTo.setForeground(Color.black);
        JLabelTo.setBounds(159, 53, 36, 13);
        JPanelAccessTime.add(JSpinnerTo);
        JSpinnerTo.setBackground(Color.white);
        JSpinnerTo.setBounds(187, 53, 90, 23);
        JButtonAccessTimeAdd.setText("Add");
        JPanelAccessTime.add(JButtonAccessTimeAdd);
        JButtonAccessTimeAdd.setBounds(295, 99, 80, 24);
        JLabelAccessTimeList.setText("Access Time List :");
        JPanelAccessTime.add(JLabelAccessTimeList);
        JLabelAccessTimeList.setForeground(Color.black);
        JLabelAccessTimeList.setBounds(12, 80, 105, 15);
        JScrollPaneAccessTime.setVerticalScrollBarPolicy(
                ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        JScrollPaneAccessTime.setHorizontalScrollBarPolicy(
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        JPanelAccessTime.add(JScrollPaneAccessTime);
        JScrollPaneAccessTime.setBounds(12, 99, 265, 132);
        JButtonAccessTimeRemove.setText("Remove");
        JPanelAccessTime.add(JButtonAccessTimeRemove);
        JButtonAccessTimeRemove.setBounds(295, 142, 80, 24);
        // Titles are set after the borders were attached to their panels. A titled border reads
        // its title when it paints, so these values show up once the panel is displayed.
        roleBorder.setBorder(linBorder);
        roleBorder.setTitle("Role");
        ipAddressBorder.setBorder(linBorder);
        ipAddressBorder.setTitle("IP Address");
        userBorder.setBorder(linBorder);
        userBorder.setTitle("User");
        accessTimeBorder.setBorder(linBorder);
        accessTimeBorder.setTitle("Access Time");
        userAccessoryInfoBorder.setBorder(linBorder);
        userAccessoryInfoBorder.setTitle("User Accessory Information");
        tbAlarmOption.setBorder(linBorder);
        tbAlarmOption.setTitle("Alarm Lamp Option");

        JTextFieldStartIPAddress.setAllowNull(false);
        JTextFieldEndIPAddress.setAllowNull(true);

        // Accessory tab content: one titled panel, 400 by 210, with six label and field rows
        // stepping 30 pixels from y 25. Labels start at x 12, and fields run from x 128 to 383.
        JPanelUserInfoExtContainer.setLayout(null);
        JPanelUserInfoExtContainer.setBounds(2, 23, 410, 380);
        JPanelUserInfoExtContainer.setVisible(true);
        JPanelUserExtInfo.setBorder(userAccessoryInfoBorder);
        JPanelUserInfoExtContainer.add(JPanelUserExtInfo);
        JPanelUserExtInfo.setLayout(null);
        JPanelUserExtInfo.setBounds(5, 2, 400, 210);
        JLabelUserPhone.setText("Phone");
        JLabelUserPhone.setBounds(12, 25, 98, 21);
        JTextUserPhone.setColumns(20);
        JTextUserPhone.setBounds(128, 25, 255, 21);
        JLabelUserEmail.setText("E-mail");
        JLabelUserEmail.setBounds(12, 55, 98, 21);
        JTextUserEmail.setColumns(20);
        JTextUserEmail.setBounds(128, 55, 255, 21);
        JLabelUserCity.setText("City");
        JLabelUserCity.setBounds(12, 85, 98, 21);
        JTextUserCity.setColumns(20);
        JTextUserCity.setBounds(128, 85, 255, 21);
        JLabelUserProvince.setText("State");
        JLabelUserProvince.setBounds(12, 115, 98, 21);
        JTextUserProvince.setColumns(20);
        JTextUserProvince.setBounds(128, 115, 255, 21);
        JLabelUserAddress.setText("Address");
        JLabelUserAddress.setBounds(12, 145, 98, 21);
        JTextUserAddress.setColumns(20);
        JTextUserAddress.setBounds(128, 145, 255, 21);
        JLabelUserPostal.setText("Postal");
        JLabelUserPostal.setBounds(12, 175, 98, 21);
        JTextUserPostal.setColumns(20);
        JTextUserPostal.setBounds(128, 175, 255, 21);
        JPanelUserExtInfo.add(JLabelUserPhone);
        JPanelUserExtInfo.add(JTextUserPhone);
        JPanelUserExtInfo.add(JLabelUserEmail);
        JPanelUserExtInfo.add(JTextUserEmail);
        JPanelUserExtInfo.add(JLabelUserCity);
        JPanelUserExtInfo.add(JTextUserCity);
        JPanelUserExtInfo.add(JLabelUserProvince);
        JPanelUserExtInfo.add(JTextUserProvince);
        JPanelUserExtInfo.add(JLabelUserAddress);
        JPanelUserExtInfo.add(JTextUserAddress);
        JPanelUserExtInfo.add(JLabelUserPostal);
        JPanelUserExtInfo.add(JTextUserPostal);
        // Tab 1 content: a role list panel on top and a role information panel with domain, map
        // and privileges below it.
        JPanelRoleContainer.setLayout(null);
        JPanelRoleContainer.setBounds(2, 23, 410, 420);
        JPanelRoleContainer.setVisible(false);


        //------- user role
        border1 = BorderFactory.createEmptyBorder();
        // These two borders are built here rather than at declaration, so roleInfoBorder and
        // roleListBorder stay null until layoutComponents runs. Their titles come from
        // MgProperties.getResourceString.
        roleInfoBorder = new TitledBorder(BorderFactory.createEtchedBorder(),
                                         MgProperties.getResourceString(
                "Role Information"));
        roleListBorder = new TitledBorder(BorderFactory.createEtchedBorder(),
                                         MgProperties.getResourceString(
                "Role List"));

        jPrivilegeLabel.setText("Privileges :");
        jPrivilegeLabel.setBounds(new Rectangle(10, 85, 86, 21));
        jPrivilegesScrollPane.setBounds(new Rectangle(10, 110, 380, 206));
        jDomainTextField.setSelectionStart(11);
        jDomainTextField.setText("");
        jDomainTextField.setPreferredSize(new Dimension(200, 21));
        jDomainTextField.setBounds(new Rectangle(106, 25, 282, 21));
        jDomainLabel.setText("Domain Name :");
        jDomainLabel.setBounds(new Rectangle(10, 25, 86, 21));
        jTextFieldMap.setPreferredSize(new Dimension(200, 21));
        // The map field (106 to 365) and its 20-pixel button (368 to 388) end where the domain
        // field ends: 106 plus 282 is 388.
        jTextFieldMap.setBounds(106, 55, 259, 21);
        fbtnFieldMap.setPreferredSize(new Dimension(21, 21));
        fbtnFieldMap.setBounds(368, 55, 20, 22);
        jLabelMap.setText("Map Edit");
        jLabelMap.setBounds(new Rectangle(10, 55, 86, 21));
        jRoleInfoPanel.setBorder(roleInfoBorder);
        // The role list panel spans y 2 to 115 and the role information panel y 118 to 443. Both
        // are 400 wide inside the 410-wide container.
        jRoleInfoPanel.setBounds(new Rectangle(5, 118, 400, 325));
        jRoleInfoPanel.setLayout(null);
        jRoleScrollPane.setBounds(new Rectangle(10, 20, 380, 83));
        jRoleListPanel.setBorder(roleListBorder);
        jRoleListPanel.setDoubleBuffered(true);
        jRoleListPanel.setBounds(new Rectangle(5, 2, 400, 113));
        jRoleListPanel.setLayout(null);
        JPanelRoleContainer.add(jRoleListPanel, null);
        jRoleListPanel.add(jRoleScrollPane, null);
        JPanelRoleContainer.add(jRoleInfoPanel, null);
        jRoleInfoPanel.add(jDomainTextField, null);
        jRoleInfoPanel.add(jDomainLabel, null);
        jRoleInfoPanel.add(jTextFieldMap, null);
        jRoleInfoPanel.add(fbtnFieldMap, null);
        jRoleInfoPanel.add(jLabelMap, null);
        jRoleInfoPanel.add(jPrivilegeLabel, null);
        jRoleInfoPanel.add(jPrivilegesScrollPane, null);
        // The privilege tree and the role list go into their scroll panes' viewports. The role
        // list shows whatever jListRoleModel holds.
        jPrivilegesScrollPane.getViewport().add(jTreePrivileges, null);
        jRoleScrollPane.getViewport().add(jRoleList, null);

        // all the panels to tabs
        JTabbedPane1.add(JPanelUserContainer2);
        // The add order fixes the tab indexes that setTitleAt uses below: 0 is the user tab, 1 the
        // role tab, 2 the accessory tab.
        JTabbedPane1.add(JPanelRoleContainer);
        JTabbedPane1.add(JPanelUserInfoExtContainer);

        // Both calls select the first tab. Titles are then set by index, because add was called
        // without titles.
        JTabbedPane1.setSelectedComponent(JPanelUserContainer2);
        JTabbedPane1.setSelectedIndex(0);
        JTabbedPane1.setTitleAt(0, "User");
        JTabbedPane1.setTitleAt(1, "Role Information");
        JTabbedPane1.setTitleAt(2, "Accessory Information");

        try {
            // Asks a ClientMgrClient, once during layout, which optional settings to show. The
            // fourth tab exists only if at least one of the two flags is true.
            ClientMgrClient api = new ClientMgrClient();
            if (api.isShowAlarmLampOption() || api.isTelnetAuth()) {
                JPanel pAlarmOption = new JPanel();
                pAlarmOption.setLayout(null);

                // Alarm-lamp options take precedence. When both flags are true, this branch builds
                // the three lamp checkboxes and the telnet checkbox is not shown, so the else
                // branch runs only when telnet authorization alone is on.
                if (api.isShowAlarmLampOption()) {
                    // A height of 105 fits three checkboxes at y 25, 50 and 75, each 21 high, the
                    // last ending at y 96.
                    pAlarmOption.setBounds(5, 2, 400, 105);
                    cbShowAlarmCountPanel.setText("Show Alarm Count Panel");
                    pAlarmOption.add(cbShowAlarmCountPanel);
                    cbShowAlarmCountPanel.setBounds(10, 25, 268, 21);
                    cbShowNodeLamp.setText("Show Node Alarm Lamp");
                    pAlarmOption.add(cbShowNodeLamp);
                    cbShowNodeLamp.setBounds(10, 50, 268, 21);
                    cbShowGroupLamp.setText("Show Group Alarm Lamp");
                    pAlarmOption.add(cbShowGroupLamp);
                    cbShowGroupLamp.setBounds(10, 75, 268, 21);
                } else {
                    // Retitles the option border and shows one disabled checkbox, so the panel
                    // only reports this setting. The height drops to 60 for the single row at y
                    // 25.
                    tbAlarmOption.setTitle("SessionAuthorizationOption");
                    pAlarmOption.setBounds(5, 2, 400, 60);
                    cbShowTelnetAuthPanel.setText("SessionAuthorization");
                    pAlarmOption.add(cbShowTelnetAuthPanel);
                    cbShowTelnetAuthPanel.setEnabled(false);
                    cbShowTelnetAuthPanel.setBounds(10, 25, 268, 21);

                }
                pAlarmOption.setBorder(tbAlarmOption);

                JPanel pAlarmOptionContainer = new JPanel();
                pAlarmOptionContainer.setBounds(2, 23, 410, 580);
                pAlarmOptionContainer.setVisible(true);
                pAlarmOptionContainer.setLayout(null);
                pAlarmOptionContainer.add(pAlarmOption);
                // The option tab is added after the three fixed tabs, so its index here is always
                // 3.
                JTabbedPane1.add(pAlarmOptionContainer);
                JTabbedPane1.setTitleAt(3, "Option");

            }
        } catch (Exception e) {
            // A failure from the ClientMgrClient calls is printed to standard error and swallowed,
            // so construction still completes. If the failure comes before the tab is added, the
            // panel keeps only the three fixed tabs.
            System.err.println(e);
        }

    }

    /**
     * Declared after layoutComponents, but Java initializes these with the other instance fields
     * before the constructor body runs, so layout can use them.
     */
    JPanel jRoleListPanel = new JPanel();
    JScrollPane jRoleScrollPane = new JScrollPane();
    Border border1;
    /**
     * Backing model of jRoleList. Adding to or clearing this model changes what the role list
     * displays.
     */
    DefaultListModel jListRoleModel = new DefaultListModel();
    JList jRoleList = new JList(jListRoleModel);
    JPanel jRoleInfoPanel = new JPanel();
    MgJLabel jDomainLabel = new MgJLabel();
    TitledBorder roleInfoBorder;
    JTextField jDomainTextField = new JTextField();
    JScrollPane jPrivilegesScrollPane = new JScrollPane();
    MgJLabel jPrivilegeLabel = new MgJLabel();
    JTextField jTextFieldMap = new JTextField();

    /**
     * Second "..." button, beside the map field on the role tab. It is one of the widgets setFonts
     * passes to SMClientUtil.setFont.
     */
    JButton fbtnFieldMap = new JButton("...");
    MgJLabel jLabelMap = new MgJLabel();

    /**
     * Built with no model argument, so it shows the default model JTree creates until a model is
     * set on it.
     */
    JTree jTreePrivileges = new JTree();
    TitledBorder roleListBorder;
}
