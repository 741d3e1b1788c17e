/*
 * Command that, when executed, hands the alarm record it was given at construction to
 * FMEConfUtil.addBufferAlarmData.
 */
package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarmsync.config.FMEConfUtil;

public class AlarmCachAction implements ICommand
{
    private ParseEntity entity = null;

    public AlarmCachAction(ParseEntity parseEntity)
    {
        entity = parseEntity;
    }

    public void execute()
    {
        FMEConfUtil.addBufferAlarmData(this.entity);
    }

}
