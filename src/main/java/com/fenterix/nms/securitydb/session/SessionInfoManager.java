/*
 * A remote session management interface: it creates sessions from a login, password and client IP,
 * reads session info, logs out, kills sessions, links client IDs to sessions, and gets or sets
 * each user's limit on active sessions and timeout. Every method may throw RemoteException, and
 * some of those that write or read stored data also declare SQLException.
 */
package com.fenterix.nms.securitydb.session;

import com.fenterix.nms.common.UCommonModuleAPI;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.List;

public interface SessionInfoManager extends Remote, UCommonModuleAPI {

  public List readSessionInfos( String theSessionIdList ) throws RemoteException, SQLException ;

  /**
   * This overload, keyed by user name and session identifier, declares SQLException, whereas the
   * identifier-only readSessionInfo below does not.
   */
  public SessionInfo readSessionInfo(String theUserName, String theSessionIdentifier) throws RemoteException, SQLException ;

  public void killIt( String theSessionIdentifier, String theUserName ) throws RemoteException, SQLException ;

  public String createNewSession(String theLogin, String thePassword, String clientIP ) throws RemoteException, SQLException ;

  public boolean logout( String theSessionIdentifier ) throws RemoteException ;

  public int getSessionNumber() throws RemoteException ;

  public void setClientID(String sessionID, String clientID) throws RemoteException ;

  public int getMaxActiveSessions( String userName) throws RemoteException ;

  public void setMaxActiveSessions( String userName, int maxActiveNumber ) throws RemoteException, SQLException ;

  public int getNeverExpireSessionNumber() throws RemoteException ;

  public int getSessionTimeOut( String userName ) throws RemoteException ;

  public void setSessionTimeOut( String userName, int Minutes ) throws RemoteException, SQLException ;

  public SessionInfo readSessionInfo(String theSessionIdentifier) throws RemoteException ;

  /**
   * This no-argument overload declares only RemoteException, whereas the overload taking an ID
   * list also declares SQLException.
   */
  public List readSessionInfos( ) throws RemoteException ;

  public void setSessionInfo(SessionInfo sessionInfo) throws RemoteException ;

  public void deleteSession(String sessionID) throws RemoteException ;

  public String getSessionIdByClientId(String theClientId) throws RemoteException ;

  public SessionInfo getSessionInfoByClientId(String theClientId) throws RemoteException ;

  public void killAllSession() throws RemoteException ;

}
