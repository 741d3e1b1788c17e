/*
 * Back-end AuthMgr that creates the concrete authentication, authorization and login managers and
 * exports them and itself over RMI on anonymous ports. Each construction overwrites the static
 * fields. In single-JVM mode the front end reads theAuthMgrAPI, so an instance of this class must
 * be constructed before AuthMgrFEImpl there.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.securitydb.auth.AuthorizationManagerImpl;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class AuthMgrImpl implements AuthMgr
{
    private static AuthenticationMgr theAuthenticationMgr = null;
    private static AuthorizationMgr theAuthorizationMgr = null;
    private static LoginMgr theLoginMgr = null;
    public static AuthMgr theAuthMgrAPI = null;
    public AuthMgrImpl() throws RemoteException
    {
        try
        {
            initialAPI();
        }
        catch(Exception e)
        {
            // Any failure, including an export error, surfaces as a RemoteException carrying only
            // the original exception's toString, not its stack trace.
            throw new RemoteException(e.toString());
        }
    }

    private boolean initialAPI() throws Exception
    {
        theAuthenticationMgr = new AuthenticationMgrImpl();
        theAuthorizationMgr = new AuthorizationManagerImpl();
        theLoginMgr = new LoginMgrImpl();
        // Published before the exports, so if a later export fails, this instance is still visible
        // through the static field.
        theAuthMgrAPI = this;
        UnicastRemoteObject.exportObject(theAuthenticationMgr, 0);
        UnicastRemoteObject.exportObject(theAuthorizationMgr, 0);
        UnicastRemoteObject.exportObject(theLoginMgr, 0);
        UnicastRemoteObject.exportObject(this, 0);
        return true;
    }

    public AuthenticationMgr getAuthenticationMgrAPI() throws RemoteException
    {
        return theAuthenticationMgr;
    }

    public AuthorizationMgr getAuthorizationMgrAPI() throws RemoteException
    {
        return theAuthorizationMgr;
    }
    public LoginMgr getLoginMgrAPI() throws RemoteException
    {
        return theLoginMgr;
    }
    public void shutdown(String sUserName,String sPwd)throws RemoteException{}
    private static boolean blInit = false;
}
