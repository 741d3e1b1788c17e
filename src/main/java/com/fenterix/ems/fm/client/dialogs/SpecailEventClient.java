/*
 * Receives special events from the fault server and hands them to a SpecailEventPanel for display.
 * init wraps this object in a SpecailEventAdaptor, registers it with the UFaultAPI, creates the
 * panel and starts a background thread that calls notifyUser once a second. The receive methods,
 * called through the adaptor, keep the latest event per "entity" value in a pending table.
 * notifyUser swaps that table out under this object's lock and moves its keys into a held list of
 * at most 50 events, which confirmEvent shrinks. init must run before notifyUser or showdown,
 * since it sets the panel and the API.
 */
package com.fenterix.ems.fm.client.dialogs;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.inf.SpecialEventListener;
import com.fenterix.ems.fm.inf.UFaultAPI;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class SpecailEventClient implements SpecialEventListener 
{
    class AgedBasedUpdate extends Thread 
    {
        public AgedBasedUpdate(){

        }
        public AgedBasedUpdate(long updateInterval){
            iAgedUpdateInt=updateInterval;
        }

        /**
         * Loops forever: it calls notifyUser, prints any exception and keeps going, then sleeps
         * for iAgedUpdateInt milliseconds.
         */
        public void run() 
        {
            while(true) {
                try{
                    notifyUser() ;	  	
                }catch (Exception e) {
                    System.out.println(
                            "Exception happen in AgedBasedUpdate.run(), detail is:" 
                            + NMSUtil.getExceptionString(e));
                }
                schedule();
            }
        }

        /**
         * Sleep interval in milliseconds. init uses the no-argument constructor, so it is 1000; an
         * interrupted sleep is ignored.
         */
        long iAgedUpdateInt = 1000;
        public void schedule(){
            try{Thread.sleep(iAgedUpdateInt);}catch(Exception e){};
        }
    }

    /**
     * Pending events keyed by entity, replaced wholesale by notifyUser and guarded by this
     * object's lock.
     */
    Hashtable events = new Hashtable();
    SpecailEventAdaptor listener;
    UFaultAPI api=null;

    Hashtable processedEvents = new Hashtable();
    /**
     * Keys of the held events in arrival order. Index 0 is the oldest and is the first evicted
     * once the cap of 50 is reached.
     */
    Vector processedEventsKeys = new Vector();

    SpecailEventPanel eventPanel = null;

    public void init()
    {
        try
        {
            listener = new SpecailEventAdaptor(this);
        }
        catch (Exception e) 
        {
            System.out.println("exception in new SpecailEventAdaptor()");
            e.printStackTrace();
        }
        lookUpAndRegister();
        eventPanel = new SpecailEventPanel(this);
        AgedBasedUpdate threadUpdate = new AgedBasedUpdate();
        threadUpdate.start();
    }

    public void lookUpAndRegister()
    {      
        // Polls getFaultAPI every 500 ms until it returns non-null, so this method and init block
        // until the API is available. A failed registration is only printed.
        while (api==null) 
        {
            api = FMClientUtil.getFaultAPI();
            try {Thread.sleep(500);}catch(Exception e){}
        }

        try 
        {
            api.registerForSpecailEvent(listener);
        } catch ( Exception e ) 
        {
            System.out.println("register to server error :");
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the adaptor. api must have been set by lookUpAndRegister, or the call fails and
     * the error is printed.
     */
    public void showdown()
    {
        try
        {
            api.unregisterForSpcialEvent(listener);
        } catch ( Exception e ) 
        {
            System.out.println("exception in new SpecailEventAdaptor()");
            e.printStackTrace();
        }
    }

    /**
     * Events without an "entity" value are dropped. A later event for the same entity overwrites
     * the earlier one, so between two ticks only the newest per entity survives.
     */
    public synchronized void receive(Properties prop){
        System.out.println("reive(), properties are " + prop);
        String key = prop.getProperty("entity");
        System.out.println("reive(), key = " + key);
        if (key==null || key.equals(""))
            return;
        events.put(key, prop);
        System.out.println("events size()=" + events.size());
    }

    /**
     * Each element must be a Properties or the cast throws. The nested synchronized receive call
     * re-enters the lock this method already holds.
     */
    public synchronized void receive(Vector data)
    {
        System.out.println("receive(), data size=" + data.size());
        for (int i=0; i<data.size(); i++) 
        {
            Properties singleEvent = (Properties)data.elementAt(i);
            receive(singleEvent);
        }
    }

    public void notifyUser()
    {
        // The size check runs without the lock. The clone and swap below run under it, so events
        // arriving meanwhile go into the new table.
        if (events.size()>0) 
        {
            Hashtable data;
            synchronized (this)
            {
                data=(Hashtable)events.clone();
                events = new Hashtable();
            }
            System.out.println("notifyUser(), data size=" + data.size());
            Enumeration keys = data.keys();
            while (keys.hasMoreElements()) 
            {
                String key = (String)keys.nextElement();
                // Once 50 keys are held, a key already in the list keeps its event. A new key
                // evicts the oldest entry at index 0 and is appended, keeping the count at 50.
                if (processedEventsKeys.size() >= 50) 
                {
                    if (processedEventsKeys.contains(key)) 
                    {
                    }
                    else 
                    {
                        String keyToBeRemoved = (String)processedEventsKeys.get(0);
                        processedEventsKeys.remove((Object)keyToBeRemoved);
                        processedEvents.remove(keyToBeRemoved);
                        Properties prop = (Properties)data.get(key);
                        processedEventsKeys.add(key);
                        processedEvents.put(key, prop);
                    }
                }
                else if (!processedEventsKeys.contains(key))
                {
                    // Below the cap, only keys not yet held are added. A held key keeps its first
                    // event until confirmEvent removes it.
                    Properties prop = (Properties)data.get(key);
                    processedEventsKeys.add(key);
                    processedEvents.put(key, prop);
                }
            }

            // The panel is refreshed whenever any event is held, even if this batch added no new
            // key.
            int unAckEvents = processedEventsKeys.size();
            if (unAckEvents > 0) 
            {
                eventPanel.showProperties();
            }
        }
    }

    /**
     * prop is only printed and not stored; the panel is simply asked to show again.
     */
    public void nofitySingle(Properties prop)
    {
        System.out.println("notify sepcial event properties: " + prop);
        eventPanel.showProperties();
    }

    /**
     * Removes the key from both the list and the table, freeing a slot under the cap of 50. An
     * unknown key changes nothing.
     */
    public synchronized void confirmEvent(String key)
    {
        System.out.println("Confirm alarm:" + key);
        processedEventsKeys.remove((Object)key);
        processedEvents.remove(key);
        System.out.println("Not confirm alarm size= " + processedEvents.size());
    }
}
