/*
 * Holds client state for the process in a singleton that is created on first use: a session key
 * guarded by the instance lock, and a topology API proxy built on first request. The proxy class
 * name comes from ClientMgrClient. When that lookup throws or returns null, LiteTopoApiProxy is
 * used instead. The class is then instantiated by reflection through its no-argument constructor.
 */
package com.fenterix.nms.common;

import com.fenterix.nms.sm.client.api.ClientMgrClient;

public class ClientCommonStore {

  private static ClientCommonStore ourInstance;
  private String  sessionKey = null;
  private TopoApiProxyIf theTopApi = null;

  public static synchronized ClientCommonStore getInstance() {

      if (ourInstance == null)
        ourInstance = new ClientCommonStore();
      return ourInstance;
  }

  private ClientCommonStore() {
  }

  public synchronized String getSessionKey() {
    return sessionKey;
  }

  public synchronized void setSessionKey(String aSessionKey) {
    sessionKey = aSessionKey;
  }

  /**
   * If instantiation fails, theTopApi stays null and the whole lookup is repeated on the next
   * call.
   */
  public TopoApiProxyIf getTopoApi()
  {
      if ( theTopApi == null )
      {
          ClientMgrClient clientApi = new ClientMgrClient();
          String topoImplClass = null;
          try {
            topoImplClass = clientApi.getTopoApiClassName();
          } catch (Exception e) {
            e.printStackTrace(System.err);
          }
          if ( topoImplClass == null ) {
            System.out.println("Can't get topo class name from configure file. Give it default class name!");
            topoImplClass = "com.fenterix.nms.common.LiteTopoApiProxy";
          }

          System.out.println("Class name for Topo Class is "+ topoImplClass);

          theTopApi = (TopoApiProxyIf) className2Object( topoImplClass );

      }
      return theTopApi;
  }

    /**
     * Returns null for a null name or for any Throwable raised while loading or constructing the
     * class, including errors in its static initializer; the caller's cast then simply yields
     * null.
     */
    private static Object className2Object( String clsName )
    {
        if ( clsName == null )
            return null;
        try
        {
            Class topoClass =  Class.forName( clsName);
            Object obj =  topoClass.newInstance();

            return obj;
        }
        catch ( Throwable ex)
        {
            ex.printStackTrace();
            return null;
        }

    }


}
