/*
 * Keeps every added task in memory and hands tasks that are due to worker threads grouped by
 * module name. The constructor reads the XML config, falling back to defaults if it fails. The
 * config gives the worker capacity per module, initial tasks and observer classes. The constructor
 * then may bind the instance in the local RMI registry and starts the scheduling loop. Each pass
 * of run() prunes finished and cancelled tasks from the pending list, then asks getWorker for a
 * thread for each due task. The add, cancel, remove and resume methods change the shared all-task
 * and pending Vectors and post change messages to a shared observer thread. The action codes are 1
 * add, 2 remove, 3 cancel, 4 resume and 10 dump. getTaskAPI returns this local singleton or an RMI
 * stub, depending on setRemoteParameters.
 */
package com.fenterix.nms.taskapi;

import com.fenterix.inms.global.Global;
import com.fenterix.nms.app.AppContext;
import com.fenterix.nms.lite.LiteMain;
import com.fenterix.nms.taskmgr.archvmgr.server.export.CommonUtils;
import com.fenterix.nms.taskmgr.common.Utilities;

import java.io.File;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

/**
 * The instance is both the scheduling thread (run) and the object exported over RMI, so there is
 * one scheduler per JVM through getInstance.
 */
public class UTaskAPIImpl extends Thread implements UTaskAPI {

	public static final String SERVICE_NAME = "iNMS_UTaskAPI";
	/**
	 * Used both for the local registry bind in the constructor and for the remote lookup in
	 * getTaskAPI; setRemoteParameters overwrites it.
	 */
	public static int RMI_PORT = 1099;
	
	/**
	 * When true, run skips waiting for LiteMain.readyService, and the constructor starts the
	 * thread whatever the working mode is.
	 */
	private static boolean isStandAlone = false;

	public static void setStandAlone(boolean value){
		isStandAlone = value;
	}	
	public static boolean isStandAlone() {
		return isStandAlone;
	}
	
	static String REMOTE_HOST = "localhost";

	/**
	 * Holds every task accepted by addTask, including finished and cancelled ones until trimming,
	 * and is the source for IDs and name or ID lookups.
	 */
	private Vector theAllTaskList = null;

	/**
	 * Holds tasks still to be dispatched; a dispatched task stays here with status 2 until its
	 * status becomes 9 or 4 and removeFinishedAndCanceledTasks drops it.
	 */
	private Vector thePendingTaskList = null;

	private static UTaskAPIImpl _localInstance = null;

	public static boolean IS_REMOTE = false;

	private boolean isShutdown = false;

	/**
	 * A flat list of every worker across all modules, used by shutdown and adjustTaskAssignment;
	 * htWorkerContainer holds the same workers grouped by module.
	 */
	private Vector theWorkerThreads = null;

	static long API_SLEEP = 500;

	static boolean SUPPORT_RMI = true;

	static boolean DEBUG = true;

	/**
	 * The error codes are negative, so they cannot be confused with IDs from getCurrentTaskID,
	 * which are always at least 1.
	 */
	public static final int ERROR_TASK_IS_EXIST = -1;
	public static final int ERROR_TASK_IS_INVALID = -2;
	public static final int ERROR_API_SHUTDOWN = -5;
	public static final int ERROR_TASK_DUPLICATED_NAME = -6;

	public static boolean DUMP_WHEN_SHUTDOWN = true;
	// module_name,max_worker_number_of_this_module
	private static Hashtable htWorkerCapability = null;

	// module_name,workers
	private Hashtable htWorkerContainer = null;

	private UTaskTraceMgr theTraceMgr = null;

