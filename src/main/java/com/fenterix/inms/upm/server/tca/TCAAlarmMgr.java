/*
 * A TCA manager that TCAMgrFactory can create by class name through its public no-argument
 * constructor.
 */
package com.fenterix.inms.upm.server.tca;

import com.fenterix.inms.upm.common.tca.entities.TCAAlarm;

public class TCAAlarmMgr implements TCAMgrIntf
{   
    public TCAAlarmMgr()
    {
    }
    
    public void addTCAAlarm(TCAAlarm tcaAlarm) 
    {
        //TODO:add alarm to Alarm Manager
    }
}
