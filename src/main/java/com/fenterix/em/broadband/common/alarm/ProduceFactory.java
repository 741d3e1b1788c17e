package com.fenterix.em.broadband.common.alarm;

import com.fenterix.em.broadband.common.alarm.action.AlarmAction;
import com.fenterix.em.broadband.common.alarm.action.EventAction;
import com.fenterix.em.broadband.common.alarm.action.FMEAction;
import com.fenterix.em.broadband.common.alarm.action.NotifyAction;
import com.fenterix.em.broadband.common.util.FmLogUtil;
import com.fenterix.nms.alertdb.sync.AlarmSyncMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * this class is used to produce the output Actiones list according to the alarm
 * data.
 */

public class ProduceFactory {
    private static final int FME_CONNECTION_REBUILD = 1;

    private static final int FME_NE_RESTART = 3;

    /**
     * Builds the actions for one entity in a fixed order: event or alarm, then notify, then FME
     * restart, then connection rebuild. The list is never null but may be empty. One entity can
     * get both FME actions.
     */
    public static List produceAction(ParseEntity entity) {
        List actionQueue = new ArrayList();

        // get the entity severity
        int severity = entity.getSeverity();
        // Severity 6 gives only an event and 1 to 5 give an alarm. Zero, negative or higher values
        // add neither.
        if (severity == 6) {
            // if the alarm is event type, then add event action to the list.
            EventAction eventIns = new EventAction(entity);
            actionQueue.add(eventIns);
        } else {
            if ((severity > 0)
                    && (severity < 6)) {
                AlarmAction alarmIns = new AlarmAction(entity);
                actionQueue.add(alarmIns);
            }
        }

        String notifyStr = entity.getNotifyStr();
        // check if we should add notify action to the list
        boolean flag = (notifyStr != null)
                && (notifyStr.equalsIgnoreCase("true"));
        if (flag) {
            NotifyAction notifyIns = new NotifyAction(entity);
            actionQueue.add(notifyIns);
        }

        String alarmFME = entity.getFME();

        // check if the alarm want to do the FME
        boolean FMEFlag = (alarmFME != null)
                && (alarmFME.equalsIgnoreCase("true"));
        // This depends only on the FME string, not on severity.
        if (FMEFlag) {
            FMEAction fmeIns = new FMEAction(entity, FME_NE_RESTART);
            actionQueue.add(fmeIns);
            System.out.println("Add the FME Action class");
        }
        int seqNo = entity.getSeqNO();
        if (seqNo != 0) {
            FmLogUtil.writeOutLog("enter sequence Number process driven");
            // A negative seqNo is logged above but adds nothing. Only a seqNo beyond the highest
            // one recorded for the node adds a rebuild; an equal or lower one adds nothing.
            if (seqNo > 0) {
                int seqNms = AlarmSyncMgr.getInstance().getNeMaxSeqNo(
                        entity.getMoName());
                if (seqNo > seqNms) {
                    FMEAction fmeIns = new FMEAction(entity,
                            FME_CONNECTION_REBUILD);
                    actionQueue.add(fmeIns);
                }
            }
        }

        FmLogUtil.writeOutLog("Add the FME Action class");

        return actionQueue;

    }

}
