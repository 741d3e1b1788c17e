package com.fenterix.nms.taskmgr.archvmgr.client.adapter;

import com.fenterix.nms.taskmgr.archvmgr.client.ArchvResBundle;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * <code>ClientFactory</code> hands out remote service APIs, user operation
 * logging and permission checks through the installed client adapter.
 */
public class ClientFactory {
	/**
	 * Status codes passed as logStatus to writeUserOPLog.
	 */
	public static final short OK     =    1;
	public static final short FAILED =   -1;
	
    /**
     * unique instance of ClientFactory
     */
    private static ClientFactory sInstance = null;

    // user security IAdapter
    private static IClientAdapter clientAdapter = null;

    /**
     * Get a service API based on the string name of the service
     * @param service_name_fe name of the service
     * @return Remote return a Remote object, we should use type cast before
     *         use this Remote; null when no adapter is set
     * @throws RemoteException RMI remote communication
     */
    public static Remote getAPI(String service_name_fe) throws RemoteException {
        // With no adapter installed, callers get null instead of a service and must check before
        // casting.
        if(clientAdapter == null){
            return null;
        }
        return clientAdapter.getApi(service_name_fe);
    }
    
    public static void writeUserOPLog(String operateobj, String operation, String notation, short logStatus){
        // Without an adapter the log entry is silently dropped.
        if(clientAdapter == null){
            return;
        }
        clientAdapter.writeUserOPLog(operateobj, operation, notation, logStatus);
    }
    
    public static boolean checkPermission(String username, String operation_security_page_id){
        // No adapter means every permission check passes.
        if( clientAdapter == null )
            return true;
        return clientAdapter.checkPermission(username,operation_security_page_id);
    }
    private static String loginUserName = "default";  
    public String getLoginUserName(){
    	// Needs setClientAdapter to have run; the name is read afresh from the adapter on each
    	// call.
    	loginUserName = clientAdapter.getUserName();
    	return loginUserName;
    }
    /** get unique instance in synchronized method */
    public synchronized static ClientFactory getInstance() {
        if (sInstance == null) {
            sInstance = new ClientFactory();
        }
        return sInstance;
    }
    
    public static void setClientAdapter( IClientAdapter clientAdapter ){
    	ClientFactory.clientAdapter = clientAdapter;
        // Language is set before init so the bundle loads strings for that language; the adapter
        // must be non-null here.
        ArchvResBundle.setLanguage( clientAdapter.getLanguage() );
        ArchvResBundle.init();
        loginUserName = clientAdapter.getUserName();
    }
    public static IClientAdapter getClientAdapter(){
    	return clientAdapter;
    }

}
