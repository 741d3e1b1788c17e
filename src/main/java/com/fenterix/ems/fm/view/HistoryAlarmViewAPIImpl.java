/*
 * Gives CommonViewAPIImpl the HistoryAlarm table and module names and a semicolon-separated
 * default column list, and on construction stores itself in FMManager.historyAlarmUserViewAPI.
 */
package com.fenterix.ems.fm.view;

import java.rmi.RemoteException;

public class HistoryAlarmViewAPIImpl extends CommonViewAPIImpl {

    public HistoryAlarmViewAPIImpl() throws RemoteException {
        super();
        com.fenterix.ems.fm.FMManager.historyAlarmUserViewAPI = this;
    }

    public String getTableName() {
        return "HistoryAlarm";
    }

    public String getDefaultDisplayFields() {
        return "severity;createTime;source;category;message;ackUser;clearTime";
    }

    public String getModuleName() {
        return "HistoryAlarm";
    }
}
