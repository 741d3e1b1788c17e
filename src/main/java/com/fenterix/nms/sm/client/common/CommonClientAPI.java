/*
 * A process-wide registry that maps names to RMI Remote objects, reached through a lazily created
 * single instance. The table behind the static putAPI and getAPI is created only in the private
 * constructor. For that reason getInstance has to run before either of them is used.
 */
package com.fenterix.nms.sm.client.common;

import java.rmi.Remote;
import java.util.Hashtable;

//*****************************************//
//              class                      //
//*****************************************//


public class CommonClientAPI
{



 //***************************************//
 //              Member Variable           //
 //**************************************//

 private static CommonClientAPI fInstance = null;

  private static Hashtable fApis = null;
  
    public synchronized static CommonClientAPI getInstance()
    {
      // Because the method is synchronized, concurrent first calls still create only one instance
      // and one table.
      if ( fInstance == null )
      {
        fInstance = new CommonClientAPI();
      }
      return fInstance;
    }

    private CommonClientAPI() {
      fApis = new Hashtable();
    }

//***************************************//
//              public functions          //
//**************************************//
  public static void putAPI(String name, Remote api) {
    // A null name or null object is ignored without any error, and the table is left unchanged.
    if(name == null || api == null) return;
    if(fApis.containsKey(name) == true) {
      fApis.remove(name);
    }

    fApis.put(name, api);
  }

  public static Remote getAPI(String name) {
    // A null name returns null, and so does a name that was never registered, because
    // Hashtable.get returns null for an unknown key.
    if(name == null) return null;

    return (Remote) fApis.get(name);
  }



}
