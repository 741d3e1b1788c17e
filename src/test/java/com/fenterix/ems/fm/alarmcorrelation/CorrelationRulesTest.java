package com.fenterix.ems.fm.alarmcorrelation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenterix.ems.fm.alarmdb.Alarm;

import java.util.Vector;

import org.junit.Test;

/**
 * Alarm shaping (flood control, AlarmCounting) and aging (transient alarms, AlarmSuppression) as
 * the rules of ConfigParser set them.
 */
public class CorrelationRulesTest {

    private static Alarm alarm(String alarmId, String entity, int severity) {
        Alarm a = new Alarm();
        a.setAlarmId(alarmId);
        a.setEntity(entity);
        a.setSeverity(severity);
        a.setMessage("link down");
        return a;
    }

    /** Shaping of alarm FLOOD: marked from the fourth within a second, held back until fewer than two arrive. */
    private static ConfigParser floodShaping() {
        // A singleton, so these settings stay in force for every later test in the JVM.
        ConfigParser conf = ConfigParser.getInstance();
        Vector rules = new Vector();
        rules.add("FLOOD");
        conf.setShapingRules(rules);
        conf.setAlarmShapingEnable(true);
        // With a window of 1000 ms, high 3 and low 2, arrivals at t, t+1 and t+2 pass unchanged,
        // the one at t+3 gets "(flood)" appended, and the one at t+4 returns null.
        conf.setAlarmShapingTimeSize(1000);
        conf.setAlarmShapingHighThreshold(3);
        conf.setAlarmShapingLowThreshold(2);
        conf.setAlarmShapingNewAlarmAttachText("(flood)");
        return conf;
    }

    @Test
    public void aFloodPassesOneMarkedAlarmUntilItCalmsDown() {
        floodShaping();
        AlarmCounting counting = AlarmCounting.getInstance();

        // Times are passed in rather than read from the clock, so the outcome is fixed; this t is
        // far from the other test's, so its arrivals never fall in that test's window.
        long t = 1000000;
        for (int i = 0; i < 3; i++) {
            assertNotNull(counting.shape(alarm("FLOOD", "port1", 2), t + i));
        }
        Alarm fourth = counting.shape(alarm("FLOOD", "port1", 2), t + 3);
        assertEquals("link down(flood)", fourth.getMessage());
        assertNull(counting.shape(alarm("FLOOD", "port1", 2), t + 4));
        // other entities, other alarm ids and clears are not held back
        assertNotNull(counting.shape(alarm("FLOOD", "port2", 2), t + 5));
        assertNotNull(counting.shape(alarm("OTHER", "port1", 2), t + 6));
        // Severity 5 is the clear here.
        assertNotNull(counting.shape(alarm("FLOOD", "port1", 5), t + 7));
        // once fewer than lowThreshold arrive within the time, alarms pass again
        assertNotNull(counting.shape(alarm("FLOOD", "port1", 2), t + 5000));
    }

    @Test
    public void keysWithNoArrivalLeftInTheTimeMakeRoomForNewOnes() {
        ConfigParser conf = floodShaping();
        // Restored in finally, since the singleton's cache size would otherwise stay 2 for later
        // tests.
        int maxCacheSize = conf.getMaxCacheSize();
        AlarmCounting counting = AlarmCounting.getInstance();
        try {
            long t = 50000000;
            // slot1 and slot2 fill the cache; 60000 ms later neither has an arrival in the window,
            // so slot3 is shaped only if a stale key gives way.
            conf.setMaxCacheSize(2);
            counting.shape(alarm("FLOOD", "slot1", 2), t);
            counting.shape(alarm("FLOOD", "slot2", 2), t);
            // long after, the full cache still shapes a flood of another entity
            long later = t + 60000;
            for (int i = 0; i < 3; i++) {
                counting.shape(alarm("FLOOD", "slot3", 2), later + i);
            }
            assertEquals("link down(flood)", counting.shape(alarm("FLOOD", "slot3", 2), later + 3).getMessage());
        } finally {
            conf.setMaxCacheSize(maxCacheSize);
        }
    }

    @Test
    public void aClearWithinTheAgingTimeDropsBothAsTransient() {
        ConfigParser conf = ConfigParser.getInstance();
        Vector rules = new Vector();
        rules.add("AGE");
        conf.setAgingRules(rules);
        conf.setAlarmAgingTimeSize(60000);
        AlarmSuppression suppression = AlarmSuppression.getInstance();

        Alarm raised = alarm("AGE", "card2", 1);
        // Within the 60000 ms aging time the raised alarm is held back rather than passed on.
        suppression.addAgingCache(raised);
        assertTrue(suppression.wasTaken(raised));
        Alarm clear = alarm("AGE", "card2", 5);
        // The matching clear is held as well, so neither reaches AlarmCounting.
        suppression.addAgingCache(clear);
        assertTrue(suppression.wasTaken(clear));
        // a clear of an alarm not held, and alarms outside the rules, are left to AlarmCounting
        Alarm lateClear = alarm("AGE", "card2", 5);
        // The held alarm was already matched by the earlier clear, so this clear finds none.
        suppression.addAgingCache(lateClear);
        assertFalse(suppression.wasTaken(lateClear));
        Alarm other = alarm("OTHER", "card2", 1);
        suppression.addAgingCache(other);
        assertFalse(suppression.wasTaken(other));
    }
}
