package com.fenterix.ems.fm.alarmcorrelation;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FaultMgrStub;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.Vector;

/**
 * Alarm aging (conf/ngnms/AlarmShaping.xml, element alarmAging): an alarm whose alarm id is in
 * the aging rules is held back for the aging time. If its clear (severity 5, same entity) comes
 * within that time, both are dropped as a transient fault; otherwise the alarm is passed on when
 * the time is up. Clears of held alarms are the only clears taken here; every other alarm is left
 * to AlarmCounting.
 */
public class AlarmSuppression extends Thread {

    static String sLogFile = "logs/AlarmSuppression.txt";
    private static AlarmSuppression instance = null;

    /** entity -> held alarm (EventExtend with its cache time) */
    private Hashtable agingCache = new Hashtable();

    /** alarms taken here that AlarmCounting has not looked at yet */
    private Set taken = Collections.newSetFromMap(new IdentityHashMap());

    private AlarmSuppression() {
        super("FM_AlarmSuppression");
        setDaemon(true);
    }

    public static synchronized AlarmSuppression getInstance() {
        if (instance == null) {
            instance = new AlarmSuppression();
            instance.start();
        }
        return instance;
    }

    public synchronized void addAgingCache(Alarm alarm) {
        if (takeAgingAlarm(alarm)) {
            taken.add(alarm);
        }
    }

    /** Whether addAgingCache took this alarm; answers once per alarm. */
    synchronized boolean wasTaken(Alarm alarm) {
        return taken.remove(alarm);
    }

    /**
     * True when this alarm is handled by aging: a raised alarm that the rules age (it is held), or
     * the clear of an alarm held here (both are dropped).
     */
    synchronized boolean takeAgingAlarm(Alarm alarm) {
        ConfigParser conf = ConfigParser.getInstance();
        // Both a raised alarm and its clear must match the aging rules. A clear that does not
        // match leaves the held alarm to be released.
        if (!conf.alarmAgingMatchRules(alarm)) {
            return false;
        }
        String key = alarm.getEntity();
        if (alarm.getSeverity() == 5) {
            // Removing the held alarm keeps releaseAged from ever passing it on.
            if (agingCache.remove(key) != null) {
                NmsLog.debug(sLogFile, "transient alarm dropped, entity=" + key);
                return true;
            }
            return false;
        }
        EventExtend held = (EventExtend) agingCache.get(key);
        // On repeated raises for one entity, the first cache time is kept and only the latest
        // alarm is released. Aging therefore counts from the first raise.
        if (held == null) {
            held = new EventExtend();
            held.theCacheTime = System.currentTimeMillis();
            agingCache.put(key, held);
        }
        held.theAlarm = alarm;
        return true;
    }

    /** Passes on the held alarms whose aging time is up. */
    void releaseAged(long now) {
        int timeSize = ConfigParser.getInstance().getAlarmAgingTimeSize();
        Vector due = new Vector();
        // Due alarms are collected under the lock and passed on outside it. Released alarms go
        // straight to FaultMgrStub, not through AlarmCounting.
        synchronized (this) {
            for (Enumeration e = agingCache.keys(); e.hasMoreElements();) {
                Object key = e.nextElement();
                EventExtend held = (EventExtend) agingCache.get(key);
                // With timeSize 5000 and a cache time of 1000, the alarm is released at the first
                // check where now >= 6000. Checks run about every 100 ms.
                if (now - held.theCacheTime >= timeSize) {
                    agingCache.remove(key);
                    due.addElement(held.theAlarm);
                }
            }
        }
        for (int i = 0; i < due.size(); i++) {
            FaultMgrStub.addUpdateAlarm((Alarm) due.elementAt(i));
        }
    }

    public void run() {
        while (true) {
            try {
                sleep(100);
                releaseAged(System.currentTimeMillis());
            } catch (Exception e) {
                NmsLog.error(sLogFile, "run(), exception: " + NMSUtil.getExceptionString(e));
            }
        }
    }
}
