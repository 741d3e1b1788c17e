/*
 * Swing action that runs a manual backup: it shows a backup dialog created by the operation view
 * and, if committed, passes the chosen location and the nodes selected in the topology tree to the
 * model's doBackup, together with a callback bound to the console view.
 */
package com.fenterix.nfms.client.action.backup;

import com.fenterix.nfms.client.callback.impl.BackupConsoleCallBack;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.UMapLeafNode;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.ConsoleView;
import com.fenterix.nfms.client.view.TopoTreeView;
import com.fenterix.nfms.client.view.backup.ManualBackupView;
import com.fenterix.nfms.client.view.save.ManualOperationView;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

import javax.swing.AbstractAction;

public class ManualBackupAction extends AbstractAction {
    private final ManualOperationView view;
    
    public ManualBackupAction(ManualOperationView view) {
        super(UIRes.getString("action.backup"), UIRes.getIcon("img/backup16.gif"));
        this.view = view;
    }

    /**
     * A RemoteException from creating the callback or starting the backup is printed and shown as
     * a warning; nothing runs if the dialog is not committed.
     */
    public void actionPerformed(ActionEvent e) {
        try {
        ManualBackupView mbView = view.createManualBackupView();
        if(DialogManager.createAndShowCommitViewDialog(view, mbView, UIRes.getString("title.manual.backup"))) {
            String backupLocation = mbView.getBackupLocation();
            UMapLeafNode[] nodes = getNodes(); 
            BackupConsoleCallBack callBack = createCallBack();
            view.getModel().doBackup(backupLocation, nodes, callBack);
        }
        }catch(RemoteException ee) {
            ee.printStackTrace();
            DialogManager.showWarningDialog(view.getView(), UIRes.getString("execute.backpup.fail"));
        }
       
    }
    
    /**
     * Registers the new callback on the console before returning it, so the console holds the same
     * instance that is passed to doBackup.
     */
    private BackupConsoleCallBack createCallBack() throws RemoteException {
        ConsoleView console = view.getConsoleView();
        BackupConsoleCallBack callBack = new BackupConsoleCallBack(console);
        console.setCallBackup(callBack);
        return callBack;
    }

    private UMapLeafNode[] getNodes() {
        TopoTreeView topoTreeView = view.getTreeView();
        return topoTreeView.getSelectedNodes();
    }
    
}
