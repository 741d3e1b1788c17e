package com.fenterix.common.topo.api;

import com.fenterix.common.notification.UClientContext;
import com.fenterix.common.notification.UNotificationServer;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

public interface UAPIProxy extends Remote {
  /**
   * Key that UAPIProxyImpl passes to BEAPIProxy.getBEAPI on a pure front end to reach the back-end
   * proxy.
   */
  public static final String API_NAME = "UAPIProxy";
  /**
   * Privilege names checked by the implementation; holding either one satisfies both
   * hasMapEditPrivilege and hasTopoManagementPrivilege.
   */
  public static final String PRIVILEGE_MAPEDIT = "MapEdit";
  public static final String PRIVILEGE_TOPOMGMT = "MOManagement";


  public UAlarmAPI getAlarmAPI() throws RemoteException;

  public UTopoAPI getTopoAPI() throws RemoteException;

  public UMapAPI getMapAPI() throws RemoteException;

  public ExTopoAPI getExTopoAPI() throws RemoteException;

  /**
   * The implementation returns null until a bridge has been set.
   */
  public USMLMAPIBridgeIF getSMLMAPIBridge() throws RemoteException;

  public UNotificationServer getNotificationServer() throws RemoteException;
  /**
   * The implementation registers the client with the notification server and marks it as a topo
   * client.
   */
  public void addClientInfo(int clientID,String userName,String clientIP, String FEServer)throws RemoteException;
  public int getClientCount()throws RemoteException;

  /** To get the system relative profile info. */
  public Hashtable getSystemProfile() throws RemoteException;

  /** Auto-create map leaves under root view by ME instance. */
  public int autoCreateSymbolsToRootView() throws RemoteException;

  public UClientContext getClientContext(int clientID)throws RemoteException;
  public Vector getPrivilegeList(String userName) throws RemoteException;
  public boolean saveUserOplog(int operation_type, String progrname,
                               String objectname, String clientip,
                               String username, String userver, String event_info) throws
      RemoteException;
  public boolean  canDomainControl(String domainname, String userName) throws RemoteException;
  public Vector getDomainByUser(String userName) throws RemoteException;

  public String[] getMapBgPictureList() throws RemoteException;

  public boolean hasMapEditPrivilege(String userName) throws RemoteException;
  public boolean hasTopoManagementPrivilege(String userName) throws RemoteException;

  /** Get alarm count info and user label by the merged moName list as a parameter. */
  public Vector getMESummaryList(Vector moNames) throws RemoteException;
  /** Get whether the user want to receive the notification. */
  public boolean getAlarmNotificationOption(String userName) throws RemoteException;
  /** Set whether the user want to receive the notoification */
  public boolean setAlarmNotificationOption(String userName,boolean value ) throws RemoteException;

}
