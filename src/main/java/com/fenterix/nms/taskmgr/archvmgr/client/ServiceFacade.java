/*
 * Wraps the archive manager's remote services behind one lazily created object. It looks up an
 * archive proxy through ClientFactory, then fetches the task, file-system and archive services
 * from it once and caches them in fields. Task operations (add, modify, delete, suspend, resume)
 * go through the task service under the group "ArchvTaskGroup". Unless a task has no parameters or
 * its mode is "capacity", each operation also writes a user operation log entry with status 1 on
 * success and -1 otherwise. Most methods print and swallow RemoteException and return a fallback
 * value. shutDown closes the proxy and drops the instance, but the static data-type and OS-name
 * caches survive it.
 */
package com.fenterix.nms.taskmgr.archvmgr.client;

import com.fenterix.inms.topoui.Main;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskObserver;
import com.fenterix.nms.taskmgr.archvmgr.client.adapter.ClientFactory;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchvAPI;
import com.fenterix.nms.taskmgr.archvmgr.server.ArchvTask;
import com.fenterix.nms.taskmgr.common.ArchvServiceProxyAPI;
import com.fenterix.nms.taskmgr.common.fs.FSServiceAPI;
import com.fenterix.nms.taskmgr.common.task.TaskServiceAPI;

import java.io.File;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

/**
 * A singleton facade for the API service. This model provides the convenience clients to
 * visit server via a integrate API.
 *
 */
public class ServiceFacade {

    /**
     * Set by getUniqueInstance and cleared by shutDown; because getUniqueInstance is synchronized,
     * concurrent first calls create only one instance.
     */
    private static ServiceFacade sInstance = null;

    /**
     * Static cache for getAllDataTypeList; null means it has not been fetched yet or the last
     * fetch failed.
     */
    private static Vector dataTypeList = null;
    
    private ServiceFacade() {
        // does nothing, the constructor is just restricted.
    }

    public static synchronized ServiceFacade getUniqueInstance() {
        if (sInstance == null) {
            sInstance = new ServiceFacade();
        }
        return sInstance;
    }

    private ArchvServiceProxyAPI proxyAPI = null;

