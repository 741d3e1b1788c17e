/*
 * Binds the common view proxy to the alarm module, so its delegate is CurrentAlarmUserViewAPI with
 * the alarm table and display fields.
 */
package com.fenterix.ems.fm.fe;

import java.rmi.RemoteException;

public class CurrentAlarmViewAPIProxyImpl extends CommonViewAPIProxyImpl{

	public CurrentAlarmViewAPIProxyImpl() throws RemoteException{
		super();	
	}

	public String getTableName(){
		return "Alarm";
	}
	public String getDefaultDisplayFields() {
       return "severity;createTime;source;category;message;ackUser";
    }
	public String getModuleName(){
		return "Alarm";
	}
}
