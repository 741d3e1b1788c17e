/*
 * Shows and edits the server-side file system in the same pane type used for local files. Roots
 * come from ServerTreeNode, and every change goes through the remote IServerFS. Creating a folder
 * takes its parent from the node selected in the combo box, calls mkDir remotely and logs the
 * result. Deleting checks the user's directory and file privileges against the selection, asks for
 * confirmation, then removes each item depth-first, children before their parent. Each successful
 * change is written to the service log with the server as its source.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.client.LogInfoWrapper;
import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.server.IServerFS;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.ServerFile;
import com.fenterix.broadband.cft.unit.impl.ServerFileUnit;
import com.fenterix.inms.topoui.UTopoUIContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;

/**
 * to View the server file system
 *
 */
public class ServerFilePane extends LocalFilePane {

    /**
     * The combo box and tree are filled with wrapped server roots instead of local ones.
     */
    protected TreeNode[] getRoots() {
        return ServerTreeNode.getRoots();
    }

    /**
     * Returns true only when the remote mkDir call completes; a missing parent or a
     * RemoteException shows an error dialog and returns false, so the caller can tell whether
     * anything was created.
     */
    protected boolean onNewDirectory(String dirName) {
        // The parent directory is the unit behind the item currently selected in the combo box,
        // not a node chosen in the tree.
        ServerFileUnit fileUnit = (ServerFileUnit) ((ServerTreeNode) getComboBox().getSelectedItem()).getUnit();
        ServerFile parentFile = (ServerFile) fileUnit.getUserObject();

        if (parentFile == null) {
            JOptionPane.showMessageDialog(
                this,
                UIResource.getString("message.no.current.file"),
                UIResource.getString("title.errordialog"),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            // The new directory is logged only after mkDir returns, so a RemoteException skips the
            // log entry.
            ServerFile newDir = getServerFS().mkDir(parentFile, dirName);
            logNewDir(newDir);
            return true;
        } catch (RemoteException re) {
            re.printStackTrace();
            JOptionPane.showMessageDialog(
                this,
                UIResource.getString("message.make.dir.failed") + " " + dirName + "!",
                UIResource.getString("title.errordialog"),
                JOptionPane.ERROR_MESSAGE);
            return false;
        }

    }

    /**
     * Looked up on each call rather than cached, so every remote operation goes through the core
     * service as ServiceAccessor returns it at that moment.
     */
    private IServerFS getServerFS() throws RemoteException {
        return ServiceAccessor.getCftCore().getServerFS();
    }

    protected void deleteFiles() {
        // With nothing selected there is nothing to check or confirm, so the method returns
        // quietly.
        IUnit[] files = getSelectedUnits();
        if (files == null || files.length == 0)
            return;

        //first check the folder mode and file mode
        boolean isDirectory = false;
        boolean isFile = false;
        // One pass marks whether the selection holds any directory and any file; a mixed selection
        // needs both privileges, e.g. one folder plus one file is refused if either right is
        // missing.
        for (int x = 0; x < files.length; x++) {
            if (files[x].isLeaf())
                isFile = true;
            else
                isDirectory = true;
        }

        if (isDirectory && !ServiceAccessor.canOperateDir()) {
            JOptionPane.showMessageDialog(
                this,
                UIResource.getString("message.priv.no_dir"),
                UIResource.getString("title.errordialog"),
                JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        if (isFile && !ServiceAccessor.canDeleteFile()) {
            JOptionPane.showMessageDialog(
                this,
                UIResource.getString("message.priv.no_delete"),
                UIResource.getString("title.errordialog"),
                JOptionPane.ERROR_MESSAGE);
            return;
        }


        //if user selected some files and folders
        int result =
            JOptionPane.showConfirmDialog(
                this,
                UIResource.getString("message.confirm.delete.file"),
                UIResource.getString("dialog.title.confirm"),
                JOptionPane.YES_NO_OPTION);
        if (result != JOptionPane.YES_OPTION)
            return;

        // Units are unwrapped to their ServerFile objects before the remote calls.
        deleteFileRecursively(getFiles(files));
    }

    private ServerFile[] getFiles(IUnit[] units) {
        List list = new ArrayList();
        for (int i = 0; i < units.length; i++) {
            list.add(units[i].getUserObject());
        }
        return (ServerFile[]) list.toArray(new ServerFile[list.size()]);
    }

    /**
     * Within one call a failed delete only shows a dialog and moves on to the next file, while a
     * RemoteException ends the loop at that level; because each recursive call catches its own
     * exception, the calling level carries on and still tries to delete the directory itself.
     */
    private void deleteFileRecursively(ServerFile[] files) {
        try {
            for (int i = 0; i < files.length; i++) {
                // Directory contents are fetched from the server at delete time and removed first,
                // so a folder with nested subfolders is emptied bottom-up before its own delete
                // call.
                if (!files[i].isLeaf()) {
                    //remove all children
                    ServerFile[] children = getServerFS().getChildren(files[i]);
                    deleteFileRecursively(children);
                }
                if (!getServerFS().deleteFile(files[i])) {
                    JOptionPane.showMessageDialog(
                        this,
                        UIResource.getString("message.delete.file.fail") + " " + files[i].getPath() + "!",
                        UIResource.getString("title.errordialog"),
                        JOptionPane.ERROR_MESSAGE);
                }
                else {
                    logDeleteFile(files[i]);
                }
            }
        } catch (RemoteException re) {
            re.printStackTrace();
            JOptionPane.showMessageDialog(
                this,
                UIResource.getString("message.unknown.error"),
                UIResource.getString("title.errordialog"),
                JOptionPane.ERROR_MESSAGE);

        }
    }

    /**
     * The message is the create-folder text, the path, a space, the server-side label, a space and
     * the success text.
     */
    private void logNewDir(ServerFile newDir) {
        StringBuffer buf = new StringBuffer(UIResource.getString("text.create.folder"));
        buf.append(newDir.getPath() + " ");
        buf.append(UIResource.getString("on.serverside"));
        buf.append(" " + UIResource.getString("message.success"));
        String logDesc = buf.toString();
        log(logDesc);
    }

    /**
     * Same layout as the folder message, starting with the erase text instead.
     */
    private void logDeleteFile(ServerFile file) {

        StringBuffer buf = new StringBuffer(UIResource.getString("message.erase.file"));
        buf.append(file.getPath());
        buf.append(" " + UIResource.getString("on.serverside"));
        buf.append(" " + UIResource.getString("message.success"));
        String logDesc = buf.toString();
        log(logDesc);
    }

    /**
     * Every entry is tagged with the server label as its source before going to the shared service
     * log.
     */
    private void log(String logDesc) {
        LogInfoWrapper logInfo = new LogInfoWrapper(UIResource.getString("nms.server"), logDesc);
        ServiceAccessor.log(logInfo);
    }

    /**
     * Checks directory rights before handing over to the inherited behaviour; without them the
     * application-wide no-privilege message is shown and false is returned.
     */
    public boolean newDirectory() {
        if (!ServiceAccessor.canOperateDir()) {
            UTopoUIContext.getInstance().showNoPrivilegeMessage(this);
            return false;
        }
        return super.newDirectory();
    }
}
