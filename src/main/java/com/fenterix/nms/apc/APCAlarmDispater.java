/*
 * Sends fault events on to the registered APC listeners. As an UpdateListener it receives
 * UpdateEvents one at a time or in batches. convert turns each one into an APCUpdateEvent with the
 * same key, type and properties, and fills neName with a display name from the topology API when
 * needed. fireUpdate then delivers the result to every listener in registration order. getInstance
 * supplies the one shared instance, and registerForUpdate and unRegisterForUpdate add and remove
 * listeners; all of these use the listens Vector.
 */
package com.fenterix.nms.apc;

import com.fenterix.ems.fm.fe.UpdateEvent;
import com.fenterix.ems.fm.fe.UpdateListener;
import com.fenterix.inms.topodb.UTopoAPI;
import com.fenterix.nms.apc.inf.APCUpdateEvent;
import com.fenterix.nms.apc.inf.APCUpdateListener;

import java.rmi.ConnectException;
import java.rmi.RemoteException;
import java.util.Properties;
import java.util.Vector;

public class APCAlarmDispater implements UpdateListener
{
    /**
     * getInstance creates this on first use, and every later caller gets the same dispatcher.
     */
    public static APCAlarmDispater manager = null;
    /**
     * Stays null until the first successful registration; both fireUpdate methods treat null as
     * having no listeners.
     */
    public Vector listens = null;

    public static APCAlarmDispater getInstance()
    {
       if (manager == null)manager = new APCAlarmDispater();
       return manager;
   }

    public void registerForUpdate(APCUpdateListener listener)
    {
       try
       {
           System.err.println("[APCAlarmDispater]register one alarm listener: " + listener);
           if (listener == null)
            {
              System.err.println("[APCAlarmDispater]registerForUpdate failed, handler can not be null.!");
              return;
            }
          if(listens == null)listens = new Vector();
          // Duplicates are found with equals, so registering the same listener twice still
          // delivers each event to it once.
          if (!listens.contains(listener)) listens.addElement(listener);
       }
       catch (Exception e) {
           System.err.println("[APCAlarmDispater]Exception in RegisterForUpdate()");
           e.printStackTrace();
       }
   }

    public void unRegisterForUpdate(APCUpdateListener listener)
    {
       try
        {
            System.err.println("[APCAlarmDispater]unregister one alarm listener: " + listener);
            if (listener == null)return;
           // If nothing was ever registered, listens is null, and the exception thrown here is
           // caught and logged below.
           listens.remove(listener);

           if (listens.size() == 0)
             System.err.println(
               "[APCAlarmDispater]No listener now, switch to no need to udpate :"
               );

       }
       catch(Exception e) {
           System.err.println("[APCAlarmDispater]Exception in unRegisterForUpdate(), ");
           e.printStackTrace();
       }
   }

    public void fireUpdate(APCUpdateEvent evt)
    {
       if (listens == null) return;


       for ( int i=0;i<listens.size();i++)
       {
           APCUpdateListener listener = (APCUpdateListener)listens.elementAt(i);
           try
           {
               listener.update(evt);
           }
           catch( ConnectException conn )
           {
               // A dropped RMI connection removes the listener. Stepping i back means the next
               // listener, now shifted into slot i, still gets the event. Any other exception
               // leaves the listener registered.
               listens.removeElementAt(i);
               i--;
               System.err.println("fireUpdate() RMI connection Exception occur, remove this listen");
           }
           catch( Exception e )
           {
             System.err.println("[APCAlarmDispater]fireUpdate() exception");
             e.printStackTrace();
           }
       }
   }

    public void fireUpdate(Vector events)
    {
       if (listens == null) return;
       for ( int i=0;i<listens.size();i++)
       {
           APCUpdateListener listener = (APCUpdateListener)listens.elementAt(i);
           try
           {
               listener.update(events);
           }
           catch( ConnectException conn )
           {
               // Same removal rule as the single-event version, applied to whole batches.
               listens.removeElementAt(i);
               i--;
               System.err.println("fireUpdate() RMI connection Exception occur, remove this listen");
           }
           catch( Exception e )
           {
             System.err.println("[APCAlarmDispater]fireUpdate() exception, module:");
             e.printStackTrace();
           }
       }
   }

    public void update(UpdateEvent updateEvt) throws RemoteException
    {
       if (updateEvt == null) return;

       APCUpdateEvent apcEvent = convert(updateEvt);
       fireUpdate(apcEvent);
   }

    public void update(Vector updateEventVector) throws RemoteException
    {
       if (updateEventVector == null) return;

       // Every element must be an UpdateEvent. The batch is converted in order and delivered to
       // each listener as one Vector.
       Vector vt = new Vector();
       for( int i=0;i<updateEventVector.size();i++ )
       {
           UpdateEvent updateEvt = (UpdateEvent)updateEventVector.elementAt(i);
           APCUpdateEvent apcEvent = convert(updateEvt);
           vt.addElement(apcEvent);
       }
       fireUpdate(vt);
   }

    public APCUpdateEvent convert(UpdateEvent updateEvt)
    {
       APCUpdateEvent apcEvent = new APCUpdateEvent();
       try
       {
           apcEvent.setKey(updateEvt.getKey());
           apcEvent.setType(updateEvt.getType());
           Properties prop = updateEvt.getProperties();
           String neName = prop.getProperty("neName");

           String netype = prop.getProperty("neType");
           // For CS and RP elements, neName is always replaced by the display name of the "source"
           // id; for example, neType "RP" with source "n1" gives getUDisplayName("n1").
           if(netype != null && (netype .equals("CS") || netype.equals("RP")))
           {
             String neId = prop.getProperty("source");
             //Use "source" to convert
             neName = UTopoAPI.getAPI().getUDisplayName(neId);
             prop.setProperty("neName", neName);
           }

           // Any name that is still null falls back to the display name of neId, and this includes
           // a CS or RP lookup that returned null.
           if(neName == null)
           {
               String neId = prop.getProperty("neId");
               neName = UTopoAPI.getAPI().getUDisplayName(neId);
               prop.setProperty("neName", neName);
           }

           // Properties are attached only at this last step. If a lookup throws, for example when
           // setProperty gets a null name, the exception is swallowed and the event keeps its key
           // and type but has no properties.
           apcEvent.setProperties(prop);
       }
       catch( Exception ex ){
       }
       return apcEvent;
   }
}
