/*
 * A panel for changing a given user's password, shown inside a CommonDialog by showAsSimpleDialog.
 * The constructors set up the exception message parser and fetch the "SMMgr" remote API, and
 * initData must then load the user before the dialog is built. perform with id 2 runs doOK, which
 * reads the stored password, checks the typed old one against it, validates the new one, encrypts
 * it and sends it with this host's address, keeping the encrypted value locally on success. The
 * static helpers turn server error codes into localized error, detail or information dialogs.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg;

import com.fenterix.nms.common.ClientCommonStore;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.nms.securitydb.SMUtil;
import com.fenterix.nms.securitydb.UserInfo;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.misc.CommonDetailExceptionDialog;
import com.fenterix.nms.sm.client.gui.util.SMExceptionParser;
import com.fenterix.nms.sm.common.PassCheckUtil;
import com.fenterix.nms.util.EncryptUtil;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.plaf.FontUIResource;

public class UIChangePasswordDlg extends UIChangePasswordPanel implements Constants, ActionListener
{
  private String theUserName = null;
  private SMMgr theSMMgrAPI = null;
  private UserInfo theUser = null;
  /**
   * Created on the first showAsSimpleDialog and reused afterwards; doOK uses it as parent for
   * remote, database and mismatch messages.
   */
  private CommonDialog fCommonDialog = null;
   /**
    * Set only after the server accepts the change; read through isPasswordChangedSucceed.
    */
   private boolean bIsPasswordChangedSucceed =false;

  private String fTitle = MgProperties.getResourceString("Change Password");
  public UIChangePasswordDlg(Dialog parent,String userName)
  {
    super();
    try {
      // The parser's locale comes from the topology API's language and country; any failure here
      // is ignored.
      SMExceptionParser.init("smexception", new Locale(ClientCommonStore.getInstance().getTopoApi().getLanguage(),ClientCommonStore.getInstance().getTopoApi().getCountry()));
    } catch (Exception ex) {
    }    fParentComponent = parent;
    this.theUserName = userName;
    initSecurityApi();
    initializeFieldParam();

  }
  public UIChangePasswordDlg(Frame parent,String userName)
  {
    super();
    try {
      SMExceptionParser.init("smexception", new Locale(MgProperties.language,MgProperties.country));
    } catch (Exception ex) {
    }
    fParentComponent = parent;
    this.theUserName = userName;
    initSecurityApi();
    initializeFieldParam();

  }
  public boolean isPasswordChangedSucceed(){
    return this.bIsPasswordChangedSucceed;
  }
  /**
   * On an exception or a null result theSMMgrAPI stays null, which initData then reports as a
   * remote API error.
   */
  private void initSecurityApi()
  {
    if(theSMMgrAPI == null){
      try{
        theSMMgrAPI = (SMMgr)ClientCommonStore.getInstance().getTopoApi().getAPI("SMMgr");
        if(theSMMgrAPI != null){
          // Registers the API under the same name in CommonClientAPI for other client code.
          CommonClientAPI.getInstance().putAPI("SMMgr", theSMMgrAPI);
        }
      }catch(Exception e){
        e.printStackTrace();
      }
    }
  }
  private void initializeFieldParam()
  {
    // Each field gets the server's minimum and maximum password length.
    super.jTextField_old.setStrLength(4,ClientMgrClient.getInstance().getMinPwdLen(),ClientMgrClient.getInstance().getMaxPwdLen());
    super.jPasswordField_new1.setStrLength(4,ClientMgrClient.getInstance().getMinPwdLen(),ClientMgrClient.getInstance().getMaxPwdLen());
    super.jPasswordField_new2.setStrLength(4,ClientMgrClient.getInstance().getMinPwdLen(),ClientMgrClient.getInstance().getMaxPwdLen());
  }

  /**
   * Id 2 returns the result of doOK; every other id returns true.
   */
  public boolean perform(int nResourceID)
  {
    switch (nResourceID) {
      case  2: return doOK();
      case  8: return true;
    }
    return true;
  }
  private boolean doOK()
  {
    String password = null;
    try
    {
      // Needs theSMMgrAPI set; the stored value is compared below with what SMUtil.getSHA computes
      // from the typed old password.
      password = theSMMgrAPI.getUsersMgrAPI().getUser(theUserName).getPassword();
    }catch(RemoteException e){
      showExceptionDialogByCode((Component) fCommonDialog, e);
      return false;
    }catch(SQLException e){
      e.printStackTrace(System.err);
      showExceptionDialog((Component) fCommonDialog, MgProperties.getResourceString("There is an exception from database and the operation is failed!"));
      return false;
    }
    String oldPwd = SMUtil.getSHA(super.jTextField_old.getCharValue());
    String newPwd1 = super.jPasswordField_new1.getCharValue();
    String newPwd2 = super.jPasswordField_new2.getCharValue();

    // The checks run in a fixed order and the first failure shows its message and returns false:
    // old password matches, new differs from old in plain text, length is in range, both new
    // entries are equal, complexity passes.
    if(!oldPwd.equals(password)){
      showExceptionDialog((Component) this, MgProperties.getResourceString("Please input the correct original password!"));
      return false;
    }
    if(newPwd1.equals(super.jTextField_old.getCharValue())){
      showExceptionDialog((Component) this, MgProperties.getResourceString("New password can not be same as old!"));
      return false;
    }
    if(newPwd1.length() < ClientMgrClient.getInstance().getMinPwdLen() || newPwd1.length() > ClientMgrClient.getInstance().getMaxPwdLen()){
      // The resource key carries both limits, for example a minimum of 6 and a maximum of 16 give
      // "Invalid_password_length_6_16".
      String sTip = MgProperties.getResourceString("Invalid_password_length_"+String.valueOf(ClientMgrClient.getInstance().getMinPwdLen()+"_"+String.valueOf(ClientMgrClient.getInstance().getMaxPwdLen())));
      showExceptionDialog((Component) this, sTip);
      return false;
    }
	if (!newPwd1.equals(newPwd2)) {
      // Shown as an information message looked up by code, with focus moved back to the first
      // new-password field.
      showInforamtionDialogByCode((Component) fCommonDialog, 10116L);
      super.jPasswordField_new1.requestFocus();
      return false;
    }
	
	if (!PassCheckUtil.check(newPwd1)) {
	    	showExceptionDialog((Component) this, MgProperties.getResourceString("password check complexity fail"));
	    	super.jPasswordField_new1.requestFocus();
	   return false;
	 }
    else{
      try{
        // The address sent with the change is the RMI host name property when set, otherwise this
        // machine's address.
        String serverIp = System.getProperty("java.rmi.server.hostname");
		if (serverIp == null) {
		    serverIp = InetAddress.getLocalHost().getHostAddress();
		}
		// The value from EncryptUtil.encrypt is both what is sent to the server and what is kept
		// locally after success.
		newPwd1=EncryptUtil.encrypt(newPwd1);
        if(changePassword(newPwd1,serverIp)) {
          bIsPasswordChangedSucceed =  true;
          //store the encrypted password
          ClientCommonStore.getInstance().getTopoApi().setUserPassword(newPwd1);
          showMessageDialog(this, MgProperties.getResourceString("The password is successfully modified!"), MgProperties.getResourceString("Infomation"), JOptionPane.INFORMATION_MESSAGE);
          return true;
        }else {
          showExceptionDialog(this, MgProperties.getResourceString("password_change_fail"));
          return false;
        }
      }catch(Exception e){
          // A RemoteException is reported through its text as a possible error code; any other
          // exception, including a failure to get the local address, shows the generic remote API
          // error.
          if(e instanceof RemoteException)
            showExceptionDialogByCode(this, e.toString());
          else showExceptionDialog(this, MgProperties.getResourceString("Remote API error!"));
        return false;
      }

    }

  }
  /**
   * Returns false after showing an error when the API is missing, the lookup fails or no user is
   * found; showAsSimpleDialog then shows nothing.
   */
  public boolean initData()
  {
    if(theSMMgrAPI == null){
      showExceptionDialog((Component) this, MgProperties.getResourceString("Remote API error!"));
      return false;
    }else{
      try{
        theUser = theSMMgrAPI.getUsersMgrAPI().getUserInfo(theUserName);
      }catch(Exception ex){
        ex.printStackTrace();
        showExceptionDialog((Component) this, MgProperties.getResourceString("Remote API error!"));
        return false;
      }
    }
    if(theUser == null){
      showExceptionDialog((Component) this, MgProperties.getResourceString("The user is not exist!"));
      return false;
    }
    return true;
  }
  public void initDialog()
  {
  }

  /**
   * Builds the dialog only on the first call, with a Dialog or Frame parent; any other parent
   * leaves fCommonDialog null and nothing is shown. Later calls just make the existing dialog
   * visible again, so a title set after the first call is not used.
   */
  public void showAsSimpleDialog(){
    if(!initData()) return;
    String strTitle = null;
    int butflag = 0;
    strTitle = getTitle();
    butflag = 10;
    if(fCommonDialog == null){
      if(fParentComponent != null){
        if(fParentComponent instanceof Dialog ) {
          fCommonDialog = new CommonDialog((Dialog)fParentComponent, this, butflag, strTitle);
        } else if(fParentComponent instanceof Frame ) {
          fCommonDialog = new CommonDialog((Frame)fParentComponent, this, butflag, strTitle);
        }
      }
      if(fCommonDialog == null) return;
      fCommonDialog.setFonts(new FontUIResource("Dialog",Font.PLAIN,12), butflag);
      fCommonDialog.setSize(320 , 180);
      fCommonDialog.centerDialog();
      fCommonDialog.setResizable(false);
      fCommonDialog.setVisible(true);
    }else
      fCommonDialog.setVisible(true);
  }
  public String getTitle(){return fTitle;}
  public String setTitle(String title){return fTitle = title;}

  public void actionPerformed(ActionEvent e) {}

  /**
   * The server signals success with an empty string; any other text counts as failure.
   */
  private boolean changePassword(String newPwd,String ip) throws RemoteException,SQLException
  {
    if(theSMMgrAPI == null) return false;
    return theSMMgrAPI.getUsersMgrAPI().changeUserPwd(theUserName, newPwd,ip).equals("");
  }

  /*****************
  *   Exception Dialog Method
  ******************/

  private static void showExceptionDialogByCode(Component frame,RemoteException exception){
    // The exception must carry a cause, whose message is handled as a possible numeric code.
    showExceptionDialogByCode(frame, exception.getCause().getMessage());
  }

  private static void showExceptionDialog(Component frame,String message){
    showMessageDialog(frame, message, SMExceptionParser.getExceptionMessage("Error"), JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Uses showOptionDialog with a single "Ok" option, so that is the only button whatever option
   * type is passed.
   */
  private static void showMessageDialog(Component frame,String message,String title,int type){
    Object[] options = {MgProperties.getResourceString("Ok")};
    JOptionPane.showOptionDialog(frame, message, title,
                                              JOptionPane.YES_NO_OPTION,
                                              type,
                                              null, options, options[0]);

  }
  private static void showDetailExceptionDialog(Component parent, String simpleMessage, String detailMessage){
    showDetailExceptionDialog(parent, SMExceptionParser.getExceptionMessage("Error"), simpleMessage, detailMessage);
  }

  private static void showDetailExceptionDialog(Component parent, String title, String simpleMessage, String detailMessage){
    Window window=null;
    CommonDetailExceptionDialog dialog=null;
    window=getWindowForComponent(parent);
    if(window instanceof Frame)
        dialog = new CommonDetailExceptionDialog((Frame)window, title, simpleMessage, detailMessage);
    else
        dialog=new CommonDetailExceptionDialog((Dialog)window, title, simpleMessage, detailMessage);
    if (dialog != null) {
        dialog.pack();
        dialog.centerDialog();
        dialog.setVisible(true);

    }
  }

  /**
   * Walks up the parents until it reaches a Frame or Dialog, so the component must lie inside one.
   */
  private static Window getWindowForComponent(Component parentComponent) {
      if ((parentComponent instanceof Frame) || (parentComponent instanceof Dialog)){
        return (Window) parentComponent;
    }
    return getWindowForComponent(parentComponent.getParent());
  }

  private static void showExceptionDialogByCode(Component frame,String exceptionCode){
    boolean codeFlag = false;
    try{
      // The marker must appear after position 0; the code is then the text after the last colon,
      // so "x java.rmi.RemoteException: 1234" gives "1234".
      if(exceptionCode.indexOf("java.rmi.RemoteException") >0){
        int start = exceptionCode.lastIndexOf(":");
        exceptionCode = exceptionCode.substring(start+1).trim();
      }
      Long.parseLong(exceptionCode);
      codeFlag = true;
    }catch(Exception ex){
    }
    // Only text that parses as a long is looked up; any other text is shown as it stands.
    if(codeFlag){
      if(exceptionCode == null) exceptionCode = "";
      String exceptionMessage = SMExceptionParser.getExceptionMessage(exceptionCode);
      // A lookup that returns the code itself, ignoring case, counts as missing and the code is
      // shown after a generic missing-message text; a detail found the same way decides between
      // the plain and the detail dialog.
      if(exceptionMessage.equalsIgnoreCase(exceptionCode)){
        showExceptionDialog(frame, SMExceptionParser.getExceptionMessage("EXCEPTION_MESSAGE_MISSING") + " -- " + exceptionCode);
        return;
      }else{
        String detail = SMExceptionParser.getExceptionDetail(exceptionCode);
        if(detail.equalsIgnoreCase(exceptionCode)){
          showExceptionDialog(frame, exceptionMessage);
        }else{
          showDetailExceptionDialog(frame, exceptionMessage, detail);
        }
      }
    }else{
      showExceptionDialog(frame, exceptionCode);
    }
  }

  /**
   * Converts the numeric code to text and reuses the string variant.
   */
  private static void showInforamtionDialogByCode(Component frame,long exceptionCode){
    showInformationDialogByCode(frame,String.valueOf(exceptionCode));
  }
  /**
   * Same lookup as showExceptionDialogByCode but without the remote exception parsing, shown as
   * information messages.
   */
  private static void showInformationDialogByCode(Component frame,String exceptionCode){
    boolean codeFlag = false;
    try{
      Long.parseLong(exceptionCode);
      codeFlag = true;
    }catch(Exception ex){
    }
    if(codeFlag){
      if(exceptionCode == null) exceptionCode = "";
      String exceptionMessage = SMExceptionParser.getExceptionMessage(exceptionCode);
      if(exceptionMessage.equalsIgnoreCase(exceptionCode)){
        showMessageDialog(frame,
        SMExceptionParser.getExceptionMessage("INFORMATION_MESSAGE_MISSING") + " -- " + exceptionCode,
        SMExceptionParser.getExceptionMessage("Information"),
        JOptionPane.INFORMATION_MESSAGE);
        return;
      }else{
        showMessageDialog(frame, exceptionMessage,
        SMExceptionParser.getExceptionMessage("Information"),
        JOptionPane.INFORMATION_MESSAGE);
      }
    }else{
      showMessageDialog(frame, exceptionCode,
        SMExceptionParser.getExceptionMessage("Information"),
        JOptionPane.INFORMATION_MESSAGE);
    }
  }
}
