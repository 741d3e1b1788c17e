/*
 * Gives CommonViewAPIImpl the Event table and module names and a semicolon-separated default
 * column list, and on construction stores itself in FMManager.eventUserViewAPI.
 */
package com.fenterix.ems.fm.view;

import java.rmi.RemoteException;

public class EventViewAPIImpl extends CommonViewAPIImpl {

    public EventViewAPIImpl() throws RemoteException {
        super();
        com.fenterix.ems.fm.FMManager.eventUserViewAPI = this;
    }

    public String getTableName() {
        return "Event";
    }

    public String getDefaultDisplayFields() {
        return "neId;source;createTime;entity;message";
    }

    public String getModuleName() {
        return "Event";
    }
}
