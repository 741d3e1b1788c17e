/*
 * Wires the task API into the server process. callMain builds an IServerAdapter that sends SQL to
 * the DBAccess singleton, reports the UI language, and writes user-operation and system logs for
 * task runs. It then registers the adapter with ServerFactory, copies the RMI port from
 * LiteContext into UTaskAPIImpl, and only then calls the inherited init with the valid
 * configuration directories. The class keeps its own static isInitialized flag, separate from the
 * one in TaskAPIStart; the constructor clears it and callMain sets it once init has returned.
 */
package com.fenterix.nms.taskapi.start;

import com.fenterix.inms.global.Global;
import com.fenterix.nms.common.ProcessSysLog;
import com.fenterix.nms.lite.LiteContext;
import com.fenterix.nms.lite.persistence.base.DBAccess;
import com.fenterix.nms.logdb.SysLog;
import com.fenterix.nms.logdb.UserOPLog;
import com.fenterix.nms.logdb.util.LogdbProperties;
import com.fenterix.nms.securitydb.InfFactoryAPI;
import com.fenterix.nms.securitydb.util.LogWriter;
import com.fenterix.nms.taskapi.UTask;
import com.fenterix.nms.taskapi.UTaskAPIImpl;
import com.fenterix.nms.taskmgr.archvmgr.server.adapter.IServerAdapter;
import com.fenterix.nms.taskmgr.archvmgr.server.adapter.ServerFactory;
import com.fenterix.nms.util.ULRunProcessInterface;

import java.net.InetAddress;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

public class APIStart extends TaskAPIStart implements ULRunProcessInterface{
	
	/**
	 * Static, so every APIStart instance shares it; it hides the superclass field of the same
	 * name, and isInitialized() below reads this one.
	 */
	private static boolean isInitialized = false;
	
	public APIStart() {
		isInitialized = false;
	}
	
	public void callMain(String[] args) {
    	IServerAdapter serverAdapter = new IServerAdapter(){
    		
    		

			public ResultSet executeQuery( String sqlString ) throws SQLException {
				return DBAccess.getInstance().executeQuery( sqlString );
			}
			
			public Connection getConnection() throws SQLException {
				return DBAccess.getInstance().getConnection();
			}
			
			public void execute( String tmpSqlString ) throws SQLException {
				DBAccess.getInstance().execute( tmpSqlString );
			}
			
			public void executeUpdate( String sql ) throws SQLException {
				DBAccess.getInstance().executeUpdate( sql );
			}

			// "Chinese" from Global in any letter case yields "chinese"; every other language
			// value yields "english".
			public String getLanguage() {
				if( Global.getInstance().getLanguage().equalsIgnoreCase( "Chinese" ) ) {
					return "chinese";
				}
				return "english";
			}

			public void writeUserLog( UTask task, int status ) {
				Properties prop =  task.getTaskParameters();
				// A task whose parameters hold notlog set to "true", in any case, writes no user
				// log; a missing notlog or any other value falls through to logging.
				if( prop != null && prop.containsKey("notlog") ) {
					String notlogValue = (String)prop.get("notlog");
					if(notlogValue.equalsIgnoreCase("true")){
						return ;
					}
				}
				int level = 5;
				String userName = "root";
				String operateobj = task.getName();
				// The archive prefix is cut off, so a task named "archving.task.daily" is logged
				// as "daily".
				if(operateobj.indexOf( "archving.task." ) != -1){
					operateobj = operateobj.substring("archving.task.".length());
				}
				String operation = "";
				String notation = "";
				operation = "Running task";
				notation = "Running task :"+operateobj;
				
				String ip = " 127.0.0.1";
				String hostName = "localhost";
				// If the host lookup fails, the stack trace is printed and the default address and
				// name are kept, so the log is still written.
				try {
					ip = InetAddress.getLocalHost().getHostAddress();
					hostName = InetAddress.getLocalHost().getHostName();
				} catch ( Exception exx ) {
					exx.printStackTrace();
				}
				Date logTime = new Date(System.currentTimeMillis());
				
				UserOPLog log = new UserOPLog(level, ip, hostName, userName, operateobj,
											  operation, notation );
				log.setTime( logTime );
				log.setLogStatus( (short)status );
				// A failed write is printed and swallowed; the caller never sees the exception.
				try {									  
					LogWriter.writeLog( log );
				} catch ( Exception e ) {
					System.err.println( "[UTaskThread] writeTaskRunningLog error" );
					e.printStackTrace();
				}
			}

			public void writeSysLog( String taskName, int status ) {
				if(taskName == null){
					return;
				}
				String notation = null;
				SysLog sysLog = null; 
				// Archive tasks get the SystemArching text with the prefix stripped and type code
				// 3; every other task gets the TaskStartup text with its full name and code 20.
				// Both texts pass through doStoreConvert before the SysLog is built.
				if(taskName.startsWith( "archving.task." )){
				    notation = LogdbProperties.getResourceString( "SystemArching" );
				    notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().doStoreConvert(
                                notation + ":" + taskName.substring( "archving.task.".length() ) );
				    sysLog = new SysLog(5, 3 , notation );
				}else{
				    notation = LogdbProperties.getResourceString("TaskStartup");
		            notation = InfFactoryAPI.getInstance().getEnvAdaptorClass().
		                                doStoreConvert( notation + ":" + taskName );

		            sysLog = new SysLog(5, 20, notation);
				}
				sysLog.setLogStatus( (short)status );
	            ProcessSysLog.log( sysLog );
			}
    	};
    	
    	
        // The adapter and the RMI port are set before init(vec), which obtains the UTaskAPIImpl
        // instance and starts the archive service proxy.
        ServerFactory.setServerAdapter( serverAdapter );
        // The task API and the archive proxy bind in the server's own registry.
        UTaskAPIImpl.RMI_PORT = LiteContext.getRmiPort();
        
        Vector vec = Global.getInstance().getAllValidConfDirs();
		init(vec);
        
        isInitialized = true;
	}
	
	public boolean isInitialized() {
		return isInitialized;
	}

    public void shutDown() {
        super.shutDown();
        isInitialized = true;
    }
}
