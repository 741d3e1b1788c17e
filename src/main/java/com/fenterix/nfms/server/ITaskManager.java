/*
 * Remote interface to the server's task manager. Tasks are fetched by ID, name or group, then
 * added, modified, removed, cancelled, suspended or resumed, and observers can be registered and
 * deregistered. It also resolves the folders for each task kind and returns reports as byte
 * arrays. For an NE type it lists upgrade versions, image files and directory or file trees.
 */
package com.fenterix.nfms.server;

import com.fenterix.nfms.client.model.DirLeafNode;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface ITaskManager extends Remote
{
    /**
     * Each task kind has a name prefix, a group and an implementing class given as a fully
     * qualified string. The save, upgrade, backup and reset constants each form such a set.
     */
    public static final String SAVE_TASK_PREFIX = "nfms.save.task.";
    public static final String SAVE_TASK_GROUP = "SaveTaskGroup";
    public static final String SAVE_TASK ="com.fenterix.nfms.core.task.SaveTask";
    
    public static final String UPGRADE_TASK_PREFIX = "nfms.upgrade.task.";
    public static final String UPGRADE_TASK_GROUP = "UpgradeTaskGroup";
    /**
     * These upgrade groups sit beside UPGRADE_TASK_GROUP; getTaskInGroup takes one group name, so
     * each group is queried on its own.
     */
    public static final String GOT6000_UPGRADE_TASK_GROUP = "GOT6000_UpgradeTaskGroup";
    public static final String BBS1205V2_1_UPGRADE_TASK_GROUP = "B1205V2_1_UpgradeTaskGroup";
	public static final String HGW_UPGRADE_TASK_GROUP = "HGW_UpgradeTaskGroup";
    public static final String UPGRADE_TASK ="com.fenterix.nfms.core.task.UpgradeTask";
    
    
    public static final String BACKUP_TASK_PREFIX = "nfms.backup.task.";
    public static final String BACKUP_TASK_GROUP = "BackupTaskGroup";
    public static final String BACKUP_TASK ="com.fenterix.nfms.core.task.BackupTask";
    /**
     * Reset has two groups, one named for resets after an upgrade, but a single prefix and a
     * single class.
     */
    public static final String RESET_AFTER_UPGRADE_TASK_GROUP = "ResetAfterUpgradeTaskGroup";
    public static final String RESET_TASK_GROUP = "ResetTaskGroup";
    public static final String RESET_TASK_PREFIX = "nfms.reset.task.";
    public static final String RESET_TASK ="com.fenterix.nfms.core.task.ResetTask";
    
    
    /**
     * Lookup by numeric ID or by name; passing an int selects the ID overload.
     */
    public UTask getTask(int ID) throws RemoteException;
    public UTask getTask(String name) throws RemoteException;
    public UTask[] getTaskInGroup(String group) throws RemoteException;
    public int addTask(UTask task) throws RemoteException;
    public boolean removeTask(UTask task) throws RemoteException;    
    public int modifyTask(UTask task) throws RemoteException;
    public void cancelTask(UTask task) throws RemoteException;
    public void resumeTask(UTask task) throws RemoteException;
    public void suspendTask(UTask task) throws RemoteException;
    
    public void registerObserver(UTaskObserver observer) throws RemoteException;
    public void deregisterObserver(UTaskObserver observer) throws RemoteException;
    public String getSaveTaskFolder(String name) throws RemoteException;
    public String getBackupTasksHome() throws RemoteException;
    public String getResetTasksHome() throws RemoteException;
    public String getResetTaskFolder(final String name) throws RemoteException;
    public String getBackupTaskFolder(String name) throws RemoteException;
    public String getUpgradeTaskFolder(String name) throws RemoteException;
    /**
     * Reports come back as byte arrays that RMI copies to the caller; the overloads with a second
     * string also take an NE identifier.
     */
    public byte[] getTaskReport(UTask task) throws RemoteException;
    public byte[] getResetTaskReport(UTask task) throws RemoteException;
    public byte[] getTaskReport(UTask task, String ne) throws RemoteException;
    public byte[] getResetTaskReport(UTask task, String neId) throws RemoteException;
    public String getImageLocation() throws RemoteException;
    public Map getSysVersionFileInfo(String fileName) throws RemoteException; 
    public Map getFileInfosOfThisDir(String dirName) throws RemoteException;
    public String[] getUpgradeVersions(String neType) throws RemoteException;
    public String[] getImageFiles(String neType) throws RemoteException;
    public String[] getImageDirectories(String neType) throws RemoteException;
    /**
     * Both tree methods return a DirLeafNode root for one NE type, and RMI serializes it to the
     * client.
     */
    public DirLeafNode getDirectoryTopoTree(final String neType) throws RemoteException;
    public DirLeafNode getFileTopoTree(final String neType) throws RemoteException;
    public String getConfigManualRoot() throws RemoteException;
    /**
     * Returns the server's clock as a long, for clients that compare against server-side times.
     */
    public long getServerTime() throws RemoteException;
    public String getUpgradeImageFolder(final String neType, final String version) throws RemoteException;
    public String[] getRuntimes(UTask task) throws RemoteException;
}

//End of File
