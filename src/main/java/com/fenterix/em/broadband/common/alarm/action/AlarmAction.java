package com.fenterix.em.broadband.common.alarm.action;

import com.fenterix.em.broadband.common.alarm.BBTrapManager;
import com.fenterix.em.broadband.common.alarm.ParseEntity;
import com.fenterix.em.broadband.common.alarm.util.BBFMUtil;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;
import com.fenterix.nms.alertdb.UEventAPI;

import java.util.Date;

/**
 * this class will add the alarm: it turns the parsed trap into an alarm of the alarm database,
 * remembers it in the alarm buffer and raises the NMS sequence number of the NE to the trap's.
 * The help text carries the codes as "pc=...,sp=...,et=..." (BBPlatformProxy.getAlarm reads them
 * back).
 */
public class AlarmAction implements ICommand
{
    private ParseEntity entity = null;

    /**
     * true: an alarm of an old session, or one already added from the buffer, is discarded
     */
    private boolean checkBuffer = true;

    public AlarmAction(ParseEntity entity)
    {
        this(entity, true);
    }

    public AlarmAction(ParseEntity entity, boolean checkBuffer)
    {
        this.entity = entity;
        this.checkBuffer = checkBuffer;
    }

    public void execute()
    {
        String neId = entity.getMoName();
        // Alarms without an NE name all share hash 0 in the alarm buffer.
        int neIdHash = neId == null ? 0 : neId.hashCode();
        // A null entity is handed to the buffer as empty text, so the checks and add below never
        // get null.
        String entityStr = entity.getEntity() == null ? "" : entity.getEntity();
        if (checkBuffer
                && (BBAlarmBuffer.isNeedDiscardForSession(neIdHash, entity.getSessionID(), entity.getSeqNO(), entityStr, entity.getSeverity())
                || BBAlarmBuffer.isAlreadySend(neIdHash, entity.getSessionID(), entity.getSeqNO(), entityStr.hashCode(), entity.getSeverity())))
        {
            FmLogUtil.writeLostTrapLog("AlarmAction->execute: the alarm is discarded by the alarm buffer: " + entity.toString());
            return;
        }

        Alarm alarm = new Alarm();
        alarm.setEntity(entity.getEntity());
        alarm.setAlarmId(entity.getAlarmID());
        alarm.setEntityType(entity.getEntityType());
        alarm.setEntityInstance(entity.getEntityInstance());
        alarm.setNeId(neId);
        alarm.setNeType(entity.getMoType());
        alarm.setSource(entity.getSource() == null ? neId : entity.getSource());
        alarm.setCategory(entity.getCategory());
        alarm.setSeverity(entity.getSeverity());
        // set the create time. if it not exists, fill the current value
        alarm.setCreateTime(entity.getCreateTime() == 0 ? new Date().getTime() : entity.getCreateTime());
        alarm.setMessage(entity.getMessage());
        alarm.setProbableCause(entity.getProCause());
        alarm.setSpecialReason(entity.getSepCause());
        alarm.setAddInfo(entity.getAdditionalInfo());
        alarm.setSeqNo(entity.getSeqNO());
        // BBPlatformProxy.getAlarm parses this text, so keep the keys, their order and the
        // separators.
        alarm.setHelp("pc=" + entity.getPCode() + ",sp=" + entity.getSPCode() + ",et=" + entity.getETCode());

        // When adding is off, the alarm is still buffered and the sequence number is still raised.
        // Tried counts attempts and Added counts successes.
        if (BBTrapManager.isShouldAddAlarm())
        {
            BBTrapManager.setAlarmTried(BBTrapManager.getAlarmTried() + 1);
            if (UEventAPI.addAlarm(alarm))
            {
                BBTrapManager.setAlarmAdded(BBTrapManager.getAlarmAdded() + 1);
            }
        }
        // The alarm is buffered even when addAlarm failed or was skipped, so a repeat of the same
        // trap is discarded when checkBuffer is true.
        BBAlarmBuffer.add(neIdHash, entity.getSessionID(), entity.getSeqNO(), entityStr, entity.getSeverity());

        // The NMS sequence number only ever rises. An older trap arriving late leaves it
        // unchanged.
        if (neId != null && entity.getSeqNO() > BBFMUtil.getNMSMaxSeqNo(neId))
        {
            BBFMUtil.setNMSMaxSeqNo(neId, entity.getSeqNO());
        }
        FmLogUtil.writeOutLog("************Add the Alarm is Finished***************************************");
    }
}
