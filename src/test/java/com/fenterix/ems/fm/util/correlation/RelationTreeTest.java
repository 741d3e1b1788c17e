package com.fenterix.ems.fm.util.correlation;

import static org.junit.Assert.assertEquals;

import com.fenterix.ems.fm.alarmdb.Alarm;

import org.junit.Test;

/**
 * The alarm relation tree under a rule: a root cause alarm ("RootCause") and the alarms that
 * follow from it (the root cause's entity), filtered alarms left alone, and what a clear undoes.
 * The tree's store updates go nowhere here (no AlarmAPI is bound).
 */
public class RelationTreeTest {

    /** linkDown alarms are root causes of the other alarms of their NE; warnings take no part. */
    static class SameNeRule implements AlarmRelationRule {
        /**
         * Severity 4 alarms take no part, so the warning keeps "".
         */
        public boolean isFilterOut(AlarmItem item) {
            return item._alarm.getSeverity() == 4;
        }

        /**
         * Only linkDown alarms get a discriminator, so only they can become root causes.
         */
        public Discriminator getDiscriminator(AlarmItem item) {
            if (!"linkDown".equals(item._alarm.getProbableCause())) {
                return null;
            }
            final String ne = item._alarm.getNeName();
            return new Discriminator() {
                public boolean isRelated(AlarmItem other) {
                    return ne.equals(other._alarm.getNeName());
                }
            };
        }
    }

    static Alarm alarm(String entity, String ne, String cause, int severity) {
        Alarm a = new Alarm();
        a.setEntity(entity);
        a.setNeName(ne);
        a.setProbableCause(cause);
        a.setSeverity(severity);
        // "" means the alarm has no relation. Every check below compares against it.
        a.setRootCause("");
        return a;
    }

    @Test
    public void relatedAlarmsPointAtTheirRootCauseAndAClearUndoesIt() {
        RelationTree tree = new RelationTree(new SameNeRule());
        Alarm root = alarm("ne1/port1", "ne1", "linkDown", 1);
        Alarm follower = alarm("ne1/port2", "ne1", "lossOfSignal", 2);
        Alarm otherNe = alarm("ne2/port1", "ne2", "lossOfSignal", 2);
        Alarm warning = alarm("ne1/fan", "ne1", "fanFailure", 4);

        tree.onNewAlarm(root);
        tree.onNewAlarm(follower);
        tree.onNewAlarm(otherNe);
        tree.onNewAlarm(warning);

        assertEquals("RootCause", root.getRootCause());
        assertEquals("ne1/port1", follower.getRootCause());
        // An alarm of another NE is not related, so it keeps "".
        assertEquals("", otherNe.getRootCause());
        assertEquals("", warning.getRootCause());

        // clearing the only follower leaves the root cause on its own
        tree.onClearAlarm(follower);
        assertEquals("", follower.getRootCause());
        // A root cause left with no followers goes back to "".
        assertEquals("", root.getRootCause());
    }

    @Test
    public void clearingARootCauseSetsItsFollowersFree() {
        RelationTree tree = new RelationTree(new SameNeRule());
        Alarm root = alarm("ne1/port1", "ne1", "linkDown", 1);
        Alarm a = alarm("ne1/port2", "ne1", "lossOfSignal", 2);
        Alarm b = alarm("ne1/port3", "ne1", "lossOfSignal", 3);
        tree.onNewAlarm(root);
        tree.onNewAlarm(a);
        tree.onNewAlarm(b);
        assertEquals("ne1/port1", b.getRootCause());

        tree.onClearAlarm(root);
        assertEquals("", a.getRootCause());
        assertEquals("", b.getRootCause());

        // the freed alarms wait in the list: a new root cause of their NE takes them
        Alarm root2 = alarm("ne1/port9", "ne1", "linkDown", 1);
        tree.onNewAlarm(root2);
        assertEquals("RootCause", root2.getRootCause());
        // root2 becomes "RootCause", and the freed alarm now points at its entity.
        assertEquals("ne1/port9", a.getRootCause());
    }
}
