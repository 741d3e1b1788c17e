/*
 * Gives a client the event view of a user session. initModule looks up the EventUserViewAPI
 * service, builds an EventBean and links both into the inherited cvb and dbbean fields.
 * getObjectProperties fetches one event's properties by id. Both lookups choose their source with
 * BEFEContext.isBESide(): FaultFE on the front end, NMSUtil on the backend. The view and criteria
 * handler hooks return null.
 */
package com.fenterix.ems.fm.fe;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventAPI;
import com.fenterix.ems.fm.exp.UserViewException;
import com.fenterix.ems.fm.inf.CommonViewAPI;
import com.fenterix.ems.fm.view.EventBean;
import com.fenterix.ems.fm.view.ViewCriteria;
import com.fenterix.nms.befe.BEFEContext;

import java.rmi.RemoteException;
import java.util.Properties;

/**
 *
 * This class is used to load the state of a User session of the EventDB
 * given the User name and provide it to the client
 *
 */

public class EventUserViewAPIProxyImpl extends ServerUserViewAPIProxyImpl implements EventUserViewAPI {

    private transient CommonViewAPI evb = null;
    private transient EventBean eventdbbean;

    /**
     * Sets the inherited module and update identifiers to "Event", the same value
     * getUpdateModuleId returns.
     */
    public EventUserViewAPIProxyImpl() throws RemoteException {
    	super();
        moduleId = "Event";
        updateId = "Event";
    }

    @Override
	protected String getUpdateModuleId() {
		return ("Event");
	}
	@Override
	protected UpdateHandlerImpl getViewHandler(String sessionId, String user, String viewId, UpdateListener listener) {
		return null;
	}

	//override in subclass, provide specific UpdateHandlerImpl for each session type.
	@Override
	protected UpdateHandlerImpl getCriteriaHandler(String sessionId, String user, ViewCriteria criteria, UpdateListener listener) {
		return null;
	}

	@Override
	protected void initModule() {
        // A failed lookup or bean construction is logged and swallowed. Fields assigned before the
        // failure keep their values, so evb can be set while eventdbbean stays null.
        try {
            if (!BEFEContext.isBESide())
                evb = (CommonViewAPI) FaultFE.getAPI("EventUserViewAPI");
            else
                evb = (CommonViewAPI) NMSUtil.getAPI("EventUserViewAPI");

            eventdbbean = new EventBean();
        } catch (Exception e) {
            NmsLog.error(sLogFile, "initModule(),Exp:"
                         + NMSUtil.getExceptionString(e));
        }

        //Link to super
        cvb   = evb;
        dbbean = eventdbbean;

        if (evb == null || eventdbbean == null) {
            System.err.println("Cannot instantiate AlertSessionBean returning ");
        }
    }

	@Override
	public Properties getObjectProperties(String user, String id) throws RemoteException,
			UserViewException {
		EventAPI api=null;
		if (!BEFEContext.isBESide())
			api = (EventAPI) FaultFE.getAPI("UEventAPI");
		else
			api = (EventAPI) NMSUtil.getAPI("UEventAPI");
		// Returns null when no event has this id, otherwise that event's properties.
		Event event = api.getEvent(id);

		if (event == null) {
			return null;
		} else {
			return event.getProperties();
		}
	}

}
