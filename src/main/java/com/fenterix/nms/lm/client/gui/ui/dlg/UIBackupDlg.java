/*
 * Offers a backup dialog for two log kinds, system log and operation log, built on the checkbox
 * panel it inherits. showAsSimpleDialog wraps this panel in a CommonDialog on first use and shows
 * it again on later calls. The checkbox listeners keep the Apply button and fIsDataChanged in step
 * with the selection. When Apply or OK reaches perform, ok turns each selected checkbox into a
 * backup job and hands the jobs to a UIBackupWaitDlg. Each job asks LogManagerClient to back up
 * one log kind, chosen by the "USER_LOG" or "SYSTEM_LOG" key.
 */
package com.fenterix.nms.lm.client.gui.ui.dlg;

import com.fenterix.nms.lm.client.api.LogManagerClient;
import com.fenterix.nms.lm.client.gui.Constants;
import com.fenterix.nms.lm.client.gui.MgProperties;
import com.fenterix.nms.lm.client.gui.misc.thread.TimeConsumeJob;
import com.fenterix.nms.lm.client.gui.ui.LMClientStore;
import com.fenterix.nms.lm.client.gui.ui.base.CommonDialog;
import com.fenterix.nms.lm.client.gui.ui.dlg.window.UIBackupWaitDlg;
import com.fenterix.nms.lm.client.gui.util.LMClientUtil;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;

import javax.swing.SwingUtilities;

public class UIBackupDlg extends UIBackupPanel implements Constants
{
    private CommonDialog fCommonDialog = null;
    /**
     * Set by the checkbox listeners and by ok; while it is false, ok returns true without building
     * any job.
     */
    boolean fIsDataChanged = false;
    /**
     * Hold the jobs from their creation in ok until the wait dialog has received them; a null
     * field means that log kind is not backed up.
     */
    UserLogBackupJob fUserLogBackupJob = null;
    SysLogBackupJob fSysLogBackupJob = null;

    /**
     * Both constructors store the parent that showAsSimpleDialog inspects to pick the matching
     * CommonDialog constructor.
     */
    public UIBackupDlg( Dialog parent )
    {
        fParentComponent = parent;
        initData();
        initListener();
    }

    public UIBackupDlg( Frame parent )
    {
        fParentComponent = parent;
        initData();
        initListener();
    }

    private void initListener()
    {
        // After every checkbox change, Apply is enabled exactly when at least one box is still
        // selected. Unchecking System Log while Operation Log is clear disables Apply and resets
        // the flag, and any other change enables it; the listener on JCheckBoxOPerLog below
        // mirrors this.
        JCheckBoxSystemLog.addItemListener(new ItemListener()
                                           {
                                               public void itemStateChanged( ItemEvent evt )
                                               {
                                                   if ( (evt.getStateChange() == ItemEvent.DESELECTED) &&
                                                        (!JCheckBoxOPerLog.isSelected()) )
                                                   {
                                                       setApplyButton( false );
                                                       fIsDataChanged = false;

                                                       return;
                                                   }
                                                   setApplyButton( true );
                                                   fIsDataChanged = true;
                                               }
                                           });

        JCheckBoxOPerLog.addItemListener(new ItemListener()
                                         {
                                             public void itemStateChanged( ItemEvent evt )
                                             {
                                                 if ( (evt.getStateChange() == ItemEvent.DESELECTED) &&
                                                      (!JCheckBoxSystemLog.isSelected()) )
                                                 {
                                                     setApplyButton( false );
                                                     fIsDataChanged = false;

                                                     return;
                                                 }
                                                 setApplyButton( true );
                                                 fIsDataChanged = true;
                                             }
                                         });
    }

    private void initData()
    {
    }

