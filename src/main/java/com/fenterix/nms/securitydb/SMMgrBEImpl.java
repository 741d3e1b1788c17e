/*
 * Builds the server side of the security module: the constructor creates every sub-manager,
 * exports each over RMI on a port the runtime picks, then starts the user session manager. All
 * managers live in static fields, so the getters hand back shared instances, and a client calling
 * them receives remote stubs whose calls run on this server. Construction order matters: the
 * session managers must exist before the session info server is wired and before start is called.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.securitydb.homescreen.HomeScreenMgr;
import com.fenterix.nms.securitydb.misc.NotificationProxy;
import com.fenterix.nms.securitydb.motree.MOTreeMgr;
import com.fenterix.nms.securitydb.motree.MOTreeMgrBEImpl;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.securitydb.session.SessionInfoManagerBEImpl;
import com.fenterix.nms.securitydb.session.SessionInfoMgrServer;
import com.fenterix.nms.securitydb.session.UserSessionManager;
import com.fenterix.nms.securitydb.session.UserSessionManagerBEImpl;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

public class SMMgrBEImpl implements SMMgr
{
    private static MODomainMgr theMODomainMgr;

    private static PrivilegeMgr thePrivilegeMgr;

    private static RoleMgr theRoleMgr;

    private static UserGroupMgr theUserGroupMgr;

    private static UsersMgr theUsersMgr;

    private static SMListenerMgr theListenerMgr;

    private static MOTreeMgrBEImpl fMOTreeMgr = null;

    private static SessionInfoManagerBEImpl fSessionInfoManager = null;

    private static UserSessionManagerBEImpl fUserSessionManager = null;
    
    private static ClientInfoMgr theClientInfoMgr = null;

    /**
     * Set to the most recently constructed instance during initialAPI, before that instance is
     * exported.
     */
    public static SMMgr theSMMgrBE;

    public SMMgrBEImpl() throws RemoteException
    {
        // Any failure is rethrown as RemoteException carrying only the original message, so the
        // cause's stack trace is not kept.
        try
        {
            initialAPI();
            initialSessionManager();
        }
        catch (Exception exception)
        {
            throw new RemoteException(exception.getMessage());
        }
    }

    private void initialSessionManager()
            throws Exception
    {
        // Relies on initialAPI having set fUserSessionManager; called earlier it would throw
        // NullPointerException.
        getUserSessionMgr().start();
    }

    private boolean initialAPI()
            throws Exception
    {
        // The session info manager wraps the user session manager, so the latter must be built
        // first.
        fUserSessionManager = new UserSessionManagerBEImpl();
        fSessionInfoManager = new SessionInfoManagerBEImpl(fUserSessionManager);
        SessionInfoMgrServer.getInstance().setSessionInfoManager(fSessionInfoManager);

        NotificationProxy.registerNotificationListener();

        theMODomainMgr = new MODomainMgrBEImpl();
        thePrivilegeMgr = new PrivilegeMgrBEImpl();
        theRoleMgr = new RoleMgrBEImpl();
        theUserGroupMgr = new UserGroupMgrBEImpl();
        theUsersMgr = new UsersMgrBEImpl();
        theListenerMgr = SMListenerMgrImpl.getInstance();
        fMOTreeMgr = new MOTreeMgrBEImpl();
        theClientInfoMgr = new ClientInfoBEImpl();

        theSMMgrBE = this;
        // Port 0 lets the RMI runtime choose the port; exporting each manager is what makes the
        // getters' return values reach clients as stubs rather than being copied by value.
        UnicastRemoteObject.exportObject(theMODomainMgr, 0);
        UnicastRemoteObject.exportObject(thePrivilegeMgr, 0);
        UnicastRemoteObject.exportObject(theRoleMgr, 0);
        UnicastRemoteObject.exportObject(theUserGroupMgr, 0);
        UnicastRemoteObject.exportObject(theUsersMgr, 0);
        UnicastRemoteObject.exportObject(theListenerMgr, 0);
        UnicastRemoteObject.exportObject(fMOTreeMgr, 0);
        UnicastRemoteObject.exportObject(fUserSessionManager, 0);
        UnicastRemoteObject.exportObject(fSessionInfoManager, 0);
        UnicastRemoteObject.exportObject(theClientInfoMgr, 0);

        // Map utilities are optional; nothing is exported when the factory yields null.
        if (MapUtilsFactory.getMapUtils() != null)
        {
            UnicastRemoteObject.exportObject(MapUtilsFactory.getMapUtils(), 0);
        }

        UnicastRemoteObject.exportObject(this, 0);

        // Only ever returns true; failures surface as exceptions.
        return true;
    }

    public UsersMgr getUsersMgrAPI() throws RemoteException
    {
        return theUsersMgr;
    }

    public UserGroupMgr getUserGroupMgrAPI() throws RemoteException
    {
        return theUserGroupMgr;
    }

    public PrivilegeMgr getPrivilegeMgrAPI() throws RemoteException
    {
        return thePrivilegeMgr;
    }

    public RoleMgr getRoleMgrAPI() throws RemoteException
    {
        return theRoleMgr;
    }

    public MODomainMgr getMODomainMgrAPI() throws RemoteException
    {
        return theMODomainMgr;
    }
    
    /**
     * Not cached: the home screen strings are fetched from the manager on every call.
     */
    public Hashtable getHomeScrTitle() throws RemoteException{
    	return HomeScreenMgr.getInstance().getHomeScreenStrList();
    }

    public SMListenerMgr getSMListenerMgrAPI() throws RemoteException
    {
        return theListenerMgr;
    }

    /**
     * Returns whatever the factory currently holds, null included, looked up on each call.
     */
    public MapUtilsIntf getMapUtilsAPI() throws RemoteException
    {
        // see MapUtilsFactory for more details
        if (MapUtilsFactory.getMapUtils() == null)
            return null;
        else
            return MapUtilsFactory.getMapUtils();
    }

    public MOTreeMgr getMOTreeMgrAPI()
    {
        return fMOTreeMgr;
    }

    public UserSessionManager getUserSessionMgr()
            throws RemoteException
    {
        return fUserSessionManager;
    }

    public SessionInfoManager getSessionInfoManager()
            throws RemoteException
    {
        return fSessionInfoManager;
    }
    
    public ClientInfoMgr getClientInfoMgr() throws RemoteException{
    	return theClientInfoMgr;
    }

}
