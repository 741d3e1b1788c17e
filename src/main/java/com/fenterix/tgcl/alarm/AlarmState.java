package com.fenterix.tgcl.alarm;

import com.fenterix.tgcl.UIConstants;
import com.fenterix.tgcl.UIParams;
import com.fenterix.tgcl.model.Element;

import java.io.Serializable;

/**
 * Counts of new and acknowledged alarms per severity for an element.
 */
public class AlarmState implements Serializable, Cloneable {

    /**
     * constructor.
     * @param elmnt element
     */
    public AlarmState(final Element elmnt) {

        // The derived fields stay null until the first event, and the counter arrays are allocated
        // on first write, so a fresh state reads zero counts and is empty.
        highestAckAlarmSeverity = null;
        highestNewAlarmSeverity = null;
        highestOverallAlarmSeverity = null;
        hasLessSevereNewAlarms = false;

        element = elmnt;
    }

    /**
     * fire alarm state changed.
     */
    protected void fireAlarmStateChanged() {
        // In batch mode even the derived fields are left untouched, so the getters return stale
        // values until endBatchUpdate.
        if (inBatchUpdateMode) {
            return;
        }
        // Order matters: the less-severe check reads highestNewAlarmSeverity and the overall check
        // reads both highest values, so these two must be computed first.
        computeHighestAckAlarmSeverity();
        computeHighestNewAlarmSeverity();
        computeHasLessSevereNewAlarms();
        computeHighestOverallAlarmSeverity();
        // The event fires on every call, whether or not anything changed.
        UIParams.getPropertyNotifier().firePropertyChange(element, UIConstants.EVENT_ELEMENT_ALARMSTATE_CHANGED);
    }

    /**
     * Position i in the counter array is the severity with index i. Any non-zero count marks that
     * severity as present, including a negative one.
     */
    private void computeHighestAckAlarmSeverity() {
        AlarmSeverity highestAlarmSeverity = null;
        if (alarmCountsAck != null) {
            for (int i = 0; i < alarmCountsAck.length; i++) {
                if (alarmCountsAck[i] != 0) {
                    AlarmSeverity cursorAlarmSeverity = AlarmSeverity.getByIndex(i);
                    if (highestAlarmSeverity == null) {
                        highestAlarmSeverity = cursorAlarmSeverity;
                    } else {
                        highestAlarmSeverity = (highestAlarmSeverity.getValue() <= cursorAlarmSeverity
                                .getValue()) ? (cursorAlarmSeverity) : (highestAlarmSeverity);
                    }
                }
            }
        }
        highestAckAlarmSeverity = highestAlarmSeverity;
    }

    /**
     *
     * @return alarm severity
     */
    public AlarmSeverity getHighestAckAlarmSeverity() {
        return highestAckAlarmSeverity;
    }

    private void computeHighestNewAlarmSeverity() {
        AlarmSeverity highestAlarmSeverity = null;
        if (alarmCountsNew != null) {
            for (int i = 0; i < alarmCountsNew.length; i++) {
                if (alarmCountsNew[i] != 0) {
                    AlarmSeverity cursorAlarmSeverity = AlarmSeverity.getByIndex(i);
                    if (highestAlarmSeverity == null) {
                        highestAlarmSeverity = cursorAlarmSeverity;
                    } else {
                        highestAlarmSeverity = (highestAlarmSeverity.getValue() <= cursorAlarmSeverity
                                .getValue()) ? (cursorAlarmSeverity) : (highestAlarmSeverity);
                    }
                }
            }
        }
        highestNewAlarmSeverity = highestAlarmSeverity;
    }

    /**
     *
     * @return alarm severity
     */
    public AlarmSeverity getHighestNewAlarmSeverity() {
        return highestNewAlarmSeverity;
    }

    /**
     * True when another new alarm is less severe than the highest. For example, 2 new Critical and
     * 1 new Minor give true.
     */
    private void computeHasLessSevereNewAlarms() {
        if ((highestNewAlarmSeverity != null) && (alarmCountsNew != null)) {
            for (int i = 0; i < alarmCountsNew.length; i++) {
                if ((alarmCountsNew[i] != 0)
                        && (highestNewAlarmSeverity.getValue() > AlarmSeverity.getByIndex(i).getValue())) {
                    hasLessSevereNewAlarms = true;
                    return;
                }
            }
            hasLessSevereNewAlarms = false;
        } else {
            hasLessSevereNewAlarms = false;
        }
    }

    private void computeHighestOverallAlarmSeverity() {
        AlarmSeverity highestAck = getHighestAckAlarmSeverity();
        AlarmSeverity highestNew = getHighestNewAlarmSeverity();
        // MIN_VALUE matches no severity value, so when neither highest value is set getByValue
        // returns null and the state counts as empty.
        int i = Integer.MIN_VALUE;

        if (highestAck != null) {
            i = (i <= highestAck.getValue()) ? (highestAck.getValue()) : (i);
        }

        if (highestNew != null) {
            i = (i <= highestNew.getValue()) ? (highestNew.getValue()) : (i);
        }

        highestOverallAlarmSeverity = AlarmSeverity.getByValue(i);
    }

