/*
 * Reads and updates session records through the session manager held by the SessionInfoMgrServer
 * singleton. Each method is static and synchronized on the SessionUtil class, so these calls run
 * one at a time within this JVM. Any exception from the manager is printed and turned into a null
 * result or a silent no-op.
 */
package com.fenterix.nms.securitydb.util;

import com.fenterix.nms.securitydb.session.SessionInfo;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.securitydb.session.SessionInfoMgrServer;

public class SessionUtil {

    /**
     * Read's a session information for the specified 'clientId'.
     * 
     * @param clientId Client id.
     * @return Information about the session of that client, or null on error.
     */
    public static synchronized SessionInfo getSessionInfoByClientId(String clientId) {
        SessionInfoManager sessionManager = 
                SessionInfoMgrServer.getInstance().getSessionInfoManager();
        try {
            // Any failure in the lookup is swallowed, so a null result can mean either an error or
            // no session for that client id.
            return sessionManager.getSessionInfoByClientId(clientId);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }

        return null;
    }
    
    public static synchronized SessionInfo getSessionInfo(String sessionKey) {
        SessionInfoManager sessionManager = 
            SessionInfoMgrServer.getInstance().getSessionInfoManager();
        try {
            return sessionManager.readSessionInfo(sessionKey);
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
        
        return null;
    }
    public static synchronized void writeLastOperation(SessionInfo sessionInfo, String operation) { 
    	SessionInfoManager sessionManager = SessionInfoMgrServer.getInstance().getSessionInfoManager();
    	
    	// Unlike the two readers, this method checks for a missing manager and returns quietly
    	// instead of throwing.
    	if(sessionManager == null || sessionInfo == null){
    		return;
    	}
    	
    	// The caller's object is changed before it is stored, so it keeps the new operation even
    	// if setSessionInfo then fails.
    	sessionInfo.setLastOperation(operation);
    	
        try {
			sessionManager.setSessionInfo(sessionInfo);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		} 
    }
}
