/*
 * Server-side remote object that manages tasks and serves task files to clients. Task lookup,
 * registration, suspend/resume and observers go to the UTaskAPI given at construction, and adds
 * and removals are also written through the persistence helper by task name. Report methods find a
 * run folder under the task's working_home parameter. They pick either the greatest folder name or
 * a caller-named folder checked to stay inside that home, then return the report file's bytes.
 * Folder and image queries resolve paths through the core file-system object or walk a directory
 * tree with File.listFiles.
 */
package com.fenterix.nfms.server.impl;

import com.fenterix.nfms.client.model.DirLeafNode;
import com.fenterix.nfms.client.model.FileLeafNode;
import com.fenterix.nfms.client.view.Constants;
import com.fenterix.nfms.core.NfmsCore;
import com.fenterix.nfms.core.job.Job;
import com.fenterix.nfms.core.job.Reporter;
import com.fenterix.nfms.log.Logger;
import com.fenterix.nfms.server.ITaskManager;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPI;
import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskapi.UTaskObserver;
import com.fenterix.nms.taskapi.UTaskPersistenceHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TaskManagerImpl extends UnicastRemoteObject
    implements ITaskManager
{
  
    /**
     * UnicastRemoteObject's constructor exports the object, which is why this constructor declares
     * RemoteException; the persistence helper is fetched once and reused.
     */
    public TaskManagerImpl(UTaskAPI uTaskAPI)
        throws RemoteException
    {
        taskAPI = uTaskAPI;
        persistenceHelper = UTaskPersistenceHelper.getInstance();
    }
    
    public UTask getTask(int id)
        throws RemoteException
    {
        return taskAPI.getTask(id);
    }
    
    public UTask getTask(String name)
        throws RemoteException
    {
        return taskAPI.getTask(name);
    }
    
    /**
     * Linear scan over all tasks, matching the exact module name. A null moduleName throws
     * NullPointerException, and an unmatched name yields an empty array.
     */
    public UTask[] getTaskInGroup(String moduleName)
        throws RemoteException
    {
        List<UTask> result = new ArrayList<UTask>();
        Vector allTasks = taskAPI.getAllTaskList();
        for(Iterator iterator = allTasks.iterator(); iterator.hasNext();)
        {
            UTask task = (UTask)iterator.next();
            if(moduleName.equals(task.getModuleName()))
                result.add(task);
        }

        return result.toArray(new UTask[result.size()]);
    }
    
    public int addTask(UTask uTask)
        throws RemoteException
    {
        // Only a positive id counts as added; zero or negative ids are returned to the caller as
        // they are, and nothing is persisted for them.
        int taskId = taskAPI.addTask(uTask);
        // For a positive id the task is saved by name. If that save reports false, the caller gets
        // a RemoteException instead of the id.
        if(taskId > 0 && !persistenceHelper.savePersistentTask(uTask.getName()))
            throw new RemoteException("Persistence save error!");
        else
            return taskId;
    }
    
    public boolean removeTask(UTask task)
        throws RemoteException
    {
        // The task is looked up by name so the API's own instance is removed rather than the
        // caller's copy. The returned flag reflects only the persistent delete.
        UTask tmpTask = taskAPI.getTask(task.getName());
        taskAPI.removeTask(tmpTask);
        return persistenceHelper.deletePersistentTask(tmpTask.getName());
    }
    
    public int modifyTask(UTask task)
        throws RemoteException
    {
        // Modification is remove then add under the same name. When the persistent delete reports
        // false, -999 is returned and addTask is not called.
        if(removeTask(task))
            return addTask(task);
        else
            return -999;
    }
    
    public void cancelTask(UTask task)
        throws RemoteException
    {
        // Works on the server's instance found by name, setting stopping=true on it before
        // publishing change message 85.
        UTask tTask = getTask(task.getName());
        tTask.getTaskParameters().setProperty("stopping", "true");
        UTaskAPIImpl.getInstance();
        UTaskAPIImpl.addTaskChangeMsg(85, tTask);
        // A task with a job in the core's pool is cancelled through both the job and its execute
        // monitor. A task without a job only gets change message 7 published.
        Job job = NfmsCore.getCore().getJob(task.getName());
        if(job != null)
        {
            job.cancel();
            job.getExecuteMonitor().cancel();
        } else
        {
            UTaskAPIImpl.getInstance();
            UTaskAPIImpl.addTaskChangeMsg(7, tTask);
        }
    }
    
    public void resumeTask(UTask uTask)
        throws RemoteException
    {
        taskAPI.resumeTask(uTask);
    }
    
    public void suspendTask(UTask uTask)
        throws RemoteException
    {
        taskAPI.suspendTask(uTask);
    }
    
    public void registerObserver(UTaskObserver observer)
        throws RemoteException
    {
        taskAPI.registerObserver(observer);
    }
    
    public void deregisterObserver(UTaskObserver observer)
        throws RemoteException
    {
        taskAPI.deregisterObserver(observer);
    }
    
    /**
     * These folder getters return server-side paths as strings, resolved by the core file-system
     * object; they refer to the server's file system.
     */
    public String getSaveTaskFolder(String taskName)
        throws RemoteException
    {
        return NfmsCore.getCore().getFS().getSaveTaskFolder(taskName).getPath();
    }
    
    public String getBackupTaskFolder(String taskName)
        throws RemoteException
    {
        return NfmsCore.getCore().getFS().getBackupTaskFolder(taskName).getPath();
    }
    
    public String getBackupTasksHome()
        throws RemoteException
    {
        return NfmsCore.getCore().getFS().getBackupTaskRoot().getPath();
    }
    
    public String getUpgradeTaskFolder(String taskName)
        throws RemoteException
    {
        return NfmsCore.getCore().getFS().getUpgradeTaskFolder(taskName).getPath();
    }
    
    public String[] getRuntimes(UTask task)
        throws RemoteException
    {
        // Run folders are the direct entries of the task's working_home parameter.
        String workingHome = task.getTaskParameters().getProperty("working_home");
        File workingHomeFolder = new File(workingHome);
        if(workingHomeFolder.exists())
        {
            // list() gives null when the path is not a directory or cannot be read, and that null
            // is returned. Otherwise names sort ascending, e.g. run2 before run3, so the last
            // entry has the greatest name.
            String runtimes[] = workingHomeFolder.list();
            if(runtimes != null)
                Arrays.sort(runtimes);
            return runtimes;
        } else
        {
            throw new RemoteException("Cannot find working folder: " + workingHome);
        }
    }
    
    /**
     * Asks the running job's execute monitor, which must be a Reporter, to write its report so
     * far. If the pool has no job, it only logs and returns.
     */
    private void createTemporyReport(UTask task)
        throws RemoteException
    {
        Job job = NfmsCore.getCore().getJob(task.getName());
        if(job == null)
        {
            Logger.writeDebugLog(" Can not find job in the Job Pool for Task = " + task.getName());
            return;
        }
        Reporter report = (Reporter)job.getExecuteMonitor();
        report.outputTemporayReport();
    }
    
    public byte[] getTaskReport(UTask task)
        throws RemoteException
    {
        // Status 2 triggers writing a temporary report before the report file is read.
        if(task.getStatus() == 2)
            createTemporyReport(task);
        // Tasks in ResetTaskGroup read resetreport.xml instead, through getResetTaskReport.
        if("ResetTaskGroup".equals(task.getModuleName()))
            return getResetTaskReport(task);
        String taskHome = task.getTaskParameters().getProperty("working_home");
        String runtimes[] = getRuntimes(task);
        if(runtimes == null || runtimes.length == 0)
            throw new RemoteException("Cannot find runtime folders: " + taskHome);
        // Picks the last sorted run folder: for runtimes {r1, r2, r3} it reads
        // taskHome/r3/report.xml.
        File runtimeHome = new File(taskHome, runtimes[runtimes.length - 1]);
        File reportFile = new File(runtimeHome, "report.xml");
        return getReportContent(reportFile);
    }
    
    public byte[] getTaskReport(UTask task, String runtime)
        throws RemoteException
    {
        if(task.getStatus() == 2)
            createTemporyReport(task);
        if("ResetTaskGroup".equals(task.getModuleName()))
            return getResetTaskReport(task, runtime);
        // The caller-named runtime is checked against working_home before any file is read.
        return getRuntimeReport(task, runtime, "report.xml");
    }
    
    private byte[] getReportContent(File reportFile)
        throws RemoteException
    {
        // A missing file becomes a RemoteException. Read errors are logged and rethrown wrapped,
        // so a client never receives a partly filled array.
        if(reportFile.exists())
            try
            {
                // The buffer starts at 1024 bytes and grows as needed, so the whole file is held
                // in memory.
                ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
                writeReportTo(reportFile, output);
                return output.toByteArray();
            }
            catch(IOException e)
            {
                Logger.writeDebugLog(e);
                throw new RemoteException("read report file error", e);
            }
		else
			throw new RemoteException("Cannot find report file: " + reportFile);
    }
    
    private void writeReportTo(File reportFile, ByteArrayOutputStream output)
        throws IOException
    {
        BufferedInputStream input = new BufferedInputStream(new FileInputStream(reportFile));
        try
        {
            byte buffer[] = new byte[1024];
            int length = 0;
            while((length = input.read(buffer)) == 1024) 
                output.write(buffer);
            if(length > 0) 
                output.write(buffer, 0, length);
        }
        finally
        {
            // Closing in finally releases the file handle both on success and after a read error.
            input.close();
        }
    }
    
    public String getImageLocation()
        throws RemoteException
    {
        return NfmsCore.getCore().getFS().getImageFilesRoot().getPath();
    }
    
    public String[] getUpgradeVersions(String neType)
        throws RemoteException
    {
        return NfmsCore.getCore().getFS().getUpgradeVersions(neType);
    }
    
    public String[] getImageFiles(String imageLocation)
        throws RemoteException
    {
        File file = new File(imageLocation);
        List<String> imageList = new ArrayList<String>();
        // Collects the path of every non-directory entry below imageLocation at any depth. A
        // missing or unreadable location gives an empty array.
        fill(imageList, file);
        return imageList.toArray(new String[imageList.size()]);
    }
    
    public Map getSysVersionFileInfo(String imageLocation)
        throws RemoteException
    {
        Map map = new HashMap();
        Map info = null;
        // sys_version_file is looked for directly inside imageLocation.
        File file = new File(imageLocation + File.separator +"sys_version_file");
        // On success the result entry is blank and MAPKEY_DETAIL carries the parsed map. If the
        // file is missing or unreadable, only the result entry is set, to the matching Constants
        // message.
        if( file.exists() )
        {
	        try {
				info = parseSysVersionFile(file);
				map.put("MAPKEY_RESULT", "");
				map.put("MAPKEY_DETAIL", info);
			} catch (IOException e) {
				e.printStackTrace();
				map.put("MAPKEY_RESULT", Constants.B1205UPGRADE_sysVersionFileParseError);
			}
        }else
        {
        	map.put("MAPKEY_RESULT", Constants.B1205UPGRADE_sysVersionFileNotExisted);
        }
        return map;
    }
    
	private Map parseSysVersionFile(File file) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(file));
		String tempString = null;
		String[] arr;
		Map map = new HashMap();
		try {
			while ((tempString = reader.readLine()) != null) {
				// Lines starting with # are skipped.
				if (tempString.startsWith("#")) {
					continue;
				}
				// Splits on single spaces and keeps only lines with exactly three fields, mapping
				// the second to the third. For example, "a b c" gives b -> c, while "a  b c" with
				// a double space yields four fields and is skipped.
				arr = tempString.split(" ");
				if (arr.length == 3) {
					map.put(arr[1], arr[2]);
				}
			}
		} finally {
			reader.close();
		}
		return map;
	}
    
    public Map getFileInfosOfThisDir(String dir)
    	throws RemoteException
    {
    	// Not recursive: only regular files directly inside dir are listed, mapped from name to
    	// size in bytes as a Long. Subdirectories are left out, and a missing or unreadable dir
    	// gives an empty map.
    	File file = new File(dir);
    	File[] children = file.listFiles();
    	Map map = new HashMap();
    	if( children != null )
    	{
	    	for(File child : children )
	    	{
	    		if( child.isFile() )
	    		{
	    			map.put(child.getName(), child.length());
	    		}
	    	}
    	}
    	return map;
    }
    
    public String[] getImageDirectories(String imageLocation)
        throws RemoteException
    {
        File file = new File(imageLocation);
        List dirList = new ArrayList();
        // Builds a flat list of every directory path below imageLocation, with each parent listed
        // before its own subdirectories.
        filterDir(dirList, file);
        return (String[])dirList.toArray(new String[dirList.size()]);
    }
    
    public DirLeafNode getDirectoryTopoTree(String imageLocation)
        throws RemoteException
    {
        File file = new File(imageLocation);
        // The root node stands for imageLocation itself; only its subdirectories are attached
        // below it.
        DirLeafNode root = new DirLeafNode(file.getName(), file.getPath());
        filterDir(root, file);
        return root;
    }
    
    public DirLeafNode getFileTopoTree(String imageLocation)
        throws RemoteException
    {
        File file = new File(imageLocation);
        DirLeafNode root = new DirLeafNode(file.getName(), file.getPath());
        // Same tree shape as getDirectoryTopoTree, but files are also attached as FileLeafNode
        // leaves.
        filterDirAndFile(root, file);
        return root;
    }
    
    private void filterDirAndFile(DirLeafNode rootNode, File file)
    {
        // listFiles gives no guaranteed order, so siblings are not sorted. A plain file or an
        // unreadable directory yields null and adds nothing.
        File children[] = file.listFiles();
        if(children != null)
        {
            for(int i = 0; i < children.length; i++)
            {
                DirLeafNode node;
                if(children[i].isDirectory())
                {
                    node = new DirLeafNode(children[i].getName(), children[i].getPath());
                    rootNode.addChild(node);
                    // Recursion depth equals the directory nesting depth.
                    filterDirAndFile(node, children[i]);
                } else
                {
                    FileLeafNode tNode = new FileLeafNode(children[i].getName(), children[i].getPath());
                    rootNode.addChild(tNode);
                }
            }

        }
    }
    
    private void filterDir(DirLeafNode rootNode, File file)
    {
        DirLeafNode node = null;
        File children[] = file.listFiles();
        if(children != null)
        {
            for(int i = 0; i < children.length; i++)
                if(children[i].isDirectory())
                {
                    node = new DirLeafNode(children[i].getName(), children[i].getPath());
                    rootNode.addChild(node);
                    filterDir(node, children[i]);
                }

        }
    }
    
    private void filterDir(List imageList, File file)
    {
        File children[] = file.listFiles();
        if(children != null)
        {
            for(int i = 0; i < children.length; i++)
                if(children[i].isDirectory())
                {
                    imageList.add(children[i].getPath());
                    filterDir(imageList, children[i]);
                }

        }
    }
    
    private void fill(List imageList, File file)
    {
        File children[] = file.listFiles();
        if(children != null)
        {
            for(int i = 0; i < children.length; i++)
                if(children[i].isDirectory())
                    fill(imageList, children[i]);
                else
                    imageList.add(children[i].getPath());

        }
    }
    
    public String getConfigManualRoot()
        throws RemoteException
    {
        return NfmsCore.getCore().getFS().getBackupManualRoot().getPath();
    }
    
    public long getServerTime()
        throws RemoteException
    {
        // Wall-clock time of the server's JVM in milliseconds since the epoch.
        return System.currentTimeMillis();
    }
    
    public String getUpgradeImageFolder(String type, String version)
        throws RemoteException
    {
        return NfmsCore.getCore().getFS().getUpgradeImageFolder(type, version);
    }

	public byte[] getResetTaskReport(UTask task) throws RemoteException {
		String taskHome = task.getTaskParameters().getProperty("working_home");
		String runtimes[] = getRuntimes(task);
		if(runtimes == null || runtimes.length == 0)
			throw new RemoteException("Cannot find runtime folders: " + taskHome);
		// As in getTaskReport, the run folder with the greatest name is chosen.
		File runtimeHome = new File(taskHome, runtimes[runtimes.length - 1]);
		// here is the different with the way to get task report.
		File reportFile = new File(runtimeHome, "resetreport.xml");
		return getReportContent(reportFile);
	}

	public byte[] getResetTaskReport(UTask task, String runtime) throws RemoteException {
		return getRuntimeReport(task, runtime, "resetreport.xml");
	}

	/** The report file of the given run folder of the task, which must lie inside its working home. */
	private byte[] getRuntimeReport(UTask task, String runtime, String reportName) throws RemoteException {
		String baseDir = task.getTaskParameters().getProperty("working_home");
		// Built by concatenation, so runtime may contain separators or .. segments; isInsideFolder
		// decides whether the result is accepted.
		String reportDir = baseDir + File.separator + runtime;
		boolean inside;
		try {
			inside = isInsideFolder(new File(baseDir), new File(reportDir));
		} catch (IOException e) {
			// A path that cannot be canonicalized is rejected in the same way as one outside
			// working_home.
			throw new RemoteException("Invalid runtime folder: " + runtime, e);
		}
		if (!inside)
			throw new RemoteException("Invalid runtime folder: " + runtime);
		File reportFile = new File(reportDir + File.separator + reportName);
		return getReportContent(reportFile);
	}

	/**
	 * Compares canonical paths, which resolve .. and may also resolve symbolic links. The appended
	 * separator stops a sibling that shares the prefix from passing. With base /w/t1, it rejects
	 * /w/t10 and /w/t1/../t2 (canonical /w/t2) but accepts /w/t1/run3. The base itself also counts
	 * as inside.
	 */
	private static boolean isInsideFolder(File base, File child) throws IOException {
		String basePath = base.getCanonicalPath();
		String childPath = child.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return childPath.equals(basePath) || childPath.startsWith(prefix);
	}

	public String getResetTaskFolder(String taskName) throws RemoteException {
		return NfmsCore.getCore().getFS().getResetTaskFolder(taskName).getPath();
	}

	public String getResetTasksHome() throws RemoteException {
		return null;
	}
    
    /**
     * Set once in the constructor; used for task lookup, add, remove, suspend, resume and observer
     * registration.
     */
    private final UTaskAPI taskAPI;
    /**
     * Persists a task by name when it is added and deletes it by name when it is removed.
     */
    private final UTaskPersistenceHelper persistenceHelper;
}
