/*
 * Local file pane for the client side that creates and deletes files on the local disk and logs
 * each success. New directories go under the file held by the unit selected in the combo box.
 * Deletion takes the selected units, asks for confirmation, then removes their files depth first.
 * Every failure is shown in an error dialog, and every success goes through one log helper that
 * pairs the description with the nms.server resource text.
 */
package com.fenterix.broadband.cft.client.ui;

import com.fenterix.broadband.cft.client.LogInfoWrapper;
import com.fenterix.broadband.cft.client.ServiceAccessor;
import com.fenterix.broadband.cft.config.UIResource;
import com.fenterix.broadband.cft.unit.IUnit;
import com.fenterix.broadband.cft.unit.impl.ClientFileUnit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;

public class ClientFilePane extends LocalFilePane {
    /**
     * Supplies the combo box roots as ClientTreeNode instances, which onNewDirectory relies on
     * when it casts the selected item.
     */
    protected TreeNode[] getRoots() {
        return ClientTreeNode.getRoots();
    }

    /**
     * Returns the mkdir result, so false means either no current directory or a failed create;
     * mkdir creates only the last path element, so input such as "a/b" fails unless "a" already
     * exists.
     */
    protected boolean onNewDirectory(String userInput) {
        ClientTreeNode selectedNode = (ClientTreeNode) getComboBox().getSelectedItem();
        ClientFileUnit unit = (ClientFileUnit) selectedNode.getUnit();
        File file = (File) unit.getUserObject();
        if (file == null) {
            JOptionPane.showMessageDialog(this, UIResource.getString("message.no.current.file"), UIResource
                    .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);

            return false;
        }

        // The user's text is appended as typed, e.g. with '/' as separator, "/home" plus "logs"
        // gives "/home/logs".
        String dirName = file.getPath() + File.separatorChar + userInput;
        File dirFile = new File(dirName);

        boolean isOK = dirFile.mkdir();

        if (!isOK) {
            JOptionPane.showMessageDialog(this, UIResource.getString("message.make.dir.failed") + " " + dirName + "!",
                    UIResource.getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);

        } else {
            logNewDir(dirFile);
        }

        return isOK;
    }

    private void logNewDir(File file) {

        String logDesc = new StringBuffer(UIResource.getString("text.create.folder")).append(file.getPath() + " ")
                .append(" " + UIResource.getString("on.localside") + " ").append(UIResource.getString("message.success"))
                .toString();
        log(logDesc);
    }

    /**
     * Returns silently when nothing is selected or the user does not answer Yes, so no file is
     * touched without confirmation.
     */
    protected void deleteFiles() {
        IUnit[] units = getSelectedUnits();
        if ((units == null) || (units.length == 0)) {
            return;
        }

        // Confirm the delete operation
        int result = JOptionPane.showConfirmDialog(this, UIResource.getString("message.confirm.delete.file"), UIResource
                .getString("dialog.title.confirm"), JOptionPane.YES_NO_OPTION);

        if (result != JOptionPane.YES_OPTION) {
            return;
        }

        File[] files = getFiles(units);

        deleteFileRecursively(files);

    }

    /**
     * Each unit's user object must be a File; any other type makes toArray throw
     * ArrayStoreException.
     */
    private File[] getFiles(IUnit[] units) {
        List list = new ArrayList();
        for (int i = 0; i < units.length; i++) {
            list.add(units[i].getUserObject());
        }

        return (File[]) list.toArray(new File[list.size()]);
    }

    /**
     * Deletes children before their directory because File.delete fails on a non-empty directory;
     * a failed child therefore also makes its parent fail, each failure gets its own dialog, and
     * the loop carries on with the remaining files.
     */
    private void deleteFileRecursively(File[] files) {
        boolean isOK = true;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                File[] children = files[i].listFiles();
                // listFiles returns null when the directory cannot be read
                if (children != null) {
                    deleteFileRecursively(children);
                }
            }

            isOK = files[i].delete();
            if (!isOK) {
                JOptionPane.showMessageDialog(this,
                        UIResource.getString("message.delete.file.fail") + " " + files[i].getPath() + "!", UIResource
                                .getString("title.errordialog"), JOptionPane.ERROR_MESSAGE);
            } else {
                logDeleteFile(files[i]);
            }
        }
    }

    private void logDeleteFile(File file) {
        String logDesc = new StringBuffer(UIResource.getString("message.erase.file")).append(file.getPath()).append(
                " " + UIResource.getString("on.localside")).append(" " + UIResource.getString("message.success"))
                .toString();

        log(logDesc);
    }

    /**
     * Both log helpers end here, so every entry carries the same nms.server resource text as its
     * first LogInfoWrapper argument.
     */
    private void log(String logDesc) {
        LogInfoWrapper logInfo = new LogInfoWrapper(UIResource.getString("nms.server"), logDesc);
        ServiceAccessor.log(logInfo);
    }
}
