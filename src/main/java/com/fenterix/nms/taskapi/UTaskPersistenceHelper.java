/*
 * Keeps one in-memory list of persistent tasks and mirrors it into the TASK and TASK_PARA tables.
 * On first use the singleton reads every stored row and drops rows whose name matches a task from
 * UTaskAPIImpl.getAllTaskList. It registers the remaining rows with UTaskAPIImpl, appends the
 * configured tasks and rewrites both tables. After that, savePersistentTask and
 * deletePersistentTask change the list and call dumpToDB, which deletes all rows and inserts the
 * whole list again. Task parameters are stored as one "key,value;" string, cut into byte-limited
 * segments on write and joined in segment order on read.
 */
package com.fenterix.nms.taskapi;

import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.taskmgr.common.Utilities;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

/**
 * this class is a singleton, and do save/read persistent task's job.
 */
public class UTaskPersistenceHelper{

	private static UTaskPersistenceHelper theInstance = null;
	/**
	 * Tasks that are persisted; each save or delete rewrites both tables from this list, so it
	 * must hold every task that should survive in the database.
	 */
	private Vector runtimeTaskList = null;
	
	/**
	 * Synchronized lazy creation: the first caller runs the constructor, which loads, merges and
	 * rewrites the stored tasks before any instance is returned.
	 */
	public static synchronized UTaskPersistenceHelper getInstance(){
		if(theInstance ==null){
			theInstance = new UTaskPersistenceHelper();
		}
		return theInstance;
	}
	
	private UTaskPersistenceHelper(){
		// Replaced wholesale by loadPersistentTaskList in step 1; this initial vector only matters
		// if that call does not complete.
		runtimeTaskList = new Vector(5);// init it			

		// laod task conf file
		try{
			// step 1, get persistent task list first
			 loadPersistentTaskList();            
			
		    // step 2, get the new conf tasks
		    Vector taskInNewConf = new Vector(UTaskAPIImpl.getInstance().getAllTaskList());		    
		    
		    // step 3, if a task is at both runtime and conf file, then move that task from runtime	
		    // to current task list
		    // get the task list which are same with new tasks.
		    Vector sameTaskList = new Vector();
		    // Collects names rather than removing inside the nested loop, so the index over
		    // runtimeTaskList is not shifted while it is being walked; a name found twice is added
		    // twice and removed twice.
		    for( int i = 0; i<runtimeTaskList.size();i++ ){

		      UTask rTask = (UTask)runtimeTaskList.get(i);
		        for( Iterator it = taskInNewConf.iterator(); it.hasNext(); )
		        {
				  UTask tmpTask = (UTask)it.next();
				  if(rTask.getName().equals(tmpTask.getName())){
				      sameTaskList.add(rTask.getName());
				  }		        
		        }
		    }
		    
		   // delete all tasks which are same task in new task list at runtime list      
		   for( int i = 0; i<sameTaskList.size() ; i++ ){
		      String tmpTaskName = (String)sameTaskList.get(i);
			  // Removes only from the in-memory list; the database is rewritten once, by dumpToDB
			  // at the end of the constructor.
			  deleteRuntimeTask( tmpTaskName );
		   }		    
		    
		    // step 4, add the runtime task list into current task list, and dump new runtime 
		    // task list into DB
		    for( int i = 0 ; i < runtimeTaskList.size();i ++ )
		    {
			   UTask task = (UTask)runtimeTaskList.elementAt(i);
			   
			   // Each stored task is registered on its own, so one failing addTask is logged and
			   // the rest are still added.
			   try{
					// type 3 is a run-once task
					if (task.getType() == 3
							&& task.getTaskParameters() != null
							&& task.getTaskParameters().getProperty(UTask.RUNONCE_ATTRIBUTE) != null
							&& task.getTaskParameters().getProperty(UTask.RUNONCE_ATTRIBUTE).equalsIgnoreCase(UTask.RUNONCE_ONLY_ONE)
							&& task.getTaskParameters().getProperty(UTask.RUNONCE_STATUS) != null
							&& task.getTaskParameters().getProperty(UTask.RUNONCE_STATUS).equalsIgnoreCase(UTask.RUNONCE_STATUS_EXCUTED_ALREADY)) {
						UTaskUtils.debugMsg("##### This task was only runonce. Set its property to false. Task name : " + task.getName());
						// A run-once task whose stored parameters record it as already executed
						// gets setRunonce(true) and a next execution time of 0 before it is
						// registered.
						task.setRunonce(true);
						task.setNextExecutedTime(0);
					}
				  
				  UTaskAPIImpl.getInstance().addTask( task, "old" );
				  UTaskUtils.debugMsg("#### The task is added :"+ task.getName());
			   }catch(Exception exx){
				   exx.printStackTrace();
			   }
		    }
		    // After this, runtimeTaskList holds the surviving stored tasks followed by all
		    // configured tasks, and that whole list is written back.
		    runtimeTaskList.addAll(taskInNewConf);		    	        
		    
	        dumpToDB( runtimeTaskList );	        
						    		
		}catch(Exception exx){
			UTaskUtils.debugError("UTaskPersistenceHelper.loadPersistentTaskList::Error to load runtime persistent task conf.");
			exx.printStackTrace();
		}
	}
	

