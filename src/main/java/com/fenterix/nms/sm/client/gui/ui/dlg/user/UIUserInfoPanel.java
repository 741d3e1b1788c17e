/*
 * Builds the Swing form for viewing and editing one user account, with every container on a null
 * layout so each child is placed by hand with setBounds. The constructor runs layoutComponents and
 * then setFonts, filling one tabbed pane in add order: user account and role lists, IP address and
 * access time rules, contact details, and an optional fourth Option tab. That last tab exists only
 * when a ClientMgrClient reports alarm lamp options or telnet authorization; if creating or
 * querying it throws, the error is printed and the first three tabs stay as built. Every component
 * is a package-private field created at declaration, so subclasses and same-package code reach
 * them directly.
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

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;

/**
 * Abstract, so it is only ever shown through a subclass; because all fields are initialized before
 * the constructor body, every component already exists when layoutComponents runs.
 */
public abstract class UIUserInfoPanel extends CommonChildPanel {
	// useraccess container
	JPanel JPanelAccessContainer = new JPanel();
	/**
	 * Tab indexes follow the order panels are added in layoutComponents: 0 user, 1 access, 2
	 * accessory information, 3 option when present; the setTitleAt calls depend on that order.
	 */
	MgJTabbedPane JTabbedPane1 = new MgJTabbedPane();

	// user container
	JPanel JPanelUserContainer2 = new JPanel();
	/**
	 * Holds the contact detail panel and becomes the third tab.
	 */
	JPanel JPanelUserInfoExtContainer = new JPanel();
	JPanel JPanelUserInfo = new JPanel();
	JPanel JPanelUserExtInfo = new JPanel();
	MgJLabel JLabelUserName = new MgJLabel();
	MgJTextField JTextUserName = new MgJTextField();
	/**
	 * The "**" labels sit just right of the user name, password and confirm password fields, at x
	 * 385, where the fields end at 138 + 245 = 383.
	 */
	MgJLabel JLabelUserNameMan = new MgJLabel();
	MgJLabel JLabelUserFullName = new MgJLabel();
	MgJTextField JTextFieldUserFullName = new MgJTextField();
	MgJLabel JLabelPassword = new MgJLabel();
	MgJPasswordField JPasswordFieldPassword = new MgJPasswordField();
	MgJLabel JLabelPasswordMan = new MgJLabel();
	MgJLabel JLabelConfirmPassword = new MgJLabel();
	MgJPasswordField JPasswordFieldConfirmPassword = new MgJPasswordField();
	MgJLabel JLabelConfirmPasswordMan = new MgJLabel();
	MgJLabel JLabelDescription = new MgJLabel();

    /**
     * Wraps JTextAreaDescription; the text area is put into this pane's viewport rather than added
     * to the panel directly.
     */
    MgJTextScrollPane JScrollPaneDescription = new MgJTextScrollPane();
	MgJTextArea JTextAreaDescription = new MgJTextArea();

	JPanel JPanelRoleList = new JPanel();
	MgJLabel JLabelRolesUnselected = new MgJLabel();
	MgJTextScrollPane JScrollPaneUnselectedRoles = new MgJTextScrollPane();
	/**
	 * Raw JList with no model set here; the unselected list sits left and the selected list right,
	 * with the > and < buttons between them.
	 */
	JList JListUnselectedRoles = new JList();
	MgJButton JButtonRoleAdd = new MgJButton();
	MgJButton JButtonRoleRemove = new MgJButton();
	MgJLabel JLabelRolesSelected = new MgJLabel();
	MgJTextScrollPane JScrollPaneSelectedRoles = new MgJTextScrollPane();
	JList JListSelectedRoles = new JList();

