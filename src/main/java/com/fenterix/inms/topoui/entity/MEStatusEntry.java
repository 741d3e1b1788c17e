package com.fenterix.inms.topoui.entity;

import com.fenterix.common.topo.model.NEStatus;
import com.fenterix.common.topo.model.UAlarmCountInfoV2;

/**
 * What the client knows of one managed object's state: its status (managed, reachable,
 * maintenance) and its counts of new and of acknowledged alarms.
 */
public class MEStatusEntry {

    /**
     * All three stay null until set; a null count means none is known.
     */
    private NEStatus status = null;
    private UAlarmCountInfoV2 alarmCountNew = null;
    private UAlarmCountInfoV2 alarmCountAck = null;

    public MEStatusEntry() {
    }

    public NEStatus getStatus() {
        return status;
    }

    public void setStatus(NEStatus status) {
        this.status = status;
    }

    public UAlarmCountInfoV2 getAlarmCountNew() {
        return alarmCountNew;
    }

    public void setAlarmCountNew(UAlarmCountInfoV2 count) {
        alarmCountNew = count;
    }

    public UAlarmCountInfoV2 getAlarmCountAck() {
        return alarmCountAck;
    }

    public void setAlarmCountAck(UAlarmCountInfoV2 count) {
        alarmCountAck = count;
    }

    /**
     * Adds the other entry's new and acknowledged alarm counts to this one's (a link set's entry
     * is the sum of its links').
     */
    public void addDeltaAlarmCount(MEStatusEntry other) {
        // A null entry adds nothing.
        if (other == null) {
            return;
        }
        // The two counts are handled apart. When the other's count is null, this entry's count is
        // left as it is, even if it is null.
        if (other.alarmCountNew != null) {
            if (alarmCountNew == null) {
                // A missing count is created first, so the first add starts this entry from the
                // other's numbers.
                alarmCountNew = new UAlarmCountInfoV2(true, false, false);
            }
            alarmCountNew.addDeltaCount(other.alarmCountNew);
        }
        if (other.alarmCountAck != null) {
            if (alarmCountAck == null) {
                alarmCountAck = new UAlarmCountInfoV2(true, true, false);
            }
            alarmCountAck.addDeltaCount(other.alarmCountAck);
        }
    }
}
