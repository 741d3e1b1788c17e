/*
 * Client-side authorization checks for the one session key given at construction. Each check
 * fetches the AuthMgr from the CommonClientAPI registry, asks it for its AuthorizationMgr and
 * queries that with the stored key. A missing service at either step, or a RemoteException, yields
 * false, so false can mean either refused or unreachable.
 */
package com.fenterix.nms.sm.client.api;

import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.AuthorizationMgr;
import com.fenterix.nms.sm.client.common.CommonClientAPI;
import com.fenterix.nms.sm.client.common.SMConstant;

import java.rmi.RemoteException;

public class AuthManagementClient implements SMConstant{
	
	    /**
	     * Registry key under which SecurityFrameAction puts the AuthMgr handle.
	     */
	    final String authServerName = "AuthMgr";

	    private String fSessionKey;
	    
	    public AuthManagementClient(String sessionKey){
	    	fSessionKey = sessionKey;
	    }
		
	    public boolean isAdministrator(){
	    	   CommonClientAPI.getInstance();
	    	   AuthMgr authMgr = (AuthMgr) CommonClientAPI.getAPI(authServerName);
	        if (authMgr == null) return false;
	        
	        try {
	        	AuthorizationMgr authorizaionMgr = authMgr.getAuthorizationMgrAPI();
	            
	            if (authorizaionMgr == null) return false;
	            
	            // The session key, not a user name, identifies who is being checked.
	            return authorizaionMgr.isAdministrator(fSessionKey);
	            
	        } catch (RemoteException e) {
	        	e.printStackTrace(System.err);
	        }
	        
	        return false;
	        
	    }
	    
	    public boolean hasAuthorization(String privilegeName){
	    	   CommonClientAPI.getInstance();
	    	   AuthMgr authMgr = (AuthMgr) CommonClientAPI.getAPI(authServerName);
	        if (authMgr == null) return false;
	        
	        try {
	        	AuthorizationMgr authorizaionMgr = authMgr.getAuthorizationMgrAPI();
	            
	            if (authorizaionMgr == null) return false;
	            
	            // The privilege is checked against the session's rights on the server side; the
	            // name is passed through untouched.
	            return authorizaionMgr.hasAuthorized(fSessionKey, privilegeName);
	            
	        } catch (RemoteException e) {
	        	e.printStackTrace(System.err);
	        }
	        
	        return false;
	        
	    }
	    
	    
	    
}
