package com.fenterix.ems.fm.alarmcorrelation;

import com.fenterix.ems.common.util.NMSUtil;
import com.fenterix.ems.common.util.NmsLog;
import com.fenterix.ems.fm.FMUtil;
import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Calendar;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Alarm delay rules of an NE (the client's Alarm Delay Rules, kept by the host's
 * FaultDefaultActionInf): a raised alarm that a rule of its NE matches (ResourceType, Severity,
 * Category, AlarmId: comma lists, each entry with "!" for "all but") at a time of day from the
 * rule's Begin to its End (HH:mm) is held back the rule's DelaySecond seconds. If its clear
 * (severity 5, same entity) comes meanwhile, both are dropped; otherwise the alarm goes on to
 * aging and counting when the time is up.
 */
public class AlarmDelay {

    static String sLogFile = "logs/AlarmDelay.txt";
    /**
     * Created with the class. The timer thread is a daemon and does not keep the JVM running.
     */
    private static AlarmDelay instance = new AlarmDelay();

    /** entity -> held alarm */
    private Hashtable held = new Hashtable();
    private Timer timer = new Timer("FM_AlarmDelay", true);

    public static AlarmDelay getInstance() {
        return instance;
    }

    /**
     * True when the alarm is taken here: held by a delay rule, or the clear of a held alarm (both
     * are dropped).
     */
    public synchronized boolean hold(Alarm alarm) {
        final String key = alarm.getEntity();
        // Without an entity the alarm cannot be paired with its clear, so it is never held.
        if (key == null) {
            return false;
        }
        if (alarm.getSeverity() == 5) {
            // The clear of a held alarm is dropped with it. Removing the entry makes the pending
            // timer task do nothing. A clear with nothing held passes on.
            return held.remove(key) != null;
        }
        int seconds = delaySeconds(alarm);
        if (seconds <= 0) {
            return false;
        }
        // A newer alarm of the same entity replaces the held one. The older task then fails the
        // identity check below, so only the newest goes on, after its own delay.
        held.put(key, alarm);
        final Alarm mine = alarm;
        timer.schedule(new TimerTask() {
            public void run() {
                Alarm due = null;
                synchronized (AlarmDelay.this) {
                    if (held.get(key) == mine) {
                        due = (Alarm) held.remove(key);
                    }
                }
                // Passed on outside the lock. Aging comes first, so the mark that addShapingCache
                // checks through wasTaken is already set.
                if (due != null) {
                    AlarmSuppression.getInstance().addAgingCache(due);
                    AlarmCounting.getInstance().addShapingCache(due);
                }
            }
        }, seconds * 1000L);
        return true;
    }

    /** The delay of the first rule of the alarm's NE that matches it now; 0 if none does. */
    private int delaySeconds(Alarm alarm) {
        if (alarm.getNeId() == null) {
            return 0;
        }
        try {
            // The first matching rule wins. A parse error in any rule (Begin, End, DelaySecond)
            // ends the search, so the alarm gets no delay even if a later rule would match.
            Vector rules = FMUtil.getDefaultActionInf().GetAllDelayRules(alarm.getNeId());
            for (int i = 0; rules != null && i < rules.size(); i++) {
                Properties rule = (Properties) rules.get(i);
                if (isNow(rule.getProperty("Begin"), rule.getProperty("End"))
                        && matches(rule.getProperty("ResourceType"), alarm.getEntityType())
                        && matches(rule.getProperty("Severity"), String.valueOf(alarm.getSeverity()))
                        && matches(rule.getProperty("Category"), alarm.getCategory())
                        && matches(rule.getProperty("AlarmId"), alarm.getAlarmId())) {
                    return Integer.parseInt(rule.getProperty("DelaySecond", "0").trim());
                }
            }
        } catch (Exception e) {
            NmsLog.error(sLogFile, "delaySeconds(), " + NMSUtil.getExceptionString(e));
        }
        return 0;
    }

    /** Whether the time of day is from begin to end (HH:mm; an end before the begin is the next day). */
    private static boolean isNow(String begin, String end) {
        // A rule without Begin or without End applies all day.
        if (begin == null || end == null) {
            return true;
        }
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        int b = minutes(begin);
        int e = minutes(end);
        // End is exclusive. Begin 22:00 (1320) and End 06:00 (360) match 23:30 (1410) but not
        // 12:00 (720). Equal Begin and End match no time.
        return b <= e ? now >= b && now < e : now >= b || now < e;
    }

    private static int minutes(String hhmm) {
        int colon = hhmm.indexOf(':');
        // A value without ':' throws; delaySeconds catches it and the alarm is not delayed.
        return Integer.parseInt(hhmm.substring(0, colon).trim()) * 60 + Integer.parseInt(hhmm.substring(colon + 1).trim());
    }

    /** A missing list matches all; "a,b" matches a or b; "!a,!b" all but a and b. */
    private static boolean matches(String list, String value) {
        if (list == null || list.trim().equals("")) {
            return true;
        }
        // Only the first entry decides between include and exclude. A "!" on a later entry is
        // stripped, so "a,!b" matches a or b.
        boolean exclude = list.trim().startsWith("!");
        StringTokenizer st = new StringTokenizer(list, ",");
        while (st.hasMoreTokens()) {
            String one = st.nextToken().trim();
            if (one.startsWith("!")) {
                one = one.substring(1);
            }
            // Case is ignored. A null value matches no entry, so it fails an include list and
            // passes an exclude list.
            if (one.equalsIgnoreCase(value)) {
                return !exclude;
            }
        }
        return exclude;
    }
}