    JPanel JPanelAccessContainer2 = new JPanel();
	MgJLabel JLabelAccessType = new MgJLabel();
	JComboBox JComboBoxAccessOption = new JComboBox();
	JPanel JPanelIPAddress = new JPanel();
	MgJLabel JLabelIpAddress = new MgJLabel();
	CommonIPAddressTextField JTextFieldStartIPAddress = new CommonIPAddressTextField();
    /**
     * Despite its name this label reads "End IP Address" and sits beside JTextFieldEndIPAddress.
     */
    MgJLabel JLabelNetMask = new MgJLabel();
	CommonIPAddressTextField JTextFieldEndIPAddress = new CommonIPAddressTextField();
    MgJButton JButtonIpAddressAdd = new MgJButton();
	MgJButton JButtonIpAddressModify = new MgJButton();
	MgJLabel JLabelIPAddressList = new MgJLabel();
	/**
	 * Nothing is placed in this BorderLayout panel here; a component later added at its center
	 * would fill the whole 380 x 128 area under the "Address List" label.
	 */
	JPanel ipAddressPan = new JPanel(new BorderLayout());
	MgJButton JButtonIpAddressRemove = new MgJButton();

	JPanel JPanelAccessTime = new JPanel();
	MgJLabel labelTimeZone = new MgJLabel();
	javax.swing.JComboBox comboBoxTimeZone = new javax.swing.JComboBox();
	MgJLabel JLabelDays = new MgJLabel();
	JComboBox JComboBoxDay = new JComboBox();
	MgJLabel JLabelFrom = new MgJLabel();
	/**
	 * The no-argument JSpinner starts with a SpinnerNumberModel holding 0, so From and To show
	 * plain numbers until a different model is set.
	 */
	JSpinner JSpinnerFrom = new JSpinner();

	MgJLabel JLabelTo = new MgJLabel();
	JSpinner JSpinnerTo = new JSpinner();

	MgJButton JButtonAccessTimeAdd = new MgJButton();
	MgJButton JButtonAccessTimeModify = new MgJButton();
	MgJLabel JLabelAccessTimeList = new MgJLabel();
	JPanel accessTimePan = new JPanel(new BorderLayout());
	MgJButton JButtonAccessTimeRemove = new MgJButton();

	EtchedBorder etchedBorder1 = new EtchedBorder();
	SoftBevelBorder softBevelBorder1 = new SoftBevelBorder(SoftBevelBorder.
			RAISED);
	/**
	 * The "temp" title given to each titled border is replaced by setTitle in layoutComponents;
	 * tbAlarmOption's final title also depends on which option branch runs.
	 */
	MgTitledBorder roleBorder = new MgTitledBorder(
			"temp");
	MgTitledBorder ipAddressBorder = new MgTitledBorder(
			"temp");
	MgTitledBorder userBorder = new MgTitledBorder(
			"temp");
	MgTitledBorder accessTimeBorder = new MgTitledBorder(
			"temp");
	MgTitledBorder userAccessoryInfoBorder = new MgTitledBorder(
			"temp");
    MgTitledBorder tbAlarmOption = new MgTitledBorder("temp");
	MgTitledBorder tbLockBorder = new MgTitledBorder("temp");

	EtchedBorder etchedBorder2 = new EtchedBorder();

    MgJLabel flRootMap = new MgJLabel();
	MgJTextField ftfRootMap = new MgJTextField();
	/**
	 * Plain JButton, not an Mg wrapper, so setFonts styles it explicitly; no listener is attached
	 * here.
	 */
	JButton fbtnRootMap = new JButton("...");

	MgJLabel flPwdVaildTime = new MgJLabel();
	/**
	 * Paired with JTextValidDay, which sits to its right on the same row at x 322.
	 */
	MgJCheckBox frbValidDay = new MgJCheckBox();
	MgJTextField JTextValidDay = new MgJTextField();

	MgJLabel JLabelSessionTime = new MgJLabel();
	MgJTextField JTextSessionTime = new MgJTextField();
	/**
	 * Paired with JTextSessionTime on the same row; the field is placed at x 322 and the check box
	 * fills x 138 to 323 before it.
	 */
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
	MgJCheckBox JCheckBoxFirstLoginChangePwd = new MgJCheckBox();
	MgJCheckBox cbShowAlarmCountPanel = new MgJCheckBox();
	MgJCheckBox cbShowNodeLamp = new MgJCheckBox();
	MgJCheckBox cbShowGroupLamp = new MgJCheckBox();
	MgJCheckBox cbLockInterval = new MgJCheckBox();
    /**
     * Set up only inside the option block of layoutComponents, where it gets an integer range of 5
     * to 120 and starts read-only.
     */
    MgJTextField JTextLockInterval = new MgJTextField();

