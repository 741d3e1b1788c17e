/*
 * Wraps an SMMgr obtained elsewhere: initialAPI gets it through the environment adaptor's getBEAPI
 * lookup, or from SMMgrBEImpl.theSMMgrBE when isSingleJVM is true, builds an FE wrapper around
 * each sub-manager it returns, and exports the wrappers and this object for RMI. The wrappers sit
 * in static fields, so all instances share them. Most getters return these wrappers, while
 * getHomeScrTitle forwards to theSMMgrBE on each call. reInitAPIs repoints the existing wrappers
 * at a fresh lookup, so it needs a completed constructor first.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.lite.logger.ULogger;
import com.fenterix.nms.lite.logger.ULoggerUtil;
import com.fenterix.nms.securitydb.motree.MOTreeMgr;
import com.fenterix.nms.securitydb.motree.MOTreeMgrFEImpl;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.securitydb.session.SessionInfoManagerFEImpl;
import com.fenterix.nms.securitydb.session.SessionInfoMgrServer;
import com.fenterix.nms.securitydb.session.UserSessionManager;
import com.fenterix.nms.securitydb.session.UserSessionManagerFEImpl;
import com.fenterix.nms.securitydb.util.SMConstant;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;

/**
 * <p>
 * Title: SMMgrFEImpl
 * </p>
 */

public class SMMgrFEImpl implements SMMgr, SMConstant {

  ULogger logger = ULoggerUtil.getLogger("SecurityManager");

  /**
   * Static, so all instances share them; each successful initialAPI run replaces them with new
   * objects.
   */
  private static MODomainMgrFEImpl theMODomainMgr;
  private static PrivilegeMgrFEImpl thePrivilegeMgr;
  private static RoleMgrFEImpl theRoleMgr;
  private static UserGroupMgrFEImpl theUserGroupMgr;
  private static UsersMgrFEImpl theUsersMgr;
  private static SMMgr theSMMgrBE;
  private static SMListenerMgrFEImpl theListenerMgr;
  private static MOTreeMgrFEImpl fMOTreeMgr;
  private static SessionInfoManagerFEImpl fSessionInfoManager;
  private static UserSessionManagerFEImpl fUserSessionManager;
  private static ClientInfoFEImpl theClientInfoMgr;

  /**
   * Set before the exports below, so it can already refer to an instance whose constructor then
   * fails during exporting.
   */
  public static SMMgr theSMMgrAPI = null;

  /**
   * Any failure, including a false initialAPI result, leaves as a RemoteException carrying only
   * the message; the one thrown inside the try is caught and rebuilt by the same handler.
   */
  public SMMgrFEImpl() throws RemoteException {
    try {
      if (!initialAPI()) {
        throw new RemoteException("error in smmgr be impl");
      }
    } catch (Exception e) {
      throw new RemoteException(e.getMessage());
    }
  }


  /**
   * Returns false only when the remote lookup fails; errors from the sub-manager getters or from
   * exporting propagate to the constructor.
   */
  private boolean initialAPI() throws Exception {
    if (!InfFactoryAPI.getInstance().getEnvAdaptorClass().isSingleJVM()) {
      try {
        theSMMgrBE = (SMMgr) InfFactoryAPI.getInstance().getEnvAdaptorClass().getBEAPI("SMMgrBE");

        logger.info("***** SMMgrFEImpl get BE from remote:" + theSMMgrBE);
      } catch (Exception exception) {
        System.err.println("Problem in getting SMMgrAPI in FE SMMgrFEImpl");
        logger.error("Problem in getting SMMgrAPI in FE SMMgrFEImpl" + exception.toString());
        exception.printStackTrace();
        return false;
      }
    } else {
      // Requires SMMgrBEImpl to have set theSMMgrBE already; a null here makes the next statement
      // throw NullPointerException.
      theSMMgrBE = SMMgrBEImpl.theSMMgrBE;
      logger.info("***** SMMgrFEImpl get BE from local:" + theSMMgrBE);
    }
    theMODomainMgr = new MODomainMgrFEImpl(theSMMgrBE.getMODomainMgrAPI());
    thePrivilegeMgr = new PrivilegeMgrFEImpl(theSMMgrBE.getPrivilegeMgrAPI());
    theRoleMgr = new RoleMgrFEImpl(theSMMgrBE.getRoleMgrAPI());
    theUserGroupMgr = new UserGroupMgrFEImpl(theSMMgrBE.getUserGroupMgrAPI());
    theUsersMgr = new UsersMgrFEImpl(theSMMgrBE.getUsersMgrAPI());
    fMOTreeMgr = new MOTreeMgrFEImpl(theSMMgrBE.getMOTreeMgrAPI());
    fUserSessionManager = new UserSessionManagerFEImpl(theSMMgrBE.getUserSessionMgr());
    fSessionInfoManager = new SessionInfoManagerFEImpl(theSMMgrBE.getSessionInfoManager());
    // Gives the SessionInfoMgrServer singleton the wrapper, not the raw session info manager.
    SessionInfoMgrServer.getInstance().setSessionInfoManager(fSessionInfoManager);
    theClientInfoMgr = new ClientInfoFEImpl(theSMMgrBE.getClientInfoMgr());
    theListenerMgr = new SMListenerMgrFEImpl(theSMMgrBE.getSMListenerMgrAPI());
    theSMMgrAPI = this;

    // Port 0 lets RMI pick an anonymous port; once exported, a wrapper returned by a getter
    // reaches a remote caller as a remote reference, not a copy.
    UnicastRemoteObject.exportObject(theMODomainMgr, 0);
    UnicastRemoteObject.exportObject(thePrivilegeMgr, 0);
    UnicastRemoteObject.exportObject(theRoleMgr, 0);
    UnicastRemoteObject.exportObject(theUserGroupMgr, 0);
    UnicastRemoteObject.exportObject(theUsersMgr, 0);
    UnicastRemoteObject.exportObject(fMOTreeMgr, 0);
    UnicastRemoteObject.exportObject(fSessionInfoManager, 0);
    UnicastRemoteObject.exportObject(fUserSessionManager, 0);
    UnicastRemoteObject.exportObject(theClientInfoMgr, 0);
    UnicastRemoteObject.exportObject(theListenerMgr, 0);
    if(MapUtilsFactory.getMapUtils()!=null) {
        UnicastRemoteObject.exportObject(MapUtilsFactory.getMapUtils(), 0);
    }
    UnicastRemoteObject.exportObject(this, 0);
    return true;
  }