	/**
	 * Order matters: the task lists must exist before config tasks go through addTask. The
	 * observer thread must be created first too, because addTask posts change messages to it.
	 */
	private UTaskAPIImpl() {
		super("UTaskAPIImpl");
		if (theEMSIdFilter == null) {
			theEMSIdFilter = Global.getInstance().getAllValidConfDirs();
		}
		loadAPIProfile();
		theAllTaskList = new Vector(5);
		thePendingTaskList = new Vector(3);
		theWorkerThreads = new Vector();
		theConfigParser = new APIConfigParser(API_CONFIG_DOCUMENT);
		boolean loadConfig = theConfigParser.doLoad();
		if (loadConfig == true) {
			if (taskObserverIsActive) {
				observerThread = new UTaskObserverThread();
			}
			UTaskUtils.debugMsg("Okay to load UTaskAPI config document.");
			// read the worker capability settings for this config parser
			htWorkerCapability = theConfigParser.getWorkerCapability();

			// read the tasks for this config parser
			Vector configTasks = theConfigParser.getConfigTaskList();
			for (int i = 0; i < configTasks.size(); i++) {
				UTask task = (UTask) configTasks.elementAt(i);
				try {
					// Rejections come back as negative return codes that are ignored here; only
					// thrown exceptions are printed, and either way loading carries on with the
					// next task.
					addTask(task);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (taskObserverIsActive) {
				// read the observer class names
				Vector theObserverClassNames = theConfigParser
						.getObserverClassList();
				for (int i = 0; i < theObserverClassNames.size(); i++) {
					String clsName = (String) theObserverClassNames.elementAt(i);
					// Class names that cannot be instantiated or do not implement UTaskObserver
					// are skipped.
					Object obj = UTaskUtils.className2Object(clsName);
					if (obj != null
							&& (obj instanceof UTaskObserver) == true) {
						UTaskObserver aObserver = (UTaskObserver) obj;
						observerThread.addObserver(aObserver);
					}
				}
			}
		} else {
			// use default settings
			// module-name::worker-thread-number
			UTaskUtils.debugError("Failed to load/parse UTaskAPI config document:"
					+ API_CONFIG_DOCUMENT + ",so it uses default setting.");
			// The fallback knows only the modules "default" (5 workers) and "timer_test" (2);
			// getWorker cancels a task naming any other module.
			htWorkerCapability = new Hashtable();
			htWorkerCapability.put("default", "5");
			htWorkerCapability.put("timer_test", "2");
		}
		if (SUPPORT_RMI) {
			try {
				// Port 0 lets RMI pick an anonymous port. rebind replaces any existing binding of
				// the name, and a failure such as no running registry is only printed, so local
				// use goes on.
				UnicastRemoteObject.exportObject(this, 0);

				Naming.rebind("rmi://localhost:" + RMI_PORT + "/" + SERVICE_NAME, this);
			} catch (Exception exx) {
				exx.printStackTrace();
			}
		}
		htWorkerContainer = new Hashtable();
		theTraceMgr = new UTaskTraceMgr(this);
		setDaemon(false);
		// Outside standalone mode, the thread starts only on the primary back end; elsewhere tasks
		// can be added but are never dispatched by this instance.
		if(UTaskAPIImpl.isStandAlone() || AppContext.getContext().getWorkingMode().isPrimaryBackEnd()){
			this.start();
		}
		if (taskObserverIsActive) {
			observerThread.start();
		}
	}

	/**
	 * Returns all loaded module (worker) names configured from configuration
	 * document.
	 */
	public Vector getTaskModuleNames() throws RemoteException {
		// Without a loaded config, the module names are the keys of the fallback capability table.
		if (theConfigParser.isLoaded()) {
			return theConfigParser.getTaskModuleNames();
		} else {
			Vector vRtn = new Vector();
			Enumeration keys = htWorkerCapability.keys();
			while (keys.hasMoreElements()) {
				vRtn.addElement(keys.nextElement());
			}
			return vRtn;
		}
	}

	public Vector getWorkerNames() throws RemoteException {
		Vector rtn = new Vector();
		Enumeration keys = htWorkerContainer.keys();
		while (keys.hasMoreElements()) {
			Vector workers = (Vector) htWorkerContainer.get(keys.nextElement());
			for (int i = 0; i < workers.size(); i++) {
				UTaskThread t1 = (UTaskThread) workers.elementAt(i);
				rtn.addElement(t1.getName());
			}
		}
		// Returns null instead of an empty Vector when no worker has been created yet.
		if (rtn.size() == 0) {
			rtn = null;
			return null;
		} else {
			return rtn;
		}
	}

	public int getMaxWorkerNumOfModule(String moduleName)
			throws RemoteException {
		// Returns 0 both for an unknown module and for a value that is not a number.
		String theSum = (String) htWorkerCapability.get(moduleName);
		if (theSum == null) {
			return 0;
		} else {
			try {
				return Integer.parseInt(theSum);
			} catch (Exception ex) {
				return 0;
			}
		}
	}

	public int getWorkerNumOfModule(String moduleName) throws RemoteException {
		Vector theWorkers = getWorkersByModule(moduleName);
		if (theWorkers != null) {
			return theWorkers.size();
		} else {
			return 0;
		}
	}

	/**
	 * -1 signals that no worker has this name.
	 */
	public long getWorkerLoadValue(String workerName) throws RemoteException {
		UTaskThread t = getWorkerByName(workerName);
		if (t != null) {
			return t.getLoadValue();
		} else {
			return -1;
		}
	}

	/**
	 * Unlike htWorkerContainer.get, this loop returns null for a null module name instead of
	 * throwing, because key.equals(null) is false.
	 */
	private Vector getWorkersByModule(String moduleName) {
		Enumeration keys = htWorkerContainer.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			if (key.equals(moduleName)) {
				return (Vector) htWorkerContainer.get(key);
			}
		}
		return null;
	}

	private UTaskThread getWorkerByName(String workerName) {
		Enumeration keys = htWorkerContainer.keys();
		while (keys.hasMoreElements()) {
			Vector workers = (Vector) htWorkerContainer
					.get(keys.nextElement());
			for (int i = 0; i < workers.size(); i++) {
				UTaskThread worker = (UTaskThread) workers.elementAt(i);
				if (worker.getName().equals(workerName)) {
					return worker;
				}
			}
		}
		return null;
	}

	/**
	 * Does nothing when observers are disabled, so callers need not check the flag.
	 */
	public static void addTaskChangeMsg(int action, UTask task) {
		if (taskObserverIsActive) {
			observerThread.addChangeMsg(action, task);
		}
	}

	/**
	 * Capacities are stored as strings, like the config values; the new value applies from the
	 * next getWorker call for that module.
	 */
	static void setWorkerCapability(String moduleName, int workerNumber) {
		htWorkerCapability.put(moduleName, String.valueOf(workerNumber));
	}

	UTaskTraceMgr getTraceMgr() {
		return theTraceMgr;
	}

	/**
	 * Lazy singleton under the class lock; the constructor, with its RMI bind and thread start,
	 * runs only once.
	 */
	public static synchronized UTaskAPIImpl getInstance() {
		if (_localInstance != null) {
			return _localInstance;
		}
		_localInstance = new UTaskAPIImpl();
		return _localInstance;
	}

	/**
	 * Must be called before getTaskAPI for the remote path to be used.
	 */
	public static void setRemoteParameters(String hostName, int rmiPort) {
		REMOTE_HOST = hostName;
		RMI_PORT = rmiPort;
		IS_REMOTE = true;
		SUPPORT_RMI = true;
	}

	/**
	 * Each remote call does a new registry lookup and returns null if it fails; the local path
	 * builds the singleton on first use.
	 */
	public static UTaskAPI getTaskAPI() {
		if (IS_REMOTE && SUPPORT_RMI) {
			try {
				UTaskAPI theAPI = (UTaskAPI) Naming.lookup("rmi://" + REMOTE_HOST + ":"
						+ RMI_PORT + "/" + SERVICE_NAME);

				return theAPI;
			} catch (Exception ex) {
				ex.printStackTrace();
				return null;
			}
		} else {
			return getInstance();
		}
	}

	private void loadAPIProfile() {
	}

	/**
	 * according task destination,returns an appropriate worker. <br>
	 * There are some policies to dynamically assign a task to a concrete
	 * worker: <br>
	 * <li>the worker with the least load value below the threshold is
	 * picked up if its load value is zero; <br>
	 * <li>if the module's worker count has not reached its configured
	 * capability, a new worker is created to handle the task;<br>
	 * <li>otherwise the least loaded worker is returned if it is below the
	 * threshold, else null is returned and the task keeps waiting.
	 */
	private UTaskThread getWorker(UTask task) {
		// A module with no capability entry is cancelled at once. Its status becomes 9, it is
		// dropped from the pending list and change code 3 is posted.
		String theSum = (String) htWorkerCapability.get(task.getModuleName());
		if (theSum == null) {
			// the task is not supported,and it should be cancelled.
			UTaskUtils.debugError("Not such module name:" + task.getModuleName()
					+ " is configured,task:" + task.getID()
					+ " will be cancelled.");
			task.setStatus(9);
			CommonUtils.nbLog("==UTaskAPIImpl.getWorker==, task "
					+ task.getName() + " was cancelled!");
			thePendingTaskList.remove(task);
			addTaskChangeMsg(3, task);
			return null;
		}
		Vector workerList = (Vector) htWorkerContainer.get(task.getModuleName());
		if (workerList == null) {
			workerList = new Vector();
			UTaskUtils.debugMsg("construct worker list for module:[" + task.getModuleName()
					+ "]");
			htWorkerContainer.put(task.getModuleName(), workerList);
		}
		// step 1, pick the least loaded worker
		UTaskThread theRtnWorker = null;
		// Starting at LOAD_THRESHOLD means only workers strictly below the threshold can be
		// picked; if none is, theRtnWorker stays null.
		long loadVal = UTaskThread.LOAD_THRESHOLD;
		int i = 0;
		for (i = 0; i < workerList.size(); i++) {
			UTaskThread tmpWorker = (UTaskThread) workerList.elementAt(i);
			long itsLoadVal = tmpWorker.getLoadValue();
			if (itsLoadVal < loadVal) {
				loadVal = itsLoadVal;
				theRtnWorker = tmpWorker;
			}
		}
		// An idle worker is reused before a new one is created; with loads 3 and 0 the second
		// worker is returned.
		if (loadVal <= 0) {
			return theRtnWorker;
		}
		// step 2
		int sum = Integer.parseInt(theSum);
		// Because the test is <=, capacity 2 still allows a third worker: with two workers, 2 <= 2
		// is true and "#3" is created, then creation stops at size 3.
		if (workerList.size() <= sum) {
			theRtnWorker = new UTaskThread();
			theRtnWorker.setName("iNMSTaskAPI_Worker_" + task.getModuleName()
					+ "#" + (workerList.size() + 1));
			workerList.addElement(theRtnWorker);
			theWorkerThreads.addElement(theRtnWorker);
			return theRtnWorker;
		} else {
			// At capacity, the least loaded worker below the threshold is reused. Null makes run
			// leave the task pending and sleep.
			if (loadVal < UTaskThread.LOAD_THRESHOLD) {
				// can not get in,so returns the better one which has least load
				// value
				return theRtnWorker;
			} else {
				return null;
			}
		}
	}

	/**
	 * Set by run: 1 while scanning, 3 after a dispatch, 10 when no worker was found, 2 between
	 * passes.
	 */
	private int theAPIStatus = 2;

	/**
	 * A ratio of the load gap to LOAD_THRESHOLD; adjustTaskAssignment moves a task only above this
	 * ratio.
	 */
	static final float LOAD_DIFF_SWITCH_INDEX = 0.8F;

	public int getAPIStatus() throws RemoteException {
		return theAPIStatus;
	}

	public synchronized void run() {

		if (!isStandAlone) {
			// In non-standalone mode, dispatch waits, polling every 20 seconds, until the service
			// reports ready.
			while (!LiteMain.readyService) {
				try {
					Thread.sleep(20000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		} 
		
		while (!isShutdown) {
			try {
				removeFinishedAndCanceledTasks();
				theAPIStatus = 1;
				UTask theTask = null;
				for (int i = 0; i < thePendingTaskList.size(); i++) {
					theTask = (UTask) thePendingTaskList.elementAt(i);
					// Only tasks that are due are handled. The status-2 check stops a task already
					// handed to a worker, which stays in the pending list, from being given out
					// again.
					if (UTaskUtils.isTimeToExecuteTask(theTask) == true) {
						UTaskThread aWorker = getWorker(theTask);
						if (aWorker != null) {
							if (2 != theTask.getStatus()) {
								theTask.setStatus(2);
								aWorker.acceptTask(theTask);
								theAPIStatus = 3;
							}
						} else {
							// With no worker free, the loop sleeps once and then moves on to the
							// next pending task instead of retrying this one.
							theAPIStatus = 10;
							UTaskUtils.sleepMe(API_SLEEP);
							// nothing can be selected
							UTaskUtils.debugMsg("No enough available worker for TaskAPI's scheduling,keep waiting.");
							UTaskUtils.debugMsg("API_Status:[overload]");
						}
					}
				}// end for
			} catch (Exception exxx) {
				exxx.printStackTrace();
			}
			// sleep for a period of time
			theAPIStatus = 2;
			// The pause between passes is set by API_SLEEP (500 ms by default).
			UTaskUtils.sleepMe(API_SLEEP);
		}
		UTaskUtils.debugMsg("API exits control loop!");
	}

	/**
	 * adjust task assignment between two workers who have huge diff in load
	 * value. <br>
	 * This is an extra strategy for preventing from very uneven task assignment
	 * to worker.
	 */
	private void adjustTaskAssignment() {
		if (theWorkerThreads.size() < 1) {
			return;
		}
		long highestLoad = 0;
		// The starting values of 0 and 5000 ensure any real load replaces them; hi and li default
		// to index 0.
		long lowestLoad = 5000;
		int hi = 0;
		int li = 0;
		UTaskThread worker = null;
		for (int i = 0; i < theWorkerThreads.size(); i++) {
			worker = (UTaskThread) theWorkerThreads.elementAt(i);
			long theLoadVal = worker.getLoadValue();
			if (highestLoad < theLoadVal) {
				highestLoad = theLoadVal;
				hi = i;
			}
			if (lowestLoad > theLoadVal) {
				lowestLoad = theLoadVal;
				li = i;
			}
		}
		// Equal indexes mean a single worker, or that no load fell outside the starting bounds, so
		// there is nothing to balance.
		if (hi == li) {
			// at least two workers are required.
			return;
		}
		// For example, if LOAD_THRESHOLD were 1000, loads of 900 and 100 give 0.8, which is not
		// above 0.8, so nothing moves.
		float disLoadVal = (float) (highestLoad - lowestLoad)
				/ UTaskThread.LOAD_THRESHOLD;

		if (disLoadVal <= LOAD_DIFF_SWITCH_INDEX) {
			// it depends on the difference whether the task will be switched
			// between two
			// workers
			return;
		}
		worker = (UTaskThread) theWorkerThreads.elementAt(hi);
		String highestWorkerName = worker.getName();
		// A task withdrawn from the busiest worker is given to the least loaded one only if it is
		// not already cancelled or finished.
		UTask task = worker.withdrawTask();
		if (task != null) {
			worker = (UTaskThread) theWorkerThreads.elementAt(li);
			if (task.getStatus() != 9
					&& task.getStatus() != 4) {
				UTaskUtils.debugMsg("Switch task:" + task.getID() + " from "
						+ highestWorkerName + " to " + worker.getName());
				worker.acceptTask(task);
			}
		}
	}

	/**
	 * Computes the number of a task ID which is suitable to avoid task ID
	 * conflicted each other.
	 */
	int getCurrentTaskID() {
		// The new ID is the largest ID plus 1: with IDs 3 and 7 the next is 8, and with an empty
		// list it is 1. Once the highest-ID task is removed, its ID can be issued again.
		int theMaxId = 0;
		UTask task = null;
		for (int i = 0; i < theAllTaskList.size(); i++) {
			task = (UTask) theAllTaskList.elementAt(i);
			if (task.getID() >= theMaxId) {
				theMaxId = task.getID();
			}
		}
		theMaxId++;
		return theMaxId;
	}
	
	/**
	 * Returns the first match in insertion order, whatever its status, so an older finished task
	 * can hide a newer one with the same name.
	 */
	public UTask getTask(String taskName) throws RemoteException {
		for (int i = 0; i < theAllTaskList.size(); i++) {
			UTask aTask = (UTask) theAllTaskList.elementAt(i);
			if (aTask.getName().equals(taskName) == true) {
				return aTask;
			}
		}
		return null;
	}

	/**
	 * Checks run in order: shutdown, then the same task already present (by equals), then
	 * validity, then the name. It returns the new ID or a negative error code.
	 */
	public int addTask(UTask task) throws RemoteException {
		if (isShutdown) {
			UTaskUtils.debugError("TaskAPI was shutdown,it cannot add task again.");
			return ERROR_API_SHUTDOWN;
		}
		if (theAllTaskList.contains(task) == true) {
			UTaskUtils.debugError("Task is existent,failed to add a task:" + task.getName());
			return ERROR_TASK_IS_EXIST;
		} else if (task.getStatus() != 9 && false == UTaskUtils.isValidTask(task)) {
			// cancelled tasks are accepted without validation
			UTaskUtils.debugError("Task is invalid(maybe status is cancelled or finished),failed to add a task:" + task.getName());			
			return ERROR_TASK_IS_INVALID;
		} else {
			String theTaskName = task.getName();
			if (theTaskName == null || theTaskName.length() < 1) {
				// A missing or empty name is replaced by one built from the current millisecond
				// time.
				theTaskName = "UntitledTask_" + System.currentTimeMillis();
				task.setName(theTaskName);
			} else {
				// if the name of current task has been used by other active task,
				// don't allow to create it
				UTask existTask = getTask(task.getName());
				// A same-named task that is finished (4) or cancelled (9) does not block; both
				// then stay in the all-task list.
				if(existTask != null){
					if(existTask.getStatus() != 4 && existTask.getStatus() != 9){
				    	UTaskUtils.debugError("Duplicated task name is not allowed,name:" + task.getName() + ",failed to add a task");
				    	return ERROR_TASK_DUPLICATED_NAME;
				    }
				}		    
			}
			// The ID is computed before the task is added, so the task's own ID is not counted.
			task.setID(getCurrentTaskID());
			Properties prop = task.getTaskParameters();
			if(prop != null){
				processDestinationIfRelated(prop);
				processCreateTimeIfNull(prop);
			}
			// Runs after parameter processing, so the normalized parameters are in place before
			// setTaskTimeStatus is called.
			task.setTaskTimeStatus();
			theAllTaskList.addElement(task);
			thePendingTaskList.addElement(task);
			addTaskChangeMsg(1, task);
			String strAddTaskInfo = null;
			strAddTaskInfo = "Task:" + task.getName() + "(ID:" + task.getID()
					+ ") was created at "
					+ UTaskUtils.toDisplayDateString(task.getCreatedTime()) + ",task type:"
					+ UTaskUtils.getTaskTypeString(task.getType());
	
			// only output information of creating task
			UTaskUtils.debugMsg(strAddTaskInfo);
			return task.getID();
		}
	}

	
    private void processCreateTimeIfNull(Properties prop) {
		// A missing or unparseable value is replaced by the current time in this pattern. A value
		// that parses is kept as given, and parse(String) need not consume the whole string, so
		// trailing text after a valid prefix passes.
		String time = prop.getProperty("archiving.data.create.time");
		SimpleDateFormat dateFormat = new SimpleDateFormat();
		dateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
		if(time == null){
			Calendar calNow = Calendar.getInstance();
	        time = dateFormat.format(calNow.getTime());
		}else{
			try{
				dateFormat.parse(time);
			}catch(Exception ex){
				Calendar calNow = Calendar.getInstance();
		        time = dateFormat.format(calNow.getTime());
			}
		}		
		prop.setProperty("archiving.data.create.time", time);
	}

	// process destination
    private void processDestinationIfRelated(Properties prop) {
		// A path beginning with "." is prefixed with ROOT_PATH_STR. Separators are then switched
		// to the platform form, so on a non-Windows host "a\b" becomes "a/b", and on Windows "a/b"
		// becomes "a\b".
		String dir = prop.getProperty("archiving.destination");
		if(dir != null)
		{
			if(dir.startsWith("."))
			{			
				dir = Utilities.ROOT_PATH_STR + File.separator + dir;
			}
			
			// Any os.name containing "Window" is treated as Windows.
			String OSName = System.getProperty("os.name");
			if(OSName.indexOf("Window") != -1)
			{
				dir = dir.replaceAll("/", "\\\\");
			}
			else
			{
				dir = dir.replaceAll("\\\\", "/");		
			}
			prop.setProperty("archiving.destination", dir);
		}
	}

    // keeps an existing create time instead of replacing it
	public int addTask(UTask task, String fromOld) throws RemoteException {
		if (isShutdown) {
			UTaskUtils.debugError("TaskAPI was shutdown,it cannot add task again.");
			return ERROR_API_SHUTDOWN;
		}
		if (theAllTaskList.contains(task) == true) {
			UTaskUtils.debugError("Task is existent,failed to add a task:" + task.getName());
			return ERROR_TASK_IS_EXIST;
		} else {
			String theTaskName = task.getName();
			if (theTaskName == null || theTaskName.length() < 1) {
				theTaskName = "UntitledTask_" + System.currentTimeMillis();
				task.setName(theTaskName);
			} else {
				// if the name of current task has been used by other active task,
				// don't allow to create it
				UTask existTask = getTask(task.getName());
				if(existTask != null){
					if(existTask.getStatus() != 4 && existTask.getStatus() != 9){
				    	UTaskUtils.debugError("Duplicated task name is not allowed,name:" + task.getName() + ",failed to add a task");
				    	return ERROR_TASK_DUPLICATED_NAME;
				    }
				}		    
			}
			task.setID(getCurrentTaskID());
			Properties prop = task.getTaskParameters();
			if (prop != null) {
				// process destination
				String dir = prop.getProperty("archiving.destination");
				if(dir != null)
				{
					if(dir.startsWith("."))
					{			
						dir = Utilities.ROOT_PATH_STR + File.separator + dir;
					}
					
					String OSName = System.getProperty("os.name");
					if(OSName.indexOf("Window") != -1)
					{
						dir = dir.replaceAll("/", "\\\\");
					}
					else
					{
						dir = dir.replaceAll("\\\\", "/");		
					}
					prop.setProperty("archiving.destination", dir);
				}
			}
			
			// The create time is read before setTaskTimeStatus and written back after it, so any
			// value that call puts under this key is replaced; with no parameters nothing is
			// restored.
			String sCreatedTime = prop != null ? prop.getProperty("archiving.data.create.time") : null;
			boolean flag = true;
			if (sCreatedTime == null) {
				flag = false;
			}
			
			task.setTaskTimeStatus();
			if (flag) {
				task.getTaskParameters().setProperty("archiving.data.create.time", sCreatedTime);
			}
			
			theAllTaskList.addElement(task);
			thePendingTaskList.addElement(task);
			addTaskChangeMsg(1, task);
			String strAddTaskInfo = null;
			strAddTaskInfo = "Task:" + task.getName() + "(ID:" + task.getID()
					+ ") was created at "
					+ UTaskUtils.toDisplayDateString(task.getCreatedTime()) + ",task type:"
					+ UTaskUtils.getTaskTypeString(task.getType());
			
			UTaskUtils.debugMsg(strAddTaskInfo);
			return task.getID();
		}
	}

	
	/**
	 * Matches by ID rather than equals, so a caller's separate instance with the same ID finds the
	 * instance held here.
	 */
	private static UTask getTaskBySafeCompare(Vector taskList, UTask task) {
		if (taskList == null || task == null) {
			return null;
		}
		for (int i = 0; i < taskList.size(); i++) {
			UTask _task123 = (UTask) taskList.elementAt(i);
			if (_task123.getID() == task.getID()) {
				return _task123;
			}
		}
		return null;
	}

	/**
	 * Cancelling first posts code 3 if the task was still pending; the task is then dropped from
	 * both lists and code 2 is posted.
	 */
	public void removeTask(UTask task) throws RemoteException {
		UTask taskOfServerSide = getTaskBySafeCompare(theAllTaskList, task);
		if (taskOfServerSide == null) {
			return;
		}
		cancelTask(taskOfServerSide);
		theAllTaskList.remove(taskOfServerSide);
		thePendingTaskList.remove(taskOfServerSide);
		addTaskChangeMsg(2, taskOfServerSide);
	}

	/**
	 * Only tasks still in the pending list can be cancelled, which includes ones already handed to
	 * a worker; other tasks are ignored.
	 */
	public void cancelTask(UTask task) throws RemoteException {
		UTask taskOfServerSide = getTaskBySafeCompare(thePendingTaskList, task);
		if (taskOfServerSide == null) {
			return;
		}
		thePendingTaskList.remove(taskOfServerSide);
		taskOfServerSide.setStatus(9);
		CommonUtils.nbLog("==UTaskAPIImpl.cancelTask==, task "
				+ task.getName() + " was cancelled!");		
		addTaskChangeMsg(3, taskOfServerSide);
	}

	/**
	 * Suspending is the same as cancelling; resumeTask puts the task back.
	 */
	public void suspendTask(UTask task) throws RemoteException {
		cancelTask(task);
	}

	public void resumeTask(UTask task) throws RemoteException {
		// Membership uses equals, and the instance then used is the one held here, found by ID.
		if (theAllTaskList.contains(task) == false) {
			return;
		}
		UTask theTask = getTask(task.getID()); // server-side instance from theAllTaskList
		if (theTask == null) {
			return;
		}

		// Tasks with status 3, 2 or 4 are refused; 2 is the status run sets on dispatch.
		if (theTask.getStatus() == 3
				|| theTask.getStatus() == 2
				|| theTask.getStatus() == 4) {
			UTaskUtils.debugMsg("Task<" + theTask.getName()
					+ "> can not be resumed due to its current inproper status.");
			return;
		}
		if (thePendingTaskList.contains(theTask) == true) {
			UTaskUtils.debugMsg("Task<" + theTask.getName()
					+ "> can not be resumed due to pending task list still containing it now.");
			return;
		}

		// The task is pending again with status 0, so run considers it on its next pass.
		thePendingTaskList.add(theTask);
		theTask.setStatus(0);
		
		// keep the caller's copy in sync
		task.setStatus(0);
		
		// Type 1 tasks have their last expected time adjusted here and copied into the new
		// expected time further on; type 2 tasks get a freshly computed next run time.
		if (theTask.getType() == 1) {
			UTaskUtils.adjustLastExpectedTimeFor_CancelResume(theTask);
		}
		addTaskChangeMsg(4, theTask);
		
		// reset expected last time
		if (task.getType() == 1) {
			theTask.setNewExpectedTime(theTask.getExpectedLastExecutedTime());
		}
		if (task.getType() == 2) {
			theTask.setNextExecutedTime(UTaskUtils
					.computeNextExecutedTime(theTask));
		}

		//add for debug
		System.err.println(task.getName() + " execute time:" + UTaskUtils.toDisplayDateString(theTask.getExpectedLastExecutedTime()));
		CommonUtils.nbLog("==UTaskAPIImpl.resumeTask==, task "
				+ task.getName() + " was resumed!");
	
	}

	/**
	 * Returns the live internal Vector; local callers share it, while RMI callers get a serialized
	 * copy.
	 */
	public Vector getAllTaskList() throws RemoteException {
		return theAllTaskList;
	}

	public Vector getPendingTaskList() throws RemoteException {
		return thePendingTaskList;
	}

	public UTask getTask(int taskId) throws RemoteException {
		UTask task = null;
		for (int i = 0; i < theAllTaskList.size(); i++) {
			task = (UTask) theAllTaskList.elementAt(i);
			if (task.getID() == taskId) {
				return task;
			}
		}
		return null;
	}

	public void registerObserver(UTaskObserver observer)
			throws RemoteException {
		if (taskObserverIsActive) {
			observerThread.addObserver(observer);
		}
	}

	public void deregisterObserver(UTaskObserver observer)
			throws RemoteException {
		if (taskObserverIsActive) {
			observerThread.removeObserver(observer);
		}
	}

	/**
	 * Only posts code 10 to the observer thread; what is written depends on the observers.
	 */
	public void dump() throws RemoteException {
		addTaskChangeMsg(10, null);
	}

	/**
	 * A second call returns at once. The dump is requested before the flag is set. Pending tasks
	 * are marked 9 but left in the list, and run exits after its current pass and sleep.
	 */
	public void shutdown() throws RemoteException {
		if (isShutdown) {
			return;
		}
		UTaskUtils.debugMsg("try to shutdown TaskAPI...");
		if (DUMP_WHEN_SHUTDOWN) {
			dump();
		}
		isShutdown = true;
		for (int i = 0; i < thePendingTaskList.size(); i++) {
			UTask task = (UTask) thePendingTaskList.elementAt(i);
			task.setStatus(9);
			CommonUtils.nbLog("==UTaskAPIImpl.shutdown==, task "
					+ task.getName() + " was cancelled!");
		}
		for (int i = 0; i < theWorkerThreads.size(); i++) {
			UTaskThread worker = (UTaskThread) theWorkerThreads.elementAt(i);
			worker.shutdown();
		}
		if (taskObserverIsActive) {
			observerThread.shutdown();
		}
		UTaskUtils.debugMsg("iNMS TaskAPI was shutdown.");
	}

	/**
	 * The all-task list is trimmed only once it holds at least this many tasks.
	 */
	public static int MAX_TASK_KEEP_IN_ALL_LIST = 2000;

	/**
	 * removes all cancelled and finished tasks at this place.
	 */
	private void removeFinishedAndCanceledTasks() {
		// Finished (4) and cancelled (9) tasks always leave the pending list, but leave the
		// all-task list only while it holds 2000 or more. For example, with 2001 tasks and three
		// to drop, two are removed (2001, then 2000) and the third stays at 1999.
		if (thePendingTaskList.size() < 1) {
			return;
		}
		Vector vRemoteList = new Vector();
		for (int i = 0; i < thePendingTaskList.size(); i++) {
			UTask task = (UTask) thePendingTaskList.elementAt(i);
			if (task.getStatus() == 9
					|| task.getStatus() == 4) {
				vRemoteList.add(task);
			}
		}
		if (vRemoteList.size() == 0) {
			return;
		} else {
			for (int i = 0; i < vRemoteList.size(); i++) {
				Object oTask = vRemoteList.elementAt(i);
				thePendingTaskList.remove(oTask);
				if (MAX_TASK_KEEP_IN_ALL_LIST <= theAllTaskList.size()) {
					theAllTaskList.remove(oTask);
				}
			}
		}
		vRemoteList = null;
	}

	/**
	 * Trace data is kept by UTaskTraceMgr, which was created with this instance.
	 */
	public Vector getTraceInfo(int taskId) throws RemoteException {
		return theTraceMgr.getTraceInfo(taskId);
	}

	/**
	 * Its isLoaded result decides whether module names come from the config or from the capability
	 * table.
	 */
	private APIConfigParser theConfigParser = null;

	/**
	 * Static and shared, because the static addTaskChangeMsg posts to it; it is null when
	 * observers are disabled.
	 */
	private static UTaskObserverThread observerThread = null;

	/**
	 * Read only by the constructor, so it must be changed before the first getInstance call.
	 */
	public static String API_CONFIG_DOCUMENT = "conf/ngnms/UTaskAPIConfig.xml";

	/**
	 * When false, no observer thread is created, and change messages and observer registrations
	 * are ignored.
	 */
	static boolean taskObserverIsActive = true;

	/**
	 * Filled by the constructor only if it is still null, so a value set before the first
	 * getInstance is kept.
	 */
	public static Vector theEMSIdFilter = null;

}
