package com.fenterix.em.broadband.common.alarmsync.sync;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

/**
 * Job "an alarm sync puts the NE's active alarms into the alarm table": the sync's results go to
 * the listeners of AlarmSyncTask, and the trap manager that turns them into alarms must be one as
 * soon as the sync class is up, not only after a first trap has loaded it as a trap filter.
 */
public class BBAlarmSyncListenerTest {

    @Test
    public void theTrapManagerListensOnceTheSyncClassIsUp() throws Exception {
        new BBAlarmSyncImpl();
        Field f = AlarmSyncTask.class.getDeclaredField("listeners");
        f.setAccessible(true);
        boolean found = false;
        for (Iterator it = ((Set) f.get(null)).iterator(); it.hasNext();) {
            // by name: naming the class here would load it and register it by itself
            found |= it.next().getClass().getName().equals("com.fenterix.em.broadband.common.alarm.BBTrapManager");
        }
        assertTrue(found);
    }
}
