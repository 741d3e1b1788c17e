package com.fenterix.nms.securitydb;

import java.rmi.RemoteException;
import java.util.List;

/**
 * LoginMgrFEImpl is the FrontEnd implement of LoginMgr. It is used by client
 * program. It passes all the requests to real LoginMgr.
 */

public class LoginMgrFEImpl implements LoginMgr {

    /**
     * Public and assignable, so the target can be swapped after construction. Every method
     * forwards to it unchanged and throws NullPointerException if it is null.
     */
    public LoginMgr theLoginMgr;

    /**
	 * Wraps the given LoginMgr.
	 */
    public LoginMgrFEImpl(LoginMgr theMgr) throws RemoteException {
        // No checks or copying; the constructor declares RemoteException, but its body never
        // throws it.
        theLoginMgr = theMgr;
    }

    /**
	 * login() is called when a user want to login to UNMS.
	 */
    public String login(String username, String password, String clientIP)
            throws LoginException, RemoteException {
        return theLoginMgr.login(username, password, clientIP);
    }

    public String login(String username, String password, String clientIP,
            String sessionType) throws LoginException, RemoteException {
        return theLoginMgr.login(username, password, clientIP, sessionType);
    }

    /**
	 * logout() is called when a user want to logout to UNMS.
	 */
    public void logout(String sessionID) throws RemoteException {
        theLoginMgr.logout(sessionID);
    }

    /**
	 * login using LoginInfo object
	 */
    public String login(LoginInfo logininfo) throws LoginException,
            RemoteException {
        return theLoginMgr.login(logininfo);
    }

    public void add(IAuthCheck check) throws RemoteException {
        theLoginMgr.add(check);
    }

    public void removeAuthCheck(final String sName) throws RemoteException {
        theLoginMgr.removeAuthCheck(sName);
    }

    public List getAuthChecks() throws RemoteException {
        return theLoginMgr.getAuthChecks();
    }
}
