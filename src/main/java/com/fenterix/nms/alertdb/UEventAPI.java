package com.fenterix.nms.alertdb;

import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.ems.fm.eventdb.Event;
import com.fenterix.ems.fm.eventdb.EventAPI;
import com.fenterix.nms.lite.LiteContext;

/**
 * Static entry for server code that raises alarms and events: hands them to the event service
 * bound as "UEventAPI". Returns false (and prints why) when the service is not there.
 */
public class UEventAPI {
    private static final String SERVICE_NAME = "UEventAPI";

    private static Object lookup() {
        try {
            // Looked up on every call, so a service bound after startup is still found.
            return LiteContext.getLocalRepository().lookupObjectInRegistry(SERVICE_NAME);
        } catch (Exception e) {
            System.err.println("UEventAPI: cannot find " + SERVICE_NAME + ": " + e);
            return null;
        }
    }

    public static boolean addAlarm(Alarm alarm) {
        Object api = lookup();
        // instanceof is also false for null, so a failed lookup ends here as well.
        if (!(api instanceof RemoteEventAPI)) {
            System.err.println("UEventAPI: no alarm service, alarm not added: " + alarm);
            return false;
        }
        try {
            return ((RemoteEventAPI) api).addAlarm(alarm);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean addEvent(Event event) {
        Object api = lookup();
        // Events go through EventAPI, not RemoteEventAPI, so the bound object must implement both
        // for both methods to work.
        if (!(api instanceof EventAPI)) {
            System.err.println("UEventAPI: no event service, event not added: " + event);
            return false;
        }
        try {
            return ((EventAPI) api).addEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
