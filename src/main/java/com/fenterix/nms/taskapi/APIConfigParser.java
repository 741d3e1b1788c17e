/*
 * Parses the task API XML configuration into task objects, per-group worker counts, task group
 * names and observer class names, driven node by node through handleData callbacks from
 * XMLBasicParser. A master parser creates the result collections in onParsingBegin. In
 * onParsingEnd it finds taskdef XML files and loads each one with a child parser that points back
 * to it. Child parsers write groups and tasks into the master's collections and into its
 * lastModuleName, so the current group carries over between files. Root-node attributes also set
 * global flags and delays on UTaskAPIImpl, UTaskThread and UTaskTraceMgr as a side effect.
 */
package com.fenterix.nms.taskapi;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class APIConfigParser extends XMLBasicParser
{
	/**
	 * The four result collections are created only by a master parser in onParsingBegin, so they
	 * are null before parsing starts and stay null in child parsers.
	 */
	private Vector observerClassList = null;
	private Hashtable htWorkerCapability = null;
	private Vector theConfigTaskList = null;
	private Vector theTaskModuleNames = null;  //vector of Strings
	
	/**
	 * true when this parser reads the master config file.
	 * 
	 * parsers for taskdef files are not master parsers; they add their results to the master parser.
	 */
	
	private boolean isMasterParser = true;   

	/**
	 * Null for the master parser; a child parser sends its groups and tasks through this
	 * reference.
	 */
	private APIConfigParser theMasterTaskListReader = null;
	
	public APIConfigParser()
	{
		super();
	}
	
	public APIConfigParser(String sXmlFile)
	{
		super(sXmlFile);
	}
	
	// this is a private version of constructor which is only used to generate
	// a reader for a taskdef file that stores its results in the master reader.

	private APIConfigParser(APIConfigParser theMasterInstance,String xmlFile)
	{
		super(xmlFile);
		theMasterTaskListReader = theMasterInstance;
		isMasterParser = false;
	}
	
	/**
	 * Returns the live collection held in the field, or null if parsing has not begun.
	 */
	Vector getConfigTaskList()
	{
		return theConfigTaskList;
	}
	
	Hashtable getWorkerCapability()
	{
		return htWorkerCapability;
	}
	
	Vector getObserverClassList()
	{
		return observerClassList;
	}
	
	Vector getTaskModuleNames()
	{
		return theTaskModuleNames;
	}
	
	/**
	 * Exclusive upper bound: a worker_number must be 1 to 49, or "2" is stored instead.
	 */
	static final int MAX_WORKERNUM_FOR_ONE_MODULE = 50;
	/**
	 * A trace_log_max at or above this value is ignored.
	 */
	static final int MAX_TRACE_LOG_NUM = 100000;
	
	/**
	 * Name from the most recent TaskGroup node; tasks read before any group get module "default".
	 */
	private String lastModuleName = null;
	/**
	 * Incremented once the UTask constructor returns, so a task that later fails in a setter is
	 * still counted.
	 */
	private int theAddedTaskCount = 0;
	/**
	 * Last task built from a Task node, so that a following TaskParams node can attach parameters
	 * to it; it is null if building that task threw.
	 */
	private UTask theIncomingTask = null;//medium state

	/**
	 * Dispatches on the node name, and every branch returns true.
	 */
	@Override
	protected boolean handleData(String sNodeName,String nodeValue,Hashtable htAttr,boolean isLeaf)
	{
		// Only the non-leaf root node carries global settings; an attribute that is missing or has
		// another value leaves the current static setting unchanged.
		if (sNodeName.equals("UTaskAPI") && !isLeaf)
		{
			String tmp = (String)htAttr.get("debug");
			if (tmp != null && tmp.equalsIgnoreCase("false"))
			{
				UTaskAPIImpl.DEBUG = false;
			}

      tmp = (String)htAttr.get("support_rmi");
      if (tmp != null && tmp.equalsIgnoreCase("false"))
      {
      	UTaskAPIImpl.SUPPORT_RMI= false;
      }
			
		   // Delays are accepted only above a floor (500 for api_delay, 30 for worker_delay), and
		   // non-numeric text is silently ignored; e.g. api_delay="300" leaves API_SLEEP as it
		   // was.
		   tmp = (String)htAttr.get("api_delay");
			 if (tmp != null && !"".equals(tmp) )    
		   {
			 	try{
			 		long delay = Long.parseLong(tmp);
			 		if ( delay > 500 ){
			 		  UTaskAPIImpl.API_SLEEP = delay;
			 		}    
			 	} catch(Exception ex){}
		   }
		   
		   tmp = (String)htAttr.get("worker_delay");
       if(tmp != null && !"".equals(tmp) )    
       {
        try{
        	long delay = Long.parseLong(tmp);
         	if ( delay > 30 ){
         		UTaskThread.WORKER_SLEEP = delay;
         	}    
        } catch(Exception ex){}
       }
      
      // A negative value is clamped to 0, and a value of 100000 or more is dropped; e.g. -5 sets
      // MAX_LOG to 0, while 150000 leaves it unchanged.
      tmp = (String)htAttr.get("trace_log_max");
      if(tmp != null){
      	try{
      		int maxTraceLog = Integer.parseInt(tmp);
      		if ( maxTraceLog  < 0 ){
      			maxTraceLog = 0;
      		}
      		if( maxTraceLog < MAX_TRACE_LOG_NUM ){
      		  UTaskTraceMgr.MAX_LOG = maxTraceLog;
      		}
      	}catch(Exception ex){
      		
      	}
      }
			
			return true;
		}
		else if (sNodeName.equals("TaskGroup"))
		{
			if(isMasterParser)
			{
			  lastModuleName = (String)htAttr.get("name");
			  // A group name is listed once even if several TaskGroup nodes repeat it.
			  if( !theTaskModuleNames.contains(lastModuleName))
			  {
				  theTaskModuleNames.addElement(lastModuleName);
			  }
			  
			  String workerNum = (String)htAttr.get("worker_number");
			  if(lastModuleName != null && workerNum != null)
			  {
          int num;
          // Non-numeric text becomes 0, which falls into the default; e.g. "8" stores "8", while
          // "60" or "abc" store "2". The value is kept as the original string.
          try { num = Integer.parseInt(workerNum); } catch(NumberFormatException e) { num = 0; }
          if(num >0 && num < MAX_WORKERNUM_FOR_ONE_MODULE)
          {
        	  htWorkerCapability.put(lastModuleName,workerNum);
          }
          else
          {
        	  htWorkerCapability.put(lastModuleName,"2");
          }
			  }
			}
			else
			{
				// In a child parser, the master's state is updated instead, so later Task nodes in
				// this file, and in files loaded after it, fall into this group.
				if(theMasterTaskListReader == null) return true;
				theMasterTaskListReader.lastModuleName = (String)htAttr.get("name");
				if(!theMasterTaskListReader.theTaskModuleNames.contains(theMasterTaskListReader.lastModuleName))
				{
          theMasterTaskListReader.theTaskModuleNames.addElement(theMasterTaskListReader.lastModuleName);
				}
        String workerNum = (String)htAttr.get("worker_number");
        if(theMasterTaskListReader.lastModuleName != null && workerNum != null)
        {
          int num;
          try { num = Integer.parseInt(workerNum); } catch(NumberFormatException e) { num = 0; }
          if(num >0 && num < MAX_WORKERNUM_FOR_ONE_MODULE)
          {
        	  theMasterTaskListReader.htWorkerCapability.put(theMasterTaskListReader.lastModuleName,workerNum);
          }
          else
          {
            theMasterTaskListReader.htWorkerCapability.put(theMasterTaskListReader.lastModuleName,"2");
          }
        }
			}
			return true;
		}
		else if (sNodeName.equals("Task"))
		{
			// Defaults are used when an attribute is missing or empty; a non-numeric value prints
			// a stack trace and also keeps the default.
			long nAfterTime = 5000;
			long nPeriod = 2000;
			long nCreateTime = 0;
			String theTaskName = null;

			String type = (String)htAttr.get("type");
			String afterTime = (String)htAttr.get("aftertime");
			String createTime = (String)htAttr.get("createTime");
			String period = (String)htAttr.get("period");
			theTaskName = (String)htAttr.get("name");  
			String writeSysLog = (String)htAttr.get("writesyslog");
			boolean isWriteSysLog = true;
			if(writeSysLog != null && "false".equalsIgnoreCase(writeSysLog))
			{
				isWriteSysLog = false;
			}
			
			String needBroadcast = (String)htAttr.get("needBroadcast");
			boolean isNeedBroadcast = true;
			if(needBroadcast != null && "false".equalsIgnoreCase(needBroadcast))
			{
				isNeedBroadcast = false;
			}
			String taskGroup_new = (String)htAttr.get("taskgroup");
			String taskStatus = (String)htAttr.get("status");
			String lastExeTime = (String)htAttr.get("lastexecutedtime");
			String lastExecutedResult = (String)htAttr.get("lastExecutedResult");
		   
			try
			{
			  if ( afterTime != null && !"".equals(afterTime)) 
			  {
			  	nAfterTime = Long.parseLong(afterTime);
			  }
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
      
			try
			{
			  if ( period != null && !"".equals(period)) 
			  {
		  	  nPeriod = Long.parseLong(period);
			  }
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			String handler = (String)htAttr.get("handler");
			String priority = (String)htAttr.get("priority");
			
			// A missing type means periodical and a missing priority means medium, before
			// UTaskUtils turns them into ints.
			if(type == null) 
			{
				type = "periodical";
			}
			if(priority == null) priority = "medium";

			int nType = UTaskUtils.getTaskTypeValue(type);
			int nPriority = UTaskUtils.getTaskPiorityValue(priority);
			 
			UTask task = null;

			try
			{
				// Type 1 builds a periodic task, 3 a delayed one, 2 a task from fixedtime_pattern,
				// and 4 a periodic task with a day_duration pattern. Any other value leaves task
				// null, so the first setter call throws into the outer catch and nothing is added.
				if(nType == 1)
				{
					task = new UTask(nPeriod,nAfterTime);
				}
				else if(nType == 3)
				{
					task = new UTask(nAfterTime);
				}
				else if(nType == 2)
				{
					String time_pattern = (String)htAttr.get("fixedtime_pattern");
          UFixedTime fixedTime = UFixedTime.getFixedTimeInstance(time_pattern);
					task = new UTask(fixedTime,nAfterTime);
				}
				else if(nType == 4)
				{
					String durationPattern = (String)htAttr.get("day_duration");
				 	task = new UTask(nPeriod, nAfterTime);
					task.setDurationPattern(durationPattern);
				}
        
        theAddedTaskCount++;
        
        // The master adds the task to its own list. A child takes the group from the master's
        // lastModuleName and adds to the master's list, so all tasks end up in one list.
        if(isMasterParser)
        {
        	if(lastModuleName != null)
        	{
        		task.setModuleName(lastModuleName);
        	}
        	else
        	{
        		task.setModuleName("default");
        	}
					task.setName(theTaskName);
					task.setWriteSysLog(isWriteSysLog);
					task.setNeedBrodcast(isNeedBroadcast);
					task.setHandlerClassName(handler);
					task.setPriority(nPriority);
       		UTaskUtils.debugError("[APIConfigParser] add task,taskName = " + task.getName());
          theConfigTaskList.add(task);
        }
        else
        {
        	if(theMasterTaskListReader == null) return true;
          if(theMasterTaskListReader.lastModuleName != null)
          {
          	task.setModuleName(theMasterTaskListReader.lastModuleName);
          }
          else
          {
            task.setModuleName("default");
          }
          task.setName(theTaskName);
          task.setWriteSysLog(isWriteSysLog);
          task.setNeedBrodcast(isNeedBroadcast);
          task.setHandlerClassName(handler);
          task.setPriority(nPriority);
          theMasterTaskListReader.theConfigTaskList.add(task);
        }

			  // A taskgroup attribute on the Task overrides the enclosing group after the task is
			  // already listed. This name is not added to the group names or the worker capability
			  // table.
			  if( taskGroup_new != null )
			  {
          task.setModuleName(taskGroup_new);
			  }
        
			  if( taskStatus != null )
			  {
				  // a task stored as running is loaded as failed
				  if("running".equalsIgnoreCase(taskStatus))
				  {
					  // Status -1 matches what getTaskStatus returns for "failed".
					  task.setStatus(-1);
					  task.setLastExcutedResult(2);
				  }
				  else
				  {
            task.setStatus(getTaskStatus(taskStatus));
				  }
			  }
        
			  // A missing, empty or non-numeric createTime falls back to the current time.
			  try
			  {
  				if(createTime != null && !"".equals(createTime))
  				{
  				  nCreateTime = Long.parseLong(createTime);
  				  task.setCreatedTime(nCreateTime);
  				}
  				else
  				{
  					task.setCreatedTime(System.currentTimeMillis());
  				}
			  }
			  catch(Exception e)
			  {
			  	task.setCreatedTime(System.currentTimeMillis());
			  }
			  
			  if(lastExeTime != null && !"".equals(lastExeTime) )
			  {
			  	try
			  	{
  			  	long lLastTime = Long.parseLong(lastExeTime);
  			  	task.setLastExecutedTime(lLastTime);
			  	}
			  	catch(Exception exx)
			  	{
			  		exx.printStackTrace();
			  	}
			  }
			  
			  // Runs after the status step, so an explicit lastExecutedResult replaces the 2 set
			  // for a task stored as running.
			  if(lastExecutedResult != null )
			  {
          try
          {
          	int iLastExeRet = Integer.parseInt(lastExecutedResult);
          	task.setLastExcutedResult(iLastExeRet);
          }
			  	catch(Exception exx)
          {
			  		exx.printStackTrace();
          }
			  }
			}//end of try
			catch(Exception exx)
			{
				exx.printStackTrace();
			}
			
			// Assigned even when building failed, so a TaskParams node after a failed Task is
			// skipped.
			theIncomingTask = task;

			return true;
		}
		else if (sNodeName.equals("TaskParams"))
		{
			if(theIncomingTask == null) return true;
			
			// Every attribute of the TaskParams node becomes a task parameter.
			Properties taskParams = convertHashtableToProperties(htAttr);
			if ( taskParams != null)
			{
				theIncomingTask.setTaskParameters(taskParams);
			}
			return true;
		}
		else if(sNodeName.equals("TaskObserverDef"))
		{
			// Only "true" or "false" change the observer switch; other values leave it as it is.
			if(htAttr == null) return true;
			String tmp = (String)htAttr.get("active");
			if (tmp != null && tmp.equalsIgnoreCase("false"))
			{
				UTaskAPIImpl.taskObserverIsActive = false;
				UTaskUtils.debugMsg("Task Observer function is disabled!");
			}
			if (tmp != null && tmp.equalsIgnoreCase("true"))
			{
				UTaskAPIImpl.taskObserverIsActive = true;
				UTaskUtils.debugMsg("Task Observer function is enable!");
			}
			return true;
		}
		else if(sNodeName.equals("TaskObserver") && isLeaf )
		{
			// Observer classes are collected only while the switch is on, so a TaskObserverDef
			// with active="false" placed earlier suppresses them. Class names of one character or
			// fewer are skipped.
			if(!UTaskAPIImpl.taskObserverIsActive) return true;
			
			String tmp = (String)htAttr.get("class");
			if(tmp != null && tmp.length() >1)
			{
				observerClassList.add(tmp);
			}
			return true;
		}
		else
		{
			return true;
		}
	}
	
  /**
   * Matching ignores case, and an unknown string maps to 0, the same as "init". handleData treats
   * "running" before it reaches this method.
   */
  private static int getTaskStatus(String status)
  {
  	int ret = 0;
  	if(status.equalsIgnoreCase("init"))
  	{
  		ret = 0;
  	}
  	else if(status.equalsIgnoreCase("running"))
  	{
  		ret = 2;
  	}
  	else if(status.equalsIgnoreCase("pending"))
  	{
  		ret = 3;
  	}
  	else if(status.equalsIgnoreCase("finished"))
  	{
  		ret = 4;
  	}
  	else if(status.equalsIgnoreCase("failed"))
  	{
  		ret = -1;
  	}
  	else if(status.equalsIgnoreCase("cancelled"))
  	{
  		ret = 9;
  	}
  	else if(status.equalsIgnoreCase("outofspan"))
  	{
  	  ret = 11;
  	}
  	
  	return ret; 
  }
  
  /**
   * Copies each key and value, both cast to String; a null table gives null.
   */
  private static Properties convertHashtableToProperties(Hashtable htData)
  {
  	if (htData == null) return null;
  	
  	Properties propRtn = new Properties();
  	String keyString;
  	
  	for(Enumeration keys = htData.keys();keys.hasMoreElements();)
  	{
  		keyString = (String)keys.nextElement();
  		propRtn.setProperty(keyString,(String)htData.get(keyString));
  	}
  	return propRtn;
  }

	@Override
	protected void onParsingBegin()
	{
		// Child parsers must not replace the collections, because their results go to the master.
		if(!isMasterParser) return;
		observerClassList = new Vector();
		htWorkerCapability = new Hashtable();
		theConfigTaskList = new Vector();
		theTaskModuleNames = new Vector();
	}
	
  @Override
  protected void onParsingEnd()
  {
  	
  	// Only the master searches for taskdef files, so child parsers do not search again.
  	if(!isMasterParser) return;

  	Vector theTaskDefFileNames = getTaskConfigFileList(getXMLFile());
  	
  	if(theTaskDefFileNames == null  ||  theTaskDefFileNames.size() == 0 )
  	{
  	  return;
  	}
  	else
  	{
  		UTaskUtils.debugMsg("Load "+theAddedTaskCount+ " common task(s) done!");
  		for(int i=0;i<theTaskDefFileNames.size();i++)
  		{
  			String _oneTaskDefFile = (String)theTaskDefFileNames.elementAt(i);
    		UTaskUtils.debugError("[Warning Msg] load task conf file:" + _oneTaskDefFile);
  			
  			// Files load one after another in list order, and each child parser writes into this
  			// instance's collections.
  			APIConfigParser theParser_temp = new APIConfigParser(this,_oneTaskDefFile);
        
  			boolean bLoaded = theParser_temp.doLoad();
  			
  			if(bLoaded == true)
  			{
  				UTaskUtils.debugMsg("Okay to load specified TaskDef data from ["+_oneTaskDefFile+"],"+theParser_temp.theAddedTaskCount+" task(s) has been loaded.");
  			}
  			else
  			{
  				UTaskUtils.debugError("Failed to load specified TaskDef data from:"+_oneTaskDefFile+","+theParser_temp.theAddedTaskCount+" task(s) has been loaded.");
  			}
  			
  			theParser_temp = null;
  		}
  	}
  }
  
  @Override
  protected void onParsingError()
  {

  }

  public static final String TASK_DEF_FILE_STRING = "utaskapiconfig_";
  
  /**
   * Searches a "taskdef" directory beside the master file, e.g. /opt/app/conf/api.xml gives
   * /opt/app/conf/taskdef. It also searches conf/<id> under the working directory for each EMS id
   * in the filter. It returns null only when the master path has no parent; otherwise the result
   * may be an empty Vector.
   */
  static Vector getTaskConfigFileList(String masterConfFile)
  {
  	String thePath = parseTaskDefFilePath(masterConfFile);
  	if(thePath == null)
  	{
  		UTaskUtils.debugError("cannot find taskdef directory.");
		  return null; 
  	}
  	else
  	{
  		thePath += File.separator + "taskdef";
  	}
  	
    File theDirectory = new File(thePath);
    Vector v = getConf(theDirectory);
    if(v == null)
    	v = new Vector();
    List emsList = UTaskAPIImpl.theEMSIdFilter;
    for(int j=0;emsList != null && j<emsList.size();j++)
    {
    	File d = new File(getRootDir() +"conf" + File.separator + emsList.get(j));
    	Vector temp = getConf(d);
    	if(temp != null)
    		v.addAll(temp);
    }
  	return v;
  }
  
  /**
   * Returns full paths (directory, separator, name), or null when the path is not a directory, is
   * empty, or holds no matching file, so callers never get an empty Vector from here.
   */
  private static Vector getConf(File theDirectory)
  {
  	if(!theDirectory.isDirectory()) 
  	{
  		UTaskUtils.debugError("Taskdef is not a valid directory.");
  	  return null;
  	}
    Vector vRtn = new Vector();
		
		String[] sFiles = theDirectory.list();
		if(sFiles == null || sFiles.length < 1)
		{
			return null;
		}
		else
		{
			for(int i=0;i<sFiles.length;i++)
			{
				if(isTaskDefinitionFile(sFiles[i]))
				{
					vRtn.addElement(theDirectory+File.separator+sFiles[i]);
				}
			}
			
		  if(vRtn.size() > 0 )
		  {
		  	return vRtn;
		  }
		  else
		  {
		  	UTaskUtils.debugError("There are no any valid taskdef files under directory: taskdef.");
		  	vRtn = null;
		  	return null;
		  }
		}
  }
  
  /**
   * Accepts a name whose lower-case form contains the prefix and ends in ".xml". The EMS id is
   * taken from the original name between the prefix length and the first ".xml". For example
   * "utaskapiconfig_E1.xml" gives substring(15, 17) = "E1", which must be in theEMSIdFilter with
   * exact case. A null filter rejects every file.
   */
  private static boolean isTaskDefinitionFile(String aFile)
  {
    String aFileTmp = aFile.toLowerCase();
    
  	if (aFileTmp.indexOf(TASK_DEF_FILE_STRING) >= 0 && aFileTmp.endsWith(".xml"))
  	{
  	  if(UTaskAPIImpl.theEMSIdFilter == null)
  	  {
  	  	UTaskUtils.debugError("No EMS supported");
  	  	return false;
  	  }
  	  
  		int pos = aFileTmp.indexOf(TASK_DEF_FILE_STRING);
  		int pos1 = aFileTmp.indexOf(".xml");
  		
  		if(pos >= 0 && pos1 >= 0)
  		{
  			String _emsId = aFile.substring(TASK_DEF_FILE_STRING.length(),pos1);
  			if(UTaskAPIImpl.theEMSIdFilter.contains(_emsId))
  			{
  				return true;
  			}
  			else
  			{
  				UTaskUtils.debugError("[Warning Msg Only] Task def file:"+aFile+" has been discarded due to unsupported EMSId: ["+_emsId+"]");
  				return false;
  			}
  		}
  		else
  		{
  			UTaskUtils.debugError("Invalid TaskDef file name:"+aFile);
  			return false;
  		}
  	}
  	else
  	{
  	  return false;
  	}
  }
  
  /**
   * Returns the directory of the master file, or null when the path has no parent part. A null
   * path makes the File constructor throw, which is caught here and also gives null.
   */
  private static String parseTaskDefFilePath(String masterConfFile)
  {
  	try
  	{
  		File _file = new File(masterConfFile);
  		String _path = _file.getParent();
  		_file = null; 
  		return _path;
  	}
  	catch(Exception exx)
  	{
  		exx.printStackTrace();
  		return null;
  	}
  }
  
  
  /**
   * The trailing separator lets callers append "conf" directly.
   */
  private static String getRootDir()
  {
  	String rootDir = null;
  	rootDir = System.getProperty("user.dir");
  	rootDir += File.separator;
  	return rootDir;
  }
}
