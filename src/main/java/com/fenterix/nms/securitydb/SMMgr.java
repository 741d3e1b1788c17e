/*
 * Remote interface through which clients obtain the security module's sub-managers; each getter
 * declares RemoteException as RMI requires of remote methods, and the server side returns the
 * instances it created and exported at start-up.
 */
package com.fenterix.nms.securitydb;

import com.fenterix.nms.common.UCommonModuleAPI;
import com.fenterix.nms.securitydb.motree.MOTreeMgr;
import com.fenterix.nms.securitydb.session.SessionInfoManager;
import com.fenterix.nms.securitydb.session.UserSessionManager;

import java.util.Hashtable;

public interface SMMgr extends java.rmi.Remote, UCommonModuleAPI
{

	public UsersMgr getUsersMgrAPI() throws java.rmi.RemoteException;

	public UserGroupMgr getUserGroupMgrAPI() throws java.rmi.RemoteException;

	public PrivilegeMgr getPrivilegeMgrAPI() throws java.rmi.RemoteException;

	public RoleMgr getRoleMgrAPI() throws java.rmi.RemoteException;

	public MODomainMgr getMODomainMgrAPI() throws java.rmi.RemoteException;

	public SMListenerMgr getSMListenerMgrAPI() throws java.rmi.RemoteException;

	/**
	 * The server implementation may return null when no map utilities are available.
	 */
	public MapUtilsIntf getMapUtilsAPI() throws java.rmi.RemoteException;

	public MOTreeMgr getMOTreeMgrAPI() throws java.rmi.RemoteException;

	public SessionInfoManager getSessionInfoManager() throws java.rmi.RemoteException;

	public UserSessionManager getUserSessionMgr() throws java.rmi.RemoteException;

	/**
	 * Returns a raw Hashtable built by the home screen manager on the server for each call.
	 */
	public Hashtable getHomeScrTitle() throws java.rmi.RemoteException;

	public ClientInfoMgr getClientInfoMgr() throws java.rmi.RemoteException;

}
