/*
 * Edits the backup policies of the system log and the operation log, each given as a number of
 * days and a number of records in range-limited fields from the inherited panel. initDialog loads
 * both policies through LogManagerClient, then attaches this object as document listener and
 * disables Apply, so loading the values does not count as a change. On Apply or OK, ok validates
 * the four fields and sends the two policies in separate calls. It records each failure in
 * fSysException or fUserException and shows a DoubleDetailExceptionDialog that reports both
 * results.
 */
package com.fenterix.nms.lm.client.gui.ui.dlg;

import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.DoubleDetailExceptionDialog;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.CommonDialog;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;
import com.fenterix.nms.logdb.backuppolicy.LogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.SysLogBKPolicy;
import com.fenterix.nms.logdb.backuppolicy.UserOPLogBKPolicy;

import java.awt.Dialog;
import java.awt.Frame;
import java.rmi.RemoteException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class UIBackupPolicyDlg extends UIBackupPolicyPanel implements Constants, DocumentListener
{
    private CommonDialog fCommonDialog = null;
    /**
     * Set by any edit of the four fields through the DocumentListener methods. While it is false,
     * ok returns true without saving; a fully successful Apply clears it.
     */
    boolean fIsDataChanged = false;
    /**
     * Null means the last save of that policy succeeded; any non-null text, even an empty one,
     * marks it as failed and is shown as the reason.
     */
    String fUserException = null;
    String fSysException = null;
    /**
     * Constructors set only the value ranges; the document listeners are attached later, in
     * initDialog.
     */
    public UIBackupPolicyDlg( Dialog parent )
    {
        fParentComponent = parent;
        initializeFieldParam();
    }

    public UIBackupPolicyDlg( Frame parent )
    {
        fParentComponent = parent;
        initializeFieldParam();
    }

    private void initListener()
    {
        JTextFieldOperDays.getDocument().addDocumentListener( this );
        JTextFieldOperNumOfLogs.getDocument().addDocumentListener( this );
        JTextFieldSystemDays.getDocument().addDocumentListener( this );
        JTextFieldSystemNumOfLogs.getDocument().addDocumentListener( this );
    }

    private void initializeFieldParam(){
        // Each of the four fields accepts integers from 1 to 999999.
        JTextFieldSystemNumOfLogs.setIntRange(1, 999999);
        JTextFieldSystemDays.setIntRange(1, 999999);
        JTextFieldOperNumOfLogs.setIntRange(1, 999999);
        JTextFieldOperDays.setIntRange(1, 999999);
    }

    public void showAsSimpleDialog()
    {
        String strTitle = null;
        int butflag = 0;
        strTitle = getTitle();
        butflag = (CommonDialog.BUTTON_APPLY | CommonDialog.BUTTON_OK |
                CommonDialog.BUTTON_CANCEL);
        // The CommonDialog is built on the first call only; a null parent, or one that is neither
        // a Dialog nor a Frame, leaves nothing shown.
        if ( fCommonDialog == null )
        {
            if ( fParentComponent != null )
            {
                if ( fParentComponent instanceof Dialog )
                {
                    fCommonDialog = new CommonDialog((Dialog)fParentComponent, this, butflag, strTitle);
                }
                else if ( fParentComponent instanceof Frame )
                {
                    fCommonDialog = new CommonDialog((Frame)fParentComponent, this, butflag, strTitle);
                }
            }
            if ( fCommonDialog == null )
            {
                return;
            }
            fCommonDialog.setFonts(LMClientUtil.SM_FONT, butflag);
            fCommonDialog.setSize(396, 360);
            fCommonDialog.centerDialog();
            fCommonDialog.setResizable(false);
            fCommonDialog.setVisible(true);
        }
        else
        {
            fCommonDialog.setVisible(true);
        }
    }

    /**
     * Does nothing while fCommonDialog is null, so initDialog can only disable Apply once the
     * dialog exists.
     */
    private void setApplyButton( boolean enabled )
    {
        if ( fCommonDialog != null )
        {
            fCommonDialog.getButtonInstance( CommonDialog.BUTTON_APPLY ).
                    setEnabled( enabled );
        }

    }

    private String getTitle()
    {
        return MgProperties.getResourceString("Set Log Backup Policy");
    }

    /**
     * Apply and OK go to ok, and Cancel and Close to cancel; any other button ID gets true.
     */
    public boolean perform( int nResourceID )
    {
        switch ( nResourceID )
        {
            	case CommonDialog.BUTTON_APPLY:
                case CommonDialog.BUTTON_OK:
                    return ok( nResourceID );

                case CommonDialog.BUTTON_CANCEL:
                case CommonDialog.BUTTON_CLOSE:
                    return cancel();
        }

        return true;
    }

    /**
     * A null policy from the server leaves its two fields as they were.
     */
    public void initDialog()
    {
        LogManagerClient clientApi = new LogManagerClient();
        try{
            LogBKPolicy sysPolicy = clientApi.getLogBackupPolicy( "SYSTEM_LOG" );
            LogBKPolicy userPolicy = clientApi.getLogBackupPolicy( "USER_LOG" );
            if(sysPolicy!=null){
                    JTextFieldSystemDays.setValue(sysPolicy.getDays());
                    JTextFieldSystemNumOfLogs.setValue(sysPolicy.getRecordNum());
            }
            if(userPolicy != null)
            {
                JTextFieldOperDays.setValue(userPolicy.getDays());
                JTextFieldOperNumOfLogs.setValue(userPolicy.getRecordNum());
            }
        }catch ( RemoteException e )
        {
        	// The cause's message is used as the code for the error dialog; without a cause, the
        	// fixed code 20001 is used.
        	if ( e.getCause() != null )
        	{
        		LMClientUtil.showExceptionDialogByCode(this.fCommonDialog, e.getCause().getMessage());
        	}
        	else
        	{
        		LMClientUtil.showExceptionDialogByCode(this.fCommonDialog, String.valueOf( 20001L ));
        	}
        }
        // Listeners are attached only after the fields hold the loaded values, and this happens
        // even when loading failed; Apply is then disabled so the dialog opens unchanged.
        initListener();
        setApplyButton( false );
    }

    private boolean cancel()
    {

        return true;
    }

    /**
     * Without changes, both buttons return true. A failed validation returns false; otherwise
     * Apply returns false and OK returns true.
     */
    private boolean ok( int nResourceID )
    {
        if ( fIsDataChanged == false )
        {
            return true;
        }
        if ( validateField() == false )
        {
            return false;
        }
        // Reset so that a failure from an earlier attempt does not show up in this result.
        fUserException = null;
        fSysException = null;
    	LogBKPolicy sysPolicy = new SysLogBKPolicy();

        sysPolicy.setDays(JTextFieldSystemDays.getIntValue());
        sysPolicy.setRecordNum(JTextFieldSystemNumOfLogs.getIntValue());

        LogBKPolicy userPolicy = new UserOPLogBKPolicy();
        userPolicy.setDays(JTextFieldOperDays.getIntValue());
        userPolicy.setRecordNum(JTextFieldOperNumOfLogs.getIntValue());


        // The system policy is sent before the user policy, and the second call is made even when
        // the first throws, so each result is reported on its own.
        LogManagerClient clientApi = new LogManagerClient();
        try
        {
        	clientApi.setLogBackupPolicy( sysPolicy, "SYSTEM_LOG" );
        }
        catch ( RemoteException e )
        {
        	e.printStackTrace( System.err );
        	if ( e.getCause() != null )
        	{
        		fSysException = LMClientUtil.getExceptionMessageByCode( e.getCause().getMessage() );
        	}
        	else
        	{
        		fSysException = LMClientUtil.getExceptionMessageByCode(String.
        				valueOf( 20001L ) );
        	}
        	// getExceptionMessageByCode may give null; the empty string keeps the failure
        	// recorded, because null would read as success.
        	if ( fSysException == null )
        	{
        		fSysException = "";
        	}

        }

        try
        {
        	clientApi.setLogBackupPolicy( userPolicy, "USER_LOG" );
        }
        catch ( RemoteException e )
        {
        	e.printStackTrace( System.err );
        	if ( e.getCause() != null )
        	{
        		fUserException = LMClientUtil.getExceptionMessageByCode( e.getCause().getMessage() );
        	}
        	else
        	{
        		fUserException = LMClientUtil.getExceptionMessageByCode(String.
        				valueOf( 20001L ) );
        	}
        	if ( fUserException == null )
        	{
        		fUserException = "";
        	}

        }

        // Apply disables itself only when both saves succeeded, so after a partial failure it
        // stays enabled for another try; the result dialog is shown either way.
        if ( nResourceID == CommonDialog.BUTTON_APPLY )
        {
            if ( (fUserException == null) && (fSysException == null) ){
            	setApplyButton( false );
            	fIsDataChanged = false;
            }
            DoubleDetailExceptionDialog exceptionDlg =createExceptionDialog(fCommonDialog, fSysException, fUserException);
            exceptionDlg.setVisible( true );

            return false;
        }else{
        	// For OK, the result dialog is shown later on the event thread with the main frame as
        	// parent, and the runnable reads both exception fields when it runs.
        	SwingUtilities.invokeLater( new Runnable()
        	{
        		public void run()
        		{
        			DoubleDetailExceptionDialog exceptionDlg =createExceptionDialog(LMClientStore.getInstance().
                            getMainFrame(), fSysException, fUserException);
                    exceptionDlg.setVisible( true );
        		}
        	}
        	);
        }
        return true;
    }
    /**
     * The two overloads differ only in the parent type passed to the DoubleDetailExceptionDialog
     * constructor; setExceptionDialog fills in the content.
     */
    public DoubleDetailExceptionDialog createExceptionDialog(Frame parent, String sysException, String userException){
    	DoubleDetailExceptionDialog exceptionDlg = new DoubleDetailExceptionDialog( parent,
                    MgProperties.getResourceString("Set Backup Policy Result"));
    	setExceptionDialog(exceptionDlg, sysException, userException);
    	return exceptionDlg;
    }
    public DoubleDetailExceptionDialog createExceptionDialog(Dialog parent, String sysException, String userException){
    	DoubleDetailExceptionDialog exceptionDlg = new DoubleDetailExceptionDialog( parent,
        			MgProperties.getResourceString("Set Backup Policy Result"));
    	setExceptionDialog(exceptionDlg, sysException, userException);
    	return exceptionDlg;
    }
    /**
     * Each policy shows "Success" for a null message and "Failure" otherwise. The detail text is
     * HTML, with the operation log reason first, then a blank line, then the system log reason.
     * For example, if only the system save fails with message "E", the text holds the system
     * heading, a line break and "E". When both messages are null, the detail is set to null rather
     * than an empty HTML wrapper.
     */
    private void setExceptionDialog(DoubleDetailExceptionDialog exceptionDlg, String sysException, String userException){
    	exceptionDlg.setUserLabel(MgProperties.getResourceString(
        	"Set Operation Log Backup Policy:"));
    	exceptionDlg.setSysLabel(MgProperties.getResourceString(
    			"Set System Log Backup Policy:"));
    	if ( userException == null)
    	{
        	exceptionDlg.setUserMsg( MgProperties.getResourceString("Success") );
        }else{
        	exceptionDlg.setUserMsg( MgProperties.getResourceString("Failure") );
        }
    	if ( sysException == null)
    	{
        	exceptionDlg.setSysMsg( MgProperties.getResourceString("Success") );
        }else{
        	exceptionDlg.setSysMsg( MgProperties.getResourceString("Failure") );
        }
    	boolean hasException = false;
    	StringBuffer exception= new StringBuffer();
        exception.append("<html><font size=3>");
    	if(userException!=null){
        	hasException = true;
        	exception.append(MgProperties.getResourceString("The failure reason for operation log backup policy:"));
        	exception.append("<br>");
        	exception.append(userException);
        	exception.append("<br>");
        	exception.append("<br>");
        }
    	if(sysException!=null){
    		hasException= true;
        	exception.append(MgProperties.getResourceString("The failure reason for system log backup policy:"));
        	exception.append("<br>");
        	exception.append(sysException);
        }
        exception.append("</font></html>");
    	if(hasException)
    		exceptionDlg.setExceptionMessage(exception.toString());
    	else
    		exceptionDlg.setExceptionMessage(null);
    }
    /**
     * The fields are checked in this order: system records, system days, operation records,
     * operation days. The first one whose getIntValue is 0 triggers an "Input error" message and
     * gets the focus, and the remaining fields are not checked.
     */
    private boolean validateField()
    {
        if ( JTextFieldSystemNumOfLogs.getIntValue()==0 )
        {
            LMClientUtil.showMessageDialog(fCommonDialog,
                                           MgProperties.getResourceString("Input error"),
                                           MgProperties.getResourceString("Information"),
                                           JOptionPane.INFORMATION_MESSAGE);
            JTextFieldSystemNumOfLogs.requestFocus();
            return false;
        }else if( JTextFieldSystemDays.getIntValue()==0 ){
        	LMClientUtil.showMessageDialog(fCommonDialog,
					MgProperties.getResourceString("Input error"),
					MgProperties.getResourceString("Information"),
					JOptionPane.INFORMATION_MESSAGE);
        	JTextFieldSystemDays.requestFocus();
			return false;
        }else if( JTextFieldOperNumOfLogs.getIntValue()==0 ){
        	LMClientUtil.showMessageDialog(fCommonDialog,
					MgProperties.getResourceString("Input error"),
					MgProperties.getResourceString("Information"),
					JOptionPane.INFORMATION_MESSAGE);
        	JTextFieldOperNumOfLogs.requestFocus();
			return false;
        }else if( JTextFieldOperDays.getIntValue() == 0){
        	LMClientUtil.showMessageDialog(fCommonDialog,
					MgProperties.getResourceString("Input error"),
					MgProperties.getResourceString("Information"),
					JOptionPane.INFORMATION_MESSAGE);
        	JTextFieldOperDays.requestFocus();
			return false;
        }
        return true;
    }

    /**
     * Any insertion, removal or attribute change in the four fields enables Apply and marks the
     * data as changed; the two methods below do the same.
     */
    public void insertUpdate( DocumentEvent e )
    {
        setApplyButton( true );
        fIsDataChanged = true;
    }

    public void removeUpdate( DocumentEvent e )
    {
        setApplyButton( true );
        fIsDataChanged = true;
    }

    public void changedUpdate( DocumentEvent e )
    {
        setApplyButton( true );
        fIsDataChanged = true;
    }

}
