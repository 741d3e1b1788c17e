package com.fenterix.ems.fm.util.correlation;

/**
 * The rule of an alarm relation tree: which alarms take part, which are root causes, and which
 * alarms follow from a root cause.
 */
public interface AlarmRelationRule
{
    /** Whether the alarm takes no part in the relations. */
    public boolean isFilterOut(AlarmItem item);

    /** For a root cause alarm, what tells the alarms that follow from it; null for any other. */
    public Discriminator getDiscriminator(AlarmItem item);

    /** Tells the alarms that follow from one root cause alarm. */
    public interface Discriminator
    {
        /**
         * RelateTreeNode.isRelateAlarm() asks this only when its node has a discriminator.
         */
        public boolean isRelated(AlarmItem item);
    }
}
