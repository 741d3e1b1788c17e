/*
 * Shows the logged-in user's name, full name and roles, and for the selected role its
 * managed-object domain and privilege tree; it also lets the user change their own password. The
 * constructor sets the language once, lays out fixed-position components, then loads data through
 * the SM manager fetched by name from CommonClientAPI. Selecting a role in the list calls
 * setDomainAndPrivs, which maps the name back to a Role in theRoles and rebuilds the tree. OK runs
 * changePwd, which checks the inputs locally and sends the encrypted password through
 * changePassword. It then updates the cached password and writes an operation log entry whether
 * the change succeeded or failed.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.logdb.LogMgr;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.UserOPLogMgr;
import com.fenterix.nms.securitydb.MODomain;
import com.fenterix.nms.securitydb.MODomainMgr;
import com.fenterix.nms.securitydb.Privilege;
import com.fenterix.nms.securitydb.Role;
import com.fenterix.nms.securitydb.RoleMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.Users;
import com.fenterix.nms.securitydb.UsersMgr;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.SMConstant;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgJButton;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJPasswordField;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.ui.SMClientStore;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckRenderer;
import com.fenterix.nms.sm.client.gui.ui.tree.CheckTreeNode;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;
import com.fenterix.nms.util.EncryptUtil;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Doubles as the role list's selection listener, while the two adapter classes forward button
 * clicks to the package-private handlers below.
 */
