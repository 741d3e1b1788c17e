/*
 * Shows a read-only dialog describing one login session. The constructors store the parent window,
 * the session and the operation type, set field length limits, then copy the session's values into
 * the inherited text fields and lock them. Remaining session time is measured against the server
 * clock when it can be reached, otherwise the local clock. showAsSimpleDialog wraps the panel in a
 * CommonDialog with button ID 128, built on the first call and reused afterwards. perform sends
 * that ID to cancel and returns true for every ID.
 */
package com.fenterix.nms.sm.client.gui.ui.dlg.session;

import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.sm.client.api.ClientMgrClient;
import com.fenterix.nms.sm.client.common.CommonDialog;
import com.fenterix.nms.sm.client.gui.Constants;
import com.fenterix.nms.sm.client.gui.MgProperties;
import com.fenterix.nms.sm.client.gui.util.SMClientUtil;

import java.awt.Dialog;
import java.awt.Frame;
import java.rmi.RemoteException;
import java.util.Date;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

public class UISessionDlg
    extends UISessionInfoPanel
    implements Constants {
    /**
     * Created on the first call to showAsSimpleDialog and kept, so later calls only show it again.
     */
    private CommonDialog fCommonDialog = null;
    /**
     * Chooses the title in getTitle: 0 is add, 1 is update, 2 is view, and any other value gives
     * an empty title.
     */
    int fOprType = 0;
    private SessionInfo fSessionInfo;

     /**
      * Both constructors run the same steps, and the field limits are set before initData writes
      * values into the fields.
      */
     public UISessionDlg(Dialog parentDialog, SessionInfo selUserInfo,int oprType) {
       this.fParentComponent = parentDialog;
       this.fSessionInfo=selUserInfo;
       fOprType = oprType;
       initializeFieldParam();
       initData();
     }

     public UISessionDlg(Frame parentFrame, SessionInfo selUserInfo,int oprType) {
       fParentComponent = parentFrame;
       fSessionInfo=selUserInfo;
       fOprType = oprType;
       initializeFieldParam();
       initData();
     }
     private void initializeFieldParam(){
         // The same setStrLength(4, 0, 64) settings are applied to all ten session fields.
         JTextUserName.setStrLength(4 , 0 , 64);
         JTextFieldUserIpAddress.setStrLength(4 , 0 , 64);
         JTextFieldLoginTime.setStrLength(4 , 0 , 64);
         JTextFieldLastActiveTime.setStrLength(4 , 0 , 64);
         JTextFieldLingerPeriod.setStrLength(4 , 0 , 64);
         JTextFieldLastOperation.setStrLength(4 , 0 , 64);
         JTextFieldSessionRemainTime.setStrLength(4 , 0 , 64);
         JTextFieldConfiguredSessionTime.setStrLength(4 , 0 , 64);
         JTextFieldSessionType.setStrLength(4 , 0 , 64);
         JTextFieldServerIpAddress.setStrLength(4 , 0 , 64);
     }
     private void initData(){
         // With no session, the fields keep their defaults and stay editable, because
         // disableAllEditField is only reached at the end of this method.
         if (fSessionInfo==null) return;
         JTextUserName.setValue(fSessionInfo.getUserName());
         JTextFieldUserIpAddress.setValue(fSessionInfo.getClientIP());
         // Session times are epoch milliseconds, wrapped in a Date and shown as yyyy-MM-dd
         // HH:mm:ss.
         JTextFieldLoginTime.setValue(SMClientUtil.formatDate(new Date(fSessionInfo.getLoginTime()),"yyyy-MM-dd HH:mm:ss"));
         JTextFieldLastActiveTime.setValue(SMClientUtil.formatDate(new Date(fSessionInfo.getLastAccessedTime()),"yyyy-MM-dd HH:mm:ss"));
         JTextFieldLingerPeriod.setValue(fSessionInfo.getUserName());
         JTextFieldServerIpAddress.setValue(fSessionInfo.getServerIP());

         String operation = fSessionInfo.getLastOperation();
         // A null or blank last operation is shown as a dash.
         if (operation==null || operation.trim().length()==0){
            operation = "-";
         }
         JTextFieldLastOperation.setValue(operation);
         // A configured time of -1 means the session never expires, so no remaining time is
         // computed.
         if (fSessionInfo.getConfiguredSessionTime()==-1){
        	 JTextFieldConfiguredSessionTime.setValue(MgProperties.getResourceString("Never Expired"));
        	 JTextFieldSessionRemainTime.setValue("-");
         }else{
        	 ClientMgrClient clientApi = new ClientMgrClient();
        	 long current;
             try {
               // Remaining time is measured against the server clock; if the remote call throws
               // RemoteException, the local clock is used instead.
               current = clientApi.getServerTime();
             }
             catch (RemoteException e) {
                e.printStackTrace();
                current = System.currentTimeMillis();
             }
             
        	 Date lastAccessTime = new Date(fSessionInfo.getLastAccessedTime());
        	 // Counts whole idle minutes since the last access, truncated by integer division; for
        	 // example, 750000 ms (12.5 minutes) gives 12.
        	 int unActiveTime = (int) ((current - lastAccessTime.getTime()) / (1000*60));

        	 // Example: a configured time of 30 with 12 idle minutes shows 18 Minute, while 45
        	 // idle minutes gives -15, which is shown as 0.
        	 int remainTime = fSessionInfo.getConfiguredSessionTime() - unActiveTime;
        	 JTextFieldSessionRemainTime.setValue((remainTime > 0 ? String.valueOf(remainTime) : String.valueOf(0)) + " " + MgProperties.getResourceString("Minute"));
        	 JTextFieldConfiguredSessionTime.setValue(String.valueOf(fSessionInfo.getConfiguredSessionTime()) + " " + MgProperties.getResourceString("Minute"));
                 JTextFieldSessionType.setValue(fSessionInfo.getSessionType());
         }
         // Overwrites any value set above. The four known session types, compared ignoring case,
         // map to the resource key Session_Type_ plus the type as stored, and any other type shows
         // the Unknown text. getSessionType must not be null here.
         if (!fSessionInfo.getSessionType().equalsIgnoreCase("local") && !fSessionInfo.getSessionType().equalsIgnoreCase("MUTI_REGION")&& !fSessionInfo.getSessionType().equalsIgnoreCase("SSH") && !fSessionInfo.getSessionType().equalsIgnoreCase("Telnet") )
         	JTextFieldSessionType.setValue(MgProperties.getResourceString("Session_Type_Unknown"));
         	else
            JTextFieldSessionType.setValue(MgProperties.getResourceString("Session_Type_"+fSessionInfo.getSessionType()));

         // Focus is requested before the fields are locked, and locking only turns off editing,
         // not focus.
         this.JTextUserName.requestFocus();
         disableAllEditField();
     }
     public void disableAllEditField(){
         boolean  enabled = false;
         JTextUserName.setEditable(enabled);
         JTextFieldUserIpAddress.setEditable(enabled);
         JTextFieldLoginTime.setEditable(enabled);
         JTextFieldLastActiveTime.setEditable(enabled);
         JTextFieldLingerPeriod.setEditable(enabled);
         JTextFieldLastOperation.setEditable(enabled);
         JTextFieldSessionRemainTime.setEditable(enabled);
         JTextFieldConfiguredSessionTime.setEditable(enabled);
         JTextFieldSessionType.setEditable(enabled);
         JTextFieldServerIpAddress.setEditable(enabled);
     }

    /**
     * Only the first call builds the dialog; later calls just show the existing one again, keeping
     * its size and position.
     */
    public void showAsSimpleDialog()
    {
        String strTitle = null;
        int butflag = 0;

        strTitle = this.getTitle();
        butflag = 128;

        if (fCommonDialog == null) {
          // The parent must be a Dialog or a Frame. Otherwise no dialog is built and the method
          // returns without showing anything, so the next call tries again.
          if (fParentComponent != null) {
              if (fParentComponent instanceof Dialog) {
                  fCommonDialog = new CommonDialog((Dialog) fParentComponent,
                      this, butflag, strTitle);
              }
              else if (fParentComponent instanceof Frame) {
                  fCommonDialog = new CommonDialog((Frame) fParentComponent, this,
                      butflag, strTitle);
              }
          }

          if (fCommonDialog == null)
            return;

          // Makes button 128 the root pane's default button, so pressing Enter triggers it.
          JRootPane rootpane = SwingUtilities.getRootPane(fCommonDialog.
              getButtonInstance(128));
          if (rootpane != null) {
              rootpane.setDefaultButton(fCommonDialog
                                        .getButtonInstance(128));
          }
          fCommonDialog.setFonts(SMClientUtil.SM_FONT, butflag);

          // Uses a fixed 412 by 390 size, centered and not resizable, to fit the panel's absolute
          // layout.
          fCommonDialog.setSize(412, 390);
          fCommonDialog.centerDialog();
          fCommonDialog.setResizable(false);
          fCommonDialog.setVisible(true);
        }
        else {
          fCommonDialog.setVisible(true);
        }
    }

    public void initDialog() {

    }
    public String getTitle() {
       String lTitle;

       switch (fOprType) {
          case 0:
             lTitle = "Add Session ...";
             break;
          case 1:
             lTitle = "Update Session ...";
             break;
          case 2:
             lTitle = MgProperties.getResourceString("View Session");
             break;
          default:
             lTitle = "";
             break;
       }

       return lTitle;
    }

    /**
     * Button ID 128 goes to cancel, which returns true, and every other ID also returns true.
     */
    public boolean perform(int nResourceID) {
        switch (nResourceID) {
            case 128:
                return cancel();
            default:
                return true;
        }
    }
    private boolean cancel() {
        return true;
    }



}
