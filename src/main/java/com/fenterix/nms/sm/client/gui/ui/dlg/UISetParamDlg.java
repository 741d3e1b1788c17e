/*
 * Modal dialog that shows and edits security policy values: allowed login failures, block time,
 * concurrent sessions, the number of never-expiring sessions and an idle date. The constructor
 * builds widgets in jbInit, then setInitData fills them from the SecurityParams fetched through
 * ClientMgrClient. OK runs isValidParam, which checks the fields and compares them with live
 * session counts from SessionManagementClient, then setParameters reads the fields back, writes
 * them into freshly fetched SecurityParams and sets the session limit separately. The dialog
 * closes only when saving succeeds; Cancel disposes it without saving.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg;

import com.fenterix.nms.securitydb.SecurityParams;
import com.fenterix.nms.securitydb.util.SMConstant;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.api.SessionManagementClient;
import com.fenterix.nms.sm.client.gui.MgJButton;
import com.fenterix.nms.sm.client.gui.MgJLabel;
import com.fenterix.nms.sm.client.gui.MgJTextField;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class UISetParamDlg
    extends JDialog implements SMConstant{
  JPanel fContentPanel = new JPanel();
  JPanel fParamsPanel = new JPanel();
  JPanel fCtrlPanel = new JPanel();
  JPanel fLoginPanel = new JPanel();
  JPanel fSessionPanel = new JPanel();
  JPanel fAccountPanel=new JPanel();
  /**
   * Owner frame, used to centre the dialog in showDialog and as parent of the save error dialog;
   * null when the no-argument constructor is used.
   */
  java.awt.Frame fFrame = null;
  MgJLabel fLabelAllowLoginTimes = new MgJLabel();
  MgJLabel fLabelAllowLoginTimesSuffix = new MgJLabel();
  MgJTextField txtBlockPeriod=new MgJTextField();
  MgJLabel lbBlockPeriod=new MgJLabel();
  MgJLabel fLabelCocurrentUsers = new MgJLabel();
  /**
   * Filled from LOGIN_ALLOW_TRY_TIMES; setParameters casts the selected item to String before
   * parsing it.
   */
  JComboBox fComboBoxAllowLoginTimes=new JComboBox();
  MgJTextField fJTextFieldCocurrentUser = new MgJTextField();
  MgJTextField txtNeverExpire = new MgJTextField();
  MgJLabel  lbNeverExpire=new MgJLabel();
  MgJLabel lbFreezePrefix = new MgJLabel();
  MgJLabel lbFreezeSuffix = new MgJLabel();
  MgJTextField txtIdleDate = new MgJTextField();
  MgJButton jButtonOK = new MgJButton();
  MgJButton jButtonCancel = new MgJButton();
  BorderLayout borderLayout1 = new BorderLayout();

  /**
   * jbInit must run before setInitData because the combo box has to be filled before its index can
   * be selected, and pack comes last so sizes reflect the loaded text.
   */
  public UISetParamDlg(java.awt.Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      fFrame = frame;
      jbInit();
      setInitData();
      pack();
    }
    catch (Exception ex) {
      ex .printStackTrace();
    }
  }

  public UISetParamDlg() {
    this(null, "", false);
  }

  private void setInitData() {
    ClientMgrClient clientApi = new ClientMgrClient();
    try {
      SecurityParams param = clientApi.getSecurityParams();
      // Shown read-only, so the session limit saved by OK is always the value loaded here.
      fJTextFieldCocurrentUser.setText(new Integer(param.getSessionDefaultNumber()).toString());
      fJTextFieldCocurrentUser.setEditable(false);
      int loginFailTimes=param.getLoginAllowFailTimes();
      // Index is the stored count minus 3, so the list is taken to start at 3; for example a
      // stored 5 selects index 2.
      fComboBoxAllowLoginTimes.setSelectedIndex(loginFailTimes-3);
      // The never-expire value is limited to the session limit: with a stored 12 and a limit of
      // 10, the field shows 10.
      txtNeverExpire.setIntRange(0,param.getSessionDefaultNumber());
      if(param.getMaxNeverExpireNum()<=param.getSessionDefaultNumber())
        txtNeverExpire.setText(String.valueOf(param.getMaxNeverExpireNum()));
      else txtNeverExpire.setText(String.valueOf(param.getSessionDefaultNumber()));
      txtBlockPeriod.setIntRange(30,300);
      txtBlockPeriod.setText(String.valueOf(param.getLoginLockTime()));
      txtIdleDate.setIntRange(10,100);
      txtIdleDate.setText(String.valueOf(param.getIdleDate()));
      // Replaces the placeholder text from jbInit with the translated label followed by the
      // failure duration and the translated word for minutes.
      fLabelAllowLoginTimes.setText(MgProperties.getResourceString("Allow Login Times")
                                    +param.getLoginFailDuration()+" "
                                    +MgProperties.getResourceString("minutes"),false);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception {
    this.setSize(650, 500);
    this.setContentPane(fContentPanel);
    fContentPanel.setLayout(new BorderLayout());
    fContentPanel.add(fParamsPanel, BorderLayout.CENTER);
    fContentPanel.add(fCtrlPanel, BorderLayout.SOUTH);

    fParamsPanel.setBorder(BorderFactory.createEmptyBorder(2, 5, 5, 5));
    // These templates are mutated and reused for every add; GridBagLayout copies the constraints
    // on each add, so gridx and gridy must be set right before each call.
    GridBagConstraints cons4firstcolumn = new GridBagConstraints();
    cons4firstcolumn.anchor = java.awt.GridBagConstraints.WEST;
    cons4firstcolumn.fill = java.awt.GridBagConstraints.NONE;
    cons4firstcolumn.weightx = 0.0;
    cons4firstcolumn.weighty = 0.0;
    cons4firstcolumn.insets = new java.awt.Insets(4, 4, 4, 4);
    GridBagConstraints cons4secondcolumn = new GridBagConstraints();
    cons4secondcolumn.anchor = java.awt.GridBagConstraints.NORTHWEST;
    cons4secondcolumn.fill = java.awt.GridBagConstraints.HORIZONTAL;
    cons4secondcolumn.weightx = 1.0;
    cons4secondcolumn.weighty = 0.0;
    cons4secondcolumn.insets = new java.awt.Insets(4, 4, 4, 4);

    GridBagConstraints cons4thirdcolumn = new GridBagConstraints();
    cons4thirdcolumn.anchor = java.awt.GridBagConstraints.NORTHWEST;
    cons4thirdcolumn.fill = java.awt.GridBagConstraints.NONE;
    cons4thirdcolumn.weightx = 0.0;
    cons4thirdcolumn.weighty = 0.0;
    cons4thirdcolumn.insets = new java.awt.Insets(4, 4, 4, 4);


    // PAGE_AXIS stacks the login, session and account groups vertically, each with its own GridBag
    // so coordinates restart at 0,0 in each group.
    fParamsPanel.setLayout(new BoxLayout(fParamsPanel,BoxLayout.PAGE_AXIS));
    fLoginPanel.setLayout(new GridBagLayout());
    fLoginPanel.setBorder(BorderFactory.createTitledBorder(MgProperties.getResourceString("Login_Policy")));
    fParamsPanel.add(fLoginPanel);
    fSessionPanel.setLayout(new GridBagLayout());
    fSessionPanel.setBorder(BorderFactory.createTitledBorder(MgProperties.getResourceString("Session_Policy")));
    fParamsPanel.add(fSessionPanel);
    fAccountPanel.setLayout(new GridBagLayout());
    fAccountPanel.setBorder(BorderFactory.createTitledBorder(MgProperties.getResourceString("Account_Policy")));
    fParamsPanel.add(fAccountPanel);
    cons4firstcolumn.gridx = 0;
    cons4firstcolumn.gridy = 0;
    fLabelAllowLoginTimes.setText("Allow Login Times");
    fLoginPanel.add(fLabelAllowLoginTimes, cons4firstcolumn);
    cons4secondcolumn.gridx = 1;
    cons4secondcolumn.gridy = 0;
    fComboBoxAllowLoginTimes.setPreferredSize(new Dimension(70, 21));
    fLoginPanel.add(fComboBoxAllowLoginTimes, cons4secondcolumn);
    // Second-row labels reuse the second-column template, so they anchor NORTHWEST and fill
    // horizontally rather than using the first-column settings.
    cons4secondcolumn.gridx = 0;
    cons4secondcolumn.gridy = 1;
    lbBlockPeriod.setText("Block_Time");
    fLoginPanel.add(lbBlockPeriod,cons4secondcolumn);
    cons4secondcolumn.gridx = 1;
    cons4secondcolumn.gridy = 1;
    txtBlockPeriod.setText("");
    txtBlockPeriod.setPreferredSize(new Dimension(70, 21));
    fLoginPanel.add(txtBlockPeriod,cons4secondcolumn);



    cons4firstcolumn.gridx = 0;
    cons4firstcolumn.gridy = 0;
    fLabelCocurrentUsers.setText("Cocurrent_Users");
    fSessionPanel.add(fLabelCocurrentUsers, cons4firstcolumn);
    cons4secondcolumn.gridx = 1;
    cons4secondcolumn.gridy = 0;
    fJTextFieldCocurrentUser.setPreferredSize(new Dimension(70, 21));
    fSessionPanel.add(fJTextFieldCocurrentUser, cons4secondcolumn);
    cons4secondcolumn.gridx = 0;
    cons4secondcolumn.gridy = 1;
    lbNeverExpire.setText("The_number_of_never_expire_session");
    fSessionPanel.add(lbNeverExpire,cons4secondcolumn);
    cons4secondcolumn.gridx = 1;
    cons4secondcolumn.gridy = 1;
    txtNeverExpire.setText("");
    txtNeverExpire.setPreferredSize(new Dimension(70, 21));
    fSessionPanel.add(txtNeverExpire,cons4secondcolumn);


    cons4firstcolumn.gridx = 0;
    cons4firstcolumn.gridy = 0;
    lbFreezePrefix.setText("Freeze_Account_Prefix");
    fAccountPanel.add(lbFreezePrefix, cons4firstcolumn);
    cons4secondcolumn.gridx = 1;
    cons4secondcolumn.gridy = 0;
    // Prefix label, idle field and suffix label sit at columns 0, 1 and 2 of one row.
    fAccountPanel.add(txtIdleDate, cons4secondcolumn);
    txtIdleDate.setText("");
    txtIdleDate.setPreferredSize(new Dimension(70, 21));
    cons4firstcolumn.gridx = 2;
    cons4firstcolumn.gridy = 0;
    lbFreezeSuffix.setText("Freeze_Account_Suffix");
    fAccountPanel.add(lbFreezeSuffix, cons4firstcolumn);

    // Selects the first item; setInitData later replaces that choice with the stored value.
    fillComboBox(fComboBoxAllowLoginTimes,LOGIN_ALLOW_TRY_TIMES,0);
    fJTextFieldCocurrentUser.setIntRange(0, Integer.MAX_VALUE);
    txtBlockPeriod.setIntRange(30,300);
    txtIdleDate.setIntRange(10,100);

    jButtonOK.setText("OK");
    jButtonOK.setPreferredSize(new Dimension(80, 24));
    jButtonOK.setMnemonic('O');
    // Validation runs first and stops the save on any failure; if saving fails the dialog stays
    // open and an error dialog is shown over the owner frame.
    jButtonOK.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
      System.out.println("Set the security parameters...");
      if(!isValidParam())
        return;
      if(setParameters()) {
        closeWindow();
      }
      else
        SMClientUtil.showExceptionDialog(fFrame,
                                         MgProperties.getResourceString("Set security parameters error"));
      }
    });
    fCtrlPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    fCtrlPanel.add(jButtonOK);
    jButtonCancel.setText("Cancel");
    jButtonCancel.setPreferredSize(new Dimension(80, 24));
    jButtonCancel.setMnemonic('C');
    jButtonCancel.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){
        closeWindow();
      }
    });
    fCtrlPanel.add(jButtonCancel);

    // make cancel button be default button
    javax.swing.JRootPane rootpane =
        javax.swing.SwingUtilities.getRootPane(jButtonCancel);
    if (rootpane != null) {
      rootpane.setDefaultButton(jButtonCancel);
    }

    this.setResizable(false);
  }

  /**
   * Checks run in order and stop at the first failure, showing a message and, for the block time,
   * never-expire and idle fields, moving focus to the offending field.
   */
  private boolean isValidParam() {
    SessionManagementClient clientSessionApi = new SessionManagementClient();

    // max sessions count can't be less than current sessions
    int maxSessions = Integer.parseInt(fJTextFieldCocurrentUser.getText());
    int currentSessions = clientSessionApi.getSessionNumber();
    // The new limit may equal but not be below the live count: a limit of 5 with 7 open sessions
    // is rejected.
    if (maxSessions < currentSessions)
    {
      SMClientUtil.showExceptionDialog(this, 
          MgProperties.getResourceString("The session number should exceed current session number") + ":"
          + currentSessions);
      return false;
    }

    if(!txtBlockPeriod.checkField()){
       SMClientUtil.showInforamtionDialogByCode(this, 10122L);
         txtBlockPeriod.requestFocus();
         return false;
    }
    // Checked before the parse further down, since Integer.parseInt on an empty string would
    // throw.
    if("".equals(txtNeverExpire.getText()))
    {
        SMClientUtil.showExceptionDialog(this, 
                MgProperties.getResourceString("Never expire session can not empty"));
        txtNeverExpire.requestFocus();
        return false;
    }
    
    if(!txtIdleDate.checkField())
    {
       SMClientUtil.showInforamtionDialogByCode(this, 10123L);
         txtIdleDate.requestFocus();
         return false;
    }
    
    int nNeverExpireSessionNum = Integer.parseInt(txtNeverExpire.getText());
    int nCurrentExpireSessionNum = clientSessionApi.getNeverExpireSessionNumber();
    // Same rule as for sessions: the never-expire limit may not drop below the number already in
    // use on the server.
    if (nNeverExpireSessionNum < nCurrentExpireSessionNum )
    {
      SMClientUtil.showExceptionDialog(this, 
          MgProperties.getResourceString("The never expire session number should exceed current never expire session number")
          + ":" + nCurrentExpireSessionNum);
      return false;
    }

    return true;
  }

  /**
   * Parsing happens before the try block, so only failures in the remote calls are turned into a
   * false result.
   */
  private boolean setParameters(){

    int maxSessions = Integer.parseInt(fJTextFieldCocurrentUser.getText());
    int loginFailTimes=Integer.parseInt((String)fComboBoxAllowLoginTimes.getSelectedItem());
    int nBlockPeriod=Integer.parseInt(txtBlockPeriod.getText());
    int nNeverExpire=Integer.parseInt(txtNeverExpire.getText());
    int nIdleDate=Integer.parseInt(txtIdleDate.getText());
    ClientMgrClient clientApi = new ClientMgrClient();
    SessionManagementClient clientSessionApi = new SessionManagementClient();
    try {
      // Fetches current params and overwrites only the edited values, so the other settings are
      // sent back as the server holds them.
      SecurityParams param=clientApi.getSecurityParams();
      param.setIdleDate(nIdleDate);
      param.setLoginAllowFailTimes(loginFailTimes);
      param.setMaxNeverExpireNum(nNeverExpire);
      param.setLoginLockTime(nBlockPeriod);
      param.setIdleDate(nIdleDate);
      clientApi.setSecurityParams(param);
      // The session limit goes through the session client, not SecurityParams; if this call
      // throws, false is returned although the security params are already saved.
      clientSessionApi.setMaxActiveSessions(maxSessions);
      return true;
    }catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }


  private void closeWindow() {
    this.dispose();
  }

  /**
   * Offsets the dialog's own location by half the size difference: a 800x600 frame, a 400x300
   * dialog and a location of 0,0 give 200,150.
   */
  public void showDialog() {
    Dimension dlgSize = this.getPreferredSize();
    Dimension frmSize = this.fFrame.getSize();
    Point loc = this.getLocation();
    this.setLocation( (frmSize.width - dlgSize.width) / 2 + loc.x,
                     (frmSize.height - dlgSize.height) / 2 + loc.y);
    this.setModal(true);
    this.pack();
    this.show();

  }

  /**
   * Clears any existing items, adds each array element in order and selects the given index only
   * when the list is not empty; an index beyond the item count makes JComboBox throw
   * IllegalArgumentException.
   */
  private void fillComboBox(JComboBox lComboBox,Object[] items,int selectedIndex)
  {
    if(lComboBox.getItemCount()>0)
        lComboBox.removeAllItems();
    for(int i=0;i<items.length;i++)
    {
        lComboBox.addItem(items[i]);
    }
     if(lComboBox.getItemCount()>0)
         lComboBox.setSelectedIndex(selectedIndex);
  }
}