    /**
     * Looks the proxy up again on each call and overwrites proxyAPI. If the lookup throws, the
     * assignment is skipped and the previous proxyAPI value, possibly null, is returned. Callers
     * reach this only while their own cached service is still null.
     */
    private ArchvServiceProxyAPI getArchvProxyAPI() {

        try {

            System.out.println("Archvmgr: begin to look up ArchvServiceProxyAPI");
            proxyAPI = (ArchvServiceProxyAPI) ClientFactory.getAPI("ArchvServiceProxyAPI");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return proxyAPI;

    }
    
    /**
     * Static, so the server OS is asked for once and shared across instances until a non-null
     * answer arrives.
     */
    private static String serverOSName = null;
    /**
     * Returns false only when the server reports exactly "windows". Any other string, a null
     * report or a RemoteException yields true, and a null or failed query leaves serverOSName null
     * so the next call asks again.
     */
    public boolean isUnixOrWindows(){
        try{
            if (serverOSName == null){
                serverOSName =  getFSServiceAPI().getCurrentOSType();
            }

            if (serverOSName != null && serverOSName.equals("windows")){
                return false;
            }
        }
        catch(RemoteException e)
        {
            e.printStackTrace();
        }
        return true;
    }
    
    /**
     * The first result is cached in the static field and the same Vector is returned on later
     * calls. On RemoteException the cache is reset to null so the next call retries, and an empty
     * Vector is returned instead.
     */
    public Vector getAllDataTypeList(){
        if(dataTypeList != null){
            return dataTypeList;
        }
        
        dataTypeList = new Vector();
        
        ArchvAPI archvapi = this.getArchvAPI();
        try {
            dataTypeList = archvapi.getAllDataTypeList();
        } catch (RemoteException e) {
            e.printStackTrace();
            dataTypeList = null;
            return new Vector();
        }
        return dataTypeList;
    }
    
    
    /**
     * Not cached: each call asks the archive service, and on RemoteException the empty Vector
     * created beforehand is returned.
     */
    public Vector getEnableDataTypeList(){
        Vector enabledDataTypeList = new Vector();
        
        ArchvAPI taskapi = this.getArchvAPI();
        
        try {
            enabledDataTypeList = taskapi.getEnabledDataTypeList();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        
        return enabledDataTypeList;
    }

    /**
     * Reads only the "ArchvTaskGroup" group, which is the module name addTask stamps on new tasks;
     * remote failures propagate to the caller.
     */
    public Vector getAllTaskList() throws RemoteException {

        Vector vec = null;
        TaskServiceAPI taskapi = getTaskServiceAPI();
        vec = taskapi.getAllTaskInGroup("ArchvTaskGroup");
        return vec;
    }

    /**
     * Returns -1 for a null task or a failed add, otherwise the ID the task service assigns.
     */
    public int addTask(UTask task) throws RemoteException {

        int taskID = -1;

        if (task == null) {
            return taskID;
        }

        try {

            // Setting the module and handler class before the add places the task in the group
            // that getAllTaskList reads and gives it the archiving handler.
            task.setModuleName("ArchvTaskGroup");
            task.setHandlerClassName(ArchvTask.ARCHV_HANDLE_CLASS);

            taskID = getTaskServiceAPI().addTask(task);
            
            Properties prop = task.getTaskParameters();
            // Capacity-mode tasks and tasks without parameters are added but not logged.
            if(prop == null || "capacity".equals(prop.get("archiving.task.mode"))){
                return taskID;
            }

            Properties taskProp = task.getTaskParameters();
            // The data type property serves as a resource key, so the log shows its localized
            // name.
            String operateobj = ArchvResBundle.getString(taskProp.getProperty("archiving.data.type"));
            String operation = ArchvResBundle.getString("Add.an.archiving.task");
            String notation = ArchvResBundle.getString("Add.an.archiving.task.Z") + operateobj;
            // For example, an assigned ID of 7 logs status 1, and an ID of -1 logs status -1.
            short logStatus = -1;
            if(taskID != -1){
                logStatus = 1;
            }
            ClientFactory.writeUserOPLog(operateobj, operation, notation, logStatus);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return taskID;
    }
    
    /**
     * The old task is removed with logging off, so only one Modify entry is written, and then
     * newtask is added. Unlike addTask, this method does not set the module and handler class, so
     * newtask is sent with whatever values it already carries.
     */
    public int modifyTask(UTask newtask) throws RemoteException {

        int taskID = -1;

        if (newtask == null) {
            return taskID;
        }

        try {
            
            String taskname = newtask.getName();
            deleteTask(taskname, false);

            taskID = getTaskServiceAPI().addTask(newtask);
            
            Properties prop = newtask.getTaskParameters();
            if(prop == null || "capacity".equals(prop.get("archiving.task.mode"))){
                return taskID;
            }

            Properties taskProp = newtask.getTaskParameters();
            String operateobj = ArchvResBundle.getString(taskProp.getProperty("archiving.data.type"));
            String operation = ArchvResBundle.getString("Modify.an.archiving.task");
            String notation = ArchvResBundle.getString("Modify.an.archiving.task.Z") + operateobj;
            short logStatus = -1;
            if(taskID != -1){
                logStatus = 1;
            }
            ClientFactory.writeUserOPLog(operateobj, operation, notation, logStatus);

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return taskID;
    }

    /**
     * Deletes the task and writes a Delete log entry.
     */
    public boolean deleteTask(String taskName) throws RemoteException {
        return this.deleteTask(taskName, true);
    }

    /**
     * A name that resolves to no task returns true, and so does a failed lookup, because getTask
     * then yields null. The method returns false only when a remote removal call throws.
     */
    public boolean deleteTask(String taskName, boolean isLog) throws RemoteException {
        
        UTask task = null;
        task = this.getTask(taskName);

        if (task == null) {
            return true;
        }

        try {
            getTaskServiceAPI().removeTask(task);

            // Tasks with ID -1 skip removing the persistent copy, and the same test sets the log
            // status to -1.
            if (task.getID() != -1) {
                getTaskServiceAPI().removePersistentTask(task.getName());
            }
            
            Properties prop = task.getTaskParameters();
            if(prop == null || "capacity".equals(prop.get("archiving.task.mode"))){
                return true;
            }

            Properties taskProp = task.getTaskParameters();
            String operateobj = ArchvResBundle.getString(taskProp.getProperty("archiving.data.type"));
            String operation = ArchvResBundle.getString("Delete.an.archiving.task");
            String notation = ArchvResBundle.getString("Delete.an.archiving.task.Z") + operateobj;
            short logStatus = -1;
            if(task.getID() != -1){
                logStatus = 1;
            }
            // modifyTask passes false here so that the Delete entry is suppressed.
            if(isLog){
                ClientFactory.writeUserOPLog(operateobj, operation, notation, logStatus);
            }

            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns true when no task has this name. Otherwise it returns true only if all three remote
     * calls succeed.
     */
    public boolean resumeTask(String uTaskName) {
        
        UTask task = null;
        task = this.getTask(uTaskName);

        if (task == null) {
            return true;
        }
        
        boolean isCapacity = false;
        
        Properties prop = task.getTaskParameters();
        if(prop == null || "capacity".equals(prop.get("archiving.task.mode"))){
            isCapacity = true;
        }

        Properties taskProp = task.getTaskParameters();
        // With no parameters, operateobj stays null and the notation ends in "null"; such tasks
        // count as capacity, however, so that notation is never logged.
        String operateobj = (taskProp == null) ? null : ArchvResBundle.getString(taskProp.getProperty("archiving.data.type"));
        String operation = ArchvResBundle.getString("Resume.an.archiving.task");
        String notation = ArchvResBundle.getString("Resume.an.archiving.task.Z") + operateobj;
        short logStatus = -1;
        try {
            getTaskServiceAPI().resumeTask(task);
            // Removing and re-saving the persistent copy stores the task's new state. logStatus
            // becomes 1 only after all three calls succeed, and it also decides the return value.
            getTaskServiceAPI().removePersistentTask(task.getName());
            getTaskServiceAPI().savePersistentTask(task.getName());
            logStatus = 1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        
        if(!isCapacity){
            ClientFactory.writeUserOPLog(operateobj, operation, notation, logStatus);
        }
        
        return (logStatus==1)?true:false;
    }

    /**
     * Follows the same steps as resumeTask but calls suspendTask, with the same return and logging
     * rules.
     */
    public boolean suspendTask(String uTaskName) {
        
        UTask task = null;
        task = this.getTask(uTaskName);

        if (task == null) {
            return true;
        }

        boolean isCapacity = false;
        
        Properties prop = task.getTaskParameters();
        if(prop == null || "capacity".equals(prop.get("archiving.task.mode"))){
            isCapacity = true;
        }
        
        Properties taskProp = task.getTaskParameters();
        String operateobj = (taskProp == null) ? null : ArchvResBundle.getString(taskProp.getProperty("archiving.data.type"));
        String operation = ArchvResBundle.getString("Suspend.an.archiving.task");
        String notation = ArchvResBundle.getString("Suspend.an.archiving.task.Z") + operateobj;
        short logStatus = -1;
        try {
            getTaskServiceAPI().suspendTask(task);
            getTaskServiceAPI().removePersistentTask(task.getName());
            getTaskServiceAPI().savePersistentTask(task.getName());
            logStatus = 1;
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        if(!isCapacity){
            ClientFactory.writeUserOPLog(operateobj, operation, notation, logStatus);
        }
        
        return (logStatus==1)?true:false;
    }

    /**
     * Returns null both for an unknown name and for a remote failure, and callers treat either as
     * no task.
     */
    public UTask getTask(String taskName) {

        UTask task = null;
        try {
            task = getTaskServiceAPI().getTask(taskName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return task;
    }

    
    public UTask getTask(int taskID) {

        UTask task = null;
        try {
            task = getTaskServiceAPI().getTask(taskID);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return task;
    }

    private TaskServiceAPI taskServiceAPI = null;

    /**
     * Fetched once from the proxy and cached. If the proxy is missing or the fetch throws, the
     * field stays null and the next call retries.
     */
    public TaskServiceAPI getTaskServiceAPI() {

        try {

            if (taskServiceAPI == null) {

                ArchvServiceProxyAPI proxy = getArchvProxyAPI();
                if (proxy != null) {
                    taskServiceAPI = proxy.getTaskService();
                }

            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return taskServiceAPI;
    }

    private FSServiceAPI fsServiceAPI = null;

    /**
     * Cached the same way as the task service and retried while null.
     */
    public FSServiceAPI getFSServiceAPI() {

        try {
            if (fsServiceAPI == null) {

                ArchvServiceProxyAPI proxy = getArchvProxyAPI();
                if (proxy != null) {
                    fsServiceAPI = proxy.getFSService();
                }

            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return fsServiceAPI;

    }

    private ArchvAPI archvAPI = null;

    /**
     * Cached the same way as the task service and retried while null.
     */
    public ArchvAPI getArchvAPI() {

        try {
            if (archvAPI == null) {

                ArchvServiceProxyAPI proxy = getArchvProxyAPI();
                if (proxy != null) {
                    archvAPI = proxy.getArchvService();
                }

            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return archvAPI;

    }

    /**
     * Returns an empty array on RemoteException; a null from the service is returned as is,
     * whereas listSubFiles maps null to an empty array.
     */
    public File[] listRoots() {

        File[] roots = new File[0];

        try {
            roots = getFSServiceAPI().listRoots();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return roots;

    }

    /**
     * Returns an empty array both when the call fails and when the service returns null.
     */
    public File[] listSubFiles(File file) {

        File[] files = null;
        try {
            files = getFSServiceAPI().listSubDirs(file);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        if (files == null) {
            files = new File[0];
        }

        return files;
    }
    
    /**
     * Permission page IDs that ArchvItemAction checks against the logged-in user.
     */
    public static final String VIEW_SECURITY_PAGE_ID = "ArchvView";
    public static final String OPERATION_SECURITY_PAGE_ID = "ArchvOperation";
    

    /**
     * Clears the cached service references, closes the proxy and drops the singleton, so the next
     * getUniqueInstance builds a new facade. A failed close is printed, and the proxy reference is
     * still cleared.
     */
    public static void shutDown() {

        if (sInstance != null) {

            sInstance.fsServiceAPI = null;
            sInstance.fsServiceAPI = null;
            sInstance.taskServiceAPI = null;

            if (sInstance.proxyAPI != null) {
                try {
                    sInstance.proxyAPI.closeServiceAPI();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                sInstance.proxyAPI = null;

            }

            sInstance = null;

        }

    }

    /**
     * Returns null on RemoteException.
     */
    public String getDefaultArchDir() {
        String dir = null;
        try {
            dir = getFSServiceAPI().getDefaultArchDir();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return dir;
    }

    /**
     * Remote failures here propagate to the caller.
     */
    public void registerObserver(UTaskObserver observer)
        throws RemoteException
    {
        getTaskServiceAPI().registerObserver(observer);
    }

    public void deregisterObserver(UTaskObserver observer)
        throws RemoteException
    {
        getTaskServiceAPI().deregisterObserver(observer);
    }
    
    /**
     * The user "root" may act on any task. Other users may act only on tasks whose
     * "archiving.data.owner" equals their login name, and a missing task or missing parameters
     * deny access; for example, user "op1" with owner "op1" gives true, and a null owner gives
     * false.
     */
    public boolean hasActionPrivilege(String taskName){
        
        if("root".equals(Main.USER_NAME)){
            return true;
        }
        
        UTask task = null;
        task = this.getTask(taskName);

        if (task == null) {
            return false;
        }
        
        Properties taskProp = task.getTaskParameters();
        
        if(taskProp == null){
            return false;
        }
        
        String owner = taskProp.getProperty("archiving.data.owner");
        
        if(Main.USER_NAME.equals(owner)){
            return true;
        }else {
            return false;
        }
    }
}
