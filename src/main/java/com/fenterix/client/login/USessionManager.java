package com.fenterix.client.login;

import com.fenterix.inms.topoui.UTopoUIContext;
import com.fenterix.nms.securitydb.AuthMgr;
import com.fenterix.nms.securitydb.SMMgr;
import com.fenterix.util.SessionManager;
import com.fenterix.util.ULoginInfo;

public class USessionManager implements SessionManager
{
    public USessionManager(ULoginInfo logininfo)
    {
	if (theSMMgr == null)
	    theSMMgr = (SMMgr) UTopoUIContext.getFrontEndRepo().lookupObjectInRegistry("SMMgr");
	
	if (theAuthMgr == null)
	    theAuthMgr = (AuthMgr) UTopoUIContext.getFrontEndRepo().lookupObjectInRegistry("AuthMgr");	
    }

    /**
     * True only when both registry lookups in the constructor returned an object. Otherwise the
     * other methods fail inside their catch blocks.
     */
    public boolean isInitialized()
    {
	return (theSMMgr != null && theAuthMgr != null);
    }

    /**
     * Add a session, bind with a login session id and a client.
     * @param strSessionID	the sessionID
     * @param strClientID	the clientID
     */
    public void addSession(String strSessionID, String strClientID)
    {
	boolean bRet = false;
	int nRetry = 0;
	// Makes up to 5 attempts with no delay between them and stops at the first call that returns
	// true. An exception counts as a failed attempt.
	while(nRetry < 5 && !bRet)
	{
	    nRetry++;
	    try
	    {
		bRet = theSMMgr.getUserSessionMgr().addClientInfo(strSessionID, strClientID);
	    }
	    catch(Exception e)
	    {
		System.out.println("Exception in addSession:" + e.getMessage());
		e.printStackTrace();
	    }
	}
	// After all attempts fail, only a message is printed; the caller is not told.
	if (!bRet)
	{
	    System.out.println("Bind session and client fail:SessionID=" + strSessionID + ",ClientID=" + strClientID);
	}
    }

    /**
     * Mark the session is active.
     * @param strSessionID	the sessionID
     */
    public void hitSession(String strSessionID)
    {
	try
	{
	    theSMMgr.getUserSessionMgr().access(strSessionID);
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * check if the session is valid.
     * @param strSessionID	the sessionID
     */
    public boolean isValid(String strSessionID)
    {
	try
	{
	    return theSMMgr.getUserSessionMgr().isValid(strSessionID);
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	    // Any failure to reach the session manager reports the session as invalid.
	    return false;
	}
    }

    /**
     * Remove a session by logging out its client.
     * @param strSessionID	the sessionID
     */
    public void removeSession(String strSessionID)
    {
	try
	{
	    // log out this client
	    theAuthMgr.getLoginMgrAPI().logout(strSessionID);
	}
	catch(Exception e)
	{
	    e.printStackTrace();
	}
    }

    private SMMgr theSMMgr = null;
    private AuthMgr theAuthMgr = null;
}