    /**
     *
     * @return alarm severity
     */
    public AlarmSeverity getHighestOverallAlarmSeverity() {
        return highestOverallAlarmSeverity;
    }

    // ---------------------------------------------------------------------------------------------
    // New Alarm
    // ---------------------------------------------------------------------------------------------

    /**
     *
     * @param as alarm severity
     * @return alarm counts
     */
    public int getNewAlarmCount(final AlarmSeverity as) {
        // Reading doesn't allocate the array. as must not be null.
        if (alarmCountsNew != null) {
            return alarmCountsNew[as.getIndex()];
        }
        return 0;
    }

    // ---------------------------------------------------------------------------------------------
    // Ack Alarm
    // ---------------------------------------------------------------------------------------------

    /**
     *
     * @param as alarm severity
     * @return alarm counts
     */
    public int getAcknowledgedAlarmCount(final AlarmSeverity as) {

        if (alarmCountsAck != null) {
            return alarmCountsAck[as.getIndex()];
        }
        return 0;
    }

    // ---------------------------------------------------------------------------------------------
    // Notification through the alarm listener
    // ---------------------------------------------------------------------------------------------

    /**
     *
     * @param as alarm severity
     * @param i number of alarms
     */
    public void increaseNewAlarm(final AlarmSeverity as, final int i) {
        ensureNewAlarmCountArrayReady();

        // update the alarm count
        alarmCountsNew[as.getIndex()] = alarmCountsNew[as.getIndex()] + i;

        fireAlarmStateChanged();
    }

    /**
     *
     * @param as alarm severity
     * @param i number of alarms
     */
    public void decreaseNewAlarm(final AlarmSeverity as, final int i) {
        // Unlike the setters, this doesn't clamp, so decreasing by more than the count leaves it
        // below zero.
        ensureNewAlarmCountArrayReady();

        // update the alarm count
        alarmCountsNew[as.getIndex()] = alarmCountsNew[as.getIndex()] - i;

        fireAlarmStateChanged();
    }

    /**
     * Sets the new alarm count, initializing the counters if needed.
     *
     * @param as alarm severity
     * @param i number of alarms
     */
    public void setNewAlarmCount(final AlarmSeverity as, final int i) {
        ensureNewAlarmCountArrayReady();

        int j = i;

        // negative alarm doesn't make sense, defaulting it to 0
        j = (j < 0) ? (0) : (j);

        alarmCountsNew[as.getIndex()] = j;

        fireAlarmStateChanged(); // always fire even if count = 0, as icon could be updated in
        // listener
    }

    /**
     * Clear new alarms counter.
     *
     * @param alarmseverity alarm severity
     */
    public void removeAllNewAlarms(final AlarmSeverity alarmseverity) {
        // Decreasing by the current count brings it to exactly 0 with a single event.
        final int i = getNewAlarmCount(alarmseverity);
        decreaseNewAlarm(alarmseverity, i);
    }

    /**
     * Clear all new alarms counter.
     */
    public void removeAllNewAlarms() {
        ensureNewAlarmCountArrayReady();

        for (int i = 0; i < alarmCountsNew.length; i++) {
            alarmCountsNew[i] = 0;
        }

        fireAlarmStateChanged();
    }

    /**
     * Notification of acknowledged alarms.
     *
     * @param as alarm severity
     * @param i number of alarms
     */
    public void increaseAcknowledgedAlarm(final AlarmSeverity as, final int i) {
        ensureAckAlarmCountArrayReady();

        // update the alarm count
        alarmCountsAck[as.getIndex()] = alarmCountsAck[as.getIndex()] + i;

        fireAlarmStateChanged();
    }

    /**
     * Notification for alarm to be deleted.
     *
     * @param as alarm severity
     * @param i number of alarms
     */
    public void decreaseAcknowledgedAlarm(final AlarmSeverity as, final int i) {
        ensureAckAlarmCountArrayReady();

        // update the alarm count
        alarmCountsAck[as.getIndex()] = alarmCountsAck[as.getIndex()] - i;

        fireAlarmStateChanged();
    }

    public void setAcknowledgedAlarmCount(final AlarmSeverity as, final int i) {
        ensureAckAlarmCountArrayReady();

        int j = i;

        // negative alarm doesn't make sense, defaulting it to 0
        j = (j < 0) ? (0) : (j);

        alarmCountsAck[as.getIndex()] = j;

        fireAlarmStateChanged(); // always fire even if count = 0, as icon could be updated in
        // listener
    }