	MgJCheckBox cbShowTelnetAuthPanel = new MgJCheckBox();

	/**
	 * Layout must come before fonts, because setFonts styles borders and combo boxes that
	 * layoutComponents has already titled and placed.
	 */
	public UIUserInfoPanel() {
		super();
		this.layoutComponents();
        setFonts();
	}

    /**
     * Styles the components that are plain Swing types or borders (the JButton, the three
     * JComboBoxes, both JLists, all seven titled borders) plus the tabbed pane and the
     * selected-roles scroll pane.
     */
    private void setFonts() {
        SMClientUtil.setFont(fbtnRootMap);
        SMClientUtil.setFont(roleBorder);
        SMClientUtil.setFont(ipAddressBorder);
        SMClientUtil.setFont(userBorder);
        SMClientUtil.setFont(accessTimeBorder);
        SMClientUtil.setFont(userAccessoryInfoBorder);
        SMClientUtil.setFont(tbAlarmOption);
        SMClientUtil.setFont(tbLockBorder);
        SMClientUtil.setFont(comboBoxTimeZone);
        SMClientUtil.setFont(JComboBoxDay);
        SMClientUtil.setFont(JComboBoxAccessOption);
        SMClientUtil.setFont(JTabbedPane1);
        SMClientUtil.setFont(JScrollPaneSelectedRoles);
        SMClientUtil.setFont(JListSelectedRoles);
        SMClientUtil.setFont(JListUnselectedRoles);
    }

