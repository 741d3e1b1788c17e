package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * LoginMgr provides the following functions: 1. Manage user login / logout. 2.
 * Manage user session.
 */
public interface LoginMgr extends Remote, UCommonModuleAPI {
    /**
	 * login() is called when a user want to login to UNMS.
	 */
    public String login(String username, String password, String clientIP)
            throws LoginException, RemoteException;

    /**
     * Overload adding a session type. LoginException is unchecked and listed only for
     * documentation. RemoteException must be declared on every method of a Remote interface.
     */
    public String login(String username, String password, String clientIP,
            String sessionType) throws LoginException, RemoteException;

    /**
	 * logout() is called when a user want to logout to UNMS.
	 */
    public void logout(String sessionID) throws RemoteException;

    /**
	 * login using LoginInfo object
	 * 
	 * @param logininfo
	 * @throws LoginException
	 * @throws RemoteException
	 */
    public String login(LoginInfo logininfo) throws LoginException,
            RemoteException;

    /**
	 * Add a IAuthCheck object.
	 * 
	 * @param check
	 * @throws RemoteException
	 */
    public void add(IAuthCheck check) throws RemoteException;

    /**
	 * Remove a IAuthCheck object that matches the given name.
	 * 
	 * @param sName
	 * @throws RemoteException
	 */
    public void removeAuthCheck(final String sName) throws RemoteException;

    /**
	 * get all registered IAuthCheck object
	 * 
	 * @return a list of the registered checks
	 * @throws RemoteException
	 */
    public List getAuthChecks() throws RemoteException;
}
