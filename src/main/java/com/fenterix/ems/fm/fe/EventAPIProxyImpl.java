package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventAPI;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Vector;

/**
 * Front-end proxy that forwards EventAPI calls to the back-end "UEventAPI" service.
 */
public class EventAPIProxyImpl extends UnicastRemoteObject implements EventAPI,RefreshInterface{
    String sLogFile = "logs/EventAPI.txt";
    EventAPI eventapi = null;
    /**
     * True only if the constructor's lookup found the service.
     */
    boolean initSucc = false;
    public EventAPIProxyImpl() throws RemoteException {
        super();
        eventapi = null;
        getAPIfromBE();
        if (!(eventapi==null)) {
            initSucc = true;
        }
     
    }
    public EventAPI getAPI() {
        if (eventapi == null) {
            getAPIfromBE();
        }
        return eventapi;
    }
    
    public void getAPIfromBE(){
        // On the front end a lookup failure is logged and eventapi keeps its previous value. On
        // the back end exceptions propagate.
        if (!BEFEContext.isBESide())
         {
            try {
                eventapi = (EventAPI)FaultFE.getBEAPI("UEventAPI");
            } catch (Exception ex) {
                NmsLog.error(sLogFile, "Error in lookup up Alarm API from BE:" +
                             NMSUtil.getExceptionString(ex));
            }
        } else {
            eventapi = (EventAPI) NMSUtil.getAPI("UEventAPI");
        }

    }
    
    private EventAPI api() throws RemoteException {
        EventAPI api = eventapi;
        if (api == null) {
            throw new RemoteException("UEventAPI from BE is not available");
        }
        return api;
    }

    /**
     * The delegates use eventapi through api() and do not retry a failed lookup. getAPI() does retry.
     */
    public boolean addEvent(Event evt) throws RemoteException{
        return api().addEvent(evt);
    }
    /**
     * delete an event
     *
     * @param id String
     * @return boolean
     */
    public boolean deleteEvent(String id)throws RemoteException{
        return api().deleteEvent(id);
    }

    /**
     * delete an event
     *
     * @param evt Event
     * @return boolean
     */
    public boolean deleteEvent(Event evt)throws RemoteException{
        return api().deleteEvent(evt);
    }

    /**
     * get an event.
     *
     * @param id String
     * @return Event
     */
    public Event getEvent(String id)throws RemoteException{
        return api().getEvent(id);
    }

    public boolean upateEvent(Event evt)throws RemoteException{
        return api().upateEvent(evt);
    }

    public Vector getNeEvent(String neId)throws RemoteException{
        return api().getNeEvent(neId);
    }
		    /**
     * Adds a batch of events
	 *
     * @param events Vector
     * @return boolean
	 */
	public boolean addBatchEvent(Vector events) throws RemoteException
	{
        return api().addBatchEvent(events);		
	}
	//refresh the API to get a fressh one from BE
	public void refreshAPI(){
		// Cleared first, so a failed lookup leaves null and getAPI() retries.
		eventapi = null;
		getAPIfromBE();	
	}
}
