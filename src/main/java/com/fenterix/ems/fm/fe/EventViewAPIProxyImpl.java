/*
 * Supplies the event settings to CommonViewAPIProxyImpl: "Event" as table and module name, and
 * five default display fields as a semicolon-separated list.
 */
package com.fenterix.ems.fm.fe;

import java.rmi.RemoteException;

public class EventViewAPIProxyImpl	extends
		CommonViewAPIProxyImpl {

    public EventViewAPIProxyImpl() throws RemoteException {
    	super();
    }

    @Override
    public String getTableName() {
        return("Event");
    }

	@Override
	public String getDefaultDisplayFields() {
		return("neId;source;createTime;entity;message");
	}

	@Override
	public String getModuleName() {
        return("Event");
	}
}