public class UserInfoDlg
    extends JDialog
    implements Constants, SMConstant, ListSelectionListener {
  JPanel userPanel = new JPanel();
  MgJLabel jLabelUserName = new MgJLabel();
  MgJTextField jTextFieldUserName = new MgJTextField();
  MgJLabel jLabelUserFullName = new MgJLabel();
  MgJTextField jTextFieldUserFullName = new MgJTextField();
  MgJLabel jLabelNewPassword = new MgJLabel();
  MgJPasswordField jTextFieldNewPassword = new MgJPasswordField();
  MgJLabel jLabelOldPassword = new MgJLabel();

  MgJPasswordField jTextFieldOldPassword = new MgJPasswordField();
  MgJLabel jLabelConfirmPassword = new MgJLabel();
  MgJPasswordField jTextFieldConfirmPwd = new MgJPasswordField();
  MgJLabel jLabelRoles = new MgJLabel();
  DefaultListModel jListRoleModel = new DefaultListModel();
  JList jListRole = new JList(jListRoleModel);
  JScrollPane jListRoleScrollPane = new JScrollPane(jListRole);
  JPanel rolePanel = new JPanel();
  JTextField jTextFieldDomain = new JTextField();
  MgJLabel jLabelDomain = new MgJLabel();
  MgJLabel jLabelPrivileges = new MgJLabel();
  JTree jTreePrivileges = new JTree();
  JScrollPane jListPrivesScrollPane = new JScrollPane(jTreePrivileges);
  JPanel buttonPanel = new JPanel();
  MgJButton jButtonOK = new MgJButton();
  MgJButton jButtonCancel = new MgJButton();

  TitledBorder userBorder;
  TitledBorder roleBorder;

  MgJLabel oldPasswordMarkLabel = new MgJLabel();
  MgJLabel newPasswordMarkLabel = new MgJLabel();
  MgJLabel confirmPasswordMarkLabel = new MgJLabel();

  /**
   * Key passed to CommonClientAPI.getAPI in initData, setDomainAndPrivs and changePassword to
   * fetch the SMMgr remote API.
   */
  final String smServerName = "SMMgr";
  /**
   * Static, so the language is read from the topology API only for the first dialog built in this
   * class loader; later dialogs keep the MgProperties locale already set.
   */
  private static boolean _init = false;
  private Frame _frame = null;
  private String theUserName = null;
  /**
   * Roles of the current user in the same order as the names in jListRoleModel; setDomainAndPrivs
   * searches it by name to recover the role ID.
   */
  Role[] theRoles = null;

  public UserInfoDlg(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    _frame=frame;
    // initLan runs first so MgProperties.language and country are set before jbInit fetches the
    // localized border and title strings. Any exception, including a missing SM server thrown by
    // initData, is only printed, leaving the dialog built but possibly unfilled.
    try {
      initLan();
      jbInit();
      initData();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {

    userBorder = new TitledBorder(BorderFactory.
                                     createEtchedBorder(Color.white,
        new Color(128, 140, 128)), MgProperties.getResourceString("User Information"));
    roleBorder = new TitledBorder(BorderFactory.
                                     createEtchedBorder(Color.white,
        new Color(128, 140, 128)), MgProperties.getResourceString("Role Infomation"));

    // Forces modality and replaces the title given to the constructor, whatever the caller passed.
    this.setModal(true);
    this.setResizable(false);
    this.setTitle(MgProperties.getResourceString("Current User Information"));
    // With a null layout every component below is placed by its absolute bounds; the three panels
    // stack at y=6, 270 and 470, inside the 417x538 bounds set in showDialog.
    this.getContentPane().setLayout(null);

    userPanel.setBorder(userBorder);
    userPanel.setDebugGraphicsOptions(0);
    userPanel.setBounds(new Rectangle(6, 6, 393, 265));
    userPanel.setLayout(null);

    jLabelUserName.setToolTipText("");
    jLabelUserName.setText("User Name");
    jLabelUserName.setBounds(new Rectangle(18, 22, 119, 25));
    jTextFieldUserName.setBounds(new Rectangle(164, 22, 204, 25));
    jLabelUserFullName.setBounds(new Rectangle(18, 56, 119, 25));
    jLabelUserFullName.setText("Full Name");
    jTextFieldUserFullName.setBounds(new Rectangle(164, 56, 204, 25));
    jLabelOldPassword.setBounds(new Rectangle(18, 90, 119, 28));
    jLabelOldPassword.setText("Old Password");
    jTextFieldOldPassword.setBounds(new Rectangle(164, 90, 204, 25));
    oldPasswordMarkLabel.setText("**");
    oldPasswordMarkLabel.setBounds(new Rectangle(372, 90, 19, 25));
    oldPasswordMarkLabel.setVerifyInputWhenFocusTarget(true);
    jLabelNewPassword.setText("New Password");
    jLabelNewPassword.setBounds(new Rectangle(18, 124, 119, 28));
    jTextFieldNewPassword.setBounds(new Rectangle(164, 124, 204, 25));
    newPasswordMarkLabel.setBounds(new Rectangle(372, 124, 19, 25));
    newPasswordMarkLabel.setText("**");
    newPasswordMarkLabel.setVerifyInputWhenFocusTarget(true);
    jLabelConfirmPassword.setBounds(new Rectangle(18, 158, 119, 25));
    jLabelConfirmPassword.setText("Confirmed Password");
    jTextFieldConfirmPwd.setBounds(new Rectangle(164, 158, 204, 25));
    confirmPasswordMarkLabel.setBounds(new Rectangle(372, 158, 19, 25));
    confirmPasswordMarkLabel.setText("**");
    confirmPasswordMarkLabel.setVerifyInputWhenFocusTarget(true);
    jLabelRoles.setText("Roles");
    jLabelRoles.setBounds(new Rectangle(18, 192, 119, 25));
    jListRoleScrollPane.setBounds(new Rectangle(164, 192, 205, 64));
    rolePanel.setBorder(roleBorder);
    rolePanel.setBounds(new Rectangle(6, 270, 392, 200));
    rolePanel.setLayout(null);
    jTextFieldDomain.setBounds(new Rectangle(163, 20, 204, 25));
    jLabelDomain.setText("MOD");
    jLabelDomain.setBounds(new Rectangle(17, 20, 119, 25));
    jLabelPrivileges.setBounds(new Rectangle(17, 55, 119, 25));
    jLabelPrivileges.setText("Privileges");
    jListPrivesScrollPane.setBounds(new Rectangle(163, 55, 205, 130));
    buttonPanel.setBounds(new Rectangle(7, 470, 390, 39));
    jButtonOK.setText("OK");
    jButtonOK.addActionListener(new UserInfoDlg_jButtonOK_actionAdapter(this));
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new
                                    UserInfoDlg_jButtonCancel_actionAdapter(this));
    userPanel.add(jTextFieldOldPassword, null);
    userPanel.add(jLabelUserName, null);
    userPanel.add(jTextFieldUserName, null);
    userPanel.add(jLabelUserFullName, null);
    userPanel.add(jTextFieldUserFullName, null);
    userPanel.add(jLabelOldPassword, null);

    userPanel.add(jLabelNewPassword, null);
    userPanel.add(jTextFieldNewPassword, null);
    userPanel.add(jLabelConfirmPassword, null);
    userPanel.add(jTextFieldConfirmPwd, null);
    userPanel.add(jLabelRoles, null);
    userPanel.add(jListRoleScrollPane, null);
    userPanel.add(oldPasswordMarkLabel, null);
    userPanel.add(newPasswordMarkLabel, null);
    userPanel.add(confirmPasswordMarkLabel, null);
    this.getContentPane().add(rolePanel, null);
    this.getContentPane().add(buttonPanel, null);
    rolePanel.add(jLabelDomain, null);
    rolePanel.add(jLabelPrivileges, null);
    rolePanel.add(jListPrivesScrollPane, null);
    rolePanel.add(jTextFieldDomain, null);
    buttonPanel.add(jButtonOK, null);
    buttonPanel.add(jButtonCancel, null);
    this.getContentPane().add(userPanel, null);

    // The three password fields share one setting whose second argument, 6, equals the minimum
    // new-password length that changePwd enforces.
    jTextFieldUserName.setStrLength(4, 1, 16);
    jTextFieldUserFullName.setStrLength(4, 1, 64);
    jTextFieldOldPassword.setStrLength(4, 6, 64);
    jTextFieldNewPassword.setStrLength(4, 6, 64);
    jTextFieldConfirmPwd.setStrLength(4, 6, 64);

    // Name, full name and domain are display-only, so the password fields and the role selection
    // are the only inputs.
    jTextFieldUserName.setEnabled(false);
    jTextFieldUserFullName.setEnabled(false);
    jTextFieldDomain.setEnabled(false);
    jListRole.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Registered here, before initData runs, so the selection made there already reaches
    // valueChanged.
    jListRole.addListSelectionListener(this);

    // The root pane is found only because OK was added to buttonPanel and buttonPanel to the
    // content pane above; run before those adds, this lookup returns null and Enter would not
    // trigger OK.
    JRootPane rootpane = SwingUtilities.getRootPane(jButtonOK);
    if (rootpane != null) {
      rootpane.setDefaultButton(jButtonOK);

    }
  }

  /**
   * Loads the user by the name held in the topology API, fills the role list and clears the
   * password fields; a missing SM or user manager throws and stops the loading.
   */
  private void initData() throws Exception {
    this.theUserName = ClientCommonStore.getInstance().getTopoApi().
        getUserName();
    System.out.println("The user name is :" + theUserName);
    CommonClientAPI.getInstance();
    SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);

    if (smmgr == null) {
      throw new IllegalArgumentException("NO SM Server found!!!");
    }

    UsersMgr userMgr = smmgr.getUsersMgrAPI();
    if (userMgr == null) {
      throw new IllegalArgumentException("NO User Management Server found!!!");
    }

    Users theUser = userMgr.getUser(this.theUserName);
    String theFullName = theUser.getFullName();
    // theRoles may be null; the loop below and setDomainAndPrivs both guard for that.
    this.theRoles = userMgr.readRoles(theUser);

    jListRoleModel.removeAllElements();
    for (int i = 0; theRoles != null && i < theRoles.length; i++) {
      jListRoleModel.addElement(theRoles[i].getName());
    }

    jTextFieldUserName.setText(this.theUserName);
    jTextFieldUserFullName.setText(theFullName);
    jTextFieldOldPassword.setText("");
    jTextFieldNewPassword.setText("");
    jTextFieldConfirmPwd.setText("");

    // With at least one role the first is selected and its domain and privileges are shown; with
    // none, the domain is blanked and the tree is built from a null privilege list.
    if (jListRoleModel.getSize() > 0) {
      jListRole.setSelectedIndex(0);
      setDomainAndPrivs(jListRole.getSelectedIndex());
    }
    else {
      jTextFieldDomain.setText("");
      constructPrivTree(null);
    }

  }

  public void showDialog() {

    this.setBounds(new Rectangle(0, 0, 417, 538));
    Point loc=getLocation();

    // setBounds has just moved the dialog to (0,0), so loc is (0,0) and only the frame's size
    // counts: for a 1024x768 frame, x=(1024-417)/2=303 and y=(768-538)/2=115.
    this.setLocation((_frame.getWidth()-getWidth())/2+loc.x,(_frame.getHeight()-getHeight())/2+loc.y);
    this.setVisible(true);

  }

  /**
   * Maps the topology API's language to the MgProperties locale: "zh" in any letter case gives
   * zh/CN, and any other value gives en/US.
   */
  private static void initLan() {
    if (!_init) {
      String lan = ClientCommonStore.getInstance().getTopoApi().getLanguage();
      System.out.println("Current lan set is :"+ lan);
      if (lan.equalsIgnoreCase("zh")) {
        System.out.println("***************Current lan is chinese!");
        MgProperties.language = "zh";
        MgProperties.country = "CN";
      }
      else {
        System.out.println("***************Current lan is English!");
        MgProperties.language = "en";
        MgProperties.country = "US";
      }
    }

    _init = true;
  }

  /**
   * Checks in a fixed order and stops at the first failure with a message, leaving the dialog
   * open. The old password must equal the decrypted stored one, and the new one must differ from
   * it, have at least 6 characters and match the confirmation. For example, old "secret1" with new
   * "abc" passes the first two checks and is rejected for length before the confirmation is
   * compared. Only a full success disposes the dialog.
   */
  private void changePwd() {
    String oldPwd = jTextFieldOldPassword.getCharValue();
    String newPwd1 = jTextFieldNewPassword.getCharValue();
    String newPwd2 = jTextFieldConfirmPwd.getCharValue();

    // The topology API holds the password encrypted, so it is decrypted here to compare with the
    // plain text typed in the old-password field.
    String oldPwd_Stored = EncryptUtil.decrypt(ClientCommonStore.getInstance().
                                            getTopoApi().
                                            getUserPassword());

    if (!oldPwd.equals(oldPwd_Stored)) {
      SMClientUtil.showExceptionDialog(this,
                                       MgProperties.getResourceString(
          "Please input the correct original password!"));
      return;
    }

    if (newPwd1.equals(oldPwd)) {
      SMClientUtil.showExceptionDialog(this,
                                       MgProperties.getResourceString(
          "New password can not be same as old!"));
      return;
    }
    if (newPwd1.length() < 6) {
      SMClientUtil.showExceptionDialog(this,
                                       MgProperties.getResourceString(
          "Invalid password length"));
      return;
    }

    if (!newPwd1.equals(newPwd2)) {
      SMClientUtil.showExceptionDialog(this,
                                       MgProperties.getResourceString(
          "The confirmed password is not accord with the new one!"));
      jTextFieldNewPassword.requestFocus();
      return;
    }

    try {

      // The server and the cached copy both receive the encrypted form, which keeps the decrypt
      // step above valid for a later change in this session.
      newPwd1 = EncryptUtil.encrypt(newPwd1);
      if (!changePassword(newPwd1)) {
        SMClientUtil.showExceptionDialog(this,
                                         MgProperties.getResourceString(
            "Something is wrong when changing the user's password!"));
        // A false result means the server returned a non-empty reply; the failure is logged with
        // status -1 and the dialog stays open.
        writeUserOPLog((short) -1);
        return;
      }
      // Updated only after the server accepted the change, so the cached password and the server
      // copy stay in step.
      ClientCommonStore.getInstance().getTopoApi().setUserPassword(newPwd1);
      SMClientUtil.showMessageDialog(this,MgProperties.getResourceString("The password is successfully modified!"),
                                       MgProperties.getResourceString("Infomation"),JOptionPane.INFORMATION_MESSAGE);
      writeUserOPLog((short) 1);
    }
    catch (Exception ex) {
      // Any exception from encryption, the remote call or the cache update is logged as a failure
      // and keeps the dialog open.
      ex.printStackTrace();
      writeUserOPLog((short) -1);
      return;
    }

    dispose();
  }

  /**
   * Builds one Change_Password entry at level 3, with the client IP in both host arguments and the
   * user as both operator and operated object; logStatus is 1 for success and -1 for failure.
   */
  private void writeUserOPLog(short logStatus) {

    int level = 3;
    String hostname = ClientCommonStore.getInstance().getTopoApi().
        getClientIP();
    String username = ClientCommonStore.getInstance().getTopoApi().
        getUserName();
    Date logTime = new Date(System.currentTimeMillis());
    String operateobj = username;
    String operation = MgProperties.getResourceString("Change_Password");
    String notation = MgProperties.getResourceString("Change_Password");

    UserOPLog log = new UserOPLog(level, hostname, hostname,
                                  username, operateobj, operation,
                                  notation);
    log.setTime(logTime);
    log.setLogStatus(logStatus);

    try {
      // The log manager comes from the topology API rather than CommonClientAPI; any failure here
      // is printed and swallowed, so logging never changes the outcome of changePwd.
      LogMgr logMgr = (LogMgr) ClientCommonStore.getInstance().getTopoApi().getAPI("LogFEMgr");
      UserOPLogMgr theUserOPLogMgr = logMgr.getUserOPLogMgrAPI();
      theUserOPLogMgr.log(log);
    }
    catch (Exception e) {
      e.printStackTrace();
      System.out.println("write user operation log failed");
    }

  }

  /**
   * OK always attempts a password change, since the passwords are the only editable data.
   */
  void jButtonOK_actionPerformed(ActionEvent e) {
    changePwd();

  }

  /**
   * Closes without validation or logging.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    dispose();

  }

  /**
   * Reacts only to the role list; in single-selection mode the selected index names the role whose
   * domain and privileges to show.
   */
  public void valueChanged(ListSelectionEvent e) {

    if ((JList) e.getSource() == this.jListRole) {
      int selIndex = this.jListRole.getSelectedIndex();
      setDomainAndPrivs(selIndex);
    }
  }

  /**
   * Maps the list entry back to a Role by comparing names against theRoles. If several roles share
   * a name the last one wins, and with no match the ID stays -1 and is still sent to the role
   * manager. A missing SMMgr throws out of this method, while failures inside the try are only
   * printed.
   */
  private void setDomainAndPrivs(int selectIndex) {
    String roleName = (String) jListRoleModel.getElementAt(selectIndex);
    int selectRoleId = (-1);

    for (int i = 0; theRoles != null && i < theRoles.length; i++) {

      String tmp = theRoles[i].getName();
      if (tmp.equals(roleName)) {
        selectRoleId = theRoles[i].getID();
      }
    }

    CommonClientAPI.getInstance();
    SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);

    if (smmgr == null) {
      throw new IllegalArgumentException("NO SM Server found!!!");
    }
    try {

      RoleMgr roleMgr = smmgr.getRoleMgrAPI();
      if (roleMgr == null) {
        throw new IllegalArgumentException(
            "NO Role Management Server found!!!");
      }
      // The role's assigned domain ID and its privileges are read before the domain itself, and a
      // domain the manager returns as null shows as an empty field.
      int modId = roleMgr.readAssignMOD(selectRoleId);
      Privilege[] privs = roleMgr.readPrivilege(selectRoleId);
      MODomainMgr domainMgr = smmgr.getMODomainMgrAPI();
      if (domainMgr == null) {
        throw new IllegalArgumentException(
            "NO MODomain Management Server found!!!");
      }
      MODomain domain = domainMgr.readMODomain(modId);
      if (domain != null) {
        jTextFieldDomain.setText(domain.getName());
      }
      else {
        jTextFieldDomain.setText("");
      }
      // The privilege array is copied into a list for the tree builder; a null array yields an
      // empty list.
      ArrayList privlist = new ArrayList();
      for (int i = 0; privs != null && i < privs.length; i++) {
        privlist.add(privs[i]);
      }
      this.constructPrivTree(privlist);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  /**
   * Builds the checkbox tree from the privilege list via SMClientStore; if the store returns null
   * the previous model stays in place. expandRow(0) opens the root so its first level is visible.
   */
  private void constructPrivTree(List privs) {
    CheckTreeNode rootNode = SMClientStore.getInstance().getPriviegeTree(privs);
    if (rootNode != null) {
      TreeModel model = new DefaultTreeModel(rootNode);
      jTreePrivileges.setModel(model);
      jTreePrivileges.setCellRenderer(new CheckRenderer());
      jTreePrivileges.getSelectionModel().setSelectionMode(TreeSelectionModel.
          SINGLE_TREE_SELECTION);
      jTreePrivileges.putClientProperty("JTree.lineStyle", "Angled");
      jTreePrivileges.expandRow(0);
    }

  }

  /**
   * Fetches the user manager again on each call and asks it to change the current user's password.
   * An empty-string reply is the only success, and a null reply throws NullPointerException, which
   * changePwd catches as a failure.
   */
  private boolean changePassword(String newPwd) throws RemoteException,
      SQLException {
    CommonClientAPI.getInstance();
    SMMgr smmgr = (SMMgr) CommonClientAPI.getAPI(smServerName);

    if (smmgr == null) {
      throw new IllegalArgumentException("NO SM Server found!!!");
    }

    UsersMgr userMgr = smmgr.getUsersMgrAPI();
    if (userMgr == null) {
      throw new IllegalArgumentException("NO User Management Server found!!!");
    }

    return userMgr.changeUserPwd(ClientCommonStore.getInstance().getTopoApi().
                                 getUserName(), newPwd, null).equals("");

  }

}
