package com.fenterix.ems.fm.alarmcorrelation;

import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FaultMgrStub;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

/**
 * Alarm shaping (conf/ngnms/AlarmShaping.xml, element alarmShaping): the raised alarms whose
 * alarm id is in the shaping rules are counted per key (the entityClassName class, an
 * EMSAlarmKeyInf, builds the key; else the entity) over the last timeSize ms. When more than
 * highThreshold arrive in that time, one alarm is passed on with newAlarmAttachText added to its
 * message and the following ones are dropped, until the count falls below lowThreshold. Every
 * other alarm, and every clear, is passed on at once. Alarms that AlarmSuppression took are left
 * to it.
 */
public class AlarmCounting {

    static String sLogFile = "logs/AlarmCounting.txt";
    private static AlarmCounting instance = null;

    /** key -> arrival times (Long) within the window */
    private Hashtable shapingCache = new Hashtable();
    /** keys in the flood state (one alarm passed, the rest dropped) */
    private Hashtable flooding = new Hashtable();
    private EMSAlarmKeyInf keyInf = null;

    private AlarmCounting() {
        String cls = ConfigParser.getInstance().getEntityClassName();
        if (cls != null) {
            try {
                keyInf = (EMSAlarmKeyInf) Class.forName(cls).getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                NmsLog.error(sLogFile, "cannot create alarm key class " + cls + ": " + e);
            }
        }
    }

    public static synchronized AlarmCounting getInstance() {
        if (instance == null) {
            instance = new AlarmCounting();
        }
        return instance;
    }

    public void addShapingCache(Alarm alarm) {
        // An alarm taken by aging is neither counted nor passed on here. wasTaken also clears the
        // mark, so this check works once per alarm.
        if (AlarmSuppression.getInstance().wasTaken(alarm)) {
            return;
        }
        Alarm out = shape(alarm, System.currentTimeMillis());
        if (out != null) {
            FaultMgrStub.addUpdateAlarm(out);
        }
    }

    /** The alarm to pass on for this one (possibly marked as a flood), or null to drop it. */
    synchronized Alarm shape(Alarm alarm, long now) {
        ConfigParser conf = ConfigParser.getInstance();
        // Clears, and alarms whose ids are outside the shaping rules, pass at once and are never
        // counted.
        if (alarm.getSeverity() == 5 || !conf.isAlarmShapingEnable() || !conf.alarmMatchRules(alarm)) {
            return alarm;
        }
        String key = keyInf != null ? keyInf.getEMSAlarmKey(alarm) : alarm.getEntity();
        LinkedList times = (LinkedList) shapingCache.get(key);
        if (times == null) {
            // The cache is bounded: when full, keys with no arrival inside the window are dropped
            // first. If it is still full, a new key passes uncounted.
            if (shapingCache.size() >= conf.getMaxCacheSize()) {
                evictStale(now, conf.getAlarmShapingTimeSize());
            }
            if (shapingCache.size() >= conf.getMaxCacheSize()) {
                return alarm;
            }
            times = new LinkedList();
            shapingCache.put(key, times);
        }
        times.addLast(new Long(now));
        // Drops arrivals older than the window; the arrival just added always stays. With timeSize
        // 1000 and arrivals at 0, 400 and 1200, the one at 0 goes (1200 - 0 > 1000) and count is
        // 2.
        while (now - ((Long) times.getFirst()).longValue() > conf.getAlarmShapingTimeSize()) {
            times.removeFirst();
        }
        int count = times.size();
        // Hysteresis: once flooding, alarms are dropped until the count falls below lowThreshold.
        // The alarm that brings it below is passed on unmarked and ends the flood.
        if (flooding.containsKey(key)) {
            if (count < conf.getAlarmShapingLowThreshold()) {
                flooding.remove(key);
                return alarm;
            }
            return null;
        }
        // With highThreshold 3, the 4th arrival within the window is passed on marked and the 5th
        // onwards are dropped.
        if (count > conf.getAlarmShapingHighThreshold()) {
            flooding.put(key, key);
            String attach = conf.getAlarmShapingNewAlarmAttachText();
            alarm.setMessage((alarm.getMessage() == null ? "" : alarm.getMessage())
                    + (attach == null ? "" : attach));
        }
        return alarm;
    }

    /** Drops the keys that have no arrival left within the window. */
    private void evictStale(long now, long window) {
        for (Iterator it = shapingCache.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            LinkedList t = (LinkedList) e.getValue();
            // Eviction also ends the key's flood state, so a key that comes back starts counting
            // afresh.
            if (t.isEmpty() || now - ((Long) t.getLast()).longValue() > window) {
                flooding.remove(e.getKey());
                it.remove();
            }
        }
    }
}
