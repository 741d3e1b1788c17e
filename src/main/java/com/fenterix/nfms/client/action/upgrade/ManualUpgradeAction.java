/*
 * Swing action that upgrades the nodes selected in the manual-operation tree. It first requires
 * checkNodesTypes to return a type for the selection. It then lets the user pick from that type's
 * upgrade versions in a confirm dialog. Finally it sends the nodes, the chosen properties and a
 * console callback to the model's doUpgrade.
 */
package com.fenterix.nfms.client.action.upgrade;

import com.fenterix.nfms.client.callback.impl.UpgradeConsoleCallBack;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.UMapLeafNode;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.ConsoleView;
import com.fenterix.nfms.client.view.save.ManualOperationView;
import com.fenterix.nfms.client.view.upgrade.ManualUpgradeView;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.swing.AbstractAction;

public class ManualUpgradeAction extends AbstractAction {
    private final ManualOperationView view;

    public ManualUpgradeAction(ManualOperationView view) {
        super(UIRes.getString("action.upgrade"), UIRes.getIcon("img/upgrade16.gif"));
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        String type = this.view.getTreeView().checkNodesTypes();
        // A null type stops the action with a warning before any dialog opens or the model is
        // queried.
        if (type == null) {
            DialogManager.showWarningDialog(this.view.getView(), UIRes.getString("ne.type.error"));
            return;
        }

        String imageLocation = this.view.getModel().getImageLocation();
        String[] upgradeVersions = this.view.getModel().getUpgradeVersions(type);
        ManualUpgradeView muView = new ManualUpgradeView(this.view, type, upgradeVersions, imageLocation);
        // A false result skips the upgrade entirely, and the model is never called.
        boolean confirm = DialogManager.createAndShowCommitViewDialog(view, muView, UIRes.getString("title.image.select.dialog"));

        if (confirm) {
            try {
                // The selection is read again here, after the dialog, rather than reusing the one
                // whose type was checked above.
                UMapLeafNode[] nodes = view.getTreeView().getSelectedNodes();
                Properties props = muView.getProperties();

                UpgradeConsoleCallBack callBack = createCallBack();
                view.getModel().doUpgrade(nodes, props, callBack);
            }
            catch (RemoteException e1) {
                e1.printStackTrace();
                DialogManager.showWarningDialog(this.view.getView(), UIRes.getString("execute.upgrade.fail"));
            }
        }
    }

    /**
     * Builds the console callback and registers it with the console before it is passed to
     * doUpgrade. The RemoteException it declares is turned into a warning by actionPerformed.
     */
    private UpgradeConsoleCallBack createCallBack() throws RemoteException {
        ConsoleView consoleView = this.view.getConsoleView();
        UpgradeConsoleCallBack callBack = new UpgradeConsoleCallBack(consoleView);
        consoleView.setCallBackup(callBack);
        return callBack;
    }
}