    public void showAsSimpleDialog()
    {
        String strTitle = null;
        int butflag = 0;
        strTitle = getTitle();
        butflag = (CommonDialog.BUTTON_APPLY | CommonDialog.BUTTON_OK |
                   CommonDialog.BUTTON_CANCEL);
        // The CommonDialog is built only on the first call; later calls show the same instance
        // again with its earlier state.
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
            // A null parent, or one that is neither a Dialog nor a Frame, leaves fCommonDialog
            // null and nothing is shown.
            if ( fCommonDialog == null )
            {
                return;
            }
            fCommonDialog.setFonts(LMClientUtil.SM_FONT, butflag);
            fCommonDialog.setSize(376, 210);
            fCommonDialog.centerDialog();
            fCommonDialog.setResizable(false);
            // Apply starts disabled because no checkbox change has been seen yet; this must come
            // after construction, since setApplyButton does nothing while fCommonDialog is null.
            setApplyButton( false );
            fCommonDialog.setVisible(true);
        }
        else
        {
            fCommonDialog.setVisible(true);
        }
    }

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
        return MgProperties.getResourceString("Backup Log");
    }

    /**
     * Apply and OK both go through ok, and Cancel and Close through cancel; any other button ID is
     * answered with true.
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

    public void initDialog()
    {
    }

    private boolean cancel()
    {

        return true;
    }

    /**
     * When nothing has changed, both buttons get true; otherwise Apply always yields false and OK
     * always yields true.
     */
    private boolean ok( int nResourceID )
    {
        if ( fIsDataChanged == false )
        {
            return true;
        }
        // One job is created per selected checkbox; a box left clear keeps its field null.
        if ( JCheckBoxOPerLog.isSelected() ){
        	fUserLogBackupJob = new UserLogBackupJob();
        }
        if ( JCheckBoxSystemLog.isSelected() ){
        	fSysLogBackupJob = new SysLogBackupJob();
        }
        if ( nResourceID == CommonDialog.BUTTON_APPLY )
        {
        	// Neither box selected means there is nothing to back up, so Apply is disabled again
        	// and the flag is reset.
        	if( (fUserLogBackupJob == null) && (fSysLogBackupJob == null)){
        		setApplyButton( false );
        		fIsDataChanged = false;
        		return false;
        	}
            setApplyButton( false );
        	fIsDataChanged = false;
            UIBackupWaitDlg dlg = new UIBackupWaitDlg(fCommonDialog, fUserLogBackupJob, fSysLogBackupJob);
            // isOk on the wait dialog decides the next state: Apply stays disabled, or it is
            // turned back on with the changed flag set so a failed backup can be retried with the
            // same selection.
            if ( dlg.isOk() )
            {
                setApplyButton( false );
                fIsDataChanged = false;
            }
            else
            {
                setApplyButton( true );
                fIsDataChanged = true;
            }
            // Clearing the fields lets the next ok start from null for boxes that are no longer
            // selected.
            fUserLogBackupJob = null;
            fSysLogBackupJob = null;
            return false;
        }else{
        	if( (fUserLogBackupJob == null) && (fSysLogBackupJob == null)){
        		return true;
        	}
        	// For OK, the wait dialog is created later on the event thread and parented to the
        	// main frame rather than fCommonDialog. The runnable reads the job fields only when it
        	// runs and clears them afterwards.
        	SwingUtilities.invokeLater(new Runnable(){
				public void run() {
					new UIBackupWaitDlg(LMClientStore.getInstance().getMainFrame(), fUserLogBackupJob, fSysLogBackupJob);
					fUserLogBackupJob = null;
					fSysLogBackupJob = null;
				}
        	});
        }
        return true;
    }

    class UserLogBackupJob implements TimeConsumeJob
    {

        /**
         * Returns the String "Success" when the user log backup call completes, or the caught
         * RemoteException object itself, so the result shows which way the call went.
         */
        public Object doInConstruct()
        {

            LogManagerClient clientApi = new LogManagerClient();
            try
            {
                clientApi.backup( "USER_LOG" );
                return "Success";
            }
            catch ( RemoteException e )
            {
                return e;
            }

        }

        public void doInFinished()
        {
        }

    }

    class SysLogBackupJob implements TimeConsumeJob
    {

        /**
         * Works the same way as UserLogBackupJob.doInConstruct, but with the "SYSTEM_LOG" key.
         */
        public Object doInConstruct()
        {

            LogManagerClient clientApi = new LogManagerClient();
            try
            {
                clientApi.backup( "SYSTEM_LOG" );
                return "Success";
            }
            catch ( RemoteException e )
            {
                return e;
            }

        }

        public void doInFinished()
        {
        }

    }
}
