/*
 * Runs a manual save, backup or upgrade on NEs chosen in the topology tree. Each operation first
 * turns the tree nodes into NE infos through the topo map service, with one remote lookup per
 * node. It then encodes them with that operation's own coder and passes the encoded list, with the
 * caller's console callback, to the manual execute service. Remote errors of the three operations
 * reach the caller. The task manager lookups print such errors and return empty values instead.
 */
package com.fenterix.nfms.client.model;

import com.fenterix.common.topo.model.UMapLeaf;
import com.fenterix.nfms.client.IClient;
import com.fenterix.nfms.client.callback.IBackupConsoleCallBack;
import com.fenterix.nfms.client.callback.ISaveConsoleCallBack;
import com.fenterix.nfms.client.callback.IUpgradeConsoleCallBackup;
import com.fenterix.nfms.client.code.BackupNeListCoder;
import com.fenterix.nfms.client.code.SaveNeListCoder;
import com.fenterix.nfms.client.code.UpgradeNeListCoder;
import com.fenterix.nfms.epi.neinfo.INeInfo;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 * The manual save, backup and upgrade of the NEs picked in the topology tree: their NE infos are
 * encoded as the jobs' ne_list and handed to the server's manual execute service, which reports
 * to the console callback.
 */
public class ManualOperationModel {

    private final IClient client;

    private final TopoTreeModel topoModel;

    public ManualOperationModel(IClient client, TopoTreeModel topoModel) {
        this.client = client;
        this.topoModel = topoModel;
    }

    public TopoTreeModel getTopoModel() {
        return topoModel;
    }

    /**
     * The infos keep the order of the nodes. Each node's user data must be a UMapLeaf, and only
     * the first info returned for its single object id is kept.
     */
    private INeInfo[] getNeInfos(UMapLeafNode[] nodes) throws RemoteException {
        INeInfo[] infos = new INeInfo[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            UMapLeaf leaf = (UMapLeaf) nodes[i].getUserData();
            infos[i] = client.getTopoMapService().getNeInfos(leaf.getObjType(),
                    new String[] { leaf.getObjId() })[0];
        }
        return infos;
    }

    public void doSave(UMapLeafNode[] nodes, ISaveConsoleCallBack callBack) throws RemoteException {
        String neList = new SaveNeListCoder().encode(getNeInfos(nodes));
        client.getManualExecuteService().executeSave(neList, callBack);
    }

    public void doBackup(String backupLocation, UMapLeafNode[] nodes, IBackupConsoleCallBack callBack)
            throws RemoteException {
        String neList = new BackupNeListCoder().encode(getNeInfos(nodes));
        client.getManualExecuteService().executeBackup(backupLocation, neList, callBack);
    }

    /** props come from the upgrade dialog; the NEs go in as ne_list. */
    public void doUpgrade(UMapLeafNode[] nodes, Properties props, IUpgradeConsoleCallBackup callBack)
            throws RemoteException {
        // The encoded NEs are written into the caller's props, so that Properties object still
        // holds ne_list after the call.
        props.setProperty("ne_list", new UpgradeNeListCoder().encode(getNeInfos(nodes)));
        client.getManualExecuteService().executeUpgrade(props, callBack);
    }

    public String getConfigManualRoot() {
        try {
            return client.getTaskManager().getConfigManualRoot();
        } catch (RemoteException e) {
            e.printStackTrace();
            // An empty string, not null, stands for an unreachable task manager.
            return "";
        }
    }

    public String getImageLocation() {
        try {
            return client.getTaskManager().getImageLocation();
        } catch (RemoteException e) {
            e.printStackTrace();
            return "";
        }
    }

    public String[] getUpgradeVersions(String neType) {
        try {
            return client.getTaskManager().getUpgradeVersions(neType);
        } catch (RemoteException e) {
            e.printStackTrace();
            // An empty array, so callers can fill a list without a null check.
            return new String[0];
        }
    }
}