	/**
	 * Result code of the last savePersistentTask or deletePersistentTask call, read through
	 * getErrorString; both calls reset it to "OK" first, and it is shared by all callers of the
	 * singleton.
	 */
	private String theErrorCode = "OK";
	public String getErrorString(){
		return theErrorCode;
	}
	
	
	public synchronized boolean savePersistentTask( String taskName ){
		theErrorCode = "OK";
		try{
			
			 UTask task = UTaskAPIImpl.getInstance().getTask(taskName);
			 // A name unknown to UTaskAPIImpl returns false but leaves the code at "OK", unlike
			 // the duplicate and save-failure cases.
			 if( task == null ) return false;
			 
			 // check if already added into runtime task list
			 if( findTaskInRuntimeList(taskName) != null ){
				theErrorCode = "Duplicated_Task";
				UTaskUtils.debugError("savePersistentTask>> task:[" + taskName + "] is already exist at persistent task list.");
				return false; // failed
			 }
			 
			 // The same UTask object held by UTaskAPIImpl is added, so the later dump writes its
			 // current state.
			 runtimeTaskList.addElement( task ); // add to runtime vector
			 // begin to dump to DB;
			 boolean b = dumpToDB(runtimeTaskList );
			 if( !b ) theErrorCode = "Save_RuntimeTask_Error";
			 
			 return b;
		 
		}catch(Exception exx){
			exx.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Removes only the first task with that name from memory and does not touch the database;
	 * callers that need the tables updated must dump afterwards.
	 */
	public synchronized boolean deleteRuntimeTask( String taskName ){
		for(int i=0; i < runtimeTaskList.size();i++){
			UTask task = (UTask)runtimeTaskList.get(i);
			if(task.getName().equals(taskName)) {
				runtimeTaskList.remove(i);
				return true;
			}
		}
		return false;
	}
	
	public synchronized boolean  deletePersistentTask( String taskName ){
		theErrorCode = "OK";
		
		UTask runtimeTask = findTaskInRuntimeList(taskName);
		if( runtimeTask == null ){ 
			theErrorCode = "Not_Found_Task";
			UTaskUtils.debugError("deletePersistentTask>> not found task:[" + taskName + "] at persistent task list.");
			return false; // failed			
		}
		
		// Removes the first entry with that name, the same one findTaskInRuntimeList returned,
		// then rewrites both tables from the shortened list.
		for(int i=0; i < runtimeTaskList.size();i++){
			UTask task = (UTask)runtimeTaskList.get(i);
			if(task.getName().equals(runtimeTask.getName())) {
				runtimeTaskList.remove(i);  // remove from list to db
				break;
			}
		}
		boolean b = dumpToDB(runtimeTaskList );
		if( !b ) theErrorCode = "Delete_RuntimeTask_Error";
		
		return b;
	}


  private void loadPersistentTaskList(){
    runtimeTaskList = loadTaskFromDB();
  }
  
  
	/**
	 * load parameter list
	 */
    private static String getTaskParasFromDB( String taskName )
    {
    	String retPara = "";
    	// Segments are ordered by segIdx so they concatenate back into the string that
    	// insertATaskToDB split; quotes in the name are doubled by escapeSql.
    	String sql = "select * from TASK_PARA where taskName ='" + escapeSql(taskName) + "' order by segIdx";
    	ResultSet rs = null;
		try {
			rs = DBAccess.getInstance().executeQuery(sql);
			if(rs == null){
				return retPara;
			}
    	
			while(rs.next()){
				String one = rs.getString("SEGVALUE");
				// Segments are joined with no separator, so the result is the original
				// "key,value;" string only if the segments were cut exactly at byte boundaries by
				// GetSplitedParaList.
				retPara = retPara + one;
			}
		} catch (Exception e) {
         UTaskUtils.debugError("[Error]::get task parameter for task: "+taskName+" failed!");
    	 e.printStackTrace();
		}   	
    	return retPara;
    }
    
	/**
	 * load all tasks
	 */
	private static Vector loadTaskFromDB()
	{
    	Vector taskList = new Vector();
    	String sql = "select * from TASK";
    	
    	ResultSet rs = null;
		try {
			rs = DBAccess.getInstance().executeQuery(sql);
			if(rs == null){
				return taskList;
			}
    	
			while(rs.next())
			{
				// Per-row try: any failure while building one task is logged and only that row is
				// skipped.
				try{
					UTask task = null;
					String name = rs.getString("NAME"); 
					String type = rs.getString("TYPE");
					String handlerClass = rs.getString("HANDLERCLASS");
					String status = rs.getString("STATUS");
					String priority = rs.getString("PRIORITY");
					long beginAfterTime = rs.getLong("BEGINAFTERTIME");
					String createTime = rs.getString("CREATETIME");
					String lastExecuteTime = rs.getString("LASTEXECUTETIME");
					String lastExecuteResult = rs.getString("LASTEXECUTERESULT");
					String fixedTime = rs.getString("FIXEDTIME");
					long period = rs.getLong("PERIOD");
					String taskGroup = rs.getString("TASKGROUP");
					String durationPattern = rs.getString("DURATIONPATTERN");
					String writeSysLog = rs.getString("WRITESYSLOG");
					String taskParams = getTaskParasFromDB(name);
										
					// 1 periodical, 3 run-once, 2 fixed time, 4 span task
					int iType = UTaskUtils.getTaskTypeValue(type);
					// A TYPE that maps to none of 1–4 leaves task null, so setName throws and the
					// inner catch skips that row.
					if(iType == 1){
						task = new UTask(period, beginAfterTime);
					}else if(iType == 3){
						task = new UTask(beginAfterTime);
					}else if(iType == 2){
						UFixedTime ft = UFixedTime.getFixedTimeInstance(fixedTime);
						task = new UTask(ft, beginAfterTime);
					}else if(iType == 4){
						task = new UTask(period, beginAfterTime);
			            task.setDurationPattern( durationPattern );
					}
					
					task.setName(name);
					task.setHandlerClassName(handlerClass);
                    // a task stored as running was interrupted: mark it failed
					if ("running".equalsIgnoreCase(status)) {
                        // Status -1 and result 2 match the "failed" string written by
                        // tranTaskStatus for -1.
                        task.setStatus( -1 );
                        task.setLastExcutedResult( 2 );
					}
                    else {
                        task.setStatus(UTaskUtils.getTaskStatusInt(status));
                    }
					
					if(priority != null && !"".equals(priority)){
						task.setPriority(UTaskUtils.getTaskPiorityValue(priority));
					}
					if(createTime != null && !"".equals(createTime)){
				        try{
				           // A bad creation time is only logged and the row is kept, whereas a bad
				           // LASTEXECUTETIME or LASTEXECUTERESULT below throws to the row catch
				           // and skips the task.
				           task.setCreatedTime( Long.parseLong(createTime) );
				        }catch(Exception  exx ){
				            exx.printStackTrace();
				        }
					}
					if(lastExecuteTime != null && !"".equals(lastExecuteTime)){
						task.setLastExecutedTime(Long.parseLong(lastExecuteTime));
					}
					if(lastExecuteResult != null && !"".equals(lastExecuteResult)){
						task.setLastExcutedResult(Integer.parseInt(lastExecuteResult));
					}
					task.setModuleName(taskGroup);
					
					if(writeSysLog != null && !"".equals(writeSysLog)){
						task.setWriteSysLog(Boolean.parseBoolean(writeSysLog));
					}

                    //convert task parameters
                    Properties prop = new Properties();
                    if( taskParams!= null && !"".equals(taskParams) ){
                       // String.split drops the trailing empty element, so "a,1;b,x&semiy;" gives
                       // the pairs "a,1" and "b,x&semiy".
                       String [] paramsPairs = taskParams.split(";");
                       for(int i=0; i < paramsPairs.length; i++){
                          // Limit 2 splits on the first comma only, so commas inside a value
                          // survive; an entry without a comma has a null value and is ignored.
                          String[] paramsPair = paramsPairs[i].split(",",2);
                          String key = paramsPair[0];
                          String value = null;
                          if(paramsPair.length > 1){
                             value = unTransSemi(paramsPair[1]);
                          }
                          if( key != null && value != null ){
                               prop.setProperty( key, value );                              
                          }
                       }
                    }
                    
                    // Set even when no parameters were stored, so a loaded task always has a
                    // non-null, possibly empty, Properties.
                    task.setTaskParameters( prop );
					taskList.add( task );    
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return taskList;
	}

	private UTask findTaskInRuntimeList( String taskName ){
		for( int i = 0; i < runtimeTaskList.size(); i++ ){
			UTask task = (UTask)runtimeTaskList.elementAt(i);
			if( task.getName().equals(taskName) ) return task;
		}
		return null;
	}
	

    static String XML_Header = "<?xml version=\"1.0\" encoding=\"gb2312\"?>"; 
    /**
     * A null list returns true without touching the database. Otherwise every row in both tables
     * is deleted and each task is inserted in its own transaction, so a failing insert loses only
     * that task. A failed insert is logged and makes the result false.
     */
    public static boolean dumpToDB( Vector taskList ){
      UTaskUtils.debugMsg("Start dump all tasks..");
      boolean result = true;
      if( taskList == null ) return true; // EMPTY LIST
      
      // Runs in its own transaction before the inserts; if it fails it is rolled back and the
      // inserts still run.
      emptyDB(); //empty all the records in DB
      
      for(int i=0;i<taskList.size();i ++ ){
 	     UTask task = (UTask)taskList.get(i);
	     // Every task is attempted even after a failure, so one bad task does not stop the others
	     // from being written.
	     if( !insertATaskToDB( task ) ) result = false;
      }
      
      UTaskUtils.debugMsg("Dump all tasks to DB success!");
      return result;
    }
    
    private static void emptyDB()
    {
    	UTaskUtils.debugMsg("Empty task DB...");
    	String sqlTask = "delete from TASK";
    	String sqlPara = "delete from TASK_PARA";
    	
    	try {
			DBAccess.getInstance().begin();
			DBAccess.getInstance().execute(sqlTask);
			DBAccess.getInstance().execute(sqlPara);
			DBAccess.getInstance().commit();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				DBAccess.getInstance().rollback();
			} catch (SQLException e1) {
				e1.printStackTrace();
			}
		}
    	UTaskUtils.debugMsg("Empty task DB success");
    }
    
    private static boolean insertATaskToDB( UTask task){
      
      boolean result = true;
      // A null entry counts as written and leaves the result true.
      if( task == null) return true; //EMPTY TASK
      
      String name = task.getName(); 
      String type = tranTaskType(task.getType());
      String handlerClass = task.getHandlerClassName();
      String status = tranTaskStatus(task.getStatus());
      String priority = tranTaskPriority(task.getPriority());
      String beginAfterTime = String.valueOf(task.getBeginAfterTime());
      String createTime = String.valueOf(task.getCreatedTime());
      String lastExecuteTime = String.valueOf(task.getLastExecutedTime());
      String lastExecuteResult = String.valueOf(task.getLastExcutedResult());
      String fixedTime = UTaskUtils.fixedtimeObject2String(task.getFixedTime());
      String period = String.valueOf(task.getPeriod());
      String taskGroup = task.getModuleName();
      String durationPattern = task.getDurationPattern();
      String writeSysLog = String.valueOf(task.isWriteSysLog());
      String taskParams = composeTaskParams(task);
       
      String sqlTask = "insert into TASK (NAME, TYPE, HANDLERCLASS, STATUS, PRIORITY, BEGINAFTERTIME,";
      sqlTask = sqlTask + "CREATETIME, LASTEXECUTETIME, LASTEXECUTERESULT, FIXEDTIME, PERIOD, TASKGROUP, ";
      sqlTask = sqlTask + "DURATIONPATTERN, WRITESYSLOG) values( ";
      
      sqlTask = sqlTask + "'" + escapeSql(name) + "',";
      sqlTask = sqlTask + "'" + type + "',";
      sqlTask = sqlTask + "'" + escapeSql(handlerClass) + "',";
      sqlTask = sqlTask + "'" + status + "',";
      sqlTask = sqlTask + "'" + priority + "',";
      sqlTask = sqlTask + "'" + beginAfterTime + "',";
      sqlTask = sqlTask + "'" + createTime + "',";
      sqlTask = sqlTask + "'" + lastExecuteTime + "',";
      sqlTask = sqlTask + "'" + lastExecuteResult + "',";
      sqlTask = sqlTask + "'" + escapeSql(fixedTime) + "',";
      sqlTask = sqlTask + "'" + period + "',";
      sqlTask = sqlTask + "'" + escapeSql(taskGroup) + "',";
      sqlTask = sqlTask + "'" + escapeSql(durationPattern) + "',";
      sqlTask = sqlTask + "'" + writeSysLog + "')";
      
      // An empty parameter string still yields one empty segment, so every task gets at least one
      // TASK_PARA row.
      Vector splitedParaList = GetSplitedParaList(taskParams);
      String[] sqlPara = new String[splitedParaList.size()];

      for(int i=0; i<splitedParaList.size(); i++)
      {
    	  String one = (String)splitedParaList.get(i);
    	  sqlPara[i] = "insert into TASK_PARA (TASKNAME, SEGIDX, SEGVALUE) values(";
    	  sqlPara[i] = sqlPara[i] + "'" + escapeSql(name) + "',";
    	  // SEGIDX is the segment position 0, 1, 2…, which getTaskParasFromDB uses to restore the
    	  // order.
    	  sqlPara[i] = sqlPara[i] + i + ",";
    	  sqlPara[i] = sqlPara[i] + "'" + escapeSql(one) + "')";    	  
      }
    
      try {
		// The TASK row and all its TASK_PARA rows share one transaction, so a failing parameter
		// insert also rolls back the task row.
		DBAccess.getInstance().begin();
		DBAccess.getInstance().execute(sqlTask);
		for(int i=0; i<sqlPara.length; i++){
			DBAccess.getInstance().execute(sqlPara[i]);
		}
		
		DBAccess.getInstance().commit();
		
	} catch (Exception e) {
		result = false;
		UTaskUtils.debugMsg("UTaskPersistenceHelper.insertATaskToDB error, task name: " + name + " msg:" + e.getMessage());
		try {
			DBAccess.getInstance().rollback();
		} catch (SQLException e1) {
			e1.printStackTrace();
		}
	}

      return result;
    } 

	/**
	 * Divide String into some strings, each string will not 
	 * exceed 255 bytes in the default encoding
	 * 
	 * @param src
	 * @return
	 */
	private static Vector GetSplitedParaList(String src) {
		Vector retVec = new Vector();
		int startIdx = 0;
		// Works on bytes in the platform default encoding, and getTaskParasFromDB decodes each
		// segment with new String, also in the default encoding.
		byte[] srcB = src.getBytes();
		int srcLen = srcB.length;

		while (true) {
			byte[] shortB = new byte[254];
			byte[] longB = new byte[255];

			// Example: 600 bytes where each cut keeps equal lengths give segments of 255, 255 and
			// a final 90 bytes; a source of 255 bytes or fewer becomes a single segment.
			if (srcLen - startIdx <= 255) {
				byte[] last = new byte[srcLen - startIdx];
				System.arraycopy(srcB, startIdx, last, 0, srcLen - startIdx);
				retVec.add(new String(last));
				break;
			}

			System.arraycopy(srcB, startIdx, shortB, 0, 254);
			System.arraycopy(srcB, startIdx, longB, 0, 255);
			String shortS = new String(shortB);
			String longS = new String(longB);

			// Both 254 and 255 bytes are decoded; the 255-byte piece is used only if both decode
			// to the same number of chars, otherwise the segment stops at 254 and the next one
			// starts from byte 254.
			if (shortS.length() == longS.length()) {
				retVec.add(longS);
				startIdx += 255;
			} else {
				retVec.add(shortS);
				startIdx += 254;
			}
		}

		return retVec;

	}    
    
	/**
	 * Returns null for any type other than 1–4; these strings are the ones
	 * UTaskUtils.getTaskTypeValue must map back when loading.
	 */
	private static String tranTaskType(int iType)
	{
		String sType = null;
		if (iType == 2){
			sType = "fixedtime";
		}else if (iType == 3){
			sType = "runonce";
		}else if (iType == 4) {
			sType = "spantask";
		}
		else if (iType == 1) {
			sType = "periodical";
		}

		return sType;
	}
	
	private static String tranTaskStatus(int iStatus)
	{
		String result = "";
		// Unknown status codes are stored as "init", the same as 0.
		switch (iStatus) {
		case 11:
			result = "outofspan";
			break;
		case 3:
			result = "pending";
			break;
		case 4:
			result = "finished";
			break;
		case 2:
			result = "running";
			break;
		case 9:
			result = "cancelled";
			break;
		case -1:
			result = "failed";
			break;
		case 0:
			result = "init";
			break;
		default:
			result = "init";
			break;
		}
		
		return result;
	}
	
	private static String tranTaskPriority(int iPriority)
	{
		// A priority matching none of the three constants gives null.
		String sPriority = null;
		 if( iPriority == UTask.PRIORITY_HIGH){
		 	 sPriority = "high";	 	 
		 }else if( iPriority == UTask.PRIORITY_MEDIUM ){
		 	 sPriority = "medium";	 	 
		 }else if( iPriority == UTask.PRIORITY_LOW ){
		     sPriority = "low";	 	 
		 }
		 
		 return sPriority;
	}
	
    private static String composeTaskParams(UTask task){
    	String result = "";
    	
        Properties prop = task.getTaskParameters();
        if( prop == null ) return result;
	    Enumeration em = prop.keys();
  	    
  	    if( em == null ) return result;
  	    
  	    while( em.hasMoreElements() ){
  	    	String key = (String)em.nextElement();
  	    	String value = (String)prop.get(key);
  	    	
  	    	// Only the archiving.destination value is passed through Utilities.getShrinkDestPath
  	    	// before it is stored; all other values are stored as given.
  	    	if("archiving.destination".equals(key))
  	    	{
  	    		value = Utilities.getShrinkDestPath(value);
  	    	}
  	    	
  	    	// Example: key "a" with value "x;y" becomes "a,x&semiy;", and loading splits it back
  	    	// into "a" and "x;y".
  	    	result = result + key + "," + transSemi(value) + ";";
  	    }    
  	    
  	    return result;
    } 
    
    
    /**
     * Replaces each semicolon with "&semi" so a value cannot end its pair early; unTransSemi
     * reverses it when loading.
     */
    private static String transSemi(String str)
	{
		if(str == null)	return null;
		
		return str.replace(";", "&semi");
	}
  
    private static String unTransSemi(String str)
	{
		if(str == null) return null;
		
		return str.replace("&semi", ";");
	}

    // doubles single quotes so a value can be put into an SQL string literal
    private static String escapeSql(String str)
	{
		// Doubling each quote keeps a value inside its SQL string literal, for example "O'Hara"
		// becomes "O''Hara"; a null input stays null.
		if(str == null) return null;
		
		return str.replace("'", "''");
	}
	
}
