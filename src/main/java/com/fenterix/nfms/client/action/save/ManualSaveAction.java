/*
 * Swing action that saves the nodes selected in the manual-operation tree right away and sends
 * progress to that view's console. It builds a console callback, registers it with the console,
 * and then passes the selected nodes and the callback to the model's doSave.
 */
package com.fenterix.nfms.client.action.save;

import com.fenterix.nfms.client.callback.impl.SaveConsoleCallBack;
import com.fenterix.nfms.client.dialog.DialogManager;
import com.fenterix.nfms.client.model.UMapLeafNode;
import com.fenterix.nfms.client.res.UIRes;
import com.fenterix.nfms.client.view.ConsoleView;
import com.fenterix.nfms.client.view.TopoTreeView;
import com.fenterix.nfms.client.view.save.ManualOperationView;

import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

import javax.swing.AbstractAction;

public final class ManualSaveAction extends AbstractAction {
    private final ManualOperationView view;

    public ManualSaveAction(ManualOperationView view) {
        super(UIRes.getString("action.save"), UIRes.getIcon("img/save16.gif"));
        this.view = view;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            TopoTreeView topoTreeView = this.view.getTreeView();
            UMapLeafNode[] nodes = topoTreeView.getSelectedNodes();

            ConsoleView consoleView = this.view.getConsoleView();
            SaveConsoleCallBack callBack = new SaveConsoleCallBack(consoleView);
            // The callback is registered with the console before doSave runs, so the console
            // already holds it when the save starts.
            consoleView.setCallBackup(callBack);

            this.view.getModel().doSave(nodes, callBack);
        }
        catch (RemoteException e1) {
            e1.printStackTrace();
            DialogManager.showWarningDialog(this.view.getView(), UIRes.getString("execute.save.fail"));
        }
    }
}
