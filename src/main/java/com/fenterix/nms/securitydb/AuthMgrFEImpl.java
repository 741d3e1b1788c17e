/*
 * Front-end facade over the back-end AuthMgr. On construction it gets the back end either through
 * the environment adaptor when not in a single JVM, or from AuthMgrImpl's static field when in
 * one. It then wraps each of the three sub-managers in a front-end delegate and exports the
 * delegates and itself over RMI. The static fields are shared by all instances, so the last one
 * constructed wins. reInitAPIs later repoints the delegates at a freshly fetched back end without
 * exporting them again.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.securitydb.auth.AuthorizationManagerFEImpl;
import com.fenterix.nms.securitydb.util.SMConstant;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class AuthMgrFEImpl implements AuthMgr, SMConstant
{
    ULogger logger = ULoggerUtil.getLogger("SecurityManager");

    private static AuthenticationMgrFEImpl theAuthenticationMgr = null;
    private static AuthorizationManagerFEImpl theAuthorizationMgr = null;
    private static LoginMgrFEImpl theLoginMgr = null;

    public static AuthMgr theAuthMgrAPI = null;

    public AuthMgrFEImpl() throws RemoteException
    {
        try
        {
            if(!initialAPI())
            {
                throw new RemoteException("Problem in getting AuthMgrBE in FE AuthMgrFEImpl");
            }
        }
        catch(Exception e)
        {
            throw new RemoteException(e.toString());
        }
    }

    private boolean initialAPI() throws Exception
    {
        // In the single-JVM branch AuthMgrImpl must already have been constructed; otherwise its
        // static field is null, and the getAuthenticationMgrAPI call below throws
        // NullPointerException.
        if(!InfFactoryAPI.getInstance().getEnvAdaptorClass().isSingleJVM())
        {
            try
            {
                theAuthMgrAPI = (AuthMgr)InfFactoryAPI.getInstance().getEnvAdaptorClass().getBEAPI("AuthMgrBE");
                logger.debug("****** Init AuthMgrFEImpl get BE API by remote call :"+theAuthMgrAPI);
            }
            catch(Exception ex)
            {
                System.err.println("Problem in getting SMMgrAPI in FE SMMgrFEImpl");
                ex.printStackTrace();
                // The constructor turns this false result into a RemoteException.
                return false;
            }
        }
        else
        {
            theAuthMgrAPI = AuthMgrImpl.theAuthMgrAPI;
            logger.debug("****** Init AuthMgrFEImpl get BE API by local call :"+theAuthMgrAPI);
        }
        theAuthenticationMgr = new AuthenticationMgrFEImpl(theAuthMgrAPI.getAuthenticationMgrAPI());
        theAuthorizationMgr = new AuthorizationManagerFEImpl(theAuthMgrAPI.getAuthorizationMgrAPI());
        theLoginMgr = new LoginMgrFEImpl(theAuthMgrAPI.getLoginMgrAPI());
        // Replaced with this only after the three back-end references have been read through it;
        // from here on the static field holds the front end, not the back end.
        theAuthMgrAPI = this;
        // Port 0 lets RMI choose an anonymous port for each exported object.
        UnicastRemoteObject.exportObject(theAuthenticationMgr, 0);
        UnicastRemoteObject.exportObject(theAuthorizationMgr, 0);
        UnicastRemoteObject.exportObject(theLoginMgr, 0);
        UnicastRemoteObject.exportObject(this, 0);
        return true;
    }
    /**
     * Needs a prior successful construction, since the delegates are null until initialAPI has
     * run.
     */
    public void reInitAPIs(){
        logger.info("****ReInit AuthMgrFE!");
        try{
            // Swaps the back-end targets inside the delegates that are already exported, so
            // clients holding those delegates follow the new back end. If a later getter fails,
            // the delegates already reassigned keep the new target and the rest keep the old one,
            // and the error is only logged.
            theAuthMgrAPI = (AuthMgr)InfFactoryAPI.getInstance().getEnvAdaptorClass().getBEAPI("AuthMgrBE");
            theAuthenticationMgr.theAuthenticationMgr = theAuthMgrAPI.getAuthenticationMgrAPI();
            theAuthorizationMgr.theAuthorizationMgr =  theAuthMgrAPI.getAuthorizationMgrAPI();
            theLoginMgr.theLoginMgr = theAuthMgrAPI.getLoginMgrAPI();
        }catch(RemoteException e){
            e.printStackTrace();
            logger.error("****ReInit AuthMgrFE error:"+e.toString());
        }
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
}
