package com.fenterix.ems.fm.util.correlation;

import com.fenterix.ems.fm.alarmdb.Alarm;

/**
 * An alarm as the relation tree handles it. Its root cause attribute is empty for an alarm on its
 * own, "RootCause" for the alarm that others follow from, and the entity of that alarm for those.
 */
public class AlarmItem
{
    static final String ROOT_CAUSE = "RootCause";

    Alarm _alarm;

    /**
     * An empty item: attach() must give it an alarm before the other methods, which all read
     * _alarm.
     */
    public AlarmItem()
    {
    }

    public AlarmItem(Alarm alarm)
    {
        _alarm = alarm;
    }

    /** Makes this item stand for another alarm. */
    public void attach(Alarm alarm)
    {
        _alarm = alarm;
    }

    public boolean isEmptyRootCause()
    {
        // Null and "" both count as empty.
        String rootCause = _alarm.getRootCause();
        return rootCause == null || rootCause.length() == 0;
    }

    public void clearRootCause()
    {
        // Sets "" rather than null; isEmptyRootCause() treats both alike.
        _alarm.setRootCause("");
    }

    public boolean isRootCause()
    {
        return ROOT_CAUSE.equals(_alarm.getRootCause());
    }

    /** Whether this item is the alarm of the same entity. */
    public boolean equal(Alarm alarm)
    {
        // Two alarms without an entity are never equal.
        return alarm != null && _alarm.getEntity() != null && _alarm.getEntity().equals(alarm.getEntity());
    }

    public String toString()
    {
        return _alarm == null ? "null" : _alarm.getEntity();
    }
}