    /**
     * Being protected and called from the constructor, an override runs before the subclass's own
     * field initializers. With null layouts, any child left without setBounds has zero size and
     * does not show.
     */
    protected void layoutComponents() {
		setLayout(null);
		// The panel is 415 x 580 while the inner container is 420 wide and the tabbed pane 416, so
		// the right edge of the tabs is cut to the panel's width.
		setSize(new Dimension(415, 580));
		JPanelAccessContainer.setLayout(null);
		this.add(JPanelAccessContainer);
		JPanelAccessContainer.setBounds(0, 0, 420, 580);

		JPanelAccessContainer.add(JTabbedPane1);
		JTabbedPane1.setBounds(0, 0, 416, 580);

		JPanelUserContainer2.setLayout(null);
		JTabbedPane1.add(JPanelUserContainer2);
		// Tab content bounds are overridden when the tabbed pane's own layout places the selected
		// tab, so these numbers do not set the final size.
		JPanelUserContainer2.setBounds(2, 23, 410, 580);
		// Hidden at first; the tabbed pane shows a tab's component when that tab becomes selected,
		// which setSelectedIndex(0) does at the end of this method.
		JPanelUserContainer2.setVisible(false);

		JPanelUserInfo.setBorder(userBorder);
		JPanelUserInfo.setLayout(null);
		JPanelUserContainer2.add(JPanelUserInfo);
		// The user block spans y 2 to 342 and the role block starts at y 345 and ends at 543, so
		// both fit in the 580-high container without overlap.
		JPanelUserInfo.setBounds(5, 2, 400, 340);

		// User tab rows run every 30 pixels from y 20, with labels at x 10 and fields at x 138.
		JLabelUserName.setText("User Name :");
		JPanelUserInfo.add(JLabelUserName);
		JLabelUserName.setBounds(10, 20, 98, 21);

		JTextUserName.setColumns(20);
		JPanelUserInfo.add(JTextUserName);
		JTextUserName.setBounds(138, 20, 245, 21);

		JLabelUserNameMan.setText("**",false);
		JPanelUserInfo.add(JLabelUserNameMan);
		JLabelUserNameMan.setBounds(385, 20, 20, 24);

		JLabelUserFullName.setText("User Full Name :");
		JPanelUserInfo.add(JLabelUserFullName);
		JLabelUserFullName.setForeground(Color.black);
		JLabelUserFullName.setBounds(10, 50, 98, 21);

		JTextFieldUserFullName.setColumns(20);
		JPanelUserInfo.add(JTextFieldUserFullName);
		JTextFieldUserFullName.setBounds(138, 50, 245, 21);

		JLabelPassword.setText("Password :");
		JPanelUserInfo.add(JLabelPassword);
		JLabelPassword.setBounds(10, 80, 98, 21);

		JPanelUserInfo.add(JPasswordFieldPassword);
		JPasswordFieldPassword.setBounds(138, 80, 245, 21);

		JLabelPasswordMan.setText("**",false);
		JPanelUserInfo.add(JLabelPasswordMan);
		JLabelPasswordMan.setBounds(385, 84, 20, 21);

		JLabelConfirmPassword.setText("Confirm Password :");
		JPanelUserInfo.add(JLabelConfirmPassword);
		JLabelConfirmPassword.setBounds(10, 110, 117, 21);

		JPanelUserInfo.add(JPasswordFieldConfirmPassword);
		JPasswordFieldConfirmPassword.setBounds(138, 110, 245, 21);

		JLabelConfirmPasswordMan.setText("**",false);
		JPanelUserInfo.add(JLabelConfirmPasswordMan);
		JLabelConfirmPasswordMan.setBounds(385, 110, 20, 21);


        flPwdVaildTime.setText("Password Valid Days :");
        JPanelUserInfo.add(flPwdVaildTime);
        flPwdVaildTime.setForeground(Color.black);
        flPwdVaildTime.setBounds(10, 140, 158, 21);

        frbValidDay.setText("Expiring Time(day)");
		JPanelUserInfo.add(frbValidDay);
		frbValidDay.setBounds(138, 140, 183, 21);

		// The text field starts at x 322, one pixel past the check box, which ends at 138 + 183 =
		// 321.
		JTextValidDay.setBounds(322, 140, 60, 21);
        JPanelUserInfo.add(JTextValidDay);

		JLabelSessionTime.setText("Session Time :");
		JPanelUserInfo.add(JLabelSessionTime);
		JLabelSessionTime.setBounds(10, 170, 125, 21);

		JPanelUserInfo.add(JTextSessionTime);
		JTextSessionTime.setBounds(322, 170, 60, 21);
		JCheckBoxSessionAllow.setText("Expiring Time(min)");
		JPanelUserInfo.add(JCheckBoxSessionAllow);
		JCheckBoxSessionAllow.setBounds(138, 170, 185, 21);

        flRootMap.setText("Root Map :");
		JPanelUserInfo.add(flRootMap);
		flRootMap.setBounds(10, 200, 98, 21);

		ftfRootMap.setColumns(20);
		JPanelUserInfo.add(ftfRootMap);
		ftfRootMap.setBounds(138, 200, 220, 21);

        // The browse button at x 361 follows the root map field, which ends at 138 + 220 = 358.
        fbtnRootMap.setBounds(361, 200, 20, 21);
        JPanelUserInfo.add(fbtnRootMap);

		JLabelDescription.setText("Description :");
		JPanelUserInfo.add(JLabelDescription);
		JLabelDescription.setBounds(10, 230, 98, 21);

		// Always showing a vertical scrollbar and never a horizontal one, combined with line and
		// word wrap below, makes long descriptions wrap and scroll down instead of sideways.
		JScrollPaneDescription.setVerticalScrollBarPolicy(
				JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPaneDescription.setHorizontalScrollBarPolicy(
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		JScrollPaneDescription.setOpaque(true);
		JPanelUserInfo.add(JScrollPaneDescription);
		JScrollPaneDescription.setBounds(138, 233, 243, 40);

		JTextAreaDescription.setColumns(20);
		JTextAreaDescription.setRows(2);
		JTextAreaDescription.setWrapStyleWord(true);
		JTextAreaDescription.setLineWrap(true);

		JScrollPaneDescription.getViewport().add(JTextAreaDescription);
		// The viewport sizes its view itself, so these bounds on the text area do not fix its
		// final size.
		JTextAreaDescription.setBounds(0, 0, 207, 40);

		// These two check boxes take the last rows, y 285 and 310, which end at 331 inside the
		// 340-high user block.
		JCheckBoxSessionAlone.setText("Only One Session For One User");
		JPanelUserInfo.add(JCheckBoxSessionAlone);
		JCheckBoxSessionAlone.setBounds(10, 285, 228, 21);

		JCheckBoxFirstLoginChangePwd.setText(
				"User must change password at first logon");
		JPanelUserInfo.add(JCheckBoxFirstLoginChangePwd);
		JCheckBoxFirstLoginChangePwd.setBounds(10, 310, 268, 21);

		JPanelRoleList.setBorder(roleBorder);
		JPanelRoleList.setLayout(null);
		JPanelUserContainer2.add(JPanelRoleList);
		JPanelRoleList.setBounds(5, 345, 400, 198);

		JLabelRolesUnselected.setText("Unselected :");
		JPanelRoleList.add(JLabelRolesUnselected);
		JLabelRolesUnselected.setBounds(11, 18, 98, 21);

		JScrollPaneUnselectedRoles.setVerticalScrollBarPolicy(JScrollPane.
				VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPaneUnselectedRoles.setHorizontalScrollBarPolicy(
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPaneUnselectedRoles.setOpaque(true);
		JPanelRoleList.add(JScrollPaneUnselectedRoles);
		JScrollPaneUnselectedRoles.setBounds(10, 37, 160, 152);

		JScrollPaneUnselectedRoles.getViewport().add(JListUnselectedRoles);
		JListUnselectedRoles.setBounds(0, 0, 127, 138);

		// The false argument is passed to MgJButton.setText here and on "<"; the other buttons in
		// this file use the one-argument form.
		JButtonRoleAdd.setText(">",false);
		JPanelRoleList.add(JButtonRoleAdd);
		JButtonRoleAdd.setBounds(174, 80, 50, 24);

		JButtonRoleRemove.setText("<",false);
		JPanelRoleList.add(JButtonRoleRemove);
		JButtonRoleRemove.setBounds(174, 120, 50, 24);

		JLabelRolesSelected.setText("Selected :");
		JPanelRoleList.add(JLabelRolesSelected);
		JLabelRolesSelected.setBounds(232, 18, 98, 21);

		JScrollPaneSelectedRoles.setVerticalScrollBarPolicy(JScrollPane.
				VERTICAL_SCROLLBAR_ALWAYS);
		JScrollPaneSelectedRoles.setHorizontalScrollBarPolicy(
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		JScrollPaneSelectedRoles.setOpaque(true);
		JPanelRoleList.add(JScrollPaneSelectedRoles);
		JScrollPaneSelectedRoles.setBounds(230, 37, 160, 152);

		JScrollPaneSelectedRoles.getViewport().add(JListSelectedRoles);
		JListSelectedRoles.setBounds(0, 0, 127, 132);

		// Second tab, holding the access type choice, the IP range block (y 35 to 289) and the
		// access time block (y 290 to 543).
		JPanelAccessContainer2.setLayout(null);
		JTabbedPane1.add(JPanelAccessContainer2);
		JPanelAccessContainer2.setBounds(2, 27, 410, 420);
        JPanelAccessContainer2.setVisible(false);

		JLabelAccessType.setText("Access Type :");
		JPanelAccessContainer2.add(JLabelAccessType);
		JLabelAccessType.setBounds(8, 10, 98, 21);

		JPanelAccessContainer2.add(JComboBoxAccessOption);
		JComboBoxAccessOption.setBounds(99, 10, 305, 21);

		JPanelIPAddress.setBorder(ipAddressBorder);
		JPanelIPAddress.setLayout(null);
		JPanelAccessContainer2.add(JPanelIPAddress);
		JPanelIPAddress.setBounds(5, 35, 400, 254);

        // Unlike most labels here, the IP labels take their text from
        // MgProperties.getResourceString and then append a colon.
        JLabelIpAddress.setText(MgProperties.getResourceString(
				"Start IP Address") +
				":");
		JPanelIPAddress.add(JLabelIpAddress);
		JLabelIpAddress.setBounds(10, 25, 98, 21);

		JPanelIPAddress.add(JTextFieldStartIPAddress);
		JTextFieldStartIPAddress.setBounds(150, 25, 125, 21);

		JLabelNetMask.setText(MgProperties.getResourceString(
				"End IP Address") + ":");
		JPanelIPAddress.add(JLabelNetMask);
		JLabelNetMask.setBounds(10, 55, 98, 21);

		JPanelIPAddress.add(JTextFieldEndIPAddress);
		JTextFieldEndIPAddress.setBounds(150, 55, 125, 21);

        JButtonIpAddressAdd.setText("Add");
		JPanelIPAddress.add(JButtonIpAddressAdd);
		JButtonIpAddressAdd.setBounds(310, 22, 80, 23);

		JButtonIpAddressModify.setText("Modify");
		JPanelIPAddress.add(JButtonIpAddressModify);
		JButtonIpAddressModify.setBounds(310, 52, 80, 23);

		JLabelIPAddressList.setText("Address List :");
		JPanelIPAddress.add(JLabelIPAddressList);
		JLabelIPAddressList.setBounds(10, 85, 128, 21);
		JPanelIPAddress.add(ipAddressPan);
		ipAddressPan.setBounds(10, 115, 380, 128);

		// The Remove button fills the third button row at y 82, level with the "Address List"
		// label, under Add and Modify.
		JButtonIpAddressRemove.setText("Remove");
		JPanelIPAddress.add(JButtonIpAddressRemove);
		JButtonIpAddressRemove.setBounds(310, 82, 80, 23);

		JPanelAccessTime.setBorder(accessTimeBorder);
		JPanelAccessTime.setLayout(null);
		JPanelAccessContainer2.add(JPanelAccessTime);
		// Its buttons repeat the IP block's column: Add, Modify and Remove stacked at x 310 every
		// 30 pixels.
		JPanelAccessTime.setBounds(5, 290, 400, 253);

        labelTimeZone.setText("Time Zone :");
		JPanelAccessTime.add(labelTimeZone);
		labelTimeZone.setBounds(10, 25, 70, 21);

		JPanelAccessTime.add(comboBoxTimeZone);
		comboBoxTimeZone.setBounds(80, 25, 215, 21);

		JLabelDays.setText("Day :");
		JPanelAccessTime.add(JLabelDays);
		JLabelDays.setBounds(10, 55, 70, 21);

		JPanelAccessTime.add(JComboBoxDay);
		JComboBoxDay.setBounds(80, 55, 215, 21);

		JLabelFrom.setText("From :");
		JPanelAccessTime.add(JLabelFrom);
		JLabelFrom.setBounds(10, 85, 80, 22);

        JPanelAccessTime.add(JSpinnerFrom);
        JSpinnerFrom.setBounds(80, 85, 70, 22);


		JLabelTo.setText("To :");
		JPanelAccessTime.add(JLabelTo);
		JLabelTo.setBounds(165, 85, 80, 22);

        // From and To sit on one row: From spinner at x 80 to 150, To label at 165, To spinner at
        // 224 to 294, left of the button column at 310.
        JPanelAccessTime.add(JSpinnerTo);
        JSpinnerTo.setBounds(224, 85, 70, 22);

		JButtonAccessTimeAdd.setText("Add");
		JPanelAccessTime.add(JButtonAccessTimeAdd);
		JButtonAccessTimeAdd.setBounds(310, 25, 80, 23);

		JButtonAccessTimeModify.setText("Modify");
		JPanelAccessTime.add(JButtonAccessTimeModify);
		JButtonAccessTimeModify.setBounds(310, 55, 80, 23);

		JLabelAccessTimeList.setText("Access Time List :");
		JPanelAccessTime.add(JLabelAccessTimeList);
		JLabelAccessTimeList.setForeground(Color.black);
		JLabelAccessTimeList.setBounds(10, 115, 105, 21);
		JPanelAccessTime.add(accessTimePan);
		accessTimePan.setBounds(10, 138, 380, 105);

		JButtonAccessTimeRemove.setText("Remove");
		JPanelAccessTime.add(JButtonAccessTimeRemove);
		JButtonAccessTimeRemove.setBounds(310, 85, 80, 23);


		// The titled border objects were already attached to their panels; setting the etched edge
		// and the title now still takes effect because each panel paints the same border instance.
		roleBorder.setBorder(BorderFactory.createEtchedBorder());
        roleBorder.setTitle("Role");
		ipAddressBorder.setBorder(BorderFactory.createEtchedBorder());
        ipAddressBorder.setTitle("IP Address");
		userBorder.setBorder(BorderFactory.createEtchedBorder());
        userBorder.setTitle("User");
		accessTimeBorder.setBorder(BorderFactory.createEtchedBorder());
        accessTimeBorder.setTitle("Access Time");
		userAccessoryInfoBorder.setBorder(BorderFactory.createEtchedBorder());
        userAccessoryInfoBorder.setTitle("User Accessory Information");
        tbAlarmOption.setBorder(BorderFactory.createEtchedBorder());
		tbAlarmOption.setTitle("Alarm Lamp Option");
		tbLockBorder.setBorder(BorderFactory.createEtchedBorder());
		tbLockBorder.setTitle(MgProperties.getResourceString("Lock interval Option"));

		JTextFieldStartIPAddress.setAllowNull(false);
		JTextFieldEndIPAddress.setAllowNull(true);

		// Third tab, built after the first two so it lands at index 2.
		JPanelUserInfoExtContainer.setLayout(null);
		JPanelUserInfoExtContainer.setBounds(2, 23, 410, 380);
		JPanelUserInfoExtContainer.setVisible(true);

		JTabbedPane1.add(JPanelUserInfoExtContainer);

		JPanelUserExtInfo.setBorder(userAccessoryInfoBorder);
		JPanelUserInfoExtContainer.add(JPanelUserExtInfo);
		JPanelUserExtInfo.setLayout(null);
		JPanelUserExtInfo.setBounds(5, 2, 400, 210);

		// Contact rows run every 30 pixels from y 25 to 175, so the last field ends at 196 inside
		// the 210-high panel; labels here start at x 15 rather than 10.
		JLabelUserPhone.setText("Phone");
		JLabelUserPhone.setBounds(15, 25, 98, 21);

        JTextUserPhone.setColumns(20);
		JTextUserPhone.setBounds(138, 25, 245, 21);

		JLabelUserEmail.setText("E-mail");
		JLabelUserEmail.setBounds(15, 55, 98, 21);

        JTextUserEmail.setColumns(20);
		JTextUserEmail.setBounds(138, 55, 245, 21);

		JLabelUserCity.setText("City");
		JLabelUserCity.setBounds(15, 85, 98, 21);

        JTextUserCity.setColumns(20);
		JTextUserCity.setBounds(138, 85, 245, 21);

		JLabelUserProvince.setText("State");
		JLabelUserProvince.setBounds(15, 115, 98, 21);

        JTextUserProvince.setColumns(20);
		JTextUserProvince.setBounds(138, 115, 245, 21);

		JLabelUserAddress.setText("Address");
		JLabelUserAddress.setBounds(15, 145, 98, 21);

        JTextUserAddress.setColumns(20);
		JTextUserAddress.setBounds(138, 145, 245, 21);

		JLabelUserPostal.setText("Postal");
		JLabelUserPostal.setBounds(15, 175, 98, 21);

        JTextUserPostal.setColumns(20);
		JTextUserPostal.setBounds(138, 175, 245, 21);

		// Under a null layout, adding after setBounds gives the same result as adding first, since
		// no layout manager moves the children.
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

        // Both calls choose the user tab; setTitleAt then names tabs 0 to 2, and adding another
        // tab earlier would shift these indexes and mislabel the tabs.
        JTabbedPane1.setSelectedComponent(JPanelUserContainer2);
		JTabbedPane1.setSelectedIndex(0);
		JTabbedPane1.setTitleAt(0, "User");
		JTabbedPane1.setTitleAt(1, "Access Type");
		JTabbedPane1.setTitleAt(2, "Accessory Information");
		// Everything above is already in place, so an exception from ClientMgrClient or below is
		// printed to standard error and leaves a three-tab form.
		try {
			ClientMgrClient api = new ClientMgrClient();
			// With both flags false the method returns here: no Option tab, and the lock interval
			// and lamp check boxes are never placed or titled.
			if(!api.isShowAlarmLampOption() && !api.isTelnetAuth()){
				return;
			}

			JPanel pAlarmOption = new JPanel();
			pAlarmOption.setLayout(null);

			// The lock interval block is built in either branch and sits at y 140, below the
			// option block, which is at most 2 + 120 = 122 pixels tall.
			JPanel pLockInterVal= new JPanel();
			pLockInterVal.setLayout(null);
			pLockInterVal.setBounds(5,140,400,60);
			cbLockInterval.setText(MgProperties.getResourceString("Lock interVal Time"));
			cbLockInterval.setBounds(10,25,220,21);
			pLockInterVal.add(cbLockInterval);
			JTextLockInterval.setBounds(240,25,37,21);
			// Limits entry to integers from 5 to 120; the field starts read-only.
			JTextLockInterval.setIntRange(5, 120);
			JTextLockInterval.setEditable(false);
			pLockInterVal.add(JTextLockInterval);

			// When both flags are true this branch wins: the three lamp check boxes are shown in a
			// 120-high block and the session authorization check box is never added.
			if(api.isShowAlarmLampOption()){
				pAlarmOption.setBounds(5,2,400,120);
				cbShowAlarmCountPanel.setText("Show Alarm Count Panel");
				pAlarmOption.add(cbShowAlarmCountPanel);
				cbShowAlarmCountPanel.setBounds(10,25,268, 21);
				cbShowNodeLamp.setText("Show Node Alarm Lamp");
				pAlarmOption.add(cbShowNodeLamp);
				cbShowNodeLamp.setBounds(10,55,268,21);
				cbShowGroupLamp.setText("Show Group Alarm Lamp");
				pAlarmOption.add(cbShowGroupLamp);
				cbShowGroupLamp.setBounds(10,85,268,21);
			}else{
				// Reached only when telnet authorization is on and alarm lamp options are off; the
				// shared tbAlarmOption border is retitled and the block shrinks to 60 high for a
				// single check box.
				tbAlarmOption.setTitle("SessionAuthorizationOption");
				pAlarmOption.setBounds(5,2,400,60);
				cbShowTelnetAuthPanel.setText("SessionAuthorization");
				pAlarmOption.add(cbShowTelnetAuthPanel);
				cbShowTelnetAuthPanel.setBounds(10,25,268, 21);
			}
			pAlarmOption.setBorder(tbAlarmOption);

			pLockInterVal.setBorder(tbLockBorder);
			JPanel pAlarmOptionContainer = new JPanel();
			// As with the other tabs, these bounds are replaced by the tabbed pane's layout once
			// the tab is shown.
			pAlarmOptionContainer.setBounds(2, 23, 410, 580);
			pAlarmOptionContainer.setVisible(true);
			pAlarmOptionContainer.setLayout(null);
			pAlarmOptionContainer.add(pAlarmOption);
			pAlarmOptionContainer.add(pLockInterVal);
			JTabbedPane1.add(pAlarmOptionContainer);

			// Index 3 is valid only because this container is the fourth component added to the
			// tabbed pane.
			JTabbedPane1.setTitleAt(3, "Option");
		} catch (Exception ex) {
			System.err.println(ex);
		}
	}
}