  /**
   * Always does the remote lookup, even in single-JVM mode, and swaps each existing wrapper's
   * inner reference, so references that clients already hold keep working. Only RemoteException is
   * caught; if one getter fails, the wrappers assigned before it use the new SMMgr and the rest
   * keep the old one. Before construction the wrappers are null and this throws
   * NullPointerException.
   */
  public void reInitAPIs(){
      try {
          theSMMgrBE = (SMMgr)InfFactoryAPI.getInstance().getEnvAdaptorClass().getBEAPI("SMMgrBE");
        theMODomainMgr.theMODomainBEMgr = theSMMgrBE.getMODomainMgrAPI();
        thePrivilegeMgr.thePrivilegeMgrBE = theSMMgrBE.getPrivilegeMgrAPI();
        theRoleMgr.theRoleMgrBE = theSMMgrBE.getRoleMgrAPI();
        theUserGroupMgr.theUserGroupMgrBE = theSMMgrBE.getUserGroupMgrAPI();
        theUsersMgr.theUsersMgrBEAPI = theSMMgrBE.getUsersMgrAPI();
        theListenerMgr.theSMBEApi = theSMMgrBE.getSMListenerMgrAPI();
        fMOTreeMgr.fBEImpl = theSMMgrBE.getMOTreeMgrAPI();
        fSessionInfoManager.fSessionInfoManager = theSMMgrBE.getSessionInfoManager();// sync with FE's SessionInfoManager obj as well.
        fUserSessionManager.m_userSessionMgrBE = theSMMgrBE.getUserSessionMgr();
        theClientInfoMgr.theClientInfoMgr = theSMMgrBE.getClientInfoMgr();
      } catch (RemoteException e){
          e.printStackTrace();
      }
  }

  /**
   * Returns the shared wrapper, the same object that every instance hands out.
   */
  public UsersMgr getUsersMgrAPI() throws RemoteException {
    return (theUsersMgr);
  }

  public UserGroupMgr getUserGroupMgrAPI() throws RemoteException {
    return (theUserGroupMgr);
  }

  public PrivilegeMgr getPrivilegeMgrAPI() throws RemoteException {
    return (thePrivilegeMgr);
  }

  public RoleMgr getRoleMgrAPI() throws RemoteException {
    return (theRoleMgr);
  }

  public MODomainMgr getMODomainMgrAPI() throws RemoteException {
    return (theMODomainMgr);
  }

  public Hashtable getHomeScrTitle() throws RemoteException {
    return (theSMMgrBE.getHomeScrTitle());
  }

  public com.fenterix.nms.securitydb.SMListenerMgr getSMListenerMgrAPI() throws RemoteException {
    return (theListenerMgr);
  }

  /**
   * Null when the factory supplies none, the same case in which initialAPI skipped exporting it.
   */
  public MapUtilsIntf getMapUtilsAPI() throws RemoteException {
    if(MapUtilsFactory.getMapUtils()==null) return null;
    return (MapUtilsFactory.getMapUtils()) ;
  }

  public MOTreeMgr getMOTreeMgrAPI() {
    return fMOTreeMgr;
  }

  public UserSessionManager getUserSessionMgr() throws RemoteException {
    return fUserSessionManager;
  }

  public SessionInfoManager getSessionInfoManager() throws RemoteException {
    return fSessionInfoManager;
  }

  public ClientInfoMgr getClientInfoMgr() throws RemoteException {
    return theClientInfoMgr;
  }

}
