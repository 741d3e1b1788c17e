/*
 * Configures the user-view service for current alarms, using Alarm as module and table name and a
 * fixed default column list.
 */
package com.fenterix.ems.fm.view;

import java.rmi.RemoteException;

public class CurrentAlarmViewAPIImpl extends CommonViewAPIImpl {

    /**
     * Constructor for CurrentAlarmViewAPIImpl.
     * @throws RemoteException
     */
    public CurrentAlarmViewAPIImpl() throws RemoteException {
        super();
        // Publishes this instance in a static FMManager field.
        com.fenterix.ems.fm.FMManager.currentAlarmUserViewAPI = this;
    }

    public String getTableName() {
        return "Alarm";
    }

    public String getDefaultDisplayFields() {
        return "severity;createTime;source;category;message;ackUser";
    }

    public String getModuleName() {
        return "Alarm";
    }

}
