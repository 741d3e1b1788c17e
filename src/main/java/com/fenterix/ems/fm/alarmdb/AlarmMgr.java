package com.fenterix.ems.fm.alarmdb;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.util.SimpleBuffer;

import java.util.Vector;

/**
 * Background thread that writes the alarms handed over by FaultMgrStub into the alarm store. An
 * alarm with severity 5 (clear) clears the outstanding alarm of the same entity, which moves to
 * the history; another alarm of an entity already outstanding replaces it; a new one is added.
 */
public class AlarmMgr extends Thread {

    static String sLogFile = "logs/AlarmMgr.txt";
    private static AlarmMgr mgr = null;
    private SimpleBuffer buffer = new SimpleBuffer("AlarmMgr", 3000);
    private CommonAlarmAPI api = null;

    /** The user recorded as the one who cleared an alarm that the NE cleared itself. */
    private static final String NE_CLEAR_USER = "NE";

    private AlarmMgr() {
        super("FM_AlarmMgr");
    }

    public static synchronized AlarmMgr getInstance() {
        if (mgr == null) {
            mgr = new AlarmMgr();
            // api is set before start, so run never sees it null.
            mgr.api = CommonAlarmAPIImpl.getInstance();
            mgr.start();
        }
        return mgr;
    }

    public void add(Alarm alarm) {
        buffer.add(alarm);
    }

    public void run() {
        while (true) {
            try {
                Vector data = buffer.getBuffer();
                // On a null batch, wait 100 ms and poll again.
                if (data == null) {
                    sleep(100);
                    continue;
                }
                for (int i = 0; i < data.size(); i++) {
                    // Each alarm has its own try, so one failure does not lose the rest of the
                    // batch.
                    try {
                        process((Alarm) data.elementAt(i));
                    } catch (Exception e) {
                        NmsLog.error(sLogFile, "run(), exception: " + NMSUtil.getExceptionString(e));
                    }
                }
            } catch (Exception e) {
                NmsLog.error(sLogFile, "run(), exception: " + NMSUtil.getExceptionString(e));
            }
        }
    }

    void process(Alarm alarm) throws Exception {
        // At most one outstanding alarm is tracked per entity.
        Alarm current = api.getAlarm(alarm.getEntity());
        if (alarm.getSeverity() == 5) {
            if (current == null) {
                // A clear with nothing outstanding is only logged.
                NmsLog.debug(sLogFile, "clear for an alarm that is not outstanding, entity="
                        + alarm.getEntity());
                return;
            }
            api.clearAlarm(current, NE_CLEAR_USER);
        } else if (current != null) {
            // A repeat keeps the outstanding severity as its previous one. Unless it has its own
            // ack, it also keeps the outstanding ack user and time, so a repeat does not undo an
            // acknowledgement.
            alarm.setPreviousSeverity(current.getSeverity());
            if (alarm.getAckUser() == null) {
                alarm.setAckUser(current.getAckUser());
                alarm.setAckTime(current.getAckTime());
            }
            api.pureUpdateAlarm(alarm);
            api.addUpdateEvent(alarm);
        } else {
            api.addDirectAlarm(alarm);
        }
    }
}
