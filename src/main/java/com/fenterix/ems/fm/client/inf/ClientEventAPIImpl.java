/*
 * Connects the client to the server's event view, which is keyed by event id. It gives
 * ClientAPIImpl the lookup name, key field, module type and default field lists.
 */
package com.fenterix.ems.fm.client.inf;

import com.fenterix.ems.fm.client.util.FMClientUtil;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventAPI;
import com.fenterix.ems.fm.fe.EventUserViewAPI;

/**
 * Client API of the events: the server's event view API (EventUserViewAPI.API_NAME), keyed by
 * id; single events come from the event API ("UEventAPI").
 */
public class ClientEventAPIImpl extends ClientAPIImpl implements ClientEventAPI {

    public ClientEventAPIImpl(String ipAddr, int port, String user, String password) throws Exception {
        super(ipAddr, port, user, password);
    }

    protected String getLookupName() {
        return EventUserViewAPI.API_NAME;
    }

    public String getModuleType() {
        return "Event";
    }

    protected String getKeyFieldName() {
        return "id";
    }

    public String getDefaultDisplayFields() {
        return FMClientUtil.getDefaultEventDisplayStr();
    }

    public String getDefaultOtherFields() {
        return "id;neType;network;domain;mapName;seqNo";
    }

    public Event getEvent(String id) {
        try {
            // Any failure of the lookup or the remote call is logged to stderr and gives null, so
            // it looks the same as an unknown id.
            return ((EventAPI) getAPI("UEventAPI")).getEvent(id);
        } catch (Exception e) {
            System.err.println("ClientEventAPIImpl.getEvent(" + id + "): " + e);
            return null;
        }
    }
}
