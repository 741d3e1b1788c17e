package com.fenterix.tgcl.network.actions;

import java.util.EventObject;

/**
 * A status report of an input handler, such as "installed", "uninstalled" or
 * "create_link_done", with up to three values that depend on the status.
 */
public class InputHandlerEvent extends EventObject {
    /**
     * The source must not be null, since EventObject refuses a null source.
     */
    public InputHandlerEvent(InputHandler source, String eventId, Object param1, Object param2, Object param3) {
        super(source);
        // Any of param1 to param3 may be null; which ones are set depends on the event id.
        this.eventId = eventId;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    /**
     * The status; the handlers use the string constants given here, so they may be compared by
     * identity.
     */
    public String getEventId() {
        return eventId;
    }

    public Object getParam1() {
        return param1;
    }

    public Object getParam2() {
        return param2;
    }

    public Object getParam3() {
        return param3;
    }

    private final String eventId;
    private final Object param1;
    private final Object param2;
    private final Object param3;
}