    /**
     * Clear acknowledged alarms at the specified severity level.
     *
     * @param alarmseverity alarm severity
     */
    public void removeAllAcknowledgedAlarms(final AlarmSeverity alarmseverity) {
        final int i = getAcknowledgedAlarmCount(alarmseverity);
        decreaseAcknowledgedAlarm(alarmseverity, i);
    }

    /**
     * Clear all acknowledged alarms.
     */
    public void removeAllAcknowledgedAlarms() {
        ensureAckAlarmCountArrayReady();

        for (int i = 0; i < alarmCountsAck.length; i++) {
            alarmCountsAck[i] = 0;
        }

        fireAlarmStateChanged();
    }

    /**
     * Acknowledge alarm at the specified severity level.
     *
     * @param as alarm severity
     */
    public void acknowledgeAlarm(final AlarmSeverity as) {
        // This fires two events, and between them listeners see the alarm in neither count. Wrap
        // the call in startBatchUpdate and endBatchUpdate to get a single event.
        if (getNewAlarmCount(as) > 0) {
            decreaseNewAlarm(as, 1);
            increaseAcknowledgedAlarm(as, 1);
        }
    }

    /**
     * Acknowledge all alarms at the specified severity level.
     *
     * @param as alarm severity
     */
    public void acknowledgeAllAlarms(final AlarmSeverity as) {
        if (getNewAlarmCount(as) > 0) {
            int i = getNewAlarmCount(as);
            decreaseNewAlarm(as, i);
            increaseAcknowledgedAlarm(as, i);
        }
    }

    /**
     * Clear this alarm state.
     */
    public void clear() {
        // This fires three events in all, one per remove call plus this one, and allocates both
        // arrays if needed.
        removeAllAcknowledgedAlarms();
        removeAllNewAlarms();

        fireAlarmStateChanged();
    }

    // ---------------------------------------------------------------------------------------------
    // Miscellaneous
    // ---------------------------------------------------------------------------------------------

    /**
     *
     * @return true if is empty
     */
    public boolean isEmpty() {
        // Reads the cached value, so during a batch it lags behind the counts.
        return getHighestOverallAlarmSeverity() == null;
    }

    // ---------------------------------------------------------------------------------------------
    // Optimization
    // ---------------------------------------------------------------------------------------------
    public void startBatchUpdate() {
        // Batches are not counted, so nested batches end at the first endBatchUpdate.
        inBatchUpdateMode = true;
    }

    public void endBatchUpdate() {
        inBatchUpdateMode = false;
        fireAlarmStateChanged();
    }

    /**
     * The flag is only stored here; nothing in this class reads it.
     */
    public boolean isAllowDelayedUpdate() {
        return allowDelayedUpdate;
    }

    public void setAllowDelayedUpdate(final boolean allowDelayedUpdate) {
        this.allowDelayedUpdate = allowDelayedUpdate;
    }

    /**
     * Retrieves the text information.
     *
     * @return string
     */
    public String getTextInfo() {
        // Example: 3 new Critical and 1 new Minor give "3C*". Returns null when there are no new
        // alarms, whatever the acknowledged counts.
        if (highestNewAlarmSeverity != null) {
            return getNewAlarmCount(highestNewAlarmSeverity) + highestNewAlarmSeverity.getNickName()
                    + (hasLessSevereNewAlarms ? "*" : "");
        } else {
            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Private
    // ---------------------------------------------------------------------------------------------

    /**
     * ensure new alarm count.
     */
    private void ensureNewAlarmCountArrayReady() {
        if (alarmCountsNew == null) {
            // The array is sized from the severity table on first use and never resized. A
            // severity registered later with a larger index would throw when its count is read or
            // written.
            alarmCountsNew = new int[AlarmSeverity.getAllSeverities().length];
            for (int i = 0; i < alarmCountsNew.length; i++) {
                alarmCountsNew[i] = 0;
            }
        }
    }

    /**
     * ensure ack alarm count.
     */
    private void ensureAckAlarmCountArrayReady() {
        if (alarmCountsAck == null) {
            alarmCountsAck = new int[AlarmSeverity.getAllSeverities().length];
            for (int i = 0; i < alarmCountsAck.length; i++) {
                alarmCountsAck[i] = 0;
            }
        }
    }

    private int[] alarmCountsNew = null;
    private int[] alarmCountsAck = null;
    private AlarmSeverity highestAckAlarmSeverity;
    private AlarmSeverity highestNewAlarmSeverity;
    private AlarmSeverity highestOverallAlarmSeverity;
    private boolean hasLessSevereNewAlarms;

    private Element element; // element to which this alarm state belongs
    private boolean inBatchUpdateMode = false; // used to explicitly control whether to fire property
    // change event
    private boolean allowDelayedUpdate = false; // used to delay the update of alarm
}
